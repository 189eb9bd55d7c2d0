/*
 * Holds one finding record kept in Realm: a category and its id, a description, an image
 * reference, the owning task ticket id, a time value and an upload flag. Each public getter and
 * setter goes through the matching realmGet$/realmSet$ method rather than the field. When Realm's
 * proxy subclass overrides those accessors for a managed object, the same calls read and write the
 * database row; on a plain instance they only touch the fields. Values set on an unmanaged
 * instance live only in memory until it is copied into a Realm.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.FindingRealmInterface;
import io.realm.internal.RealmObjectProxy;

public class TicketFindingItem extends RealmObject
        implements FindingRealmInterface {

    private String category;

    private String categoryId;

    private String descriptionFinding;

    /**
     * Primitive int, so an id that was never set reads as 0.
     */
    private int id;

    private String imageFinding;

    /**
     * Exposed as isUploaded() and setUploaded(), but the Realm accessor pair keeps the isUploaded
     * spelling so the stored name matches TicketFindingItemFields.IS_UPLOADED.
     */
    private boolean isUploaded;

    private String taskTicketId;

    /**
     * Boxed Long, so it is null until set; a caller that unboxes getTimeFinding() into a long must
     * check for null first.
     */
    private Long timeFinding;

    public TicketFindingItem() {
        // Binds a managed proxy to its Realm context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCategory() {
        return realmGet$category();
    }

    public String getCategoryId() {
        return realmGet$categoryId();
    }

    public String getDescriptionFinding() {
        return realmGet$descriptionFinding();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getImageFinding() {
        return realmGet$imageFinding();
    }

    public String getTaskTicketId() {
        return realmGet$taskTicketId();
    }

    public Long getTimeFinding() {
        return realmGet$timeFinding();
    }

    public boolean isUploaded() {
        return realmGet$isUploaded();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public void setCategoryId(String categoryId) {
        realmSet$categoryId(categoryId);
    }

    public void setDescriptionFinding(String descriptionFinding) {
        realmSet$descriptionFinding(descriptionFinding);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setImageFinding(String imageFinding) {
        realmSet$imageFinding(imageFinding);
    }

    public void setTaskTicketId(String taskTicketId) {
        realmSet$taskTicketId(taskTicketId);
    }

    public void setTimeFinding(Long timeFinding) {
        realmSet$timeFinding(timeFinding);
    }

    public void setUploaded(boolean uploaded) {
        realmSet$isUploaded(uploaded);
    }

    /**
     * The public getters call these accessors instead of reading fields, so a proxy override can
     * supply the stored value.
     */
    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public String realmGet$descriptionFinding() {
        return descriptionFinding;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageFinding() {
        return imageFinding;
    }

    @Override
    public boolean realmGet$isUploaded() {
        return isUploaded;
    }

    @Override
    public String realmGet$taskTicketId() {
        return taskTicketId;
    }

    @Override
    public Long realmGet$timeFinding() {
        return timeFinding;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$categoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void realmSet$descriptionFinding(String descriptionFinding) {
        this.descriptionFinding = descriptionFinding;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageFinding(String imageFinding) {
        this.imageFinding = imageFinding;
    }

    @Override
    public void realmSet$isUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    @Override
    public void realmSet$taskTicketId(String taskTicketId) {
        this.taskTicketId = taskTicketId;
    }

    @Override
    public void realmSet$timeFinding(Long timeFinding) {
        this.timeFinding = timeFinding;
    }
}
