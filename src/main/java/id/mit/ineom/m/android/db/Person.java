/*
 * Holds a person record with an id, name, email, photo and two linked lists, phones and roles,
 * stored through Realm. Each public getter and setter delegates to its realmGet$/realmSet$ pair,
 * so a Realm-managed proxy that overrides the pair reads and writes the stored row, while an
 * unmanaged Person uses its own fields.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.id_mit_ineom_m_android_db_PersonRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Extends RealmObject, unlike Part, which only implements RealmModel.
 */
public class Person extends RealmObject implements id_mit_ineom_m_android_db_PersonRealmProxyInterface {
	private String id;
	
	private String name;
	
	private String email;
	
	private String photo;
	
	/**
	 * Both lists stay null on an unmanaged Person until a setter assigns them.
	 */
	private RealmList<PersonPhone> phones;
	
	private RealmList<PersonRole> roles;
	
	public Person() {
		// Lets a Realm managed proxy set up its object context
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}
	
	public String getId() {
		return realmGet$id();
	}
	
	public void setId(String id) {
		realmSet$id(id);
	}
	
	public String getName() {
		return realmGet$name();
	}
	
	public void setName(String name) {
		realmSet$name(name);
	}
	
	public String getEmail() {
		return realmGet$email();
	}
	
	public void setEmail(String email) {
		realmSet$email(email);
	}
	
	public String getPhoto() {
		return realmGet$photo();
	}
	
	public void setPhoto(String photo) {
		realmSet$photo(photo);
	}
	
	public RealmList<PersonPhone> getPhones() {
		return realmGet$phones();
	}
	
	public void setPhones(RealmList<PersonPhone> phones) {
		realmSet$phones(phones);
	}
	
	public RealmList<PersonRole> getRoles() {
		return realmGet$roles();
	}
	
	public void setRoles(RealmList<PersonRole> roles) {
		realmSet$roles(roles);
	}
	
	/**
	 * These realmGet$/realmSet$ methods just return or assign the Java field; they are the
	 * behaviour a proxy subclass replaces.
	 */
	@Override
	public String realmGet$email() {
		return email;
	}
	
	@Override
	public String realmGet$id() {
		return id;
	}
	
	@Override
	public String realmGet$name() {
		return name;
	}
	
	@Override
	public RealmList<PersonPhone> realmGet$phones() {
		return phones;
	}
	
	@Override
	public String realmGet$photo() {
		return photo;
	}
	
	@Override
	public RealmList<PersonRole> realmGet$roles() {
		return roles;
	}
	
	@Override
	public void realmSet$email(String email) {
		this.email = email;
	}
	
	@Override
	public void realmSet$id(String id) {
		this.id = id;
	}
	
	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}
	
	@Override
	public void realmSet$phones(RealmList<PersonPhone> phones) {
		this.phones = phones;
	}
	
	@Override
	public void realmSet$photo(String photo) {
		this.photo = photo;
	}
	
	@Override
	public void realmSet$roles(RealmList<PersonRole> roles) {
		this.roles = roles;
	}
}
