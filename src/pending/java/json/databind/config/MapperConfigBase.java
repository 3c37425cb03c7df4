/*
 * Adds mix-in, subtype lookup, root name and view settings to the base configuration. A fresh
 * configuration starts from the MapperOption defaults, which are computed once when the class
 * loads. The copy constructor keeps every setting of its source except the feature mask, which the
 * caller supplies.
 */
package json.databind.config;

import databind.MapperOption;

import java.util.HashMap;
import java.util.Map;

import jsontype.SubtypeLookup;

import subtypes.StandardSubtypeLookup;

import types.ClassKey;

public abstract class MapperConfigBase<CFG extends ConfigFeature,
        T extends MapperConfigBase<CFG,T>>
    extends MapperConfig<T>
{
    /**
     * Mask of all {@link MapperOption}s enabled by default.
     */
    public final static int defaultFeatures =
            collectFeatureDefaults(MapperOption.class)
    ;

    /**
     * Keyed by ClassKey wrappers. It may be null, which findMixInClass treats as having no
     * mix-ins.
     */
    public final Map<ClassKey, Class<?>> mixIns;

    public final SubtypeLookup subtypeResolver;

    public final String rootName;

    public final Class<?> view;

    public MapperConfigBase(BaseSettings base,
            StandardSubtypeLookup subtypeResolver, HashMap mixins)
    {
        super(base, defaultFeatures);
        this.mixIns = mixins;
        this.subtypeResolver = subtypeResolver;
        this.rootName = null;
        this.view = null;
        int overrideFlags = ConfigOverrides.Empty.defaultFlags;
    }

    /**
     * The mix-in map is shared by reference with the source, so changes to it show in both
     * configurations.
     */
    public MapperConfigBase(MapperConfigBase<CFG,T> src, int mapperFeatures)
    {
        super(src.base, mapperFeatures);
        mixIns = src.mixIns;
        subtypeResolver = src.subtypeResolver;
        rootName = src.rootName;
        view = src.view;
    }

    public final Class<?> findMixInClass(Class<?> cls) {
        return (mixIns == null) ? null : mixIns.get(new ClassKey(cls));
    }
}
