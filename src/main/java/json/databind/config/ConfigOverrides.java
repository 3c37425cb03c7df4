/*
 * Abstract overrides type whose nested Empty subclass stores a caller-given map of values and
 * exposes zero default flags. Loading Empty also constructs one instance over an empty immutable
 * map.
 */
package json.databind.config;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

public abstract class ConfigOverrides
{
    public static final class Empty extends ConfigOverrides
        implements Serializable
    {
        public final static int defaultFlags;

        static {
            defaultFlags = 0;
            new Empty(Collections.emptyMap());
        }

        public final Map<Object,Object> values;

        public Empty(Map<Object,Object> v) {
            values = v;
        }
    }
}
