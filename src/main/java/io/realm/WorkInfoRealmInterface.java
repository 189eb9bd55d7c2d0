/*
 * Declares realmGet$/realmSet$ pairs for a WorkInfo record's date, note, status and RealmList of
 * WorkInfoPhoto records, and each getter has a setter of the same type.
 */
package io.realm;

import id.mit.ineom.m.android.db.WorkInfoPhoto;
import id.mit.ineom.m.android.db.WorkInfoStatus;

import java.util.Date;

public interface WorkInfoRealmInterface {
    Date realmGet$date();

    String realmGet$note();

    RealmList<WorkInfoPhoto> realmGet$photos();

    WorkInfoStatus realmGet$status();

    void realmSet$date(Date realmSet);

    void realmSet$note(String str);

    void realmSet$photos(RealmList<WorkInfoPhoto> realmList);

    void realmSet$status(WorkInfoStatus workInfoStatus);
}
