/*
 * Wraps either an IOException or a yk.e_2 as the cause of an unchecked JsonPathException.
 */
package jsonpath;

import java.io.IOException;

public final class JsonPathIoException extends JsonPathException {
    public JsonPathIoException(IOException e) {
        super(e);
    }

    public JsonPathIoException(yk.e_2 e) {
        super(e);
    }
}
