/*
 * Wraps creation of the progress dialog shown while a form is being sent, as a no-argument Kotlin
 * function bound to one MkguFragment; from builds and invokes it at once.
 */
package app.form;

import com.sc.mfckomi.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lifecycle.LifecycleScopes;

public final class FormSendingMessage extends Lambda implements Function0 {
    public final MkguFragment formatArg;

    @Override
    public final Object invoke() {
        return LifecycleScopes.createProgressDialog(R.string.mkgu_sending, this.formatArg);
    }

    public static androidx.appcompat.app.AlertDialog from(MkguFragment fragment) {
        return (androidx.appcompat.app.AlertDialog) new FormSendingMessage(fragment).invoke();
    }

    public FormSendingMessage(MkguFragment mkguFragment) {
        // super(0) declares the function's arity of zero arguments.
        super(0);
        this.formatArg = mkguFragment;
    }
}
