package json.databind.config;

import annotation.AnnotationEntry;

/**
 * Holder for a shared empty array; zero length makes sharing harmless.
 */
public final class EmptyArrays
    implements java.io.Serializable
{
    /**
     * Shared empty array.
     */
    public final static AnnotationEntry[] emptyAnnotations = new AnnotationEntry[0];
}
