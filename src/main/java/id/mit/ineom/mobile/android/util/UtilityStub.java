/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package id.mit.ineom.mobile.android.util;

public final class UtilityStub {
}
