/*
 * Plain holder for one ticket search hit: a numeric ticket id, its ticket number text and a site
 * operator name, all filled through setters. ticketId stays 0 until it is set.
 */
package id.mit.ineom.m.android.model;

public class SearchTicketResult {

    private String siteOperator;
    private int ticketId;
    private String ticketNumber;

    public String getSiteOperator() {
        return siteOperator;
    }

    public int getTicketId() {
        return ticketId;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setSiteOperator(String siteOperator) {
        this.siteOperator = siteOperator;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
}
