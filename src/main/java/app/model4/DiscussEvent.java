/*
 * Stores a Realm record of an int id and a Date, neither of which has a JSON key. Each public
 * method forwards to an accessor that touches one field, and realmSet$id is the only way to set
 * the id.
 */
package app.model4;


import io.realm.DiscussEventRealmProxyInterface;
import io.realm.RealmObject;

import java.util.Date;

public class DiscussEvent extends RealmObject implements DiscussEventRealmProxyInterface {
    private Date date;
    private int id;

    public DiscussEvent() {
    }

    public int getId() {
        return realmGet$id();
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$date(Date value) {
        this.date = value;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }
}
