/*
 * Supplies a RepositoryBundle built from six injected providers read by position.
 */
package app.sync;

import app.di.scoped.Provider;
import app.repo.RepositoryBundle;
import app.repository.ConfigRepository;
import app.repository.NotificationRepository;
import app.repository.ReviewDraftRepository;
import app.repository.StorageRepository;
import app.repository.TicketRepository;
import app.repository.UserSessionStore;

/** The bundle of the six Rx repositories, in RepositoryBundle's order. */
public final class SyncFactory implements Provider<RepositoryBundle> {
    public final javax.inject.Provider[] providers;

    public SyncFactory(javax.inject.Provider... providers) {
        this.providers = providers;
    }

    @Override
    public RepositoryBundle get() {
        // Index 0 must supply the UserSessionStore, 1 the ConfigRepository, and so on through 5,
        // the NotificationRepository; fewer than six providers throw
        // ArrayIndexOutOfBoundsException. Each call asks every provider again and returns a new
        // bundle.
        return new RepositoryBundle((UserSessionStore) providers[0].get(), (ConfigRepository) providers[1].get(), (ReviewDraftRepository) providers[2].get(), (StorageRepository) providers[3].get(), (TicketRepository) providers[4].get(), (NotificationRepository) providers[5].get());
    }
}
