package com.sc.mfclocal.model.entity

/** The signed-in user (from UserInfoResult): the ids of the offices they chose, by id and by EO id. */
data class UserInfo(
    val id: Long,
    val uuid: String,
    val fio: String,
    val email: String?,
    val phone: String,
    val snils: String?,
    val filialIds: List<Long>,
    val filialEoIds: List<Long>
)
