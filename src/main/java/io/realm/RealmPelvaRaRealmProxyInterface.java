package io.realm;

import java.util.Date;

/**
 * Accessors for a model with a Date field, many String fields, and primitive double and int
 * fields. Longitude, latitude, served and logID cannot hold null; the String fields and the Date
 * can.
 */
public interface RealmPelvaRaRealmProxyInterface {
    Date realmGet$date();
    void realmSet$date(Date date);
    String realmGet$type();
    void realmSet$type(String type);
    String realmGet$rsrq();
    void realmSet$rsrq(String rsrq);
    String realmGet$rsrp();
    void realmSet$rsrp(String rsrp);
    String realmGet$ber();
    void realmSet$ber(String ber);
    String realmGet$mcc();
    void realmSet$mcc(String mcc);
    String realmGet$mnc();
    void realmSet$mnc(String mnc);
    String realmGet$lac();
    void realmSet$lac(String lac);
    String realmGet$cid();
    void realmSet$cid(String cid);
    String realmGet$psc();
    void realmSet$psc(String psc);
    double realmGet$longitude();
    void realmSet$longitude(double longitude);
    double realmGet$latitude();
    void realmSet$latitude(double latitude);
    int realmGet$served();
    void realmSet$served(int served);
    String realmGet$timingAdvance();
    void realmSet$timingAdvance(String timingAdvance);
    String realmGet$mNetworkOperator();
    void realmSet$mNetworkOperator(String mNetworkOperator);
    int realmGet$logID();
    void realmSet$logID(int logID);
    String realmGet$radioFcn();
    void realmSet$radioFcn(String radioFcn);
}
