/*
 * Shows one entity's fields in expandable groups and lets the user save changed values or reset
 * the entity through the activity-scoped view model. On view creation the entity is restored from
 * saved state or arguments, its field groups are requested and fieldLoadResults is collected. Each
 * successful emission builds or reuses one form view per field, fills in values, wires chains and
 * gathers validation flows for editable fields, and those flows decide whether save is enabled.
 * Save sends only changed values and goes back on success. Reset asks for confirmation first, and
 * both actions show progress on the button pair while loading.
 */
package updatecenter

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.isProgressActive
import com.github.razir.progressbutton.showProgress
import com.google.android.material.button.MaterialButton
import app.ui.binding2.ButtonPairBinding
import app.ui.binding2.FragmentUpdateCenterEditEntityFieldBinding
import app.ui.binding2.ImageTitleBinding
import app.entity.Entity
import app.entity.FieldGroup
import id.mit.ineom.m.android.R
import id.mit.ineom.mobile.android.core.form.model.TypedEntityField
import id.mit.ineom.mobile.android.core.form.model.TypedEntityField.ComboEntityField
import id.mit.ineom.mobile.android.core.form.model.TypedEntityField.DateEntityField
import id.mit.ineom.mobile.android.core.form.model.TypedEntityField.NumberEntityField
import id.mit.ineom.mobile.android.core.form.model.TypedEntityField.SelectionEntityField
import id.mit.ineom.mobile.android.core.form.model.TypedEntityField.TextEntityField
import id.mit.ineom.mobile.android.core.form.model.toFormOptions
import id.mit.ineom.m.android.ui.common.ExpandableItemIndicator
import id.mit.ineom.mobile.android.ui.common.flowui.DateTimePickerController
import id.mit.ineom.mobile.android.ui.common.flowui.DefaultSelectorConfig
import id.mit.ineom.android.ui.common.flowui.form.ChainedFormView
import id.mit.ineom.android.ui.common.flowui.form.ChoiceValues
import id.mit.ineom.android.ui.common.flowui.form.DateTimeFlowFormView
import id.mit.ineom.android.ui.common.flowui.form.DateTimePickerListener
import id.mit.ineom.android.ui.common.flowui.form.EdittextFlowFormView
import id.mit.ineom.android.ui.common.flowui.form.NumberEditTextFlowFormView
import id.mit.ineom.android.ui.common.flowui.form.NumberValue
import id.mit.ineom.android.ui.common.flowui.form.SingleSelectionFormView
import id.mit.ineom.android.ui.common.flowui.form.ValidationState
import id.mit.ineom.android.ui.common.flowui.form.setupBottomSheetSelector
import id.mit.ineom.android.ui.common.flowui.form.setupOptionSelector
import id.mit.ineom.m.android.ui.common.utils.viewBindingFragmentView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.result.SingleUseValue as Event
import app.result.Result
import net.cachapa.expandablelayout.ExpandableLayout
import resources.DrawableRes
import selector.BaseItemSelectorBottomSheet
import app.res.ColorRes
import utils.attachChainListener
import app.discuss.dpToPx
import app.dialog.setupExpandable
import app.dialog.showConfirmation
import app.dialog.showErrorMessage
import app.viewmodel.UpdateCenterEditEntityViewModel

/**
 * Fragment that renders editable entity fields using shared flow UI bindings.
 */
class UpdateCenterEditEntityFieldFragment : BindingFragment(R.layout.fragment_update_center_edit_entity_field) {

