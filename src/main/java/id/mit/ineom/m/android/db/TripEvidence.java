/*
 * Stores one Realm record that ties an action and an evidence path to a ticket at a timestamp,
 * with a flag for whether it has been synced. Public getters and setters go through the
 * realmGet$/realmSet$ accessors of TripEvidenceRealmProxyInterface, which a Realm proxy subclass
 * can override to read and write the database. On a plain instance those accessors read and write
 * the fields below directly. The class has no JSON mapping and no primary key annotation.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.TripEvidenceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TripEvidence extends RealmObject implements TripEvidenceRealmProxyInterface{
    /**
     * id is a long and ticketId an int, so they are separate number spaces. Nothing in this class
     * generates id, so it stays 0 until setId is called.
     */
    private long id;
    private int ticketId;
    private long timestamp;
    private String action;
    private String evidencePath;
    /**
     * Starts false on a new object. setSynced and isSynced are the only public ways to change and
     * read it.
     */
    private boolean isSynced;

    /**
     * Only binds a Realm proxy to its object context. A plain instance keeps the Java defaults:
     * null strings and zero numbers.
     */
    public TripEvidence() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAction() {
        return realmGet$action();
    }

    public String getEvidencePath() {
        return realmGet$evidencePath();
    }

    public long getId() {
        return realmGet$id();
    }

    public int getTicketId() {
        return realmGet$ticketId();
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public boolean isSynced() {
        return realmGet$isSynced();
    }

    public void setAction(String action) {
        realmSet$action(action);
    }

    public void setEvidencePath(String evidencePath) {
        realmSet$evidencePath(evidencePath);
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setSynced(boolean synced) {
        realmSet$isSynced(synced);
    }

    public void setTicketId(int ticketId) {
        realmSet$ticketId(ticketId);
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    @Override
    public String realmGet$action() {
        return action;
    }

    @Override
    public String realmGet$evidencePath() {
        return evidencePath;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isSynced() {
        return isSynced;
    }

    @Override
    public int realmGet$ticketId() {
        return ticketId;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$action(String action) {
        this.action = action;
    }

    @Override
    public void realmSet$evidencePath(String evidencePath) {
        this.evidencePath = evidencePath;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }

    @Override
    public void realmSet$ticketId(int ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
