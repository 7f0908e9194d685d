/*
 * Follows the same two-mode shape as GetMkguFormUseCase. Built with a MkguFormSource, it saves a
 * SaveMkguFormRequest; built with a SessionSource, it fetches settings. In both cases doWork runs
 * on the IO dispatcher passed to the base class. Each constructor sets mode and source together,
 * so each branch's cast matches its source.
 */
package mkgu;

import com.sc.mfclocal.model.entity.mkgu.new_form.SaveMkguFormRequest;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import datasource.MkguFormSource;
import datasource.SessionSource;
import kotlin.jvm.internal.Intrinsics;
import app.usecase.coroutine.CoroutineUseCase;

public final class SaveMkguFormUseCase extends CoroutineUseCase {
    // 0: saves the form through the MKGU repository, 1: settings from the user settings repository
    public final int mode;
    public final Object source;

    public SaveMkguFormUseCase(MkguFormSource source) {
        super(Dispatchers.getIO());
        this.mode = 0;
        Intrinsics.checkNotNullParameter(source, "mkguRepo");
        this.source = source;
    }

    @Override
    public final Object doWork(Object params, Continuation d) {
        switch (mode) {
            case 0: {
                SaveMkguFormRequest saveMkguFormRequest = (SaveMkguFormRequest) params;
                MkguFormSource source = (MkguFormSource) this.source;
                // A null request throws before the repository is called; params of another type
                // fail the cast above.
                Intrinsics.checkNotNull(saveMkguFormRequest);
                return source.saveMkguForm(saveMkguFormRequest, d);
            }
            default:
                // Ignores params; only the source is used.
                return ((SessionSource) this.source).fetchSettings(d);
        }
    }

    public SaveMkguFormUseCase(SessionSource userSettingsRepo) {
        super(Dispatchers.getIO());
        this.mode = 1;
        Intrinsics.checkNotNullParameter(userSettingsRepo, "userSettingsRepo");
        this.source = userSettingsRepo;
    }
}
