/*
 * Bundles several unrelated Rx callbacks into one Consumer. The constructor stores a kind number
 * and a target object. accept switches on kind, casts the target and the emitted value to the
 * types that branch needs, and runs one action. Kinds 0 to 6 each have their own branch. Every
 * other kind, including negative ones, takes the default branch, which treats the value as a
 * Throwable. If a kind is paired with the wrong target or value type, the first cast fails with
 * ClassCastException.
 */
package additionalservices;

import android.content.Intent;
import android.net.Uri;

import com.sc.mfclocal.model.entity.FormPage;
import com.sc.mfclocal.model.entity.Service;
import com.sc.mfclocal.model.entity.UserInfo;
import com.sc.mfclocal.navigation.MfcScreen;
import com.sc.mfclocal.navigation.main_activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.flow.CachedSingle;
import app.main.MainEvent;
import app.main.MainPresenter;
import mvi.ViewModelPresenter;
import app.repo.ServicesRepositoryImpl;
import app.repo.UserRepoImpl;
import app.review.ReviewPageAdapter;
import app.review.ReviewPageViewHolder;
import app.servicedetail.ServiceDetailsFragment;

import mvi.ViewIntent;


import logging.RemoteConfigLog;

import recycler.BaseAdapter;

public final class ActionConsumer implements io.reactivex.functions.Consumer<Object> {
    /**
     * Selects the branch that accept runs; it is fixed for the life of the consumer.
     */
    public final int kind;
    /**
     * The object the branch acts on; its required type depends on kind, e.g. kind 0 needs an
     * AdditionalServicesFragment and kind 2 a UserRepoImpl.
     */
    public final Object target;

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        ReviewPageAdapter reviewPageAdapter = null;
        switch (kind) {
            case 0:
                final AdditionalServicesFragment additionalServicesFragment = (AdditionalServicesFragment) this.target;
                Service.AdditionalService additionalService = (Service.AdditionalService) obj;
                int i2 = AdditionalServicesFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(additionalServicesFragment, "this$0");
                // The fragment sets its router in onCreate; a click that arrives before that
                // reaches the else branch and throws an uninitialized-property exception.
                pf.Router router = additionalServicesFragment.router;
                if (router != null) {
                    Intrinsics.checkNotNullExpressionValue(additionalService, "it");
                    router.navigateTo(new MfcScreen.ZalveDex(additionalService));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("router");
                    throw null;
                }
            case 1:
                final ServicesRepositoryImpl servicesRepositoryImpl = (ServicesRepositoryImpl) this.target;
                Service service = (Service) obj;
                Intrinsics.checkNotNullParameter(servicesRepositoryImpl, "this$0");
                // The service is cached under its own slug, so later lookups by slug find this
                // object.
                servicesRepositoryImpl.servicesCache.put(service.getSlug(), service);
                return;
            case 2:
                final UserRepoImpl userRepoImpl = (UserRepoImpl) this.target;
                UserInfo userInfo = (UserInfo) obj;
                Intrinsics.checkNotNullParameter(userRepoImpl, "this$0");
                Intrinsics.checkNotNullExpressionValue(userInfo, "it");
                userRepoImpl.setUserInfo(userInfo);
                return;
            case 3:
                final MainActivity mainActivity = (MainActivity) this.target;
                app.navigation.BottomMenuItem navigationEvent = (app.navigation.BottomMenuItem) obj;
                int i4 = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The drawer is closed first, then the router moves to the screen carried by the
                // selected menu item.
                mainActivity.closeDrawerIfOpened();
                mainActivity.getRouter().navigateTo(navigationEvent.screen);
                return;
            case 4:
                final ReviewPageViewHolder reviewPageViewHolder = (ReviewPageViewHolder) this.target;
                FormPage formPage = (FormPage) obj;
                int i5 = ReviewPageViewHolder.FLAG;
                Intrinsics.checkNotNullParameter(reviewPageViewHolder, "this$0");
                BaseAdapter baseAdapter = reviewPageViewHolder.adapter;
                // The page is forwarded only when the holder's adapter is a ReviewPageAdapter
                // whose pageSubject is non-null; otherwise the value is dropped without error.
                if (baseAdapter instanceof ReviewPageAdapter) {
                    reviewPageAdapter = (ReviewPageAdapter) baseAdapter;
                }
                if (reviewPageAdapter != null) {
                    io.reactivex.subjects.PublishSubject<FormPage> pageSubject = reviewPageAdapter.pageSubject;
                    if (pageSubject != null) {
                        pageSubject.onNext(formPage);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                final ServiceDetailsFragment serviceDetailsFragment = (ServiceDetailsFragment) this.target;
                Service.File file = (Service.File) obj;
                int i6 = ServiceDetailsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(serviceDetailsFragment, "this$0");
                // The file's URI string is opened with an ACTION_VIEW intent; startActivity throws
                // ActivityNotFoundException if no app can handle it.
                Uri parse = Uri.parse(file.uriString());
                serviceDetailsFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
            case 6:
                final ViewModelPresenter presenter = (MainPresenter) this.target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // The emitted value is ignored; each emission pushes one Triggered event into the
                // presenter's events subject.
                presenter.events.onNext(MainEvent.Triggered.INSTANCE);
                return;
            default:
                // Every kind above 6 or below 0 lands here, so this is the error consumer: it logs
                // the cache key with the error and then calls reset on the cached single.
                final CachedSingle cachedSingle = (CachedSingle) this.target;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(cachedSingle, "this$0");
                String tag = RemoteConfigLog.TAG;
                RemoteConfigLog.log("CachingSingle " + cachedSingle.cacheKey + " doOnError " + th);
                cachedSingle.reset();
                return;
        }
    }

    /**
     * Nothing checks that kind and target match; a wrong pairing only shows up as a
     * ClassCastException when accept runs.
     */
    public ActionConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
