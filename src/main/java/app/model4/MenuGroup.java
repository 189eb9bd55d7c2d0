package app.model4;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.MenuGroupRealmProxyInterface;

import java.util.Date;

/**
 * Realm model of a menu group. Gson fills groupId, label, orientation, menuType and items from
 * their annotated keys, and by default matches date, priority, width and height by their Java
 * names.
 */
public class MenuGroup extends RealmObject implements MenuGroupRealmProxyInterface {

    @SerializedName("menu_group_id")
    private int groupId;

    @SerializedName("menu_group_label")
    private String label;
    private Date date;
    private int priority;
    private int width;
    private int height;

    @SerializedName("orientation")
    private int orientation;

    @SerializedName("menu_type")
    private String menuType;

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

    public int getGroupId() {return L();}

    public String getLabel3() {return q6();}

    public RealmList<Application2> getItems2() {return R7();}

    public int getOrientation() {return e3();}

    /**
     * width, height and priority are read straight from the fields, unlike the other getters,
     * which go through MenuGroupRealmProxyInterface methods.
     */
    public int getWidth() {return this.width;}

    public int getHeight() {return this.height;}

    public int getPriority2() {return this.priority;}



    @Override
    public int L() {
        return this.groupId;
    }

    @Override
    public void k(int id) {
        this.groupId = id;
    }

    @Override
    public void B6(String label) {
        this.label = label;
    }

    @Override
    public String A2() {
        return this.menuType;
    }

    @Override
    public void o4(RealmList items) {
        this.items = items;
    }

    @Override
    public RealmList R7() {
        return this.items;
    }

    /**
     * Whatever m0 receives is stored as menuType and returned by A2.
     */
    @Override
    public void m0(String note) {
        this.menuType = note;
    }

    @Override
    public String q6() {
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
    public int e3() {
        return this.orientation;
    }

    @Override
    public void z3(int duration) {
        this.orientation = duration;
    }
}
