/*
 * A Realm object whose id, title and contentText are persisted through realmGet$/realmSet$
 * accessors, plus an image string kept only on the Java object. Constructors cover an empty
 * object, an id-only object, and a display object built from image, text and title.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class FaneliaFlipper extends RealmObject {

    private int id;
    // Not stored in Realm; kept only on the in-memory object.
    @Ignore
    private String image;
    private String title, contentText;

    public FaneliaFlipper() {
    }

    public FaneliaFlipper(int id) {
        realmSet$id(id);
    }

    /**
     * Arguments come in the order image, contentText, title, which differs from the field order,
     * so callers pass the text before the title; id stays 0 here.
     */
    public FaneliaFlipper(String image, String contentText, String title) {
        // image is assigned directly because, as an @Ignore field, it has no accessor pair.
        this.image = image;
        realmSet$title(title);
        realmSet$contentText(contentText);
    }

    public String getContentText() {
        return realmGet$contentText();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setContentText(String contentText) {
        realmSet$contentText(contentText);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int value) {
        this.id = value;
    }

    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String value) {
        this.title = value;
    }

    public String realmGet$contentText() {
        return contentText;
    }

    public void realmSet$contentText(String value) {
        this.contentText = value;
    }
}
