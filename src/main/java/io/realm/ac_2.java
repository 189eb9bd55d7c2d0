/*
 * Declares getters and setters for a url, a title, a date and an int app id, plus a String setter
 * and a String getter with short names.
 */
package io.realm;

import java.util.Date;

public interface ac_2 {
    public String realmGet$url();
    public void realmSet$url(String url);
    public String realmGet$title();
    public void realmSet$title(String title);
    public Date realmGet$date();
    public void realmSet$date(Date date);

    public void N(String source);
    public String g();

    public int realmGet$appId();
    public void E(int appId);
}
