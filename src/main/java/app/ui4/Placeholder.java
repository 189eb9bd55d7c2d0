/*
 * Declares an empty final class with no members.
 */
package app.ui4;

public final class Placeholder {
}
