// Stand-in for Realm's io.realm.ProxyState: the realm, row and construction state of one proxy object,
// under the names the proxies call.
package io.realm;

import java.util.List;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public final class ProxyState<E extends RealmModel> {
    private final E model;
    private BaseRealm realm;
    private Row row;
    private boolean underConstruction = true;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;

    public ProxyState(E model) { this.model = model; }

    public BaseRealm getRealm$realm() { return realm; }
    public BaseRealm getRealm() { return realm; }
    public Row getRow() { return row; }
    public Row getRow$realm() { return row; }
    public boolean isUnderConstruction() { return underConstruction; }
    public boolean getAcceptDefaultValue() { return acceptDefaultValue; }
    public boolean getAcceptDefaultValue$realm() { return acceptDefaultValue; }
    public List<String> getExcludeFields() { return excludeFields; }
    public List<String> getExcludeFields$realm() { return excludeFields; }
    public void setRealm(BaseRealm realm) { this.realm = realm; }
    public void setRealm$realm(BaseRealm realm) { this.realm = realm; }
    public void setRow(Row row) { this.row = row; }
    public void setRow$realm(Row row) { this.row = row; }
    public void setAcceptDefaultValue(boolean accept) { this.acceptDefaultValue = accept; }
    public void setAcceptDefaultValue$realm(boolean accept) { this.acceptDefaultValue = accept; }
    public void setExcludeFields(List<String> fields) { this.excludeFields = fields; }
    public void setExcludeFields$realm(List<String> fields) { this.excludeFields = fields; }
    public void setConstructionFinished() { underConstruction = false; excludeFields = null; }

    /** A value linked from this object must be a valid object of the same Realm: here, of the same store, as Realm hands
     *  one thread the same instance of a store however often it is opened. */
    public void checkValidObject(RealmModel value) {
        if (!RealmObject.isValid(value) || !RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).l3().getRealm().sharedRealm != realm.sharedRealm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }

    // Field access by name, for the proxies written by hand where the first commit has no generated proxy of a
    // model: values as the row holds them, links as managed objects, lists as managed RealmLists.

    private long col(String field) { return row.getTable().getColumnKey(field); }

    private Class<? extends RealmModel> linked(long col) {
        return realm.getSchema().getModelClass(row.getTable().getLinkTarget(col).getClassName());
    }

    public Object get(String field) {
        realm.checkIfValid();
        long col = col(field);
        switch (row.getTable().getColumnType(col)) {
            case OBJECT: return row.isNullLink(col) ? null : realm.objectAt(linked(col), row.getTable().getLinkTarget(col), row.getLink(col));
            case LIST: return new RealmList<>(linked(col), row.getModelList(col), realm);
            case DATE: return row.getDate(col);
            default: return row.getTable().get(col, row.getObjectKey());
        }
    }

    /** Writes a field; while the proxy is being built, only when default values are accepted (as generated setters do). */
    @SuppressWarnings("unchecked")
    public void set(String field, Object value) {
        if (underConstruction && !acceptDefaultValue) return;
        realm.checkIfValid();
        long col = col(field);
        if (row.getTable().getSchemaInfo().property(col).primaryKey) {
            // A primary key's default is ignored while the object is built; afterwards it cannot change.
            if (underConstruction) return;
            throw new io.realm.exceptions.RealmException("Primary key field '" + field + "' cannot be changed after object was created.");
        }
        switch (row.getTable().getColumnType(col)) {
            case OBJECT:
                if (value == null) { row.nullifyLink(col); return; }
                RealmModel target = (RealmModel) value;
                if (!RealmObject.isManaged(target)) {
                    boolean pk = row.getTable().getLinkTarget(col).getSchemaInfo().primaryKeyIndex() >= 0;
                    target = pk ? ((Realm) realm).copyToRealmOrUpdate(target) : ((Realm) realm).copyToRealm(target);
                }
                checkValidObject(target);
                row.setLink(col, ((RealmObjectProxy) target).l3().getRow().getObjectKey());
                return;
            case LIST:
                RealmList<Object> list = (RealmList<Object>) get(field);
                if (value == list) return;
                java.util.List<Object> items = value == null ? java.util.List.of() : new java.util.ArrayList<>((java.util.List<Object>) value);
                list.clear();
                list.addAll(items);
                return;
            case INTEGER: row.getTable().set(col, row.getObjectKey(), value == null ? null : ((Number) value).longValue()); return;
            case DOUBLE: row.getTable().set(col, row.getObjectKey(), value == null ? null : ((Number) value).doubleValue()); return;
            case FLOAT: row.getTable().set(col, row.getObjectKey(), value == null ? null : ((Number) value).floatValue()); return;
            case DATE: row.setDate(col, (java.util.Date) value); return;
            default: row.getTable().set(col, row.getObjectKey(), value);
        }
    }

    public BaseRealm f() { return getRealm(); }
    public Row g() { return getRow(); }
    public boolean i() { return isUnderConstruction(); }
    public boolean d() { return getAcceptDefaultValue(); }
    public List<String> e() { return getExcludeFields(); }
    public void c(RealmModel value) { checkValidObject(value); }
    public void r(BaseRealm realm) { setRealm(realm); }
    public void s(Row row) { setRow(row); }
    public void o(boolean accept) { setAcceptDefaultValue(accept); }
    public void q(List<String> fields) { setExcludeFields(fields); }
    public void p() { setConstructionFinished(); }
}
