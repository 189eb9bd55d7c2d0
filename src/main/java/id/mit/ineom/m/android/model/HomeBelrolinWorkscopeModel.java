/*
 * Holds one work scope entry as four strings: an id, a name, a ticket count and a mode. It can be
 * built empty and filled through setters, or filled in one call by the four-argument constructor.
 * The ticket count is kept as text, so callers must parse it before doing arithmetic.
 */
package id.mit.ineom.m.android.model;

public class HomeBelrolinWorkscopeModel {
    String workScopeId;
    String workScopeName;
    String ticketCount;
    String mode;


    public HomeBelrolinWorkscopeModel() {
    }

    public String getMode() {
        return mode;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    public String getWorkScopeId() {
        return workScopeId;
    }

    public String getWorkScopeName() {
        return workScopeName;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setTicketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setWorkScopeId(String workScopeId) {
        this.workScopeId = workScopeId;
    }

    public void setWorkScopeName(String workScopeName) {
        this.workScopeName = workScopeName;
    }

    /**
     * Assigns the four fields in declaration order, and none of the arguments is checked, so any
     * of them may be null.
     */
    public HomeBelrolinWorkscopeModel(String workScopeId, String workScopeName, String ticketCount, String mode) {
        this.workScopeId = workScopeId;
        this.workScopeName = workScopeName;
        this.ticketCount = ticketCount;
        this.mode = mode;
    }
}
