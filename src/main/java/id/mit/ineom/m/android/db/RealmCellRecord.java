/*
 * Holds one cell-logging record as a Realm model: a name, owner, app version, location, the list
 * of RealmPelvaRa log entries it owns, and the oldest and newest log dates that bound them.
 * Constructors fill a new record from arguments, from another record, or from a log list, and
 * addLogData and the update methods then widen the date range as entries arrive. toStringCsv
 * flattens the record to one CSV line, and setRecordData refills it field by field from parsed
 * strings or from another record. Every public accessor goes through the realmGet$/realmSet$ pair
 * so that a managed Realm proxy subclass can supply the stored values.
 */
package id.mit.ineom.m.android.db;

import android.content.Context;
import android.util.Log;

import id.mit.ineom.m.android.CellRecordManager;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmCellRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.json.SessionHolder;

public class RealmCellRecord extends RealmObject implements RealmCellRecordRealmProxyInterface {
  int id;
  String userName, recordName, version, location;
  RealmList<RealmPelvaRa> logData;
  /**
   * Bounds of the log dates: oldestLogDate is the earliest and newestLogDate the latest date seen.
   * Both must be non-null before addLogData, the string date getters or toStringCsv run, since
   * each of them dereferences these fields.
   */
  Date oldestLogDate, newestLogDate;
  /**
   * Becomes true through finalizeRecord, or is copied from another record or parsed from text; the
   * main constructor starts it as false.
   */
  private boolean finalState;
  /**
   * Stored as given; toStringCsv writes it out, and the string form of setRecordData parses it
   * back with Integer.parseInt.
   */
  private int remoteState;


  public RealmCellRecord() {
    // a managed proxy binds its Realm context before any field is touched
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // This no-argument path keeps the full version text with its suffix, whereas the other
    // constructors store only the numeric part returned by getVersion_name.
    realmSet$version("4.0.191 RC420");
  }

  /**
   * Pulls the first three dot-separated numbers out of the version text. For "4.0.191 RC420",
   * find() matches "4.0.191" and group 1 returns it; "Empty" is returned only when no such triple
   * appears.
   */
  private String getVersion_name() {
    String pattern = "(\\d+\\.\\d+\\.\\d+)";

    // Create a Pattern object
    Pattern r = Pattern.compile(pattern);

    // Now create matcher object.
    Matcher m = r.matcher("4.0.191 RC420");
    if (m.find()) return  m.group(1);
    else return "Empty";
  }

