package io.realm;

/** Accessors of the DeliveryOrder fields that its proxy id_mit_ineom_m_android_db_DeliveryOrderRealmProxy overrides. */
public interface id_mit_ineom_m_android_db_DeliveryOrderRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$DONumber();
    void realmSet$DONumber(String value);
    String realmGet$deliveryVendor();
    void realmSet$deliveryVendor(String value);
    String realmGet$deliveryNote();
    void realmSet$deliveryNote(String value);
    java.util.Date realmGet$arrivalDate();
    void realmSet$arrivalDate(java.util.Date value);
    java.util.Date realmGet$date();
    void realmSet$date(java.util.Date value);
    String realmGet$note();
    void realmSet$note(String value);
    String realmGet$ticketNumber();
    void realmSet$ticketNumber(String value);
    boolean realmGet$isVerified();
    void realmSet$isVerified(boolean value);
    RealmList<id.mit.ineom.m.android.db.Goods> realmGet$goods();
    void realmSet$goods(RealmList<id.mit.ineom.m.android.db.Goods> value);
    RealmList<id.mit.ineom.m.android.db.PhotoModel> realmGet$additionalPhotoList();
    void realmSet$additionalPhotoList(RealmList<id.mit.ineom.m.android.db.PhotoModel> value);
    String realmGet$scanPhoto();
    void realmSet$scanPhoto(String value);
    String realmGet$sender();
    void realmSet$sender(String value);
    String realmGet$recipient();
    void realmSet$recipient(String value);
    RealmList<id.mit.ineom.m.android.db.DeliveryOrderValidation> realmGet$senderValidations();
    void realmSet$senderValidations(RealmList<id.mit.ineom.m.android.db.DeliveryOrderValidation> value);
}
