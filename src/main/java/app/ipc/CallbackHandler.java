/*
 * Handler that runs on a given Looper, optionally passing messages to a Callback.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {

  public CallbackHandler(final Looper looper) {
    super(looper);
  }

  public CallbackHandler(final Looper looper, final Handler.Callback callback) {
    super(looper, callback);
  }
}
