/*
 * Stores a location's id, name, label and short name as a Realm object, together with the id of
 * the survey it belongs to. fromPhysicalLocation copies a Physical.Location into this shape. All
 * other access goes through the realmGet$/realmSet$ accessors, so a Realm proxy can supply the
 * values.
 */
package id.mit.ineom.m.android.db;

import id.mit.ineom.m.android.model.Physical;

import io.realm.RealmObject;
import io.realm.PhysicalItemLocationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PhysicalItemLocation extends RealmObject implements PhysicalItemLocationRealmProxyInterface {
	
	private String id;
	private String label;
	private String name;
	private String shortName;
	/**
	 * This is a plain int, so an unset survey id reads as 0.
	 */
	private int surveyId;
	
	/**
	 * Context injection runs only for a Realm proxy instance; the object built by
	 * fromPhysicalLocation takes the plain path.
	 */
	public PhysicalItemLocation() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}
	
	/**
	 * Builds a new standalone object that belongs to no Realm until the caller stores it. surveyId
	 * comes from the argument, not from src. The four strings are copied as they are, nulls
	 * included, and a null src throws NullPointerException.
	 */
	public static PhysicalItemLocation fromPhysicalLocation(Physical.Location src, int surveyId) {
		PhysicalItemLocation dest = new PhysicalItemLocation();
		dest.realmSet$surveyId(surveyId);
		dest.realmSet$id(src.getId());
		dest.realmSet$name(src.getName());
		dest.realmSet$label(src.getLabel());
		dest.realmSet$shortName(src.getShortName());
		return dest;
	}
	
	public String getId() {
		return realmGet$id();
	}
	
	public String getLabel() {
		return realmGet$label();
	}
	
	public String getName() {
		return realmGet$name();
	}
	
	public String getShortName() {
		return realmGet$shortName();
	}
	
	public int getSurveyId() {
		return realmGet$surveyId();
	}
	
	public void setId(String id) {
		realmSet$id(id);
	}
	
	public void setLabel(String label) {
		realmSet$label(label);
	}
	
	public void setName(String name) {
		realmSet$name(name);
	}
	
	public void setShortName(String shortName) {
		realmSet$shortName(shortName);
	}
	
	public void setSurveyId(int surveyId) {
		realmSet$surveyId(surveyId);
	}
	
	@Override public String realmGet$id() {
		return id;
	}
	
	@Override public void realmSet$id(String id) {
		this.id = id;
	}
	
	@Override public String realmGet$name() {
		return name;
	}
	
	@Override public void realmSet$name(String name) {
		this.name = name;
	}
	
	@Override public String realmGet$label() {
		return label;
	}
	
	@Override public void realmSet$label(String label) {
		this.label = label;
	}
	
	@Override public String realmGet$shortName() {
		return shortName;
	}
	
	@Override public void realmSet$shortName(String shortName) {
		this.shortName = shortName;
	}
	
	@Override public int realmGet$surveyId() {
		return surveyId;
	}
	
	@Override public void realmSet$surveyId(int surveyId) {
		this.surveyId = surveyId;
	}
}
