/*
 * Stores one device's security key record (numeric id, device id, public key and FCM key) as a
 * Realm object. The same object is mapped from JSON by Gson through @SerializedName and can be
 * passed between components as a Parcelable. The constructors, getters, setters and Parcel code
 * reach the fields only through the realmGet$/realmSet$ methods at the bottom. writeToParcel and
 * the Parcel constructor must handle the four fields in one matching order.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.SecurityKeyRealmProxyInterface;

/**
 * Every accessor goes through the realmGet$/realmSet$ overrides from SecurityKeyRealmProxyInterface rather than touching
 * fields directly. Keep that pattern when adding a field.
 */
public class SecurityKey extends RealmObject implements Parcelable, SecurityKeyRealmProxyInterface {

    /**
     * The JSON keys differ from the Java field names. SecurityKeyFields lists the Java names, not
     * these.
     */
    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("fcm_key")
    private String fcmKeys;

    @SerializedName("public_key")
    private String publicKey;

    @SerializedName("id")
    private int securityKeyId;

    /**
     * Realm requires a public no-argument constructor on RealmObject subclasses, so keep this one
     * even if nothing here calls it.
     */
    public SecurityKey() {
    }

    public SecurityKey(int securityKeyId, String deviceId, String publicKey, String fcmKeys) {
        realmSet$securityKeyId(securityKeyId);
        realmSet$deviceId(deviceId);
        realmSet$publicKey(publicKey);
        realmSet$fcmKeys(fcmKeys);
    }

    public String getDeviceId() {
        return realmGet$deviceId();
    }

    public String getFcmKeys() {
        return realmGet$fcmKeys();
    }

    public String getPublicKey() {
        return realmGet$publicKey();
    }

    public int getSecurityKeyId() {
        return realmGet$securityKeyId();
    }

    public void setDeviceId(String deviceId) {
        realmSet$deviceId(deviceId);
    }

    public void setFcmKeys(String fcmKeys) {
        realmSet$fcmKeys(fcmKeys);
    }

    public void setPublicKey(String publicKey) {
        realmSet$publicKey(publicKey);
    }

    public void setSecurityKeyId(int securityKeyId) {
        realmSet$securityKeyId(securityKeyId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the int id first, then device id, public key and FCM key. Parcel carries no field
     * names, so the reading constructor must follow exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.realmGet$securityKeyId());
        dest.writeString(this.realmGet$deviceId());
        dest.writeString(this.realmGet$publicKey());
        dest.writeString(this.realmGet$fcmKeys());
    }

    /**
     * Reads back in the order writeToParcel wrote. Swapping two readString calls would silently
     * swap, for example, device id and public key.
     */
    protected SecurityKey(Parcel in) {
        realmSet$securityKeyId(in.readInt());
        realmSet$deviceId(in.readString());
        realmSet$publicKey(in.readString());
        realmSet$fcmKeys(in.readString());
    }

    /**
     * Parcelable requires a static CREATOR. createFromParcel delegates to the protected Parcel
     * constructor, and newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<SecurityKey> CREATOR = new Parcelable.Creator<SecurityKey>() {
        @Override
        public SecurityKey createFromParcel(Parcel source) {
            return new SecurityKey(source);
        }

        @Override
        public SecurityKey[] newArray(int size) {
            return new SecurityKey[size];
        }
    };

    /**
     * These implement SecurityKeyRealmProxyInterface by reading and writing the backing fields
     * directly. Every accessor above funnels through them.
     */
    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public String realmGet$fcmKeys() {
        return fcmKeys;
    }

    @Override
    public String realmGet$publicKey() {
        return publicKey;
    }

    @Override
    public int realmGet$securityKeyId() {
        return securityKeyId;
    }

    @Override
    public void realmSet$deviceId(String value) {
        deviceId = value;
    }

    @Override
    public void realmSet$fcmKeys(String value) {
        fcmKeys = value;
    }

    @Override
    public void realmSet$publicKey(String value) {
        publicKey = value;
    }

    @Override
    public void realmSet$securityKeyId(int value) {
        securityKeyId = value;
    }
}
