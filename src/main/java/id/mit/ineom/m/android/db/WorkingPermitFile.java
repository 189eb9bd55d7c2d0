/*
 * Stores one file record attached to a working permit as a Realm object. The record holds its
 * path, file type, status code, site and crew details, an upload flag, coordinates, a permit id
 * and a timestamp. Every public getter and setter routes through the matching realmGet$/realmSet$
 * method instead of touching the field. As a result, overriding those accessors in a subclass
 * changes what every getter and setter reads and writes.
 */
package id.mit.ineom.m.android.db;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.WorkingPermitFileRealmInterface;

public class WorkingPermitFile extends RealmObject
		implements WorkingPermitFileRealmInterface {

	/**
	 * Labels for fileType; setFileType itself accepts any string.
	 */
	public static final String FILE_TYPE_CHECK_IN_PHOTO = "CHECK-IN PHOTO";
	public static final String FILE_TYPE_CHECK_OUT_PHOTO = "CHECK-OUT PHOTO";
	/**
	 * filePath, statusCode and fileType start null and take any string, including null, without
	 * checks.
	 */
	private String filePath;
	private String statusCode;
	private String fileType;

	private String siteOperator;
	private String executorName;
	private String workscope;

	/**
	 * Starts false for a new record until setUploaded changes it.
	 */
	private boolean isUploaded;


	/**
	 * Coordinates default to 0.0 until set, so a record never given a position reads as 0.0, 0.0.
	 */
	private double latitude;
	private double longitude;
	/**
	 * Has the same field name as WorkingPermitTicket's workingPermitId; nothing in this class
	 * links the two records.
	 */
	private int workingPermitId;

	/**
	 * A long that defaults to 0; the class neither sets nor checks its unit.
	 */
	private long timeStamp;

	public WorkingPermitFile() {
		// The proxy call runs only for instances of a class that implements RealmObjectProxy; a
		// plain new WorkingPermitFile skips it.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).Y5();
		}
	}

	public String getExecutorName() {
		return realmGet$executorName();
	}

	public String getFilePath() {
		return realmGet$filePath();
	}

	public String getFileType() {
		return realmGet$fileType();
	}

	public double getLatitude() {
		return realmGet$latitude();
	}

	public double getLongitude() {
		return realmGet$longitude();
	}

	public String getSiteOperator() {
		return realmGet$siteOperator();
	}

	public String getStatusCode() {
		return realmGet$statusCode();
	}

	public long getTimeStamp() {
		return realmGet$timeStamp();
	}

	public int getWorkingPermitId() {
		return realmGet$workingPermitId();
	}

	public String getWorkscope() {
		return realmGet$workscope();
	}

	public boolean isUploaded() {
		return realmGet$isUploaded();
	}

	public void setExecutorName(String executorName) {
		realmSet$executorName(executorName);
	}

	public void setFilePath(String filePath) {
		realmSet$filePath(filePath);
	}

	public void setFileType(String fileType) {
		realmSet$fileType(fileType);
	}

	public void setLatitude(double latitude) {
		realmSet$latitude(latitude);
	}

	public void setLongitude(double longitude) {
		realmSet$longitude(longitude);
	}

	public void setSiteOperator(String siteOperator) {
		realmSet$siteOperator(siteOperator);
	}

	public void setStatusCode(String statusCode) {
		realmSet$statusCode(statusCode);
	}

	public void setTimeStamp(long timeStamp) {
		realmSet$timeStamp(timeStamp);
	}

	/**
	 * The setter name drops the "is" prefix, but the value lands in the isUploaded field through
	 * realmSet$isUploaded.
	 */
	public void setUploaded(boolean uploaded) {
		realmSet$isUploaded(uploaded);
	}

	public void setWorkingPermitId(int workingPermitId) {
		realmSet$workingPermitId(workingPermitId);
	}

	public void setWorkscope(String workscope) {
		realmSet$workscope(workscope);
	}

	public String realmGet$executorName() {
		return executorName;
	}

	public String realmGet$filePath() {
		return filePath;
	}

	public String realmGet$fileType() {
		return fileType;
	}

	public boolean realmGet$isUploaded() {
		return isUploaded;
	}

	public double realmGet$latitude() {
		return latitude;
	}

	public double realmGet$longitude() {
		return longitude;
	}

	public String realmGet$siteOperator() {
		return siteOperator;
	}

	public String realmGet$statusCode() {
		return statusCode;
	}

	public long realmGet$timeStamp() {
		return timeStamp;
	}

	public int realmGet$workingPermitId() {
		return workingPermitId;
	}

	public String realmGet$workscope() {
		return workscope;
	}

	public void realmSet$executorName(String executorName) {
		this.executorName = executorName;
	}

	public void realmSet$filePath(String filePath) {
		this.filePath = filePath;
	}

	public void realmSet$fileType(String fileType) {
		this.fileType = fileType;
	}

	public void realmSet$isUploaded(boolean isUploaded) {
		this.isUploaded = isUploaded;
	}

	public void realmSet$latitude(double latitude) {
		this.latitude = latitude;
	}

	public void realmSet$longitude(double longitude) {
		this.longitude = longitude;
	}

	public void realmSet$siteOperator(String siteOperator) {
		this.siteOperator = siteOperator;
	}

	public void realmSet$statusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public void realmSet$timeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void realmSet$workingPermitId(int workingPermitId) {
		this.workingPermitId = workingPermitId;
	}

	public void realmSet$workscope(String workscope) {
		this.workscope = workscope;
	}
}
