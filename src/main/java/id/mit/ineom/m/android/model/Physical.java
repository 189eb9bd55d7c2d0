/*
 * Holds one surveyed physical asset as a mutable model that is filled from JSON keys and database
 * rows, passed between Android components as a Parcelable, and checked against stage-specific
 * rules. The static key constants name the JSON fields, the instance fields hold the values, and
 * getSurveyReferenceId, newHiddenFieldsFromPhysicalItem and the setLocationNFromDB methods turn
 * JSON and database data into them. isCompleted(stage, type) decides whether a survey entry has
 * every required answer, and isEqual(stage, other) compares a local copy with another copy, such
 * as one from the server, on the fields that matter for that stage. clone, writeToParcel and the
 * Parcel constructor each copy a different subset of fields, so a new field has to be added to
 * each path that should carry it. The nested Location holds one of five location levels and is
 * matched by id only.
 */
package id.mit.ineom.m.android.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import id.mit.ineom.m.android.db.AssetAdditionalData;
import id.mit.ineom.m.android.db.AssetConfigPhoto;
import id.mit.ineom.m.android.db.AssetExistenceStatus;
import id.mit.ineom.m.android.db.AssetOwnership;
import id.mit.ineom.m.android.db.AssetPosition;
import id.mit.ineom.m.android.db.AssetSwitchPair;
import id.mit.ineom.m.android.db.AssetVersion;
import id.mit.ineom.m.android.db.BandConfig;
import id.mit.ineom.m.android.db.CellsConfig;
import id.mit.ineom.m.android.db.CommonValue;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.PhotoModel;
import id.mit.ineom.m.android.db.PhysicalGroup;
import id.mit.ineom.m.android.db.PhysicalItem;
import id.mit.ineom.m.android.db.PhysicalItemLocation;
import id.mit.ineom.m.android.db.RealmString;
import id.mit.ineom.mobile.android.util.FilterUtils;
import id.mit.ineom.mobile.android.util.PhysicalTicketActions;

import io.realm.RealmList;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks3.SurveyInfo;
import app.callbacks3.SearchableRow;

import app.approval3.PhysicalAssetUtils;

public class Physical implements Parcelable, Comparable<Physical>, SearchableRow, SurveyInfo {
    /**
     * Values kept in flag. The public constructor starts at FLAG_NONE, and clone and the parcel
     * path copy the value; this class only stores it and never branches on it.
     */
    public static final int FLAG_NONE = 0;
    public static final int FLAG_EDITED = 1;
    public static final int FLAG_COMPLETED = 2;
    public static final int FLAG_DELETED = 3;
    /**
     * These key constants are public static but not final, so any code can reassign one at run
     * time and every later lookup through it uses the new text.
     */
    public static String SITE_ID_KEY = "SITE_ID";
    // PART DATA KEYS
    public static String PART_ID = "part_id";
    /**
     * JSON keys for the part catalogue data of an asset, as opposed to the survey keys and asset
     * keys further down.
     */
    public static String ASSETCLASS_DESC = "siteoperatorasset_assetclassdesc";
    public static String PART_GROUP = "partcategory1_group";
    public static String PART_NAME = "part_name";
    public static String PART_CODE = "part_code";
    public static String PART_SHORTNAME = "partcategory1_shortname";
    public static String PART_NAME1 = "partcategory1_name";
    public static String PART_NAME2 = "partcategory2_name";
    public static String PART_NAME3 = "partcategory3_name";
    public static String PART_NAME4 = "partcategory4_name";
    public static String PART_CAT_4_GROUP = "partcategory4_assetphysicalgroup";
    public static String PART_BRAND = "brand_name";
    public static String PART_DETAIL = "part_detail";
    public static String PROPERTIES = "props";
    public static String ADDITIONAL_INFO = "additional_info";
    public static String NE_NAME_2 = "siteoperatorasset_nename2";
    // SURVEY KEYS
    public static String SURVEY_ID = "siteoperatorassetsurvey_id";
    public static String SURVEY_SN = "siteoperatorassetsurvey_sn";
    public static String SURVEY_PICTURE = "siteoperatorassetsurvey_picture";
    public static String SURVEY_PICTUREFAR = "siteoperatorassetsurvey_picturefar";
    public static String SURVEY_BARCODE = "siteoperatorassetsurvey_barcodenumber";
    /**
     * getSurveyReferenceId reads this key first and falls back to SURVEY_BARCODE only when this
     * one is absent or JSON null.
     */
    public static String SURVEY_BARCODEREFF = "barcodereff";
    public static String SURVEY_NOTE = "siteoperatorassetsurvey_note";
    public static String SURVEY_OWNER = "siteoperatorassetsurvey_owner";
    public static String SURVEY_OWNEDBYOPERATOR = "siteoperatorassetsurvey_ownedbyoperator";
    public static String SURVEY_OWNERSHIP_STATUS = "siteoperatorassetsurvey_position";
    public static String SURVEY_POSITION = "siteoperatorassetsurvey_position";
    public static String SURVEY_ISVALID = "siteoperatorassetsurvey_isvalid";
    public static String SURVEY_SCANNED = "siteoperatorassetsurvey_scanned";
    //ASSET KEYS
    public static String ASSET_ID = "siteoperatorasset_id";
    public static String ASSET_NUMBER = "siteoperatorasset_reff1";
    public static String ASSET_CLASS = "siteoperatorasset_assetclass";
    public static String ASSETS_SN = "siteoperatorasset_sn";
    public static String ASSET_NE_ID = "siteoperatorasset_neid";
    public static String ASSET_NE_NAME = "siteoperatorasset_nename";
    public static String ASSET_NE_ID_2 = "siteoperatorasset_neid2";
    public static String NE_GROUP_FAR = "ne_picturefar";
    public static String NE_GROUP_NEAR = "ne_picture";
    public static String ASSET_SITE_CODE = "siteoperator_code";
    public static String ASSET_SITE_NAME = "siteoperator_name";
    public static String ASSET_PHYSICAL_GROUP_2 = "assetphysicalgroup2";
    public static String PHYSICAL_GROUP_ID = "assetphysicalgroup_id";
    public static String ASSET_FLAG_NAME = "assetflag_name";
    public static String ASSET_FLAG_ID = "assetflag_id";
    public static String ASSET_PART_LOC_SHORTNAME_1 = "partlocation1_shortname";
    public static String ASSET_PART_LOC_SHORTNAME_2 = "partlocation2_shortname";
    public static String ASSET_PART_LOC_SHORTNAME_3 = "partlocation3_shortname";
    public static String ASSET_PART_LOC_SHORTNAME_4 = "partlocation4_shortname";
    public static String ASSET_PART_LOC_SHORTNAME_5 = "partlocation5_shortname";
    public static String ASSET_PART_LOC_1 = "partlocation1_name";
    public static String ASSET_PART_LOC_2 = "partlocation2_name";
    public static String ASSET_PART_LOC_3 = "partlocation3_name";
    public static String ASSET_PART_LOC_4 = "partlocation4_name";
    public static String ASSET_PART_LOC_5 = "partlocation5_name";
    public static String ASSET_PHYSICALGROUP_CODE = "assetphysicalgroup_code";
    public static String ASSET_PHYSICALGROUP_NAME = "assetphysicalgroup_name";
    public static String ASSET_STATUS_CODE = "assetstatus_code";
    public static String ASSET_STATUS_NAME = "assetstatus_name";
    public static String ASSET_STATUS_EXISTENCE = "assetstatus_name";
    /**
     * Status code values rather than JSON keys; they are compared against field contents, not used
     * to look fields up.
     */
    public static String ASSET_STATUS_CODE_ACTIVE = "ACTIVE";
    public static String ASSET_STATUS_CODE_WRITE_OFF = "WRITEOFF";
    public static String ASSET_STATUS_ID = "assetstatus_id";
    public static String ASSETS_PICTUREFAR = "siteoperatorasset_picturefar";
    public static String ASSETS_PICTURE_NEW = "siteoperatorassethistory_pictureafter";
    public static String INSTALLATION_POSITION = "assetposition_name";
    public static String ASSET_CATEGORY_CODE_1 = "assetcategory1_code";
    public static String ASSET_CATEGORY_CODE_2 = "assetcategory2_code";
    public static String ASSET_CATEGORY_CODE_3 = "assetcategory3_code";
    public static String ASSET_CATEGORY_CODE_4 = "assetcategory4_code";
    public static String ASSET_CATEGORY_CODE_5 = "assetcategory5_code";
    public static String ASSET_IS_EXIST = "siteoperatorasset_isexisting";
    public static String ASSET_IS_AD = "siteoperatorasset_isautodiscovery";
    public static String ASSET_CATEGORY_5_NUMBERING = "assetcategory5_numbering";
    public static String ASSET_UPDATED = "siteoperatorassetsurvey_assetupdated";
    public static String ASSET_TAB_GROUP = "siteoperatorassetsurvey_tab_group_code";
    public static String ASSET_EATPLIST = "siteoperatorassetsurvey_eatplist";
    public static String ASSET_EATPLIST_ITEM = "siteoperatorassetsurvey_eatplistitem";
    public static String ASSET_PO_NUMBER = "siteoperatorasset_ponumber";
    public static String ASSET_NEW = "siteoperatorassetsurvey_newasset";
    public static String ASSET_SAP_EQPNUMBER = "siteoperatorasset_sapeqpnumber";
    public static String ASSET_SURVEY_PO_NUMBER = "siteoperatorassetsurvey_ponumber";
    public static String ASSET_SURVEY_NE_ID = "siteoperatorassetsurvey_neid";
    public static String ASSET_SURVEY_NE_NAME = "siteoperatorassetsurvey_nename";
    public static String ASSET_SURVEY_PART_LOC_1 = "siteoperatorassetsurvey_partlocation1";
    public static String ASSET_SURVEY_PART_LOC_2 = "siteoperatorassetsurvey_partlocation2";
    public static String ASSET_SURVEY_PART_LOC_3 = "siteoperatorassetsurvey_partlocation3";
    public static String ASSET_SURVEY_PART_LOC_4 = "siteoperatorassetsurvey_partlocation4";
    public static String ASSET_SURVEY_PART_LOC_5 = "siteoperatorassetsurvey_partlocation5";
    public static String ASSET_SURVEY_NE_CATALOG = "siteoperatorassetsurvey_necatalog";
    public static String ASSETS_DATE_ADDED = "siteoperatorasset_datetimeadded";
    public static String ASSETS_NOTE = "siteoperatorasset_note";
    public static String ASSETS_PICTURE = "siteoperatorasset_picture";
    public static String ASSETS_PICTURE_FAR = "siteoperatorasset_picturefar";
    public static String ASSETS_BARCODE = "siteoperatorasset_barcodenumber";
    public static String ASSET_CONFIG_PHOTO = "photos";
    public static String FUNC_LOC = "siteoperatorasset_funcloc";
    public static String HIDDEN_FIELDS = "hiddenfields";
    public static String ASSET_NE_STATUS = "siteoperatorassetsurvey_nestatus";
    public static String ASSET_IS_REPRESENTING_OBJECT = "part_isrepresentobject";
    public static String ASSET_OWNERSHIP = "siteoperatorassetsurvey_assetownershipstatus";
    public static String ASSET_POSITION = "siteoperatorassetsurvey_assetposition";
    public static String ASSET_CONDITION = "siteoperatorassetsurvey_asset_condition";
    public static String ASSET_STATUS_AVAILABILITY = "siteoperatorassetsurvey_availability_status";
    public static String ASSET_NOTE_REJECTION = "siteoperatorassetsurvey_approvalnote";
    public static String IS_TANGIBLE = "is_tangible";
    public static String IS_NE_LEVEL = "isnelevel";
    public static String MATERIAL_QUANTITY = "material_quantity";
    public static String MATERIAL_NOTE = "material_note";
    public static String MATERIAL_STATUS = "material_status";
    public static String MATERIAL_GROUP = "material_group";
    public static String MATERIAL_MINIMUM_CHILD = "material_minimum_child";
    public static String MATERIAL_JOB_TYPE = "material_jobtype";
    public static String MATERIAL_IS_EXCLUDED = "material_isexcluded";
    public static String MATERIAL_IS_CLEAR = "material_isclear";
    public static String TAKE_PHOTO_IS_REQUIRED = "take_photo_is_required";
    public static String MATERIAL_CREATE_RELATED_TICKET_ALLOWED = "create_relatedticket_allowed";
    public static String MATERIAL_RELATED_TICKET = "material_relatedticket";
    public static String MATERIAL_ID = "material_id";
    public static String IS_EDITABLE = "siteoperatorassetsurvey_newadditioneditableasset";
    public static String LAST_UPDATE_TIME = "_siteoperatorassetsurvey_updated_date";
    public static String LAST_USER_UPDATE = "user_name";
    /**
     * Labels given to an empty Location by setLocation1FromDB through setLocation5FromDB when no
     * database row exists, one label per level from 1 to 5 in this order.
     */
    public static final String LOC_FIELD_LOCATION_1 = "Building";
    public static final String LOC_FIELD_LOCATION_2 = "Floor";
    public static final String LOC_FIELD_LOCATION_3 = "Room";
    public static final String LOC_FIELD_LOCATION_4 = "Corridor";
    public static final String LOC_FIELD_LOCATION_5 = "Rack";
    public static String ADDITIONAL_PHOTOS = "additional_photos";
    public static String TAXONOMY = "taxonomy";
    public static String NE_CATALOG_GROUP = "necatalog_necataloggroup";
    public static String NE_CATALOG_GROUP_NAME = "necataloggroup_name";
    /**
     * Compared first by isEqual; a different part id ends the comparison before any other field is
     * looked at.
     */
    private int partId;
    private int surveyId;
    /**
     * Sort key used by compareTo; clone carries it over, so a copy sorts next to its source.
     */
    private long internalLocalId;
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
    private String surveyNote;
    private String surveySN;
    private String surveyPicture;
    private String surveyPictureNew;
    private String surveyBarcode;
    /**
     * Read as text: only the exact value "1" switches on most of the completeness checks in
     * isCompleted.
     */
    private String valid;
    /**
     * Read through getScanned, which turns null, "" and the text "null" into "", so those three
     * stored values behave the same everywhere the getter is used.
     */
    private String scanned;
    private String assetId;
    private String surveyPictureFar;
    /**
     * Drives isOwned, which changes which checks isCompleted and isEqual apply.
     */
    private Company companyOwner;
    private String poNumber;
    private String neId;
    private String neName;
    /**
     * Written to and read from the parcel but not copied by clone, so a clone starts with false
     * here.
     */
    private boolean cydeLinChecked;
    private boolean cydeLinSyncFlag;
    private String teldeMex;
    private String assetDateAdded;
    private boolean deleted;
    private int movementPosition;
    private String surveyPictureNewFar;
    private boolean isRepresentingObject;
    private boolean isHidden;
    private String eqpNumber;
    private Location location1;
    private Location location2;
    private Location location3;
    private Location location4;
    private Location location5;
    private String siteCode;
    private String siteName;
    /**
     * Created empty so getCloneProperties can iterate it without a null check; it is not written
     * to the parcel, so a parcelled copy also starts with an empty list.
     */
    private RealmList<DynamicProps> properties = new RealmList<>();
    private RealmList<AssetConfigPhoto> configPhotos = new RealmList<>();
    private RealmList<CellsConfig> cellConfigs = new RealmList<>();
    private RealmList<BandConfig> bandConfigs = new RealmList<>();
    private String taxonomy;
    private String partCategory4Group;
    private String neCatalogGroup;
    private String neCatalogGroupName;
    private String mainCategory;
    private String neCatalog;

