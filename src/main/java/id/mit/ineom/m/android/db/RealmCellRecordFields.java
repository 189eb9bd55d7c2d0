/*
 * Lists the field names of RealmCellRecord as string constants, so Realm queries can be built
 * without typing the names by hand; each value must match the field it names.
 */
package id.mit.ineom.m.android.db;

public final class RealmCellRecordFields {
  public static final String ID = "id";
  public static final String USER_NAME = "userName";
  public static final String RECORD_NAME = "recordName";
  public static final String OLDEST_LOG_DATE = "oldestLogDate";
  public static final String FINAL_STATE = "finalState";
  public static final String VERSION = "version";
  public static final String LOCATION = "location";
  public static final String NEWEST_LOG_DATE = "newestLogDate";
  public static final String REMOTE_STATE = "remoteState";

  /**
   * Entries under logData are dotted paths into the linked RealmPelvaRa objects, so records can be
   * filtered by the fields of their logs.
   */
  public static final class LOG_DATA {
    /**
     * Names the link field itself, for queries on the list rather than on its entries.
     */
    public static final String $ = "logData";

    /**
     * Each path is the list field, a dot, and a field of the linked entry; a Realm query on such a
     * path matches a record when any of its log entries matches.
     */
    public static final String LOG_ID = "logData.logID";
    public static final String TYPE = "logData.type";
    public static final String RSRP = "logData.rsrp";
    public static final String RSRQ = "logData.rsrq";
    public static final String RADIO_FCN = "logData.radioFcn";
    public static final String DATE = "logData.date";
    public static final String MCC ="logData.mcc";
    public static final String MNC ="logData.mnc";
    public static final String CID = "logData.cid";
    public static final String LAC = "logData.lac";
    public static final String PSC = "logData.psc";
    public static final String TIMING_ADVANCE = "logData.timingAdvance";
    public static final String BER = "logData.ber";
    public static final String SERVED = "logData.served";
    public static final String LATITUDE = "logData.latitude";
    public static final String LONGITUDE = "logData.longitude";
    /**
     * The constant's name differs from the stored field name, which is mNetworkOperator as written
     * in the path.
     */
    public static final String NETWORK_OPERATOR = "logData.mNetworkOperator";
  }
}
