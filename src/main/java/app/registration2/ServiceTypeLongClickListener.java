/*
 * A long press on the service type field opens its dropdown through the fragment. It returns true,
 * so the long press counts as handled.
 */
package app.registration2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceTypeLongClickListener implements View.OnLongClickListener {

    public final WhereToRegisterFragment owner;

    public ServiceTypeLongClickListener(WhereToRegisterFragment whereToRegisterFragment) {
        this.owner = whereToRegisterFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        WhereToRegisterFragment fragment = this.owner;
        int defaultCode = WhereToRegisterFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showServiceTypeDropDown();
        return true;
    }
}
