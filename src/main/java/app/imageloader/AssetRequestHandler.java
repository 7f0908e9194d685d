package app.imageloader;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Source;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

public final class AssetRequestHandler extends RequestHandler {
  public final Context context;

  public AssetRequestHandler(Context context) {
    this.context = context;
  }

  /**
   * The empty check keeps get(0) from throwing on URIs without path segments.
   */
  @Override
  public final boolean canHandleRequest(Request request) {
    Uri uri = request.uri;
    return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
  }

  @Override
  public final RequestHandler.Result load(Request request, int policy) throws IOException {
    // The inner check under the lock stops two threads from both assigning the manager.
    if (this.assetManager == null) {
      synchronized(this.lock) {
        if (this.assetManager == null) {
          this.assetManager = this.context.getAssets();
        }
      }
    }

    // 22 is the length of the "file:///android_asset/" prefix.
    Source source = okio.Okio.source(this.assetManager.open(request.uri.toString().substring(22)));
    return new RequestHandler.Result(source, Picasso.LoadedFrom.DISK);
  }

  public final Object lock = new Object();
  public AssetManager assetManager;
}
