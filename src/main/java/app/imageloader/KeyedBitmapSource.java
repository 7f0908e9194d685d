/*
 * Contract for anything that supplies a bitmap together with a string key naming it.
 */
package app.imageloader;

import android.graphics.Bitmap;

public interface KeyedBitmapSource {
  public String key();
  public Bitmap getBitmap();
}
