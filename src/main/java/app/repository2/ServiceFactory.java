package app.repository2;

import android.content.Context;

import app.api.ApiHelper;
import profile.ProfileRepository;

public final class ServiceFactory implements sc.b_2 {
   public final int kind;
   public final sd.a_2 provider;

   public ServiceFactory(sd.a_2 provider, int kind) {
      this.kind = kind;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      // Kinds 0 and 1 need an ApiHelper from provider; any other kind needs a Context.
      switch (this.kind) {
         case 0:
            return new GeoRepository((ApiHelper) this.provider.get());
         case 1:
            return new RegistrationApiImpl((ApiHelper) this.provider.get());
         default:
            return new ProfileRepository((Context) this.provider.get());
      }
   }
}
