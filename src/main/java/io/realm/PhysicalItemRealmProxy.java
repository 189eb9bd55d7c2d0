package io.realm;

import id.mit.ineom.m.android.db.AssetAdditionalData;
import id.mit.ineom.m.android.db.AssetConfigPhoto;
import id.mit.ineom.m.android.db.AssetExistenceStatus;
import id.mit.ineom.m.android.db.AssetOwnership;
import id.mit.ineom.m.android.db.AssetPosition;
import id.mit.ineom.m.android.db.AssetSwitchPair;
import id.mit.ineom.m.android.db.AssetVersion;
import id.mit.ineom.m.android.db.BandConfig;
import id.mit.ineom.m.android.db.CellsConfig;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.PhotoModel;
import id.mit.ineom.m.android.db.PhysicalGroup;
import id.mit.ineom.m.android.db.PhysicalItem;
import id.mit.ineom.m.android.db.PhysicalItemLocation;
import id.mit.ineom.m.android.model.Company;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy of PhysicalItem, whose generated proxy is not in the first commit: the accessors read and write the row by field
 * name, and copy, insert, detach and JSON import are served generically by the mediator over the "PhysicalItem" schema
 * below.
 */
public class PhysicalItemRealmProxy extends PhysicalItem implements RealmObjectProxy {

    static final class a_2 extends ColumnInfo {
        a_2(OsSchemaInfo schemaInfo) {
            super(86);
        }
    }

    private ProxyState<PhysicalItem> proxyState;

    PhysicalItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        proxyState = new ProxyState<PhysicalItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public long realmGet$internalId() {
        return ((Number) proxyState.get("internalId")).longValue();
    }

    @Override
    public void realmSet$internalId(long value) {
        proxyState.set("internalId", value);
    }

    @Override
    public int realmGet$ticketId() {
        return ((Number) proxyState.get("ticketId")).intValue();
    }

    @Override
    public void realmSet$ticketId(int value) {
        proxyState.set("ticketId", value);
    }

    @Override
    public int realmGet$surveyId() {
        return ((Number) proxyState.get("surveyId")).intValue();
    }

    @Override
    public void realmSet$surveyId(int value) {
        proxyState.set("surveyId", value);
    }

    @Override
    public int realmGet$id() {
        return ((Number) proxyState.get("id")).intValue();
    }

    @Override
    public void realmSet$id(int value) {
        proxyState.set("id", value);
    }

    @Override
    public int realmGet$index() {
        return ((Number) proxyState.get("index")).intValue();
    }

    @Override
    public void realmSet$index(int value) {
        proxyState.set("index", value);
    }

    @Override
    public String realmGet$code() {
        return (String) proxyState.get("code");
    }

    @Override
    public void realmSet$code(String value) {
        proxyState.set("code", value);
    }

    @Override
    public String realmGet$name() {
        return (String) proxyState.get("name");
    }

    @Override
    public void realmSet$name(String value) {
        proxyState.set("name", value);
    }

    @Override
    public String realmGet$detail() {
        return (String) proxyState.get("detail");
    }

    @Override
    public void realmSet$detail(String value) {
        proxyState.set("detail", value);
    }

    @Override
    public String realmGet$partName1() {
        return (String) proxyState.get("partName1");
    }

    @Override
    public void realmSet$partName1(String value) {
        proxyState.set("partName1", value);
    }

    @Override
    public String realmGet$partName2() {
        return (String) proxyState.get("partName2");
    }

    @Override
    public void realmSet$partName2(String value) {
        proxyState.set("partName2", value);
    }

    @Override
    public String realmGet$partName3() {
        return (String) proxyState.get("partName3");
    }

    @Override
    public void realmSet$partName3(String value) {
        proxyState.set("partName3", value);
    }

    @Override
    public String realmGet$partName4() {
        return (String) proxyState.get("partName4");
    }

    @Override
    public void realmSet$partName4(String value) {
        proxyState.set("partName4", value);
    }

    @Override
    public String realmGet$partShortName() {
        return (String) proxyState.get("partShortName");
    }

    @Override
    public void realmSet$partShortName(String value) {
        proxyState.set("partShortName", value);
    }

    @Override
    public String realmGet$partGroup() {
        return (String) proxyState.get("partGroup");
    }

    @Override
    public void realmSet$partGroup(String value) {
        proxyState.set("partGroup", value);
    }

    @Override
    public String realmGet$brandName() {
        return (String) proxyState.get("brandName");
    }

