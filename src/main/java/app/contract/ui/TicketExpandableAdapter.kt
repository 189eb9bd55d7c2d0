/*
 * Shows tickets as expandable rows: each group is a ticket card, and its children are label/value
 * detail rows that load only when needed. setData sets the ticket list. When the list view asks
 * for a group's child count and nothing is cached, the adapter asks the host activity, through
 * RelatedTicketCallback, to fetch that ticket's details. The success callback stores the rows with
 * bindTicketDetails and refreshes the list. childItems is keyed by group position, so it is only
 * valid while each position maps to the same ticket; that is why a full replace clears it. The
 * group view styles each card from the ticket's fields and from the JSON in ticketConfig, and its
 * more button opens a popup menu only for workable tickets.
 */
package app.contract.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu

import app.res.ColorRes

import app.ticket3.TicketMenuHandler

import id.mit.ineom.m.android.ETSARelatedTicketActivity
import id.mit.ineom.m.android.EatpActivity
import id.mit.ineom.m.android.MyTask
import id.mit.ineom.m.android.RelatedTicketCallback
import id.mit.ineom.m.android.ResourceCenter
import id.mit.ineom.m.android.AppLayoutResources
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.m.android.ui.AnimatedExpandableListView
import id.mit.ineom.mobile.android.util.RequiredFieldHelper

import io.realm.Realm

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import api.json.SessionHolder

import app.ui.binding2.ItemSpinnerTitleTextBinding
import app.ui.binding2.MyTaskTicketItemBinding

import org.json.JSONObject

/**
 * The context must be an activity that implements RelatedTicketCallback, because activityCallback
 * casts it whenever a group's details are first requested.
 */
class TicketExpandableAdapter(private val context: Context) : AnimatedExpandableListView.AnimatedAdapter() {

    /**
     * One ticket per group. A group's position is its index in this list, and getGroupId returns
     * that same position.
     */
    private var tickets: ArrayList<Ticket> = ArrayList()
    /**
     * Detail rows per group position, filled by bindTicketDetails. Once a key is present the group
     * counts as loaded, and getRealChildrenCount stops requesting it.
     */
    private val childItems: HashMap<Int, ArrayList<Pair<String, String>>> = HashMap()
    private val ticketDetails: HashMap<String, HashMap<String, String>> = HashMap()

    /**
     * Stores the fetched detail rows for one ticket under its group position. notifyDataSetChanged
     * makes the list ask for the child count again, and this time the cache answers it.
     */
    fun bindTicketDetails(jsonObject: JSONObject, position: Int) {
        // DetailFactory gets a dash as fallbackValue and twelve label/JSON-key pairs, declared in
        // display order.
        val detail = DetailFactory(jsonObject).apply {
            fallbackValue = "-"
            addRow("Ticket Number", "ticket_number")
            addRow("Date Created", "ticket_created")
            addRow("Permit Number", "permit_number")
            addRow("Ticket Reference", "ticket_reference")
            addRow("Ticket Type", "ticket_type")
            addRow("Ticket SubType", "ticket_subtype")
            addRow("Assignee", "ticket_asignee")
            addRow("Assignee Group", "ticket_asigned_group")
            addRow("Valid Until", "valid_until")
            addRow("Note", "ticket_note")
            addRow("Site Donor", "site_id_donor")
            addRow("Site Receiver", "site_id_acceptor")
        }.rows
        // Replaces any earlier rows for this position. A reply that arrives late is still stored
        // at the position the request was made for, even if setData has changed the list since.
        childItems[position] = detail

        notifyDataSetChanged()
    }

