package app.mask

import com.redmadrobot.inputmask.model.CaretString

class CharCursor(val source: CaretString) {

    var position = 0

    fun hasNext(): Boolean {
        return position <= source.caretPosition || (position == 0 && source.caretPosition == 0)
    }

    fun next(): Char? {
        // Stops at the text length, not caretPosition, and returns null instead of throwing.
        if (position >= source.string.length) {
            return null
        }
        return source.string.toCharArray()[position++]
    }
}
