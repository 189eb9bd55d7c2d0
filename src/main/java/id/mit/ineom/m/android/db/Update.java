/*
 * Persists with Realm the state of an app update check: the newest version seen, whether that
 * update is mandatory, and when the last check and the last skip happened. As in the other models,
 * public getters and setters route through realmGet$/realmSet$ accessors, so a Realm proxy can
 * serve them while a plain object uses its own fields.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.UpdateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Update extends RealmObject implements UpdateRealmProxyInterface{
    /**
     * Both times are plain longs with no conversion in this class. A new object starts them at 0,
     * which this class does not tell apart from a real value.
     */
    private long lastSkipTime;
    private long lastCheckDate;
    private boolean isMandatory;
    /**
     * Starts at 0 and is compared nowhere in this class; only setLastAvailableVersion changes it.
     */
    private int lastAvailableVersion;

    public Update() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getLastAvailableVersion() {
        return realmGet$lastAvailableVersion();
    }

    public long getLastCheckDate() {
        return realmGet$lastCheckDate();
    }

    public long getLastSkipTime() {
        return realmGet$lastSkipTime();
    }

    public boolean isMandatory() {
        return realmGet$isMandatory();
    }

    public void setLastAvailableVersion(int lastAvailableVersion) {
        realmSet$lastAvailableVersion(lastAvailableVersion);
    }

    public void setLastCheckDate(long lastCheckDate) {
        realmSet$lastCheckDate(lastCheckDate);
    }

    public void setLastSkipTime(long lastSkipTime) {
        realmSet$lastSkipTime(lastSkipTime);
    }

    public void setMandatory(boolean mandatory) {
        realmSet$isMandatory(mandatory);
    }

    @Override
    public boolean realmGet$isMandatory() {
        return isMandatory;
    }

    @Override
    public int realmGet$lastAvailableVersion() {
        return lastAvailableVersion;
    }

    @Override
    public long realmGet$lastCheckDate() {
        return lastCheckDate;
    }

    @Override
    public long realmGet$lastSkipTime() {
        return lastSkipTime;
    }

    @Override
    public void realmSet$isMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    @Override
    public void realmSet$lastAvailableVersion(int lastAvailableVersion) {
        this.lastAvailableVersion = lastAvailableVersion;
    }

    @Override
    public void realmSet$lastCheckDate(long lastCheckDate) {
        this.lastCheckDate = lastCheckDate;
    }

    @Override
    public void realmSet$lastSkipTime(long lastSkipTime) {
        this.lastSkipTime = lastSkipTime;
    }
}
