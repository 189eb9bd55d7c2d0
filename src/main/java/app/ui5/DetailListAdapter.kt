/*
 * Shows a list of label and value rows in one of three layouts, chosen per row. getItemViewType
 * picks a style code, either the row's first style or the adapter-wide code from setViewTypeCode,
 * and turns it into a layout id through viewTypeFor. onCreateViewHolder maps that same id back to
 * a holder class, and onBindViewHolder dispatches on the holder's class. Boxed and nested rows
 * stripe their background by position, and every layout shows "-" for a null or blank value.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discuss.resolveColor
import app.model4.GeneralExpandableListChild
import app.res3.ColorResources
import app.ui.binding2.GeneralDetailBoxedBinding
import app.ui.binding2.GeneralNestedListChildBinding
import app.ui.binding2.NestedListDetailBinding
import id.mit.ineom.m.android.LayoutIds

class DetailListAdapter(
    private val context: Context,
    private val listDetail: ArrayList<GeneralExpandableListChild>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter-wide style code used for rows that carry no style of their own; the empty default
     * falls through to the plain detail layout.
     */
    private var viewTypeCode: String = ""

    // region Helper
    private fun viewTypeFor(viewTypeCode: String): Int
            = if (viewTypeCode == "BOXED_TEXT") { LayoutIds.item_general_detail_boxed }
              else if (viewTypeCode == "NESTED_LIST_2") { LayoutIds.item_general_nested_list_child }
              else { LayoutIds.item_general_nested_list_detail }

    /**
     * Only stores the code and redraws nothing, so it should be set before rows are bound or be
     * followed by a notify call.
     */
    fun setViewTypeCode(type: String) { viewTypeCode = type }
    // endregion

    override fun getItemCount() = listDetail.size

    override fun getItemViewType(position: Int): Int {
        val currentItem = listDetail[position]
        // A row's own first style takes precedence over the adapter-wide code, and a null style
        // code is treated as empty, which gives the plain layout.
        return if (currentItem.styles.isNullOrEmpty() == false) { viewTypeFor(currentItem.styles.first().code.orEmpty()) }
               else { viewTypeFor(viewTypeCode) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = listDetail[position]

        when (holder) {
            is DefaultDetailViewHolder -> {
                holder.bind(currentItem, position)
            }
            is NestedListViewHolder -> {
                holder.bind(currentItem, position)
            }
            is BoxedTextViewHolder -> {
                holder.bind(currentItem, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch compares against a viewTypeFor result, so the holder created here always
        // matches the id that getItemViewType reported for the row.
        return when (viewType) {
            viewTypeFor("BOXED_TEXT") -> {
                BoxedTextViewHolder(GeneralDetailBoxedBinding.inflate(LayoutInflater.from(context), parent, false))
            }

            viewTypeFor("NESTED_LIST_2") -> {
                NestedListViewHolder(GeneralNestedListChildBinding.inflate(LayoutInflater.from(context), parent, false))
            }
            else -> {
                DefaultDetailViewHolder(NestedListDetailBinding.inflate(LayoutInflater.from(context), parent, false))
            }
        }
    }

    inner class DefaultDetailViewHolder(private val binding: NestedListDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentItem: GeneralExpandableListChild, position: Int) {
            with (binding) {
                label.text = currentItem.label
                // Blank includes whitespace-only text, so a value of "  " also shows "-".
                value.text = if (currentItem.value.isNullOrBlank() == false) { currentItem.value } else "-"
            }
        }
    }

    inner class BoxedTextViewHolder(private val binding: GeneralDetailBoxedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentItem: GeneralExpandableListChild, position: Int) {
            // Even positions get greyComponentII and odd ones mainContainerBackground, so rows 0,
            // 1 and 2 come out grey, main, grey. Because both branches set a color, a recycled
            // view never keeps a stale stripe.
            if (position % 2 == 0) {
                binding.containerLayout.setBackgroundColor(resolveColor(context, ColorResources.greyComponentII))
            } else {
                binding.containerLayout.setBackgroundColor(resolveColor(context, ColorResources.mainContainerBackground))
            }

            with (binding) {
                label.text = currentItem.label
                value.text = if (currentItem.value.isNullOrBlank() == false) { currentItem.value } else "-"
            }
        }
    }

    inner class NestedListViewHolder(private val binding: GeneralNestedListChildBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentItem: GeneralExpandableListChild, position: Int) {
            if (position % 2 == 0) {
                binding.contentLayout.setBackgroundColor(resolveColor(context, ColorResources.greyComponentII))
            } else {
                binding.contentLayout.setBackgroundColor(resolveColor(context, ColorResources.mainContainerBackground))
            }

            with (binding) {
                labelText.text = currentItem.label
                valueText.text = if (currentItem.value.isNullOrBlank() == false) { currentItem.value } else "-"
            }
        }
    }
}
