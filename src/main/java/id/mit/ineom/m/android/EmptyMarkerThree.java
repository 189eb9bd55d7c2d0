/*
 * A final class with no fields, methods or behaviour defined.
 */
package id.mit.ineom.m.android;

public final class EmptyMarkerThree {}
