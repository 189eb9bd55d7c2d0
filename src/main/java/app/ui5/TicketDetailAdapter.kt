/*
 * Renders ticket detail entries as label/value rows, coloured chips, or label-only rows.
 * getItemViewType picks the layout from each entry's type string, and a TEXT entry with a
 * background colour is shown as a chip. Two flags, switched on by enableTranslation and
 * enableCompactMode, are read at bind time and change how labels and titles look. Colour strings
 * from the data are parsed with Color.parseColor.
 */
package app.ui5

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.discuss.dpToPx
import app.discuss.linkifyText
import app.discuss.openCustomTab
import app.discuss.resolveColor
import app.discuss.sendEmail
import app.discuss.toTitleCase
import app.model4.GeneralExpandableListChild
import app.res.ColorRes
import app.res3.ColorResources
import app.ui.binding2.ItemGeneralDetailChipBinding
import app.ui.binding2.TicketDetailBinding

class TicketDetailAdapter(
    val context: Context,
    private val ticketDetailList: List<GeneralExpandableListChild>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When on, labels are passed through toTitleCase before display in every row kind.
     */
    private var translationEnabled: Boolean = false
    /**
     * When on, text rows use a 14sp title with an 8dp top margin.
     */
    private var compactMode: Boolean = false

    /**
     * Null or unrecognised codes give 0, which onCreateViewHolder treats as a plain text row.
     */
    private fun resolveViewType(viewTypeCode: String?): Int {
        return when (viewTypeCode) {
            "TEXT" -> 1
            "CHIPS" -> 2
            "IMAGE" -> 3
            else -> 0
        }
    }

    /**
     * Neither flag can be turned off, and nothing here triggers a rebind, so only rows bound after
     * the call see the change.
     */
    fun enableTranslation() {
        this.translationEnabled = true
    }

    fun enableCompactMode() {
        this.compactMode = true
    }

    override fun getItemCount(): Int {
       return ticketDetailList.count()
    }

    override fun getItemViewType(position: Int): Int {
        val detail =ticketDetailList[position]
        // For example, type "TEXT" with bgColor "#FF0000" resolves to 2 (chip), while "TEXT" with
        // a blank bgColor stays 1.
        if (detail.type == "TEXT" && !detail.bgColor.isNullOrBlank()){
            return resolveViewType("CHIPS")
        }
        return resolveViewType(detail.type)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val detail = ticketDetailList[position]
        when (holder) {
            is TextViewHolder -> holder.bind(detail)
            is ChipsViewHolder -> holder.bind(detail)
            is LabelViewHolder -> holder.bind(detail)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Compares viewType against the resolved codes, so code 0 reaches the else branch and gets
        // a text row.
        return when {
            viewType == resolveViewType("TEXT") -> {
                TextViewHolder(TicketDetailBinding.inflate(LayoutInflater.from(context), parent, false))
            }
            viewType == resolveViewType("CHIPS") -> {
                ChipsViewHolder(ItemGeneralDetailChipBinding.inflate(LayoutInflater.from(context), parent, false))
            }
            viewType == resolveViewType("IMAGE") -> {
                // IMAGE reuses the text layout, but LabelViewHolder fills only the title, so the
                // value view keeps its layout default.
                LabelViewHolder(TicketDetailBinding.inflate(LayoutInflater.from(context), parent, false))
            }
            else -> {
                TextViewHolder(TicketDetailBinding.inflate(LayoutInflater.from(context), parent, false))
            }
        }
    }

    inner class TextViewHolder(private val binding: TicketDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(detail: GeneralExpandableListChild) {
            // The compact values are applied but never reset. Because the flag only ever turns on,
            // a reused holder is never left compact by mistake.
            if (compactMode){
                binding.ticketDetailTitle.textSize = 14f
                val layoutParams = binding.ticketDetailTitle.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = dpToPx(8, context)
                binding.ticketDetailTitle.layoutParams = layoutParams
            }
            binding.ticketDetailTitle.text = if (true == translationEnabled) detail.label?.toTitleCase() else detail.label
            // Shows "-" for null, the literal string "null", or blank text. The null check runs
            // before the `!!`, so `isBlank` never sees null.
            val value = if (detail.value == "null" || detail.value == null || detail.value!!.isBlank()) "-" else detail.value
            // A blank colour falls back to the grey body colour. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            if (detail.textColor.isNullOrBlank()) {
                binding.ticketDetailValue.setTextColor(context.resolveColor(ColorResources.textBodyGrey))
            } else {
                binding.ticketDetailValue.setTextColor(Color.parseColor(detail.textColor))
            }
            // value is never null here because of the "-" fallback. linkifyText reports a tapped
            // link's content with an action string: browser actions open a custom tab, email
            // actions open the mail composer, and other actions are ignored.
            value?.let {
                linkifyText(binding.ticketDetailValue, context, it) { content, action ->
                    if (action == "chat.action.open.browser") {
                        context.openCustomTab(content)
                    } else if (action == "chat.action.open.email") {
                        context.sendEmail(content)
                    }
                }
            }
        }
    }

    inner class ChipsViewHolder(private val binding: ItemGeneralDetailChipBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured from the layout when the holder is created, so a chip rebound without bgColor
         * goes back to the original card colour instead of keeping the previous entry's custom
         * one.
         */
        private val defaultBgColor = binding.detailValueContainer.cardBackgroundColor

        fun bind(detail: GeneralExpandableListChild) {

            binding.detailTitle.text = if(true == translationEnabled) detail.label?.toTitleCase() else detail.label
            if (detail.bgColor.isNullOrBlank()) {
                binding.detailValueContainer.setCardBackgroundColor(defaultBgColor)
            } else {
                val bgColor = Color.parseColor(detail.bgColor)
                binding.detailValueContainer.setCardBackgroundColor(bgColor)
            }
            // Chip text defaults to white when no text colour is given, unlike text rows, which
            // default to grey.
            if(detail.textColor.isNullOrBlank()){
                binding.detailValue.setTextColor(context.resolveColor(ColorRes.white))
            }else{
                binding.detailValue.setTextColor(Color.parseColor(detail.textColor))
            }
            // Same placeholder rule as text rows: null, "null" or blank values show "-".
            val value = if (detail.value == "null" || detail.value == null || detail.value!!.isBlank()) "-" else detail.value
            binding.detailValue.text = value
        }
    }

    inner class LabelViewHolder(private val binding: TicketDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets only the label, applying title case when translation is on.
         */
        fun bind(detail: GeneralExpandableListChild) {
            binding.ticketDetailTitle.text = if (true == translationEnabled) detail.label?.toTitleCase() else detail.label
        }
    }
}
