/*
 * Holds the single theme identifier.
 */
package app.camera5;

public final class StyleIds {
    public static final int Theme_MKamera = 2132083542;
}
