package io.realm;

import id.mit.ineom.m.android.db.TicketDetail;
import id.mit.ineom.m.android.db.WorkInfo;

import java.util.Date;

/** Accessors of the TicketOfflineData fields, as Realm's annotation processor generates them for the model. */
public interface TicketOfflineDataRealmProxyInterface {
    boolean realmGet$configPrintBarcode();
    long realmGet$initialUpdate();
    boolean realmGet$isCollaboration();
    boolean realmGet$isExistOnServer();
    String realmGet$jsonTicket();
    String realmGet$lastCGI();
    String realmGet$lastRssi();
    long realmGet$lastUpdate();
    boolean realmGet$restrictCheckInDistance();
    boolean realmGet$restrictCheckOutDistance();
    int realmGet$roleId();
    String realmGet$siteType();
    int realmGet$status();
    RealmList<TicketDetail> realmGet$ticketDetails();
    int realmGet$ticketId();
    String realmGet$ticketType();
    Date realmGet$ticketValidUntil();
    RealmList<WorkInfo> realmGet$workInfo();
    void realmSet$configPrintBarcode(boolean value);
    void realmSet$initialUpdate(long value);
    void realmSet$isCollaboration(boolean value);
    void realmSet$isExistOnServer(boolean value);
    void realmSet$jsonTicket(String value);
    void realmSet$lastCGI(String value);
    void realmSet$lastRssi(String value);
    void realmSet$lastUpdate(long value);
    void realmSet$restrictCheckInDistance(boolean value);
    void realmSet$restrictCheckOutDistance(boolean value);
    void realmSet$roleId(int value);
    void realmSet$siteType(String value);
    void realmSet$status(int value);
    void realmSet$ticketDetails(RealmList<TicketDetail> value);
    void realmSet$ticketId(int value);
    void realmSet$ticketType(String value);
    void realmSet$ticketValidUntil(Date value);
    void realmSet$workInfo(RealmList<WorkInfo> value);
}
