package io.realm;

import app.form4.Form;

public interface Ticket2RealmProxyInterface {
    void realmSet$updatedAt(long updatedAt);

    Form realmGet$form();

    boolean realmGet$isSingleInstance();

    void realmSet$form(Form form);

    String realmGet$creatorUserId();

    long realmGet$updatedAt();

    void realmSet$selectedFilterGroup(String selectedFilterGroup);

    int realmGet$creatorRoleId();

    String realmGet$selectedFilterGroup();

    void realmSet$creatorRoleId(int creatorRoleId);

    void realmSet$isSingleInstance(boolean singleInstance);

    void realmSet$formNumber(String formNumber);

    /**
     * ticketId is a primitive int and never null.
     */
    int realmGet$ticketId();

    void realmSet$ticketId(int id);

    String realmGet$formNumber();

    void realmSet$createdAt(long timeInMillis);

    long realmGet$createdAt();

    void realmSet$creatorUserId(String creatorUserId);
}
