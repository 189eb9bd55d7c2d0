/*
 * Models one logged cell measurement: cell identifiers, signal strings, coordinates, a timestamp,
 * a logID and a served flag. Each constructor first resets every string to "", served to -1 and
 * the coordinates to 0. It then fills the record from a CellInfo and a Location, from a Date, or
 * from strings given in the column order toStringCsv writes. The constructors that take a Context
 * ask a new RealmCellPropertiesManager for the next logID, so building a record reads the
 * database. All public getters and setters go through the realmGet$/realmSet$ pairs at the end of
 * the class.
 */
package id.mit.ineom.m.android.db;

import android.content.Context;
import android.location.Location;
import android.telephony.CellInfo;
import android.util.Log;

import id.mit.ineom.m.android.CellInfoFormatter;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmPelvaRaRealmProxyInterface;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RealmPelvaRa extends RealmObject implements RealmPelvaRaRealmProxyInterface {

    /**
     * The key that the manager's lookups and deletes match through RealmPelvaRaFields.LOG_ID.
     */
    private int logID;
    private Date date;
    double latitude;
    double longitude;
    String mNetworkOperator;
    String mcc;
    String lac;
    String mnc;
    String rsrp;
    String rsrq;
    String cid;
    String psc;
    String type;
    String radioFcn;
    String timingAdvance;
    String ber;
    /**
     * isServed reads 1 as served and 2 as not served. -1 is the default and the mark that
     * signForDeletion sets, and findEmptyLogID treats it as a reusable ID.
     */
    int served;

    /**
     * Any exception, including a null loc failing at toString, is logged and swallowed, so the
     * coordinates keep their earlier values (0 right after a constructor).
     */
    private void fillLoc(Location loc) {
        try {
            Log.d("LogTest", "fillLoc: "+loc.toString());
            realmSet$longitude(loc.getLongitude());
            realmSet$latitude(loc.getLatitude());
        }catch (Exception e){
            Log.d("LogTest_Error", "fillLoc_Error: "+e);
        }
    }

    /**
     * The CellInfoFormatter values are copied one after another, and the catch only logs. If a
     * getter throws, the fields set before it keep their new values and the rest keep their old
     * ones ("" after a constructor).
     */
    private void fillCell(CellInfo ci){
        try{
            CellInfoFormatter cIF = new CellInfoFormatter(ci);
            realmSet$mnc(cIF.getMnc2());
            realmSet$mcc(cIF.getMcc2());
            realmSet$mNetworkOperator(cIF.getOperator());
            realmSet$type(cIF.getNetworkType());
            realmSet$cid(cIF.getCid2());
            realmSet$lac(cIF.getLac2());
            realmSet$psc(cIF.getPci2());
            realmSet$radioFcn(cIF.getArfcn2());
            realmSet$timingAdvance(cIF.getTimingAdvance2());
            realmSet$ber(cIF.getBer());
            realmSet$rsrp(cIF.getSignalDbm());
            realmSet$rsrq(cIF.getRsrq2());
        }catch (Exception e){
            android.util.Log.d("LogTest_Error", "fillCell_Error: logID failed"+e);
        }
    }

    public void setCellinfo(CellInfo ci){
        fillCell(ci);
    }

    public void setLogID(int logID) {
        realmSet$logID(logID);
    }

    public void setLocation(Location location) {
        fillLoc(location);
    }

    /**
     * Gives an empty record: logID 0, date null, served -1, strings "" and coordinates 0.
     */
    public RealmPelvaRa(){
        // managed proxies set up their object context first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).Y5();
        }
        realmSet$mnc("");
        realmSet$mcc("");
        realmSet$mNetworkOperator("");
        realmSet$cid("");
        realmSet$lac("");
        realmSet$psc("");
        realmSet$radioFcn("");
        realmSet$timingAdvance("");
        realmSet$ber("");
        realmSet$type("");
        realmSet$served(-1);
        realmSet$rsrp("");
        realmSet$rsrq("");
        realmSet$longitude(0F);
        realmSet$latitude(0F);
    }

    /**
     * The served argument replaces the -1 default only if the second try block gets that far.
     */
    public RealmPelvaRa(CellInfo ci, Location location, Context mContext, int served) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).Y5();
        }
        realmSet$mnc("");
        realmSet$mcc("");
        realmSet$mNetworkOperator("");
        realmSet$cid("");
        realmSet$lac("");
        realmSet$psc("");
        realmSet$radioFcn("");
        realmSet$timingAdvance("");
        realmSet$ber("");
        realmSet$type("");
        realmSet$served(-1);
        realmSet$rsrp("");
        realmSet$rsrq("");
        realmSet$longitude(0F);
        realmSet$latitude(0F);
        // A new manager with a null callback is built on each call just to reach findEmptyLogID.
        // Two records built before either is stored read the same database state, so they get the
        // same logID.
        RealmCellPropertiesManager mCellManager = new RealmCellPropertiesManager(mContext, null);
        try{
            fillCell(ci);
            fillLoc(location);
        }catch (Exception e){
            Log.d("TAG", "RealmPelvaRa_Error: "+e);
        }
        // Kept apart from the fill step. If findEmptyLogID throws, date stays null and served
        // stays -1, which later lookups treat as a reusable ID.
        try {
            realmSet$logID(mCellManager.findEmptyLogID());
            realmSet$date(Calendar.getInstance().getTime());
            realmSet$served(served);
        } catch (Exception e) {
            Log.d("TAG", "RealmPelvaRa_Error2: " + e);
        }
    }

    /**
     * There is no try here, so an exception from findEmptyLogID reaches the caller. served is
     * never set and stays -1.
     */
    public RealmPelvaRa(CellInfo ci, Location location,Date date, Context mContext) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).Y5();
        }
        realmSet$mnc("");
        realmSet$mcc("");
        realmSet$mNetworkOperator("");
        realmSet$cid("");
        realmSet$lac("");
        realmSet$psc("");
        realmSet$radioFcn("");
        realmSet$timingAdvance("");
        realmSet$ber("");
        realmSet$type("");
        realmSet$served(-1);
        realmSet$rsrp("");
        realmSet$rsrq("");
        realmSet$longitude(0F);
        realmSet$latitude(0F);
        RealmCellPropertiesManager mCellManager = new RealmCellPropertiesManager(mContext, null);
        fillCell(ci);
        fillLoc(location);
        realmSet$logID(mCellManager.findEmptyLogID());
        realmSet$date(date);
    }

    /**
     * The parameters follow toStringCsv's column order, so splitting one of its lines on the
     * delimiter gives these arguments. date is epoch milliseconds as toStringCsv writes it.
     * served, longitude and latitude are parsed, so "1" and "-6.2" become 1 and -6.2, and a
     * non-numeric string throws NumberFormatException out of the constructor.
     */
    public RealmPelvaRa(String cid, String date, String mnc,String mcc,String mNetworkOperator,String lac,
                        String psc, String radioFcn, String timingAdvance, String ber, String type,
                        String served, String rsrp, String rsrq, String longitude, String latitude) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).Y5();
        }
        realmSet$mnc("");
        realmSet$mcc("");
        realmSet$mNetworkOperator("");
        realmSet$cid("");
        realmSet$lac("");
        realmSet$psc("");
        realmSet$radioFcn("");
        realmSet$timingAdvance("");
        realmSet$ber("");
        realmSet$type("");
        realmSet$served(-1);
        realmSet$rsrp("");
        realmSet$rsrq("");
        realmSet$longitude(0F);
        realmSet$latitude(0F);
        realmSet$cid(cid);
        realmSet$date(new Date(Long.parseLong(date)));
        realmSet$mnc(mnc);
        realmSet$mcc(mcc);
        realmSet$mNetworkOperator(mNetworkOperator);
        realmSet$lac(lac);
        realmSet$psc(psc);
        realmSet$radioFcn(radioFcn);
        realmSet$timingAdvance(timingAdvance);
        realmSet$ber(ber);
        realmSet$type(type);
        realmSet$served(Integer.valueOf(served));
        realmSet$rsrp(rsrp);
        realmSet$rsrq(rsrq);
        realmSet$longitude(Double.valueOf(longitude));
        realmSet$latitude(Double.valueOf(latitude));

    }

    public String getCid() {
        return realmGet$cid();
    }

    public Date getDate() {
        return realmGet$date();
    }

    /**
     * Returns the same Date as getDate.
     */
    public Date getDateFull() {
        return realmGet$date();
    }

    /**
     * Day and month only, in the default time zone; for example, 3 March gives "03/03".
     */
    public String getDateSting() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM", Locale.ENGLISH);
        return sdf.format(realmGet$date());
    }

    public String getLac() {
        return realmGet$lac();
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public int getLogID() {
        return realmGet$logID();
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public String getmNetworkOperator() {
        return realmGet$mNetworkOperator();
    }

    public String getMcc() {
        return realmGet$mcc();
    }

    public String getMnc() {
        return realmGet$mnc();
    }

    public String getPsc() {
        return realmGet$psc();
    }

    /**
     * Returns "-" when the stored rsrp contains "ASU". Otherwise rsrq is appended only when it is
     * non-empty and, if it contains "-", is a plain negative integer. Example: rsrp "-95" with
     * rsrq "-11" gives "-95/ -11", while rsrq "-11.5" or "" gives "-95".
     */
    public String getRsrp() {
        if(!getRsrpRaw().contains("ASU")){
            Log.d("Log", "rsrq: " + realmGet$rsrq());
            if(
                    realmGet$rsrq()==null||
                            realmGet$rsrq()==""||
                            realmGet$rsrq().isEmpty()||
                            (realmGet$rsrq().contains("-")&&!realmGet$rsrq().matches("-\\d+"))
            ){
                return getRsrpRaw();
            }else{
                return getRsrpRaw() + "/ " + realmGet$rsrq();
            }
        }else {
            return "-";
        }
    }

    public int getServed() {
        return realmGet$served();
    }
    /**
     * Has three states: true for 1, false for 2, and null for -1 or any other value.
     */
    public Boolean isServed() {
        if (getServed()== 1)
            return true;
        else if (getServed()== 2)
            return false;
        else return null;
    }

    public String getTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        return sdf.format(realmGet$date());
    }

    /**
     * Same time of day with no separators; for example, 14:05:09 gives "140509".
     */
    public String getTime_raw() {
        SimpleDateFormat sdf = new SimpleDateFormat("HHmmss", Locale.ENGLISH);
        return sdf.format(realmGet$date());
    }

    public String getType(){
        return realmGet$type();
    }

    public String getRsrpRaw() {
        return realmGet$rsrp();
    }

    /**
     * Only served changes, and the record stays stored. Later findEmptyLogID calls may hand out
     * its logID again.
     */
    public void signForDeletion(){
        realmSet$served(-1);
    }
    /**
     * Writes 16 columns in the order the string constructor reads them, with the date as epoch
     * milliseconds from getTime().
     */
    public String toStringCsv(char delim) {
        return realmGet$cid() +delim
                + realmGet$date().getTime() +delim
                + realmGet$mnc() +delim
                + realmGet$mcc() +delim
                + realmGet$mNetworkOperator() +delim
                + realmGet$lac() +delim
                + realmGet$psc() +delim
                + realmGet$radioFcn() +delim
                + realmGet$timingAdvance() +delim
                + realmGet$ber() +delim
                + realmGet$type() +delim
                + realmGet$served() +delim
                + realmGet$rsrp() +delim
                + realmGet$rsrq() +delim
                + realmGet$longitude() +delim
                + realmGet$latitude();
    }

    /**
     * These realmGet$/realmSet$ pairs implement RealmPelvaRaRealmProxyInterface by reading and
     * writing the fields directly, and every public accessor above goes through them.
     */
    @Override
    public String realmGet$ber() {
        return ber;
    }

    @Override
    public String realmGet$cid() {
        return cid;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$lac() {
        return lac;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public int realmGet$logID() {
        return logID;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$mNetworkOperator() {
        return mNetworkOperator;
    }

    @Override
    public String realmGet$mcc() {
        return mcc;
    }

    @Override
    public String realmGet$mnc() {
        return mnc;
    }

    @Override
    public String realmGet$psc() {
        return psc;
    }

    @Override
    public String realmGet$radioFcn() {
        return radioFcn;
    }

    @Override
    public String realmGet$rsrp() {
        return rsrp;
    }

    @Override
    public String realmGet$rsrq() {
        return rsrq;
    }

    @Override
    public int realmGet$served() {
        return served;
    }

    @Override
    public String realmGet$timingAdvance() {
        return timingAdvance;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$ber(String ber) {
        this.ber = ber;
    }

    @Override
    public void realmSet$cid(String cid) {
        this.cid = cid;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$lac(String lac) {
        this.lac = lac;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$logID(int logID) {
        this.logID = logID;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$mNetworkOperator(String mNetworkOperator) {
        this.mNetworkOperator = mNetworkOperator;
    }

    @Override
    public void realmSet$mcc(String mcc) {
        this.mcc = mcc;
    }

    @Override
    public void realmSet$mnc(String mnc) {
        this.mnc = mnc;
    }

    @Override
    public void realmSet$psc(String psc) {
        this.psc = psc;
    }

    @Override
    public void realmSet$radioFcn(String radioFcn) {
        this.radioFcn = radioFcn;
    }

    @Override
    public void realmSet$rsrp(String rsrp) {
        this.rsrp = rsrp;
    }

    @Override
    public void realmSet$rsrq(String rsrq) {
        this.rsrq = rsrq;
    }

    @Override
    public void realmSet$served(int served) {
        this.served = served;
    }

    @Override
    public void realmSet$timingAdvance(String timingAdvance) {
        this.timingAdvance = timingAdvance;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
