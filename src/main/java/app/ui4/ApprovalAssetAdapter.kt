/*
 * Builds one card per ApprovalAssetList for a RecyclerView. Each card shows status chips, a note
 * panel and nested lists for general info, history, pictures, properties and evidence, all drawn
 * from the item's assetDetail entries. onCreateViewHolder stores the parent Context in mContext,
 * which onBindViewHolder and bindStatusIcon then use for colors, drawables and strings, so binding
 * depends on a holder having been created first. Header, edit, checkbox and action taps are not
 * handled here; they go back to the host through the constructor's callback lambdas. The host
 * switches selection mode with setSelectionMode and swaps the rows with updateData.
 */
package app.ui4

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.res3.DrawableIds
import app.ui.binding2.ApprovalItemBinding
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.PluralResources
import id.mit.ineom.m.android.StringResources
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList
import id.mit.ineom.m.android.model.assetreview.ApprovalItemDetail
import org.json.JSONObject

/**
 * When isNeedApproveAction is false, items that have equipment expand in place instead of going to
 * openNeListener, and their count label is hidden. baseDir is passed to the picture adapters only
 * when it is non-null.
 */
class ApprovalAssetAdapter(
    private var data: List<ApprovalAssetList>,
    private val baseDir: String?,
    private val isNeedApproveAction: Boolean = true,
    private val openNeListener: (ApprovalAssetList) -> Unit,
    private val editListener: (ApprovalAssetList, Int) -> Unit,
    private val multiSelectListener: (ApprovalAssetList, Int, Boolean) -> Unit,
    private val listener: (View, ApprovalAssetList) -> Unit,
) : RecyclerView.Adapter<ApprovalAssetAdapter.ApprovalViewHolder>() {

    /**
     * Set in onCreateViewHolder; any bind or icon call made before a holder exists would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Read only while binding, so a change made through setSelectionMode reaches a row only when
     * that row is bound again.
     */
    private var selectionMode = false

    class ApprovalViewHolder(val binding: ApprovalItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * An item that has equipment, when approve actions are enabled, is handed to openNeListener.
     * Any other item toggles its own expandable area. contentScroll is forced visible before the
     * toggle, and after a collapse it stays visible until the next bind resets it from isExpanded.
     */
    private fun onHeaderClick(item: ApprovalAssetList, view: View, binding: ApprovalItemBinding) {
        if (!item.equipmentList.isNullOrEmpty() && isNeedApproveAction) {
            openNeListener(item)
        } else {
            binding.contentScroll.visibility = View.VISIBLE
            binding.expandableLayout.toggle()
        }
    }

    // Helper for icon styling
    private fun bindStatusIcon(container: androidx.cardview.widget.CardView, code: String, icon: ImageView) {
        // Codes are matched exactly and case-sensitively. Callers pass "DEFAULT" for a null code,
        // so it falls into the grey remove-icon branch, as does a lowercase "reject".
        val (bgColor, iconRes) = when (code) {
            "APPROVE" -> ColorRes.ineom_color_base_green3 to DrawableResources.ic_ineom_glyph_f_check
            "REJECT" -> ColorRes.ineom_color_base_red3 to DrawableIds.flowui_ic_close_rounded
            else -> ColorRes.ineom_color_base_grey3 to DrawableResources.ic_remove_black
        }
        // The color resource id is first resolved to an int against mContext, then wrapped as a
        // single-state list for the card.
        container.setCardBackgroundColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext,
                    bgColor
                )
            )
        )
        icon.setImageDrawable(ContextCompat.getDrawable(mContext, iconRes))
    }

    /**
     * Forwards the tapped view and the item captured when the row was bound.
     */
    private fun onActionClicked(
        it: View,
        item: ApprovalAssetList,
    ) {
        listener(it, item)
    }

    /**
     * position is the value captured at bind time, not re-read when the tap happens.
     */
    private fun onEditClicked(
        it: View,
        item: ApprovalAssetList,
        position: Int,
    ) {
        editListener(item, position)
    }

    /**
     * Holders are reused, so every visibility, color, adapter and listener is set again on each
     * bind, with both the shown and the hidden case written out. That way nothing from a previous
     * item remains.
     */
    override fun onBindViewHolder(holder: ApprovalViewHolder, position: Int) {
        val item = data[position]
        // Setup from item
        val config = item.config
        // A null or empty config yields no config object. Malformed JSON throws JSONException out
        // of the bind.
        val componentConfig = if (config.isNullOrEmpty()) null else JSONObject(config)
        val binding = holder.binding
        binding.approvalAction.visibility =
            if (isNeedApproveAction) View.VISIBLE else View.GONE
        // The checkbox appears only in selection mode, for items that are neither "APPROVE" nor
        // "REJECT" and have no equipment. For example, a null code with no equipment shows it,
        // while "APPROVE" hides it.
        binding.checkbox.visibility =
            if (selectionMode && item.approvalActionCode != "APPROVE" && item.approvalActionCode != "REJECT" && item.equipmentList.isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.mainInfo.text = item.mainInfo
        binding.subInfo.text = item.subInfo
        binding.listAdditionalInfoText.text = item.status
        binding.listAdditionalInfo2Text.text = item.assetFlag
        binding.listAdditionalInfoContainer.visibility =
            if (item.status.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.listAdditionalInfo2Container.visibility =
            if (item.assetFlag.isNullOrEmpty()) View.GONE else View.VISIBLE


        // Matches contentScroll to the expandable's current state, so a reused holder does not
        // show stale content.
        binding.contentScroll.visibility = if (binding.expandableLayout.isExpanded) View.VISIBLE else View.GONE
        binding.countItem.visibility = if (!item.equipmentList.isNullOrEmpty() && isNeedApproveAction) View.VISIBLE else View.GONE
        // Shown for items with equipment when approve actions are enabled, or for every item while
        // in selection mode. The read-only check below then hides it regardless.
        binding.approvalAction.visibility = if ((!item.equipmentList.isNullOrEmpty() && isNeedApproveAction) || selectionMode) View.VISIBLE else View.GONE

        if(item.isReadOnly) {
            binding.approvalAction.visibility = View.GONE
        }
        // A null equipmentList counts as zero, and zero still picks a plural form of
        // text_equipment.
        val equipmentCount = item.equipmentList?.size ?: 0

        binding.countItem.text =
            mContext.resources.getQuantityString(
                PluralResources.text_equipment, equipmentCount, equipmentCount
            )

        // Set again on every bind so the click acts on the item currently in this holder.
        binding.rootCardRef.setOnClickListener {
            onHeaderClick(item, it, binding)
        }
        // The note panel is styled below by isReject, so any other code, including null, gets the
        // approval label and green styling.
        binding.rejectNoteContainer.visibility = if (item.note.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Determine the action type based on the item's actionCode
        val isReject = item.approvalActionCode.equals("REJECT", ignoreCase = true)

        // Dynamic Labels and Colors
        // Header Label ("Note" vs "Approval note")
        binding.noteLabel.text = mContext.getString(
            if (isReject) StringResources.text_note_label
            else StringResources.text_approval_note_label_approve
        )

        // Main Background Color
        val backgroundColor =
            if (isReject) "#FEF2F2"
            else "#F0FDF4"

        binding.rejectNoteContainer.setCardBackgroundColor(Color.parseColor(backgroundColor))

        // Text Color Variations
        val textColor = ContextCompat.getColor(
            mContext,
            if (isReject) ColorRes.ineom_color_base_red3
            else ColorRes.ineom_color_base_green3

        )
        binding.note.setTextColor(textColor)
        binding.noteLabel.setTextColor(textColor)

        // Rejection categories are shown only for rejected items.
        binding.rejectionCategoryContainer.visibility = if (isReject) View.VISIBLE else View.GONE
        binding.rejectionCategoryExpandableContent.visibility = if (isReject) View.VISIBLE else View.GONE
        // A null rejectionCategory leaves the list with no adapter. A fresh horizontal layout
        // manager is created on each bind.
        binding.categoryRejectionRecycler.adapter =
            item.rejectionCategory?.let { StringListAdapter(it) }
        binding.categoryRejectionRecycler.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)


        binding.note.text = item.note

        // Icon Logic
        bindStatusIcon(binding.iconContainer, item.approvalActionCode ?: "DEFAULT", binding.icon)

        // Status and asset flag chip colors
        val (bgIntent, colorAvailableStroke, colorAvailableText) = if (item.status.equals(
                "available",
                true
            )
        )
            // A status equal to "available", ignoring case, gets cobalt chip colors. Any other
            // status gets red, including null, because String?.equals returns false for a null
            // receiver; a null status's chip is hidden above anyway.
            Triple(
                "#334580E6",
                ContextCompat.getColor(
                    mContext,
                    ColorRes.ineom_color_base_cobalt5
                ),
                ContextCompat.getColor(
                    mContext,
                    ColorRes.ineom_color_base_cobalt2
                )
            )
        else Triple(
            "#33FF7373",
            ContextCompat.getColor(
                mContext,
                ColorRes.ineom_color_base_red5
            ),
            ContextCompat.getColor(
                mContext,
                ColorRes.ineom_color_base_red3
            )
        )
        // An assetFlag of "existing", ignoring case, gets vermillion and primary colors; every
        // other value gets turquoise.
        val (bgAdditionalIntent, colorFlagStroke, colorFlagText) = if (item.assetFlag.equals(
                "existing",
                true
            )
        )
            Triple(
                "#33F77A00",
                ContextCompat.getColor(
                    mContext,
                    ColorRes.ineom_color_base_vermillion5
                ),
                ContextCompat.getColor(
                    mContext,
                    ColorResources.colorPrimary
                )
            )
        else Triple(
            "#3300B3A4",
            ContextCompat.getColor(
                mContext,
                ColorRes.ineom_color_base_turqoise5
            ),
            ContextCompat.getColor(
                mContext,
                ColorRes.ineom_color_base_turqoise3
            )
        )

        // Applies the background, stroke and text colors from the two triples to the status and
        // flag chips.
        binding.listAdditionalInfoContainer.setCardBackgroundColor(Color.parseColor(bgIntent))
        binding.listAdditionalInfoContainer.setStrokeColor(colorAvailableStroke)
        binding.listAdditionalInfoText.setTextColor(colorAvailableText)
        binding.listAdditionalInfo2Container.setCardBackgroundColor(Color.parseColor(bgAdditionalIntent))
        binding.listAdditionalInfo2Container.setStrokeColor(colorFlagStroke)
        binding.listAdditionalInfo2Text.setTextColor(colorFlagText)


        binding.editButton.setOnClickListener {
            onEditClicked(it, item, position)
        }
        // With no config the edit button is always shown. With a config, a missing
        // "editable_general" key counts as editable.
        if (componentConfig != null) {
            // getBoolean accepts a boolean or the strings "true"/"false" and throws JSONException
            // for anything else.
            val editable = if(componentConfig.has("editable_general")) componentConfig.getBoolean("editable_general") else true
            if(editable) {
                binding.editButton.visibility = View.VISIBLE
            } else {
                binding.editButton.visibility = View.GONE
            }
        } else {
            binding.editButton.visibility = View.VISIBLE
        }
        val asssetDetailList= item.assetDetail
        // Only "text" entries go to general info; a null assetDetail gives empty lists here and
        // below.
        val generalInfoData = asssetDetailList?.filter{it.type == "text"} ?: listOf()
        binding.generalInfoRecycler.adapter = ApprovalItemAdapter(
            generalInfoData
        )
        binding.generalInfoRecycler.layoutManager = LinearLayoutManager(mContext)
        // History is the first "group" entry whose key, as a string, contains "approval_history".
        // A null key becomes "null" and never matches.
        val historyDetail = asssetDetailList?.filter {
            it.type == "group"
        }?.find {
            val frontendComponentName = it.key.toString()
            frontendComponentName.contains("approval_history")
        }
        // When no history group exists, the history list keeps whatever adapter it had from an
        // earlier bind, but its container is hidden.
        if (historyDetail != null) {
            binding.historyRecycler.adapter =
                ApprovalItemAdapter(historyDetail.afterListValue ?: listOf())
            binding.historyRecycler.layoutManager = LinearLayoutManager(mContext)
        }
        binding.historyContainer.visibility =
            if (historyDetail != null) View.VISIBLE else View.GONE

        // Only "picture" entries are shown here; they get baseDir as their directory when it is
        // set.
        binding.pictureRecycler.adapter = ApprovalItemAdapter(
            asssetDetailList?.filter {
                it.type == "picture"
            } ?: listOf()
        ).apply {
            if(baseDir != null) setDirectory(baseDir)
        }
        binding.pictureRecycler.layoutManager = LinearLayoutManager(mContext)

        // Takes the first "group" entry of any key. When the history or evidence group comes first
        // in assetDetail, this list shows that same group's values.
        binding.propsRecycler.adapter = asssetDetailList?.firstOrNull{ it.type == "group"}?.afterListValue?.let { ApprovalItemAdapter(it) }
        binding.propsRecycler.layoutManager = LinearLayoutManager(mContext)
        // Evidence is the first "group" whose key contains "evidance_data" exactly as written.
        val evidenceData = asssetDetailList?.filter {
            it.type == "group"
        }?.find {
            val frontendComponentName =  it.key.toString()
            frontendComponentName.contains("evidance_data")
        }
        binding.evidenceContainer.visibility =
            if (evidenceData == null) View.GONE else View.VISIBLE
        binding.evidencePictureRecycler.adapter =
            evidenceData?.afterListValue?.let { ApprovalItemAdapter(it) }?.apply {
                if (baseDir != null) setDirectory(baseDir)
            }
        binding.evidencePictureRecycler.layoutManager = LinearLayoutManager(mContext)

        // Each header toggles its section. The chevron is at 0 degrees when expanded and 180 when
        // collapsed, and changes only on a tap, not on bind.
        binding.evidencePictureExpandable.setOnClickListener {
            binding.evidencePictureExpandableContent.toggle()
            binding.evidencePictureChevron.rotation = if (binding.evidencePictureExpandableContent.isExpanded) 0.0f else 180.0f
        }
        binding.generalInfoExpandable.setOnClickListener {
            binding.generalInfoExpandableContent.toggle()
            binding.generalInfoChevron.rotation = if (binding.generalInfoExpandableContent.isExpanded) 0.0f else 180.0f
        }
        binding.historyExpandable.setOnClickListener {
            binding.historyExpandableContent.toggle()
            binding.historyChevron.rotation = if (binding.historyExpandableContent.isExpanded) 0.0f else 180.0f
        }
        binding.pictureExpandable.setOnClickListener {
            binding.pictureExpandableContent.toggle()
            binding.pictureChevron.rotation = if (binding.pictureExpandableContent.isExpanded) 0.0f else 180.0f
        }

        // Unlike the other sections, the properties section toggles from its chevron alone.
        binding.assetPropsChevron.setOnClickListener {
            binding.assetPropsExpandableContent.toggle()
            binding.assetPropsChevron.rotation = if (binding.assetPropsExpandableContent.isExpanded) 0.0f else 180.0f
        }

        // Selected items get a check glyph on a green tint and a light grey card; unselected ones
        // get a folder glyph on cobalt and a white card.
        if (item.selected) {
            binding.cardView18.setCardBackgroundColor(Color.parseColor("#3315B371"))
            binding.iconLabel.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_green3))
            binding.iconLabel.setImageDrawable(ContextCompat.getDrawable(mContext,
                DrawableResources.ic_ineom_glyph_f_check
            ))
            binding.rootCardRef.setCardBackgroundColor(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_lightgrey3))
        } else {
            binding.cardView18.setCardBackgroundColor(Color.parseColor("#33669EFF"))
            binding.iconLabel.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, ColorRes.ineom_color_base_cobalt3))
            binding.iconLabel.setImageDrawable(ContextCompat.getDrawable(mContext,
                DrawableResources.ic_ineom_glyph_folder
            ))
            binding.rootCardRef.setCardBackgroundColor(ContextCompat.getColor(mContext, ColorRes.white))
        }

        // The adapter never writes item.selected. The host must update the item and rebind for the
        // checkbox and card colors to follow.
        binding.checkbox.isChecked = item.selected
        // Reports the requested new state, the inverse of the current one, along with the
        // bind-time position.
        binding.checkbox.setOnClickListener {
            multiSelectListener(item, position, !item.selected)
        }

        binding.approvalAction.setOnClickListener {
            onActionClicked(it, item)
        }


    }

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApprovalViewHolder {
        mContext = parent.context
        val binding = ApprovalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ApprovalViewHolder(binding)
    }

    /**
     * Triggers no redraw, so visible rows keep their old checkbox and action visibility until they
     * are bound again.
     */
    fun setSelectionMode(value: Boolean) {
        selectionMode = value
    }

    /**
     * Replaces the whole list and redraws every row, without per-item change animations.
     */
    fun updateData(newData: List<ApprovalAssetList>) {
        data = newData
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
