/*
 * Collects field names as compile-time String constants. Top-level constants name fields on the
 * record itself. Each nested class names one linked object: it holds that link's field name in $
 * and builds each member as $ + "." + field. This gives dotted paths such as "version.tag", the
 * form Realm queries use to follow a link. Because $ is itself a constant, every path is folded at
 * compile time and can be used wherever Java needs a constant expression, such as a switch case
 * label.
 */
package id.mit.ineom.m.android.db;

public final class PhysicalItemFields {
	
	/**
	 * The top-level names carry no dot, so each one matches a field directly on the record and not
	 * on a linked object.
	 */
	public static final String ASSET_CATEGORY5_NUMBERING = "assetCategory5Numbering";
	
	public static final String ASSET_CATEGORY_CODE1 = "assetCategoryCode1";
	
	public static final String ASSET_CATEGORY_CODE2 = "assetCategoryCode2";
	
	public static final String ASSET_CATEGORY_CODE3 = "assetCategoryCode3";
	
	public static final String ASSET_CATEGORY_CODE4 = "assetCategoryCode4";
	
	public static final String ASSET_CATEGORY_CODE5 = "assetCategoryCode5";
	
	public static final String ASSET_CONDITION = "assetCondition";
	
	public static final String ASSET_ID = "assetId";
	
	public static final String ASSET_PHYSICAL_GROUP_CODE = "assetPhysicalGroupCode";
	
	public static final String ASSET_REJECTION_NOTE = "assetRejectionNote";
	
	/**
	 * The string differs from the constant's name, so a query using ASSET_TAB_GROUP targets the
	 * field dralaRioGroup.
	 */
	public static final String ASSET_TAB_GROUP = "dralaRioGroup";
	
	public static final String ASSET_UPDATED = "assetUpdated";
	
	public static final String BRAND_NAME = "brandName";
	
	public static final String CODE = "code";
	
	public static final String COMPLETED = "completed";
	
	public static final String CREATED_OFFLINE = "createdOffline";
	
	public static final String DELETED = "deleted";
	
	public static final String DETAIL = "detail";
	
	public static final String EVIDENCE_PHOTO_SN = "evidencePhotoSN";
	
	public static final String FLAG = "flag";
	
	public static final String GROUP_ID = "groupId";
	
	public static final String HIDDEN_FIELDS = "hiddenFields";
	
	public static final String ID = "id";
	
	public static final String INDEX = "index";
	
	public static final String INTERNAL_ID = "internalId";
	
	public static final String IS_EDITABLE = "isEditable";
	
	public static final String IS_HQ_CAMERA_ENABLED = "isHqCameraEnabled";
	
	public static final String IS_NE_LEVEL = "isNeLevel";
	
	public static final String IS_REPRESENTING_OBJECT = "isRepresentingObject";
	
	public static final String IS_TANGIBLE = "isTangible";
	
	public static final String LAST_UPDATED = "lastUpdated";
	
	public static final String MATERIAL_GROUP = "materialGroup";
	
	public static final String MATERIAL_ID = "materialId";
	
	public static final String MATERIAL_IS_EXCLUDED = "materialIsExcluded";
	
	public static final String MATERIAL_JOB_TYPE = "materialJobType";
	
	public static final String MATERIAL_MINIMUM_CHILD = "materialMinimumChild";
	
	public static final String MATERIAL_NOTE = "materialNote";
	
	public static final String MATERIAL_QUANTITY = "materialQuantity";
	
	public static final String NAME = "name";
	
	public static final String NEW_ASSET = "newAsset";
	
	public static final String NE_CATALOG = "neCatalog";
	
	public static final String NE_CATALOG_GROUP = "neCatalogGroup";
	
	public static final String NE_CATALOG_GROUP_NAME = "neCatalogGroupName";
	
	public static final String NE_ID = "neId";
	
	public static final String NE_NAME = "neName";
	
	public static final String NE_STATUS = "neStatus";
	
	public static final String OLD_SURVEY_PICTURE = "oldSurveyPicture";
	
	public static final String OLD_SURVEY_PICTURE_FAR = "oldSurveyPictureFar";
	
