/*
 * Lists field-name strings for building Realm queries on DeliveryOrder, so a query names a field
 * through a constant instead of a typed literal. The top-level constants match DeliveryOrder's
 * Java field names, not its JSON keys: DO_NUMBER is "DONumber", not whtask_documents_number. Each
 * nested class covers one linked list field. Its $ constant names the list itself, and the others
 * are dotted paths that reach into the linked objects.
 */
package id.mit.ineom.m.android.db;

public final class DeliveryOrderFields {
    /**
     * A misspelt or renamed field here fails only when Realm resolves the query at runtime, so
     * these must change together with the field names in DeliveryOrder.
     */
    public static final String ID = "id";
    public static final String DO_NUMBER = "DONumber";
    public static final String DELIVERY_VENDOR = "deliveryVendor";
    public static final String DELIVERY_NOTE = "deliveryNote";
    public static final String ARRIVAL_DATE = "arrivalDate";
    public static final String DATE = "date";
    public static final String NOTE = "note";
    public static final String TICKET_NUMBER = "ticketNumber";
    public static final String IS_VERIFIED = "isVerified";
    public static final String SCAN_PHOTO = "scanPhoto";
    public static final String SENDER = "sender";
    public static final String RECIPIENT = "recipient";

    /**
     * Paths such as goods.completed let a DeliveryOrder query filter on a property of its linked
     * Goods, matching orders where any linked item qualifies.
     */
    public static final class GOODS {
        public static final String $ = "goods";
        public static final String ID = "goods.id";
        public static final String GOODS_TASK_ID = "goods.goodsTaskId";
        public static final String GOODS_INTERNAL_ID = "goods.goodsInternalId";
        public static final String SUBMITTED = "goods.submitted";
        public static final String NAME = "goods.name";
        public static final String FINAL_QUANTITY = "goods.finalQuantity";
        public static final String VOLUME = "goods.volume";
        public static final String GOODS_ID = "goods.goodsId";
        public static final String DELIVERY_ORDERS = "goods.deliveryOrders";
        public static final String SERVER_SUBMIT_STATUS = "goods.serverSubmitStatus";
        public static final String COMPLETED = "goods.completed";
        public static final String NOTE = "goods.note";
        public static final String NE_NAME = "goods.neName";
        public static final String NE_ID = "goods.neId";
        public static final String PHOTO = "goods.photo";
        public static final String STORAGE_ALLOCATIONS = "goods.storageAllocations";
    }

    public static final class ADDITIONAL_PHOTO_LIST {
        public static final String $ = "additionalPhotoList";
        public static final String LOCAL_ID = "additionalPhotoList.localId";
        public static final String SERVER_ID = "additionalPhotoList.serverId";
        public static final String LOCAL_PATH = "additionalPhotoList.localPath";
        public static final String REMOTE_PATH = "additionalPhotoList.remotePath";
        public static final String LABEL = "additionalPhotoList.label";
        public static final String IS_REQUIRED = "additionalPhotoList.isRequired";
        public static final String IS_SYNCED = "additionalPhotoList.isSynced";
        public static final String IS_EDITED = "additionalPhotoList.isEdited";
        public static final String IS_DELETED = "additionalPhotoList.isDeleted";
        public static final String NOTE = "additionalPhotoList.note";
    }

    /**
     * The part after the dot matches the constants in DeliveryOrderValidationFields; for example,
     * senderValidations.sender joins the list name with that class's SENDER.
     */
    public static final class SENDER_VALIDATIONS {
        public static final String $ = "senderValidations";
        public static final String ID = "senderValidations.id";
        public static final String SENDER = "senderValidations.sender";
        public static final String SENDER_ID_CARD_PHOTO_PATH = "senderValidations.senderIdCardPhotoPath";
        public static final String SUBSTITUTE_SENDER = "senderValidations.substituteSender";
        public static final String SUBSTITUTE_SENDER_LETTER_PHOTO_PATH = "senderValidations.substituteSenderLetterPhotoPath";
    }
}
