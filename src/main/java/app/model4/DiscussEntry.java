/*
 * Stores a Realm record of an int id and a Date, which Gson reads from the id and date keys. Each
 * public getter and setter forwards to a realmGet$/realmSet$ accessor that reads or writes one
 * field with no checks.
 */
package app.model4;


import io.realm.DiscussEntryRealmProxyInterface;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.Date;

public class DiscussEntry extends RealmObject implements DiscussEntryRealmProxyInterface {
    @SerializedName("date") private Date date;
    @SerializedName("id") private int id;

    public DiscussEntry() {
    }

    public Date getDate() {
        return realmGet$date();
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public java.util.Date realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(java.util.Date value) {
        this.date = value;
    }
}
