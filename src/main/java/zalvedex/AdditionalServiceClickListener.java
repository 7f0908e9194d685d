/*
 * Dialog button listener that publishes three strings to the owning fragment's infoSubject. They
 * are the chosen additional service's slug, the fragment's own service slug, and the chosen item's
 * index in the adapter list, written as text. getService throws if the fragment's service was
 * never set.
 */
package zalvedex;

import android.content.DialogInterface;

import com.sc.mfclocal.model.entity.Service;

import kotlin.jvm.internal.Intrinsics;

public final class AdditionalServiceClickListener implements DialogInterface.OnClickListener {
    public final AdditionalServicesFragment owner;
    public final Service.AdditionalService additionalService;

    @Override
    public final void onClick(DialogInterface it, int i) {
        AdditionalServicesFragment owner = this.owner;
        Service.AdditionalService additionalService = this.additionalService;
        int requestCode = AdditionalServicesFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // List.indexOf gives -1 when the item is absent from modelList, so the third string can be
        // "-1". For a match at index 2 it is "2".
        owner.infoSubject.onNext(util.FlowUtils.listOf(new String[]{additionalService.getSlug(), owner.getService().getSlug(), String.valueOf(owner.adapter.adapterList.modelList.indexOf(additionalService))}));
    }

    public AdditionalServiceClickListener(AdditionalServicesFragment additionalServicesFragment, Service.AdditionalService additionalService) {
        owner = additionalServicesFragment;
        this.additionalService = additionalService;
    }
}
