/*
 * Root unchecked exception of the jsonpath package, whose four constructors pass an optional
 * message and Exception cause straight to RuntimeException.
 */
package jsonpath;

public class JsonPathException extends RuntimeException {
    public JsonPathException() {
    }

    public JsonPathException(Exception ex) {
        super(ex);
    }

    public JsonPathException(String msg) {
        super(msg);
    }

    public JsonPathException(String msg, Exception ex) {
        super(msg, ex);
    }
}
