package id.mit.ineom.android.ui.common.flowui.form

import java.text.NumberFormat

@JvmInline
value class NumberValue(val value: Number): TextFormValue<Number> {

    /**
     * With no format, the text is value.toString(), so 1.5 becomes "1.5".
     */
    override fun asText(): String = format(null)

    fun format(format: NumberFormat?): String = format?.format(value)
        ?: value.toString()

    companion object : ValueFactory<NumberValue, String> {

        // Null or "" gives null. Otherwise two parsers are tried in order, and
        // NumberFormatException is thrown if both return null.
        override fun parse(value: String?): NumberValue? {
            return if (!value.isNullOrEmpty()) {
                NumberValue(
                    g20.p_2.j(value)
                        ?: g20.p_2.l(value)
                        ?: throw NumberFormatException("$value is not a number")
                )
            } else {
                null
            }
        }

    }

}
