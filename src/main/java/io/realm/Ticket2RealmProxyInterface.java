package io.realm;

import app.form4.Form;

public interface Ticket2RealmProxyInterface {
    void G1(long updatedAt);

    Form I4();

    boolean N4();

    void Q(Form form);

    String U5();

    long W5();

    void a0(String selectedFilterGroup);

    int a5();

    String i7();

    void j3(int creatorRoleId);

    void l5(boolean singleInstance);

    void o(String formNumber);

    /**
     * Only ticketId keeps the realmGet$/realmSet$ form here; it is a primitive int and never null.
     */
    int realmGet$ticketId();

    void realmSet$ticketId(int id);

    String s();

    void s1(long timeInMillis);

    long v4();

    void x6(String creatorUserId);
}
