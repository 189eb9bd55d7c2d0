/*
 * An immutable, covariant five-value tuple with data-class equality and a toString in parentheses,
 * such as (1, a, 2, b, 3).
 */
package app.common

data class Quintuple<out A, out B, out C, out D, out E> (
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E
) {
    override fun toString(): String = "($first, $second, $third, $fourth, $fifth)"
}
