/*
 * Rounds floats by scaling and roundToInt (3.14159f gives 3.14) and formats doubles to a fixed
 * digit count.
 */
package id.mit.ineom.mobile.android.util

import kotlin.math.roundToInt

fun Float.roundToTwoDecimals() : Float{
 return (this * 100).roundToInt().toFloat().div(100)
}

fun Float.roundToOneDecimal() : Float{
    return (this * 10).roundToInt().toFloat().div(10)
}

fun Double.formatDouble(digits: Int): String {
 return "%.${digits}f".format(this)
}
