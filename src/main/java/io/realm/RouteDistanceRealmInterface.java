/*
 * Accessor contract for six string fields of a route distance record: near and far values, each in
 * a plain, an existing and an activity variant.
 */
package io.realm;

public interface RouteDistanceRealmInterface {
    String realmGet$near();
    void realmSet$near(String value);
    String realmGet$far();
    void realmSet$far(String value);
    String realmGet$existingNear();
    void realmSet$existingNear(String value);
    String realmGet$existingFar();
    void realmSet$existingFar(String value);
    String realmGet$activityNear();
    void realmSet$activityNear(String value);
    String realmGet$activityFar();
    void realmSet$activityFar(String value);
}
