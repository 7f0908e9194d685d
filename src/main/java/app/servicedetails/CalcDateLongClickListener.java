/*
 * Long-press handler that opens the filial drop-down of its CalcDateHolder and returns true, so
 * the press counts as consumed.
 */
package app.servicedetails;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CalcDateLongClickListener implements View.OnLongClickListener {
   public final CalcDateHolder host;

   public CalcDateLongClickListener(CalcDateHolder host) {
      this.host = host;
   }

   @Override
   public final boolean onLongClick(View view) {
      CalcDateHolder host = this.host;
      Intrinsics.checkNotNullParameter(host, "this$0");
      host.showFilialDropDown();
      return true;
   }
}
