/*
 * Declares an empty generic interface with no members.
 */
package ey;

public interface c_2<T> {
}
