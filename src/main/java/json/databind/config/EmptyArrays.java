/*
 * Holds one shared zero-length Annotation array so callers need not allocate their own.
 */
package json.databind.config;

import java.lang.annotation.Annotation;

public final class EmptyArrays
    implements java.io.Serializable
{
    /**
     * Shared empty array.
     */
    public final static Annotation[] emptyAnnotations = new Annotation[0];
}
