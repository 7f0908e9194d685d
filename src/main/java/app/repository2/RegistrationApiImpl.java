package app.repository2;

import app.api.ApiHelper;
import datasource.OrderSource;

import java.io.Serializable;

/**
 * Each method passes its arguments, in order, to one ApiHelper call whose name differs from the
 * method's.
 */
public final class RegistrationApiImpl implements OrderSource {
   public final ApiHelper api;

   public RegistrationApiImpl(ApiHelper api) {
      this.api = api;
   }

   @Override
   public final Serializable getOrders(int type, String id, wd.d_2 continuation) {
      return this.api.getServicesByType(type, id, continuation);
   }

   @Override
   public final Serializable getOrdersByQuery(int filialId, String query, wd.d_2 continuation) {
      // filialId and query are passed to getServicesByName in that order.
      return this.api.getServicesByName(filialId, query, continuation);
   }

   @Override
   public final Serializable getOrderById(int orderId, wd.d_2 continuation) {
      // The single id goes straight to getServiceCategories.
      return this.api.getServiceCategories(orderId, continuation);
   }

   @Override
   public final Serializable getOrdersByStatus(int orderId, String status, wd.d_2 continuation) {
      return this.api.getServices(orderId, status, continuation);
   }

   @Override
   public final Serializable getOrderHistory(int orderId, wd.d_2 continuation) {
      return this.api.getReceivers(orderId, continuation);
   }

   @Override
   public final Serializable getOrderDetails(int orderId, wd.d_2 continuation) {
      return this.api.getDepartments(orderId, continuation);
   }

   @Override
   public final Serializable getOrderItems(int orderId, wd.d_2 continuation) {
      return this.api.getLifeSituations(orderId, continuation);
   }

   @Override
   public final Serializable getOrderCount(int orderId, wd.d_2 continuation) {
      return this.api.getServiceTypes(orderId, continuation);
   }

   @Override
   public final Serializable getOrdersByFilter(int orderId, String filterId, wd.d_2 continuation) {
      // filterId is passed to getServicesByFilial as the second argument.
      return this.api.getServicesByFilial(orderId, filterId, continuation);
   }
}
