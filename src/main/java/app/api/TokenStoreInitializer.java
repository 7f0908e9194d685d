package app.api;

import app.data.CacheStore;
import app.data.FilialMapper;

public final class TokenStoreInitializer extends ee.j_2 implements de.a_2 {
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
        ee.i_2.l("diManager");
        throw null;
    }
}
