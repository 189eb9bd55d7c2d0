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

    /** A value linked from this object must be a valid object of the same Realm. */
    public void checkValidObject(RealmModel value) {
        if (!RealmObject.isValid(value) || !RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).l3().getRealm() != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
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
