/*
 * Converts values inside Rx chains for several screens; the constructor's mode picks the branch
 * and how the receiver is cast. Mode 0 reads preferences through a ConsultingApiProvider. Mode 1
 * turns a filial id into merged initial and refresh results for FilialDetailsViewModel. Mode 2
 * maps a server response into FilialDetails with a printable weekly schedule, and every other mode
 * reads the session state as an int for SettingsViewModel. A mode paired with the wrong receiver
 * type fails with ClassCastException.
 */
package norbeza;

import android.util.Log;

import com.sc.mfclocal.model.entity.Filial;
import com.sc.mfclocal.model.entity.FilialDetails;
import com.sc.mfclocal.model.entity.GeoPoint;
import com.sc.mfclocal.model.rest.results.FilialDetailsResult;
import com.sc.mfclocal.model.rest.results.ServerResultObject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import whereToGo.IntentEffects;
import app.filial.ContainsIdPredicate;
import app.filial.FilialDetailsViewModel;
import app.mapping.ResultMapper;
import app.repository.UserSessionStore;
import app.settings.SettingsViewModel;
import o3.ZenlaviaInteractor;
import kotlin.text.StringsKt;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FilialDetailsMapper implements Function {
    /**
     * Modes 0, 1 and 2 have their own branches, and every other value takes the default branch.
     */
    public final int mode;
    public final Object receiver;

    @Override
    public final Object apply(Object value) {
        switch (this.mode) {
            case 0: {
                ConsultingApiProvider owner = (ConsultingApiProvider)this.receiver;
                // Needs an owner built with the repository constructor, because userSettingsRepo
                // is cast to UserSessionStore.
                return ((UserSessionStore)owner.userSettingsRepo).getPreferences();
            }
            case 1: {
                FilialDetailsViewModel viewModel = (FilialDetailsViewModel)this.receiver;
                Long filialId = (Long)value;
                ZenlaviaInteractor dataSource = viewModel.dataSource;
                // Unboxing into id throws NullPointerException if a null id arrives.
                long id = filialId;
                Observable preferences = ((UserSessionStore)dataSource.userSessionStore).getPreferences();
                ContainsIdPredicate byIdMapper = new ContainsIdPredicate(id);
                // Initial path: the session preferences are narrowed to this filial through
                // ContainsIdPredicate and then passed through ResultMapper(7).
                Observable filialPreferences = preferences.map(byIdMapper);
                ResultMapper resultMapper = new ResultMapper(7);
                Observable results = filialPreferences.map(resultMapper);
                Observable refreshEvents = viewModel.refreshEvents;
                ZenlaviaInteractor refreshDataSource = viewModel.dataSource;
                long refreshId = filialId;
                // A second getPreferences call gives the refresh path its own source;
                // withLatestFrom pairs each refresh event with the latest matched value and drops
                // events that come before any such value exists.
                Observable refreshPreferences = ((UserSessionStore)refreshDataSource.userSessionStore).getPreferences();
                ContainsIdPredicate refreshByIdMapper = new ContainsIdPredicate(refreshId);
                // Both paths run at the same time, so the stream carries the initial results and,
                // for each refresh event, whatever IntentEffects(2, ...) produces for this filial.
                return Observable.merge(results, refreshEvents.withLatestFrom(refreshPreferences.map(refreshByIdMapper), new ResultMapper(2))
                        .flatMap(new IntentEffects(2, viewModel, filialId)));
            }
            case 2: {
                // Expects a ServerResultObject whose data is a FilialDetailsResult; null data
                // fails at the first getter.
                ServerResultObject result = (ServerResultObject)value;
                FilialDetailsResult data = (FilialDetailsResult)result.getData();
                long id = data.getId();
                String ext_id = data.getExt_id();
                String uuid = data.getUuid();
                // Blank optional strings become null, so a uuid of three spaces is stored as null,
                // the same as a missing one.
                String uuidValue = uuid == null || StringsKt.isBlank(uuid) ? null : uuid;
                String name = data.getName();
                String slug = data.getSlug();
                int windows = data.getWindows();
                FilialDetailsResult.MapPoint map = data.getMap();
                // A missing map gives a GeoPoint at 0.0, 0.0 instead of null.
                GeoPoint point = map != null ? new GeoPoint(map.getLat(), map.getLon()) : new GeoPoint(0.0, 0.0);
                String address = data.getAddress();
                String addressValue = address == null || StringsKt.isBlank(address) ? null : address;
                String director = data.getDirector();
                String directorValue = director == null || StringsKt.isBlank(director) ? null : director;
                FilialDetailsResult.WorkSchedule work_schedule = data.getWork_schedule();
                String raw;
                if (work_schedule == null || (raw = work_schedule.getRaw()) == null || StringsKt.isBlank(raw)) {
                    raw = null;
                }
                List<String> emails = data.getEmails();
                // Missing email and phone lists become empty lists, while load_history is passed
                // on as is and may be null.
                List emailList = emails == null ? EmptyList.INSTANCE : emails;
                List<String> phones = data.getPhones();
                List phoneList = phones == null ? EmptyList.INSTANCE : phones;
                List<FilialDetailsResult.LoadHistory> load_history = data.getLoad_history();
                Long eo_id = data.getEo_id();
                // A missing eo_id is stored as -1.
                Long eoId = eo_id != null ? eo_id.longValue() : -1L;
                // total is 0; workScheduleJson and currentLocation stay null
                Filial filial = new Filial(id, ext_id, uuidValue, name, slug, windows, point, addressValue, directorValue, raw, null,
                        emailList, phoneList, load_history, eoId, false, null, 0);
                Integer count_waiting = data.getCount_waiting();
                // Missing counters become 0, so a response without count_waiting shows 0 waiting.
                Integer countWaiting = count_waiting != null ? count_waiting.intValue() : 0;
                Integer count_serving = data.getCount_serving();
                Integer countServing = count_serving != null ? count_serving.intValue() : 0;
                Integer open_windows = data.getOpen_windows();
                Integer openWindows = open_windows != null ? open_windows.intValue() : 0;
                Iterable group = data.getGroup();
                List groups;
                if (group != null) {
                    // The capacity is the group's size when it is a Collection and 10 otherwise;
                    // each server group is copied field by field into FilialDetails.FilialGroup.
                    ArrayList groupList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
                    for (FilialDetailsResult.FilialGroup filialGroup : (Iterable<FilialDetailsResult.FilialGroup>)group) {
                        groupList.add(new FilialDetails.FilialGroup(filialGroup.getId(), filialGroup.getExt_id(),
                                filialGroup.getUuid(), filialGroup.getName()));
                    }
                    groups = groupList;
                } else {
                    groups = EmptyList.INSTANCE;
                }
                Iterable avg_time = data.getAvg_time();
                List avgTimes;
                if (avg_time != null) {
                    // Average times are copied in the same way, and a missing list gives an empty
                    // one.
                    ArrayList avgTimeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(avg_time, 10));
                    for (FilialDetailsResult.AvgTime time : (Iterable<FilialDetailsResult.AvgTime>)avg_time) {
                        avgTimeList.add(new FilialDetails.AvgTime(time.getId(), time.getName(), time.getSub_name(),
                                time.getTime()));
                    }
                    avgTimes = avgTimeList;
                } else {
                    avgTimes = EmptyList.INSTANCE;
                }
                FilialDetails.Details details = new FilialDetails.Details(countWaiting, countServing, openWindows, groups, avgTimes);
                FilialDetails filialDetails = new FilialDetails(filial, details);
                List<FilialDetailsResult.WorkScheduleJson> work_schedule_json = ((FilialDetailsResult)result.getData())
                        .getWork_schedule_json();
                // The weekly schedule list is required: a null value throws NullPointerException
                // and fails the whole mapping.
                Objects.requireNonNull(work_schedule_json);
                // An empty schedule list leaves workScheduleJson as an empty string.
                String schedule = "";
                for (FilialDetailsResult.WorkScheduleJson json : work_schedule_json) {
                    StringBuilder builder = android.support.v4.media.b_2.i(schedule);
                    // the position in the list selects the weekday label
                    int indexOf = ((FilialDetailsResult)result.getData()).getWork_schedule_json().indexOf(json);
                    // Indexes 0 to 5 each pick their own label, and index 6 or any higher index
                    // shares the last one; because indexOf returns the first equal element, equal
                    // entries all get the label of the first one's position.
                    String text = builder.append(indexOf != 0
                            ? indexOf != 1
                            ? indexOf != 2
                            ? indexOf != 3
                            ? indexOf != 4
                            ? indexOf != 5 ? "\u0412\u043e\u0441\u043a\u0440\u0435\u0441\u0435\u043d\u044c\u0435"
                            : "\u0421\u0443\u0431\u0431\u043e\u0442\u0430"
                            : "\u041f\u044f\u0442\u043d\u0438\u0446\u0430"
                            : "\u0427\u0435\u0442\u0432\u0435\u0440\u0433" : "\u0421\u0440\u0435\u0434\u0430"
                            : "\u0412\u0442\u043e\u0440\u043d\u0438\u043a"
                            : "\u041f\u043e\u043d\u0435\u0434\u0435\u043b\u044c\u043d\u0438\u043a").toString();
                    String line;
                    // Holiday entries print the label with a fixed suffix. Otherwise the line is
                    // the label, a space and the start-end times: a start of 09:00 and an end of
                    // 18:00 give "09:00-18:00" after the label. additionalInfo goes on the next
                    // line only when it is neither null nor empty.
                    if (json.getHoliday()) {
                        line = text + " \u0412\u044b\u0445\u043e\u0434\u043d\u043e\u0439";
                    } else {
                        line = text + " " + json.getStartTime() + "-" + json.getEndTime();
                        if (json.getAdditionalInfo() != null && !json.getAdditionalInfo().equals("")) {
                            line = line + "\n" + json.getAdditionalInfo();
                        }
                    }
                    // Each entry's line ends with a newline, so a non-empty schedule also ends
                    // with one.
                    schedule = line + "\n";
                }
                // The text is attached here because the Filial was built with a null
                // workScheduleJson.
                filialDetails.getFilial().setWorkScheduleJson(schedule);
                Log.d("Logs", "filialDetails = " + filialDetails);
                return filialDetails;
            }
            default: {
                SettingsViewModel viewModel = (SettingsViewModel)this.receiver;
                // The current session state value must be a Number; intValue drops any fractional
                // part.
                return ((Number)((UserSessionStore)viewModel.interactor.userSettingsRepo).getSessionState().readValue()).intValue();
            }
        }
    }

    public FilialDetailsMapper(int mode, Object receiver) {
        this.mode = mode;
        this.receiver = receiver;
    }
}
