package app.model4;


import io.realm.SearchHistoryRealmInterface;
import io.realm.RealmObject;

import java.util.Date;

/**
 * Realm record holding note text and its date; only the text has a getter.
 */
public class DiscussNote extends RealmObject implements SearchHistoryRealmInterface {
    private Date date;
    private String text;

    public DiscussNote() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
