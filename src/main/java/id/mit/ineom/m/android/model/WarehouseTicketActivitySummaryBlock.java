/*
 * Extends WarehouseSummaryBlock with four boxed counts: open tasks, incomplete, complete and
 * total. The getters return Integer, so a count that was never set reads as null. The setters take
 * int, so a count cannot be cleared back to null through them.
 */
package id.mit.ineom.m.android.model;

public class WarehouseTicketActivitySummaryBlock extends WarehouseSummaryBlock {
    private Integer openTask;
    private Integer incomplete;
    private Integer complete;
    private Integer total;

    public Integer getComplete() {
        return complete;
    }

    public Integer getIncomplete() {
        return incomplete;
    }

    public Integer getOpenTask() {
        return openTask;
    }

    public Integer getTotal() {
        return total;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setIncomplete(int incomplete) {
        this.incomplete = incomplete;
    }

    public void setOpenTask(int openTask) {
        this.openTask = openTask;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
