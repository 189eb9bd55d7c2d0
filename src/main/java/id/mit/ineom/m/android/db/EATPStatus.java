/*
 * Realm-stored status with an id, code and name, read from JSON under the eatpliststatus_* names;
 * it is the element type of EATPCategory's filtered status list. The public getters and setters
 * route through realmGet$/realmSet$ so a Realm proxy subclass can supply stored values. The
 * constructor injects the object context when the instance is such a proxy.
 */
package id.mit.ineom.m.android.db;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.EATPStatusRealmProxyInterface;

public class EATPStatus extends RealmObject
        implements EATPStatusRealmProxyInterface {

    @SerializedName("eatpliststatus_id")
    private int id;
    @SerializedName("eatpliststatus_code")
    private String code;
    @SerializedName("eatpliststatus_name")
    private String name;

    /**
     * Realm builds objects through this no-argument constructor.
     */
    public EATPStatus() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    public String getCode() {
        return realmGet$code();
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
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
