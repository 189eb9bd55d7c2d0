// Stand-in for Realm's io.realm.internal.RealmProxyMediator: dispatches to the generated proxy of each model class
// (the static members every proxy declares) for the model classes a module mediator lists.
package io.realm.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;

public abstract class RealmProxyMediator {
    /** Model class to its generated proxy class. */
    protected abstract Map<Class<? extends RealmModel>, Class<?>> getProxyClasses();

    public Set<Class<? extends RealmModel>> getModelClasses() { return getProxyClasses().keySet(); }

    /** The class name a model class has in the schema. */
    public String getSimpleClassName(Class<? extends RealmModel> clazz) { return getExpectedObjectSchemaInfo(clazz).getClassName(); }

    public static Class<?> modelClassOf(Object object) {
        Class<?> c = object.getClass();
        return object instanceof RealmObjectProxy ? c.getSuperclass() : c;
    }

    private Class<?> proxy(Class<?> model) {
        Class<?> p = getProxyClasses().get(model);
        if (p == null) throw new RealmException(model + " is not part of the schema for this Realm.");
        return p;
    }

    /** Order of R8's minified names (a..z, A..Z, a0..Z0, a1..); real names alphabetically. */
    private static long order(String name) {
        if (!name.matches("[a-zA-Z][0-9]*")) return -1;
        char c = name.charAt(0);
        int rank = Character.isLowerCase(c) ? c - 'a' : 26 + c - 'A';
        return (name.length() == 1 ? 0 : 1 + Long.parseLong(name.substring(1))) * 52 + rank;
    }

    private static int byName(Method a, Method b) {
        long x = order(a.getName()), y = order(b.getName());
        return x >= 0 && y >= 0 ? Long.compare(x, y) : a.getName().compareTo(b.getName());
    }

