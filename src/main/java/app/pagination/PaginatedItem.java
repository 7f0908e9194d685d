/*
 * Items of a paginated response: a boolean condition and a total item count.
 */
package app.pagination;

public interface PaginatedItem {
    boolean getCondition();

    int getTotalItems();
}
