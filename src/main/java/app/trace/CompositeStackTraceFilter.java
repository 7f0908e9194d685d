/*
 * Stack trace filter that leaves traces of 1024 frames or fewer untouched. Longer traces run
 * through its filters in order, stopping as soon as a result fits. A result still over 1024 frames
 * is cut by a TruncatingStackTraceFilter.
 */
package app.trace;

public final class CompositeStackTraceFilter implements StackTraceFilter {
    public final StackTraceFilter[] filters;
    public final TruncatingStackTraceFilter truncator;

    public CompositeStackTraceFilter(StackTraceFilter... filters) {
        truncator = new TruncatingStackTraceFilter();
        this.filters = filters;
    }

    @Override
    public final StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        StackTraceFilter[] filters = this.filters;
        StackTraceElement[] result = stackTrace;
        for (StackTraceFilter stackTraceFilter : filters) {
            if (result.length <= 1024) {
                return result;
            }
            result = stackTraceFilter.filter(result);
        }
        // Example: 3000 frames with filters giving 1500 then 900 returns the 900; with no filters,
        // all 3000 go straight to truncation.
        if (result.length > 1024) {
            return truncator.filter(result);
        }
        return result;
    }
}
