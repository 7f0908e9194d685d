/*
 * Builds one of two objects on each get, chosen by kind: 5 gives a new NewsRepoImpl over the
 * ApiHelper provider held in dependency.
 */
package app.factory;

import app.api.ApiHelper;
import app.client.HttpClientFactory;
import app.di.scoped.Provider;
import app.repository2.NewsRepoImpl;

/** Kind 5: the news repository over the ApiHelper provider; 6: the shared OkHttp client. */
public final class KindFactory implements Provider<Object> {
    public final int kind;
    public final Object dependency;

    public KindFactory(int kind, Object dependency) {
        this.kind = kind;
        this.dependency = dependency;
    }

    @Override
    public Object get() {
        if (kind == 5) {
            return new NewsRepoImpl((ApiHelper) ((javax.inject.Provider) dependency).get());
        }
        // Every kind other than 5 ends here, for example 6, and each call returns a new client.
        return HttpClientFactory.create();
    }
}
