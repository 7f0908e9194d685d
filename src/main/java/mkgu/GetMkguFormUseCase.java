/*
 * Runs one of two reads on the IO dispatcher, chosen by the constructor that built it. Built with
 * a MkguFormSource, it fetches a form result for a String id; built with a SessionSource, it
 * fetches manage options. Each constructor sets mode and source together, so the casts in doWork
 * match the source.
 */
package mkgu;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import datasource.MkguFormSource;
import datasource.SessionSource;
import kotlin.jvm.internal.Intrinsics;
import app.usecase.coroutine.CoroutineUseCase;

public final class GetMkguFormUseCase extends CoroutineUseCase {
    // 0: form result from the MKGU repository, 1: options from the user settings repository
    public final int mode;
    public final Object source;

    public GetMkguFormUseCase(MkguFormSource source) {
        super(Dispatchers.getIO());
        this.mode = 0;
        Intrinsics.checkNotNullParameter(source, "mkguRepo");
        this.source = source;
    }

    @Override
    public final Object doWork(Object params, Continuation d) {
        switch (mode) {
            case 0: {
                String sid = (String) params;
                MkguFormSource source = (MkguFormSource) this.source;
                // A null id throws here, and params that aren't a String fail the cast above.
                Intrinsics.checkNotNull(sid);
                return source.fetchFormResult(sid, d);
            }
            default:
                // This branch ignores params.
                return ((SessionSource) this.source).fetchManageOptions(d);
        }
    }

    public GetMkguFormUseCase(SessionSource userSettingsRepo) {
        super(Dispatchers.getIO());
        this.mode = 1;
        Intrinsics.checkNotNullParameter(userSettingsRepo, "userSettingsRepo");
        this.source = userSettingsRepo;
    }
}
