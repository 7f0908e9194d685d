/*
 * Builds a fragment argument bundle holding one string under a key chosen by kind. newInstance
 * uses it to create a WeekHistoryFragment that carries a filial uuid.
 */
package filial2;

import android.os.Bundle;

import ui.weekhistory.WeekHistoryFragment;

public final class FilialAdditionalFactory {
    public final Bundle args;

    public FilialAdditionalFactory(String value, int kind) {
        super();
        Bundle bundle = new Bundle();
        this.args = bundle;
        // kind 1 carries a filial uuid, kind 2 a uri, anything else a filial slug
        if (kind == 1) {
            bundle.putString("filialUuid", value);
        } else if (kind == 2) {
            bundle.putString("uri", value);
        } else {
            bundle.putString("filialSlug", value);
        }
    }

    public static WeekHistoryFragment newInstance(final String filialUuid) {
        // Kind 1 stores the value under filialUuid, and that bundle becomes the new fragment's
        // arguments.
        FilialAdditionalFactory filialAdditionalFactory = new FilialAdditionalFactory(filialUuid, 1);
        final WeekHistoryFragment weekHistoryFragment = new WeekHistoryFragment();
        weekHistoryFragment.setArguments(filialAdditionalFactory.args);
        return weekHistoryFragment;
    }
}
