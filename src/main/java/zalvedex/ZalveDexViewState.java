/*
 * Immutable state of the zalvedex screen. It implements StateProvider so that the load-refresh
 * base can read and replace its LRModel. It holds the service uuid, an auth result, the loaded
 * additional services as departments, and the last claim result with its item position. copy
 * builds a changed state by mask, and withState swaps only the model. claimResult and position
 * mirror two fields and are left out of equals, hashCode and toString.
 */
package zalvedex;

import com.sc.mfclocal.model.entity.Service;
import com.sc.mfclocal.model.smart_consulting_rest.results.AuthResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.loadrefresh.LRModel;
import app.loadrefresh.StateProvider;

public final class ZalveDexViewState implements StateProvider
{
    public final LRModel lrModel;
    public final boolean receivedToken;
    public final String serviceUuid;
    public final AuthResult authResult;
    public final ArrayList<Service.AdditionalService> departments;
    public final String createClaimResult;
    public final int selectedItemPosition;
    /** createClaimResult and selectedItemPosition under the names the fragment reads. */
    public final String claimResult;
    public final Integer position;

    public ZalveDexViewState(LRModel lrModel, boolean receivedToken,
                                          String serviceUuid,
                                          AuthResult authResult, ArrayList<Service.AdditionalService> departments,
                                          String createClaimResult, int selectedItemPosition)
    {
        // lrModel and serviceUuid must be non-null; authResult and departments may be null.
        Intrinsics.checkNotNullParameter(lrModel, "lrModel");
        Intrinsics.checkNotNullParameter(serviceUuid, "serviceUuid");
        this.lrModel = lrModel;
        this.receivedToken = receivedToken;
        this.serviceUuid = serviceUuid;
        this.authResult = authResult;
        this.departments = departments;
        this.createClaimResult = createClaimResult;
        this.selectedItemPosition = selectedItemPosition;
        this.claimResult = createClaimResult;
        // position boxes selectedItemPosition, so it is never null.
        this.position = selectedItemPosition;
    }

    // Bits of mask select the fields that are taken over from state.
    public static ZalveDexViewState copy(ZalveDexViewState state, LRModel lrModel,
                                                      ArrayList departments, String createClaimResult,
                                                      int selectedItemPosition, int mask)
    {
        // A set bit keeps the field from state and a clear bit takes the argument. receivedToken,
        // serviceUuid and authResult have no argument, so a clear bit makes them false, null and
        // null. Bit 4 must therefore be set, or the serviceUuid check throws. For example, mask
        // 111 (64+32+8+4+2+1) keeps all fields but departments, and mask 31 (16+8+4+2+1) replaces
        // only createClaimResult and selectedItemPosition.
        LRModel lrModel1 = (mask & 1) != 0 ? state.lrModel : lrModel;
        boolean receivedToken = (mask & 2) != 0 ? state.receivedToken : false;
        String serviceUuid;
        if ((mask & 4) != 0)
        {
            serviceUuid = state.serviceUuid;
        }
        else
        {
            serviceUuid = null;
        }
        AuthResult authResult = (mask & 8) != 0 ? state.authResult : null;
        ArrayList departments1 = (mask & 0x10) != 0 ? state.departments : departments;
        String createClaimResult1 = (mask & 0x20) != 0 ? state.createClaimResult : createClaimResult;
        int selectedItemPosition1 = (mask & 0x40) != 0 ? state.selectedItemPosition : selectedItemPosition;
        // createClaimResult must also be non-null once chosen, whether it comes from state or from
        // the argument.
        Intrinsics.checkNotNullParameter(lrModel1, "lrModel");
        Intrinsics.checkNotNullParameter(serviceUuid, "serviceUuid");
        Intrinsics.checkNotNullParameter(createClaimResult1, "createClaimResult");
        return new ZalveDexViewState(lrModel1, receivedToken, serviceUuid, authResult, departments1,
                createClaimResult1, selectedItemPosition1);
    }

    @Override
    public final LRModel getState()
    {
        return lrModel;
    }

    @Override
    public final StateProvider withState(LRModel model)
    {
        // Mask 126 sets every bit except 1, so only lrModel is replaced, by model.
        return copy(this, model, null, null, 0, 126);
    }

    @Override
    public String toString()
    {
        return "ZalveDexViewState(lrModel=" + lrModel + ", receivedToken=" + receivedToken + ", serviceUuid=" + serviceUuid + ", authResult=" + authResult + ", departments=" + departments + ", createClaimResult=" + createClaimResult + ", selectedItemPosition=" + selectedItemPosition + ')';
    }

    @Override
    public int hashCode()
    {
        // A hash with multiplier 31 over the seven stored fields, with nulls counting as 0 and
        // receivedToken as 1 or 0; the derived claimResult and position are skipped.
        int result = lrModel.hashCode();
        result = result * 31 + (receivedToken ? 1 : 0);
        result = result * 31 + serviceUuid.hashCode();
        result = result * 31 + (authResult == null ? 0 : authResult.hashCode());
        result = result * 31 + (departments == null ? 0 : departments.hashCode());
        result = result * 31 + createClaimResult.hashCode();
        result = result * 31 + selectedItemPosition;
        return result;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
            return true;
        if (!(other instanceof ZalveDexViewState))
            return false;
        ZalveDexViewState zalveDexViewState = (ZalveDexViewState)other;
        // Compares the same seven fields as hashCode, so equal states always hash equally.
        if (!Intrinsics.areEqual(lrModel, zalveDexViewState.lrModel))
            return false;
        if (receivedToken != zalveDexViewState.receivedToken)
            return false;
        if (!Intrinsics.areEqual(serviceUuid, zalveDexViewState.serviceUuid))
            return false;
        if (!Intrinsics.areEqual(authResult, zalveDexViewState.authResult))
            return false;
        if (!Intrinsics.areEqual(departments, zalveDexViewState.departments))
            return false;
        if (!Intrinsics.areEqual(createClaimResult, zalveDexViewState.createClaimResult))
            return false;
        return selectedItemPosition == zalveDexViewState.selectedItemPosition;
    }
}
