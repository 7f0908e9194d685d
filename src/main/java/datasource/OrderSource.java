package datasource;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

/**
 * Every query takes the int id first; the filter variants add one String.
 */
public interface OrderSource {
    /**
     * Raw Continuation, so these signatures do not fix the result types.
     */
    Serializable getOrderById(int id, Continuation continuation);

    Serializable getOrderCount(int id, Continuation continuation);

    Serializable getOrderDetails(int id, Continuation continuation);

    Serializable getOrderHistory(int id, Continuation continuation);

    Serializable getOrderItems(int id, Continuation continuation);

    Serializable getOrders(int id, String query, Continuation continuation);

    Serializable getOrdersByFilter(int id, String filter, Continuation continuation);

    Serializable getOrdersByQuery(int id, String query, Continuation continuation);

    Serializable getOrdersByStatus(int id, String status, Continuation continuation);
}
