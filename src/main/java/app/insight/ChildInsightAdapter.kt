/*
 * Shows a fixed list of child insights as read-only dispatch rows, each with a spinner of dispatch
 * options. Every holder shares one option list and the selectedSite callback. bind fills the
 * labels and tints, moves the insight's current subtype to the front of the shared list, and
 * copies that list into the spinner. Spinner picks report the insight together with the chosen
 * subtypeId.
 */
package app.insight

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView

import app.res.ColorRes

import app.ui.binding2.DispatchCommandItemBinding

import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.model.commandcenter.ChildInsightCommandCenterModel
import id.mit.ineom.m.android.model.commandcenter.DispatchOptionModel

import java.util.Collections

class ChildInsightAdapter(private val childInsights: List<ChildInsightCommandCenterModel>,
                          private val dispatchToList: List<DispatchOptionModel>,
                          private val selectedSite: (Pair<ChildInsightCommandCenterModel, Int>)->Unit)
    : RecyclerView.Adapter<ChildInsightAdapter.ChildInsightViewHolder>() {
    override fun onBindViewHolder(holder: ChildInsightViewHolder, position: Int) {
        holder.bind(childInsights[position],dispatchToList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildInsightViewHolder {
        val binding = DispatchCommandItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildInsightViewHolder(binding, selectedSite)
    }

    override fun getItemCount(): Int {
        return childInsights.size
    }

    inner class ChildInsightViewHolder(private val binding: DispatchCommandItemBinding,
                            private val selectedSite: (Pair<ChildInsightCommandCenterModel, Int>)->Unit) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Lazy because it needs itemView.context, so each holder resolves it once on first bind.
         */
        private val blueTint: ColorStateList by lazy {
            ColorStateList.valueOf(ContextCompat.getColor(itemView.context,
                ColorRes.blue_600))
        }

        private val primaryTint: ColorStateList by lazy {
            ColorStateList.valueOf(ContextCompat.getColor(itemView.context,
                ColorResources.colorPrimary))
        }

        fun bind(childInsight: ChildInsightCommandCenterModel, dispatchToList: List<DispatchOptionModel>) {

            binding.tvItemGroup.visibility = View.VISIBLE
            binding.imgMarker.visibility = View.VISIBLE
            binding.tvItemGroup.text = "Group: (${childInsight.siteInsightId}) (1 item)"
            binding.siteCode.text = childInsight.siteCode
            binding.siteOwner.text = childInsight.siteOwner
            binding.parent.visibility = View.VISIBLE

            binding.parent.backgroundTintList = blueTint
            binding.insightName.text = childInsight.insightTypeName
            binding.insightName.backgroundTintList = blueTint


            binding.priority.backgroundTintList = primaryTint
            // Null and empty priorities both show "-". For null the safe call yields null, and for
            // "" it yields true, and neither is false. "P1" yields false and is shown as is.
            binding.priority.text = if (childInsight.sitePriority?.isEmpty() != false) "-" else childInsight.sitePriority

            // The checkbox is shown ticked, disabled and unclickable, so the row only displays a
            // selection and cannot change it.
            binding.checkbox.visibility = View.VISIBLE
            binding.checkbox.isClickable = false
            binding.checkbox.isEnabled = false
            binding.checkbox.isChecked = true
            CompoundButtonCompat.setButtonTintList(binding.checkbox, blueTint)

            binding.checkbox.alpha = .6f
            binding.priority.alpha = .6f
            binding.parent.alpha = .6f

            // Move the insight's current subtype to the top of the spinner list
            val selectedIndex = dispatchToList.indexOfFirst { it.subtypeId == childInsight.ticketSubTypeId }
            // indexOfFirst gives -1 when nothing matches and 0 when the match is already first, so
            // only a later match is swapped. With subtypes [A, B, C] and current C, index 2 gives
            // [C, B, A]. The order stays in the shared list for later rows.
            if(selectedIndex > 0)
            {
                Collections.swap(dispatchToList,0,selectedIndex)
            }

            // The snapshot is taken after the swap, so spinner positions match the options read by
            // the listener.
            val options = dispatchToList.toList()
            binding.spinner.adapter = ArrayAdapter(itemView.context,
                android.R.layout.simple_spinner_dropdown_item,
                options.map { it.subtypeName })
            binding.spinner.setSelection(Int.MIN_VALUE,true)


            // Each pick sends this row's insight with the picked option's subtypeId; after the
            // swap above, position 0 sends C.
            binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    selectedSite(childInsight to options[position].subtypeId)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            }
        }
    }
}
