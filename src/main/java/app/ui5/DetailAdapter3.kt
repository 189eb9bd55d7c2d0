/*
 * Shows a list of GeneralDetailListParent rows, each with a title, subtitle, entry-count badge,
 * coloured card and an expandable section holding a nested DetailAdapter list. A shared expanded
 * flag, set through setAllExpanded, forces every bound row open until the next row tap clears it.
 * Tapping a row toggles that item's own isExpanded. The overflow button opens a one-item popup
 * that shares the row's label and value pairs as plain text.
 */
package app.ui5

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discuss.shareText
import app.model4.GeneralDetailListParent
import app.res.ColorRes
import app.ui.binding2.DetailListParentBinding
import app.ui5.DetailAdapter3.DetailViewHolder
import theme.ThemeAttrs
import kotlin.random.Random

class DetailAdapter3(val context: Context, private val detailList: List<GeneralDetailListParent>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Palette from which each row's badge colour is picked at random the first time it is bound.
     */
    private val colors = arrayListOf(
        ContextCompat.getColor(context, ColorRes.ineom_color_base_red4),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_cobalt4),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_vermillion4),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_orange4),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_turqoise3),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_viole5),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_indigo5),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_green5),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_blue5),
        ContextCompat.getColor(context, ColorRes.ineom_color_base_gold4)
    )
    /**
     * While true, every bound row is shown expanded regardless of its own isExpanded.
     */
    private var expanded = false

    fun setAllExpanded(state: Boolean) {
        expanded = state
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return detailList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = detailList[position]

        // Only DetailViewHolder is bound, which is the only type onCreateViewHolder returns.
        when (holder) {
            is DetailViewHolder -> {
                holder.bind(currentItem, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DetailViewHolder(
            DetailListParentBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    inner class DetailViewHolder(private val binding: DetailListParentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(currentItem: GeneralDetailListParent, position: Int) {
            binding.apply {
                title.text = currentItem.title
                caption.text = currentItem.subtitle
                // Badge text is capped: 150 entries show "99+", 42 show "42", and null data shows
                // "0".
                totalData.text =
                    if ((currentItem.data?.size ?: 0) > 99) "99+" else "${currentItem.data?.size ?: 0}"
                val randomColor = colors[Random.nextInt(0, colors.size)]
                // The first colour is stored on the item, so later rebinds keep the same colour
                // even though a new random one is drawn each time.
                if (currentItem.bgColor == null) currentItem.bgColor = randomColor
                containerTotalInfo.setCardBackgroundColor(currentItem.bgColor ?: randomColor)

                expandableDetail.setExpanded(if (expanded) true else currentItem.isExpanded)

                mainContainer.setOnClickListener { v -> onExpandClick(this@DetailAdapter3, currentItem, this@DetailViewHolder, v) }

                moreOptionContainer.setOnClickListener { v -> onOverflowClick(position, v) }

                // Setup nested recycler view
                nestedListDetailRecycler.adapter = null
                // The nested adapter was cleared just above, so a recycled holder does not keep
                // showing the children of a previously bound row.
                currentItem.data?.let { child ->
                    if (child.isNotEmpty()) {
                        // Builds a new nested adapter on each bind of a row with data. Empty or
                        // null data leaves the nested list without an adapter.
                        val detailAdapter = DetailAdapter(nestedListDetailRecycler.context, currentItem.data)
                        nestedListDetailRecycler.layoutManager = LinearLayoutManager(nestedListDetailRecycler.context)
                        nestedListDetailRecycler.adapter = detailAdapter
                    }
                }
            }
        }

        private fun showShareMenu(v: View, position: Int) {
            // Popup anchored to the overflow button with a single Share item whose id is 100.
            val wrapper = PopupMenu(context, v, Gravity.BOTTOM, ThemeAttrs.actionOverflowMenuStyle, 0)
            wrapper.menu.add(Menu.NONE, 100, 1, "Share")
            wrapper.setOnMenuItemClickListener { item -> onShareMenuItem(this@DetailAdapter3, position, item) }
            wrapper.show()
        }

        private fun onOverflowClick(position: Int, v: View) {
            showShareMenu(v, position)
        }

        /**
         * If the all-expanded mode is on, every item is first marked expanded so the rows stay
         * open once the flag is cleared. The tapped item is then toggled: after
         * setAllExpanded(true), tapping row A collapses A and leaves the others expanded.
         */
        private fun onExpandClick(adapter: DetailAdapter3, item: GeneralDetailListParent, holder: DetailViewHolder, v: View) {
            if (adapter.expanded) adapter.detailList.forEach { it.isExpanded = true }
            adapter.expanded = false
            item.isExpanded = !item.isExpanded
            // Only this holder's view is updated; no notify call is made, so other rows change
            // only when they are next bound.
            holder.binding.expandableDetail.setExpanded(item.isExpanded)
        }

        private fun onShareMenuItem(adapter: DetailAdapter3, position: Int, item: MenuItem): Boolean {
            if (item.itemId == 100) {
                var text = ""
                // Uses the position captured at bind time to find the row whose data is shared.
                adapter.detailList[position].data?.forEachIndexed { i, it ->
                    val notEmpty = if (it.value == "null" || it.value == null || it.value?.isBlank() == true) "-" else it.value
                    // Entries are separated by newlines with none after the last, e.g. "Name:
                    // A\nCode: -".
                    text += "${it.label}: ${notEmpty}${
                        if (i != adapter.detailList[position].data?.lastIndex) "\n" else ""
                    }"

                }

                adapter.context.shareText(text)
            }

            // Returns true for any menu item, marking the click as handled.
            return true
        }
    }
}
