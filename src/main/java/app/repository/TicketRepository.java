/*
 * Ticket source: refresh is a plain synchronous call, error and loading are Completables, and
 * loading tickets yields Single<List<TicketItem>>.
 */
package app.repository;

import com.sc.mfclocal.model.entity.TicketItem;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface TicketRepository {

    Completable observeError();

    void refresh();

    Completable observeLoading();

    Single<List<TicketItem>> loadTickets();
}
