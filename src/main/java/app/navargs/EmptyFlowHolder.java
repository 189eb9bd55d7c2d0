/*
 * A final class with no fields or methods; it holds no state and offers only what Object provides.
 */
package app.navargs;

public final class EmptyFlowHolder {
}
