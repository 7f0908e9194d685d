/*
 * Implements IndexedSource by returning ApiHelper.getRequestStatuses for the caller's
 * continuation, so every index, say 0 or 7, produces the same request.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import app.api.ApiHelper;
import datasource.IndexedSource;

import java.io.Serializable;

public final class ScheduleRepoImpl implements IndexedSource {
   public final ApiHelper api;

   public ScheduleRepoImpl(ApiHelper api) {
      this.api = api;
   }

   @Override
   public final Object fetchIndexed(int index, Continuation params) {
      ApiHelper helper = this.api;
      // The boxed index is not used.
      new Integer(index);
      return helper.getRequestStatuses(params);
   }
}
