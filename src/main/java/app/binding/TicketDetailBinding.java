/*
 * Binds one ticket entry of a list view model to a card layout. It fills the card's text views,
 * buttons and visibilities from the item at the bound position, and turns button and card clicks
 * into view model actions. The setVariable method stores the position and view model and marks
 * dirty bits. executeBindings later reads those bits under a lock and updates only the views tied
 * to them. handleClick runs on the UI thread and reads the same position and view model fields to
 * find the item.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.sc.mfckomi.R;
import com.sc.mfclocal.util.CardViewProject;

import java.util.Date;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ticket.TicketItem2;
import app.ticket.TicketListViewModel;
import calendar.AddToCalendarEventItem;
import callback.SingleUseValue;
import listener.ClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import ui.binding2.SelectionState;

/**
 * Each ClickListener created here calls back into handleClick with its fixed id, and that id
 * selects the action.
 */
public final class TicketDetailBinding extends RegistrationFormBinding implements ClickListener.Callback {

    /**
     * Ids 1 to 4 are dispatched in handleClick; the cardView and the three buttons receive them
     * during a full rebind.
     */
    public final ClickListener clickListenerFour;
    public final ClickListener clickListenerOne;
    public final ClickListener clickListenerThree;
    public final ClickListener clickListenerTwo;
    /**
     * Bit 1 means a new position, bit 4 a new view model and bit 8 a full rebind. It starts as -1,
     * with every bit set, until invalidateAll narrows it to 8 at the end of construction.
     */
    public long dirtyFlags = -1;
    public final CardViewProject cardView;

