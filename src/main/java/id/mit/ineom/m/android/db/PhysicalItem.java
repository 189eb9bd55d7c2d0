/*
 * Defines a Realm-persisted record of a physical asset, holding scalar survey and catalogue
 * values, links to owner, position, location, group, version and status objects, and several
 * RealmLists of photos, configs and dynamic properties. Each public getter and setter forwards to
 * a matching realmGet$ or realmSet$ accessor, which reads or writes the backing field;
 * additionalPhotoConfig is the one field whose getter and setter touch the field directly. copy
 * builds a second instance carrying the same values, taking its target either from the item's
 * realm or from a fresh unmanaged object depending on isManaged. Reference ids pass
 * PhysicalAssetUtils.requireReferenceId only through the String constructor and setReferenceId.
 * The static newHiddenFieldsFromPhysical turns a Physical's hidden field names into the JSON text
 * stored in hiddenFields.
 */
package id.mit.ineom.m.android.db;

import id.mit.ineom.m.android.model.AssetAdditionalPhotoConfig;
import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.Physical;

import io.realm.RealmList;
import io.realm.AssetRealmInterface;
import io.realm.RealmObject;

import org.json.JSONArray;

import app.approval3.PhysicalAssetUtils;

/**
 * Every getter and setter goes through a realmGet$ or realmSet$ accessor rather than the field, so
 * that, as the note above those accessors says, a managed proxy can send the read or write to its
 * row; a field added later needs its own accessor pair and getter/setter wired the same way to
 * behave alike.
 */
@Deprecated
public class PhysicalItem extends RealmObject implements AssetRealmInterface {

    /**
     * Holds the exact name of the internalId field as a string, so it must match that field letter
     * for letter; renaming the field without changing this constant would leave anything that
     * looks the field up by this name pointing at nothing.
     */
    public static final String INTERNAL_ID = "internalId";

    /**
     * Numeric identity of the item; there is no public setter, so after creation it changes only
     * through realmSet$internalId or when copy writes it on the target. copy treats any value of 0
     * or below as not supplied and falls back to this one.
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
    /**
     * Written by four paths: the String constructor and setReferenceId call
     * PhysicalAssetUtils.requireReferenceId first, while copy and realmSet$referenceId store the
     * value without that call.
     */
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
    /**
     * Linked object; copy reads it from source, so a copy of an unmanaged item points at this same
     * AssetVersion instance rather than a new one.
     */
    private AssetVersion version;
    /**
     * isOwned depends on this link; when it is null isOwned returns false without looking at any
     * name.
     */
    private Company companyOwner;
    /**
     * The String constructor sets this to 0 explicitly; copy carries it over with setFlag, so the
     * copy always ends with the source's value.
     */
    private int flag;
    private String assetCategoryCode1;
    private String assetCategoryCode2;
    private String assetCategoryCode3;
    private String assetCategoryCode4;
    private String assetCategoryCode5;
    private String assetCategory5Numbering;
    private String assetPhysicalGroupCode;
    private AssetPosition installationPosition;
    /**
     * The five location links are separate slots with no ordering or presence check in this class;
     * copy moves each across from source one by one, so a null slot stays null in the copy.
     */
    private PhysicalItemLocation location1;
    private PhysicalItemLocation location2;
    private PhysicalItemLocation location3;
    private PhysicalItemLocation location4;
    private PhysicalItemLocation location5;
    /**
     * Like the other RealmList fields, this holds whatever list instance its setter receives, null
     * included; the accessors never build a new list, so a list passed in is the one later handed
     * back.
     */
    private RealmList<DynamicProps> properties;
    // JSON serialized string array of hidden field names.
    private String hiddenFields;
    private String physicalGroupName;
    private PhysicalGroup physicalGroup2;
    // old survey picture
    private String oldSurveyPicture;
    private String oldSurveyPictureFar;
    /**
     * The only field copy does not carry over, so an unmanaged copy starts with 0 here whatever
     * the original held; it changes only through setLastUpdated or realmSet$lastUpdated.
     */
    private long lastUpdated;
    private AssetOwnership ownershipStatus;

    /**
     * Unlike every other field, this one has no realmGet$/realmSet$ pair; its getter, its setter
     * and copy all use the Java field itself.
     */
    private AssetAdditionalPhotoConfig additionalPhotoConfig;
    private RealmList<PhotoModel> additionalPhotos;

    /**
     * These four lists, like properties and additionalPhotos, are passed to the copy by reference
     * from source, so an unmanaged original and its copy share each list.
     */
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
    protected int materialId;
    protected boolean materialIsExcluded;

    private String assetCondition;

    /**
     * selectedSwitchSn is copied from this through its getter, while switchPair, being a linked
     * object, is copied from source.
     */
    private boolean selectedSwitchSn;
    private AssetSwitchPair switchPair;

    /**
     * Leaves every field at its Java default, so internalId is 0, flags are false and links and
     * lists are null; Realm needs a public no-argument constructor to build instances.
     */
    public PhysicalItem() {
    }

    /**
     * Sets only the id; copy uses this constructor for the unmanaged target, so the chosen id is
     * in place before the remaining values are written.
     */
    public PhysicalItem(long internalId) {
        realmSet$internalId(internalId);
    }

    /**
     * The reference id is stored only after PhysicalAssetUtils.requireReferenceId has been called
     * on it, so if that call throws, no object is returned; flag is then set to 0 explicitly and
     * every other field keeps its default.
     */
    public PhysicalItem(String referenceId) {
        PhysicalAssetUtils.requireReferenceId(referenceId);
        realmSet$referenceId(referenceId);
        realmSet$flag(0);
    }

