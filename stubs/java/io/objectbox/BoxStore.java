// Stand-in for ObjectBox (io.objectbox:objectbox-java): its native library has no Linux Arm build (no io.objectbox:objectbox-linux-arm64).
// Replaces io.objectbox.BoxStore: keeps the objects of each entity as rows (property id to stored
// value) with ids assigned on put, checks the properties the model marks unique, and saves all
// rows to one file in the store directory after each write, read back when a store opens there.
package io.objectbox;

import io.objectbox.converter.PropertyConverter;
import io.objectbox.exception.UniqueViolationException;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class BoxStore implements Closeable {
    static final String DATA_FILE = "data.bin";

    private static final AtomicLong NEXT_CURSOR_HANDLE = new AtomicLong(1);

    /** One property of the model. */
    static final class ModelProperty {
        String name;
        int type;
        int id;
        int flags;
    }

    /** One entity: its model, its generated info, and its rows by id. */
    static final class EntityData {
        String name;
        final List<ModelProperty> properties = new ArrayList<>();
        EntityInfo<?> info;
        final Map<Integer, Property<?>> infoProperties = new HashMap<>();
        final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
        long lastId;
    }

    private final File directory;
    private final Map<String, EntityData> byName = new LinkedHashMap<>();
    private final Map<Class<?>, EntityData> byClass = new LinkedHashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final Map<Class<?>, PropertyConverter<Object, Object>> converters = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        directory = builder.directory;
        readModel(builder.model);
        for (EntityInfo<?> info : builder.entityInfoList) {
            EntityData data = byName.get(info.getEntityName());
            if (data == null) {
                throw new IllegalArgumentException("Entity " + info.getEntityName() + " is not in the model");
            }
            data.info = info;
            for (Property<?> property : info.getAllProperties()) {
                data.infoProperties.put(property.id, property);
            }
            byClass.put(info.getEntityClass(), data);
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IllegalStateException("Could not create the store directory " + directory);
        }
        load();
    }

    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        entity(entityClass);
        @SuppressWarnings("unchecked")
        Box<T> box = (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, entityClass));
        return box;
    }

    public Collection<Class<?>> getAllEntityClasses() {
        return new ArrayList<>(byClass.keySet());
    }

    /**
     * Does nothing in this stub, so the store stays usable after closing, whereas ObjectBox's
     * close releases the store and later use of it fails.
     */
    @Override
    public void close() {
    }

    // ---- called by Box, Cursor, Transaction

    @SuppressWarnings("unchecked")
    synchronized <T> long put(Class<T> entityClass, T entity) {
        EntityInfo<T> info = (EntityInfo<T>) entity(entityClass).info;
        Transaction tx = new Transaction(this);
        Cursor<T> cursor = info.getCursorFactory().createCursor(tx, NEXT_CURSOR_HANDLE.getAndIncrement(), this);
        try {
            long id = cursor.put(entity);
            tx.commit();
            return id;
        } finally {
            cursor.close();
        }
    }

    @SuppressWarnings("unchecked")
    synchronized <T> boolean remove(Class<T> entityClass, T entity) {
        EntityData data = entity(entityClass);
        long id = ((EntityInfo<T>) data.info).getIdGetter().getId(entity);
        boolean removed = data.rows.remove(id) != null;
        if (removed) {
            save();
        }
        return removed;
    }

    synchronized <T> List<T> find(Class<T> entityClass, Predicate<Map<Integer, Object>> condition) {
        EntityData data = entity(entityClass);
        List<T> result = new ArrayList<>();
        for (Map.Entry<Long, Map<Integer, Object>> row : data.rows.entrySet()) {
            if (condition.test(row.getValue())) {
                result.add(toEntity(entityClass, data, row.getKey(), row.getValue()));
            }
        }
        return result;
    }

    /** Writes a complete row; id 0 means a new object. Returns the object's id. */
    synchronized long write(EntityInfo<?> info, long id, Map<Integer, Object> values) {
        EntityData data = entity(info.getEntityClass());
        for (ModelProperty property : data.properties) {
            Object value = values.get(property.id);
            if ((property.flags & ModelBuilder.FLAG_UNIQUE) == 0 || value == null) {
                continue;
            }
            for (Map.Entry<Long, Map<Integer, Object>> row : data.rows.entrySet()) {
                if (row.getKey() != id && Objects.equals(row.getValue().get(property.id), value)) {
                    throw new UniqueViolationException("Unique constraint for " + data.name + "." + property.name
                            + " would be violated by putting value \"" + value + "\"");
                }
            }
        }
        if (id == 0) {
            id = ++data.lastId;
        } else if (id > data.lastId) {
            data.lastId = id;
        }
        data.rows.put(id, new HashMap<>(values));
        return id;
    }

    /**
     * Unlike ObjectBox's native database, which writes only what a transaction changed, every row
     * of every entity is kept in memory and the whole store is rewritten to a temporary file, then
     * moved over the data file, after each write or removal.
     */
    synchronized void save() {
        File file = new File(directory, DATA_FILE);
        File temp = new File(directory, DATA_FILE + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(temp))) {
            out.writeInt(byName.size());
            for (EntityData data : byName.values()) {
                out.writeUTF(data.name);
                out.writeLong(data.lastId);
                out.writeInt(data.rows.size());
                for (Map.Entry<Long, Map<Integer, Object>> row : data.rows.entrySet()) {
                    out.writeLong(row.getKey());
                    out.writeInt(row.getValue().size());
                    for (Map.Entry<Integer, Object> value : row.getValue().entrySet()) {
                        out.writeInt(value.getKey());
                        writeValue(out, value.getValue());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
        try {
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }

    // ---- internals

    private EntityData entity(Class<?> entityClass) {
        EntityData data = byClass.get(entityClass);
        if (data == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return data;
    }

    private void readModel(byte[] model) {
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(model))) {
            in.readInt();
            in.readLong();
            in.readInt();
            in.readLong();
            in.readInt();
            in.readLong();
            int entities = in.readInt();
            for (int e = 0; e < entities; e++) {
                EntityData data = new EntityData();
                data.name = in.readUTF();
                in.readInt();
                in.readLong();
                in.readInt();
                int properties = in.readInt();
                for (int p = 0; p < properties; p++) {
                    ModelProperty property = new ModelProperty();
                    property.name = in.readUTF();
                    property.type = in.readInt();
                    property.id = in.readInt();
                    in.readLong();
                    property.flags = in.readInt();
                    in.readInt();
                    data.properties.add(property);
                }
                byName.put(data.name, data);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid model", e);
        }
    }

    private void load() {
        File file = new File(directory, DATA_FILE);
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int entities = in.readInt();
            for (int e = 0; e < entities; e++) {
                EntityData data = byName.get(in.readUTF());
                long lastId = in.readLong();
                int rows = in.readInt();
                TreeMap<Long, Map<Integer, Object>> read = new TreeMap<>();
                for (int r = 0; r < rows; r++) {
                    long id = in.readLong();
                    int values = in.readInt();
                    Map<Integer, Object> row = new HashMap<>();
                    for (int v = 0; v < values; v++) {
                        int propertyId = in.readInt();
                        row.put(propertyId, readValue(in));
                    }
                    read.put(id, row);
                }
                // An entity no longer in the model is dropped.
                if (data != null) {
                    data.lastId = lastId;
                    data.rows.putAll(read);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }

    private static void writeValue(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(0);
        } else if (value instanceof String) {
            out.writeByte(1);
            out.writeUTF((String) value);
        } else if (value instanceof Long) {
            out.writeByte(2);
            out.writeLong((Long) value);
        } else if (value instanceof Integer) {
            out.writeByte(3);
            out.writeInt((Integer) value);
        } else if (value instanceof Float) {
            out.writeByte(4);
            out.writeFloat((Float) value);
        } else if (value instanceof Double) {
            out.writeByte(5);
            out.writeDouble((Double) value);
        } else {
            byte[] bytes = (byte[]) value;
            out.writeByte(6);
            out.writeInt(bytes.length);
            out.write(bytes);
        }
    }

    private static Object readValue(DataInputStream in) throws IOException {
        switch (in.readByte()) {
            case 0: return null;
            case 1: return in.readUTF();
            case 2: return in.readLong();
            case 3: return in.readInt();
            case 4: return in.readFloat();
            case 5: return in.readDouble();
            default:
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                return bytes;
        }
    }

    /** Builds the object from its row: each model property goes to the field of the same name. */
    private <T> T toEntity(Class<T> entityClass, EntityData data, long id, Map<Integer, Object> row) {
        try {
            Constructor<T> constructor = entityClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (ModelProperty property : data.properties) {
                Field field = field(entityClass, property.name);
                if (field == null) {
                    continue;
                }
                Object value = (property.flags & ModelBuilder.FLAG_ID) != 0 ? (Object) id : row.get(property.id);
                Property<?> infoProperty = data.infoProperties.get(property.id);
                if (infoProperty != null && infoProperty.converterClass != null) {
                    value = converter(infoProperty.converterClass).convertToEntityProperty(value);
                }
                if (value == null && field.getType().isPrimitive()) {
                    continue;
                }
                field.set(entity, coerce(value, field.getType()));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not read " + data.name + " " + id, e);
        }
    }

    private static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static Object coerce(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == boolean.class || type == Boolean.class) {
            return number.longValue() != 0;
        } else if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == short.class || type == Short.class) {
            return number.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private PropertyConverter<Object, Object> converter(Class<?> converterClass) throws ReflectiveOperationException {
        PropertyConverter<Object, Object> converter = converters.get(converterClass);
        if (converter == null) {
            Constructor<?> constructor = converterClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            converter = (PropertyConverter<Object, Object>) constructor.newInstance();
            converters.put(converterClass, converter);
        }
        return converter;
    }
}
