/*
 * Maps single stream values by kind: most kinds wrap a result into a change or event for a screen,
 * some pass a value through or replace it with Unit, kind 1 turns a server error into a Maybe and
 * kind 7 parses server date strings. Unlike NorbeZaMapper2 it holds no source object, so each
 * branch works only on its input, plus the default locale in kind 7. Each branch checks that input
 * is non-null before use.
 */
package norbeza;

import com.sc.mfclocal.model.entity.FeedbackDraft;
import com.sc.mfclocal.model.entity.FormPage;
import com.sc.mfclocal.model.entity.GeoPoint;
import com.sc.mfclocal.model.entity.ServiceCalcDate;
import com.sc.mfclocal.model.registration_rest.MappersKt;
import com.sc.mfclocal.model.registration_rest.results.ManageOptionsResultNewEO;
import com.sc.mfclocal.model.rest.results.ServerResultObject;
import com.sc.mfclocal.model.rest.results.ServiceCalcDateResult;

import feedback.ConstantDraftFunction;
import app.filial.FilialDetailsFragment;
import app.util.Point2;
import app.registration2.WhereToRegisterChange;
import review.AgreeChanged;
import review.FormPageLoaded;
import app.review.ReviewFragment;
import app.servicedetail.ServiceDetailsChange;
import app.servicedetail.ServiceDetailsViewModel;
import app.settings.SettingsEvent;
import app.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.HttpException;

public final class NorbeZaResultMapper implements io.reactivex.functions.Function {
    public final int kind;

    public NorbeZaResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) throws ParseException {
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // The list is wrapped unchanged as the Loaded change whose list
                // NorbeZaViewModel.reduce stores in the view state.
                return new NorbeZaState.Loaded(list);
            }
            case 1: {
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "t");
                // An HTTP 500 becomes an empty result, other errors are passed on.
                return throwable instanceof HttpException && ((HttpException) throwable).code() == 500 ? io.reactivex.Maybe.empty() : io.reactivex.Maybe.error(throwable);
            }
            case 2: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                return new WhereToRegisterChange.ZenlaviaLoaded(list);
            }
            case 3: {
                Unit unit = (Unit) obj;
                int stateId = FilialDetailsFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(unit, "it");
                // Cases 3, 9 and 14 ignore their input apart from the null check and always return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            }
            case 4: {
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                return text;
            }
            case 5: {
                GeoPoint point = (GeoPoint) obj;
                Intrinsics.checkNotNullParameter(point, "it");
                // The GeoPoint is wrapped in Point2 without conversion.
                return new Point2<>(point);
            }
            case 6: {
                ServerResultObject result = (ServerResultObject) obj;
                Intrinsics.checkNotNullParameter(result, "it");
                // Only the data payload of the server result is converted; a payload that is not a
                // ManageOptionsResultNewEO fails the cast.
                return MappersKt.toManageOptionsResult((ManageOptionsResultNewEO) result.getData());
            }
            case 7: {
                ServerResultObject result = (ServerResultObject) obj;
                Intrinsics.checkNotNullParameter(result, "it");
                ServiceCalcDateResult data = (ServiceCalcDateResult) result.getData();
                Intrinsics.checkNotNullParameter(data, "<this>");
                Locale reglamentLocale = Locale.getDefault();
                // Both dates use a day.month.four-digit-year pattern with the default locale, and
                // a fresh SimpleDateFormat for each parse means no formatter is shared. Text that
                // does not match throws ParseException out of apply, and because SimpleDateFormat
                // is lenient by default, out-of-range day or month numbers roll over instead of
                // failing.
                Date reglamentDate = new SimpleDateFormat("dd.MM.yyyy", reglamentLocale).parse(data.getReglament_date());
                Intrinsics.checkNotNullExpressionValue(reglamentDate, "SimpleDateFormat(\"dd.MM.\u2026()).parse(reglament_date)");
                Locale factLocale = Locale.getDefault();
                Date factDate = new SimpleDateFormat("dd.MM.yyyy", factLocale).parse(data.getFact_date());
                Intrinsics.checkNotNullExpressionValue(factDate, "SimpleDateFormat(\"dd.MM.\u2026fault()).parse(fact_date)");
                return new ServiceCalcDate(reglamentDate, factDate);
            }
            case 8: {
                FeedbackDraft draft = (FeedbackDraft) obj;
                Intrinsics.checkNotNullParameter(draft, "r");
                // The draft is captured in a ConstantDraftFunction rather than changed here.
                return new ConstantDraftFunction(draft);
            }
            case 9: {
                Unit unit = (Unit) obj;
                int stateId = ReviewFragment.FLAG;
                Intrinsics.checkNotNullParameter(unit, "it");
                return Unit.INSTANCE;
            }
            case 10: {
                Boolean agree = (Boolean) obj;
                Intrinsics.checkNotNullParameter(agree, "agree");
                return new AgreeChanged(agree);
            }
            case 11: {
                FormPage page = (FormPage) obj;
                Intrinsics.checkNotNullParameter(page, "formPage");
                return new FormPageLoaded(page);
            }
            case 12: {
                int stateId = ServiceDetailsViewModel.STATE_ID;
                Intrinsics.checkNotNullParameter(obj, "it");
                // Any non-null input maps to the same CalcDateRequested instance.
                return ServiceDetailsChange.CalcDateRequested.INSTANCE;
            }
            case 13: {
                ServiceCalcDate date = (ServiceCalcDate) obj;
                int stateId = ServiceDetailsViewModel.STATE_ID;
                Intrinsics.checkNotNullParameter(date, "it");
                Date reglamentDate = date.getReglamentDate();
                // Only the reglament date reaches the change; the fact date parsed in case 7 is
                // not carried over.
                return new ServiceDetailsChange.CalcDateSuccess(reglamentDate);
            }
            case 14: {
                Unit unit = (Unit) obj;
                int stateId = SettingsFragment.STATE_ID;
                Intrinsics.checkNotNullParameter(unit, "it");
                return Unit.INSTANCE;
            }
            default: {
                Boolean enabled = (Boolean) obj;
                Intrinsics.checkNotNullParameter(enabled, "it");
                // Kind 15 and every larger kind reach this branch; the unboxing is reached only
                // for a non-null value, since the check above throws first.
                boolean booleanValue = enabled;
                return new SettingsEvent.PushNotificationsChanged(booleanValue);
            }
        }
    }
}
