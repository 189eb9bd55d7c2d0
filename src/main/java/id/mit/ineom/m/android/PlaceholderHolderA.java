/*
 * Declares an empty final class with no members or behaviour.
 */
package id.mit.ineom.m.android;

public final class PlaceholderHolderA {
}
