/*
 * Shows related-site tickets in a RecyclerView list and reports a tapped site through the
 * selectedSite callback. Rows come from ListAdapter's currentList, which DiffUtil compares by
 * ticketId for identity and by equality for content. Each bind fills the row's texts, a tracking
 * label, a permit badge styled by PermitStatus, and a submitted marker. Tapping a submitted ticket
 * shows an information dialog instead of calling the callback.
 */
package app.ui4

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemLayoutRelatedSiteBinding
import app.dialog.showInformation
import id.mit.ineom.m.android.model.RelatedSiteModel
import id.mit.ineom.m.android.service.LocationShareService
import id.mit.ineom.mobile.android.util.ServiceUtils
import res.ColorIds

/**
 * selectedSite receives the row's model when a row that is not yet submitted is tapped.
 */
class RelatedSiteAdapter(
    val selectedSite: (RelatedSiteModel)->Unit
) : ListAdapter<RelatedSiteModel, RelatedSiteAdapter.SiteViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = DiffCallback()

        private class DiffCallback :
            DiffUtil.ItemCallback<RelatedSiteModel>() {
            // Rows with the same ticketId count as the same item, so a changed ticket updates its
            // row in place instead of being removed and inserted.
            override fun areItemsTheSame(oldItem: RelatedSiteModel, newItem: RelatedSiteModel): Boolean {
                return oldItem.ticketId == newItem.ticketId
            }

            override fun areContentsTheSame(oldItem: RelatedSiteModel, newItem: RelatedSiteModel): Boolean {
                // Relies on RelatedSiteModel's equals to decide whether a row with the same ticket
                // must be rebound.
                return oldItem == newItem
            }
        }
    }
    inner class SiteViewHolder(private val binding: ItemLayoutRelatedSiteBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RelatedSiteModel) {
            binding.run {
                val context = root.context
                // For example, code "S01" and name "Alpha" show as "S01 - Alpha"; a null part is
                // printed as "null" by the string template.
                textTitle.text = "${item.siteoperatorCode} - ${item.siteoperatorName}"
                textDesc.text = item.ticketNumber
                textSubtype.text = item.ticketSubtypeName
                textTicketStatus.text = item.ticketTicketstatus
                // A null assignee hides the name view. The else branch is needed because recycled
                // views keep the previous row's visibility.
                item.ticketAssignee?.let {
                    textAssigneeName.text = it
                    textAssigneeName.visibility = View.VISIBLE
                } ?: run { textAssigneeName.visibility = View.GONE }

                // label in-progress tickets while location sharing is running
                if (ServiceUtils.isServiceRunning(context, LocationShareService::class.java.name)
                    && item.ticketTicketstatus?.uppercase() == "IN PROGRESS"
                ) {
                    // The status is uppercased before the comparison, so "in progress" in any
                    // letter case qualifies, while a null status does not.
                    textTracking.text = "Tracking"
                } else {
                    // The label is cleared here because a recycled holder may still show a
                    // previous row's "Tracking".
                    textTracking.text = ""
                }

                // Rules for the permit badge: workingpermitIsrequired of 0 means not required.
                // Otherwise, status code "X-EXPIRED" asks for an extension, a null code means
                // required, and any other code counts as available. For example, isrequired 1 with
                // a null code shows "Permit Required" in the REQUIRED style.
                if (item.workingpermitIsrequired == 0) {
                    applyStatusStyle(
                        PermitStatus.NOT_REQUIRED,
                        "Permit Not Required",
                        this,
                        context
                    )
                } else {
                    if (item.workingpermitstatusCode == "X-EXPIRED") {
                        applyStatusStyle(PermitStatus.REQUIRED, "Extend Permit", this, context)
                    } else if (item.workingpermitstatusCode == null) {
                        applyStatusStyle(PermitStatus.REQUIRED, "Permit Required", this, context)
                    } else {
                        applyStatusStyle(PermitStatus.AVAILABLE, "Permit Available", this, context)
                    }
                }

                // The status is compared ignoring case, so "Submitted" or "submitted" also mark
                // the row.
                val isSubmitted = item.activityStatus.equals("SUBMITTED", true)
                containerProgress.visibility = if (isSubmitted) View.VISIBLE else View.GONE
                // The progress text is only written when its container is visible; a hidden
                // container may keep old text, but it is not shown.
                if (isSubmitted) {
                    textProgress.text = "SUBMITTED"
                }
                
                // The listener is set again on every bind, so it captures the current item and its
                // submitted flag instead of a recycled row's.
                root.setOnClickListener {
                    onSiteClicked(this@SiteViewHolder,isSubmitted,this@RelatedSiteAdapter,item)
                }
            }
        }

        /**
         * Submitted tickets stop here with an information dialog, so the callback only ever
         * receives tickets that are not submitted.
         */
        private fun onSiteClicked(holder: SiteViewHolder, isSubmitted: Boolean, adapter: RelatedSiteAdapter, model: RelatedSiteModel) {
            if (isSubmitted) {
                holder.binding.root.context.showInformation(
                    "Information",
                    "Tiket status sudah submited"
                )
                return
            }
            adapter.selectedSite(model)
        }


        /**
         * Styles the badge container, text and icon for one permit state. AVAILABLE and REQUIRED
         * set tint lists on the views, while NOT_REQUIRED tints the background and icon drawables
         * themselves through DrawableCompat.
         */
        private fun applyStatusStyle(
            status: PermitStatus,
            title: String,
            binding: ItemLayoutRelatedSiteBinding,
            context: Context
        ) = binding.run {
            when (status) {
                PermitStatus.AVAILABLE -> {
                    verifiedStatus.backgroundTintList =
                        resolveColorStateList(context, ColorIds.green_50)
                    verifiedStatusText.text = title
                    verifiedStatusText.setTextColor(resolveColor(context, ColorIds.service_available))
                    verifiedStatusIcon.backgroundTintList =
                        resolveColorStateList(context, ColorIds.service_available)
                    verifiedStatusIcon.imageTintList = resolveColorStateList(context, ColorIds.green_50)
                }

                PermitStatus.REQUIRED -> {
                    verifiedStatusText.text = title
                    verifiedStatus.backgroundTintList = resolveColorStateList(context, ColorIds.red_50)
                    verifiedStatusText.setTextColor(
                        resolveColor(
                            context,
                            ColorIds.service_not_available
                        )
                    )
                    verifiedStatusIcon.backgroundTintList =
                        resolveColorStateList(context, ColorIds.service_not_available)
                    verifiedStatusIcon.imageTintList = resolveColorStateList(context, ColorIds.red_50)
                }

                PermitStatus.NOT_REQUIRED -> {
                    verifiedStatusText.text = title

                    tintDrawable(context, verifiedStatus.background, ColorIds.grey_100)
                    verifiedStatusText.setTextColor(resolveColor(context, ColorIds.grey_600))

                    tintDrawable(context, verifiedStatusIcon.background, ColorIds.grey_325)
                    tintDrawable(context, verifiedStatusIcon.drawable, ColorIds.grey_100)
                }
            }
        }

        /**
         * Both helpers resolve colour resources through ContextCompat, giving a packed colour int
         * or a ColorStateList respectively.
         */
        private fun resolveColor(context: Context, @ColorRes res: Int): Int = ContextCompat.getColor(context, res)

        private fun resolveColorStateList(context: Context, @ColorRes res: Int): ColorStateList? = ContextCompat.getColorStateList(context, res)

        private fun tintDrawable(context: Context, drawable: Drawable, @ColorRes colorRes: Int) {
            DrawableCompat.setTint(drawable, resolveColor(context, colorRes))
        }
    }

    /**
     * These badge states are chosen in bind and mapped to colours in applyStatusStyle.
     */
    enum class PermitStatus { AVAILABLE, REQUIRED, NOT_REQUIRED }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiteViewHolder {
        val binding = ItemLayoutRelatedSiteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SiteViewHolder, position: Int) {
        // Reads the row from the list last submitted to ListAdapter.
        holder.bind(currentList[position])
    }

    override fun getItemCount(): Int = currentList.size
}
