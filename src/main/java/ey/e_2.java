/*
 * Declares an empty generic interface with no members.
 */
package ey;

public interface e_2<T> {
}
