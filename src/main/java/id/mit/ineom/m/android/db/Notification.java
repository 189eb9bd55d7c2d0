/*
 * Stores a notification as a Realm model object. It has an int id, a string key, a title, content
 * and type, a long time with a separate timezone string, and a read flag. Public accessors forward
 * to realmGet$/realmSet$ methods; on an unmanaged instance these act on the private fields, and a
 * Realm proxy overrides them to reach its row. The read flag is exposed as isRead and setRead,
 * backed by realmGet$read and realmSet$read.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.id_mit_ineom_m_android_db_NotificationRealmProxyInterface;

public class Notification extends RealmObject implements
        id_mit_ineom_m_android_db_NotificationRealmProxyInterface {

    private String content;

    /**
     * The int id and the string key are independent fields; neither setter checks or updates the
     * other.
     */
    private int id;

    private String key;

    /**
     * read is false on a new unmanaged Notification, so a freshly built one counts as unread until
     * setRead(true) is called.
     */
    private boolean read;

    /**
     * time and timezone are stored as two separate values, and nothing in this class combines
     * them.
     */
    private long time;

    private String timezone;

    private String title;

    private String type;

    /**
     * Injects the object context only for a RealmObjectProxy instance. A plain new Notification
     * stays unmanaged, with null strings, id 0 and time 0.
     */
    public Notification() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getContent() {
        return realmGet$content();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getKey() {
        return realmGet$key();
    }

    public long getTime() {
        return realmGet$time();
    }

    public String getTimezone() {
        return realmGet$timezone();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getType() {
        return realmGet$type();
    }

    /**
     * Reads through realmGet$read, so a managed proxy reports its stored flag.
     */
    public boolean isRead() {
        return realmGet$read();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public void setRead(boolean read) {
        realmSet$read(read);
    }

    public void setTime(long time) {
        realmSet$time(time);
    }

    public void setTimezone(String timezone) {
        realmSet$timezone(timezone);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * These accessors implement the NotificationRealmProxyInterface contract. They only read or
     * assign the matching field, with no checks.
     */
    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public boolean realmGet$read() {
        return read;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$timezone() {
        return timezone;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$read(boolean read) {
        this.read = read;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    @Override
    public void realmSet$timezone(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

}
