/*
 * Holds two fixed int resource ids, kept apart from the single-text ids.
 */
package app.resources2;

public final class PluralResIds {

    public static final int common_n_item_selected = 2131886084;

    public static final int common_plural_item = 2131886085;
}
