/*
 * Gives this value as a whole-number percentage of `of`, truncated toward zero; for example, 1 of
 * 3 gives 33.33, which becomes 33.
 */
package app.common

fun Long.percent(of: Long): Long {
    val result = (this.toDouble() / of ) * 100

    return result.toLong()
}
