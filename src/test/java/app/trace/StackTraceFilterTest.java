/*
 * Tests stack-trace filters. Truncation cuts a long trace to 1024 frames, keeping the first 512
 * and the last 512. A composite tries its filters in order, returns the first result short enough,
 * and truncates when none is.
 */
package app.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StackTraceFilterTest {
    static StackTraceElement[] trace(int n) {
        StackTraceElement[] t = new StackTraceElement[n];
        for (int i = 0; i < n; i++) {
            // The index is in each frame's method name and line number, so a frame's origin can be
            // traced.
            t[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        }
        return t;
    }

    @Test
    public void truncationKeepsHeadAndTail() {
        StackTraceElement[] t = trace(3000);
        StackTraceElement[] cut = new TruncatingStackTraceFilter().filter(t);
        assertEquals(1024, cut.length);
        assertSame(t[511], cut[511]);
        // cut[512] is the first frame of the tail: t[3000 - 512], which is t[2488].
        assertSame(t[3000 - 512], cut[512]);
        assertSame(t[2999], cut[1023]);
    }

    @Test
    public void compositeStopsAtTheFirstFittingFilterElseTruncates() {
        StackTraceElement[] small = trace(10);
        StackTraceFilter toSmall = s -> small;
        StackTraceFilter useless = s -> s;
        StackTraceElement[] shortTrace = trace(5);
        // A 5-frame trace comes back as the same array, so a trace that already fits never reaches
        // the filters.
        assertSame(shortTrace, new CompositeStackTraceFilter(toSmall).filter(shortTrace));
        // useless returns all 2000 frames, too many, so toSmall's 10 are returned and the throwing
        // third filter is never called.
        assertSame(small, new CompositeStackTraceFilter(useless, toSmall, s -> { throw new AssertionError(); }).filter(trace(2000)));
        // No filter shortens the trace, so the composite falls back to truncation.
        assertEquals(1024, new CompositeStackTraceFilter(useless).filter(trace(2000)).length);
    }
}
