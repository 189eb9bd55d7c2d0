/*
 * Realm model for one picture attached to a maintenance ticket: the ticket id, a picture type, the
 * file's path and name, and whether it has been synchronized. The public getters and setters never
 * touch the fields directly; they call the realmGet$/realmSet$ methods, which a Realm proxy
 * subclass overrides to read and write the database, while on an unmanaged instance those methods
 * just use the fields below. The string constants equal the field names, so they can be passed as
 * field names to queries.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.MaintenanceBeforeAfterRealmProxyInterface;

public class MaintenanceBeforeAfter extends RealmObject implements MaintenanceBeforeAfterRealmProxyInterface {

    public static final String TICKET_ID = "ticketId";
    public static final String PICTURE_TYPE = "pictureType";
    public static final String FILE_PATH = "filePath";
    public static final String FILE_NAME = "fileName";
    public static final String IS_SYNCHRONIZED = "isSynchronized";

    /**
     * The two picture type values; setPictureType accepts any string and does not check it against
     * these.
     */
    public static final String TYPE_BEFORE = "before";
    public static final String TYPE_AFTER = "after";

    /**
     * On a new unmanaged instance ticketId starts at 0 and isSynchronized at false.
     */
    private int ticketId;
    private String pictureType;
    private String filePath;
    private String fileName;
    private boolean isSynchronized;

    public MaintenanceBeforeAfter() {
        // Realm proxy subclasses bind their object context here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getTicketId() {
        return realmGet$ticketId();
    }

    public void setTicketId(int ticketId) {
        realmSet$ticketId(ticketId);
    }

    public String getPictureType() {
        return realmGet$pictureType();
    }

    public void setPictureType(String pictureType) {
        realmSet$pictureType(pictureType);
    }

    public String getFilePath() {
        return realmGet$filePath();
    }

    public void setFilePath(String filePath) {
        realmSet$filePath(filePath);
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public boolean isSynchronized() {
        return realmGet$isSynchronized();
    }

    /**
     * Named setSynchronized, but writes the isSynchronized field through its accessor.
     */
    public void setSynchronized(boolean bSynchronized) {
        realmSet$isSynchronized(bSynchronized);
    }

    /**
     * Plain field accessors for unmanaged objects; each getter and setter pair must read and write
     * the same field, since the public methods above rely only on them.
     */
    @Override
    public int realmGet$ticketId() {
        return ticketId;
    }

    @Override
    public void realmSet$ticketId(int ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public String realmGet$pictureType() {
        return pictureType;
    }

    @Override
    public void realmSet$pictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    @Override
    public String realmGet$filePath() {
        return filePath;
    }

    @Override
    public void realmSet$filePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public boolean realmGet$isSynchronized() {
        return isSynchronized;
    }

    @Override
    public void realmSet$isSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }
}
