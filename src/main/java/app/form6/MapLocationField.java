/*
 * Shows a map inside a form and draws markers, pulsing zones and stroked circles that are
 * described by JSON. setExtraData sets lite mode, height and camera padding, and setValue parses
 * the "markers", "animations" and "circles" arrays into three lists. createView inflates the
 * layout, sizes the MapView and requests the map asynchronously. onMapReady then draws every
 * parsed overlay and, in lite mode, opens LocationViewerActivity on a tap, passing the same lists
 * as intent extras. The settings and lists are read only in createView and onMapReady, so both
 * setters must run before createView for their data to show.
 */
package app.form6;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import extra.AnimationExtra;
import extra.CircleExtra;
import extra.LatLngExtra;
import extra.MarkerExtra;
import extra.StyleExtra;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import app.maps.MapHelper;
import app.resources3.ColorRes;
import app.resources3.DrawableIds;
import app.resources3.FormBuilder;
import app.resources3.LayoutIds;
import app.resources3.ViewIds;
import app.dialog.DimensionUtils;
import id.mit.enggano.android.player.location_viewer.LocationViewerActivity;
import model.MapLabel;
import model.MapMarker2;
import model.MapZone;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapLocationField extends BaseFormField implements OnMapReadyCallback {
    private MapView mapView;
    /**
     * When true, the map view is made non-clickable and a map tap opens the viewer activity
     * instead. It is read in both createView and onMapReady.
     */
    private boolean liteMode = true;
    private TextView labelView;
    private String title;

    /**
     * Margin in dp around the markers' bounds when the camera is fitted. It is converted to pixels
     * in drawOverlays.
     */
    private int boundPadding = 40;
    /**
     * Map height in dp. A value of 0 or less keeps the height from the inflated layout.
     */
    private int height = 0;

    /**
     * Filled from "markers": each entry holds a location, a color int in id, an icon drawable in
     * level, label text, and the viewer style code in count.
     */
    private List<MapLabel> markers;
    /**
     * Filled from "animations": each entry holds a type name, a location and a color int in id;
     * circlePulse entries also get a radius and a stroke width in pixels in count.
     */
    private List<MapZone> animations;
    /**
     * Filled from "circles": each entry holds a location, a color int in id, the raw width in
     * count and an integer radius.
     */
    private List<MapMarker2> circles;

    public MapLocationField(Context context, String title) {
        super(context);

        markers = new ArrayList<>();
        animations = new ArrayList<>();
        circles = new ArrayList<>();

        this.title = title;
    }

    /**
     * Draws markers first and moves the camera to fit them all, then animations, then plain
     * circles. If there are no markers, the camera stays where the map started.
     */
    private void drawOverlays(GoogleMap map) {
        if(markers.size() > 0) {
            // Each addMarker call gets an offset of 20 dp, converted to pixels.
            int offset = DimensionUtils.dpToPx(context, 20);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (MapLabel marker : markers) {
                MapHelper.addMarker(context, map, marker.getLocation(), marker.getLevel(), marker.getId(), offset, true);
                builder.include(marker.getLocation());
            }
            // Fits every marker inside the view with boundPadding dp of margin. A single marker
            // gives a zero-size bounds around that one point.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DimensionUtils.dpToPx(context, boundPadding)));
        }

        if(animations.size() > 0) {
            for(MapZone zone : animations) {
                // Only "circlePulse" and "smallPulse" are drawn. Any other type stays in the list
                // and is still forwarded to the viewer, but nothing is drawn for it here.
                if(zone.getName().equals("circlePulse")) {
                    // Creates a stroked circle from the parsed radius, stroke width (count) and
                    // color (id), and hands the returned value to pulseCircle.
                    MapHelper.pulseCircle(MapHelper.addCircleWithStroke(
                            map,
                            zone.getLocation(),
                            zone.getRadius(),
                            zone.getCount(),
                            zone.getId()));
                } else if(zone.getName().equals("smallPulse")) {
                    // smallPulse uses only the location and color. No radius or width is parsed
                    // for it.
                    MapHelper.startPulseAnimation(map, zone.getLocation(), zone.getId());
                }
            }
        }

        if(circles.size() > 0) {
            for (MapMarker2 circle : circles) {
                // Plain circles use the same stroked-circle call but get no pulse.
                MapHelper.addCircleWithStroke(
                        map,
                        circle.getLocation(),
                        circle.getRadius(),
                        circle.getCount(),
                        circle.getId());
            }
        }
    }

    /**
     * Any JSON error (for example a missing "location" or "type") stops parsing at that point, and
     * null is returned so setValue skips the entry.
     */
    private MapZone parseAnimation(JSONObject jsonAnimations) {
        MapZone animation = new MapZone();
        try {
            JSONObject markerObj = jsonAnimations.getJSONObject("location");
            // The location object goes through parseMarker only to read its latitude and
            // longitude. If parseMarker returns null, the NullPointerException from getLocation is
            // caught by the broad catch below, and the whole animation is dropped.
            if(markerObj != null) {
                MapLabel marker = parseMarker(markerObj);
                animation.setLocation(marker.getLocation());
            }
            if(jsonAnimations.has("color")) {
                // The color name resolves to a resource and then to an ARGB int, so id holds a
                // color value.
                animation.setId(context.getResources().getColor(colorResource(jsonAnimations.getString("color"))));
            } else {
                // Animations default to grey_100, while markers and circles default to grey_1000b.
                animation.setId(context.getResources().getColor(ColorRes.grey_100));
            }
            animation.setName(jsonAnimations.getString("type"));
            switch (animation.getName()) {
                case "circlePulse":
                    animation.setRadius(jsonAnimations.getDouble("radius"));
                    // The stroke width is given in dp and stored in count already converted to
                    // pixels.
                    animation.setCount(DimensionUtils.dpToPx(context, jsonAnimations.getInt("width")));
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return animation;
    }

    /**
     * A missing or non-numeric latitude/longitude, or any other JSON error, makes this return null.
     */
    private MapMarker2 parseCircle(JSONObject jsonCircle) {
        MapMarker2 marker = new MapMarker2();
        try {
            // Latitude and longitude are both required. If either key is missing, a JSONException
            // is thrown and caught below.
            LatLng latLng = new LatLng(jsonCircle.getDouble("latitude"), jsonCircle.getDouble("longitude"));
            marker.setLocation(latLng);

            if(jsonCircle.has("color")) {
                marker.setId(context.getResources().getColor(colorResource(jsonCircle.getString("color"))));
            } else {
                marker.setId(context.getResources().getColor(ColorRes.grey_1000b));
            }
            if(jsonCircle.has("width")) {
                // Circle widths are stored as given, with no dp conversion, unlike animation
                // widths.
                marker.setCount(jsonCircle.getInt("width"));
            }
            if(jsonCircle.has("radius")) {
                // getInt truncates a fractional value, so a radius of 12.7 is stored as 12.
                marker.setRadius(jsonCircle.getInt("radius"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return marker;
    }

    /**
     * Same null-on-error rule as parseCircle. Count is set only when "color" is present.
     */
    private MapLabel parseMarker(JSONObject jsonMarker) {
        MapLabel marker = new MapLabel();
        try {
            LatLng latLng = new LatLng(jsonMarker.getDouble("latitude"), jsonMarker.getDouble("longitude"));
            marker.setLocation(latLng);

            if(jsonMarker.has("color")) {
                marker.setId(context.getResources().getColor(colorResource(jsonMarker.getString("color"))));
                // The color name also picks the viewer's marker style. See colorToPulseScale.
                marker.setCount(colorToPulseScale(jsonMarker.getString("color")));
            } else {
                marker.setId(context.getResources().getColor(ColorRes.grey_1000b));
            }
            if(jsonMarker.has("icon")) {
                marker.setLevel(iconResource(jsonMarker.getString("icon")));
            } else {
                // With no icon key the location icon is used. Unknown icon names fall back to the
                // same icon in iconResource.
                marker.setLevel(DrawableIds.ic_my_location);
            }
            if(jsonMarker.has("label")) {
                marker.setText(jsonMarker.getString("label"));
            } else {
                // When no label is given, an empty string is sent to the viewer as the marker
                // text.
                marker.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return marker;
    }

    /**
     * Maps three color names to color resources. The switch is case-sensitive, so any other name,
     * including "Primary", gives grey_1000b.
     */
    private int colorResource(String color) {
        int colorResult = ColorRes.grey_1000b;

        switch (color) {
            case "primary":
                colorResult = ColorRes.colorPrimary;
                break;
            case "red500":
                colorResult = ColorRes.red_500;
                break;
            case "green600":
                colorResult = ColorRes.green_600;
                break;
        }

        return colorResult;
    }

    /**
     * Maps "my_location" and "radio_tower" to drawables. Any other name gives ic_my_location.
     */
    private int iconResource(String icon) {
        int colorResult = DrawableIds.ic_my_location;

        switch (icon) {
            case "my_location":
                colorResult = DrawableIds.ic_my_location;
                break;
            case "radio_tower":
                colorResult = DrawableIds.ic_radio_tower;
                break;
        }

        return colorResult;
    }

    /**
     * Color name to the viewer's IconGenerator marker style, e.g. "primary" -> 7, "red500" -> 3
     * (STYLE_RED), "green600" -> 5 (STYLE_GREEN). Any other name gives 1 (STYLE_DEFAULT).
     */
    private int colorToPulseScale(String color) {
        int pulse = 1;

        switch (color) {
            case "primary":
                pulse = 7;
                break;
            case "red500":
                pulse = 3;
                break;
            case "green600":
                pulse = 5;
                break;
        }

        return pulse;
    }

    /**
     * Reads the "markers", "animations" and "circles" arrays of the given JSON object.
     */
    @Override
    public void setValue(String data) {
        // Each call appends to the lists and never clears them, and null data does nothing. All
        // three arrays are read inside one try, so an element that is not an object stops all
        // later parsing. Entries added before that point stay in the lists.
        if(data != null) {
            try {
                JSONObject dataObj = new JSONObject(data);
                if(dataObj.has("markers")) {
                    JSONArray jsonMarkers = dataObj.getJSONArray("markers");
                    if(jsonMarkers != null && jsonMarkers.length() > 0) {
                        for(int i = 0; i < jsonMarkers.length(); i++) {
                            JSONObject jsonMarker = jsonMarkers.getJSONObject(i);
                            if(jsonMarker != null) {
                                // A parser that returns null skips only that entry, and the loop
                                // goes on.
                                MapLabel marker = parseMarker(jsonMarker);
                                if(marker != null) {
                                    markers.add(marker);
                                }
                            }
                        }
                    }
                }
                if(dataObj.has("animations")) {
                    JSONArray jsonAnimations = dataObj.getJSONArray("animations");
                    if(jsonAnimations != null && jsonAnimations.length() > 0) {
                        for(int i = 0; i < jsonAnimations.length(); i++) {
                            JSONObject jsonAnimation = jsonAnimations.getJSONObject(i);
                            if(jsonAnimation != null) {
                                MapZone animation = parseAnimation(jsonAnimation);
                                if(animation != null) {
                                    animations.add(animation);
                                }
                            }
                        }
                    }
                }
                if(dataObj.has("circles")) {
                    JSONArray jsonAnimations = dataObj.getJSONArray("circles");
                    if(jsonAnimations != null && jsonAnimations.length() > 0) {
                        for(int i = 0; i < jsonAnimations.length(); i++) {
                            JSONObject jsonAnimation = jsonAnimations.getJSONObject(i);
                            if(jsonAnimation != null) {
                                MapMarker2 animation = parseCircle(jsonAnimation);
                                if(animation != null) {
                                    circles.add(animation);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getValue() {
        // No value is read back from the map, so every call returns null.
        return null;
    }

    @Override
    public View createView(ViewGroup parent) {
        view = inflater.inflate(LayoutIds.field_layout_mapview, parent, false);
        labelView = view.findViewById(ViewIds.text_label);
        if(title != null && !title.isEmpty()) {
            labelView.setText(title);
            labelView.setVisibility(View.VISIBLE);
        } else {
            labelView.setVisibility(View.GONE);
        }
        mapView = view.findViewById(ViewIds.map_view);
        // Only a positive height replaces the layout's own height. The value is treated as dp.
        if(height > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DimensionUtils.dpToPx(context, height));
            mapView.setLayoutParams(params);
        }
        // MapView needs onCreate before getMapAsync. Here it gets no saved state and is resumed
        // right away, so the map loads as soon as the view is built.
        mapView.onCreate(null);
        mapView.setClickable(!liteMode);
        // The map arrives later in onMapReady, and overlays are drawn there, not here.
        mapView.getMapAsync(this);
        mapView.onResume();

        return view;
    }

    @Override
    public void setListener(FormBuilder.FormListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Only lite mode gets the UI setup and the tap handler. With lite mode off, the map is
        // interactive and the overlays below are still drawn.
        if(liteMode) {
            MapHelper.configureMapUi(map);

            // when the map view is clicked, bring up a full view map activity (see extra markers)
            map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng point) {
                    // The viewer gets copies of the parsed lists as extras under LOCATION_MARKERS,
                    // LOCATION_ANIMATIONS and LOCATION_CIRCLES. Each key is added only when its
                    // list is non-empty.
                    Intent intent = new Intent(context, LocationViewerActivity.class);
                    if (markers.size() > 0) {
                        ArrayList<MarkerExtra> markersExtra = new ArrayList<>();
                        for (int i = 0; i < markers.size(); i++) {
                            MapLabel marker = markers.get(i);
                            MarkerExtra markerExtra = new MarkerExtra(
                                    new LatLngExtra(marker.getLocation().latitude, marker.getLocation().longitude),
                                    marker.getText());
                            StyleExtra styleExtra = new StyleExtra();
                            // The style type is the count set from colorToPulseScale, so a
                            // "red500" marker is sent with type 3.
                            styleExtra.setType(marker.getCount());
                            markerExtra.setStyle(styleExtra);
                            markersExtra.add(markerExtra);
                        }
                        intent.putExtra("LOCATION_MARKERS", markersExtra);
                    }
                    if(animations.size() > 0) {
                        ArrayList<AnimationExtra> animationsExtra = new ArrayList<>();
                        for(int i = 0; i < animations.size(); i++) {
                            MapZone animation = animations.get(i);
                            AnimationExtra animationExtra = new AnimationExtra();
                            animationExtra.setName(animation.getName());
                            animationExtra.setId(animation.getId());
                            // Every field is copied, including radius and count for types that
                            // never set them.
                            animationExtra.setLocation(new LatLngExtra(animation.getLocation().latitude, animation.getLocation().longitude));
                            animationExtra.setRadius(animation.getRadius());
                            animationExtra.setCount(animation.getCount());
                            animationsExtra.add(animationExtra);
                        }
                        intent.putExtra("LOCATION_ANIMATIONS", animationsExtra);
                    }
                    if(circles.size() > 0) {
                        ArrayList<CircleExtra> circlesExtra = new ArrayList<>();
                        for(int i = 0; i < circles.size(); i++) {
                            MapMarker2 circle = circles.get(i);
                            CircleExtra circleExtra = new CircleExtra();
                            circleExtra.setLocation(new LatLngExtra(circle.getLocation().latitude, circle.getLocation().longitude));
                            circleExtra.setRadius(circle.getRadius());
                            circleExtra.setCount(circle.getCount());
                            // id carries the circle's color int to the viewer.
                            circleExtra.setId(circle.getId());
                            circlesExtra.add(circleExtra);
                        }
                        intent.putExtra("LOCATION_CIRCLES", circlesExtra);
                    }

                    context.startActivity(intent);
                }
            });
        }
        // Overlays are drawn whether or not lite mode is on.
        drawOverlays(map);
    }

    /**
     * {
     *     "liteMode": false,
     *     "height": 200
     * }
     */
    @Override
    public void setExtraData(String data) {
        // Must be called before createView, because height and liteMode are read there and
        // boundPadding is read in drawOverlays. Keys are read in order, so a non-numeric height
        // throws after liteMode has already changed, and boundPadding is then left untouched.
        if(data != null) {
            try {
                JSONObject dataObj = new JSONObject(data);
                if(dataObj.has("liteMode")) {
                    liteMode = dataObj.getBoolean("liteMode");
                }
                if(dataObj.has("height")) {
                    height = dataObj.getInt("height");
                }
                if(dataObj.has("boundPadding")) {
                    boundPadding = dataObj.getInt("boundPadding");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
