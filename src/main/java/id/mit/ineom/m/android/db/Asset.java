/*
 * Holds one asset record that can be stored through Realm, passed between Android components as a
 * Parcel and filled from server JSON through Gson's @SerializedName keys. Public getters and
 * setters mostly forward to realmGet$/realmSet$ accessors, while part, flagCategory and the two
 * replace-equipment booleans are read and written directly. isCompleted and isPhotoCompleted work
 * out a status from the flag, serial numbers, owner, dynamic props, photo and readOnly. The Parcel
 * constructor must read values in exactly the order writeToParcel writes them. The nested adapter
 * factory reshapes each incoming JSON object so that flat server keys become the nested keys these
 * fields expect.
 */
package id.mit.ineom.m.android.db;


import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import annotations.RuntimeFieldMarker;

import app.collections.ListUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import id.mit.ineom.m.android.model.Company;
import id.mit.ineom.m.android.model.AScrap.Physical;
import id.mit.ineom.android.obj.CustomizedTypeAdapterFactory;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.AssetRealmInterface2;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements the interface that declares every realmGet$/realmSet$ accessor; the constructors
 * check whether the instance is a RealmObjectProxy subclass, which can override those accessors
 * with its own storage.
 */
public class Asset implements RealmModel, Parcelable, AssetRealmInterface2 {

    /**
     * Rebuilds an Asset through the protected Parcel constructor, so the read order there decides
     * what comes back.
     */
    public static final Creator<Asset> CREATOR = new Creator<Asset>() {
        @Override
        public Asset createFromParcel(Parcel in) {
            return new Asset(in);
        }

        @Override
        public Asset[] newArray(int size) {
            return new Asset[size];
        }
    };
    /**
     * String values held in flag. isCompleted treats null and FLAG_NONE alike as nothing to
     * complete, and a new Asset starts with FLAG_NONE. Some values differ from their constant
     * names (FLAG_TO_TRADE_IN holds "TO_TRADEIN" and FLAG_INSIDE_BUNKER holds
     * "TO_DISPOSE_AS_INSIDE_BUNKER"), so compare against the constants rather than retyping the
     * text.
     */
    public final static String FLAG_NONE = "NONE";
    public final static String FLAG_TO_DISPOSE = "TO_DISPOSE";
    public final static String FLAG_TO_TAKE = "TO_TAKE";
    public final static String FLAG_TO_REPLACE = "TO_REPLACE";
    public final static String FLAG_TO_STORE = "TO_STORE";
    public final static String FLAG_TO_TROUBLESHOOT = "TO_TROUBLESHOOT";
    public final static String FLAG_TO_INSTALL = "TO_INSTALL";
    public final static String FLAG_TO_DISMANTLE = "TO_DISMANTLE";
    public final static String FLAG_AS_LOST = "AS_LOST";
    public final static String FLAG_INSIDE_BUNKER = "TO_DISPOSE_AS_INSIDE_BUNKER";
    public final static String FLAG_TO_TRADE_IN = "TO_TRADEIN";


    /**
     * Variants of the base flags, paired as _AS_ACTIVE and _AS_MISSING; like the base values, any
     * non-null value other than FLAG_NONE makes isCompleted run its full checks.
     */
    public final static String FLAG_TO_DISPOSE_AS_ACTIVE = "TO_DISPOSE_AS_ACTIVE";
    public final static String FLAG_TO_DISPOSE_AS_MISSING = "TO_DISPOSE_AS_MISSING";

    public final static String FLAG_TO_TAKE_AS_ACTIVE = "TO_TAKE_AS_ACTIVE";
    public final static String FLAG_TO_TAKE_AS_MISSING = "TO_TAKE_AS_MISSING";

    public final static String FLAG_TO_REPLACE_AS_ACTIVE = "TO_REPLACE_AS_ACTIVE";
    public final static String FLAG_TO_REPLACE_AS_MISSING = "TO_REPLACE_AS_MISSING";

    public final static String FLAG_TO_STORE_AS_ACTIVE = "TO_STORE_AS_ACTIVE";
    public final static String FLAG_TO_STORE_AS_MISSING = "TO_STORE_AS_MISSING";

    public final static String FLAG_TO_DISMANTLE_AS_ACTIVE = "TO_DISMANTLE_AS_ACTIVE";
    public final static String FLAG_TO_DISMANTLE_AS_MISSING = "TO_DISMANTLE_AS_MISSING";

    public final static String FLAG_TO_INSTALL_AS_MISSING = "TO_INSTALL_AS_MISSING";
    public final static String FLAG_TO_INSTALL_AS_ACTIVE = "TO_INSTALL_AS_ACTIVE";


    public final static String FLAG_AS_LOST_AS_MISSING = "AS_LOST_AS_MISSING";
    public final static String FLAG_AS_LOST_AS_ACTIVE = "AS_LOST_AS_ACTIVE";

    public final static String FLAG_TO_TROUBLESHOOT_AS_MISSING = "TO_TROUBLESHOOT_AS_MISSING";
    public final static String FLAG_TO_TROUBLESHOOT_AS_ACTIVE = "TO_TROUBLESHOOT_AS_ACTIVE";


    public final static String FLAG_TO_TRADE_IN_AS_MISSING = "TO_TRADEIN_AS_MISSING";
    public final static String FLAG_TO_TRADE_IN_AS_ACTIVE = "TO_TRADEIN_AS_ACTIVE";


