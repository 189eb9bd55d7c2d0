/*
 * Shows a Google map that combines a custom base style, polygon areas drawn from two bundled
 * GeoJSON raw resources, and colored dot markers for points fetched from a server. onCreateView
 * inflates the layout and starts the MapView, and onActivityCreated asks for the map
 * asynchronously. Once the map is ready it is stored in googleMap, then the style is applied, the
 * areas are drawn and the point request is sent, in that order. The refresh button clears the map
 * and runs the same sequence again. The swipe layout serves only as a busy spinner, and the
 * refresh button stays hidden until the request ends, whether it succeeds or fails.
 */
package dashboard;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.msebera.android.httpclient.Header;

import api.json.ApiClient;
import api.json.ResponseParser;

import app.callbacks3.OnFragmentAttachListener;
import app.callbacks3.SimpleListener;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.RawResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.MapAreaIMF;
import id.mit.ineom.m.android.model.MapPointIMF;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import app.res.ColorRes;

/** Google map fragment */
public class HomeMapFragment extends Fragment implements SimpleListener, HomeSlidePagerFragment.ResultListener {
	private boolean dataLoaded = false;

	private OnFragmentAttachListener navigator;
	private GoogleMap googleMap;
	private MapView mapView;
	private SwipeRefreshLayout swipeRefresh;
	private FloatingActionButton fabRefresh;

	/**
	 * Reset to a new empty list on each view creation and on each refresh.
	 */
	private List<Circle> poiList;

	public static HomeMapFragment newInstance(OnFragmentAttachListener navigator) {
		HomeMapFragment homeFragment = new HomeMapFragment();
		homeFragment.setNavigator(navigator);

		return homeFragment;
	}

