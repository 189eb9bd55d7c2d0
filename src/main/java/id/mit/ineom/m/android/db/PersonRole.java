/*
 * Stores one role string tied to a person id as a Realm object, in the same shape as PersonPhone.
 * The class is concrete and implements two accessor interfaces, so the four realmGet$/realmSet$
 * bodies below meet every method of both.
 */
package id.mit.ineom.m.android.db;


import io.realm.PersonRoleRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.id_mit_ineom_m_android_db_PersonRoleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PersonRole extends RealmObject implements id_mit_ineom_m_android_db_PersonRoleRealmProxyInterface, PersonRoleRealmProxyInterface {
	
	private String personId;
	private String role;
	
	/**
	 * Context injection runs only when Realm creates the object as its proxy subclass; direct
	 * construction leaves a plain in-memory object.
	 */
	public PersonRole() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}
	
	public String getPersonId() {
		return realmGet$personId();
	}
	
	public String getRole() {
		return realmGet$role();
	}
	
	public void setPersonId(String personId) {
		realmSet$personId(personId);
	}
	
	public void setRole(String role) {
		realmSet$role(role);
	}
	
	@Override
	public String realmGet$personId() {
		return personId;
	}
	
	@Override
	public String realmGet$role() {
		return role;
	}
	
	@Override
	public void realmSet$personId(String personId) {
		this.personId = personId;
	}
	
	@Override
	public void realmSet$role(String role) {
		this.role = role;
	}
}
