/*
 * Names of the three persisted FaneliaFlipper fields; image is left out.
 */
package id.mit.ineom.m.android.db;

public final class FaneliaFlipperFields {
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String CONTENT_TEXT = "contentText";
}
