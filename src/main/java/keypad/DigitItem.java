/*
 * One key of a numeric keypad: its label and an int type code. toString prints the type through
 * SpecialEffectsUtils.operationName. equals and hashCode compare both label and type, so two keys
 * with the same label but different types are not equal.
 */
package keypad;

import app.fragment.effects.SpecialEffectsUtils;

import enums.EnumHashing;

import kotlin.jvm.internal.Intrinsics;

public final class DigitItem {
    public final String title;
    public final int type;

    public DigitItem(String title, int type) {
        android.support.v4.media.b_2.j(type, "type");
        this.title = title;
        this.type = type;
    }

    @Override
    public String toString() {
        return "DigitItem(title=" + title + ", type=" + SpecialEffectsUtils.operationName(type) + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (DigitItem.this == other) {
            return true;
        }
        if (!(other instanceof DigitItem)) {
            return false;
        }
        DigitItem digitItem = (DigitItem) other;
        if (!Intrinsics.areEqual(title, digitItem.title)) {
            return false;
        }
        if (type != digitItem.type) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the label's hash and the type's hash with multiplier 31, matching the two
        // fields equals compares.
        int result = title.hashCode();
        result = result * 31 + EnumHashing.hashCodeOf(type);
        return result;
    }
}
