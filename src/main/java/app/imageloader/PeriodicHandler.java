/*
 * On every message it handles, it posts an empty message to itself 1000 ms later, so one message
 * starts a repeating one-second loop on its looper.
 */
package app.imageloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class PeriodicHandler extends Handler {

  public PeriodicHandler(Looper looper) {
    super(looper);
  }

  @Override
  public final void handleMessage(Message msg) {
    sendMessageDelayed(obtainMessage(), 1000);
  }
}
