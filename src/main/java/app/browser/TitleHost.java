/*
 * Declares one callback through which a host accepts a text title.
 */
package app.browser;

public interface TitleHost {
    void setTitle(String str);
}
