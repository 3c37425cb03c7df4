/*
 * Unchecked error for an invalid JSON path, built from a message, an Exception cause, both or
 * neither.
 */
package jsonpath;

public class InvalidJsonPathException extends JsonPathException {
    public InvalidJsonPathException() {
    }

    public InvalidJsonPathException(Exception ex) {
        super(ex);
    }

    public InvalidJsonPathException(String msg) {
        super(msg);
    }

    public InvalidJsonPathException(String msg, Exception ex) {
        super(msg, ex);
    }
}
