/*
 * Receives the result of deleting one ticket for TicketsViewModel. On success it logs the id and
 * result, clears loading, resets the paginator to page 1 with no items, and asks the owner to
 * refresh, so the list loads again from the start.
 */
package tickets;

import android.util.Log;

import callback.ResultCallback;

import errors.ErrorResult;

public final class TicketDeleteCallback implements ResultCallback {
    public final String ticketId;
    public final TicketsViewModel owner;

    @Override
    public final void onSuccess(Object o) {
        // The result must be a Boolean; null or any other type throws here.
        boolean result = (Boolean) o;
        Log.d("Logs",
                android.support.v4.media.b_2.i("deleted_ticket [").append(ticketId).append("] = ").append(result)
                .toString());
        owner.ticketsState.loading.setValue(Boolean.FALSE);
        owner.ticketsState.reset();
        owner.refreshTickets();
    }

    @Override
    public final void onError(ErrorResult error) {
        owner.ticketsState.loading.setValue(Boolean.FALSE);
        owner.ticketsState.deleting.setValue(Boolean.TRUE);
    }

    public TicketDeleteCallback(String ticketId, TicketsViewModel owner) {
        this.ticketId = ticketId;
        this.owner = owner;
    }
}