    /**
     * Neither copied by clone nor written to the parcel, so both kinds of copy start with null
     * here.
     */
    private List<Physical> childList;

    private AssetExistenceStatus existenceStatus;
    /**
     * Parsed from a JSON array by newHiddenFieldsFromPhysicalItem and turned into Realm rows by
     * getHiddenFieldsAsRealmList; clone shares the same list object.
     */
    private List<String> hiddenFields;
    private boolean isNeLevel;
    private int flag;
    private AssetPosition installationPosition;
    private AssetOwnership ownershipStatus;
    private PhysicalGroup physicalGroup2;
    private String funLoc;
    private String status;
    /**
     * These three switches decide whether clone copies the PO number, the NE id and name, and the
     * locations, and whether isEqual compares them. They are not parcelled, so they come back as
     * false after a parcel round trip.
     */
    private boolean enablePONumber;
    private boolean enableNE;
    private boolean enableLocation;
    private String groupId;
    /**
     * Material fields are protected rather than private, so subclasses can read them directly;
     * clone and isEqual still go through the getters.
     */
    protected boolean isTangible;
    protected int materialQuantity;
    protected String materialNote;
    protected String materialGroup;
    protected int materialMinimumChild;
    protected String materialJobType;
    protected boolean materialIsExcluded;
    protected boolean materialRelatedTicketIsClear;
    protected boolean materialCreateRelatedTicketAllowed;
    protected int materialId;
    private boolean isEditable;
    private String assetNumber;
    private String assetOwner;
    private String assetInstallationPosition;
    private String assetCondition;
    private String assetFlagId;
    private String assetFlagName;
    private int isAutoDiscovery;
    private String assetPhysicalgroupCode;
    private String assetCategoryCode1;
    private String assetCategoryCode2;
    private String assetCategoryCode3;
    private String assetCategoryCode4;
    private String assetCategoryCode5;
    private String assetCategory5Numbering;
    private String assetStatusExistence;
    private String physicalGroupName;
    private String assetClass;
    private String assetClassDesc;
    private long lastUpdateTime;

    public String getAssetCondition() {
        return assetCondition;
    }

    public void setAssetCondition(String assetCondition) {
        this.assetCondition = assetCondition;
    }

    /**
     * Parcelled with writeTypedList and rebuilt with RelatedTicket.CREATOR; clone hands the same
     * list object to the copy.
     */
    protected ArrayList<RelatedTicket> materialRelatedTicket;
    private String relatedAssetEqpTotal;
    /**
     * Stored as a primitive, while getRelatedAssetEqp and setRelatedAssetEqp use Boolean, so
     * values are boxed and unboxed at those two methods.
     */
    private boolean relatedAssetEqp;
    private String assetRejectionNote;
    private String newAsset;
    private String neId2;
    private String nename2;
    private String assetDescription;
    private String assetUpdated;
    /**
     * Returned by getGroup for the SurveyInfo interface, rather than groupCode.
     */
    private String dralaRioGroupCode;
    private AssetAdditionalPhotoConfig additionalPhotoConfig;
    private int activeConfigPhoto;
    private boolean isHqCameraEnabled;
    private String groupCode;
    private String neStatus;
    private String lastUpdateUserName;

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getLastUpdateUserName() {
        return lastUpdateUserName;
    }

    public void setLastUpdateUserName(String lastUpdateUserName) {
        this.lastUpdateUserName = lastUpdateUserName;
    }

    private String locationDisplayedName;

    /**
     * Final and set exactly once by each constructor; clone passes it on, so a copy keeps the
     * reference id of its source.
     */
    private final String referenceId;

    private String oldSurveyPicture;

    private String oldSurveyPictureFar;

    public String getEvidencePhotoSN() {
        return evidencePhotoSN;
    }

    public void setEvidencePhotoSN(String evidencePhotoSN) {
        this.evidencePhotoSN = evidencePhotoSN;
    }

    private String evidencePhotoSN;

    private boolean selectedSwitchSn;

    public boolean isSelectedSwitchSn() {
        return selectedSwitchSn;
    }

    public void setSelectedSwitchSn(boolean selectedSwitchSn) {
        this.selectedSwitchSn = selectedSwitchSn;
    }

    private boolean takePhotoIsRequired;

    public boolean isTakePhotoIsRequired() {
        return takePhotoIsRequired;
    }

    public void setTakePhotoIsRequired(boolean takePhotoIsRequired) {
        this.takePhotoIsRequired = takePhotoIsRequired;
    }

    /**
     * Created empty because getCloneAssetAdditionalData iterates it without a null check; it must
     * stay non-null while clone runs. It is not parcelled.
     */
    private RealmList<AssetAdditionalData> additionalData = new RealmList<>();
    /**
     * Neither copied by clone nor parcelled, and it starts as null rather than as an empty list.
     */
    private List<CommonValue> additionalInfo;
    /**
     * Must exist before the Parcel constructor runs, because that constructor reads the parcelled
     * photos into this list instead of creating one. Field initializers run before the constructor
     * body, which keeps that order.
     */
    private RealmList<PhotoModel> additionalPhotos = new RealmList<>();

    /**
     * Starts as true; clone and the parcel path both carry the current value.
     */
    private boolean isAdditionalPhotoVisibleByLogicScript = true;

    private AssetSwitchPair switchPair;

    //VERSION
    private AssetVersion version;

    /**
     * requireReferenceId runs before the assignment, so a rejected id throws before the object can
     * be used. Setting flag to FLAG_NONE matches the int default of 0. Locations stay null here
     * until set.
     */
    public Physical(String referenceId) {
        PhysicalAssetUtils.requireReferenceId(referenceId);
        this.referenceId = referenceId;
        flag = FLAG_NONE;
    }

    /**
     * Picks the reference id out of a survey JSON row. For stage "21-ASSETVALIDATIONOQ" it is the
     * survey id; for any other stage it is barcodereff, or the barcode when barcodereff is missing
     * or JSON null. stage must be non-null because equals is called on it.
     */
    static public String getSurveyReferenceId(JSONObject json, String stage) {
        try {
            // For example, with stage "5-SURVEY" and a row holding barcodereff as JSON null and a
            // barcode, isNull is true for barcodereff, so the barcode value is returned.
            return stage.equals("21-ASSETVALIDATIONOQ") ? json.getString(Physical.SURVEY_ID) : json.getString(!json.isNull(Physical.SURVEY_BARCODEREFF) ? Physical.SURVEY_BARCODEREFF : Physical.SURVEY_BARCODE);
        } catch (JSONException e) {
            // A missing key surfaces as IllegalArgumentException, so callers only need to handle
            // that unchecked exception rather than JSONException.
            e.printStackTrace();
            throw new IllegalArgumentException("No values provided for '" + Physical.SURVEY_BARCODEREFF
                    + "' nor '" + Physical.SURVEY_BARCODE);
        }
    }

    /**
     * Turns the hidden-fields text of a database item into a list of strings. It returns null when
     * the text is null or is not a JSON array of strings.
     */
    public static List<String> newHiddenFieldsFromPhysicalItem(PhysicalItem physicalItem) {
        String hiddenFieldsString = physicalItem.getHiddenFields();
        if (hiddenFieldsString != null) {
            List<String> hiddenFields = new ArrayList<>();
            try {
                // For example, the text ["a","b"] gives a list holding "a" and "b" in that order;
                // the text [] gives an empty list, not null.
                JSONArray hiddenFieldsJson = new JSONArray(hiddenFieldsString);
                for (int i = 0; i < hiddenFieldsJson.length(); i++) {
                    hiddenFields.add(hiddenFieldsJson.getString(i));
                }
                return hiddenFields;
            } catch (JSONException e) {
                // On a parse error the partly filled list is discarded and the method falls
                // through to return null after logging.
                ErrorLogger.log(e);
            }
        }
        return null;
    }

