/*
 * Stores per-ticket configuration in Realm as key/value strings, one row per ticket id and config
 * key. extractConfigFromCheckinData takes the check-in response, pulls out its "config" object and
 * hands it to setMaintenanceConfig, which updates the row for each key or creates the row if
 * absent. getValue later reads one value back by ticket and key, and clearConfigs removes every
 * row of a ticket. Each RealmHelper overload only checks the helper for null and then delegates to
 * the Realm overload.
 */
package id.mit.ineom.m.android.db;

import id.mit.ineom.m.android.db.helper.RealmHelper;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.MaintenanceConfigRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceConfig extends RealmObject implements MaintenanceConfigRealmProxyInterface {

    /**
     * Keys as they arrive in the config object and as stored in configKey. Lookups match the
     * string value, not the constant name: TS_CANCEL_RCA_OPTION holds "TS_CANCEL_RCA_REQUIRED",
     * and FOLLOWUP_ID is lower case while the others are upper case.
     */
    public static final String TS_CANCEL_DROPDOWN_OPTION = "TS_CANCEL_DROPDOWN_OPTION";
    public static final String TS_CANCEL_EVIDENCE_LOGS = "TS_CANCEL_EVIDENCE_LOGS";
    public static final String TS_CANCEL_RCA_OPTION = "TS_CANCEL_RCA_REQUIRED";
    public static final String TS_TRIP_EVIDENCE_LOGS = "TS_TRIP_EVIDENCE_LOGS";
    public static final String TS_WORKING_EVIDENCE_LOGS = "TS_WORKING_EVIDENCE_LOGS";
    public static final String TS_ENGINEER_COMMENT_REQUIRED = "TS_ENGINEER_COMMENT_REQUIRED";
    public static final String TS_ENGINEER_COMMENT = "TS_ENGINEER_COMMENT";
    public static final String MR_TRIP_EVIDENCE_LOGS = "MR_TRIP_EVIDENCE_LOGS";
    public static final String MR_WORKING_EVIDENCE_LOGS = "MR_WORKING_EVIDENCE_LOGS";
    public static final String MR_CANCEL_EVIDENCE_LOGS = "MR_CANCEL_EVIDENCE_LOGS";
    public static final String BPS_TRIP_EVIDENCE_LOGS = "BPS_TRIP_EVIDENCE_LOGS";
    public static final String BPS_CANCEL_DROPDOWN_OPTION = "BPS_CANCEL_DROPDOWN_OPTION";
    public static final String BPS_CANCEL_EVIDENCE_LOGS = "BPS_CANCEL_EVIDENCE_LOGS";
    public static final String BPS_CANCEL_RCA_OPTION = "BPS_CANCEL_RCA_REQUIRED";
    public static final String MAINTENANCE_DEFAULT_CAMERA = "MAINTENANCE_DEFAULT_CAMERA";
    public static final String MAINTENANCE_PHOTO_MIN_ZOOM = "MAINTENANCE_PHOTO_MIN_ZOOM";
    public static final String MAINTENANCE_PHOTO_ALGORITHM = "MAINTENANCE_PHOTO_ALGORITHM";
    public static final String MAINTENANCE_MAX_UPLOAD_TIME = "MAINTENANCE_MAX_UPLOAD_TIME";
    public static final String MAINTENANCE_CONFIRM_BEFORE_SUBMIT = "MAINTENANCE_CONFIRM_BEFORE_SUBMIT";
    public static final String MAINTENANCE_MAX_RTP_APPROVE_TIME_TOLERANCE = "MAINTENANCE_MAX_RTP_APPROVE_TIME_TOLERANCE";
    public static final String MAINTENANCE_MAX_FMC_SUBMIT_TIME_TOLERANCE = "MAINTENANCE_MAX_FMC_SUBMIT_TIME_TOLERANCE";
    public static final String MAINTENANCE_MOBILE_ANDROID_MIN_VERSION = "MAINTENANCE_MOBILE_ANDROID_MIN_VERSION";
    public static final String MAINTENANCE_CHECKIN_RESTRICT_DISTANCE = "MAINTENANCE_CHECKIN_RESTRICT_DISTANCE";
    public static final String MAINTENANCE_STRUCTURE_VERSION = "MAINTENANCE_STRUCTURE_VERSION";
    public static final String BYPASS_CHECKIN = "BYPASS_CHECKIN";
    public static final String FOLLOWUP_ID = "followup_id";
    public static final String FUELREFILL_DEPO_REQUIRED = "FUELREFILL_DEPO_REQUIRED";

    /**
     * No primary key is declared; a ticket id and config key pair stays unique only because
     * setMaintenanceConfig looks for an existing row before creating one.
     */
    private int ticketId;
    private String configKey;
    private String configValue;

    public MaintenanceConfig() {
        // Realm proxy subclasses bind their object context here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getTicketId() {
        return realmGet$ticketId();
    }

    public void setTicketId(int ticketId) {
        realmSet$ticketId(ticketId);
    }

    public String getConfigKey() {
        return realmGet$configKey();
    }

    public void setConfigKey(String configKey) {
        realmSet$configKey(configKey);
    }

    public String getConfigValue() {
        return realmGet$configValue();
    }

    public void setConfigValue(String configValue) {
        realmSet$configValue(configValue);
    }

    /**
     * A null helper makes this a no-op.
     */
    public static void clearConfigs(RealmHelper realmHelper, final int ticketId) {
        if (realmHelper != null) {
            clearConfigs(realmHelper.getRealm(), ticketId);
        }
    }

    /**
     * Deletes all rows of the ticket inside one transaction, so if the deletion throws, none of
     * them are removed; a null realm does nothing, and a ticket with no rows deletes nothing.
     */
    public static void clearConfigs(Realm realm, final int ticketId) {

        if (realm != null) {
            realm.executeTransaction((inRealm) ->
                    inRealm.where(MaintenanceConfig.class).equalTo("ticketId", ticketId).findAll().deleteAllFromRealm());
        }
    }

    /*
     * get value of maintenance config with config key.
     */
    public static String getValue(RealmHelper realmHelper, String configKey, int ticketId) {

        if (realmHelper != null) {
            return getValue(realmHelper.getRealm(), configKey, ticketId);
        }

        return null;
    }

    /**
     * Unlike the helper overload, this one requires a non-null realm. It returns null when no row
     * matches, and one row when several match. Values are the text written by
     * setMaintenanceConfig, so callers parse numbers or booleans themselves.
     */
    public static String getValue(Realm realm, String configKey, int ticketId) {
        MaintenanceConfig maintenanceConfig = realm.where(MaintenanceConfig.class)
                .equalTo("ticketId", ticketId)
                .equalTo("configKey", configKey).findFirst();

        if (maintenanceConfig != null) {
            return maintenanceConfig.getConfigValue();
        }

        return null;
    }

    /**
     * response must be non-null. A missing or JSON-null "config" entry and an empty config object
     * both leave stored rows untouched. Keys absent from a new config are also kept, since nothing
     * is cleared here. If "config" is not a JSON object, getJSONObject throws; the exception is
     * printed and swallowed, and nothing is written.
     */
    public static void extractConfigFromCheckinData(RealmHelper realmHelper, JSONObject response, int ticketId) {

        if (!response.isNull("config")) {
            try {
                JSONObject config = response.getJSONObject("config");

                if (config.length() != 0) {
                    setMaintenanceConfig(realmHelper, config, ticketId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each key is written in its own transaction, so a failure partway leaves the keys already
     * processed committed. A null helper writes nothing.
     */
    private static void setMaintenanceConfig(final RealmHelper realmHelper, JSONObject config, final int ticketId) {

        if (realmHelper != null) {
            Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                try {
                    // The value is read before the transaction opens; get throws only for an
                    // absent key, which a key taken from keys() is not.
                    Object value = config.get(key);
                    realmHelper.getRealm().executeTransaction((realm) -> {
                        MaintenanceConfig maintenanceConfig = realmHelper.getRealm()
                                .where(MaintenanceConfig.class)
                                .equalTo("ticketId", ticketId)
                                .equalTo("configKey", key).findFirst();
                        if (maintenanceConfig == null) {
                            maintenanceConfig = realmHelper.getRealm().createObject(MaintenanceConfig.class);
                            maintenanceConfig.setTicketId(ticketId);
                            maintenanceConfig.setConfigKey(key);
                        }

                        // String.valueOf turns every JSON type into text: 5 becomes "5", true
                        // becomes "true", a nested object becomes its JSON text and JSON null
                        // becomes "null". An existing row is overwritten in place.
                        maintenanceConfig.setConfigValue(String.valueOf(value));
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Plain field accessors for unmanaged instances; a Realm proxy overrides them to reach the
     * database.
     */
    @Override
    public int realmGet$ticketId() {
        return ticketId;
    }

    @Override
    public void realmSet$ticketId(int ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public String realmGet$configKey() {
        return configKey;
    }

    @Override
    public void realmSet$configKey(String configKey) {
        this.configKey = configKey;
    }

    @Override
    public String realmGet$configValue() {
        return configValue;
    }

    @Override
    public void realmSet$configValue(String configValue) {
        this.configValue = configValue;
    }
}
