package app.repo;

import app.repository.ConfigRepository;
import app.repository.NotificationRepository;
import app.repository.ReviewDraftRepository;
import app.repository.StorageRepository;
import app.repository.TicketRepository;
import app.repository.UserSessionStore;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the repositories whose startup work startAll gathers into a single cd.b_2.
 */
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

    public cd.b_2 startAll() {
        // All seven calls run right here, in this order, whenever startAll is invoked. ticketsRepo
        // contributes two entries.
        Iterable completables = util.FlowUtils.listOf(new tc.a_2[]{esiaRepo.saveSettings(), ticketsRepo.observeError(), userSettingsRepo.observeUser(), reviewRepo.observeDraft(), registrationRepo.observeStorage(), ticketsRepo.observeLoading(), notificationRepo.loadNotifications()});
        ArrayList arrayList = new ArrayList(ud.f_2.F0(completables));
        Iterator it = completables.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                // Each entry is wrapped in its own cd.f_2 before being grouped. List order follows
                // the array above.
                arrayList.add(new cd.f_2((tc.a_2) next));
            } else {
                return new cd.b_2(arrayList);
            }
        }
    }

}
