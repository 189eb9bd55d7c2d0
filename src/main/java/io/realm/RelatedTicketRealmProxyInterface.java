package io.realm;

import id.mit.ineom.m.android.db.SelectedAssetItem;

public interface RelatedTicketRealmProxyInterface {
    public int realmGet$ticketId();
    public void realmSet$ticketId(int ticketId);
    public String realmGet$ticketNumber();
    public void realmSet$ticketNumber(String ticketNumber);
    /**
     * Status is kept both as text and as a numeric id, and nothing here keeps the two in step.
     */
    public String realmGet$ticketStatus();
    public void realmSet$ticketStatus(String ticketStatus);
    public int realmGet$ticketStatusId();
    public void realmSet$ticketStatusId(int ticketStatusId);
    public String realmGet$assignee();
    public void realmSet$assignee(String assignee);
    public RealmList<SelectedAssetItem> realmGet$selectedAssetItems();
    public void realmSet$selectedAssetItems(RealmList<SelectedAssetItem> selectedAssetItems);
    /**
     * Note the casing: ticketSubType here but ticketSubtypeName below, and accessor names must
     * match exactly.
     */
    public int realmGet$ticketSubType();
    public void realmSet$ticketSubType(int ticketSubType);
    public String realmGet$ticketSubtypeName();
    public void realmSet$ticketSubtypeName(String ticketSubtypeName);
}
