/*
 * Contract for computing a value from the old, global and previous strings, with a marker object
 * that stands for no value.
 */
package id.mit.ineom.m.android.evaluator

interface ValueEvaluator {
  object NO_VALUE {
    override fun toString(): String {
      return "<<NO_VALUE>>"
    }
  }

  companion object {
    const val ATTRIBUTE_VALUE = "ValueEvaluator"
    const val KEY_NO_VALUE = "no_value"

    fun isNoValue(value: Any?): Boolean {
      // Matches the marker itself, or a String equal to its text "<<NO_VALUE>>".
      return (value === NO_VALUE) or ((value is String) and (value == NO_VALUE.toString()))
    }
  }

  fun getValue(oldValue: String?, global: String?, previousN: String?): String?
}
