package io.realm;

import id.mit.ineom.m.android.db.DataParam;
import id.mit.ineom.m.android.db.RealmString;

/**
 * Accessors for a model with a String id, string attributes, a RealmList of RealmString options,
 * and a single DataParam reference.
 */
public interface TicketGlobalPropertiesRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String id);

    int realmGet$ticketId();
    void realmSet$ticketId(int ticketId);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$fieldName();
    void realmSet$fieldName(String fieldName);
    String realmGet$type();
    void realmSet$type(String type);
    String realmGet$value();
    void realmSet$value(String value);
    String realmGet$unit();
    void realmSet$unit(String unit);
    RealmList<RealmString> realmGet$options();
    void realmSet$options(RealmList<RealmString> options);
    String realmGet$evaluatorScript();
    void realmSet$evaluatorScript(String evaluatorScript);
    DataParam realmGet$dataParam();
    void realmSet$dataParam(DataParam dataParam);
}
