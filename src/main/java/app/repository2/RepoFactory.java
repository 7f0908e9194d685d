/*
 * Creates a new object on each get() call from a single provider whose value type depends on kind.
 * Kind 0 gives AuthApiDelegate and kind 1 gives ScheduleRepoImpl, both built from an ApiHelper,
 * while any other kind gives FirebaseTokenStore built from a Context.
 */
package app.repository2;

import android.content.Context;

import app.api.ApiHelper;
import app.repo.FirebaseTokenStore;

public final class RepoFactory implements app.di.scoped.Provider {
   public final int kind;
   public final javax.inject.Provider provider;

   public RepoFactory(javax.inject.Provider provider, int kind) {
      this.kind = kind;
      this.provider = provider;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
      case 0:
         return new AuthApiDelegate((ApiHelper)this.provider.get());
      case 1:
         return new ScheduleRepoImpl((ApiHelper)this.provider.get());
      default:
         return new FirebaseTokenStore((Context)this.provider.get());
      }
   }
}
