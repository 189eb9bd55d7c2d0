package io.realm;

/**
 * Accessor contract for this model. The four flags are primitive boolean; the text fields are
 * String.
 */
public interface PhotoModelRealmProxyInterface {
    public boolean realmGet$isDeleted();
    public boolean realmGet$isEdited();
    public boolean realmGet$isRequired();
    public boolean realmGet$isSynced();
    public String realmGet$label();
    public String realmGet$localId();
    public String realmGet$localPath();
    public String realmGet$note();
    public String realmGet$remotePath();
    public String realmGet$serverId();
    public void realmSet$isDeleted(boolean value);
    public void realmSet$isEdited(boolean value);
    public void realmSet$isRequired(boolean value);
    public void realmSet$isSynced(boolean value);
    public void realmSet$label(String value);
    public void realmSet$localId(String value);
    public void realmSet$localPath(String value);
    public void realmSet$note(String value);
    public void realmSet$remotePath(String value);
    public void realmSet$serverId(String value);
}