    /**
     * Builds a new Physical with the same reference id and copies fields by hand instead of
     * calling super.clone. Some members are deep copied (properties, additional data and photos,
     * owner company, locations, position, ownership, group 2) and others are shared by reference;
     * fields not set here keep the defaults of the new object.
     */
    @Override
    public Physical clone() {
        Physical newPhysical = new Physical(getReferenceId());
        newPhysical.setPartId(getPartId());
        newPhysical.setCode(getCode());
        newPhysical.setName(getName());
        newPhysical.setDetail(getDetail());

        newPhysical.setPartName1(getPartName1());
        newPhysical.setPartName2(getPartName2());
        newPhysical.setPartName3(getPartName3());
        newPhysical.setPartName4(getPartName4());

        newPhysical.setPartShortName(getPartShortName());
        newPhysical.setPartGroup(getPartGroup());
        newPhysical.setBrandName(getBrandName());

        newPhysical.setSurveyId(getSurveyId());
        newPhysical.setSurveyNote(getSurveyNote());
        newPhysical.setSurveySN(getSurveySN());
        newPhysical.setSurveyPicture(getSurveyPicture());
        newPhysical.setSurveyBarcode(getSurveyBarcode());
        newPhysical.setValid(getValid());
        newPhysical.setScanned(getScanned());

        newPhysical.setAssetId(getAssetId());
        // These three helpers return new lists of per-item copies, so editing the copy's
        // properties, additional data or photos leaves this object's lists untouched.
        newPhysical.setProperties(getCloneProperties());
        newPhysical.setAdditionalData(getCloneAssetAdditionalData());
        newPhysical.setAdditionalPhotos(getCloneAdditionalPhoto());
        newPhysical.setIsAdditionalPhotoVisibleByLogicScript(isAdditionalPhotoVisibleByLogicScript());
        newPhysical.setInternalLocalId(getInternalLocalId());

        newPhysical.setAssetCategoryCode1(getAssetCategoryCode1());
        newPhysical.setAssetCategoryCode2(getAssetCategoryCode2());
        newPhysical.setAssetCategoryCode3(getAssetCategoryCode3());
        newPhysical.setAssetCategoryCode4(getAssetCategoryCode4());
        newPhysical.setAssetCategoryCode5(getAssetCategoryCode5());
        newPhysical.setAssetCategory5Numbering(getAssetCategory5Numbering());
        newPhysical.setAssetPhysicalgroupCode(getAssetPhysicalgroupCode());
        newPhysical.setAssetRejectionNote(getAssetRejectionNote());
        newPhysical.setSurveyPictureFar(getSurveyPictureFar());
        // getCloneCompany returns null when there is no owner or cloning fails, so the copy can
        // end up with no owner even when this one has one.
        newPhysical.setCompanyOwner(getCloneCompany());
        newPhysical.setNeStatus(getNeStatus());

        newPhysical.setEnablePONumber(isEnablePONumber());
        // The PO number is copied only when the PO switch is on; otherwise the copy keeps a null
        // PO number.
        if (enablePONumber) newPhysical.setPoNumber(getPoNumber());

        newPhysical.setEnableNE(isEnableNE());
        if (enableNE) {
            newPhysical.setNeId(getNeId());
            newPhysical.setNeName(getNeName());
        }

        newPhysical.setEnableLocation(isEnableLocation());
        if (enableLocation) {
            // Locations are cloned only when the location switch is on, and then all five must be
            // non-null because clone is called on each of them.
            newPhysical.setLocation1(getLocation1().clone());
            newPhysical.setLocation2(getLocation2().clone());
            newPhysical.setLocation3(getLocation3().clone());
            newPhysical.setLocation4(getLocation4().clone());
            newPhysical.setLocation5(getLocation5().clone());
        }

        newPhysical.setRepresentingObject(isRepresentingObject());
        newPhysical.setSiteCode(getSiteCode());
        newPhysical.setSiteName(getSiteName());
        newPhysical.setTaxonomy(getTaxonomy());
        newPhysical.setPartCategory4Group(getPartCategory4Group());
        newPhysical.setNeCatalogGroup(getNeCatalogGroup());
        newPhysical.setNeCatalogGroupName(getNeCatalogGroupName());
        newPhysical.setNeCatalog(getNeCatalog());
        newPhysical.setPhysicalGroupName(getPhysicalGroupName());
        newPhysical.setNeLevel(isNeLevel());
        newPhysical.setExistenceStatus(getExistenceStatus());
        // The hidden fields list, config photos, photo config, cell configs and band configs are
        // passed by reference, so later changes to those objects show in both copies.
        newPhysical.setHiddenFields(getHiddenFields());
        newPhysical.setNeLevel(isNeLevel());
        newPhysical.setFlag(getFlag());
        newPhysical.setConfigPhotos(getConfigPhotos());
        newPhysical.setAdditionalPhotoConfig(getAdditionalPhotoConfig());
        newPhysical.setCellConfigs(getCellConfigs());
        newPhysical.setBandConfigs(getBandConfigs());
        // Position, ownership and group 2 are null-checked because each is cloned through its own
        // clone method; a null stays null in the copy.
        if (getInstallationPosition() != null) {
            newPhysical.setInstallationPosition((AssetPosition) getInstallationPosition().clone());
        }
        if (getOwnershipStatus() != null) {
            newPhysical.setOwnershipStatus((AssetOwnership) getOwnershipStatus().clone());
        }
        if (getPhysicalGroup2() != null) {
            newPhysical.setPhysicalGroup2((PhysicalGroup) getPhysicalGroup2().clone());
        }
        newPhysical.setGroupId(getGroupId());
        newPhysical.setTangible(isTangible());
        newPhysical.setMaterialQuantity(getMaterialQuantity());
        newPhysical.setMaterialNote(getMaterialNote());
        newPhysical.setMaterialGroup(getMaterialGroup());
        newPhysical.setMaterialMinimumChild(getMaterialMinimumChild());
        newPhysical.setMaterialJobType(getMaterialJobType());
        newPhysical.setMaterialIsExcluded(isMaterialIsExcluded());
        newPhysical.setMaterialRelatedTicketIsClear(isMaterialRelatedTicketIsClear());
        newPhysical.setMaterialCreateRelatedTicketAllowed(isMaterialCreateRelatedTicketAllowed());
        newPhysical.setMaterialId(getMaterialId());
        newPhysical.setEditable(isEditable());
        // These lines read fields directly instead of through getters; for these fields the
        // getters return the field unchanged, so the result is the same.
        newPhysical.setAssetInstallationPosition(assetInstallationPosition);
        newPhysical.setAssetCondition(assetCondition);
        // The related ticket list, switch pair and version below are shared with the copy rather
        // than duplicated.
        newPhysical.setMaterialRelatedTicket(getMaterialRelatedTicket());
        newPhysical.setRelatedAssetEqpTotal(relatedAssetEqpTotal);
        newPhysical.setRelatedAssetEqp(relatedAssetEqp);
        newPhysical.setAssetRejectionNote(assetRejectionNote);
        newPhysical.setNewAsset(newAsset);
        newPhysical.setAssetUpdated(assetUpdated);
        newPhysical.setDralaRioGroupCode(dralaRioGroupCode);
        newPhysical.setHqCameraEnabled(isHqCameraEnabled);
        newPhysical.setLocationDisplayedName(locationDisplayedName);
        newPhysical.setOldSurveyPicture(oldSurveyPicture);
        newPhysical.setOldSurveyPictureFar(oldSurveyPictureFar);
        newPhysical.setEvidencePhotoSN(evidencePhotoSN);
        newPhysical.setSelectedSwitchSn(selectedSwitchSn);
        newPhysical.setTakePhotoIsRequired(takePhotoIsRequired);
        newPhysical.setLastUpdateTime(lastUpdateTime);
        newPhysical.setLastUpdateUserName(lastUpdateUserName);
        newPhysical.setSwitchPair(switchPair);
        newPhysical.setVersion(version);
        return newPhysical;
    }

    /**
     * A null photo list is treated as empty, so the result is always a non-null list; each photo
     * is copied through PhotoModel.copy.
     */
    public RealmList<PhotoModel> getCloneAdditionalPhoto() {
        final RealmList<PhotoModel> clones = new RealmList<>();
        RealmList<PhotoModel> source = this.additionalPhotos == null ? new RealmList<PhotoModel>() : this.additionalPhotos;
        for (PhotoModel photoModel : source) {
            clones.add(photoModel.copy());
        }
        return clones;
    }

    /**
     * Unlike the photo helper there is no null guard, so additionalData must be non-null here.
     * Each item is cloned so the copy can be edited on its own.
     */
    public RealmList<AssetAdditionalData> getCloneAssetAdditionalData() {
        final RealmList<AssetAdditionalData> clones = new RealmList<>();
        for (AssetAdditionalData dyn : additionalData) {
            clones.add(dyn.clone());
        }
        return clones;
    }

    /**
     * Iterates properties without a null guard, so properties must be non-null. Each item is
     * cloned and cast back to DynamicProps.
     */
    public RealmList<DynamicProps> getCloneProperties() {
        final RealmList<DynamicProps> clones = new RealmList<>();
        for (DynamicProps dyn : properties) {
            clones.add((DynamicProps) dyn.clone());
        }
        return clones;
    }