	/** Draws the polygons of a raw GeoJSON resource on the map. */
	private void drawAreaFeatures(int areaFeatures) {
		// If reading fails, the partial or empty text fails to parse below, and the JSONException
		// catch absorbs it.
		String data = readRawResource(areaFeatures);
		try {
			JSONObject jObject = new JSONObject(data);
			// A missing "features" array throws here, so that resource draws no polygons and sets
			// no camera move or click listeners.
			JSONArray featureArray = jObject.getJSONArray("features");
			MapAreaIMF featureMajalengka;
			JSONObject propertiesMajalengka;

			for (int i = 0; i < featureArray.length(); i++) {
				propertiesMajalengka = featureArray.getJSONObject(i);
				featureMajalengka = new MapAreaIMF(propertiesMajalengka);

				PolygonOptions polygonOptionsMajalengka = new PolygonOptions();
				for (LatLng point : featureMajalengka.getCoordinates()) {
					polygonOptionsMajalengka.add(point);
				}

				// Polygons use z-index 1 and markers use 2, so point markers always draw above
				// areas. clickable(true) is what lets the polygon click listener below fire.
				Polygon polygon = googleMap.addPolygon(polygonOptionsMajalengka.clickable(true));
				polygon.setFillColor(Objects.requireNonNull(getContext()).getResources().getColor(ColorRes.red_25_imf));
				polygon.setStrokeColor(Objects.requireNonNull(getContext()).getResources().getColor(ColorRes.black));
				polygon.setStrokeWidth(2f);
				// The tag holds the feature name, which the polygon click dialog shows.
				polygon.setTag(featureMajalengka.getName());
				polygon.setZIndex(1f);
			}

			// Runs after each resource is drawn, so both calls move the camera to the same fixed
			// point at zoom 6.
			googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-8.5006945,117.2479604), 6f));

			// poi data polygon
			googleMap.setOnPolygonClickListener(new GoogleMap.OnPolygonClickListener() {
				@Override
				public void onPolygonClick(Polygon polygon) {
					new AlertDialog.Builder(getContext()).setMessage("POI: " + polygon.getTag()).show();
				}
			});

			googleMap.setOnCircleClickListener(new GoogleMap.OnCircleClickListener() {
				@Override
				public void onCircleClick(Circle circle) {
					new AlertDialog.Builder(getContext()).setMessage("POI Status: " + circle.getTag()).show();
				}
			});

			googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
				@Override
				public boolean onMarkerClick(Marker marker) {
					new AlertDialog.Builder(getContext()).setMessage("POI Status: " + marker.getTag()).show();
					// Returning true consumes the click, so the map does not show its default info
					// window or re-center on the marker.
					return true;
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** draw markers */
	private void addPoiMarker(MapPointIMF mapPointIMF) {
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(new LatLng(mapPointIMF.getPoiLat(), mapPointIMF.getPoiLong()));
		Drawable drawable;
        // Chooses the dot color from the numeric status: 2 is purple, 3 orange, 4 red, and any
        // other value green. Status 0 never reaches here because the caller filters it out.
        switch (mapPointIMF.getIntStatus()) {
            case 2:
                // Uses getActivity() for tinting, so the caller must make sure the fragment is
                // still attached.
                drawable = DeviceUtils.getTintedDrawable(this.getActivity(), DrawableResources.ic_brightness_1_black,
						ContextCompat.getColor(this.getActivity(), ColorRes.purple_imf));
                break;
            case 3:
                drawable = DeviceUtils.getTintedDrawable(this.getActivity(), DrawableResources.ic_brightness_1_black,
						ContextCompat.getColor(this.getActivity(), ColorRes.orange_imf));
                break;
            case 4:
                drawable = DeviceUtils.getTintedDrawable(this.getActivity(), DrawableResources.ic_brightness_1_black,
						ContextCompat.getColor(this.getActivity(), ColorRes.red_imf));
                break;
            default:
                drawable = DeviceUtils.getTintedDrawable(this.getActivity(), DrawableResources.ic_brightness_1_black,
						ContextCompat.getColor(this.getActivity(), ColorRes.green_imf));
                break;
        }
		markerOptions.icon(BitmapDescriptorFactory.fromBitmap(DeviceUtils.drawableToBitmap(drawable, 25, 25)));
		markerOptions.zIndex(2f);
		// Anchoring at the center places the middle of the round icon on the coordinate instead of
		// its bottom edge.
		markerOptions.anchor(0.5f, 0.5f);

		Marker marker = googleMap.addMarker(markerOptions);
		// For example, a point named "A" with status text "Open" gets the tag "A (Open)", which
		// the marker click dialog shows.
		marker.setTag(mapPointIMF.getPoiName() + " (" + mapPointIMF.getStringStatus() + ")");
	}

	/** Read raw resource file to string. */
	private String readRawResource(int rawResource) {
		// Raw resources are read in 1024-char chunks and decoded as UTF-8. The stream is closed in
		// finally even if reading fails.
		InputStream is = this.getResources().openRawResource(rawResource);
		Writer writer = new StringWriter();

		char[] buffer = new char[1024];
		try {
			Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			int n;
			while ((n = reader.read(buffer)) != -1) {
				writer.write(buffer, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// On an IOException this returns whatever was read before the failure, which may be an
		// empty string.
		return writer.toString();
	}

	/** Fetches POI data from the server and adds it to the map as markers. */
	private void fetchPoiDataFromServer() {
		ApiClient.getAsync("get_poi_data.json", 
			ApiClient.buildCommonParams(getActivity()), new LoadingResponseHandler(null) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				JSONObject responseJson = ResponseParser
					.parseResponse(HomeMapFragment.this.getActivity(), new String(responseBody));

				// ResponseParser returns null when the response is unusable, and then no markers
				// are added and dataLoaded stays false.
				if (responseJson != null) {
					try {
						JSONArray jsonArray = responseJson.getJSONObject("result").getJSONArray("data");
						MapPointIMF pointIMF;
						JSONObject jsonObject;
						for (int i = 0; i < jsonArray.length(); i++) {
							jsonObject = jsonArray.getJSONObject(i);
							pointIMF = new MapPointIMF(jsonObject);
							// Status 0 points are skipped. Points are also skipped once the
							// fragment has left its activity, because addPoiMarker needs the
							// activity to tint icons.
							if (pointIMF.getIntStatus() != 0 && HomeMapFragment.this.getActivity() != null) {
								addPoiMarker(pointIMF);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					dataLoaded = true;
				}

				// Runs on every success path, including a null response, so the spinner always
				// stops and the refresh button always comes back.
				swipeRefresh.setRefreshing(false);
				fabRefresh.setVisibility(View.VISIBLE);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// On failure the markers are not touched. After a refresh the map keeps only the
				// areas that were redrawn before the request.
				fabRefresh.setVisibility(View.VISIBLE);
				swipeRefresh.setRefreshing(false);
			}
		});
	}

	@Override 
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// mapView is set in onCreateView, which runs before this callback. Drawing must wait for
		// onMapReady because every drawing method uses googleMap.
		mapView.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap map) {
				swipeRefresh.setRefreshing(true);
				googleMap = map;

				googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(Objects.requireNonNull(getContext()), RawResources.style_json));
				drawAreaFeatures(RawResources.cluster_and_poi);
				drawAreaFeatures(RawResources.sightseeing_imf);
				fetchPoiDataFromServer();
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.fragment_home_dashboard_map, container, false);
		fabRefresh = view.findViewById(ViewIds.fab_refresh);
		swipeRefresh = view.findViewById(ViewIds.swipe_refresh);
		mapView = view.findViewById(ViewIds.mapView);
		// MapView needs its lifecycle calls forwarded from the fragment, here and in onResume,
		// onPause and onDestroyView.
		mapView.onCreate(savedInstanceState);
		mapView.onResume();

		// Swiping cannot start a refresh. The layout is only switched into its refreshing state to
		// show progress.
		swipeRefresh.setEnabled(false); // disable swipe down as refresh
		poiList = new ArrayList<>();
		fabRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Taps that come before the map is ready are ignored, since drawing needs
				// googleMap.
				if (googleMap == null) {
					return;
				}
				swipeRefresh.setRefreshing(true);
				// Hiding the button blocks another reload until the request callback shows it
				// again.
				fabRefresh.setVisibility(View.GONE);
				// Clearing removes all polygons and markers, so redrawing does not stack
				// duplicates on the old shapes.
				googleMap.clear();
				poiList = new ArrayList<>();
				drawAreaFeatures(RawResources.cluster_and_poi);
				drawAreaFeatures(RawResources.sightseeing_imf);
				fetchPoiDataFromServer();
			}
		});

		// Initialize the maps library
		try {
			MapsInitializer.initialize(Objects.requireNonNull(getContext()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		// The MapView belongs to the view, so it is destroyed along with the view and not the
		// fragment.
		mapView.onDestroy();
		super.onDestroyView();
	}

	private void setNavigator(OnFragmentAttachListener navigator) {
		this.navigator = navigator;
	}

	@Override
	public void onResult(int resultCode, Bundle data) {

	}

	@Override
	public void onEvent() {

	}
}