    @Override
    public void realmSet$brandName(String value) {
        proxyState.set("brandName", value);
    }

    @Override
    public String realmGet$partCategory4Group() {
        return (String) proxyState.get("partCategory4Group");
    }

    @Override
    public void realmSet$partCategory4Group(String value) {
        proxyState.set("partCategory4Group", value);
    }

    @Override
    public String realmGet$surveyNote() {
        return (String) proxyState.get("surveyNote");
    }

    @Override
    public void realmSet$surveyNote(String value) {
        proxyState.set("surveyNote", value);
    }

    @Override
    public String realmGet$surveySN() {
        return (String) proxyState.get("surveySN");
    }

    @Override
    public void realmSet$surveySN(String value) {
        proxyState.set("surveySN", value);
    }

    @Override
    public String realmGet$surveyPicture() {
        return (String) proxyState.get("surveyPicture");
    }

    @Override
    public void realmSet$surveyPicture(String value) {
        proxyState.set("surveyPicture", value);
    }

    @Override
    public String realmGet$surveyBarcode() {
        return (String) proxyState.get("surveyBarcode");
    }

    @Override
    public void realmSet$surveyBarcode(String value) {
        proxyState.set("surveyBarcode", value);
    }

    @Override
    public String realmGet$referenceId() {
        return (String) proxyState.get("referenceId");
    }

    @Override
    public void realmSet$referenceId(String value) {
        proxyState.set("referenceId", value);
    }

    @Override
    public String realmGet$valid() {
        return (String) proxyState.get("valid");
    }

    @Override
    public void realmSet$valid(String value) {
        proxyState.set("valid", value);
    }

    @Override
    public String realmGet$scanned() {
        return (String) proxyState.get("scanned");
    }

    @Override
    public void realmSet$scanned(String value) {
        proxyState.set("scanned", value);
    }

    @Override
    public String realmGet$assetId() {
        return (String) proxyState.get("assetId");
    }

    @Override
    public void realmSet$assetId(String value) {
        proxyState.set("assetId", value);
    }

    @Override
    public String realmGet$surveyPictureFar() {
        return (String) proxyState.get("surveyPictureFar");
    }

    @Override
    public void realmSet$surveyPictureFar(String value) {
        proxyState.set("surveyPictureFar", value);
    }

    @Override
    public String realmGet$neId() {
        return (String) proxyState.get("neId");
    }

    @Override
    public void realmSet$neId(String value) {
        proxyState.set("neId", value);
    }

    @Override
    public String realmGet$neName() {
        return (String) proxyState.get("neName");
    }

    @Override
    public void realmSet$neName(String value) {
        proxyState.set("neName", value);
    }

    @Override
    public String realmGet$neCatalogGroup() {
        return (String) proxyState.get("neCatalogGroup");
    }

    @Override
    public void realmSet$neCatalogGroup(String value) {
        proxyState.set("neCatalogGroup", value);
    }

    @Override
    public String realmGet$neCatalogGroupName() {
        return (String) proxyState.get("neCatalogGroupName");
    }

    @Override
    public void realmSet$neCatalogGroupName(String value) {
        proxyState.set("neCatalogGroupName", value);
    }

    @Override
    public String realmGet$neCatalog() {
        return (String) proxyState.get("neCatalog");
    }

    @Override
    public void realmSet$neCatalog(String value) {
        proxyState.set("neCatalog", value);
    }

    @Override
    public String realmGet$neStatus() {
        return (String) proxyState.get("neStatus");
    }

    @Override
    public void realmSet$neStatus(String value) {
        proxyState.set("neStatus", value);
    }

    @Override
    public String realmGet$poNumber() {
        return (String) proxyState.get("poNumber");
    }

    @Override
    public void realmSet$poNumber(String value) {
        proxyState.set("poNumber", value);
    }

    @Override
    public String realmGet$evidencePhotoSN() {
        return (String) proxyState.get("evidencePhotoSN");
    }

    @Override
    public void realmSet$evidencePhotoSN(String value) {
        proxyState.set("evidencePhotoSN", value);
    }

    @Override
    public boolean realmGet$createdOffline() {
        return (Boolean) proxyState.get("createdOffline");
    }

    @Override
    public void realmSet$createdOffline(boolean value) {
        proxyState.set("createdOffline", value);
    }

    @Override
    public boolean realmGet$deleted() {
        return (Boolean) proxyState.get("deleted");
    }

    @Override
    public void realmSet$deleted(boolean value) {
        proxyState.set("deleted", value);
    }

