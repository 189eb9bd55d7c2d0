/*
 * Declares an empty final class with no members of any kind.
 */
package id.mit.ineom.mobile.android.util;

public final class UtilStub {
}
