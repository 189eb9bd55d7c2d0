/*
 * Persists the offline data for one ticket as two raw text payloads, a form and a check-in, keyed
 * by a ticket id. Its accessors follow the same realmGet$/realmSet$ delegation as the other
 * models. The constructor injects the Realm object context when the instance is a managed proxy,
 * so the proxy's overrides can serve the stored values. The JSON is kept as plain strings;
 * building and parsing it is left to callers.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.SiteMaintenanceOfflineDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SiteMaintenanceOfflineData extends RealmObject implements SiteMaintenanceOfflineDataRealmProxyInterface {

	// ===========================================================
	// Fields
	// ===========================================================

	private int ticketId;
	/**
	 * Stored as unparsed strings; nothing here checks that they hold valid JSON, and either may be
	 * null.
	 */
	private String jsonForm;
	private String jsonCheckin;

	// ===========================================================
	// Constructor
	// ===========================================================

	public SiteMaintenanceOfflineData() {
		// Skipped for a plain new instance, which then keeps its three values only in its fields.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public String getJsonCheckin() {
		// Delegates through realmGet$ so that a managed proxy can return the value from the
		// database.
		return realmGet$jsonCheckin();
	}

	public void setJsonCheckin(final String pJsonCheckin) {
		realmSet$jsonCheckin(pJsonCheckin);
	}

	public String getJsonForm() {
		return realmGet$jsonForm();
	}

	public void setJsonForm(final String pJsonForm) {
		realmSet$jsonForm(pJsonForm);
	}

	public int getTicketId() {
		return realmGet$ticketId();
	}

	public void setTicketId(final int pTicketId) {
		realmSet$ticketId(pTicketId);
	}

	//==============================================================================================
	// Interface Implementation
	//==============================================================================================

	@Override
	public String realmGet$jsonCheckin() {
		return this.jsonCheckin;
	}

	@Override
	public String realmGet$jsonForm() {
		return this.jsonForm;
	}

	@Override
	public int realmGet$ticketId() {
		return this.ticketId;
	}

	@Override
	public void realmSet$jsonCheckin(final String value) {
		// Plain field writes; they take effect directly only on an unmanaged instance.
		this.jsonCheckin = value;
	}

	@Override
	public void realmSet$jsonForm(final String value) {
		this.jsonForm = value;
	}

	@Override
	public void realmSet$ticketId(final int value) {
		this.ticketId = value;
	}
}
