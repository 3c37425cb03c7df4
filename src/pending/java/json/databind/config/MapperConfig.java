/*
 * Pairs a BaseSettings bundle with an int bit set of enabled options. Option checks AND that set
 * with an option's mask. Class introspection first resolves a TypeDescriptor through the settings'
 * type catalog, then hands it to the subclass's introspect.
 */
package json.databind.config;

import databind.ClassDescription;
import databind.MapperOption;
import databind.TypeDescriptor;

import java.io.Serializable;

import introspect.BasicClassDescription;
import introspect.ClassInspector;
import introspect.ResolverBuilder;

/**
 * Shared configuration settings container class.
 */
public abstract class MapperConfig<T extends MapperConfig<T>>
    implements ClassInspector.MixInLookup,
        Serializable
{
    /**
     * Immutable container for simple configuration settings.
     */
    public final BaseSettings base;

    /**
     * Bit set of enabled options, tested by isEnabled.
     */
    public final int features;

    public MapperConfig(BaseSettings base, int configFeatures)
    {
        this.base = base;
        this.features = configFeatures;
    }

    /**
     * Helper method for introspecting default settings for features
     */
    public static <F extends Enum<F> & ConfigFeature> int collectFeatureDefaults(Class<F> enumClass)
    {
        // ORs together the masks of constants that are on by default. For example, masks 1, 2 and
        // 4 where only the first and third are on by default give 1 | 4 = 5.
        int flags = 0;

        for (F value : enumClass.getEnumConstants()) {
            if (value.enabledByDefault()) {
                flags |= value.getMask();
            }
        }
        return flags;
    }

    public final ClassDescription introspectClass(Class<?> cls) {
        return introspect(constructType(cls));
    }

    public final TypeDescriptor constructType(Class<?> cls) {
        return base.typeFactory.findType(cls, null);
    }

    public abstract BasicClassDescription introspect(TypeDescriptor type);

    public final boolean isEnabled(MapperOption f) {
        // True if any bit of the option's mask is set, so a zero mask always gives false.
        return (features & f.getMask()) != 0;
    }

    public final boolean canOverrideAccessModifiers() {
        return isEnabled(MapperOption.CAN_OVERRIDE_ACCESS_MODIFIERS);
    }

    public final void requireBase()
    {
        // Throws a NullPointerException when no base settings were given
        base.getClass();
    }

    public abstract databind.AnnotationInspector getAnnotationIntrospector();

    public abstract ResolverBuilder<?> getTypeResolverBuilder();
}
