/*
 * Adds and styles Google Maps overlays (tinted icon markers, filled or outlined circles, titled
 * markers and polylines) and provides distance, bounds and zoom arithmetic. Static methods take
 * the GoogleMap and return the overlay they add, so the caller keeps it and removes it later.
 * Instance methods are reached through the single eager instance from getInstance, which also
 * carries an enabled flag. The two pulse methods start animators that repeat forever and change a
 * Circle on each frame; they return the animator, and only cancelling it stops the updates.
 */
package app.maps;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import com.google.maps.android.SphericalUtil;
import com.google.maps.android.ui.IconGenerator;

import java.util.ArrayList;

import extra.LatLngExtra;
import extra.MarkerExtra;
import extra.StyleExtra;

public class MapHelper {

    /**
     * Created eagerly when the class loads; the private constructor leaves this as the only
     * instance.
     */
    private static final MapHelper instance = new MapHelper();
    /**
     * Only stored and read through isEnabled and setEnabled; no method of this class checks it.
     */
    private boolean enabled = false;

    private MapHelper(){
    }

    // Scales the icon to a square and tints it with the given color.
    private static Bitmap createMarkerBitmap(Context context, int intRedResource, int intColorResource, int iconSize) {
        // The resource must decode to a bitmap; otherwise decodeResource gives null and the
        // scaling call below fails.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), intRedResource);
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, false);
        // A Canvas needs a mutable bitmap, so an immutable result is first copied into a mutable
        // ARGB_8888 one.
        if (!resized.isMutable()) resized = resized.copy(Bitmap.Config.ARGB_8888, true);
        // SRC_IN keeps the source's alpha and replaces its colour, so opaque parts of the icon
        // take the tint and transparent parts stay clear.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(intColorResource, PorterDuff.Mode.SRC_IN);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        Canvas canvas = new Canvas(resized);
        // The bitmap is drawn onto itself through the tinting paint, which recolours it in place.
        canvas.drawBitmap(resized,0,0,paint);
        return resized;
    }

    public static Circle addCircle(GoogleMap map, LatLng center, double radius, int color) {
        return map.addCircle(
                new CircleOptions()
                        .center(center)
                        .radius(radius)
                        .strokeWidth(0)
                        .fillColor(color));
    }

    /**
     * Only the outline is styled here; the fill is left at the CircleOptions default.
     */
    public static Circle addCircleWithStroke(GoogleMap map, LatLng center, double radius, int stroke, int color) {
        return map.addCircle(
                new CircleOptions()
                        .center(center)
                        .radius(radius)
                        .strokeWidth(stroke)
                        .strokeColor(color));
    }

    public static Marker addMarker(Context context, GoogleMap map, LatLng coordinates, int iconResource,
                                  int color, int iconSize, boolean pinned) {

        Bitmap markerImage = createMarkerBitmap(context, iconResource, color, iconSize);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerImage));
        markerOptions.position(coordinates);
        // Pinned markers are centred on the coordinate instead of using the default bottom-centre
        // anchor.
        if (pinned)
            markerOptions.anchor(0.5f, 0.5f);
        return map.addMarker(markerOptions);
    }

    public static void configureMapUi(GoogleMap map) {
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        // Disables every gesture, including those the settings above already turned off, so the
        // map cannot be panned or zoomed by touch.
        uiSettings.setAllGesturesEnabled(false);
        // Consumes marker clicks so the default behaviour does not run.
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });
    }

    public static float zoomToMetersPerPixel(float zoom) {
        // Halves for each zoom level up from 16 and doubles for each level down: zoom 16 gives 50,
        // zoom 15 gives 100, zoom 17 gives 25.
        return 50 * (float)Math.pow(2, 16-zoom);
    }

    public static String formatDistance(double distance) {
        String unit = "m";
        // Values under 1 are scaled by 1000 and marked "mm", for example 0.5 becomes "500.00mm".
        if (distance < 1)
        {
            distance *= 1000;
            unit = "mm";
        }
        else if (distance > 1000)
        {
            distance /= 1000;
            unit = "km";
        }
        // Uses the default locale, so the decimal separator may be a comma.
        return String.format("%4.2f%s", distance, unit);
    }

    public static float distanceBetween(LatLng from, LatLng to) {
        // Location.distanceBetween writes the distance in metres to index 0 and the initial
        // bearing to index 1 when the array has room for it.
        float distance[] = new float[2];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, distance);
        return distance[0];
    }

    public static MapHelper getInstance() {
        return instance;
    }

    public static ValueAnimator pulseCircle(final Circle circle) {
        // Grows from 0 to the circle's radius at call time over one second, then restarts at 0
        // each cycle.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, (float) circle.getRadius());
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a radius in the circle's units, not a fraction, despite
                // the variable name.
                float animatedFraction = (float)animation.getAnimatedValue();
                circle.setRadius(animatedFraction);
            }
        });
        valueAnimator.start();
        return valueAnimator;
    }

    public static ValueAnimator startPulseAnimation(GoogleMap map, LatLng center, int color) {
        float zoom = map.getCameraPosition().zoom;

        // The RGB parts are taken once so each frame only swaps the alpha, dropping the alpha of
        // the colour passed in.
        int colors[] = new int[]{
                Color.red(color),
                Color.green(color),
                Color.blue(color)};

        // Starts at radius 0 so the first frame does not show a full-size circle.
        final Circle circle = addCircle(map, center,0, color);

        // The target radius comes from the zoom at start time; later zoom changes do not resize
        // the pulse.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, zoomToMetersPerPixel(zoom));
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // Fades the circle out as it grows.
                int alpha = (int)((1f - animation.getAnimatedFraction()) * 128f);
                // Alpha falls linearly from 128 to 0, for example fraction 0.5 gives 64.
                circle.setFillColor(Color.argb(alpha, colors[0], colors[1], colors[2]));
                float animatedFraction = (float)animation.getAnimatedValue();
                circle.setRadius(animatedFraction);
            }
        });
        valueAnimator.start();
        return valueAnimator;
    }

    public BitmapDescriptor createTileOverlay(Context context, String title, StyleExtra style) {
        IconGenerator iconGenerator = new IconGenerator(context);
        // The generator's style, colour and text appearance all come from the StyleExtra before
        // the title is rendered into a bitmap.
        iconGenerator.setStyle(style.getStyle());
        iconGenerator.setColor(style.getColor());
        iconGenerator.setTextAppearance(style.getTextAppearance());
        Bitmap bmp = iconGenerator.makeIcon(title);
        return BitmapDescriptorFactory.fromBitmap(bmp);
    }

    public Marker addMarkerWithInfo(GoogleMap map, LatLngExtra center, boolean visible, String title, String desc,
                                   BitmapDescriptor icon) {
        MarkerOptions markerOptions = new MarkerOptions();
        if (title != null) markerOptions.title(title);
        if (desc != null) markerOptions.snippet(desc);
        if (icon != null) markerOptions.icon(icon);
        // Dragging is tied to visibility, so hidden markers cannot be dragged and visible ones
        // always can.
        markerOptions.draggable(visible);
        markerOptions.visible(visible);
        markerOptions.position(center.toLatLng());
        return map.addMarker(markerOptions);
    }

    public Polyline addPolyline(GoogleMap map, ArrayList<LatLngExtra> positions,
                                  boolean visible, int color, Cap begin, Cap end) {
        PolylineOptions polylineOptions = new PolylineOptions();
        // Points are added in list order, and that order is the drawing order of the segments.
        for (LatLngExtra position : positions) polylineOptions.add(position.toLatLng());
        polylineOptions.clickable(visible);
        polylineOptions.visible(visible);
        polylineOptions.color(color);
        polylineOptions.startCap(begin);
        polylineOptions.endCap(end);
        polylineOptions.width(8);
        // Joint type 0 is the library's default joint.
        polylineOptions.jointType(0);
        // Non-geodesic, so each segment is drawn straight on the map projection rather than along
        // the great circle.
        polylineOptions.geodesic(false);
        return map.addPolyline(polylineOptions);
    }

    public double getDistance(LatLng a, LatLng b)
    {
        // Spherical-Earth distance in metres, which can differ a little from the ellipsoid-based
        // distanceBetween above.
        return SphericalUtil.computeDistanceBetween(a, b);
    }

    public double getItemDistance(MarkerExtra a, MarkerExtra b)
    {
        return SphericalUtil.computeDistanceBetween(a.getLocation().toLatLng(), b.getLocation().toLatLng());
    }

    public LatLngBounds getBounds(ArrayList<Marker> markers)
    {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker marker: markers) builder.include(marker.getPosition());
        // build throws IllegalStateException when no point was included, so an empty list fails
        // here.
        return builder.build();
    }

    public LatLngBounds getItemsBounds(ArrayList<MarkerExtra> markers)
    {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (MarkerExtra marker: markers) builder.include(marker.getLocation().toLatLng());
        return builder.build();
    }

    public LatLngExtra getItemsCenter(ArrayList<MarkerExtra> positions)
    {
        // Returns the centre of the bounding box, not the average of the positions, and fails on
        // an empty list as getItemsBounds does.
        return LatLngExtra.fromLatLng(getItemsBounds(positions).getCenter());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public BitmapDescriptor getIconDescriptor(int intRedResource)
    {
        return BitmapDescriptorFactory.fromResource(intRedResource);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
