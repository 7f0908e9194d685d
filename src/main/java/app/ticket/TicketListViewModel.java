/*
 * Selection state for the ticket list: keeps the current tickets in a replaceable list and exposes
 * three one-shot value flows, each paired with a read-only StateFlow view of the same flow, plus a
 * date formatter for display.
 */
package app.ticket;

import android.content.Context;

import com.jalnenex.circular_reveal_dialog.g_2;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ui.binding2.SelectionState;

import callback.SingleUseValue;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class TicketListViewModel extends SelectionState<TicketItem2> {

    public final MutableStateFlow<SingleUseValue<TicketItem2>> startDateFlow = g_2.h(null);
    public final MutableStateFlow<SingleUseValue<String>> endDateFlow = g_2.h(null);
    public final MutableStateFlow<SingleUseValue> statusFlow = g_2.h(null);

    /**
     * Read-only views of the mutable flows above; values set through the mutable flows show up
     * here.
     */
    public final StateFlow<SingleUseValue<TicketItem2>> startDateState = FlowKt.asStateFlow(startDateFlow);
    public final StateFlow<SingleUseValue<String>> endDateState = FlowKt.asStateFlow(endDateFlow);
    public final StateFlow<SingleUseValue> statusState = FlowKt.asStateFlow(statusFlow);

    public List<TicketItem2> items = new ArrayList();

    /**
     * Pattern gives the day without padding, the full month name in the device's default locale,
     * the year and a 24-hour time with unpadded hour.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy H:mm", Locale.getDefault());

    @Override
    public final List<TicketItem2> getItems() {
        return items;
    }

    @Override
    public final void setItems(ArrayList arrayList) {
        // Replaces the list reference; getItems returns it as stored, with no copy.
        items = arrayList;
    }

    public TicketListViewModel(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public final MutableStateFlow<SingleUseValue<TicketItem2>> getStartDateFlow() {
        return startDateFlow;
    }

    public final MutableStateFlow<SingleUseValue<String>> getEndDateFlow() {
        return endDateFlow;
    }

    /** Calendar events to add; the flow is declared raw, so callers give the value type. */
    public final MutableStateFlow getStatusFlow() {
        return statusFlow;
    }
}
