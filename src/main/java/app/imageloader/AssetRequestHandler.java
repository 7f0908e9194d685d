/*
 * Serves image requests whose URI points into the app's packaged assets. b accepts file URIs whose
 * first path segment is android_asset, and e opens that asset as a stream and reports it as loaded
 * from disk.
 */
package app.imageloader;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import if_.p_2;
import app.imageloader.s_2;
import app.imageloader.v_2;
import app.imageloader.x_2;

public final class AssetRequestHandler extends x_2 {
  public final Context context;

  public AssetRequestHandler(Context context) {
    this.context = context;
  }

  @Override
  public final boolean b(v_2 request) {
    Uri uri = request.c;
    return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
  }

  @Override
  public final x_2.a_2 e(v_2 request, int policy) throws IOException {
    // The asset manager is taken from the context on first use, with a second null check under the
    // lock so threads entering together do not each fetch it.
    if (this.assetManager == null) {
      synchronized(this.lock) {
        if (this.assetManager == null) {
          this.assetManager = this.context.getAssets();
        }
      }
    }

    // 22 is the length of the "file:///android_asset/" prefix.
    p_2 source = androidx.databinding.a_2.H(this.assetManager.open(request.c.toString().substring(22)));
    return new x_2.a_2(source, s_2.d_2.DISK);
  }

  public final Object lock = new Object();
  public AssetManager assetManager;
}
