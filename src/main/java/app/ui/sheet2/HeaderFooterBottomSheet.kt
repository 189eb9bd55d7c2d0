/*
 * A bottom sheet with a closeable header, scrolling content and a confirm button whose top margin
 * follows the sheet as it slides. createBinding inflates the header/footer layout, puts the
 * subclass's content into the scroll view and binds the header from the same root. When the dialog
 * shows, setupDialog measures the views in a coroutine and stores layout params and margins. The
 * slide callback added in onCreateDialog reads those values and does nothing until they are set.
 * The confirm button's background depends on an optional drawable and on the enabled state.
 */
package app.ui.sheet2

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.res3.DrawableIds
import app.ui.binding2.CloseableBannerBinding
import app.ui.binding2.LayoutDialogHeaderFooterSearchBinding
import app.common.awaitHeight
import app.util.units.intDpToPx
import kotlinx.coroutines.launch

abstract class HeaderFooterBottomSheet<VB : ViewBinding> :
    BaseBottomSheet<LayoutDialogHeaderFooterSearchBinding>() {

    private var headerBinding: CloseableBannerBinding? = null

    protected fun requireHeaderBinding() = headerBinding!!

    private var binding8: VB? = null

    protected fun requireBinding3() = binding8!!

    /**
     * These fields are set in setupDialog's coroutine and read by the slide callback. headerHeight
     * holds the confirm button's height plus 8 dp.
     */
    private var headerHeight = 0
    private var contentTopMargin = 0
    private var contentLayoutParams: ConstraintLayout.LayoutParams? = null
    private var footerLayoutParams: ConstraintLayout.LayoutParams? = null

    protected open fun createBackground(): Drawable? = backgroundDrawable

    final override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): LayoutDialogHeaderFooterSearchBinding {
        val root = LayoutDialogHeaderFooterSearchBinding.inflate(inflater, container, false)
        binding8 = createContentBinding(
            inflater = inflater,
            container = container,
            savedInstanceState = savedInstance
        )
        // The header views are bound from the root, so the root layout must contain the views that
        // CloseableBannerBinding expects.
        headerBinding = CloseableBannerBinding.bind(root.root)
        // title is read here, during createBinding, so later changes to it do not reach the
        // header.
        requireHeaderBinding().textTitle.text = title

        root.confirmButton.visibility = View.VISIBLE
        root.scrollView.addView(requireBinding3().root)

        return root
    }

    abstract fun createContentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VB

    /**
     * Chooses the background as follows. Enabled with a custom drawable uses that drawable.
     * Enabled without one uses bg_button. Disabled always uses bg_button_disabled.
     * createBackground may be called up to three times.
     */
    protected fun setConfirmEnabled(value: Boolean) {
        requireBinding().confirmButton.apply {
            isEnabled = value
            background =
                if (createBackground() != null && value){
                    createBackground()
                }else if(createBackground() == null && value) {
                    ContextCompat.getDrawable(requireBinding().root.context, DrawableIds.bg_button)
                }else {
                    ContextCompat.getDrawable(requireBinding().root.context, DrawableIds.bg_button_disabled)
                }

        }
        confirmEnabled = value
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding8 = null
        headerBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first background ignores confirmEnabled: it is the custom drawable if there is one,
        // otherwise bg_button.
        createBackground()?.also {
            requireBinding().confirmButton.background = it
        }?:run{
            requireBinding().confirmButton.background =
                ContextCompat.getDrawable(requireBinding().root.context, DrawableIds.bg_button)
        }
        val header = requireHeaderBinding()
        header.imageClose.setOnClickListener {
            onCloseClick()
        }
        header.textAction.setOnClickListener {
            onSecondaryClick()
        }
        requireBinding().confirmButton.setOnClickListener {
            onConfirmClick()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val behavior = dialog.behavior
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                /* no-op */
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Example: maxHeight 2000, headerHeight 200, contentTopMargin 500 and slideOffset
                // 0.5 give (2000 - 200 - 500) * 0.5 + 500 = 1150. At offset 1 the margin is 1800.
                // Offsets at or below 0 keep the collapsed margin of 500.
                if (contentLayoutParams == null || footerLayoutParams == null) return
                // Moves the confirm button down with the sheet as it expands
                val newTopMargin =
                    if (slideOffset > 0) {
                        ((maxHeight - headerHeight - contentTopMargin) * slideOffset +
                            contentTopMargin).toInt()
                    } else contentTopMargin

                contentLayoutParams?.topMargin = newTopMargin
                // Assigning the same params object again makes the button apply the new margin.
                requireBinding().confirmButton.layoutParams = contentLayoutParams

                // The scroll view's params are assigned back unchanged, which applies the bottom
                // margin set in setupDialog again.
                requireBinding().scrollView.layoutParams = footerLayoutParams
            }
        })
        return dialog
    }

    private var confirmEnabled = false
    private var title = "title"

    private var backgroundDrawable: Drawable? = null

    protected open fun onConfirmClick() {
        dismiss()
    }

    protected open fun onCloseClick() {
        dismiss()
    }

    protected open fun onSecondaryClick() {

    }

    /**
     * The peek is half of the given height, so 2000 gives 1000, instead of the base class's
     * division by 1.7.
     */
    override fun computePeekHeight(expandedHeight: Int): Int {
        return expandedHeight / 2
    }

    override fun setupDialog(bottomSheetDialog: BottomSheetDialog) {
        super.setupDialog(bottomSheetDialog)
        // This coroutine is tied to the view lifecycle and is cancelled when the view is
        // destroyed. The suspending awaitHeight call comes before any other size is read.
        viewLifecycleOwner.lifecycleScope.launch {
            val contentHeight = requireBinding().confirmButton.awaitHeight()
            val headerHeight =
                requireHeaderBinding().run { hooker.height + textTitle.height }

            contentLayoutParams = requireBinding().confirmButton.layoutParams
                    as ConstraintLayout.LayoutParams?
            footerLayoutParams = requireBinding().scrollView.layoutParams
                    as ConstraintLayout.LayoutParams?

            this@HeaderFooterBottomSheet.headerHeight =
                contentHeight + 8.intDpToPx(requireContext())

            // The collapsed top margin equals expandedHeight, which is the value computed by
            // computePeekHeight in the base setup.
            contentTopMargin = expandedHeight

            contentLayoutParams?.topMargin = contentTopMargin
            requireBinding().confirmButton.layoutParams = contentLayoutParams

            // The scroll view's bottom margin leaves room for the confirm button plus 8 dp.
            footerLayoutParams?.bottomMargin = this@HeaderFooterBottomSheet.headerHeight
        }
    }
}
