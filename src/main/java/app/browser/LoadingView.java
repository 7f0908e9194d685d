/*
 * Declares one callback that shows or hides a loading indicator.
 */
package app.browser;

public interface LoadingView {
    void showLoading(boolean show);
}
