/*
 * Immutable view state of the service details screen. The load/refresh code sees only the LRModel,
 * through getState and withState. Every other field is carried over untouched, so a load cycle
 * keeps the service, the expansion flag, the dates and the office id.
 */
package app.servicedetail;

import com.sc.mfclocal.model.entity.Service;

import java.util.Date;
import java.util.List;

import app.flow.Resource;
import app.loadrefresh.LRModel;
import app.loadrefresh.LRViewState;

/** View state of the service details screen; copied with one field replaced on each change. */
public final class SearchState implements LRViewState {
    public final LRModel lrModel;
    public final boolean authorized;
    /**
     * This is a raw List: the element type is not checked when the state is built or read.
     */
    public final List userZenlaviaIds;
    public final Service service;
    public final boolean expanded;
    public final Date orderDate;
    public final String filialExtId;
    public final Resource<Date> calcDateState;

    public SearchState(LRModel lrModel, boolean authorized, List userZenlaviaIds, Service service, boolean expanded,
            Date orderDate, String filialExtId, Resource<Date> calcDateState) {
        this.lrModel = lrModel;
        this.authorized = authorized;
        this.userZenlaviaIds = userZenlaviaIds;
        this.service = service;
        this.expanded = expanded;
        this.orderDate = orderDate;
        this.filialExtId = filialExtId;
        this.calcDateState = calcDateState;
    }

    public LRModel getLrModel() { return lrModel; }
    public boolean getAuthorized() { return authorized; }
    public List getUserZenlaviaIds() { return userZenlaviaIds; }
    public Service getService() { return service; }
    public boolean getExpanded() { return expanded; }
    public Date getOrderDate() { return orderDate; }
    public String getFilialExtId() { return filialExtId; }
    public Resource<Date> getCalcDateState() { return calcDateState; }

    @Override
    public LRModel getState() {
        return lrModel;
    }

    @Override
    public SearchState withState(LRModel model) {
        // The other seven fields are passed by reference, so the copy shares the same list,
        // service, dates and Resource with this state.
        return new SearchState(model, authorized, userZenlaviaIds, service, expanded, orderDate, filialExtId, calcDateState);
    }
}
