/*
 * Shows one ticket's sites on a Google map, along with the device's last known position, a driving
 * route to a site and the user's recorded positions. onCreate reads the ticket extras, binds the
 * views and starts the location client and the map. loadSites fetches the sites, and
 * refreshMarkers draws a marker and a ring for each. onMapReady calls fetchSiteRoutes, which asks
 * the Directions API for a route only when a location is already held. DownloadTask then hands the
 * JSON to two parsing tasks: one fills the estimation fields, and the other draws the route,
 * frames the camera and fills the route cards. These steps share currentLocation, siteCoords,
 * siteName, siteCode and the two estimation strings as fields.
 */
package id.mit.ineom.m.android;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;

import api.json.ApiClient;
import api.json.ResponseParser;

import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DirectionsParser;
import id.mit.ineom.mobile.android.util.DirectionsParser2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.maps.model.PolylineOptions;

/**
 * Activity that acts as its own map, location-client, map-click, marker-click and view-click
 * listener; onCreate and onMapReady register each callback, and its view-click handling covers
 * only the header button.
 */
public class TicketMap extends BaseActivity
        implements
        OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerClickListener,
        View.OnClickListener {

    /**
     * Header views; headerButton is the only one given a listener (this activity), and
     * RouteDrawTask fills the four TextViews once a route has been parsed.
     */
    private CardView headerContainer;
    private ConstraintLayout hideButton;
    private LinearLayout headerButton;
    private TextView distanceText;
    private TextView estimationTimeText;
    private TextView siteNameText;
    private TextView siteCodeText;

    /**
     * Buttons and cards switched as one panel: when a route is drawn or the show button is tapped,
     * the info and choice cards appear and showHideFab goes; the hide and my-location buttons
     * reverse that.
     */
    private FloatingActionButton showHideFab;
    private FloatingActionButton myLocationFab;
    private CardView routesInfoCard;
    private CardView routesChoiceCard;
    private ConstraintLayout directionButton;

    private Toolbar toolbar;

    /**
     * Stays null until onMapReady; refreshMarkers and clearMap check for that, while onConnected,
     * the route task and the my-location button expect the map to be ready already.
     */
    private GoogleMap map;
    private ValueAnimator animator;

    /**
     * Underline indicators for the selected travel mode: line1View marks car and line2View marks
     * motorcycle, and the mode handlers show one while hiding the other.
     */
    private View line1View;
    private View line2View;

    private ConstraintLayout driveModeCarLayout;
    private ConstraintLayout driveModeMotorcycleLayout;

    private GoogleApiClient apiClient;

    /**
     * Read from the launching Intent in onCreate and possibly null; with a null ticket_id,
     * loadSites and loadUserLocations skip their requests, and refreshMarkers parses
     * attachment_location_approval as JSON.
     */
    private String ticket_id;
    private String ticket_number;
    private String attachment_location_approval;

    /**
     * Name and code of the first site in the latest fetchSiteRoutes response, shown by
     * RouteDrawTask; they stay null until a fetch returns at least one site.
     */
    private String siteName;
    private String siteCode;

    /**
     * Set to true by onConnected after a location marker has been drawn, and never set back to
     * false in this class.
     */
    private boolean locationReady = false;

    /**
     * Value holder for one site parsed from get_my_task_map_data.json; refreshMarkers and
     * fetchSiteRoutes read it through getLatitude3 and getLongitude3, and the operator id is
     * stored without a getter.
     */
    public class Site2 {

        private String name;
        private String code;
        private double latitude;
        private double longitude;
        private int siteOperatorId;

        public String getCode() {
            return code;
        }

        public double getLatitude3() {
            return latitude;
        }

        public double getLongitude3() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setSiteOperatorId(int siteOperatorId) {
            this.siteOperatorId = siteOperatorId;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Running coordinate sums and counts; refreshMarkers zeroes sumLatitude, sumLongitude and
     * markerCount and rebuilds them to centre the camera, while the two loaders only add to the
     * sums and to siteCount, which is never reset.
     */
    private double sumLatitude;
    private double sumLongitude;
    private int siteCount;
    private int markerCount;

    /**
     * Sites from the latest loadSites response; the list is emptied before each request, so a
     * refresh that runs while the request is pending draws no sites.
     */
    private final ArrayList<Site2> sites = new ArrayList<>();
    /**
     * Handles for the 100 m rings drawn by refreshMarkers; loadSites empties this list, but the
     * rings leave the map only through map.clear().
     */
    private final ArrayList<Circle> siteCircles = new ArrayList<Circle>();

    /**
     * One recorded user position; time keeps the raw string from the response and is the only sort
     * key.
     */
    private class TimedLocation {

        private String time;
        private double latitude;
        private double longitude;

        public double getLatitude4() {
            return latitude;
        }

        public double getLongitude4() {
            return longitude;
        }

        public String getTime() {
            return time;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setTime(String time) {
            this.time = time;
        }

    }

    /**
     * Orders by plain String comparison of time, so the order is chronological only when all times
     * share one fixed-width format: "09:30" sorts before "10:00", but "9:30" sorts after it
     * because '9' > '1'. A null time throws NullPointerException.
     */
    public class TimeComparator implements Comparator<TimedLocation> {

        @Override
        public int compare(TimedLocation timedLocation, TimedLocation timedLocation2) {
            return timedLocation.getTime().compareTo(timedLocation2.getTime());
        }

    }

    /**
     * Filled by loadUserLocations and emptied at the start of each call, so its markers reflect
     * only the latest response.
     */
    private final ArrayList<TimedLocation> userLocations = new ArrayList<>();

    /**
     * Every time onConnected finds a held location, it appends the latitude and then the
     * longitude, so the list grows by two values per call and is never cleared.
     */
    private final ArrayList<Double> firstLocationCoords = new ArrayList<>();
    /**
     * Last non-null fix from the fused provider, written only by setCurrentLocation; route
     * building, the directions button and the my-location button all read it.
     */
    private Location currentLocation;
    /**
     * Flat latitude, longitude pairs from every fetchSiteRoutes response; the list is never
     * cleared, so indices 0 and 1 keep the first site of the first successful fetch, and that
     * point stays the route destination afterwards.
     */
    private final ArrayList<Double> siteCoords = new ArrayList<>();

    /**
     * Set by DirectionsLabelTask from its first and second parsed values, then read by
     * RouteDrawTask.onPostExecute for the header texts.
     */
    private String estimationTime;
    private String estimatedDistance;

    /**
     * Redraws the map with the ticket's recorded positions: it wipes the map, empties the list,
     * redraws the sites through refreshMarkers and then requests the positions. A null ticket_id
     * does nothing, not even the clearing.
     */
    private void loadUserLocations(final String ticket_id) {
        if (ticket_id != null) {
            // Clearing first also removes the route polyline and the location marker; only the
            // sites and the requester come back through refreshMarkers.
            clearMap();
            userLocations.clear();
            refreshMarkers();
            RequestParams params = ApiClient.buildCommonParams(this);
            params.put("ticket_id", ticket_id);
            ApiClient.getRequest("get_my_task_map_user_location.json", params, new LoadingResponseHandler(this) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    JSONObject responseJSON = ResponseParser.parseResponse(TicketMap.this, new String(responseBody));
                    // A null parse result or a missing data key leaves only the redrawn sites on
                    // the map.
                    if (responseJSON != null) {
                        if (responseJSON.has("data")) {
                            try {
                                JSONArray locations = responseJSON.getJSONArray("data");
                                for (int i = 0; i < locations.length(); i++) {
                                    JSONObject location = locations.getJSONObject(i);
                                    TimedLocation timedLocation = new TimedLocation();
                                    timedLocation.setTime(location.getString("time"));
                                    timedLocation.setLatitude(location.getDouble("latitude"));
                                    timedLocation.setLongitude(location.getDouble("longitude"));
                                    userLocations.add(timedLocation);
                                }

                                // Sorting before drawing makes the marker order chronological, so
                                // the fading below follows time.
                                Collections.sort(userLocations, new TimeComparator());
                                int order = 1;
                                for (TimedLocation tl : userLocations) {
                                    // Alpha grows with position in time order: the first marker
                                    // gets 0.2, the second 0.4 and the fifth 1.0, so older
                                    // positions look fainter.
                                    map.addMarker(new MarkerOptions()
                                            .position(new LatLng(tl.getLatitude4(), tl.getLongitude4()))
                                            .icon(BitmapDescriptorFactory.fromResource(DrawableResources.ic_my_location))
                                            .anchor(0.5F, 0.5F))
                                            .setAlpha((float) (order * 0.2));
                                    order++;
                                }

                            } catch (JSONException e) {
                                // A malformed entry ends the loop and skips all drawing, because
                                // drawing comes after the loop; entries parsed before the error
                                // stay in userLocations.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches the URL with a plain GET and returns the whole body without line breaks, since
     * readLine drops them and each line is appended as is. A failure while connecting or reading
     * is logged and gives an empty string, because s is assigned only after the full body has been
     * read; only closing the stream can throw out of the method.
     */
    private String downloadText(String URL) throws java.io.IOException {
        String s = "";
        InputStream in = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(URL);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            in = urlConnection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            s = sb.toString();

            reader.close();
        } catch (Exception e) {
            Log.d("Exception", e.toString());
        } finally {
            // Runs on success and failure alike, closing the stream and releasing the connection.
            if (in != null) {
                in.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return s;
    }

    //GET THE LATITUDE AND LONGITUDE OF THE SITES TO COMPUTE THE DISTANCES AND ESTIMATED TIMES FOR ARRIVAL
    private void fetchSiteRoutes(final String ticket_id, String method) {
        // Starts a fresh last-location lookup whose result arrives later on the main thread; the
        // route below uses the currentLocation stored by an earlier lookup, so the first fetch
        // after startup can find it still null and request no route.
        onConnected(null);
        RequestParams params = ApiClient.buildCommonParams(this);
        params.put("ticket_id", ticket_id);
        // Same endpoint as loadSites; this handler only collects coordinates and names for routing
        // and leaves the sites list alone.
        ApiClient.getRequest("get_my_task_map_data.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject JObject = ResponseParser.parseResponse(TicketMap.this, new String(responseBody));

                ArrayList<String> siteinfo = new ArrayList<String>();

                if (JObject != null) {
                    if (JObject.has("data")) {
                        try {
                            JSONArray JArray = JObject.getJSONArray("data");
                            for (int i = 0; i < JArray.length(); i++) {
                                JSONObject site = JArray.getJSONObject(i);
                                Site2 siteObject = new TicketMap().new Site2();
                                siteObject.setSiteOperatorId(site.getInt("siteoperator_id"));
                                siteObject.setCode(site.getString("siteoperator_code"));
                                siteObject.setName(site.getString("siteoperator_name"));
                                siteObject.setLatitude(site.getDouble("site_latitude"));
                                siteObject.setLongitude(site.getDouble("site_longitude"));
                                // Coordinates go into the shared field list, which keeps growing
                                // across fetches, while names and codes go into a list local to
                                // this response.
                                siteCoords.add(siteObject.getLatitude3());
                                siteCoords.add(siteObject.getLongitude3());
                                siteinfo.add(siteObject.getName());
                                siteinfo.add(siteObject.getCode());

                                // These sums and siteCount play no part in routing; refreshMarkers
                                // recomputes its own sums from zero.
                                sumLatitude = sumLatitude + site.getDouble("site_latitude");
                                sumLongitude = sumLongitude + site.getDouble("site_longitude");
                                siteCount++;
                            }
                            // siteinfo holds name, code pairs, so indices 0 and 1 belong to the
                            // first site of this response, and the size check guards both reads.
                            if (!siteinfo.isEmpty()) {
                                if (siteinfo.size() >= 2) {
                                    siteName = siteinfo.get(0);
                                    siteCode = siteinfo.get(1);
                                }
                            }

                            // A route is requested only when a location is already held and at
                            // least one coordinate pair exists; otherwise the response only
                            // updates the fields.
                            if (currentLocation != null && (!siteCoords.isEmpty())) {
                                if (siteCoords.size() >= 2) {

                                    LatLng origin = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                                    // The destination is siteCoords entries 0 and 1, the first
                                    // site ever recorded, which may not be the first site of this
                                    // response.
                                    LatLng dest = new LatLng(siteCoords.get(0), siteCoords.get(1));

                                    // Getting URL to the Google Directions API
                                    String url = getDirectionsUrl(origin, dest, method);
                                    // An AsyncTask instance can execute only once, so each request
                                    // gets a new task.
                                    DownloadTask downloadTask = new DownloadTask();

                                    // Start downloading json data from Google Directions API
                                    downloadTask.execute(url);
                                }
                            }

                        } catch (JSONException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a Directions API request URL from two points and a travel mode. For origin (1.5,
     * 2.5), dest (3.0, 4.0) and "driving" the query is
     * origin=1.5,2.5&destination=3.0,4.0&sensor=false&mode=driving, then the key parameter;
     * coordinates use Java's default double formatting. method must not be null, because equals is
     * called on it.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest, String method) {

        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        String param_method = "";

        // "motorcycle" is not sent as a mode; it becomes driving with highways avoided, while any
        // other string is sent unchanged as mode=value.
        if (method.equals("motorcycle")) {
            param_method = "mode=driving&avoid=highways";
        } else {
            param_method = "mode=" + method;
        }

        // Sensor disabled
        String sensor = "sensor=false";
        String params = str_origin + "&" + str_dest + "&" + sensor + "&" + param_method;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + params;

        url += "&key=" + "YOUR_API_KEY";
        return url;
    }


    //BACKGROUND TASK POINT #1 getting the response
    private class DownloadTask extends AsyncTask<String, Void, String> {

        /**
         * Runs off the UI thread so the network read does not block it; a failure yields the empty
         * string from downloadText.
         */
        @Override
        protected String doInBackground(String... url) {

            String data = "";

            try {
                // Only the first argument is used; any others are ignored.
                data = downloadText(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            // Back on the UI thread, the same response text goes to two separate parsers.
            super.onPostExecute(result);

            DirectionsLabelTask directionsLabel = new DirectionsLabelTask();

            RouteDrawTask routeDrawTask = new RouteDrawTask();


            // Both tasks receive this one-element array holding the response.
            String[] jsonString = new String[1];
            jsonString[0] = result;

            // On AsyncTask's default serial executor these run one after the other in this order,
            // so the label task posts its results first and both estimation fields are set by the
            // time RouteDrawTask.onPostExecute reads them.
            directionsLabel.execute(jsonString);
            routeDrawTask.execute(jsonString);


        }
    }

    //BACKGROUND TASK POINT #2 getting the estimated distance and time of the route
    private class DirectionsLabelTask extends AsyncTask<String, Integer, List<HashMap<String, String>>> {

        // Parsing the data in non-ui thread
        @Override
        protected List<HashMap<String, String>> doInBackground(String... jsonData) {

            JSONObject jObject;
            List<HashMap<String, String>> routes = null;

            try {
                // Empty or non-JSON text throws here; the exception is printed and null is
                // returned, which onPostExecute treats as no data.
                jObject = new JSONObject(jsonData[0]);
                DirectionsParser parser = new DirectionsParser();

                // Starts parsing data
                routes = parser.parseDistanceAndDuration(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }


        // Executes in UI thread, after the parsing process
        @Override
        protected void onPostExecute(List<HashMap<String, String>> result) {
            String duration = "";

            // Parse failures and empty results set nothing, so the estimation fields keep their
            // previous values, which start out null.
            if (result == null || result.size() < 1) {
                Log.e("Error : ", "No Points found");
                return;
            }

            // Two slots: the first map's value goes to slot 0 and the second map's value to slot
            // 1, so the parser is expected to return at most two maps.
            String[] positions = new String[2];

            int counter = 0;
            for (int i = 0; i < result.size(); i++) {
                HashMap<String, String> point = result.get(i);

                // Walks each map's keys and keeps the value of the last key visited, removing
                // entries as it goes; for a one-entry map that is its only value, and with several
                // keys the choice follows HashMap iteration order.
                Iterator iterator = point.keySet().iterator();
                while (iterator.hasNext()) {
                    Object key = iterator.next();
                    duration = point.get(key);
                    System.out.println("Key: " + key + " & Data: " + duration);
                    iterator.remove();
                }
                // counter advances once per map, not once per key.
                positions[counter++] = duration;

            }
            // toStringPair only wraps the two slots, so estimationTime takes slot 0 and
            // estimatedDistance slot 1, and which of these holds duration or distance depends on
            // the parser's output order. With a single map, estimatedDistance becomes null.
            estimationTime = toStringPair(positions[0], positions[1]).get(0);
            estimatedDistance = toStringPair(positions[0], positions[1]).get(1);

        }

    }

    /**
     * Returns a new two-element list with the arguments in order; null arguments are kept as null
     * elements.
     */
    private ArrayList<String> toStringPair(String positions0, String positions1) {
        ArrayList<String> pairs = new ArrayList<String>();
        pairs.add(positions0);
        pairs.add(positions1);
        return pairs;
    }

    /**
     * Parses the Directions response into a polyline. On the UI thread it then frames origin and
     * destination, fills the header texts, opens the route cards and wires the directions button.
     */
    private class RouteDrawTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        // Parsing the data in non-ui thread
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                DirectionsParser2 parser = new DirectionsParser2();

                routes = parser.parseDirections(jObject);


            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            // These first options (width 2, red) are replaced at the start of each loop pass, so
            // they only reach the map when the result has no paths.
            ArrayList<LatLng> points = new ArrayList<LatLng>();
            PolylineOptions lineOptions = new PolylineOptions();
            lineOptions.width(2.0F);
            lineOptions.color(Color.RED);

            MarkerOptions markerOptions = new MarkerOptions();

            // Only a null result stops here; an empty list goes on to add a polyline with no
            // points, while still moving the camera and updating the cards.
            if (result == null) {
                Log.e("Error : ", "No route found");
                return;
            }

            // Options are rebuilt for every path, so after the loop lineOptions holds only the
            // last path, and that is the single polyline added at the end.
            for (int i = 0; i < result.size(); i++) {
                points = new ArrayList<LatLng>();
                lineOptions = new PolylineOptions();

                List<HashMap<String, String>> path = result.get(i);

                for (int j = 0; j < path.size(); j++) {

                    HashMap<String, String> point = path.get(j);

                    // Each point map must carry "lat" and "lng" strings; a missing one makes
                    // parseDouble throw NullPointerException, which ends onPostExecute.
                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);

                    points.add(position);
                }


                lineOptions.addAll(points);
                lineOptions.width(15.0F);
                lineOptions.zIndex(1.0F);
                lineOptions.color(Color.parseColor("#3B78E7"));
                lineOptions.geodesic(true);
            }

            //ZOOM CAMERA TO THE MIDDLE POINT OF THE SITE FROM THE CURRENT LOCATION OF THE USE
            LatLng hops = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            // Reads currentLocation and siteCoords 0 and 1 again; fetchSiteRoutes starts this
            // chain only when both were present, and neither is cleared afterwards.
            LatLng poss = new LatLng(siteCoords.get(0), siteCoords.get(1));

            LatLngBounds.Builder hope = new LatLngBounds.Builder();
            hope.include(hops);
            hope.include(poss);
            // The camera fits both points with 100 pixels of padding on each side.
            CameraUpdate MapRoute = CameraUpdateFactory.newLatLngBounds(hope.build(), 100);
            map.animateCamera(MapRoute);
            //INSERT ROUTES ESTIMATIONS INTO THE FIRST CARD OF THE ROUTES CHOOSER CARDS
            estimationTimeText.setText(estimatedDistance);
            // The time view receives estimatedDistance (slot 1), and the distance view receives
            // estimationTime (slot 0) in parentheses with a space on each side.
            distanceText.setText(" " + "(" + estimationTime + ")" + " ");
            // Name and code come from the latest fetchSiteRoutes response, while the route leads
            // to siteCoords 0 and 1, which may belong to an earlier fetch.
            siteNameText.setText(siteName);
            siteCodeText.setText(siteCode);

            //ANIMATION VARIABLES USED WHEN TRANSITIONING MAP ELEMENTS
            Animation slideUp = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.slide_up);
            Animation slideDown = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.slide_down);

            Animation fade_out = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.fade_out);
            Animation fade_in = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.fade_in);

            Animation slideUpToTop = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.slide_up_to_top);
            Animation slideDownFromTop = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.slide_down_from_top);

            // The panel opens only if the info card is hidden; if it is already visible, only the
            // texts change.
            if ((routesInfoCard.getVisibility() == View.GONE)||(routesInfoCard.getVisibility() == View.INVISIBLE)) {

                myLocationFab.setVisibility(View.GONE);
                myLocationFab.startAnimation(fade_out);

                showHideFab.setVisibility(View.GONE);

                routesInfoCard.setVisibility(View.VISIBLE);
                routesInfoCard.startAnimation(slideUp);

                myLocationFab.setVisibility(View.VISIBLE);
                myLocationFab.startAnimation(fade_in);

                routesChoiceCard.setVisibility(View.VISIBLE);
                // setAnimation attaches the animation instead of starting it at once, unlike the
                // startAnimation calls in the other handlers.
                routesChoiceCard.setAnimation(slideDownFromTop);

            }

            // Each route draw replaces the listener; the new one reads currentLocation and
            // siteCoords when clicked, not when drawn.
            directionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?saddr=" + currentLocation.getLatitude() + "," +
                                    currentLocation.getLongitude() + "&daddr=" + siteCoords.get(0) + "," + siteCoords.get(1)));
                    // Setting the package limits the intent to the Google Maps app, so
                    // startActivity throws ActivityNotFoundException when that app is not
                    // installed.
                    intent.setPackage("com.google.android.apps.maps");
                    startActivity(intent);
                }
            });


            // Added after the UI updates; when at least one path exists, its options carry zIndex
            // 1, which draws it above overlays left at the default z.
            map.addPolyline(lineOptions);
        }
    }

    /**
     * Fetches the ticket's sites and redraws their markers; a null ticket_id does nothing. Both
     * lists are emptied before the request, so a failed request leaves sites empty.
     */
    private void loadSites(final String ticket_id) {
        if (ticket_id != null) {
            sites.clear();
            siteCircles.clear();

            RequestParams params = ApiClient.buildCommonParams(this);
            params.put("ticket_id", ticket_id);
            ApiClient.getRequest("get_my_task_map_data.json", params, new LoadingResponseHandler(this) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    JSONObject responseJSON = ResponseParser.parseResponse(TicketMap.this, new String(responseBody));
                    if (responseJSON != null) {
                        if (responseJSON.has("data")) {
                            try {
                                JSONArray siteArray = responseJSON.getJSONArray("data");
                                for (int i = 0; i < siteArray.length(); i++) {
                                    JSONObject site = siteArray.getJSONObject(i);

                                    Site2 siteObject = new TicketMap().new Site2();
                                    siteObject.setSiteOperatorId(site.getInt("siteoperator_id"));
                                    siteObject.setCode(site.getString("siteoperator_code"));
                                    siteObject.setName(site.getString("siteoperator_name"));
                                    siteObject.setLatitude(site.getDouble("site_latitude"));
                                    siteObject.setLongitude(site.getDouble("site_longitude"));
                                    sites.add(siteObject);

                                    // These additions are discarded, because refreshMarkers resets
                                    // both sums to zero before summing the sites again.
                                    sumLatitude = sumLatitude + site.getDouble("site_latitude");
                                    sumLongitude = sumLongitude + site.getDouble("site_longitude");
                                    siteCount++;
                                }
                                // Draws only if the map is ready; a response that arrives before
                                // onMapReady leaves sites filled but nothing drawn until a later
                                // refresh.
                                refreshMarkers();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Removes every marker, circle and polyline; before onMapReady it does nothing.
     */
    private void clearMap() {

        if (map != null) {
            map.clear();
        }

    }

    /**
     * Null results from getLastLocation are ignored, so currentLocation keeps the previous fix
     * instead of going back to null.
     */
    private void setCurrentLocation(Location location) {
        if (location != null) {
            currentLocation = location;
        }
    }



    /**
     * Draws a marker and a 100 m ring for each site and for the requester, then centres the camera
     * on their mean. Without a map it does nothing and leaves the sums untouched. It does not
     * clear the map first, so callers that want a fresh map call clearMap before it.
     */
    private void refreshMarkers() {

        if (map != null) {
            // Restarting the sums here discards whatever loadSites and fetchSiteRoutes added
            // earlier.
            sumLatitude = 0.0;
            sumLongitude = 0.0;
            markerCount = 0;

            Circle circle;

            for (int i = 0; i < sites.size(); i++) {

                Site2 site = sites.get(i);

                sumLatitude = sumLatitude + site.getLatitude3();
                sumLongitude = sumLongitude + site.getLongitude3();
                markerCount++;

                //ADD SITE HERE


                map.addMarker(new MarkerOptions()
                        .position(new LatLng(site.getLatitude3(), site.getLongitude3()))
                        .icon(BitmapDescriptorFactory.fromResource(DrawableResources.ic_site_nearby))
                        .anchor(0.5F, 0.5F));


                // The radius is in metres.
                circle = map.addCircle(new CircleOptions()
                        .center(new LatLng(site.getLatitude3(), site.getLongitude3()))
                        .radius(100.0)
                        .strokeWidth(2.0F)
                        .strokeColor(Color.parseColor("#e48af8"))
                        .fillColor(Color.parseColor("#33e48af8")));
                siteCircles.add(circle);

            }
            // The requester point comes from JSON in the launching Intent, not from the server,
            // and it counts toward the camera centre like a site.
            if (attachment_location_approval != null) {
                try {

                    // Expects an object whose "requester" object holds numeric "latitude" and
                    // "longitude"; without that key nothing is added and no message is shown.
                    JSONObject locationApprovalJson = new JSONObject(attachment_location_approval);
                    if (locationApprovalJson.has("requester")) {
                        JSONObject requester = locationApprovalJson.getJSONObject("requester");
                        sumLatitude = sumLatitude + requester.getDouble("latitude");
                        sumLongitude = sumLongitude + requester.getDouble("longitude");
                        markerCount++;
                        //ADD CIRCLE HERE

                        map.addMarker(new MarkerOptions()
                                .position(new LatLng(requester.getDouble("latitude"), requester.getDouble("longitude")))
                                .icon(BitmapDescriptorFactory.fromResource(DrawableResources.ic_my_location))
                                .anchor(0.5F, 0.5F));


                        circle = map.addCircle(new CircleOptions()
                                .center(new LatLng(requester.getDouble("latitude"), requester.getDouble("longitude")))
                                .radius(100.0)
                                .strokeWidth(2.0F)
                                .strokeColor(Color.parseColor("#e48af8"))
                                .fillColor(Color.parseColor("#33e48af8")));
                        siteCircles.add(circle);


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any parse failure, including a missing coordinate inside requester, shows a
                    // snackbar; sites already drawn stay on the map.
                    showSnackbar(toolbar, "Can't display data requester");
                }
            }

            if (markerCount > 0) {
                // The centre is the plain mean of the drawn points at a fixed zoom of 6: sites at
                // (0, 0) and (2, 4) give (1, 2). With no points the camera is left alone, which
                // avoids a 0/0 NaN centre.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(sumLatitude / markerCount, sumLongitude / markerCount), 6.0F);
                map.moveCamera(cameraUpdate);
            }
        }

    }

    /**
     * Returning true consumes the click, so the map's default marker behaviour (moving to the
     * marker and opening its info window) does not run.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        return true;
    }

    /**
     * Only the header button is routed here; tapping it reloads the recorded user positions.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == ViewIds.header_button) {
            loadUserLocations(ticket_id);

        }
    }

    /**
     * Restyles the toolbar before the base class handles the change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        applyToolbarStyle(toolbar);
        super.onConfigurationChanged(newConfig);

    }

    /**
     * GoogleApiClient calls this after connecting, and several handlers call it directly with a
     * null bundle, which is not read. It starts an asynchronous last-location lookup and adds a
     * location marker from whatever location was stored before.
     */
    @Override
    public void onConnected(Bundle bundle) {

        // The success listener is delivered through the main thread after this method returns, so
        // the check below works on the result of an earlier lookup.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, location ->setCurrentLocation(location));
        if (currentLocation != null) {
            // Each call with a held location appends another pair.
            firstLocationCoords.add(currentLocation.getLatitude());
            firstLocationCoords.add(currentLocation.getLongitude());
            // map is used without a check here, so this path expects onMapReady to have run
            // whenever a location is held.
            map.addMarker(new MarkerOptions()
                    .position(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(DrawableResources.ic_my_location))
                    .anchor(0.5F, 0.5F));
            locationReady = true;
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Binds the layout and views, starts the location client, reads the ticket extras and wires
     * all listeners, then requests the map and the site list. The extras must be read before the
     * final loadSites call, which uses ticket_id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_ticket_map);
        toolbar = findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The client is built and connected once per activity instance, and onConnected runs
        // through the callbacks registered here.
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            apiClient.connect();
        }


        headerContainer = findViewById(ViewIds.header_container);
        headerButton = findViewById(ViewIds.header_button);

        routesInfoCard = findViewById(ViewIds.routes_information);
        routesChoiceCard = findViewById(ViewIds.routes_choice);
        // The choice card starts hidden and appears only after a route is drawn or the show button
        // is tapped.
        routesChoiceCard.setVisibility(View.GONE);

        showHideFab = findViewById(ViewIds.fab_show_hide);
        myLocationFab = findViewById(ViewIds.fab_my_location);

        line1View = findViewById(ViewIds.view_line_1);
        line2View = findViewById(ViewIds.view_line_2);

        // Gives the info card 20 pixels of elevation so it sits above the map and buttons.
        routesInfoCard.setElevation(20);

        directionButton = findViewById(ViewIds.btn_direction);
        hideButton = findViewById(ViewIds.btn_hide);

        // Clears everything, redraws only the location marker, collapses the route panel if it is
        // open, then animates to the held location.
        myLocationFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs the map to be ready; this also removes the site markers and the route,
                // which are not redrawn here.
                map.clear();
                onConnected(null);
                Animation slideDown = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.slide_down);
                Animation slideUp = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.slide_up);
                Animation fadeOut = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.fade_out);
                Animation fadeIn = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.fade_in);
                Animation slideUpToTop = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.slide_up_to_top);
                Animation slideDownFromTop = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.slide_down_from_top);

                // Collapse: hides the info and choice cards and brings back the show button; the
                // my-location button is hidden and then shown again so its fade replays.
                if (routesInfoCard.getVisibility() == View.VISIBLE) {
                    myLocationFab.setVisibility(View.GONE);
                    myLocationFab.startAnimation(fadeOut);

                    routesInfoCard.setVisibility(View.GONE);
                    routesInfoCard.startAnimation(slideDown);
                    showHideFab.setVisibility(View.VISIBLE);
                    showHideFab.startAnimation(fadeIn);

                    myLocationFab.setVisibility(View.VISIBLE);
                    myLocationFab.startAnimation(fadeIn);

                    routesChoiceCard.setVisibility(View.GONE);
                    routesChoiceCard.startAnimation(slideUpToTop);

                }

                // Recentering needs a location received before this tap; otherwise the camera
                // stays where it is.
                if (currentLocation == null) {
                    return;
                }
                LatLng location = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                LatLngBounds.Builder hope = new LatLngBounds.Builder();
                hope.include(location);
                CameraUpdate MapRoute = CameraUpdateFactory.newLatLngBounds(hope.build(), 100);
                map.animateCamera(MapRoute);

            }
        });
        // Performs the same collapse as the my-location button without touching the map or the
        // camera.
        hideButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Animation slideDown = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.slide_down);
                Animation slideUp = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.slide_up);
                Animation fadeOut = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.fade_out);
                Animation fadeIn = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.fade_in);
                Animation slideUpToTop = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.slide_up_to_top);
                Animation slideDownFromTop = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.slide_down_from_top);

                if (routesInfoCard.getVisibility() == View.VISIBLE) {
                    myLocationFab.setVisibility(View.GONE);
                    myLocationFab.startAnimation(fadeOut);

                    routesInfoCard.setVisibility(View.GONE);
                    routesInfoCard.startAnimation(slideDown);
                    showHideFab.setVisibility(View.VISIBLE);
                    showHideFab.startAnimation(fadeIn);

                    myLocationFab.setVisibility(View.VISIBLE);
                    myLocationFab.startAnimation(fadeIn);

                    routesChoiceCard.setVisibility(View.GONE);
                    routesChoiceCard.startAnimation(slideUpToTop);

                }


            }
        });
        estimationTimeText = findViewById(ViewIds.txt_estimation_time);
        distanceText = findViewById(ViewIds.txt_distance);

        siteNameText = findViewById(ViewIds.txt_site_name);
        siteCodeText = findViewById(ViewIds.txt_site_code);

        driveModeCarLayout = findViewById(ViewIds.drive_mode_car);
        driveModeMotorcycleLayout = findViewById(ViewIds.drive_mode_motorcycle);


        // The extras are plain strings; "attachment.location.approval" carries the JSON that
        // refreshMarkers reads.
        Intent intent = getIntent();
        if (intent != null) {
            ticket_id = intent.getStringExtra("ticket_id");
            ticket_number = intent.getStringExtra("ticket_number");
            attachment_location_approval = intent.getStringExtra("attachment.location.approval");
        }

        // This activity's onClick handles the header button.
        headerButton.setOnClickListener(this);

        // Reverse of the collapse: opens the panel only when the info card is hidden and leaves an
        // open panel as it is.
        showHideFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Animation slideDown = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.slide_down);
                Animation slideUp = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.slide_up);
                Animation fadeOut = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.fade_out);
                Animation fadeIn = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.fade_in);
                Animation slideUpToTop = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.slide_up_to_top);
                Animation slideDownFromTop = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.slide_down_from_top);

                if ((routesInfoCard.getVisibility() == View.GONE)||(routesInfoCard.getVisibility() == View.INVISIBLE)) {

                    myLocationFab.setVisibility(View.GONE);
                    myLocationFab.startAnimation(fadeOut);

                    showHideFab.setVisibility(View.GONE);

                    routesInfoCard.setVisibility(View.VISIBLE);
                    routesInfoCard.startAnimation(slideUp);

                    myLocationFab.setVisibility(View.VISIBLE);
                    myLocationFab.startAnimation(fadeIn);

                    routesChoiceCard.setVisibility(View.VISIBLE);
                    routesChoiceCard.startAnimation(slideDownFromTop);

                }
            }
        });

        // Switches to car routing: wipes the map, redraws the location marker and sites, requests
        // a driving route, and moves the underline to the car item if it is not already there.
        driveModeCarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearMap();
                onConnected(null);
                // loadSites and fetchSiteRoutes call the same endpoint, so their responses may
                // arrive in either order, and the route then waits on a further download.
                loadSites(ticket_id);
                fetchSiteRoutes(ticket_id, "driving");

                Animation slideRight = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.enter_from_right);
                Animation fade_out = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.fade_out);
                // Animates only when switching from the other mode, so repeated taps on the same
                // mode do not replay it.
                if (line1View.getVisibility() == View.GONE) {
                    line2View.setVisibility(View.GONE);
                    line2View.startAnimation(fade_out);
                    line1View.setVisibility(View.VISIBLE);
                    line1View.startAnimation(slideRight);
                }

            }
        });

        // Same sequence for motorcycle, which getDirectionsUrl turns into driving with highways
        // avoided.
        driveModeMotorcycleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearMap();
                onConnected(null);
                loadSites(ticket_id);
                Animation slide
                        = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.enter_from_left);
                Animation fade_out = AnimationUtils.loadAnimation(TicketMap.this, AnimationResources.fade_out);
                if (line2View.getVisibility() == View.GONE) {
                    line1View.setVisibility(View.GONE);
                    line1View.startAnimation(fade_out);
                    line2View.setVisibility(View.VISIBLE);
                    line2View.startAnimation(slide);
                }

                fetchSiteRoutes(ticket_id, "motorcycle");

            }
        });


        // The fragment must exist in the layout; getMapAsync later calls onMapReady, which starts
        // the first route fetch.
        SupportMapFragment supportMapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(ViewIds.map);
        supportMapFragment.getMapAsync(this);
        animator = new ValueAnimator();

        // Markers from this call appear only if the map is ready when the response arrives,
        // because refreshMarkers skips drawing otherwise.
        loadSites(ticket_id);

    }
    /**
     * Up navigation closes the activity, and super is still called for every item, home included.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Disconnects the location client before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Any tap on the map resets to the car route, just like tapping the car item, underline move
     * included.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        clearMap();
        onConnected(null);
        loadSites(ticket_id);
        fetchSiteRoutes(ticket_id, "driving");

        Animation slideRight = AnimationUtils.loadAnimation(this, AnimationResources.enter_from_right);
        Animation fade_out = AnimationUtils.loadAnimation(this, AnimationResources.fade_out);
        if (line1View.getVisibility() == View.GONE) {
            line2View.setVisibility(View.GONE);
            line2View.startAnimation(fade_out);
            line1View.setVisibility(View.VISIBLE);
            line1View.startAnimation(slideRight);
        }
    }

    /**
     * Map callbacks are registered here because the map object only exists from this point, and
     * the first driving route request is made here so the route task has a map to draw on.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        map = googleMap;
        map.getUiSettings().setCompassEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.setOnMapClickListener(this);
        map.setOnMarkerClickListener(this);
        map.setTrafficEnabled(false);

        // loadRawResourceStyle throws NotFoundException when the style resource is missing; that
        // is swallowed and the default style stays.
        try {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, DrawableResources3.mapstyle));
        } catch (Resources.NotFoundException e) {
        }

        fetchSiteRoutes(ticket_id, "driving");


    }
}
