/*
 * Declares matching realmGet$/realmSet$ pairs for an int id, a code and a name.
 */
package io.realm;

public interface NamedRealmInterface {
    String realmGet$code();

    int realmGet$id();

    String realmGet$name();

    void realmSet$code(String str);

    void realmSet$id(int i);

    void realmSet$name(String str);
}
