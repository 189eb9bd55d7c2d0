package id.mit.ineom.m.android.model;

/**
 * One block of the warehouse dashboard summary: a task type or subtype (id, code, name) with its
 * value and percentage, as WarehouseSummaryBlockDeserializer reads them. WarehouseDashboard keys
 * the blocks by code.
 */
public class WarehouseSummaryBlock {
    private int id;
    private String code;
    private String name;
    private int value;
    private int percentage;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
