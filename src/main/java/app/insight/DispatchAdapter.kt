/*
 * Lists affected sites as dispatch rows, each with a checkbox and an optional subtype spinner. The
 * constructor callbacks decide whether a row can be interacted with. Nulls give a read-only,
 * dimmed list, unless the dispatch type is Redispatch. Toggling a checkbox reports the site id
 * through markToDispatch. Choosing a spinner entry reports the site paired with a subtype id
 * through selectedSite. Every holder shares the adapter's dispatchToList and reorders it in place.
 */
package app.insight

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.AppResources
import app.res.ColorRes
import app.ui.binding2.DispatchCommandItemBinding
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.model.commandcenter.AffectedSiteModel
import id.mit.ineom.m.android.model.commandcenter.DispatchOptionModel
import java.util.Collections
import result.DispatchType

class DispatchAdapter(
    private val dispatchType: DispatchType?,
    private val affectedSites: List<AffectedSiteModel>,
    private val insightTypeName: String,
    private val selectedTicketSubTypeId: Int?,
    private val dispatchToList: List<DispatchOptionModel>?,
    private val selectedSite: ((Pair<AffectedSiteModel,Int>) -> Unit)?,
    private val markToDispatch: ((id: Int, isChecked: Boolean) -> Unit)?,
): RecyclerView.Adapter<DispatchAdapter.AffectedSiteSelectViewHolder>() {

    private var currentDispatchType: DispatchType? = null

    fun setDispatchType(type: DispatchType) {
        currentDispatchType = type
    }

    /**
     * Pairs every affected site with the selected subtype id, or 0 when none was given. Checkbox
     * state is not consulted, so unchecked sites are included too.
     */
    fun getSelectedSites() = affectedSites.map {
        it to (selectedTicketSubTypeId ?: 0)
    }

    override fun onBindViewHolder(holder: AffectedSiteSelectViewHolder, position: Int) {
        holder.bind(affectedSites[position],insightTypeName, selectedTicketSubTypeId, dispatchToList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AffectedSiteSelectViewHolder {
        return AffectedSiteSelectViewHolder(
            binding = DispatchCommandItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            selectedSite = selectedSite,
            markToDispatch = markToDispatch,
        )
    }

    override fun getItemCount(): Int = affectedSites.size

    /**
     * The callbacks are passed in explicitly. A holder uses these copies, while bind still reads
     * dispatchType from the adapter.
     */
    inner class AffectedSiteSelectViewHolder(
            private val binding: DispatchCommandItemBinding,
            private val selectedSite: ((Pair<AffectedSiteModel,Int>) -> Unit)?,
            private val markToDispatch: ((id: Int, isChecked: Boolean) -> Unit)?
    ): RecyclerView.ViewHolder(binding.root) {
        /**
         * The colours need itemView.context, so each one is resolved lazily on first bind and then
         * reused for every later bind of this holder.
         */
        private val greyColorLazy = lazy { loadGreyColor() }
        private val blueGreyColorLazy = lazy { loadBlueGreyColor() }
        private val primaryColorLazy = lazy { loadPrimaryColor() }

        /**
         * Turns a colour resource id into a single-colour ColorStateList that can be used as a
         * tint.
         */
        private fun Int.asColorStateList(): ColorStateList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, this))
        private fun loadBlueGreyColor() = ColorRes.blue_grey_800.asColorStateList()
        private fun getBlueGreyColor() = blueGreyColorLazy.value
        private fun getGreyColor() = greyColorLazy.value
        private fun getPrimaryColor() = primaryColorLazy.value
        private fun loadGreyColor() = ColorRes.grey_900.asColorStateList()
        private fun loadPrimaryColor() = ColorResources.colorPrimary.asColorStateList()

        fun bind(affectedSite: AffectedSiteModel, insightName: String, selectedTicketSubTypeId: Int?, dispatchToList: List<DispatchOptionModel>?) = with(binding) {
            siteCode.text = "${affectedSite.siteCode}-${affectedSite.siteName}"
            siteOwner.text = affectedSite.siteCompany
            parent.isVisible = affectedSite.isParent
            parent.backgroundTintList = getBlueGreyColor()
            binding.insightName.text = insightName
            binding.insightName.backgroundTintList = getBlueGreyColor()
            priority.text = affectedSite.sitePriorityCode.ifEmpty { "-" }
            priority.backgroundTintList = getPrimaryColor()
            // A row counts as interactive when any callback or option list was supplied.
            val isCheckVisible = selectedSite != null || dispatchToList != null || markToDispatch != null
            // The old listener must be detached before isChecked is forced. Otherwise a recycled
            // holder would report a change for the site it showed before.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = true
            // && binds tighter than ||, so Redispatch enables the checkbox even on parent sites.
            // For example, a parent site under Redispatch is enabled, but under any other type it
            // stays disabled.
            checkbox.isEnabled = !affectedSite.isParent && isCheckVisible || dispatchType == DispatchType.Redispatch
            checkbox.isClickable = !affectedSite.isParent && isCheckVisible || dispatchType == DispatchType.Redispatch
            // Interactive rows get a grey tint at full opacity. All other rows get a blue-grey
            // tint at 0.6 alpha.
            if (!affectedSite.isParent && isCheckVisible || dispatchType == DispatchType.Redispatch) {
                CompoundButtonCompat.setButtonTintList(checkbox, getGreyColor())
                checkbox.alpha = 1f
                priority.alpha = 1f
                parent.alpha = 1f
            } else {
                CompoundButtonCompat.setButtonTintList(checkbox, getBlueGreyColor())
                checkbox.alpha = 0.6f
                priority.alpha = 0.6f
                parent.alpha = 0.6f
            }
            // With no subtype id, options or callbacks, no listener is attached, and the row falls
            // through to hide the spinner.
            if (selectedTicketSubTypeId != null || dispatchToList != null || markToDispatch != null || selectedSite != null) {
                checkbox.setOnCheckedChangeListener { button, isChecked ->
                    button.jumpDrawablesToCurrentState()
                    markToDispatch?.invoke(affectedSite.siteId, isChecked)
                }

                if (dispatchToList != null) {
                    // indexOfFirst gives -1 when no option matches and 0 when the match is already
                    // first. In both cases the list stays as it is.
                    val index = dispatchToList.indexOfFirst {
                        it.subtypeId == selectedTicketSubTypeId
                    }
                    spinner.isVisible = true
                    // Move the currently selected subtype to the top of the list
                    val finalSpinnerList = dispatchToList.apply {
                        if (index > 0) {
                            Collections.swap(this, 0, index)
                        }
                    }
                    spinner.adapter = ArrayAdapter(itemView.context, android.R.layout.simple_spinner_dropdown_item, finalSpinnerList.map { it.subtypeName })
                    spinner.setSelection(Int.MIN_VALUE, true)
                    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(adapter: AdapterView<*>?, spinner: View?, position: Int, id: Long) {
                            // selectedSite is dereferenced with !!, so a dispatchToList supplied
                            // without selectedSite throws on the first selection.
                            selectedSite!!.invoke(affectedSite to finalSpinnerList[position].subtypeId)
                        }

                        override fun onNothingSelected(p: AdapterView<*>?) {}
                    }
                    // Returns early so the spinner stays visible. Only rows without options reach
                    // the line below.
                    return@with
                }
            }
            // Recycled holders may have shown the spinner for an earlier row, so it is hidden
            // explicitly.
            spinner.isVisible = false
        }
    }
}