    @Override
    public boolean realmGet$completed() {
        return (Boolean) proxyState.get("completed");
    }

    @Override
    public void realmSet$completed(boolean value) {
        proxyState.set("completed", value);
    }

    @Override
    public boolean realmGet$isNeLevel() {
        return (Boolean) proxyState.get("isNeLevel");
    }

    @Override
    public void realmSet$isNeLevel(boolean value) {
        proxyState.set("isNeLevel", value);
    }

    @Override
    public boolean realmGet$isTangible() {
        return (Boolean) proxyState.get("isTangible");
    }

    @Override
    public void realmSet$isTangible(boolean value) {
        proxyState.set("isTangible", value);
    }

    @Override
    public AssetVersion realmGet$version() {
        return (AssetVersion) proxyState.get("version");
    }

    @Override
    public void realmSet$version(AssetVersion value) {
        proxyState.set("version", value);
    }

    @Override
    public Company realmGet$companyOwner() {
        return (Company) proxyState.get("companyOwner");
    }

    @Override
    public void realmSet$companyOwner(Company value) {
        proxyState.set("companyOwner", value);
    }

    @Override
    public int realmGet$flag() {
        return ((Number) proxyState.get("flag")).intValue();
    }

    @Override
    public void realmSet$flag(int value) {
        proxyState.set("flag", value);
    }

    @Override
    public String realmGet$assetCategoryCode1() {
        return (String) proxyState.get("assetCategoryCode1");
    }

    @Override
    public void realmSet$assetCategoryCode1(String value) {
        proxyState.set("assetCategoryCode1", value);
    }

    @Override
    public String realmGet$assetCategoryCode2() {
        return (String) proxyState.get("assetCategoryCode2");
    }

    @Override
    public void realmSet$assetCategoryCode2(String value) {
        proxyState.set("assetCategoryCode2", value);
    }

    @Override
    public String realmGet$assetCategoryCode3() {
        return (String) proxyState.get("assetCategoryCode3");
    }

    @Override
    public void realmSet$assetCategoryCode3(String value) {
        proxyState.set("assetCategoryCode3", value);
    }

    @Override
    public String realmGet$assetCategoryCode4() {
        return (String) proxyState.get("assetCategoryCode4");
    }

    @Override
    public void realmSet$assetCategoryCode4(String value) {
        proxyState.set("assetCategoryCode4", value);
    }

    @Override
    public String realmGet$assetCategoryCode5() {
        return (String) proxyState.get("assetCategoryCode5");
    }

    @Override
    public void realmSet$assetCategoryCode5(String value) {
        proxyState.set("assetCategoryCode5", value);
    }

    @Override
    public String realmGet$assetCategory5Numbering() {
        return (String) proxyState.get("assetCategory5Numbering");
    }

    @Override
    public void realmSet$assetCategory5Numbering(String value) {
        proxyState.set("assetCategory5Numbering", value);
    }

    @Override
    public String realmGet$assetPhysicalGroupCode() {
        return (String) proxyState.get("assetPhysicalGroupCode");
    }

    @Override
    public void realmSet$assetPhysicalGroupCode(String value) {
        proxyState.set("assetPhysicalGroupCode", value);
    }

    @Override
    public AssetPosition realmGet$installationPosition() {
        return (AssetPosition) proxyState.get("installationPosition");
    }

    @Override
    public void realmSet$installationPosition(AssetPosition value) {
        proxyState.set("installationPosition", value);
    }

    @Override
    public PhysicalItemLocation realmGet$location1() {
        return (PhysicalItemLocation) proxyState.get("location1");
    }

    @Override
    public void realmSet$location1(PhysicalItemLocation value) {
        proxyState.set("location1", value);
    }

    @Override
    public PhysicalItemLocation realmGet$location2() {
        return (PhysicalItemLocation) proxyState.get("location2");
    }

    @Override
    public void realmSet$location2(PhysicalItemLocation value) {
        proxyState.set("location2", value);
    }

    @Override
    public PhysicalItemLocation realmGet$location3() {
        return (PhysicalItemLocation) proxyState.get("location3");
    }

    @Override
    public void realmSet$location3(PhysicalItemLocation value) {
        proxyState.set("location3", value);
    }

    @Override
    public PhysicalItemLocation realmGet$location4() {
        return (PhysicalItemLocation) proxyState.get("location4");
    }

    @Override
    public void realmSet$location4(PhysicalItemLocation value) {
        proxyState.set("location4", value);
    }

