/*
 * Property delegate that keeps a set of int ids in a Bundle under expandedIds, stored as an int
 * array, with the Bundle reached through a Lazy built from the supplier. Reading turns the array
 * back into a set, and writing replaces the whole array with the set's contents.
 */
package app.flow;

import android.os.Bundle;

import kotlin.collections.MapsKt;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import util.FlowUtils;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ExpandedIdsProperty {
    public final String key = "expandedIds";
    public final Lazy storage;

    public ExpandedIdsProperty(kotlin.jvm.functions.Function0 bundleSupplier) {
        this.storage = FlowUtils.lazy(bundleSupplier);
    }

    public final Set<Integer> getValue(Object obj, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        int[] intArray = ((Bundle) this.storage.getValue()).getIntArray(this.key);
        // A missing array reads as the empty set.
        if (intArray == null) {
            return EmptySet.INSTANCE;
        }
        int length = intArray.length;
        // Size decides the result: zero gives EmptySet, one gives an immutable singleton, and two
        // or more give a LinkedHashSet in array order.
        if (length != 0) {
            if (length != 1) {
                // Example: the array [3, 5, 3] yields the set {3, 5}, because duplicates collapse
                // and first-seen order is kept.
                LinkedHashSet<Integer> linkedHashSet = new LinkedHashSet<>(MapsKt.mapCapacity(intArray.length));
                int length2 = intArray.length;
                for (int i = 0; i < length2; i++) {
                    linkedHashSet.add(Integer.valueOf(intArray[i]));
                }
                return linkedHashSet;
            }
            // The empty and singleton results cannot be modified, so changes must go through
            // setValue with a new set.
            Set<Integer> singleton = Collections.singleton(Integer.valueOf(intArray[0]));
            Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
            return singleton;
        }
        return EmptySet.INSTANCE;
    }

    public final void setValue(Object obj, KProperty<?> property, Set<Integer> value) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        ((Bundle) this.storage.getValue()).putIntArray(this.key, CollectionsKt.toIntArray(value));
    }
}
