/*
 * Turns one Android CellInfo for a GSM, WCDMA or LTE cell into text fields for display. A
 * constructor records the radio type in cellType and runs the matching parse method once. That
 * method reads identity and signal values, choosing between newer getters and a regex over the
 * signal's toString by Build.VERSION.SDK_INT, and stores placeholder text when neither is
 * available. The getters then return those stored strings, some of them turning Integer.MAX_VALUE
 * or other values into "0" or "-". Fields that the chosen parse method does not set keep their
 * empty default.
 */
package id.mit.ineom.m.android;

import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CellInfoFormatter {
    /**
     * Kept so the parse methods can cast it again to the concrete type. Every parse method reads
     * through this field, so it must be set before any parse call.
     */
    CellInfo cellInfo;
    CellIdentityGsm gsmIdentity;
    /**
     * parseGsm reads the ASU and dBm from this field, so each GSM constructor assigns it before
     * calling parseGsm.
     */
    CellSignalStrengthGsm gsmSignal;
    CellIdentityWcdma wcdmaIdentity;
    CellSignalStrengthWcdma wcdmaSignal;
    CellIdentityLte lteIdentity;
    CellSignalStrengthLte lteSignal;

    /**
     * Every text field starts as "", so a getter for a value that the chosen radio type never
     * fills (for example rsrp on a GSM cell) returns empty text.
     */
    String mnc = "";
    String mcc = "";
    String operator = "";
    String cid = "";
    String lac = "";

    String pci = "";
    String signalAsu = "";
    String dbm = "";
    String level = "";

    String arfcn = "";
    String timingAdvance = "";
    String ber = "";
    String rsrp = "";
    String rssnr = "";
    String rsrq = "";
    String bandwidth = "";

    /**
     * 0 means unknown, 1 GSM, 2 WCDMA and 3 LTE. getNetworkType and getSignalDbm both branch on
     * this value.
     */
    int cellType = 0;

    /**
     * Java chooses the most specific overload at compile time, so this constructor runs only when
     * the argument's static type is CellInfo. If the object is none of the three handled types,
     * cellType stays 0, no parse runs and every text field stays "".
     */
    public CellInfoFormatter(CellInfo cellInfo) {
        this.cellInfo = cellInfo;
        // Fill in the variable and call parse
        if (cellInfo instanceof CellInfoGsm) {
            cellType = 1;

            CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
            gsmIdentity = cellInfoGsm.getCellIdentity();
            gsmSignal = cellInfoGsm.getCellSignalStrength();
            parseGsm();
        } else if (cellInfo instanceof CellInfoWcdma) {
            cellType = 2;
            CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
            wcdmaIdentity = cellInfoWcdma.getCellIdentity();
            wcdmaSignal = cellInfoWcdma.getCellSignalStrength();
            parseWcdma();
        } else if (cellInfo instanceof CellInfoLte) {
            cellType = 3;
            CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
            lteIdentity = cellInfoLte.getCellIdentity();
            lteSignal = cellInfoLte.getCellSignalStrength();
            parseLte();
        }
    }

    /**
     * Returns placeholder text unchanged. Otherwise it adds -115 to the ASU and truncates to int,
     * so "20" gives "-95". Any other text makes Double.parseDouble throw NumberFormatException.
     */
    private String toDbmWcdma(String dbmValue) {
        if (dbmValue.contains("API") || dbmValue.contains("Asu")) {
            return dbmValue;
        }

        double value = Double.parseDouble(dbmValue) + (-115);
        return String.valueOf((int) value);
    }
    private String toDbmLte(String dbmValue) {
        // On LTE devices below API 26 where the regex fails, signalAsu is never set, so this
        // branch supplies an error text instead of letting parseDouble fail on "".
        if (dbmValue.isEmpty()) {
            return "ASU level Error";
        }
        else if (dbmValue.contains("API") || dbmValue.contains("Asu")) {
            return dbmValue;
        }

        // For example, "30" + (-140) gives "-110".
        double value = Double.parseDouble(dbmValue) + (-140);
        return String.valueOf((int) value);
    }
    private String toDbmGsm(String dbmValue) {
        if (dbmValue.contains("API") || dbmValue.contains("Asu")) {
            return dbmValue;
        }
        // Unlike the other two conversions, this keeps the double, so "10" gives "-93.0" (10 * 2 -
        // 113).
        double value = Double.parseDouble(dbmValue) * 2 + (-113);
        return String.valueOf(value);
    }
    private String toUnsigned16(int signed16) {
        // Keeps only the low 16 bits. For example, 74565 gives 9029 and -1 gives 65535.
        return String.valueOf(signed16 & 0xffff);
    }

    public String getSignalAsu() {
        return signalAsu;
    }

    public String getBer() {
        return ber;
    }

    public String getCid2() {
        // 2147483647 is Integer.MAX_VALUE, which the Android telephony API reports when a value is
        // unavailable.
        if (cid.equals("2147483647") || cid.equals("65535")) {
            return "0";
        } else {
            return cid;
       }
    }

    /**
     * Converts the stored ASU text with the radio type's formula rather than returning the dbm
     * field. The dbm field is returned only for an unknown type, where it is still "".
     */
    public String getSignalDbm() {
        if (cellType == 1) {
            return toDbmGsm(signalAsu);
        } else if (cellType == 2) {
            return toDbmWcdma(signalAsu);
        } else if (cellType == 3) {
            return toDbmLte(signalAsu);
        } else {
            return dbm;
        }
    }

    public String getLac2() {
        if (lac.equals("2147483647")) {
            return "0";
        } else {
            return lac;
        }
    }

    public String getMcc2() {
        if (cid.equals("2147483647") || cid.equals("65535")) {
            return "0";
        } else {
            return mcc;
        }
    }

    public String getMnc2() {
        if (cid.equals("2147483647") || cid.equals("65535")) {
            return "0";
        } else {
            return mnc;
        }
    }

    public String getPci2() {
        return pci;
    }

    public String getArfcn2() {
        return arfcn;
    }

    public String getRsrp2() {
        if(!rsrp.equals("2147483647")) {
            return rsrp;
        }else{
            return "-";
        }
    }

    /**
     * Empty text, placeholder text and positive values show as "-". Any other content must parse
     * as an int.
     */
    public String getRsrq2() {
        // The empty and "Require" checks come first, so placeholder text short-circuits before
        // Integer.valueOf. Zero and negative numbers such as "-10" pass through unchanged.
        if (rsrq.isEmpty() || rsrq.contains("Require") || Integer.valueOf(rsrq) > 0) {
            return "-";
        }

        return rsrq;
    }

    public String getTimingAdvance2() {
        if (timingAdvance.equals("2147483647")) {
            return "0";
        } else {
            return timingAdvance;
        }
    }

    public String getNetworkType() {
        if (cellType == 1)
            return "GSM";
        else if (cellType == 2)
            return "WCDMA";
        else if (cellType == 3)
            return "LTE";
        else
            return "Unknown";
    }

    public String getOperator() {
        return operator;
    }

    /**
     * cellInfo must be a CellInfoGsm, or the casts throw ClassCastException. Calling this again
     * re-reads the cell and overwrites the fields. The constructors ignore the returned summary.
     */
    public String parseGsm() {
        // Get Identity
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            arfcn = String.valueOf(((CellInfoGsm) cellInfo).getCellIdentity().getArfcn());
        }else{
            arfcn = "Require API 24";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            timingAdvance = String.valueOf(((CellInfoGsm) cellInfo).getCellSignalStrength().getTimingAdvance());
        }else{
            timingAdvance = "Require API 26";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            mnc = ((CellInfoGsm) cellInfo).getCellIdentity().getMncString();
            mcc = ((CellInfoGsm) cellInfo).getCellIdentity().getMccString();
            operator = ((CellInfoGsm) cellInfo).getCellIdentity().getMobileNetworkOperator();
        }else{
            mnc = String.valueOf(((CellInfoGsm) cellInfo).getCellIdentity().getMnc());
            mcc = String.valueOf(((CellInfoGsm) cellInfo).getCellIdentity().getMcc());
            operator = "Require Network Operator";
        }

        // Get signal
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !cellInfo.isRegistered()){
            signalAsu = String.valueOf(gsmSignal.getAsuLevel());
        }else{
            signalAsu = String.valueOf(gsmSignal.getAsuLevel());
        }
        // Any ASU value above 31 is stored as "0", so toDbmGsm later yields "-113.0" for it.
        if (Integer.valueOf(signalAsu) > 31) {
            signalAsu = "0";
        }

        // Get others
        lac =  String.valueOf(((CellInfoGsm) cellInfo).getCellIdentity().getLac());
        cid =  String.valueOf(((CellInfoGsm) cellInfo).getCellIdentity().getCid());
        pci = "0";
        level = String.valueOf(((CellInfoGsm) cellInfo).getCellSignalStrength().getLevel());
        dbm = String.valueOf(gsmSignal.getDbm());


        // Takes only the unsigned digits after "ber=" in the signal's toString. When there is no
        // match, ber keeps its earlier value ("" on the first parse) and only a debug log is
        // written.
        Pattern berPattern = Pattern.compile("ber=(\\d+)");
        Matcher matcher2 = berPattern.matcher(((CellInfoGsm) cellInfo).getCellSignalStrength().toString());
        if(matcher2.find()){
            ber = String.valueOf(matcher2.group(1));
        }
        else{
            Log.d("Parsing","Empty");
        }
        return "\nGSM Cell Idenity: "+
                "mcc: "+mcc+
                " mnc: "+mnc+
                " lac: "+lac+
                " cid: "+cid+
                " Arfcn: "+arfcn+
                " Gsm Signal Idenity: "+
                "Rssi: "+signalAsu+
                " Ber: "+ber+
                " Level: "+level+
                " Dbm: "+dbm+
                " Timing Advance: "+timingAdvance+" ";
    }

    public String parseLte(){
        // Any other cell type returns "Need lte value" without changing any field.
        if(cellInfo instanceof CellInfoLte){

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                arfcn = String.valueOf(((CellInfoLte) cellInfo).getCellIdentity().getEarfcn());
            }else{
                arfcn = "Require API 24";
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                cid = String.valueOf(((CellInfoLte) cellInfo).getCellSignalStrength().getCqi());
                rsrp =   String.valueOf(((CellInfoLte) cellInfo).getCellSignalStrength().getRsrp());
                rsrq =   String.valueOf(((CellInfoLte) cellInfo).getCellSignalStrength().getRsrq());
                rssnr =   String.valueOf(((CellInfoLte) cellInfo).getCellSignalStrength().getRssnr());
                signalAsu =   String.valueOf(((CellInfoLte) cellInfo).getCellSignalStrength().getAsuLevel());
            }else{
                // Get Signal, CQI
                Pattern signalPattern = Pattern.compile("ss=(-?\\d+) rsrp=(-?\\d+) rsrq=(-?\\d+) rssnr=(-?\\d+) cqi=(-?\\d+)");
                Matcher matcher = signalPattern.matcher(((CellInfoLte) cellInfo).getCellSignalStrength().toString());
                if(matcher.find()){
                    cid = matcher.group(5); //CQI value
                    rsrp = matcher.group(2);
                    rsrq = matcher.group(3);
                    rssnr = matcher.group(4);
                    signalAsu = matcher.group(1);
                }
                else{
                    // signalAsu is not set on this path, which is why toDbmLte has its empty-text
                    // case.
                    cid = "Require API 26";
                    rsrp = "Require API 26";
                    rsrq = "Require API 26";
                    rssnr = "Require API 26";
                }
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                mnc = ((CellInfoLte) cellInfo).getCellIdentity().getMncString();
                mcc = ((CellInfoLte) cellInfo).getCellIdentity().getMccString();
                operator = ((CellInfoLte) cellInfo).getCellIdentity().getMobileNetworkOperator();
                bandwidth = String.valueOf(((CellInfoLte) cellInfo).getCellIdentity().getBandwidth());
            }else{
                mnc =   String.valueOf(((CellInfoLte) cellInfo).getCellIdentity().getMnc());
                mcc =   String.valueOf(((CellInfoLte) cellInfo).getCellIdentity().getMcc());
                operator = "Require API 28";
                bandwidth = "Require API 28";
            }

            // The cell identity from getCi is masked to its low 16 bits through toUnsigned16 and
            // stored as the cid that the getters use.
            cid =  toUnsigned16(Integer.valueOf(cid = String.valueOf(((CellInfoLte) cellInfo).getCellIdentity().getCi())));
            pci = "";
            // A PCI of 65535 is shown as "0"; any other value is kept as is.
            if (((CellInfoLte) cellInfo).getCellIdentity().getPci() == 65535) {
                pci = "0";
            } else {
                pci = String.valueOf(((CellInfoLte) cellInfo).getCellIdentity().getPci());
            }
            lac =   String.valueOf(((CellInfoLte) cellInfo).getCellIdentity().getTac());
            dbm = String.valueOf(((CellInfoLte) cellInfo).getCellSignalStrength().getDbm());
            level =   String.valueOf(((CellInfoLte) cellInfo).getCellSignalStrength().getLevel());


            timingAdvance = String.valueOf(((CellInfoLte) cellInfo).getCellSignalStrength().getTimingAdvance());

            // The summary embeds toDbmLte(signalAsu), so it shows "ASU level Error" when signalAsu
            // is still empty.
            return "Lte Cell Idenity: "+
                    "mcc: "+mcc+
                    ", mnc: "+mnc+
                    ", tac: "+lac+
                    ", ci: "+cid+
                    ", pci: "+pci+
                    ", Earfcn: "+arfcn+
                    ", BandWidth: "+bandwidth+
                    ", Lte Signal Idenity: "+
                    "Rsrp: "+signalAsu+
                    ", Level: "+level+
                    ", Dbm: "+dbm+
                    ", cqi: "+ cid+
                    ", rsrp: " + rsrp+
                    ", rsrq: " + rsrq+
                    ", rssnr: " + rssnr +
                    ", Rsrp_dBm calc: "+ toDbmLte(signalAsu) +
                    ",Timing Advance: "+timingAdvance;
        }
        return "Need lte value";
    }

    /**
     * This method has no type check, so cellInfo must be a CellInfoWcdma or the casts throw
     * ClassCastException. The scrambling code from getPsc is stored in the pci field.
     */
    public String parseWcdma(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            arfcn = String.valueOf(((CellInfoWcdma) cellInfo).getCellIdentity().getUarfcn());
        }else{
            arfcn = "Require API 24";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            mnc = ((CellInfoWcdma) cellInfo).getCellIdentity().getMncString();
            mcc = ((CellInfoWcdma) cellInfo).getCellIdentity().getMccString();
            operator = ((CellInfoWcdma) cellInfo).getCellIdentity().getMobileNetworkOperator();
        }else {
            mnc = String.valueOf(((CellInfoWcdma) cellInfo).getCellIdentity().getMnc());
            mcc = String.valueOf(((CellInfoWcdma) cellInfo).getCellIdentity().getMcc());
            operator = "Require Network Operator";
        }

        // Get others
        cid =  String.valueOf(((CellInfoWcdma) cellInfo).getCellIdentity().getCid());
        lac =   String.valueOf(((CellInfoWcdma) cellInfo).getCellIdentity().getLac());
        pci =  String.valueOf(((CellInfoWcdma) cellInfo).getCellIdentity().getPsc());
        signalAsu =  String.valueOf(((CellInfoWcdma) cellInfo).getCellSignalStrength().getAsuLevel());
        dbm = String.valueOf(((CellInfoWcdma) cellInfo).getCellSignalStrength().getDbm());
        level = String.valueOf(((CellInfoWcdma) cellInfo).getCellSignalStrength().getLevel());
        // This uses the same ber extraction as parseGsm: a failed match leaves ber unchanged and
        // logs at debug level.
        Pattern berPattern = Pattern.compile("ber=(\\d+)");
        Matcher matcher2 = berPattern.matcher(((CellInfoWcdma) cellInfo).getCellSignalStrength().toString());
        if(matcher2.find()){
            ber = String.valueOf(matcher2.group(1));
        }
        else{
            Log.d("Parsing","Empty");
        }

        return "Wdcma Cell Idenity: "+
                "mcc: "+mcc+
                ", mnc: "+mnc+
                ", lac: "+lac+
                ", psc: "+pci+
                ", cid: "+cid+
                ", Uarfcn: "+arfcn+
                ", Gsm Signal Idenity: "+
                "Rscp: "+signalAsu+
                ", Dbm: "+dbm+
                ", Rscp_dBm calc: "+toDbmWcdma(signalAsu)+
                ", Ber: "+ber+
                ", Level: "+level+", ";
    }

    /**
     * Chosen over the CellInfo constructor whenever the argument's static type is CellInfoGsm. It
     * sets gsmSignal before parseGsm, which reads it.
     */
    public CellInfoFormatter(CellInfoGsm cellInfo) {
        this.cellInfo = cellInfo;
        // Fill in the variable and call parse
        cellType = 1;
        gsmIdentity = cellInfo.getCellIdentity();
        gsmSignal = cellInfo.getCellSignalStrength();
        parseGsm();
    }

    public CellInfoFormatter(CellInfoWcdma cellInfo) {
        this.cellInfo = cellInfo;
        // Fill in the variable and call parse
        cellType = 2;
        wcdmaIdentity = cellInfo.getCellIdentity();
        wcdmaSignal = cellInfo.getCellSignalStrength();
        parseWcdma();
    }

    public CellInfoFormatter(CellInfoLte cellInfo) {
        this.cellInfo = cellInfo;
        // Fill in the variable and call parse
        cellType = 3;
        lteIdentity = cellInfo.getCellIdentity();
        lteSignal = cellInfo.getCellSignalStrength();
        parseLte();
    }


}
