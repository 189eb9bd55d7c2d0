/*
 * Stores one phone number tied to a person id as a Realm object. The public getters and setters
 * only call the realmGet$/realmSet$ accessors, so a Realm proxy subclass that overrides those
 * accessors decides where the values are read and written.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.PersonPhoneRealmProxyInterface;

public class PersonPhone extends RealmObject implements PersonPhoneRealmProxyInterface {
	
	private String personId;
	private String phone;
	
	/**
	 * The instanceof check passes only for a Realm proxy subclass, which gets its object context
	 * injected before any accessor runs; a plain new PersonPhone() skips this and stays an
	 * in-memory object.
	 */
	public PersonPhone() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}
	
	public String getPersonId() {
		return realmGet$personId();
	}
	
	public String getPhone() {
		return realmGet$phone();
	}
	
	public void setPersonId(String personId) {
		realmSet$personId(personId);
	}
	
	public void setPhone(String phone) {
		realmSet$phone(phone);
	}
	
	@Override
	public String realmGet$personId() {
		return personId;
	}
	
	@Override
	public String realmGet$phone() {
		return phone;
	}
	
	@Override
	public void realmSet$personId(String personId) {
		this.personId = personId;
	}
	
	@Override
	public void realmSet$phone(String phone) {
		this.phone = phone;
	}
}
