package id.mit.ineom.mobile.android.util;

/**
 * A {@code final} class meant to hold static helper methods for general purpose utilities.
 */
public final class UtilityHolder {}
