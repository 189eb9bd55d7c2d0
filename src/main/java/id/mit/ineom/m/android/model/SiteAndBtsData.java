/*
 * Groups a list of TicketGlobalProperties with the currently selected site type id and BTS type
 * id.
 */
package id.mit.ineom.m.android.model;

import id.mit.ineom.m.android.db.TicketGlobalProperties;

import java.util.List;

public class SiteAndBtsData {

    /**
     * The setter stores the caller's list reference, so later changes to that list show up here.
     */
    private List<TicketGlobalProperties> propertiesList;
    /**
     * The BTS selection is a String while the site selection is an int. Unset, they are null and 0
     * respectively.
     */
    private String selectedBtsTypeId;
    private int selectedSiteTypeId;

    public List<TicketGlobalProperties> getPropertiesList() {
        return propertiesList;
    }

    public String getSelectedBtsTypeId() {
        return selectedBtsTypeId;
    }

    public int getSelectedSiteTypeId() {
        return selectedSiteTypeId;
    }

    public void setPropertiesList(List<TicketGlobalProperties> propertiesList) {
        this.propertiesList = propertiesList;
    }

    public void setSelectedBtsTypeId(String selectedBtsTypeId) {
        this.selectedBtsTypeId = selectedBtsTypeId;
    }

    public void setSelectedSiteTypeId(int selectedSiteTypeId) {
        this.selectedSiteTypeId = selectedSiteTypeId;
    }
}
