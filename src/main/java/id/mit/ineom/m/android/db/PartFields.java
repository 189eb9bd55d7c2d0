/*
 * Lists Part's Java field names as string constants, so code that names fields as strings, such as
 * Realm query paths, uses one spelling. These are the field names, not the JSON keys in Part's
 * annotations. There are constants for exactly the fields that have realmGet$/realmSet$ accessors
 * in Part, with surveyQuestions handled by the nested class.
 */
package id.mit.ineom.m.android.db;

public final class PartFields {
	public static final String ID								= "id";
	public static final String PART_CATEGORY1_ID 				= "partCategory1Id";
	public static final String PART_CATEGORY1_CODE 				= "partCategory1Code";
	public static final String PART_CATEGORY1_NAME 				= "partCategory1Name";
	public static final String PART_CATEGORY2_ID 				= "partCategory2Id";
	public static final String PART_CATEGORY2_CODE 				= "partCategory2Code";
	public static final String PART_CATEGORY2_NAME 				= "partCategory2Name";
	public static final String PART_CATEGORY3_ID 				= "partCategory3Id";
	public static final String PART_CATEGORY3_CODE 				= "partCategory3Code";
	public static final String PART_CATEGORY3_NAME 				= "partCategory3Name";
	public static final String PART_CATEGORY4_ID 				= "partCategory4Id";
	public static final String PART_CATEGORY4_CODE 				= "partCategory4Code";
	public static final String PART_CATEGORY4_NAME 				= "partCategory4Name";
	public static final String PART_CATEGORY5_ID 				= "partCategory5Id";
	public static final String PART_CATEGORY5_CODE 				= "partCategory5Code";
	public static final String PART_CATEGORY5_NAME 				= "partCategory5Name";
	public static final String ASSET_GROUP_ID					= "assetGroupId";
	public static final String ASSET_GROUP_CODE					= "assetGroupCode";
	public static final String ASSET_GROUP_NAME					= "assetGroupName";
	public static final String BRAND_NAME 						= "brandName";
	public static final String CODE 							= "code";
	public static final String NAME              				= "name";
	public static final String DETAIL 							= "detail";
	public static final String PROPERTIES 						= "properties";
	
	/**
	 * $ holds the list field's name, and each other constant appends one member name after a dot
	 * to form a path into the linked AssetAdditionalData objects; for example KEY is
	 * "surveyQuestions.key".
	 */
	public static final class SURVEY_QUESTIONS {
		public static final String $ = "surveyQuestions";
		public static final String KEY = $ + ".key";
		public static final String LABEL = $ + ".label";
		public static final String DEFAULT_VALUE = $ + ".defaultValue";
		public static final String TYPE = $ + ".type";
		public static final String OPTIONS = $ + ".options";
		public static final String INDEX = $ + ".index";
		public static final String IS_READ_ONLY = $ + ".isReadOnly";
		public static final String IS_REQUIRED = $ + ".isRequired";
		public static final String IS_VISIBLE = $ + ".isVisible";
		public static final String LOGIC_SCRIPT = $ + ".logicScript";
	}
}
