/*
 * String constants equal to SecurityKey's Java field names, which differ from its JSON keys.
 */
package id.mit.ineom.m.android.model;

public final class SecurityKeyFields {

    public static final String DEVICE_ID = "deviceId";
    public static final String FCM_KEYS = "fcmKeys";
    public static final String PUBLIC_KEY = "publicKey";
    public static final String SECURITY_KEY_ID = "securityKeyId";
}
