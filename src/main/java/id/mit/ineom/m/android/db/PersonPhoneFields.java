/*
 * Names, as string constants, the two fields that PersonPhone stores.
 */
package id.mit.ineom.m.android.db;

public final class PersonPhoneFields {
	
	public static final String PERSON_ID = "personId";
	
	public static final String PHONE = "phone";
}
