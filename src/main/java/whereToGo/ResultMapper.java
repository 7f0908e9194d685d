/*
 * Stateless mapping functions chosen by a type code, which turn repository and network results
 * into the values the presenters and views use. Cases 0 and 2 flatten a filial's group into
 * external ids or uuids. Case 1 and others map errors and inputs to state changes, events or Unit,
 * and case 6 reads filial ids from an optional user with an empty list as fallback.
 */
package whereToGo;

import app.data.Injector;
import app.notifications.NotificationsChange;
import app.review.ReviewError;
import app.review.ReviewFragmentEvent;
import app.servicedetail.ServiceDetailsChange;
import app.settings.SettingsEvent;

import com.sc.mfclocal.model.entity.FilialDetails;
import com.sc.mfclocal.model.entity.FormPage;
import com.sc.mfclocal.model.entity.GeoPoint;
import com.sc.mfclocal.model.entity.ReviewDraft;
import com.sc.mfclocal.model.entity.UserInfo;
import com.sc.mfclocal.model.registration_rest.MappersKt;
import com.sc.mfclocal.model.registration_rest.results.ManageOptionsResult;
import com.sc.mfclocal.model.rest.results.ServerResultObject;
import com.sc.mfclocal.model.rest.results.UserInfoResult;

import feedback.FormPageItem;

import retrofit2.Response;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import logging.RemoteConfigLog;

import app.util.Point2;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * The type must match the input the branch casts, or apply throws ClassCastException.
 */
public final class ResultMapper implements Function {
    public final int type;

    @Override
    public final Object apply(final Object object) {
        switch (this.type) {
            case 0: {
                final FilialDetails details = (FilialDetails) object;
                final FilialDetails.Details details1 = details.getDetails();
                // A FilialDetails with no details fails here with a NullPointerException before
                // any mapping.
                Intrinsics.checkNotNull(details1);
                final Iterable group = details1.getGroup();
                // The initial capacity is the group's size when it is a Collection, and 10
                // otherwise. Ids come out in group order, one per group entry, duplicates kept.
                final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
                for (FilialDetails.FilialGroup filialGroup : (Iterable<FilialDetails.FilialGroup>) group) {
                    list.add(filialGroup.getExtId());
                }
                return list;
            }
            case 1: {
                final Throwable error = (Throwable) object;
                RemoteConfigLog.error("WhereToGoPresenter getZenlavia error!", error);
                // The error is logged and replaced by a state change, so the stream does not end
                // with an error.
                return WhereToGoChange.LoadingZenlaviaError.INSTANCE;
            }
            case 2: {
                final FilialDetails details = (FilialDetails) object;
                final FilialDetails.Details details1 = details.getDetails();
                Intrinsics.checkNotNull(details1);
                final Iterable group = details1.getGroup();
                final ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
                for (FilialDetails.FilialGroup filialGroup : (Iterable<FilialDetails.FilialGroup>) group) {
                    list.add(filialGroup.getUuid());
                }
                return list;
            }
            case 3: {
                final GeoPoint point = (GeoPoint) object;
                return new Point2<>(point);
            }
            case 4: {
                final ManageOptionsResult result = (ManageOptionsResult) object;
                return MappersKt.toManageOptions(result);
            }
            case 5: {
                final Response response = (Response) object;
                final Object body = response.body();
                // An empty response body fails here with a NullPointerException. The body's data
                // is taken to be an ArrayList, and any other list type throws ClassCastException.
                Intrinsics.checkNotNull(body);
                return (ArrayList) ((ServerResultObject) body).getData();
            }
            case 6: {
                // The user sits in the Point2 value. A null user or null filialIds both give the
                // shared empty list, never null.
                final Point2 optionalValue = (Point2) object;
                final UserInfo userInfo = (UserInfo) optionalValue.value;
                List filialIds;
                if (userInfo != null) {
                    filialIds = userInfo.getFilialIds();
                    if (filialIds != null) {
                        return filialIds;
                    }
                }
                filialIds = EmptyList.INSTANCE;
                return filialIds;
            }
            case 7: {
                final ServerResultObject result = (ServerResultObject) object;
                // The false argument is passed unchanged to Injector.toUserInfo.
                return Injector.toUserInfo((UserInfoResult) result.getData(), false);
            }
            case 8: {
                final List list = (List) object;
                return new NotificationsChange.NotificationsListChanged(list);
            }
            case 9:
                // The input is dropped, and only the fact that an item arrived matters.
                return Unit.INSTANCE;
            case 10: {
                final FormPage page = (FormPage) object;
                return new FormPageItem(page);
            }
            case 11: {
                final ReviewDraft draft = (ReviewDraft) object;
                return new ReviewFragmentEvent.DraftChanged(draft);
            }
            case 12: {
                final String message = (String) object;
                return new ReviewError(message);
            }
            case 13: {
                final String query = (String) object;
                return new ServiceDetailsChange.CalcDateFilialExtIdChanged(query);
            }
            case 14:
                // The input is dropped here too, and Unit is emitted as a signal.
                return Unit.INSTANCE;
            case 15: {
                final Integer value = (Integer) object;
                return new SettingsEvent.ValueSelected(value);
            }
            default: {
                final CharSequence sequence = (CharSequence) object;
                // toString copies the text, so later edits to a mutable sequence do not change the
                // emitted value.
                return sequence.toString();
            }
        }
    }

    public ResultMapper(int type) {
        this.type = type;
    }
}
