/*
 * Stores, as a Realm object, the state of one working permit tied to a ticket: permit id, ticket
 * id, an upload-scheduled flag, a last-update time, and the permit status code and detail strings.
 * All getters and setters pass through the realmGet$/realmSet$ accessors rather than touching the
 * fields directly.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.WorkingPermitTicketRealmProxyInterface;

public class WorkingPermitTicket extends RealmObject
		implements WorkingPermitTicketRealmProxyInterface {

	private int workingPermitId;

	private int ticketId;

	/**
	 * Starts false. The name is spelled uploadSchedjuled in the field, the accessors and
	 * WorkingPermitTicketFields, so queries must use that spelling.
	 */
	private boolean uploadSchedjuled;

	/**
	 * A long that defaults to 0; nothing here sets its unit or updates it automatically.
	 */
	private long lastUpdate;

	private String workingPermitStatusCode;

	/**
	 * Held as one opaque string; this class neither parses nor validates it.
	 */
	private String workingPermitDetail;

	public WorkingPermitTicket() {
		// The proxy call runs only for instances of a class implementing RealmObjectProxy; a plain
		// new WorkingPermitTicket skips it.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).Y5();
		}
	}

	public long getLastUpdate() {
		return realmGet$lastUpdate();
	}

	public int getTicketId() {
		return realmGet$ticketId();
	}

	public String getWorkingPermitDetail() {
		return realmGet$workingPermitDetail();
	}

	public int getWorkingPermitId() {
		return realmGet$workingPermitId();
	}

	public String getWorkingPermitStatusCode() {
		return realmGet$workingPermitStatusCode();
	}

	public boolean isUploadSchedjuled() {
		return realmGet$uploadSchedjuled();
	}

	public void setLastUpdate(long lastUpdate) {
		realmSet$lastUpdate(lastUpdate);
	}

	public void setTicketId(int ticketId) {
		realmSet$ticketId(ticketId);
	}

	public void setUploadSchedjuled(boolean uploadSchedjuled) {
		realmSet$uploadSchedjuled(uploadSchedjuled);
	}

	public void setWorkingPermitDetail(String workingPermitDetail) {
		realmSet$workingPermitDetail(workingPermitDetail);
	}

	public void setWorkingPermitId(int workingPermitId) {
		realmSet$workingPermitId(workingPermitId);
	}

	public void setWorkingPermitStatusCode(String workingPermitStatusCode) {
		realmSet$workingPermitStatusCode(workingPermitStatusCode);
	}

	public long realmGet$lastUpdate() {
		return lastUpdate;
	}

	public int realmGet$ticketId() {
		return ticketId;
	}

	public boolean realmGet$uploadSchedjuled() {
		return uploadSchedjuled;
	}

	public String realmGet$workingPermitDetail() {
		return workingPermitDetail;
	}

	public int realmGet$workingPermitId() {
		return workingPermitId;
	}

	public String realmGet$workingPermitStatusCode() {
		return workingPermitStatusCode;
	}

	public void realmSet$lastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public void realmSet$ticketId(int ticketId) {
		this.ticketId = ticketId;
	}

	public void realmSet$uploadSchedjuled(boolean uploadSchedjuled) {
		this.uploadSchedjuled = uploadSchedjuled;
	}

	public void realmSet$workingPermitDetail(String workingPermitDetail) {
		this.workingPermitDetail = workingPermitDetail;
	}

	public void realmSet$workingPermitId(int workingPermitId) {
		this.workingPermitId = workingPermitId;
	}

	public void realmSet$workingPermitStatusCode(String workingPermitStatusCode) {
		this.workingPermitStatusCode = workingPermitStatusCode;
	}
}
