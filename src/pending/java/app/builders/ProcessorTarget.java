/*
 * Runtime-retained annotation for types and other annotations; its single required element names a
 * TargetProcessor subclass.
 */
package app.builders;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import targets.TargetProcessor;

@Target({ ElementType.ANNOTATION_TYPE, ElementType.TYPE } )
@Retention(RetentionPolicy.RUNTIME)
public @interface ProcessorTarget {
    Class<? extends TargetProcessor> value();
}
