/*
 * Collects identifiers for creating an asset entry in one of two complete forms: a barcode alone,
 * or the six other fields together. isAllFieldNotNull reports whether either form is present. The
 * six-argument constructor fills the non-barcode form and leaves barcode null.
 */
package id.mit.ineom.m.android.model;

public class AssetDataCreateNe {
    private String siteOperatorId;
    private String sequence;
    private String neCataloGroupId;
    private String neId;
    private String neName;
    private String nePrefix;
    private String barcode;

    public AssetDataCreateNe() {
    }

    public String getBarcode() {
        return barcode;
    }

    public String getNeCataloGroupId() {
        return neCataloGroupId;
    }

    public String getNeId() {
        return neId;
    }

    public String getNeName() {
        return neName;
    }

    public String getNePrefix() {
        return nePrefix;
    }

    public String getSequence() {
        return sequence;
    }

    public String getSiteOperatorId() {
        return siteOperatorId;
    }

    /**
     * True when barcode is non-null, or when all six other fields are non-null. With only barcode
     * set it returns true, and with all six set and no barcode it also returns true. With five of
     * the six set and no barcode it returns false. Empty strings count as present, since only null
     * is checked.
     */
    public boolean isAllFieldNotNull() {
        return ((siteOperatorId != null && sequence != null && neCataloGroupId != null &&
                neId != null && neName != null && nePrefix != null) || barcode != null);
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setNeCataloGroupId(String neCataloGroupId) {
        this.neCataloGroupId = neCataloGroupId;
    }

    public void setNeId(String neId) {
        this.neId = neId;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public void setNePrefix(String nePrefix) {
        this.nePrefix = nePrefix;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setSiteOperatorId(String siteOperatorId) {
        this.siteOperatorId = siteOperatorId;
    }

    /**
     * Fills the six non-barcode fields, which alone are enough for isAllFieldNotNull to return
     * true when none of them is null.
     */
    public AssetDataCreateNe(String siteOperatorId, String sequence, String neCataloGroupId, String neId, String neName, String nePrefix) {
        this.siteOperatorId = siteOperatorId;
        this.sequence = sequence;
        this.neCataloGroupId = neCataloGroupId;
        this.neId = neId;
        this.neName = neName;
        this.nePrefix = nePrefix;
    }
}
