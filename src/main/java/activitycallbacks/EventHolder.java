/*
 * Holds a process-wide StateFlow that carries an AppCompatActivity inside a Wrapper, starting with
 * a Wrapper around null. Wrapper compares by the value it holds, so StateFlow treats a new Wrapper
 * around the same activity as unchanged and does not emit it again.
 */
package activitycallbacks;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EventHolder {
    /**
     * One static channel shared by every caller in the process, holding activities boxed in Wrapper.
     */
    public static final MutableStateFlow<Wrapper<AppCompatActivity>> events = StateFlowKt.MutableStateFlow(new Wrapper<>(null));

    public static final class Wrapper<T> {
        /**
         * Null means no activity: hashCode maps it to 0, and equals compares it null-safely
         * through Intrinsics.areEqual.
         */
        public final T value;

        public Wrapper(T value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            return android.support.v4.media.b_2.i("Wrapper(value=").append(this.value).append(")").toString();
        }

        @Override
        public final int hashCode() {
            T value = this.value;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                return (other instanceof Wrapper && Intrinsics.areEqual(this.value, ((Wrapper<?>) other).value));
            }
            return true;
        }
    }
}
