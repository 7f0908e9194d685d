/*
 * Names a region and lists its affiliates; the list may be empty.
 */
package com.sc.mfclocal.model.registration_rest.results

data class RegionResult(
    val uuid : String,
    val name : String,
    val affiliates: List<AffiliateResult>
)
