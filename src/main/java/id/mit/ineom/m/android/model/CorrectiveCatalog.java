/*
 * Describes one corrective catalog entry with code, id, value, unit, price, quantity and an
 * adjustable flag. The JSON constructor fills only code, id, value, adjustable and price, and any
 * other field stays at its default until a setter changes it.
 */
package id.mit.ineom.m.android.model;

import org.json.JSONObject;

public class CorrectiveCatalog {

    private String id;
    private String code;
    private String value;
    private String unit;
    /**
     * Kept as a boxed Double so it stays null when the JSON has no price, instead of looking like
     * a price of zero.
     */
    private Double price;
    private int quantity;
    private boolean adjustable;

    public CorrectiveCatalog() {
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public Double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public boolean isAdjustable() {
        return adjustable;
    }

    public void setAdjustable(boolean adjustable) {
        this.adjustable = adjustable;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * A null object leaves every field at its default. Each key is set only when present and not
     * JSON null.
     */
    public CorrectiveCatalog(JSONObject object) {

        try {
            if(object != null){
                if (object.has("code") && !object.isNull("code")) {
                    this.setCode(object.getString("code"));
                }
                if (object.has("id") && !object.isNull("id")) {
                    this.setId(object.getString("id"));
                }
                if (object.has("value") && !object.isNull("value")) {
                    this.setValue(object.getString("value"));
                }
                if (object.has("adjustable") && !object.isNull("adjustable")) {
                    boolean adj = false;
                    // Only the integer 1 gives true, so 0 or 2 leaves adjustable false; a value
                    // that is not a number throws, and the price after it is then not read.
                    if (object.getInt("adjustable") == 1) { // true
                        adj = true;
                    }
                    this.setAdjustable(adj);
                }
                if (object.has("price") && !object.isNull("price")) {
                    this.setPrice(object.getDouble("price"));
                }
            }
        } catch (Exception e) {
            // A parsing error is only printed, so the object is still built with whatever fields
            // were read before the failure.
            e.printStackTrace();
        }
    }

}
