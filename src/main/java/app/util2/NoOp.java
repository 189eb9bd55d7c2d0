/*
 * Final class with no members of its own beyond the implicit default constructor.
 */
package app.util2;

public final class NoOp {
}