    /**
     * Numeric id from the server, kept apart from id, the string key that equals and hashCode use.
     */
    @SerializedName("siteoperatorasset_id")
    private int assetId;
    @SerializedName("part_code")
    private String code;
    @SerializedName("part_id")
    @Deprecated
    private String partId;
    @SerializedName("part_name")
    @Deprecated
    private String name;
    @SerializedName("part_detail")
    @Deprecated
    private String detail;
    @SerializedName("brand_name")
    @Deprecated
    private String brandName;
    /**
     * Primary serial number; when it is null or blank, isCompleted requires non-empty alternate
     * serial numbers instead.
     */
    @SerializedName("siteoperatorasset_sn")
    private String assetSerialNumber;
    @SerializedName("siteoperatorasset_barcodenumber")
    private String assetBarcode;
    @SerializedName("siteoperatorasset_sapeqpnumber")
    private String sapEqpNumber;
    @SerializedName("siteoperatorasset_note")
    private String teldeMex;
    @SerializedName("siteoperatorasset_datetimeadded")
    private Date assetDate;
    @SerializedName("assetstatus")
    private AssetExistenceStatus assetStatus;
    /**
     * Built by the adapter factory from the flat assetflag_id, assetflag_code and assetflag_name
     * keys; it is a separate value from the flag string.
     */
    @SerializedName("assetflag")
    private AssetFlag assetFlag;
    @SerializedName("asset_owner")
    @Deprecated
    private Company owner;
    @RuntimeFieldMarker
    private boolean flagAfterPhoto;
    /**
     * Another Asset that this one is mapped to; getMappingString exposes only its neId2.
     */
    private Asset mappingTo;
    @SerializedName("siteoperator_name")
    @Deprecated
    private String originSiteName;
    @SerializedName("siteoperator_code")
    @Deprecated
    private String originSiteCode;
    private Site originSite;
    /**
     * Local string key built by the adapter factory from the ticket id, server id and barcode;
     * equals and hashCode compare only this value.
     */
    @SerializedName("local_asset_id")
    private String id;
    @SerializedName("part_assetphysicalgroup")
    @Deprecated
    private String neCatalogGroup;
    @SerializedName("siteoperatorasset_neid")
    private String neId;
    /**
     * Gson reads either key name into this field, and writes it back under the first name.
     */
    @SerializedName(value = "siteoperatorasset_neid2", alternate = "siteoperatorassetsurvey_neid2")
    private String neId2;
    @SerializedName("siteoperatorasset_needrevalidate")
    private boolean isNeedRevalidate;
    /**
     * When true, isCompleted returns true at once, isNeObject returns true and isEqpObject returns
     * false.
     */
    @SerializedName("part_isrepresentobject")
    private boolean isRepresentObject;
    @SerializedName("siteoperatorasset_nename2")
    private String neName;
    @RuntimeFieldMarker
    private String flagAssetIdRollback;
    @RuntimeFieldMarker
    private boolean isTemporary;
    @Deprecated
    private int location1Id;
    @SerializedName("partlocation1_name")
    @Deprecated
    private String location1;
    @Deprecated
    private int location2Id;
    @SerializedName("partlocation2_name")
    @Deprecated
    private String location2;
    @Deprecated
    private int location3Id;
    @SerializedName("partlocation3_name")
    @Deprecated
    private String location3;
    @Deprecated
    private int location4Id;
    @SerializedName("partlocation4_name")
    @Deprecated
    private String location4;
    @Deprecated
    private int location5Id;
    @SerializedName("partlocation5_name")
    @Deprecated
    private String location5;
    @SerializedName("checklist_logicscript")
    private String checkListLogicScript;
    /**
     * Plain fields with no realm accessors; the default constructor starts needReplaceEquipment at
     * true, and both values travel through the parcel.
     */
    private boolean needReplaceEquipment;
    private boolean forceReplaceEquipment;
    /**
     * Kept unordered in storage; getDynamicProps sorts on read, and isCompleted checks their
     * values.
     */
    @SerializedName("props")
    private RealmList<DynamicProps> dynamicProps;
    /**
     * The adapter factory always writes this key, either as an empty array or as one holding the
     * siteoperatorasset_snafter value.
     */
    @SerializedName("siteoperatorasset_sn_alternate")
    private RealmList<RealmString> alternateAssetSerialNumbers;
    /**
     * Held directly rather than through a realm accessor, and passed in the parcel as a nested
     * Parcelable.
     */
    private Part part;
    @SerializedName("rejection_note")
    private String rejectionNote;
    @SerializedName("approval_note")
    private String remark;
    @SerializedName("group")
    private RealmList<DralaRioGroup> dralaRioGroups;
    /**
     * Flag string that both setFlag and setFlagCategory write; JSON fills it from the
     * assetflag_name key.
     */
    @RuntimeFieldMarker
    @SerializedName("assetflag_name")
    private String flag;
    /**
     * Read and written directly; setting it through setFlagCategory also overwrites flag.
     */
    @SerializedName("assetcategory_code")
    private String flagCategory;
    @SerializedName("asset_photo")
    private AssetPhoto assetPhoto;
    /**
     * When true, isPhotoCompleted accepts any non-null photo object.
     */
    @SerializedName("read_only")
    private boolean readOnly;
    private boolean isSynchronized;
    private AssetOwnership ownership;
    private String source;
    @SerializedName("taxonomy")
    private String taxonomy;

    /**
     * These defaults make a new asset unflagged, writable and unsynchronized, so isCompleted
     * returns true for it until a flag other than FLAG_NONE is set.
     */
    public Asset() {
        // a managed proxy binds its Realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$readOnly(false);
        realmSet$isSynchronized(false);
        // needReplaceEquipment starts true and forceReplaceEquipment starts false; apart from
        // their setters, only this constructor and the parcel constructor assign them.
        needReplaceEquipment = true;
        forceReplaceEquipment = false;
        realmSet$flag(FLAG_NONE);
    }

