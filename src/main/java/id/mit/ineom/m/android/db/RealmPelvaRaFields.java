/*
 * Holds constant field-name strings that serve as query keys when RealmCellPropertiesManager
 * filters RealmPelvaRa records.
 */
package id.mit.ineom.m.android.db;

/**
 * Field names used in queries on RealmPelvaRa. Each string must equal the matching field name in
 * that class.
 */
public final class RealmPelvaRaFields {

    /**
     * LOG_ID is the key for the lookups in deleteLog, getLogByID and both findEmptyLogID methods,
     * and SERVED is the key for the reuse check in findEmptyLogID.
     */
    public static final String LOG_ID = "logID";
    public static final String DATE = "date";
    public static final String BER = "ber";
    public static final String CID = "cid";
    public static final String LAC = "lac";
    public static final String MCC = "mcc";
    public static final String MNC = "mnc";
    public static final String NETWORK_OPERATOR = "mNetworkOperator";
    public static final String PSC = "psc";
    public static final String RADIO_FCN = "radioFcn";
    public static final String TIMING_ADVANCE = "timingAdvance";
    public static final String SERVED = "served";
    public static final String TYPE = "type";
    public static final String RSRP = "rsrp";
    public static final String RSRQ = "rsrq";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";

}
