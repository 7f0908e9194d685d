/*
 * Locality with uuid and name, nesting its regions as RegionResult items.
 */
package com.sc.mfclocal.model.registration_rest.results

data class LocalityResult(
    val uuid: String,
    val name: String,
    val regions: List<RegionResult>
)
