/*
 * Holds one part record that arrives as JSON, is stored through Realm and is passed between
 * Android components as a Parcel. Gson fills each field from the key in its @SerializedName
 * annotation, or from the field's own name where it has none. Most public getters and setters go
 * through a realmGet$/realmSet$ pair, so a Realm-managed proxy that overrides that pair works on
 * the stored row instead of the Java field. writeToParcel and the Parcel constructor must handle
 * the same values in the same order, and CREATOR is how Android rebuilds an instance from a
 * Parcel.
 */
package id.mit.ineom.m.android.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import id.mit.ineom.mobile.android.util.ParcelableListHelper;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.PartRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implements PartRealmProxyInterface itself, so it supplies the plain field-backed versions of the
 * accessor pairs that a Realm proxy subclass overrides.
 */
public class Part implements RealmModel, Parcelable, PartRealmProxyInterface {
	/**
	 * An int, so when the JSON lacks "part_id" Gson leaves it at 0.
	 */
	@SerializedName("part_id")
	private int id;
	
	@SerializedName("part_code")
	private String code;
	
	@SerializedName("part_name")
	private String name;
	
	@SerializedName("part_detail")
	private String detail;
	
	/**
	 * Has no annotation, so Gson matches it to the JSON key "properties".
	 */
	private String properties;
	
	/**
	 * Categories 1 to 5 each carry an id, code and name; the JSON keys say assetcategory while the
	 * Java names say partCategory, and the id fields default to 0 when absent.
	 */
	@SerializedName("assetcategory1_id")
	private int partCategory1Id;
	
	@SerializedName("assetcategory1_code")
	private String partCategory1Code;
	
	@SerializedName("assetcategory1_name")
	private String partCategory1Name;
	
	@SerializedName("assetcategory2_id")
	private int partCategory2Id;
	
	@SerializedName("assetcategory2_code")
	private String partCategory2Code;
	
	@SerializedName("assetcategory2_name")
	private String partCategory2Name;
	
	@SerializedName("assetcategory3_id")
	private int partCategory3Id;
	
	@SerializedName("assetcategory3_code")
	private String partCategory3Code;
	
	@SerializedName("assetcategory3_name")
	private String partCategory3Name;
	
	@SerializedName("assetcategory4_id")
	private int partCategory4Id;
	
	@SerializedName("assetcategory4_code")
	private String partCategory4Code;
	
	@SerializedName("assetcategory4_name")
	private String partCategory4Name;
	
	@SerializedName("assetcategory5_id")
	private int partCategory5Id;
	
	@SerializedName("assetcategory5_code")
	private String partCategory5Code;
	
	@SerializedName("assetcategory5_name")
	private String partCategory5Name;
	
	/**
	 * The assetGroup fields are read from the assetphysicalgroup_* keys.
	 */
	@SerializedName("assetphysicalgroup_id")
	private int assetGroupId;

	@SerializedName("assetphysicalgroup_code")
	private String assetGroupCode;
	
	@SerializedName("assetphysicalgroup_name")
	private String assetGroupName;
	
	@SerializedName("brand_name")
	private String brandName;

	/**
	 * neName, neId and materialQuantity are package-private and unannotated, so Gson keys them by
	 * their field names, and materialQuantity stays 0 when absent.
	 */
	String neName;

	String neId;

	int materialQuantity;

	/**
	 * neCatalog and neCatalogGroup are likewise keyed by their own names.
	 */
	private String neCatalog;

	private String neCatalogGroup;

	@SerializedName("assetcategory5_numbering")
	private String partCategory5Numbering;

	@SerializedName("assetphysicalgroup2_name")
	private String assetGroup2Name;
	
	/**
	 * Read from the "additional_data" array; it stays null until set, and writeToParcel passes
	 * whatever it holds to ParcelableListHelper.
	 */
	@SerializedName("additional_data")
	private RealmList<AssetAdditionalData> surveyQuestions;
	
	public Part() {
		// Lets a Realm managed proxy set up its object context
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}
	
	/**
	 * Every getter and setter from here through setSurveyQuestions delegates to its
	 * realmGet$/realmSet$ counterpart, so an override in a managed proxy is reached instead of the
	 * field.
	 */
	public int getId() {
		return realmGet$id();
	}
	
	public void setId(int id) {
		realmSet$id(id);
	}
	
	public int getPartCategory1Id() {
		return realmGet$partCategory1Id();
	}
	
