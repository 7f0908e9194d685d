package common;

/** The value a draft input carries and ignores (always null). */
public final class IgnoredValue {
}
