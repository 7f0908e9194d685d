/*
 * An RxJava Function with two branches chosen by kind. Kind 0 treats owner as a ProfileDataSource
 * and argument as a service type uuid, and maps each input string to its repository's
 * updateProfile result. Any other kind serves as the error mapper for toggling "my filial". It
 * logs the Throwable, pushes a ToggleMyFilialError onto the view model's events, and returns
 * ToggleMyFilialSucceeded.INSTANCE as the mapped value.
 */
package app.registration2;

import datasource.ProfileDataSource;
import app.filial.FilialDetailsViewModel;
import app.filial.FilialError;
import app.filial.FilialEvent;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import logging.RemoteConfigLog;
import app.repository.ProfileRepository;

public final class ToggleResultMapper implements Function {

    /**
     * 0 selects the profile update, and every other value selects the error branch.
     */
    public final int kind;
    public final Object owner;
    /**
     * Either a String uuid or a Boolean isMy, depending on kind; it is cast without a check.
     */
    public final Object argument;

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0: {
                ProfileDataSource profileDataSource = (ProfileDataSource)this.owner;
                String s = (String)this.argument;
                String it = (String)obj;
                Intrinsics.checkNotNullParameter(profileDataSource, "this$0");
                Intrinsics.checkNotNullParameter(s, "$serviceTypeUuid");
                Intrinsics.checkNotNullParameter(it, "it");
                return ((ProfileRepository)profileDataSource.repository).updateProfile(it, s);
            }
            default: {
                FilialDetailsViewModel filialDetailsViewModel = (FilialDetailsViewModel)this.owner;
                Boolean bool = (Boolean)this.argument;
                Throwable th = (Throwable)obj;
                int i2 = FilialDetailsViewModel.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(filialDetailsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(bool, "$isMy");
                Intrinsics.checkNotNullParameter(th, "it");
                String tag = RemoteConfigLog.TAG;
                RemoteConfigLog.logError("FilialDetailsPresenter toggleMyFilial", th);
                ((mvi.ViewModelPresenter) filialDetailsViewModel).events.onNext(new FilialError.ToggleMyFilialError(!bool));
                return FilialEvent.ToggleMyFilialSucceeded.INSTANCE;
            }
        }
    }

    public ToggleResultMapper(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.owner = obj;
        this.argument = obj2;
    }
}
