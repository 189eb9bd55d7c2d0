/*
 * Final class with no members, used only as a type.
 */
package id.mit.ineom.android.obj;

public final class EmptyMarker {
}
