/*
 * Holds field-name strings for querying cell configuration records, including dotted paths into a
 * linked cellProps object.
 */
package id.mit.ineom.m.android.db;

public final class CellsConfigFields
{
	public static final String IDENTIFIER = "identifier";
	public static final String CELL_NAME = "cellName";
	public static final String CELL_RAT = "cellRat";
	public static final String CELL_ID = "cellId";
	public static final String LAC = "lac";
	public static final String CI = "ci";
	public static final String CELL_SITE_OPERATOR_ASSET = "cellSiteOperatorAsset";
	public static final String SECTOR = "sector";

	/**
	 * The paths are built from $, so KEY is "cellProps.key" and VALUE is "cellProps.value".
	 */
	public static final class CELL_PROPS {
		public static final String $ = "cellProps";
		public static final String KEY = $ + ".key";
		public static final String VALUE = $ + ".value";
	}
}
