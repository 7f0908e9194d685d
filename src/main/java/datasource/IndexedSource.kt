package datasource

import com.sc.mfclocal.model.entity.RequestStatusState

interface IndexedSource {
    /**
     * Fetches by int index and delivers the result through IndexedContinuation.
     */
    suspend fun fetchIndexed(index: Int): List<RequestStatusState>
}
