/*
 * Declares an empty final class with no fields or methods.
 */
package id.mit.ineom.m.android.db;

public final class Placeholder {
}
