/*
 * Reads six monitoring ratios from a JSON object into doubles, each under one of the key
 * constants. A key that is missing or null gives 0.0.
 */
package id.mit.ineom.m.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class CoreMonitoringIMF {
    
    public static final String PDP_SR = "pdp_sr";
    public static final String CCR = "ccr";
    public static final String PDP_CR = "pdp_cr";
    public static final String COMB_ATTACH = "comb_attach";
    public static final String SCR = "scr";
    public static final String DEF_BEAR = "def_bear";

    public CoreMonitoringIMF(JSONObject object) {
        try {
            // A JSON null turns into the text "null" through getString, so the check sends both a
            // null value and the literal string "null" to 0.0; for example {"ccr":null} leaves ccr
            // at 0.0.
            pdpSr = object.has(PDP_SR) && !object.getString(PDP_SR).equals("null") ? object.getDouble(PDP_SR) : 0.0;
            ccr = object.has(CCR) && !object.getString(CCR).equals("null") ? object.getDouble(CCR) : 0.0;
            pdpCr = object.has(PDP_CR) && !object.getString(PDP_CR).equals("null") ? object.getDouble(PDP_CR) : 0.0;
            combAttach = object.has(COMB_ATTACH) && !object.getString(COMB_ATTACH).equals("null") ? object.getDouble(COMB_ATTACH) : 0.0;
            scr = object.has(SCR) && !object.getString(SCR).equals("null") ? object.getDouble(SCR) : 0.0;
            defBear = object.has(DEF_BEAR) && !object.getString(DEF_BEAR).equals("null") ? object.getDouble(DEF_BEAR) : 0.0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private double pdpSr;
    private double ccr;
    private double pdpCr;
    private double combAttach;
    private double scr;
    private double defBear;

    public double getCcr() {
        return ccr;
    }

    public double getCombAttach() {
        return combAttach;
    }

    public double getDefBear() {
        return defBear;
    }

    public double getPdpCr() {
        return pdpCr;
    }

    public double getPdpSr() {
        return pdpSr;
    }

    public double getScr() {
        return scr;
    }
}
