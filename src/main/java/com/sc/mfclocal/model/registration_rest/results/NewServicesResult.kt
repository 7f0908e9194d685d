package com.sc.mfclocal.model.registration_rest.results

import com.sc.mfclocal.model.new_registration.results.ZenlaviaResult

/**
 * Services and zenlavia are separate lists, and nothing here links an entry in one to the other.
 */
data class NewServicesResult(
    val services: List<ServiceResultNewEO>,
    val zenlavia: List<ZenlaviaResult>
)
