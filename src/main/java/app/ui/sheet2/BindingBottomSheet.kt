/*
 * Wraps the subclass's content inside a shared header layout. createBinding inflates that layout,
 * asks the subclass for its content binding and adds the content root to the header's content
 * container. After the view is created, the title and action text are filled from fields. The
 * close icon, action text and confirm button are wired to three overridable click hooks, and close
 * and confirm dismiss the sheet by default. The content binding is cleared together with the view.
 */
package app.ui.sheet2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.ui.binding2.DialogWithHeaderBinding
import app.util.units.intDpToPx

abstract class BindingBottomSheet<VB : ViewBinding> : BaseBottomSheet<DialogWithHeaderBinding>() {

    private var binding4: VB? = null

    private var subtitleVisible = false
    private var subtitleText = ""
    private var titleText = ""

    override fun onDestroyView() {
        super.onDestroyView()
        binding4 = null
    }

    protected fun requireBinding2() = binding4!!

    final override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): DialogWithHeaderBinding {
        // Inflates with the fragment's layoutInflater and no parent. The content container is
        // handed to the subclass as root, and the content view is added to it below, so the
        // returned root must not already have a parent or addView throws.
        val root = DialogWithHeaderBinding.inflate(layoutInflater)
        binding4 = createContentBinding(
            root = root.containerContent,
            inflater = inflater,
            container = container,
            savedInstanceState = savedInstance
        )
        root.containerContent.addView(requireBinding2().root)
        return root
    }

    protected abstract fun createContentBinding(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VB

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().run {
            // The title and action text come from fields whose starting values are empty text and
            // a hidden action.
            textTitle.text = titleText
            textAction.apply {
                isVisible = subtitleVisible
                text = subtitleText
            }

            imageClose.setOnClickListener {
                this@BindingBottomSheet.onPrimaryClick()
            }

            textAction.setOnClickListener {
                this@BindingBottomSheet.onSecondaryClick()
            }

            buttonConfirm.setOnClickListener {
                onTertiaryClick()
            }
        }
    }

    protected open fun onPrimaryClick() {
        dismiss()
    }

    protected open fun onSecondaryClick() {

    }

    protected open fun onTertiaryClick() {
        dismiss()
    }

    /**
     * Sums the heights of the hooker view and the title plus 10 dp and 12 dp of spacing. Both view
     * heights are 0 until layout has run.
     */
    protected fun getContentHeight():Int {
        return requireBinding().run {
            hooker.height +
                10.intDpToPx(requireContext()) +
                textTitle.height +
                12.intDpToPx(requireContext())
        }
    }
}
