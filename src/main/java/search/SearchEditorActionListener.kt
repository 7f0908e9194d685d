package search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.sc.mfclocal.util.SearchUINew

/** The keyboard's search action puts the field's text in the search view's query. */
class SearchEditorActionListener(private val searchUI: SearchUINew) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        searchUI.queryState.value = v.text.toString()
        return true
    }
}
