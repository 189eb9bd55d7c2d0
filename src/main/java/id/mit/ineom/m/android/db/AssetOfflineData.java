/*
 * Holds the data stored for working offline on one ticket id, as a Realm object that Gson fills.
 * The data is the check-in payload, an asset config, companies, global properties, assets, tab
 * groups and checklist categories. The nested adapter factory rewrites the parsed JSON tree,
 * adding three things: the ticket id, a JSON string of the payload without its asset list, and an
 * add_asset_config object built from two flags. The query helpers filter assetList by the
 * isTemporary, isRepresentObject, neId2 and flag fields. They call where() on the RealmList, which
 * Realm supports only for a managed list, so they need this object stored first.
 */
package id.mit.ineom.m.android.db;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import annotations.RuntimeFieldMarker;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.android.obj.CustomizedTypeAdapterFactory;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.AssetOfflineDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AssetOfflineData extends RealmObject implements AssetOfflineDataRealmProxyInterface {

    /**
     * The adapter factory sets this from its Ticket, overwriting any ticket_id the payload
     * carried.
     */
    @SerializedName("ticket_id")
    private int ticketId;
    @SerializedName("siteoperator_assethierarchy")
    private boolean useHierarchyStructure;
    /**
     * The adapter fills this with the whole payload minus asset_list, stored as one JSON string.
     */
    @SerializedName("json_checkin")
    private String jsonCheckin;
    /**
     * The adapter builds this from is_tenant and create_new_asset, each defaulting to false.
     */
    @SerializedName("add_asset_config")
    private AddAssetConfig addAssetConfig;
    @SerializedName("vendor_list")
    private RealmList<Company> companyList;
    @SerializedName("global_var")
    private RealmList<TicketGlobalProperties> remoteTicketGlobalProperties;
    /**
     * Kept apart from the global_var list. getTicketGlobalPropertyList returns that list, while
     * getSavedTicketGlobalProperties returns this one.
     */
    @RuntimeFieldMarker
    private RealmList<TicketGlobalProperties> savedTicketGlobalProperties;

    @SerializedName("asset_list")
    private RealmList<Asset> assetList;
    @SerializedName("tab_group")
    RealmList<DralaRioGroup> dralaRioGroups;
    @SerializedName("checklist_category")
    private RealmList<AssetActivityType> assetActivityType;

    public AssetOfflineData() {
        // managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Chains conditions on assetList for isTemporary (false), neId2 (the argument) and
     * isRepresentObject (false). assetList must be non-null and managed.
     */
    public RealmResults<Asset> getAllEquipmentFromNe(String neId2){
        return realmGet$assetList().where().u("isTemporary", false)
                .y("neId2", neId2).u("isRepresentObject", false).B();
    }

    /**
     * Builds the same chain as getAllEquipmentFromNe without the neId2 condition.
     */
    public RealmResults<Asset> getAllEquipmentWithoutTmpTtc(){
        return realmGet$assetList().where().u("isTemporary", false)
                .u("isRepresentObject", false).B();
    }

    /**
     * Returns the query without running it, so callers can add more conditions to the
     * isRepresentObject (true) condition before fetching.
     */
    public RealmQuery<Asset> getFilteredAsset(){
        return realmGet$assetList().where().u("isRepresentObject", true);
    }

    public RealmResults<Asset> getListComplete(){
        // Applies a condition on flag with "NONE", then o with "neId2", before fetching.
        return realmGet$assetList().where().c0("flag", "NONE").o("neId2").B();
    }

    public RealmResults<Asset> getAssetListWithoutTmpTtc(){
        // Applies conditions on isTemporary (false) and on neId2 with "Unmapped Equipment".
        // getAssetListWithoutTmp below builds this same chain.
        return realmGet$assetList().where().u("isTemporary", false)
                .c0("neId2", "Unmapped Equipment").B();
    }

    public RealmResults<Asset> getAssetListWithoutTmp(){
        return realmGet$assetList().where()
                .u("isTemporary", false)
                .c0("neId2", "Unmapped Equipment")
                .B();
    }

    public RealmResults<Asset> getEquipmentFromNE(String neId2){
        // Works like getAllEquipmentFromNe but has no isTemporary condition.
        return realmGet$assetList().where().y("neId2", neId2)
                .u("isRepresentObject", false).B();
    }

    public RealmResults<Asset> getParentList(){
        return realmGet$assetList().where().u("isRepresentObject", true).B();
    }

    public long countCompleteNe(){
        // countCompleteNe and countCompleteEqp use the same flag condition with "NONE" and differ
        // only in isRepresentObject, which is true here and false in the next method.
        return realmGet$assetList().where().u("isRepresentObject", true)
                .c0("flag", "NONE").count();
    }

    public long countCompleteEqp(){
        return realmGet$assetList().where().u("isRepresentObject", false)
                .c0("flag", "NONE").count();
    }

    /**
     * Despite its name, this sets the global_var list held in remoteTicketGlobalProperties.
     */
    public void setTicketGlobalPropertyList(RealmList<TicketGlobalProperties> remoteTicketGlobalProperties) {
        realmSet$remoteTicketGlobalProperties(remoteTicketGlobalProperties);
    }

    public void setSavedTicketGlobalProperties(RealmList<TicketGlobalProperties> savedTicketGlobalProperties) {
        realmSet$savedTicketGlobalProperties(savedTicketGlobalProperties);
    }

    public void setAssetList(RealmList<Asset> assetList) {
        realmSet$assetList(assetList);
    }

    public void setDralaRioGroups(RealmList<DralaRioGroup> dralaRioGroups) {
        realmSet$dralaRioGroups(dralaRioGroups);
    }

    public void setAssetActivityType(RealmList<AssetActivityType> assetActivityType) {
        realmSet$assetActivityType(assetActivityType);
    }

    public void setJsonCheckin(String jsonCheckin) {
        realmSet$jsonCheckin(jsonCheckin);
    }

    public void setCompanyList(RealmList<Company> companyList) {
        realmSet$companyList(companyList);
    }

    public RealmList<DralaRioGroup> getDralaRioGroups() {
        return realmGet$dralaRioGroups();
    }

    public RealmList<AssetActivityType> getAssetActivityType() {
        return realmGet$assetActivityType();
    }

    public String getJsonCheckin() {
        return realmGet$jsonCheckin();
    }

    /**
     * Returns the global_var list, not the saved one.
     */
    public RealmList<TicketGlobalProperties> getTicketGlobalPropertyList() {
        return realmGet$remoteTicketGlobalProperties();
    }

    public RealmList<TicketGlobalProperties> getSavedTicketGlobalProperties() {
        return realmGet$savedTicketGlobalProperties();
    }

    public RealmList<Asset> getAssetList() {
        return realmGet$assetList();
    }

    public RealmList<Company> getCompanyList() {
        return realmGet$companyList();
    }

    public void setTicketId(int ticketId) {
        realmSet$ticketId(ticketId);
    }

    public int getTicketId() {
        return realmGet$ticketId();
    }

    public void setUseHierarchyStructure(boolean useHierarchyStructure) {
        realmSet$useHierarchyStructure(useHierarchyStructure);
    }

    public boolean isUseHierarchyStructure() {
        return realmGet$useHierarchyStructure();
    }

    public void setAddAssetConfig(AddAssetConfig addAssetConfig) {
        realmSet$addAssetConfig(addAssetConfig);
    }

    public AddAssetConfig getAddAssetConfig() {
        return realmGet$addAssetConfig();
    }

    @Override
    public int realmGet$ticketId() {
        return ticketId;
    }

    @Override
    public void realmSet$ticketId(int ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public boolean realmGet$useHierarchyStructure() {
        return useHierarchyStructure;
    }

    @Override
    public void realmSet$useHierarchyStructure(boolean useHierarchyStructure) {
        this.useHierarchyStructure = useHierarchyStructure;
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
    public AddAssetConfig realmGet$addAssetConfig() {
        return addAssetConfig;
    }

    @Override
    public void realmSet$addAssetConfig(AddAssetConfig addAssetConfig) {
        this.addAssetConfig = addAssetConfig;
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
    public RealmList<TicketGlobalProperties> realmGet$remoteTicketGlobalProperties() {
        return remoteTicketGlobalProperties;
    }

    @Override
    public void realmSet$remoteTicketGlobalProperties(RealmList<TicketGlobalProperties> remoteTicketGlobalProperties) {
        this.remoteTicketGlobalProperties = remoteTicketGlobalProperties;
    }

    @Override
    public RealmList<TicketGlobalProperties> realmGet$savedTicketGlobalProperties() {
        return savedTicketGlobalProperties;
    }

    @Override
    public void realmSet$savedTicketGlobalProperties(RealmList<TicketGlobalProperties> savedTicketGlobalProperties) {
        this.savedTicketGlobalProperties = savedTicketGlobalProperties;
    }

    @Override
    public RealmList<Asset> realmGet$assetList() {
        return assetList;
    }

    @Override
    public void realmSet$assetList(RealmList<Asset> assetList) {
        this.assetList = assetList;
    }

    @Override
    public RealmList<DralaRioGroup> realmGet$dralaRioGroups() {
        return dralaRioGroups;
    }

    @Override
    public void realmSet$dralaRioGroups(RealmList<DralaRioGroup> dralaRioGroups) {
        this.dralaRioGroups = dralaRioGroups;
    }

    @Override
    public RealmList<AssetActivityType> realmGet$assetActivityType() {
        return assetActivityType;
    }

    @Override
    public void realmSet$assetActivityType(RealmList<AssetActivityType> assetActivityType) {
        this.assetActivityType = assetActivityType;
    }

    /**
     * Bound to one Ticket when constructed, so a new factory is needed for each ticket whose
     * payload is parsed.
     */
    public static final class AssetOfflineDataTypeAdapterFactory extends CustomizedTypeAdapterFactory<AssetOfflineData> {

        private final Ticket ticket;

        public AssetOfflineDataTypeAdapterFactory(Ticket ticket) {
            super(AssetOfflineData.class);
            this.ticket = ticket;
        }

        @Override
        protected void afterRead(JsonElement jtr)
        {
            // getAsJsonObject throws unless the payload is a JSON object. Every edit below changes
            // this tree in place.
            JsonObject root = jtr.getAsJsonObject();
            // Integer.parseInt throws NumberFormatException when the ticket id is not a decimal
            // integer. For example, "123" gives 123.
            root.add("ticket_id", new JsonPrimitive(Integer.parseInt(ticket.getId())));
            // keep the raw check-in json without the asset list
            JsonObject b = root.deepCopy();
            // deepCopy lets asset_list be dropped from the copy while root keeps it for assetList.
            // Because ticket_id was added first, the string includes it. add_asset_config is added
            // later, so the string leaves it out unless the payload already had one.
            b.remove("asset_list");
            root.add("json_checkin", new JsonPrimitive(b.toString()));
            boolean isTenant=false;
            boolean createNewAsset=false;
            // A missing key keeps false, but a key holding JSON null makes getAsBoolean throw.
            if(root.has("is_tenant")){
                isTenant = root.get("is_tenant").getAsBoolean();
            }
            if(root.has("create_new_asset")){
                createNewAsset = root.get("create_new_asset").getAsBoolean();
            }
            // For example, {"is_tenant": true} gives add_asset_config
            // {"is_tenant":true,"create_new_asset":false}. The original flag keys also stay in
            // root.
            JsonObject addAssetConfig = new JsonObject();
            addAssetConfig.addProperty("is_tenant", isTenant);
            addAssetConfig.addProperty("create_new_asset", createNewAsset);
            // add replaces any add_asset_config that the payload already carried.
            root.add("add_asset_config", addAssetConfig);
        }
    }
}
