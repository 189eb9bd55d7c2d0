package id.mit.ineom.m.android.model;

/**
 * One status chip of a ticket list filter: the status id, the label shown, an optional status
 * code (used for the chip color where present) and the count shown on the chip, as text.
 */
public class TicketStatusFilterModel {
    private String ticketStatusId;
    private String ticketStatusName;
    private String ticketStatusCode;
    private String ticketStatusCount;

    public TicketStatusFilterModel(String ticketStatusId, String ticketStatusName, String ticketStatusCount) {
        this(ticketStatusId, ticketStatusName, null, ticketStatusCount);
    }

    public TicketStatusFilterModel(String ticketStatusId, String ticketStatusName, String ticketStatusCode, String ticketStatusCount) {
        this.ticketStatusId = ticketStatusId;
        this.ticketStatusName = ticketStatusName;
        this.ticketStatusCode = ticketStatusCode;
        this.ticketStatusCount = ticketStatusCount;
    }

    public String getTicketStatusId() {
        return ticketStatusId;
    }

    public String getTicketStatusName() {
        return ticketStatusName;
    }

    public String getTicketStatusCode() {
        return ticketStatusCode;
    }

    public String getTicketStatusCount() {
        return ticketStatusCount;
    }
}
