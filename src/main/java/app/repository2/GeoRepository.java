/*
 * Answers LocationDataSource queries by forwarding the search text, the GeoPoint and the caller's
 * continuation to ApiHelper.getZenlavia, and returns whatever that call returns.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import com.sc.mfclocal.model.entity.GeoPoint;

import app.api.ApiHelper;
import datasource.LocationDataSource;

import java.io.Serializable;

public final class GeoRepository implements LocationDataSource {
   public final ApiHelper api;

   public GeoRepository(ApiHelper api) {
      this.api = api;
   }

   @Override
   public final Object fetchLocation(Integer category, String search, GeoPoint point, Continuation continuation) {
      // category is not used; only search and point reach getZenlavia.
      return this.api.getZenlavia(search, point, continuation);
   }
}