    /**
     * Returns null both when there is no owner and when the owner's clone throws
     * CloneNotSupportedException; callers cannot tell these two cases apart.
     */
    public Company getCloneCompany() {
        if (companyOwner == null) return null;
        try {
            return (Company) companyOwner.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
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

    public List<CommonValue> getAdditionalInfo() {
        return additionalInfo;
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

    @Override
    public int getSurveyId() {
        return surveyId;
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

    @Override
    public String getSurveyPicture() {
        return surveyPicture;
    }

    public void setSurveyPicture(String surveyPicture) {
        this.surveyPicture = surveyPicture;
    }

    public String getSurveyPictureNew() {
        return surveyPictureNew;
    }

    public void setSurveyPictureNew(String surveyPictureNew) {
        this.surveyPictureNew = surveyPictureNew;
    }

    @Override
    public String getSurveyBarcode() {
        return surveyBarcode;
    }

    public void setSurveyBarcode(String surveyBarcode) {
        this.surveyBarcode = surveyBarcode;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    /**
     * For example, a stored "null" or "" returns "", and a stored "1" returns "1"; the getter
     * never returns null.
     */
    public String getScanned() {
        return (this.scanned != null && !this.scanned.equals("") && !this.scanned.equals("null")) ? this.scanned : "";
    }

    public void setScanned(String scanned) {
        this.scanned = scanned;
    }

    public int getPartId() {
        return partId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public RealmList<DynamicProps> getProperties() {
        return properties;
    }

    public void setProperties(RealmList<DynamicProps> properties) {
        this.properties = properties;
    }

    public void setAdditionalData(RealmList<AssetAdditionalData> additionalData) {
        this.additionalData = additionalData;
    }

    public RealmList<AssetAdditionalData> getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalInfo(List<CommonValue> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    /**
     * True only when an owner is set and its name matches one fixed company name, ignoring case.
     * The owner's getName must be non-null when an owner is set, because equalsIgnoreCase is
     * called on it.
     */
    public boolean isOwned() {
        return companyOwner != null && companyOwner.getName().equalsIgnoreCase("TELKOMSEL");
    }

    public Company getCompanyOwner() {
        return companyOwner;
    }

    public void setCompanyOwner(Company companyOwner) {
        this.companyOwner = companyOwner;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    @Override
    public String getNeId() {
        return neId;
    }

    public void setNeId(String neId) {
        this.neId = neId;
    }

    @Override
    public String getNeName() {
        return neName;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    @Override
    public String getAssetPhysicalgroupCode() {
        return assetPhysicalgroupCode;
    }

    public void setAssetPhysicalgroupCode(String assetPhysicalgroupCode) {
        this.assetPhysicalgroupCode = assetPhysicalgroupCode;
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

    public String getAssetRejectionNote() {
        return assetRejectionNote;
    }

    public void setAssetRejectionNote(String assetRejectionNote) {
        this.assetRejectionNote = assetRejectionNote;
    }

    public void setRepresentingObject(boolean isRepresentMainAsset) {
        this.isRepresentingObject = isRepresentMainAsset;
    }

    public boolean isRepresentingObject() {
        return isRepresentingObject;
    }

    @Override
    public String getSurveyPictureFar() {
        return surveyPictureFar;
    }

    public void setSurveyPictureFar(String surveyPictureFar) {
        this.surveyPictureFar = surveyPictureFar;
    }

    /**
     * Long.compare returns the sign without subtracting, so very large or negative ids cannot
     * overflow the result. Ids 5 and 9 give a negative value, so 5 sorts first.
     */
    @Override
    public int compareTo(Physical o) {
        return Long.compare(this.internalLocalId, o.getInternalLocalId());
    }

    /**
     * Case-insensitive substring match on name, brand, barcode, serial number and NE id. Name,
     * brand and barcode are dereferenced without a check and must be non-null; serial number and
     * NE id may be null.
     */
    @Override
    public boolean isQualifySearch(String keywords) {
        // For example, keywords "AB" match a name "Cable" because "cable" contains "ab"; an empty
        // keyword string matches every row.
        return getName().toLowerCase().contains(keywords.toLowerCase())
                || getBrandName().toLowerCase().contains(keywords.toLowerCase())
                || getSurveyBarcode().toLowerCase().contains(keywords.toLowerCase())
                || (getSurveySN() != null && getSurveySN().toLowerCase().contains(keywords.toLowerCase()))
                || (getNeId() != null && getNeId().toLowerCase().contains(keywords.toLowerCase()));
    }

    @Override
    public String getRowTitle() {
        return getName();
    }

    public long getInternalLocalId() {
        return internalLocalId;
    }

    public void setInternalLocalId(long internalLocalId) {
        this.internalLocalId = internalLocalId;
    }

    public boolean isCydeLinChecked() {
        return cydeLinChecked;
    }

    public void setCydeLinChecked(boolean _assetMoveChecked) {
        this.cydeLinChecked = _assetMoveChecked;
    }

    public boolean isCydeLinSyncFlag() {
        return cydeLinSyncFlag;
    }

    public void setCydeLinSyncFlag(boolean cydeLinSyncFlag) {
        this.cydeLinSyncFlag = cydeLinSyncFlag;
    }

    /**
     * The text "null" in any letter case reads back as ""; a real null is returned as null.
     */
    public String getTeldeMex() {
        return "null".equalsIgnoreCase(this.teldeMex) ? "" : this.teldeMex;
    }

    public void setTeldeMex(String teldeMex) {
        this.teldeMex = teldeMex;
    }

    public String getAssetDateAdded() {
        return assetDateAdded;
    }

    public void setAssetDateAdded(String assetDateAddedField) {
        this.assetDateAdded = assetDateAddedField;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.deleted = isDeleted;
    }

    public int getMovementPosition() {
        return movementPosition;
    }

    public void setMovementPosition(int _movementPosition) {
        this.movementPosition = _movementPosition;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSurveyPictureNewFar() {
        return surveyPictureNewFar;
    }

    public void setSurveyPictureNewFar(String surveyPictureNewFar) {
        this.surveyPictureNewFar = surveyPictureNewFar;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public String getEqpNumber() {
        return eqpNumber;
    }

    public void setEqpNumber(String eqpNumber) {
        this.eqpNumber = eqpNumber;
    }

    public Location getLocation1() {
        return location1;
    }

    /**
     * A null database row gives an empty Location that carries only the level label, not a null
     * field. Otherwise label, id, name and short name are copied from the row.
     */
    public void setLocation1FromDB(PhysicalItemLocation physicalItemLocation) {
        if (physicalItemLocation == null) {
            location1 = new Location(Physical.LOC_FIELD_LOCATION_1);
            return;
        }
        location1 = new Location(physicalItemLocation.getLabel(),
                physicalItemLocation.getId(),
                physicalItemLocation.getName(),
                physicalItemLocation.getShortName());
    }

    public void setLocation1(Location location1) {
        this.location1 = location1;
    }

    public Location getLocation2() {
        return location2;
    }

    public void setLocation2(Location location2) {
        this.location2 = location2;
    }

    /**
     * Same as the level 1 loader but for level 2, with LOC_FIELD_LOCATION_2 as the label when no
     * row exists.
     */
    public void setLocation2FromDB(PhysicalItemLocation physicalItemLocation) {
        if (physicalItemLocation == null) {
            location2 = new Location(Physical.LOC_FIELD_LOCATION_2);
            return;
        }
        location2 = new Location(physicalItemLocation.getLabel(),
                physicalItemLocation.getId(),
                physicalItemLocation.getName(),
                physicalItemLocation.getShortName());
    }

    public Location getLocation3() {
        return location3;
    }

    public void setLocation3(Location location3) {
        this.location3 = location3;
    }

    /**
     * Same as the level 1 loader but for level 3, with LOC_FIELD_LOCATION_3 as the label when no
     * row exists.
     */
    public void setLocation3FromDB(PhysicalItemLocation physicalItemLocation) {
        if (physicalItemLocation == null) {
            location3 = new Location(Physical.LOC_FIELD_LOCATION_3);
            return;
        }
        location3 = new Location(physicalItemLocation.getLabel(),
                physicalItemLocation.getId(),
                physicalItemLocation.getName(),
                physicalItemLocation.getShortName());
    }

    public Location getLocation4() {
        return location4;
    }

    public void setLocation4(Location location4) {
        this.location4 = location4;
    }

    /**
     * Same as the level 1 loader but for level 4, with LOC_FIELD_LOCATION_4 as the label when no
     * row exists.
     */
    public void setLocation4FromDB(PhysicalItemLocation physicalItemLocation) {
        if (physicalItemLocation == null) {
            location4 = new Location(Physical.LOC_FIELD_LOCATION_4);
            return;
        }
        location4 = new Location(physicalItemLocation.getLabel(),
                physicalItemLocation.getId(),
                physicalItemLocation.getName(),
                physicalItemLocation.getShortName());
    }

    public Location getLocation5() {
        return location5;
    }

    public void setLocation5(Location location5) {
        this.location5 = location5;
    }

    /**
     * Same as the level 1 loader but for level 5, with LOC_FIELD_LOCATION_5 as the label when no
     * row exists.
     */
    public void setLocation5FromDB(PhysicalItemLocation physicalItemLocation) {
        if (physicalItemLocation == null) {
            location5 = new Location(Physical.LOC_FIELD_LOCATION_5);
            return;
        }
        location5 = new Location(physicalItemLocation.getLabel(),
                physicalItemLocation.getId(),
                physicalItemLocation.getName(),
                physicalItemLocation.getShortName());
    }

    public String getTaxonomy() {
        return taxonomy;
    }

    public void setTaxonomy(String taxonomy) {
        this.taxonomy = taxonomy;
    }

    public String getPartCategory4Group() {
        return partCategory4Group;
    }

    public void setPartCategory4Group(String partCategory4Group) {
        this.partCategory4Group = partCategory4Group;
    }

    @Override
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

    @Override
    public String getNeCatalog() {
        return neCatalog;
    }

    public void setNeCatalog(String neCatalog) {
        this.neCatalog = neCatalog;
    }

    public String getPhysicalGroupName() {
        return physicalGroupName;
    }

    public void setPhysicalGroupName(String physicalGroupName) {
        this.physicalGroupName = physicalGroupName;
    }

    public boolean isNeLevel() {
        return isNeLevel;
    }

    public void setNeLevel(boolean isNeLevel) {
        this.isNeLevel = isNeLevel;
    }

    public String getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(String mainCategory) {
        this.mainCategory = mainCategory;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public AssetExistenceStatus getExistenceStatus() {
        return existenceStatus;
    }

    public void setExistenceStatus(AssetExistenceStatus existenceStatus) {
        this.existenceStatus = existenceStatus;
    }

    public List<String> getHiddenFields() {
        return hiddenFields;
    }

    public void setHiddenFields(List<String> hiddenFields) {
        this.hiddenFields = hiddenFields;
    }

    /**
     * Keeps null as null, so callers can tell "no hidden fields set" from an empty list; otherwise
     * each string is wrapped in a new RealmString in list order.
     */
    public RealmList<RealmString> getHiddenFieldsAsRealmList() {
        if (hiddenFields == null) return null;
        RealmList<RealmString> realmStrings = new RealmList<>();
        for (String hiddenField : hiddenFields) {
            realmStrings.add(new RealmString(hiddenField));
        }
        return realmStrings;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public RealmList<CellsConfig> getCellConfigs() {
        return cellConfigs;
    }

    public void setCellConfigs(RealmList<CellsConfig> cellConfigs) {
        this.cellConfigs = cellConfigs;
    }

    public RealmList<BandConfig> getBandConfigs() {
        return bandConfigs;
    }

    public void setBandConfigs(RealmList<BandConfig> bandConfigs) {
        this.bandConfigs = bandConfigs;
    }

    public RealmList<AssetConfigPhoto> getConfigPhotos() {
        return configPhotos;
    }

    public void setConfigPhotos(RealmList<AssetConfigPhoto> configPhotos) {
        this.configPhotos = configPhotos;
    }

    public AssetPosition getInstallationPosition() {
        return installationPosition;
    }

    public void setInstallationPosition(AssetPosition installationPosition) {
        this.installationPosition = installationPosition;
    }

    public void setOwnershipStatus(AssetOwnership ownershipStatus) {
        this.ownershipStatus = ownershipStatus;
    }

    public AssetOwnership getOwnershipStatus() {
        return ownershipStatus;
    }

    public PhysicalGroup getPhysicalGroup2() {
        return physicalGroup2;
    }

    public void setPhysicalGroup2(PhysicalGroup physicalGroup2) {
        this.physicalGroup2 = physicalGroup2;
    }

    public String getFunLoc() {
        return funLoc;
    }

    public void setFunLoc(String funLoc) {
        this.funLoc = funLoc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Physical> getChildList() {
        return childList;
    }

    public void setChildList(List<Physical> childList) {
        this.childList = childList;
    }

    public boolean isEnablePONumber() {
        return enablePONumber;
    }

    public void setEnablePONumber(boolean enablePONumber) {
        this.enablePONumber = enablePONumber;
    }

    public boolean isEnableNE() {
        return enableNE;
    }

    public void setEnableNE(boolean enableNE) {
        this.enableNE = enableNE;
    }

    public boolean isEnableLocation() {
        return enableLocation;
    }

    public void setEnableLocation(boolean enableLocation) {
        this.enableLocation = enableLocation;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isTangible() {
        return isTangible;
    }

    public void setTangible(boolean tangible) {
        isTangible = tangible;
    }

    public int getMaterialQuantity() {
        return materialQuantity;
    }

    public void setMaterialQuantity(int materialQuantity) {
        this.materialQuantity = materialQuantity;
    }

    public String getMaterialNote() {
        return materialNote;
    }

    public void setMaterialNote(String materialNote) {
        this.materialNote = materialNote;
    }

    public String getMaterialGroup() {
        return materialGroup;
    }

    public void setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
    }

    public int getMaterialMinimumChild() {
        return materialMinimumChild;
    }

    public void setMaterialMinimumChild(int materialMinimumChild) {
        this.materialMinimumChild = materialMinimumChild;
    }

    public String getMaterialJobType() {
        return materialJobType;
    }

    public void setMaterialJobType(String materialJobType) {
        this.materialJobType = materialJobType;
    }

    public boolean isMaterialIsExcluded() {
        return materialIsExcluded;
    }

    public void setMaterialIsExcluded(boolean materialIsExcluded) {
        this.materialIsExcluded = materialIsExcluded;
    }

    public boolean isMaterialRelatedTicketIsClear() {
        return materialRelatedTicketIsClear;
    }

    public void setMaterialRelatedTicketIsClear(boolean materialRelatedTicketIsClear) {
        this.materialRelatedTicketIsClear = materialRelatedTicketIsClear;
    }

    public boolean isMaterialCreateRelatedTicketAllowed() {
        return materialCreateRelatedTicketAllowed;
    }

    public void setMaterialCreateRelatedTicketAllowed(boolean materialCreateRelatedTicketAllowed) {
        this.materialCreateRelatedTicketAllowed = materialCreateRelatedTicketAllowed;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public String getAssetNumber() {
        return assetNumber;
    }

    public void setAssetNumber(String assetNumber) {
        this.assetNumber = assetNumber;
    }

    public String getAssetOwner() {
        return assetOwner;
    }

    public void setAssetOwner(String assetOwner) {
        this.assetOwner = assetOwner;
    }

    public String getAssetInstallationPosition() {
        return assetInstallationPosition;
    }

    public void setAssetInstallationPosition(String assetInstallationPosition) {
        this.assetInstallationPosition = assetInstallationPosition;
    }

    public String getAssetFlagId() {
        return assetFlagId;
    }

    public void setAssetFlagId(String assetFlagId) {
        this.assetFlagId = assetFlagId;
    }

    public String getAssetFlagName() {
        return assetFlagName;
    }

    public void setAssetFlagName(String assetFlagName) {
        this.assetFlagName = assetFlagName;
    }

    public int getIsAutoDiscovery() {
        return isAutoDiscovery;
    }

    public void setIsAutoDiscovery(int isAutoDiscovery) {
        this.isAutoDiscovery = isAutoDiscovery;
    }

    public String getAssetClass() {
        return assetClass;
    }

    public void setAssetClass(String assetClass) {
        this.assetClass = assetClass;
    }

    public String getAssetStatusExistence() {
        return assetStatusExistence;
    }

    public void setAssetStatusExistence(String assetStatusExistence) {
        this.assetStatusExistence = assetStatusExistence;
    }

    public String getNeId2() {
        return neId2;
    }

    public void setNeId2(String neId2) {
        this.neId2 = neId2;
    }

    public String getNename2() {
        return nename2;
    }

    public void setNename2(String nename2) {
        this.nename2 = nename2;
    }

    public String getAssetDescription() {
        return assetDescription;
    }

    public void setAssetDescription(String assetDescription) {
        this.assetDescription = assetDescription;
    }

    public String getNewAsset() {
        return newAsset;
    }

    public void setNewAsset(String newAsset) {
        this.newAsset = newAsset;
    }

    public String getAssetClassDesc() {
        return assetClassDesc;
    }

    public void setAssetClassDesc(String assetClassDesc) {
        this.assetClassDesc = assetClassDesc;
    }

    public String getAssetUpdated() {
        return assetUpdated;
    }

    public void setAssetUpdated(String assetUpdated) {
        this.assetUpdated = assetUpdated;
    }

    public String getDralaRioGroupCode() {
        return dralaRioGroupCode;
    }

    public void setDralaRioGroupCode(String dralaRioGroupCode) {
        this.dralaRioGroupCode = dralaRioGroupCode;
    }

    public AssetAdditionalPhotoConfig getAdditionalPhotoConfig() {
        return additionalPhotoConfig;
    }

    public void setAdditionalPhotoConfig(AssetAdditionalPhotoConfig additionalPhotoConfig) {
        this.additionalPhotoConfig = additionalPhotoConfig;
    }

    public int getActiveConfigPhoto() {
        return activeConfigPhoto;
    }

    public void setActiveConfigPhoto(int activeConfigPhoto) {
        this.activeConfigPhoto = activeConfigPhoto;
    }

    public boolean isHqCameraEnabled() {
        return isHqCameraEnabled;
    }

    public void setHqCameraEnabled(boolean hqCameraEnabled) {
        this.isHqCameraEnabled = hqCameraEnabled;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getNeStatus() {
        return neStatus;
    }

    public void setNeStatus(String awesomeString) {
        this.neStatus = awesomeString;
    }

    public ArrayList<RelatedTicket> getMaterialRelatedTicket() {
        return materialRelatedTicket;
    }

    public void setMaterialRelatedTicket(ArrayList<RelatedTicket> materialRelatedTicket) {
        this.materialRelatedTicket = materialRelatedTicket;
    }

    public String getRelatedAssetEqpTotal() {
        return relatedAssetEqpTotal;
    }

    public void setRelatedAssetEqpTotal(String relatedAssetEqpTotal) {
        this.relatedAssetEqpTotal = relatedAssetEqpTotal;
    }

    /**
     * The primitive field is boxed on the way out, so this getter never returns null.
     */
    public Boolean getRelatedAssetEqp() {
        return relatedAssetEqp;
    }

    /**
     * Passing null unboxes into the primitive field and throws NullPointerException.
     */
    public void setRelatedAssetEqp(Boolean relatedAssetEqp) {
        this.relatedAssetEqp = relatedAssetEqp;
    }

    public String getLocationDisplayedName() {
        return locationDisplayedName;
    }

    public void setLocationDisplayedName(String locationDisplayedName) {
        this.locationDisplayedName = locationDisplayedName;
    }

    /**
     * Never null after construction: the public constructor checks it through requireReferenceId
     * and the parcel constructor through requireNonNull.
     */
    public String getReferenceId() {
        return this.referenceId;
    }

    public String getOldSurveyPicture() {
        return oldSurveyPicture;
    }

    public void setOldSurveyPicture(String oldSurveyPicture) {
        this.oldSurveyPicture = oldSurveyPicture;
    }

    public String getOldSurveyPictureFar() {
        return oldSurveyPictureFar;
    }

    public void setOldSurveyPictureFar(String oldSurveyPictureFar) {
        this.oldSurveyPictureFar = oldSurveyPictureFar;
    }

    public RealmList<PhotoModel> getAdditionalPhotos() {
        return additionalPhotos;
    }

    public void setAdditionalPhotos(RealmList<PhotoModel> additionalPhotos) {
        this.additionalPhotos = additionalPhotos;
    }

    public void setIsAdditionalPhotoVisibleByLogicScript(boolean isVisible) {
        this.isAdditionalPhotoVisibleByLogicScript = isVisible;
    }

    public boolean isAdditionalPhotoVisibleByLogicScript() {
        return this.isAdditionalPhotoVisibleByLogicScript;
    }

    /**
     * The SurveyInfo group comes from dralaRioGroupCode, not from groupCode.
     */
    @Override
    public String getGroup() {
        return this.dralaRioGroupCode;
    }

    public AssetSwitchPair getSwitchPair() {
        return switchPair;
    }

    public void setSwitchPair(AssetSwitchPair switchPair) {
        this.switchPair = switchPair;
    }

    public AssetVersion getVersion() {
        return version;
    }

    public void setVersion(AssetVersion version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Completeness check shared by several stages. STO and TTC get the NE-focused checks; every
     * other stage with valid "1" goes to the single-argument variant. Any path that doesn't fail
     * returns true.
     */
    private boolean isCompleted(String currentStage, List<DynamicProps> props) {
        if (currentStage.equals("STO") || currentStage.equals("TTC")) {
            // Only valid text of exactly "1" together with the NE switch turns on the checks
            // below; any other valid value, or the NE switch off, falls through to true.
            if (valid.equals("1")) if (enableNE) {
                if (surveyBarcode == null || surveyBarcode.length() == 0) {
                    Log.d("INEOM-LOGGER", "Barcode");
                    return false;
                } else if (isTakePhotoIsRequired()) {
                    if (surveyPicture == null) {
                        Log.d("INEOM-LOGGER", "Survey Pic");
                        return false;
                    }

                    if (surveyPictureFar == null) {
                        Log.d("INEOM-LOGGER", "Survey Pic Far");
                        return false;
                    }
                }

                // A representing object must have an NE status chosen before it counts as
                // complete.
                if (isRepresentingObject && neStatus == null) {
                    Log.d("INEOM-LOGGER", "NE Status");
                    return false;
                }

                // Properties are checked only for an item that is not a representing object and
                // has a named installation position other than "TERBONGKAR" (any case); a null
                // position skips the property check entirely.
                if (props != null && !isRepresentingObject && installationPosition != null && installationPosition.getName() != null && !installationPosition.getName().equalsIgnoreCase("TERBONGKAR")) {
                    for (int i = 0; i < props.size(); i++) {
                        // A property with a non-empty value passes; an empty or null value fails
                        // only when the property is visible, so hidden properties may stay blank.
                        if (!(props.get(i).getValue() == null) && !(props.get(i).getValue().isEmpty())) {
                        } else if (props.get(i).isVisible()) {
                            Log.d("INEOM-LOGGER", "TTC a properties not null and not represent object");
                            Log.d("INEOM-LOGGER", "Properties " + props.get(i).getLabel());
                            return false;
                        }
                    }
                }

                // A null NE id, or the text "null", skips the whole chain below, so NE name,
                // locations, serial number and owner go unchecked for such items.
                if (neId == null || neId.equals("null")) {

                } else if (neName == null || neName.length() == 0) {
                    Log.d("INEOM-LOGGER", "NE Name");
                    return false;
                } else if (location1 == null || location1.getId() == null || location1.getId().length() == 0) {
                    Log.d("INEOM-LOGGER", "Location 1");
                    return false;
                } else if (location2 == null || location2.getId() == null || location2.getId().length() == 0) {
                    Log.d("INEOM-LOGGER", "Location 2");
                    return false;
                } else if (location3 == null || location3.getId() == null || location3.getId().length() == 0) {
                    Log.d("INEOM-LOGGER", "Location 3");
                    return false;
                } else if (location4 == null || location4.getId() == null || location4.getId().length() == 0) {
                    Log.d("INEOM-LOGGER", "Location 4");
                    return false;
                } else if (location5 == null || location5.getId() == null || location5.getId().length() == 0) {
                    Log.d("INEOM-LOGGER", "Location 5");
                    return false;
                } else if (!isRepresentingObject && (surveySN == null || surveySN.length() == 0) && isOwned()) {
                    Log.d("INEOM-LOGGER", "Survey SN under NE");
                    return false;
                } else if (!isRepresentingObject && (companyOwner == null || !companyOwner.isValid())) {
                    Log.d("INEOM-LOGGER", "Company owner");
                    return false;
                }
            }
        } else {
            // Outside STO and TTC the detailed check runs only for valid "1"; any other value
            // counts as complete.
            if (valid.equals("1")) {
                return isCompleted(props);
            }
        }
        return true;
    }


    /**
     * Completeness rules for stages other than STO and TTC: serial number for owned items,
     * pictures when required, visible properties filled, and numeric values within their limits.
     */
    private boolean isCompleted(List<DynamicProps> _props) {
        // Because of the else-if chain, an owned item without a serial number returns false before
        // the picture check is reached.
        if (isOwned() && (surveySN == null || surveySN.length() == 0)) {
            Log.d("INEOM-LOGGER", "Survey SN");
            return false;
        } else if (isTakePhotoIsRequired()) {
            if (surveyPicture == null) {
                Log.d("INEOM-LOGGER", "Survey Pic");
                return false;
            } else if (surveyPictureFar == null) {
                Log.d("INEOM-LOGGER", "Survey Pic Far");
                return false;
            }
        }

        if (_props != null) {
            for (int j = 0; j < _props.size(); j++) {
                // A visible empty property fails only when the installation position is known and
                // not "TERBONGKAR" (any case); with no position, or a position without a name,
                // blank visible properties pass.
                if (!(_props.get(j).getValue() == null) && !(_props.get(j).getValue().isEmpty())) {
                } else if (_props.get(j).isVisible())
                    if (installationPosition != null && installationPosition.getName() != null
                            && !installationPosition.getName().equalsIgnoreCase("TERBONGKAR")) {
                        Log.d("INEOM-LOGGER", "Non TTC Error properties not null and not represent object");
                        Log.d("INEOM-LOGGER", "Properties " + _props.get(j).getLabel());
                        return false;
                    }
            }
            // Range checks run on every property with a value, visible or not; getType must be
            // non-null because toUpperCase is called on it.
            for (DynamicProps dynamicProps : _props) {
                if (dynamicProps.getValue() != null) {
                    switch (dynamicProps.getType().toUpperCase()) {
                        case "DECIMAL":
                        case "NUMBER":
                            try {
                                // For example, with limits 0 and 100, "42.5" passes and "150" or
                                // "-1" fail. An empty string also fails, because
                                // Float.parseFloat("") throws NumberFormatException.
                                if (Float.parseFloat(dynamicProps.getValue()) < dynamicProps.getMinValue()
                                        || Float.parseFloat(dynamicProps.getValue()) > dynamicProps.getMaxValue()) {
                                    return false;
                                }
                            } catch (NumberFormatException ignored) {
                                // Any value that cannot be parsed as a float makes the item
                                // incomplete instead of being skipped.
                                return false;
                            }
                        // The numeric cases fall through to default, which only breaks; other
                        // property types get no range check.
                        default:
                            break;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Entry point for completeness: type is matched against asset group names and stage codes to
     * choose the rules, and unlisted values use the default. type must be non-null, because a
     * switch on a null String throws NullPointerException.
     */
    public boolean isCompleted(String currentStage, String type) {
        // Props are fetched before the switch for every type, although several branches ignore
        // them and pass this object's own properties instead.
        List<DynamicProps> props = PhysicalTicketActions.getDynamicProps(type, this);

        switch (type) {
            case "PS":
            case "CORE":
            case "DATACOMM":
            case "EQP":
            case "FACILITIES":
            case "INFRA":
            case "PSNONACCESS":
            case "TRM":
                // A representing object missing either main picture counts as complete and skips
                // all other checks; otherwise the stage check runs on this object's own
                // properties, not on the props fetched above.
                if (isRepresentingObject() && (surveyPicture == null || surveyPictureFar == null))
                    return true;
                else return isCompleted(currentStage, properties);

            // Both stages require pictures when photos are mandatory, every visible additional
            // question answered, and the additional photos complete before the stage checks run.
            case "21-ASSETVALIDATIONOQ":
            case "17-DISPOSAL": {
                boolean isConditionHasAnswered = true;
                if (isTakePhotoIsRequired() && (getSurveyPicture() == null || getSurveyPictureFar() == null)) {
                    return false;
                }
                if (getAdditionalData() != null) {
                    if (PhysicalAssetUtils.hasUnansweredVisibleData(getAdditionalData())) return false;
                    if (!PhotoModel.checkListCompletenessForPhysical(getAdditionalPhotos(), this)) return false;
                    // When isDismantleAllowed reports false the switch breaks and the method ends
                    // with true, so the stage checks are skipped. With no additional data the flag
                    // stays true and the stage checks run.
                    isConditionHasAnswered = PhysicalAssetUtils.isDismantleAllowed(getAdditionalData());
                }
                if (isConditionHasAnswered) {
                    return isCompleted(currentStage, props);
                }
                break;
            }

            case "4-PCHECK": {
                // Items that are not representing objects and not owned need an ownership status;
                // every item that is not a representing object needs an installation position.
                if (!isRepresentingObject && !this.isOwned() && ownershipStatus == null) {
                    Log.d("INEOM-LOGGER", "Ownership Status");
                    return false;
                } else if (!isRepresentingObject && installationPosition == null) {
                    Log.d("INEOM-LOGGER", "Installation Position");
                    return false;
                } else {
                    return isCompleted(currentStage, props);
                }
            }

            case "9-CONFIGCHANGE":
                // Unlike the other branches, both pictures are required here whether or not
                // takePhotoIsRequired is set, but only for valid "1"; any other valid value
                // completes through the break.
                if (valid.equals("1")) {
                    if (surveyPicture == null) {
                        Log.d("INEOM-LOGGER", "Survey Pic");
                        return false;
                    } else if (surveyPictureFar == null) {
                        Log.d("INEOM-LOGGER", "Survey Pic Far");
                        return false;
                    }

                    if (!isRepresentingObject && installationPosition != null && installationPosition.getName() != null) {
                        // Position "TERBONGKAR" (any case) returns true at once, which also skips
                        // the mandatory config photo check below.
                        if (installationPosition.getName().equalsIgnoreCase("TERBONGKAR")) {
                            return true;
                        }
                        // Visible properties with a null or empty value fail; hidden ones may stay
                        // blank.
                        for (int i = 0; i < properties.size(); i++) {
                            if (!(properties.get(i).getValue() == null) && !(properties.get(i).getValue().isEmpty())) {
                                continue;
                            }
                            if (properties.get(i).isVisible()) {
                                Log.d("INEOM-LOGGER", "Properties " + properties.get(i).getLabel());
                                return false;
                            }
                        }
                    }
                    // Each mandatory config photo needs a photo name; optional ones may stay
                    // empty.
                    if (configPhotos != null) {
                        for (AssetConfigPhoto photo : configPhotos) {
                            if (photo.isMandatory()) {
                                if (photo.getPhotoName() == null) {
                                    return false;
                                }
                            }
                        }
                    }
                }
                // Reaching the break means every check passed, and the method returns true after
                // the switch.
                break;

            // The survey stage applies only the shared stage rules, with the props fetched above.
            case "5-SURVEY":
                return isCompleted(currentStage, props);

            case "13-PCHECKTENANT": //No validation
                return true;

            // A condition must be chosen and every visible question answered. A condition other
            // than "Available" (any case) only needs the two pictures; "Available" goes through
            // the full stage rules on this object's properties.
            case "18-ASSETVALIDATION":
                if (assetCondition == null) {
                    return false;
                }
                if (getAdditionalData() != null && PhysicalAssetUtils.hasUnansweredVisibleData(getAdditionalData())) {
                    Log.d("INEOM-LOGGER", "Asset Condition Questions");
                    return false;
                }
                // For example, a condition "Broken" with both pictures set returns true at once,
                // while "available" runs the property and range checks as well.
                if (!assetCondition.equalsIgnoreCase("Available")) {
                    if (surveyPicture == null) {
                        Log.d("INEOM-LOGGER", "Survey Pic");
                        return false;
                    } else if (surveyPictureFar == null) {
                        Log.d("INEOM-LOGGER", "Survey Pic Far");
                        return false;
                    }
                    return true;
                }
                return isCompleted(currentStage, properties);
            default:
                return isCompleted(currentStage, properties);
        }
        // Reached only through a break: a 9-CONFIGCHANGE or 17/21 branch that ended without an
        // explicit result.
        return true;
    }

    /**
     * Compares this asset with other field by field for the given stage and returns false at the
     * first difference; the log messages name which check failed. Stage-specific checks for
     * 18-ASSETVALIDATION and 21-ASSETVALIDATIONOQ run first, followed by the checks common to all
     * stages. Many nullable String fields use the pair "this non-null and not equal" / "this null
     * and other non-null", which together behave like Objects.equals.
     */
    public boolean isEqual(String currentStage, Physical other) {
        // A missing counterpart is always a difference.
        if (other == null) {
            Log.d("INEOM-LOGGER", "Physical Null");
            return false;
        }

        if (currentStage.equalsIgnoreCase("18-ASSETVALIDATION")) {
            // In this stage the chosen condition must match, with two nulls counting as equal.
            if (!Objects.equals(this.getAssetCondition(), other.getAssetCondition())) return false;

            // When either side has no additional data the answer comparison is skipped entirely,
            // rather than treated as a difference.
            if (this.getAdditionalData() != null && other.getAdditionalData() != null) {
                // Lists of different sizes differ at once, before any sorting.
                if (this.getAdditionalData().size() != other.getAdditionalData().size()) {
                    return false;
                }

                // Both additionalData lists are sorted in place, so calling isEqual reorders the
                // additional data held by this object and by other. Comparator.comparing needs API
                // 24 (N), so older devices use the anonymous comparator on getIndex(). Sorting
                // lets the loop below pair items by position: indexes [2, 0, 1] on one side and
                // [1, 2, 0] on the other both become [0, 1, 2].
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Collections.sort(
                            this.getAdditionalData(),
                            Comparator.comparing(new AdditionalDataIndexExtractor())
                    );
                    Collections.sort(
                            other.getAdditionalData(),
                            Comparator.comparing(new AdditionalDataIndexExtractor()));
                } else {
                    Collections.sort(this.getAdditionalData(), new Comparator<AssetAdditionalData>() {
                        @Override
                        public int compare(AssetAdditionalData o1, AssetAdditionalData o2) {
                            if (o1.getIndex() > o2.getIndex()) {
                                return 1;
                            } else if (o1.getIndex() < o2.getIndex()) {
                                return -1;
                            } else return 0;
                        }
                    });

                    Collections.sort(other.getAdditionalData(), new Comparator<AssetAdditionalData>() {
                        @Override
                        public int compare(AssetAdditionalData o1, AssetAdditionalData o2) {
                            if (o1.getIndex() > o2.getIndex()) {
                                return 1;
                            } else if (o1.getIndex() < o2.getIndex()) {
                                return -1;
                            } else return 0;
                        }
                    });
                }

                // After sorting, items are paired by position and only their default values are
                // compared; two null values count as equal.
                for (int i = 0; i < this.getAdditionalData().size(); i++) {
                    if (!Objects.equals(this.additionalData.get(i).getDefaultValue(), other.additionalData.get(i).getDefaultValue())) {
                        return false;
                    }
                }
            }
        }

        // Same sorted, position-by-position comparison of additional answers as above, followed by
        // a comparison of the additional photo lists.
        if (currentStage.equalsIgnoreCase("21-ASSETVALIDATIONOQ")) {
            if (this.getAdditionalData() != null && other.getAdditionalData() != null) {
                if (this.getAdditionalData().size() != other.getAdditionalData().size()) {
                    return false;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Collections.sort(
                            this.getAdditionalData(),
                            Comparator.comparing(new AdditionalDataIndexExtractor())
                    );
                    Collections.sort(
                            other.getAdditionalData(),
                            Comparator.comparing(new AdditionalDataIndexExtractor()));
                } else {
                    Collections.sort(this.getAdditionalData(), new Comparator<AssetAdditionalData>() {
                        @Override
                        public int compare(AssetAdditionalData o1, AssetAdditionalData o2) {
                            if (o1.getIndex() > o2.getIndex()) {
                                return 1;
                            } else if (o1.getIndex() < o2.getIndex()) {
                                return -1;
                            } else return 0;
                        }
                    });

                    Collections.sort(other.getAdditionalData(), new Comparator<AssetAdditionalData>() {
                        @Override
                        public int compare(AssetAdditionalData o1, AssetAdditionalData o2) {
                            if (o1.getIndex() > o2.getIndex()) {
                                return 1;
                            } else if (o1.getIndex() < o2.getIndex()) {
                                return -1;
                            } else return 0;
                        }
                    });
                }

                for (int i = 0; i < this.getAdditionalData().size(); i++) {
                    if (!Objects.equals(this.additionalData.get(i).getDefaultValue(), other.additionalData.get(i).getDefaultValue())) {
                        return false;
                    }
                }
            }

            RealmList<PhotoModel> thisAdditionalPhotos = this.getAdditionalPhotos();
            RealmList<PhotoModel> otherAdditionalPhotos = other.getAdditionalPhotos();
            // Photo equality is decided by PhotoModel.checkListEquality for the two lists as they
            // are, which may be null.
            if (!PhotoModel.checkListEquality(thisAdditionalPhotos, otherAdditionalPhotos)) {
                return false;
            }
        }

        // The server and local ids are logged to show which record pair disagreed before returning
        // false.
        if (this.getPartId() != other.getPartId()) {
            Log.d("PART_ID_COMPARISON", "Survey id from server: " + other.getSurveyId() + " " + "Survey id from local: " + this.getSurveyId());
            Log.d("PART_ID_COMPARISON", "Part id from server: " + other.getPartId() + " " + "Part id from local: " + this.getPartId());
            Log.d("INEOM-LOGGER", "Equals 1: " + this.getPartId() + " == " + other.getPartId());
            return false;
        } else if (!this.getCode().equals(other.getCode())) {
            Log.d("INEOM-LOGGER", "Equals 2");
            return false;
        } else if (!this.getName().equals(other.getName())) {
            Log.d("INEOM-LOGGER", "Equals 3");
            return false;
        } else if (this.getDetail() != null && !this.getDetail().equals(other.getDetail())) {
            Log.d("INEOM-LOGGER", "Equals 4");
            return false;
        } else if (this.getDetail() == null && other.getDetail() != null) {
            Log.d("INEOM-LOGGER", "Equals 5");
            return false;
        } else if (!this.getPartName1().equals(other.getPartName1())) {
            Log.d("INEOM-LOGGER", "Equals 6");
            return false;
        } else if (!this.getPartName2().equals(other.getPartName2())) {
            Log.d("INEOM-LOGGER", "Equals 7");
            return false;
        } else if (!this.getPartName3().equals(other.getPartName3())) {
            Log.d("INEOM-LOGGER", "Equals 8");
            return false;
        } else if (!this.getPartName4().equals(other.getPartName4())) {
            Log.d("INEOM-LOGGER", "Equals 9");
            return false;
        } else if (!this.getPartShortName().equals(other.getPartShortName())) {
            Log.d("INEOM-LOGGER", "Equals 10");
            return false;
        } else if (!this.getPartGroup().equals(other.getPartGroup())) {
            Log.d("INEOM-LOGGER", "Equals 11");
            return false;
        } else if (!this.getBrandName().equals(other.getBrandName())) {
            Log.d("INEOM-LOGGER", "Equals 12");
            return false;
        } else if (this.getSurveyId() != other.getSurveyId()) {
            Log.d("INEOM-LOGGER", "From Local: " + this.getSurveyId() + "From remote: " + other.getSurveyId());
            Log.d("INEOM-LOGGER", "Equals 13");
            return false;
        } else if (this.getSurveyNote() != null && !this.getSurveyNote().equals(other.getSurveyNote())) {
            Log.d("INEOM-LOGGER", "Equals 14");
            return false;
        } else if (this.getSurveyNote() == null && other.getSurveyNote() != null) {
            Log.d("INEOM-LOGGER", "Equals 15");
            return false;
        } else if (this.getSurveySN() != null && !this.getSurveySN().equals(other.getSurveySN())) {
            Log.d("INEOM-LOGGER", "Equals 16");
            return false;
        } else if (this.getSurveySN() == null && other.getSurveySN() != null) {
            Log.d("INEOM-LOGGER", "Equals 17");
            return false;
        } else if (this.getSurveyPicture() != null && !this.getSurveyPicture().equals(other.getSurveyPicture())) {
            Log.d("INEOM-LOGGER", "Equals 18: ");
            return false;
        } else if (this.getSurveyPicture() == null && other.getSurveyPicture() != null) {
            Log.d("INEOM-LOGGER", "Equals 19");
            return false;
        } else if (!this.getSurveyBarcode().equals(other.getSurveyBarcode())) {
            Log.d("INEOM-LOGGER", "Equals 20");
            return false;
        } else if (!currentStage.equals("18-ASSETVALIDATION") && !currentStage.equals("9-CONFIGCHANGE") && this.getValid() != null && !this.getValid().equals(other.getValid())) {
            Log.d("INEOM-LOGGER", "Equals 21");
            return false;
        } else if (!currentStage.equals("9-CONFIGCHANGE") && !currentStage.equals("18-ASSETVALIDATION") && this.getValid() != null && !this.getValid().equals(other.getValid())) {
            Log.d("INEOM-LOGGER", "Equals 21");
            return false;
        } else if (!currentStage.equals("9-CONFIGCHANGE") && this.getValid() == null && other.getValid() != null) {
            return false;
        } else if (this.getScanned() != null && !this.getScanned().equals(other.getScanned())) {
            Log.d("INEOM-LOGGER", "Equals 22");
            return false;
        } else if (this.getScanned() == null && other.getScanned() != null) {
            Log.d("INEOM-LOGGER", "Equals getScanned");
            return false;
        } else if (this.getAssetId() != null && !this.getAssetId().equals(other.getAssetId())) {
            Log.d("INEOM-LOGGER", "Equals 23");
            return false;
        } else if (this.getAssetId() == null && other.getAssetId() != null) {
            Log.d("INEOM-LOGGER", "Equals 24");
            return false;
        } else if (this.getSurveyPictureFar() != null && !this.getSurveyPictureFar().equals(other.getSurveyPictureFar())) {
            Log.d("INEOM-LOGGER", "Equals 25: ");
            return false;
        } else if (this.getSurveyPictureFar() == null && other.getSurveyPictureFar() != null) {
            Log.d("INEOM-LOGGER", "Equals 26");
            return false;
        } else if (!this.isOwned() == other.isOwned()) {
            Log.d("INEOM-LOGGER", "Equals 27");
            return false;
        } else if (!other.isOwned() && this.getCompanyOwner() != null && !this.getCompanyOwner().equals(other.getCompanyOwner())) {
            // Owner companies are compared only when other is not owned.
            Log.d("INEOM-LOGGER", "Equals 28 | ");
            return false;
        } else if (this.getCompanyOwner() == null && other.getCompanyOwner() != null) {
            Log.d("INEOM-LOGGER", "Equals 29 | ");
            return false;
        } else if (enablePONumber && this.getPoNumber() != null && !this.getPoNumber().equals(other.getPoNumber())) {
            Log.d("INEOM-LOGGER", "Equals 30 | ");
            return false;
        }
        // NE id and name are compared only with the NE switch on and only when this side has a
        // value, so a null local id or name matches any remote value.
        if (enableNE) {
            if (this.getNeId() != null && !this.getNeId().equals(other.getNeId())) {
                Log.d("INEOM-LOGGER", "Equals 31 | ");
                return false;
            } else if (this.getNeName() != null && !this.getNeName().equals(other.getNeName())) {
                Log.d("NE_NAME_COMPARISON", "NE name from server: " + other.getNeName() + " " + "NE name from local: " + this.getNeName());
                Log.d("INEOM-LOGGER", "Equals 32 | ");
                return false;
            }
        }
        // Locations use Location.equals, so a local location with a null id matches any remote
        // Location; a null local location against a set remote one is a difference. 9-CONFIGCHANGE
        // skips locations.
        if (enableLocation && (!currentStage.equals("9-CONFIGCHANGE"))) {
            if (!Objects.equals(this.getLocation1(), other.getLocation1())) {
                Log.d("INEOM-LOGGER", "Equals 33 | ");
                return false;
            } else if (!Objects.equals(this.getLocation2(), other.getLocation2())) {
                Log.d("INEOM-LOGGER", "Equals 34 | ");
                return false;
            } else if (!Objects.equals(this.getLocation3(), other.getLocation3())) {
                Log.d("INEOM-LOGGER", "Equals 35 | ");
                return false;
            } else if (!Objects.equals(this.getLocation4(), other.getLocation4())) {
                Log.d("INEOM-LOGGER", "Equals 36 | ");
                return false;
            } else if (!Objects.equals(this.getLocation5(), other.getLocation5())) {
                Log.d("INEOM-LOGGER", "Equals 37 | ");
                return false;
            }
        }
        // Existence status and NE status are compared in every stage; installation position and,
        // for items not owned, ownership status are compared only in 4-PCHECK.
        if (!Objects.equals(this.getExistenceStatus(), other.getExistenceStatus())) {
            Log.d("INEOM-LOGGER", "Equals 39");
            return false;
        } else if (currentStage.equals("4-PCHECK") && !Objects.equals(this.getInstallationPosition(), other.getInstallationPosition())) {
            Log.d("INEOM-LOGGER", "Equals 40");
            return false;
        } else if (currentStage.equals("4-PCHECK") && !this.isOwned() && !Objects.equals(this.getOwnershipStatus(), other.getOwnershipStatus())) {
            Log.d("INEOM-LOGGER", "Equals 41");
            return false;
        } else if (!Objects.equals(this.getNeStatus(), other.getNeStatus())) {
            Log.d("INEOM-LOGGER", "Equals 42");
            return false;
        } else if (this.getConfigPhotos() != null && !FilterUtils.arePhotosEqual(this.getConfigPhotos(), other.getConfigPhotos())) {
            Log.d("INEOM-LOGGER", "Equals 43 config photo not same");
            return false;
        } else if (this.isHqCameraEnabled != other.isHqCameraEnabled) {
            return false;
        } else {
            List<DynamicProps> props1;
            List<DynamicProps> props2;
            // Outside 4-PCHECK the full property lists are compared; in 4-PCHECK the lists stay
            // null unless the installation position asks for properties to be shown.
            if (!currentStage.equals("4-PCHECK")) {
                props1 = this.properties;
                props2 = other.getProperties();
            } else {
                props1 = null;
                props2 = null;
                // Owned items compare their property lists; items not owned compare the property
                // lists of their ownership statuses. The other side's ownership status is
                // dereferenced here, so it must be non-null whenever this side's is.
                boolean isPositionSet = (getInstallationPosition() != null) && getInstallationPosition().getShowProperties();
                if (isPositionSet) {
                    if (isOwned()) {
                        props1 = this.getProperties();
                        props2 = other.getProperties();
                    } else {
                        if (this.getOwnershipStatus() != null) {
                            props1 = this.getOwnershipStatus().getPropList();
                            props2 = other.getOwnershipStatus().getPropList();
                        }
                    }
                }


            }
            // A property list present on other but absent here counts as a difference. A list
            // present here but absent on other is not checked.
            if (props1 == null && props2 != null) {
                return false;
            } else if (props1 != null && props2 != null) {
                if (props1.size() != props2.size()) {
                    return false;
                }
                // Properties are paired by getIndex(), not by list position. A local property
                // whose index has no counterpart in other is not treated as a difference, although
                // the sizes must still match. For example, local indexes [0, 1] against remote [1,
                // 5] compare only index 1.
                for (int i = 0; i < props1.size() && props1.size() != 0; i++) {
                    int _index = props1.get(i).getIndex();
                    for (int j = 0; j < props2.size(); j++) {
                        if (props2.get(j).getIndex() == _index) {
                            if (!props1.get(i).equalsIgnoreLocalId(props2.get(j))) {
                                return false;
                            }
                        }
                    }
                }
            }

            // The remaining checks compare the representing flag, material fields and old
            // pictures; any difference returns false without logging except the representing flag.
            if (this.isRepresentingObject() != other.isRepresentingObject()) {
                Log.d("INEOM-LOGGER", "Equals 38");
                return false;
            } else if (this.isTangible() != other.isTangible()) {
                return false;
            } else if (this.getMaterialQuantity() != other.getMaterialQuantity()) {
                return false;
            } else if (this.getMaterialNote() != null && !this.getMaterialNote().equals(other.getMaterialNote())) {
                return false;
            } else if (this.getMaterialNote() == null && other.getMaterialNote() != null) {
                return false;
            } else if (this.getMaterialGroup() != null && !this.getMaterialGroup().equals(other.getMaterialGroup())) {
                return false;
            } else if (this.getMaterialGroup() == null && other.getMaterialGroup() != null) {
                return false;
            } else if (this.getMaterialMinimumChild() != other.getMaterialMinimumChild()) {
                return false;
            } else if (this.getMaterialJobType() != null && !this.getMaterialJobType().equals(other.getMaterialJobType())) {
                return false;
            } else if (this.getMaterialJobType() == null && other.getMaterialJobType() != null) {
                return false;
            } else if (this.isMaterialIsExcluded() != other.isMaterialIsExcluded()) {
                return false;
            } else if (this.isMaterialRelatedTicketIsClear() != other.isMaterialRelatedTicketIsClear()) {
                return false;
            } else if (this.isMaterialCreateRelatedTicketAllowed() != other.isMaterialCreateRelatedTicketAllowed()) {
                return false;
            } else if (this.getMaterialId() != other.getMaterialId()) {
                return false;
            } else if (this.getOldSurveyPicture() != null && !this.getOldSurveyPicture().equals(other.getOldSurveyPicture())) {
                return false;
            } else if (this.getOldSurveyPicture() == null && other.getOldSurveyPicture() != null) {
                return false;
            } else if (this.getOldSurveyPictureFar() != null && !this.getOldSurveyPictureFar().equals(other.getOldSurveyPictureFar())) {
                return false;
            } else if (this.getOldSurveyPictureFar() != null || other.getOldSurveyPictureFar() == null) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back in exactly the same
     * order; inserting, removing or reordering one write without the matching read shifts every
     * later value. Fields not written here, such as properties, additional data and the enable
     * switches, come back with their defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.partId);
        dest.writeInt(this.surveyId);
        dest.writeLong(this.internalLocalId);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.detail);
        dest.writeString(this.partName1);
        dest.writeString(this.partName2);
        dest.writeString(this.partName3);
        dest.writeString(this.partName4);
        dest.writeString(this.partShortName);
        dest.writeString(this.partGroup);
        dest.writeString(this.brandName);
        dest.writeString(this.surveyNote);
        dest.writeString(this.surveySN);
        dest.writeString(this.surveyPicture);
        dest.writeString(this.surveyPictureNew);
        dest.writeString(this.surveyBarcode);
        dest.writeString(this.valid);
        dest.writeString(this.scanned);
        dest.writeString(this.assetId);
        dest.writeString(this.surveyPictureFar);
        // writeParcelable accepts null, and readParcelable then returns null, so optional owner,
        // locations, statuses and configs survive as null.
        dest.writeParcelable(this.companyOwner, flags);
        dest.writeString(this.poNumber);
        dest.writeString(this.neId);
        dest.writeString(this.neName);
        dest.writeByte(this.cydeLinChecked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cydeLinSyncFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.teldeMex);
        dest.writeString(this.assetDateAdded);
        dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.movementPosition);
        dest.writeString(this.surveyPictureNewFar);
        dest.writeByte(this.isRepresentingObject ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHidden ? (byte) 1 : (byte) 0);
        dest.writeString(this.eqpNumber);
        dest.writeParcelable(this.location1, flags);
        dest.writeParcelable(this.location2, flags);
        dest.writeParcelable(this.location3, flags);
        dest.writeParcelable(this.location4, flags);
        dest.writeParcelable(this.location5, flags);
        dest.writeString(this.siteCode);
        dest.writeString(this.siteName);
        dest.writeString(this.taxonomy);
        dest.writeString(this.partCategory4Group);
        dest.writeString(this.neCatalogGroup);
        dest.writeString(this.neCatalogGroupName);
        dest.writeString(this.neCatalog);
        dest.writeParcelable(this.existenceStatus, flags);
        // A null hidden field list is written so that createStringArrayList returns null rather
        // than an empty list.
        dest.writeStringList(this.hiddenFields);
        dest.writeByte((byte) (this.isNeLevel ? 1 : 0));
        dest.writeInt(this.flag);
        dest.writeParcelable(this.installationPosition, flags);
        dest.writeParcelable(this.ownershipStatus, flags);
        dest.writeParcelable(this.physicalGroup2, flags);
        dest.writeParcelable(this.additionalPhotoConfig, flags);
        dest.writeInt(this.activeConfigPhoto);
        dest.writeByte(this.isTangible ? (byte) 1 : (byte) 0);
        dest.writeInt(this.materialQuantity);
        dest.writeString(this.materialNote);
        dest.writeString(this.materialGroup);
        dest.writeInt(this.materialMinimumChild);
        dest.writeString(this.materialJobType);
        dest.writeByte(this.materialIsExcluded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.materialRelatedTicketIsClear ? (byte) 1 : (byte) 0);
        dest.writeByte(this.materialCreateRelatedTicketAllowed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.materialId);
        dest.writeByte(this.isEditable ? (byte) 1 : (byte) 0);
        dest.writeString(this.assetInstallationPosition);
        dest.writeString(this.assetCondition);
        // writeTypedList also accepts a null list, and createTypedArrayList then gives null back.
        dest.writeTypedList(this.materialRelatedTicket);
        dest.writeString(this.relatedAssetEqpTotal);
        dest.writeByte(this.relatedAssetEqp ? (byte) 1 : (byte) 0);
        dest.writeString(this.assetRejectionNote);
        dest.writeString(this.newAsset);
        dest.writeString(this.assetUpdated);
        dest.writeString(this.dralaRioGroupCode);
        dest.writeByte(this.isHqCameraEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.groupCode);
        dest.writeString(this.neStatus);
        dest.writeString(this.locationDisplayedName);
        // The reader requires this value to be non-null, so a Physical can only be rebuilt when
        // its reference id was set.
        dest.writeString(this.referenceId);
        dest.writeString(this.oldSurveyPicture);
        dest.writeString(this.oldSurveyPictureFar);
        dest.writeString(this.evidencePhotoSN);
        dest.writeByte(this.selectedSwitchSn ? (byte) 1 : (byte) 0);
        dest.writeByte(this.takePhotoIsRequired ? (byte) 1 : (byte) 0);
        dest.writeLong(this.lastUpdateTime);
        dest.writeString(this.lastUpdateUserName);
        // Both branches write the additional photos the same way on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeTypedList(this.additionalPhotos);
        } else {
            dest.writeTypedList(this.additionalPhotos);
        }
        // The visibility switch follows the photo list so it is read after the list is filled.
        dest.writeByte(this.isAdditionalPhotoVisibleByLogicScript ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.switchPair, flags);
        dest.writeParcelable(this.version, flags);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; each read must keep its position
     * relative to the matching write.
     */
    protected Physical(Parcel in) {
        this.partId = in.readInt();
        this.surveyId = in.readInt();
        this.internalLocalId = in.readLong();
        this.code = in.readString();
        this.name = in.readString();
        this.detail = in.readString();
        this.partName1 = in.readString();
        this.partName2 = in.readString();
        this.partName3 = in.readString();
        this.partName4 = in.readString();
        this.partShortName = in.readString();
        this.partGroup = in.readString();
        this.brandName = in.readString();
        this.surveyNote = in.readString();
        this.surveySN = in.readString();
        this.surveyPicture = in.readString();
        this.surveyPictureNew = in.readString();
        this.surveyBarcode = in.readString();
        this.valid = in.readString();
        this.scanned = in.readString();
        this.assetId = in.readString();
        this.surveyPictureFar = in.readString();
        // Class loaders are passed so that the nested Parcelable types can be found when the
        // parcel is unmarshalled.
        this.companyOwner = in.readParcelable(Company.class.getClassLoader());
        this.poNumber = in.readString();
        this.neId = in.readString();
        this.neName = in.readString();
        this.cydeLinChecked = in.readByte() != 0;
        this.cydeLinSyncFlag = in.readByte() != 0;
        this.teldeMex = in.readString();
        this.assetDateAdded = in.readString();
        this.deleted = in.readByte() != 0;
        this.movementPosition = in.readInt();
        this.surveyPictureNewFar = in.readString();
        this.isRepresentingObject = in.readByte() != 0;
        this.isHidden = in.readByte() != 0;
        this.eqpNumber = in.readString();
        this.location1 = in.readParcelable(Location.class.getClassLoader());
        this.location2 = in.readParcelable(Location.class.getClassLoader());
        this.location3 = in.readParcelable(Location.class.getClassLoader());
        this.location4 = in.readParcelable(Location.class.getClassLoader());
        this.location5 = in.readParcelable(Location.class.getClassLoader());
        this.siteCode = in.readString();
        this.siteName = in.readString();
        this.taxonomy = in.readString();
        this.partCategory4Group = in.readString();
        this.neCatalogGroup = in.readString();
        this.neCatalogGroupName = in.readString();
        this.neCatalog = in.readString();
        this.existenceStatus = in.readParcelable(AssetExistenceStatus.class.getClassLoader());
        this.hiddenFields = in.createStringArrayList();
        // This flag is read with == 1 while the others use != 0; writeToParcel only writes 0 or 1,
        // so both forms give the same result.
        this.isNeLevel = in.readByte() == 1;
        this.flag = in.readInt();
        this.installationPosition = in.readParcelable(AssetPosition.class.getClassLoader());
        this.ownershipStatus = in.readParcelable(AssetOwnership.class.getClassLoader());
        this.physicalGroup2 = in.readParcelable(PhysicalGroup.class.getClassLoader());
        this.additionalPhotoConfig = in.readParcelable(AssetAdditionalPhotoConfig.class.getClassLoader());
        this.activeConfigPhoto = in.readInt();
        this.isTangible = in.readByte() != 0;
        this.materialQuantity = in.readInt();
        this.materialNote = in.readString();
        this.materialGroup = in.readString();
        this.materialMinimumChild = in.readInt();
        this.materialJobType = in.readString();
        this.materialIsExcluded = in.readByte() != 0;
        this.materialRelatedTicketIsClear = in.readByte() != 0;
        this.materialCreateRelatedTicketAllowed = in.readByte() != 0;
        this.materialId = in.readInt();
        this.isEditable = in.readByte() != 0;
        this.assetInstallationPosition = in.readString();
        this.assetCondition = in.readString();
        // RelatedTicket.CREATOR rebuilds each ticket; a list written as null comes back as null.
        this.materialRelatedTicket = in.createTypedArrayList(RelatedTicket.CREATOR);
        this.relatedAssetEqpTotal = in.readString();
        this.relatedAssetEqp = in.readByte() != 0;
        this.assetRejectionNote = in.readString();
        this.newAsset = in.readString();
        this.assetUpdated = in.readString();
        this.dralaRioGroupCode = in.readString();
        this.isHqCameraEnabled = in.readByte() != 0;
        this.groupCode = in.readString();
        this.neStatus = in.readString();
        this.locationDisplayedName = in.readString();
        // requireNonNull throws NullPointerException when the parcel holds no reference id,
        // matching the non-null rule of the public constructor.
        this.referenceId = Objects.requireNonNull(in.readString());
        this.oldSurveyPicture = in.readString();
        this.oldSurveyPictureFar = in.readString();
        this.evidencePhotoSN = in.readString();
        this.selectedSwitchSn = in.readByte() != 0;
        this.takePhotoIsRequired = in.readByte() != 0;
        this.lastUpdateTime = in.readLong();
        this.lastUpdateUserName = in.readString();
        // The photos are appended into the list made by the field initializer, which has already
        // run because field initializers execute before the constructor body.
        in.readTypedList(this.additionalPhotos, PhotoModel.CREATOR);
        this.isAdditionalPhotoVisibleByLogicScript = in.readByte() != 0;
        // From API 33 (TIRAMISU) the typed readParcelable overload is used; older versions only
        // have the untyped form that takes a class loader.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.switchPair = in.readParcelable(AssetSwitchPair.class.getClassLoader(), AssetSwitchPair.class);
        } else {
            this.switchPair = in.readParcelable(AssetSwitchPair.class.getClassLoader());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.version = in.readParcelable(AssetVersion.class.getClassLoader(), AssetVersion.class);
        } else {
            this.version = in.readParcelable(AssetVersion.class.getClassLoader());
        }
    }

    /**
     * Used by the Android parcel machinery to rebuild Physical objects and arrays of them.
     */
    public static final Creator<Physical> CREATOR = new Creator<Physical>() {
        @Override
        public Physical createFromParcel(Parcel source) {
            return new Physical(source);
        }

        @Override
        public Physical[] newArray(int size) {
            return new Physical[size];
        }
    };

    /**
     * One level of the five-level location of an asset; the id decides equality and the hash, and
     * the name is its text form.
     */
    public static class Location implements Parcelable {
        private String name;
        private String id;

        private String label;
        private String shortName;

        /**
         * A label-only Location has null id, name and short name, so by equals it matches any
         * other Location.
         */
        public Location(String label) {
            this(label, null, null, null);
        }

        /**
         * Unlike setLocation1FromDB through setLocation5FromDB, a null row gives null here instead
         * of a label-only Location.
         */
        public static Location fromPhysicalItemLocation(PhysicalItemLocation physicalItemLocation) {
            if (physicalItemLocation == null) return null;
            return new Location(physicalItemLocation.getLabel(),
                    physicalItemLocation.getId(), physicalItemLocation.getName(), physicalItemLocation.getShortName());
        }

        /**
         * Only the class and the id count; label, name and short name are ignored. A null id on
         * this side matches any Location of the same class.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null || this.getClass() != obj.getClass()) {
                return false;
            }
            Location m = (Location) obj;
            // For example, a Location with id null equals one with id "7", but the one with id "7"
            // does not equal the one with null, because "7".equals(null) is false.
            return (this.getId() == null || this.getId().equals(m.getId()));
        }

        /**
         * The argument order is label, id, name, short name, which differs from the field order
         * and from the order used in the parcel.
         */
        public Location(String label, String id, String name, String shortName) {
            this.name = name;
            this.id = id;
            this.label = label;
            this.shortName = shortName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }


        /**
         * Shows the name only, so a label-only Location prints as null.
         */
        @Override
        public String toString() {
            return this.name;
        }

        /**
         * Returns the same value as getName, so comparisons made through this string use the
         * location name.
         */
        public String getComparatorString() {
            return this.getName();
        }

        /**
         * Makes a new Location with the same four strings; strings are immutable, so sharing them
         * is enough for an independent copy.
         */
        @Override
        public Location clone() {
            return new Location(this.label, this.id, this.name, this.shortName);
        }

        /**
         * Based on id alone, with a null id giving 0, which fits the id-based equals.
         */
        @Override
        public int hashCode() {
            return Objects.hashCode(this.id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes name, id, label and short name in the order the Parcel constructor below reads
         * them back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.id);
            dest.writeString(this.label);
            dest.writeString(this.shortName);
        }

        /**
         * Reads the four strings in the same order they were written; changing either side alone
         * swaps fields.
         */
        protected Location(Parcel in) {
            this.name = in.readString();
            this.id = in.readString();
            this.label = in.readString();
            this.shortName = in.readString();
        }

        /**
         * Used by Physical's Parcel constructor through readParcelable to rebuild each location
         * level.
         */
        public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel source) {
                return new Location(source);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };
    }

    public enum NEFilter {
        BY_PARENT,
        BY_CHILDREN,
        ALL
    }
}
