package id.mit.ineom.m.android.model;

/**
 * Lists the Java field names of RelatedTicket as string constants for queries by field name, so
 * each value must match a field name, not a JSON key.
 */
public final class RelatedTicketFields {

    public static final String ASSIGNEE = "assignee";
    public static final String TICKET_ID = "ticketId";
    public static final String TICKET_NUMBER = "ticketNumber";
    public static final String TICKET_STATUS = "ticketStatus";
    public static final String TICKET_STATUS_ID = "ticketStatusId";
    public static final String TICKET_SUBTYPE_NAME = "ticketSubtypeName";
    public static final String TICKET_SUB_TYPE = "ticketSubType";

    /**
     * $ names the asset list itself, and the dotted constants reach into fields of each linked
     * SelectedAssetItem.
     */
    public static final class SELECTED_ASSET_ITEMS {
        public static final String $ = "selectedAssetItems";
        public static final String BARCODE_NUMBER = "selectedAssetItems.barcodeNumber";
        public static final String PART_NAME = "selectedAssetItems.partName";
        public static final String SERIAL_NUMBER = "selectedAssetItems.serialNumber";
    }
}
