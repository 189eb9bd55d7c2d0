package id.mit.ineom.mobile.android.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsParser2 {

    // One path per route of a directions response: the points of its steps' polylines in order,
    // each as a map with "lat" and "lng"
    public List<List<HashMap<String, String>>> parseDirections(JSONObject jObject) {

        // A malformed response stops at the failing route; the paths read before it are kept.
        List<List<HashMap<String, String>>> routes = new ArrayList<List<HashMap<String, String>>>();

        try {
            JSONArray jRoutes = jObject.getJSONArray("routes");

            for (int i = 0; i < jRoutes.length(); i++) {
                JSONArray jLegs = ((JSONObject) jRoutes.get(i)).getJSONArray("legs");
                List<HashMap<String, String>> path = new ArrayList<HashMap<String, String>>();

                for (int j = 0; j < jLegs.length(); j++) {
                    JSONArray jSteps = ((JSONObject) jLegs.get(j)).getJSONArray("steps");

                    for (int k = 0; k < jSteps.length(); k++) {
                        String polyline = ((JSONObject) jSteps.get(k)).getJSONObject("polyline").getString("points");

                        for (LatLng point : PolyUtil.decode(polyline)) {
                            HashMap<String, String> hm = new HashMap<String, String>();
                            hm.put("lat", Double.toString(point.latitude));
                            hm.put("lng", Double.toString(point.longitude));
                            path.add(hm);
                        }
                    }
                }
                routes.add(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return routes;
    }
}
