/*
 * Holds one corrective attachment: its label, file name, target, base64 content and a JSON array,
 * all set through setters.
 */
package id.mit.ineom.m.android.model;

import org.json.JSONArray;

public class CorrectiveAttachment {

    private String fieldLabel;
    private String fileName;
    private String target;
    /**
     * Holds the file content as base64 text.
     */
    private String base64Data;
    /**
     * Holds structured JSON content next to the base64 data.
     */
    private JSONArray jsonData;

    public String getBase64Data() {
        return base64Data;
    }

    public String getFieldLabel() {
        return fieldLabel;
    }

    public String getFileName() {
        return fileName;
    }

    public JSONArray getJsonData() {
        return jsonData;
    }

    public String getTarget() {
        return target;
    }

    public void setBase64Data(String base64Data) {
        this.base64Data = base64Data;
    }

    public void setFieldLabel(String fieldLabel) {
        this.fieldLabel = fieldLabel;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setJsonData(JSONArray jsonData) {
        this.jsonData = jsonData;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
