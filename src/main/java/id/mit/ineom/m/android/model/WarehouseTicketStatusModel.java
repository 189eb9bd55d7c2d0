/*
 * Plain holder for one ticket status entry: a type label, detail text, a count stored as a String,
 * and an int icon. It can be built empty and filled by the setters, or set in one step by the
 * four-argument constructor.
 */
package id.mit.ineom.m.android.model;

public class WarehouseTicketStatusModel {
    private String ticketStatusType;
    private String ticketStatusDetail;
    private String ticketStatusCount;
    /**
     * The icon is an int, given as pic by the four-argument constructor; with the empty
     * constructor it stays 0.
     */
    private int icon;

    public WarehouseTicketStatusModel() {

    }

    public int getIcon() {
        return icon;
    }

    public String getTicketStatusCount() {
        return ticketStatusCount;
    }

    public String getTicketStatusDetail() {
        return ticketStatusDetail;
    }

    public String getTicketStatusType() {
        return ticketStatusType;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTicketStatusCount(String ticketStatusCount) {
        this.ticketStatusCount = ticketStatusCount;
    }

    public void setTicketStatusDetail(String ticketStatusDetail) {
        this.ticketStatusDetail = ticketStatusDetail;
    }

    public void setTicketStatusType(String ticketStatusType) {
        this.ticketStatusType = ticketStatusType;
    }

    /**
     * Arguments map in order: type, detail, count, then pic into icon.
     */
    public WarehouseTicketStatusModel(String type, String detail, String count, int pic) {
        ticketStatusType = type;
        ticketStatusDetail = detail;
        ticketStatusCount = count;

        icon = pic;
    }
}
