/*
 * Holds one work scope entry with its ticket count and group name, filled from the JSON keys in
 * the @SerializedName annotations, plus a favorite flag that has no key of its own. Each field is
 * read and written only through its getter and setter, with no checks.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkingPermitGroupModel {
    /**
     * ticketCount is 0 when its key is missing.
     */
    @SerializedName("ticket_count")
    private int ticketCount;
    @SerializedName("workscope_bastlabel")
    private String workscopeBastlabel;
    @SerializedName("workscope_code")
    private String workscopeCode;
    @SerializedName("workscopegroup_name")
    private String workscopeGroupName;
    @SerializedName("workscope_id")
    private int workscopeId;
    @SerializedName("workscope_name")
    private String workscopeName;
    /**
     * isFavorite names no key, so under Gson's default naming it maps to its own field name. It
     * stays false until setFavorite is called or such a key arrives.
     */
    @Expose
    private boolean isFavorite;

    public int getTicketCount() {
        return ticketCount;
    }

    public String getWorkscopeBastlabel() {
        return workscopeBastlabel;
    }

    public String getWorkscopeCode() {
        return workscopeCode;
    }

    public String getWorkscopeGroupName() {
        return workscopeGroupName;
    }

    public int getWorkscopeId() {
        return workscopeId;
    }

    public String getWorkscopeName() {
        return workscopeName;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setTicketCount(int ticketCount) {
        this.ticketCount = ticketCount;
    }

    public void setWorkscopeBastlabel(String workscopeBastlabel) {
        this.workscopeBastlabel = workscopeBastlabel;
    }

    public void setWorkscopeCode(String workscopeCode) {
        this.workscopeCode = workscopeCode;
    }

    public void setWorkscopeGroupName(String workscopeGroupName) {
        this.workscopeGroupName = workscopeGroupName;
    }

    public void setWorkscopeId(int workscopeId) {
        this.workscopeId = workscopeId;
    }

    public void setWorkscopeName(String workscopeName) {
        this.workscopeName = workscopeName;
    }
}
