/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package id.mit.ineom.mobile.android.util;

public final class ClassPlaceholder {
}
