/*
 * Names the DeliveryOrderValidation fields for Realm queries run directly on that class, without
 * the senderValidations. prefix that DeliveryOrderFields uses.
 */
package id.mit.ineom.m.android.db;

public final class DeliveryOrderValidationFields {
    public static final String ID = "id";
    public static final String SENDER = "sender";
    public static final String SENDER_ID_CARD_PHOTO_PATH = "senderIdCardPhotoPath";
    public static final String SUBSTITUTE_SENDER = "substituteSender";
    public static final String SUBSTITUTE_SENDER_LETTER_PHOTO_PATH = "substituteSenderLetterPhotoPath";
}
