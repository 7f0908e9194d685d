// Stand-in for WindowMetrics of androidx.window 1.0.0-beta (androidx.window:window), whose beta is not served.
package androidx.window.layout

import android.graphics.Rect

class WindowMetrics(val bounds: Rect)
