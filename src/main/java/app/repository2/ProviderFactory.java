/*
 * Creates a new repository on each get() call, chosen by kind: 0 builds MkguRepo, 1 builds
 * UserSettingsRepoImpl, and any other value builds ProfileRepositoryImpl.
 */
package app.repository2;

import android.content.Context;

import app.api.ApiHelper;
import app.repo.ProfileRepositoryImpl;
import scheduling.SchedulerProvider;

public final class ProviderFactory implements app.di.scoped.Provider {
   public final javax.inject.Provider firstProvider;
   public final int kind;
   public final javax.inject.Provider secondProvider;

   public ProviderFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int kind) {
      this.kind = kind;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   @Override
   public final Object get() {
      // The providers' roles depend on kind. For 0, firstProvider gives the ApiHelper and
      // secondProvider the Context. For 1 it is the reverse, and otherwise they give an ApiHelper
      // and a SchedulerProvider. A mismatched provider fails its cast with ClassCastException.
      switch(this.kind) {
      case 0: {
         ApiHelper api = (ApiHelper)this.firstProvider.get();
         Context context = (Context)this.secondProvider.get();
         return new MkguRepo(context, api);
      }
      case 1:
         return new UserSettingsRepoImpl((Context)this.firstProvider.get(), (ApiHelper)this.secondProvider.get());
      default: {
         ApiHelper api = (ApiHelper)this.firstProvider.get();
         SchedulerProvider schedulerProvider = (SchedulerProvider)this.secondProvider.get();
         return new ProfileRepositoryImpl(api, schedulerProvider);
      }
      }
   }
}
