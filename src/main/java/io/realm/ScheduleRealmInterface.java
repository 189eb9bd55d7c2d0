/*
 * Declares a schedule's label, note, priority, duration and RealmList of Application2 items
 * through plain get/set names, and only date uses the realmGet$/realmSet$ form.
 */
package io.realm;

import app.model4.Application2;

import java.util.Date;

public interface ScheduleRealmInterface {
    String getLabel();

    void setLabel(String str);

    int getPriority();

    RealmList<Application2> getItems();

    int getDuration();

    void setPriority(int i);

    void setNote(String str);

    void setItems(RealmList<Application2> realmList);

    String getNote();

    Date realmGet$date();

    void realmSet$date(Date date);

    void setDuration(int i);
}
