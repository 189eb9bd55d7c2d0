/*
 * Appends work-info entries to one offline ticket, each tied to a status looked up by code. The
 * ticket and the full status list are read once, when the Builder builds the logger. A ticket that
 * is missing at that moment therefore turns every later log call into a silent no-op. Check-in and
 * check-out format their readings into the note, and check-out can attach four side photos. Record
 * creation runs inside realm.v0.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.util.Log;


import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.WorkInfo;
import id.mit.ineom.m.android.db.WorkInfoPhoto;
import id.mit.ineom.m.android.db.WorkInfoStatus;
import id.mit.ineom.m.android.model.PhotoPath;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WorkInfoLogger {
    private static final String TAG = "fj";
    private final DateFormat dateFormat;
    private final Context context;
    private final Realm realm;
    private final int ticketId;

    private TicketOfflineData ticket;
    private RealmResults<WorkInfoStatus> statuses;

    /**
     * The Builder must set a Realm before build(), because loadData queries it at once; a ticket
     * id that was never set stays 0.
     */
    private WorkInfoLogger(Context c, Realm r, int ticketId) {
        dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
        context = c;
        realm = r;
        this.ticketId = ticketId;
        loadData();
    }

    private void loadData() {
        ticket = realm.h1(TicketOfflineData.class).w("ticketId", ticketId).D();
        statuses = realm.h1(WorkInfoStatus.class).B();
    }

    /**
     * Creates the entry stamped with the current time. When a photo path is given, four photos are
     * added in front, back, left, right order, each named by the file name of its path and labeled
     * by its side.
     */
    private void addWorkInfo(WorkInfoStatus status, String note, PhotoPath photoPath, Realm r) {
        WorkInfo info = r.f0(WorkInfo.class);
        info.setStatus(status);
        info.setDate(Calendar.getInstance(Locale.getDefault()).getTime());
        info.setNote(note);

        if(photoPath != null) {
            WorkInfoPhoto frontPhoto = r.f0(WorkInfoPhoto.class);
            frontPhoto.setName(FileUtils.getFileName(photoPath.FRONT_PHOTO));
            frontPhoto.setLabel("FRONT PHOTOS");

            WorkInfoPhoto backPhoto = r.f0(WorkInfoPhoto.class);
            backPhoto.setName(FileUtils.getFileName(photoPath.BACK_PHOTO));
            backPhoto.setLabel("BACK PHOTOS");

            WorkInfoPhoto leftPhoto = r.f0(WorkInfoPhoto.class);
            leftPhoto.setName(FileUtils.getFileName(photoPath.LEFT_PHOTO));
            leftPhoto.setLabel("LEFT PHOTOS");

            WorkInfoPhoto rightPhoto = r.f0(WorkInfoPhoto.class);
            rightPhoto.setName(FileUtils.getFileName(photoPath.RIGHT_PHOTO));
            rightPhoto.setLabel("RIGHT PHOTOS");

            info.getPhotos().add(frontPhoto);
            info.getPhotos().add(backPhoto);
            info.getPhotos().add(leftPhoto);
            info.getPhotos().add(rightPhoto);
        }

        ticket.getWorkInfo().add(info);
    }

    /**
     * Example: cgi "A1", rssi -70.5, latitude 1.5 and longitude 2.0 give the note "cgi: A1, rssi:
     * -70.5, latitude: 1.5, longitude: 2.0".
     */
    public void checkIn(String cgi, float rssi, double latitude, double longitude) {
        String info = "cgi: "+cgi+", rssi: "+rssi
                +", latitude: "+latitude+", longitude: "+longitude;
        logWorkInfo("CHECK_IN", info, null);
    }

    /**
     * Same format as checkIn with the note appended; a null note appears as "note: null".
     */
    public void checkOut(String cgi, float rssi, double latitude, double longitude, String note, PhotoPath path) {
        String info = "cgi: " + cgi + ", rssi: " + rssi
                + ", latitude: " + latitude + ", longitude: " + longitude + ", note: " + note;

        logWorkInfo("CHECK_OUT", info, path);
    }

    /**
     * An unknown status code is only logged under TAG and nothing is written. The lookup searches
     * the status list loaded at construction.
     */
    public void logWorkInfo(String statusCode, String note, PhotoPath path) {
        if(ticket == null)
            return;

        WorkInfoStatus status = statuses.where().equalTo("code", statusCode).findFirst();

        if (status != null) {
            realm.v0(r -> addWorkInfo(status, note, path, r));
        } else {
            Log.e(TAG, "WorkInfoId is not found for this WorkInfo");
        }
    }

    public static class Builder {
        private final Context context;
        private Realm realm;
        private int ticketId;

        public Builder(Context c) {
            context = c;
        }

        /**
         * Each call returns a new logger that loads its ticket and statuses again.
         */
        public WorkInfoLogger build() {
            return new WorkInfoLogger(context, realm, ticketId);
        }

        public Builder setRealm(Realm r) {
            realm = r;
            return this;
        }

        public Builder setTicketId(int id) {
            ticketId = id;
            return this;
        }
    }
}
