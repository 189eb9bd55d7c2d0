package id.mit.ineom.android.cymelio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.binding.EditLocationBinding
import app.resources2.BaseFragment
import app.result.ListItem
import app.result.ParcelableListItem
import cymelio.res.AssetHierarchyEditLocationFragmentArgs
import cymelio.res.ViewIds
import id.mit.ineom.android.ui.common.flowui.form.ChainedFormView
import id.mit.ineom.android.ui.common.flowui.form.ChoiceValues
import id.mit.ineom.android.ui.common.flowui.form.SingleSelectionFormView
import id.mit.ineom.m.android.cymelio.model.LocationFormActivity
import id.mit.ineom.mobile.android.ui.common.flowui.DefaultSelectorConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import scripting.ErrorResultMapper

/**
 * The location form of the asset hierarchy: adds a location under the current rail
 * ([LocationFormActivity.CreateLocation]) or edits one ([LocationFormActivity.EditLocation]).
 * Types, names and the measurement config come from [AssetHierarchyEditLocationViewModel]; the
 * form is saved for the hierarchy's ticket, and only a ticket target makes it editable.
 */
class AssetHierarchyEditLocationFragment : BaseFragment() {

    private val args: AssetHierarchyEditLocationFragmentArgs by navArgs()

    internal lateinit var binding: EditLocationBinding

    internal val viewModel: AssetHierarchyEditLocationViewModel by viewModels {
        AssetHierarchyEditLocationViewModel.createFactory()
    }

    private val hierarchyViewModel: AssetHierarchyNavViewModel by navGraphViewModels(ViewIds.nav_asset_hierarchy) {
        AssetHierarchyNavViewModel.FACTORY
    }

    /** Maps a failed save to its dialog. */
    internal val errorResultMapper: ErrorResultMapper get() = errorHandler

    private var observeJob: Job? = null

