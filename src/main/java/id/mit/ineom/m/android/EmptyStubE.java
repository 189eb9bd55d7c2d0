/*
 * Declares EmptyStubE, a final class with no fields or methods.
 */
package id.mit.ineom.m.android;

public final class EmptyStubE {}
