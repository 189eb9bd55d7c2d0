package id.mit.ineom.android.cymelio

import cymelio.res.MoveItemBottomSheetFragmentArgs
import cymelio.res.StringIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resources2.CommonResIds
import app.binding.MoveAssetBottomSheetBinding
import app.dialog.DialogHost
import app.dialog.FragmentDialogHost
import app.dialog.showConfirmationMessage
import id.mit.ineom.m.android.cymelio.model.Destination
import id.mit.ineom.mobile.android.ui.common.flowui.DefaultSelectorConfig
import id.mit.ineom.android.ui.common.flowui.form.FlowFormView
import id.mit.ineom.android.ui.common.flowui.form.MultiSelectionValue
import id.mit.ineom.android.ui.common.flowui.form.ValidationState
import id.mit.ineom.android.ui.common.flowui.form.bindSelectorLauncherWithConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.result.Checkable
import app.result.Result
import app.result.dataOrNull
import app.ui.sheet.BaseFormBottomSheet
import app.res3.DrawableIds
import app.res3.HeaderView

/**
 * A bottom sheet to show the fillable form of move item.
 */
class MoveItemBottomSheetFragment : BaseFormBottomSheet<MoveAssetBottomSheetBinding>() {
  private val alerts: DialogHost by lazy { FragmentDialogHost(fragment = this) }

  private val viewModel by viewModels<MoveItemBottomSheetViewModel> { MoveItemBottomSheetViewModel.ViewModelFactory }

  /**
   * Shared with the hosting activity, unlike viewModel, which is scoped to this fragment.
   */
  private val activityViewModel by activityViewModels<CyreTorViewModel>()

  private val navArgs by navArgs<MoveItemBottomSheetFragmentArgs>()

  private var submitJob: Job? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Bind and move navigation arguments to View Model

    bindArguments()

    // The header shows the count label in its title and the items label as its subtitle.

    val header = HeaderView(requireContext()).apply {
      // These run after bindArguments, so the labels are read from a view model that already holds
      // the navigation arguments.
      val countLabel = viewModel.getCountLabel(requireContext())
      headerTitle = getString(StringIds.cymelio_title_fillable_move_item, countLabel)
      headerSubtitle = viewModel.getItemsLabel(requireContext())
      setIcon(DrawableIds.flowui_ic_three_layers_1)
    }

