package io.realm;

import java.util.Date;

/** The realm accessors of app.model4.NotificationSummary (its generated proxy interface, under the name the model implements). */
public interface AppLink {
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
