package filial

import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult

/** The wizard's MFC step result: the chosen office; EMPTY resets the step. */
data class FilialResult(@JvmField val filial: ZenlaviaResult?) {
    val id: Long? get() = filial?.eo_id

    companion object {
        @JvmField
        val EMPTY = FilialResult(null)
    }
}
