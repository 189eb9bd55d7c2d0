/*
 * Base bottom sheet that wraps a subclass's content view in a shared layout with a search field
 * and a confirm action button. inflateBinding inflates the shared layout and inserts the subclass
 * binding into its container; that binding lives only until onDestroyView. Once the view is laid
 * out, the code measures the action container's position. After that, a sheet callback records
 * each state change and, while the sheet slides, moves the button's top margin between its
 * collapsed position and one near the top. Touching or focusing the search field expands the
 * sheet.
 */
package app.sheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.common.awaitHeight
import app.common.logMessage
import app.res2.StringResources
import app.res2.StyleIds
import app.ui.binding3.FilterableListDialogBinding
import kotlinx.coroutines.launch

abstract class FilterableListBottomSheetDialogFragment<VB : ViewBinding> : BindingSheet<FilterableListDialogBinding>() {

    /**
     * Subclass content binding, set in inflateBinding and cleared in onDestroyView, so binding3
     * works only between the two.
     */
    private var binding4: VB? = null

    private var containerLayoutParams: ConstraintLayout.LayoutParams? = null
    /**
     * Measured height of the action container plus computeSheetHeight() plus 130, set once in
     * onViewCreated's coroutine; 0 until then.
     */
    private var actionButtonTop = 0
    /**
     * Top margin that places the action button at the bottom of the collapsed sheet; 0 until
     * measured.
     */
    private var collapsedTopMargin = 0
    /**
     * Last state reported by the sheet callback; it starts as collapsed and is checked by both
     * search handlers before expanding.
     */
    private var sheetState = BottomSheetBehavior.STATE_COLLAPSED

    override fun getTheme(): Int = StyleIds.CtsBottomSheetDialogTheme

    protected val actionConfirmButton: Button
        get() = getContentBinding().buttonActionConfirm

    val searchEditText: EditText
        get() = getContentBinding().containerSearch.searchInput

    protected val binding3: VB
        get() = binding4!!

    /**
     * Provides the page format that sizes the expanded sheet and the title used in the search
     * hint.
     */
    protected abstract val selectionOption: SelectionConfig

    abstract fun inflateContentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : VB

    /**
     * Setting null text fires onTextChanged with empty text, which hides the clear icon again.
     */
    protected open fun clearSearch() {
        getContentBinding().containerSearch.searchInput.setText(null)
    }

    /**
     * Overrides should call super so the clear icon stays visible only while the field has text.
     */
    protected open fun onSearchTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        getContentBinding().containerSearch.clearIcon.isVisible = !s.isNullOrEmpty()
    }

    /**
     * The content binding is attached to containerView inside the shared layout, and a new one is
     * created each time the view is inflated.
     */
    override fun inflateBinding(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FilterableListDialogBinding
        .inflate(layoutInflater, root, false)
        .also {
            binding4 = inflateContentBinding(inflater, container, savedInstanceState).also { vb ->
                it.containerView.addView(vb.root)
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        binding4 = null
    }

    /**
     * DEFAULT halves the height, so an expanded height of 1600 px gives 800; ALWAYS_FULL keeps all
     * of it.
     */
    override fun computeExpandedHeight(expandedHeight: Int) = when (selectionOption.getPageFormat()) {
        PageFormat.ALWAYS_FULL -> expandedHeight
        PageFormat.DEFAULT -> expandedHeight / 2
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).also { dialog ->
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                sheetState = newState
            }

            // Interpolates the margin linearly. At an offset of 0 or less it is
            // collapsedTopMargin, and at 1 it is getMaxHeight() - actionButtonTop. For example,
            // with collapsed 400, max height 2000 and actionButtonTop 600, an offset of 0.5 gives
            // 400 + (2000 - 600 - 400) * 0.5 = 900.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

                val topMargin = if (slideOffset > 0) {
                    collapsedTopMargin + ((getMaxHeight() - actionButtonTop - collapsedTopMargin) * slideOffset)
                } else {
                    collapsedTopMargin
                }.toInt()
                logMessage("BottomSheet", "Sliding with slideOffset: $slideOffset and topMargin: $topMargin")
                containerLayoutParams?.apply { this@apply.topMargin = topMargin }
                // Reassigning layoutParams makes the view request a layout, so the changed margin
                // takes effect.
                getContentBinding().containerActionButton.layoutParams = containerLayoutParams
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getContentBinding().apply {

            containerSearch.apply {
                clearIcon.isGone = true
                clearIcon.setOnClickListener(::onClearClicked)
                searchInput.apply {
                    hint = getString(StringResources.cts_searchFor, selectionOption.getTitle().lowercase())
                    addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) { }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            onSearchTextChanged(s, start, before, count)
                        }

                        override fun afterTextChanged(s: Editable?) { }
                    })
                    setOnTouchListener { itView, motionEvent ->
                        onSearchTouched(searchInput, itView, motionEvent)
                    }
                    setOnFocusChangeListener { itView, hasFocus ->
                        onSearchFocusChanged(itView, hasFocus)
                    }
                }
            }

            // Runs in the view lifecycle scope, so it is cancelled with the view. The geometry
            // fields are filled only after awaitHeight returns the action container's height.
            viewLifecycleOwner.lifecycleScope.launch {

                val height = getContentBinding().containerActionButton.awaitHeight()
                containerLayoutParams = getContentBinding().containerActionButton.layoutParams as ConstraintLayout.LayoutParams?
                actionButtonTop = height + computeSheetHeight() + 130
                // For example, an expanded height of 1000 and an actionButtonTop of 600 put the
                // button 400 px from the top while collapsed.
                collapsedTopMargin = getExpandedHeight() - actionButtonTop
                containerLayoutParams?.apply { this@apply.topMargin = collapsedTopMargin }
                getContentBinding().containerActionButton.layoutParams = containerLayoutParams
            }
        }
    }

    private fun onClearClicked(view: View) {
        clearSearch()
    }

    /**
     * Reacts to every touch event, expanding the sheet unless the recorded state is already
     * expanded. It then returns performClick's result as the handled flag.
     */
    private fun onSearchTouched(
        text: EditText,
        view: View,
        event: MotionEvent
    ): Boolean {
        if (sheetState != BottomSheetBehavior.STATE_EXPANDED) {
            setSheetState(BottomSheetBehavior.STATE_EXPANDED)
        }
        return text.performClick()
    }

    /**
     * Also expands the sheet when the field gains focus by some route other than touch.
     */
    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus && sheetState != BottomSheetBehavior.STATE_EXPANDED) {
            setSheetState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    companion object
}
