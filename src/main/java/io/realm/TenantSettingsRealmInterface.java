/*
 * Accessor contract for two boolean settings flags: tenant status and whether asset addition is
 * enabled.
 */
package io.realm;

public interface TenantSettingsRealmInterface {
    boolean realmGet$isTenant();
    void realmSet$isTenant(boolean value);
    boolean realmGet$enableAssetAddition();
    void realmSet$enableAssetAddition(boolean value);
}
