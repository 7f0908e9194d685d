package androidx.lifecycle;

import pf.Cicerone;

/** The app's own merged class (R8 short name); kind 9, as AppComponent builds it, holds the app's navigation. */
public final class u_2 {
    public final Cicerone s = Cicerone.create();

    public u_2(int kind) {
    }
}
