/*
 * Implements StreamSource by calling NotificationsDao directly and returning Unit: observeStream
 * calls updateAll, and observeStreamSince passes its timestamp to update.
 */
package app.repository2;

import android.content.Context;

import datasource.StreamSource;
import app.db.NotificationsDao;

public final class NotificationsRepoImpl implements StreamSource {
   public final NotificationsDao notificationsDao;

   /**
    * appContext must not be null, since the constructor calls getSharedPreferences on it with mode
    * 0, which is Context.MODE_PRIVATE.
    */
   public NotificationsRepoImpl(Context appContext, NotificationsDao notificationsDao) {
      this.notificationsDao = notificationsDao;
      appContext.getSharedPreferences("notifs.prefs", 0);
   }

   @Override
   public final kotlin.Unit observeStream() {
      this.notificationsDao.updateAll();
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final kotlin.Unit observeStreamSince(long timestamp) {
      this.notificationsDao.update(timestamp);
      return kotlin.Unit.INSTANCE;
   }
}
