/*
 * One class with two roles, both chosen by kind. As an IntentSource, bind picks an intent
 * Observable from a view cast to the interface that kind expects. As an RxJava Function, apply
 * turns one value into a change, event, state or plain data. The two switches number kind
 * independently: kind 0 binds a ZalveDexView's info subject but maps a Throwable to
 * NorbeZaState.Idle. Apply kinds 0, 2 and 11 log the error and return a fallback value, so such
 * streams receive a value, not an error.
 */
package zalvedex;

import app.data.FilialMapper;

import app.filial.FilialEvent;

import app.personalinfo.PersonalInfoView2;

import app.registration2.WhereToRegisterChange;

import app.repo.ZenlaviaRepoImpl;
import app.repo.SmartConsultingRepositoryImpl;

import app.review.DraftReplacer;
import app.review.ReviewView;

import app.servicedetail.ServiceDetailsChange;
import app.servicedetail.ServiceDetailsFragment;
import app.servicedetail.ServiceDetailsView;

import app.settings.SettingsEvent;
import app.settings.SettingsFragment;
import app.settings.SettingsView;

import mvi.ViewModelPresenter;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import com.sc.mfclocal.model.entity.FeedbackDraft;
import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.FilialDetails;
import com.sc.mfclocal.model.entity.GeoPoint;
import com.sc.mfclocal.model.entity.ReviewDraft;
import com.sc.mfclocal.model.entity.ServiceType;
import com.sc.mfclocal.model.rest.results.ServerResultList;
import com.sc.mfclocal.model.rest.results.ServerResultObject;
import com.sc.mfclocal.model.rest.results.ServiceTypeResult;
import com.sc.mfclocal.model.rest.results.UserInfoResult;

import kotlin.jvm.internal.Intrinsics;

import feedback.FeedbackChange;

import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

import logging.RemoteConfigLog;

import norbeza.NorbeZaState;

import io.reactivex.Observable;

import kotlin.Unit;

import whereToGo.WhereToGoChange;
import whereToGo.WhereToGoFragment;

import io.reactivex.functions.Function;

public final class AdditionalServicesMapper implements ViewModelPresenter.IntentSource, Function<Object, Object> {
    /**
     * Fixed at construction. Each branch casts its input, so an instance used with the wrong view
     * or value type throws ClassCastException.
     */
    public final int kind;

