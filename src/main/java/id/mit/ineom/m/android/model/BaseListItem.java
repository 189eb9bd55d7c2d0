/*
 * Simple list entry holding an id, a code and a title, exposed through ListItemInfo. getListId()
 * returns the same id as getId(), so setId() changes both.
 */
package id.mit.ineom.m.android.model;

import app.callbacks3.ListItemInfo;

public class BaseListItem implements ListItemInfo{

    private String id;
    private String code;
    private String title;

    public BaseListItem(String id, String code, String title) {
        this.id = id;
        this.code = code;
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    /**
     * The interface sees only the id and title; the code is reachable only through this class.
     */
    @Override
    public String getListId() {
        return id;
    }


    @Override
    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
