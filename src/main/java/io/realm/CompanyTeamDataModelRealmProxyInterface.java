package io.realm;

/** Accessors of the CompanyTeamDataModel fields that its proxy CompanyTeamDataModelRealmProxy overrides. */
public interface CompanyTeamDataModelRealmProxyInterface {
    String realmGet$memberName();
    void realmSet$memberName(String value);
}
