/*
 * Reads the theme's elevation-overlay settings and the screen density once, at construction, into
 * immutable fields.
 */
package app.elevation;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.sc.mfckomi.R;

public final class ElevationOverlayConfig {

  /**
   * Math.round(0.85 * 6) = round(5.1) = 5; the cast narrows round's long result to int.
   */
  public static final int DEFAULT_SCALE = (int)Math.round(0.85 * 6);

  public final boolean elevationOverlayEnabled;
  public final int overlayColor;
  public final int overlayAccentColor;
  public final int surfaceColor;
  public final float density;

  public ElevationOverlayConfig(final Context context) {

    final TypedValue isEnabled = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
    // True only when the attribute resolves, is a boolean and is nonzero, so a missing or
    // non-boolean attribute means disabled.
    this.elevationOverlayEnabled = isEnabled != null && isEnabled.type == TypedValue.TYPE_INT_BOOLEAN
        && isEnabled.data != 0;
    // Any of these colors falls back to 0 when the theme does not resolve the attribute.
    this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    this.overlayAccentColor = MaterialColors
        .getColor(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);

    final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // Scale from dp to pixels, for example 2.0 on a screen with twice the baseline density.
    this.density = displayMetrics.density;
  }
}
