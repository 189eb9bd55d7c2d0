/*
 * Realm-stored category with an id, code, name and count read from JSON under the
 * eatplistcategory_* names, plus a list of EATPStatus entries set through setFilteredStatus. The
 * constructor injects the Realm object context when the instance is a proxy. The public accessors
 * for id, code, name and the list route through realmGet$/realmSet$ so the proxy can supply stored
 * values, while count is read and written directly.
 */
package id.mit.ineom.m.android.db;

import annotations.RuntimeFieldMarker;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.EATPCategoryRealmProxyInterface;
import io.realm.RealmList;

public class EATPCategory extends RealmObject
        implements EATPCategoryRealmProxyInterface {

    @SerializedName("eatplistcategory_id")
    private int id;
    @SerializedName("eatplistcategory_code")
    private String code;
    @SerializedName("eatplistcategory_name")
    private String name;
    /**
     * Items are EATPStatus objects, although the realm accessors below use the raw RealmList type.
     */
    @RuntimeFieldMarker
    private RealmList<EATPStatus> filteredStatus;
    @SerializedName("eatplistcategory_count")
    private int count;

    /**
     * Realm builds objects through this no-argument constructor, and a proxy subclass gets its
     * object context injected here before any field is used.
     */
    public EATPCategory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    public String getCode() {
        return realmGet$code();
    }

    public int getCount() {
        return count;
    }

    public RealmList<EATPStatus> getFilteredStatus() {
        return realmGet$filteredStatus();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFilteredStatus(RealmList<EATPStatus> filteredStatus) {
        realmSet$filteredStatus(filteredStatus);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public RealmList realmGet$filteredStatus() {
        return filteredStatus;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$filteredStatus(RealmList filteredStatus) {
        this.filteredStatus = filteredStatus;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