    /** The listener each selection field holds now, so a new setup replaces it. */
    private val selectionListeners =
        mutableMapOf<SingleSelectionFormView, ChainedFormView.ValueChangeListener<ChoiceValues, ListItem>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setAddLocationMode(!isEditable())
        binding.locationAlias.addValueChangeListener { viewModel.setLocationAlias(it?.value.orEmpty()) }
        binding.note.addValueChangeListener { viewModel.setNote(it?.value.orEmpty()) }
        binding.updateButton.setOnClickListener { submit() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                CollectorLauncher(this@AssetHierarchyEditLocationFragment)
            }
        }
    }

    /** The hierarchy's state; its Success carries the ticket or site the form works for. */
    internal fun locationState(): StateFlow<FetchState> = hierarchyViewModel.uiState

    /** Editing an existing location (rather than adding one) needs its id and a note. */
    internal fun isEditable(): Boolean = args.itemData is LocationFormActivity.EditLocation

    internal fun setLoading(loading: Boolean) {
        binding.locationInformation.root.isVisible = loading
        binding.generalFormContainer.isVisible = !loading
    }

    internal fun setCoordinatesVisible(visible: Boolean) {
        binding.xCoordinateContainer.isVisible = visible
        binding.yCoordinateContainer.isVisible = visible
        binding.zCoordinateContainer.isVisible = visible
    }

    /** Only in edit mode are the fields changeable and the submit button shown. */
    internal fun setEditModeFrom(editMode: Boolean) {
        listOf(
            binding.type, binding.name, binding.description, binding.locationAlias, binding.note,
            binding.xRangeFrom, binding.xRangeTo, binding.yRangeFrom, binding.yRangeTo, binding.zRangeFrom, binding.zRangeTo
        ).forEach { it.editMode = editMode }
        binding.submitContainer.isVisible = editMode
    }

    /** Starts the form's collectors again; the previous ones stop. */
    internal fun callObserveData() {
        observeJob?.cancel()
        observeJob = viewLifecycleOwner.lifecycleScope.launch {
            ObserveDataLauncher(this@AssetHierarchyEditLocationFragment).invokeSuspend(this)
        }
    }

    /** Tells the screen below to reload once this form closes. */
    internal fun markNeedRefresh() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("need_refresh", true)
    }

    /** Lets the field pick one of items, titled title; each pick goes to listener. */
    internal fun setupSelection(
        view: SingleSelectionFormView,
        title: String,
        items: List<ParcelableListItem>,
        listener: (ChoiceValues) -> Unit
    ) {
        view.title = title
        view.selectorLauncher = SingleSelectionFormView.createDialogLauncher(
            childFragmentManager, viewLifecycleOwner, title, DefaultSelectorConfig(title, items)
        )
        selectionListeners.remove(view)?.let(view::removeValueChangeListener)
        val valueListener = ChainedFormView.ValueChangeListener<ChoiceValues, ListItem> { value ->
            value?.let(listener)
        }
        selectionListeners[view] = valueListener
        view.addValueChangeListener(valueListener)
    }

    /** Fills the view model's location and the fields from the form's argument. */
    internal fun populateForm() {
        when (val data = args.itemData) {
            is LocationFormActivity.EditLocation -> {
                viewModel.setLocation(
                    AssetHierarchyEditLocationViewModel.Location(
                        id = data.locationId,
                        name = data.locationName,
                        code = data.type.name,
                        description = data.description,
                        siteOperator = null,
                        type = data.type.id,
                        locationAlias = data.locationAlias,
                        startX = data.startX,
                        startY = data.startY,
                        startZ = data.startZ,
                        endX = data.endX,
                        endY = data.endY,
                        endZ = data.endZ,
                        isMeasureAllowed = data.setMeasurement,
                        refId = null,
                        refTable = null,
                        note = null
                    )
                )
                binding.parentLocation.text = data.parentName
                binding.name.text = data.locationName
                binding.locationAlias.text = data.locationAlias
                viewModel.getConfigLocation(data.type.name)
            }
            is LocationFormActivity.CreateLocation -> {
                // The new location goes under the deepest rail (its id is sent as the parent)
                viewModel.setLocation(requireNotNull(viewModel.getLocation.value).copy(id = data.hierarchyRail.lastOrNull()?.id))
                viewModel.setStartX(data.startX)
                viewModel.setStartY(data.startY)
                viewModel.setStartZ(data.startZ)
                viewModel.setEndX(data.endX)
                viewModel.setEndY(data.endY)
                viewModel.setEndZ(data.endZ)
                binding.parentLocation.text = data.hierarchyRail.lastOrNull()?.name
            }
        }
        val location = viewModel.getLocation.value
        binding.xRangeFrom.text = location?.startX?.toString()
        binding.xRangeTo.text = location?.endX?.toString()
        binding.yRangeFrom.text = location?.startY?.toString()
        binding.yRangeTo.text = location?.endY?.toString()
        binding.zRangeFrom.text = location?.startZ?.toString()
        binding.zRangeTo.text = location?.endZ?.toString()
    }

    /** The six coordinate bounds are picked from two-digit ranges. */
    internal fun setupSelectionFields() {
        val range = viewModel.buildTwoDigitRange(-COORDINATE_LIMIT, COORDINATE_LIMIT)
        listOf(
            binding.xRangeFrom to viewModel::setStartX, binding.xRangeTo to viewModel::setEndX,
            binding.yRangeFrom to viewModel::setStartY, binding.yRangeTo to viewModel::setEndY,
            binding.zRangeFrom to viewModel::setStartZ, binding.zRangeTo to viewModel::setEndZ
        ).forEach { (view, setter) ->
            setupSelection(view, view.title, range) { setter(it.item.itemId.toIntOrNull()) }
        }
    }

    internal fun populateDescription() {
        binding.description.text = viewModel.getLocation.value?.description
    }

    /** Saves the form for the hierarchy's ticket; without a ticket there is nothing to save for. */
    private fun submit() {
        val target = (hierarchyViewModel.uiState.value as? FetchState.Success)?.activityType
        val ticketId = (target as? AssetNavigationTarget.TicketTarget)?.ticket?.id ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            if (isEditable()) {
                viewModel.updateLocation(ticketId).collect { EditLocationCoroutine(this@AssetHierarchyEditLocationFragment)(it) }
            } else {
                viewModel.createLocation(ticketId).collect { AddLocationCoroutine(this@AssetHierarchyEditLocationFragment)(it) }
            }
        }
    }

    private companion object {
        /** Coordinates run from -99 to 99, the widest range two digits show. */
        const val COORDINATE_LIMIT = 99
    }
}
