/*
 * Holds the persisted field names of SiteMaintenanceAlarm as string constants, spelled exactly
 * like its Java fields, so that queries and sorts avoid string literals; renaming a field means
 * changing its constant here too.
 */
package id.mit.ineom.m.android.db;

public final class SiteMaintenanceAlarmFields {
	public static final String ACTION = "action";
	public static final String ALARM_ID = "alarmId";
	public static final String ALERT_TYPE = "alertType";
	public static final String DURATION = "duration";
	public static final String INTERVAL = "interval";
	public static final String NOTIFICATION_ID = "notificationId";
	public static final String SITE_CODE = "siteCode";
	public static final String SITE_NAME = "siteName";
	public static final String START_TIME = "startTime";
	public static final String STATUS = "status";
	public static final String TARGET_TIME = "targetTime";
	public static final String TICKET_ID = "ticketId";
}
