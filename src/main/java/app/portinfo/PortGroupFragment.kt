/*
 * Runs a bottom sheet form that builds one band configuration (AntennaProps) for an antenna port
 * group, either from scratch or by editing one passed in. A factory method packs the starting data
 * into the arguments bundle, readArguments unpacks it in onCreate, and setupViews wires listeners,
 * styles the fields and fills them from any existing group. The chips, dropdowns, checkboxes and
 * text watchers all end in validateForm, which turns the confirm button on or off. Confirming
 * reads every field back into a new AntennaProps, hands it to SaveListener (add mode) or
 * ResultListener (preview mode), and dismisses the sheet.
 */
package app.portinfo

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import app.res3.ChipItem
import app.dialog.replaceChips
import app.model5.AntennaProps
import app.model5.AntennaSystem
import app.model5.BandRat
import app.model5.Beam
import app.model5.Rat
import app.ui.binding2.AddPortGroupBinding
import app.ui.binding2.TooltipBinding
import app.ui.sheet2.HeaderFooterBottomSheet
import id.mit.ineom.m.android.R
import kotlin.math.absoluteValue

/**
 * Bottom sheet with a header and footer whose content is an AddPortGroupBinding, so
 * requireHeaderBinding and requireBinding are valid only once the view exists.
 */
