/*
 * Stores one persisted maintenance alarm for a ticket: its action, alert type, site, four long
 * timing values, alarm and notification ids, and a status byte. Each public getter and setter
 * delegates to a matching realmGet$ or realmSet$ method, which on this class reads or writes the
 * backing field. When the instance is a managed Realm proxy subclass, the constructor injects the
 * object context so the proxy's overridden accessors can serve values from the database. For that
 * reason, callers should always go through the accessors rather than the fields.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.SiteMaintenanceAlarmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SiteMaintenanceAlarm extends RealmObject implements SiteMaintenanceAlarmRealmProxyInterface {
	/**
	 * Kept as a constant so every user of this model refers to the same channel string.
	 */
	public static final String ALARM_CHANNEL = "ineom_site_maintenance_alarm_channel";

	/**
	 * Codes stored in alertType; a fresh instance holds 0, which matches none of these five until
	 * setAlertType is called.
	 */
	public static final int FIRST_ALERT_TYPE = 1;
	public static final int SECOND_ALERT_TYPE = 2;
	public static final int FINAL_ALERT_TYPE = 3;
	public static final int TS_REMINDER_TYPE = 4;
	public static final int TS_FINAL_ALERT_TYPE = 5;

	/**
	 * Codes stored in status; a new instance starts at 0, which is none of these three until
	 * setStatus is called.
	 */
	public static final byte ALARM_STATUS_ACTIVE = 0x01;
	public static final byte ALARM_STATUS_FINISHED = 0x02;
	public static final byte ALARM_STATUS_CANCELED = 0x03;

	// ===========================================================
	// Fields
	// ===========================================================

	private int ticketId;
	/**
	 * Persisted fields; a managed proxy overrides the accessors, so on a managed object these
	 * fields themselves are not read.
	 */
	private String action;
	private int alertType;
	private String siteCode;
	private String siteName;
	private long startTime;
	private long duration;
	private long interval;
	private long targetTime;
	private int alarmId;
	/**
	 * Boxed so it can be null, unlike alarmId, which is a primitive and defaults to 0.
	 */
	private Integer notificationId;
	private byte status;

	// ===========================================================
	// Constructor
	// ===========================================================

	public SiteMaintenanceAlarm() {
		// Only a Realm proxy subclass passes this check; a plain new SiteMaintenanceAlarm() skips
		// it and stays an unmanaged in-memory object.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public String getAction() {
		// Goes through realmGet$ instead of reading the field, so that on a managed object the
		// proxy override returns the stored value rather than the unset field; the other getters
		// and setters follow the same rule.
		return realmGet$action();
	}

	public void setAction(final String pAction) {
		realmSet$action(pAction);
	}

	public int getAlarmId() {
		return realmGet$alarmId();
	}

	public void setAlarmId(final int pAlarmId) {
		realmSet$alarmId(pAlarmId);
	}

	public int getAlertType() {
		return realmGet$alertType();
	}

	public void setAlertType(final int pAlertType) {
		realmSet$alertType(pAlertType);
	}

	public long getDuration() {
		return realmGet$duration();
	}

	public void setDuration(final long pDuration) {
		realmSet$duration(pDuration);
	}

	public long getInterval() {
		return realmGet$interval();
	}

	public void setInterval(final long pInterval) {
		realmSet$interval(pInterval);
	}

	public Integer getNotificationId() {
		// May return null, either when no id was ever set or when null was stored.
		return realmGet$notificationId();
	}

	public void setNotificationId(final Integer pNotificationId) {
		// Passing null clears the id, which no primitive field here can express.
		realmSet$notificationId(pNotificationId);
	}

	public String getSiteCode() {
		return realmGet$siteCode();
	}

	public void setSiteCode(final String pSiteCode) {
		realmSet$siteCode(pSiteCode);
	}

	public String getSiteName() {
		return realmGet$siteName();
	}

	public void setSiteName(final String pSiteName) {
		realmSet$siteName(pSiteName);
	}

	public long getStartTime() {
		return realmGet$startTime();
	}

	public void setStartTime(final long pStartTime) {
		realmSet$startTime(pStartTime);
	}

	public byte getStatus() {
		return realmGet$status();
	}

	public void setStatus(final byte pStatus) {
		// Expected to receive one of the ALARM_STATUS_* codes; any other byte is stored as given.
		realmSet$status(pStatus);
	}

	public long getTargetTime() {
		return realmGet$targetTime();
	}

	public void setTargetTime(final long pTargetTime) {
		realmSet$targetTime(pTargetTime);
	}

	public int getTicketId() {
		return realmGet$ticketId();
	}

	public void setTicketId(final int pTicketId) {
		realmSet$ticketId(pTicketId);
	}

	//==============================================================================================
	// Interface Implementation
	//==============================================================================================

	@Override
	public String realmGet$action() {
		// Unmanaged implementations: each realmGet$ returns its backing field unchanged.
		return this.action;
	}

	@Override
	public int realmGet$alarmId() {
		return this.alarmId;
	}

	@Override
	public int realmGet$alertType() {
		return this.alertType;
	}

	@Override
	public long realmGet$duration() {
		return this.duration;
	}

	@Override
	public long realmGet$interval() {
		return this.interval;
	}

	@Override
	public Integer realmGet$notificationId() {
		return this.notificationId;
	}

	@Override
	public String realmGet$siteCode() {
		return this.siteCode;
	}

	@Override
	public String realmGet$siteName() {
		return this.siteName;
	}

	@Override
	public long realmGet$startTime() {
		return this.startTime;
	}

	@Override
	public byte realmGet$status() {
		return this.status;
	}

	@Override
	public long realmGet$targetTime() {
		return this.targetTime;
	}

	@Override
	public int realmGet$ticketId() {
		return this.ticketId;
	}

	/**
	 * Each realmSet$ stores the value directly, with no checks on range or null.
	 */
	@Override
	public void realmSet$action(final String value) {
		this.action = value;
	}

	@Override
	public void realmSet$alarmId(final int value) {
		this.alarmId = value;
	}

	@Override
	public void realmSet$alertType(final int value) {
		this.alertType = value;
	}

	@Override
	public void realmSet$duration(final long value) {
		this.duration = value;
	}

	@Override
	public void realmSet$interval(final long value) {
		this.interval = value;
	}

	@Override
	public void realmSet$notificationId(final Integer value) {
		this.notificationId = value;
	}

	@Override
	public void realmSet$siteCode(final String value) {
		this.siteCode = value;
	}

	@Override
	public void realmSet$siteName(final String value) {
		this.siteName = value;
	}

	@Override
	public void realmSet$startTime(final long value) {
		this.startTime = value;
	}

	@Override
	public void realmSet$status(final byte value) {
		this.status = value;
	}

	@Override
	public void realmSet$targetTime(final long value) {
		this.targetTime = value;
	}

	@Override
	public void realmSet$ticketId(final int value) {
		this.ticketId = value;
	}
}
