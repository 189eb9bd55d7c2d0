package io.realm;

import id.mit.ineom.m.android.model.User;

import java.util.Date;

import app.model4.Message2;

/**
 * Accessor contract in which userId is a String, unlike the int userId of DiscussionContactListDataRealmProxyInterface, so values cannot
 * move between the two without conversion. isDeleted is a primitive boolean and is never null.
 * Only userId, fullName, userName, filePath and isDeleted keep the realmGet$ and realmSet$ naming.
 */
public interface DiscussDataRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String userId);
    public String realmGet$fullName();
    public void realmSet$fullName(String fullName);
    public void realmSet$userName(String userName);
    public String realmGet$userName();

    public void realmSet$filePath(String filePath);
    public String realmGet$filePath();

    public void realmSet$isDeleted(boolean isDeleted);
    public boolean realmGet$isDeleted();

    public void C2(String value);

    public void D2(long value);

    public void E4(String value);

    public void F1(RealmList<Message2> items);

    public String G();

    public void H(int value);

    public void I0(String value);

    public void J(boolean value);

    public void J2(String value);

    public void J5(RealmList<Message2> items);

    public void M2(Date date);

    public void M4(String value);

    public String N3();

    public void O(String value);

    public String O0();

    public void O5(String value);

    public long S6();

    public String U6();

    public void W3(String value);

    public Date X1();

    public void X6(String value);

    public String Z2();

    public int b();

    public String b4();

    public int c();

    public String c1();

    public void d(int value);

    public void e6(String value);

    public void f4(String value);

    public String h();

    public RealmList<Message2> h0();

    public boolean h2();

    public RealmList<Message2> h4();

    public void i(String value);

    public User k5();

    public void m4(boolean value);

    public String n0();

    public void p1(String value);

    public boolean r();

    public String r6();

    public String s7();

    public void t2(User user);

    public void u2(String value);

    public String u6();

    public String v0();

    public String y5();
}
