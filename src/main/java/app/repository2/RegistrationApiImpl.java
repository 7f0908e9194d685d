/*
 * Implements OrderSource by mapping each method onto one differently named ApiHelper call. It
 * passes the int and any String argument in the same order, adds the caller's continuation, and
 * returns the helper's result unchanged. The called ApiHelper method, not the interface name,
 * decides what is requested: getOrderById, for example, calls getServiceCategories.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import app.api.ApiHelper;
import datasource.OrderSource;

import java.io.Serializable;

public final class RegistrationApiImpl implements OrderSource {
   public final ApiHelper api;

   public RegistrationApiImpl(ApiHelper api) {
      this.api = api;
   }

   @Override
   public final Object getOrders(int type, String id, Continuation continuation) {
      return this.api.getServicesByType(type, id, continuation);
   }

   /**
    * filialId and query are forwarded without trimming or null checks, so an empty query reaches
    * getServicesByName as is.
    */
   @Override
   public final Object getOrdersByQuery(int filialId, String query, Continuation continuation) {
      return this.api.getServicesByName(filialId, query, continuation);
   }

   @Override
   public final Object getOrderById(int orderId, Continuation continuation) {
      return this.api.getServiceCategories(orderId, continuation);
   }

   @Override
   public final Object getOrdersByStatus(int orderId, String status, Continuation continuation) {
      return this.api.getServices(orderId, status, continuation);
   }

   /**
    * This method and the three below it each take only an id and map in turn to receivers,
    * departments, life situations and service types.
    */
   @Override
   public final Object getOrderHistory(int orderId, Continuation continuation) {
      return this.api.getReceivers(orderId, continuation);
   }

   @Override
   public final Object getOrderDetails(int orderId, Continuation continuation) {
      return this.api.getDepartments(orderId, continuation);
   }

   @Override
   public final Object getOrderItems(int orderId, Continuation continuation) {
      return this.api.getLifeSituations(orderId, continuation);
   }

   @Override
   public final Object getOrderCount(int orderId, Continuation continuation) {
      return this.api.getServiceTypes(orderId, continuation);
   }

   @Override
   public final Object getOrdersByFilter(int orderId, String filterId, Continuation continuation) {
      return this.api.getServicesByFilial(orderId, filterId, continuation);
   }
}
