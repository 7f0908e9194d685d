/*
 * Abstract base for one pending image request. It holds the request, its owner, an error resource
 * id and a tag, and keeps the target only through a weak reference registered on the owner's
 * reference queue. Subclasses deliver the outcome through complete or error, and cancel only sets
 * a flag for others to check.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import app.imageloader.s_2;
import app.imageloader.v_2;

public abstract class RequestAction<T> {
  public final ActionReference target;
  public final Object self;
  public final s_2 picasso;
  public final v_2 request;
  public final int memoryPolicy;
  public final int networkPolicy;
  public boolean willReplace;
  public boolean cancelled;
  public final boolean noFade;
  public final int errorResId;
  public final Drawable errorDrawable;
  public final String tag;

  public RequestAction(s_2 picasso, Object target, v_2 request, int errorResId, final String tag) {
    this.picasso = picasso;
    this.request = request;

    // A null target leaves the reference null, so getTarget returns null from the start.
    if (target == null) {
      this.target = null;
    } else {
      // Each reference records its action, so a reference taken from the queue after its target is
      // collected still leads back to this action.
      this.target = new ActionReference(this, target, picasso.i);
    }

    // The policies, noFade and errorDrawable take fixed values whatever the caller passes; only
    // errorResId and tag come from the arguments.
    this.memoryPolicy = 0;
    this.networkPolicy = 0;
    this.noFade = false;
    this.errorResId = errorResId;
    this.errorDrawable = null;
    this.tag = tag;
    this.self = this;
  }

  public abstract void complete(Bitmap bitmap, s_2.d_2 from);

  public abstract void error(final Exception exception);

  public void cancel() {
    this.cancelled = true;
  }

  public static final class ActionReference<M> extends WeakReference<M> {
    public final RequestAction action;

    public ActionReference(RequestAction action, M referent, ReferenceQueue<? super M> queue) {
      super(referent, queue);
      this.action = action;
    }
  }

  public final T getTarget() {
    // Returns null when no target was given and also once the weakly held target has been
    // collected.
    Object referent = this.target == null ? null : ((WeakReference)this.target).get();
    return (T)referent;
  }
}
