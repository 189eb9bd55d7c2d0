/*
 * Runs a multi-step single-choice picker in a bottom sheet. Each tap on a row records the item,
 * moves `currentStep` forward and calls `onStepChanged` with `NEXT`. System back moves the step
 * down and calls `onStepChanged` with `PREV`, or dismisses the sheet once the step is back at 1.
 * Search text is debounced and either reloads the list or calls `onSearch` for the current step.
 * Subclasses supply `maxStep` and react to step and search events. The row adapter keeps its own
 * copy of the step so it can hide the end icon on the last step.
 */
package id.mit.ineom.mobile.android.ui.common.flowui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.EmptyActionBinding
import app.ui.binding.ErrorStateBinding
import app.ui.binding.ItemSelectorBinding
import app.ui.binding.LoadingShimmerBinding
import app.ui.binding.WizardSelectorItemBinding
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.result.ListItem
import selector.BaseItemSelectorBottomSheet
import selector.BaseItemSelectorBottomSheet.SelectorConfig
import app.util.units.intDpToPx
import app.res3.AlertHeaderView

@OptIn(FlowPreview::class)
abstract class WizardSingleSelectionBottomSheet<L : ListItem> : BaseItemSelectorBottomSheet<ItemSelectorBinding, L, WizardSingleSelectionBottomSheet.SelectionAdapter<L>, L>(), SingleItemSelector<L> {

    /**
     * These lazy properties call `requireBinding`, so the first access must happen after the
     * binding is inflated.
     */
    private val containerEmpty by lazy(::findContainerEmpty)
    private val containerFailed by lazy(::findContainerFailed)
    private val containerLoading by lazy(::findContainerLoading)

    private val selectorRecyclerView by lazy(::findRecyclerView)
    private val recyclerContainer by lazy(::findRecyclerContainer)

    /**
     * Starts at 1. The setter copies the value to the adapter once `onCreate` has set it. It also
     * turns the back callback on only above step 1: going from 2 to 1 disables it, so the next
     * system back falls through to the dialog.
     */
    protected var currentStep: Int = 1
        set(value) {
            field = value
            if (this::adapter.isInitialized) {
                this.adapter.setCurrentStep(value)
            }
            backCallback?.isEnabled = value > 1
        }

    companion object {
        /**
         * `NEXT` comes from a selection, `PREV` from a back step, and `LOAD` from a search.
         */
        enum class Step {
            NEXT,
            PREV,
            LOAD
        }
    }

    override fun getRefreshBinding(): EmptyActionBinding = containerEmpty

    override fun getErrorBinding(): ErrorStateBinding = containerFailed

    override fun getLoadingBinding(): LoadingShimmerBinding = containerLoading

    override fun getEmptyView(): RelativeLayout = recyclerContainer

    override fun getRecyclerView(): RecyclerView = selectorRecyclerView

    private lateinit var adapter: SelectionAdapter<L>

    private var backCallback: OnBackPressedCallback? = null

    protected lateinit var header: AlertHeaderView

    override fun onBlockCreated(block: View) {
        // do nothing
    }