    @Override
    public Observable bind(MvpView view) {
        switch (kind) {
            case 0:
                // For AdditionalServicesFragment this is infoSubject, fed by the dialog listener.
                return ((ZalveDexView) view).getInfoSubject();
            case 1:
                return ((PersonalInfoView2) view).getIntents();
            case 2:
                return ((ReviewView) view).getDraftIntent();
            case 3:
                return ((ReviewView) view).getSendIntent();
            case 4:
                {
                    ServiceDetailsView serviceDetailsView = (ServiceDetailsView) view;
                    int defaultCode = ServiceDetailsFragment.DEFAULT_CODE;
                    return serviceDetailsView.getCalcDateIntent();
                }
            case 5:
                return ((SettingsView) view).getSettingsLoadIntent();
            case 6:
                return ((SettingsView) view).getSettingsToggleIntent();
            default:
                // Any kind other than 0 to 6, including negative ones, returns the settings click
                // intent.
                return ((SettingsView) view).getSettingsClickIntent();
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                {
                    Throwable it = (Throwable) obj;
                    // Each apply branch checks its input with a not-null check, so a null value
                    // throws instead of being mapped.
                    Intrinsics.checkNotNullParameter(it, "it");
                    String tag = RemoteConfigLog.TAG;
                    RemoteConfigLog.d("NorbeZaPresenter getZenlavia error!", it);
                    return NorbeZaState.Idle.INSTANCE;
                }
            case 1:
                {
                    List it2 = (List) obj;
                    Intrinsics.checkNotNullParameter(it2, "it");
                    // The list is wrapped as it is, with no copying or filtering here.
                    return new WhereToGoChange.ZenlaviaLoaded(it2);
                }
            case 2:
                {
                    Throwable it3 = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(it3, "it");
                    String tag = RemoteConfigLog.TAG;
                    RemoteConfigLog.d("WhereToRegisterPresenter getZenlaviaFreeTimes error!", it3);
                    // The error is logged and replaced by ZenlaviaError, so the caller receives a
                    // state value, not the exception.
                    return WhereToRegisterChange.ZenlaviaError.INSTANCE;
                }
            case 3:
                {
                    GeoPoint it4 = (GeoPoint) obj;
                    int screenId = WhereToGoFragment.ID;
                    Intrinsics.checkNotNullParameter(it4, "it");
                    return new FilialEvent.UserLocationChanged(it4);
                }
            case 4:
                {
                    Filial it5 = (Filial) obj;
                    KProperty<Object>[] properties = ZenlaviaRepoImpl.delegatedProperties;
                    Intrinsics.checkNotNullParameter(it5, "it");
                    // The details start with only the filial, and the second argument is null.
                    return new FilialDetails(it5, null);
                }
            case 5:
                {
                    Response it6 = (Response) obj;
                    KProperty<Object>[] delegates = SmartConsultingRepositoryImpl.delegates;
                    Intrinsics.checkNotNullParameter(it6, "it");
                    // Retrofit returns a null body for an unsuccessful response, and the check
                    // then throws, so this branch expects a successful response.
                    Object body = it6.body();
                    Intrinsics.checkNotNull(body);
                    // The payload has to be an ArrayList, or the cast throws.
                    return (ArrayList) ((ServerResultObject) body).getData();
                }
            case 6:
                {
                    ServerResultList it7 = (ServerResultList) obj;
                    Intrinsics.checkNotNullParameter(it7, "it");
                    Iterable iterable = it7.getData();
                    // The capacity is the input size when the data is a collection, otherwise 10.
                    // Three results give three ServiceType objects, with id and name, in the same
                    // order.
                    ArrayList destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ServiceTypeResult serviceTypeResult2 : (Iterable<ServiceTypeResult>) iterable) {
                        Intrinsics.checkNotNullParameter(serviceTypeResult2, "<this>");
                        destination.add(new ServiceType(serviceTypeResult2.getId(), serviceTypeResult2.getName()));
                    }
                    return destination;
                }
            case 7:
                {
                    ServerResultObject it8 = (ServerResultObject) obj;
                    Intrinsics.checkNotNullParameter(it8, "it");
                    UserInfoResult userInfoResult = (UserInfoResult) it8.getData();
                    // Reads the payload directly and passes true as the second argument.
                    return FilialMapper.toUserInfo((UserInfoResult) it8.getData(), true);
                }
            case 8:
                {
                    FeedbackDraft it9 = (FeedbackDraft) obj;
                    Intrinsics.checkNotNullParameter(it9, "it");
                    return new FeedbackChange.DraftChanged(it9);
                }
            case 9:
                {
                    ReviewDraft r = (ReviewDraft) obj;
                    Intrinsics.checkNotNullParameter(r, "r");
                    return new DraftReplacer(r);
                }
            case 10:
                {
                    Date it10 = (Date) obj;
                    int defaultCode = ServiceDetailsFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(it10, "it");
                    return new ServiceDetailsChange.CalcDateOrderDateChanged(it10);
                }
            case 11:
                {
                    Throwable it11 = (Throwable) obj;
                    int defaultCode = ServiceDetailsFragment.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(it11, "it");
                    String tag = RemoteConfigLog.TAG;
                    RemoteConfigLog.d("ServiceDetailsPresenter getServiceCalcDate", it11);
                    // A failed date calculation becomes CalcDateEmpty after logging, so the stream
                    // does not end with an error.
                    return ServiceDetailsChange.CalcDateEmpty.INSTANCE;
                }
            case 12:
                {
                    Unit it12 = (Unit) obj;
                    int screenId = SettingsFragment.SCREEN_ID;
                    Intrinsics.checkNotNullParameter(it12, "it");
                    // Passes the click through as Unit.INSTANCE.
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any kind other than 0 to 12 maps a Boolean to an email notifications event.
                    Boolean it13 = (Boolean) obj;
                    Intrinsics.checkNotNullParameter(it13, "it");
                    return new SettingsEvent.EmailNotificationsChanged(it13);
                }
        }
    }

    /**
     * The same kind value is used by both bind and apply.
     */
    public AdditionalServicesMapper(int kind) {
        this.kind = kind;
    }
}
