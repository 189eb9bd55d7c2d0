/*
 * Realm-stored summary of a notification, holding the same link, title, app id, source and date as
 * Notification2 but without an id field, and implementing the AppLink accessor interface. Public
 * methods go through realmGet$ and realmSet$ accessors; the date can be set publicly but is read
 * back only through realmGet$date.
 */
package app.model4;

import io.realm.AppLink;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class NotificationSummary extends RealmObject implements AppLink {

    private String url;
    private String title;
    private int appId;
    private String source;
    private Date date;

    /**
     * Only a no-argument constructor exists, so callers fill the object field by field through the
     * setters after creating it.
     */
    public NotificationSummary() {
        // Realm proxies attach their object context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public int getAppId() {
        return realmGet$appId();
    }

    public void setAppId(int appId) {
        realmSet$appId(appId);
    }

    public String getSource() {
        return realmGet$source();
    }

    public void setSource(String source) {
        realmSet$source(source);
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public int realmGet$appId() {
        return appId;
    }

    @Override
    public void realmSet$appId(int appId) {
        this.appId = appId;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }

    /**
     * On a plain instance this returns the stored Date reference itself, so changes a caller makes
     * to it show up in this object.
     */
    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }
}
