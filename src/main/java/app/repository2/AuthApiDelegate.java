package app.repository2;

import app.api.ApiHelper;
import datasource.UserDataSource;

import java.util.Map;

/**
 * Each method forwards its continuation to one ApiHelper call.
 */
public final class AuthApiDelegate implements UserDataSource {
   public final ApiHelper api;

   public AuthApiDelegate(ApiHelper api) {
      this.api = api;
   }

   @Override
   public final Object fetchUserStatus(yd.c_2 continuation) {
      // Any other result from the call is discarded.
      Object result = this.api.rest.fetchUserStatus(continuation);
      // Propagates suspension, otherwise completes with Unit.
      return result == xd.a_2.COROUTINE_SUSPENDED ? result : td.h_2.a;
   }

   @Override
   public final Object fetchUser(UserInfoContinuation request) {
      return this.api.getUserInfo(request);
   }

   @Override
   public final Object updateUser(Map params, EsiaTokenContinuation request) {
      // The params map is passed to getEsiaToken unchanged.
      return this.api.getEsiaToken(params, request);
   }

   @Override
   public final Object fetchUserName(wd.d_2<? super String> continuation) {
      return this.api.getEsiaUrl(continuation);
   }
}
