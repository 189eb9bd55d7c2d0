/*
 * Shows mobile backup power units on a map inside a fragment. It has two modes: a list of units in
 * tracking mode, or one assigned unit with its site, route and info card. onCreate reads the
 * arguments and starts a background HandlerThread; onCreateView inflates the layout and requests
 * the map; onMapReady places the first markers, fits the camera and sends the first location
 * request. Each finished request schedules a LocationPollTask on a Timer, which posts the next
 * fetchTrackingLocations to the background thread, so polling is one chain that onStop pauses and
 * onStart resumes. New points are appended to each unit's tracking list, and animateTrack walks
 * the unit's marker through them before refitting the camera to the shared boundsBuilder.
 */
package resourcecenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.ColorResources;
import id.mit.ineom.m.android.DimenResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.RawResources;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.DirectionRoute;
import id.mit.ineom.m.android.model.MobileBackupPower;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.DirectionsFetcher;

import java.util.Objects;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.ui4.MobileBackupPowerInfoWindowAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The IS_TRACKING argument fixes the mode for the fragment's life. Tracking mode works on
 * trackedMbps. Single mode works on assignedMbp and the plain fields copied from it. Most methods
 * branch on tracking.
 */
public class MapFragment extends EmptyListFragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    private MapView mapView;
    private GoogleMap googleMap;
    /**
     * Holds the points the camera fit must cover; addMarker, route drawing and each location
     * response add to it. It is replaced by a new builder per view and per handled response, so a
     * fit covers only points added since then. build() needs at least one included point.
     */
    private LatLngBounds.Builder boundsBuilder;

    private MobileBackupPower assignedMbp;
    private TextView assignedMbpView, siteNameView, ticketNumberView,
            estimationTimeView, distanceView, lastUpdateView;
    private CardView infoCard;

    private String mbpName, ticketNumber;
    private String lastLocationTime, siteOperatorName;
    private String distanceText, durationText;
    /**
     * Coordinates of the assigned unit and its site in single mode; 0.0 stands for a missing
     * value, which onCreate parses from "-".
     */
    private double mbpLatitude = 0.0, mbpLongitude = 0.0;
    private double siteLatitude = 0.0, siteLongitude = 0.0;
    /**
     * True when the single-mode unit is not assigned: then no site marker is drawn, the info card
     * is hidden, no polling starts, and the camera centers at zoom 12 instead of fitting bounds.
     */
    private boolean unassigned;

    private String hoursUnit, minutesUnit;

    /**
     * Marker icons per status, built in onMapReady and picked by iconForStatus; they are null
     * until the map is ready.
     */
    private BitmapDescriptor greenIcon, yellowIcon, orangeIcon, greyIcon, redIcon, blueIcon;

    /**
     * autoFitEnabled turns off and stays off once the camera settles at a zoom other than
     * zoomLevel. zoomLevel is the zoom captured two seconds after the first animated fit.
     */
    private boolean autoFitEnabled = true;
    private Float zoomLevel;

    /**
     * Background looper thread that runs fetchTrackingLocations when LocationPollTask fires.
     * onDestroyView quits it, and onCreateView recreates it when it is no longer alive.
     */
    private Handler networkHandler;
    private HandlerThread networkThread;

    /**
     * Handler for animation frames, camera moves and info card updates; onStop drops everything
     * still queued on it.
     */
    private Handler mainHandler;

    private Timer pollTimer;
    /**
     * pollInFlight is true between a request's onStart and onFinish. pollStopped is true between
     * onStop and onStart and keeps onFinish from scheduling. Both are volatile, so a write on one
     * thread is seen by reads on another.
     */
    private volatile boolean pollInFlight, pollStopped;
    /**
     * Route lines currently drawn; they are removed from the map and replaced each time directions
     * arrive.
     */
    private List<Polyline> routePolylines = new ArrayList<>();
    /**
     * requestPending is set when a request starts and cleared only in onSuccess's finally block,
     * which is reached once a result object was found, so onFinish can tell whether the response
     * was handled.
     */
    private boolean tracking = false, requestPending;
    private ArrayList<MobileBackupPower> trackedMbps;
    /**
     * Highest usertracking_id stored so far, sent as last_id on the next request; null until the
     * first point is stored.
     */
    private Integer lastTrackingId;
    /**
     * Delay in milliseconds before the next poll; it starts at 10000 and onFinish adjusts it.
     */
    private long refreshInterval;

    public MapFragment() {
        trackedMbps = new ArrayList<>();
        // The no-argument Handler binds to the looper of the constructing thread, and all
        // animation frames and camera moves run there.
        mainHandler = new Handler();
        refreshInterval = 10000;
    }

    /**
     * Moves one unit's marker along its tracking list, one step per call. With a single point or
     * no marker yet, it only places the marker at the first point. Otherwise it rotates the marker
     * toward the next point over 500 ms, then slides it there over 1000 ms, both in 16 ms frames
     * on mainHandler. It calls itself after each phase until the unit's animation index reaches
     * the last point. Each unit keeps its own index and animating flag, so several units can
     * animate at once.
     */
    private void animateTrack(final MobileBackupPower mbp) {
        if (mbp.getMbpTracking().size() == 0)
            return;

        if (mbp.getMbpTracking().size() == 1 || mbp.getMbpMarker() == null) {
            // The marker is placed at the first point regardless of the animation index.
            LatLng location = mbp.getMbpTracking().get(0);
            Marker marker = mbp.getMbpMarker();
            if (marker == null)
                marker = addMarker(location.latitude, location.longitude, iconForStatus(mbp.getMbpStatus()));
            marker.setTag(mbp);
            marker.setRotation(0);
            mbp.setMbpMarker(marker);

            // Posted rather than run inline, so the fit happens after the current message has
            // finished.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    moveCamera(true);
                }
            });
        } else {
            // A point follows the current index, so one more step remains.
            if (mbp.getMbpTrackingAnimationIndex() + 1 < mbp.getMbpTracking().size()) {
                mbp.setAnimating(true);

                final Marker marker = mbp.getMbpMarker();
                final long startTime = SystemClock.uptimeMillis();
                final int trackingIndex = mbp.getMbpTrackingAnimationIndex();
                final Interpolator interpolator = new LinearInterpolator();

                final LatLng startPosition = mbp.getMbpTracking().get(trackingIndex);
                final LatLng finalPosition = mbp.getMbpTracking().get(trackingIndex + 1);

                // The unit's stored coordinates jump to the step's end at once. Bounds built from
                // them in fetchTrackingLocations, and the marker tag, already reflect the
                // destination while the marker is still moving.
                mbp.setMbpLatitude(String.valueOf(finalPosition.latitude));
                mbp.setMbpLongitude(String.valueOf(finalPosition.longitude));
                mbp.getMbpMarker().setIcon(iconForStatus(mbp.getMbpStatus()));
                mbp.getMbpMarker().setTag(mbp);

                // atan2 yields radians in [-π, π], so this is degrees in [-180, 180] clockwise
                // from north. For example, a step from (0,0) to (0,1) gives π/2, which is 90, due
                // east.
                float bearingToSet = (float) (180 * bearingBetween(startPosition, finalPosition) / Math.PI);
                final float bearing = marker.getRotation();

                // A zero bearing skips rotation, as does a marker that already faces the target.
                // After a rotation finishes, the recursive call sees the two values equal and
                // moves on to the slide.
                if (bearingToSet != 0 && bearing != bearingToSet) {
                    final float bearingDelta = bearingToSet - bearing;

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            long elapsed = SystemClock.uptimeMillis() - startTime;
                            // LinearInterpolator returns its input, so t is elapsed/500 and passes
                            // 1 after 500 ms. For example, rotating from 0 to 90 gives 45 at 250
                            // ms and 93.6 at 520 ms, which the clamp below cuts to 90.
                            float t = interpolator.getInterpolation((float) elapsed / 500);

                            float rot = t * bearingDelta + bearing;

                            float finalRot = rot;

                            if ((bearingDelta < 0 && finalRot < bearing + bearingDelta) ||
                                    (bearingDelta > 0 && finalRot > bearing + bearingDelta))
                                finalRot = bearing + bearingDelta;

                            marker.setRotation(finalRot);

                            if (t < 1.0) {
                                // Post again 16ms later.
                                mainHandler.postDelayed(this, 16);
                            } else {
                                mbp.setMbpMarker(marker);
                                animateTrack(mbp);
                            }
                        }
                    });
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            long elapsed = SystemClock.uptimeMillis() - startTime;
                            // Here t is elapsed/1000, so at 500 ms the marker sits halfway between
                            // the two points.
                            float t = interpolator.getInterpolation((float) elapsed / 1000);

                            double lat = (finalPosition.latitude - startPosition.latitude) * t + startPosition.latitude;

                            // Take the shorter way across the antimeridian
                            double lngDelta = finalPosition.longitude - startPosition.longitude;
                            // For example, going from 179 to -179 gives a delta of -358, which
                            // becomes 2. The marker then moves 2 degrees east across 180 instead
                            // of 358 degrees west, and LatLng wraps the resulting longitude back
                            // into range.
                            if (Math.abs(lngDelta) > 180)
                                lngDelta -= Math.signum(lngDelta) * 360;
                            double lng = lngDelta * t + startPosition.longitude;

                            // The last frame overshoots, so the marker snaps to the exact
                            // endpoint.
                            if (t > 1.0) {
                                lat = finalPosition.latitude;
                                lng = finalPosition.longitude;
                            }

                            marker.setPosition(new LatLng(lat, lng));

                            if (t < 1.0) {
                                // Post again 16ms later.
                                mainHandler.postDelayed(this, 16);
                            } else {
                                // The index advances only after the slide completes; this is what
                                // ends the recursion once the last point is reached.
                                if (trackingIndex + 1 < mbp.getMbpTracking().size())
                                    mbp.setMbpTrackingAnimationIndex(trackingIndex + 1);

                                mbp.setMbpMarker(marker);
                                animateTrack(mbp);
                            }
                        }
                    });
                }
            } else {
                // The last point is reached. The camera refits only when no shown unit is still
                // moving, so the unit that finishes last triggers the fit.
                mbp.setAnimating(false);

                boolean isAnimatingNow = false;

                if (tracking) {
                    for (MobileBackupPower m : trackedMbps) {
                        if (m.isAnimating()) {
                            isAnimatingNow = true;
                            break;
                        }
                    }
                } else {
                    isAnimatingNow = assignedMbp.isAnimating();
                }

                if (!isAnimatingNow) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            moveCamera(true);
                        }
                    });
                }
            }
        }
    }

    /**
     * Asks DirectionsFetcher for routes from the assigned unit's position to its site, each given
     * as a "lat,lng" string built from the double fields; for example, (1.5, 2.25) gives
     * "1.5,2.25". On success it replaces the drawn route, adds the primary route's points to the
     * bounds and keeps the route's distance and duration. It then refreshes the info card and
     * camera on mainHandler; with no routes, only the card is refreshed.
     */
    private void fetchDirections() {
        String source = mbpLatitude + "," + mbpLongitude;
        String destination = siteLatitude + "," + siteLongitude;

        DirectionsFetcher fetcher = new DirectionsFetcher(context);

        try {
            fetcher.requestDirections(source, destination, new DirectionsFetcher.DirectionsCallback() {
                @Override
                public void onError(String message) {
                    Toast.makeText(context, "Error occurred on finding the directions...", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(List<DirectionRoute> routes) {
                    if (routes.isEmpty()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                updateInfoCard();
                            }
                        });
                        return;
                    }

                    try {
                        // Old lines are removed from the map before the list is cleared, so only
                        // the newest primary routes stay drawn.
                        for (Polyline polyline : routePolylines) {
                            polyline.remove();
                        }
                        routePolylines.clear();

                        for (DirectionRoute route : routes) {
                            PolylineOptions options = new PolylineOptions().width(5).addAll(route.getPoints()).color(context.getResources().getColor(ColorResources.colorPrimary));

                            // Only primary routes are drawn and counted in the camera bounds; the
                            // options built for other routes are dropped.
                            if (route.isPrimary()) {
                                routePolylines.add(googleMap.addPolyline(options));

                                for (LatLng point : options.getPoints()) {
                                    boundsBuilder.include(point);
                                }
                            }
                        }

                        // Distance and duration come from the first route in the list, whether or
                        // not it is the primary one.
                        durationText = routes.get(0).getDurationText();
                        distanceText = routes.get(0).getDistanceText();

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                updateInfoCard();
                                moveCamera(true);
                            }
                        });
                    } catch (Exception e) {
                        Toast.makeText(context, "Error occurred on finding the directions...", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Computes the initial great-circle bearing from startPos to finalPos in radians, clockwise
     * from north, as atan2 of the standard forward-azimuth terms. Degrees are converted to radians
     * first, because Math's trigonometric functions take radians.
     */
    private double bearingBetween(LatLng startPos, LatLng finalPos) {
        double PI = Math.PI;

        double lat1 = startPos.latitude * PI / 180;
        double long1 = startPos.longitude * PI / 180;
        double lat2 = finalPos.latitude * PI / 180;
        double long2 = finalPos.longitude * PI / 180;

        double dLon = (long2 - long1);

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        return Math.atan2(y, x);
    }

    /**
     * Requests new location records for every shown unit and merges them into the units' tracking
     * lists. Unit ids go in mbp_ids. Once any record has been stored, the highest usertracking_id
     * goes in last_id. The handler's onFinish schedules the next poll, so this method runs once
     * per poll cycle.
     */
    private void fetchTrackingLocations() {
        JSONArray mbpIds = new JSONArray();

        if (tracking) {
            for (MobileBackupPower mbp : trackedMbps) {
                mbpIds.put(mbp.getMbpId());
            }
        } else {
            mbpIds.put(assignedMbp.getMbpId());
        }

        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("mbp_ids", mbpIds);

        if (lastTrackingId != null) {
            params.put("last_id", lastTrackingId);
        }

        ApiClient.getRequest("get_mbplocation.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onStart() {
                requestPending = true;
                pollInFlight = true;
            }

            @Override
            public void onFinish() {
                pollInFlight = false;
                // If requestPending is still true, onSuccess did not reach its finally block, for
                // example after a failure or a missing result. The delay then grows by 5000 ms up
                // to 60000: 10000, 15000, … 55000, 60000, then stays at 60000. A handled response
                // resets it to 10000.
                if (requestPending) {
                    refreshInterval = refreshInterval < 60000 ? refreshInterval + 5000 : 60000;
                } else {
                    refreshInterval = 10000;
                }

                // Each response while started schedules the next poll, so polling is a single
                // chain driven by onFinish. The Timer is only created once the first response has
                // arrived.
                // A view destroyed meanwhile starts polling again from onMapReady.
                if (pollTimer == null && getView() != null) {
                    pollTimer = new Timer();
                }

                if (!pollStopped)
                    pollTimer.schedule(new LocationPollTask(), refreshInterval);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject response = ResponseParser.parseResponse(context, new String(responseBody));

                // A response without a usable result returns before the try block, so
                // requestPending stays set and onFinish lengthens the delay.
                if (response == null || !response.has("result") || response.isNull("result"))
                    return;

                try {
                    JSONObject jsonObject = response.getJSONObject("result");
                    // The bounds restart empty for each handled response, so the next fit covers
                    // only what this response adds.
                    boundsBuilder = new LatLngBounds.Builder();

                    if (tracking) {
                        for (final MobileBackupPower mbp : trackedMbps) {
                            if (jsonObject.has(mbp.getMbpId()) && !jsonObject.isNull(mbp.getMbpId())) {
                                JSONArray trackingArray = jsonObject.getJSONArray(mbp.getMbpId());

                                for (int j = 0; j < trackingArray.length(); j++) {
                                    JSONObject track = trackingArray.getJSONObject(j);

                                    if (track != null) {
                                        double currLat = track.getDouble("usertracking_latitude");
                                        double currLong = track.getDouble("usertracking_longitude");

                                        String time = track.getString("usertracking_time");
                                        String mbpStatus = track.getString("mbp_status");

                                        // The point (0, 0) is treated as a record without a
                                        // position and skipped.
                                        if (currLat == 0 && currLong == 0)
                                            continue;

                                        // A repeat of the last stored point is skipped, so a unit
                                        // that stays still adds no animation steps.
                                        if (mbp.getMbpTracking().size() > 0) {
                                            LatLng lastLatLng = mbp.getMbpTracking().get(mbp.getMbpTracking().size() - 1);

                                            if (currLat == lastLatLng.latitude && currLong == lastLatLng.longitude)
                                                continue;
                                        }

                                        mbp.setMbpStatus(mbpStatus);

                                        int trackingId = track.getInt("usertracking_id");

                                        // Keeps the maximum, so records that arrive out of id
                                        // order cannot move last_id backwards.
                                        if (lastTrackingId == null || trackingId > lastTrackingId)
                                            lastTrackingId = trackingId;

                                        LatLng latLng = new LatLng(currLat, currLong);
                                        mbp.getMbpTracking().add(latLng);
                                        mbp.setMbpLastLocationTime(time);
                                    }
                                }

                                // Animation starts only for an idle unit. A running animation
                                // reaches the new points by itself, because each recursive step
                                // reads the list size again.
                                if (!mbp.isAnimating() && getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            animateTrack(mbp);
                                        }
                                    });
                                }
                            }

                            // Includes the unit's stored position, which animateTrack sets to the
                            // current step's end, unless that position is "0" or "-", the values
                            // treated as missing.
                            if (!mbp.getMbpLatitude().equals("0") && !mbp.getMbpLongitude().equals("0") && !mbp.getMbpLatitude().equals("-") && !mbp.getMbpLongitude().equals("-")) {
                                boundsBuilder.include(new LatLng(Double.parseDouble(mbp.getMbpLatitude()), Double.parseDouble(mbp.getMbpLongitude())));
                            }
                        }
                    } else {
                        if (jsonObject.has(assignedMbp.getMbpId()) && !jsonObject.isNull(assignedMbp.getMbpId())) {
                            JSONArray trackingArray = jsonObject.getJSONArray(assignedMbp.getMbpId());

                            for (int j = 0; j < trackingArray.length(); j++) {
                                JSONObject track = trackingArray.getJSONObject(j);

                                if (track != null) {
                                    double currLat = track.getDouble("usertracking_latitude");
                                    double currLong = track.getDouble("usertracking_longitude");

                                    String time = track.getString("usertracking_time");

                                    // Unlike tracking mode, repeats of the last point are not
                                    // skipped here. A repeat is appended and animated as a
                                    // one-second step that does not move, since atan2(0, 0) is 0
                                    // and skips rotation.
                                    if (currLat == 0 && currLong == 0)
                                        continue;

                                    if (time != null)
                                        lastLocationTime = time;

                                    // The latest record also updates the fields used for the route
                                    // request and for the straight-line distance fallback.
                                    mbpLatitude = currLat;
                                    mbpLongitude = currLong;

                                    assignedMbp.setMbpLatitude(String.valueOf(currLat));
                                    assignedMbp.setMbpLongitude(String.valueOf(currLong));

                                    int trackingId = track.getInt("usertracking_id");

                                    if (lastTrackingId == null || trackingId > lastTrackingId)
                                        lastTrackingId = trackingId;

                                    LatLng latLng = new LatLng(currLat, currLong);
                                    assignedMbp.getMbpTracking().add(latLng);
                                }
                            }

                            // Both site and unit are included, so the fit shows both ends of the
                            // route.
                            boundsBuilder.include(new LatLng(siteLatitude, siteLongitude));
                            boundsBuilder.include(new LatLng(mbpLatitude, mbpLongitude));

                            // Directions are requested again on every response that contains this
                            // unit, so the route starts from the unit's latest position.
                            fetchDirections();

                            Activity activity = getActivity();
                            if (!assignedMbp.isAnimating() && activity != null) {
                                Objects.requireNonNull(activity);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        animateTrack(assignedMbp);
                                    }
                                });
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    requestPending = false;
                }
            }
        });
    }

    /**
     * Decodes a drawable and scales it to 18 dp square without filtering, so every status icon has
     * the same on-screen size whatever the source image size. It reads resources, so the fragment
     * must be attached.
     */
    private BitmapDescriptor loadMarkerIcon(int imageResourceId) {
        Bitmap img = BitmapFactory.decodeResource(getResources(), imageResourceId);
        img = Bitmap.createScaledBitmap(img, DeviceUtils.dpToPx(context, 18), DeviceUtils.dpToPx(context, 18), false);

        return BitmapDescriptorFactory.fromBitmap(img);
    }

    /**
     * Fits the camera to boundsBuilder unless auto-fit has been turned off. An unassigned unit in
     * single mode, where the bounds hold at most the unit's own point, is centered at zoom 12.
     * Other cases fit the bounds inset by the map_padding dimension. The first animated fit
     * records the zoom two seconds later, and onCameraIdle compares against that value.
     */
    private void moveCamera(boolean animated) {
        if (!autoFitEnabled)
            return;

        LatLngBounds bounds = boundsBuilder.build();
        CameraUpdate cameraUpdate;

        if (unassigned && !tracking) {
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(bounds.getCenter(), 12f);
        } else {
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, context.getResources().getDimensionPixelOffset(DimenResources.map_padding));
        }

        // Cancels a camera animation still running from an earlier fit before the new update
        // starts.
        googleMap.stopAnimation();

        if (animated) {
            googleMap.animateCamera(cameraUpdate);
        } else {
            googleMap.moveCamera(cameraUpdate);
        }

        // The zoom is captured once only; later fits never replace the reference while zoomLevel
        // is set.
        if (animated && zoomLevel == null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    zoomLevel = googleMap.getCameraPosition().zoom;
                }
            }, 2000);
        }
    }

    /**
     * Maps a status string to its marker icon. ASSIGNED and NEW share yellow, and INACTIVE or any
     * unlisted status falls back to grey.
     */
    private BitmapDescriptor iconForStatus(String status) {
        BitmapDescriptor icon;

        switch (status) {
            case "IDLE":
                icon = greenIcon;
                break;

            case "ASSIGNED":
                icon = yellowIcon;
                break;

            case "INPROGRESS":
                icon = orangeIcon;
                break;

            case "PROBLEM":
                icon = redIcon;
                break;

            case "CHECKIN":
                icon = blueIcon;
                break;

            case "NEW":
                icon = yellowIcon;
                break;

            case "INACTIVE":
            default:
                icon = greyIcon;
                break;
        }

        return icon;
    }

    /**
     * Fills the info card for an assigned unit and hides it otherwise. Missing values show "-": a
     * last-location time of "", "null" or "-", and a duration not yet received. Until a route
     * distance arrives, the card shows the straight-line distance between unit and site instead.
     */
    private void updateInfoCard() {
        if (!unassigned) {
            infoCard.setVisibility(View.VISIBLE);
            assignedMbpView.setText(mbpName);

            if (!lastLocationTime.equals("") &&
                    !lastLocationTime.equals("null") &&
                    !lastLocationTime.equals("-")) {
                lastUpdateView.setText(lastLocationTime);
            } else {
                lastUpdateView.setText("-");
            }

            if (!unassigned) {
                assignedMbpView.setText(mbpName);
                siteNameView.setText(siteOperatorName);
                ticketNumberView.setText(ticketNumber);

                if (durationText == null) {
                    estimationTimeView.setText("-");
                } else {
                    estimationTimeView.setText(durationText);
                }

                if (distanceText == null) {
                    updateDistanceText(mbpLatitude, mbpLongitude, siteLatitude, siteLongitude);
                } else {
                    distanceView.setText(distanceText);
                }
            }
        } else {
            infoCard.setVisibility(View.GONE);
        }
    }

    /**
     * Called when a marker is clicked
     *
     * @return boolean
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click, so in single mode the map skips its default behavior
        // of showing the info window and centering on the marker. In tracking mode, false lets
        // MobileBackupPowerInfoWindowAdapter show the tagged unit.
        if (!tracking)
            return true;

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the mode and its data from the arguments, which must be present. Single mode
        // copies the assigned unit into plain fields. It replaces null names with "" and a null or
        // empty ticketNumber with "-", and parses coordinates, turning "-" into 0. The
        // HandlerThread is started before networkHandler is built, because the handler needs the
        // thread's looper.
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        tracking = bundle.getBoolean("IS_TRACKING", false);

        if (tracking) {
            trackedMbps = bundle.getParcelableArrayList("mbp_list");
        } else {
            assignedMbp = bundle.getParcelable("assigned_mbp");

            if (assignedMbp != null) {
                mbpName = (assignedMbp.getMbpName() != null) ? assignedMbp.getMbpName() : "";
                siteOperatorName = (assignedMbp.getSiteOperatorName() != null) ? assignedMbp.getSiteOperatorName() : "";
                ticketNumber = (assignedMbp.getTicketNumber() != null && !assignedMbp.getTicketNumber().isEmpty()) ? assignedMbp.getTicketNumber() : "-";
                lastLocationTime = (assignedMbp.getMbpLastLocationTime() != null) ? assignedMbp.getMbpLastLocationTime() : "";

                mbpLatitude = (!assignedMbp.getMbpLatitude().equals("-")) ? Double.parseDouble(assignedMbp.getMbpLatitude()) : 0;
                mbpLongitude = (!assignedMbp.getMbpLongitude().equals("-")) ? Double.parseDouble(assignedMbp.getMbpLongitude()) : 0;
                siteLatitude = (!assignedMbp.getSiteOperatorLatitude().equals("-")) ? Double.parseDouble(assignedMbp.getSiteOperatorLatitude()) : 0;
                siteLongitude = (!assignedMbp.getSiteOperatorLongitude().equals("-")) ? Double.parseDouble(assignedMbp.getSiteOperatorLongitude()) : 0;
                unassigned = !assignedMbp.isAssigned();
            }
        }

        networkThread = new HandlerThread("NetworkThread");
        networkThread.start();

        networkHandler = new Handler(networkThread.getLooper());

        hoursUnit = getResources().getString(StringResourceIds.unit_hours);
        minutesUnit = getResources().getString(StringResourceIds.unit_minutes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the card views, shows the card for single mode before the map loads, and starts a
        // fresh bounds builder for this view's map. The network thread is replaced if
        // onDestroyView quit it. MapView receives only its own nested saved bundle, under the key
        // that onSaveInstanceState writes, and reports back through onMapReady.
        setTitleResource(StringResourceIds.text_mbp_map);

        View view = inflater.inflate(LayoutIds.fragment_resource_center_map, container, false);
        mapView = view.findViewById(ViewIds.mapView);

        assignedMbpView = view.findViewById(ViewIds.txt_assigned_mbp);
        siteNameView = view.findViewById(ViewIds.txt_site_name);
        ticketNumberView = view.findViewById(ViewIds.txt_ticket_number);
        estimationTimeView = view.findViewById(ViewIds.txt_estimation_time);
        distanceView = view.findViewById(ViewIds.txt_distance);
        lastUpdateView = view.findViewById(ViewIds.txt_last_update);
        infoCard = view.findViewById(ViewIds.mbp_info);

        if (!tracking && assignedMbp != null)
            updateInfoCard();

        boundsBuilder = new LatLngBounds.Builder();

        if (!networkThread.isAlive()) {
            networkThread = new HandlerThread("NetworkThread");
            networkThread.start();
            networkHandler = new Handler(networkThread.getLooper());
        }

        Bundle mapViewSavedInstanceState = (savedInstanceState != null) ? savedInstanceState.getBundle("MAPVIEW_BUNDLE_KEY") : null;
        mapView.onCreate(mapViewSavedInstanceState);
        mapView.getMapAsync(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops queued network work and lets the thread end after its current message. The
        // polylines belonged to the destroyed map, so only the list is emptied.
        networkHandler.removeCallbacksAndMessages(null);
        networkThread.quitSafely();
        // Polling starts again from onMapReady once the view is recreated.
        pollTimer = null;
        pollInFlight = false;
        routePolylines.clear();

        super.onDestroyView();
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Shows the straight-line distance that Location.distanceTo returns in meters. Above 999 it is
     * shown in km with no decimals, so 2400 m gives "2 km"; otherwise it is shown in meters with
     * one decimal, so 420 gives "420.0 m".
     */
    public void updateDistanceText(double baseLatitude, double baseLongitude, double nearbyLatitude, double nearbyLongitude) {
        Location baseLocation = new Location("location1");
        baseLocation.setLatitude(baseLatitude);
        baseLocation.setLongitude(baseLongitude);

        Location nearbyLocation = new Location("location2");
        nearbyLocation.setLatitude(nearbyLatitude);
        nearbyLocation.setLongitude(nearbyLongitude);

        float distance = baseLocation.distanceTo(nearbyLocation);

        if (distance > 999) // meter
            distanceView.setText(String.format("%.00f km", (distance / 1000)));
        else
            distanceView.setText(String.format("%.01f m", distance));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the add and refresh actions while the map is shown; either item may be missing
        // from the menu.
        super.onPrepareOptionsMenu(menu);

        MenuItem menuItem = menu.findItem(ViewIds.action_add);
        MenuItem menuItemRefresh = menu.findItem(ViewIds.action_refresh);

        if (menuItem != null)
            menuItem.setVisible(false);


        if (menuItemRefresh != null) {
            menuItemRefresh.setVisible(false);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Runs once the map exists, so everything that needs googleMap starts here: listeners,
        // style, icons, first markers and the first location request. Each tracked unit gets its
        // tracking list reset. When its position is known, it also gets a marker, and that
        // position becomes the list's first point, so later points animate from it. In single mode
        // the site marker is added only for an assigned unit, and the unit marker only when both
        // coordinates are non-zero.
        this.googleMap = googleMap;

        googleMap.setOnMarkerClickListener(this);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, RawResources.mapstyle));
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // Compares the settled zoom with the recorded one; any difference turns auto-fit
                // off for the rest of the fragment's life.
                if(zoomLevel != null && autoFitEnabled){
                    if(zoomLevel != googleMap.getCameraPosition().zoom){
                        autoFitEnabled = false;
                    }
                }
            }
        });
        // The custom info window adapter is installed only in tracking mode, the only mode where
        // marker clicks are not consumed.
        if (tracking)
            googleMap.setInfoWindowAdapter(new MobileBackupPowerInfoWindowAdapter(context));

        greenIcon = loadMarkerIcon(DrawableResources.ic_mbp_green);
        yellowIcon = loadMarkerIcon(DrawableResources.ic_mbp_yellow);
        orangeIcon = loadMarkerIcon(DrawableResources.ic_mbp_orang);
        greyIcon = loadMarkerIcon(DrawableResources.ic_mbp_dark_grey);
        redIcon = loadMarkerIcon(DrawableResources.ic_mbp_red);
        blueIcon = loadMarkerIcon(DrawableResources.ic_mbp_blue);

        int markerAdded = 0;

        if (tracking) {
            for (MobileBackupPower mbp : trackedMbps) {
                mbp.initMbpTracking();

                if (!mbp.getMbpLatitude().equals("-") && !mbp.getMbpLongitude().equals("-") && !mbp.getMbpLatitude().equals("0") && !mbp.getMbpLongitude().equals("0")) {
                    LatLng location = new LatLng(Double.parseDouble(mbp.getMbpLatitude()), Double.parseDouble(mbp.getMbpLongitude()));

                    Marker marker = addMarker(location.latitude, location.longitude, iconForStatus(mbp.getMbpStatus()));
                    marker.setTag(mbp);
                    marker.setRotation(0);
                    mbp.setMbpMarker(marker);

                    markerAdded++;

                    mbp.getMbpTracking().add(location);
                }
            }
        } else {
            if (!unassigned) {
                addMarker(siteLatitude, siteLongitude,
                        BitmapDescriptorFactory.fromResource(DrawableResources.ic_tower));

                assignedMbp.initMbpTracking();
                markerAdded++;
            }

            if (mbpLatitude != 0.0 && mbpLongitude != 0.0) {
                Marker mbpMarker = addMarker(mbpLatitude, mbpLongitude,
                        iconForStatus(assignedMbp.getMbpStatus()));

                markerAdded++;

                mbpMarker.setRotation(0);
                assignedMbp.setMbpMarker(mbpMarker);
                assignedMbp.getMbpTracking().add(new LatLng(mbpLatitude, mbpLongitude));
            }
        }

        if (markerAdded > 0) {
            // Fits without animation, so the first frame already shows the markers. The count
            // guards build(), which needs at least one included point.
            moveCamera(false);
        }

        if (!unassigned || tracking) {
            // Polling starts only when there is something to track: a list of units, or an
            // assigned unit.
            fetchTrackingLocations();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the MapView's state into a nested bundle under the key that onCreateView reads,
        // creating that bundle if the outgoing state lacks one.
        super.onSaveInstanceState(outState);

        Bundle mapViewSavedInstanceState = outState.getBundle("MAPVIEW_BUNDLE_KEY");

        if (mapViewSavedInstanceState == null) {
            mapViewSavedInstanceState = new Bundle();
            outState.putBundle("MAPVIEW_BUNDLE_KEY", mapViewSavedInstanceState);
        }

        mapView.onSaveInstanceState(mapViewSavedInstanceState);
    }

    /**
     * Adds a marker with the given icon and includes its position in boundsBuilder, so each marker
     * placed here is covered by the next camera fit. It uses googleMap, so callers must run after
     * onMapReady.
     */
    public Marker addMarker(double latitude, double longitude, BitmapDescriptor resId) {
        final MarkerOptions options = new MarkerOptions();
        options.icon(resId);
        options.position(new LatLng(latitude, longitude));

        final Marker marker = googleMap.addMarker(options);

        boundsBuilder.include(marker.getPosition());

        return marker;
    }

    @Override
    public void onStart() {
        super.onStart();

        mapView.onStart();

        // Cleared first, so any response that finishes from now on schedules its successor again.
        pollStopped = false;

        if (pollTimer != null) {
            // A cancelled Timer cannot schedule new tasks, so a fresh one is needed after onStop.
            // Polling resumes only if it had already started, which is the case when pollTimer is
            // non-null; while a request is in flight its onFinish resumes it.
            pollTimer = new Timer();
            if (!pollInFlight)
                pollTimer.schedule(new LocationPollTask(), 1000);
        }
    }

    @Override
    public void onStop() {
        // Stops the MapView, drops queued animation frames and camera moves, and pauses polling.
        // pollStopped blocks onFinish from scheduling, and cancel plus purge discard the pending
        // poll task.
        super.onStop();

        mapView.onStop();
        mainHandler.removeCallbacksAndMessages(null);

        pollStopped = true;

        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
        }
    }

    /**
     * Runs on the Timer's own thread and only hands the request over to networkHandler. It does so
     * only while that thread is alive, so a task that fires after the thread has ended does
     * nothing.
     */
    private class LocationPollTask extends TimerTask {
        @Override
        public void run() {
            if (networkThread.isAlive()) {
                networkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        fetchTrackingLocations();
                    }
                });
            }
        }
    }
}
