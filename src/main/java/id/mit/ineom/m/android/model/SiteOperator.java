package id.mit.ineom.m.android.model;

import org.json.JSONObject;

/**
 * A site operator: a row of get_contract_siteoperator.json (siteoperator_id, siteoperator_code,
 * siteoperator_name) or the operator part of a maintenance form's general info, which also keeps
 * the destination code.
 */
public class SiteOperator {
    private String id;
    private String code;
    private String name;
    private String destinationCode;

    public SiteOperator() {
    }

    public SiteOperator(JSONObject json) {
        this.id = json.optString("siteoperator_id");
        this.code = json.optString("siteoperator_code");
        this.name = json.optString("siteoperator_name");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }
}
