/*
 * Holds seven summary totals as strings: tickets, asset-related, totalVellaRio, new, movement,
 * replacement and dismantle. The fields are public and also have getters and setters, so callers
 * can change them either way. Values stay text; nothing here parses them as numbers or checks that
 * the parts add up to a total.
 */
package id.mit.ineom.m.android.model;

public class CymelioSummaryData {
    public String totalTicket;
    public String totalAssetRelated;
    public String totalVellaRio;
    public String totalNew;
    public String totalMovement;
    public String totalReplacement;
    public String totalDismantle;

    /**
     * Leaves every total null until it is set.
     */
    public CymelioSummaryData() {
    }

    public String getTotalAssetRelated() {
        return totalAssetRelated;
    }

    public String getTotalDismantle() {
        return totalDismantle;
    }

    public String getTotalMovement() {
        return totalMovement;
    }

    public String getTotalNew() {
        return totalNew;
    }

    public String getTotalVellaRio() {
        return totalVellaRio;
    }

    public String getTotalReplacement() {
        return totalReplacement;
    }

    public String getTotalTicket() {
        return totalTicket;
    }

    public void setTotalAssetRelated(String totalAssetRelated) {
        this.totalAssetRelated = totalAssetRelated;
    }

    public void setTotalDismantle(String totalDismantle) {
        this.totalDismantle = totalDismantle;
    }

    public void setTotalMovement(String totalMovement) {
        this.totalMovement = totalMovement;
    }

    public void setTotalNew(String totalNew) {
        this.totalNew = totalNew;
    }

    public void setTotalVellaRio(String totalVellaRio) {
        this.totalVellaRio = totalVellaRio;
    }

    public void setTotalReplacement(String totalReplacement) {
        this.totalReplacement = totalReplacement;
    }

    public void setTotalTicket(String totalTicket) {
        this.totalTicket = totalTicket;
    }

    /**
     * All seven parameters are Strings taken by position, so passing two of them in swapped order
     * still compiles and stores each value in the other's field. The order is ticket,
     * asset-related, totalVellaRio, new, movement, replacement, dismantle.
     */
    public CymelioSummaryData(String totalTicket, String totalAssetRelated, String totalVellaRio, String totalNew, String totalMovement, String totalReplacement, String totalDismantle) {
        this.totalTicket = totalTicket;
        this.totalAssetRelated = totalAssetRelated;
        this.totalVellaRio = totalVellaRio;
        this.totalNew = totalNew;
        this.totalMovement = totalMovement;
        this.totalReplacement = totalReplacement;
        this.totalDismantle = totalDismantle;
    }
}
