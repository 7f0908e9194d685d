package app.ticket;

import android.content.Context;

import com.jalnenex.circular_reveal_dialog.g_2;

import ee.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ui.binding2.SelectionState;

import oe.n_2;
import oe.s_2;

public final class TicketListViewModel extends SelectionState<TicketItem2> {

    /**
     * Every filter flow starts at null. The n_2 wrappers below are built from these fields, so the
     * flows must stay declared first, because Java runs field initializers in textual order.
     */
    public final s_2 startDateFlow = g_2.h(null);
    public final s_2 endDateFlow = g_2.h(null);
    public final s_2 statusFlow = g_2.h(null);

    public final n_2 startDateState = new n_2<>(startDateFlow);
    public final n_2 endDateState = new n_2<>(endDateFlow);
    public final n_2 statusState = new n_2<>(statusFlow);

    public List<TicketItem2> items = new ArrayList();

    /**
     * Month names follow the default locale at construction time. SimpleDateFormat is not
     * thread-safe, so use this instance from one thread.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy H:mm", Locale.getDefault());

    @Override
    public final List<TicketItem2> getItems() {
        return items;
    }

    @Override
    public final void setItems(ArrayList arrayList) {
        items = arrayList;
    }

    /**
     * context is only null-checked and is not kept.
     */
    public TicketListViewModel(Context context) {
        super(null);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
