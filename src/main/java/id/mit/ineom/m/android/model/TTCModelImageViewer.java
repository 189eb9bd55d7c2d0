package id.mit.ineom.m.android.model;

/**
 * One asset's photo entry as the asset list hands it to the photo viewer: its id, name and barcode.
 */
public class TTCModelImageViewer {

    private final String assetId;
    private final String name;
    private final String barcode;

    public TTCModelImageViewer(String assetId, String name, String barcode) {
        this.assetId = assetId;
        this.name = name;
        this.barcode = barcode;
    }

    public String getAssetId() {
        return assetId;
    }

    public String getName() {
        return name;
    }

    public String getBarcode() {
        return barcode;
    }
}
