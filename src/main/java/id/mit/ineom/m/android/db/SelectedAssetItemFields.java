/*
 * Holds the stored field names of SelectedAssetItem as constants for use in Realm queries.
 */
package id.mit.ineom.m.android.db;

public final class SelectedAssetItemFields {
  public static final String PART_NAME = "partName";
  public static final String BARCODE_NUMBER = "barcodeNumber";
  public static final String SERIAL_NUMBER = "serialNumber";
}