    setHeaderView(header)
  }

  override fun inflateContent(
    root: ViewGroup,
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): MoveAssetBottomSheetBinding {
    return MoveAssetBottomSheetBinding.inflate(inflater, container, false)
  }

  override fun onSubmitClicked() {
    submitForm()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    collectViewModelData()
    initForm()
  }

  /**
   * Starts the observing logics on View Model flows.
   */
  private fun collectViewModelData() {
    // Reset and refresh flows

    viewModel.refresh()

    // Launch flows' collectors

    viewLifecycleOwner.lifecycleScope.launch {
      // Each emission re-renders the selection, so its hint, edit mode and value always follow the
      // latest result.
      viewModel.getHierarchyGroups().collect { renderHierarchyGroup(it) }
    }
  }

  /**
   * Changes the enable state of form elements.
   *
   * @param enable `true` if form's state needs to be enabled.
   */
  private fun setFormEnabled(enable: Boolean) {
    bindingNonNull.apply {
      val elements = listOf<View>(
        withChildCheckBox,
        keepCopyInCurrentGroup,
        noteField,
      )

      for (element in elements) {
        element.isEnabled = enable

        // Form views also follow the enable state with their edit mode.
        if (element is FlowFormView) {
          element.editMode = enable
        }
      }
    }
  }

  /**
   * Bind and move navigation arguments to View Model.
   */
  private fun bindArguments() {
    viewModel.siteId = navArgs.ticketId
    viewModel.setMovedItems(navArgs.movedAsset)
    // An asset destination also sets the group id and filter text, and its location becomes the
    // parent group. A location destination only sets the parent group.
    when (val destination = navArgs.destination) {
      is Destination.AssetDestination -> {
        viewModel.groupId = destination.id
        viewModel.filterText = destination.source
        viewModel.parentGroupId = destination.locationId
      }
      is Destination.LocationDestination -> {
        viewModel.parentGroupId = destination.id
      }
    }
  }

  /**
   * Toggles the loading indicators' visibility.
   *
   * @param freeze `true` if user need to wait with this UI component.
   */
  private fun setLoading(freeze: Boolean) {
    setFormEnabled(!freeze)
    // Submit state 2 while the submission runs, 0 when it is ready again.
    setSubmitState(if (freeze) 2 else 0)
    setCancelVisible(!freeze)
  }

  private fun initForm() {
    setSubmitText(getString(StringIds.cymelio_move_item_confirmation_positive))

    bindingNonNull.apply {
      // These two form elements are required.

      noteField.isRequired = true
      hierarchyGroupSelection.isRequired = true

      // The hierarchy group selection stays read-only until its data is loaded.

      hierarchyGroupSelection.editMode = false

      // Render some fields

      withChildCheckBox.isChecked = navArgs.movedAsset.any { it.forceChild }
    }
  }

  /**
   * Renders the [viewModel.hierarchyGroups] flow result into the UI.
   *
   * @param hierarchyGroupDataResult The [Result] instance of [viewModel.hierarchyGroups] flow.
   */
  private fun renderHierarchyGroup(hierarchyGroupDataResult: Result<List<Checkable>>) {
    bindingNonNull.hierarchyGroupSelection.apply {
      // Any result that is neither success nor failure, such as loading, keeps this loading hint.
      var hint = getString(CommonResIds.common_loading_dot)
      // Only loaded data makes the selection editable. Loading and failure both leave it
      // read-only.
      val enable = hierarchyGroupDataResult is Result.Success

      if (hierarchyGroupDataResult is Result.Success) {
        val selectorTitle = getString(StringIds.cymelio_select_hierarchy_group)
        val selectorItems = viewModel.toHierarchyGroupItems(
          hierarchyGroupDataResult.data,
        ) ?: return
        val selectorConfig = DefaultSelectorConfig(selectorTitle, selectorItems)

        bindSelectorLauncherWithConfig(
          fragment = this@MoveItemBottomSheetFragment,
          config = selectorConfig,
        )

        hint = "(${getString(StringIds.cymelio_select_hierarchy_group)})"
      } else if (hierarchyGroupDataResult is Result.Failure) {
        hint = getString(StringIds.cymelio_error_while_getting_data)

        // Retrying only reloads the data. The new result comes back through the hierarchyGroups
        // collector, which renders it again.
        this@MoveItemBottomSheetFragment.showConfirmationMessage(
          {
            title = getString(CommonResIds.common_error)
            message =
              getString(StringIds.cymelio_error_while_getting_hierarchy_group_data)
            confirmButtonText = getString(CommonResIds.common_retry)
          },
          { viewModel.loadHierarchyGroupData() },
        )
      }

      editMode = enable
      editText.hint = hint
      setFormValue(
        viewModel
          .toFormItems(hierarchyGroupDataResult.dataOrNull())
          ?.let { formItems -> MultiSelectionValue(formItems) },
      )
    }
  }

  /**
   * Validate all elements in the field. Called before the form is submitted.
   *
   * @return `true` if all fields are valid.
   */
  private fun validateForm(): Boolean {
    val elements: List<FlowFormView> = bindingNonNull.run {
      listOf(hierarchyGroupSelection, noteField)
    }
    var valid = true

    for (element in elements) {
      val validationState = element.validationState

      // Stops at the first invalid field. Only the hierarchy group and the note are checked, and
      // the checkboxes are never validated.
      if (validationState !is ValidationState.Success) {
        valid = false
        break
      }
    }

    if (!valid) {
      alerts.showErrorMessage(
        title = getString(StringIds.cymelio_inputs_are_not_valid),
        message = getString(StringIds.cymelio_please_check_some_invalid_fields),
      )
    }

    return valid
  }

  /**
   * Validates the form elements and then submits the move.
   */
  private fun submitForm() {
    if (!validateForm()) {
      return
    }

    bindingNonNull.apply {
      val withChild = navArgs.movedAsset.any { it.forceChild } || withChildCheckBox.isChecked
      val keepCopy = keepCopyInCurrentGroup.isChecked
      // validateForm has already passed, so a null value here breaks that rule and throws
      // IllegalStateException.
      val hierarchyGroupIds = checkNotNull(value = hierarchyGroupSelection.getValue()?.value) {
        "Fields validation returns `true`, but somehow hierarchy group field value is empty"
      }.map { it.itemId.toInt() }
      // A blank note counts as missing and throws, like a null value.
      val note = noteField.text
        ?.takeUnless { it.isBlank() }
        ?: error("Fields validation returns `true`, but somehow note field value is empty")
      val flow = viewModel.submitMove(
        withChild,
        hierarchyGroupIds,
        keepCopy,
        note,
      )

      // Cancelling the previous collector means only the latest submission drives loading state,
      // alerts and navigation.
      submitJob?.cancel()
      // Collection is tied to the view lifecycle, so it stops when the view is destroyed, even if
      // the submission has not finished.
      submitJob = viewLifecycleOwner.lifecycleScope.launch {
        flow.collect { dataResult ->
          setLoading(freeze = dataResult is Result.Loading)

          when (dataResult) {
            is Result.Success -> {
              findNavController().navigateUp()
              // The mode lives in the activity-scoped view model, so clearing it here still
              // reaches the activity after this sheet is gone.
              activityViewModel.clearMoveAssetMode()
            }
            is Result.Failure -> {
              val message = dataResult.throwable.message

              // Falls back to the generic submit error when there is no throwable or its message
              // is blank.
              if (!message.isNullOrBlank()) {
                alerts.showErrorMessage(message = message)
              } else {
                alerts.showAlertDialogRes(StringIds.cymelio_error_while_submitting_form)
              }
            }
            else -> {}
          }
        }
      }
    }
  }
}