    /**
     * Opens the per-ticket popup menu, anchored to the card's more button. A ticket gets no menu
     * if its TICKET_WORKABLE value is anything but "1". getString throws JSONException when the
     * key is missing, and JSONObject throws when ticketConfig is not valid JSON.
     */
    fun showTicketMenu(view: View, ticket: Ticket) {
        val ticketConfig = JSONObject(ticket.ticketConfig)
        val ticketWorkable = ticketConfig.getString("TICKET_WORKABLE")
        if(ticketWorkable != "1") {
            return
        }
        val popup = PopupMenu(context, view)
        val menuInflater = popup.menuInflater
        // Menu item clicks go to a TicketMenuHandler built for this ticket.
        popup.setOnMenuItemClickListener(
            TicketMenuHandler(
                context,
                ticket
            )
        )
        menuInflater.inflate(AppLayoutResources.activity_related_ticket_popup, popup.menu)
        val offlineData = Realm.L0().h1(TicketOfflineData::class.java)
            .w("ticketId", ticket.id.toInt()).D()
        // The reload-form item is made visible only when this chain returns a non-null
        // TicketOfflineData result. Otherwise the item keeps the visibility set in the menu
        // resource.
        if(offlineData != null){
            popup.menu.findItem(ViewIds.action_reload_form).isVisible = true
        }
        popup.show()
    }

    /**
     * The !! throws NullPointerException if the group has no cached rows yet.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return childItems[groupPosition]!!
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Binds convertView when one is given; otherwise inflates a new title/text row. Each Pair puts
     * its label in title and its value in text. If the group or index has no row, the view comes
     * back with whatever text a recycled row already had.
     */
    override fun getRealChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding = if(convertView != null){
            ItemSpinnerTitleTextBinding.bind(convertView)
        }else ItemSpinnerTitleTextBinding.inflate(LayoutInflater.from(context))
        val ticketDetail = childItems[groupPosition]?.get(childPosition)
        if(ticketDetail != null){
            binding.title.text = ticketDetail.first
            binding.text.text = ticketDetail.second
        }
        return binding.root
    }

    /**
     * Lazy-loading entry point. A cached group returns its row count. An uncached group returns 0
     * at once and starts a fetch through the host activity. On success the result is cast to
     * JSONObject and passed to bindTicketDetails, which caches the rows and refreshes the list, so
     * the count is asked for again.
     */
    override fun getRealChildrenCount(groupPosition: Int): Int {
        if(childItems.keys.contains(groupPosition)){
            return childItems[groupPosition]?.size ?: 0
        }
        val callback = activityCallback
        // The cast throws ClassCastException if the fetch succeeds with anything other than a
        // JSONObject.
        callback.fetchTicketDetail(tickets[groupPosition]).addOnSuccessListener { o -> bindTicketDetails((
                o as JSONObject), groupPosition)
        }
        return 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return tickets[groupPosition]
    }

    override fun getGroupCount(): Int {
        return tickets.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Binds one ticket card. Most fields are set on both branches of their checks, because
     * convertView may be a recycled card still showing another ticket.
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = MyTaskTicketItemBinding.inflate(LayoutInflater.from(context)).root
        }
        val binding = MyTaskTicketItemBinding.bind(convertView)
        // A position equal to the list size returns a bound but empty card and does not read
        // tickets.
        if (groupPosition == tickets.size) {
            return convertView
        }
        val ticket = tickets[groupPosition]
        binding.componentsLayout.background = null

        //      HILANGKAN TICKET VIOLATION DARI KEEP RETURN
        binding.keyReturnInfo.visibility = View.GONE
        binding.cardViewViolation.visibility = View.GONE

        //ACCESS_DISABLE_TICKET_NOT_WORKABLE
        val ticketConfig = JSONObject(ticket.ticketConfig)
        val ticketWorkable = ticketConfig.getString("TICKET_WORKABLE")

        // A non-workable ticket is still drawn. The grey background below marks it, and
        // showTicketMenu will not open a menu for it.
        val isTicketWorkable = ticketWorkable == "1";

        // In these four host activity types, selection switches between a grey ripple and the list
        // ripple. Elsewhere both states use the same grey background, and only the selected
        // indicator changes.
        if((context is ETSARelatedTicketActivity) || (context is MyTask) || (context is ResourceCenter) || (context is EatpActivity)) {
            if(ticket.isSelected) {
                binding.rootLayout.setBackgroundResource(DrawableResources.ripple_layout_grey_ori)
                binding.imageSelectedIndicator.visibility = View.VISIBLE
            } else {
                binding.rootLayout.setBackgroundResource(DrawableResources.ripple_list)
                binding.imageSelectedIndicator.visibility = View.GONE
            }
        } else {
            if(ticket.isSelected) {
                binding.rootLayout.setBackgroundResource(DrawableResources.notification_task_imf_grey)
                binding.imageSelectedIndicator.visibility = View.VISIBLE
            } else {
                binding.rootLayout.setBackgroundResource(DrawableResources.notification_task_imf_grey)
                binding.imageSelectedIndicator.visibility = View.GONE
            }
        }

        // Runs after the selection styling, so a non-workable ticket turns grey whether or not it
        // is selected.
        if(!isTicketWorkable) {
            binding.rootLayout.setBackgroundResource(ColorRes.grey_300)
        }

        if(ticket.isAssignedToMe){
            binding.toMeIndicator.visibility = View.VISIBLE
            binding.toMeIcon.setBackgroundResource(DrawableResources.notification_item_circle_green)
        }else{
            binding.toMeIndicator.visibility = View.GONE
            binding.toMeIcon.setBackgroundResource(DrawableResources.notification_item_circle_with_border_disabled)
        }