  private val viewBinding by viewBindingFragmentView(FragmentUpdateCenterEditEntityFieldBinding::bind)
  /**
   * Binds the button pair included in the fragment's root layout.
   */
  private val buttonBarBinding by lazy { ButtonPairBinding.bind(viewBinding.root) }
  override val binding: ImageTitleBinding by lazy { ImageTitleBinding.bind(viewBinding.root) }
  private val viewModel by activityViewModels<UpdateCenterEditEntityViewModel>()
  /**
   * Created on first use and shared by every date field, with its dialogs hosted by the child
   * fragment manager.
   */
  private val pickerLauncher: DateTimePickerListener by lazy { DateTimePickerController(childFragmentManager, this) }
  /**
   * Holds one form view per field for the current view's lifetime, so a re-emitted group list reuses
   * views instead of adding duplicates. saveFormValue reads current values from this map.
   */
  private val formViews = mutableMapOf<TypedEntityField<*>, ChainedFormView<*, *, *>>()
  /**
   * Holds a validation flow only for editable fields. It persists across emissions so a reused
   * view keeps the flow attached when it was created.
   */
  private val validationFlows = mutableMapOf<TypedEntityField<*>, Flow<ValidationState>>()
  private lateinit var entity: Entity

  /**
   * Stores the entity so a recreated fragment reads it from saved state in preference to the
   * arguments.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    outState.putParcelable(ARG_ENTITY, entity)
    super.onSaveInstanceState(outState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Both maps hold views from the previous view hierarchy, so they are emptied to force fresh
    // views into the new layout.
    formViews.clear()
    validationFlows.clear()
    entity = savedInstanceState?.let {
      // API 33 and newer use the typed getParcelable overload; older versions fall back to the
      // untyped one. If neither saved state nor arguments yields an entity, the fragment throws.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(ARG_ENTITY, Entity::class.java) else it.getParcelable<Entity>(ARG_ENTITY)
    } ?: arguments?.let {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(ARG_ENTITY, Entity::class.java) else it.getParcelable<Entity>(ARG_ENTITY)
    } ?: throw IllegalArgumentException("Entity is required")
    binding.imageBack.setOnClickListener(::onBackClicked)
    showText(entity.title)
    setupContent()
  }

  private fun setupContent() {
    // Requests the load, while collectGroups receives its results from the shared flow. Retry
    // reuses the same flow, so no second collector is needed.
    viewModel.loadFields(entity)
    collectGroups(viewBinding, viewModel.fieldLoadResults)
    bindButtons(buttonBarBinding)
  }

  private fun bindButtons(buttons: ButtonPairBinding) {
    buttons.buttonConfirm.apply {
      // Registers the button with the progress-button library for this fragment, so showProgress
      // and hideProgress work later.
      this@UpdateCenterEditEntityFieldFragment.bindProgressButton(this)
      attachTextChangeAnimator()
      setText(R.string.alert_button_save)
      icon = ContextCompat.getDrawable(requireContext(), DrawableRes.flowui_ic_save)
      // Save starts disabled and is only enabled by collectValidationState once every validation
      // flow reports success.
      isEnabled = false

      setOnClickListener {
        onSaveClicked(buttons, it)
      }
    }
    buttons.buttonNeutral.apply {
      this@UpdateCenterEditEntityFieldFragment.bindProgressButton(this)
      attachTextChangeAnimator()
      setText(R.string.text_reset)
      icon = ContextCompat.getDrawable(requireContext(), DrawableRes.flow_ic_refresh_cw)

      setOnClickListener {
        onResetClicked(this, buttons, it)
      }
    }
  }

  private fun onSaveClicked(buttons: ButtonPairBinding, view: View) {
    saveFormValue(buttons)
  }

  private fun onResetClicked(button: MaterialButton, buttons: ButtonPairBinding, view: View) {
    // Asks for confirmation and names the entity in the message. resetConfirmed is the lambda
    // handed to the dialog helper.
    requireContext().showConfirmation(
      button.context.getString(R.string.text_update_center_reset_form_action_title),
      button.context.getString(R.string.text_update_center_reset_form_action_desc, entity.name)
    ) {
      resetConfirmed(buttons)
    }
  }

  private fun resetConfirmed(buttons: ButtonPairBinding) {
    // A reset already in progress leaves the neutral button showing progress, so a second
    // confirmation is ignored instead of starting another reset.
    if (buttons.buttonNeutral.isProgressActive().not()) {
      resetFormValue(buttons)
    }
  }

  private fun collectGroups(
    fragmentViewBinding: FragmentUpdateCenterEditEntityFieldBinding,
    groupFlow: SharedFlow<Event<Result<List<FieldGroup>>>>
  ) {
    fragmentViewBinding.containerError.buttonRetry.setOnClickListener(::onRetryClicked)
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection runs only while the fragment is at least STARTED and stops when the view's
      // lifecycle scope ends.
      groupFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect { data ->
          val item = data.take() ?: return@collect
          // Failure shows only the error container and Loading shows only the loading container.
          fragmentViewBinding.containerError.root.isVisible = item is Result.Failure
          fragmentViewBinding.containerLoading.root.isVisible = item is Result.Loading
          if (item is Result.Success) {
            // An empty group list shows the empty state and hides the scroll view. Any non-empty
            // list does the reverse.
            fragmentViewBinding.containerEmpty.root.isVisible = item.data.isEmpty()
            fragmentViewBinding.scrollview.isVisible = item.data.isEmpty().not()
            // Every editable field gets its validation flow, including fields whose view is
            // reused.
            val formViews = buildFormViews(fragmentViewBinding, item.data)
            collectValidationState(buttonBarBinding, formViews)
          } else {
            // On Loading or Failure, both the empty state and the form are hidden.
            fragmentViewBinding.containerEmpty.root.isVisible = false
            fragmentViewBinding.scrollview.isVisible = false
          }
        }
    }
  }

  // Enables the save button only while every required field is valid
  private fun collectValidationState(
    buttons: ButtonPairBinding,
    validationFlowMap: Map<TypedEntityField<*>, Flow<ValidationState>>
  ) {
    viewLifecycleOwner.lifecycleScope.launch {
      // combine emits only after every flow has emitted once, and it emits nothing for an empty
      // map. Until then, and when no field is editable, the false from onStart keeps save
      // disabled.
      combine(validationFlowMap.values) { states -> states.all { it is ValidationState.Success } }
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .onStart { emit(false) }
        .collectLatest { isValid ->
          buttons.buttonConfirm.isEnabled = isValid
        }
    }
  }

  private fun onRetryClicked(view: View) {
    // Results arrive through fieldLoadResults, which collectGroups is already collecting.
    viewModel.loadFields(entity)
  }

  private fun onBackClicked(view: View) {
    requireActivity().onBackPressed()
  }

  private fun buildFormViews(
    fragmentViewBinding: FragmentUpdateCenterEditEntityFieldBinding,
    groups: List<FieldGroup>
  ): Map<TypedEntityField<*>, Flow<ValidationState>> {
    // Collects validation flows only for the fields in this emission, so the save check covers
    // exactly the editable fields currently shown.
    val validation = mutableMapOf<TypedEntityField<*>, Flow<ValidationState>>()
    groups.forEachIndexed { i, it ->
      val existingView = fragmentViewBinding.containerGroups.findViewWithTag<View?>(it.name)
      val isBound = existingView != null
      val groupView = existingView ?: layoutInflater.inflate(
        R.layout.layout_update_center_entity_field_group,
        fragmentViewBinding.containerGroups,
        false
      ).also { inflated ->
        inflated.tag = it.name
        fragmentViewBinding.containerGroups.addView(inflated)
      }

      val tvTitle = groupView.findViewById<TextView>(R.id.text_title)
      val expandableIndicator = groupView.findViewById<ExpandableItemIndicator>(R.id.expandableIndicator)
      val expandableLayout = groupView.findViewById<ExpandableLayout>(R.id.expandable)
      val containerField = groupView.findViewById<LinearLayout>(R.id.container_fields)
      val header = groupView.findViewById<RelativeLayout>(R.id.container_header)

      // Title, expand behaviour and margin are set only when the group view is first inflated.
      if (isBound.not()) {
        tvTitle.text = it.name
        header.setupExpandable(expandableLayout, expandableIndicator)
        // Every group after the first gets a 12dp top margin. For groups [A, B, C], A has none
        // while B and C are spaced.
        if (i > 0) {
          val params =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
          params.setMargins(0, 12.dpToPx(requireContext()), 0, 0)
          groupView.layoutParams = params
        }
      }

      // One selector title, formatted with the group name, is shared by every selector field in
      // this group.
      val title = getString(R.string.text_select_something, it.name)
      val itemView = it.getEntityFields()
        .associateWith { field ->
          formViews.getOrPut(field) {
            when (field) {
              is TextEntityField -> {
                containerField.addTextField(field)
              }
              is NumberEntityField -> {
                containerField.addNumberField(field)
              }
              is DateEntityField -> {
                containerField.addDateField(field)
              }
              is SelectionEntityField -> {
                // SelectionEntityField gets a fixed option list, while ComboEntityField below gets
                // a bottom-sheet selector built by FormFieldSelectorSheet.
                containerField.addComboField(title, field)
              }
              is ComboEntityField -> {
                containerField.addSelectionField(BaseItemSelectorBottomSheet.SelectorConfig(title), field)
              }
            }.also { formView ->
              if (field.isEditable) {
                // Only editable fields get a chain listener, and its returned validation flow is
                // what gates the save button.
                validationFlows[field] = formView.attachChainListener(viewLifecycleOwner.lifecycleScope)
              }
            }
          }.also { validationFlows[field]?.let { flow -> validation[field] = flow } }
        }
      // Values are written into every view, new or reused, so a re-emission replaces whatever was
      // typed with the field's current value.
      itemView.forEach { (field, formView) ->
        when (field) {
          is TextEntityField -> {
            (formView as EdittextFlowFormView).setFormValue(field.value)
          }
          is NumberEntityField -> {
            (formView as NumberEditTextFlowFormView).setFormValue(field.value)
          }
          is DateEntityField -> {
            (formView as DateTimeFlowFormView).setFormValue(field.value)
          }
          is ComboEntityField -> {
            (formView as SingleSelectionFormView).setFormValue(field.value)
          }
          is SelectionEntityField -> {
            (formView as SingleSelectionFormView).setFormValue(field.value)
          }
        }

        // Chaining is applied on every emission, including for views that already existed.
        field.config?.fieldChain?.let { formView.setChainedView(it) }
        field.config?.fieldValueChain?.forEach { formView.addChainedViewName(it) }

      }
    }
    return validation
  }

  private fun LinearLayout.addSelectionField(
    selectorConfig: BaseItemSelectorBottomSheet.SelectorConfig,
    field: ComboEntityField
  ): SingleSelectionFormView {
    val view = SingleSelectionFormView(requireContext())
    view.setupBottomSheetSelector(this@UpdateCenterEditEntityFieldFragment, null) {
      // The selected item id is read when the sheet is opened. It is null if the chain executor is
      // not a SingleSelectionFormView or nothing is selected.
      val selectionView = view.chainExecutor as? SingleSelectionFormView
      FormFieldSelectorSheet.newInstance(
        field.fieldValueChain,
        field.fieldChain,
        field.logicScript,
        selectionView?.getValue()?.item?.itemId?.toInt(),
        selectorConfig
      )
    }
    bindFormView(this, view, field)
    return view
  }

  private fun LinearLayout.addDateField(field: DateEntityField): DateTimeFlowFormView {
    val view = DateTimeFlowFormView(requireContext())
    // Limits the picker to date selection.
    view.dateOnly = true
    bindFormView(this, view, field)
    view.pickerLauncher = pickerLauncher
    return view
  }

  private fun LinearLayout.addTextField(field: TextEntityField): EdittextFlowFormView {
    val view = EdittextFlowFormView(requireContext())
    // When the field has no config, text is not forced to capitals.
    view.setAllCaps(field.config?.isAllCaps() ?: false)
    bindFormView(this, view, field)
    return view
  }

  private fun LinearLayout.addNumberField(field: NumberEntityField): NumberEditTextFlowFormView {
    val view = NumberEditTextFlowFormView(requireContext())
    // Numbers may contain a fractional part and a sign.
    view.setDecimal(true)
    view.setSigned(true)
    bindFormView(this, view, field)
    return view
  }

  private fun LinearLayout.addComboField(dialogTitle: String, field: SelectionEntityField): SingleSelectionFormView {
    val view = SingleSelectionFormView(requireContext())
    // The field's own options are converted into the form's option model and shown with the
    // group's dialog title.
    val options = field.getOptions().toFormOptions()
    view.setupOptionSelector(this@UpdateCenterEditEntityFieldFragment, DefaultSelectorConfig(BaseItemSelectorBottomSheet.SelectorConfig(dialogTitle), options))
    bindFormView(this, view, field)
    return view
  }

  private fun resetFormValue(buttons: ButtonPairBinding) {
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.resetEntity(entity)
        .collect { result ->
          val isLoading = result is Result.Loading
          val neutral = buttons.buttonNeutral
          val confirm = buttons.buttonConfirm
          // While loading, both buttons are disabled and the neutral button shows a spinner in
          // place of its icon. Any other result restores the text and icon and re-enables both
          // buttons, whatever the validation state.
          neutral.isEnabled = isLoading.not()
          if (isLoading) {
            neutral.icon = null
            neutral.showProgress {
              buttonTextRes = R.string.text_resetting
              progressColor = ContextCompat.getColor(requireContext(), ColorRes.neutral_grey_600)
            }
          } else {
            neutral.hideProgress(R.string.text_reset)
            neutral.icon = ContextCompat.getDrawable(requireContext(), DrawableRes.flow_ic_refresh_cw)
          }
          confirm.isEnabled = isLoading.not()
        }
    }
  }

  private fun saveFormValue(buttons: ButtonPairBinding) {
    // Only fields whose value differs from the original are sent, keyed by field id
    val newValues = formViews
      .filter {
        // Values are compared with equals. If the original is "A", a field still holding "A" is
        // skipped and one holding "B" becomes fieldValueChain→"B". A field cleared to null passes
        // this filter but is dropped by mapNotNull.
        it.value.getValue() != it.key.originalValue
      }.entries.mapNotNull { entry -> entry.value.getValue()?.let { entry.key.fieldValueChain to it } }.toMap()

    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.updateEntityFieldValue(entity, newValues)
        .collect { result ->
          val isLoading = result is Result.Loading
          val confirm = buttons.buttonConfirm
          val neutral = buttons.buttonNeutral
          // Save disables both buttons and shows a spinner on the confirm button while the update
          // is loading.
          confirm.isEnabled = isLoading.not()
          if (isLoading) {
            confirm.icon = null
            confirm.showProgress {
              buttonTextRes = R.string.text_saving
              progressColor = ContextCompat.getColor(requireContext(), ColorRes.neutral_grey_400)
            }
          } else {
            confirm.hideProgress(R.string.alert_button_save)
            confirm.icon = ContextCompat.getDrawable(requireContext(), DrawableRes.flowui_ic_save)
          }
          neutral.isEnabled = isLoading.not()
          // Once loading ends, a Failure shows an error and keeps the screen open. Any other
          // result leaves the screen through a back press.
          if (result != Result.Loading) {
            if (result is Result.Failure) {
              requireContext().showErrorMessage(requireContext().getString(R.string.text_failed_saving_form))
            } else {
              requireActivity().onBackPressed()
            }
          }
        }
    }
  }

  private fun bindFormView(
    containerField: LinearLayout,
    formView: ChainedFormView<*, *, *>,
    field: TypedEntityField<*>
  ) = with(containerField) {
    // The field's chain name becomes the view's name, and each editable field is marked required.
    formView.name = field.fieldChain
    formView.title = field.label
    formView.isRequired = field.isEditable
    // The field itself is attached as the view's tag. The view is appended, so new fields appear
    // in the order the group lists them.
    formView.formTag = field
    addView(formView)
  }

  companion object {
    /**
     * Used as the key in both the fragment arguments and the saved instance state.
     */
    private const val ARG_ENTITY = "entity"
  }
}