	public static final String PART_CATEGORY4_GROUP = "partCategory4Group";
	
	public static final String PART_GROUP = "partGroup";
	
	public static final String PART_NAME1 = "partName1";
	
	public static final String PART_NAME2 = "partName2";
	
	public static final String PART_NAME3 = "partName3";
	
	public static final String PART_NAME4 = "partName4";
	
	public static final String PART_SHORT_NAME = "partShortName";
	
	public static final String PHYSICAL_GROUP_NAME = "physicalGroupName";
	
	public static final String PO_NUMBER = "poNumber";
	
	public static final String REFERENCE_ID = "referenceId";
	
	public static final String SCANNED = "scanned";
	
	public static final String SELECTED_SWITCH_SN = "selectedSwitchSn";
	
	public static final String SURVEY_BARCODE = "surveyBarcode";
	
	public static final String SURVEY_ID = "surveyId";
	
	public static final String SURVEY_NOTE = "surveyNote";
	
	public static final String SURVEY_PICTURE = "surveyPicture";
	
	public static final String SURVEY_PICTURE_FAR = "surveyPictureFar";
	
	public static final String SURVEY_SN = "surveySN";
	
	public static final String TICKET_ID = "ticketId";
	
	public static final String VALID = "valid";
	
	/**
	 * Paths into the linked version object, for example TIMESTAMP_IN_MILLIS expands to
	 * "version.timestampInMillis". VERSION.ASSET_ID is "version.assetId", a different path from
	 * the top-level ASSET_ID, which is plain "assetId".
	 */
	public static final class VERSION {
		
		/**
		 * $ alone names the link field itself, for conditions on the whole linked object rather
		 * than on one of its fields.
		 */
		public static final String $ = "version";
		
		public static final String ASSET_ID = $ + ".assetId";
		
		public static final String TAG = $ + ".tag";
		
		public static final String TIMESTAMP_IN_MILLIS = $ + ".timestampInMillis";
	}
	
	/**
	 * Paths into switchPair; ASSET_ID1 becomes "switchPair.assetId1" and SWITCHED_PROP becomes
	 * "switchPair.switchedProp".
	 */
	public static final class SWITCH_PAIR {
		
		public static final String $ = "switchPair";
		
		public static final String ASSET_ID1 = $ + ".assetId1";
		
		public static final String ASSET_ID2 = $ + ".assetId2";
		
		public static final String SWITCHED_PROP = $ + ".switchedProp";
	}
	
	/**
	 * Paths into properties. If that field holds a list, a Realm condition on a path such as
	 * "properties.key" matches the record when any element matches. Member order here carries no
	 * meaning.
	 */
	public static final class PROPERTIES {
		
		public static final String $ = "properties";
		
		public static final String KEY = $ + ".key";
		
		public static final String TEXT_PARAM = $ + ".textParam";
		
		public static final String LOCAL_ID = $ + ".localId";
		
		public static final String UNIT = $ + ".unit";
		
		public static final String TYPE = $ + ".type";
		
		public static final String SELECTION_PARAM = $ + ".selectionParam";
		
		public static final String IS_VISIBLE = $ + ".isVisible";
		
		public static final String VALUE = $ + ".value";
		
		public static final String EVALUATOR = $ + ".evaluator";
		
		public static final String INDEX = $ + ".index";
		
		public static final String NUMBER_PARAM = $ + ".numberParam";
		
		public static final String LABEL = $ + ".label";
		
		public static final String EXTRA_DATA_JSON = $ + ".extraDataJson";
	}
	
	/**
	 * The members id, name and code have the same names as PhysicalGroup's fields, giving paths
	 * such as "physicalGroup2.code".
	 */
	public static final class PHYSICAL_GROUP2 {
		
		public static final String $ = "physicalGroup2";
		
		public static final String ID = $ + ".id";
		
		public static final String NAME = $ + ".name";
		
		public static final String CODE = $ + ".code";
	}
	
