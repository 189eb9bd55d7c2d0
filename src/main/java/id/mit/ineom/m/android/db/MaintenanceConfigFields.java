/*
 * Field-name strings for MaintenanceConfig, each equal to the field it names.
 */
package id.mit.ineom.m.android.db;

public final class MaintenanceConfigFields {

    public static final String TICKET_ID = "ticketId";
    public static final String CONFIG_KEY = "configKey";
    public static final String CONFIG_VALUE = "configValue";
}
