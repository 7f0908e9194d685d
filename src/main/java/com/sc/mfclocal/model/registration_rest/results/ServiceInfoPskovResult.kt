/*
 * Describes a service whose fields arrive as an object keyed by the strings "0" to "10" rather
 * than an array. Gson maps each key to a nullable property of Fields, and fieldsList turns them
 * back into an ordered list.
 */
package com.sc.mfclocal.model.registration_rest.results

import com.google.gson.annotations.SerializedName

data class ServiceInfoPskovResult (
    val serviceUuid: String,
    val serviceName: String,
    val fields: Fields?
) {

    fun fieldsList(): List<ServiceFieldResult> {
        // A missing fields object gives an empty list, not null.
        fields ?: return listOf()
        // Order follows keys 0 through 10 and absent keys are dropped, so an object with only keys
        // "0" and "2" yields a two-item list.
        return listOfNotNull(
            fields._0, fields._1, fields._2, fields._3, fields._4, fields._5, fields._6,
            fields._7, fields._8, fields._9, fields._10
        )
    }

    /**
     * Every property is nullable because any key may be absent.
     */
    data class Fields(
        @SerializedName("0") val _0: ServiceFieldResult?,
        @SerializedName("1") val _1: ServiceFieldResult?,
        @SerializedName("2") val _2: ServiceFieldResult?,
        @SerializedName("3") val _3: ServiceFieldResult?,
        @SerializedName("4") val _4: ServiceFieldResult?,
        @SerializedName("5") val _5: ServiceFieldResult?,
        @SerializedName("6") val _6: ServiceFieldResult?,
        @SerializedName("7") val _7: ServiceFieldResult?,
        @SerializedName("8") val _8: ServiceFieldResult?,
        @SerializedName("9") val _9: ServiceFieldResult?,
        @SerializedName("10") val _10: ServiceFieldResult?
    )
}
