package io.realm;

/** Accessors of the CommonValue fields that its proxy x3_2 overrides. */
public interface y3_2 {
    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$value();
    void realmSet$value(String value);
}
