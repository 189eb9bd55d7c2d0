/*
 * Converts sizes between units with TypedValue.applyDimension and the context's display metrics,
 * truncating each result to Int.
 */
package app.util.units

import android.content.Context
import android.util.TypedValue

fun Float.dpToPx(context: Context): Int = applyUnit(context, TypedValue.COMPLEX_UNIT_DIP)

fun Int.intDpToPx(context: Context): Int = applyUnit(context, TypedValue.COMPLEX_UNIT_DIP)

/**
 * Converts the receiver from dp to px, then divides by scaledDensity; for example, 10 at density 2
 * and scaledDensity 2 gives 20 px, then 10.
 */
fun Int.pxToSp(context: Context): Int =
    (intDpToPx(context) / context.resources.displayMetrics.scaledDensity).toInt()

fun Float.applyUnit(context: Context, complexUnit: Int): Int =
    TypedValue.applyDimension(complexUnit, this, context.resources.displayMetrics).toInt()

fun Int.applyUnit(context: Context, complexUnit: Int): Int =
    this.toFloat().applyUnit(context, complexUnit)
