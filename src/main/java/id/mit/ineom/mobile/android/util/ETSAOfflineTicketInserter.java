package id.mit.ineom.mobile.android.util;

import id.mit.ineom.m.android.db.CheckOutHistory;
import id.mit.ineom.m.android.db.CheckinHistory;

import io.realm.Realm;

public class ETSAOfflineTicketInserter {

    private final Realm realm;
    private final String ticketId;
    private final String session;
    private boolean override;

    private CheckinHistory checkinRecord;

    /**
     * Constructor for ETSAOfflineTicketInserter class
     *
     * @param ticketId  the ticket ID to be checked
     * @param realm  the instance of Realm to be used for this class
     */
    public ETSAOfflineTicketInserter(Realm realm, String ticketId) {
        this(realm, ticketId, null);
    }

    /**
     * Tries to get CheckOutHistory for the ticket ID and the session of its CheckinHistory record.
     *
     * @return  the CheckOutHistory instance if the record exists, null otherwise.
     */
    private CheckOutHistory queryCheckOut() {
        // Requires a loaded check-in record, or reading its session fails. ticketId must parse as
        // an int here, while loadCheckin matches it as a string.
        return realm.h1(CheckOutHistory.class)
                .w("ticketId", Integer.parseInt(ticketId))
                .b()
                .P("session")
                .y("session", checkinRecord.getSession())
                .p()
                .D();
    }

    /**
     * Tries to load the CheckinHistory record with the ticket ID as its key
     */
    private void loadCheckin() {
        checkinRecord = realm.h1(CheckinHistory.class)
                .y("ticketId", ticketId)
                .D();
    }

    /**
     * Checks if a ticket has been checked in by taking into account, the override option
     * has been set, and its CheckinHistory record.
     *
     * @return true if the ticket has a CheckinHistory record or override set to true,
     * otherwise false.
     */
    public boolean isCheckedIn() {
        // override makes this true even when no check-in record exists.
        return checkinRecord != null || override;
    }

    /**
     * Checks if the ticket has a CheckOutHistory record based on its CheckInHistory session.
     *
     * @return true if no CheckOutHistory record exists, otherwise false.
     */
    public boolean hasNoCheckOut() {
        // Ignores override. Needs a loaded check-in record.
        return queryCheckOut() == null;
    }

    /**
     * Checks if the ticket has a CheckOutHistory record based on its CheckInHistory session.
     * This method takes into account the override option.
     *
     * @return true if override is set or a CheckOutHistory record exists, otherwise false.
     */
    public boolean hasCheckOutOrOverride() {
        // With override set, no query is made, so a missing check-in record does not matter.
        if (override) {
            return true;
        }
        return queryCheckOut() != null;
    }

    /**
     * @see #hasCheckOutOrOverride()
     */
    public boolean isCheckedOut() {
        // Same result as hasCheckOutOrOverride, including the override shortcut.
        return hasCheckOutOrOverride();
    }

    /**
     * Setter for member variable override
     *
     * @param override  override option
     */
    public void setOverride(boolean override) {
        this.override = override;
    }

    /**
     * Constructor for ETSAOfflineTicketInserter class
     *
     * @param ticketId  the ticket ID to be checked
     * @param session   the session
     * @param realm  the instance of Realm to be used for this class
     */
    public ETSAOfflineTicketInserter(Realm realm, String ticketId, String session) {
        this.realm = realm;
        this.ticketId = ticketId;
        this.session = session;
        // The check-in record is loaded once, here. Records written later are not seen by this
        // instance.
        loadCheckin();
    }
}