    /**
     * Calls the default constructor first so that its defaults are in place before the part is
     * attached.
     */
    public Asset(Part part) {
        this();
        this.part = part;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a value on one side without the other shifts every later read. It does not call this(), so
     * every default comes from the parcel instead, and fields the parcel does not carry stay null,
     * zero or false.
     */
    protected Asset(Parcel in) {
        // a managed proxy binds its Realm context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readString());
        realmSet$assetId(in.readInt());
        realmSet$code(in.readString());
        realmSet$partId(in.readString());
        realmSet$name(in.readString());
        realmSet$detail(in.readString());
        realmSet$brandName(in.readString());
        realmSet$assetSerialNumber(in.readString());
        realmSet$assetBarcode(in.readString());
        realmSet$teldeMex(in.readString());
        realmSet$sapEqpNumber(in.readString());
        realmSet$taxonomy(in.readString());
        // Nested Parcelables are read with their own class loader; a null written with
        // writeParcelable comes back as null.
        realmSet$assetStatus(in.readParcelable(AssetExistenceStatus.class.getClassLoader()));
        // flag comes from the parcel, so a null written there stays null instead of becoming
        // FLAG_NONE.
        realmSet$flag(in.readString());
        realmSet$owner(in.readParcelable(Company.class.getClassLoader()));
        realmSet$ownership(in.readParcelable(AssetOwnership.class.getClassLoader()));
        realmSet$neId2(in.readString());
        realmSet$neId(in.readString());
        // Each boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads as
        // true.
        realmSet$isNeedRevalidate(in.readByte() != 0);
        realmSet$isRepresentObject(in.readByte() != 0);
        realmSet$flagAssetIdRollback(in.readString());
        realmSet$isTemporary(in.readByte() != 0);
        realmSet$flagAfterPhoto(in.readByte() != 0);
        realmSet$readOnly(in.readByte() != 0);
        realmSet$isSynchronized(in.readByte() != 0);
        // Part is written with writeParcelable at this same position, so it is read back here with
        // its own class loader.
        part = in.readParcelable(Part.class.getClassLoader());
        // readTypedList fills the list it is given, so an empty RealmList is put in place first
        // when none exists.
        if (getDralaRioGroups() == null) {
            setDralaRioGroups(new RealmList<>());
        }
        in.readTypedList(getDralaRioGroups(), DralaRioGroup.CREATOR);
        realmSet$checkListLogicScript(in.readString());
        // These two plain fields are assigned directly, matching the direct writes in
        // writeToParcel.
        needReplaceEquipment = in.readByte() != 0;
        forceReplaceEquipment = in.readByte() != 0;
        realmSet$remark(in.readString());
    }

    /**
     * Raw, unsorted props list that getDynamicProps and isCompleted both work from.
     */
    private RealmList<DynamicProps> getRawAssetN() {
        return realmGet$dynamicProps();
    }

    /**
     * Two assets are equal when their id strings match; every other field, assetId included, is
     * ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Asset)) return false;
        Asset that = (Asset) obj;
        return that.getId().equals(this.getId());
    }

    /**
     * Matches equals by hashing only id, with a null id hashing to 0.
     */
    @Override
    public int hashCode() {
        return getId() == null ? 0 : getId().hashCode();
    }

    /**
     * Joins the five location names with " - "; string concatenation turns an unset name into the
     * text null, so locations A and B with the rest unset give "A - B - null - null - null".
     */
    public String getAllLocation() {
        return realmGet$location1() + " - " + realmGet$location2() + " - " + realmGet$location3() + " - " + realmGet$location4() + " - " + realmGet$location5();
    }

    public RealmList<RealmString> getAlternateAssetSerialNumbers() {
        return realmGet$alternateAssetSerialNumbers();
    }

    public void setAlternateAssetSerialNumbers(RealmList<RealmString> alternateAssetSerialNumbers) {
        realmSet$alternateAssetSerialNumbers(alternateAssetSerialNumbers);
    }

    public String getAssetBarcode() {
        return realmGet$assetBarcode();
    }

    public void setAssetBarcode(String assetBarcode) {
        realmSet$assetBarcode(assetBarcode);
    }

    public Date getAssetDate() {
        return realmGet$assetDate();
    }

    public void setAssetDate(Date assetDate) {
        realmSet$assetDate(assetDate);
    }

    public AssetFlag getAssetFlag() {
        return realmGet$assetFlag();
    }

    public void setAssetFlag(AssetFlag assetFlag) {
        realmSet$assetFlag(assetFlag);
    }

    public int getAssetId() {
        return realmGet$assetId();
    }

    public void setAssetId(int assetId) {
        realmSet$assetId(assetId);
    }

    public String getTeldeMex() {
        return realmGet$teldeMex();
    }

    public void setTeldeMex(String teldeMex) {
        realmSet$teldeMex(teldeMex);
    }

    public AssetPhoto getAssetPhoto() {
        return realmGet$assetPhoto();
    }

    public void setAssetPhoto(AssetPhoto assetPhoto) {
        realmSet$assetPhoto(assetPhoto);
    }

    /**
     * With no photo object the result is false even when readOnly is true. Otherwise readOnly
     * alone is enough, and a writable asset needs both far and near set; for example readOnly
     * false with near set and far null gives false.
     */
    public boolean isPhotoCompleted() {
        if (realmGet$assetPhoto() == null) {
            return false;
        }
        return realmGet$readOnly() || (realmGet$assetPhoto().getFar() != null && realmGet$assetPhoto().getNear() != null);
    }

    public String getAssetSerialNumber() {
        return realmGet$assetSerialNumber();
    }

    public void setAssetSerialNumber(String assetSerialNumber) {
        realmSet$assetSerialNumber(assetSerialNumber);
    }

    public AssetExistenceStatus getAssetStatus() {
        return realmGet$assetStatus();
    }

    public void setAssetStatus(AssetExistenceStatus assetStatus) {
        realmSet$assetStatus(assetStatus);
    }

    public RealmList<DralaRioGroup> getDralaRioGroups() {
        return realmGet$dralaRioGroups();
    }

    public void setDralaRioGroups(RealmList<DralaRioGroup> dralaRioGroups) {
        realmSet$dralaRioGroups(dralaRioGroups);
    }

    /**
     * Tidak digunakan lagi
     */
    public String getBrandName() {
        return realmGet$brandName();
    }

    /**
     * Tidak digunakan lagi
     */
    @Deprecated
    public void setBrandName(String brandName) {
        realmSet$brandName(brandName);
    }

    public String getCheckListLogicScript() {
        return realmGet$checkListLogicScript();
    }

    public void setCheckListLogicScript(String checkListLogicScript) {
        realmSet$checkListLogicScript(checkListLogicScript);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    /**
     * Tidak digunakan lagi
     */
    public String getDetail() {
        return realmGet$detail();
    }

    /**
     * Tidak digunakan lagi
     */
    @Deprecated
    public void setDetail(String detail) {
        realmSet$detail(detail);
    }

    /**
     * Returns null when there is no list. A valid managed list is sorted by Realm on its index
     * field into new results and its stored order is left alone. Any other list is sorted in place
     * by the natural ordering of DynamicProps, so the stored list itself is reordered.
     */
    public List<DynamicProps> getDynamicProps() {
        if (getRawAssetN() == null)
            return null;

        if (getRawAssetN().isValid() && getRawAssetN().isManaged()) {
            return getRawAssetN().sort("index");
        } else {
            Collections.sort(getRawAssetN());
            return getRawAssetN();
        }
    }

    public void setDynamicProps(RealmList<DynamicProps> dynamicProps) {
        realmSet$dynamicProps(dynamicProps);
    }

    public String getFlag() {
        return realmGet$flag();
    }

    public void setFlag(String flag) {
        realmSet$flag(flag);
    }

    public boolean isFlagAfterPhoto() {
        return realmGet$flagAfterPhoto();
    }

    public void setFlagAfterPhoto(boolean flagAfterPhoto) {
        realmSet$flagAfterPhoto(flagAfterPhoto);
    }

    public String getFlagAssetIdRollback() {
        return realmGet$flagAssetIdRollback();
    }

    public void setFlagAssetIdRollback(String flagAssetIdRollback) {
        realmSet$flagAssetIdRollback(flagAssetIdRollback);
    }

    /**
     * Read straight from the field rather than through a realm accessor.
     */
    public String getFlagCategory() {
        return flagCategory;
    }

    /**
     * Also sets flag to the category, or to FLAG_NONE when the category is null. For example
     * setFlagCategory(null) makes isCompleted return true again until setFlag is called with
     * another value.
     */
    public void setFlagCategory(String flagCategory) {
        this.flagCategory = flagCategory;
        realmSet$flag((flagCategory == null) ? FLAG_NONE : flagCategory);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getLocation1() {
        return realmGet$location1();
    }

    @Deprecated
    public void setLocation1(String location1) {
        realmSet$location1(location1);
    }

    public int getLocation1Id() {
        return realmGet$location1Id();
    }

    @Deprecated
    public void setLocation1Id(int location1Id) {
        realmSet$location1Id(location1Id);
    }

    public String getLocation2() {
        return realmGet$location2();
    }

    @Deprecated
    public void setLocation2(String location2) {
        realmSet$location2(location2);
    }

    public int getLocation2Id() {
        return realmGet$location2Id();
    }

    @Deprecated
    public void setLocation2Id(int location2Id) {
        realmSet$location2Id(location2Id);
    }

    public String getLocation3() {
        return realmGet$location3();
    }

    @Deprecated
    public void setLocation3(String location3) {
        realmSet$location3(location3);
    }

    public int getLocation3Id() {
        return realmGet$location3Id();
    }

    @Deprecated
    public void setLocation3Id(int location3Id) {
        realmSet$location3Id(location3Id);
    }

    public String getLocation4() {
        return realmGet$location4();
    }

    @Deprecated
    public void setLocation4(String location4) {
        realmSet$location4(location4);
    }

    public int getLocation4Id() {
        return realmGet$location4Id();
    }

    @Deprecated
    public void setLocation4Id(int location4Id) {
        realmSet$location4Id(location4Id);
    }

    public String getLocation5() {
        return realmGet$location5();
    }

    @Deprecated
    public void setLocation5(String location5) {
        realmSet$location5(location5);
    }

    public int getLocation5Id() {
        return realmGet$location5Id();
    }

    @Deprecated
    public void setLocation5Id(int location5Id) {
        realmSet$location5Id(location5Id);
    }

    /**
     * Returns the mapped asset's neId2, or an empty string when there is no mapping; a mapped
     * asset with no neId2 still gives null.
     */
    public String getMappingString() {
        return (realmGet$mappingTo() != null) ? realmGet$mappingTo().getNeId2() : "";
    }

    public Asset getMappingTo() {
        return realmGet$mappingTo();
    }

    public void setMappingTo(Asset mappingTo) {
        realmSet$mappingTo(mappingTo);
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * Tidak digunakan lagi
     */
    @Deprecated
    public void setName(String name) {
        realmSet$name(name);
    }

    @Deprecated
    public String getNeCatalogGroup() {
        return realmGet$neCatalogGroup();
    }

    public void setNeCatalogGroup(String neCatalogGroup) {
        realmSet$neCatalogGroup(neCatalogGroup);
    }

    public String getNeId2() {
        return realmGet$neId2();
    }

    public void setNeId2(String neId2) {
        realmSet$neId2(neId2);
    }

    public String getNeName() {
        return realmGet$neName();
    }

    public void setNeName(String neName) {
        realmSet$neName(neName);
    }

    public Site getOriginSite() {
        return realmGet$originSite();
    }

    public void setOriginSite(Site originSite) {
        realmSet$originSite(originSite);
    }

    /**
     * Tidak digunakan lagi
     */
    public String getOriginSiteCode() {
        return realmGet$originSiteCode();
    }

    /**
     * Tidak digunakan lagi
     */
    @Deprecated
    public void setOriginSiteCode(String originSiteCode) {
        realmSet$originSiteCode(originSiteCode);
    }

    /**
     * Tidak digunakan lagi
     */
    public String getOriginSiteName() {
        return realmGet$originSiteName();
    }

    /**
     * Tidak digunakan lagi
     */
    @Deprecated
    public void setOriginSiteName(String originSiteName) {
        realmSet$originSiteName(originSiteName);
    }

    public Company getOwner() {
        return realmGet$owner();
    }

    public void setOwner(Company owner) {
        realmSet$owner(owner);
    }

    public AssetOwnership getOwnership() {
        return realmGet$ownership();
    }

    public void setOwnership(AssetOwnership ownership) {
        realmSet$ownership(ownership);
    }

    public boolean isNeedRevalidate() {
        return realmGet$isNeedRevalidate();
    }

    public void setNeedRevalidate(boolean needRevalidate) {
        realmSet$isNeedRevalidate(needRevalidate);
    }

    public boolean isRepresentObject() {
        return realmGet$isRepresentObject();
    }

    public void setRepresentObject(boolean representObject) {
        realmSet$isRepresentObject(representObject);
    }

    /**
     * Same value as isRepresentObject; isEqpObject returns its negation.
     */
    public boolean isNeObject() {
        return realmGet$isRepresentObject();
    }

    /**
     * Writes the same field as setNeId2.
     */
    public void setNedId2(String neId2) {
        realmSet$neId2(neId2);
    }

    public Part getPart() {
        return part;
    }

    public void setPart(Part part) {
        this.part = part;
    }

    @Deprecated
    public String getPartId() {
        return realmGet$partId();
    }

    @Deprecated
    public void setPartId(String partId) {
        realmSet$partId(partId);
    }

    public String getRejectionNote() {
        return realmGet$rejectionNote();
    }

    public void setRejectionNote(String rejectionNote) {
        realmSet$rejectionNote(rejectionNote);
    }

    public boolean isReadOnly() {
        return realmGet$readOnly();
    }

    public void setReadOnly(boolean readOnly) {
        realmSet$readOnly(readOnly);
    }

    public String getSapEqpNumber() {
        return realmGet$sapEqpNumber();
    }

    public void setSapEqpNumber(String sapEqpNumber) {
        realmSet$sapEqpNumber(sapEqpNumber);
    }

    public String getTaxonomy() {
        return realmGet$taxonomy();
    }

    public void setTaxonomy(String taxonomy) {
        realmSet$taxonomy(taxonomy);
    }

    public boolean isTemporary() {
        return realmGet$isTemporary();
    }

    public void setTemporary(boolean temporary) {
        realmSet$isTemporary(temporary);
    }

    public boolean isNeedReplaceEquipment() {
        return needReplaceEquipment;
    }

    public void setNeedReplaceEquipment(boolean needReplaceEquipment) {
        this.needReplaceEquipment = needReplaceEquipment;
    }

    public boolean isForceReplaceEquipment() {
        return forceReplaceEquipment;
    }

    public void setForceReplaceEquipment(boolean forceReplaceEquipment) {
        this.forceReplaceEquipment = forceReplaceEquipment;
    }

    public boolean isSynchronized() {
        return realmGet$isSynchronized();
    }

    public void setSynchronized(boolean aSync) {
        realmSet$isSynchronized(aSync);
    }

    public String getSource() {
        return realmGet$source();
    }

    public void setSource(String source) {
        realmSet$source(source);
    }

    public String getRemark() {
        return realmGet$remark();
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    /**
     * No file descriptors are written into the parcel, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes values in the fixed order the Parcel constructor reads them. Only the fields listed
     * here travel; assetDate, assetFlag, assetPhoto, dynamicProps, alternate serial numbers,
     * locations, mappingTo, originSite, neName, source, rejectionNote and flagCategory are not
     * written and come back unset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$id());
        dest.writeInt(realmGet$assetId());
        dest.writeString(realmGet$code());
        dest.writeString(realmGet$partId());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$detail());
        dest.writeString(realmGet$brandName());
        dest.writeString(realmGet$assetSerialNumber());
        dest.writeString(realmGet$assetBarcode());
        dest.writeString(realmGet$teldeMex());
        dest.writeString(realmGet$sapEqpNumber());
        dest.writeString(realmGet$taxonomy());
        // writeParcelable accepts null and marks it, so the reader gets null back at this
        // position.
        dest.writeParcelable(realmGet$assetStatus(), flags);
        dest.writeString(realmGet$flag());
        dest.writeParcelable(realmGet$owner(), flags);
        dest.writeParcelable(realmGet$ownership(), flags);
        dest.writeString(realmGet$neId2());
        dest.writeString(realmGet$neId());
        dest.writeByte((byte) (realmGet$isNeedRevalidate() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isRepresentObject() ? 1 : 0));
        dest.writeString(realmGet$flagAssetIdRollback());
        dest.writeByte((byte) (realmGet$isTemporary() ? 1 : 0));
        dest.writeByte((byte) (realmGet$flagAfterPhoto() ? 1 : 0));
        dest.writeByte((byte) (realmGet$readOnly() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isSynchronized() ? 1 : 0));
        dest.writeParcelable(part, flags);
        // Written as a typed list so the constructor can read it back with DralaRioGroup.CREATOR.
        dest.writeTypedList(getDralaRioGroups());
        dest.writeString(realmGet$checkListLogicScript());
        dest.writeByte((byte) (needReplaceEquipment ? 1 : 0));
        dest.writeByte((byte) (forceReplaceEquipment ? 1 : 0));
        dest.writeString(realmGet$remark());
    }

    /**
     * Checks completion with no action code, so alternate serial numbers are needed only when the
     * primary serial is null or blank.
     */
    public boolean isCompleted() {
        return isCompleted(null);
    }

    /**
     * A flagged equipment asset is complete when it has a serial number or alternate serial numbers
     * (alternates are always required for troubleshoot, trade-in and replace), an owner name
     * and a value for every visible dynamic prop.
     */
    public boolean isCompleted(String actionCode) {
        // A null flag, FLAG_NONE or a represent object leaves nothing to complete.
        if (getFlag() == null || getFlag().equals(Asset.FLAG_NONE) || isRepresentObject()) {
            return true;
        }

        // Alternates are checked when the primary serial is null or blank, or when the action code
        // matches one of the three codes ignoring case. For example serial "ABC" with action
        // "6-replace" still needs valid alternates.
        if (getAssetSerialNumber() == null || getAssetSerialNumber().trim().equals("") ||
                "14-TROUBLESHOOT".equalsIgnoreCase(actionCode) ||
                "19-ASSETTRADEIN".equalsIgnoreCase(actionCode) ||
                "6-REPLACE".equalsIgnoreCase(actionCode)) {
            RealmList<RealmString> alternates = getAlternateAssetSerialNumbers();
            // Fails on a null or empty list, or when any alternate value is null or empty; ["S1",
            // ""] fails, while a single space passes because values are not trimmed.
            if (alternates == null || alternates.isEmpty()
                    || ListUtils.any(alternates, it -> TextUtils.isEmpty(it.getValue()))) {
                return false;
            }
        }

        // The owner must exist and have a name that is not blank after trimming.
        if (getOwner() == null || getOwner().getName() == null || getOwner().getName().trim().equals("")) {
            return false;
        }

        // A null or empty props list skips this check.
        if (getRawAssetN() != null && getRawAssetN().size() > 0) {

            // For a loaded managed list, Realm queries the list for visible props whose value is
            // null or empty, and any match fails.
            if (getRawAssetN().isLoaded() && getRawAssetN().isManaged()) {

                // visible props whose value is null or empty
                RealmResults<DynamicProps> results = getRawAssetN().where()
                        .equalTo("isVisible", Boolean.TRUE)
                        .beginGroup()
                        .isNull("value").or()
                        .isEmpty("value").endGroup()
                        .findAll();

                if (results.size() != 0) {
                    return false;
                }

            } else {

                // For an unmanaged list every prop is checked, visible or not, and only a null
                // value fails; an empty string passes on this path.
                for (DynamicProps props : getRawAssetN()) {
                    if (props.getValue() == null) {
                        return false;
                    }
                }

            }
        }

        return true;
    }

    /**
     * Negation of isRepresentObject.
     */
    public boolean isEqpObject() {
        return !realmGet$isRepresentObject();
    }

    /**
     * The realmGet$/realmSet$ pairs below are plain field accessors; the public getters and
     * setters go through them so that a Realm proxy subclass can supply its own storage instead.
     */
    @Override
    public int realmGet$assetId() {
        return assetId;
    }

    @Override
    public void realmSet$assetId(int value) {
        this.assetId = value;
    }

    @Override
    public String realmGet$assetSerialNumber() {
        return assetSerialNumber;
    }

    @Override
    public void realmSet$assetSerialNumber(String value) {
        this.assetSerialNumber = value;
    }

    @Override
    public RealmList<RealmString> realmGet$alternateAssetSerialNumbers() {
        return alternateAssetSerialNumbers;
    }

    @Override
    public void realmSet$alternateAssetSerialNumbers(RealmList<RealmString> value) {
        this.alternateAssetSerialNumbers = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$brandName() {
        return brandName;
    }

    @Override
    public void realmSet$brandName(String value) {
        this.brandName = value;
    }

    @Override
    public String realmGet$detail() {
        return detail;
    }

    @Override
    public void realmSet$detail(String value) {
        this.detail = value;
    }

    @Override
    public String realmGet$neId() {
        return neId;
    }

    @Override
    public void realmSet$neId(String value) {
        this.neId = value;
    }

    @Override
    public String realmGet$neName() {
        return neName;
    }

    @Override
    public void realmSet$neName(String value) {
        this.neName = value;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public String realmGet$originSiteCode() {
        return originSiteCode;
    }

    @Override
    public void realmSet$originSiteCode(String value) {
        this.originSiteCode = value;
    }

    @Override
    public Site realmGet$originSite() {
        return originSite;
    }

    @Override
    public void realmSet$originSite(Site value) {
        this.originSite = value;
    }

    @Override
    public Company realmGet$owner() {
        return owner;
    }

    @Override
    public void realmSet$owner(Company value) {
        this.owner = value;
    }

    @Override
    public AssetOwnership realmGet$ownership() {
        return ownership;
    }

    @Override
    public void realmSet$ownership(AssetOwnership value) {
        this.ownership = value;
    }

    @Override
    public AssetPhoto realmGet$assetPhoto() {
        return assetPhoto;
    }

    @Override
    public void realmSet$assetPhoto(AssetPhoto value) {
        this.assetPhoto = value;
    }

    @Override
    public String realmGet$flag() {
        return flag;
    }

    @Override
    public void realmSet$flag(String value) {
        this.flag = value;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public void realmSet$remark(String value) {
        this.remark = value;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String value) {
        this.code = value;
    }

    @Override
    public boolean realmGet$isSynchronized() {
        return isSynchronized;
    }

    @Override
    public void realmSet$isSynchronized(boolean value) {
        this.isSynchronized = value;
    }

    @Override
    public boolean realmGet$readOnly() {
        return readOnly;
    }

    @Override
    public void realmSet$readOnly(boolean value) {
        this.readOnly = value;
    }

    @Override
    public Asset realmGet$mappingTo() {
        return mappingTo;
    }

    @Override
    public void realmSet$mappingTo(Asset value) {
        this.mappingTo = value;
    }

    @Override
    public String realmGet$partId() {
        return partId;
    }

    @Override
    public void realmSet$partId(String value) {
        this.partId = value;
    }

    @Override
    public String realmGet$assetBarcode() {
        return assetBarcode;
    }

    @Override
    public void realmSet$assetBarcode(String value) {
        this.assetBarcode = value;
    }

    @Override
    public String realmGet$neId2() {
        return neId2;
    }

    @Override
    public void realmSet$neId2(String value) {
        this.neId2 = value;
    }

    @Override
    public String realmGet$sapEqpNumber() {
        return sapEqpNumber;
    }

    @Override
    public void realmSet$sapEqpNumber(String value) {
        this.sapEqpNumber = value;
    }

    @Override
    public boolean realmGet$flagAfterPhoto() {
        return flagAfterPhoto;
    }

    @Override
    public void realmSet$flagAfterPhoto(boolean value) {
        this.flagAfterPhoto = value;
    }

    @Override
    public boolean realmGet$isRepresentObject() {
        return isRepresentObject;
    }

    @Override
    public void realmSet$isRepresentObject(boolean value) {
        this.isRepresentObject = value;
    }

    @Override
    public String realmGet$flagAssetIdRollback() {
        return flagAssetIdRollback;
    }

    @Override
    public void realmSet$flagAssetIdRollback(String value) {
        this.flagAssetIdRollback = value;
    }

    @Override
    public String realmGet$rejectionNote() {
        return rejectionNote;
    }

    @Override
    public void realmSet$rejectionNote(String value) {
        this.rejectionNote = value;
    }

    @Override
    public boolean realmGet$isTemporary() {
        return isTemporary;
    }

    @Override
    public void realmSet$isTemporary(boolean value) {
        this.isTemporary = value;
    }

    @Override
    public AssetExistenceStatus realmGet$assetStatus() {
        return assetStatus;
    }

    @Override
    public void realmSet$assetStatus(AssetExistenceStatus value) {
        this.assetStatus = value;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public void realmSet$source(String value) {
        this.source = value;
    }

    @Override
    public Date realmGet$assetDate() {
        return assetDate;
    }

    @Override
    public void realmSet$assetDate(Date value) {
        this.assetDate = value;
    }

    @Override
    public String realmGet$teldeMex() {
        return teldeMex;
    }

    @Override
    public void realmSet$teldeMex(String value) {
        this.teldeMex = value;
    }

    @Override
    public String realmGet$originSiteName() {
        return originSiteName;
    }

    @Override
    public void realmSet$originSiteName(String value) {
        this.originSiteName = value;
    }

    @Override
    public boolean realmGet$isNeedRevalidate() {
        return isNeedRevalidate;
    }

    @Override
    public void realmSet$isNeedRevalidate(boolean value) {
        this.isNeedRevalidate = value;
    }

    @Override
    public String realmGet$taxonomy() {
        return taxonomy;
    }

    @Override
    public void realmSet$taxonomy(String value) {
        this.taxonomy = value;
    }

    @Override
    public RealmList<DynamicProps> realmGet$dynamicProps() {
        return dynamicProps;
    }

    @Override
    public void realmSet$dynamicProps(RealmList<DynamicProps> value) {
        this.dynamicProps = value;
    }

    @Override
    public String realmGet$location1() {
        return location1;
    }

    @Override
    public void realmSet$location1(String value) {
        this.location1 = value;
    }

    @Override
    public int realmGet$location1Id() {
        return location1Id;
    }

    @Override
    public void realmSet$location1Id(int value) {
        this.location1Id = value;
    }

    @Override
    public String realmGet$location2() {
        return location2;
    }

    @Override
    public void realmSet$location2(String value) {
        this.location2 = value;
    }

    @Override
    public int realmGet$location2Id() {
        return location2Id;
    }

    @Override
    public void realmSet$location2Id(int value) {
        this.location2Id = value;
    }

    @Override
    public String realmGet$location3() {
        return location3;
    }

    @Override
    public void realmSet$location3(String value) {
        this.location3 = value;
    }

    @Override
    public int realmGet$location3Id() {
        return location3Id;
    }

    @Override
    public void realmSet$location3Id(int value) {
        this.location3Id = value;
    }

    @Override
    public String realmGet$location4() {
        return location4;
    }

    @Override
    public void realmSet$location4(String value) {
        this.location4 = value;
    }

    @Override
    public int realmGet$location4Id() {
        return location4Id;
    }

    @Override
    public void realmSet$location4Id(int value) {
        this.location4Id = value;
    }

    @Override
    public String realmGet$location5() {
        return location5;
    }

    @Override
    public void realmSet$location5(String value) {
        this.location5 = value;
    }

    @Override
    public int realmGet$location5Id() {
        return location5Id;
    }

    @Override
    public void realmSet$location5Id(int value) {
        this.location5Id = value;
    }

    @Override
    public RealmList<DralaRioGroup> realmGet$dralaRioGroups() {
        return dralaRioGroups;
    }

    @Override
    public void realmSet$dralaRioGroups(RealmList<DralaRioGroup> value) {
        this.dralaRioGroups = value;
    }

    @Override
    public String realmGet$checkListLogicScript() {
        return checkListLogicScript;
    }

    @Override
    public void realmSet$checkListLogicScript(String value) {
        this.checkListLogicScript = value;
    }

    @Override
    public AssetFlag realmGet$assetFlag() {
        return assetFlag;
    }

    @Override
    public void realmSet$assetFlag(AssetFlag value) {
        this.assetFlag = value;
    }

    @Override
    public String realmGet$neCatalogGroup() {
        return neCatalogGroup;
    }

    @Override
    public void realmSet$neCatalogGroup(String value) {
        this.neCatalogGroup = value;
    }

    /**
     * Search modes as bit masks: SERIAL_NUMBER is 1, BARCODE is 2 and AUTO combines them into 3,
     * so a test such as (media.mask & BARCODE.mask) != 0 holds for both BARCODE and AUTO.
     */
    public enum SearchMedia {

        /**
         * AUTO can read the other two masks because enum constants are built in declaration order
         * and both come before it.
         */
        SERIAL_NUMBER("SERIAL_NUMBER", 1), BARCODE("BARCODE", 2), AUTO("AUTO", SERIAL_NUMBER.mask | BARCODE
                .mask);
        private final String type;
        public final int mask;

        SearchMedia(String type, int mask) {
            this.type = type;
            this.mask = mask;
        }

        /**
         * AUTO is the default, covering both serial number and barcode.
         */
        public static SearchMedia getDefaultSearchMedia() {
            return AUTO;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Gson type adapter factory for Asset whose afterRead hook reshapes each asset's JSON object
     * in place, using a fixed ticket id to build the local key.
     */
    public static final class DefaultAssetAdapterFactory extends
            CustomizedTypeAdapterFactory<Asset> {

        /**
         * Prefix of every local_asset_id this factory builds.
         */
        private final int ticketId;

        /**
         * Passes Asset.class to the base factory; the ticket id is fixed for the factory's
         * lifetime, so assets from another ticket need another factory.
         */
        public DefaultAssetAdapterFactory(int ticketId) {
            super(Asset.class);
            this.ticketId = ticketId;
        }

        @Override
        protected void afterRead(JsonElement json) {
            super.afterRead(json);
            JsonObject jsonObject = json.getAsJsonObject();
            // Both the id and barcode keys must be present with non-null values: a missing key
            // makes get return null and the call after it fails, and a JSON null makes getAsString
            // throw.
            String id = jsonObject.get(Physical.ASSET_ID)
                    .getAsString();
            String barcode = jsonObject.get("siteoperatorasset_barcodenumber")
                    .getAsString();
            // An int plus a String concatenates as text, so ticket 12, id "345" and barcode "B9"
            // give "12345B9".
            jsonObject.add("local_asset_id",
                    new JsonPrimitive(ticketId + id + barcode));

            //check owner
            if (jsonObject.has("siteoperatorasset_owner") && !jsonObject.get("siteoperatorasset_owner").isJsonNull()) {
                // Runs only when the owner key holds a non-null value; its text becomes the name
                // of a new owner object, which isCompleted later requires to be non-blank.
                String owner_name = jsonObject.get("siteoperatorasset_owner").getAsString();
                JsonObject assetOwner = new JsonObject();
                assetOwner.addProperty("name", owner_name);
                jsonObject.add("asset_owner", assetOwner);
            }

            // CHECKING asset photo default
            boolean existing_near_photo = jsonObject.has("siteoperatorasset_picture");
            // A photo value is copied only when its key exists and is not JSON null, while bare
            // key presence decides below whether asset_photo is built at all.
            boolean hasNearPhoto = existing_near_photo && !jsonObject.get("siteoperatorasset_picture").isJsonNull();

            boolean existing_far_photo = jsonObject.has("siteoperatorasset_picturefar");
            boolean hasFarPhoto = existing_far_photo && !jsonObject.get("siteoperatorasset_picturefar").isJsonNull();

            boolean activity_near_photo = jsonObject.has("activity_picture_near");
            boolean hasActivityNearPhoto = activity_near_photo && !jsonObject.get("activity_picture_near").isJsonNull();

            boolean activity_far_photo = jsonObject.has("activity_picture_far");
            boolean hasActivityFarPhoto = activity_far_photo && !jsonObject.get("activity_picture_far").isJsonNull();

            // CHECKING asset photo
            if (existing_near_photo || existing_far_photo || activity_near_photo || activity_far_photo) {
                // Created whenever any of the four keys exists, even if all of them hold null, in
                // which case asset_photo is an empty object.
                JsonObject assetPhoto = new JsonObject();
                if (hasNearPhoto) {
                    // Each server photo key is copied under a new name inside asset_photo.
                    assetPhoto.addProperty("existing_near_photo", jsonObject.get("siteoperatorasset_picture").getAsString());
                }

                if (hasFarPhoto) {
                    assetPhoto.addProperty("existing_far_photo", jsonObject.get("siteoperatorasset_picturefar").getAsString());
                }

                if (hasActivityNearPhoto) {
                    assetPhoto.addProperty("activity_near_photo", jsonObject.get("activity_picture_near").getAsString());
                }

                if (hasActivityFarPhoto) {
                    assetPhoto.addProperty("activity_far_photo", jsonObject.get("activity_picture_far").getAsString());
                }

                //set asset photo to the asset object
                jsonObject.add("asset_photo", assetPhoto);
            }

            // CHECKING asset flag
            boolean hasAssetFlag = jsonObject.has("assetflag_id") || jsonObject.has("assetflag_code") || jsonObject.has("assetflag_name");
            // Any one of the three keys is enough to build assetflag, even when every one holds
            // null, which gives an empty object; assetflag_name is also read on its own into the
            // flag field through that field's key.
            if (hasAssetFlag) {
                JsonObject assetFlag = new JsonObject();
                // A key is copied only when it exists and holds a non-null value.
                if (jsonObject.get("assetflag_id") != null && !jsonObject.get("assetflag_id").isJsonNull())
                    assetFlag.addProperty("assetflag_id", jsonObject.get("assetflag_id").getAsString());

                if (jsonObject.get("assetflag_code") != null && !jsonObject.get("assetflag_code").isJsonNull())
                    assetFlag.addProperty("assetflag_code", jsonObject.get("assetflag_code").getAsString());

                if (jsonObject.get("assetflag_name") != null && !jsonObject.get("assetflag_name").isJsonNull())
                    assetFlag.addProperty("assetflag_name", jsonObject.get("assetflag_name").getAsString());

                //set asset flag to the asset object
                jsonObject.add("assetflag", assetFlag);
            }

            // Runs last and always sets siteoperatorasset_sn_alternate, replacing any value the
            // server sent under that key.
            addAlternateSerialNumbersProps(jsonObject);
        }

        /**
         * Collects at most one serial, from siteoperatorasset_snafter when it holds a non-null
         * value, and wraps it in a JSON array; a missing or null key gives an empty array. For
         * example "SN-2" becomes ["SN-2"].
         */
        private void addAlternateSerialNumbersProps(JsonObject jsonObject) {
            List<String> serialNumbers = new ArrayList<>();
            if (jsonObject.has("siteoperatorasset_snafter")) {
                JsonElement serialNumber = jsonObject.get("siteoperatorasset_snafter");
                // Turns a JSON null into a Java null so that getAsString is never called on it.
                serialNumber = serialNumber.isJsonNull() ? null : serialNumber;
                String strSerialNumber = serialNumber == null ? null : serialNumber.getAsString();
                if (strSerialNumber != null) {
                    serialNumbers.add(strSerialNumber);
                }
            }
            JsonArray jsonArray = new JsonArray();
            for (String serialNumber : serialNumbers) {
                jsonArray.add(serialNumber);
            }
            jsonObject.add("siteoperatorasset_sn_alternate", jsonArray);
        }

    }
}
