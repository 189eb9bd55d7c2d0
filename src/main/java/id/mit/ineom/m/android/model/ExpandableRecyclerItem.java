/*
 * Tree node for an expandable list. Each item has an id, a title, an icon value and a list of
 * child items of the same type, so nesting can go to any depth.
 */
package id.mit.ineom.m.android.model;

import java.util.ArrayList;
import java.util.List;

public class ExpandableRecyclerItem {

    /**
     * The constructor does not set this field, so it is 0 until setIcon is called.
     */
    private int icon;
    private int id;
    private String title;
    /**
     * Starts as an empty ArrayList so that addChild works right away. After setChildList, addChild
     * appends to the supplied list, which must then accept additions.
     */
    private List<ExpandableRecyclerItem> childList = new ArrayList<>();

    public ExpandableRecyclerItem(int id, String title){
        this.id = id;
        this.title = title;
    }

    public void addChild(ExpandableRecyclerItem childObject){
        childList.add(childObject);
    }

    public List<ExpandableRecyclerItem> getChildList() {
        return childList;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setChildList(List<ExpandableRecyclerItem> childList) {
        this.childList = childList;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
