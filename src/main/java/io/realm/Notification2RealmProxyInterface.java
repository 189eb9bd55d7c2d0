package io.realm;

import java.util.Date;

/** The realm accessors of app.model4.Notification2 (the interface Realm's annotation processor generates for it). */
public interface Notification2RealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$appId();
    public void realmSet$appId(int value);
    public String realmGet$source();
    public void realmSet$source(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
}
