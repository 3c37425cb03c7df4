/*
 * Final, message-only subtype of InvalidJsonPathException for malformed path syntax.
 */
package jsonpath;

public final class InvalidPathSyntaxException extends InvalidJsonPathException {
    public InvalidPathSyntaxException(String msg) {
        super(msg);
    }
}
