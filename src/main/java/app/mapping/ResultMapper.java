/*
 * Bundles many small RxJava and presenter callbacks into one class, and the kind number passed to
 * the constructor picks the behaviour. The same kind value selects a different case in each of
 * bind, accept, the one-argument apply and the two-argument apply, so an instance is built for one
 * role and only that method's cases matter. bind pulls an intent stream from a view, and accept
 * logs. The one-argument apply converts lists, server results and Unit values into changes or
 * events, and the two-argument apply combines pairs of values.
 */
package app.mapping;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import mvi.ViewModelPresenter;

import app.registration2.WhereToRegisterChange;
import app.registration2.WhereToRegisterView;

import app.repo.SmartConsultingRepositoryImpl;

import retrofit2.Response;

import app.review.EmailChanged;
import app.review.ReviewView;

import app.servicedetail.ServiceDetailsChange;
import app.servicedetail.ServiceDetailsView;

import app.settings.SettingsView;

import app.filial.FilialEvent;

import app.personalinfo.PersonalInfoView2;

import app.data.FilialMapper;

import zalvedex.ZalveDexView;

import feedback.FeedbackView;

import app.filial.FilialDetailsView;

import whereToGo.WhereToGoChange;

import com.sc.mfclocal.model.entity.FeedbackDraft;
import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.FilialAvgTime;
import com.sc.mfclocal.model.entity.FilialFreeTime;
import com.sc.mfclocal.model.entity.registration.ManageOptions;
import com.sc.mfclocal.model.rest.results.FilialAvgTimeResult;
import com.sc.mfclocal.model.rest.results.FilialResult;
import com.sc.mfclocal.model.rest.results.ServerResultList;
import com.sc.mfclocal.model.rest.results.ServerResultObject;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;


import logging.RemoteConfigLog;

import io.reactivex.android.schedulers.AndroidSchedulers;


