package tickets;

import com.jalnenex.circular_reveal_dialog.g_2;

import oe.n_2;
import oe.s_2;

import app.pagination.Paginator;

import app.ticket.TicketItem2;

public final class TicketPaginator extends Paginator<TicketItem2> {
    public final s_2 loading;
    public final s_2 deleting;
    public final n_2 loadingData;
    public final n_2 deletingData;

    /**
     * Both flags start false. loadingData and deletingData are built from these same two states.
     */
    public TicketPaginator() {
        Boolean initial = Boolean.FALSE;
        loading = g_2.h(initial);
        deleting = g_2.h(initial);
        loadingData = new n_2<>(loading);
        deletingData = new n_2<>(deleting);
    }
}
