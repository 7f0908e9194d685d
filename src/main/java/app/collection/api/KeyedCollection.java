/*
 * Joins the indexed queue contract with KeyedAccess in one type.
 */
package app.collection.api;

import keyed.KeyedAccess;

public interface KeyedCollection<T> extends IndexedCollection<T>, KeyedAccess {}
