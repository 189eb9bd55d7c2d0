package velritor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import app.ui.binding2.BottomSheetApgGroupFilterBinding
import app.ui.binding2.DialogWithHeaderBinding
import designres.R_Ids
import id.mit.ineom.m.android.StringRes
import id.mit.ineom.m.android.model.CountableChipsItem
import kotlinx.coroutines.launch
import app.common.awaitHeight
import app.res3.ChipItem
import app.ui.sheet2.BindingBottomSheet
import app.dialog.replaceChips

/**
 * Bottom-sheet dialog that displays a group of APG filter chips and returns the
 * selected chip IDs via a Fragment Result.
 *
 * <p>The dialog receives a list of {@link CountableChipsItem} objects (serialised as JSON)
 * through the fragment's arguments and presents them as selectable chips. The positive
 * action ("Filter") collects the IDs of all checked chips and delivers them under the key
 * {@code "request_filter_chip"}. The secondary action ("Clear") unchecks every chip.</p>
 *
 * Use [newInstance] to create an instance.
 *
 * @see CountableChipsItem
 */
class ApgGroupFilterDialog : BindingBottomSheet<BottomSheetApgGroupFilterBinding>() {

    /** Result payload for the Fragment Result API; filled before the result is posted. */
    private lateinit var checkedChipItem: MutableList<Int>

    /**
     * The [ChipItem] list built from the fragment arguments; used to render the chip group
     * and to rebuild it unchecked when the user taps "Clear".
     */
    private val filterItems: MutableList<ChipItem> by lazy { ArrayList<ChipItem>() }

    /**
     * Chip views that have reported a checked change, tracked by their tag.
     *
     * A chip is appended to this list the first time its listener fires for a tag that is
     * not tracked yet.
     *
     * @see bindChipListeners
     */
    private val chipViews: MutableList<Chip> by lazy { ArrayList<Chip>() }

    /**
     * Reads the JSON-serialised chip list from the fragment's arguments and populates the
     * chip group accordingly.
     */
    private fun readChipDataArgs() {
        // When the fragment has no arguments or no chip list, null is passed on and populateChips
        // renders an empty chip group with "Clear" hidden.
        val strings = arguments?.getStringArrayList(ARG_CHIP_DATA)
        populateChips(strings)
    }

