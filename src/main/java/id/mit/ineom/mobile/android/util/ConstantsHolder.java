package id.mit.ineom.mobile.android.util;

/**
 * A {@code final} class meant to hold constant values.
 */
public final class ConstantsHolder {}
