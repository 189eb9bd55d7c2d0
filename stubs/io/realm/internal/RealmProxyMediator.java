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
}
