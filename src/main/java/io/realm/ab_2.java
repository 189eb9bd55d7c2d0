/*
 * Declares an accessor contract without logic of its own: getters and setters for a creation Date,
 * Long timestamps, a boolean flag, int values, String values and a RealmList of User objects.
 * Implementing classes supply the storage behind every method.
 */
package io.realm;

import id.mit.ineom.m.android.model.User;

import java.util.Date;

public interface ab_2 {
    /**
     * The realmGet$ prefix follows Realm's accessor naming convention.
     */
    public Date realmGet$created();
    public Long realmGet$lastUpdate();
    public RealmList<User> N1();
    public void x5(Date date);
    public void x4(RealmList<User> users);
    public void y3(Long timestamp);
    public void V3(Long timestamp);
    public Long T5();
    public void Y6(boolean isActive);
    public boolean C1();
    public void F7(int value);
    public void H(int value);
    public void c0(int value);
    public void o1(int value);
    public int C6();
    public int c();
    public int g1();
    public int t7();
    public void H6(String value);
    public void V4(String value);
    public void d5(String value);
    public void i(String value);
    public String Q4();
    public String Z3();
    public String h();
    public String l0();
}
