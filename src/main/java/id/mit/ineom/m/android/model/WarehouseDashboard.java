/*
 * Groups warehouse summary blocks by their code and holds the recent activity list.
 * setSummaryBlocks must run before any summary getter, because the map is null until then. Each
 * getter looks up one fixed code and returns null when no block carried it.
 */
package id.mit.ineom.m.android.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarehouseDashboard {
    /**
     * Keys matched against WarehouseSummaryBlock.getCode() in the map.
     */
    public static final String SUMMARY_CODE_ACTIVITY = "CA";
    public static final String SUMMARY_CODE_REQUISITION = "MR";
    public static final String SUMMARY_CODE_IN_BOUND = "IN";
    public static final String SUMMARY_CODE_OUT_BOUND = "OUT";
    public static final String SUMMARY_CODE_TRANSFER = "TRANSFER";
    public static final String SUMMARY_CODE_STORING = "STORING";
    public static final String SUMMARY_CODE_DISPOSAL = "DISPOSAL";

    private Map<String, WarehouseSummaryBlock> summaryBlocks;
    private List<WarehouseActivityModel> activityList;

    public List<WarehouseActivityModel> getActivityList() {
        return activityList;
    }

    public WarehouseSummaryBlock getDisposalSummary() {
        return summaryBlocks.get(SUMMARY_CODE_DISPOSAL);
    }

    public WarehouseSummaryBlock getInboundSummary() {
        return summaryBlocks.get(SUMMARY_CODE_IN_BOUND);
    }

    public WarehouseSummaryBlock getOutboundSummary() {
        return summaryBlocks.get(SUMMARY_CODE_OUT_BOUND);
    }

    public WarehouseSummaryBlock getRequisitionSummary() {
        return summaryBlocks.get(SUMMARY_CODE_REQUISITION);
    }

    public WarehouseSummaryBlock getStoringSummary() {
        return summaryBlocks.get(SUMMARY_CODE_STORING);
    }

    public WarehouseTicketActivitySummaryBlock getTicketActivitySummary() {
        // The block stored under CA must be a WarehouseTicketActivitySummaryBlock, or this cast
        // throws ClassCastException.
        return (WarehouseTicketActivitySummaryBlock)summaryBlocks.get(SUMMARY_CODE_ACTIVITY);
    }

    public WarehouseSummaryBlock getTransferSummary() {
        return summaryBlocks.get(SUMMARY_CODE_TRANSFER);
    }

    public void setActivityList(List<WarehouseActivityModel> activityList) {
        this.activityList = activityList;
    }

    /**
     * Builds a new map rather than adding to the old one, so earlier blocks are dropped. When two
     * blocks share a code, the later one in the list wins, and a null list throws
     * NullPointerException.
     */
    public void setSummaryBlocks(List<WarehouseSummaryBlock> summaryBlocks) {
        Map<String, WarehouseSummaryBlock> newMap = new HashMap<>();

        for(WarehouseSummaryBlock summaryBlock : summaryBlocks) {
            newMap.put(summaryBlock.getCode(), summaryBlock);
        }

        this.summaryBlocks = newMap;
    }
}
