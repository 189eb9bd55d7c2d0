/*
 * Declares a final class with no fields, constructors or methods.
 */
package id.mit.ineom.m.android.model;

public final class EmptyMarkerP {
}
