/*
 * Callback contract for receiving the parameters of an event that has just been logged.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {
  void onEventLogged(Bundle eventParams);
}
