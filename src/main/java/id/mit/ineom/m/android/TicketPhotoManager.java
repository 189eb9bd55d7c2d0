package id.mit.ineom.m.android;

/**
 * The ticket's 360-photo screen. Its photos live in this folder under the asset pictures
 * directory (StorageDirs.getAssetDir).
 */
public class TicketPhotoManager {
    public static final String photoDirectoryName = "/TicketPhoto";

    /**
     * The screen's listener for its photo rows (P), handed to the photo adapter and read back from
     * it with getCallback.
     */
    public interface SpherePhotoListener<P> {
    }
}
