package app.mask

import text.TextSource

class CharCursor(val source: TextSource) {

    var position = 0

    fun hasNext(): Boolean {
        return position <= source.endIndex || (position == 0 && source.endIndex == 0)
    }

    fun next(): Char? {
        // Stops at the text length, not endIndex, and returns null instead of throwing.
        if (position >= source.text.length) {
            return null
        }
        return source.text.toCharArray()[position++]
    }
}
