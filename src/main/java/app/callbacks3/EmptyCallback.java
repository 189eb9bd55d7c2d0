/*
 * Interface with no methods; implementing it adds no obligations and gives only a type.
 */
package app.callbacks3;

public interface EmptyCallback {
}
