/*
 * Models a stored camera record as a Realm object. It keeps an id, display and broadcast names,
 * access-point SSID and password, a BLE MAC address, default and paired flags, and an int API
 * type. Public accessors forward to realmGet$/realmSet$ methods so a Realm-generated proxy
 * subclass can serve values from the database row. On an unmanaged instance, created with new,
 * those methods just read and write the fields. Camera360Fields holds the field names for queries
 * against this class.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.CameraRealmInterface;
import io.realm.internal.RealmObjectProxy;

public class Camera360 extends RealmObject implements CameraRealmInterface {

    /**
     * The String columns may be null; nothing here checks or trims them.
     */
    private String id;
    private String name;
    private String broadcastName;
    private String apSSID;
    private String apPassword;
    private String bleMacAddress;
    /**
     * The boolean flags start false on an unmanaged object, so a new camera counts as neither
     * default nor paired until it is set.
     */
    private boolean isSetDefault;
    private boolean isPaired;
    /**
     * apiType is not interpreted in this class and starts at 0.
     */
    private int apiType;

    public Camera360() {
        // This branch runs only for the Realm proxy subclass and binds the instance to its Realm
        // context; a plain new Camera360() stays detached.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters return through realmGet$ so a managed proxy reads the stored row rather than this
     * class's fields.
     */
    public String getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getBroadcastName() {
        return realmGet$broadcastName();
    }

    public String getApSSID() {
        return realmGet$apSSID();
    }

    public String getApPassword() {
        return realmGet$apPassword();
    }

    public String getBleMacAddress() {
        return realmGet$bleMacAddress();
    }

    public boolean isSetDefault() {
        return realmGet$isSetDefault();
    }

    public boolean isPaired() {
        return realmGet$isPaired();
    }

    public int getApiType() {
        return realmGet$apiType();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setBroadcastName(String broadcastName) {
        realmSet$broadcastName(broadcastName);
    }

    public void setApSSID(String apSSID) {
        realmSet$apSSID(apSSID);
    }

    public void setApPassword(String apPassword) {
        realmSet$apPassword(apPassword);
    }

    public void setBleMacAddress(String bleMacAddress) {
        realmSet$bleMacAddress(bleMacAddress);
    }

    /**
     * The setter is named setSetDefault but writes isSetDefault, and the query constant
     * Camera360Fields.IS_SET_DEFAULT follows the field name, not the setter.
     */
    public void setSetDefault(boolean setDefault) {
        realmSet$isSetDefault(setDefault);
    }

    public void setPaired(boolean paired) {
        realmSet$isPaired(paired);
    }

    public void setApiType(int apiType) {
        realmSet$apiType(apiType);
    }

    /**
     * The interface methods appear in alphabetical order rather than field order; each one is
     * matched to the interface by name, so the order has no effect.
     */
    @Override
    public String realmGet$apPassword() {
        return apPassword;
    }

    @Override
    public String realmGet$apSSID() {
        return apSSID;
    }

    @Override
    public int realmGet$apiType() {
        return apiType;
    }

    @Override
    public String realmGet$bleMacAddress() {
        return bleMacAddress;
    }

    @Override
    public String realmGet$broadcastName() {
        return broadcastName;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isPaired() {
        return isPaired;
    }

    @Override
    public boolean realmGet$isSetDefault() {
        return isSetDefault;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    /**
     * On a managed proxy these writes go to the row and must run inside a Realm write transaction.
     */
    @Override
    public void realmSet$apPassword(String apPassword) {
        this.apPassword = apPassword;
    }

    @Override
    public void realmSet$apSSID(String apSSID) {
        this.apSSID = apSSID;
    }

    @Override
    public void realmSet$apiType(int apiType) {
        this.apiType = apiType;
    }

    @Override
    public void realmSet$bleMacAddress(String bleMacAddress) {
        this.bleMacAddress = bleMacAddress;
    }

    @Override
    public void realmSet$broadcastName(String broadcastName) {
        this.broadcastName = broadcastName;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isPaired(boolean isPaired) {
        this.isPaired = isPaired;
    }

    @Override
    public void realmSet$isSetDefault(boolean isSetDefault) {
        this.isSetDefault = isSetDefault;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
