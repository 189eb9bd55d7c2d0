package id.mit.ineom.m.android.model;

/**
 * A 360 photo of a ticket, uploaded as a batch request photo from its file path.
 */
public class TicketSpherePhoto extends BatchRequestPhoto {

    public TicketSpherePhoto(String path) {
        super(path);
    }
}
