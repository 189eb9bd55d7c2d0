package io.realm;

import id.mit.ineom.m.android.db.RealmPelvaRa;
import java.util.Date;

/** Accessors of the RealmCellRecord fields that its proxy RealmCellRecordRealmProxy overrides. */
public interface RealmCellRecordRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    RealmList<RealmPelvaRa> realmGet$logData();
    void realmSet$logData(RealmList<RealmPelvaRa> value);
    Date realmGet$oldestLogDate();
    void realmSet$oldestLogDate(Date value);
    Date realmGet$newestLogDate();
    void realmSet$newestLogDate(Date value);
    String realmGet$userName();
    void realmSet$userName(String value);
    String realmGet$recordName();
    void realmSet$recordName(String value);
    String realmGet$version();
    void realmSet$version(String value);
    String realmGet$location();
    void realmSet$location(String value);
    int realmGet$remoteState();
    void realmSet$remoteState(int value);
    boolean realmGet$finalState();
    void realmSet$finalState(boolean value);
}
