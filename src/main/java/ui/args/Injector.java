package ui.args;

/** Fills a fragment's fields from its arguments. */
public interface Injector {
    void inject(Object target);
}
