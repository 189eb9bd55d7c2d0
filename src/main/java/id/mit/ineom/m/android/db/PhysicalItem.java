package id.mit.ineom.m.android.db;

import id.mit.ineom.m.android.model.AssetAdditionalPhotoConfig;
import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.Physical;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.json.JSONArray;

import app.approval3.PhysicalAssetUtils;

/**
 * Realm-persisted record of one physical asset and its survey data. Most members are plain
 * accessors; the logic worth care is in the constructors, newHiddenFieldsFromPhysical, copy(long)
 * and isOwned.
 */
@Deprecated
public class PhysicalItem extends RealmObject {

    /**
     * Must stay equal to the name of the internalId field, because Realm addresses fields by name
     * string. Renaming the field without this constant breaks every lookup that uses it.
     */
    public static final String INTERNAL_ID = "internalId";

    /**
     * Has no setter. Only the long constructor and copy(long) assign it, so its value is fixed
     * when an instance is built or copied.
     */
    private long internalId;
    private int ticketId;
    private int surveyId;
    private int id;
    private int index;
    private String code;
    private String name;
    private String detail;
    private String partName1;
    private String partName2;
    private String partName3;
    private String partName4;
    private String partShortName;
    private String partGroup;
    private String brandName;
    private String partCategory4Group;
    private String surveyNote;
    private String surveySN;
    private String surveyPicture;
    private String surveyBarcode;
    private String referenceId;
    private String valid;
    private String scanned;
    private String assetId;
    private String surveyPictureFar;
    private String neId;
    private String neName;
    private String neCatalogGroup;
    private String neCatalogGroupName;
    private String neCatalog;
    private String neStatus;
    private String poNumber;
    private String evidencePhotoSN;
    private boolean createdOffline;
    private boolean deleted;
    private boolean completed;
    private boolean isNeLevel;
    private boolean isTangible;
    private AssetVersion version;
    private Company companyOwner;
    private int flag;
    private String assetCategoryCode1;
    private String assetCategoryCode2;
    private String assetCategoryCode3;
    private String assetCategoryCode4;
    private String assetCategoryCode5;
    private String assetCategory5Numbering;
    private String assetPhysicalGroupCode;
    private AssetPosition installationPosition;
    private PhysicalItemLocation location1;
    private PhysicalItemLocation location2;
    private PhysicalItemLocation location3;
    private PhysicalItemLocation location4;
    private PhysicalItemLocation location5;
    private RealmList<DynamicProps> properties;
    // JSON serialized string array of hidden field names.
    private String hiddenFields;
    private String physicalGroupName;
    private PhysicalGroup physicalGroup2;
    // old survey picture
    private String oldSurveyPicture;
    private String oldSurveyPictureFar;
    private long lastUpdated;
    private AssetOwnership ownershipStatus;

    private AssetAdditionalPhotoConfig additionalPhotoConfig;
    private RealmList<PhotoModel> additionalPhotos;

    private RealmList<CellsConfig> cellsConfigs;
    private RealmList<BandConfig> bandConfigs;
    private RealmList<AssetAdditionalData> additionalData;
    private RealmList<AssetConfigPhoto> configPhotos;

    private String assetRejectionNote;
    private String newAsset;
    private String assetUpdated;
    private String dralaRioGroup;
    private boolean isHqCameraEnabled;

    // can be null
    private AssetExistenceStatus existenceStatus;
    private boolean isRepresentingObject;
    private String groupId;

    private boolean isEditable;

    private String materialGroup;
    private String materialJobType;
    private String materialNote;
    private int materialQuantity;
    private int materialMinimumChild;
    /**
     * Protected rather than private, so subclasses and classes in this package can reach it
     * without the accessors.
     */
    protected int materialId;
    protected boolean materialIsExcluded;

    private String assetCondition;

    private boolean selectedSwitchSn;
    private AssetSwitchPair switchPair;

    /**
     * Realm needs a public no-argument constructor on RealmObject subclasses. Every field starts
     * at its Java default, so internalId is 0 and referenceId is null.
     */
    public PhysicalItem() {
    }

    /**
     * Sets internalId and nothing else. referenceId stays null because this path skips
     * requireReferenceId.
     */
    public PhysicalItem(long internalId) {
        this.internalId = internalId;
    }

