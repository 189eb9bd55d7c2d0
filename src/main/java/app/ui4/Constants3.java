/*
 * An empty, non-instantiable-by-nothing final class with no members.
 */
package app.ui4;

public final class Constants3 {
}