	public void setPartCategory1Id(int partCategory1Id) {
		realmSet$partCategory1Id(partCategory1Id);
	}
	
	public String getPartCategory1Code() {
		return realmGet$partCategory1Code();
	}
	
	public void setPartCategory1Code(String partCategory1Code) {
		realmSet$partCategory1Code(partCategory1Code);
	}
	
	public String getPartCategory1Name() {
		return realmGet$partCategory1Name();
	}
	
	public void setPartCategory1Name(String partCategory1Name) {
		realmSet$partCategory1Name(partCategory1Name);
	}
	
	public int getPartCategory2Id() {
		return realmGet$partCategory2Id();
	}
	
	public void setPartCategory2Id(int partCategory2Id) {
		realmSet$partCategory2Id(partCategory2Id);
	}
	
	public String getPartCategory2Code() {
		return realmGet$partCategory2Code();
	}
	
	public void setPartCategory2Code(String partCategory2Code) {
		realmSet$partCategory2Code(partCategory2Code);
	}
	
	public String getPartCategory2Name() {
		return realmGet$partCategory2Name();
	}
	
	public void setPartCategory2Name(String partCategory2Name) {
		realmSet$partCategory2Name(partCategory2Name);
	}
	
	public int getPartCategory3Id() {
		return realmGet$partCategory3Id();
	}
	
	public void setPartCategory3Id(int partCategory3Id) {
		realmSet$partCategory3Id(partCategory3Id);
	}
	
	public String getPartCategory3Code() {
		return realmGet$partCategory3Code();
	}
	
	public void setPartCategory3Code(String partCategory3Code) {
		realmSet$partCategory3Code(partCategory3Code);
	}
	
	public String getPartCategory3Name() {
		return realmGet$partCategory3Name();
	}
	
	public void setPartCategory3Name(String partCategory3Name) {
		realmSet$partCategory3Name(partCategory3Name);
	}
	
	public int getPartCategory4Id() {
		return realmGet$partCategory4Id();
	}
	
	public void setPartCategory4Id(int partCategory4Id) {
		realmSet$partCategory4Id(partCategory4Id);
	}
	
	public String getPartCategory4Code() {
		return realmGet$partCategory4Code();
	}
	
	public void setPartCategory4Code(String partCategory4Code) {
		realmSet$partCategory4Code(partCategory4Code);
	}
	
	public String getPartCategory4Name() {
		return realmGet$partCategory4Name();
	}
	
	public void setPartCategory4Name(String partCategory4Name) {
		realmSet$partCategory4Name(partCategory4Name);
	}
	
	public int getPartCategory5Id() {
		return realmGet$partCategory5Id();
	}
	
	public void setPartCategory5Id(int partCategory5Id) {
		realmSet$partCategory5Id(partCategory5Id);
	}
	
	public String getPartCategory5Code() {
		return realmGet$partCategory5Code();
	}
	
	public void setPartCategory5Code(String partCategory5Code) {
		realmSet$partCategory5Code(partCategory5Code);
	}
	
	public String getPartCategory5Name() {
		return realmGet$partCategory5Name();
	}
	
	public void setPartCategory5Name(String partCategory5Name) {
		realmSet$partCategory5Name(partCategory5Name);
	}
	
	public int getAssetGroupId() {
		return realmGet$assetGroupId();
	}
	
	public void setAssetGroupId(int assetGroupId) {
		realmSet$assetGroupId(assetGroupId);
	}
	
	public String getAssetGroupCode() {
		return realmGet$assetGroupCode();
	}
	
	public void setAssetGroupCode(String assetGroupCode) {
		realmSet$assetGroupCode(assetGroupCode);
	}
	
	public String getAssetGroupName() {
		return realmGet$assetGroupName();
	}
	
	public void setAssetGroupName(String assetGroupName) {
		realmSet$assetGroupName(assetGroupName);
	}
	
	public String getBrandName() {
		return realmGet$brandName();
	}
	
