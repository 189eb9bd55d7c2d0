/*
 * Names Person's fields as strings, with PHONES and ROLES adding dotted paths into the linked
 * PersonPhone and PersonRole objects, such as "phones.personId".
 */
package id.mit.ineom.m.android.db;

public final class PersonFields {
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String EMAIL = "email";
	public static final String PHOTO = "photo";

	public static final class PHONES {
		public static final String $ = "phones";
		public static final String PERSON_ID = $ + ".personId";
		public static final String PHONE = $ + ".phone";
	}

	public static final class ROLES {
		public static final String $ = "roles";
		public static final String PERSON_ID = $ + ".personId";
		public static final String ROLE = $ + ".role";
	}
}
