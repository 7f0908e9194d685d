/*
 * One RxJava Consumer that routes each emitted value to a handler chosen by kind, acting on the
 * owner object. Kind 0 opens the details screen of a tapped filial through the
 * WhereToRegisterFragment router. Kind 1 forwards a FormPage into the pageEvents subject of the
 * presenter's feedback adapter. Kind 2 opens a DatePickerFragment for ServiceDetailsFragment,
 * seeded with the order date and a start point. Any other kind writes an Integer into the
 * BottomNavigationFragment badge counter. The caller must pair kind with the matching owner and
 * value types, because each branch casts both.
 */
package app.registration2;

import android.graphics.Point;
import android.os.Bundle;

import com.sc.mfclocal.model.entity.FilialFreeTime;
import com.sc.mfclocal.model.entity.FormPage;
import com.sc.mfclocal.navigation.MfcScreen;

import java.util.Date;

import app.flow.DatePickerFragment;
import feedback.FeedbackPagesAdapter;
import feedback.FormPagePresenter;
import io.reactivex.functions.Consumer;
import app.util.Point2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.PublishSubject;
import app.navigation.BottomNavigationFragment;
import pf.Router;
import recycler.BaseAdapter;
import app.servicedetail.SearchState;
import app.servicedetail.ServiceDetailsFragment;

public final class ClickConsumer implements Consumer {

    /**
     * 0, 1 and 2 are matched explicitly, and every other value takes the badge branch, so owner
     * must then be a BottomNavigationFragment.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so an owner that does not fit kind makes accept
     * throw ClassCastException.
     */
    public final Object owner;

    public ClickConsumer(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        FeedbackPagesAdapter feedbackAdapter = null;
        switch (i) {
            case 0: {
                WhereToRegisterFragment whereToRegisterFragment = (WhereToRegisterFragment)this.owner;
                FilialFreeTime filialFreeTime = (FilialFreeTime)obj;
                int i2 = WhereToRegisterFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(whereToRegisterFragment, "this$0");
                Router router = whereToRegisterFragment.router;
                // router is assigned in WhereToRegisterFragment.onCreate; if it is still null, an
                // UninitializedPropertyAccessException is thrown instead of navigating.
                if (router != null) {
                    router.navigateTo(new MfcScreen.FilialDetails(filialFreeTime.getFilial().getSlug()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("router");
                    throw null;
                }
            }
            case 1: {
                FormPagePresenter feedbackViewHolder = (FormPagePresenter)this.owner;
                FormPage formPage = (FormPage)obj;
                int i3 = FormPagePresenter.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(feedbackViewHolder, "this$0");
                BaseAdapter baseAdapter = feedbackViewHolder.adapter;
                // Only a FeedbackPagesAdapter carries pageEvents; any other adapter, or a null
                // one, drops the page without any event.
                if (baseAdapter instanceof FeedbackPagesAdapter) {
                    feedbackAdapter = (FeedbackPagesAdapter)baseAdapter;
                }
                if (feedbackAdapter != null) {
                    PublishSubject<FormPage> singleLiveEvent = feedbackAdapter.pageEvents;
                    if (singleLiveEvent != null) {
                        singleLiveEvent.onNext(formPage);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 2: {
                ServiceDetailsFragment serviceDetailsFragment = (ServiceDetailsFragment)this.owner;
                Point2 point2 = (Point2)obj;
                int i4 = ServiceDetailsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(serviceDetailsFragment, "this$0");
                Date date = ((SearchState)serviceDetailsFragment.getViewState()).orderDate;
                // A state with no orderDate opens the picker at the current time.
                if (date == null) {
                    date = new Date();
                }
                Point point = (Point)point2.value;
                // With no point, the picker receives -1 for both startX and startY.
                if (point == null) {
                    point = new Point(-1, -1);
                }
                int i5 = point.x;
                int i6 = point.y;
                Bundle bundle = new Bundle();
                bundle.putSerializable("date", date);
                bundle.putInt("startX", i5);
                bundle.putInt("startY", i6);
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.setArguments(bundle);
                datePickerFragment.setTargetFragment(serviceDetailsFragment, 1);
                datePickerFragment.show(serviceDetailsFragment.getParentFragmentManager(), (String) null);
                return;
            }
            default: {
                BottomNavigationFragment bottomNavigationFragment = (BottomNavigationFragment)this.owner;
                Integer num = (Integer)obj;
                Intrinsics.checkNotNullParameter(bottomNavigationFragment, "this$0");
                // A null count throws here, before the badge is touched.
                Intrinsics.checkNotNullExpressionValue(num, "it");
                int intValue = num.intValue();
                bottomNavigationFragment.badgeCounter.setValue(bottomNavigationFragment, BottomNavigationFragment.delegates[0], intValue);
                return;
            }
        }
    }
}
