/*
 * Models a public service record: its text fields, its department, life situations, receivers,
 * attached files and filials, each with a default so partial data can build one. The nested types
 * each expose an id through Identifiable, and File builds its download address from the region
 * configuration at call time.
 */
package com.sc.mfclocal.model.entity

import app.config.RegionConfigHolder
import identity.Identifiable
import util.stringHash
import java.io.Serializable

/**
 * Service() with no arguments yields id 0, empty strings and empty lists, while zenlavia stays
 * null rather than empty.
 */
data class Service(
    override val id: Long = 0,
    val extId: String = "",
    val uuid: String? = null,
    val name: String = "",
    val fullName: String = "",
    val slug: String = "",
    val isPopular: Boolean = false,
    val isEpgu: Boolean = false,
    val paymentInfo: String? = null,
    val timeTerm: String? = null,
    val result: String? = null,
    val rejectReasons: String? = null,
    val otherText: String? = null,
    val documentsText: String? = null,
    val serviceOrdering: String? = null,

    val department: Department? = null,
    val lifeSituations: List<LifeSituation> = emptyList(),
    val receivers: List<Receiver> = emptyList(),
    val otherDocuments: List<File> = emptyList(),
    val legalActsFiles: List<File> = emptyList(),
    val documentsFiles: List<File> = emptyList(),
    val zenlavia: List<Filial>? = null,
    val total: Int = 0
) : Identifiable, Serializable {

    data class File(
        val name: String,
        val filename: String
    ) : Identifiable {

        // Derived from the file name; not part of equals/hashCode.
        override val id = filename.stringHash()

        /**
         * The base URL is read on every call, so the result follows the current region config, and
         * filename is appended as is with no separator added.
         */
        fun uriString(): String = RegionConfigHolder.getRegionConfig().baseUrl + filename
    }

    /**
     * total is mutable yet sits in the constructor, so changing it also changes equals and
     * hashCode results.
     */
    data class Department(
        override val id: Long,
        val name: String = "",
        val slug: String = "",
        var total: Int = 0
    ) : Identifiable, Serializable

    data class LifeSituation(
        override val id: Long,
        val name: String = "",
        val slug: String = "",
        var total: Int = 0
    ) : Identifiable, Serializable

    data class Receiver(
        override val id: Long,
        val name: String = "",
        val slug: String = "",
        var total: Int = 0
    ) : Identifiable, Serializable

    data class Filial(override val id: Long, val extId: String?, val name: String, val slug: String): Identifiable

    /**
     * orderExists is mutable and part of equality, like Department.total.
     */
    data class AdditionalService(
        val slug: String,
        val name: String,
        var orderExists: Boolean,
        val description: String?,
        override val id: Long,
    ) : Identifiable, Serializable
}
