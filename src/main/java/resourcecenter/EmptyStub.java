/*
 * Declares a final class with no members, so it holds no state and has no behavior.
 */
package resourcecenter;

public final class EmptyStub {
}
