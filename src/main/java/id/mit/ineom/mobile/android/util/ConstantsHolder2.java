/*
 * Declares a final class with no fields or methods.
 */
package id.mit.ineom.mobile.android.util;

public final class ConstantsHolder2 {
}