    /**
     * Wires a [android.widget.CompoundButton.OnCheckedChangeListener] to every chip
     * currently inside [BottomSheetApgGroupFilterBinding.chipGroup].
     *
     * Must be called after the chips have been replaced so that the listeners match the
     * current view hierarchy.
     */
    private fun bindChipListeners() {
        // Every child of the chip group is cast to Chip, so the group must contain only Chip
        // views.
        val chips = requireBinding2().chipGroup.children
        // Chips from an earlier build are no longer in the group, so tracking starts over.
        chipViews.clear()
        chips.forEach {
            val chip = it as Chip
            // This listener only covers chips that exist now; chips built by a later replaceChips
            // need another bindChipListeners call.
            chip.setOnCheckedChangeListener { _, checked ->
                // A chip whose tag is already tracked is set to the reported state;
                // otherwise the chip starts being tracked.
                val foundView = chipViews.firstOrNull { it.tag == chip.tag }
                // Tracking is reset on each bind, so a rebuilt chip is added when it first fires.
                // Setting isChecked to the state just reported does not change it.
                foundView?.let {
                    chip.isChecked = checked
                } ?: run {
                    chipViews.add(chip)
                }
                // The "Clear" action is shown only while a tracked chip is checked.
                (requireBinding() as DialogWithHeaderBinding).textAction.apply {
                    // Only tracked chips are checked here; a chip counts once its listener has
                    // fired at least once.
                    visibility = if (chipViews.any { it.isChecked }) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /** Sets the dialog title and the confirm-button label from string resources. */
    private fun bindTitles() {
        (requireBinding() as DialogWithHeaderBinding).textTitle.text = getString(StringRes.text_title_apg_filter)
        (requireBinding() as DialogWithHeaderBinding).buttonConfirm.text = getString(StringRes.text_filter)
    }

    /**
     * Creates [ChipItem]s for every item in [chipsItem], renders them in
     * [BottomSheetApgGroupFilterBinding.chipGroup], and shows or hides the "Clear"
     * action depending on whether any item is pre-selected.
     *
     * Each [CountableChipsItem] is deserialised from its JSON string, its label is
     * formatted as `"title  (amount)"`, and its numeric tag is converted to a string key.
     *
     * @param chipsItem JSON strings serialised from [CountableChipsItem] objects, or `null`
     */
    private fun populateChips(chipsItem: ArrayList<String>?) {
        // A null argument list stays null and skips both the visibility check and the chip loop
        // below.
        val list = chipsItem?.map { Gson().fromJson(it, CountableChipsItem::class.java) }

        (requireBinding() as DialogWithHeaderBinding).textAction.apply {
            // The "== true" maps a null list to hidden, so "Clear" shows only when at least one
            // parsed item is pre-selected.
            visibility = if (list?.any { it.isSelected } == true) View.VISIBLE else View.GONE
            text = context.getString(StringRes.text_action_clear)
        }

        // The cast assumes Gson read the numeric tag as a Double, as it does for a number in an
        // untyped field. For example, tag 7 arrives as 7.0 and becomes the key "7". Title "Pump"
        // with amount 3 becomes "Pump  (3)".
        list?.forEach { item ->
            val tag = (item.tag as Double).toInt().toString()
            val title = "${item.title}  (${item.amount})"
            filterItems.add(ChipItem(tag, title, item.isSelected))
        }
        // filterItems keeps the pre-selected states from the arguments, and onSecondaryClick
        // copies from it later.
        requireBinding2().chipGroup.replaceChips(requireContext(), filterItems)
        // Listeners are bound after replaceChips so they attach to the chips now in the group.
        bindChipListeners()
    }

    /**
     * Inflates the [BottomSheetApgGroupFilterBinding] used as the content area of the
     * bottom sheet; [root] is not used.
     */
    override fun createContentBinding(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomSheetApgGroupFilterBinding.inflate(inflater)

    override val isFitToContents: Boolean
        get() = false

    /**
     * Once the content view has been laid out, sizes the sheet from the content height,
     * [getContentHeight], the confirm button height and a fixed 160 px.
     *
     * @param bottomSheetDialog the backing [BottomSheetDialog]
     * @see awaitLayoutHeight
     */
    override fun setupDialog(bottomSheetDialog: BottomSheetDialog) {
        super.setupDialog(bottomSheetDialog)
        // Without the design_bottom_sheet view the sheet is left unsized.
        val sheet = bottomSheetDialog.findViewById<FrameLayout>(R_Ids.design_bottom_sheet)
            ?: return

        // The coroutine is scoped to the view lifecycle, so it is cancelled if the view is
        // destroyed before layout completes.
        viewLifecycleOwner.lifecycleScope.launch {
            val contentHeight = requireBinding2().root.awaitHeight()
            // Example: content 600 px, getContentHeight() 200 px and a 144 px confirm button give
            // 600 + 200 + 144 + 160 = 1104 px.
            BottomSheetBehavior.from(sheet)
                .setPeekHeight(contentHeight + getContentHeight() + (requireBinding() as DialogWithHeaderBinding)
                .buttonConfirm
                .height + 160)
        }
    }

    /**
     * Rebuilds the chip group from [filterItems] with every chip unchecked, then re-binds
     * the chip listeners.
     */
    override fun onSecondaryClick() {
        // filterItems is copied, not changed, so it keeps the original selection and every Clear
        // builds the same unchecked chips.
        val items = mutableListOf<ChipItem>()
        filterItems.forEach {
            val chipItem = it.copy(selected = false)
            items.add(chipItem)
        }

        // Replacing the chips drops the old listeners, so bindChipListeners must follow.
        requireBinding2().chipGroup.replaceChips(requireContext(), items)
        bindChipListeners()
    }

    /**
     * Collects the integer tag of every checked chip into [checkedChipItem] and posts them
     * via the Fragment Result API under [REQUEST_KEY], then calls the super implementation.
     */
    override fun onTertiaryClick() {
        // A new list on each tap keeps repeated taps from adding IDs twice.
        checkedChipItem = arrayListOf()
        val chips = requireBinding2().chipGroup.children
        chips.forEach { child ->
            val chip = child as Chip
            // Each chip tag must be a decimal integer String. For example, "7" gives 7; any other
            // value makes the cast or parseInt throw.
            if (chip.isChecked) checkedChipItem.add(Integer.parseInt(chip.tag as String))
        }
        // REQUEST_KEY is both the result request key and the bundle key, so a listener reads the
        // list under the same name.
        parentFragmentManager.setFragmentResult(
            REQUEST_KEY,
            bundleOf(REQUEST_KEY to checkedChipItem)
        )
        // The result is posted before the superclass handling runs.
        super.onTertiaryClick()
    }

    /** Reads the chip arguments and sets the labels once the view has been created. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding must exist before the chips are read, because populateChips writes into it.
        super.onViewCreated(view, savedInstanceState)
        readChipDataArgs()
        bindTitles()
    }

    companion object {
        /** Fragment-arguments key under which the JSON chip list is stored. */
        private const val ARG_CHIP_DATA = "extra_chip_data"

        /** Fragment result request key and bundle key for the selected chip ID list. */
        private const val REQUEST_KEY = "request_filter_chip"

        /**
         * Creates a new [ApgGroupFilterDialog] whose arguments hold [chipsItemList]
         * serialised to JSON strings.
         */
        @JvmStatic
        fun newInstance(chipsItemList: List<CountableChipsItem>): ApgGroupFilterDialog {
            // Each item travels as its own JSON string in a String ArrayList. An empty input gives
            // an empty list and a dialog with no chips.
            val clone = ArrayList<String>()
            clone.addAll(chipsItemList.map { Gson().toJson(it) })
            val dialog = ApgGroupFilterDialog()
            val args = Bundle()
            args.putStringArrayList(ARG_CHIP_DATA, clone)
            dialog.arguments = args
            return dialog
        }
    }

}
