/*
 * Parses a resolve template from a JSON object into thirteen string fields, all read in the
 * constructor and exposed by plain getters and setters. Each field takes the JSON value when the
 * key exists and its text is not "null"; otherwise it becomes the empty string. After a full
 * parse, no field is null. Each of the three resolution categories comes as a pair: its value from
 * a ticketresolvetemplate_resolutioncat key and its name from a resolutioncat_name key.
 */
package id.mit.ineom.m.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ResolveTemplate {

    /**
     * id is kept as a string even when the JSON value is a number.
     */
    private String id;
    private String ticketType;
    private String ticketSubType;
    private String code;
    private String name;
    private String res1;
    private String res1Name;
    private String res2;
    private String res2Name;
    private String res3;
    private String res3Name;
    private String rootCause;
    private String resolution;

    public ResolveTemplate(JSONObject jsonObject) {
        try {
            // getString turns a JSON null into the text "null", so the equals check treats a JSON
            // null and a literal "null" string alike. For example, {"ticketresolvetemplate_id":
            // null} gives id "", a missing key also gives "", and 42 gives "42".
            this.id = jsonObject.has("ticketresolvetemplate_id") && !jsonObject.getString("ticketresolvetemplate_id").equals("null") ? jsonObject.getString("ticketresolvetemplate_id") : "";
            this.ticketType = jsonObject.has("ticketresolvetemplate_tickettype") && !jsonObject.getString("ticketresolvetemplate_tickettype").equals("null") ? jsonObject.getString("ticketresolvetemplate_tickettype") : "";
            this.ticketSubType = jsonObject.has("ticketresolvetemplate_ticketsubtype") && !jsonObject.getString("ticketresolvetemplate_ticketsubtype").equals("null") ? jsonObject.getString("ticketresolvetemplate_ticketsubtype") : "";
            this.code = jsonObject.has("ticketresolvetemplate_code") && !jsonObject.getString("ticketresolvetemplate_code").equals("null") ? jsonObject.getString("ticketresolvetemplate_code") : "";
            this.name = jsonObject.has("ticketresolvetemplate_name") && !jsonObject.getString("ticketresolvetemplate_name").equals("null") ? jsonObject.getString("ticketresolvetemplate_name") : "";
            // The category values are read before their names. If any read throws, the catch below
            // leaves this field and every later one null rather than "".
            this.res1 = jsonObject.has("ticketresolvetemplate_resolutioncat1") && !jsonObject.getString("ticketresolvetemplate_resolutioncat1").equals("null") ? jsonObject.getString("ticketresolvetemplate_resolutioncat1") : "";
            this.res2 = jsonObject.has("ticketresolvetemplate_resolutioncat2") && !jsonObject.getString("ticketresolvetemplate_resolutioncat2").equals("null") ? jsonObject.getString("ticketresolvetemplate_resolutioncat2") : "";
            this.res3 = jsonObject.has("ticketresolvetemplate_resolutioncat3") && !jsonObject.getString("ticketresolvetemplate_resolutioncat3").equals("null") ? jsonObject.getString("ticketresolvetemplate_resolutioncat3") : "";
            this.res1Name = jsonObject.has("resolutioncat1_name") && !jsonObject.getString("resolutioncat1_name").equals("null") ? jsonObject.getString("resolutioncat1_name") : "";
            this.res2Name = jsonObject.has("resolutioncat2_name") && !jsonObject.getString("resolutioncat2_name").equals("null") ? jsonObject.getString("resolutioncat2_name") : "";
            this.res3Name = jsonObject.has("resolutioncat3_name") && !jsonObject.getString("resolutioncat3_name").equals("null") ? jsonObject.getString("resolutioncat3_name") : "";
            this.rootCause = jsonObject.has("ticketresolvetemplate_rootcause") && !jsonObject.getString("ticketresolvetemplate_rootcause").equals("null") ? jsonObject.getString("ticketresolvetemplate_rootcause") : "";
            this.resolution = jsonObject.has("ticketresolvetemplate_resolution") && !jsonObject.getString("ticketresolvetemplate_resolution").equals("null") ? jsonObject.getString("ticketresolvetemplate_resolution") : "";
        } catch (JSONException e) {
            // The exception is only printed, so the caller gets a partly filled object with no
            // sign that parsing stopped.
            e.printStackTrace();
        }

    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRes1() {
        return res1;
    }

    public String getRes1Name() {
        return res1Name;
    }

    public String getRes2() {
        return res2;
    }

    public String getRes2Name() {
        return res2Name;
    }

    public String getRes3() {
        return res3;
    }

    public String getRes3Name() {
        return res3Name;
    }

    public String getResolution() {
        return resolution;
    }

    public String getRootCause() {
        return rootCause;
    }

    public String getTicketSubType() {
        return ticketSubType;
    }

    public String getTicketType() {
        return ticketType;
    }

    /**
     * Setters store the given value as is, so they can bring back null, which a completed
     * constructor parse does not produce.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRes1(String res1) {
        this.res1 = res1;
    }

    public void setRes1Name(String res1Name) {
        this.res1Name = res1Name;
    }

    public void setRes2(String res2) {
        this.res2 = res2;
    }

    public void setRes2Name(String res2Name) {
        this.res2Name = res2Name;
    }

    public void setRes3(String res3) {
        this.res3 = res3;
    }

    public void setRes3Name(String res3Name) {
        this.res3Name = res3Name;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setRootCause(String rootCause) {
        this.rootCause = rootCause;
    }

    public void setTicketSubType(String ticketSubType) {
        this.ticketSubType = ticketSubType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

}
