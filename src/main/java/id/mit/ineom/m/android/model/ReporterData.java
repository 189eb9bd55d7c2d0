package id.mit.ineom.m.android.model;

import java.text.Format;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one reporter event and converts it to and from a JSONObject, but the two directions use
 * different keys and time formats.
 */
public class ReporterData {

    public int reporter_id, event_code;
    public long event_time;
    public String event_value;

    public ReporterData(){
    }

    public JSONObject getJSONObject(){
        JSONObject obj = new JSONObject();
        // time is written as yyyy-MM-dd HH:mm:ss in the device's default time zone, taken from the
        // millisecond event_time.
        Format f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            obj.put("id", reporter_id);
            obj.put("code", event_code);
            obj.put("time", f.format(event_time));
            obj.put("val", event_value);
        }catch (JSONException e){
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Reads the keys c, t and v rather than code, time and val, and treats t as seconds, so a t of
     * 1700 becomes an event_time of 1700000. A missing or mistyped key stops parsing there and
     * leaves later fields at their defaults.
     */
    public ReporterData(JSONObject obj){
        try {
            reporter_id = obj.getInt("id");
            event_code = obj.getInt("c");
            event_time = obj.getLong("t")*1000l;
            event_value = obj.getString("v");
        }catch (JSONException e){
            e.printStackTrace();
        }

    }
}
