package com.sc.mfclocal.model.entity.registration

/** The booking wizard's steps; an id orders the steps (PERSONAL_INFO comes after TIME). */
enum class StepTags(val id: Int) {
    SIGN_UP_TYPE(0), MFC(1), SERVICE(2), FIELDS(3), TIME(4), PERSONAL_INFO(5)
}