    /**
     * Gives the four label views, which have ids but no binding tags, slots 13 to 16 in the
     * 17-slot array that mapBindings fills.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.tv_visit_time_label, 13);
        viewIdIndexes.put(R.id.tv_fill_time_label, 14);
        viewIdIndexes.put(R.id.tv_service_label, 15);
        viewIdIndexes.put(R.id.tv_address_label, 16);
    }

    /**
     * Collects the 17 views under the root once and hands the array to the private constructor.
     */
    public TicketDetailBinding(DataBindingComponent dataBindingComponent, View view) {

            this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 17, null, viewIdIndexes));
    }
    /**
     * Slots 0 to 12 hold the tagged views, and the superclass stores slots 1 to 12 as its button
     * and text fields.
     */
    private TicketDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {

            super(
                    dataBindingComponent,
                    view,
                    (MaterialButton) objArr[10],
                    (Button) objArr[12],
                    (Button) objArr[11],
                    (AppCompatTextView) objArr[7],
                    (AppCompatTextView) objArr[3],
                    (AppCompatTextView) objArr[2],
                    (AppCompatTextView) objArr[5],
                    (AppCompatTextView) objArr[6],
                    (AppCompatTextView) objArr[9],
                    (AppCompatTextView) objArr[8],
                    (AppCompatTextView) objArr[1],
                    (AppCompatTextView) objArr[4]

            );
        // These labels only need to exist in the layout; nothing binds to them, so they are not
        // kept as fields.
        AppCompatTextView address_label_textviewRegistrationForm = (AppCompatTextView) objArr[16];
        AppCompatTextView fill_time_label_textviewRegistrationForm = (AppCompatTextView) objArr[14];
        AppCompatTextView service_label_textviewRegistrationForm = (AppCompatTextView) objArr[15];
        AppCompatTextView visit_time_label_textviewRegistrationForm = (AppCompatTextView) objArr[13];

            // Clearing the tags that mapBindings used for lookup leaves the views free for other
            // tag use once binding is set up.
            primaryButtonRegistrationForm.setTag(null);
            secondaryButtonRegistrationForm.setTag(null);
            tertiaryButtonRegistrationForm.setTag(null);
            this.cardView = (CardViewProject) objArr[0];
        this.cardView.setTag(null);
            firstLabelTextviewRegistrationForm.setTag(null);
            secondLabelTextviewRegistrationForm.setTag(null);
            thirdLabelTextviewRegistrationForm.setTag(null);
            fourthLabelTextviewRegistrationForm.setTag(null);
            fifthLabelTextviewRegistrationForm.setTag(null);
            sixthLabelTextviewRegistrationForm.setTag(null);
            seventhLabelTextviewRegistrationForm.setTag(null);
            eighthLabelTextviewRegistrationForm.setTag(null);
            ninthLabelTextviewRegistrationForm.setTag(null);

        // Lets code that holds only the root view find this binding through the dataBinding tag.
        view.setTag(R.id.dataBinding, this);
        this.clickListenerFour = new ClickListener(this, 4);
        this.clickListenerTwo = new ClickListener(this, 2);
        this.clickListenerThree = new ClickListener(this, 3);
        this.clickListenerOne = new ClickListener(this, 1);
        // Sets bit 8 and requests a rebind, so the first executeBindings installs the click
        // listeners and fills every text.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Integer position = this.position;
        TicketListViewModel ticketListViewModel = this.viewModel;
        // Bits 1 and 4 mark a changed position or view model, bit 8 a full rebind.
        long changedFlags = flags & 13;
        String ticketNumber;
        String caseCount;
        String fillTime;
        String serviceName;
        int statusVisibility;
        String visitTime;
        String status;
        String affiliateAddress;
        int caseCountVisibility;
        int tertiaryVisibility;

        if (changedFlags != 0) {
            // safeUnbox turns a null position into 0, so an unset position reads the first item.
            int index = safeUnbox(position);
            boolean hasCpguId;
            boolean hasStatus;
            boolean caseCountVisible;
            if (ticketListViewModel != null) {
                // Every property below reads items.get(index) again; a null item yields null text
                // or an empty date string.
                TicketItem2 visitTimeItem = ticketListViewModel.getItems().get(index);
                if (visitTimeItem != null) {
                    visitTime = ticketListViewModel.getDateFormat().format(visitTimeItem.getVisitTime());
                } else {
                    visitTime = null;
                }
                // Null visit and fill times are shown as empty strings rather than passed as null
                // to the text views.
                if (visitTime == null) {
                    visitTime = "";
                }
                TicketItem2 cpguIdItem = ticketListViewModel.getItems().get(index);
                hasCpguId = (cpguIdItem != null ? cpguIdItem.getCpguId() : null) != null;
                TicketItem2 ticketNumberItem = ticketListViewModel.getItems().get(index);
                ticketNumber = ticketNumberItem != null ? ticketNumberItem.getTicketNumber() : null;
                TicketItem2 statusItem = ticketListViewModel.getItems().get(index);
                // A null item or null status gives an empty text here, and hasStatus below becomes
                // false, so the status views are hidden.
                if (statusItem == null || (status = statusItem.getStatus()) == null) {
                    status = "";
                }
                TicketItem2 affiliateAddressItem = ticketListViewModel.getItems().get(index);
                affiliateAddress = affiliateAddressItem != null ? affiliateAddressItem.getAffiliateAddress() : null;
                TicketItem2 statusCheckItem = ticketListViewModel.getItems().get(index);
                hasStatus = (statusCheckItem != null ? statusCheckItem.getStatus() : null) != null;
                TicketItem2 caseCountItem = ticketListViewModel.getItems().get(index);
                caseCount = caseCountItem != null ? caseCountItem.getCaseCount() : null;
                TicketItem2 caseCountCheckItem = ticketListViewModel.getItems().get(index);
                // Intrinsics.areEqual compares with null safety. A count of "0" hides the count
                // views, while any other value, null included, keeps them visible.
                caseCountVisible = !kotlin.jvm.internal.Intrinsics.areEqual(caseCountCheckItem != null ? caseCountCheckItem.getCaseCount() : null, "0");
                TicketItem2 fillTimeItem = ticketListViewModel.getItems().get(index);
                if (fillTimeItem != null) {
                    fillTime = ticketListViewModel.getDateFormat().format(fillTimeItem.getFillTime());
                } else {
                    fillTime = null;
                }
                if (fillTime == null) {
                    fillTime = "";
                }
                TicketItem2 serviceNameItem = ticketListViewModel.getItems().get(index);
                serviceName = serviceNameItem != null ? serviceNameItem.getServiceName() : null;
            } else {
                affiliateAddress = null;
                hasStatus = false;
                caseCount = null;
                serviceName = null;
                caseCountVisible = false;
                fillTime = null;
                hasCpguId = false;
                visitTime = null;
                ticketNumber = null;
                status = null;
            }
            // These bits only record which branch each boolean took; the view updates below read
            // the booleans themselves.
            if (changedFlags != 0) {
                flags |= hasCpguId ? 32 : 16;
            }
            if ((flags & 13) != 0) {
                flags |= hasStatus ? 128 : 64;
            }
            if ((flags & 13) != 0) {
                flags |= caseCountVisible ? 512 : 256;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, an item with a null cpguId hides
            // the tertiary button.
            tertiaryVisibility = hasCpguId ? 0 : 8;
            statusVisibility = hasStatus ? 0 : 8;
            caseCountVisibility = caseCountVisible ? 0 : 8;
        } else {
            caseCountVisibility = 0;
            statusVisibility = 0;
            caseCount = null;
            serviceName = null;
            status = null;
            fillTime = null;
            visitTime = null;
            tertiaryVisibility = 0;
            affiliateAddress = null;
            ticketNumber = null;
        }

        // Listeners are installed only on a full rebind, because a new position or view model does
        // not change which id each view sends.
        if ((flags & 8) != 0) {
            this.primaryButtonRegistrationForm.setOnClickListener(this.clickListenerTwo);
            this.secondaryButtonRegistrationForm.setOnClickListener(this.clickListenerFour);
            this.tertiaryButtonRegistrationForm.setOnClickListener(this.clickListenerThree);
            this.cardView.setOnClickListener(this.clickListenerOne);
        }
        // The count text and the label beside it share one visibility, and so do the status text
        // and its label.
        if ((13 & flags) != 0) {
            this.tertiaryButtonRegistrationForm.setVisibility(tertiaryVisibility);
            TextViewBindingAdapter.setText(this.firstLabelTextviewRegistrationForm, affiliateAddress);
            TextViewBindingAdapter.setText(this.secondLabelTextviewRegistrationForm, caseCount);
            this.secondLabelTextviewRegistrationForm.setVisibility(caseCountVisibility);
            this.thirdLabelTextviewRegistrationForm.setVisibility(caseCountVisibility);
            TextViewBindingAdapter.setText(this.fourthLabelTextviewRegistrationForm, fillTime);
            TextViewBindingAdapter.setText(this.fifthLabelTextviewRegistrationForm, serviceName);
            TextViewBindingAdapter.setText(this.sixthLabelTextviewRegistrationForm, status);
            this.sixthLabelTextviewRegistrationForm.setVisibility(statusVisibility);
            this.seventhLabelTextviewRegistrationForm.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.eighthLabelTextviewRegistrationForm, ticketNumber);
            TextViewBindingAdapter.setText(this.ninthLabelTextviewRegistrationForm, visitTime);
        }


    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                this.position = (Integer) variable;
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                notifyPropertyChanged(2);
                requestRebind();
                return true;
            case 5:
                // The target view is accepted but not bound by this layout.
                View target = (View) variable;
                return true;
            case 6:
                this.viewModel = (TicketListViewModel) variable;
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                notifyPropertyChanged(6);
                requestRebind();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void handleClick(int position) {
        boolean z = false;
        // The card click passes the current position to the view model's select method; the view
        // model is used here through its SelectionState type.
        if (position == 1) {
            Integer index = this.position;
            SelectionState selectionState = this.viewModel;
            if (selectionState != null) {
                z = true;
            }
            if (z) {
                selectionState.select(index);
            }
        } else if (position == 2) {
            Integer index2 = this.position;
            TicketListViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                z = true;
            }
            if (z) {
                int itemIndex = index2;
                MutableStateFlow<SingleUseValue<AddToCalendarEventItem>> statusFlow = viewModel2.getStatusFlow();
                TicketItem2 item = viewModel2.getItems().get(itemIndex);
                AddToCalendarEventItem event = null;
                if (item != null) {
                    // The calendar event lasts one hour from the visit time.
                    event = new AddToCalendarEventItem(
                            "Талон: " + item.getTicketNumber() + ". " + item.getServiceName(), item.getAffiliateAddress(),
                            item.getVisitTime().getTime(), new Date(item.getVisitTime().getTime() + ((long) 60 * 60000)).getTime());
                }
                statusFlow.setValue(new SingleUseValue<>(event));
            }
        } else if (position != 3) {
            if (position == 4) {
                Integer index3 = this.position;
                TicketListViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    z = true;
                }
                if (z) {
                    int itemIndex = index3;
                    // The secondary button publishes only the item's uuid, or null for a missing
                    // item, on the end-date flow.
                    MutableStateFlow<SingleUseValue<String>> endDateFlow = viewModel3.getEndDateFlow();
                    TicketItem2 item2 = viewModel3.getItems().get(itemIndex);
                    String uuid = null;
                    if (item2 != null) {
                        uuid = item2.getUuid();
                    }
                    endDateFlow.setValue(new SingleUseValue<>(uuid));
                }
            }
        } else {
            Integer index4 = this.position;
            TicketListViewModel viewModel4 = this.viewModel;
            if (viewModel4 != null) {
                z = true;
            }
            if (z) {
                int itemIndex = index4;
                MutableStateFlow<SingleUseValue<TicketItem2>> startDateFlow = viewModel4.getStartDateFlow();
                // The tertiary button publishes the whole item, which may be null, on the
                // start-date flow.
                startDateFlow.setValue(new SingleUseValue<>(viewModel4.getItems().get(itemIndex)));
            }
        }
    }
}
