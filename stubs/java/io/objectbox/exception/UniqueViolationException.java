// Stand-in for ObjectBox (io.objectbox:objectbox-java): its native library has no Linux Arm build (no io.objectbox:objectbox-linux-arm64).
// Replaces io.objectbox.exception.UniqueViolationException: a put would store a value twice in a
// property the model marks unique.
package io.objectbox.exception;

public class UniqueViolationException extends RuntimeException {
    public UniqueViolationException(String message) {
        super(message);
    }
}
