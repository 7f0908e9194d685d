package errors;

/** A failed request as the screens see it: the server's message and HTTP code, and its kind. */
public final class ErrorResult {
    public final String message;
    public final Integer code;
    public final ErrorType type;

    public ErrorResult(String message, Integer code, ErrorType type) {
        this.message = message;
        this.code = code;
        this.type = type;
    }

    public enum ErrorType {
        UNKNOWN_ERROR,
        BAD_REQUEST,
        UNAUTHORIZED,
        FORBIDDEN,
        NOT_FOUND,
        METHOD_NOT_ALLOWED,
        CONFLICT,
        INTERNAL_SERVER_ERROR,
        GET_MKGU_FORM_FAILED,
        REGISTRATION_FAILED,
        PHONE_NOT_FILLED,
        TIMEOUT,
        NO_CONNECTION
    }
}
