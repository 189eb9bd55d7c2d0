/*
 * Binds a list of Ticket objects into RecyclerView rows, with a placeholder row at the end while
 * more data loads. The caller passes in an ArrayList, and the adapter reads and changes that same
 * list. addLoadingItem appends an empty Ticket and sets loading, which makes getItemViewType
 * report type 2 for the last position. removeLoadingItem drops that last entry again.
 * onCreateViewHolder inflates a LoadingViewHolder or a TaskViewHolder according to that type, and
 * onBindViewHolder fills only task rows, choosing each tag's text, visibility and color from
 * ticket fields, the current user's role and the clock.
 */
package app.ui5

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import api.json.SessionHolder
import app.discuss.applyBoxColor
import app.res.ColorRes
import app.res3.ColorResources
import com.wang.avi.AVLoadingIndicatorView
import id.mit.ineom.android.obj.DebouncedClickListener
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.m.android.ui.common.IneomBoxedText
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.RequiredFieldHelper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * ticketList is used as passed, not copied, so the placeholder added by addLoadingItem also
 * appears in the caller's list. onItemClicked receives the ticket, the workscope set through
 * setWorkscope (null until then), the position at bind time, and true for a tap on the whole row
 * or false for the more button.
 */
class TicketAdapter(
    private val context: Context,
    private val ticketList: ArrayList<Ticket>,
    val onItemClicked: (Ticket, String?, Int, Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

    }

    /**
     * Stays null until setWorkscope is called, and is passed unchanged to each onItemClicked call
     * made after that.
     */
    private var workscope : String? = null
    /**
     * Order matters here: matchUrgencyLevel returns the first entry found as a substring, and the
     * last entry, Low, is also its fallback.
     */
    private val urgencyLevels =
        arrayOf(
            "Critical",
            "High",
            "Warning",
            "Normal",
            "Medium",
            "Low"
        )
    /**
     * Set only between addLoadingItem and removeLoadingItem; while it is set, getItemViewType
     * treats the last position as the loading row.
     */
    var loading = false;
    /**
     * Maps a free-form urgency string to one entry of urgencyLevels by a case-insensitive
     * substring match, checked in array order. For example, "2-High" lowercases to "2-high", which
     * contains "high", so High is returned. "1-Critical" gives Critical, and a value containing
     * none of the words, such as "Urgent" or "", gives Low.
     */
    private fun matchUrgencyLevel(urgency: String): String {
        for (i in urgencyLevels.indices) {
            if (urgency.lowercase(Locale.getDefault()).contains(urgencyLevels[i].lowercase(Locale.getDefault()))) return urgencyLevels[i]
        }
        return urgencyLevels[urgencyLevels.size - 1] // not found
    }

    /**
     * Picks a color resource by category and keyword, then resolves it to a color int with the
     * adapter's context. Keywords are compared exactly and are case-sensitive. For example,
     * ("STATUS", "IN PROGRESS") gives tagColor2, while ("STATUS", "In Progress") falls to the else
     * branch and gives tagColor5. An unknown category also gives tagColor5.
     */
    private fun resolveTagColor(category: String, keyword: String): Int {
        val colorResId = when (category) {
            "STATUS" -> when (keyword) {
                "ASSIGNED" -> ColorResources.tagColor1
                "ESCALATED", "IN PROGRESS" -> ColorResources.tagColor2
                "REJECTED", "CANCELLED" -> ColorResources.tagColor3
                "SUSPENDED" -> ColorResources.tagColor4

                "IDLE", "OPEN", "PENDING" -> ColorResources.chart9
                "NEW" -> ColorResources.tagColor6
                "SUBMITTED", "RESOLVED" -> ColorResources.chart6

                else -> ColorResources.tagColor5
            }

            "PRIORITY" -> when (keyword) {
                "BRONZE" -> ColorResources.tagColor4
                "SILVER" -> ColorResources.tagColor5
                "GOLD" -> ColorResources.chart2
                "PLATINUM" -> ColorResources.tagColor2
                "DIAMOND" -> ColorResources.tagColor1


                else -> ColorResources.tagColor5
            }

            "TYPE" -> when (keyword) {
                "WM" -> ColorResources.chart6
                "IM" -> ColorResources.chart7
                "RM" -> ColorResources.tagColor1
                "PM" -> ColorResources.tagColor2


                "AM" -> ColorResources.chart9

                else -> ColorResources.tagColor3
            }

            "URGENCY" -> when (keyword) {
                "CRITICAL", "1-CRITICAL" -> ColorResources.tagColor3
                "MINOR", "3-NORMAL", "3-MEDIUM", "5-MEDIUM" -> ColorResources.chart3


                "LOW", "4-LOW" -> ColorResources.chart6


                "MAJOR", "WARNING", "2-HIGH" -> ColorResources.chart9

                else -> ColorResources.chart6
            }

            else -> ColorResources.tagColor5
        }
        return ContextCompat.getColor(context, colorResId)
    }

    /**
     * Writes a distance into the tag's infoText. Values above 1000 are divided by 1000 and get "
     * km"; other values keep " m". Both are formatted by DeviceUtils.formatDecimal with 2 as the
     * second argument. For example, 1500 becomes formatDecimal(1.5, 2) + " km", while exactly 1000
     * becomes formatDecimal(1000.0, 2) + " m".
     */
    private fun setDistanceText(textView: IneomBoxedText, distance: Float) {
        // A zero or negative distance clears the text rather than showing a value in metres.
        if (distance <= 0) {
            textView.infoText = ""
            return
        }

        if (distance > 1000) {
            textView.infoText = (DeviceUtils.formatDecimal(
                (distance / 1000.0f).toDouble(),
                2
            ) + " km")
        } else textView.infoText = (DeviceUtils.formatDecimal(distance.toDouble(), 2) + " m")
    }

    /**
     * Sets loading before inserting, so when RecyclerView asks for the view type of the new last
     * position it already gets type 2. Calling this twice adds two placeholders, and only the last
     * one is shown as a loading row.
     */
    fun addLoadingItem() {
        loading = true;
        ticketList.add(Ticket())
        notifyItemInserted(ticketList.size - 1)
    }

    /**
     * Removes the last list entry without checking it, on the assumption that it is the
     * placeholder from addLoadingItem, so calls must be paired with a prior addLoadingItem. On an
     * empty list the position is -1 and removeAt throws.
     */
    fun removeLoadingItem() {
        loading = false;
        val position = ticketList.size - 1
        ticketList.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setWorkscope(workscope: String) {
        this.workscope = workscope
    }

    /**
     * While loading is set, this count includes the placeholder entry.
     */
    override fun getItemCount(): Int {
        return ticketList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns 2 (loading row) if loading is true and the given position is the last item in the ticketList;
        // otherwise, returns 1 (task row).
        return if (loading && position == ticketList.size - 1) {
            2
        } else {
            1
        }
    }

    /**
     * Only TaskViewHolder rows are filled; the loading row needs no data. Most views are set on
     * both sides of each condition or reset before it, because holders are recycled and would
     * otherwise keep the previous ticket's look.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TaskViewHolder) {
            val item = ticketList[position]

            holder.ticketIdText.text = item.number

            // A null created date shows as an empty string.
            holder.dateText.text = item.created ?: ""
            // The status is uppercased so it can match the uppercase keywords in resolveTagColor.
            // A null status shows an empty tag with the STATUS fallback color.
            val status = item.status?.uppercase(Locale.getDefault()) ?: ""
            holder.statusText.infoText = status
            holder.statusText.applyBoxColor(context, resolveTagColor("STATUS", status))

            // A sitePriority of "####" after trimming always hides the tag. Otherwise the tag is
            // hidden when the selected role name contains "FMC" or "FMS", and it can show only for
            // other roles. SessionHolder.currentUser must be non-null here, or the !! throws.
            if (item.sitePriority.trim() != "####") {
                if (SessionHolder.currentUser!!.userSelectedRoleName.contains("FMC")) {
                    // FMC User
                    holder.priorityText.visibility = View.GONE
                } else if (SessionHolder.currentUser!!.userSelectedRoleName.contains("FMS")) {
                    // FMS User
                    holder.priorityText.visibility = View.GONE
                } else {
                    // Other User
                    if (item.sitePriority.isNullOrBlank() || item.sitePriority.equals("null")) {
                        holder.priorityText.visibility = View.GONE
                    } else {
                        // Shows the raw sitePriority text. resolveTagColor compares it exactly, so
                        // only uppercase values such as "GOLD" or "DIAMOND" get their own color,
                        // and any other value gets tagColor5.
                        holder.priorityText.visibility = View.VISIBLE
                        holder.priorityText.infoText = item.sitePriority
                        holder.priorityText.applyBoxColor(context,
                            resolveTagColor("PRIORITY", item.sitePriority)
                        )
                    }
                }
            } else {
                holder.priorityText.visibility = View.GONE
            }

            // RM and PM tickets can hide the urgency tag and can show the two extra data tags.
            // Every other type always shows urgency and hides both extra tags.
            if (item.type == "RM" || item.type == "PM") {
                if (item.urgency.isNullOrBlank() || item.urgency.equals("null")) {
                    holder.urgencyText.visibility = View.GONE
                } else {
                    holder.urgencyText.visibility = View.VISIBLE
                    // The tag shows the normalized level; for example, urgency "3-Normal" displays
                    // as NORMAL.
                    holder.urgencyText.infoText = matchUrgencyLevel(item.urgency).uppercase(Locale.getDefault())
                }

                // The extra data tags apply only to these two subtypes. additionalDataText shows
                // rootSource when it is non-null and item.isIncident is false, while
                // additionalData2Text follows item.isPrimary alone.
                val isGsOrSS = item.subType == "4-MBP" || item.subType == "7-TECHNICALSUPPORT"
                val isClosedOrCancelled = item.isIncident
                val hasRootCause = item.isPrimary

                if (isGsOrSS) {
                    holder.additionalDataText.infoText = item.rootSource

                    if (item.rootSource != null && !isClosedOrCancelled) {
                        holder.additionalDataText.visibility = View.VISIBLE
                    } else {
                        holder.additionalDataText.visibility = View.GONE
                    }

                    if (hasRootCause) {
                        holder.additionalData2Text.visibility = View.VISIBLE
                    } else {
                        holder.additionalData2Text.visibility = View.GONE
                    }
                } else {
                    holder.additionalDataText.visibility = View.GONE
                    holder.additionalData2Text.visibility = View.GONE
                }
            } else {
                // Other types show the normalized urgency even when it is blank; a blank value
                // such as "" contains no level word, so it displays LOW.
                holder.urgencyText.visibility = View.VISIBLE
                holder.urgencyText.infoText = matchUrgencyLevel(item.urgency).uppercase(Locale.getDefault())
                holder.additionalDataText.visibility = View.GONE
                holder.additionalData2Text.visibility = View.GONE
            }

            // The color comes from the raw urgency string, not from the normalized label shown. So
            // "CRITICAL" or "1-CRITICAL" get tagColor3, while "Critical", and any value not
            // listed, get chart6.
            holder.urgencyText.applyBoxColor(context, resolveTagColor("URGENCY", item.urgency))

            // Null, empty and the literal "null" all fall back to the placeholder text.
            if (item.assignee != null) {
                if (item.assignee.isNotEmpty() && item.assignee != "null") {
                    holder.taskNameText.text = item.assignee
                } else {
                    holder.taskNameText.text = "Assignee Not Available"
                }
            } else {
                holder.taskNameText.text = "Assignee Not Available"
            }

            val value = item.siteOperator
            // The literal "null", in any letter case, is shown as an empty string.
            val op = if (!value.equals("null", ignoreCase = true)) value else ""
            holder.taskSiteText.text = op

            // Each of the three indicator and icon pairs below works the same way: a colored
            // circle and a visible animated indicator when its condition holds, otherwise the
            // disabled bordered circle with the indicator hidden.
            if (item.isAssignedToMe) {
                holder.toMeIndicator.visibility = View.VISIBLE
                holder.toMeIcon.setBackgroundResource(DrawableResources.notification_item_circle_green)
            } else {
                holder.toMeIndicator.visibility = View.GONE
                holder.toMeIcon.setBackgroundResource(DrawableResources.notification_item_circle_with_border_disabled)
            }

            // Only the status IN PROGRESS, in any letter case, animates the status indicator here;
            // the auto-close block further down can still turn it on.
            if (item.status.equals("IN PROGRESS", ignoreCase = true)) {
                holder.statusIndicator.visibility = View.VISIBLE
                holder.statusIcon.setBackgroundResource(DrawableResources.notification_item_circle_semi_orange)
            } else {
                holder.statusIndicator.visibility = View.GONE
                holder.statusIcon.setBackgroundResource(DrawableResources.notification_item_circle_with_border_disabled)
            }
            // A status of REJECTED, in any letter case, lights the offline indicator on a red
            // circle.
            if (item.status.equals("REJECTED", ignoreCase = true)) {
                holder.offlineIndicator.visibility = View.VISIBLE
                holder.offlineIcon.setBackgroundResource(DrawableResources.notification_item_circle_red_base)
            } else {
                holder.offlineIndicator.visibility = View.GONE
                holder.offlineIcon.setBackgroundResource(DrawableResources.notification_item_circle_with_border_disabled)
            }
            // Restores the image and tint captured when the holder was built. Without this, a
            // recycled row that once showed the auto-close calendar icon would keep it.
            holder.statusIconImage.setImageDrawable(holder.statusIconImageDefault)
            holder.statusIconImage.imageTintList = holder.statusIconImageDefaultTint
            // Overrides the IN PROGRESS indicator set above, so this block must stay after it.
            // technicalSupportAutoCloseTime is multiplied by 1000 for comparison with
            // currentTimeMillis, so it is held in seconds. A value of 0 is always in the past, so
            // an auto-closed technical support ticket with that value shows the calendar icon.
            if ("7-TECHNICALSUPPORT" == item.subType
                && item.isTechnicalSupportAutoClosed
                && System.currentTimeMillis() > item.technicalSupportAutoCloseTime * 1000
            ) {
                holder.statusIndicator.visibility = View.VISIBLE
                holder.statusIcon
                    .setBackgroundResource(DrawableResources.notification_item_circle_dark_grey)
                holder.statusIconImage
                    .setImageResource(DrawableResources.ic_calendar)
                holder.statusIconImage.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        ColorRes.grey_1000w
                    )
                )
            }

            // Hidden by default; only the 7-KEYRETURNAPPROVAL branch below can make it visible
            // again.
            holder.keyReturnInfo.visibility = View.GONE
            // The permit icon appears only for tickets assigned to the current user that need a
            // permit whose status is not "9-CLOSED". A null status counts as not closed and takes
            // the branch below.
            if (item.isAssignedToMe && item.isWorkingPermitRequired && "9-CLOSED" != item.workingPermitStatus) {
                holder.workingPermitContainer.visibility = View.VISIBLE
                // Clears any tint a key-glyph branch left on a recycled row; those branches then
                // set their own tint again.
                holder.workingPermitIconImage.imageTintList = null
                // No permit status yet, so the file icon is shown on a dark grey circle.
                if (item.workingPermitStatus == null) {
                    holder.workingPermitIconImage.setImageResource(
                        DrawableResources.ic_file_article
                    )
                    holder.workingPermitIndicator.setIndicatorColor(
                        ContextCompat.getColor(context, ColorRes.ineom_color_base_darkgrey1)
                    )
                    holder.workingPermitIcon
                        .setBackgroundResource(DrawableResources.notification_item_circle_dark_grey)
                } else {
                    // Pending approval states use grey indicator colors, approved states green and
                    // rejected states red. The key glyph marks key-return states and always gets
                    // the grey_1000w tint.
                    when (item.workingPermitStatus) {
                        "3-WPKEYAPPROVAL" -> {
                            holder.workingPermitIconImage.setImageResource(
                                DrawableResources.ic_approval_check
                            )
                            holder.workingPermitText.visibility = View.GONE
                            holder.workingPermitIndicator.setIndicatorColor(
                                ContextCompat.getColor(context, ColorRes.grey_500)
                            )
                            holder.workingPermitIndicator.visibility = View.VISIBLE
                            holder.workingPermitIcon
                                .setBackgroundResource(DrawableResources.notification_item_circle_grey)
                        }

                        "8-KEYRETURNAPPROVED" -> {
                            holder.workingPermitIconImage.setImageResource(
                                DrawableResources.ic_ineom_glyph_key
                            )
                            holder.workingPermitIconImage.imageTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    ColorRes.grey_1000w
                                )
                            )
                            holder.workingPermitText.visibility = View.GONE
                            holder.workingPermitIndicator.visibility = View.VISIBLE
                            holder.workingPermitIndicator.setIndicatorColor(
                                ContextCompat.getColor(context, ColorRes.service_available)
                            )
                            holder.workingPermitIcon
                                .setBackgroundResource(DrawableResources.notification_item_circle_green)
                            holder.keyReturnInfo.visibility = View.GONE
                        }

                        "4-WPKEYAPPROVED" -> {
                            holder.workingPermitIconImage.setImageResource(
                                DrawableResources.ic_approval_check
                            )
                            holder.workingPermitText.visibility = View.GONE
                            holder.workingPermitIndicator.setIndicatorColor(
                                ContextCompat.getColor(context, ColorRes.service_available)
                            )
                            holder.workingPermitIndicator.visibility = View.VISIBLE
                            holder.workingPermitIcon
                                .setBackgroundResource(DrawableResources.notification_item_circle_green)
                        }

                        "7-KEYRETURNAPPROVAL" -> {
                            holder.workingPermitIconImage.setImageResource(
                                DrawableResources.ic_ineom_glyph_key
                            )
                            holder.workingPermitIconImage.imageTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    ColorRes.grey_1000w
                                )
                            )
                            holder.workingPermitText.visibility = View.GONE
                            holder.workingPermitIndicator.visibility = View.VISIBLE
                            holder.workingPermitIndicator.setIndicatorColor(
                                ContextCompat.getColor(context, ColorRes.grey_500)
                            )
                            holder.workingPermitIcon
                                .setBackgroundResource(DrawableResources.notification_item_circle_grey)
                            // isAssignedToMe and isWorkingPermitRequired are already true inside
                            // this block, so visibility depends on whether the ticket status
                            // equals SUBMITTED, in any letter case.
                            holder.keyReturnInfo
                                .setVisibility(
                                    if (item.isAssignedToMe
                                        && item.status.equals("SUBMITTED", ignoreCase = true)
                                        && item.isWorkingPermitRequired
                                    )
                                        View.VISIBLE
                                    else
                                        View.GONE
                                )

                            // Marquee scrolling is turned on or off from what
                            // RequiredFieldHelper.isEllipsized reports for the text view.
                            // keyReturnInfoText is nullable in the holder, so a layout without
                            // that view skips this step.
                            if (holder.keyReturnInfo.visibility == View.VISIBLE) {
                                holder.keyReturnInfoText?.let { tv ->
                                    val eligible = RequiredFieldHelper.isEllipsized(tv)
                                    RequiredFieldHelper.setMarqueeEnabled(tv, eligible)
                                }
                            }
                        }

                        "10-WPREJECTED" -> {
                            holder.workingPermitIconImage.setImageResource(
                                DrawableResources.ic_file_article
                            )
                            holder.workingPermitText.visibility = View.GONE
                            holder.workingPermitIndicator.setIndicatorColor(
                                ContextCompat.getColor(context, ColorRes.red_A200)
                            )
                            holder.workingPermitIndicator.visibility = View.VISIBLE
                            holder.workingPermitIcon
                                .setBackgroundResource(DrawableResources.notification_item_circle_red_base)
                        }

                        "11-WPKEYREJECTED" -> {
                            holder.workingPermitIconImage.setImageResource(
                                DrawableResources.ic_approval_check
                            )
                            holder.workingPermitText.visibility = View.GONE
                            holder.workingPermitIndicator.setIndicatorColor(
                                ContextCompat.getColor(context, ColorRes.red_A200)
                            )
                            holder.workingPermitIndicator.visibility = View.VISIBLE
                            holder.workingPermitIcon
                                .setBackgroundResource(DrawableResources.notification_item_circle_red_base)
                        }

                        "0-NEW" -> {
                            holder.workingPermitIconImage.setImageResource(
                                DrawableResources.ic_file_article
                            )
                            holder.workingPermitText.visibility = View.GONE
                            holder.workingPermitIndicator.setIndicatorColor(
                                ContextCompat.getColor(context, ColorRes.grey_500)
                            )
                            holder.workingPermitIndicator.visibility = View.VISIBLE
                            holder.workingPermitIcon
                                .setBackgroundResource(DrawableResources.notification_item_circle_grey)
                        }

                        "12-KEYRETURNREJECTED" -> {
                            holder.workingPermitIconImage.setImageResource(
                                DrawableResources.ic_ineom_glyph_key
                            )
                            holder.workingPermitIconImage.imageTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(context, ColorRes.grey_1000w)
                            )
                            holder.workingPermitText.visibility = View.GONE
                            holder.workingPermitIndicator.visibility = View.VISIBLE
                            holder.workingPermitIndicator.setIndicatorColor(
                                ContextCompat.getColor(context, ColorRes.red_A200)
                            )
                            holder.workingPermitIcon
                                .setBackgroundResource(DrawableResources.notification_item_circle_red_base)
                            holder.keyReturnInfo.visibility = View.GONE
                        }

                        else -> {
                            // Unrecognized statuses set no icon, indicator color or background
                            // here, so those keep their values from the layout or from the
                            // holder's earlier binding.
                            holder.workingPermitText.visibility = View.GONE
                            holder.workingPermitIndicator.visibility = View.VISIBLE
                        }
                    }

                    // Runs after the status switch, so an expired permit replaces its icon,
                    // indicator color and background with the calendar on red.
                    // workingPermitEndTime is in seconds and is compared with currentTimeMillis /
                    // 1000. A value of 0 or less never counts as expired.
                    if (item.workingPermitEndTime > 0 && ((System.currentTimeMillis() / 1000) > (item.workingPermitEndTime))) {
                        holder.workingPermitIconImage.setImageResource(
                            DrawableResources.ic_calendar
                        )
                        holder.workingPermitIndicator.setIndicatorColor(
                            ContextCompat.getColor(context, ColorRes.red_A200)
                        )
                        holder.workingPermitIcon
                            .setBackgroundResource(DrawableResources.notification_item_circle_red_base)
                    }
                }
            } else {
                holder.workingPermitContainer.visibility = View.GONE
            }

            // Only a positive distance shows the tag; setDistanceText formats the value.
            if ((item.ticketDistanceArea > 0)) {
                holder.siteDistance.visibility = View.VISIBLE
                setDistanceText(holder.siteDistance, item.ticketDistanceArea)
            } else {
                holder.siteDistance.visibility = View.GONE
            }

            // The date row appears if any one of the three dates is set, and each of its three
            // sub-containers is then shown or hidden on its own.
            if ((item.ticketMinimumDate != null) || (item.ticketValidUntil != null) || (item.ticketLastRelatedTicketDate != null)) {
                // The pattern yyyy-MM-dd gives a four-digit year, a two-digit month and a
                // two-digit day, separated by hyphens.
                val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                holder.dateContainer.visibility = View.VISIBLE
                if ((item.ticketMinimumDate != null)) {
                    holder.maintenanceDateContainer.visibility = View.VISIBLE
                    holder.maintenanceDescDate.text =
                        sdf.format(item.ticketMinimumDate)
                    // When checkMinDate is true the container gets the available background;
                    // otherwise it gets the grey one.
                    if (item.checkMinDate()) {
                        holder.maintenanceDateContainer.setBackgroundResource(
                            DrawableResources.notification_service_available
                        )
                    } else {
                        holder.maintenanceDateContainer.setBackgroundResource(
                            DrawableResources.notification_service_grey
                        )
                    }
                } else {
                    holder.maintenanceDateContainer.visibility = View.GONE
                }
                if ((item.ticketValidUntil != null)) {
                    holder.validUntilContainer.visibility = View.VISIBLE
                    holder.validUntilText.text =
                        sdf.format(item.ticketValidUntil)
                    // When checkValidDate is false the container gets the danger background; when
                    // it is true it stays grey.
                    if (!item.checkValidDate()) {
                        holder.validUntilContainer.setBackgroundResource(
                            DrawableResources.notification_service_danger
                        )
                    } else {
                        holder.validUntilContainer.setBackgroundResource(
                            DrawableResources.notification_service_grey
                        )
                    }
                } else {
                    holder.validUntilContainer.visibility = View.GONE
                }
                if ((item.ticketLastRelatedTicketDate != null)) {
                    holder.lastMaintenanceContainer.visibility = View.VISIBLE
                    holder.lastMaintenanceDateText.text =
                        sdf.format(item.ticketLastRelatedTicketDate)
                } else {
                    holder.lastMaintenanceContainer.visibility = View.GONE
                }
            } else {
                holder.dateContainer.visibility = View.GONE
            }

            // Hidden for null, empty or the literal "null". The text is still assigned below, so a
            // hidden "null" summary holds that string.
            holder.summaryText.visibility =
                if (item.summary == null || item.summary == "null" || item.summary.isEmpty())
                    View.GONE
                else
                    View.VISIBLE

            holder.summaryText.text = item.summary

            // Both listeners capture the item and the position at bind time. The more button
            // passes false as the last argument and the whole row passes true, which is how
            // onItemClicked tells the two taps apart.
            holder.moreButton.setOnClickListener(object : DebouncedClickListener() {

                     // emit to trigger when btnMore clicked
                override fun onDebouncedClick(v: View) {
                    onItemClicked.invoke(item, workscope, position, false)
                }
            })

            holder.container.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    onItemClicked.invoke(item, workscope, position, true)
                }
            })
        }
    }


    /**
     * Type 2, which getItemViewType returns only for the last row while loading, inflates the
     * loading layout; any other type inflates a task row. Both are inflated with attachToRoot
     * false, so RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        when (viewType) {

            2 -> {
                val view = LayoutInflater.from(context)
                    .inflate(LayoutIds.item_loading_layout, parent, false)
                vh = LoadingViewHolder(view!!)
            }

            else -> {
                // ITEM
                val view = LayoutInflater.from(context)
                    .inflate(LayoutIds.item_my_task, parent, false)
                vh = TaskViewHolder(view!!)
            }
        }
        return vh
    }

    /**
     * Looks up each view of a task row once, at construction, so binding needs no view lookups.
     * statusIconImageDefault and statusIconImageDefaultTint record the layout's original image and
     * tint before any binding, and onBindViewHolder restores them on every bind.
     */
    class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rootView: View = itemView
        val container: ConstraintLayout = itemView.findViewById<ConstraintLayout>(ViewIds.my_task_container)
        val moreButton: LinearLayout = itemView.findViewById<LinearLayout>(ViewIds.btn_more)
        val ticketIdText: TextView = itemView.findViewById<TextView>(ViewIds.tv_ticket_id)
        val taskNameText: TextView = itemView.findViewById<TextView>(ViewIds.tv_task_name)
        val taskSiteText: TextView = itemView.findViewById<TextView>(ViewIds.tv_task_site)
        val priorityText: IneomBoxedText =itemView.findViewById<IneomBoxedText>(ViewIds.tv_priority)
        val urgencyText: IneomBoxedText =itemView.findViewById<IneomBoxedText>(ViewIds.tv_urgency)
        val additionalDataText: IneomBoxedText =itemView.findViewById<IneomBoxedText>(ViewIds.tv_additional_data)
        val additionalData2Text: IneomBoxedText =itemView.findViewById<IneomBoxedText>(ViewIds.tv_additional_data2)
        val statusText: IneomBoxedText =itemView.findViewById<IneomBoxedText>(ViewIds.boxed_text_1)
        val dateText: TextView = itemView.findViewById<TextView>(ViewIds.tv_date)
        val toMeIcon: LinearLayout = itemView.findViewById<LinearLayout>(ViewIds.to_me_icon)
        val statusIcon: LinearLayout = itemView.findViewById<LinearLayout>(ViewIds.tt_status_icon)
        val toMeIndicator: AVLoadingIndicatorView =
            itemView.findViewById<AVLoadingIndicatorView>(ViewIds.to_me_indicator)
        val statusIndicator: AVLoadingIndicatorView =
            itemView.findViewById<AVLoadingIndicatorView>(ViewIds.tt_status_indicator)
        val offlineIcon: LinearLayout = itemView.findViewById<LinearLayout>(ViewIds.offline_icon)
        val offlineIndicator: AVLoadingIndicatorView =
            itemView.findViewById<AVLoadingIndicatorView>(ViewIds.offline_indicator)
        val statusIconImage: ImageView =
            itemView.findViewById<ImageView>(ViewIds.tt_status_icon_image)
        val statusIconImageDefault: Drawable? = statusIconImage.drawable
        val statusIconImageDefaultTint: ColorStateList? = statusIconImage.imageTintList
        val workingPermitContainer: FrameLayout =
            itemView.findViewById<FrameLayout>(ViewIds.working_permit_container)
        val workingPermitIndicator: AVLoadingIndicatorView =
            itemView.findViewById<AVLoadingIndicatorView>(ViewIds.working_permit_status_indicator)
        val workingPermitIcon: LinearLayout =
            itemView.findViewById<LinearLayout>(ViewIds.working_permit_status_icon)
        val workingPermitIconImage: ImageView =
            itemView.findViewById<ImageView>(ViewIds.working_permit_status_icon_image)
        val workingPermitText: TextView =
            itemView.findViewById<TextView>(ViewIds.working_permit_status_text)
        val keyReturnInfo: RelativeLayout =
            itemView.findViewById<RelativeLayout>(ViewIds.key_return_info)
        /**
         * Declared nullable so the layout may lack this view; onBindViewHolder reaches it only
         * through let.
         */
        val keyReturnInfoText: TextView? =
            itemView.findViewById<TextView>(ViewIds.key_return_info_text)
        val dateContainer: LinearLayout =
            itemView.findViewById<LinearLayout>(ViewIds.date_container)
        val maintenanceDateContainer: LinearLayout =
            itemView.findViewById<LinearLayout>(ViewIds.activity_site_maintenance_parent_site_date_container)
        val maintenanceDescDate: TextView =
            itemView.findViewById<TextView>(ViewIds.activity_site_maintenance_parent_site_desc_date)
        val validUntilContainer: LinearLayout =
            itemView.findViewById<LinearLayout>(ViewIds.activity_site_maintenance_parent_site_valid_until_container)

        val validUntilText: TextView =
            itemView.findViewById<TextView>(ViewIds.activity_site_maintenance_parent_valid_until)

        val lastMaintenanceContainer: LinearLayout =
            itemView.findViewById<LinearLayout>(ViewIds.activity_site_maintenance_parent_site_last_maintenance_container)
        val lastMaintenanceDateText: TextView =
            itemView.findViewById<TextView>(ViewIds.textview_date_last_maintenance)
        val siteDistance: IneomBoxedText =
            itemView.findViewById<IneomBoxedText>(ViewIds.tv_site_distance)

        val summaryText: TextView =
            itemView.findViewById<TextView>(ViewIds.tv_summary)
    }

    /**
     * Holder for the loading row. onBindViewHolder does not fill it, so it shows the layout as
     * inflated.
     */
    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val progressBar: ProgressBar =itemView.findViewById<ProgressBar>(ViewIds.progress)
        private val refreshButton: RelativeLayout =itemView.findViewById<RelativeLayout>(ViewIds.btn_refresh)
    }

}
