/*
 * A coroutine use case whose doWork branches on a kind fixed by the constructor that was called.
 * SessionSource gives kind 0, NewsSource kind 1 and RegistrationSource kind 2, and every
 * constructor passes the IO dispatcher to CoroutineUseCase. Kind 0 ignores its params and returns
 * the remote cache, and kind 1 needs a non-null String and suspends to fetch an article. Kind 2
 * reads a Pair whose first element chooses between merging and fetching.
 */
package usecase;

import app.usecase.coroutine.CoroutineUseCase;

import com.sc.mfclocal.model.entity.registration.TimeState;

import datasource.NewsSource;
import datasource.RegistrationSource;
import datasource.SessionSource;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import kotlin.Pair;

import kotlin.coroutines.Continuation;

import java.util.List;

public final class RepositoryCall extends CoroutineUseCase {
    /**
     * Set only by the constructors to 0, 1 or 2, and it always matches the class of repository.
     */
    public final int kind;
    public final Object repository;

    @Override
    public final Object doWork(Object params, Continuation _completion) {
        switch (kind) {
            case 0:
                // Neither params nor the continuation is used here, so this branch never suspends.
                return ((SessionSource) repository).getRemoteCache();
            case 1:
                String str = (String) params;
                NewsSource newsSource = (NewsSource) repository;
                Intrinsics.checkNotNull(str);
                // The continuation is passed on, so this call may suspend.
                return newsSource.fetchArticle(str, _completion);
            default:
                // A null pair throws before the repository is touched.
                Pair pair = (Pair) params;
                Intrinsics.checkNotNull(pair);
                Object timeState = pair.getFirst();
                Object result;
                // With a time state the given zenlavia are merged, otherwise they are fetched
                if (timeState != null) {
                    RegistrationSource registrationSource = (RegistrationSource) repository;
                    // The merge uses only the time state's filial ids. For example, ids [4, 9]
                    // with the given list call mergeLists([4, 9], list).
                    List<Integer> filialIds = ((TimeState) timeState).getFilialIds();
                    Object list = pair.getSecond();
                    // The second element has to be non-null only on this branch.
                    Intrinsics.checkNotNull(list);
                    result = registrationSource.mergeLists(filialIds, (List) list);
                } else {
                    // Without a time state the list in the pair is not read, and zenlavia are
                    // fetched instead.
                    result = ((RegistrationSource) repository).fetchZenlavia(_completion);
                }
                return result;
        }
    }

    /**
     * Fixes kind 2, so doWork takes Pair params.
     */
    public RepositoryCall(RegistrationSource registrationRepo) {
        super(Dispatchers.getIO());
        Intrinsics.checkNotNullParameter(registrationRepo, "registrationRepo");
        this.kind = 2;
        this.repository = registrationRepo;
    }

    /**
     * Fixes kind 1, so doWork takes a String article key.
     */
    public RepositoryCall(NewsSource newsRepo) {
        super(Dispatchers.getIO());
        Intrinsics.checkNotNullParameter(newsRepo, "newsRepo");
        this.kind = 1;
        this.repository = newsRepo;
    }

    /**
     * Fixes kind 0, so doWork ignores its params.
     */
    public RepositoryCall(SessionSource userSettingsRepo) {
        super(Dispatchers.getIO());
        Intrinsics.checkNotNullParameter(userSettingsRepo, "userSettingsRepo");
        this.kind = 0;
        this.repository = userSettingsRepo;
    }
}
