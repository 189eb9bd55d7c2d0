/*
 * Describes a check-in target read from JSON by Gson: the ticket, the site with its coordinates
 * and address, the permitted distance and a list of CGI sites. When the static adapter factory is
 * registered with Gson, its afterRead hook turns the numeric ticket_checkinrequest_approval into a
 * boolean is_by_approval entry. That is the key bound to isByApproval. getSiteLocation and
 * setSiteLocation convert between the stored coordinates and an Android Location.
 */
package id.mit.ineom.m.android.model;

import android.location.Location;

import com.google.gson.JsonElement;

import com.google.gson.JsonObject;

import com.google.gson.JsonPrimitive;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.android.obj.CustomizedTypeAdapterFactory;

import java.util.List;

public class CheckInOutInfo {

    public static final CustomizedTypeAdapterFactory<CheckInOutInfo> checkInOutInfoAdapterFactory
            = new CustomizedTypeAdapterFactory<CheckInOutInfo>(CheckInOutInfo.class) {
        @Override
        protected void afterRead(JsonElement jsonElement) {
            final JsonObject jsonObject = jsonElement.getAsJsonObject();
            if (jsonObject == null) return;

            // A missing or JSON-null approval counts as 0, so the flag is true only for exactly 1.
            // For example, 1 gives true, while 0, 2 or an absent key gives false. A non-numeric
            // value makes getAsInt throw.
            int apvAttr = jsonObject.has("ticket_checkinrequest_approval") && !jsonObject.get("ticket_checkinrequest_approval").isJsonNull()
                    ? jsonObject.get("ticket_checkinrequest_approval").getAsInt() : 0;
            jsonObject.add("is_by_approval", new JsonPrimitive(apvAttr == 1));
        }
    };
    @SerializedName("cgis_site")
    private List<CGISite> cgiSiteList;
    @SerializedName("scope")
    private String[] scope;
    /**
     * Kept as a plain int with no unit conversion; an absent key leaves it at 0.
     */
    @SerializedName("max_distance")
    private int maxDistance;
    @SerializedName("cgis")
    private String[] cgis;
    @SerializedName("siteoperator_name")
    private String siteOperatorName;
    @SerializedName("siteoperator_id")
    private int siteOperatorId;
    @SerializedName("ticket_user")
    private int ticketUser;
    @SerializedName("siteoperator_code")
    private String siteOperatorCode;
    @SerializedName("site_address")
    private String siteAddress;
    @SerializedName("site_latitude")
    private double siteLatitude;
    @SerializedName("site_longitude")
    private double siteLongitude;
    @SerializedName("ticket_code")
    private String ticketCode;
    @SerializedName("ticket_number")
    private String ticketNumber;
    @SerializedName("ticket_id")
    private int ticketId;
    @SerializedName("ticket_ticketsubtype")
    private int ticketSubtype;
    /**
     * Filled from the key that afterRead adds. Without the factory, it depends on is_by_approval
     * being present in the incoming JSON and is false otherwise.
     */
    @SerializedName("is_by_approval")
    private boolean isByApproval;

    public List<CGISite> getCgiSiteList() {
        return cgiSiteList;
    }

    public String[] getCgis() {
        return cgis;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public String[] getScope() {
        return scope;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public double getSiteLatitude() {
        return siteLatitude;
    }

    /**
     * Builds a fresh Location with provider name "Site" on each call, setting only latitude and
     * longitude. Changes to the returned object don't touch this instance.
     */
    public Location getSiteLocation() {
        Location ltn = new Location("Site");
        ltn.setLatitude(siteLatitude);
        ltn.setLongitude(siteLongitude);
        return ltn;
    }

    public double getSiteLongitude() {
        return siteLongitude;
    }

    public String getSiteOperatorCode() {
        return siteOperatorCode;
    }

    public int getSiteOperatorId() {
        return siteOperatorId;
    }

    public String getSiteOperatorName() {
        return siteOperatorName;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public int getTicketId() {
        return ticketId;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public int getTicketSubtype() {
        return ticketSubtype;
    }

    public int getTicketUser() {
        return ticketUser;
    }

    public boolean isByApproval() {
        return isByApproval;
    }

    public void setByApproval(boolean byApproval) {
        isByApproval = byApproval;
    }

    public void setCgiSiteList(List<CGISite> cgiSiteList) {
        this.cgiSiteList = cgiSiteList;
    }

    public void setCgis(String[] cgis) {
        this.cgis = cgis;
    }

    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setScope(String[] scope) {
        this.scope = scope;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    public void setSiteLatitude(double siteLatitude) {
        this.siteLatitude = siteLatitude;
    }

    /**
     * Copies only latitude and longitude and drops the argument's altitude, accuracy and time. A
     * null argument throws NullPointerException.
     */
    public void setSiteLocation(Location ltn) {
        this.siteLatitude = ltn.getLatitude();
        this.siteLongitude = ltn.getLongitude();
    }

    public void setSiteLongitude(double siteLongitude) {
        this.siteLongitude = siteLongitude;
    }

    public void setSiteOperatorCode(String siteOperatorCode) {
        this.siteOperatorCode = siteOperatorCode;
    }

    public void setSiteOperatorId(int siteOperatorId) {
        this.siteOperatorId = siteOperatorId;
    }

    public void setSiteOperatorName(String siteOperatorName) {
        this.siteOperatorName = siteOperatorName;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTicketSubtype(int ticketSubtype) {
        this.ticketSubtype = ticketSubtype;
    }

    public void setTicketUser(int ticketUser) {
        this.ticketUser = ticketUser;
    }
}
