/*
 * Final class with no fields, methods or constructors of its own.
 */
package id.mit.ineom.mobile.android.util;

public final class UnusedHelper {}