	public void setBrandName(String brandName) {
		realmSet$brandName(brandName);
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
	
	public String getProperties() {
		return realmGet$properties();
	}
	
	public void setProperties(String properties) {
		realmSet$properties(properties);
	}
	
	public RealmList<AssetAdditionalData> getSurveyQuestions() {
		return realmGet$surveyQuestions();
	}
	
	public void setSurveyQuestions(RealmList<AssetAdditionalData> surveyQuestions) {
		realmSet$surveyQuestions(surveyQuestions);
	}

	/**
	 * These seven getter and setter pairs have no realmGet$/realmSet$ counterpart in this class
	 * and read or write the field directly.
	 */
	public String getNeCatalog() {
		return neCatalog;
	}

	public void setNeCatalog(String neCatalog) {
		this.neCatalog = neCatalog;
	}

	public String getNeCatalogGroup() {
		return neCatalogGroup;
	}

	public void setNeCatalogGroup(String neCatalogGroup) {
		this.neCatalogGroup = neCatalogGroup;
	}

	public String getNeName() {
		return neName;
	}

	public void setNeName(String neName) {
		this.neName = neName;
	}

	public String getNeId() {
		return neId;
	}

	public void setNeId(String neId) {
		this.neId = neId;
	}

	/**
	 * Sent through the Parcel with writeInt and readInt.
	 */
	public int getMaterialQuantity() {
		return materialQuantity;
	}

	public void setMaterialQuantity(int materialQuantity) {
		this.materialQuantity = materialQuantity;
	}

	public String getPartCategory5Numbering() {
		return partCategory5Numbering;
	}

	public void setPartCategory5Numbering(String partCategory5Numbering) {
		this.partCategory5Numbering = partCategory5Numbering;
	}

	public String getAssetGroup2Name() {
		return assetGroup2Name;
	}

	public void setAssetGroup2Name(String assetGroup2Name) {
		this.assetGroup2Name = assetGroup2Name;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Reads through the getters, so a managed proxy writes its stored values rather than its
		// unused Java fields.
		parcel.writeInt(getId());
		parcel.writeInt(getPartCategory1Id());
		parcel.writeString(getPartCategory1Code());
		parcel.writeString(getPartCategory1Name());
		parcel.writeInt(getPartCategory2Id());
		parcel.writeString(getPartCategory2Code());
		parcel.writeString(getPartCategory2Name());
		parcel.writeInt(getPartCategory3Id());
		parcel.writeString(getPartCategory3Code());
		parcel.writeString(getPartCategory3Name());
		parcel.writeInt(getPartCategory4Id());
		parcel.writeString(getPartCategory4Code());
		parcel.writeString(getPartCategory4Name());
		parcel.writeInt(getPartCategory5Id());
		parcel.writeString(getPartCategory5Code());
		parcel.writeString(getPartCategory5Name());
		parcel.writeInt(getAssetGroupId());
		parcel.writeString(getAssetGroupCode());
		parcel.writeString(getAssetGroupName());
		parcel.writeString(getBrandName());
		parcel.writeString(getCode());
		parcel.writeString(getName());
		parcel.writeString(getDetail());
		parcel.writeString(getProperties());
		parcel.writeString(getNeCatalog());
		parcel.writeString(getNeCatalogGroup());
		// neId is written before neName, and the constructor reads them in that order; swapping
		// only one side would swap the two values on arrival.
		parcel.writeString(getNeId());
		parcel.writeString(getNeName());
		parcel.writeInt(getMaterialQuantity());
		parcel.writeString(getPartCategory5Numbering());
		parcel.writeString(getAssetGroup2Name());
		// The list goes last, and the flags argument i is used only here, handed on to the helper.
		ParcelableListHelper.writeParcelableList(getSurveyQuestions(), parcel, i);
	}
	
	/**
	 * Used by CREATOR to rebuild a Part on the receiving side by calling each setter in the order
	 * writeToParcel wrote the values.
	 */
	protected Part(Parcel parcel) {
		// The context is injected before any setter runs, because the setters below go through
		// realmSet$, which a proxy overrides.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		setId(parcel.readInt());
		setPartCategory1Id(parcel.readInt());
		setPartCategory1Code(parcel.readString());
		setPartCategory1Name(parcel.readString());
		setPartCategory2Id(parcel.readInt());
		setPartCategory2Code(parcel.readString());
		setPartCategory2Name(parcel.readString());
		setPartCategory3Id(parcel.readInt());
		setPartCategory3Code(parcel.readString());
		setPartCategory3Name(parcel.readString());
		setPartCategory4Id(parcel.readInt());
		setPartCategory4Code(parcel.readString());
		setPartCategory4Name(parcel.readString());
		setPartCategory5Id(parcel.readInt());
		setPartCategory5Code(parcel.readString());
		setPartCategory5Name(parcel.readString());
		setAssetGroupId(parcel.readInt());
		setAssetGroupCode(parcel.readString());
		setAssetGroupName(parcel.readString());
		setBrandName(parcel.readString());
		setCode(parcel.readString());
		setName(parcel.readString());
		setDetail(parcel.readString());
		setProperties(parcel.readString());
		setNeCatalog(parcel.readString());
		setNeCatalogGroup(parcel.readString());
		setNeId(parcel.readString());
		setNeName(parcel.readString());
		setMaterialQuantity(parcel.readInt());
		setPartCategory5Numbering(parcel.readString());
		setAssetGroup2Name(parcel.readString());
		// Reads the list last, matching its last position in writeToParcel, and tells the helper
		// to build AssetAdditionalData elements.
		setSurveyQuestions(ParcelableListHelper.readParcelableList(parcel, AssetAdditionalData.class));
	}
	
	/**
	 * The realmGet$ methods return the Java fields directly; these are the values an unmanaged
	 * Part uses.
	 */
	@Override
	public String realmGet$assetGroupCode() {
		return assetGroupCode;
	}
	
	@Override
	public int realmGet$assetGroupId() {
		return assetGroupId;
	}
	
	@Override
	public String realmGet$assetGroupName() {
		return assetGroupName;
	}
	
	@Override
	public String realmGet$brandName() {
		return brandName;
	}
	
	@Override
	public String realmGet$code() {
		return code;
	}
	
	@Override
	public String realmGet$detail() {
		return detail;
	}
	
	@Override
	public int realmGet$id() {
		return id;
	}
	
	@Override
	public String realmGet$name() {
		return name;
	}
	
	@Override
	public String realmGet$partCategory1Code() {
		return partCategory1Code;
	}
	
	@Override
	public int realmGet$partCategory1Id() {
		return partCategory1Id;
	}
	
	@Override
	public String realmGet$partCategory1Name() {
		return partCategory1Name;
	}
	
	@Override
	public String realmGet$partCategory2Code() {
		return partCategory2Code;
	}
	
	@Override
	public int realmGet$partCategory2Id() {
		return partCategory2Id;
	}
	
	@Override
	public String realmGet$partCategory2Name() {
		return partCategory2Name;
	}
	
	@Override
	public String realmGet$partCategory3Code() {
		return partCategory3Code;
	}
	
	@Override
	public int realmGet$partCategory3Id() {
		return partCategory3Id;
	}
	
	@Override
	public String realmGet$partCategory3Name() {
		return partCategory3Name;
	}
	
	@Override
	public String realmGet$partCategory4Code() {
		return partCategory4Code;
	}
	
	@Override
	public int realmGet$partCategory4Id() {
		return partCategory4Id;
	}
	
	@Override
	public String realmGet$partCategory4Name() {
		return partCategory4Name;
	}
	
	@Override
	public String realmGet$partCategory5Code() {
		return partCategory5Code;
	}
	
	@Override
	public int realmGet$partCategory5Id() {
		return partCategory5Id;
	}
	
	@Override
	public String realmGet$partCategory5Name() {
		return partCategory5Name;
	}
	
	@Override
	public String realmGet$properties() {
		return properties;
	}
	
	/**
	 * Declared with a raw RealmList return type, while getSurveyQuestions returns it as
	 * RealmList<AssetAdditionalData>.
	 */
	@Override
	public RealmList realmGet$surveyQuestions() {
		return surveyQuestions;
	}
	
	/**
	 * The realmSet$ methods only assign the Java field; on an unmanaged Part nothing is stored
	 * until the object is handed to Realm.
	 */
	@Override
	public void realmSet$assetGroupCode(String assetGroupCode) {
		this.assetGroupCode = assetGroupCode;
	}
	
	@Override
	public void realmSet$assetGroupId(int assetGroupId) {
		this.assetGroupId = assetGroupId;
	}
	
	@Override
	public void realmSet$assetGroupName(String assetGroupName) {
		this.assetGroupName = assetGroupName;
	}
	
	@Override
	public void realmSet$brandName(String brandName) {
		this.brandName = brandName;
	}
	
	@Override
	public void realmSet$code(String code) {
		this.code = code;
	}
	
	@Override
	public void realmSet$detail(String detail) {
		this.detail = detail;
	}
	
	@Override
	public void realmSet$id(int id) {
		this.id = id;
	}
	
	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}
	
