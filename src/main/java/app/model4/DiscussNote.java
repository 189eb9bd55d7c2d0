/*
 * Stores a Realm record of a text string and a Date through the SearchHistoryRealmInterface
 * accessors. getText and setText go through readText and storeText, and the date is set with
 * setDate and read back only through realmGet$date.
 */
package app.model4;


import io.realm.SearchHistoryRealmInterface;
import io.realm.RealmObject;

import java.util.Date;

public class DiscussNote extends RealmObject implements SearchHistoryRealmInterface {
    private Date date;
    private String text;

    public DiscussNote() {
    }

    public String getText() {
        return readText();
    }

    public void setText(String text) {
        storeText(text);
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    @Override
    public String readText() {
        return text;
    }

    @Override
    public void storeText(String value) {
        this.text = value;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public void realmSet$date(Date value) {
        this.date = value;
    }
}