class PortGroupFragment :
    HeaderFooterBottomSheet<AddPortGroupBinding>() {

    /**
     * Callback used by submitGroup in add mode; it receives only the new configuration, with no
     * label to match it against.
     */
    interface SaveListener {

        fun onGroupSaved(
            groupConfig: AntennaProps
        )
    }

    /**
     * Callback used by updateGroup in preview mode; label is the label of the group as it was
     * passed in, so the receiver can find the entry to replace even if the user renamed it.
     */
    interface ResultListener {

        fun onGroupConfigured(
            label: String,
            groupConfig: AntennaProps
        )
    }

    /**
     * Set through setChangeListener. If it is null, submitting only dismisses the sheet and the
     * result is lost.
     */
    private var saveListener: SaveListener? = null
    /**
     * Set through setSubmitListener. If it is null, confirming in preview mode only dismisses the
     * sheet.
     */
    private var resultListener: ResultListener? = null

    /**
     * Fresh AntennaProps built by readArguments from the parcelable argument, or null in add mode.
     * Whether it is null decides where chips come from, where chip toggles are written and which
     * list validateForm counts.
     */
    private var portGroup: AntennaProps? = null

    /**
     * Read once in readArguments. It chooses the button text and whether confirming goes to
     * updateGroup or to submitGroup.
     */
    private var isPreview = false

    /**
     * Band choices for the BAND dropdown, taken from the arguments. Item picks in
     * setupSpinnerListeners restyle and revalidate only while this is non-null.
     */
    private var systemFrequencies: List<AntennaSystem>? = null

    /**
     * Working copy of the technologies as BandRat flags, all unchecked at first. In add mode the
     * chip listeners toggle these flags, and submitGroup sends this list as rat.
     */
    private var tempConfigs: List<BandRat>? = null

    /**
     * Technology list from the arguments. It feeds the TECHNOLOGY dropdown and, in add mode, the
     * chips.
     */
    private var technologies: List<Rat>? = null

    /**
     * Initial text for groupLabel. newPreviewInstance does not set this argument, so in preview
     * mode it is "" until populateFromPortGroup overwrites the label.
     */
    private var groupName = ""


    /**
     * Reads the arguments before any view exists, so every field above is ready by the time
     * onViewCreated calls setupViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    /**
     * Scales the expanded height by BOTTOM_SHEET_HEIGHT. At 1.0, an expanded height of 1200 px
     * gives a peek height of 1200 px, so the sheet opens at full height.
     */
    override fun computePeekHeight(expandedHeight: Int): Int {
        return (expandedHeight * BOTTOM_SHEET_HEIGHT).toInt()
    }

    override fun createContentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AddPortGroupBinding {
        // Inflates without a parent. The base sheet is expected to attach the root into its
        // content area.
        return AddPortGroupBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Sets the callback for preview-mode confirms. It must be called before the user confirms,
     * because updateGroup reads it only at that moment.
     */
    fun setSubmitListener(listener: ResultListener) {
        resultListener = listener
    }

    /**
     * The order of steps matters. Listeners are attached first so later setText and isChecked
     * calls can fire them. Fields get their base style before refreshFieldStates builds chips and
     * runs the first validation. populateFromPortGroup runs last so its values override the
     * defaults.
     */
    private fun setupViews() {
        with(requireHeaderBinding()) {
            title.text = "Add Band"
        }
        with(requireBinding()) {
            // The choice is made once, from isPreview. Both paths rebuild a whole AntennaProps
            // from the current field contents.
            confirmButton.text = if (isPreview) "Edit" else "Submit"
            confirmButton.setOnClickListener {
                if (isPreview) {
                    updateGroup()
                } else {
                    submitGroup()
                }
            }
        }
        setupListeners()
        setupSpinnerListeners()
        setFieldStates(true)
        refreshFieldStates()

        if (portGroup != null) {
            populateFromPortGroup()
        }
    }

    /**
     * Add-mode confirm. Each beam's sign comes from its polarization dropdown: a width of 65 with
     * "Negative" is stored as -65.0, and any text other than "positive" (case ignored) counts as
     * negative. Empty or unparsable numbers become 0.0 through parseBeamWidth. beamDetail is
     * filled only when multi-beam is checked, and its first entry is always the positive-side
     * fields and its second the negative-side ones.
     */
    private fun submitGroup() {
        saveListener?.onGroupSaved(
            groupConfig = AntennaProps(
                label = binding.groupLabel.text.toString(),
                system = binding.portBand.text.toString(),
                isMultiBeam = binding.checkBoxBeamWidth.isChecked,
                beamDetail = if (binding.checkBoxBeamWidth.isChecked) {
                    listOf(
                        Beam(
                            value = if (binding.portBeamWidthPolarization.text.toString()
                                    .equals("positive", ignoreCase = true)
                            ) {
                                parseBeamWidth(binding.portBeamWidth)
                            } else {
                                parseBeamWidth(binding.portBeamWidth) * -1
                            },
                            tilt = parseBeamWidth(binding.portTiltingPositiveBeam),
                        ),
                        Beam(
                            value = if (binding.portBeamWidthPolarizationNegative.text.toString()
                                    .equals("positive", ignoreCase = true)
                            ) {
                                parseBeamWidth(binding.portBeamWidthNegative)
                            } else {
                                parseBeamWidth(binding.portBeamWidthNegative) * -1
                            },
                            tilt = parseBeamWidth(binding.portTiltingNegativeBeam),
                        )
                    )
                } else {
                    emptyList()
                },
                eTilting = parseBeamWidth(binding.portTilting),
                rat = portGroup?.rat ?: tempConfigs,
                isChangeDetected = true
            )
        )

        // Dismisses whether or not a listener was set.
        dismiss()
    }

    /**
     * Preview-mode confirm. It builds the same beam list as submitGroup, also reads the technology
     * field (empty text becomes null), and keeps portGroup's rat list, whose flags the chip
     * listeners edit in place.
     */
    private fun updateGroup() {
        val group = portGroup?.label
        resultListener?.onGroupConfigured(
            label = group.toString(),
            groupConfig = AntennaProps(
                label = binding.groupLabel.text.toString(),
                system = binding.portBand.text.toString(),
                isMultiBeam = binding.checkBoxBeamWidth.isChecked,
                beamDetail = if (binding.checkBoxBeamWidth.isChecked) {
                    listOf(
                        Beam(
                            value = if (binding.portBeamWidthPolarization.text.toString()
                                    .equals("positive", ignoreCase = true)
                            ) {
                                parseBeamWidth(binding.portBeamWidth)
                            } else {
                                parseBeamWidth(binding.portBeamWidth) * -1
                            },
                            tilt = parseBeamWidth(binding.portTiltingPositiveBeam),
                        ),
                        Beam(
                            value = if (binding.portBeamWidthPolarizationNegative.text.toString()
                                    .equals("positive", ignoreCase = true)
                            ) {
                                parseBeamWidth(binding.portBeamWidthNegative)
                            } else {
                                parseBeamWidth(binding.portBeamWidthNegative) * -1
                            },
                            tilt = parseBeamWidth(binding.portTiltingNegativeBeam),
                        )
                    )
                } else {
                    emptyList()
                },
                eTilting = parseBeamWidth(binding.portTilting),
                technology = binding.portTechnology.text.toString().ifEmpty { null },
                rat = portGroup?.rat,
                isChangeDetected = true
            )
        )
        dismiss()
    }

    /**
     * Multi-beam switches between two tilt inputs (one per beam) and one shared tilt input. It
     * then restyles both polarization dropdowns and both width fields so they are required and
     * editable only when multi-beam is on, and disabled otherwise.
     */
    private fun updateBeamVisibility(beamWidth: Boolean) {
        binding.apply {
            portTiltingPositiveBeamContainer.visibility =
                if (beamWidth) View.VISIBLE else View.GONE
            portTiltingNegativeBeamContainer.visibility =
                if (beamWidth) View.VISIBLE else View.GONE
            portTiltingContainer.visibility =
                if (beamWidth) View.GONE else View.VISIBLE

            styleField(
                editText = portBeamWidthPolarization,
                isRequired = beamWidth,
                warningText = null,
                isDropDown = true,
                labelText = null,
                isEditable = beamWidth
            )

            styleField(
                editText = portBeamWidth,
                isRequired = beamWidth,
                warningText = warningTextPortBeamWidth,
                isDropDown = false,
                labelText = textViewBeamWidth,
                isEditable = beamWidth
            )

            styleField(
                editText = portBeamWidthPolarizationNegative,
                isRequired = beamWidth,
                warningText = null,
                isDropDown = true,
                labelText = null,
                isEditable = beamWidth
            )

            styleField(
                editText = portBeamWidthNegative,
                isRequired = beamWidth,
                warningText = warningTextPortBeamWidthNegative,
                isDropDown = false,
                labelText = textViewBeamWidthNegative,
                isEditable = beamWidth
            )
        }
    }

    /**
     * Used for widths and tilts. Empty text and text that does not parse both give 0.0. For
     * example, "12.5" gives 12.5 and "abc" gives 0.0, so validateForm's emptiness checks are the
     * only guard against missing input.
     */
    private fun parseBeamWidth(editText: EditText): Double {
        return if (editText.text.toString().isNotEmpty()) {
            editText.text.toString().toDoubleOrNull() ?: 0.0
        } else {
            0.0
        }
    }

    /**
     * Attaches the click and change handlers. It runs before setFieldStates and
     * populateFromPortGroup, so the isChecked changes made there already reach these listeners.
     */
    private fun setupListeners() {
        with(binding) {
            // The single-tilt checkbox makes portTilting required and editable while checked, and
            // disabled while unchecked.
            checkBox.setOnCheckedChangeListener { _, checked ->
                styleField(
                    editText = portTilting,
                    isRequired = checked,
                    warningText = warningTextPortTilting,
                    isDropDown = false,
                    labelText = textViewETilting,
                    isEditable = checked
                )
            }
            checkBoxBeamWidth.setOnCheckedChangeListener { _, checked ->
                updateBeamVisibility(checked)
            }

            // Both help buttons show the same quick-info tooltip, anchored to the button that was
            // tapped.
            helpButtonBeamWidth.setOnClickListener {
                showQuickInfo(helpButtonBeamWidth)
            }

            helpButtonBeamWidthNegative.setOnClickListener {
                showQuickInfo(helpButtonBeamWidthNegative)
            }

            // Dropdown fields are not focusable by touch once styled as required dropdowns, so the
            // list opens on click. The adapter is rebuilt on every tap.
            portBeamWidthPolarization.setOnClickListener {
                setupDropdown("POLARIZATION", portBeamWidthPolarization)
            }

            portBeamWidthPolarizationNegative.setOnClickListener {
                setupDropdown("POLARIZATION", portBeamWidthPolarizationNegative)
            }

            portBand.setOnClickListener {
                setupDropdown("BAND", portBand)
            }

            portTechnology.setOnClickListener {
                setupDropdown("TECHNOLOGY", portTechnology)
            }

            // Picking a polarization restores the chevron and the normal background, clearing any
            // warning styling left from when the field was empty.
            portBeamWidthPolarization.setOnItemClickListener { _, _, _, _ ->
                portBeamWidthPolarization.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, resources.getDrawable(
                        R.drawable.drawable_right_chevron_down,
                        null
                    ), null
                )
                portBeamWidthPolarization.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.bg_edittext
                )
            }

            with(requireHeaderBinding()) {
                // The header button opens the related info sheet on top, using the same fragment
                // manager as this sheet.
                relatedButton.setOnClickListener {
                    openRelatedScreen()
                }
            }
        }
    }

    private fun openRelatedScreen() {
        // A new instance is shown each time the button is tapped. Its own tag property is used as
        // the transaction tag.
        PortInfoBottomSheetFragment
            .newInstance()
            .apply { show(this@PortGroupFragment.parentFragmentManager, tag) }
    }

    private fun showQuickInfo(helpButton: View) {
        // The tooltip content comes from its own layout, inflated with this fragment's inflater
        // and filled with fixed text before it goes into the Balloon builder below.
        val viewHelpBinding = TooltipBinding.inflate(layoutInflater)
        with(viewHelpBinding) {
            title.text = "Quick Info"
            subtitle.text =
                "Beamwidth is positive or negative decimal value in degree"
        }

        // Built anew on every tap, with the tooltip layout as content and the view lifecycle owner
        // passed to the builder.
        val balloon = Balloon.Builder(requireActivity())
            .o(viewHelpBinding.root)
            .z(1F)
            .m(90)
            .q(10)
            .r(10)
            .e(ArrowPositionRules.ALIGN_ANCHOR)
            .f(10)
            .d(0.5F)
            .k(2)
            .w(3)
            .j(8F)
            .g(Color.parseColor("#FEFEFE"))
            .i(pk.e_2.FADE)
            .p(viewLifecycleOwner)
            .a()

        balloon.m0(helpButton)
    }

    /**
     * Rebuilds the chips and revalidates, then restores the base style of three dropdowns.
     * Polarization is disabled, band is required, and technology is editable but optional. It runs
     * again from populateFromPortGroup each time a band or technology is set, which resets the
     * chips too.
     */
    private fun refreshFieldStates() {
        setupChips()
        setSubmitState(validateForm())
        with(binding) {
            styleField(
                editText = portBeamWidthPolarization,
                isRequired = false,
                warningText = null,
                isDropDown = true,
                labelText = null,
                isEditable = false
            )

            styleField(
                editText = portBand,
                isRequired = true,
                warningText = warningTextBandLabel,
                isDropDown = true,
                labelText = null,
                isEditable = true
            )

            styleField(
                editText = portTechnology,
                isRequired = false,
                warningText = warningTextPortTechnology,
                isDropDown = true,
                labelText = null,
                isEditable = true
            )
        }
    }

    /**
     * Drops the fractional part only for whole numbers. Null becomes "0", 5.0 becomes "5" and 2.5
     * becomes "2.5". "%.0f" follows the default locale, and "%s" gives Kotlin's own Double text.
     */
    private fun formatValue(value: Double?): String {
        val temp = value ?: 0.0
        return if (temp % 1 == 0.0) {
            String.format("%.0f", temp)
        } else {
            String.format("%s", temp)
        }
    }

    /**
     * Copies the parcelable into a new AntennaProps rather than keeping the one from the bundle.
     * The copy still shares the beamDetail and rat lists, which hold the BandRat objects that chip
     * toggles later change.
     */
    private fun readArguments() {
        requireArguments().getParcelable<AntennaProps>(EXTRAS_PORT_GROUP_PARCELABLE)
            ?.let {
                portGroup = AntennaProps(
                    label = it.label,
                    system = it.system,
                    isMultiBeam = it.isMultiBeam,
                    beamDetail = it.beamDetail,
                    eTilting = it.eTilting,
                    technology = it.technology,
                    rat = it.rat,
                    isChangeDetected = it.isChangeDetected
                )
            }
        groupName = requireArguments().getString(EXTRAS_PORT_GROUP_NAME).orEmpty()

        // This is false when the key is absent, which is always the case for newInstance.
        isPreview = requireArguments().getBoolean(EXTRA_IS_PREVIEW)

        systemFrequencies = requireArguments().getParcelableArrayList<AntennaSystem>(
            EXTRAS_PORT_GROUP_SPINNER_DATA
        )

        technologies = requireArguments().getParcelableArrayList(
            EXTRAS_PORT_GROUP_SPINNER_DATA_RAT
        )

        // Each technology starts unchecked, keyed by name. The chip listeners in add mode match on
        // that same name.
        technologies?.let {
            tempConfigs = it.map {
                BandRat(
                    value = it.name,
                    isChecked = false
                )
            }
        }
    }

    /**
     * Chip source depends on mode. In edit mode, chips come from portGroup.rat, using the value
     * for both id and name and keeping the stored check state. In add mode, they come from
     * technologies, using code as id and name as label, all unchecked.
     */
    private fun setupChips() {
        val chips: List<ChipItem>? = if (portGroup != null) {
            portGroup?.rat?.map {
                ChipItem(
                    id = it.value.orEmpty(),
                    name = it.value.orEmpty(),
                    selected = it.isChecked
                )
            }
        } else {
            technologies?.map {
                ChipItem(
                    id = it.code,
                    name = it.name,
                    selected = false
                )
            }
        }

        binding.chipGroup.replaceChips(requireActivity(), chips ?: emptyList())

        // Pairs child i of the chip group with items[i], so it relies on replaceChips adding
        // exactly one Chip per item, in order.
        chips?.let { items ->
            for (i in 0 until binding.chipGroup.childCount) {
                val childView = binding.chipGroup.getChildAt(i)
                (childView as Chip).apply {
                    // Set before the listener is attached, so restoring the stored state does not
                    // write back or revalidate.
                    isChecked = items[i].selected
                    // A toggle writes the new state to the BandRat whose value equals the chip
                    // name. That is portGroup.rat in edit mode and tempConfigs in add mode, which
                    // are the same lists that submitGroup, updateGroup and validateForm read. A
                    // name with no match is ignored.
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        buttonView.isChecked = isChecked
                        portGroup?.let {
                            it.rat?.find { band -> band.value == items[i].name }
                                ?.setChecked(isChecked)
                            Log.d("SELECTED_CHIP", "Value from port group: ${portGroup?.rat}")
                        } ?: run {
                            tempConfigs?.find { band -> band.value == items[i].name }
                                ?.setChecked(isChecked)
                            Log.d("SELECTED_CHIP", "Value from temporary: $tempConfigs")
                        }

                        // Revalidates so that checking the first technology, or clearing the last
                        // one, updates the button at once.
                        setSubmitState(validateForm())
                    }
                }
            }
        }
    }

    /**
     * Item picks restyle the chosen field as required, clearing its warning now that it has text,
     * and revalidate. Both handlers do this only while systemFrequencies is non-null.
     */
    private fun setupSpinnerListeners() {
        with(binding) {
            portBand.setOnItemClickListener { _, _, _, _ ->
                systemFrequencies?.let {
                    styleField(
                        editText = portBand,
                        isRequired = true,
                        warningText = warningTextBandLabel,
                        isDropDown = true,
                        labelText = null,
                        isEditable = true
                    )
                    setSubmitState(validateForm())
                }
            }

            portTechnology.setOnItemClickListener { _, _, _, _ ->
                systemFrequencies?.let {
                    styleField(
                        editText = portTechnology,
                        isRequired = true,
                        warningText = warningTextPortTechnology,
                        isDropDown = true,
                        labelText = null,
                        isEditable = true
                    )
                    setSubmitState(validateForm())
                }
            }
        }
    }

    /**
     * Fills the form from the group being edited. The first beam fills the positive-side fields
     * and the last fills the negative side, so a one-item list shows the same beam on both. Widths
     * are shown as magnitudes, and their sign picks the polarization: -65 shows as 65 with
     * "Negative", and a value of exactly 0 also shows "Negative".
     */
    private fun populateFromPortGroup() {
        portGroup?.let {
            with(binding) {
                // Falls back to "Band 1" when the stored label is null. This replaces the empty
                // groupName set by setFieldStates.
                groupLabel.setText(it.label ?: "Band 1")

                if (!it.system.isNullOrEmpty()) {
                    portBand.setText(it.system)
                    // Restyles and revalidates now that the dropdown has text.
                    refreshFieldStates()
                }

                if (!it.technology.isNullOrEmpty()) {
                    portTechnology.setText(it.technology)
                    refreshFieldStates()
                }

                it.beamDetail?.apply {
                    if (isNotEmpty()) {
                        portTiltingPositiveBeam.setText(formatValue(firstOrNull()?.tilt))
                        portTiltingNegativeBeam.setText(formatValue(lastOrNull()?.tilt))
                        portBeamWidth.setText(formatValue(firstOrNull()?.value?.absoluteValue))
                        portBeamWidthNegative.setText(formatValue(lastOrNull()?.value?.absoluteValue))
                        portBeamWidthPolarization.setText(
                            if (first().value > 0) {
                                "Positive"
                            } else {
                                "Negative"
                            }
                        )
                        portBeamWidthPolarizationNegative.setText(
                            if (last().value > 0) {
                                "Positive"
                            } else {
                                "Negative"
                            }
                        )
                    }
                }

                // Setting this fires the checkbox listener only if the value actually changes, so
                // the explicit updateBeamVisibility call below makes sure visibility is right
                // either way.
                checkBoxBeamWidth.isChecked = it.isMultiBeam == true
                portTilting.setText(formatValue(it.eTilting))
                updateBeamVisibility(it.isMultiBeam == true)
                // Called again so the chips reflect the group's rat flags after the refreshes
                // above.
                setupChips()
            }
        }
    }

    /**
     * Gives each field its starting style. The label text is set first so its emptiness check sees
     * groupName. The only caller passes true, which makes the label and the frequency range
     * editable and the frequency range required. The width fields start disabled until multi-beam
     * turns them on, and the three tilt fields start required.
     */
    private fun setFieldStates(isEditMode: Boolean) {
        with(binding) {
            groupLabel.setText(groupName)

            groupLabel.apply {
                styleField(
                    editText = this,
                    isRequired = false,
                    warningText = warningTextPortLabel,
                    isDropDown = false,
                    labelText = null,
                    isEditable = false
                )
            }

            groupLabel.apply {
                styleField(
                    editText = this,
                    isRequired = false,
                    warningText = warningTextBandLabel,
                    isDropDown = false,
                    labelText = null,
                    isEditable = isEditMode
                )
            }

            groupFrequencyMin.apply {
                styleField(
                    editText = this,
                    isRequired = isEditMode,
                    warningText = warningTextPortFrequencyMin,
                    isDropDown = false,
                    labelText = null,
                    isEditable = isEditMode
                )
            }

            groupFrequencyMax.apply {
                styleField(
                    editText = this,
                    isRequired = isEditMode,
                    warningText = warningTextPortFrequencyMax,
                    isDropDown = false,
                    labelText = null,
                    isEditable = isEditMode
                )
            }

            portBeamWidth.apply {
                styleField(
                    editText = portBeamWidth,
                    isRequired = false,
                    warningText = warningTextPortBeamWidth,
                    isDropDown = false,
                    labelText = textViewBeamWidth,
                    isEditable = false
                )
            }

            portBeamWidthNegative.apply {
                styleField(
                    editText = portBeamWidthNegative,
                    isRequired = false,
                    warningText = warningTextPortBeamWidthNegative,
                    isDropDown = false,
                    labelText = textViewBeamWidthNegative,
                    isEditable = false
                )
            }

            portBeamWidthPolarizationNegative.apply {
                styleField(
                    editText = this,
                    isRequired = false,
                    warningText = null,
                    isDropDown = true,
                    labelText = null,
                    isEditable = false
                )
            }

            portTilting.apply {
                styleField(
                    editText = this,
                    isRequired = true,
                    warningText = warningTextPortTilting,
                    isDropDown = false,
                    labelText = textViewETilting,
                    isEditable = true
                )
            }

            portTiltingPositiveBeam.apply {
                styleField(
                    editText = this,
                    isRequired = true,
                    warningText = warningTextPortTiltingPositiveBeam,
                    isDropDown = false,
                    labelText = textViewETiltingPositiveBeam,
                    isEditable = true
                )
            }

            portTiltingNegativeBeam.apply {
                styleField(
                    editText = this,
                    isRequired = true,
                    warningText = warningTextPortTiltingNegativeBeam,
                    isDropDown = false,
                    labelText = textViewETiltingNegativeBeam,
                    isEditable = true
                )
            }
        }
    }

    /**
     * Styles a field as required or optional. A required field is enabled only if editable, and a
     * dropdown gets no touch focus. It then shows the warning text, error background and warning
     * icon while the field is empty, and a dropdown has its icon replaced by a chevron (when
     * editable) or nothing. A WarningTextWatcher is also attached on each required call, so the
     * styling follows later edits. An optional, non-editable field is cleared and disabled with a
     * grey label. An optional, editable field only has its warning hidden.
     */
    private fun styleField(
        editText: EditText,
        isRequired: Boolean,
        warningText: TextView?,
        isEditable: Boolean,
        labelText: TextView?,
        isDropDown: Boolean
    ) {
        if (isRequired) {
            labelText?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.ineom_color_base_darkgrey5
                )
            )
            editText.apply {
                isEnabled = isEditable
                // Dropdown fields get input only from the list, so touch focus, which would open
                // the keyboard, is turned off for them.
                isFocusableInTouchMode = !isDropDown

                val isError = editText.text.isNullOrEmpty()

                // Handle warning text visibility
                warningText?.visibility = if (isError) View.VISIBLE else View.GONE

                // Manage background drawable based on text and required status
                background = ContextCompat.getDrawable(
                    requireActivity(),
                    when {
                        // If there's text and the field is required and editable, show the default background
                        editText.text?.isNotEmpty() == true && isRequired && isEditable -> {
                            R.drawable.bg_edittext
                        }

                        // Otherwise, show the error background
                        else -> {
                            R.drawable.bg_edittext_with_error
                        }
                    }
                )

                // Manage compound drawables based on whether there's text
                val drawable =
                    if (editText.text?.isNotEmpty() == true) {
                        null
                    } else {
                        resources.getDrawable(R.drawable.drawable_right_warning, null)
                    }
                setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

                // Handle dropdown state
                if (isDropDown) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        if (isEditable) {
                            resources.getDrawable(R.drawable.drawable_right_chevron_down, null)
                        } else {
                            null
                        },
                        null
                    )
                }

                // Add TextWatcher to dynamically handle text changes
                this.addTextChangedListener(WarningTextWatcher(warningText, this, this@PortGroupFragment))
            }
        } else {
            // The enabled state of an optional, editable field is left as it was, so it keeps
            // whatever an earlier call set.
            if (!isEditable) {
                warningText?.visibility = View.GONE
                editText.apply {
                    setCompoundDrawables(null, null, null, null)
                    isFocusable = false
                    isEnabled = false
                    background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_edittext)
                }
                labelText?.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.ineom_color_base_grey4
                    )
                )
            } else {
                labelText?.visibility = View.VISIBLE
                warningText?.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the list for the given code. Polarization is fixed, band uses the AntennaSystem
     * names, and technology uses the Rat objects, so their toString provides the row text. An
     * unknown code gives a null adapter, and the list is still shown with it.
     */
    private fun setupDropdown(code: String, autoCompleteTextView: AutoCompleteTextView) {
        val adapter = when (code) {
            "POLARIZATION" -> ArrayAdapter(
                requireActivity(),
                R.layout.spinner_layout_cluster_dropdown_item,
                listOf("Positive", "Negative")
            )

            "BAND" -> ArrayAdapter(
                requireActivity(),
                R.layout.spinner_layout_cluster_dropdown_item,
                systemFrequencies?.map {
                    it.name
                } ?: emptyList()
            )

            "TECHNOLOGY" -> ArrayAdapter(
                requireActivity(),
                R.layout.spinner_layout_cluster_dropdown_item,
                technologies ?: emptyList()
            )

            else -> null
        }

        autoCompleteTextView.isActivated = true
        autoCompleteTextView.setAdapter(adapter)
        autoCompleteTextView.showDropDown()
    }

    // Sets the submit button's background and enabled state
    private fun setSubmitState(isEnabled: Boolean) {
        requireBinding().confirmButton.setBackgroundResource(
            if (isEnabled) {
                R.drawable.rounded_button_red_16dp
            } else {
                R.drawable.rounded_button_disabled_16dp
            }
        )
        requireBinding().confirmButton.isEnabled = isEnabled
    }

    /**
     * Counts the checked technologies in the list for the current mode. Multi-beam then needs a
     * band, both widths and both beam tilts, while single-beam needs a band and the shared tilt.
     * At least one technology must be checked either way. For example, in add mode with three
     * technologies all unchecked, active is 0 and the form is invalid whatever the other fields
     * hold.
     */
    private fun validateForm(): Boolean {
        val active = if (portGroup != null) {
            portGroup?.rat?.count {
                it.isChecked
            }
        } else {
            tempConfigs?.count {
                it.isChecked
            } ?: 0
        }
        return binding.run {
            if (checkBoxBeamWidth.isChecked) {
                !portBand.text.isNullOrEmpty() &&
                    (!portBeamWidth.text.isNullOrEmpty()) &&
                    (!portBeamWidthNegative.text.isNullOrEmpty()) &&
                    (!portTiltingPositiveBeam.text.isNullOrEmpty()) &&
                    (!portTiltingNegativeBeam.text.isNullOrEmpty()) &&
                    (active != 0)
            } else {
                !portBand.text.isNullOrEmpty() &&
                    (!portTilting.text.isNullOrEmpty()) &&
                    (active != 0)
            }
        }
    }

    /**
     * Sets the callback for add-mode confirms. Like setSubmitListener, it must be set before the
     * user confirms.
     */
    fun setChangeListener(listener: SaveListener) {
        saveListener = listener
    }

    companion object {

        /**
         * Share of the expanded height used as the peek height.
         */
        private const val BOTTOM_SHEET_HEIGHT = 1.0f

        private const val EXTRAS_PORT_GROUP_PARCELABLE = "extras.port.group.data"

        private const val EXTRAS_PORT_GROUP_NAME = "extras.port.group.name"

        private const val EXTRAS_PORT_GROUP_SPINNER_DATA = "extras.port.group.spinner.data"

        private const val EXTRAS_PORT_GROUP_SPINNER_DATA_RAT =
            "extras.port.group.spinner.data.rat"

        private const val EXTRA_IS_PREVIEW = "extra.ispreview"

        /**
         * Add-mode factory. It passes no group and no preview flag, so readArguments leaves
         * portGroup null and isPreview false, and chips come from rat.
         */
        fun newInstance(
            bandName: String,
            systemFrequency: ArrayList<AntennaSystem>,
            rat: ArrayList<Rat>
        ): PortGroupFragment {
            val bundle = Bundle()

            bundle.putString(EXTRAS_PORT_GROUP_NAME, bandName)

            bundle.putParcelableArrayList(
                EXTRAS_PORT_GROUP_SPINNER_DATA,
                systemFrequency
            )

            bundle.putParcelableArrayList(
                EXTRAS_PORT_GROUP_SPINNER_DATA_RAT,
                rat
            )

            return PortGroupFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Edit-mode factory. The group label comes from portGroup rather than a name argument.
         * Null lists are stored as null and arrive as null, which leaves the dropdowns empty and
         * skips the spinner restyling.
         */
        fun newPreviewInstance(
            portGroup: AntennaProps,
            systemFrequency: ArrayList<AntennaSystem>?,
            rat: ArrayList<Rat>?,
            isPreview: Boolean
        ): PortGroupFragment {
            val bundle = Bundle()

            bundle.putParcelable(
                EXTRAS_PORT_GROUP_PARCELABLE,
                portGroup
            )

            bundle.putParcelableArrayList(
                EXTRAS_PORT_GROUP_SPINNER_DATA,
                systemFrequency
            )

            bundle.putParcelableArrayList(
                EXTRAS_PORT_GROUP_SPINNER_DATA_RAT,
                rat
            )

            bundle.putBoolean(
                EXTRA_IS_PREVIEW,
                isPreview
            )

            return PortGroupFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Follows one required field's text. It shows the warning text and icon while the field is
     * empty and switches between the error and normal backgrounds, then revalidates the whole form
     * after each change.
     */
    inner class WarningTextWatcher(
        private val warningText: TextView?,
        private val editText: EditText,
        private val fragment: PortGroupFragment
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Unlike styleField, the background here ignores whether the field is editable and depends
         * only on whether it has text.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            warningText?.visibility =
                if (editText.text.isNullOrEmpty()) View.VISIBLE else View.GONE

            // Update compound drawables based on text
            val drawable = when {
                editText.text.isNullOrEmpty() -> {
                    fragment.resources.getDrawable(R.drawable.drawable_right_warning, null)
                }

                else -> {
                    null
                }
            }
            // This also replaces whatever right-hand drawable styleField set, including a
            // dropdown's chevron.
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

            // Update background
            val background = when {
                editText.text?.isNotEmpty() == true -> R.drawable.bg_edittext
                else -> R.drawable.bg_edittext_with_error
            }
            ContextCompat.getDrawable(fragment.requireActivity(), background)
                .also { editText.background = it }
        }

        /**
         * Runs after every edit, so the button state tracks typing as well as chip and dropdown
         * changes.
         */
        override fun afterTextChanged(s: Editable?) {
            // Validate form after text change
            fragment.setSubmitState(fragment.validateForm())
        }
    }
}
