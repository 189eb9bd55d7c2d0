/*
 * Provides a bottom sheet form shell: an outer layout with a header area, a main container and
 * submit and cancel buttons, into which each subclass inflates its own content binding.
 * createBinding inflates both and nests the content root in mainContainer. onViewCreated then
 * installs the header, sets the submit background and wires the buttons to overridable callbacks
 * that dismiss by default. Subclasses drive the buttons through the protected setters, which
 * change the views directly.
 */
package app.ui.sheet

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.dialog.DimensionUtils
import app.res3.DrawableIds
import app.ui.binding.BottomSheetWithActionBinding
import id.mit.ineom.m.android.ui.common.BottomSheetHeader
import androidx.viewbinding.ViewBinding

abstract class BaseFormBottomSheet<VB : ViewBinding> : BottomSheetBaseFragment<BottomSheetWithActionBinding>() {
    private var contentBinding : VB? = null

    private var headerView : View? = null

    /**
     * Starts at 0, which equals SUBMIT_READY, so setSubmitText shows its text immediately on a
     * fresh sheet.
     */
    private var submitState : Int = 0
    private var submitText : String? = null
    private var submitEnabled : Boolean = false

    private var cancelVisible : Boolean = false
    private var submitVisible : Boolean = true


    /**
     * Throws NullPointerException before createBinding and after onDestroyView.
     */
    protected val bindingNonNull : VB
        get() = contentBinding!!

    protected open val headerIcon : Drawable? = null

    protected open val title : String? = null

    final override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): BottomSheetWithActionBinding {
        val bindingTemp = BottomSheetWithActionBinding.inflate(layoutInflater, container, false)
        // The returned root is added to mainContainer next, so it must not already have a parent
        // or addView throws IllegalStateException.
        contentBinding = inflateContent(bindingTemp.mainContainer, inflater, container, savedInstance)

        bindingTemp.mainContainer.addView(bindingNonNull.root)
        return bindingTemp
    }

    /**
     * Only SUBMIT_READY enables the button; SUBMIT_BUSY (2) disables it, shows the spinner and
     * blanks the text, and any other value just disables it. Returning to ready restores the last
     * text given to setSubmitText.
     */
    protected fun setSubmitState(state: Int) {
        binding.apply {
            buttonSubmit.isEnabled = state == SUBMIT_READY

            when (state) {
                SUBMIT_READY -> {
                    progressSubmit.visibility = View.GONE
                    buttonSubmit.text = submitText
                }

                SUBMIT_BUSY -> {
                    progressSubmit.visibility = View.VISIBLE
                    buttonSubmit.text = null
                }
            }

            submitState = state
        }
    }

    protected fun setSubmitText(submitText: String?) {
        // While busy the text is only stored and appears on the next setSubmitState(SUBMIT_READY);
        // a null is stored too, so that later call would blank the button.
        if (submitText != null && submitState == SUBMIT_READY) {
            binding.buttonSubmit.text = submitText
        }

        this.submitText = submitText
    }

    protected fun setSubmitEnabled(enabled: Boolean) {
        binding.apply {
            buttonSubmit.isEnabled = enabled

            // Enabled buttons use headerIcon as their background when a subclass supplies one,
            // else bg_button; disabled buttons always get bg_button_disabled.
            buttonSubmit.background = when {
                headerIcon != null && enabled -> {
                    headerIcon
                }
                (headerIcon == null) && enabled -> {
                    ContextCompat.getDrawable(root.context, DrawableIds.bg_button)
                }
                else -> ContextCompat.getDrawable(
                    root.context,
                    DrawableIds.bg_button_disabled
                )
            }
        }
        submitEnabled = enabled
    }

    /**
     * Only read in onViewCreated and headerOffset, so it must be set before the view is created to
     * replace the default header.
     */
    protected fun setHeaderView(view: View) {
        this.headerView = view
    }

    protected fun setCancelVisible(visible: Boolean) {
        //visibility balancing
        binding.apply {
            // The button row is hidden only when both buttons would be hidden; this checks the
            // submit view's current visibility, and the padding is zero in every branch.
            if(!visible) {//when cancel want to hide
                if(buttonSubmit.visibility != View.VISIBLE) {
                    containerBtnSubmit.isVisible = false
                    mainContainer.setPadding(0,0,0,0)
                } else {//submit visible
                    containerBtnSubmit.isVisible = true
                    mainContainer.setPadding(0,0,0,0)
                }
            } else {
                containerBtnSubmit.isVisible = true
                mainContainer.setPadding(0,0,0,0)
            }

            buttonCancel.visibility = if(visible) View.VISIBLE else View.GONE
        }

        cancelVisible = visible
    }

    protected fun setSubmitVisible(visible: Boolean) {
        //visibility balancing
        binding.apply {
            if(!visible) {//when submit want to hide
                // Mirror of setCancelVisible: the row stays visible while cancel is shown.
                if(buttonCancel.visibility != View.VISIBLE) {
                    containerBtnSubmit.isVisible = false
                    mainContainer.setPadding(0,0,0,0)
                } else {//cancel visible
                    containerBtnSubmit.isVisible = true
                    mainContainer.setPadding(0,0,0,0)
                }
            } else {
                //when submit want to show
                containerBtnSubmit.isVisible = true
                mainContainer.setPadding(0, 0, 0, 0)
            }

            buttonSubmit.visibility = if(visible) View.VISIBLE else View.GONE
        }

        submitVisible = visible
    }


    /**
     * Header view height in pixels plus 10 dp; the height is 0 until the header is laid out, and
     * with no custom header only the 10 dp remains.
     */
    protected val headerOffset : Int
        get() = (headerView?.height ?: 0) + DimensionUtils.dpToPx(10, requireContext())

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the content binding with the view so the fragment does not hold the destroyed
        // hierarchy.
        contentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            header.isVisible = false

            // A custom header replaces whatever the container holds; otherwise a default
            // BottomSheetHeader is appended.
            if (headerView != null) {//true if header set
                headerContainer.removeAllViews()
                headerContainer.addView(headerView)
            } else {//no header set
                headerContainer.addView(BottomSheetHeader(requireContext()))
            }

            val headerTitle = title
            if (headerTitle != null) {
                header.headerTitle = headerTitle
                // A non-null title also stops outside taps from dismissing the dialog.
                dialog?.setCanceledOnTouchOutside(false)
            }

            val submitBackground = headerIcon
            if (submitBackground != null) {
                buttonSubmit.background = submitBackground
            } else {
                buttonSubmit.background = ContextCompat.getDrawable(root.context, DrawableIds.bg_button)
            }

            header.setOnDismissListener {
                onDismissed()
            }

            buttonSubmit.setOnClickListener {
                onSubmitClicked()
            }

            buttonCancel.setOnClickListener {
                onCancelClicked()
            }
        }
    }

    protected open fun onCancelClicked() {
        dismiss()
    }

    protected open fun onSubmitClicked() {
        dismiss()
    }
    protected open fun onDismissed() {
        dismiss()
    }

    /**
     * Ignores expanded and always returns MATCH_PARENT, which is -1.
     */
    override fun computePeekHeight(expanded : Int) : Int {
        return FrameLayout.LayoutParams.MATCH_PARENT
    }

    protected abstract fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): VB

    companion object {
        const val SUBMIT_READY : Int = 0
        const val SUBMIT_BUSY : Int = 2
    }
}
