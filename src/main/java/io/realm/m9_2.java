package io.realm;

/** Accessors of the CompanyTeamDataModel fields that its proxy l9_2 overrides. */
public interface m9_2 {
    String realmGet$memberName();
    void realmSet$memberName(String value);
}
