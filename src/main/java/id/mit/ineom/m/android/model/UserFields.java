/*
 * String names of the stored User fields. A dotted name reaches a field inside the linked role or
 * inside the linked list items, and each nested class's $ is the link field's own name.
 */
package id.mit.ineom.m.android.model;

public final class UserFields {

    /**
     * Each value must match a User field name exactly, so renaming a field there means updating
     * the string here.
     */
    public static final String ID = "id";
    public static final String USER_NAME = "userName";
    public static final String FULL_NAME = "fullName";
    public static final String ALIAS = "alias";

    public static final class FCM_KEYS {
        public static final String $ = "fcmKeys";
        public static final String VALUE = "fcmKeys.value";
    }

    public static final class SAVED_SECURITY_KEY {
        public static final String $ = "savedSecurityKey";
        public static final String SECURITY_KEY_ID = "savedSecurityKey.securityKeyId";
        public static final String DEVICE_ID = "savedSecurityKey.deviceId";
        public static final String PUBLIC_KEY = "savedSecurityKey.publicKey";
        public static final String FCM_KEYS = "savedSecurityKey.fcmKeys";
    }

    public static final class ACTIVE_ROLE {
        public static final String $ = "activeRole";
        public static final String ID = "activeRole.id";
        public static final String NAME = "activeRole.name";
    }
}
