package data.error

import errors.ErrorResult

/** Errors of the identity-portal login as the login screen tells them apart. */
class ErrorResponse {
    enum class ErrorType { DataNotFound, NeedUpdateService, Unknown;

        companion object {
            @JvmStatic
            fun of(error: ErrorResult): ErrorType =
                if (error.type == ErrorResult.ErrorType.NOT_FOUND) DataNotFound else Unknown
        }
    }
}
