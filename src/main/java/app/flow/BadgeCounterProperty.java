/*
 * Property delegate setter that writes an int under cabinetBadgeCounter into a Bundle obtained
 * through a Lazy built from the given supplier. It then reports the new value to the onChange
 * callback if one was given.
 */
package app.flow;

import android.os.Bundle;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import util.FlowUtils;

public final class BadgeCounterProperty {
    public final String key = "cabinetBadgeCounter";
    public final int defaultValue = 0;
    public final Function1<Integer, Unit> onChange;
    public final Lazy stored;

    public BadgeCounterProperty(kotlin.jvm.functions.Function0 bundleSupplier, Function1 onChange) {
        this.onChange = onChange;
        // The supplier is wrapped in a Lazy and is reached through it on the first write.
        this.stored = FlowUtils.lazy(bundleSupplier);
    }

    public final void setValue(Object obj, KProperty<?> property, int i) {
        Intrinsics.checkNotNullParameter(obj, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        ((Bundle) this.stored.getValue()).putInt(this.key, i);
        Function1<Integer, Unit> onChange = this.onChange;
        if (onChange != null) {
            onChange.invoke(Integer.valueOf(i));
        }
    }
}
