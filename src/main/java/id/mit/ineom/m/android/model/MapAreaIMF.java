/*
 * Parses one GeoJSON-style feature object into an area string, a name, a geometry type and a list
 * of LatLng points. The constructor reads the properties and geometry objects if present, defaults
 * missing strings to empty, and then converts the first ring of the coordinates array. Parse
 * errors are only printed, so a caller may get an object that is only partly filled.
 */
package id.mit.ineom.m.android.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapAreaIMF
{
	public static final String FEATURE = "features";
	private static final String TAG = "MapAreaIMF";
	public static final String PROPERTIES = "properties";
	public static final String AREA = "Area";
	public static final String NAME = "Name";
	public static final String GEOMETRY = "geometry";
	public static final String TYPE = "type";
	public static final String COORDINATES = "coordinates";
	
	private String area;
	private String name;
	private String type;
	private List<LatLng> coordinates;
	
	public MapAreaIMF(JSONObject feature)
	{
		try
		{
			// Created first, so getCoordinates returns an empty list rather than null whenever
			// parsing stops early.
			coordinates = new ArrayList<LatLng>();
			
			JSONObject prop = feature.has(PROPERTIES) ? feature.getJSONObject(PROPERTIES) : null;
			area = prop != null && prop.has(AREA) ? prop.getString(AREA) : "";
			name = prop != null && prop.has(NAME) ? prop.getString(NAME) : "";
			JSONObject geometry = feature.has(GEOMETRY) ? feature.getJSONObject(GEOMETRY) : null;
			type = geometry != null && geometry.has(TYPE) ? geometry.getString(TYPE) : "";
			// Without geometry there are no points to read; the type is already empty and the list
			// stays empty.
			if (geometry == null) {
				return;
			}
			JSONArray coor = geometry.getJSONArray(COORDINATES);
			// Only element 0 of the coordinates array is read, so any further rings are ignored.
			JSONArray coor0 = coor.getJSONArray(0);
			for (int x = 0; x < coor0.length(); x++) {
				JSONArray coor1 = coor0.getJSONArray(x);
				// positions are stored as [longitude, latitude]
				LatLng latLng = new LatLng(coor1.getDouble(1), coor1.getDouble(0));
				coordinates.add(latLng);
			}
		}
		catch (JSONException e)
		{
			// A malformed array stops parsing partway: points added before the error stay in the
			// list, and fields not yet reached stay null.
			e.printStackTrace();
		}
	}
	
	public String getArea()
	{
		return area;
	}
	
	public List<LatLng> getCoordinates()
	{
		return coordinates;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getType()
	{
		return type;
	}
}
