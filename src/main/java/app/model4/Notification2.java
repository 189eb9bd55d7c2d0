/*
 * Realm-stored notification record with an id, link, title, app id, source label and date, created
 * either empty or with every field at once. It carries no Parcel or JSON annotations; public
 * getters and setters go through realmGet$ and realmSet$ accessors, which a Realm proxy subclass
 * may override to use stored data.
 */
package app.model4;

import io.realm.Notification2RealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Notification2 extends RealmObject implements Notification2RealmProxyInterface {

    private int id;
    private String url;
    private String title;
    private int appId;
    private String source;
    private Date date;

    public Notification2() {
        // Realm proxies attach their object context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the proxy context before any value is set, then assigns all six fields through the
     * realmSet$ accessors rather than the fields, so a proxy instance records them through its own
     * overrides.
     */
    public Notification2(int id, String url, String title, int appId, String source, Date date) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$url(url);
        realmSet$title(title);
        realmSet$appId(appId);
        realmSet$source(source);
        realmSet$date(date);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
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

    public Date getDate() {
        return realmGet$date();
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    /**
     * These accessors read and write the plain fields directly; on a plain instance date keeps the
     * very Date reference passed in, not a copy.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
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

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }
}
