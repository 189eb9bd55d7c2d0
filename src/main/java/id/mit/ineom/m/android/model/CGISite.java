/*
 * Holds one site record (CGI, code, coordinates and operator name). Gson can fill it through the
 * @SerializedName keys, or parseFromJSON can fill it by hand from an org.json object. The key
 * constants serve both paths, so renaming one changes the Gson binding and the manual lookup
 * together. Coordinates are stored as primitives, so an absent value reads back as 0.0 rather than
 * null.
 */
package id.mit.ineom.m.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class CGISite implements Serializable {

    private static final String SITE_CGI = "siteoperator_cgis_cgi";
    private static final String SITE_CODE = "siteoperator_code";
    private static final String SITE_LATITUDE = "site_latitude";
    private static final String SITE_LONGITUDE = "site_longitude";
    private static final String SITE_NAME = "siteoperator_name";
    @SerializedName(SITE_CGI)
    private String siteCGI;
    @SerializedName(SITE_CODE)
    private String siteCode;
    @SerializedName(SITE_LATITUDE)
    private double siteLatitude;
    @SerializedName(SITE_LONGITUDE)
    private double siteLongitude;
    @SerializedName(SITE_NAME)
    private String siteOperatorName;

    /**
     * Returns null for a null input or when any read throws, for example getDouble on a latitude
     * that isn't numeric. Otherwise it returns an object in which every key that is absent or JSON
     * null keeps its default.
     */
    public static CGISite parseFromJSON(JSONObject jsonObject) {
        if (jsonObject == null) return null;

        final CGISite cgiSite = new CGISite();

        try {
            // The "null" comparison catches JSONObject.NULL, whose string form is "null", and also
            // a literal string "null". Both leave the field unset instead of storing the value.
            if (jsonObject.has(SITE_LATITUDE) && jsonObject.get(SITE_LATITUDE) != null
                    && !"null".equals(String.valueOf(jsonObject.get(SITE_LATITUDE))))
                cgiSite.setSiteLatitude(jsonObject.getDouble(SITE_LATITUDE));

            if (jsonObject.has(SITE_LONGITUDE) && jsonObject.get(SITE_LONGITUDE) != null
                    && !"null".equals(String.valueOf(jsonObject.get(SITE_LONGITUDE))))
                cgiSite.setSiteLongitude(jsonObject.getDouble(SITE_LONGITUDE));

            if (jsonObject.has(SITE_CODE) && jsonObject.get(SITE_CODE) != null
                    && !"null".equals(String.valueOf(jsonObject.get(SITE_CODE))))
                cgiSite.setSiteCode(jsonObject.getString(SITE_CODE));

            if (jsonObject.has(SITE_CGI) && jsonObject.get(SITE_CGI) != null
                    && !"null".equals(String.valueOf(jsonObject.get(SITE_CGI))))
                cgiSite.setSiteCGI(jsonObject.getString(SITE_CGI));

            if (jsonObject.has(SITE_NAME) && jsonObject.get(SITE_NAME) != null
                    && !"null".equals(String.valueOf(jsonObject.get(SITE_NAME))))
                cgiSite.setSiteOperatorName(jsonObject.getString(SITE_NAME));

        } catch (final Exception e) {
            // The exception is only printed, so the caller sees nothing but the null result.
            e.printStackTrace();
            return null;
        }
        return cgiSite;
    }

    public String getSiteCGI() {
        return siteCGI;
    }

    public String getSiteCode() {
        return siteCode;
    }

    /**
     * Boxes the primitive field, so this never returns null; an unset latitude comes back as 0.0.
     */
    public Double getSiteLatitude() {
        return siteLatitude;
    }

    public Double getSiteLongitude() {
        return siteLongitude;
    }

    public String getSiteOperatorName() {
        return siteOperatorName;
    }

    public void setSiteCGI(String siteCGI) {
        this.siteCGI = siteCGI;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    /**
     * Takes a boxed Double but stores a primitive, so passing null throws NullPointerException on
     * unboxing.
     */
    public void setSiteLatitude(Double siteLatitude) {
        this.siteLatitude = siteLatitude;
    }

    public void setSiteLongitude(Double siteLongitude) {
        this.siteLongitude = siteLongitude;
    }

    public void setSiteOperatorName(String siteOperatorName) {
        this.siteOperatorName = siteOperatorName;
    }
}
