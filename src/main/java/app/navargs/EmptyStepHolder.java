/*
 * An empty final class with no members, behaving only as a plain Object.
 */
package app.navargs;

public final class EmptyStepHolder {
}
