/*
 * Collects thirteen unrelated conversions in one Function, chosen by type and fixed per instance,
 * for use as map, flatMap or onErrorReturn steps in several reactive chains. Error cases log and
 * turn a Throwable into a change object or pass it on; result cases unwrap server or database data
 * into entities; the rest wrap plain values in view changes. The instance holds no state besides
 * type.
 */
package whereToGo;

import com.sc.mfclocal.model.entity.FilialDetails;
import com.sc.mfclocal.model.entity.FilialFreeTime;
import com.sc.mfclocal.model.entity.Notification;
import com.sc.mfclocal.model.entity.ServiceType;
import com.sc.mfclocal.model.entity.WeekHistory;
import com.sc.mfclocal.model.rest.results.FilialDetailsResult;
import com.sc.mfclocal.model.rest.results.ServerResultObject;
import com.sc.mfclocal.model.rest.results.ServiceResult;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import retrofit2.HttpException;

import io.reactivex.Single;

import zalvedex.AdditionalServicesState;
import zalvedex.ZalveDexPresenter;
import app.api.DayDateComparator;
import app.db.entity.NotificationEntity;
import feedback.MessageChanged;
import logging.RemoteConfigLog;
import app.data.FilialMapper;
import app.repo.ZenlaviaRepoImpl;
import app.settings.SettingsFragment;
import ui.weekhistory.WeekHistoryViewModel;
import app.registration2.WhereToRegisterChange;

public final class ResultMapper2 implements io.reactivex.functions.Function {
   // Selects which mapping apply() performs
   public final int type;

   @Override
   public final Object apply(Object o) throws ParseException {
      switch (this.type) {
         case 0:
            {
               Throwable error = (Throwable) o;
               String tag = RemoteConfigLog.TAG;
               // Any load error is logged and becomes the LoadingZenlaviaError change.
               RemoteConfigLog.error("WhereToGoPresenter getZenlavia error!", error);
               // This change makes reduce clear the loading flag and set the error flag while
               // keeping the current list.
               return WhereToGoChange.LoadingZenlaviaError.INSTANCE;
            }
         case 1:
            {
               Throwable error = (Throwable) o;
               // An HTTP 500 becomes an empty Maybe, so the chain completes with no value; every
               // other error, other HTTP codes included, is passed on unchanged.
               return error instanceof HttpException && ((HttpException) error).code() == 500 ? io.reactivex.Maybe.empty() : io.reactivex.Maybe.error(error);
            }
         case 2:
            {
               ServiceType serviceType = (ServiceType) o;
               return new WhereToRegisterChange.ServiceTypeChanged(serviceType);
            }
         case 3:
            {
               Throwable error = (Throwable) o;
               String tag = RemoteConfigLog.TAG;
               RemoteConfigLog.error("WhereToRegisterPresenter getZenlaviaFreeTimes error!", error);
               return WhereToRegisterChange.ZenlaviaError.INSTANCE;
            }
         case 4:
            {
               FilialDetails details = (FilialDetails) o;
               // Returns a Single rather than a plain value, so this case fits flatMap; details
               // whose getDetails is null become an error.
               return details.getDetails() != null ? Single.just(details)
                       : Single.error(new Exception("error loading filial details"));
            }
         case 5:
            {
               FilialDetails details = (FilialDetails) o;
               int screenId = WeekHistoryViewModel.SCREEN_ID;
               Iterable loadHistory = details.getFilial().getLoad_history();
               Map map;
               if (loadHistory != null) {
                  // The size of loadHistory if it is a Collection, else 10, used only as the
                  // starting capacity.
                  int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(loadHistory, 10);
                  ArrayList list = new ArrayList<>(size);
                  for (FilialDetailsResult.LoadHistory history : (Iterable<FilialDetailsResult.LoadHistory>) loadHistory) {
                     // Day, hour and value arrive as strings; any that is not an integer throws
                     // NumberFormatException and fails the stream.
                     int day = Integer.parseInt(history.getDay());
                     int hour = Integer.parseInt(history.getHour());
                     WeekHistory.ChartCell cell = new WeekHistory.ChartCell(day, hour);
                     Integer value = Integer.parseInt(history.getValue());
                     list.add(new kotlin.Pair(cell, value));
                  }
                  // If two entries give equal cells, toMap keeps the later value.
                  map = kotlin.collections.MapsKt.toMap(list);
               } else {
                  // No load history yields a WeekHistory with a null map, not an empty one.
                  map = null;
               }
               return new WeekHistory(map);
            }
         case 6:
            {
               ArrayList list = (ArrayList) o;
               int screenId = ZalveDexPresenter.initialIndex;
               String tag = RemoteConfigLog.TAG;
               RemoteConfigLog.debug("success get additional departments");
               return new AdditionalServicesState.Loaded(list);
            }
         case 7:
            {
               FilialDetails details = (FilialDetails) o;
               kotlin.reflect.KProperty<Object>[] properties = ZenlaviaRepoImpl.delegatedProperties;
               // Passes the details on unchanged.
               return details;
            }
         case 8:
            {
               // An empty entity list maps to an empty notification list.
               Iterable entities = (List) o;
               int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(entities, 10);
               ArrayList list = new ArrayList<>(size);
               for (NotificationEntity entity : (Iterable<NotificationEntity>) entities) {
                  long id = entity.id;
                  String title = entity.title;
                  String text = entity.text;
                  long time = entity.date;
                  // The stored date is read as milliseconds since the epoch.
                  Date date = new Date(time);
                  list.add(new Notification(id, title, text, date));
               }
               return list;
            }
         case 9:
            {
               ServerResultObject object = (ServerResultObject) o;
               return FilialMapper.toService((ServiceResult) object.getData(), 0);
            }
         case 10:
            {
               ServerResultObject object = (ServerResultObject) o;
               Locale locale = Locale.getDefault();
               // Keys must be day.month.year strings; SimpleDateFormat is lenient by default, so
               // an out-of-range day rolls into the next month, and text that does not parse
               // throws ParseException, which apply declares.
               DateFormat format = new SimpleDateFormat("dd.MM.yyyy", locale);
               Map data = (Map) object.getData();
               int size = data.size();
               ArrayList list = new ArrayList<>(size);
               for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
                  Date date = format.parse((String) entry.getKey());
                  Objects.requireNonNull(date);
                  // intValue truncates a fractional count, so 3.7 becomes 3.
                  int count = ((Number) entry.getValue()).intValue();
                  list.add(new FilialFreeTime.Day(date, count));
               }
               // Map order is not relied on: the days are sorted by DayDateComparator before being
               // returned.
               return kotlin.collections.CollectionsKt.sortedWith(list, new DayDateComparator<>());
            }
         case 11:
            {
               String message = (String) o;
               return new MessageChanged(message);
            }
         default:
            {
               kotlin.Unit unit = (kotlin.Unit) o;
               int screenId = SettingsFragment.SCREEN_ID;
               // The incoming Unit is discarded and the shared Unit.INSTANCE returned.
               return kotlin.Unit.INSTANCE;
            }
      }
   }

   public ResultMapper2(int type) {
      this.type = type;
   }
}
