/*
 * Declares an empty final class with no fields, methods or declared constructor.
 */
package id.mit.ineom.m.android;

public final class ReservedResourcesOne {}
