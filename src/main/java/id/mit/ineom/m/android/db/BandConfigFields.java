/*
 * String names of the system, rat and label fields.
 */
package id.mit.ineom.m.android.db;

public final class BandConfigFields {
    public static final String SYSTEM = "system";
    public static final String RAT = "rat";
    public static final String LABEL = "label";
}
