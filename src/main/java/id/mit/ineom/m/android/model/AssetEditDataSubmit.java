/*
 * Carries an asset edit as twenty-one nullable strings. They cover siteOperatorAssetId, the neId,
 * neName and neOperation values, building, floor, room, corridor and rack ids, and two pictures,
 * each with a name and a data string. They also cover a status, catalog values, a site code, a
 * barcode and part and equipment details. Nothing here validates or converts them; the class only
 * stores them and copies them across components as a Parcelable. writeToParcel and the Parcel
 * constructor walk the fields in declaration order, so the two must stay in step.
 */
package id.mit.ineom.m.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AssetEditDataSubmit implements Parcelable {
    private String siteOperatorAssetId;
    private String neId;
    private String neOperation;
    private String neName;
    private String buildingId;
    private String floorId;
    private String roomId;
    private String corridorId;
    private String rackId;
    /**
     * The pictureName and pictureData fields pair up by number only; nothing in the class links a
     * name to its data or requires both to be set.
     */
    private String pictureName1;
    private String pictureName2;
    /**
     * Parcelled whole like every other field, so a long value here enlarges the parcel. When the
     * parcel is sent through an Intent, its whole size counts against the Binder transaction
     * limit.
     */
    private String pictureData1;
    private String pictureData2;
    private String statusId;
    private String neCatalogId;
    private String neCatalogOperation;
    private String siteCode;
    private String barcode;
    private String partName;
    private String eqpNumber;
    private String eqpNotes;

    /**
     * Leaves every field null until its setter is called.
     */
    public AssetEditDataSubmit() {
    }

    public String getBarcode() {
        return barcode;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getCorridorId() {
        return corridorId;
    }

    public String getEqpNotes() {
        return eqpNotes;
    }

    public String getEqpNumber() {
        return eqpNumber;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getNeCatalogId() {
        return neCatalogId;
    }

    public String getNeCatalogOperation() {
        return neCatalogOperation;
    }

    public String getNeId() {
        return neId;
    }

    public String getNeName() {
        return neName;
    }

    public String getNeOperation() {
        return neOperation;
    }

    public String getPartName() {
        return partName;
    }

    public String getPictureData1() {
        return pictureData1;
    }

    public String getPictureData2() {
        return pictureData2;
    }

    public String getPictureName1() {
        return pictureName1;
    }

    public String getPictureName2() {
        return pictureName2;
    }

    public String getRackId() {
        return rackId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getSiteOperatorAssetId() {
        return siteOperatorAssetId;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setCorridorId(String corridorId) {
        this.corridorId = corridorId;
    }

    public void setEqpNotes(String eqpNotes) {
        this.eqpNotes = eqpNotes;
    }

    public void setEqpNumber(String eqpNumber) {
        this.eqpNumber = eqpNumber;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setNeCatalogId(String neCatalogId) {
        this.neCatalogId = neCatalogId;
    }

    public void setNeCatalogOperation(String neCatalogOperation) {
        this.neCatalogOperation = neCatalogOperation;
    }

    public void setNeId(String neId) {
        this.neId = neId;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public void setNeOperation(String neOperation) {
        this.neOperation = neOperation;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPictureData1(String pictureData1) {
        this.pictureData1 = pictureData1;
    }

    public void setPictureData2(String pictureData2) {
        this.pictureData2 = pictureData2;
    }

    public void setPictureName1(String pictureName1) {
        this.pictureName1 = pictureName1;
    }

    public void setPictureName2(String pictureName2) {
        this.pictureName2 = pictureName2;
    }

    public void setRackId(String rackId) {
        this.rackId = rackId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setSiteOperatorAssetId(String siteOperatorAssetId) {
        this.siteOperatorAssetId = siteOperatorAssetId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty-one strings in declaration order. writeString accepts null, so unset
     * fields survive the round trip as null. Adding a field means adding a write here and a read
     * at the same position in the constructor, or every later field reads the wrong value.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.siteOperatorAssetId);
        dest.writeString(this.neId);
        dest.writeString(this.neOperation);
        dest.writeString(this.neName);
        dest.writeString(this.buildingId);
        dest.writeString(this.floorId);
        dest.writeString(this.roomId);
        dest.writeString(this.corridorId);
        dest.writeString(this.rackId);
        dest.writeString(this.pictureName1);
        dest.writeString(this.pictureName2);
        dest.writeString(this.pictureData1);
        dest.writeString(this.pictureData2);
        dest.writeString(this.statusId);
        dest.writeString(this.neCatalogId);
        dest.writeString(this.neCatalogOperation);
        dest.writeString(this.siteCode);
        dest.writeString(this.barcode);
        dest.writeString(this.partName);
        dest.writeString(this.eqpNumber);
        dest.writeString(this.eqpNotes);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them, siteOperatorAssetId
     * first and eqpNotes last.
     */
    protected AssetEditDataSubmit(Parcel in) {
        this.siteOperatorAssetId = in.readString();
        this.neId = in.readString();
        this.neOperation = in.readString();
        this.neName = in.readString();
        this.buildingId = in.readString();
        this.floorId = in.readString();
        this.roomId = in.readString();
        this.corridorId = in.readString();
        this.rackId = in.readString();
        this.pictureName1 = in.readString();
        this.pictureName2 = in.readString();
        this.pictureData1 = in.readString();
        this.pictureData2 = in.readString();
        this.statusId = in.readString();
        this.neCatalogId = in.readString();
        this.neCatalogOperation = in.readString();
        this.siteCode = in.readString();
        this.barcode = in.readString();
        this.partName = in.readString();
        this.eqpNumber = in.readString();
        this.eqpNotes = in.readString();
    }

    /**
     * Lets Parcel, Bundle and Intent readers rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Creator<AssetEditDataSubmit> CREATOR = new Creator<AssetEditDataSubmit>() {
        @Override
        public AssetEditDataSubmit createFromParcel(Parcel source) {
            return new AssetEditDataSubmit(source);
        }

        @Override
        public AssetEditDataSubmit[] newArray(int size) {
            return new AssetEditDataSubmit[size];
        }
    };
}
