package id.mit.ineom.m.android.model;

/**
 * One block of the warehouse dashboard summary (a task type or subtype with its count), as
 * WarehouseSummaryBlockDeserializer builds it; WarehouseDashboard keys the blocks by code.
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

    public void setId(int id) {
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

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
