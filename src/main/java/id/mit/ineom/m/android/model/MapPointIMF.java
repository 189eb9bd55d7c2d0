/*
 * Parses one point-of-interest JSON object into an id, a name, a latitude and longitude, and a
 * list of its sites, then rolls the sites' statuses up into a single most severe status for the
 * point. The constructor builds a MapSiteIMF for each site and feeds its status to setStatus,
 * which keeps a ranked int and the matching original string. Missing string keys become empty
 * strings, and missing coordinates become 0.
 */
package id.mit.ineom.m.android.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapPointIMF
{
	/**
	 * Severity ranks, where a higher number is more severe; NONE is the starting value until a
	 * known status is seen.
	 */
	public static final int NONE = 0;
	public static final int NORMAL = 1;
	public static final int CAPACITY = 2;
	public static final int QUALITY = 3;
	public static final int AVAILABILITY = 4;
	
	public static final String POI_ID = "poi_id";
	public static final String POI_NAME = "poi_name";
	public static final String SITES = "sites";
	public static final String POI_LATITUDE = "poi_latitude";
	public static final String POI_LONGITUDE = "poi_longitude";
	
	
	
	private static final String TAG = "MapPointIMF";
	
	private String poiId;
	private String poiName;
	private final List<MapSiteIMF> lSite = new ArrayList<MapSiteIMF>();
	private int intStatus = 0;
	private String stringStatus = "";
	private double poiLat;
	private double poiLong;
	
	
	public MapPointIMF(JSONObject feature)
	{
		try
		{
			poiId = feature.has(POI_ID) ? feature.getString(POI_ID) : "";
			poiName = feature.has(POI_NAME) ? feature.getString(POI_NAME) : "";
			JSONArray sites = feature.has(SITES) ? feature.getJSONArray(SITES) : null;
			if (sites != null) {
				for (int x = 0; x < sites.length(); x++) {
					JSONObject oSite = sites.getJSONObject(x);
					MapSiteIMF site = new MapSiteIMF(oSite);
					// Statuses are merged site by site in array order, before each site is added
					// to the list.
					setStatus(site.getSiteStatus());
					lSite.add(site);
				}
			}
			// Read after the sites, so a JSON error in any site skips these lines and leaves both
			// coordinates at 0.
			poiLat = feature.has(POI_LATITUDE) ? feature.getDouble(POI_LATITUDE) : 0;
			poiLong = feature.has(POI_LONGITUDE) ? feature.getDouble(POI_LONGITUDE) : 0;
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}


	public int getIntStatus()
	{
		return intStatus;
	}


	public String getPoiId()
	{
		return poiId;
	}
	
	public double getPoiLat()
	{
		return poiLat;
	}
	
	public double getPoiLong()
	{
		return poiLong;
	}


	public String getPoiName()
	{
		return poiName;
	}
	
	public String getStringStatus()
	{
		return stringStatus;
	}


	public List<MapSiteIMF> getlSite()
	{
		return lSite;
	}
	
	// keeps the most severe status seen so far; availability always wins
	public void setStatus(String status)
	{
		// Lower-cased only for matching; the stored string keeps the caller's casing, so
		// "Capacity" is kept as "Capacity". Strings that match none of the four cases leave the
		// status unchanged.
		String capLetter = status.toLowerCase();
		switch(capLetter){
			case "normal":
				// Example: sites reporting "quality" and then "normal" leave intStatus at 3,
				// because NORMAL (1) is not above it.
				if (intStatus < NORMAL) {
					intStatus = NORMAL;
					stringStatus = status;
				}
				break;
			case "capacity":
				if (intStatus < CAPACITY) {
					intStatus = CAPACITY;
					stringStatus = status;
				}
				break;
			case "quality":
				if (intStatus < QUALITY) {
					intStatus = QUALITY;
					stringStatus = status;
				}
				break;
			case "availability":
				// No rank check here, so each later "availability" site replaces the stored string
				// with its own casing.
				intStatus = AVAILABILITY;
				stringStatus = status;
				break;
		}
	}


	/**
	 * A non-static inner class, so each instance is tied to an enclosing MapPointIMF. It only
	 * extracts the nested status.site_status string.
	 */
	public class MapSiteIMF {
		
		public static final String SITE_STATUS = "site_status";
		public static final String STATUS = "status";
		
		private String siteStatus = "";
		public MapSiteIMF(JSONObject site)
		{
			try
			{
				JSONObject status = site.has(STATUS) ? site.getJSONObject(STATUS) : null;
				// A missing status object or key gives an empty string.
				siteStatus = status != null && status.has(SITE_STATUS) ? status.getString(SITE_STATUS) : "";
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		
		public String getSiteStatus()
		{
			return siteStatus;
		}
	}
}
