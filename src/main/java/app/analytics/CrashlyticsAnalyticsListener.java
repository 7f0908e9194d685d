/*
 * Logs an event through the analytics connector and blocks the caller until an "_ae" callback
 * comes back or a timeout runs out. onEventLogged creates a latch, sends the event and waits on
 * it, while onAnalyticsEvent counts that latch down.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import connector.AnalyticsConnector;

public final class CrashlyticsAnalyticsListener implements AnalyticsConnectorListener, AnalyticsEventListener {

  public final Object lock = new Object();
  public final AnalyticsConnector analyticsConnector;
  public final TimeUnit timeout;

  /**
   * Non-null only while onEventLogged is waiting, so callbacks that arrive at other times are
   * ignored.
   */
  public CountDownLatch eventLatch;

  public CrashlyticsAnalyticsListener(final AnalyticsConnector connector,
      final TimeUnit destination) {
    analyticsConnector = connector;
    this.timeout = destination;
  }

  @Override
  public final void onAnalyticsEvent(String name, Bundle bundle) {
    // Read into a local once, so the null check and countDown act on the same latch even if the
    // field is cleared in between.
    CountDownLatch eventLatch = this.eventLatch;
    if (eventLatch == null) {
      return;
    }

    if ("_ae".equals(name)) {
      eventLatch.countDown();
    }
  }

  @Override
  public final void onEventLogged(final Bundle eventParams) {
    // Serializes callers, so at most one latch is awaited at a time.
    synchronized (lock) {
      final androidx.databinding.a_2 log = androidx.databinding.a_2.z;

      log.K("Logging event _ae to Firebase Analytics with params " + eventParams);

      // Created before logEvent, so a callback that fires during that call already finds a latch
      // to count down.
      eventLatch = new CountDownLatch(1);

      analyticsConnector.logEvent(eventParams);

      log.K("Awaiting app exception callback from Analytics...");
      try {
        // Waits at most 500 of the constructor-supplied unit; with MILLISECONDS, for example, the
        // caller blocks half a second at worst and then continues either way.
        if (eventLatch.await(500, this.timeout)) {
          log.K("App exception callback received from Analytics listener.");
        } else {
          log.L(
              "Timeout exceeded while awaiting app exception callback from Analytics listener.",
              null);
        }
      } catch (final InterruptedException e) {
        Log.e(
            "FirebaseCrashlytics",
            "Interrupted while awaiting app exception callback from Analytics listener.",
            null);
      }

      // Cleared so that later "_ae" events, with nobody waiting, do nothing.
      eventLatch = null;
    }
  }
}
