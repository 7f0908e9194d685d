/*
 * Keeps the state of new-service selection and exposes each mutable flow as a read-only StateFlow.
 * updateServices replaces the service tree and sets the visibility value from whether the tree is
 * empty. findService walks the tree depth-first, and for each service whose name contains the
 * query it appends that service to path and publishes a copy of path as the found list. path is
 * only appended to here, so matches accumulate across searches.
 */
package newservice;

import com.jalnenex.circular_reveal_dialog.g_2;
import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult;
import com.sc.mfclocal.model.registration_rest.results.ServiceResultNewEO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds the service tree, the path to matches from the last search, the zenlavia from the last
 * load, and the observable values built over them.
 */
public final class NewServiceStore {
    public List<ZenlaviaResult> zenlavia;
    public final MutableStateFlow<List<ServiceResultNewEO>> services = g_2.h(null);
    public final MutableStateFlow<List<ServiceResultNewEO>> servicesFound = g_2.h(new ArrayList<>());
    /**
     * Starts at 8; updateServices sets 0 for a non-empty list and 8 for an empty one, the values
     * of View.VISIBLE and View.GONE.
     */
    public final MutableStateFlow<Integer> emptyVisibility = g_2.h(8);
    public final StateFlow<List<ServiceResultNewEO>> foundServices;
    public final StateFlow<Integer> emptyVisibilityObservable;
    public final StateFlow<List<ServiceResultNewEO>> servicesObservable;

    public final ServiceResultNewEO findService(String query, List<ServiceResultNewEO> list) {

        for (ServiceResultNewEO element : list) {
            // Any node whose type isn't SERVICE is treated as a group: its children are searched,
            // and if that search returns a result with a non-empty type the children are searched
            // again and that result is returned.
            if (!Intrinsics.areEqual(element.getType(), "SERVICE")) {
                if (!Intrinsics.areEqual(findService(query, element.getChildren()).getType(), "")) {
                    return findService(query, element.getChildren());
                }

            } else {
                String itemTitle = element.getName();
                String queryString = query;
                // Both sides are lowered with Locale.ROOT, so the match ignores case even though
                // ignoreCase is false; for example the query PASS matches the name Passport.
                if (kotlin.text.StringsKt.contains(itemTitle.toLowerCase(Locale.ROOT), queryString.toLowerCase(Locale.ROOT), false)) {
                    // The copy keeps later appends to path from changing a list that was already
                    // published.
                    ArrayList list2 = new ArrayList();
                    path.add(element);
                    list2.addAll(path);
                    servicesFound.setValue(list2);
                }
            }
        }
        return new ServiceResultNewEO("");
    }


    public final ArrayList<ServiceResultNewEO> path;

    public final void updateServices(List<ServiceResultNewEO> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        services.setValue(list);
        emptyVisibility.setValue(!list.isEmpty() ? 0 : 8);
    }

    public NewServiceStore() {
        MutableStateFlow foundServices = g_2.h(null);
        this.path = new ArrayList();
        this.servicesObservable = FlowKt.asStateFlow(services);
        FlowKt.asStateFlow(foundServices);
        this.foundServices = FlowKt.asStateFlow(servicesFound);
        this.emptyVisibilityObservable = FlowKt.asStateFlow(emptyVisibility);
    }
}
