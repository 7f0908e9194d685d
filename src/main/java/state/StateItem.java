package state;

import identity.Identifiable;

/** The extra row after a list's items (e.g. AllItemsLoaded); BaseAdapter.Items carries it. */
public interface StateItem extends Identifiable {
}
