/*
 * Shows the form entities selected in the shared activity view model as pages in a full-height
 * bottom sheet, and opens at the page of the entity passed to newInstance. newInstance stores that
 * entity in the arguments and onCreate reads it back, so it is set before any pages are bound.
 * onViewCreated calls bindState, which rebinds the pager whenever the list changes. The page
 * callback in bindPages sets the title and the atStart and atEnd flags, and those flags enable or
 * disable the two navigation buttons.
 */
package updatecenter

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.entity.Entity
import app.extensions.setTintEnabled
import app.ui.binding2.EntityFieldSummaryBinding
import app.ui.sheet.BottomSheetBaseFragment
import app.viewmodel.FormEntity
import app.viewmodel.UpdateCenterEditEntityViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetBehavior

class EntityFieldSummarySheet : BottomSheetBaseFragment<EntityFieldSummaryBinding>() {

    /**
     * The view model is scoped to the host activity, so selectedEntities holds the list chosen
     * outside this sheet.
     */
    private val viewModel by activityViewModels<UpdateCenterEditEntityViewModel>()

    // Track whether we are at the start or end of the pager.
    private val atStart = MutableStateFlow(false)
    /**
     * Both flags start false, so both buttons stay enabled until the first page is selected.
     */
    private val atEnd = MutableStateFlow(false)

    // The page callback of the pages bound last; a new binding replaces it.
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    private fun bindState (
        binding: EntityFieldSummaryBinding,
        entities: StateFlow<List<FormEntity>>
    ) {
        binding.apply {
            // The buttons only step the current item by one; the flags collected below disable
            // each button at its end of the list.
            buttonNext.setOnClickListener { viewPager.currentItem++ }
            buttonPrevious.setOnClickListener { viewPager.currentItem-- }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors stop when the sheet pauses and restart on resume. Since a StateFlow
            // hands its current value to each new collector, the pages are bound again after every
            // resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // An empty list is ignored, so the pages already bound stay on screen.
                    entities.collectLatest { formEntities ->
                        if (formEntities.isNotEmpty()) {
                            bindPages(binding, formEntities)
                        }
                    }
                }

                launch {
                    atEnd.collectLatest { value ->
                        binding.buttonNext.isEnabled = !value
                        binding.imageNavigationNext.setTintEnabled(!value)
                    }
                }

                launch {
                    atStart.collectLatest { value ->
                        binding.buttonPrevious.isEnabled = !value
                        binding.imageNavigationPrevious.setTintEnabled(!value)
                    }
                }
            }
        }
    }

    private fun bindPages(binding: EntityFieldSummaryBinding, list: List<FormEntity>) {
        binding.viewPager.apply {
            adapter = SummaryPagerAdapter(this@EntityFieldSummarySheet, list)
            // Returns -1 when no entity in the list equals the argument.
            val initialIndex = list.indexOfFirst { it.entity == entity }
            // Registered before the jump to the initial page so that the jump sets the title and
            // button states. The previous pages' callback is removed, as it reads their list.
            pageCallback?.let { unregisterOnPageChangeCallback(it) }
            pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val page = list[position]
                    binding.textTitle.text = page.title
                    atStart.value = position <= 0
                    atEnd.value = position >= list.lastIndex
                }
            }.also { registerOnPageChangeCallback(it) }
            // The jump is not animated. For example, with three pages and the entity at index 2,
            // the callback sets atStart to false and atEnd to true.
            setCurrentItem(if (initialIndex > -1) initialIndex else 0, false)
        }
    }

    private lateinit var entity : Entity

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // Throws IllegalArgumentException with this message if there are no arguments or they hold
        // no entity.
        entity = requireNotNull(arguments?.let {
            // From API 33 the typed overload is used; older versions use the untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("entity", Entity::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("entity")
            }
        }) {"Entity is required"}
    }

    override fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog) {
        super.setupBottomSheet(bottomSheetDialog)

        // Opens the sheet fully expanded rather than partly shown.
        setSheetState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onStart() {
        super.onStart()

        // If the parent is not a ViewGroup, the height is left as it is; otherwise the sheet fills
        // the screen height.
        val parent = requireView().parent as? ViewGroup ?: return
        parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindState(binding, viewModel.selectedEntities)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : EntityFieldSummaryBinding {
        // The view is not attached here; the fragment attaches it itself.
        val binding = EntityFieldSummaryBinding.inflate(inflater, container, false)

        return binding
    }

    companion object {
        fun newInstance(entity: Entity): EntityFieldSummarySheet {
            val fragment = EntityFieldSummarySheet()
            // The "entity" key must match the key that onCreate reads.
            fragment.arguments= bundleOf(
                "entity" to entity,
            )
            return fragment
        }
    }
}
