/*
 * Holds one ticket describing a movement from a source site to a destination site, plus the assets
 * attached to it. initDataFromJSON fills the fields from a JSON object keyed by the constants
 * below. It joins each site's code and name into one display string. It also appends one Physical
 * per entry of an optional "assets" array to the physicals list. Every other member is a plain
 * getter or setter over the fields that method writes.
 */
package id.mit.ineom.m.android.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AMovement {
	
	/**
	 * JSON key names read by initDataFromJSON; most of the site and ticket keys are one or two
	 * letters long in the payload.
	 */
	public static final String ID = "ticket_id";
	public static final String SITESOURCE = "s";
	public static final String SITESOURCE_ID = "si";
	public static final String SITESOURCE_CODE = "sc";
	public static final String SITESOURCE_NAME = "sn";
	public static final String SITESOURCE_ADDRESS = "sa";
	public static final String SITEDEST = "d";
	public static final String SITEDEST_ID = "di";
	public static final String SITEDEST_CODE = "dc";
	public static final String SITEDEST_NAME = "dn";
	public static final String SITEDEST_ADDRESS = "da";
	public static final String USER = "u";
	public static final String COUNT = "c";
	public static final String STATUS = "ts";
	public static final String TIME = "ticket_created";
	public static final String TICKET = "ticket_number";
	public static final String ASSIGN_TO_ME = "ticket_assignedToMe";
	
	private String siteSourceId;
	private String siteSourceCode;
	private String siteSource;
	private String sourceDescription;
	private String siteDestinationId;
	private String siteDestinationCode;
	private String siteDestination;
	private String destinationDescription;
	private String user;
	private String status;
	private String time;
	private int ticketId;
	/**
	 * After initDataFromJSON this is 0 or 1, whatever nonzero number the payload carried.
	 */
	private int assingToMe;
	/**
	 * Filled from the same ticket_id key as ticketId, so getId and getTicketId agree after a parse
	 * that gets past the ticket id.
	 */
	private int itemId;
	private int itemAmount;
	/**
	 * Final and never replaced, only appended to; initDataFromJSON does not clear it, so parsing
	 * twice adds the assets twice.
	 */
	private final ArrayList<Physical> physicals = new ArrayList<Physical>();
	
    public int getAssingToMe() {
		return assingToMe;
	}
    public String getDestinationDescription() {
		return destinationDescription;
	}
    public int getId() {
		return itemId;
	}
    public int getItemAmount() {
		return itemAmount;
	}
    /**
     * Returns the live list, so changes made by the caller show up in this object.
     */
    public ArrayList<Physical> getPhysicals() {
		return physicals;
	}
    public String getSiteDestination() {
		return siteDestination;
	}
    public String getSiteDestinationCode() {
		return siteDestinationCode;
	}
    public String getSiteDestinationId() {
		return siteDestinationId;
	}
    public String getSiteSource() {
		return siteSource;
	}
    public String getSiteSourceCode() {
		return siteSourceCode;
	}
    public String getSiteSourceId() {
		return siteSourceId;
	}
    public String getSourceDescription() {
		return sourceDescription;
	}
    public String getStatus() {
		return status;
	}
    public int getTicketId() {
		return ticketId;
	}
    public String getTime() {
		return time;
	}
    public String getUser() {
		return user;
	}
    /**
     * Null input leaves the object untouched. Setters run in order, and the first missing or
     * wrongly typed key throws a JSONException that is caught and printed. Fields set before that
     * point keep their new values, while later fields and the assets keep whatever they held
     * before.
     */
    public void initDataFromJSON(JSONObject data) {
    	if( data != null ) {
    		try {
    			// A present but JSON-null ticket_id gives 0; an absent key makes getInt throw,
    			// which ends the parse here.
    			setId( data.has( ID ) && data.isNull( ID ) ? 0 : data.getInt( ID ) );
    			setSiteSourceId( data.getString( SITESOURCE_ID ));
    			setSiteSourceCode( data.getString( SITESOURCE_CODE ));
    			// Display form is code, space, name: "JKT01" and "Main Store" become "JKT01 Main
    			// Store"; the bare code is also kept on its own.
    			setSiteSource( data.getString( SITESOURCE_CODE ) + " " + data.getString( SITESOURCE_NAME ) );
    			setSourceDescription( data.getString( SITESOURCE_ADDRESS ));
    			setSiteDestinationId( data.getString( SITEDEST_ID ));
    			setSiteDestinationCode( data.getString( SITEDEST_CODE ));
    			setSiteDestination( data.getString( SITEDEST_CODE ) + " " + data.getString( SITEDEST_NAME ) );
    			setDestinationDescription( data.getString( SITEDEST_ADDRESS ));
    			setUser(data.getString( USER ));
    			// The COUNT value is stored as the item amount.
    			setItemAmount (data.getInt( COUNT ) );
    			setStatus(data.getString( STATUS ) );
    			setTime(data.getString( TIME ) );
    			// isNull is true both for a missing key and for JSON null, so either case yields
    			// 0.
    			setTicketId( data.isNull( ID ) ? 0 : data.getInt( ID ));
    			// Normalises the flag to 0 or 1: 0 stays 0, and 3 becomes 1.
    			setAssingToMe( data.getInt( ASSIGN_TO_ME ) == 0 ? 0 : 1);
    			
    			// The assets array is optional; if it is absent or null the list is left as it
    			// was.
    			if( data.has( "assets" ) && !data.isNull( "assets" ) ) {
    				JSONArray assets = data.getJSONArray( "assets" );
    				if( assets != null ) {
    					for( int i = 0; i < assets.length(); i++ ) {
    						// Each asset has its own try, so one malformed entry is printed and
    						// skipped while the remaining entries are still added.
    						try {
    							JSONObject asset = assets.getJSONObject( i );
    							final String surveyBarcode = asset.getString( Physical.ASSETS_BARCODE );
    							// The same barcode goes to the constructor and again to
    							// setSurveyBarcode.
    							final Physical obj = new Physical( surveyBarcode );
    							obj.setName( asset.getString( Physical.PART_NAME ) );
    							obj.setPartName1( asset.getString( Physical.PART_NAME1 ) );
    							obj.setSurveyBarcode( surveyBarcode );
    							obj.setBrandName( asset.getString( Physical.PART_BRAND ) );
    							physicals.add( obj );
    						}catch( JSONException e ) {
    							e.printStackTrace();
    						}
    					}
    				}
    			}
    		}catch( JSONException e ) {
    			e.printStackTrace();
    		}
    	}
    }
    public void setAssingToMe(int assingToMe) {
		this.assingToMe = assingToMe;
	}
    public void setDestinationDescription(String destinationDescription) {
		this.destinationDescription = destinationDescription;
	}
    public void setId(int id) {
		this.itemId = id;
	}
    public void setItemAmount(int itemAmount) {
		this.itemAmount = itemAmount;
	}
    public void setSiteDestination(String siteDestination) {
		this.siteDestination = siteDestination;
	}
    public void setSiteDestinationCode(String siteDestinationCode) {
		this.siteDestinationCode = siteDestinationCode;
	}
    public void setSiteDestinationId(String siteDestinationId) {
		this.siteDestinationId = siteDestinationId;
	}
    public void setSiteSource(String siteSource) {
		this.siteSource = siteSource;
	}
    public void setSiteSourceCode(String siteSourceCode) {
		this.siteSourceCode = siteSourceCode;
	}
    public void setSiteSourceId(String siteSourceId) {
		this.siteSourceId = siteSourceId;
	}
    public void setSourceDescription(String sourceDescription) {
		this.sourceDescription = sourceDescription;
	}
    public void setStatus(String status) {
		this.status = status;
	}
    public void setTicketId(int ticketId) {
		this.ticketId = ticketId;
	}
    public void setTime(String time) {
		this.time = time;
	}
    public void setUser(String user) {
		this.user = user;
	}
}
