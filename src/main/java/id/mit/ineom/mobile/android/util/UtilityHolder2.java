/*
 * Declares the empty final class UtilityHolder2, with no fields or methods.
 */
package id.mit.ineom.mobile.android.util;

public final class UtilityHolder2 {
}