    override fun inflateBinding(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ItemSelectorBinding {
        return ItemSelectorBinding.inflate(
            inflater,
            container,
            false
        )
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 (`TIRAMISU`), the typed `getParcelable` overload is used. A missing config
        // fails fast before the header or adapter is built.
        val config = requireArguments().let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("extra_config", SelectorConfig::class.java)
            } else {
                it.getParcelable<SelectorConfig>("extra_config")
            }
        } ?: throw IllegalArgumentException("This class must have selector config")
        // The header is built before `setHeaderView`, so title and subtitle are already set when
        // it is attached. `maxStep` is read here, so a subclass must be able to return it during
        // `onCreate`.
        header = AlertHeaderView.FACTORY.create(requireContext()) {
            bindHeader(config, this)
        }
        setHeaderView(header)
        setAdapter(
            SelectionAdapter(maxStep = maxStep) { onItemSelected(it) }
        )
    }

    private fun bindHeader(config: SelectorConfig, header: AlertHeaderView) {
        header.title = config.title
        header.subtitle = config.subtitle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getRecyclerView().setPadding(4.intDpToPx(requireContext()), 0, 0, 0)
        // Clearing the item animator removes the default animations when rows change or rebind.
        getRecyclerView().itemAnimator = null

        with(getLoadingBinding().root) {
            setPadding(
                16.intDpToPx(requireContext()),
                16.intDpToPx(requireContext()),
                16.intDpToPx(requireContext()),
                16.intDpToPx(requireContext())
            )
        }

        // Null text is mapped to null, so it follows the same path as an empty string.
        val stringSearchFlow = header.searchView.textFlow
        val mappedStringFlow = stringSearchFlow.map { it?.toString() }

        with(viewLifecycleOwner.lifecycleScope) {
            launch {
                // Only text that has stayed the same for 500 ms is handled. `collectLatest`
                // cancels a handler that is still suspended when newer text arrives. Collection
                // runs in the view lifecycle scope and stops when the view is destroyed.
                mappedStringFlow.debounce(500)
                    .collectLatest {
                        // Cleared text reloads the full list. Any other text is searched within
                        // the current step, with code `LOAD`.
                        if (it.isNullOrEmpty()) {
                            loadList()
                        } else {
                            onSearch(it, currentStep, Step.LOAD)
                        }
                    }
            }
        }
    }

    abstract fun onSearch(
        keyword: String,
        step: Int,
        code: Step
    )

    override fun getListAdapter(): SelectionAdapter<L> = adapter

    override fun onItemSelected(item: L) {
        // The item is recorded before the step advances. Setting `currentStep` also updates the
        // adapter and enables back handling. For example, a pick at step 1 moves to step 2 and
        // calls `onStepChanged(2, NEXT)`.
        selectItem(item)
        currentStep++
        onStepChanged(currentStep, Step.NEXT)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        // The callback is kept in `backCallback` so the `currentStep` setter can switch it on or
        // off later. It is registered with the dialog as its lifecycle owner.
        return super.onCreateDialog(savedInstanceState).apply {
            // The callback is enabled only past step 1, so system back at step 1 is not
            // intercepted. Once it reaches step 1, it disables itself.
            backCallback = onBackPressedDispatcher.addCallback(
                this,
                currentStep > 1
            ) { handleBackPress(this) }
        }
    }

    /**
     * At step 2, back moves to step 1, calls `onStepChanged(1, PREV)` and disables this callback.
     * The next back press is then handled by the dialog itself.
     */
    private fun handleBackPress(callback: OnBackPressedCallback) {
        onBackStep()
        if (currentStep == 1) {
            callback.isEnabled = false
        }
    }

    protected fun onBackStep() {
        // Above step 1 it steps back and notifies the subclass. At step 1 it dismisses the sheet
        // instead of going to step 0.
        if (currentStep != 1) {
            currentStep--
            onStepChanged(currentStep, Step.PREV)
        } else {
            dialog?.dismiss()
        }
    }

    protected abstract val maxStep: Int

    abstract fun onStepChanged(
        step: Int,
        code: Step
    )

    /**
     * `getListAdapter` and the `currentStep` setter both rely on this having run. `onCreate` calls
     * it.
     */
    protected open fun setAdapter(value: SelectionAdapter<L>) {
        adapter = value
    }

    private fun findContainerEmpty(): EmptyActionBinding =
        requireBinding().emptyState

    private fun findContainerFailed(): ErrorStateBinding =
        requireBinding().failedState

    private fun findContainerLoading(): LoadingShimmerBinding =
        requireBinding().loadingState

    private fun findRecyclerContainer(): RelativeLayout =
        requireBinding().recyclerContainer

    private fun findRecyclerView(): RecyclerView =
        requireBinding().recyclerView

    /**
     * Rows are paged. The adapter stores the step it was last given, and `setCurrentStep` does not
     * rebind rows, so only rows bound after a change show the new step.
     */
    class SelectionAdapter<L : ListItem>(
        private val maxStep: Int,
        private val onItemClick: (L) -> Unit
    ) : PagingDataAdapter<L, SelectionAdapter.SelectionViewHolder<L>>(
        diffCallback = createDiffCallback()
    ) {

        private var currentStep: Int = 1

        companion object {
            /**
             * Declared in the companion so it can be called in the supertype constructor argument,
             * before the instance exists.
             */
            fun <T : ListItem> createDiffCallback(): DiffUtil.ItemCallback<T> {
                return ItemDiffCallback()
            }
        }

        /**
         * Rows match by `itemId` and count as unchanged when `equals` holds. The lint check is
         * suppressed because `equals` is used on purpose.
         */
        private class ItemDiffCallback<T : ListItem> : DiffUtil.ItemCallback<T>() {
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                return oldItem.itemId == newItem.itemId
            }
        }

        fun setCurrentStep(step: Int) {
            this.currentStep = step
        }


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): SelectionViewHolder<L> {
            val itemBinding = WizardSelectorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SelectionViewHolder(
                viewBinding = itemBinding,
                onItemClick = onItemClick,
                maxStep = maxStep
            )
        }

        override fun onBindViewHolder(
            holder: SelectionViewHolder<L>,
            position: Int
        ) {
            // `getItem` can return null for a row that is not loaded yet. Such a holder is left
            // unbound.
            getItem(position)?.let {
                holder.bind(it, currentStep)
            }
        }

        class SelectionViewHolder<T : ListItem>(
            private val viewBinding: WizardSelectorItemBinding,
            private val maxStep: Int,
            private val onItemClick: (T) -> Unit
        ) : RecyclerView.ViewHolder(viewBinding.root) {

            fun bind(
                item: T,
                currentStep: Int
            ) {
                with(viewBinding) {
                    text.text = item.itemName
                    // The end icon shows on every step except the last. With `maxStep` 3 it shows
                    // on steps 1 and 2 and is hidden on step 3.
                    endIcon.isVisible = currentStep != maxStep
                    // The listener is replaced on each bind, so a recycled holder reports the item
                    // it currently shows.
                    root.setOnClickListener { view: View ->
                        onItemClicked(item, view)
                    }
                }
            }

            private fun onItemClicked(item: T, view: View) {
                onItemClick(item)
            }

        }
    }

}
