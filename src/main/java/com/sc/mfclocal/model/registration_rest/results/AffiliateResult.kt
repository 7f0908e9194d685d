/*
 * Pairs a name and address with a list of infobox strings.
 */
package com.sc.mfclocal.model.registration_rest.results

data class AffiliateResult (
    val name : String,
    val address : String,
    val infoboxList : List<String>
)
