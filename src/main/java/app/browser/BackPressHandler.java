/*
 * Declares one back-press callback whose boolean result reports whether it was handled.
 */
package app.browser;

public interface BackPressHandler {
    boolean handleBackPress();
}
