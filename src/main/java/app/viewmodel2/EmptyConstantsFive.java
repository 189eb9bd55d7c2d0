/*
 * Declares a final class with no members, state or behavior.
 */
package app.viewmodel2;

public final class EmptyConstantsFive {
}
