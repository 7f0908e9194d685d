/*
 * Suspending order queries, each keyed by an int id; some are narrowed further by a query, filter
 * or status string.
 */
package datasource;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

public interface OrderSource {
    /**
     * Every method takes a raw Continuation, so the result types are fixed only by
     * implementations.
     */
    Object getOrderById(int id, Continuation continuation);

    Object getOrderCount(int id, Continuation continuation);

    Object getOrderDetails(int id, Continuation continuation);

    Object getOrderHistory(int id, Continuation continuation);

    Object getOrderItems(int id, Continuation continuation);

    Object getOrders(int id, String query, Continuation continuation);

    Object getOrdersByFilter(int id, String filter, Continuation continuation);

    Object getOrdersByQuery(int id, String query, Continuation continuation);

    Object getOrdersByStatus(int id, String status, Continuation continuation);
}