import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ResultMapper implements Function, BiFunction, Consumer, ViewModelPresenter.IntentSource {
    /**
     * Never changes after construction; every method switches on it, and a value outside a
     * method's cases takes that method's default branch instead of failing.
     */
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Observable bind(MvpView param) {
        // Each case casts param to a specific view type, so a view of another type for the given
        // kind throws ClassCastException; every kind above 8 reads email events from a
        // SettingsView.
        switch (kind) {
            case 0:
                FilialDetailsView view = (FilialDetailsView) param;
                return view.intents();
            case 1:
                final WhereToRegisterView viewIntents = (WhereToRegisterView) param;
                return viewIntents.viewStates();
            case 2:
                ZalveDexView intents = (ZalveDexView) param;
                return intents.getBackEvents();
            case 3:
                PersonalInfoView2 infoView2 = (PersonalInfoView2) param;
                return infoView2.getEvents();
            case 4:
                FeedbackView feedbackView = (FeedbackView) param;
                return feedbackView.getInitialIntents();
            case 5:
                FeedbackView sendStateView = (FeedbackView) param;
                return sendStateView.getSendButtonState();
            case 6:
                ReviewView reviewView = (ReviewView) param;
                return reviewView.emailChanges();
            case 7:
                ServiceDetailsView serviceDetailsView = (ServiceDetailsView) param;
                return serviceDetailsView.getEvents();
            case 8:
                SettingsView siteSettingsView = (SettingsView) param;
                return siteSettingsView.getSiteEvents();
            default:
                SettingsView emailSettingsView = (SettingsView) param;
                return emailSettingsView.getEmailEvents();
        }
    }

    @Override
    public void accept(Object param) {
        // Only kinds 0 and 1 do anything: 0 logs a throwable's localized message under the Logs
        // tag, and 1 writes a fixed line to the remote config log without reading the options.
        switch (kind) {
            case 0:
                Throwable throwable = (Throwable) param;
                Log.d("Logs", "message = " + throwable.getLocalizedMessage());
                break;
            case 1:
                ManageOptions manageOptions = (ManageOptions) param;
                RemoteConfigLog.log("cachingGetManageOptions doOnSuccess");
                break;
            default:
                // Ignore other kinds
                break;
        }
    }

    @Override
    public Object apply(Object param) {
        // Each case checks its argument for null through Intrinsics before use, so a null emission
        // throws at once rather than later inside a constructor.
        switch (kind) {
            case 0: {
                Callable callable = (Callable) param;
                Intrinsics.checkNotNullParameter(callable, "it");
                // Builds a scheduler on the main looper for whatever callable is passed in; the
                // callable itself is never run here.
                Looper mainLooper = Looper.getMainLooper();
                if (mainLooper == null) {
                    throw new NullPointerException("looper == null");
                }
                boolean async = true;
                // From API 22 on, asynchronous messages are taken as available; below that,
                // calling setAsynchronous on a pooled Message either succeeds or throws
                // NoSuchMethodError, and that outcome sets the async flag.
                if (Build.VERSION.SDK_INT < 22) {
                    // Probe whether asynchronous messages are available on older API levels
                    boolean supported = false;
                    Message message = Message.obtain();
                    try {
                        message.setAsynchronous(true);
                        supported = true;
                    } catch (NoSuchMethodError e) {
                    }
                    // The probe message goes back to the pool whether or not the call succeeded.
                    message.recycle();
                    async = supported;
                }
                return AndroidSchedulers.from(mainLooper, async);
            }
            case 1: {
                List list = (List) param;
                Intrinsics.checkNotNullParameter(list, "it");
                // Kotlin's toList yields a new list, so later changes to the emitted list are not
                // seen downstream.
                return CollectionsKt.toList(list);
            }
            case 2: {
                List list = (List) param;
                Intrinsics.checkNotNullParameter(list, "it");
                return new WhereToGoChange.ZenlaviaLoaded(list);
            }
            case 3: {
                List list = (List) param;
                Intrinsics.checkNotNullParameter(list, "it");
                return CollectionsKt.toList(list);
            }
            case 4: {
                List list = (List) param;
                Intrinsics.checkNotNullParameter(list, "it");
                return new WhereToRegisterChange.ServiceTypesLoaded(list);
            }
            case 5: {
                List list = (List) param;
                Intrinsics.checkNotNullParameter(list, "it");
                return new WhereToRegisterChange.ZenlaviaLoaded(list);
            }
            case 6: {
                ManageOptions manageOptions = (ManageOptions) param;
                Intrinsics.checkNotNullParameter(manageOptions, "it");
                return manageOptions.getRulesText();
            }
            case 7: {
                Boolean bool = (Boolean) param;
                Intrinsics.checkNotNullParameter(bool, "it");
                return new FilialEvent.IsMyFilialChanged(bool);
            }
            case 8: {
                Response apiResponse = (Response) param;
                KProperty[] delegates = SmartConsultingRepositoryImpl.delegates;
                Intrinsics.checkNotNullParameter(apiResponse, "it");
                ServerResultObject body = (ServerResultObject) apiResponse.body();
                String data;
                // Data is read only when the body exists and its own code field is 200; a null
                // body or any other code yields an empty string, so a failure and an empty value
                // look the same downstream.
                if (body != null && body.getCode() == 200) {
                    Object responseBody = apiResponse.body();
                    Intrinsics.checkNotNull(responseBody);
                    data = (String) ((ServerResultObject) responseBody).getData();
                } else {
                    data = "";
                }
                return data;
            }
            case 9: {
                ServerResultList serverResultList = (ServerResultList) param;
                Intrinsics.checkNotNullParameter(serverResultList, "serverResultList");
                Iterable data = serverResultList.getData();
                // Presizes the result to the source size, or to 10 when the data is not a
                // Collection, then maps each FilialResult with FilialMapper.toFilial, passing 0 as
                // the second argument.
                ArrayList zenlavia = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                for (FilialResult result : (Iterable<FilialResult>) data) {
                    zenlavia.add(FilialMapper.toFilial(result, 0));
                }
                return zenlavia;
            }
            case 10: {
                ServerResultObject serverResultObject = (ServerResultObject) param;
                Intrinsics.checkNotNullParameter(serverResultObject, "it");
                FilialAvgTimeResult avgTimeResult = (FilialAvgTimeResult) serverResultObject.getData();
                // Throws if the result carries null data; otherwise wait and serving go unchanged
                // into AvgTimes.
                Intrinsics.checkNotNullParameter(avgTimeResult, "<this>");
                return new FilialAvgTime.AvgTimes(avgTimeResult.getWait(), avgTimeResult.getServing());
            }
            case 11: {
                Unit unit = (Unit) param;
                Intrinsics.checkNotNullParameter(unit, "it");
                return Unit.INSTANCE;
            }
            case 12: {
                String email = (String) param;
                Intrinsics.checkNotNullParameter(email, "email");
                return new EmailChanged(email);
            }
            case 13: {
                List list = (List) param;
                Intrinsics.checkNotNullParameter(list, "it");
                return new ServiceDetailsChange.UserZenlaviaChanged(list);
            }
            case 14: {
                Unit unit = (Unit) param;
                Intrinsics.checkNotNullParameter(unit, "it");
                return Unit.INSTANCE;
            }
            default: {
                Unit unit = (Unit) param;
                Intrinsics.checkNotNullParameter(unit, "it");
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public Object apply(Object param1, Object param2) {
        // Kind 0 pairs a Filial with its free time list; kind 1 applies a change function to a
        // feedback draft and returns the updated draft; any other kind returns the second argument
        // unchanged.
        if (kind == 0) {
            Filial filial = (Filial) param1;
            List freeTime = (List) param2;
            Intrinsics.checkNotNullParameter(filial, "filial");
            Intrinsics.checkNotNullParameter(freeTime, "freeTime");
            return new FilialFreeTime(filial, freeTime);
        }
        if (kind == 1) {
            FeedbackDraft draft = (FeedbackDraft) param1;
            Function1 function1 = (Function1) param2;
            Intrinsics.checkNotNullParameter(draft, "feedbackDraft");
            Intrinsics.checkNotNullParameter(function1, "change");
            return (FeedbackDraft) function1.invoke(draft);
        }
        // For kind 2 and above the first argument is ignored.
        return param2;
    }

}
