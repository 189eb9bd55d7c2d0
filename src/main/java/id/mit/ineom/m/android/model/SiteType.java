package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * A site type a material job type allows (the "data" of MaterialJobType), as a code and a name.
 */
public class SiteType {

    @SerializedName("sitetype_code")
    private String siteTypeCode;

    @SerializedName("sitetype_name")
    private String siteTypeName;

    public String getSiteTypeCode() {
        return siteTypeCode;
    }

    public String getSiteTypeName() {
        return siteTypeName;
    }
}