  public RealmCellRecord(int id, String recordName, RealmList<RealmPelvaRa> logData, Date createdDate, int remoteState,
                         String location) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$id(id);
    realmSet$recordName(recordName);
    realmSet$logData(logData);
    realmSet$version(getVersion_name());
    // Both ends of the date range start at the creation date. The first addLogData then replaces
    // the oldest date with the first log's date, because the list is still empty at that point.
    realmSet$oldestLogDate(createdDate);
    realmSet$newestLogDate(createdDate);
    realmSet$finalState(false);
    realmSet$location(location);
    // The owner is taken from the signed-in session, so a current user must exist when this
    // constructor runs.
    realmSet$userName(SessionHolder.getCurrentUser().userName);
    realmSet$remoteState(remoteState);
  }

  /**
   * Builds a record under a new id, with every other field taken from record, including its final
   * and remote states.
   */
  public RealmCellRecord(int id, RealmCellRecord record) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$id(id);
    realmSet$recordName(record.realmGet$recordName());
    // The source's list object is passed on as its getter returns it; it is not rebuilt entry by
    // entry.
    realmSet$logData(record.realmGet$logData());
    realmSet$version(record.realmGet$version());
    realmSet$oldestLogDate(record.realmGet$oldestLogDate());
    realmSet$newestLogDate(record.realmGet$newestLogDate());
    realmSet$finalState(record.realmGet$finalState());
    realmSet$location(record.realmGet$location());
    realmSet$userName(record.realmGet$userName());
    realmSet$remoteState(record.realmGet$remoteState());
    Log.d("Record", "Init " + realmGet$recordName() + "| Created on: " + realmGet$oldestLogDate());
  }

  /**
   * Sets only the log list and the numeric version; the name, owner and both dates stay null, so
   * newestLogDate has to be set before addLogData is called on this record.
   */
  public RealmCellRecord(RealmList<RealmPelvaRa> logData) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$logData(logData);
    realmSet$version(getVersion_name());
  }

  public void addLogData(RealmPelvaRa pelvaRa) {
    // The date checks run before the add, so getSize() counts only earlier entries; on an empty
    // list the oldest date is taken from the new entry without comparing. Example: a record
    // created at 10:00 whose first log is at 10:05 gets oldest 10:05, and because 10:00 is before
    // 10:05, newest also becomes 10:05.
    if (getSize() == 0 || realmGet$oldestLogDate().after(pelvaRa.getDate())) realmSet$oldestLogDate(pelvaRa.getDate());
    if (realmGet$newestLogDate().before(pelvaRa.getDate())) realmSet$newestLogDate(pelvaRa.getDate());
    realmGet$logData().add(pelvaRa);
  }

  public void finalizeRecord() {
    realmSet$finalState(true);
  }

  public String getLocation() {
    return realmGet$location();
  }

  public RealmList<RealmPelvaRa> getLogData() {
    return realmGet$logData();
  }

  public String getNewestLogDate() {
    // Formats only month, day and time, in the default time zone. Each call makes its own
    // formatter, so calls share no formatter instance.
    return new SimpleDateFormat("MM/dd HH:mm:ss").format(realmGet$newestLogDate());
  }

  public Date getNewestLogDateRaw() { return realmGet$newestLogDate();}

  public String getOldestLogDate() {
    return new SimpleDateFormat("MM/dd HH:mm:ss").format(realmGet$oldestLogDate());
  }

  public Date getOldestLogDateRaw() { return realmGet$oldestLogDate();}

  public int getRecordID() {
    return realmGet$id();
  }

  public String getRecordName() {
    return realmGet$recordName();
  }

  public int getRemoteState() {
    return realmGet$remoteState();
  }

  public int getSize() {
    return realmGet$logData().size();
  }

  public String getUserName() {
    return realmGet$userName();
  }

  public String getVersion() {
    return realmGet$version();
  }

  public boolean isFinalize() {
    return realmGet$finalState();
  }

  /**
   * Replaces the list with a new empty one; the oldest and newest dates keep their old values.
   */
  public void resetLog(){
    realmSet$logData(new RealmList<>());
  }

  public void setLocation(String location) {
    realmSet$location(location);
  }

  public void setLogData(RealmList<RealmPelvaRa> logData) {
    realmSet$logData(logData);
  }

  /**
   * Parses one record from string fields given in the same order that toStringCsv writes them,
   * with the two dates as millisecond timestamps.
   */
  public void setRecordData(Context context, String recordName,
                            String userName, String version, String location, String createdDateMs,
                            String updatedDateMs, String finalize, String remoteState) {
    CellRecordManager cellManager = new CellRecordManager(context, null);
    // The id is assigned before the try, so a parse failure below still leaves this record holding
    // the new id.
    realmSet$id(cellManager.nextFreeRecordId());
    try {
      realmSet$recordName(recordName);
      realmSet$userName(userName);
      realmSet$version(version);

      // A non-numeric timestamp throws NumberFormatException here. The catch only logs it, so
      // fields set earlier keep their new values, later ones keep their old values, and the log
      // list is not reset.
      realmSet$oldestLogDate(new Date(Long.parseLong(createdDateMs)));
      realmSet$newestLogDate(new Date(Long.parseLong(updatedDateMs)));
      Log.d("RealmCellRecord: ", "Oldest Created: "+realmGet$oldestLogDate());
      Log.d("RealmCellRecord: ", "Newest Created: "+realmGet$newestLogDate());

      realmSet$location(location);
      // Boolean.parseBoolean never throws: only "true", in any letter case, gives true, and any
      // other text, null included, gives false.
      realmSet$finalState(Boolean.parseBoolean(finalize));
      // Integer.parseInt throws NumberFormatException for non-numeric text, and the catch handles
      // that the same way as a bad timestamp.
      realmSet$remoteState(Integer.parseInt(remoteState));
      realmSet$logData(new RealmList<RealmPelvaRa>());

      Log.d("RealmCellRecord: ", "Init Sucess");
    }
    catch (Exception e) {
      e.printStackTrace();
      Log.d("RealmCellRecord: ", "Init failed");
    }
  }

  /**
   * Copies every field except the id from record and empties the log list instead of taking the
   * source's entries. A null record throws inside the try and is only logged.
   */
  public void setRecordData(RealmCellRecord record) {
    try {
      realmSet$recordName(record.getRecordName());
      realmSet$userName(record.getUserName());
      realmSet$version(record.getVersion());
      Log.d("RealmCellRecord: ", "Record ID: "+realmGet$id());
      Log.d("RealmCellRecord: ", "Record Name: "+realmGet$recordName());
      Log.d("RealmCellRecord: ", "User Name: "+realmGet$userName());
      Log.d("RealmCellRecord: ", "Version: "+realmGet$version());

      realmSet$oldestLogDate(record.getOldestLogDateRaw());
      realmSet$newestLogDate(record.getNewestLogDateRaw());
      Log.d("RealmCellRecord: ", "Oldest Created: "+realmGet$oldestLogDate());
      Log.d("RealmCellRecord: ", "Newest Created: "+realmGet$newestLogDate());

      realmSet$location(record.getLocation());
      realmSet$finalState(record.isFinalize());
      realmSet$remoteState(record.getRemoteState());
      realmSet$logData(new RealmList<RealmPelvaRa>());

      Log.d("RealmCellRecord: ", "Init Sucess");
    }
    catch (Exception e) {
      e.printStackTrace();
      Log.d("RealmCellRecord: ", "Init failed");
    }
  }

  public void setRecordName(String recordName) {
    realmSet$recordName(recordName);
  }

  public void setRemoteState(int remoteState) {
    realmSet$remoteState(remoteState);
  }

  /**
   * Writes one line with the separator c between values: text fields and the two states are
   * quoted, and the dates are bare millisecond numbers. With c = ',' a record could give
   * "a","b","4.0.191","x",1000,2000,"false","0".
   */
  public String toStringCsv(char c) {
    return "\"" + realmGet$recordName()+"\"" + c +
        "\""+realmGet$userName()+"\"" + c +
        "\""+realmGet$version()+"\"" + c +
        "\""+realmGet$location()+"\"" + c +
        (realmGet$oldestLogDate().getTime()) + c +
        (realmGet$newestLogDate().getTime()) + c +
        "\""+realmGet$finalState()+"\"" + c +
        "\""+realmGet$remoteState()+"\"";
  }

  public void updateNewestLogDate(Date newDate){
    // Moves the newest date only forward; an equal or earlier newDate leaves it unchanged.
    if (realmGet$newestLogDate().compareTo(newDate)<0) {
      realmSet$newestLogDate(newDate);
    }
  }

  public void updateOldestLogDate(Date newDate){
    // Moves the oldest date only backward, mirroring updateNewestLogDate.
    if (realmGet$oldestLogDate().compareTo(newDate)>0) {
      realmSet$oldestLogDate(newDate);
    }
  }

  /**
   * These accessors read and write the plain fields of an unmanaged object. A Realm proxy subclass
   * overrides them, and that is why the rest of the class reaches the fields only through them.
   */
  @Override
  public boolean realmGet$finalState() {
    return finalState;
  }

  @Override
  public int realmGet$id() {
    return id;
  }

  @Override
  public String realmGet$location() {
    return location;
  }

  @Override
  public RealmList<RealmPelvaRa> realmGet$logData() {
    return logData;
  }

  @Override
  public Date realmGet$newestLogDate() {
    return newestLogDate;
  }

  @Override
  public Date realmGet$oldestLogDate() {
    return oldestLogDate;
  }

  @Override
  public String realmGet$recordName() {
    return recordName;
  }

  @Override
  public int realmGet$remoteState() {
    return remoteState;
  }

  @Override
  public String realmGet$userName() {
    return userName;
  }

  @Override
  public String realmGet$version() {
    return version;
  }

  @Override
  public void realmSet$finalState(boolean finalState) {
    this.finalState = finalState;
  }

  @Override
  public void realmSet$id(int id) {
    this.id = id;
  }

  @Override
  public void realmSet$location(String location) {
    this.location = location;
  }

  @Override
  public void realmSet$logData(RealmList<RealmPelvaRa> logData) {
    this.logData = logData;
  }

  @Override
  public void realmSet$newestLogDate(Date newestLogDate) {
    this.newestLogDate = newestLogDate;
  }

  @Override
  public void realmSet$oldestLogDate(Date oldestLogDate) {
    this.oldestLogDate = oldestLogDate;
  }

  @Override
  public void realmSet$recordName(String recordName) {
    this.recordName = recordName;
  }

  @Override
  public void realmSet$remoteState(int remoteState) {
    this.remoteState = remoteState;
  }

  @Override
  public void realmSet$userName(String userName) {
    this.userName = userName;
  }

  @Override
  public void realmSet$version(String version) {
    this.version = version;
  }
}
