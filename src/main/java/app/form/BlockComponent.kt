package app.form

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding2.ComponentFormBlockBinding

/**
 * A titled block of form fields: a title, a line of additional info and the container its fields
 * go into. A plain block inflates component_form_block; subclasses with a layout of their own
 * assign view, blockTitle, blockInfo and container while they are constructed.
 */
open class BlockComponent(protected val context: Context) : FormComponent() {
    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    lateinit var blockTitle: TextView
    lateinit var blockInfo: TextView
    lateinit var container: LinearLayout

    init {
        if (javaClass == BlockComponent::class.java) {
            val binding = ComponentFormBlockBinding.inflate(inflater)
            view = binding.root
            blockTitle = binding.blockTitle
            blockInfo = binding.blockAdditionalInfo
            container = binding.blockContainer
        }
    }

    /**
     * The container child views are attached to.
     */
    val viewContainer: LinearLayout
        get() = container

    fun setBlockLabel(label: String?) {
        blockTitle.text = label
    }
}
