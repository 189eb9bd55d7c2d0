/*
 * Shows a bottom sheet where the user picks tags from a list passed in its arguments, with some
 * ids already chosen, and reports the chosen ids back. newInstance packs the tag list and
 * preselected ids into arguments, and onCreate reads them back into tagList and selectedIds.
 * onViewCreated then marks the matching tags as selected, shows or hides the reset text and builds
 * the wrapping tag list. Toggles coming from the adapter update tagList in place. Submit gathers
 * the ids of selected tags, hands them to the listener and closes the sheet.
 */
package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model4.Tag
import app.ui.binding2.DialogNotificationFilterBinding
import app.ui.sheet.BaseFormBottomSheet
import app.ui5.TagAdapter
import app.ticket4.TicketActionFragment
import com.google.android.flexbox.FlexboxLayoutManager
import id.mit.ineom.m.android.StringResourceIds

class TagFilterDialog : BaseFormBottomSheet<DialogNotificationFilterBinding>() {

    /**
     * When no listener has been set, submit still closes the sheet but the chosen ids go nowhere.
     */
    private var listener: Listener? = null
    /**
     * The same list is given to TagAdapter, so each Tag's isSelected flag is the one shared
     * selection state for the adapter, reset and submit.
     */
    private val tagList = ArrayList<Tag>()
    /**
     * Only read in onViewCreated, to set the starting flags on tagList.
     */
    private val selectedIds = ArrayList<String>()
    private var adapter: TagAdapter? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onTagsSelected(idList: ArrayList<String>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key adds an empty list, so the sheet opens with no tags or no
            // preselection.
            selectedIds.addAll(it.getStringArrayList("selected_ids") ?: emptyList())
            tagList.addAll(it.getParcelableArrayList<Tag>("tag_list") ?: emptyList())
        }
    }

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogNotificationFilterBinding =
        DialogNotificationFilterBinding.inflate(requireActivity().layoutInflater, container, false)

    override fun onSubmitClicked() {
        // Ids keep tagList order: with tags a, b, c and b, c selected the result is [b, c]; with
        // none selected it is empty.
        val newSelected = ArrayList<String>()
        tagList.forEach { tag ->
            if (tag.isSelected) {
                newSelected.add(tag.id)
            }
        }

        listener?.onTagsSelected(newSelected)

        dismiss()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Example: tags a, b with selectedIds [b] mark b selected and leave the reset text
        // visible; no match hides it.
        var isSelected = false
        tagList.forEach { tag ->
            selectedIds.forEach { id ->
                if (tag.id == id) {
                    isSelected = true
                    tag.isSelected = true
                }
            }
        }
        bindingNonNull.resetText.visibility = if (!isSelected) View.GONE else View.VISIBLE


        // Reset only clears the flags; the listener hears nothing until submit.
        bindingNonNull.resetText.setOnClickListener {
            tagList.forEach {
                it.isSelected = false
            }

            // Every item may have changed, so the whole list is redrawn.
            adapter?.notifyDataSetChanged()

            bindingNonNull.resetText.visibility = View.GONE

        }
        setupRecyclerView()
        setSubmitText(getString(StringResourceIds.alert_button_filter))
    }

    private fun setupRecyclerView() {
        val adapter = TagAdapter(tagList)
        this.adapter = adapter

        adapter.setNotificationType("FILTER_NOTIFICATION")
        adapter.setListener { tag, position ->
            onTagSelected(tag, position)
        }

        val flexboxLayoutManager = FlexboxLayoutManager(context)
        // Wrap value 1 lets the tags flow onto new lines instead of one row.
        flexboxLayoutManager.setFlexWrap(1)

        val tagRecycler = bindingNonNull.notificationTagRecycler
        tagRecycler.addItemDecoration(TicketActionFragment.SpaceItemDecoration(30))
        tagRecycler.adapter = adapter
        tagRecycler.layoutManager = flexboxLayoutManager
    }

    private fun onTagSelected(tag: Tag, position: Int) {
        // Copies the flag the adapter reports into tagList at that position, which must be a valid
        // index.
        tagList[position].isSelected = tag.isSelected

        // Rescans all tags, so the reset text shows while at least one tag stays selected.
        var isSelected = false
        tagList.forEach {
            if (it.isSelected) {
                isSelected = true
                return@forEach
            }
        }
        bindingNonNull.resetText.visibility = if (!isSelected) View.GONE else View.VISIBLE
    }

    companion object {
        fun newInstance(tagList : ArrayList<Tag>, selectedIds: ArrayList<String>): TagFilterDialog {
            return TagFilterDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("tag_list", tagList)
                    putStringArrayList("selected_ids", selectedIds)
                }
            }
        }
    }

}