//      ASSIGNEE
        binding.parentName.visibility = View.VISIBLE

        //HILANGKAN TICKET COLABORATION
        binding.indicatorCorner.visibility = View.GONE
        binding.colaborationIndicator.visibility = View.GONE
        binding.colaborationIcon.setBackgroundResource(DrawableResources.notification_item_circle_with_border_disabled)

        // An assignee that is null, empty or the literal text "null" is shown as "Not Available".
        if(ticket.assignee == null || ticket.assignee.isEmpty() || ticket.assignee == "null") {
            binding.parentName.text = "Not Available"
        } else {
            binding.parentName.text = ticket.assignee
        }
        // The listener is set on every bind, so a recycled card's button opens the menu for the
        // ticket bound now.
        binding.parentMoreButton.setOnClickListener {
            showTicketMenu(it, ticket)
        }

//        TICKET ID
        binding.parentTicketId.text = ticket.number


//        TICKET STATUS
        binding.parentStatus.text = ticket.status.uppercase(Locale.ROOT)
        // Status is matched without regard to case. REJECTED gets a red warning badge, IN PROGRESS
        // an orange badge with the cached icon, and any other status hides the badge.
        if(ticket.status.equals("REJECTED", ignoreCase = true)) {
            binding.ttStatusIndicator.visibility = View.VISIBLE
            binding.ttStatusIcon.visibility = View.VISIBLE
            binding.ttStatusIcon.setBackgroundResource(DrawableResources.notification_item_circle_red_base)
            binding.ttStatusIconImage.setImageResource(DrawableResources.ic_warning_black)
        } else if(ticket.status.equals("IN PROGRESS", ignoreCase = true)) {
            binding.ttStatusIndicator.visibility = View.VISIBLE
            binding.ttStatusIcon.visibility = View.VISIBLE
            binding.ttStatusIcon.setBackgroundResource(DrawableResources.notification_item_circle_semi_orange)
            binding.ttStatusIconImage.setImageResource(DrawableResources.ic_cached_black)
        } else {
            binding.ttStatusIndicator.visibility = View.GONE
            binding.ttStatusIcon.visibility = View.GONE
        }

        // Only the literal "null", in any case, is replaced by "UNKNOWN"; an empty operator stays
        // empty.
        binding.parentSite.text = if (!ticket.siteOperator.equals("null", ignoreCase = true)) {
            ticket.siteOperator
        } else {
            "UNKNOWN"
        }

        val cachePriority = ticket.sitePriority

        // A priority of "####" after trimming marks a ticket with no site class: the badge is
        // hidden and its text set to a dash. The trim removes spaces and control characters from
        // both ends.
        if (cachePriority.trim { it <= ' ' } == "####") {
            binding.parentSiteClass.visibility = View.GONE
            binding.parentSiteClassText.text = "-"
        } else {
            // Users whose selected role name contains FMC or FMS are never shown the site class.
            // getCurrentUser() must not be null here, or !! throws.
            if (SessionHolder.getCurrentUser()!!.userSelectedRoleName.contains("FMC") ||
                SessionHolder.getCurrentUser()!!.userSelectedRoleName.contains("FMS")
            ) {
                binding.parentSiteClass.visibility = View.GONE
                binding.parentSiteClassText.text = "-"
            } else {
                binding.parentSiteClass.visibility = View.VISIBLE
                binding.parentSiteClassText.text = ticket.sitePriority.uppercase(Locale.getDefault())
            }
        }

        // A summary that is null, "null" or empty hides the summary line; "***" is written only
        // into the hidden view.
        if (ticket.summary != null && ticket.summary != "null" && !ticket.summary.isEmpty()) {
            binding.parentSummaryText.text = ticket.summary
            binding.parentSummaryText.visibility = View.VISIBLE
        } else {
            binding.parentSummaryText.text = "***"
            binding.parentSummaryText.visibility = View.GONE
        }

        // Whether subTypeName is present decides if anything shows, but the TOTI check (any case)
        // is made on subType. TOTI gets the coloured subtype badge; any other non-empty name
        // appears as plain uppercase text.
        if (ticket.subTypeName != null) {
            if (ticket.subType.equals("TOTI", ignoreCase = true)) {
                binding.subtypeLayout.setBackgroundResource(DrawableResources.notification_service_tsel)
                binding.subtypeLayout.visibility = View.VISIBLE
                binding.subtypeText.text = ticket.subTypeName.uppercase(Locale.getDefault())
                binding.parentAdditionalText.visibility = View.GONE
            } else {
                binding.subtypeLayout.visibility = View.GONE
                if (ticket.subTypeName.isEmpty()) {
                    binding.parentAdditionalText.visibility = View.GONE
                } else {
                    binding.parentAdditionalText.visibility = View.VISIBLE
                    binding.parentAdditionalText.text = ticket.subTypeName.uppercase(Locale.getDefault())
                }
            }
        } else {
            binding.subtypeLayout.visibility = View.GONE
            binding.parentAdditionalText.visibility = View.GONE
        }

