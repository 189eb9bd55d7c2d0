/*
 * Declares a final class that has no members.
 */
package id.mit.ineom.m.android;

public final class EmptyResourceStub {
}
