/*
 * Holds one asset record as plain mutable fields: identity and barcode, location (floor, room,
 * grid), part and brand names, order numbers, status, near and far picture references and a
 * free-form JSON properties object. Each field is read and written through a getter and setter
 * pair with no validation and no derived values, so every field stays at null, 0 or false until
 * its setter runs. The inner Pictures class carries just the id, part name and the two picture
 * references. Because it is a non-static inner class, each Pictures instance must be created
 * through an existing AssetLookupList instance.
 */
package id.mit.ineom.m.android.model;

import org.json.JSONObject;

public class AssetLookupList {


    /**
     * Created as outer.new Pictures(). Its id, part name and picture fields are separate from the
     * enclosing record's fields of the same names, so setting one side leaves the other unchanged.
     */
    public class Pictures{
        /**
         * These are compile-time String constants, which is why a non-static inner class may
         * declare them. They are reached as AssetLookupList.Pictures.SITEOPERATORASSET_PICTURE
         * without needing any instance.
         */
        public static final String SITEOPERATORASSET_PICTURE= "siteoperatorasset_picture";
        public static final String SITEOPERATORASSET_PICTUREFAR= "siteoperatorasset_picturefar";

        private int assetOperatorAssetId;
        private String nearPicture;
        private String farPicture;
        private String partName;

        public int getAssetOperatorAssetId() {
            return assetOperatorAssetId;
        }

        public String getFarPicture() {
            return farPicture;
        }

        public String getNearPicture() {
            return nearPicture;
        }

        public String getPartName() {
            return partName;
        }

        public void setAssetOperatorAssetId(int assetOperatorAssetId) {
            this.assetOperatorAssetId = assetOperatorAssetId;
        }

        public void setFarPicture(String farPicture) {
            this.farPicture = farPicture;
        }

        public void setNearPicture(String nearPicture) {
            this.nearPicture = nearPicture;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }
    }

    private String assetBarcode;
    private String assetDateTimeAdded;
    /**
     * Kept as an int rather than a boolean, and no range is enforced here, so any int value is
     * stored as given.
     */
    private int assetIsAutoDiscovery;
    private int assetOperatorAssetId;
    private String assetPartShortName;
    private String assetStatusCode;
    private String brandName;
    private String epqNumber;
    private String farPicture;
    private String floor;
    private String grid;
    private String neId;
    private String neName;
    private String nearPicture;
    private String partName;
    /**
     * Stored independently of nearPicture and farPicture. Nothing in this class sets it from
     * whether those strings are present, so the flag and the picture fields can disagree.
     */
    private boolean photoAvailable;
    private String poNumber;
    /**
     * The setter stores the given JSONObject reference itself, so later changes made to that
     * object through another reference are visible through getProperties().
     */
    private JSONObject properties;
    private String room;
    private String siteOperatorCode;
    private String title;


    public String getAssetBarcode() {
        return assetBarcode;
    }

    public String getAssetDateTimeAdded() {
        return assetDateTimeAdded;
    }

    public int getAssetIsAutoDiscovery() {
        return assetIsAutoDiscovery;
    }

    public int getAssetOperatorAssetId() {
        return assetOperatorAssetId;
    }

    public String getAssetPartShortName() {
        return assetPartShortName;
    }

    public String getAssetStatusCode() {
        return assetStatusCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getEpqNumber() {
        return epqNumber;
    }

    public String getFarPicture() {
        return farPicture;
    }

    public String getFloor() {
        return floor;
    }

    public String getGrid() {
        return grid;
    }

    public String getNeId() {
        return neId;
    }

    public String getNeName() {
        return neName;
    }

    public String getNearPicture() {
        return nearPicture;
    }

    public String getPartName() {
        return partName;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public JSONObject getProperties() {
        return properties;
    }

    public String getRoom() {
        return room;
    }

    public String getSiteOperatorCode() {
        return siteOperatorCode;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPhotoAvailable() {
        return photoAvailable;
    }

    public void setAssetBarcode(String assetBarcode) {
        this.assetBarcode = assetBarcode;
    }

    public void setAssetDateTimeAdded(String assetDateTimeAdded) {
        this.assetDateTimeAdded = assetDateTimeAdded;
    }

    public void setAssetIsAutoDiscovery(int assetIsAutoDiscovery) {
        this.assetIsAutoDiscovery = assetIsAutoDiscovery;
    }

    public void setAssetOperatorAssetId(int assetOperatorAssetId) {
        this.assetOperatorAssetId = assetOperatorAssetId;
    }

    public void setAssetPartShortName(String assetPartShortName) {
        this.assetPartShortName = assetPartShortName;
    }

    public void setAssetStatusCode(String assetStatusCode) {
        this.assetStatusCode = assetStatusCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setEpqNumber(String epqNumber) {
        this.epqNumber = epqNumber;
    }

    public void setFarPicture(String farPicture) {
        this.farPicture = farPicture;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setGrid(String grid) {
        this.grid = grid;
    }

    public void setNeId(String neId) {
        this.neId = neId;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public void setNearPicture(String nearPicture) {
        this.nearPicture = nearPicture;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPhotoAvailable(boolean photoAvailable) {
        this.photoAvailable = photoAvailable;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public void setProperties(JSONObject properties) {
        this.properties = properties;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setSiteOperatorCode(String siteOperatorCode) {
        this.siteOperatorCode = siteOperatorCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
