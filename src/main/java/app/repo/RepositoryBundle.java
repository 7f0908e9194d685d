/*
 * Groups the app's repositories so that their start-up work runs as one Completable. startAll
 * gathers one Completable from each repository and concatenates them. Each one is therefore
 * subscribed only after the previous one completes, and the first error stops the rest.
 */
package app.repo;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import kotlin.collections.CollectionsKt;
import app.repository.ConfigRepository;
import app.repository.NotificationRepository;
import app.repository.ReviewDraftRepository;
import app.repository.StorageRepository;
import app.repository.TicketRepository;
import app.repository.UserSessionStore;

import java.util.ArrayList;
import java.util.Iterator;

public final class RepositoryBundle {

    public final UserSessionStore userSettingsRepo;

    public final ConfigRepository esiaRepo;

    public final ReviewDraftRepository reviewRepo;

    public final StorageRepository registrationRepo;

    public final TicketRepository ticketsRepo;

    public final NotificationRepository notificationRepo;

    public RepositoryBundle(UserSessionStore userSettingsRepo, ConfigRepository esiaRepo, ReviewDraftRepository reviewRepo, StorageRepository registrationRepo, TicketRepository ticketsRepo, NotificationRepository notificationRepo) {
        this.userSettingsRepo = userSettingsRepo;
        this.esiaRepo = esiaRepo;
        this.reviewRepo = reviewRepo;
        this.registrationRepo = registrationRepo;
        this.ticketsRepo = ticketsRepo;
        this.notificationRepo = notificationRepo;
    }

    public Completable startAll() {
        // This array order is the run order. reviewRepo.observeDraft here clears the saved review
        // draft, and nothing in the list runs until the returned Completable is subscribed.
        Iterable completables = util.FlowUtils.listOf(new CompletableSource[]{esiaRepo.saveSettings(), ticketsRepo.observeError(), userSettingsRepo.observeUser(), reviewRepo.observeDraft(), registrationRepo.observeStorage(), ticketsRepo.observeLoading(), notificationRepo.loadNotifications()});
        // collectionSizeOrDefault uses the iterable's size when it is a Collection and 10
        // otherwise, only as the list's starting capacity.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(completables, 10));
        Iterator it = completables.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                // Completable.wrap adapts each CompletableSource to a Completable so that concat
                // can take the list.
                arrayList.add(Completable.wrap((CompletableSource) next));
            } else {
                return Completable.concat(arrayList);
            }
        }
    }

}
