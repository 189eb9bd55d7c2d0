package io.realm;

public interface TicketSiteInfoRealmProxyInterface {
    public int realmGet$ticketId();
    public void realmSet$ticketId(int id);

    /**
     * Unlike ticketId, this is a boxed Integer and can be null, so check it before unboxing.
     */
    public Integer realmGet$siteTypeId();
    public void realmSet$siteTypeId(Integer siteTypeId);

    public String realmGet$btsTypeId();
    public void realmSet$btsTypeId(String btsTypeId);
}
