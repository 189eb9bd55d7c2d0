/*
 * Groups two nested data holders, Site and Physical. Each holder pairs string constants with
 * fields for the matching values, and the constants spell field-style names such as "part_name".
 * No parsing happens here. Values enter through setters, or, for Site, by assigning its public
 * fields directly. Values are read back through getters.
 */
package id.mit.ineom.m.android.model;

public class AScrap {
	
    /**
     * Static nested, so it can be created without an AScrap instance. Its fields are public, so
     * direct assignment and the setters change the same state.
     */
    public static class Site {
		
		/**
		 * These constants are public static but not final, so any code can reassign them, and
		 * every later reader sees the new string.
		 */
		public static String ID = "id";	
		public static String SITE_NAME = "site_name";
		public static String SITE_ADDRESS = "site_address";
		
		public String id;
		public String name;
		public String address;
		
		public String getAddress() {
			return address;
		}
		public String getId() {
			return id;
		}
		public String getName() {
			return name;
		}
		
		public void setAddress(String address) {
			this.address = address;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setName(String name) {
			this.name = name;
		}
	}
	
	/**
	 * Outside AScrap this type is named AScrap.Physical unless imported. All its String fields
	 * start null and both booleans start false until set.
	 */
	public static class Physical {
		
		/**
		 * Single key constant, kept apart from the part, asset and survey groups below.
		 */
		public static String PROPERTIES = "props";
		
		/**
		 * Part constants cover name, code, detail, brand, id and four category names. Only the
		 * first category level has group and short-name keys.
		 */
		public static String PART_NAME = "part_name";
		public static String PART_CODE = "part_code";
		public static String PART_DETAIL = "part_detail";
		public static String PART_BRAND = "brand_name";
		public static String PART_NAME1 = "partcategory1_name";
		public static String PART_NAME2 = "partcategory2_name";
		public static String PART_NAME3 = "partcategory3_name";
		public static String PART_NAME4 = "partcategory4_name";
		public static String PART_GROUP = "partcategory1_group";
		public static String PART_SHORTNAME = "partcategory1_shortname";
		public static String PART_ID = "part_id";
		
		/**
		 * The asset keys share the siteoperatorasset_ prefix, except ASSETS_PICTURE_NEW, which
		 * uses siteoperatorassethistory_.
		 */
		public static String ASSETS_BARCODE = "siteoperatorasset_barcodenumber";
		
		public static String ASSETS_ID = "siteoperatorasset_id";
		public static String ASSETS_NOTE = "siteoperatorasset_note";
		public static String ASSETS_PICTURE = "siteoperatorasset_picture";
		public static String ASSETS_PICTURE_NEW = "siteoperatorassethistory_pictureafter";
		public static String ASSETS_SN = "siteoperatorasset_sn";
		
		/**
		 * Holds the same string as ASSETS_ID, so the two are interchangeable. Because neither is
		 * final, reassigning one does not change the other.
		 */
		public static String ASSET_ID = "siteoperatorasset_id";
		
		/**
		 * Survey keys mirror the asset ones, with the siteoperatorassetsurvey_ prefix, and add the
		 * isvalid and scanned entries.
		 */
		public static String SURVEY_ID = "siteoperatorassetsurvey_id";
		public static String SURVEY_BARCODE = "siteoperatorassetsurvey_barcodenumber";
		public static String SURVEY_ISVALID = "siteoperatorassetsurvey_isvalid";
		public static String SURVEY_NOTE = "siteoperatorassetsurvey_note";
		public static String SURVEY_PICTURE = "siteoperatorassetsurvey_picture";
		public static String SURVEY_SCANNED = "siteoperatorassetsurvey_scanned";
		public static String SURVEY_SN = "siteoperatorassetsurvey_sn";
		
		/**
		 * Part values, one field per part constant. partGroup and partShortName belong with the
		 * first category level.
		 */
		private String assetId;
		private String name;
		private String code;
		private String brandName;
		private String detail;
		private String id;
		private String partGroup;
		private String partName1;
		private String partName2;
		private String partName3;
		private String partName4;
		private String partShortName;
		
		/**
		 * Survey values. valid and scanned are held as raw strings with no conversion, so callers
		 * decide how to read them.
		 */
		private String surveyBarcode;
		private String surveyNote;
		private String surveyId;
		private String surveyPicture;
		private String surveyPictureNew;
		private String surveySN;
		private String valid;
		private String scanned;
		
		/**
		 * Plain flags with no key constant; they change only through their setters and default to
		 * false.
		 */
		private boolean cydeLinChecked;
		private boolean cydeLinSyncFlag;
		
		public String getAssetId() {
			return assetId;
		}
		public String getBrandName() {
			return brandName;
		}
		public String getCode() {
			return code;
		}
		public String getDetail() {
			return detail;
		}
		public String getId() {
			return id;
		}
		public String getName() {
			return name;
		}
		public String getPartGroup() {
			return partGroup;
		}
		public String getPartName1() {
			return partName1;
		}
		public String getPartName2() {
			return partName2;
		}
		public String getPartName3() {
			return partName3;
		}
		public String getPartName4() {
			return partName4;
		}
		public String getPartShortName() {
			return partShortName;
		}
		public String getScanned() {
			return scanned;
		}
		public String getSurveyBarcode() {
			return surveyBarcode;
		}
		public String getSurveyId() {
			return surveyId;
		}
		public String getSurveyNote() {
			return surveyNote;
		}
		public String getSurveyPicture() {
			return surveyPicture;
		}
		public String getSurveyPictureNew() {
			return surveyPictureNew;
		}
		public String getSurveySN() {
			return surveySN;
		}
		public String getValid() {
			return valid;
		}
		public boolean isCydeLinChecked() {
			return cydeLinChecked;
		}
		public boolean isCydeLinSyncFlag() {
			return cydeLinSyncFlag;
		}
		
		public void setAssetId(String assetId) {
			this.assetId = assetId;
		}
		public void setCydeLinChecked(boolean cydeLinChecked) {
			this.cydeLinChecked = cydeLinChecked;
		}
		public void setCydeLinSyncFlag(boolean cydeLinSyncFlag) {
			this.cydeLinSyncFlag = cydeLinSyncFlag;
		}
		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}
		public void setCode(String code) {
			this.code = code;
		}
		public void setDetail(String detail) {
			this.detail = detail;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setPartGroup(String partGroup) {
			this.partGroup = partGroup;
		}
		public void setPartName1(String partName1) {
			this.partName1 = partName1;
		}
		public void setPartName2(String partName2) {
			this.partName2 = partName2;
		}
		public void setPartName3(String partName3) {
			this.partName3 = partName3;
		}
		public void setPartName4(String partName4) {
			this.partName4 = partName4;
		}
		public void setPartShortName(String partShortName) {
			this.partShortName = partShortName;
		}
		public void setScanned(String scanned) {
			this.scanned = scanned;
		}
		public void setSurveyBarcode(String surveyBarcode) {
			this.surveyBarcode = surveyBarcode;
		}
		public void setSurveyId(String surveyId) {
			this.surveyId = surveyId;
		}
		public void setSurveyNote(String surveyNote) {
			this.surveyNote = surveyNote;
		}
		public void setSurveyPicture(String surveyPicture) {
			this.surveyPicture = surveyPicture;
		}
		public void setSurveyPictureNew(String surveyPictureNew) {
			this.surveyPictureNew = surveyPictureNew;
		}
		public void setSurveySN(String surveySN) {
			this.surveySN = surveySN;
		}
		public void setValid(String valid) {
			this.valid = valid;
		}
	}
}
