/*
 * Models a menu group as a Realm object. Gson fills the id, label, orientation, menu type and the
 * RealmList of Application2 items from JSON keys, while date, priority, width and height carry no
 * @SerializedName. Most public getters delegate to realmGet$ methods, and setDate goes through
 * realmSet$date. Every realm accessor reads or writes exactly one field.
 */
package app.model4;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.MenuGroupRealmProxyInterface;

import java.util.Date;

public class MenuGroup extends RealmObject implements MenuGroupRealmProxyInterface {

    @SerializedName("menu_group_id")
    private int groupId;

    @SerializedName("menu_group_label")
    private String label;
    private Date date;
    /**
     * Returned by getPriority2; it stays 0 unless a JSON key named priority fills it.
     */
    private int priority;
    private int width;
    private int height;

    @SerializedName("orientation")
    private int orientation;

    @SerializedName("menu_type")
    private String menuType;

    /**
     * getItems2 and realmGet$menuItems return this list itself, so changes made through either are
     * shared. realmSet$menuItems accepts a raw RealmList.
     */
    @SerializedName("menu_items")
    private RealmList<Application2> items;

    /**
     * constructor section
     */

    public MenuGroup() {

    }


    /**
     * Setter Getter section
     */

    public int getGroupId() {return realmGet$menuGroupId();}

    /**
     * getLabel3 reads label through realmGet$label, and realmSet$label writes the same field.
     */
    public String getLabel3() {return realmGet$label();}

    public RealmList<Application2> getItems2() {return realmGet$menuItems();}

    public int getOrientation() {return realmGet$orientation();}

    /**
     * width, height and priority are read straight from the fields, unlike the other getters,
     * which go through MenuGroupRealmProxyInterface methods.
     */
    public int getWidth() {return this.width;}

    public int getHeight() {return this.height;}

    public int getPriority2() {return this.priority;}



    @Override
    public int realmGet$menuGroupId() {
        return this.groupId;
    }

    @Override
    public void realmSet$menuGroupId(int id) {
        this.groupId = id;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$menuType() {
        return this.menuType;
    }

    @Override
    public void realmSet$menuItems(RealmList items) {
        this.items = items;
    }

    @Override
    public RealmList realmGet$menuItems() {
        return this.items;
    }

    /**
     * Whatever realmSet$menuType receives is stored as menuType and returned by realmGet$menuType.
     */
    @Override
    public void realmSet$menuType(String note) {
        this.menuType = note;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    @Override
    public int realmGet$orientation() {
        return this.orientation;
    }

    /**
     * The argument, whatever its name, is stored in orientation, and getOrientation returns it.
     */
    @Override
    public void realmSet$orientation(int duration) {
        this.orientation = duration;
    }
}
