/*
 * Bottom sheet form that lists selectable share entries and reports the ids of the checked ones
 * when submit is pressed. newInstance puts the title and entry list into the arguments, and
 * onCreate copies that list into menuItems. onViewCreated gives the same list to a
 * CardListAdapter, whose check callback writes each row's selection back by position.
 * onSubmitClicked then gathers the ids of selected entries for the listener set through
 * setOnSelectionListener.
 */
package app.asset.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.discuss.dpToPx
import app.model4.GeneralItemList as GeneralItem
import app.ui.binding2.DialogMoreMenuBinding
import app.ui.sheet.BaseFormBottomSheet
import app.ui5.CardListAdapter
import id.mit.ineom.m.android.StringResourceIds

class ShareSheet : BaseFormBottomSheet<DialogMoreMenuBinding>() {
    companion object {
        fun newInstance(title: String?, menuList: ArrayList<GeneralItem>): ShareSheet {
            val fragment = ShareSheet()
            val args = Bundle()
            args.putString("TITLE", title)
            args.putParcelableArrayList("MENU_LIST", menuList)
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogMoreMenuBinding {
        return DialogMoreMenuBinding.inflate(inflater, container, false)
    }

    private val menuItems = ArrayList<GeneralItem>()
    private var onSelected: ((ArrayList<String>) -> Unit)? = null
    fun setOnSelectionListener(listener: (ArrayList<String>) -> Unit) {
        onSelected = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The non-null assertion requires MENU_LIST whenever arguments exist; newInstance
            // always stores it, and a bundle without it throws here.
            menuItems.addAll(it.getParcelableArrayList<GeneralItem>("MENU_LIST")!!)
        }
    }

    override val title: String?
        get() {
            // A title of "Photos" gives "Share Photos"; a missing or null title gives just
            // "Share".
            return arguments?.getString("TITLE")?.let { "Share $it" } ?: "Share"
        }

    override fun onSubmitClicked() {
        val selectedIds = ArrayList<String>()
        menuItems.forEach {
            if (it.isSelected) {
                selectedIds.add(it.id)
            }
        }
        // If nothing is checked the listener gets an empty list; with no listener set the result
        // is dropped.
        onSelected?.invoke(selectedIds)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val menuRecycler = bindingNonNull.menuRecycler
        // Only the left edge is padded: 8dp converted to pixels for the current display.
        menuRecycler.setPadding(8.dpToPx(requireContext()), 0, 0, 0)

        // The row-click callback is empty; selection changes reach menuItems only through the
        // checked listener below.
        val cardListAdapter = CardListAdapter(requireContext(), menuItems, { _, _ ->

        })
        cardListAdapter.setTitleTextSize(15f)
        cardListAdapter.setOnCheckedListener { item, position ->
            menuItems[position].isSelected = item.isSelected
        }

        menuRecycler.layoutManager = LinearLayoutManager(menuRecycler.context)
        menuRecycler.adapter = cardListAdapter

        setSubmitText(getString(StringResourceIds.alert_button_share))

    }
}
