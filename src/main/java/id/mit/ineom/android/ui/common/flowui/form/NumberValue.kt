/*
 * Wraps a number as form text. create tries Int, then Double, and throws NumberFormatException
 * otherwise; empty text gives null. Example: "12" gives Int 12, but "99999999999" overflows Int,
 * becomes a Double, and asText then shows "9.9999999999E10".
 */
package id.mit.ineom.android.ui.common.flowui.form

import java.text.NumberFormat

@JvmInline
value class NumberValue(val value: Number): TextFormValue<Number> {

    override fun asText(): String = format(null)

    fun format(format: NumberFormat?): String = format?.format(value)
        ?: value.toString()

    companion object : ValueFactory<NumberValue, String> {

        override fun create(value: String): NumberValue? {
            return if (!value.isNullOrEmpty()) {
                NumberValue(
                    value.toIntOrNull()
                        ?: value.toDoubleOrNull()
                        ?: throw NumberFormatException("$value is not a number")
                )
            } else {
                null
            }
        }

        /**
         * Null gives no value, which clears the field.
         */
        fun of(value: String?): NumberValue? = value?.let { create(it) }

    }

}
