package id.mit.ineom.m.android.db;

import id.mit.ineom.m.android.model.Company;
import io.realm.PhysicalItemOfflineDataRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for what a physical-item ticket needs offline, keyed by the ticket id as a string:
 * the JSON of the site locations, BTS types, check-in, assets, finding and photo categories as
 * fetched, the selected site location and BTS type (-1 while none is chosen), the vendor, position
 * and ownership lists, and whether the ticket is done. The accessors go through realmGet$ and
 * realmSet$ so that a Realm proxy can redirect them to the database.
 */
public class PhysicalItemOfflineData extends RealmObject implements PhysicalItemOfflineDataRealmProxyInterface {

    private String ticketId;
    private String jsonSiteLocation;
    private String jsonBtsType;
    private int siteLocation;
    private int btsType;
    private String jsonCheckin;
    private String jsonAsset;
    private String jsonFindingCategory;
    private String jsonTicketPhotoCategory;
    private RealmList<Company> companyList;
    private RealmList<AssetPosition> assetPositionList;
    private RealmList<AssetOwnershipSelection> assetOwnershipSelections;
    private boolean completed;

    /**
     * This injects the object context when the instance is a Realm proxy. On a plain instance it
     * does nothing.
     */
    public PhysicalItemOfflineData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTicketId() {
        return realmGet$ticketId();
    }

    public void setTicketId(String ticketId) {
        realmSet$ticketId(ticketId);
    }

    public String getJsonSiteLocation() {
        return realmGet$jsonSiteLocation();
    }

    public void setJsonSiteLocation(String jsonSiteLocation) {
        realmSet$jsonSiteLocation(jsonSiteLocation);
    }

    public String getJsonBtsType() {
        return realmGet$jsonBtsType();
    }

    public void setJsonBtsType(String jsonBtsType) {
        realmSet$jsonBtsType(jsonBtsType);
    }

    public int getSiteLocation() {
        return realmGet$siteLocation();
    }

    public void setSiteLocation(int siteLocation) {
        realmSet$siteLocation(siteLocation);
    }

    public int getBtsType() {
        return realmGet$btsType();
    }

    public void setBtsType(int btsType) {
        realmSet$btsType(btsType);
    }

    public String getJsonCheckin() {
        return realmGet$jsonCheckin();
    }

    public void setJsonCheckin(String jsonCheckin) {
        realmSet$jsonCheckin(jsonCheckin);
    }

    public String getJsonAsset() {
        return realmGet$jsonAsset();
    }

    public void setJsonAsset(String jsonAsset) {
        realmSet$jsonAsset(jsonAsset);
    }

    public String getJsonFindingCategory() {
        return realmGet$jsonFindingCategory();
    }

    public void setJsonFindingCategory(String jsonFindingCategory) {
        realmSet$jsonFindingCategory(jsonFindingCategory);
    }

    public String getJsonTicketPhotoCategory() {
        return realmGet$jsonTicketPhotoCategory();
    }

    public void setJsonTicketPhotoCategory(String jsonTicketPhotoCategory) {
        realmSet$jsonTicketPhotoCategory(jsonTicketPhotoCategory);
    }

    public RealmList<Company> getCompanyList() {
        return realmGet$companyList();
    }

    public void setCompanyList(RealmList<Company> companyList) {
        realmSet$companyList(companyList);
    }

    public RealmList<AssetPosition> getAssetPositionList() {
        return realmGet$assetPositionList();
    }

    public void setAssetPositionList(RealmList<AssetPosition> assetPositionList) {
        realmSet$assetPositionList(assetPositionList);
    }

    public RealmList<AssetOwnershipSelection> getAssetOwnershipSelections() {
        return realmGet$assetOwnershipSelections();
    }

    public void setAssetOwnershipSelections(RealmList<AssetOwnershipSelection> assetOwnershipSelections) {
        realmSet$assetOwnershipSelections(assetOwnershipSelections);
    }

    public boolean isCompleted() {
        return realmGet$completed();
    }

    public void setCompleted(boolean completed) {
        realmSet$completed(completed);
    }

    /**
     * Only unmanaged instances use these field reads and writes.
     */
    @Override
    public String realmGet$ticketId() {
        return ticketId;
    }

    @Override
    public void realmSet$ticketId(String ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public String realmGet$jsonSiteLocation() {
        return jsonSiteLocation;
    }

    @Override
    public void realmSet$jsonSiteLocation(String jsonSiteLocation) {
        this.jsonSiteLocation = jsonSiteLocation;
    }

    @Override
    public String realmGet$jsonBtsType() {
        return jsonBtsType;
    }

    @Override
    public void realmSet$jsonBtsType(String jsonBtsType) {
        this.jsonBtsType = jsonBtsType;
    }

    @Override
    public int realmGet$siteLocation() {
        return siteLocation;
    }

    @Override
    public void realmSet$siteLocation(int siteLocation) {
        this.siteLocation = siteLocation;
    }

    @Override
    public int realmGet$btsType() {
        return btsType;
    }

    @Override
    public void realmSet$btsType(int btsType) {
        this.btsType = btsType;
    }

    @Override
    public String realmGet$jsonCheckin() {
        return jsonCheckin;
    }

    @Override
    public void realmSet$jsonCheckin(String jsonCheckin) {
        this.jsonCheckin = jsonCheckin;
    }

    @Override
    public String realmGet$jsonAsset() {
        return jsonAsset;
    }

    @Override
    public void realmSet$jsonAsset(String jsonAsset) {
        this.jsonAsset = jsonAsset;
    }

    @Override
    public String realmGet$jsonFindingCategory() {
        return jsonFindingCategory;
    }

    @Override
    public void realmSet$jsonFindingCategory(String jsonFindingCategory) {
        this.jsonFindingCategory = jsonFindingCategory;
    }

    @Override
    public String realmGet$jsonTicketPhotoCategory() {
        return jsonTicketPhotoCategory;
    }

    @Override
    public void realmSet$jsonTicketPhotoCategory(String jsonTicketPhotoCategory) {
        this.jsonTicketPhotoCategory = jsonTicketPhotoCategory;
    }

    @Override
    public RealmList<Company> realmGet$companyList() {
        return companyList;
    }

    @Override
    public void realmSet$companyList(RealmList<Company> companyList) {
        this.companyList = companyList;
    }

    @Override
    public RealmList<AssetPosition> realmGet$assetPositionList() {
        return assetPositionList;
    }

    @Override
    public void realmSet$assetPositionList(RealmList<AssetPosition> assetPositionList) {
        this.assetPositionList = assetPositionList;
    }

    @Override
    public RealmList<AssetOwnershipSelection> realmGet$assetOwnershipSelections() {
        return assetOwnershipSelections;
    }

    @Override
    public void realmSet$assetOwnershipSelections(RealmList<AssetOwnershipSelection> assetOwnershipSelections) {
        this.assetOwnershipSelections = assetOwnershipSelections;
    }

    @Override
    public boolean realmGet$completed() {
        return completed;
    }

    @Override
    public void realmSet$completed(boolean completed) {
        this.completed = completed;
    }
}
