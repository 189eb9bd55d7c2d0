/*
 * Names, as string constants, the two fields that PersonRole stores.
 */
package id.mit.ineom.m.android.db;

public final class PersonRoleFields {
	
	public static final String PERSON_ID = "personId";
	
	public static final String ROLE = "role";
}
