package id.mit.ineom.android.ui.common.flowui.form

/**
 * Value of a text field: the text as typed.
 */
@JvmInline
value class TextValue(val value: String) : TextFormValue<String> {

    override fun asText(): String = value

    companion object : ValueFactory<TextValue, String> {

        override fun create(value: String): TextValue = TextValue(value)

        /**
         * Null gives no value, which clears the field.
         */
        fun of(value: String?): TextValue? = value?.let { TextValue(it) }
    }
}