//        ALWAYS EXECUTE WHEN WORKING PERMIT NOT CLOSED
        if (ticket.isAssignedToMe &&
            ticket.isWorkingPermitRequired &&
            "9-CLOSED" != ticket.workingPermitStatus
        ) {
            // The permit card appears only for tickets assigned to me that need a permit and are
            // not at "9-CLOSED". A null status counts as not closed and gets the dark grey look.
            binding.workingPermitContainer.visibility = View.VISIBLE
            binding.workingPermitStatusIconImage.imageTintList = null
            if(ticket.workingPermitStatus == null) {
                binding.workingPermitStatusIconImage.setImageResource(DrawableResources.ic_file_article)
                binding.workingPermitStatusIndicator.setIndicatorColor(context.resources.getColor(ColorRes.ineom_color_base_darkgrey1))
                binding.workingPermitStatusIcon.setBackgroundResource(DrawableResources.notification_item_circle_dark_grey)
            } else {
                // Each known status sets the icon, the indicator colour and the circle: grey for
                // awaiting approval, green for approved, red for rejected. An unknown status only
                // hides the gradient bar and shows the indicator, so the icon and colours stay as
                // the view last had them.
                when (ticket.workingPermitStatus) {
                    "0-NEW" -> {
                        binding.workingPermitStatusIconImage.setImageResource(DrawableResources.ic_file_article)
                        binding.workingPermitGradientBar.visibility = View.GONE
                        binding.workingPermitStatusIndicator.setIndicatorColor(context.resources.getColor(ColorRes.grey_500))
                        binding.workingPermitStatusIndicator.visibility = View.VISIBLE
                        binding.workingPermitStatusIcon.setBackgroundResource(DrawableResources.notification_item_circle_grey)
                    }
                    "3-WPKEYAPPROVAL" -> {
                        binding.workingPermitStatusIconImage.setImageResource(DrawableResources.ic_approval_check)
                        binding.workingPermitGradientBar.visibility = View.GONE
                        binding.workingPermitStatusIndicator.setIndicatorColor(context.resources.getColor(ColorRes.grey_500))
                        binding.workingPermitStatusIndicator.visibility = View.VISIBLE
                        binding.workingPermitStatusIcon.setBackgroundResource(DrawableResources.notification_item_circle_grey)
                    }
                    "4-WPKEYAPPROVED" -> {
                        binding.workingPermitStatusIconImage.setImageResource(DrawableResources.ic_approval_check)
                        binding.workingPermitGradientBar.visibility = View.GONE
                        binding.workingPermitStatusIndicator.setIndicatorColor(context.resources.getColor(ColorRes.service_available))
                        binding.workingPermitStatusIndicator.visibility = View.VISIBLE
                        binding.workingPermitStatusIcon.setBackgroundResource(DrawableResources.notification_item_circle_green)
                    }
                    "7-KEYRETURNAPPROVAL" -> {
                        binding.workingPermitStatusIconImage.setImageResource(DrawableResources.ic_ineom_glyph_key)
                        binding.workingPermitGradientBar.visibility = View.GONE
                        binding.workingPermitStatusIndicator.visibility = View.VISIBLE
                        binding.workingPermitStatusIndicator.setIndicatorColor(context.resources.getColor(ColorRes.grey_500))
                        binding.workingPermitStatusIcon.setBackgroundResource(DrawableResources.notification_item_circle_grey)
                        // Overrides the additional-text visibility set by the subtype logic above.
                        // The text shows only if the ticket is SUBMITTED, assigned to me and needs
                        // a permit. The last two conditions already hold inside this container, so
                        // in practice the status decides.
                        binding.parentAdditionalText.visibility = if(
                            ticket.isAssignedToMe &&
                            ticket.status.equals("SUBMITTED", ignoreCase = true) &&
                            ticket.isWorkingPermitRequired
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        // The marquee on keyReturnInfoText is switched on only while that text is
                        // ellipsized.
                        if (binding.parentAdditionalText.visibility == View.VISIBLE) {
                            RequiredFieldHelper.setMarqueeEnabled(
                                binding.keyReturnInfoText,
                                RequiredFieldHelper.isEllipsized(binding.keyReturnInfoText)
                            )
                        }

                    }
                    "8-KEYRETURNAPPROVED" -> {
                        binding.workingPermitStatusIconImage.setImageResource(DrawableResources.ic_ineom_glyph_key)
                        // The key glyph is tinted here and in the key-return-rejected case only.
                        // The tint is cleared for every row before the status styling.
                        binding.workingPermitStatusIconImage.imageTintList = (ColorStateList.valueOf(context.resources.getColor(ColorRes.grey_1000w)))
                        binding.workingPermitGradientBar.visibility = View.GONE
                        binding.workingPermitStatusIndicator.visibility = View.VISIBLE
                        binding.workingPermitStatusIndicator.setIndicatorColor(context.resources.getColor(ColorRes.service_available))
                        binding.workingPermitStatusIcon.setBackgroundResource(DrawableResources.notification_item_circle_green)
                        binding.parentAdditionalText.visibility = View.GONE
                    }
                    "10-WPREJECTED" -> {
                        binding.workingPermitStatusIconImage.setImageResource(DrawableResources.ic_file_article)
                        binding.workingPermitGradientBar.visibility = View.GONE
                        binding.workingPermitStatusIndicator.setIndicatorColor(context.resources.getColor(ColorRes.red_A200))
                        binding.workingPermitStatusIndicator.visibility = View.VISIBLE
                        binding.workingPermitStatusIcon.setBackgroundResource(DrawableResources.notification_item_circle_red_base)
                    }
                    "11-WPKEYREJECTED" -> {
                        binding.workingPermitStatusIconImage.setImageResource(DrawableResources.ic_approval_check)
                        binding.workingPermitGradientBar.visibility = View.GONE
                        binding.workingPermitStatusIndicator.setIndicatorColor(context.resources.getColor(ColorRes.red_A200))
                        binding.workingPermitStatusIndicator.visibility = View.VISIBLE
                        binding.workingPermitStatusIcon.setBackgroundResource(DrawableResources.notification_item_circle_red_base)
                    }
                    "12-KEYRETURNREJECTED" -> {
                        binding.workingPermitStatusIconImage.setImageResource(DrawableResources.ic_ineom_glyph_key)
                        binding.workingPermitStatusIconImage.imageTintList = (ColorStateList.valueOf(context.resources.getColor(ColorRes.grey_1000w)))
                        binding.workingPermitGradientBar.visibility = View.GONE
                        binding.workingPermitStatusIndicator.visibility = View.VISIBLE
                        binding.workingPermitStatusIndicator.setIndicatorColor(context.resources.getColor(ColorRes.red_A200))
                        binding.workingPermitStatusIcon.setBackgroundResource(DrawableResources.notification_item_circle_red_base)
                        binding.parentAdditionalText.visibility = View.GONE
                    }
                    else -> {
                        binding.workingPermitGradientBar.visibility = View.GONE
                        binding.workingPermitStatusIndicator.visibility = View.VISIBLE
                    }
                }

                // Expiry check, run after the status styling. workingPermitEndTime is in seconds,
                // so the current millis are divided by 1000. With an end time of 5000 and a
                // current time of 5001 s, the card shows a red calendar whatever the status. A
                // value of 0 or less means no end time. This check runs only for non-null
                // statuses.
                if (ticket.workingPermitEndTime > 0 && (System.currentTimeMillis() / 1000) > ticket.workingPermitEndTime) {
                    binding.workingPermitStatusIconImage.setImageResource(DrawableResources.ic_calendar)
                    binding.workingPermitStatusIndicator.setIndicatorColor(context.resources.getColor(ColorRes.red_A200))
                    binding.workingPermitStatusIcon.setBackgroundResource(DrawableResources.notification_item_circle_red_base)
                }
            }
        } else {
            //CARD VIEW STATUS
            //GONE JIKA TIKET W/P = 'CLOSED' DAN ASSIGNED TO ME
            binding.workingPermitContainer.visibility = View.GONE
        }


        //TICKET TIME
        val convertedDate = ticket.created.split("T".toRegex()).toTypedArray()
        reverseDateParts(convertedDate[0])
        // created is read as "yyyy-MM-dd HH:mm:ss" in GMT+07:00 and shown in the device's zone.
        // For example, 08:00:00 there appears as 01:00:00 on a device set to UTC.
        val sdfDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        sdfDate.timeZone = TimeZone.getTimeZone("GMT+07:00")
        val sdfEastID = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        sdfEastID.timeZone = TimeZone.getDefault()

        try {
            val convertedDateTime = sdfDate.parse(ticket.created)
            // trimIndent removes the shared indentation and the blank first and last lines,
            // leaving two lines: the converted time, then the zone's short name without daylight
            // time.
            binding.parentTime.text = """
            ${sdfEastID.format(convertedDateTime)}
            ${sdfEastID.timeZone.getDisplayName(false, TimeZone.SHORT)}
            """.trimIndent()
        } catch (e: ParseException) {
            // If parsing fails, parentTime keeps its previous text.
            e.printStackTrace()
        }

        return convertView
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Reverses the dash-separated parts and joins them with "/": "a-b-c" gives "c/b/a", and a
     * string with no dash comes back unchanged.
     */
    private fun reverseDateParts(dstr: String): String {
        var reversedDate = ""
        val split = dstr.split("-".toRegex()).toTypedArray()
        for (i in split.indices.reversed()) {
            reversedDate += split[i]
            if (i != 0) reversedDate += "/"
        }
        return reversedDate
    }

    /**
     * true replaces the list with the caller's own instance, not a copy, and clears cached child
     * rows. false appends and keeps cached rows at their positions.
     */
    fun setData(data: ArrayList<Ticket>, isSetData: Boolean) {
        if (isSetData) {
            tickets = data
            childItems.clear()
        } else {
            tickets.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Casts the context again on each access and throws ClassCastException if the host does not
     * implement RelatedTicketCallback.
     */
    val activityCallback: RelatedTicketCallback
    get() = context as RelatedTicketCallback


}
