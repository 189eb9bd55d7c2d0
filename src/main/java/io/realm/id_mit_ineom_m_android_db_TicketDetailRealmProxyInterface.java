package io.realm;

/** Accessors of the TicketDetail fields, as Realm's annotation processor generates them for the model. */
public interface id_mit_ineom_m_android_db_TicketDetailRealmProxyInterface {
    String realmGet$content();
    int realmGet$ticketId();
    String realmGet$title();
    void realmSet$content(String value);
    void realmSet$ticketId(int value);
    void realmSet$title(String value);
}