	@Override
	public void realmSet$partCategory1Code(String partCategory1Code) {
		this.partCategory1Code = partCategory1Code;
	}
	
	@Override
	public void realmSet$partCategory1Id(int partCategory1Id) {
		this.partCategory1Id = partCategory1Id;
	}
	
	@Override
	public void realmSet$partCategory1Name(String partCategory1Name) {
		this.partCategory1Name = partCategory1Name;
	}
	
	@Override
	public void realmSet$partCategory2Code(String partCategory2Code) {
		this.partCategory2Code = partCategory2Code;
	}
	
	@Override
	public void realmSet$partCategory2Id(int partCategory2Id) {
		this.partCategory2Id = partCategory2Id;
	}
	
	@Override
	public void realmSet$partCategory2Name(String partCategory2Name) {
		this.partCategory2Name = partCategory2Name;
	}
	
	@Override
	public void realmSet$partCategory3Code(String partCategory3Code) {
		this.partCategory3Code = partCategory3Code;
	}
	
	@Override
	public void realmSet$partCategory3Id(int partCategory3Id) {
		this.partCategory3Id = partCategory3Id;
	}
	
	@Override
	public void realmSet$partCategory3Name(String partCategory3Name) {
		this.partCategory3Name = partCategory3Name;
	}
	
