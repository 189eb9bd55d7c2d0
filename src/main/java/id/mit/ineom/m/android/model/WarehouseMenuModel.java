/*
 * Carries the icon, caption and badge caption of one warehouse menu entry, with no logic beyond
 * getters and setters.
 */
package id.mit.ineom.m.android.model;

public class WarehouseMenuModel {
    /**
     * Package-private, so code in this package can change these fields without the setters.
     */
    String wareHouseBadgeCaption;
    String warehouseMenuCaption;
    int warehouseMenuIcon;

    public String getWareHouseBadgeCaption() {
        return wareHouseBadgeCaption;
    }

    public WarehouseMenuModel() {
    }

    public String getWarehouseMenuCaption() {
        return warehouseMenuCaption;
    }

    public int getWarehouseMenuIcon() {
        return warehouseMenuIcon;
    }

    public void setWareHouseBadgeCaption(String wareHouseBadgeCaption) {
        this.wareHouseBadgeCaption = wareHouseBadgeCaption;
    }

    public void setWarehouseMenuCaption(String warehouseMenuCaption) {
        this.warehouseMenuCaption = warehouseMenuCaption;
    }

    public void setWarehouseMenuIcon(int warehouseMenuIcon) {
        this.warehouseMenuIcon = warehouseMenuIcon;
    }

    /**
     * Arguments come icon first, then menu caption, then badge caption, which is not the field
     * declaration order.
     */
    public WarehouseMenuModel(int warehouseMenuIcon, String warehouseMenuCaption, String wareHouseBadgeCaption) {
        this.warehouseMenuIcon = warehouseMenuIcon;
        this.warehouseMenuCaption = warehouseMenuCaption;
        this.wareHouseBadgeCaption = wareHouseBadgeCaption;
    }
}
