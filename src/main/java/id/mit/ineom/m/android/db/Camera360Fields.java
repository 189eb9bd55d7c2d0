/*
 * Lists Camera360's field names as strings for Realm queries. Each value must equal a field name
 * there; for example, IS_SET_DEFAULT is "isSetDefault".
 */
package id.mit.ineom.m.android.db;

public final class Camera360Fields
{
	public static final String ID = "id";
	public static final String NAME = "name";

	public static final String BROADCAST_NAME = "broadcastName";

	public static final String AP_SSID = "apSSID";
	public static final String AP_PASSWORD = "apPassword";

	public static final String BLE_MAC_ADDRESS = "bleMacAddress";

	public static final String IS_SET_DEFAULT = "isSetDefault";
	public static final String IS_PAIRED = "isPaired";

	public static final String API_TYPE = "apiType";
}
