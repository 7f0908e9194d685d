package app.registration2;

import com.sc.mfclocal.model.entity.Filial;

import java.util.ArrayList;
import java.util.List;

import zalvedex.ZalveDexPresenter;
import zalvedex.AdditionalServicesState;
import functions.Function;
import kotlin.jvm.internal.Intrinsics;
import logging.RemoteConfigLog;

/**
 * kind 0 filters zenlavia by id. Any other kind turns a claim id into a ClaimCreated state. The
 * meaning of list differs per kind.
 */
public final class FilialFilterMapper implements Function {

    public final int kind;
    public final List list;

    public FilialFilterMapper(int kind, List list) {
        this.kind = kind;
        this.list = list; // for case 0, this is zenlaviaIds; for case 1, list
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                Object obj = this.list;  // zenlaviaIds
                Intrinsics.checkNotNullParameter(obj, "$zenlaviaIds");
                Intrinsics.checkNotNullParameter(input, "it");
                List list = (List) input;
                // Keeps the input order and any duplicates. contains scans the id list, so the
                // cost is zenlavia times ids.
                ArrayList filtered = new ArrayList();
                for (Object item : list) {
                    if (((List) obj).contains(((Filial) item).getId())) {
                        filtered.add(item);
                    }
                }
                return filtered;
            }
            default: {
                Object obj = this.list;  // list (second param)
                String s = (String) input;
                int initialIndex = ZalveDexPresenter.initialIndex;
                Intrinsics.checkNotNullParameter(obj, "$list");
                Intrinsics.checkNotNullParameter(s, "it");
                String TAG = RemoteConfigLog.TAG;
                RemoteConfigLog.log("claim created successfully = " + s);
                // list must have at least three entries, and entry 2 must be an integer string,
                // for example "7" gives 7. Otherwise get or parseInt throws.
                return new AdditionalServicesState.ClaimCreated(s, Integer.parseInt((String) ((List) obj).get(2)));
            }
        }
    }
}
