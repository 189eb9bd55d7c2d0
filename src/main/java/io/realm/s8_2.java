/*
 * Declares paired getter and setter accessors for a record's part, form, ticket, asset, order and
 * tag fields, plus string and boolean methods under short names.
 */
package io.realm;

public interface s8_2 {
    String realmGet$partId();
    void realmSet$partId(String partId);
    int realmGet$formId();
    void realmSet$formId(int formId);
    int realmGet$ticketId();
    void realmSet$ticketId(int ticketId);
    int realmGet$assetId();
    void realmSet$assetId(int assetId);
    /**
     * Unlike its neighbours, this getter has no setter declared here.
     */
    String realmGet$physicalGroupId();
    int realmGet$order();
    void realmSet$order(int order);
    String realmGet$tag();
    void realmSet$tag(String tag);
    void D(String value);
    void Q3(String value);
    void W1(String value);
    void v(String value);
    String K();
    String Y2();
    String t();
    void t3(boolean value);
    boolean m5();
}
