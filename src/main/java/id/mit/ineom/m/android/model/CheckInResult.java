/*
 * Plain holder for the outcome of a check-in. It carries the ticket id and number; the site name,
 * code, types and address; coordinates with the allowed distance; a CGI list, a location mode, a
 * timeout and several boolean switches; and an optional WorkingPermitConfig. Every value arrives
 * through a setter after the no-argument constructor. Any field never set keeps Java's default of
 * null, 0 or false.
 */
package id.mit.ineom.m.android.model;

public class CheckInResult {

    private String address;
    private String[] cgis;
    /**
     * A long whose unit this class doesn't fix; it is returned exactly as set.
     */
    private long checkInTimeOut;
    private boolean configPrintBarcode;
    private boolean enableAddAsset;
    private String getLocMode;
    private boolean isByApproval;
    private boolean isTenant;
    private double latitude;
    private double longitude;
    private int maxDistance;
    private String number;
    /**
     * A single string here, while CheckInOutInfo carries scope as a String array, so any
     * conversion between them happens outside this class.
     */
    private String scope;
    private String siteCode;
    private String siteName;
    private String siteTypes;
    private int ticketId;
    /**
     * Stays null until a working permit config is set, and getWorkingPermitConfig then returns
     * null.
     */
    private WorkingPermitConfig workingPermitConfig;

    public CheckInResult() {
    }

    public String getAddress() {
        return address;
    }

    public String[] getCgis() {
        return cgis;
    }

    public long getCheckInTimeOut() {
        return checkInTimeOut;
    }

    /**
     * The getter keeps the getLocMode field name behind the usual get prefix, which gives
     * getGetLocMode.
     */
    public String getGetLocMode() {
        return getLocMode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public String getNumber() {
        return number;
    }

    public String getScope() {
        return scope;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteTypes() {
        return siteTypes;
    }

    public int getTicketId() {
        return ticketId;
    }

    public WorkingPermitConfig getWorkingPermitConfig() {
        return workingPermitConfig;
    }

    public boolean isByApproval() {
        return isByApproval;
    }

    public boolean isConfigPrintBarcode() {
        return configPrintBarcode;
    }

    public boolean isEnableAddAsset() {
        return enableAddAsset;
    }

    public boolean isTenant() {
        return isTenant;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The boolean fields isByApproval and isTenant use setters without the is prefix,
     * setByApproval and setTenant. These pair with the isByApproval and isTenant getters as bean
     * properties.
     */
    public void setByApproval(boolean byApproval) {
        isByApproval = byApproval;
    }

    public void setCgis(String[] cgis) {
        this.cgis = cgis;
    }

    public void setCheckInTimeOut(long checkInTimeOut) {
        this.checkInTimeOut = checkInTimeOut;
    }

    public void setConfigPrintBarcode(boolean configPrintBarcode) {
        this.configPrintBarcode = configPrintBarcode;
    }

    public void setEnableAddAsset(boolean enableAddAsset) {
        this.enableAddAsset = enableAddAsset;
    }

    public void setGetLocMode(String getLocMode) {
        this.getLocMode = getLocMode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSiteTypes(String siteTypes) {
        this.siteTypes = siteTypes;
    }

    public void setTenant(boolean tenant) {
        isTenant = tenant;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public void setWorkingPermitConfig(WorkingPermitConfig workingPermitConfig) {
        this.workingPermitConfig = workingPermitConfig;
    }
}