    @Override
    public PhysicalItemLocation realmGet$location5() {
        return (PhysicalItemLocation) proxyState.get("location5");
    }

    @Override
    public void realmSet$location5(PhysicalItemLocation value) {
        proxyState.set("location5", value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList<DynamicProps> realmGet$properties() {
        return (RealmList<DynamicProps>) proxyState.get("properties");
    }

    @Override
    public void realmSet$properties(RealmList<DynamicProps> value) {
        proxyState.set("properties", value);
    }

    @Override
    public String realmGet$hiddenFields() {
        return (String) proxyState.get("hiddenFields");
    }

    @Override
    public void realmSet$hiddenFields(String value) {
        proxyState.set("hiddenFields", value);
    }

    @Override
    public String realmGet$physicalGroupName() {
        return (String) proxyState.get("physicalGroupName");
    }

    @Override
    public void realmSet$physicalGroupName(String value) {
        proxyState.set("physicalGroupName", value);
    }

    @Override
    public PhysicalGroup realmGet$physicalGroup2() {
        return (PhysicalGroup) proxyState.get("physicalGroup2");
    }

    @Override
    public void realmSet$physicalGroup2(PhysicalGroup value) {
        proxyState.set("physicalGroup2", value);
    }

    @Override
    public String realmGet$oldSurveyPicture() {
        return (String) proxyState.get("oldSurveyPicture");
    }

    @Override
    public void realmSet$oldSurveyPicture(String value) {
        proxyState.set("oldSurveyPicture", value);
    }

    @Override
    public String realmGet$oldSurveyPictureFar() {
        return (String) proxyState.get("oldSurveyPictureFar");
    }

    @Override
    public void realmSet$oldSurveyPictureFar(String value) {
        proxyState.set("oldSurveyPictureFar", value);
    }

    @Override
    public long realmGet$lastUpdated() {
        return ((Number) proxyState.get("lastUpdated")).longValue();
    }

    @Override
    public void realmSet$lastUpdated(long value) {
        proxyState.set("lastUpdated", value);
    }

    @Override
    public AssetOwnership realmGet$ownershipStatus() {
        return (AssetOwnership) proxyState.get("ownershipStatus");
    }

    @Override
    public void realmSet$ownershipStatus(AssetOwnership value) {
        proxyState.set("ownershipStatus", value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList<PhotoModel> realmGet$additionalPhotos() {
        return (RealmList<PhotoModel>) proxyState.get("additionalPhotos");
    }

    @Override
    public void realmSet$additionalPhotos(RealmList<PhotoModel> value) {
        proxyState.set("additionalPhotos", value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList<CellsConfig> realmGet$cellsConfigs() {
        return (RealmList<CellsConfig>) proxyState.get("cellsConfigs");
    }

    @Override
    public void realmSet$cellsConfigs(RealmList<CellsConfig> value) {
        proxyState.set("cellsConfigs", value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList<BandConfig> realmGet$bandConfigs() {
        return (RealmList<BandConfig>) proxyState.get("bandConfigs");
    }

    @Override
    public void realmSet$bandConfigs(RealmList<BandConfig> value) {
        proxyState.set("bandConfigs", value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList<AssetAdditionalData> realmGet$additionalData() {
        return (RealmList<AssetAdditionalData>) proxyState.get("additionalData");
    }

    @Override
    public void realmSet$additionalData(RealmList<AssetAdditionalData> value) {
        proxyState.set("additionalData", value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmList<AssetConfigPhoto> realmGet$configPhotos() {
        return (RealmList<AssetConfigPhoto>) proxyState.get("configPhotos");
    }

    @Override
    public void realmSet$configPhotos(RealmList<AssetConfigPhoto> value) {
        proxyState.set("configPhotos", value);
    }

    @Override
    public String realmGet$assetRejectionNote() {
        return (String) proxyState.get("assetRejectionNote");
    }

    @Override
    public void realmSet$assetRejectionNote(String value) {
        proxyState.set("assetRejectionNote", value);
    }

    @Override
    public String realmGet$newAsset() {
        return (String) proxyState.get("newAsset");
    }

    @Override
    public void realmSet$newAsset(String value) {
        proxyState.set("newAsset", value);
    }

    @Override
    public String realmGet$assetUpdated() {
        return (String) proxyState.get("assetUpdated");
    }

    @Override
    public void realmSet$assetUpdated(String value) {
        proxyState.set("assetUpdated", value);
    }

    @Override
    public String realmGet$dralaRioGroup() {
        return (String) proxyState.get("dralaRioGroup");
    }

    @Override
    public void realmSet$dralaRioGroup(String value) {
        proxyState.set("dralaRioGroup", value);
    }

    @Override
    public boolean realmGet$isHqCameraEnabled() {
        return (Boolean) proxyState.get("isHqCameraEnabled");
    }

    @Override
    public void realmSet$isHqCameraEnabled(boolean value) {
        proxyState.set("isHqCameraEnabled", value);
    }

    @Override
    public AssetExistenceStatus realmGet$existenceStatus() {
        return (AssetExistenceStatus) proxyState.get("existenceStatus");
    }

    @Override
    public void realmSet$existenceStatus(AssetExistenceStatus value) {
        proxyState.set("existenceStatus", value);
    }

    @Override
    public boolean realmGet$isRepresentingObject() {
        return (Boolean) proxyState.get("isRepresentingObject");
    }

    @Override
    public void realmSet$isRepresentingObject(boolean value) {
        proxyState.set("isRepresentingObject", value);
    }

    @Override
    public String realmGet$groupId() {
        return (String) proxyState.get("groupId");
    }

    @Override
    public void realmSet$groupId(String value) {
        proxyState.set("groupId", value);
    }

    @Override
    public boolean realmGet$isEditable() {
        return (Boolean) proxyState.get("isEditable");
    }

    @Override
    public void realmSet$isEditable(boolean value) {
        proxyState.set("isEditable", value);
    }

    @Override
    public String realmGet$materialGroup() {
        return (String) proxyState.get("materialGroup");
    }

    @Override
    public void realmSet$materialGroup(String value) {
        proxyState.set("materialGroup", value);
    }

    @Override
    public String realmGet$materialJobType() {
        return (String) proxyState.get("materialJobType");
    }

    @Override
    public void realmSet$materialJobType(String value) {
        proxyState.set("materialJobType", value);
    }

    @Override
    public String realmGet$materialNote() {
        return (String) proxyState.get("materialNote");
    }

    @Override
    public void realmSet$materialNote(String value) {
        proxyState.set("materialNote", value);
    }

    @Override
    public int realmGet$materialQuantity() {
        return ((Number) proxyState.get("materialQuantity")).intValue();
    }

    @Override
    public void realmSet$materialQuantity(int value) {
        proxyState.set("materialQuantity", value);
    }

    @Override
    public int realmGet$materialMinimumChild() {
        return ((Number) proxyState.get("materialMinimumChild")).intValue();
    }

    @Override
    public void realmSet$materialMinimumChild(int value) {
        proxyState.set("materialMinimumChild", value);
    }

    @Override
    public int realmGet$materialId() {
        return ((Number) proxyState.get("materialId")).intValue();
    }

    @Override
    public void realmSet$materialId(int value) {
        proxyState.set("materialId", value);
    }

    @Override
    public boolean realmGet$materialIsExcluded() {
        return (Boolean) proxyState.get("materialIsExcluded");
    }

    @Override
    public void realmSet$materialIsExcluded(boolean value) {
        proxyState.set("materialIsExcluded", value);
    }

    @Override
    public String realmGet$assetCondition() {
        return (String) proxyState.get("assetCondition");
    }

    @Override
    public void realmSet$assetCondition(String value) {
        proxyState.set("assetCondition", value);
    }

    @Override
    public boolean realmGet$selectedSwitchSn() {
        return (Boolean) proxyState.get("selectedSwitchSn");
    }

    @Override
    public void realmSet$selectedSwitchSn(boolean value) {
        proxyState.set("selectedSwitchSn", value);
    }

    @Override
    public AssetSwitchPair realmGet$switchPair() {
        return (AssetSwitchPair) proxyState.get("switchPair");
    }

    @Override
    public void realmSet$switchPair(AssetSwitchPair value) {
        proxyState.set("switchPair", value);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo.Builder("", "PhysicalItem", false, 86, 0)
                .addPersistedProperty("", "internalId", RealmFieldType.INTEGER, true, true, true)
                .addPersistedProperty("", "ticketId", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "surveyId", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "index", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "code", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "detail", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "partName1", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "partName2", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "partName3", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "partName4", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "partShortName", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "partGroup", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "brandName", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "partCategory4Group", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "surveyNote", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "surveySN", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "surveyPicture", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "surveyBarcode", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "referenceId", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "valid", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "scanned", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "assetId", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "surveyPictureFar", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "neId", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "neName", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "neCatalogGroup", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "neCatalogGroupName", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "neCatalog", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "neStatus", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "poNumber", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "evidencePhotoSN", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "createdOffline", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedProperty("", "deleted", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedProperty("", "completed", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedProperty("", "isNeLevel", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedProperty("", "isTangible", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedLinkProperty("", "version", RealmFieldType.OBJECT, "AssetVersion")
                .addPersistedLinkProperty("", "companyOwner", RealmFieldType.OBJECT, "Company")
                .addPersistedProperty("", "flag", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "assetCategoryCode1", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "assetCategoryCode2", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "assetCategoryCode3", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "assetCategoryCode4", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "assetCategoryCode5", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "assetCategory5Numbering", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "assetPhysicalGroupCode", RealmFieldType.STRING, false, false, false)
                .addPersistedLinkProperty("", "installationPosition", RealmFieldType.OBJECT, "AssetPosition")
                .addPersistedLinkProperty("", "location1", RealmFieldType.OBJECT, "PhysicalItemLocation")
                .addPersistedLinkProperty("", "location2", RealmFieldType.OBJECT, "PhysicalItemLocation")
                .addPersistedLinkProperty("", "location3", RealmFieldType.OBJECT, "PhysicalItemLocation")
                .addPersistedLinkProperty("", "location4", RealmFieldType.OBJECT, "PhysicalItemLocation")
                .addPersistedLinkProperty("", "location5", RealmFieldType.OBJECT, "PhysicalItemLocation")
                .addPersistedLinkProperty("", "properties", RealmFieldType.LIST, "DynamicProps")
                .addPersistedProperty("", "hiddenFields", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "physicalGroupName", RealmFieldType.STRING, false, false, false)
                .addPersistedLinkProperty("", "physicalGroup2", RealmFieldType.OBJECT, "PhysicalGroup")
                .addPersistedProperty("", "oldSurveyPicture", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "oldSurveyPictureFar", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "lastUpdated", RealmFieldType.INTEGER, false, false, true)
                .addPersistedLinkProperty("", "ownershipStatus", RealmFieldType.OBJECT, "AssetOwnership")
                .addPersistedLinkProperty("", "additionalPhotos", RealmFieldType.LIST, "PhotoModel")
                .addPersistedLinkProperty("", "cellsConfigs", RealmFieldType.LIST, "CellsConfig")
                .addPersistedLinkProperty("", "bandConfigs", RealmFieldType.LIST, "BandConfig")
                .addPersistedLinkProperty("", "additionalData", RealmFieldType.LIST, "AssetAdditionalData")
                .addPersistedLinkProperty("", "configPhotos", RealmFieldType.LIST, "AssetConfigPhoto")
                .addPersistedProperty("", "assetRejectionNote", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "newAsset", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "assetUpdated", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "dralaRioGroup", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "isHqCameraEnabled", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedLinkProperty("", "existenceStatus", RealmFieldType.OBJECT, "AssetExistenceStatus")
                .addPersistedProperty("", "isRepresentingObject", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedProperty("", "groupId", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "isEditable", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedProperty("", "materialGroup", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "materialJobType", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "materialNote", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "materialQuantity", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "materialMinimumChild", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "materialId", RealmFieldType.INTEGER, false, false, true)
                .addPersistedProperty("", "materialIsExcluded", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedProperty("", "assetCondition", RealmFieldType.STRING, false, false, false)
                .addPersistedProperty("", "selectedSwitchSn", RealmFieldType.BOOLEAN, false, false, true)
                .addPersistedLinkProperty("", "switchPair", RealmFieldType.OBJECT, "AssetSwitchPair")
                .build();
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static PhysicalItem copyOrUpdate(Realm realm, a_2 columnInfo, PhysicalItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxyMediator.copyGeneric(realm, PhysicalItem.class, object, update, cache, flags);
    }

    public static long insert(Realm realm, PhysicalItem object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, false);
    }

    public static long insertOrUpdate(Realm realm, PhysicalItem object, Map<RealmModel, Long> cache) {
        return RealmProxyMediator.insertGeneric(realm, object, cache, true);
    }

    public static PhysicalItem createDetachedCopy(PhysicalItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return RealmProxyMediator.detachedGeneric(realmObject, currentDepth, maxDepth, cache);
    }

    public static PhysicalItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxyMediator.fromJsonGeneric(realm, PhysicalItem.class, json, update);
    }
}
