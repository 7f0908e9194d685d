/*
 * Links a binding's numbered local fields to StateFlow values and re-runs the binding when they
 * emit. Function a replaces the holder at slot i only when a different flow instance arrives. It
 * raises the binding's h0 flag during the swap. StateFlowListener keeps a weakly held lifecycle
 * owner and a single collecting Job, and restarts collection whenever the owner or the flow
 * changes. Each emission is collected only while the owner is at least STARTED. It reaches i0 only
 * if the binding is still available, h0 is false and g0 returns true.
 */
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object ViewDataBindingKtx {

    init {
        i_2(0)
    }

    @JvmStatic
    fun a(viewDataBinding: ViewDataBinding, i: Int, observable: StateFlow<*>?) {
        viewDataBinding.h0 = true
        try {
            if (observable == null) {
                // A null flow only calls a() on any existing holder; nothing new is registered.
                viewDataBinding.X[i]?.a()
            } else {
                val referenceHolder = viewDataBinding.X[i]
                if (referenceHolder == null) {
                    viewDataBinding.h0(i, observable)
                } else if (referenceHolder.c !== observable) {
                    referenceHolder.a()
                    viewDataBinding.h0(i, observable)
                }
            }
        } finally {
            // The finally block lowers the flag even if registration throws.
            viewDataBinding.h0 = false
        }
    }

    internal class StateFlowListener(
        binding: ViewDataBinding,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<ViewDataBinding>
    ) : g_2<Flow<Any?>> {

        // Current lifecycle owner, held weakly
        @JvmField
        var a: WeakReference<LifecycleOwner>? = null

        // Job collecting the observed flow
        @JvmField
        var b: Job? = null

        @JvmField
        val c = k_2<Flow<Any?>>(binding, localFieldId, this, referenceQueue)

        override fun a(lifecycleOwner: LifecycleOwner?) {
            // The same owner returns early without cancelling the running job.
            if (a?.get() === lifecycleOwner) return
            b?.cancel()
            // A null owner leaves nothing collecting, because the job was already cancelled above.
            if (lifecycleOwner == null) {
                a = null
                return
            }
            a = WeakReference(lifecycleOwner)
            val observable = c.c
            if (observable != null) startCollection(lifecycleOwner, observable)
        }

        override fun b(observable: StateFlow<*>?) {
            // An observable arriving without a live owner is not collected until a later owner
            // change.
            val owner = a?.get()
            if (owner != null && observable != null) startCollection(owner, observable)
        }

        override fun c(target: Flow<Any?>?) {
            b?.cancel()
            b = null
        }

        fun startCollection(owner: LifecycleOwner, flow: Flow<Any?>) {
            // Cancelling first keeps at most one collecting job per listener.
            b?.cancel()
            b = owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect {
                        val binding = c.get()
                        // When get() returns null, the emission is dropped after calling c.a().
                        if (binding == null) {
                            c.a()
                        }
                        if (binding != null) {
                            // A true h0 means function a is mid-swap, so the emission is skipped.
                            if (!binding.h0 && binding.g0(c.b, 0, c.c)) {
                                binding.i0()
                            }
                        }
                    }
                }
            }
        }
    }
}
