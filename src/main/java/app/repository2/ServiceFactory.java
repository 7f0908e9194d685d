/*
 * Creates a new object on each get() call from one provider, selected by kind. Kind 0 yields
 * GeoRepository and kind 1 yields RegistrationApiImpl, both needing an ApiHelper, and any other
 * kind yields AlarmHelper, which needs a Context. A provider of another type fails the cast.
 */
package app.repository2;

import android.content.Context;

import app.api.ApiHelper;
import app.alarm.AlarmHelper;

public final class ServiceFactory implements app.di.scoped.Provider {
   public final int kind;
   public final javax.inject.Provider provider;

   public ServiceFactory(javax.inject.Provider provider, int kind) {
      this.kind = kind;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return new GeoRepository((ApiHelper) this.provider.get());
         case 1:
            return new RegistrationApiImpl((ApiHelper) this.provider.get());
         default:
            return new AlarmHelper((Context) this.provider.get());
      }
   }
}
