package app.dashboard3

import w7.a_2
import y7.d_2

/**
 * Ignores the value and axis and always returns maxValue. For example, 12.5f gives "12.5" on every
 * call.
 */
class MaxValueFormatter(private val maxValue: Float) : d_2 {
    override fun b(value: Float, axis: a_2): String {
        return maxValue.toString()
    }
}
