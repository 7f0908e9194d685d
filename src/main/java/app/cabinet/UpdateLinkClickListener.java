/*
 * Dialog button listener that opens the update link from an app version result. On click, it hands
 * the result's appUrl to the cabinet fragment as an ACTION_VIEW intent.
 */
package app.cabinet;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import appversion.AppVersionResult;

import ee.i_2;

public final class UpdateLinkClickListener implements DialogInterface.OnClickListener {

  public UpdateLinkClickListener(CabinetFragment cabinetFragment, AppVersionResult appVersionResult) {
    this.cabinetFragment = cabinetFragment;
    this.appVersionResult = appVersionResult;
  }

  public final CabinetFragment cabinetFragment;
  public final AppVersionResult appVersionResult;

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    final CabinetFragment cabinetFragment = this.cabinetFragment;
    final AppVersionResult appVersionResult = this.appVersionResult;
    int i2 = CabinetFragment.DEFAULT_INDEX;
    i_2.e(cabinetFragment, "this$0");
    i_2.e(appVersionResult, "$appVersionResult");
    String str = appVersionResult.appUrl;
    // startActivity throws ActivityNotFoundException if no installed app can handle the parsed
    // URL.
    cabinetFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
  }
}
