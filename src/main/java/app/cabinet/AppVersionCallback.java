/*
 * Handles the result of an app version check. When the reported version is newer than the fixed
 * "1.3.3", it stores the result in the view model's app version state flow. Otherwise, and on any
 * error, it does nothing.
 */
package app.cabinet;

import android.util.Log;

import java.math.BigInteger;

import appversion.AppVersionResult;

import callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorResult;

import holder.StateHolder;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppVersionCallback implements ResultCallback {

  public AppVersionCallback(MainViewModel mainViewModel) {
    this.viewModel = mainViewModel;
  }

  public final MainViewModel viewModel;

  @Override
  public void onSuccess(Object obj) {
    AppVersionResult appVersionResult = (AppVersionResult) obj;
    Intrinsics.checkNotNullParameter(appVersionResult, "result");
    Log.d("Logs", "AppVersionResult = " + appVersionResult);
    String appVersion = appVersionResult.appVersion;
    // Versions compare part by part, numerically where both parts are numbers: "1.4" and "1.3.10"
    // both count as newer than "1.3.3".
    boolean needUpdate = appVersion != null && compareVersions("1.3.3", appVersion) < 0;
    if (needUpdate) {
      StateHolder holder = viewModel.appVersionHolder;
      holder.getClass();
      ((MutableStateFlow) holder.state).setValue(appVersionResult);
    }
  }

  @Override
  public void onError(ErrorResult errorResult) {
  }

  /**
   * Pads the shorter version with "0" parts, so "1.3" equals "1.3.0". All-digit parts compare as
   * BigInteger, so long numbers cannot overflow. Mixed parts compare as strings, so "9b" sorts
   * above "10".
   */
  private static int compareVersions(String a, String b) {
    String[] pa = a.split("\\.");
    String[] pb = b.split("\\.");
    for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
      String x = i < pa.length ? pa[i] : "0";
      String y = i < pb.length ? pb[i] : "0";
      int c = x.matches("\\d+") && y.matches("\\d+")
          ? new BigInteger(x).compareTo(new BigInteger(y))
          : x.compareTo(y);
      if (c != 0) {
        return c;
      }
    }
    return 0;
  }
}
