package app.image;

import app.pagination.PaginatedItem;

/** A row of a paged list; condition true marks the loading row. */
public interface ListItem extends PaginatedItem {
}