    /**
     * Returns null when the Physical has no hidden field list, and otherwise a JSON array string
     * of the names in iteration order; for example, the names sn and photo become ["sn","photo"],
     * and an empty list gives [], which differs from null. The result is meant for
     * setHiddenFields.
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
     * Passing 0 makes copy(long) fall back to getInternalId(), so this overload yields a copy with
     * the same identity as the original.
     */
    public PhysicalItem copy() {
        return copy(0);
    }

    /**
     * Any id of 0 or less is replaced by this item's own id, while a positive id such as 42
     * becomes the copy's id whatever this item holds; scalar values are then read from this
     * through its getters, and linked objects and lists from source.
     */
    public PhysicalItem copy(long internalId) {
        if (internalId <= 0) {
            internalId = getInternalId();
        }
        PhysicalItem physicalAsset;
        // isManaged tells whether this item belongs to a realm; only then is the target obtained
        // through getRealm().L(this), otherwise a plain unmanaged PhysicalItem is built with the
        // chosen id.
        if (this.isManaged()) {
            physicalAsset = getRealm().L(this);
        } else {
            physicalAsset = new PhysicalItem(internalId);
        }
        // When managed, source is the target itself, so each link and list assignment below reads
        // from the object L returned; when unmanaged, source is this, and the copy ends up holding
        // the very same RealmList and linked-object instances as the original, so adding to a list
        // through one shows through the other.
        PhysicalItem source = this.isManaged() ? physicalAsset : this;
        // Assigned straight to the field rather than through realmSet$internalId, so the chosen id
        // lands in the Java field of whichever object the target is; this overrides what the
        // managed path's target held.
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
        // Written straight to the field, bypassing setReferenceId and its requireReferenceId call,
        // so the source's value is copied as it stands, null included.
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
        // existenceStatus is a linked object, so it is read from source rather than this, like the
        // locations and the other links further down; a null status is passed through unchanged.
        physicalAsset.setExistenceStatus(source.getExistenceStatus());
        physicalAsset.setNeStatus(getNeStatus());

        physicalAsset.setAssetCategoryCode1(getAssetCategoryCode1());
        physicalAsset.setAssetCategoryCode2(getAssetCategoryCode2());
        physicalAsset.setAssetCategoryCode3(getAssetCategoryCode3());
        physicalAsset.setAssetCategoryCode4(getAssetCategoryCode4());
        physicalAsset.setAssetCategoryCode5(getAssetCategoryCode5());
        physicalAsset.setAssetCategory5Numbering(getAssetCategory5Numbering());
        physicalAsset.setAssetPhysicalGroupCode(getAssetPhysicalGroupCode());

        physicalAsset.setLocation1(source.getLocation1());
        physicalAsset.setLocation2(source.getLocation2());
        physicalAsset.setLocation3(source.getLocation3());
        physicalAsset.setLocation4(source.getLocation4());
        physicalAsset.setLocation5(source.getLocation5());

        // Lists and linked objects are taken from source, so a copy of a managed item keeps its own
        // detached ones. From here to the end of the method, only the setter on each target
        // decides what the copy holds.
        physicalAsset.setProperties(source.getProperties());
        // hiddenFields is copied as its JSON text without being parsed, so a malformed or null
        // string reaches the copy unchanged.
        physicalAsset.setHiddenFields(getHiddenFields());
        physicalAsset.setNeLevel(isNeLevel());
        physicalAsset.setFlag(getFlag());
        physicalAsset.setCompanyOwner(source.getCompanyOwner());

        physicalAsset.setInstallationPosition(source.getInstallationPosition());
        physicalAsset.setOwnershipStatus(source.getOwnershipStatus());

        physicalAsset.setPhysicalGroup2(source.getPhysicalGroup2());

        physicalAsset.setConfigPhotos(source.getConfigPhotos());

        physicalAsset.setCellsConfigs(source.getCellsConfigs());
        physicalAsset.setBandConfigs(source.getBandConfigs());
        physicalAsset.setAdditionalData(source.getAdditionalData());
        physicalAsset.setAdditionalPhotos(source.getAdditionalPhotos());

        physicalAsset.setAssetRejectionNote(getAssetRejectionNote());
        physicalAsset.setNewAsset(getNewAsset());
        physicalAsset.setAssetUpdated(getAssetUpdated());
        physicalAsset.setDralaRioGroup(getDralaRioGroup());

        physicalAsset.setOldSurveyPicture(getOldSurveyPicture());
        physicalAsset.setOldSurveyPictureFar(getOldSurveyPictureFar());
        physicalAsset.setHqCameraEnabled(isHqCameraEnabled());

        // Reads this item's own Java field, as getAdditionalPhotoConfig does, rather than going
        // through source; on the managed path the value comes from this object, not from the
        // object L returned.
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
        physicalAsset.setSwitchPair(source.getSwitchPair());
        // After this last value the target is returned with no further realm call from this
        // method; lastUpdated is the one field left as the target had it.
        physicalAsset.setVersion(source.getVersion());

        return physicalAsset;
    }


    /**
     * copy(long) uses this as the fallback id whenever it is given 0 or a negative number.
     */
    public long getInternalId() {
        return realmGet$internalId();
    }

    public int getTicketId() {
        return realmGet$ticketId();
    }

    public void setTicketId(int ticketId) {
        realmSet$ticketId(ticketId);
    }

