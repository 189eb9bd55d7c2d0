/*
 * Declares accessors for a record with an Integer id, type and unit strings, plus short-named
 * methods taking or returning RealmString lists, Integer, String and Boolean values.
 */
package io.realm;

import id.mit.ineom.m.android.db.RealmString;

public interface sa_2 {
    void x3(RealmList<RealmString> options);
    void I5(Integer value);
    Integer G4();
    void N6(Integer value);
    Integer Q2();
    String A3();
    void z4(String value);
    Boolean H7();
    void u4(Boolean value);
    void q7(Integer value);
    /**
     * No setter for id is declared.
     */
    Integer realmGet$id();

    String realmGet$type();

    String realmGet$unit();

    void realmSet$type(String type);

    void realmSet$unit(String unit);
    Integer g6();
    void w7(Integer value);
    RealmList<RealmString> A1();
}
