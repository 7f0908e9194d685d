/*
 * Maps a stack trace array to a possibly shorter one; implementations may return the input array
 * itself.
 */
package app.trace;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
