/*
 * Lists TicketPhotoRemark field names as strings for Realm queries. PROPS builds dotted paths from
 * the props list into DynamicProps fields, for example "props.key" or "props.value", so a query on
 * remarks can filter by their properties.
 */
package id.mit.ineom.m.android.db;

public final class TicketPhotoRemarkFields {
	public static final String ID = "id";
	public static final String CODE = "code";
	public static final String NAME = "name";
	public static final String NOTE = "note";
	
	public static final class PROPS {
		public static final String $ = "props";
		
		public static final String EVALUATOR = $ + ".evaluator";
		public static final String EXTRA_DATA_JSON = $ + ".extraDataJson";
		public static final String INDEX = $ + ".index";
		public static final String IS_VISIBLE = $ + ".isVisible";
		public static final String KEY = $ + ".key";
		public static final String LABEL = $ + ".label";
		public static final String LOCAL_ID = $ + ".localId";
		public static final String NUMBER_PARAM = $ + ".numberParam";
		public static final String SELECTION_PARAM = $ + ".selectionParam";
		public static final String TEXT_PARAM = $ + ".textParam";
		public static final String TYPE = $ + ".type";
		public static final String UNIT = $ + ".unit";
		public static final String VALUE = $ + ".value";
	}
}
