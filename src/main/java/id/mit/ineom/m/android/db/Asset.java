package id.mit.ineom.m.android.db;


import io.realm.u2_2;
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
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.android.obj.CustomizedTypeAdapterFactory;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Asset implements RealmModel, Parcelable, u2_2 {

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
    public final static String FLAG_NONE = "NONE";
    public final static String FLAG_TO_DISPOSE = "TO_DISPOSE";
    public final static String FLAG_TO_TAKE = "TO_TAKE";
    public final static String FLAG_TO_REPLACE = "TO_REPLACE";
    public final static String FLAG_TO_STORE = "TO_STORE";
    public final static String FLAG_TO_TROUBLESHOOT = "TO_TROUBLESHOOT";
    public final static String FLAG_TO_INSTALL = "TO_INSTALL";
    public final static String FLAG_TO_DISMANTLE = "TO_DISMANTLE";
    public final static String FLAG_AS_LOST = "AS_LOST";
    /**
     * The value is a dispose variant and does not match the constant's name, so always compare
     * against the constant.
     */
    public final static String FLAG_INSIDE_BUNKER = "TO_DISPOSE_AS_INSIDE_BUNKER";
    /**
     * The value has no underscore between TRADE and IN. The same holds for both trade-in variants
     * below.
     */
    public final static String FLAG_TO_TRADE_IN = "TO_TRADEIN";


    /**
     * The compound flags append _AS_ACTIVE or _AS_MISSING to the value of a base flag. For
     * example, TO_DISPOSE becomes TO_DISPOSE_AS_ACTIVE.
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
    @SerializedName("assetflag")
    private AssetFlag assetFlag;
    @SerializedName("asset_owner")
    @Deprecated
    private Company owner;
    @RuntimeFieldMarker
    private boolean flagAfterPhoto;
    private Asset mappingTo;
    @SerializedName("siteoperator_name")
    @Deprecated
    private String originSiteName;
    @SerializedName("siteoperator_code")
    @Deprecated
    private String originSiteCode;
    private Site originSite;
    @SerializedName("local_asset_id")
    private String id;
    @SerializedName("part_assetphysicalgroup")
    @Deprecated
    private String neCatalogGroup;
    @SerializedName("siteoperatorasset_neid")
    private String neId;
    /**
     * Binds from either key, so both the asset and survey payloads fill this field.
     */
    @SerializedName(value = "siteoperatorasset_neid2", alternate = "siteoperatorassetsurvey_neid2")
    private String neId2;
    @SerializedName("siteoperatorasset_needrevalidate")
    private boolean isNeedRevalidate;
    @SerializedName("part_isrepresentobject")
    private boolean isRepresentObject;
    @SerializedName(" siteoperatorasset_nename2")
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
    private boolean needReplaceEquipment;
    private boolean forceReplaceEquipment;
    @SerializedName("props")
    private RealmList<DynamicProps> dynamicProps;
    @SerializedName("siteoperatorasset_sn_alternate")
    private RealmList<RealmString> alternateAssetSerialNumbers;
    private Part part;
    @SerializedName("rejection_note")
    private String rejectionNote;
    @SerializedName("approval_note")
    private String remark;
    @SerializedName("group")
    private RealmList<DralaRioGroup> dralaRioGroups;
    /**
     * Filled from the assetflag_name key and by setFlagCategory. Any other value than FLAG_NONE
     * makes isCompleted apply its checks.
     */
    @RuntimeFieldMarker
    @SerializedName("assetflag_name")
    private String flag;
    @SerializedName("assetcategory_code")
    private String flagCategory;
    @SerializedName("asset_photo")
    private AssetPhoto assetPhoto;
    @SerializedName("read_only")
    private boolean readOnly;
    private boolean isSynchronized;
    private AssetOwnership ownership;
    private String source;
    @SerializedName("taxonomy")
    private String taxonomy;

    /**
     * Defaults for a new asset: not read-only, not synchronized, replacement needed but not
     * forced, and no flag. Asset(Part) chains here so it gets the same defaults.
     */
    public Asset() {
        readOnly = false;
        isSynchronized = false;
        needReplaceEquipment = true;
        forceReplaceEquipment = false;
        flag = FLAG_NONE;
    }

    public Asset(Part part) {
        this();
        this.part = part;
    }

    /**
     * Rebuilds an asset from a parcel by reading fields in exactly the order writeToParcel wrote
     * them. Adding, removing or reordering a field on one side without the other shifts every
     * later read. This constructor does not call this(), so flag, needReplaceEquipment and the
     * other defaults come from the parcel.
     */
    protected Asset(Parcel in) {
        id = in.readString();
        assetId = in.readInt();
        code = in.readString();
        partId = in.readString();
        name = in.readString();
        detail = in.readString();
        brandName = in.readString();
        assetSerialNumber = in.readString();
        assetBarcode = in.readString();
        teldeMex = in.readString();
        sapEqpNumber = in.readString();
        taxonomy = in.readString();
        assetStatus = in.readParcelable(AssetExistenceStatus.class.getClassLoader());
        flag = in.readString();
        owner = in.readParcelable(Company.class.getClassLoader());
        ownership = in.readParcelable(AssetOwnership.class.getClassLoader());
        neId2 = in.readString();
        neId = in.readString();
        isNeedRevalidate = in.readByte() != 0;
        isRepresentObject = in.readByte() != 0;
        flagAssetIdRollback = in.readString();
        isTemporary = in.readByte() != 0;
        flagAfterPhoto = in.readByte() != 0;
        readOnly = in.readByte() != 0;
        isSynchronized = in.readByte() != 0;
        part = in.readParcelable(Part.class.getClassLoader());
        // A fresh object has no tab group list, and readTypedList fills an existing list rather
        // than creating one.
        if (getDralaRioGroups() == null) {
            setDralaRioGroups(new RealmList<>());
        }
        in.readTypedList(getDralaRioGroups(), DralaRioGroup.CREATOR);
        checkListLogicScript = in.readString();
        needReplaceEquipment = in.readByte() != 0;
        forceReplaceEquipment = in.readByte() != 0;
        remark = in.readString();
    }

    private RealmList<DynamicProps> getRawAssetN() {
        return dynamicProps;
    }

    /**
     * Two assets are equal when they have the same local id and nothing else is compared. The
     * other asset's id must be non-null or this call throws.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Asset)) return false;
        Asset that = (Asset) obj;
        return that.getId().equals(this.getId());
    }

    /**
     * Null parts print as the text "null". For example, with only the first two set the result is
     * "A - B - null - null - null".
     */
    public String getAllLocation() {
        return location1 + " - " + location2 + " - " + location3 + " - " + location4 + " - " + location5;
    }

    public RealmList<RealmString> getAlternateAssetSerialNumbers() {
        return alternateAssetSerialNumbers;
    }

    public void setAlternateAssetSerialNumbers(RealmList<RealmString> alternateAssetSerialNumbers) {
        this.alternateAssetSerialNumbers = alternateAssetSerialNumbers;
    }

    public String getAssetBarcode() {
        return assetBarcode;
    }

    public void setAssetBarcode(String assetBarcode) {
        this.assetBarcode = assetBarcode;
    }

    public Date getAssetDate() {
        return assetDate;
    }

    public void setAssetDate(Date assetDate) {
        this.assetDate = assetDate;
    }

    public AssetFlag getAssetFlag() {
        return assetFlag;
    }

    public void setAssetFlag(AssetFlag assetFlag) {
        this.assetFlag = assetFlag;
    }

    public int getAssetId() {
        return assetId;
    }

    public void setAssetId(int assetId) {
        this.assetId = assetId;
    }

    public String getTeldeMex() {
        return teldeMex;
    }

    public void setTeldeMex(String teldeMex) {
        this.teldeMex = teldeMex;
    }

    public AssetPhoto getAssetPhoto() {
        return assetPhoto;
    }

    public void setAssetPhoto(AssetPhoto assetPhoto) {
        this.assetPhoto = assetPhoto;
    }

    /**
     * An asset without a photo object is never complete. A read-only asset needs only the object,
     * while any other asset needs both the near and the far shot.
     */
    public boolean isPhotoCompleted() {
        if (assetPhoto == null) {
            return false;
        }
        return readOnly || (assetPhoto.getFar() != null && assetPhoto.getNear() != null);
    }

    public String getAssetSerialNumber() {
        return assetSerialNumber;
    }

    public void setAssetSerialNumber(String assetSerialNumber) {
        this.assetSerialNumber = assetSerialNumber;
    }

    public AssetExistenceStatus getAssetStatus() {
        return assetStatus;
    }

    public void setAssetStatus(AssetExistenceStatus assetStatus) {
        this.assetStatus = assetStatus;
    }

    public RealmList<DralaRioGroup> getDralaRioGroups() {
        return dralaRioGroups;
    }

    public void setDralaRioGroups(RealmList<DralaRioGroup> dralaRioGroups) {
        this.dralaRioGroups = dralaRioGroups;
    }

    /**
     * Tidak digunakan lagi
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * Tidak digunakan lagi
     */
    @Deprecated
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCheckListLogicScript() {
        return checkListLogicScript;
    }

    public void setCheckListLogicScript(String checkListLogicScript) {
        this.checkListLogicScript = checkListLogicScript;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Tidak digunakan lagi
     */
    public String getDetail() {
        return detail;
    }

    /**
     * Tidak digunakan lagi
     */
    @Deprecated
    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Returns null when there are no props. A valid managed list is returned as a query result
     * sorted by the "index" field, which leaves the stored order unchanged.
     */
    public List<DynamicProps> getDynamicProps() {
        if (getRawAssetN() == null)
            return null;

        if (getRawAssetN().isValid() && getRawAssetN().isManaged()) {
            return getRawAssetN().sort("index");
        } else {
            // An unmanaged list is sorted in place by DynamicProps' own ordering, so the caller
            // receives and mutates the same list that is held in the field.
            Collections.sort(getRawAssetN());
            return getRawAssetN();
        }
    }

    public void setDynamicProps(RealmList<DynamicProps> dynamicProps) {
        this.dynamicProps = dynamicProps;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public boolean isFlagAfterPhoto() {
        return flagAfterPhoto;
    }

    public void setFlagAfterPhoto(boolean flagAfterPhoto) {
        this.flagAfterPhoto = flagAfterPhoto;
    }

    public String getFlagAssetIdRollback() {
        return flagAssetIdRollback;
    }

    public void setFlagAssetIdRollback(String flagAssetIdRollback) {
        this.flagAssetIdRollback = flagAssetIdRollback;
    }

    public String getFlagCategory() {
        return flagCategory;
    }

    /**
     * Also overwrites flag, which becomes FLAG_NONE when the category is null. Calling setFlag
     * afterwards can make the two fields disagree.
     */
    public void setFlagCategory(String flagCategory) {
        this.flagCategory = flagCategory;
        flag = (flagCategory == null) ? FLAG_NONE : flagCategory;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation1() {
        return location1;
    }

    @Deprecated
    public void setLocation1(String location1) {
        this.location1 = location1;
    }

    public int getLocation1Id() {
        return location1Id;
    }

    @Deprecated
    public void setLocation1Id(int location1Id) {
        this.location1Id = location1Id;
    }

    public String getLocation2() {
        return location2;
    }

    @Deprecated
    public void setLocation2(String location2) {
        this.location2 = location2;
    }

    public int getLocation2Id() {
        return location2Id;
    }

    @Deprecated
    public void setLocation2Id(int location2Id) {
        this.location2Id = location2Id;
    }

    public String getLocation3() {
        return location3;
    }

    @Deprecated
    public void setLocation3(String location3) {
        this.location3 = location3;
    }

    public int getLocation3Id() {
        return location3Id;
    }

    @Deprecated
    public void setLocation3Id(int location3Id) {
        this.location3Id = location3Id;
    }

    public String getLocation4() {
        return location4;
    }

    @Deprecated
    public void setLocation4(String location4) {
        this.location4 = location4;
    }

    public int getLocation4Id() {
        return location4Id;
    }

    @Deprecated
    public void setLocation4Id(int location4Id) {
        this.location4Id = location4Id;
    }

    public String getLocation5() {
        return location5;
    }

    @Deprecated
    public void setLocation5(String location5) {
        this.location5 = location5;
    }

    public int getLocation5Id() {
        return location5Id;
    }

    @Deprecated
    public void setLocation5Id(int location5Id) {
        this.location5Id = location5Id;
    }

    /**
     * Returns an empty string, not null, when there is no mapping. It returns the NE id 2 of the
     * mapped asset, not of this one.
     */
    public String getMappingString() {
        return (mappingTo != null) ? mappingTo.getNeId2() : "";
    }

    public Asset getMappingTo() {
        return mappingTo;
    }

    public void setMappingTo(Asset mappingTo) {
        this.mappingTo = mappingTo;
    }

    public String getName() {
        return name;
    }

    /**
     * Tidak digunakan lagi
     */
    @Deprecated
    public void setName(String name) {
        this.name = name;
    }

    @Deprecated
    public String getNeCatalogGroup() {
        return neCatalogGroup;
    }

    public void setNeCatalogGroup(String neCatalogGroup) {
        this.neCatalogGroup = neCatalogGroup;
    }

    public String getNeId2() {
        return neId2;
    }

    public void setNeId2(String neId2) {
        this.neId2 = neId2;
    }

    public String getNeName() {
        return neName;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public Site getOriginSite() {
        return originSite;
    }

    public void setOriginSite(Site originSite) {
        this.originSite = originSite;
    }

    /**
     * Tidak digunakan lagi
     */
    public String getOriginSiteCode() {
        return originSiteCode;
    }

    /**
     * Tidak digunakan lagi
     */
    @Deprecated
    public void setOriginSiteCode(String originSiteCode) {
        this.originSiteCode = originSiteCode;
    }

    /**
     * Tidak digunakan lagi
     */
    public String getOriginSiteName() {
        return originSiteName;
    }

    /**
     * Tidak digunakan lagi
     */
    @Deprecated
    public void setOriginSiteName(String originSiteName) {
        this.originSiteName = originSiteName;
    }

    public Company getOwner() {
        return owner;
    }

    public void setOwner(Company owner) {
        this.owner = owner;
    }

    public AssetOwnership getOwnership() {
        return ownership;
    }

    public void setOwnership(AssetOwnership ownership) {
        this.ownership = ownership;
    }

    public boolean isNeedRevalidate() {
        return isNeedRevalidate;
    }

    public void setNeedRevalidate(boolean needRevalidate) {
        isNeedRevalidate = needRevalidate;
    }

    public boolean isRepresentObject() {
        return isRepresentObject;
    }

    public void setRepresentObject(boolean representObject) {
        isRepresentObject = representObject;
    }

    /**
     * Same value as isRepresentObject. isEqpObject always returns the opposite.
     */
    public boolean isNeObject() {
        return isRepresentObject;
    }

    /**
     * Sets the same field as setNeId2.
     */
    public void setNedId2(String neId2) {
        this.neId2 = neId2;
    }

    public Part getPart() {
        return part;
    }

    public void setPart(Part part) {
        this.part = part;
    }

    @Deprecated
    public String getPartId() {
        return partId;
    }

    @Deprecated
    public void setPartId(String partId) {
        this.partId = partId;
    }

    public String getRejectionNote() {
        return rejectionNote;
    }

    public void setRejectionNote(String rejectionNote) {
        this.rejectionNote = rejectionNote;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public String getSapEqpNumber() {
        return sapEqpNumber;
    }

    public void setSapEqpNumber(String sapEqpNumber) {
        this.sapEqpNumber = sapEqpNumber;
    }

    public String getTaxonomy() {
        return taxonomy;
    }

    public void setTaxonomy(String taxonomy) {
        this.taxonomy = taxonomy;
    }

    public boolean isTemporary() {
        return isTemporary;
    }

    public void setTemporary(boolean temporary) {
        isTemporary = temporary;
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
        return isSynchronized;
    }

    public void setSynchronized(boolean aSync) {
        isSynchronized = aSync;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields not written here, such as assetDate, assetFlag, assetPhoto, dynamicProps,
     * alternateAssetSerialNumbers, the location fields, mappingTo, originSite, rejectionNote,
     * source, neName and flagCategory, come back as Java defaults (null, 0 or false) after a
     * parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(assetId);
        dest.writeString(code);
        dest.writeString(partId);
        dest.writeString(name);
        dest.writeString(detail);
        dest.writeString(brandName);
        dest.writeString(assetSerialNumber);
        dest.writeString(assetBarcode);
        dest.writeString(teldeMex);
        dest.writeString(sapEqpNumber);
        dest.writeString(taxonomy);
        dest.writeParcelable(assetStatus, flags);
        dest.writeString(flag);
        dest.writeParcelable(owner, flags);
        dest.writeParcelable(ownership, flags);
        dest.writeString(neId2);
        dest.writeString(neId);
        dest.writeByte((byte) (isNeedRevalidate ? 1 : 0));
        dest.writeByte((byte) (isRepresentObject ? 1 : 0));
        dest.writeString(flagAssetIdRollback);
        dest.writeByte((byte) (isTemporary ? 1 : 0));
        dest.writeByte((byte) (flagAfterPhoto ? 1 : 0));
        dest.writeByte((byte) (readOnly ? 1 : 0));
        dest.writeByte((byte) (isSynchronized ? 1 : 0));
        dest.writeParcelable(part, flags);
        dest.writeTypedList(getDralaRioGroups());
        dest.writeString(checkListLogicScript);
        dest.writeByte((byte) (needReplaceEquipment ? 1 : 0));
        dest.writeByte((byte) (forceReplaceEquipment ? 1 : 0));
        dest.writeString(remark);
    }

    public boolean isCompleted() {
        return isCompleted(null);
    }

    /**
     * A flagged equipment asset is complete when it has a serial number or alternate serial numbers
     * (alternates are always required for troubleshoot, trade-in and replace), an owner name
     * and a value for every visible dynamic prop.
     */
    public boolean isCompleted(String actionCode) {
        // Assets with no flag, the NONE flag, or that represent an NE object are always complete,
        // and no further checks run.
        if (getFlag() == null || getFlag().equals(Asset.FLAG_NONE) || isRepresentObject()) {
            return true;
        }

        // Alternates are checked when the serial number is blank, and also for the three action
        // codes regardless of serial number. Any blank alternate fails the check, as does an empty
        // list.
        if (getAssetSerialNumber() == null || getAssetSerialNumber().trim().equals("") ||
                "14-TROUBLESHOOT".equalsIgnoreCase(actionCode) ||
                "19-ASSETTRADEIN".equalsIgnoreCase(actionCode) ||
                "6-REPLACE".equalsIgnoreCase(actionCode)) {
            RealmList<RealmString> alternates = getAlternateAssetSerialNumbers();
            if (alternates == null || alternates.isEmpty()
                    || ListUtils.any(alternates, it -> TextUtils.isEmpty(it.getValue()))) {
                return false;
            }
        }

        // An owner name that is blank after trimming counts as missing.
        if (getOwner() == null || getOwner().getName() == null || getOwner().getName().trim().equals("")) {
            return false;
        }

        // A null or empty prop list adds no requirement.
        if (getRawAssetN() != null && getRawAssetN().size() > 0) {

            // Managed lists are checked with a query, which covers visible props only and fails on
            // a null or empty value.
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

                // Unmanaged lists check every prop regardless of visibility, and only a null value
                // fails, so an empty string passes here.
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
     * True exactly when isNeObject is false.
     */
    public boolean isEqpObject() {
        return !isRepresentObject;
    }

    public enum SearchMedia {

        /**
         * Each mask is a bit. AUTO combines both, so its mask is 1 | 2 = 3 and it matches either
         * serial number or barcode.
         */
        SERIAL_NUMBER("SERIAL_NUMBER", 1), BARCODE("BARCODE", 2), AUTO("AUTO", SERIAL_NUMBER.mask | BARCODE
                .mask);
        private final String type;
        public final int mask;

        SearchMedia(String type, int mask) {
            this.type = type;
            this.mask = mask;
        }

        public static SearchMedia getDefaultSearchMedia() {
            return AUTO;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * The ticket id passed in becomes the prefix of every local_asset_id this factory produces.
     */
    public static final class DefaultAssetAdapterFactory extends
            CustomizedTypeAdapterFactory<Asset> {

        private final int ticketId;

        public DefaultAssetAdapterFactory(int ticketId) {
            super(Asset.class);
            this.ticketId = ticketId;
        }

        /**
         * Reshapes the incoming JSON object so its keys match this class's serialized names:
         * local_asset_id, asset_owner, asset_photo, assetflag and siteoperatorasset_sn_alternate.
         */
        @Override
        protected void afterRead(JsonElement json) {
            super.afterRead(json);
            JsonObject jsonObject = json.getAsJsonObject();
            // Both the asset id and the barcode must be present and non-null. A missing key makes
            // get return null, and a JSON null makes getAsString throw.
            String id = jsonObject.get(Physical.ASSET_ID)
                    .getAsString();
            String barcode = jsonObject.get("siteoperatorasset_barcodenumber")
                    .getAsString();
            // The id is string concatenation with no separator, because id is a String. For
            // example, ticketId 12, id "345" and barcode "B9" give "12345B9".
            jsonObject.add("local_asset_id",
                    new JsonPrimitive(ticketId + id + barcode));

            //check owner
            if (jsonObject.has("siteoperatorasset_owner") && !jsonObject.get("siteoperatorasset_owner").isJsonNull()) {
                // Runs only when siteoperatorasset_owner holds a non-null value. The plain owner
                // string is wrapped as {"name": ...} so it binds to the Company owner that
                // isCompleted checks.
                String owner_name = jsonObject.get("siteoperatorasset_owner").getAsString();
                JsonObject assetOwner = new JsonObject();
                assetOwner.addProperty("name", owner_name);
                jsonObject.add("asset_owner", assetOwner);
            }

            // CHECKING asset photo default
            boolean existing_near_photo = jsonObject.has("siteoperatorasset_picture");
            // The has* flags separate a key that is present but null from a key with a value. Only
            // keys with a value are copied into the photo object.
            boolean hasNearPhoto = existing_near_photo && !jsonObject.get("siteoperatorasset_picture").isJsonNull();

            boolean existing_far_photo = jsonObject.has("siteoperatorasset_picturefar");
            boolean hasFarPhoto = existing_far_photo && !jsonObject.get("siteoperatorasset_picturefar").isJsonNull();

            boolean activity_near_photo = jsonObject.has("activity_picture_near");
            boolean hasActivityNearPhoto = activity_near_photo && !jsonObject.get("activity_picture_near").isJsonNull();

            boolean activity_far_photo = jsonObject.has("activity_picture_far");
            boolean hasActivityFarPhoto = activity_far_photo && !jsonObject.get("activity_picture_far").isJsonNull();

            // CHECKING asset photo
            if (existing_near_photo || existing_far_photo || activity_near_photo || activity_far_photo) {
                // This object is built whenever any of the four keys exists, even if all are null.
                // In that case the asset gets an empty AssetPhoto rather than none, and
                // isPhotoCompleted then depends only on readOnly.
                JsonObject assetPhoto = new JsonObject();
                if (hasNearPhoto) {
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
            // Any of the three flag keys is enough to build the nested assetflag object.
            if (hasAssetFlag) {
                JsonObject assetFlag = new JsonObject();
                // This checks only whether the key exists. A key present with a JSON null value
                // would make getAsString throw.
                if (jsonObject.get("assetflag_id") != null)
                    assetFlag.addProperty("assetflag_id", jsonObject.get("assetflag_id").getAsString());

                if (jsonObject.get("assetflag_code") != null)
                    assetFlag.addProperty("assetflag_code", jsonObject.get("assetflag_code").getAsString());

                if (jsonObject.get("assetflag_name") != null)
                    assetFlag.addProperty("assetflag_name", jsonObject.get("assetflag_name").getAsString());

                //set asset flag to the asset object
                jsonObject.add("assetflag", assetFlag);
            }

            // This runs last and always replaces siteoperatorasset_sn_alternate, so an incoming
            // value for that key is never kept.
            addAlternateSerialNumbersProps(jsonObject);
        }

        /**
         * Produces a JSON array with at most one entry, taken from siteoperatorasset_snafter. If
         * that key is absent or null, the array is empty.
         */
        private void addAlternateSerialNumbersProps(JsonObject jsonObject) {
            List<String> serialNumbers = new ArrayList<>();
            if (jsonObject.has("siteoperatorasset_snafter")) {
                JsonElement serialNumber = jsonObject.get("siteoperatorasset_snafter");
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
