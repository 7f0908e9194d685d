/*
 * Inserts one Notification into the owner's DAO as a NotificationEntity, copying its id, the long
 * from its date's getTime, its title and its text. NotificationRepoImpl.saveNotification runs this
 * action on its scheduler.
 */
package app.repo;

import com.sc.mfclocal.model.entity.Notification;

import app.db.entity.NotificationEntity;

public final class NotificationSaveAction implements io.reactivex.functions.Action {

    public final NotificationRepoImpl owner;
    public final Notification notification;

    public NotificationSaveAction(NotificationRepoImpl owner, Notification notification) {
        this.owner = owner;
        this.notification = notification;
    }

    @Override
    public void run() {
        NotificationRepoImpl owner = this.owner;
        Notification notification = this.notification;
        owner.notificationsDao.insert(new NotificationEntity(notification.getId(), notification.getDate().getTime(), notification.getTitle(), notification.getText()));
    }
}