	@Override
	public void realmSet$partCategory4Code(String partCategory4Code) {
		this.partCategory4Code = partCategory4Code;
	}
	
	@Override
	public void realmSet$partCategory4Id(int partCategory4Id) {
		this.partCategory4Id = partCategory4Id;
	}
	
	@Override
	public void realmSet$partCategory4Name(String partCategory4Name) {
		this.partCategory4Name = partCategory4Name;
	}
	
	@Override
	public void realmSet$partCategory5Code(String partCategory5Code) {
		this.partCategory5Code = partCategory5Code;
	}
	
	@Override
	public void realmSet$partCategory5Id(int partCategory5Id) {
		this.partCategory5Id = partCategory5Id;
	}
	
	@Override
	public void realmSet$partCategory5Name(String partCategory5Name) {
		this.partCategory5Name = partCategory5Name;
	}
	
	@Override
	public void realmSet$properties(String properties) {
		this.properties = properties;
	}
	
	@Override
	public void realmSet$surveyQuestions(RealmList<AssetAdditionalData> surveyQuestions) {
		this.surveyQuestions = surveyQuestions;
	}
	
	/**
	 * Android looks up this public static field named CREATOR to unflatten a Part from a Parcel.
	 */
	public static final Creator<Part> CREATOR = new Creator<Part>() {
		@Override
		public Part createFromParcel(Parcel parcel) {
			// Delegates to the protected Parcel constructor, which consumes the values in write
			// order.
			return new Part(parcel);
		}
		
		@Override
		public Part[] newArray(int i) {
			// Returns an array of length i whose slots are all null.
			return new Part[i];
		}
	};
	
	public static final String PART_ID							= "part_id";
	public static final String PART_CODE						= "part_code";
	public static final String PART_CAT1_NAME					= "assetcategory1_name";
	public static final String PART_CAT1_ID 					= "assetcategory1_id";
	public static final String PART_CAT1_CODE					= "assetcategory1_code";
	public static final String PART_CAT2_NAME					= "assetcategory2_name";
	public static final String PART_CAT2_ID 					= "assetcategory2_id";
	public static final String PART_CAT2_CODE					= "assetcategory2_code";
	public static final String PART_CAT3_NAME					= "assetcategory3_name";
	public static final String PART_CAT3_ID 					= "assetcategory3_id";
	public static final String PART_CAT3_CODE					= "assetcategory3_code";
	public static final String PART_CAT4_NAME					= "assetcategory4_name";
	public static final String PART_CAT4_ID 					= "assetcategory4_id";
	public static final String PART_CAT4_CODE					= "assetcategory4_code";
	public static final String PART_CAT5_NAME					= "assetcategory5_name";
	public static final String PART_CAT5_ID 					= "assetcategory5_id";
	public static final String PART_CAT5_CODE					= "assetcategory5_code";
	public static final String PART_ASSET_PHYSICAL_GROUP_ID		= "assetphysicalgroup_id";
	public static final String PART_ASSET_PHYSICAL_GROUP_NAME	= "assetphysicalgroup_name";
	public static final String PART_ASSET_PHYSICAL_GROUP_CODE	= "assetphysicalgroup_code";
	public static final String PART_BRAND_NAME 					= "brand_name";
	public static final String PART_NAME						= "part_name";
	public static final String PART_DETAIL 						= "part_detail";
	public static final String PART_PROPERTIES 					= "props";
}
