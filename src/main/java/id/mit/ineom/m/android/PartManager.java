package id.mit.ineom.m.android;

/**
 * Manages the parts of the physical asset screens.
 */
public class PartManager {

    /**
     * The part an asset is changed to: its id, code and name, which the asset takes over
     * (app.ui4.AssetListAdapter.updatePartForAsset).
     */
    public static class PartChange {
        private final String partId;
        private final String code;
        private final String name;

        public PartChange(String partId, String code, String name) {
            this.partId = partId;
            this.code = code;
            this.name = name;
        }

        public String getPartId() {
            return partId;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
