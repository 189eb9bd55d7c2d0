/*
 * Declares an empty generic interface with no members, implemented by d_2.
 */
package ey;

public interface f_2<T> {
}
