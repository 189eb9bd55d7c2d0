/*
 * String names of all eight Movement fields for Realm queries, grouped in the same order as
 * Movement: source, destination, descriptions, amount and status. Each value has to equal the
 * field name exactly, or a query built with it names a field that Movement lacks.
 */
package id.mit.ineom.m.android.db;

public final class MovementFields {

    public static final String SITE_SOURCE_ID = "siteSourceId";
    public static final String SITE_SOURCE = "siteSource";

    public static final String SITE_DESTINATION_ID = "siteDestinationId";
    public static final String SITE_DESTINATION = "siteDestination";

    public static final String SOURCE_DESCRIPTION = "sourceDescription";
    public static final String DESTINATION_DESCRIPTION = "destinationDescription";

    public static final String ITEM_AMOUNT = "itemAmount";

    public static final String STATUS = "status";

}