	/**
	 * Same pattern rooted at ownershipStatus; LOCAL_ID gives "ownershipStatus.localId" and
	 * PROP_LIST gives "ownershipStatus.propList".
	 */
	public static final class OWNERSHIP_STATUS {
		
		public static final String $ = "ownershipStatus";
		
		public static final String ID = $ + ".id";
		
		public static final String NAME = $ + ".name";
		
		public static final String CODE = $ + ".code";
		
		public static final String LOCAL_ID = $ + ".localId";
		
		public static final String PROP_LIST = $ + ".propList";
	}
	
	/**
	 * The five LOCATION classes differ only in $, from location1 to location5. Their members match
	 * PhysicalItemLocation's fields (id, name, label, shortName, surveyId), so LOCATION5.SURVEY_ID
	 * is "location5.surveyId".
	 */
	public static final class LOCATION5 {
		
		public static final String $ = "location5";
		
		public static final String ID = $ + ".id";
		
		public static final String NAME = $ + ".name";
		
		public static final String LABEL = $ + ".label";
		
		public static final String SHORT_NAME = $ + ".shortName";
		
		public static final String SURVEY_ID = $ + ".surveyId";
	}
	
	/**
	 * Like LOCATION5 but rooted at location4, so LOCATION4.ID is "location4.id".
	 */
	public static final class LOCATION4 {
		
		public static final String $ = "location4";
		
		public static final String ID = $ + ".id";
		
		public static final String NAME = $ + ".name";
		
		public static final String LABEL = $ + ".label";
		
		public static final String SHORT_NAME = $ + ".shortName";
		
		public static final String SURVEY_ID = $ + ".surveyId";
	}
	
	/**
	 * Rooted at location3; LOCATION3.SHORT_NAME is "location3.shortName".
	 */
	public static final class LOCATION3 {
		
		public static final String $ = "location3";
		
		public static final String ID = $ + ".id";
		
		public static final String NAME = $ + ".name";
		
		public static final String LABEL = $ + ".label";
		
		public static final String SHORT_NAME = $ + ".shortName";
		
		public static final String SURVEY_ID = $ + ".surveyId";
	}
	
	public static final class LOCATION2 {
		
		public static final String $ = "location2";
		
		public static final String ID = $ + ".id";
		
		public static final String NAME = $ + ".name";
		
		public static final String LABEL = $ + ".label";
		
		public static final String SHORT_NAME = $ + ".shortName";
		
		public static final String SURVEY_ID = $ + ".surveyId";
	}
	
	/**
	 * Rooted at location1. Adding a field to the location record means adding its constant to all
	 * five classes to keep them matched.
	 */
	public static final class LOCATION1 {
		
		public static final String $ = "location1";
		
		public static final String ID = $ + ".id";
		
		public static final String NAME = $ + ".name";
		
		public static final String LABEL = $ + ".label";
		
		public static final String SHORT_NAME = $ + ".shortName";
		
		public static final String SURVEY_ID = $ + ".surveyId";
	}
	
	/**
	 * This class has no CODE member; CODES is "installationPosition.codes", a separate field name
	 * ending in s.
	 */
	public static final class INSTALLATION_POSITION {
		
		public static final String $ = "installationPosition";
		
		public static final String ID = $ + ".id";
		
		public static final String NAME = $ + ".name";
		
		public static final String SHOW_PROPERTIES = $ + ".showProperties";
		
		public static final String CODES = $ + ".codes";
	}
	
	/**
	 * Uses the same id, name and code trio as PHYSICAL_GROUP2 and COMPANY_OWNER, rooted at
	 * existenceStatus.
	 */
	public static final class EXISTENCE_STATUS {
		
		public static final String $ = "existenceStatus";
		
		public static final String ID = $ + ".id";
		
		public static final String NAME = $ + ".name";
		
		public static final String CODE = $ + ".code";
	}
	
	/**
	 * These member names differ from the photo field names in PhotoModelFields; for example,
	 * PHOTO_LABEL is "configPhotos.photoLabel" rather than a plain label.
	 */
	public static final class CONFIG_PHOTOS {
		
		public static final String $ = "configPhotos";
		
