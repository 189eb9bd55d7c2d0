/*
 * Fetches directions between two places from the Google Directions web service and turns the JSON
 * answer into DirectionRoute objects. requestDirections stores origin, destination and callback in
 * fields, calls onStart, and starts a DirectionsTask that downloads the response off the main
 * thread. onPostExecute then either reports the error or runs parseRoutes, which decodes each
 * route's overview polyline and calls onSuccess. The task reads the stored callback, so a second
 * request made before the first finishes sends the first's results to the newer callback.
 */
package id.mit.ineom.mobile.android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

import id.mit.ineom.m.android.model.DirectionRoute;
import id.mit.ineom.m.android.StringResourceIds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.PatternItem;

public class DirectionsFetcher {


    private static final Gap OVERVIEW_TOLERANCE = new Gap(10.0F);
    private static final Dot DEFAULT_STYLE = new Dot();

    private static final List<PatternItem> STYLES = Arrays.asList(
            DEFAULT_STYLE, OVERVIEW_TOLERANCE
    );

    private final Context context;
    private DirectionsCallback listener;
    private String origin;
    private String destination;

    public DirectionsFetcher(Context context) {
        this.context = context;
    }

    /**
     * Origin and destination are URL-encoded as UTF-8 so spaces and commas survive; both must
     * already be set, which requestDirections does before calling this.
     */
    private String buildUrl() {
        return "https://maps.googleapis.com/maps/api/directions/json?origin=" + URLEncoder.encode(origin, StandardCharsets.UTF_8)
                + "&destination=" + URLEncoder.encode(destination, StandardCharsets.UTF_8) + "&key="
                + context.getResources().getString(StringResourceIds.google_map_api_key);
    }


    /**
     * The callback must be non-null, because onStart is called on it directly before any network
     * work begins.
     */
    public void requestDirections(String origin, String destination, DirectionsCallback listener) throws java.io.UnsupportedEncodingException {
        this.listener = listener;
        this.origin = origin;
        this.destination = destination;
        listener.onStart();
        DirectionsTask task = new DirectionsTask();
        task.execute(buildUrl());
    }

    /**
     * An inner, non-static task so it can read the fetcher's callback and call parseRoutes; that
     * is why the lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private class DirectionsTask extends AsyncTask<String, Void, String> {

        private Exception error;

        /**
         * Lines are joined without their breaks, which JSON parsing tolerates; an IOException or
         * null pointer is stored in error and null is returned, so onPostExecute can tell the
         * outcomes apart.
         */
        @Override
        protected String doInBackground(String... strings) {

            try {
                URL url = new URL(strings[0]);
                StringBuilder buffer = new StringBuilder();
                try (InputStream in = url.openConnection().getInputStream();
                     BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line);
                    }
                }
                return buffer.toString();
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
                error = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            if (error != null) {
                if (listener != null) {
                    listener.onError(error.getMessage());
                }
                return;
            }
            try {
                parseRoutes(s);
            } catch (JSONException e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onError(e.getMessage());
                }
            }
        }
    }

    /**
     * A null body returns without any callback. A missing "routes", "overview_polyline" or "legs"
     * throws to onPostExecute, which calls onError; a failure within one leg, including a decode
     * error from a malformed polyline, is only logged and that leg is skipped. Only the first
     * route is marked primary, and each entry carries its whole route's overview points.
     */
    private void parseRoutes(String s) throws JSONException {
        if (s == null) {
            return;
        }
        JSONArray jsonEdges;
        JSONArray jsonRoutes;
        List<DirectionRoute> edges = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(s);
        jsonRoutes = jsonObject.getJSONArray("routes");
        for (int i = 0; i < jsonRoutes.length(); i++) {
            JSONObject jsonRoute = jsonRoutes.getJSONObject(i);
            DirectionRoute edge = new DirectionRoute();
            JSONObject polyLine = jsonRoute.getJSONObject("overview_polyline");
            jsonEdges = jsonRoute.getJSONArray("legs");
            edge.setPrimary(i == 0);
            for (int j = 0; j < jsonEdges.length(); j++) {
                try {
                    JSONObject leg = jsonEdges.getJSONObject(j);
                    edge.setDistanceText(leg.getJSONObject("distance").getString("text"));
                    edge.setDistance(leg.getJSONObject("distance").getInt("value"));
                    edge.setDurationText(leg.getJSONObject("duration").getString("text"));
                    edge.setDuration(leg.getJSONObject("duration").getInt("value"));
                    JSONObject end_location = leg.getJSONObject("end_location");
                    JSONObject start_location = leg.getJSONObject("start_location");
                    edge.setStartLocation(new LatLng(start_location.getDouble("lat"), start_location.getDouble("lng")));
                    edge.setEndLocation(new LatLng(end_location.getDouble("lat"), end_location.getDouble("lng")));
                    edge.setPoints(decodePolyline(polyLine.getString("points")));
                    edges.add(edge);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Called even when nothing was parsed, with an empty list.
        if (listener != null) {
            listener.onSuccess(edges);
        }
    }

    // Decodes an encoded polyline string into a list of coordinates.
    private List<LatLng> decodePolyline(String points) {
        List<LatLng> poly = new ArrayList<>();
        try {
            int index = 0, len = points.length();
            int lat = 0, lng = 0;

            while (index < len) {
                int b, shift = 0, result = 0;
                do {
                    // Each character minus 63 yields 5 data bits plus a 0x20 flag that says
                    // another character follows; chunks arrive low bits first.
                    b = points.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // The lowest bit marks a negative value stored as the complement of the rest.
                // Example: "A?" gives b = 65 - 63 = 2, dlat = 1, then '?' gives 0, so the point is
                // (0.00001, 0.0); "@?" gives b = 1, odd, so dlat = ~0 = -1 and the point is
                // (-0.00001, 0.0).
                int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
                // Values accumulate, so each decoded pair is an offset from the previous point.
                lat += dlat;

                shift = 0;
                result = 0;
                do {
                    b = points.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
                lng += dlng;

                // Coordinates are stored as whole units of 0.00001 degree.
                LatLng p = new LatLng((lat / 100000d), (lng / 100000d));
                poly.add(p);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        }

        return poly;
    }

    /**
     * Only onStart has a default, empty body; onError receives an exception message, which may be
     * null.
     */
    public abstract static class DirectionsCallback {

        public void onStart() {
        }

        public abstract void onSuccess(final List<DirectionRoute> routes);

        public abstract void onError(final String error);

    }

}
