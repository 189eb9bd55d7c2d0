/*
 * Rounds to the nearest whole number with halves going up, so 2.5 gives 3 and -2.5 gives -2, and
 * throws on NaN.
 */
package util.rounding

fun Double.roundToInt(): Int {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return when {
        // Clamps before converting, because Math.round gives a Long that toInt would wrap: 3e9
        // gives Int.MAX_VALUE.
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        this < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> Math.round(this).toInt()
    }
}

fun Float.roundToInt(): Int {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(this)
}

fun Double.roundToLong(): Long {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(this)
}

fun Float.roundToLong(): Long = toDouble().roundToLong()
