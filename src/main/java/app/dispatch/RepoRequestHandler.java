/*
 * Dispatches one request to one of five data sources chosen at construction, running as a
 * coroutine use case on the default dispatcher. Each constructor stores its source in repo and a
 * matching code in repoType. doWork switches on that code, casts both the request and the source,
 * and returns whatever the source's suspending call returns, passing the continuation straight
 * through. Id-based requests share requestById, while the registration case first rewrites the
 * request's date and then chooses between free dates and free times.
 */
package app.dispatch;

import com.sc.mfclocal.model.new_registration.requests.FreeDatesTimesRequest;

import datasource.NewsSource;
import datasource.OrderSource;
import datasource.RegistrationSource;
import datasource.SessionSource;
import datasource.TicketSource;

import devicedata.DeviceDataRequest;

import kotlinx.coroutines.Dispatchers;
import app.usecase.coroutine.CoroutineUseCase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Передает данные запроса соответствующему репозиторию и возвращает его результат.
 */
public final class RepoRequestHandler extends CoroutineUseCase {

    /**
     * Тип репозитория в {@link #repo}: 0 - настройки пользователя, 1 - новости,
     * 2 - запись, 3 - услуги, 4 - талоны.
     */
    public final int repoType;
    /**
     * Holds the source given to whichever constructor ran. doWork and requestById cast it back
     * according to repoType, so the two fields must agree.
     */
    public final Object repo;

    /**
     * Each constructor pairs one source type with its repoType code.
     */
    public RepoRequestHandler(TicketSource ticketsRepo) {
        super(Dispatchers.getDefault());
        this.repoType = 4;

        this.repo = ticketsRepo;
    }

    public RepoRequestHandler(NewsSource newsRepo) {
        super(Dispatchers.getDefault());
        this.repoType = 1;

        this.repo = newsRepo;
    }

    public RepoRequestHandler(RegistrationSource registrationRepo) {
        super(Dispatchers.getDefault());
        this.repoType = 2;

        this.repo = registrationRepo;
    }

    public RepoRequestHandler(OrderSource servicesRepo) {
        super(Dispatchers.getDefault());
        this.repoType = 3;

        this.repo = servicesRepo;
    }

    public RepoRequestHandler(SessionSource userSettingsRepo) {
        super(Dispatchers.getDefault());
        this.repoType = 0;

        this.repo = userSettingsRepo;
    }

    @Override
    public final Object doWork(Object requestData, Continuation continuation) {
        // Request data is cast to the type the chosen source expects, so the wrong kind of data
        // throws ClassCastException. Types 1, 3 and 4 take an Integer id and go through
        // requestById.
        switch (repoType) {
            case 0: {
                DeviceDataRequest request = (DeviceDataRequest) requestData;
                SessionSource repo = (SessionSource) this.repo;
                Intrinsics.checkNotNull(request);
                return repo.fetchCount(request, continuation);
            }
            case 1:
                return requestById((Integer) requestData, continuation);
            case 2: {
                FreeDatesTimesRequest datesTimesRequest = (FreeDatesTimesRequest) requestData;
                Intrinsics.checkNotNull(datesTimesRequest);
                Date date = datesTimesRequest.getDate();
                Intrinsics.checkNotNull(date);
                // The date is written into the request itself as year-month-day text in the
                // default locale, so the caller's object is changed before either fetch sees it.
                String newDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
                datesTimesRequest.setNewDate(newDate);
                // A non-null, non-zero mfcId asks for free dates, and a null or zero mfcId asks
                // for free times. For example, mfcId 7 reaches fetchFreeDates and mfcId 0 reaches
                // fetchFreeTimes.
                if (datesTimesRequest.getMfcId() != null) {
                    Integer mfcId = datesTimesRequest.getMfcId();
                    if (mfcId == null || mfcId.intValue() != 0) {
                        return ((RegistrationSource) this.repo).fetchFreeDates(datesTimesRequest, continuation);
                    }
                }
                return ((RegistrationSource) this.repo).fetchFreeTimes(datesTimesRequest, continuation);
            }
            case 3:
                return requestById((Integer) requestData, continuation);
            default:
                return requestById((Integer) requestData, continuation);
        }
    }

    /**
     * Code 1 goes to the news page, code 3 to the order lookup, and any other code to the ticket
     * items. A null id fails checkNotNull before the call.
     */
    public final Object requestById(Integer id, Continuation continuation) {
        switch (repoType) {
            case 1: {
                NewsSource repo = (NewsSource) this.repo;
                Intrinsics.checkNotNull(id);
                return repo.fetchNewsPage(id, continuation);
            }
            case 3: {
                OrderSource repo = (OrderSource) this.repo;
                Intrinsics.checkNotNull(id);
                return repo.getOrderById(id, continuation);
            }
            default: {
                TicketSource source = (TicketSource) this.repo;
                Intrinsics.checkNotNull(id);
                return source.fetchTicketItems(id, continuation);
            }
        }
    }
}
