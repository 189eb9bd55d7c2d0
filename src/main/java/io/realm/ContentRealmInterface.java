/*
 * Accessors a Realm-backed content record must provide: an int id, a title and its text.
 */
package io.realm;

public interface ContentRealmInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$title();
    void realmSet$title(String value);
    String realmGet$contentText();
    void realmSet$contentText(String value);
}
