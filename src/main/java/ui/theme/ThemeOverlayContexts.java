/*
 * Wraps a context in the theme overlay named by a view's materialThemeOverlay attribute. That
 * attribute is read from the attribute set, the default style attribute and the default style
 * resource. With no overlay, or when the context already wraps that same overlay, the context is
 * returned unchanged, so repeated calls do not stack wrappers. A new wrapper gets the view's own
 * theme attribute applied on top, so it wins over the overlay.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.sc.mfckomi.R;

import wrapper.ThemedContextWrapper;

public final class ThemeOverlayContexts {
    /**
     * Index 0 is android:theme and index 1 is app:theme, matching the getResourceId calls below.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context createThemedContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        int resourceId = attributes.getResourceId(0, 0);
        // Each TypedArray is recycled as soon as its values have been read, before the next one is
        // obtained.
        attributes.recycle();
        boolean isAlreadyTheme = (context instanceof ThemedContextWrapper) && ((ThemedContextWrapper) context).themeResource == resourceId;
        // A resource id of 0 means no overlay was set, so no wrapper is created.
        if (resourceId == 0 || isAlreadyTheme) {
            return context;
        }
        ThemedContextWrapper contextThemeWrapper = new ThemedContextWrapper(context, resourceId);
        // android:theme takes precedence over app:theme when both are set
        TypedArray themeAttributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int themeId = themeAttributes.getResourceId(0, 0);
        int appThemeId = themeAttributes.getResourceId(1, 0);
        themeAttributes.recycle();
        if (themeId == 0) {
            themeId = appThemeId;
        }
        if (themeId != 0) {
            // Passing true forces the view's theme values to replace any the overlay already
            // defined.
            contextThemeWrapper.getTheme().applyStyle(themeId, true);
        }
        return contextThemeWrapper;
    }
}
