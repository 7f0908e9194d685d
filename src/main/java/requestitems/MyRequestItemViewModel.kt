package requestitems

/** The selection state of the my-requests list rows, under the name the quality-mark screen uses. */
typealias MyRequestItemViewModel = RequestItemsAdapter
