// Stand-in for Realm Java's Realm (its native library cannot load on the JVM): an in-memory store per configuration
// name that keeps the stored copies as rows, updates rows in place by their @PrimaryKey field when they have one
// and otherwise appends, and links nested models as rows of their own class, as Realm does.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Map<Class<?>, List<RealmModel>>> STORES = new HashMap<>();
    static Context context;

    private final Map<Class<?>, List<RealmModel>> tables;
    /**
     * Each instance tracks its own flag, so two instances of one store may write at the same time,
     * whereas Realm makes a second writer's beginTransaction wait until the first one ends.
     */
    private boolean inTransaction;

    private Realm(Map<Class<?>, List<RealmModel>> tables) {
        this.tables = tables;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        Realm.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Map<Class<?>, List<RealmModel>> tables = STORES.get(configuration.name);
        if (tables == null) STORES.put(configuration.name, tables = new HashMap<>());
        return new Realm(tables);
    }

    public void beginTransaction() {
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction");
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            // Nothing is rolled back in memory: a failed transaction keeps the writes it made.
            inTransaction = false;
        }
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        // A class without a @PrimaryKey gets a new row on each call here, whereas Realm's
        // copyToRealmOrUpdate throws IllegalArgumentException for such a class.
        return store(object);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) stored.add(store(object));
        return stored;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        if (!(realmObject instanceof RealmObject) || ((RealmObject) realmObject).realm == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) copy(realmObject, null, false);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        synchronized (tables) {
            List<RealmModel> rows = tables.remove(clazz);
            // Removed rows keep their field values and stay readable here, whereas in Realm
            // reading a deleted object throws IllegalStateException.
            if (rows != null) for (RealmModel row : rows) ((RealmObject) row).realm = null;
        }
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (tables) {
            for (List<RealmModel> rows : tables.values()) for (RealmModel row : rows) ((RealmObject) row).realm = null;
            tables.clear();
        }
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> rows(Class<E> type) {
        synchronized (tables) {
            List<RealmModel> rows = tables.get(type);
            return rows == null ? new ArrayList<E>() : new ArrayList<>((List<E>) rows);
        }
    }

    void remove(RealmObject row) {
        checkInTransaction();
        synchronized (tables) {
            List<RealmModel> rows = tables.get(row.getClass());
            if (rows != null) rows.remove(row);
            row.realm = null;
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E store(E object) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        Realm owner = ((RealmObject) object).realm;
        if (owner != null && owner.tables == tables) return object;
        synchronized (tables) {
            Field key = primaryKey(object.getClass());
            RealmModel row = null;
            if (key != null) {
                for (RealmModel r : rows(object.getClass())) {
                    Object id = get(key, r);
                    if (id != null && id.equals(get(key, object))) row = r;
                }
            }
            if (row == null) {
                row = newInstance(object.getClass());
                List<RealmModel> table = tables.get(object.getClass());
                if (table == null) tables.put(object.getClass(), table = new ArrayList<>());
                table.add(row);
                ((RealmObject) row).realm = this;
            }
            // The returned row is a plain object, so its setters change stored data at any time,
            // whereas Realm throws IllegalStateException for a write to a managed object outside a
            // write transaction.
            return (E) copy(object, row, true);
        }
    }

    // Copies every field of source into target (a new unmanaged instance when null); nested models and lists of them
    // are stored as rows (storing) or copied out (not storing).
    private Object copy(Object source, Object target, boolean storing) {
        if (target == null) target = newInstance(source.getClass());
        for (Class<?> c = source.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                try {
                    f.set(target, value(f.get(source), storing));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private Object value(Object v, boolean storing) {
        if (v instanceof RealmModel) {
            return storing ? store((RealmModel) v) : copy(v, null, false);
        }
        if (v instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<Object>) v) list.add(value(item, storing));
            return list;
        }
        return v;
    }

    private static Field primaryKey(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // Look in the superclass.
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
    }

    static Object get(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A RealmModel needs a no-argument constructor: " + type.getName(), e);
        }
    }
}
