/*
 * Extracts readable distance and duration strings from a JSON directions response laid out as
 * routes, then legs, where each leg holds distance and duration objects with a "text" field.
 */
package id.mit.ineom.mobile.android.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsParser {

    // Reads the distance and duration text of the first leg of the first route
    public List<HashMap<String,String>> parseDistanceAndDuration(JSONObject jObject){

        List<HashMap<String, String>> routes = new ArrayList<HashMap<String, String>>() ;
        JSONArray jRoutes = null;
        JSONArray jLegs = null;

        try {

            jRoutes = jObject.getJSONArray("routes");

            jLegs = ( (JSONObject)jRoutes.get(0)).getJSONArray("legs");
            List path = new ArrayList();

            JSONObject distance = ((JSONObject) jLegs.get(0)).getJSONObject("distance");
            HashMap<String,String> hmDistance = new HashMap<String,String>();
            hmDistance.put("distance", distance.getString("text"));

            JSONObject duration = ((JSONObject) jLegs.get(0)).getJSONObject("duration");
            HashMap<String,String> hmDuration = new HashMap<String,String>();
            hmDuration.put("duration", duration.getString("text"));

            // Both maps are added only after both lookups succeed, so the result is either empty
            // or exactly [{distance=...}, {duration=...}]. A missing key or an empty routes or
            // legs array is caught and yields the empty list.
            routes.add(hmDistance);
            routes.add(hmDuration);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
        }

        return routes;
    }
}
