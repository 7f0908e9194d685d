package app.cabinet;

import android.util.Log;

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
    // Versions compare as strings, character by character: "1.4" counts as newer than "1.3.3", but
    // "1.3.10" does not.
    boolean needUpdate = appVersion != null && "1.3.3".compareTo(appVersion) < 0;
    // Only a newer version reaches the holder; a null, equal or older version leaves its state
    // unchanged.
    if (needUpdate) {
      StateHolder holder = viewModel.appVersionHolder;
      holder.getClass();
      ((MutableStateFlow) holder.state).setValue(appVersionResult);
    }
  }

  @Override
  public void onError(ErrorResult errorResult) {
  }
}
