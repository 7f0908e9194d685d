/*
 * Declares a host that accepts a search field and toggles a progress display.
 */
package app.browser;

import androidx.appcompat.widget.AppCompatEditText;

public interface ToolbarHost {
    void setSearchField(AppCompatEditText editText);

    void showProgress(boolean show);
}