    /**
     * The proxy's static method for a role, found by its parameters: the proxies carry real or minified names.
     * Of two methods with the same parameters (copy/copyOrUpdate, insert/insertOrUpdate) the later name is taken
     * for the "OrUpdate" role.
     */
    private Object call(Class<?> model, String role, Object... args) {
        List<Method> found = new ArrayList<>();
        for (Method m : proxy(model).getDeclaredMethods()) {
            if (!Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != args.length) continue;
            Class<?>[] t = m.getParameterTypes();
            boolean fits = switch (role) {
                case "schema" -> m.getReturnType() == OsObjectSchemaInfo.class;
                case "columnInfo" -> t[0] == OsSchemaInfo.class;
                case "copyOrUpdate" -> t[0] == Realm.class && t[3] == boolean.class && t[4] == Map.class;
                case "insert", "insertOrUpdate" -> t[0] == Realm.class && t[1].isAssignableFrom(model) && m.getReturnType() == long.class;
                case "detached" -> t[0].isAssignableFrom(model) && t[1] == int.class;
                case "json" -> t[0] == Realm.class && t[1] == org.json.JSONObject.class;
                default -> false;
            };
            if (fits) found.add(m);
        }
        if (found.isEmpty()) throw new RealmException(proxy(model).getName() + " has no " + role);
        found.sort(RealmProxyMediator::byName);
        Method m = role.endsWith("OrUpdate") ? found.get(found.size() - 1) : found.get(0);
        try {
            m.setAccessible(true);
            return m.invoke(null, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new RealmException(role, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RealmException(role, e);
        }
    }

    public OsObjectSchemaInfo getExpectedObjectSchemaInfo(Class<?> model) {
        return (OsObjectSchemaInfo) call(model, "schema");
    }

    public ColumnInfo createColumnInfo(Class<?> model, OsSchemaInfo schemaInfo) {
        return (ColumnInfo) call(model, "columnInfo", schemaInfo);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E newInstance(Class<E> model, BaseRealm realm, Row row, ColumnInfo columnInfo,
                                               boolean acceptDefaultValue, java.util.List<String> excludeFields) {
        BaseRealm.RealmObjectContext context = BaseRealm.D.get();
        try {
            context.set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
            Constructor<?> c = proxy(model).getDeclaredConstructor();
            c.setAccessible(true);
            return (E) c.newInstance();
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new RealmException("newInstance", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RealmException("newInstance", e);
        } finally {
            context.clear();
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Class<?> model = modelClassOf(object);
        return (E) call(model, "copyOrUpdate", realm, realm.getSchema().getColumnInfo((Class<? extends RealmModel>) model), object, update, cache, flags);
    }

    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        return (Long) call(modelClassOf(object), "insert", realm, object, cache);
    }

    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        return (Long) call(modelClassOf(object), "insertOrUpdate", realm, object, cache);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createDetachedCopy(E object, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return (E) call(modelClassOf(object), "detached", object, 0, maxDepth, cache);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E detached(E object, int depth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return (E) call(modelClassOf(object), "detached", object, depth, maxDepth, cache);
    }

    // Copy, insert, detach and JSON import served generically, for the proxies written by hand where the first
    // commit has no generated proxy of a model: fields move through the model's realmGet$/realmSet$ accessors
    // by the names of its table's columns; linked objects go through their own proxies.

    private static Method accessor(Class<?> c, String name, int params) {
        for (Method m : c.getMethods()) if (m.getName().equals(name) && m.getParameterCount() == params) return m;
        throw new RealmException(c.getName() + " has no " + name);
    }

    private static Object read(Object object, String field) {
        try {
            return accessor(object.getClass(), "realmGet$" + field, 0).invoke(object);
        } catch (ReflectiveOperationException e) {
            throw new RealmException(field, e);
        }
    }

    private static void write(Object object, String field, Object value) {
        Method m = accessor(object.getClass(), "realmSet$" + field, 1);
        Class<?> t = m.getParameterTypes()[0];
        if (value instanceof Number) {
            Number n = (Number) value;
            if (t == int.class || t == Integer.class) value = n.intValue();
            else if (t == long.class || t == Long.class) value = n.longValue();
            else if (t == short.class || t == Short.class) value = n.shortValue();
            else if (t == byte.class || t == Byte.class) value = n.byteValue();
            else if (t == double.class || t == Double.class) value = n.doubleValue();
            else if (t == float.class || t == Float.class) value = n.floatValue();
        }
        if (value instanceof List && t == io.realm.RealmList.class && !t.isInstance(value)) {
            // a list accessor typed RealmList (as the models declare them) gets the copied items as one
            io.realm.RealmList<Object> list = new io.realm.RealmList<>();
            list.addAll((List<?>) value);
            value = list;
        }
        if (value == null && t.isPrimitive()) throw new IllegalArgumentException("Trying to set non-nullable field '" + field + "' to null.");
        try {
            m.invoke(object, value);
        } catch (ReflectiveOperationException e) {
            throw new RealmException(field, e);
        }
    }

    private static boolean managedBy(Object object, Realm realm) {
        return object instanceof RealmObjectProxy && ((RealmObjectProxy) object).l3().getRealm() != null
                && ((RealmObjectProxy) object).l3().getRealm().getPath().equals(realm.getPath());
    }

    @SuppressWarnings("unchecked")
    public static <E extends RealmModel> E copyGeneric(Realm realm, Class<E> model, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (managedBy(object, realm)) return object;
        if (cache.containsKey(object)) return (E) cache.get(object);
        RealmProxyMediator mediator = realm.getConfiguration().getSchemaMediator();
        Table table = realm.getTable(model);
        OsObjectSchemaInfo schema = table.getSchemaInfo();
        long pk = schema.primaryKeyIndex();
        E managed;
        if (pk < 0) {
            managed = realm.createObjectInternal(model, false, java.util.Collections.emptyList());
        } else {
            Object id = read(object, schema.property(pk).name);
            long key = table.findFirst(pk, id);
            if (key != Table.NO_MATCH && !update) Table.throwDuplicatePrimaryKeyException(id);
            managed = key != Table.NO_MATCH ? realm.get(model, key, false, java.util.Collections.emptyList())
                    : realm.createObjectInternal(model, id, false, java.util.Collections.emptyList());
        }
        cache.put(object, (RealmObjectProxy) managed);
        for (int i = 0; i < schema.size(); i++) {
            OsObjectSchemaInfo.Prop p = schema.property(i);
            if (p.primaryKey) continue;
            Object v = read(object, p.name);
            if (p.type == io.realm.RealmFieldType.LIST) {
                List<RealmModel> items = new ArrayList<>();
                if (v != null) for (Object item : (List<?>) v) items.add(mediator.copyOrUpdate(realm, (RealmModel) item, update, cache, flags));
                v = items;
            } else if (p.type == io.realm.RealmFieldType.OBJECT && v != null) {
                v = mediator.copyOrUpdate(realm, (RealmModel) v, update, cache, flags);
            }
            write(managed, p.name, v);
        }
        return managed;
    }

    public static long insertGeneric(Realm realm, RealmModel object, Map<RealmModel, Long> cache, boolean update) {
        @SuppressWarnings("unchecked")
        Class<RealmModel> model = (Class<RealmModel>) modelClassOf(object);
        RealmModel managed = copyGeneric(realm, model, object, update, new java.util.IdentityHashMap<>(), java.util.EnumSet.noneOf(ImportFlag.class));
        long key = ((RealmObjectProxy) managed).l3().getRow().getObjectKey();
        cache.put(object, key);
        return key;
    }

    @SuppressWarnings("unchecked")
    public static <E extends RealmModel> E detachedGeneric(E object, int depth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (depth > maxDepth || object == null) return null;
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(object);
        if (cached != null && depth >= cached.minDepth) return (E) cached.object;
        io.realm.ProxyState<?> state = ((RealmObjectProxy) object).l3();
        E copy;
        try {
            Constructor<?> c = modelClassOf(object).getDeclaredConstructor();
            c.setAccessible(true);
            copy = cached != null ? (E) cached.object : (E) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("createDetachedCopy", e);
        }
        cache.put(object, new RealmObjectProxy.CacheData<>(depth, copy));
        RealmProxyMediator mediator = state.getRealm().getConfiguration().getSchemaMediator();
        OsObjectSchemaInfo schema = state.getRow().getTable().getSchemaInfo();
        for (int i = 0; i < schema.size(); i++) {
            OsObjectSchemaInfo.Prop p = schema.property(i);
            Object v = read(object, p.name);
            if (p.type == io.realm.RealmFieldType.LIST) {
                io.realm.RealmList<RealmModel> items = null;
                if (depth < maxDepth) {
                    items = new io.realm.RealmList<>();
                    for (Object item : (List<?>) v) items.add(mediator.detached((RealmModel) item, depth + 1, maxDepth, cache));
                }
                v = items;
            } else if (p.type == io.realm.RealmFieldType.OBJECT && v != null) {
                v = mediator.detached((RealmModel) v, depth + 1, maxDepth, cache);
            }
            write(copy, p.name, v);
        }
        return copy;
    }

    /** A JSON object's fields that the table has, set on a new object (or the one with the JSON's primary key). */
    @SuppressWarnings("unchecked")
    public static <E extends RealmModel> E fromJsonGeneric(Realm realm, Class<E> model, org.json.JSONObject json, boolean update) throws org.json.JSONException {
        Table table = realm.getTable(model);
        OsObjectSchemaInfo schema = table.getSchemaInfo();
        long pk = schema.primaryKeyIndex();
        E object;
        if (pk < 0) {
            object = realm.createObjectInternal(model, true, java.util.Collections.emptyList());
        } else {
            String name = schema.property(pk).name;
            if (!json.has(name)) throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + name + "'.");
            Object id = json.isNull(name) ? null : json.get(name);
            long key = update ? table.findFirst(pk, id) : Table.NO_MATCH;
            object = key != Table.NO_MATCH ? realm.get(model, key, false, java.util.Collections.emptyList())
                    : realm.createObjectInternal(model, id, true, java.util.Collections.emptyList());
        }
        RealmProxyMediator mediator = realm.getConfiguration().getSchemaMediator();
        for (int i = 0; i < schema.size(); i++) {
            OsObjectSchemaInfo.Prop p = schema.property(i);
            if (p.primaryKey || !json.has(p.name)) continue;
            Object v = json.isNull(p.name) ? null : json.get(p.name);
            if (v != null && (p.type == io.realm.RealmFieldType.OBJECT || p.type == io.realm.RealmFieldType.LIST)) {
                Class<? extends RealmModel> target = realm.getSchema().getModelClass(p.linkedClassName);
                if (p.type == io.realm.RealmFieldType.OBJECT) {
                    v = mediator.call(target, "json", realm, (org.json.JSONObject) v, update);
                } else {
                    org.json.JSONArray array = (org.json.JSONArray) v;
                    List<Object> items = new ArrayList<>();
                    for (int j = 0; j < array.length(); j++) items.add(mediator.call(target, "json", realm, array.getJSONObject(j), update));
                    v = items;
                }
            } else if (v != null && p.type == io.realm.RealmFieldType.DATE) {
                v = util.DateConverter.stringToDate(v.toString());
            }
            write(object, p.name, v);
        }
        return object;
    }
}
