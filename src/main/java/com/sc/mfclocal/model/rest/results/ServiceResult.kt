/*
 * Plain data classes hold one service record with read-only properties and nested department, life
 * situation, recipient, file and filial entries.
 */
package com.sc.mfclocal.model.rest.results

/**
 * Only id, name, slug, egpu and top are non-null. Every text field, the department and each list
 * may be null, so callers must handle null rather than an empty list.
 */
data class ServiceResult(
        val id: Long,
        val ext_id: String?,
        val uuid: String?,
        val name: String,
        val body: String?,
        val slug: String,
        val paymentInfoText: String?,
        val timeTermText: String?,
        val serviceOrderingText: String?,
        val rejectReasonsText: String?,
        val serviceResultText: String?,
        val documentsText: String?,
        val otherText: String?,
        val egpu: Boolean,
        val top: Boolean,
        val department: DepartmentResult?,
        val life_situations: List<LifeSituationResult>?,
        val recipients: List<ReceiverResult>?,
        val otherdocuments: List<FileResult>?,
        val legalactsfiles: List<FileResult>?,
        val documentsfiles: List<FileResult>?,
        val zenlavia: List<Filial>?
) {
    data class DepartmentResult(
            val id: Long,
            val name: String,
            val slug: String
    )

    /**
     * LifeSituationResult has the same three fields as DepartmentResult and ReceiverResult, but
     * the generated equals checks the class, so instances of different types never compare equal.
     */
    data class LifeSituationResult(
            val id: Long,
            val name: String,
            val slug: String
    )

    data class ReceiverResult(
            val id: Long,
            val name: String,
            val slug: String
    )

    /**
     * FileResult is shared by the otherdocuments, legalactsfiles and documentsfiles lists.
     */
    data class FileResult(
            val name: String,
            val filename: String
    )

    /**
     * Within Filial, ext_id is the only nullable field.
     */
    data class Filial (
        val id: Long,
        val ext_id: String?,
        val name: String,
        val slug: String
    )
}
