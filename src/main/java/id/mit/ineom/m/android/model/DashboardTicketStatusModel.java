/*
 * Holds one ticket status label, its count kept as a String, and the background color used for it.
 * Values come through the full constructor or the setters.
 */
package id.mit.ineom.m.android.model;

public class DashboardTicketStatusModel {
    private String ticketStatus;
    /**
     * The count is kept as text, so nothing here checks that it is numeric.
     */
    private String ticketStatusCount;
    private int backgroundColor;

    public DashboardTicketStatusModel() {
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public String getTicketStatusCount() {
        return ticketStatusCount;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public void setTicketStatusCount(String ticketStatusCount) {
        this.ticketStatusCount = ticketStatusCount;
    }

    public DashboardTicketStatusModel(String ticketStatus, String ticketStatusCount, int backgroundColor) {
        this.ticketStatus = ticketStatus;
        this.ticketStatusCount = ticketStatusCount;
        this.backgroundColor = backgroundColor;
    }
}
