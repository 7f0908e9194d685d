/*
 * Writes two Parcelable types to a Parcel, rewinds it, and reads them back. The checks are that
 * ExtendableSavedState keeps its keyed Bundles and that Counter keeps its key, kind and count.
 */
package app.savedstate;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

import app.model.Counter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {
    @Test
    public void savedStatesKeepTheirKeysAndBundles() {
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        Bundle b = new Bundle();
        b.putString("q", "паспорт");
        state.states.put("search", b);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds the parcel so that reading starts where writing began.
        parcel.setDataPosition(0);
        // Reads the state back through its CREATOR, so the keyed map is rebuilt from the parcel.
        ExtendableSavedState back = (ExtendableSavedState) ExtendableSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(1, back.states.size());
        assertEquals("паспорт", back.states.get("search").getString("q"));
    }

    @Test
    public void counterKeepsItsKindThroughItsName() {
        Counter counter = new Counter(4);
        counter.key = 2;
        counter.kind = 3;
        Parcel parcel = Parcel.obtain();
        counter.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Counter is read back through its Parcel constructor.
        Counter back = new Counter(parcel);
        assertEquals(2, back.key);
        assertEquals(3, back.kind);
        assertEquals(4, back.count);
    }
}