    /**
     * This is the only constructor that runs requireReferenceId, and it runs before the field is
     * set. If the check throws, no instance is returned.
     */
    public PhysicalItem(String referenceId) {
        PhysicalAssetUtils.requireReferenceId(referenceId);
        this.referenceId = referenceId;
        // Sets flag to the same value an int field already starts with.
        this.flag = 0;
    }

    /**
     * Builds the JSON string array stored in hiddenFields, in the order the names come from
     * physical. A null list returns null, which is kept apart from an empty list, which returns
     * "[]". For example, names a and b give ["a","b"]. physical itself must not be null.
     */
    public static String newHiddenFieldsFromPhysical(Physical physical){
        if (physical.getHiddenFields() != null) {
            JSONArray array = new JSONArray();
            for (String field : physical.getHiddenFields()) {
                array.put(field);
            }
            return array.toString();
        }

        return null;
    }

    /**
     * Passes 0, which copy(long) turns into this item's own internalId, so the copy keeps the same
     * id.
     */
    public PhysicalItem copy() {
        return copy(0);
    }

    /**
     * Copies every listed field from this item onto a target and returns the target. A field with
     * no line here keeps whatever the target already held. lastUpdated has no line, so a new
     * unmanaged target keeps 0. Any field added to the class needs a line here for the copy to
     * carry it.
     */
    public PhysicalItem copy(long internalId) {
        // Any value of 0 or below counts as "keep the current id". For example, copy(-5) and
        // copy(0) both give the copy this item's internalId, while copy(42) gives it 42.
        if (internalId <= 0) {
            internalId = getInternalId();
        }
        PhysicalItem physicalAsset;
        // A managed item takes its starting object from its Realm instead of the constructor.
        // Either way, the same assignments below are applied afterwards.
        if (this.isManaged()) {
            physicalAsset = getRealm().L(this);
        } else {
            physicalAsset = new PhysicalItem(internalId);
        }
        // Set directly because there is no setter. This also overwrites whatever id the managed
        // path produced, so the chosen id always wins.
        physicalAsset.internalId = internalId;
        physicalAsset.setTicketId(getTicketId());
        physicalAsset.setSurveyId(getSurveyId());
        physicalAsset.setId(getId());
        physicalAsset.setIndex(getIndex());
        physicalAsset.setCode(getCode());
        physicalAsset.setName(getName());
        physicalAsset.setDetail(getDetail());
        physicalAsset.setPartName1(getPartName1());
        physicalAsset.setPartName2(getPartName2());
        physicalAsset.setPartName3(getPartName3());
        physicalAsset.setPartName4(getPartName4());
        physicalAsset.setPartShortName(getPartShortName());
        physicalAsset.setPartGroup(getPartGroup());
        physicalAsset.setBrandName(getBrandName());
        physicalAsset.setSurveyNote(getSurveyNote());
        physicalAsset.setSurveySN(getSurveySN());
        physicalAsset.setSurveyPicture(getSurveyPicture());
        physicalAsset.setSurveyBarcode(getSurveyBarcode());
        // Assigned to the field, not through setReferenceId, so requireReferenceId does not run on
        // the copied value. A null referenceId on the source carries over unchanged.
        physicalAsset.referenceId = getReferenceId();
        physicalAsset.setValid(getValid());
        physicalAsset.setScanned(getScanned());
        physicalAsset.setAssetId(getAssetId());
        physicalAsset.setSurveyPictureFar(getSurveyPictureFar());
        physicalAsset.setNeId(getNeId());
        physicalAsset.setNeName(getNeName());
        physicalAsset.setPoNumber(getPoNumber());
        physicalAsset.setCreatedOffline(isCreatedOffline());
        physicalAsset.setDeleted(isDeleted());
        physicalAsset.setCompleted(isCompleted());
        physicalAsset.setPartCategory4Group(getPartCategory4Group());
        physicalAsset.setNeCatalogGroup(getNeCatalogGroup());
        physicalAsset.setNeCatalogGroupName(getNeCatalogGroupName());
        physicalAsset.setPhysicalGroupName(getPhysicalGroupName());
        physicalAsset.setNeCatalog(getNeCatalog());
        // existenceStatus may be null, and that null is passed on as is.
        physicalAsset.setExistenceStatus(getExistenceStatus());
        physicalAsset.setNeStatus(getNeStatus());

        physicalAsset.setAssetCategoryCode1(getAssetCategoryCode1());
        physicalAsset.setAssetCategoryCode2(getAssetCategoryCode2());
        physicalAsset.setAssetCategoryCode3(getAssetCategoryCode3());
        physicalAsset.setAssetCategoryCode4(getAssetCategoryCode4());
        physicalAsset.setAssetCategoryCode5(getAssetCategoryCode5());
        physicalAsset.setAssetCategory5Numbering(getAssetCategory5Numbering());
        physicalAsset.setAssetPhysicalGroupCode(getAssetPhysicalGroupCode());

        physicalAsset.setLocation1(this.getLocation1());
        physicalAsset.setLocation2(this.getLocation2());
        physicalAsset.setLocation3(this.getLocation3());
        physicalAsset.setLocation4(this.getLocation4());
        physicalAsset.setLocation5(this.getLocation5());

        // Lists and linked objects are handed to the target setters as the references this item
        // returns. From here to the end of the method, only the setter on each target decides what
        // the copy holds.
        physicalAsset.setProperties(getProperties());
        physicalAsset.setHiddenFields(getHiddenFields());
        physicalAsset.setNeLevel(isNeLevel());
        physicalAsset.setFlag(getFlag());
        physicalAsset.setCompanyOwner(getCompanyOwner());

        physicalAsset.setInstallationPosition(getInstallationPosition());
        physicalAsset.setOwnershipStatus(getOwnershipStatus());

        physicalAsset.setPhysicalGroup2(getPhysicalGroup2());

        physicalAsset.setConfigPhotos(getConfigPhotos());

        physicalAsset.setCellsConfigs(getCellsConfigs());
        physicalAsset.setBandConfigs(getBandConfigs());
        physicalAsset.setAdditionalData(getAdditionalData());
        physicalAsset.setAdditionalPhotos(getAdditionalPhotos());

        physicalAsset.setAssetRejectionNote(getAssetRejectionNote());
        physicalAsset.setNewAsset(getNewAsset());
        physicalAsset.setAssetUpdated(getAssetUpdated());
        physicalAsset.setDralaRioGroup(getDralaRioGroup());

        physicalAsset.setOldSurveyPicture(getOldSurveyPicture());
        physicalAsset.setOldSurveyPictureFar(getOldSurveyPictureFar());
        physicalAsset.setHqCameraEnabled(isHqCameraEnabled());

        // Reads the field rather than a getter, since this class has no separate accessor logic
        // for it. The result is the same value getAdditionalPhotoConfig returns.
        physicalAsset.setAdditionalPhotoConfig(additionalPhotoConfig);

        physicalAsset.setRepresentingObject(isRepresentingObject());
        physicalAsset.setGroupId(getGroupId());
        physicalAsset.setTangible(isTangible());

        physicalAsset.setMaterialQuantity(getMaterialQuantity());
        physicalAsset.setMaterialNote(getMaterialNote());
        physicalAsset.setMaterialGroup(getMaterialGroup());
        physicalAsset.setMaterialMinimumChild(getMaterialMinimumChild());
        physicalAsset.setMaterialJobType(getMaterialJobType());
        physicalAsset.setMaterialId(getMaterialId());
        physicalAsset.setMaterialIsExcluded(isMaterialIsExcluded());
        physicalAsset.setEditable(isEditable());

        physicalAsset.setAssetCondition(getAssetCondition());
        physicalAsset.setEvidencePhotoSN(getEvidencePhotoSN());

        physicalAsset.setSelectedSwitchSn(isSelectedSwitchSn());
        physicalAsset.setSwitchPair(getSwitchPair());
        physicalAsset.setVersion(getVersion());

        return physicalAsset;
    }


