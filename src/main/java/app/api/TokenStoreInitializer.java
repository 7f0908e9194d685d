/*
 * Singleton zero-argument function that returns the UserSessionStore from FilialMapper.diManager.
 * BearerInterceptor wraps it in a lazy, so this lookup runs on first use, not when the interceptor
 * is built.
 */
package app.api;

import app.data.CacheStore;
import app.data.FilialMapper;

public final class TokenStoreInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TokenStoreInitializer INSTANCE = new TokenStoreInitializer();

    public TokenStoreInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        CacheStore cacheStore = FilialMapper.diManager;
        if (cacheStore != null) {
            return cacheStore.secondaryCache.userSessionStoreProvider.get();
        }
        // Without diManager this throws Kotlin's UninitializedPropertyAccessException; the throw
        // after it is never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("diManager");
        throw null;
    }
}
