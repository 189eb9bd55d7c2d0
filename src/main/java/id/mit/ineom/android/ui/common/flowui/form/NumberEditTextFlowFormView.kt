/*
 * Numeric form field whose input type follows two flags, decimal and signed, recomputed by
 * updateInputType at init and whenever either setter runs. Typed setters for Int, Long, Float and
 * Double wrap the number in NumberValue through the generic setValue, while the String overloads
 * parse the text first.
 */
package id.mit.ineom.android.ui.common.flowui.form

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

class NumberEditTextFlowFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EditableTextFormField<NumberValue, Number>(context, attrs, defStyleAttr) {

    override val valueFactory: ValueFactory<NumberValue, String>
        get() = NumberValue

    private var decimal: Boolean = false

    private var signed: Boolean = false

    fun setDecimal(value: Boolean) {
        decimal = value

        updateInputType()
    }

    fun setSigned(value: Boolean) {
        signed = value

        updateInputType()
    }

    init {
        updateInputType()
    }

    private fun updateInputType() {
        // Example: with decimal and signed both true, the result is TYPE_CLASS_NUMBER |
        // TYPE_NUMBER_FLAG_DECIMAL | TYPE_NUMBER_FLAG_SIGNED; with both false, it is
        // TYPE_CLASS_NUMBER alone.
        var inputType = if (decimal) {
            InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            // reset the key listener before the input type is applied
            editText.keyListener = null

            InputType.TYPE_CLASS_NUMBER
        }

        if (signed) {
            inputType = inputType or InputType.TYPE_NUMBER_FLAG_SIGNED
        }

        editText.inputType = inputType
    }

    fun setInt(value: Int) {
        setValue(value)
    }

    fun setLong(value: Long) {
        setValue(value)
    }

    fun setFloat(value: Float) {
        setValue(value)
    }

    fun setDouble(value: Double) {
        setValue(value)
    }

    /**
     * A null number yields a null NumberValue, which clears the field's value.
     */
    fun <T : Number> setValue(value: T?) {
        val v = value?.let { NumberValue(it) }

        super.setValue(v)
    }

    /**
     * A null string clears the value; text that is not a whole number makes toInt throw
     * NumberFormatException, and the other String overloads behave the same way.
     */
    fun setInt(value: String?) {
        setValue(value?.toInt())
    }

    fun setLong(value: String?) {
        setValue(value?.toLong())
    }

    fun setFloat(value: String?) {
        setValue(value?.toFloat())
    }

    fun setDouble(value: String?) {
        setValue(value?.toDouble())
    }
}
