/*
 * Counts the decimal digits of an Int and left-pads it with zeros to a minimum length, keeping a
 * leading minus sign.
 */
package app.extensions3

import kotlin.math.abs

fun Int.digitCount(): Int {
    var tempValue = this
    var count = 0
    while (tempValue != 0) {
        tempValue /= 10
        ++count
    }
    return count
}

fun Int.padStart(minimumLength: Int): String {
    // zero is written with one digit, although digitCount() returns 0 for it
    val count = if (this == 0) 1 else this.digitCount()

    if (count >= minimumLength) {
        return toString()
    } else {
        // Digits are padded without the sign, so -5 padded to 3 gives -005.
        val stringBuilder = StringBuilder(abs(this).toString())
        for (i in 0 until minimumLength - count) {
            stringBuilder.insert(0, '0')
        }
        if (this < 0) {
            stringBuilder.insert(0, '-')
        }
        return stringBuilder.toString()
    }
}
