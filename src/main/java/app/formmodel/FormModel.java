package app.formmodel;

import app.form4.Form;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A piece of a form structure being parsed: the form it belongs to, the structure version, and
 * either a blocks array or a single field object.
 */
public class FormModel {

    private Form form;
    private String structureVersion;
    private JSONArray blocks;
    private JSONObject fieldObject;

    public Form getForm() {
        return form;
    }

    public void setForm(Form form) {
        this.form = form;
    }

    public String getStructureVersion() {
        return structureVersion;
    }

    public void setStructureVersion(String structureVersion) {
        this.structureVersion = structureVersion;
    }

    public JSONArray getBlocks() {
        return blocks;
    }

    public void setBlocks(JSONArray blocks) {
        this.blocks = blocks;
    }

    public JSONObject getFieldObject() {
        return fieldObject;
    }

    public void setFieldObject(JSONObject fieldObject) {
        this.fieldObject = fieldObject;
    }
}