		public static final String PHOTO_SERVER_PATH = $ + ".photoServerPath";
		
		public static final String PHOTO_LABEL = $ + ".photoLabel";
		
		public static final String PHYSICAL_ID = $ + ".physicalId";
		
		public static final String IS_CHANGEABLE_LABEL = $ + ".isChangeableLabel";
		
		public static final String IS_MANDATORY = $ + ".isMandatory";
		
		public static final String PHOTO_NOTE = $ + ".photoNote";
		
		public static final String PHOTO_DATA = $ + ".photoData";
		
		public static final String PHOTO_NAME = $ + ".photoName";
	}
	
	/**
	 * Rooted at companyOwner; NAME gives "companyOwner.name".
	 */
	public static final class COMPANY_OWNER {
		
		public static final String $ = "companyOwner";
		
		public static final String ID = $ + ".id";
		
		public static final String CODE = $ + ".code";
		
		public static final String NAME = $ + ".name";
	}
	
	/**
	 * CI and CELL_ID are separate fields, "cellsConfigs.ci" and "cellsConfigs.cellId", as are
	 * CELL_RAT here and RAT in BAND_CONFIGS.
	 */
	public static final class CELLS_CONFIGS {
		
		public static final String $ = "cellsConfigs";
		
		public static final String CELL_PROPS = $ + ".cellProps";
		
		public static final String CELL_ID = $ + ".cellId";
		
		public static final String CI = $ + ".ci";
		
		public static final String IDENTIFIER = $ + ".identifier";
		
		public static final String SECTOR = $ + ".sector";
		
		public static final String LAC = $ + ".lac";
		
		public static final String CELL_RAT = $ + ".cellRat";
		
		public static final String CELL_SITE_OPERATOR_ASSET = $ + ".cellSiteOperatorAsset";
		
		public static final String CELL_NAME = $ + ".cellName";
	}
	
	/**
	 * RAT gives "bandConfigs.rat" and SYSTEM gives "bandConfigs.system".
	 */
	public static final class BAND_CONFIGS {
		
		public static final String $ = "bandConfigs";
		
		public static final String RAT = $ + ".rat";
		
		public static final String LABEL = $ + ".label";
		
		public static final String SYSTEM = $ + ".system";
	}
	
	/**
	 * Uses the same ten field names as PhotoModelFields, each behind "additionalPhotos."; for
	 * example, IS_SYNCED becomes "additionalPhotos.isSynced".
	 */
	public static final class ADDITIONAL_PHOTOS {
		
		public static final String $ = "additionalPhotos";
		
		public static final String LABEL = $ + ".label";
		
		public static final String IS_EDITED = $ + ".isEdited";
		
		public static final String NOTE = $ + ".note";
		
		public static final String LOCAL_PATH = $ + ".localPath";
		
		public static final String IS_DELETED = $ + ".isDeleted";
		
		public static final String SERVER_ID = $ + ".serverId";
		
		public static final String REMOTE_PATH = $ + ".remotePath";
		
		public static final String IS_REQUIRED = $ + ".isRequired";
		
		public static final String LOCAL_ID = $ + ".localId";
		
		public static final String IS_SYNCED = $ + ".isSynced";
	}
	
	/**
	 * Paths into additionalData; DEFAULT_VALUE gives "additionalData.defaultValue" and
	 * LOGIC_SCRIPT gives "additionalData.logicScript".
	 */
	public static final class ADDITIONAL_DATA {
		
		public static final String $ = "additionalData";
		
		public static final String KEY = $ + ".key";
		
		public static final String TYPE = $ + ".type";
		
		public static final String IS_VISIBLE = $ + ".isVisible";
		
		public static final String IS_READ_ONLY = $ + ".isReadOnly";
		
		public static final String IS_REQUIRED = $ + ".isRequired";
		
		public static final String INDEX = $ + ".index";
		
		public static final String LABEL = $ + ".label";
		
		public static final String OPTIONS = $ + ".options";
		
		public static final String LOGIC_SCRIPT = $ + ".logicScript";
		
		public static final String DEFAULT_VALUE = $ + ".defaultValue";
	}
}
