// Stand-in for the "permesso" permission library's exception (library not served).
package com.jalnenex.permesso.exception;

public class PermessoException extends RuntimeException {
}
