package io.realm;

/**
 * The id is a primitive int and cannot be null. The four String fields can be.
 */
public interface DeliveryOrderValidationRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int id);
    String realmGet$sender();
    void realmSet$sender(String sender);
    String realmGet$substituteSender();
    void realmSet$substituteSender(String substituteSender);
    String realmGet$substituteSenderLetterPhotoPath();
    void realmSet$substituteSenderLetterPhotoPath(String substituteSenderLetterPhotoPath);
    String realmGet$senderIdCardPhotoPath();
    void realmSet$senderIdCardPhotoPath(String senderIdCardPhotoPath);
}