    public int getSurveyId() {
        return realmGet$surveyId();
    }

    public void setSurveyId(int surveyId) {
        realmSet$surveyId(surveyId);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getIndex() {
        return realmGet$index();
    }

    public void setIndex(int index) {
        realmSet$index(index);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getDetail() {
        return realmGet$detail();
    }

    public void setDetail(String detail) {
        realmSet$detail(detail);
    }

    public String getPartName1() {
        return realmGet$partName1();
    }

    public void setPartName1(String partName1) {
        realmSet$partName1(partName1);
    }

    public String getPartName2() {
        return realmGet$partName2();
    }

    public void setPartName2(String partName2) {
        realmSet$partName2(partName2);
    }

    public String getPartName3() {
        return realmGet$partName3();
    }

    public void setPartName3(String partName3) {
        realmSet$partName3(partName3);
    }

    public String getPartName4() {
        return realmGet$partName4();
    }

    public void setPartName4(String partName4) {
        realmSet$partName4(partName4);
    }

    public String getPartShortName() {
        return realmGet$partShortName();
    }

    public void setPartShortName(String partShortName) {
        realmSet$partShortName(partShortName);
    }

    public String getPartGroup() {
        return realmGet$partGroup();
    }

    public void setPartGroup(String partGroup) {
        realmSet$partGroup(partGroup);
    }

    public String getBrandName() {
        return realmGet$brandName();
    }

    public void setBrandName(String brandName) {
        realmSet$brandName(brandName);
    }

    public String getPartCategory4Group() {
        return realmGet$partCategory4Group();
    }

    public void setPartCategory4Group(String partCategory4Group) {
        realmSet$partCategory4Group(partCategory4Group);
    }

    public String getSurveyNote() {
        return realmGet$surveyNote();
    }

    public void setSurveyNote(String surveyNote) {
        realmSet$surveyNote(surveyNote);
    }

    public String getSurveySN() {
        return realmGet$surveySN();
    }

    public void setSurveySN(String surveySN) {
        realmSet$surveySN(surveySN);
    }

    public String getSurveyPicture() {
        return realmGet$surveyPicture();
    }

    public void setSurveyPicture(String surveyPicture) {
        realmSet$surveyPicture(surveyPicture);
    }

    public String getSurveyBarcode() {
        return realmGet$surveyBarcode();
    }

    public void setSurveyBarcode(String surveyBarcode) {
        realmSet$surveyBarcode(surveyBarcode);
    }

    public String getReferenceId() {
        return realmGet$referenceId();
    }

    /**
     * The only setter that validates: realmSet$referenceId runs only after requireReferenceId
     * returns, so if that call throws, the stored value stays as it was.
     */
    public void setReferenceId(String referenceId) {
        PhysicalAssetUtils.requireReferenceId(referenceId);
        realmSet$referenceId(referenceId);
    }

    public String getValid() {
        return realmGet$valid();
    }

    public void setValid(String valid) {
        realmSet$valid(valid);
    }

    public String getScanned() {
        return realmGet$scanned();
    }

    public void setScanned(String scanned) {
        realmSet$scanned(scanned);
    }

    public String getAssetId() {
        return realmGet$assetId();
    }

    public void setAssetId(String assetId) {
        realmSet$assetId(assetId);
    }

    public String getSurveyPictureFar() {
        return realmGet$surveyPictureFar();
    }

    public void setSurveyPictureFar(String surveyPictureFar) {
        realmSet$surveyPictureFar(surveyPictureFar);
    }

    public String getNeId() {
        return realmGet$neId();
    }

    public void setNeId(String neId) {
        realmSet$neId(neId);
    }

    public String getNeName() {
        return realmGet$neName();
    }

    public void setNeName(String neName) {
        realmSet$neName(neName);
    }

    public String getPoNumber() {
        return realmGet$poNumber();
    }

    public void setPoNumber(String poNumber) {
        realmSet$poNumber(poNumber);
    }

    public boolean isCreatedOffline() {
        return realmGet$createdOffline();
    }

    public void setCreatedOffline(boolean createdOffline) {
        realmSet$createdOffline(createdOffline);
    }

    public boolean isDeleted() {
        return realmGet$deleted();
    }

    public void setDeleted(boolean deleted) {
        realmSet$deleted(deleted);
    }

    public boolean isCompleted() {
        return realmGet$completed();
    }

    public void setCompleted(boolean completed) {
        realmSet$completed(completed);
    }

    public String getNeCatalogGroup() {
        return realmGet$neCatalogGroup();
    }

    public void setNeCatalogGroup(String neCatalogGroup) {
        realmSet$neCatalogGroup(neCatalogGroup);
    }

    public String getNeCatalogGroupName() {
        return realmGet$neCatalogGroupName();
    }

    public void setNeCatalogGroupName(String neCatalogGroupName) {
        realmSet$neCatalogGroupName(neCatalogGroupName);
    }

    public String getNeCatalog() {
        return realmGet$neCatalog();
    }

    public void setNeCatalog(String neCatalog) {
        realmSet$neCatalog(neCatalog);
    }

    public String getNeStatus() {
        return realmGet$neStatus();
    }

    public void setNeStatus(String neStatus) {
        realmSet$neStatus(neStatus);
    }

    public boolean isNeLevel() {
        return realmGet$isNeLevel();
    }

    public void setNeLevel(boolean NeLevel) {
        realmSet$isNeLevel(NeLevel);
    }

    public boolean isTangible() {
        return realmGet$isTangible();
    }

    public void setTangible(boolean tangible) {
        realmSet$isTangible(tangible);
    }

    public boolean isHqCameraEnabled() {
        return realmGet$isHqCameraEnabled();
    }

    public void setHqCameraEnabled(boolean HqCameraEnabled) {
        realmSet$isHqCameraEnabled(HqCameraEnabled);
    }

    public String getEvidencePhotoSN() {
        return realmGet$evidencePhotoSN();
    }

    public void setEvidencePhotoSN(String evidencePhotoSN) {
        realmSet$evidencePhotoSN(evidencePhotoSN);
    }

    public int getFlag() {
        return realmGet$flag();
    }

    public void setFlag(int flag) {
        realmSet$flag(flag);
    }

    public String getAssetCategoryCode1() {
        return realmGet$assetCategoryCode1();
    }

    public void setAssetCategoryCode1(String assetCategoryCode1) {
        realmSet$assetCategoryCode1(assetCategoryCode1);
    }

    public String getAssetCategoryCode2() {
        return realmGet$assetCategoryCode2();
    }

    public void setAssetCategoryCode2(String assetCategoryCode2) {
        realmSet$assetCategoryCode2(assetCategoryCode2);
    }

    public String getAssetCategoryCode3() {
        return realmGet$assetCategoryCode3();
    }

    public void setAssetCategoryCode3(String assetCategoryCode3) {
        realmSet$assetCategoryCode3(assetCategoryCode3);
    }

    public String getAssetCategoryCode4() {
        return realmGet$assetCategoryCode4();
    }

    public void setAssetCategoryCode4(String assetCategoryCode4) {
        realmSet$assetCategoryCode4(assetCategoryCode4);
    }

    public String getAssetCategoryCode5() {
        return realmGet$assetCategoryCode5();
    }

    public void setAssetCategoryCode5(String assetCategoryCode5) {
        realmSet$assetCategoryCode5(assetCategoryCode5);
    }

    public String getAssetCategory5Numbering() {
        return realmGet$assetCategory5Numbering();
    }

    public void setAssetCategory5Numbering(String assetCategory5Numbering) {
        realmSet$assetCategory5Numbering(assetCategory5Numbering);
    }

    public String getAssetPhysicalGroupCode() {
        return realmGet$assetPhysicalGroupCode();
    }

    public void setAssetPhysicalGroupCode(String assetPhysicalGroupCode) {
        realmSet$assetPhysicalGroupCode(assetPhysicalGroupCode);
    }

    /**
     * Returns false when no company owner is linked; otherwise compares the owner's name with a
     * fixed name ignoring case, so any casing of that name counts as owned. The owner's name must
     * be non-null here, since equalsIgnoreCase is called on it.
     */
    public boolean isOwned() {
        return getCompanyOwner() != null && getCompanyOwner().getName().equalsIgnoreCase("NORTHWIND");
    }

    /**
     * isOwned calls this twice, once for the null check and once to read the name.
     */
    public Company getCompanyOwner() {
        return realmGet$companyOwner();
    }

    public void setCompanyOwner(Company companyOwner) {
        realmSet$companyOwner(companyOwner);
    }

    public AssetVersion getVersion() {
        return realmGet$version();
    }

    public void setVersion(AssetVersion version) {
        realmSet$version(version);
    }

    public AssetPosition getInstallationPosition() {
        return realmGet$installationPosition();
    }

    public void setInstallationPosition(AssetPosition installationPosition) {
        realmSet$installationPosition(installationPosition);
    }

    public PhysicalItemLocation getLocation1() {
        return realmGet$location1();
    }

    public void setLocation1(PhysicalItemLocation location1) {
        realmSet$location1(location1);
    }

    public PhysicalItemLocation getLocation2() {
        return realmGet$location2();
    }

    public void setLocation2(PhysicalItemLocation location2) {
        realmSet$location2(location2);
    }

    public PhysicalItemLocation getLocation3() {
        return realmGet$location3();
    }

    public void setLocation3(PhysicalItemLocation location3) {
        realmSet$location3(location3);
    }

    public PhysicalItemLocation getLocation4() {
        return realmGet$location4();
    }

    public void setLocation4(PhysicalItemLocation location4) {
        realmSet$location4(location4);
    }

    public PhysicalItemLocation getLocation5() {
        return realmGet$location5();
    }

    public void setLocation5(PhysicalItemLocation location5) {
        realmSet$location5(location5);
    }

    /**
     * Returns the list held by the accessor rather than a new one, so a caller that adds or
     * removes entries changes this item's list; null is returned when none was set.
     */
    public RealmList<DynamicProps> getProperties() {
        return realmGet$properties();
    }

    /**
     * Stores the passed list as is, null included; copy relies on this to hand source's list to
     * the target.
     */
    public void setProperties(RealmList<DynamicProps> properties) {
        realmSet$properties(properties);
    }

    /**
     * Returns the stored JSON text without parsing it; null means no list was stored, while []
     * means an empty list was.
     */
    public String getHiddenFields() {
        return realmGet$hiddenFields();
    }

    public void setHiddenFields(String hiddenFields) {
        realmSet$hiddenFields(hiddenFields);
    }

    public String getPhysicalGroupName() {
        return realmGet$physicalGroupName();
    }

    public void setPhysicalGroupName(String physicalGroupName) {
        realmSet$physicalGroupName(physicalGroupName);
    }

    public String getOldSurveyPictureFar() {
        return realmGet$oldSurveyPictureFar();
    }

    public void setOldSurveyPictureFar(String oldSurveyPictureFar) {
        realmSet$oldSurveyPictureFar(oldSurveyPictureFar);
    }

    public String getOldSurveyPicture() {
        return realmGet$oldSurveyPicture();
    }

    public void setOldSurveyPicture(String oldSurveyPicture) {
        realmSet$oldSurveyPicture(oldSurveyPicture);
    }

    public PhysicalGroup getPhysicalGroup2() {
        return realmGet$physicalGroup2();
    }

    public void setPhysicalGroup2(PhysicalGroup physicalGroup2) {
        realmSet$physicalGroup2(physicalGroup2);
    }

    public long getLastUpdated() {
        return realmGet$lastUpdated();
    }

    public void setLastUpdated(long lastUpdated) {
        realmSet$lastUpdated(lastUpdated);
    }

    public AssetOwnership getOwnershipStatus() {
        return realmGet$ownershipStatus();
    }

    public void setOwnershipStatus(AssetOwnership ownershipStatus) {
        realmSet$ownershipStatus(ownershipStatus);
    }

    /**
     * Returns the Java field; with no realm accessor behind it, a proxy has no accessor of its own
     * to override for this value.
     */
    public AssetAdditionalPhotoConfig getAdditionalPhotoConfig() {
        return additionalPhotoConfig;
    }

    /**
     * Writes the field directly; copy calls this with this item's field value.
     */
    public void setAdditionalPhotoConfig(AssetAdditionalPhotoConfig additionalPhotoConfig) {
        this.additionalPhotoConfig = additionalPhotoConfig;
    }

    /**
     * Returns the list instance held by the accessor; on an unmanaged copy this is the same list
     * as the original's.
     */
    public RealmList<PhotoModel> getAdditionalPhotos() {
        return realmGet$additionalPhotos();
    }

    public void setAdditionalPhotos(RealmList<PhotoModel> additionalPhotos) {
        realmSet$additionalPhotos(additionalPhotos);
    }

    public RealmList<AssetConfigPhoto> getConfigPhotos() {
        return realmGet$configPhotos();
    }

    public void setConfigPhotos(RealmList<AssetConfigPhoto> configPhotos) {
        realmSet$configPhotos(configPhotos);
    }

    public RealmList<CellsConfig> getCellsConfigs() {
        return realmGet$cellsConfigs();
    }

    public void setCellsConfigs(RealmList<CellsConfig> cellsConfigs) {
        realmSet$cellsConfigs(cellsConfigs);
    }

    public RealmList<BandConfig> getBandConfigs() {
        return realmGet$bandConfigs();
    }

    public void setBandConfigs(RealmList<BandConfig> bandConfigs) {
        realmSet$bandConfigs(bandConfigs);
    }

    public RealmList<AssetAdditionalData> getAdditionalData() {
        return realmGet$additionalData();
    }

    public void setAdditionalData(RealmList<AssetAdditionalData> additionalData) {
        realmSet$additionalData(additionalData);
    }

    public String getAssetCondition() {
        return realmGet$assetCondition();
    }

    public void setAssetCondition(String assetCondition) {
        realmSet$assetCondition(assetCondition);
    }

    public String getAssetRejectionNote() {
        return realmGet$assetRejectionNote();
    }

    public void setAssetRejectionNote(String assetRejectionNote) {
        realmSet$assetRejectionNote(assetRejectionNote);
    }

    public String getNewAsset() {
        return realmGet$newAsset();
    }

    public void setNewAsset(String newAsset) {
        realmSet$newAsset(newAsset);
    }

    public String getAssetUpdated() {
        return realmGet$assetUpdated();
    }

    public void setAssetUpdated(String assetUpdated) {
        realmSet$assetUpdated(assetUpdated);
    }

    public String getDralaRioGroup() {
        return realmGet$dralaRioGroup();
    }

    public void setDralaRioGroup(String dralaRioGroup) {
        realmSet$dralaRioGroup(dralaRioGroup);
    }

    public AssetExistenceStatus getExistenceStatus() {
        return realmGet$existenceStatus();
    }

    public void setExistenceStatus(AssetExistenceStatus existenceStatus) {
        realmSet$existenceStatus(existenceStatus);
    }

    public boolean isRepresentingObject() {
        return realmGet$isRepresentingObject();
    }

    public void setRepresentingObject(boolean isRepresentingObjet) {
        realmSet$isRepresentingObject(isRepresentingObjet);
    }

    public String getGroupId() {
        return realmGet$groupId();
    }

    public void setGroupId(String groupId) {
        realmSet$groupId(groupId);
    }

    public AssetSwitchPair getSwitchPair() {
        return realmGet$switchPair();
    }

    public void setSwitchPair(AssetSwitchPair switchPair) {
        realmSet$switchPair(switchPair);
    }

    public boolean isSelectedSwitchSn() {
        return realmGet$selectedSwitchSn();
    }

    public void setSelectedSwitchSn(boolean selectedSwitchSn) {
        realmSet$selectedSwitchSn(selectedSwitchSn);
    }

    public String getMaterialGroup() {
        return realmGet$materialGroup();
    }

    public void setMaterialGroup(String materialGroup) {
        realmSet$materialGroup(materialGroup);
    }

    public String getMaterialJobType() {
        return realmGet$materialJobType();
    }

    public void setMaterialJobType(String materialJobType) {
        realmSet$materialJobType(materialJobType);
    }

    public String getMaterialNote() {
        return realmGet$materialNote();
    }

    public void setMaterialNote(String materialNote) {
        realmSet$materialNote(materialNote);
    }

    public int getMaterialQuantity() {
        return realmGet$materialQuantity();
    }

    public void setMaterialQuantity(int materialQuantity) {
        realmSet$materialQuantity(materialQuantity);
    }

    public int getMaterialMinimumChild() {
        return realmGet$materialMinimumChild();
    }

    public void setMaterialMinimumChild(int materialMinimumChild) {
        realmSet$materialMinimumChild(materialMinimumChild);
    }

    public int getMaterialId() {
        return realmGet$materialId();
    }

    public void setMaterialId(int materialId) {
        realmSet$materialId(materialId);
    }

    public boolean isMaterialIsExcluded() {
        return realmGet$materialIsExcluded();
    }

    public void setMaterialIsExcluded(boolean materialIsExcluded) {
        realmSet$materialIsExcluded(materialIsExcluded);
    }

    public boolean isEditable() {
        return realmGet$isEditable();
    }

    public void setEditable(boolean editable) {
        realmSet$isEditable(editable);
    }

    // Realm accessors (what Realm's bytecode transformer adds); the proxy overrides them to read and write its row.
    public long realmGet$internalId() {
        return internalId;
    }

    /**
     * Public, so besides the long constructor and copy's direct field write this is the remaining
     * way to change the id after creation.
     */
    public void realmSet$internalId(long value) {
        this.internalId = value;
    }

    public int realmGet$ticketId() {
        return ticketId;
    }

    public void realmSet$ticketId(int value) {
        this.ticketId = value;
    }

    public int realmGet$surveyId() {
        return surveyId;
    }

    public void realmSet$surveyId(int value) {
        this.surveyId = value;
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        this.id = value;
    }

    public int realmGet$index() {
        return index;
    }

    public void realmSet$index(int value) {
        this.index = value;
    }

    public String realmGet$code() {
        return code;
    }

    public void realmSet$code(String value) {
        this.code = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public String realmGet$detail() {
        return detail;
    }

    public void realmSet$detail(String value) {
        this.detail = value;
    }

    public String realmGet$partName1() {
        return partName1;
    }

    public void realmSet$partName1(String value) {
        this.partName1 = value;
    }

    public String realmGet$partName2() {
        return partName2;
    }

    public void realmSet$partName2(String value) {
        this.partName2 = value;
    }

    public String realmGet$partName3() {
        return partName3;
    }

    public void realmSet$partName3(String value) {
        this.partName3 = value;
    }

    public String realmGet$partName4() {
        return partName4;
    }

    public void realmSet$partName4(String value) {
        this.partName4 = value;
    }

    public String realmGet$partShortName() {
        return partShortName;
    }

    public void realmSet$partShortName(String value) {
        this.partShortName = value;
    }

    public String realmGet$partGroup() {
        return partGroup;
    }

    public void realmSet$partGroup(String value) {
        this.partGroup = value;
    }

    public String realmGet$brandName() {
        return brandName;
    }

    public void realmSet$brandName(String value) {
        this.brandName = value;
    }

    public String realmGet$partCategory4Group() {
        return partCategory4Group;
    }

    public void realmSet$partCategory4Group(String value) {
        this.partCategory4Group = value;
    }

    public String realmGet$surveyNote() {
        return surveyNote;
    }

    public void realmSet$surveyNote(String value) {
        this.surveyNote = value;
    }

    public String realmGet$surveySN() {
        return surveySN;
    }

    public void realmSet$surveySN(String value) {
        this.surveySN = value;
    }

    public String realmGet$surveyPicture() {
        return surveyPicture;
    }

    public void realmSet$surveyPicture(String value) {
        this.surveyPicture = value;
    }

    public String realmGet$surveyBarcode() {
        return surveyBarcode;
    }

    public void realmSet$surveyBarcode(String value) {
        this.surveyBarcode = value;
    }

    public String realmGet$referenceId() {
        return referenceId;
    }

    /**
     * Stores any value with no requireReferenceId call, so code that must keep the check should go
     * through setReferenceId instead.
     */
    public void realmSet$referenceId(String value) {
        this.referenceId = value;
    }

    public String realmGet$valid() {
        return valid;
    }

    public void realmSet$valid(String value) {
        this.valid = value;
    }

    public String realmGet$scanned() {
        return scanned;
    }

    public void realmSet$scanned(String value) {
        this.scanned = value;
    }

    public String realmGet$assetId() {
        return assetId;
    }

    public void realmSet$assetId(String value) {
        this.assetId = value;
    }

    public String realmGet$surveyPictureFar() {
        return surveyPictureFar;
    }

    public void realmSet$surveyPictureFar(String value) {
        this.surveyPictureFar = value;
    }

    public String realmGet$neId() {
        return neId;
    }

    public void realmSet$neId(String value) {
        this.neId = value;
    }

    public String realmGet$neName() {
        return neName;
    }

    public void realmSet$neName(String value) {
        this.neName = value;
    }

    public String realmGet$neCatalogGroup() {
        return neCatalogGroup;
    }

    public void realmSet$neCatalogGroup(String value) {
        this.neCatalogGroup = value;
    }

    public String realmGet$neCatalogGroupName() {
        return neCatalogGroupName;
    }

    public void realmSet$neCatalogGroupName(String value) {
        this.neCatalogGroupName = value;
    }

    public String realmGet$neCatalog() {
        return neCatalog;
    }

    public void realmSet$neCatalog(String value) {
        this.neCatalog = value;
    }

    public String realmGet$neStatus() {
        return neStatus;
    }

    public void realmSet$neStatus(String value) {
        this.neStatus = value;
    }

    public String realmGet$poNumber() {
        return poNumber;
    }

    public void realmSet$poNumber(String value) {
        this.poNumber = value;
    }

    public String realmGet$evidencePhotoSN() {
        return evidencePhotoSN;
    }

    public void realmSet$evidencePhotoSN(String value) {
        this.evidencePhotoSN = value;
    }

    public boolean realmGet$createdOffline() {
        return createdOffline;
    }

    public void realmSet$createdOffline(boolean value) {
        this.createdOffline = value;
    }

    public boolean realmGet$deleted() {
        return deleted;
    }

    public void realmSet$deleted(boolean value) {
        this.deleted = value;
    }

    public boolean realmGet$completed() {
        return completed;
    }

    public void realmSet$completed(boolean value) {
        this.completed = value;
    }

    public boolean realmGet$isNeLevel() {
        return isNeLevel;
    }

    public void realmSet$isNeLevel(boolean value) {
        this.isNeLevel = value;
    }

    public boolean realmGet$isTangible() {
        return isTangible;
    }

    public void realmSet$isTangible(boolean value) {
        this.isTangible = value;
    }

    public AssetVersion realmGet$version() {
        return version;
    }

    public void realmSet$version(AssetVersion value) {
        this.version = value;
    }

    public Company realmGet$companyOwner() {
        return companyOwner;
    }

    public void realmSet$companyOwner(Company value) {
        this.companyOwner = value;
    }

    public int realmGet$flag() {
        return flag;
    }

    public void realmSet$flag(int value) {
        this.flag = value;
    }

    public String realmGet$assetCategoryCode1() {
        return assetCategoryCode1;
    }

    public void realmSet$assetCategoryCode1(String value) {
        this.assetCategoryCode1 = value;
    }

    public String realmGet$assetCategoryCode2() {
        return assetCategoryCode2;
    }

    public void realmSet$assetCategoryCode2(String value) {
        this.assetCategoryCode2 = value;
    }

    public String realmGet$assetCategoryCode3() {
        return assetCategoryCode3;
    }

    public void realmSet$assetCategoryCode3(String value) {
        this.assetCategoryCode3 = value;
    }

    public String realmGet$assetCategoryCode4() {
        return assetCategoryCode4;
    }

    public void realmSet$assetCategoryCode4(String value) {
        this.assetCategoryCode4 = value;
    }

    public String realmGet$assetCategoryCode5() {
        return assetCategoryCode5;
    }

    public void realmSet$assetCategoryCode5(String value) {
        this.assetCategoryCode5 = value;
    }

    public String realmGet$assetCategory5Numbering() {
        return assetCategory5Numbering;
    }

    public void realmSet$assetCategory5Numbering(String value) {
        this.assetCategory5Numbering = value;
    }

    public String realmGet$assetPhysicalGroupCode() {
        return assetPhysicalGroupCode;
    }

    public void realmSet$assetPhysicalGroupCode(String value) {
        this.assetPhysicalGroupCode = value;
    }

    public AssetPosition realmGet$installationPosition() {
        return installationPosition;
    }

    public void realmSet$installationPosition(AssetPosition value) {
        this.installationPosition = value;
    }

    public PhysicalItemLocation realmGet$location1() {
        return location1;
    }

    public void realmSet$location1(PhysicalItemLocation value) {
        this.location1 = value;
    }

    public PhysicalItemLocation realmGet$location2() {
        return location2;
    }

    public void realmSet$location2(PhysicalItemLocation value) {
        this.location2 = value;
    }

    public PhysicalItemLocation realmGet$location3() {
        return location3;
    }

    public void realmSet$location3(PhysicalItemLocation value) {
        this.location3 = value;
    }

    public PhysicalItemLocation realmGet$location4() {
        return location4;
    }

    public void realmSet$location4(PhysicalItemLocation value) {
        this.location4 = value;
    }

    public PhysicalItemLocation realmGet$location5() {
        return location5;
    }

    public void realmSet$location5(PhysicalItemLocation value) {
        this.location5 = value;
    }

    /**
     * Returns the field as is, null if no list was ever set; getProperties and copy pass that null
     * on without replacing it.
     */
    public RealmList<DynamicProps> realmGet$properties() {
        return properties;
    }

    public void realmSet$properties(RealmList<DynamicProps> value) {
        this.properties = value;
    }

    public String realmGet$hiddenFields() {
        return hiddenFields;
    }

    /**
     * Accepts any string, JSON or not; only newHiddenFieldsFromPhysical in this class produces the
     * array form.
     */
    public void realmSet$hiddenFields(String value) {
        this.hiddenFields = value;
    }

    public String realmGet$physicalGroupName() {
        return physicalGroupName;
    }

    public void realmSet$physicalGroupName(String value) {
        this.physicalGroupName = value;
    }

    public PhysicalGroup realmGet$physicalGroup2() {
        return physicalGroup2;
    }

    public void realmSet$physicalGroup2(PhysicalGroup value) {
        this.physicalGroup2 = value;
    }

    public String realmGet$oldSurveyPicture() {
        return oldSurveyPicture;
    }

    public void realmSet$oldSurveyPicture(String value) {
        this.oldSurveyPicture = value;
    }

    public String realmGet$oldSurveyPictureFar() {
        return oldSurveyPictureFar;
    }

    public void realmSet$oldSurveyPictureFar(String value) {
        this.oldSurveyPictureFar = value;
    }

    /**
     * Read by getLastUpdated; since copy never calls the setter, a fresh unmanaged copy reports 0
     * here.
     */
    public long realmGet$lastUpdated() {
        return lastUpdated;
    }

    public void realmSet$lastUpdated(long value) {
        this.lastUpdated = value;
    }

    public AssetOwnership realmGet$ownershipStatus() {
        return ownershipStatus;
    }

    public void realmSet$ownershipStatus(AssetOwnership value) {
        this.ownershipStatus = value;
    }

    /**
     * Holds the list instance last set; copy shares it between an unmanaged original and its copy.
     */
    public RealmList<PhotoModel> realmGet$additionalPhotos() {
        return additionalPhotos;
    }

    public void realmSet$additionalPhotos(RealmList<PhotoModel> value) {
        this.additionalPhotos = value;
    }

    public RealmList<CellsConfig> realmGet$cellsConfigs() {
        return cellsConfigs;
    }

    public void realmSet$cellsConfigs(RealmList<CellsConfig> value) {
        this.cellsConfigs = value;
    }

    public RealmList<BandConfig> realmGet$bandConfigs() {
        return bandConfigs;
    }

    public void realmSet$bandConfigs(RealmList<BandConfig> value) {
        this.bandConfigs = value;
    }

    public RealmList<AssetAdditionalData> realmGet$additionalData() {
        return additionalData;
    }

    public void realmSet$additionalData(RealmList<AssetAdditionalData> value) {
        this.additionalData = value;
    }

    public RealmList<AssetConfigPhoto> realmGet$configPhotos() {
        return configPhotos;
    }

    public void realmSet$configPhotos(RealmList<AssetConfigPhoto> value) {
        this.configPhotos = value;
    }

    public String realmGet$assetRejectionNote() {
        return assetRejectionNote;
    }

    public void realmSet$assetRejectionNote(String value) {
        this.assetRejectionNote = value;
    }

    public String realmGet$newAsset() {
        return newAsset;
    }

    public void realmSet$newAsset(String value) {
        this.newAsset = value;
    }

    public String realmGet$assetUpdated() {
        return assetUpdated;
    }

    public void realmSet$assetUpdated(String value) {
        this.assetUpdated = value;
    }

    public String realmGet$dralaRioGroup() {
        return dralaRioGroup;
    }

    public void realmSet$dralaRioGroup(String value) {
        this.dralaRioGroup = value;
    }

    public boolean realmGet$isHqCameraEnabled() {
        return isHqCameraEnabled;
    }

    public void realmSet$isHqCameraEnabled(boolean value) {
        this.isHqCameraEnabled = value;
    }

    /**
     * May return null, as the field note allows; copy and the getter pass null on without
     * substituting a default.
     */
    public AssetExistenceStatus realmGet$existenceStatus() {
        return existenceStatus;
    }

    public void realmSet$existenceStatus(AssetExistenceStatus value) {
        this.existenceStatus = value;
    }

    public boolean realmGet$isRepresentingObject() {
        return isRepresentingObject;
    }

    public void realmSet$isRepresentingObject(boolean value) {
        this.isRepresentingObject = value;
    }

    public String realmGet$groupId() {
        return groupId;
    }

    public void realmSet$groupId(String value) {
        this.groupId = value;
    }

    public boolean realmGet$isEditable() {
        return isEditable;
    }

    public void realmSet$isEditable(boolean value) {
        this.isEditable = value;
    }

    public String realmGet$materialGroup() {
        return materialGroup;
    }

    public void realmSet$materialGroup(String value) {
        this.materialGroup = value;
    }

    public String realmGet$materialJobType() {
        return materialJobType;
    }

    public void realmSet$materialJobType(String value) {
        this.materialJobType = value;
    }

    public String realmGet$materialNote() {
        return materialNote;
    }

    public void realmSet$materialNote(String value) {
        this.materialNote = value;
    }

    public int realmGet$materialQuantity() {
        return materialQuantity;
    }

    public void realmSet$materialQuantity(int value) {
        this.materialQuantity = value;
    }

    public int realmGet$materialMinimumChild() {
        return materialMinimumChild;
    }

    public void realmSet$materialMinimumChild(int value) {
        this.materialMinimumChild = value;
    }

    public int realmGet$materialId() {
        return materialId;
    }

    public void realmSet$materialId(int value) {
        this.materialId = value;
    }

    public boolean realmGet$materialIsExcluded() {
        return materialIsExcluded;
    }

    public void realmSet$materialIsExcluded(boolean value) {
        this.materialIsExcluded = value;
    }

    public String realmGet$assetCondition() {
        return assetCondition;
    }

    public void realmSet$assetCondition(String value) {
        this.assetCondition = value;
    }

    public boolean realmGet$selectedSwitchSn() {
        return selectedSwitchSn;
    }

    public void realmSet$selectedSwitchSn(boolean value) {
        this.selectedSwitchSn = value;
    }

    /**
     * copy reads this from source, so an unmanaged copy points at the same AssetSwitchPair as the
     * original.
     */
    public AssetSwitchPair realmGet$switchPair() {
        return switchPair;
    }

    /**
     * Replaces the link with the given object or null; no check ties it to selectedSwitchSn.
     */
    public void realmSet$switchPair(AssetSwitchPair value) {
        this.switchPair = value;
    }
}
