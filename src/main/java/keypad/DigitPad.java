/*
 * Supplies the keypad's keys to the generic selection state: twelve DigitItem entries in a fixed
 * order, the ten digits with type 1 and two unlabelled keys with types 3 and 2. The biometric
 * manager is only null-checked, and the settings source is kept in a field.
 */
package keypad;

import androidx.biometric.BiometricManager;

import datasource.SessionSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.SelectionState;

public final class DigitPad extends SelectionState<DigitItem> {
    public final SessionSource userSettings;
    public List<DigitItem> items;

    public DigitPad(BiometricManager biometricManager, SessionSource userSettingsRepo) {
        super();
        Intrinsics.checkNotNullParameter(biometricManager, "biometricManager");
        Intrinsics.checkNotNullParameter(userSettingsRepo, "userSettingsRepo");
        this.userSettings = userSettingsRepo;
        // Keypad layout: digits 1-9, then the two special keys around 0
        this.items = kotlin.collections.CollectionsKt.mutableListOf(new DigitItem[]{new DigitItem("1", 1), new DigitItem("2", 1), new DigitItem("3", 1),
                new DigitItem("4", 1), new DigitItem("5", 1), new DigitItem("6", 1), new DigitItem("7", 1),
                new DigitItem("8", 1), new DigitItem("9", 1), new DigitItem("", 3), new DigitItem("0", 1),
                new DigitItem("", 2)});
    }

    @Override
    public final List<DigitItem> getItems() {
        return items;
    }

    @Override
    public final void setItems(ArrayList items) {
        // Replaces the list reference as a whole; no copy is made, so later changes to the
        // caller's list show through here.
        this.items = items;
    }
}
