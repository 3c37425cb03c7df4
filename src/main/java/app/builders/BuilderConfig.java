/*
 * Runtime-visible annotation, usable on types and on other annotations, that carries two builder
 * naming settings with defaults. Its nested holder copies both values into plain final fields,
 * read once when the holder is constructed.
 */
package app.builders;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.ANNOTATION_TYPE, ElementType.TYPE } )
@Retention(RetentionPolicy.RUNTIME)
public @interface BuilderConfig {

    String buildMethodName() default "build";

    String withPrefix() default "with";

    // Copies the settings of a BuilderConfig annotation
    final class BuilderConfigValues {
        public final String buildMethodName;
        public final String withPrefix;

        public BuilderConfigValues(BuilderConfig config) {
            this.buildMethodName = config.buildMethodName();
            this.withPrefix = config.withPrefix();
        }
    }
}
