package com.jalnenex.circular_reveal_dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * The reveal dialog's result: sent to the dialog fragment's target, then the dialog closes. Callers send it through
 * a(data) or through its sender a (ResultClickListener).
 */
public final class d_2 implements handler.ResultHandler {
    public final Sender a;

    public d_2(Fragment fragment, Dialog dialog) {
        this.a = new Sender(fragment, dialog);
    }

    public void a(Intent data) {
        a.a(data);
    }

    /** Hands the result to the fragment's target (its request code, RESULT_OK) and dismisses the dialog. */
    public static final class Sender {
        public final Fragment fragment;
        public final Dialog dialog;

        public Sender(Fragment fragment, Dialog dialog) {
            this.fragment = fragment;
            this.dialog = dialog;
        }

        public void a(Intent data) {
            Fragment target = fragment.getTargetFragment();
            if (target != null) {
                target.onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, data);
            }
            dialog.dismiss();
        }
    }
}
