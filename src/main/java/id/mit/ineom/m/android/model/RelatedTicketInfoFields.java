package id.mit.ineom.m.android.model;

/**
 * Holds the field names of RelatedTicketInfo as string constants for queries. The nested constants
 * are dotted paths through each RelatedTicket in the list. SELECTED_ASSET_ITEMS reaches that
 * ticket's own asset list, one level deeper than RelatedTicketFields.
 */
public final class RelatedTicketInfoFields {

    public static final String HAS_RELATED_TICKET = "hasRelatedTicket";
    public static final String PARENT_TICKET_ID = "parentTicketId";

    public static final class RELATED_TICKET_LIST {
        public static final String $ = "relatedTicketList";
        public static final String ASSIGNEE = "relatedTicketList.assignee";
        public static final String SELECTED_ASSET_ITEMS = "relatedTicketList.selectedAssetItems";
        public static final String TICKET_ID = "relatedTicketList.ticketId";
        public static final String TICKET_NUMBER = "relatedTicketList.ticketNumber";
        public static final String TICKET_STATUS = "relatedTicketList.ticketStatus";
        public static final String TICKET_STATUS_ID = "relatedTicketList.ticketStatusId";
        public static final String TICKET_SUB_TYPE = "relatedTicketList.ticketSubType";
        public static final String TICKET_SUBTYPE_NAME = "relatedTicketList.ticketSubtypeName";
    }
}
