package androidx.emoji2.text;

import app.personalinfo.PersonalInfoFragment;

/**
 * The app's own merged Runnable (R8 short name). Kind 1: a moment after the portal link is opened,
 * the personal info screen is left.
 */
public final class l_2 implements Runnable {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((PersonalInfoFragment) target).presenter.exit();
    }
}
