// Stand-in for Realm's io.realm.internal.RealmProxyMediator: dispatches to the generated proxy of each model class
// (the static members every proxy declares) for the model classes a module mediator lists.
package io.realm.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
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

    private Object call(Class<?> model, String name, Object... args) {
        for (Method m : proxy(model).getDeclaredMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() != args.length) continue;
            Class<?>[] types = m.getParameterTypes();
            boolean fits = true;
            for (int i = 0; i < args.length && fits; i++) {
                fits = args[i] == null || types[i].isPrimitive() || types[i].isInstance(args[i]);
            }
            if (!fits) continue;
            try {
                m.setAccessible(true);
                return m.invoke(null, args);
            } catch (java.lang.reflect.InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                throw new RealmException(name, e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RealmException(name, e);
            }
        }
        throw new RealmException(proxy(model).getName() + " has no " + name);
    }

    public OsObjectSchemaInfo getExpectedObjectSchemaInfo(Class<?> model) {
        return (OsObjectSchemaInfo) call(model, "getExpectedObjectSchemaInfo");
    }

    public ColumnInfo createColumnInfo(Class<?> model, OsSchemaInfo schemaInfo) {
        return (ColumnInfo) call(model, "createColumnInfo", schemaInfo);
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
        return (E) call(modelClassOf(object), "createDetachedCopy", object, 0, maxDepth, cache);
    }
}
