package io.realm;

import id.mit.ineom.m.android.model.RelatedTicket;

/** Accessors of the RelatedTicketInfo fields, as Realm's annotation processor generates them for the model. */
public interface RelatedTicketInfoRealmProxyInterface {
    boolean realmGet$hasRelatedTicket();
    int realmGet$parentTicketId();
    RealmList<RelatedTicket> realmGet$relatedTicketList();
    void realmSet$hasRelatedTicket(boolean hasRelatedTicket);
    void realmSet$parentTicketId(int parentTicketId);
    void realmSet$relatedTicketList(RealmList<RelatedTicket> relatedTicketList);
}
