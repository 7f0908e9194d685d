/*
 * Caps a stack trace at 1024 frames by keeping its first and last frames and dropping the middle.
 */
package app.trace;

public final class TruncatingStackTraceFilter implements StackTraceFilter {
    public final int maxDepth;

    public TruncatingStackTraceFilter() {
        maxDepth = 1024;
    }

    @Override
    public final StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        int length = stackTrace.length;
        int max = this.maxDepth;
        // Traces at or under the cap come back as the same array, not a copy.
        if (length <= max) {
            return stackTrace;
        }
        // Keep the first and the last frames, dropping the middle.
        int tailCount = max / 2;
        // With max 1024, tail and head are both 512, and an odd max gives the extra frame to the
        // head; a 5000-frame trace keeps indices 0–511 and 4488–4999.
        int headCount = max - tailCount;
        StackTraceElement[] truncated = new StackTraceElement[max];
        System.arraycopy(stackTrace, 0, truncated, 0, headCount);
        System.arraycopy(stackTrace, stackTrace.length - tailCount, truncated, headCount, tailCount);
        return truncated;
    }
}
