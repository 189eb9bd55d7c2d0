/*
 * Interface with no methods, usable only as a type that marks implementing classes.
 */
package app.callbacks3;

public interface EmptyMarkerCallback {
}
