// Stand-in for ObjectBox (io.objectbox:objectbox-java): its native library has no Linux Arm build (no io.objectbox:objectbox-linux-arm64).
// Replaces io.objectbox.annotation.Entity: marks a class stored in a box.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Entity {
}
