// Stand-in for ObjectBox (io.objectbox:objectbox-java): its native library has no Linux Arm build (no io.objectbox:objectbox-linux-arm64).
// Replaces io.objectbox.Property: one stored property of an entity (its id in the model, and the
// converter between the field and the stored value when it has one).
package io.objectbox;

public class Property<ENTITY> {
    public final EntityInfo<ENTITY> entity;
    public final int ordinal;
    public final int id;
    public final String name;
    public final boolean isId;
    public final String dbName;
    public final Class<?> converterClass;
    public final Class<?> customType;

    /** The id property. */
    public Property(EntityInfo<ENTITY> entity, int id) {
        this(entity, 0, id, "id", true, "id", null, null);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, String name) {
        this(entity, ordinal, id, name, false, name, null, null);
    }

    /** A property stored through a converter. */
    public Property(EntityInfo<ENTITY> entity, int id, String name, String dbName, Class<?> converterClass,
                    Class<?> customType) {
        this(entity, -1, id, name, false, dbName, converterClass, customType);
    }

    private Property(EntityInfo<ENTITY> entity, int ordinal, int id, String name, boolean isId, String dbName,
                     Class<?> converterClass, Class<?> customType) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
        this.converterClass = converterClass;
        this.customType = customType;
    }

    @Override
    public String toString() {
        return "Property \"" + name + "\" (ID: " + id + ")";
    }
}
