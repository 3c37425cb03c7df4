/*
 * Runtime-retained annotation for types and other annotations; its single required element names a
 * ClassProcessor subclass.
 */
package app.builders;

import processors.ClassProcessor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.ANNOTATION_TYPE, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface ProcessorClass {
    Class<? extends ClassProcessor> value();
}
