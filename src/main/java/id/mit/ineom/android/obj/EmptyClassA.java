/*
 * Declares a final class with no fields, constructors or methods.
 */
package id.mit.ineom.android.obj;

public final class EmptyClassA {

}
