/*
 * Declares an empty final class with no fields or methods.
 */
package id.mit.ineom.m.android.adapter.gson;

public final class GsonAdapterHelper {
}