    public long getInternalId() {
        return internalId;
    }

    public int getTicketId() {
        return ticketId;
    }

    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPartName1() {
        return partName1;
    }

    public void setPartName1(String partName1) {
        this.partName1 = partName1;
    }

    public String getPartName2() {
        return partName2;
    }

    public void setPartName2(String partName2) {
        this.partName2 = partName2;
    }

    public String getPartName3() {
        return partName3;
    }

    public void setPartName3(String partName3) {
        this.partName3 = partName3;
    }

    public String getPartName4() {
        return partName4;
    }

    public void setPartName4(String partName4) {
        this.partName4 = partName4;
    }

    public String getPartShortName() {
        return partShortName;
    }

    public void setPartShortName(String partShortName) {
        this.partShortName = partShortName;
    }

    public String getPartGroup() {
        return partGroup;
    }

    public void setPartGroup(String partGroup) {
        this.partGroup = partGroup;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getPartCategory4Group() {
        return partCategory4Group;
    }

    public void setPartCategory4Group(String partCategory4Group) {
        this.partCategory4Group = partCategory4Group;
    }

    public String getSurveyNote() {
        return surveyNote;
    }

    public void setSurveyNote(String surveyNote) {
        this.surveyNote = surveyNote;
    }

    public String getSurveySN() {
        return surveySN;
    }

    public void setSurveySN(String surveySN) {
        this.surveySN = surveySN;
    }

    public String getSurveyPicture() {
        return surveyPicture;
    }

    public void setSurveyPicture(String surveyPicture) {
        this.surveyPicture = surveyPicture;
    }

    public String getSurveyBarcode() {
        return surveyBarcode;
    }

    public void setSurveyBarcode(String surveyBarcode) {
        this.surveyBarcode = surveyBarcode;
    }

    public String getReferenceId() {
        return referenceId;
    }

    /**
     * Runs the same check as the String constructor before assigning. If the check throws, the
     * previous referenceId is left in place.
     */
    public void setReferenceId(String referenceId) {
        PhysicalAssetUtils.requireReferenceId(referenceId);
        this.referenceId = referenceId;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getScanned() {
        return scanned;
    }

    public void setScanned(String scanned) {
        this.scanned = scanned;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getSurveyPictureFar() {
        return surveyPictureFar;
    }

    public void setSurveyPictureFar(String surveyPictureFar) {
        this.surveyPictureFar = surveyPictureFar;
    }

    public String getNeId() {
        return neId;
    }

    public void setNeId(String neId) {
        this.neId = neId;
    }

    public String getNeName() {
        return neName;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public boolean isCreatedOffline() {
        return createdOffline;
    }

    public void setCreatedOffline(boolean createdOffline) {
        this.createdOffline = createdOffline;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getNeCatalogGroup() {
        return neCatalogGroup;
    }

    public void setNeCatalogGroup(String neCatalogGroup) {
        this.neCatalogGroup = neCatalogGroup;
    }

    public String getNeCatalogGroupName() {
        return neCatalogGroupName;
    }

    public void setNeCatalogGroupName(String neCatalogGroupName) {
        this.neCatalogGroupName = neCatalogGroupName;
    }

    public String getNeCatalog() {
        return neCatalog;
    }

    public void setNeCatalog(String neCatalog) {
        this.neCatalog = neCatalog;
    }

    public String getNeStatus() {
        return neStatus;
    }

    public void setNeStatus(String neStatus) {
        this.neStatus = neStatus;
    }

    public boolean isNeLevel() {
        return isNeLevel;
    }

    /**
     * Backs the field isNeLevel. The accessor pair is named isNeLevel and setNeLevel.
     */
    public void setNeLevel(boolean NeLevel) {
        this.isNeLevel = NeLevel;
    }

    public boolean isTangible() {
        return isTangible;
    }

    public void setTangible(boolean tangible) {
        this.isTangible = tangible;
    }

    public boolean isHqCameraEnabled() {
        return isHqCameraEnabled;
    }

    public void setHqCameraEnabled(boolean HqCameraEnabled) {
        this.isHqCameraEnabled = HqCameraEnabled;
    }

    public String getEvidencePhotoSN() {
        return evidencePhotoSN;
    }

    public void setEvidencePhotoSN(String evidencePhotoSN) {
        this.evidencePhotoSN = evidencePhotoSN;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getAssetCategoryCode1() {
        return assetCategoryCode1;
    }

    public void setAssetCategoryCode1(String assetCategoryCode1) {
        this.assetCategoryCode1 = assetCategoryCode1;
    }

    public String getAssetCategoryCode2() {
        return assetCategoryCode2;
    }

    public void setAssetCategoryCode2(String assetCategoryCode2) {
        this.assetCategoryCode2 = assetCategoryCode2;
    }

    public String getAssetCategoryCode3() {
        return assetCategoryCode3;
    }

    public void setAssetCategoryCode3(String assetCategoryCode3) {
        this.assetCategoryCode3 = assetCategoryCode3;
    }

    public String getAssetCategoryCode4() {
        return assetCategoryCode4;
    }

    public void setAssetCategoryCode4(String assetCategoryCode4) {
        this.assetCategoryCode4 = assetCategoryCode4;
    }

    public String getAssetCategoryCode5() {
        return assetCategoryCode5;
    }

    public void setAssetCategoryCode5(String assetCategoryCode5) {
        this.assetCategoryCode5 = assetCategoryCode5;
    }

    public String getAssetCategory5Numbering() {
        return assetCategory5Numbering;
    }

    public void setAssetCategory5Numbering(String assetCategory5Numbering) {
        this.assetCategory5Numbering = assetCategory5Numbering;
    }

    public String getAssetPhysicalGroupCode() {
        return assetPhysicalGroupCode;
    }

    public void setAssetPhysicalGroupCode(String assetPhysicalGroupCode) {
        this.assetPhysicalGroupCode = assetPhysicalGroupCode;
    }

    /**
     * False when there is no owner. Otherwise it compares the owner's name with a fixed name,
     * ignoring case, so the owner's name must not be null once an owner is set.
     */
    public boolean isOwned() {
        return getCompanyOwner() != null && getCompanyOwner().getName().equalsIgnoreCase("NORTHWIND");
    }

    public Company getCompanyOwner() {
        return companyOwner;
    }

    public void setCompanyOwner(Company companyOwner) {
        this.companyOwner = companyOwner;
    }

    public AssetVersion getVersion() {
        return version;
    }

    public void setVersion(AssetVersion version) {
        this.version = version;
    }

    public AssetPosition getInstallationPosition() {
        return installationPosition;
    }

    public void setInstallationPosition(AssetPosition installationPosition) {
        this.installationPosition = installationPosition;
    }

    public PhysicalItemLocation getLocation1() {
        return location1;
    }

    public void setLocation1(PhysicalItemLocation location1) {
        this.location1 = location1;
    }

    public PhysicalItemLocation getLocation2() {
        return location2;
    }

    public void setLocation2(PhysicalItemLocation location2) {
        this.location2 = location2;
    }

    public PhysicalItemLocation getLocation3() {
        return location3;
    }

    public void setLocation3(PhysicalItemLocation location3) {
        this.location3 = location3;
    }

    public PhysicalItemLocation getLocation4() {
        return location4;
    }

    public void setLocation4(PhysicalItemLocation location4) {
        this.location4 = location4;
    }

    public PhysicalItemLocation getLocation5() {
        return location5;
    }

    public void setLocation5(PhysicalItemLocation location5) {
        this.location5 = location5;
    }

    public RealmList<DynamicProps> getProperties() {
        return properties;
    }

    public void setProperties(RealmList<DynamicProps> properties) {
        this.properties = properties;
    }

    public String getHiddenFields() {
        return hiddenFields;
    }

    public void setHiddenFields(String hiddenFields) {
        this.hiddenFields = hiddenFields;
    }

    public String getPhysicalGroupName() {
        return physicalGroupName;
    }

    public void setPhysicalGroupName(String physicalGroupName) {
        this.physicalGroupName = physicalGroupName;
    }

    public String getOldSurveyPictureFar() {
        return oldSurveyPictureFar;
    }

    public void setOldSurveyPictureFar(String oldSurveyPictureFar) {
        this.oldSurveyPictureFar = oldSurveyPictureFar;
    }

    public String getOldSurveyPicture() {
        return oldSurveyPicture;
    }

    public void setOldSurveyPicture(String oldSurveyPicture) {
        this.oldSurveyPicture = oldSurveyPicture;
    }

    public PhysicalGroup getPhysicalGroup2() {
        return physicalGroup2;
    }

    public void setPhysicalGroup2(PhysicalGroup physicalGroup2) {
        this.physicalGroup2 = physicalGroup2;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public AssetOwnership getOwnershipStatus() {
        return ownershipStatus;
    }

    public void setOwnershipStatus(AssetOwnership ownershipStatus) {
        this.ownershipStatus = ownershipStatus;
    }

    public AssetAdditionalPhotoConfig getAdditionalPhotoConfig() {
        return additionalPhotoConfig;
    }

    public void setAdditionalPhotoConfig(AssetAdditionalPhotoConfig additionalPhotoConfig) {
        this.additionalPhotoConfig = additionalPhotoConfig;
    }

    public RealmList<PhotoModel> getAdditionalPhotos() {
        return additionalPhotos;
    }

    public void setAdditionalPhotos(RealmList<PhotoModel> additionalPhotos) {
        this.additionalPhotos = additionalPhotos;
    }

    public RealmList<AssetConfigPhoto> getConfigPhotos() {
        return configPhotos;
    }

    public void setConfigPhotos(RealmList<AssetConfigPhoto> configPhotos) {
        this.configPhotos = configPhotos;
    }

    public RealmList<CellsConfig> getCellsConfigs() {
        return cellsConfigs;
    }

    public void setCellsConfigs(RealmList<CellsConfig> cellsConfigs) {
        this.cellsConfigs = cellsConfigs;
    }

    public RealmList<BandConfig> getBandConfigs() {
        return bandConfigs;
    }

    public void setBandConfigs(RealmList<BandConfig> bandConfigs) {
        this.bandConfigs = bandConfigs;
    }

    public RealmList<AssetAdditionalData> getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(RealmList<AssetAdditionalData> additionalData) {
        this.additionalData = additionalData;
    }

    public String getAssetCondition() {
        return assetCondition;
    }

    public void setAssetCondition(String assetCondition) {
        this.assetCondition = assetCondition;
    }

    public String getAssetRejectionNote() {
        return assetRejectionNote;
    }

    public void setAssetRejectionNote(String assetRejectionNote) {
        this.assetRejectionNote = assetRejectionNote;
    }

    public String getNewAsset() {
        return newAsset;
    }

    public void setNewAsset(String newAsset) {
        this.newAsset = newAsset;
    }

    public String getAssetUpdated() {
        return assetUpdated;
    }

    public void setAssetUpdated(String assetUpdated) {
        this.assetUpdated = assetUpdated;
    }

    public String getDralaRioGroup() {
        return dralaRioGroup;
    }

    public void setDralaRioGroup(String dralaRioGroup) {
        this.dralaRioGroup = dralaRioGroup;
    }

    public AssetExistenceStatus getExistenceStatus() {
        return existenceStatus;
    }

    public void setExistenceStatus(AssetExistenceStatus existenceStatus) {
        this.existenceStatus = existenceStatus;
    }

    public boolean isRepresentingObject() {
        return isRepresentingObject;
    }

    /**
     * Sets isRepresentingObject. copy(long) carries it across through this setter.
     */
    public void setRepresentingObject(boolean isRepresentingObjet) {
        this.isRepresentingObject = isRepresentingObjet;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public AssetSwitchPair getSwitchPair() {
        return switchPair;
    }

    public void setSwitchPair(AssetSwitchPair switchPair) {
        this.switchPair = switchPair;
    }

    public boolean isSelectedSwitchSn() {
        return selectedSwitchSn;
    }

    public void setSelectedSwitchSn(boolean selectedSwitchSn) {
        this.selectedSwitchSn = selectedSwitchSn;
    }

    public String getMaterialGroup() {
        return materialGroup;
    }

    public void setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
    }

    public String getMaterialJobType() {
        return materialJobType;
    }

    public void setMaterialJobType(String materialJobType) {
        this.materialJobType = materialJobType;
    }

    public String getMaterialNote() {
        return materialNote;
    }

    public void setMaterialNote(String materialNote) {
        this.materialNote = materialNote;
    }

    public int getMaterialQuantity() {
        return materialQuantity;
    }

    public void setMaterialQuantity(int materialQuantity) {
        this.materialQuantity = materialQuantity;
    }

    public int getMaterialMinimumChild() {
        return materialMinimumChild;
    }

    public void setMaterialMinimumChild(int materialMinimumChild) {
        this.materialMinimumChild = materialMinimumChild;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public boolean isMaterialIsExcluded() {
        return materialIsExcluded;
    }

    public void setMaterialIsExcluded(boolean materialIsExcluded) {
        this.materialIsExcluded = materialIsExcluded;
    }

    public boolean isEditable() {
        return isEditable;
    }

    /**
     * Assigns the isEditable field even though no this. prefix is used, because no parameter or
     * local has that name.
     */
    public void setEditable(boolean editable) {
        isEditable = editable;
    }
}
