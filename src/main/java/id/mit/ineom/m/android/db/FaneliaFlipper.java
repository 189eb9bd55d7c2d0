package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

/**
 * Realm-stored item. Only id, title and contentText persist.
 */
public class FaneliaFlipper extends RealmObject {

    private int id;
    // Not stored in Realm; kept only on the in-memory object.
    @Ignore
    private String image;
    private String title, contentText;

    public FaneliaFlipper() {
    }

    public FaneliaFlipper(int id) {
        this.id = id;
    }

    /**
     * This constructor leaves id at 0. Note the parameter order (image, contentText, title)
     * differs from the field order. The image is dropped once the object is read back from Realm.
     */
    public FaneliaFlipper(String image, String contentText, String title) {
        this.image = image;
        this.title = title;
        this.contentText = contentText;
    }

    public String getContentText() {
        return contentText;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
