/*
 * Adapts ApiHelper to the UserDataSource interface: every method hands its Continuation to one
 * ApiHelper call and returns that call's result, so the helper does the suspending and resuming.
 * The only state is the api reference set at construction.
 */
package app.repository2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import app.api.ApiHelper;
import datasource.UserDataSource;

import java.util.Map;

public final class AuthApiDelegate implements UserDataSource {
   public final ApiHelper api;

   public AuthApiDelegate(ApiHelper api) {
      this.api = api;
   }

   @Override
   public final Object fetchUserStatus(Continuation continuation) {
      // Unlike the other methods here, this call goes through the rest member of api instead of an
      // ApiHelper method.
      Object result = this.api.rest.logoutSuspend(continuation);
      // Propagates suspension, otherwise completes with Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }

   @Override
   public final Object fetchUser(Continuation request) {
      return this.api.getUserInfo(request);
   }

   @Override
   public final Object updateUser(Map params, Continuation request) {
      return this.api.getEsiaToken(params, request);
   }

   @Override
   public final Object fetchUserName(Continuation<? super String> continuation) {
      return this.api.getEsiaUrl(continuation);
   }
}
