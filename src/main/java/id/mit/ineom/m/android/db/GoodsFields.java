/*
 * Field-name strings for building Realm queries on Goods. The root constants name the fourteen
 * Goods fields that have realmGet$/realmSet$ accessors, apart from the two links. Each nested
 * class covers one link: its $ is the link field, and every other constant is "$." plus a field
 * name on the linked object. For example, STORAGE_ALLOCATIONS.QUANTITY is
 * "storageAllocations.quantity". The strings are matched against model field names only when a
 * query runs, so renaming a field without updating its constant breaks the query at runtime and
 * not at compile time.
 */
package id.mit.ineom.m.android.db;

public final class GoodsFields {

    /** REALM GOODS ROOT PATH **/
    public static final String ID = "id";
    public static final String GOODS_TASK_ID = "goodsTaskId";
    public static final String GOODS_INTERNAL_ID = "goodsInternalId";
    public static final String GOODS_ID = "goodsId";
    public static final String NAME = "name";
    public static final String FINAL_QUANTITY = "finalQuantity";
    public static final String VOLUME = "volume";
    public static final String PHOTO = "photo";
    public static final String NOTE = "note";
    public static final String COMPLETED = "completed";
    public static final String SUBMITTED = "submitted";
    public static final String NE_NAME = "neName";
    public static final String NE_ID = "neId";
    public static final String SERVER_SUBMIT_STATUS = "serverSubmitStatus";

    /** DELIVERY ORDERS PATH AND SUBPATH **/
    public static final class DELIVERY_ORDERS {
        /**
         * The bare link name is used when a query or sort targets the whole deliveryOrders
         * relation. It also prefixes every constant below.
         */
        public static final String $ = "deliveryOrders";
        public static final String ID = $ + "." + "id";
        public static final String GOODS = $ + "." + "goods";
        public static final String DO_NUMBER = $ + "." + "DONumber";
        public static final String TICKET_NUMBER = $ + "." + "ticketNumber";
        public static final String RECIPIENT = $ + "." + "recipient";
        public static final String SENDER = $ + "." + "sender";
        public static final String DATE = $ + "." + "date";
        public static final String ARRIVAL_DATE = $ + "." + "arrivalDate";
        public static final String NOTE = $ + "." + "note";
        public static final String IS_VERIFIED = $ + "." + "isVerified";
        public static final String DELIVERY_VENDOR = $ + "." + "deliveryVendor";
        public static final String DELIVERY_NOTE = $ + "." + "deliveryNote";
        public static final String SCAN_PHOTO = $ + "." + "scanPhoto";
        public static final String ADDITIONAL_PHOTO_LIST = $ + "." + "additionalPhotoList";
        public static final String SENDER_VALIDATIONS = $ + "." + "senderValidations";
    }

    /** STORAGE ALLOCATIONS PATH AND SUBPATH **/
    public static final class STORAGE_ALLOCATIONS {
        /**
         * Matches the storageAllocations field in Goods, whose quantities
         * getTotalGoodsAllocationQuantity sums.
         */
        public static final String $ = "storageAllocations";
        public static final String ID = $ + "." + "id";
        public static final String GOODS = $ + "." + "goods";
        public static final String QUANTITY = $ + "." + "quantity";
        public static final String CONDITION = $ + "." + "condition";
        public static final String GOODS_STORAGE_LIST = $ + "." + "goodsStorageList";
    }
}
