package app.repository;

import com.sc.mfclocal.model.entity.TicketItem;

import java.util.List;

import tc.r_2;

/**
 * refresh returns nothing, so callers follow its effect through observeLoading or getTickets.
 */
public interface TicketRepository {

    cd.h_2 loadTickets();

    void refresh();

    cd.d_2 observeLoading();

    r_2<List<TicketItem>> getTickets();
}
