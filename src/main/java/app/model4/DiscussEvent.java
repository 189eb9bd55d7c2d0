package app.model4;


import io.realm.cb_2;
import io.realm.RealmObject;

import java.util.Date;

/**
 * Realm record with a date and an id; the date has no getter.
 */
public class DiscussEvent extends RealmObject implements cb_2 {
    private Date date;
    private int id;

    public DiscussEvent() {
    }

    public int getId() {
        return id;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
