package app.model4;


import io.realm.sb_2;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.Date;

/**
 * Realm record pairing an id with a date, read from the "id" and "date" JSON keys.
 */
public class DiscussEntry extends RealmObject implements sb_2 {
    @SerializedName("date") private Date date;
    @SerializedName("id") private int id;

    public DiscussEntry() {
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
