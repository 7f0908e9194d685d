/*
 * Builds a new repository on every get() call, picked by the kind fixed at construction: kind 0
 * yields NotificationsRepoImpl, and any other value yields GeoRepoImpl. dependencyProvider must
 * supply a NotificationsDao or an a_2 to match the kind, or the cast throws ClassCastException.
 */
package app.repository2;

import android.content.Context;

import app.db.NotificationsDao;
import app.repo.GeoRepoImpl;
import x7.a_2;

public final class NotificationFactory implements app.di.scoped.Provider {
   public final javax.inject.Provider contextProvider;
   public final javax.inject.Provider dependencyProvider;
   public final int kind;

   public NotificationFactory(javax.inject.Provider contextProvider, javax.inject.Provider dependencyProvider, int kind) {
      this.kind = kind;
      this.contextProvider = contextProvider;
      this.dependencyProvider = dependencyProvider;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return new NotificationsRepoImpl((Context) this.contextProvider.get(), (NotificationsDao) this.dependencyProvider.get());
         default:
            return new GeoRepoImpl((Context) this.contextProvider.get(), (a_2) this.dependencyProvider.get());
      }
   }
}
