/*
 * Builds the ordered list of TicketAction menu entries for one ticket. The choice depends on the
 * ticket's type, status, subtype, assignment and permit fields, and on records read through
 * realmHelper.realm. getTicketActions first creates a few shared actions and then branches on
 * ticket.type. Each branch appends entries and later rule blocks prune or reorder them, so the
 * order of the blocks decides both which entries appear and where. A fresh list is built on every
 * call, and a null ticket gives an empty list.
 */
package app.discuss

import android.content.Context
import app.resources3.DrawableIds
import app.ticket.TicketActions
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.db.BarcodeAllocation
import id.mit.ineom.m.android.db.DeliveryOrder
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.m.android.util.AlertUtils
import app.model4.TicketAction
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the ticket and the RealmHelper whose realm is read inside getTicketActions. Every ticket
 * field is read again on each call, so the result reflects the ticket's state at call time.
 */
class TicketActionBuilder(
    private val context: Context?,
    private val ticket: Ticket?,
    private val realmHelper: RealmHelper
) {
    /**
     * Returns a new list whose order is the menu order. Appended entries appear in the order they
     * are added, while add(0, …) pushes an entry to the front. Removals use contains/remove with
     * the same instances that were added, so an action created inside one branch can only be
     * removed within that branch.
     */
    fun getTicketActions(): ArrayList<TicketAction> {
        val actions = ArrayList<TicketAction>()

        // These entries are shared across branches. The loops further down find entries by key
        // strings such as OPEN FORM and REQUEST OFFLINE, which match the third arguments passed
        // here.
        val takeOverAction =
            TicketAction(DrawableResources.ic_take_over, "Take Over", "TAKE OVER")
        val copyAction =
            TicketAction(DrawableResources.ic_content_copy_black, "Copy", "COPY")
        val ticketMapAction =
            TicketAction(DrawableResources.ic_map_black, "Ticket Map", "TICKET MAP")
        val openFormAction =
            TicketAction(DrawableResources.ic_ineom_glyph_tutorial, "Open Form", "OPEN FORM")
        val taskTimelineAction =
            TicketAction(DrawableResources.ic_clock, "Task Timeline", "TASK TIMELINE")

        // With no ticket the empty list is returned, so callers get no entries instead of an
        // exception.
        if (ticket == null) {
            return actions
        }

        // Any type other than WM, RM, PM, IM or AM falls to the else branch and gets only Ticket
        // Map and Copy. RM and PM share one branch.
        when (ticket.type) {
            "WM" -> {
                val addWorkInfoAction = TicketAction(
                    DrawableResources.ic_add_work_info,
                    "Add Work Info",
                    "ADD WORK INFO"
                )
                val resetAction =
                    TicketAction(DrawableIds.ic_reset, "Reset Form", "RESET FORM")
                val permitDetailAction = TicketAction(
                    DrawableResources.ic_ineom_glyph_lock,
                    "Permit Detail",
                    "action_detail_permit"
                )
                // For WM tickets the assignee gets the form entries and anyone else gets Take
                // Over. Add Work Info, Task Timeline, Ticket Map and Copy follow in both cases.
                // Example: an assigned ticket with a permit id and an empty delivery-order result
                // gives Open Form, Permit Detail, Add Work Info, Task Timeline, Ticket Map, Copy.
                if (ticket.isAssignedToMe) {
                    actions.add(openFormAction)
                    if (ticket.workingPermitId != null) {
                        actions.add(permitDetailAction)
                    }
                    // Reset Form is offered only when the chain built from realmHelper.realm with
                    // the ticket number gives a result for which isNotEmpty is true.
                    val deliveryOrders =
                        realmHelper.realm.h1(DeliveryOrder::class.java)
                            .g("ticketNumber", ticket.number)
                            .B()
                    if (deliveryOrders.isNotEmpty()) {
                        actions.add(resetAction)
                    }
                } else {
                    actions.add(takeOverAction)
                }
                actions.add(addWorkInfoAction)

                actions.add(taskTimelineAction)
                actions.add(ticketMapAction)
                actions.add(copyAction)
            }

            "RM", "PM" -> {
                val followUpAction =
                    TicketAction(DrawableResources.ic_follow_up, "Follow Up", "FOLLOW UP")
                val permitDetailAction = TicketAction(
                    DrawableResources.ic_ineom_glyph_lock,
                    "Permit Detail",
                    "action_detail_permit"
                )
                val cancelFollowUpAction = TicketAction(
                    DrawableIds.ic_cancel_black,
                    "Cancel Follow Up",
                    "CANCEL FOLLOW UP"
                )
                val requestOfflineAction = TicketAction(
                    DrawableResources.ic_book_black,
                    "Request Offline",
                    "REQUEST OFFLINE"
                )
                val removeOfflineAction = TicketAction(
                    DrawableResources.ic_delete_white,
                    "Remove Offline",
                    "REMOVE OFFLINE"
                )
                val requestPermitAction = TicketAction(
                    DrawableResources.ic_ineom_glyph_lock,
                    "Request Permit",
                    "REQUEST PERMIT"
                )
                val extendPermitAction = TicketAction(
                    DrawableResources.ic_ineom_glyph_lock,
                    "Extend Permit",
                    "EXTEND PERMIT"
                )
                val cancelPermitAction = TicketAction(
                    DrawableResources.ic_ineom_glyph_lock,
                    "Cancel Permit",
                    "CANCEL PERMIT"
                )
                val pendingAction = TicketAction(
                    DrawableResources.ic_access_time_black,
                    "Pending Ticket",
                    "PENDING TICKET"
                )
                val reopenAction =
                    TicketAction(DrawableResources.ic_power_on, "Reopen Ticket", "REOPEN TICKET")
                val cancelAction =
                    TicketAction(DrawableIds.ic_cancel_black, "Cancel Ticket", "REQUEST CANCEL")
                val extendAction =
                    TicketAction(DrawableResources.ic_clock, "Extend Ticket", "EXTEND TICKET")
                val barcodePrinterAction = TicketAction(
                    DrawableResources.ic_clock,
                    "Print Asset Barcode",
                    "PRINT BARCODE"
                )
                val redispatchAction =
                    TicketAction(DrawableResources.ic_redispatch, "Redispatch", "REDISPATCH")

                val openRelated =
                    TicketAction(DrawableResources.ic_book_black, "Open Related", "OPEN_RELATED")

                val taskHistoryAction =
                    TicketAction(DrawableResources.ic_access_time_black, "Task History", "SHOW_HISTORY")


                // Two lookups are keyed by the ticket id converted with toInt. Each result is only
                // compared against null in the line below.
                val smOfflineData =
                    realmHelper.realm.h1(SiteMaintenanceOfflineData::class.java)
                        .w("ticketId", ticket.id.toInt())
                        .D()
                val ticketOfflineData =
                    realmHelper.realm.h1(TicketOfflineData::class.java)
                        .w("ticketId", ticket.id.toInt())
                        .D()
                // true only when both offline copies of the ticket are stored
                val offline = smOfflineData != null && ticketOfflineData != null
                // Offline tickets get Open Form and Cancel Follow Up directly. Pending is added
                // only for an IN PROGRESS ticket whose technicalSupportGroup equals 2. Remove
                // Offline is added only while the status is NEW or ASSIGNED, compared without
                // case.
                if (offline) {
                    actions.add(openFormAction)
                    actions.add(cancelFollowUpAction)
                    if ("IN PROGRESS".equals(
                            ticket.status,
                            ignoreCase = true
                        ) && 2 == ticket.technicalSupportGroup
                    ) {
                        actions.add(pendingAction)
                    }

                    if ("NEW".equals(ticket.status, ignoreCase = true)
                        || "ASSIGNED".equals(ticket.status, ignoreCase = true)
                    ) {
                        actions.add(removeOfflineAction)
                    }
                } else if (!(ticket.isAssignedToMe || ticket.isCollaboration) && !("PENDING".equals(
                        ticket.status,
                        ignoreCase = true
                    ) && 2 == ticket.technicalSupportGroup)
                ) {
                    // Take Over needs two things: the user is neither assignee nor collaborator,
                    // and the ticket is not PENDING in support group 2. An unassigned PENDING
                    // ticket in group 2 therefore falls through to Follow Up, as does any assigned
                    // or collaboration ticket.
                    actions.add(takeOverAction)
                } else {
                    actions.add(followUpAction)
                }

                // && binds tighter than ||, so this reads (minimum date set and checkMinDate
                // false) or (valid-until set and checkValidDate false); a null date never triggers
                // it. When it fires, the form, follow-up and pending entries are dropped, while
                // Take Over and Cancel Follow Up stay.
                if (ticket.ticketMinimumDate != null && !ticket.checkMinDate() || ticket.ticketValidUntil != null && !ticket.checkValidDate()) {
                    if (actions.contains(openFormAction)) {
                        actions.remove(openFormAction)
                    }
                    if (actions.contains(followUpAction)) {
                        actions.remove(followUpAction)
                    }
                    if (actions.contains(pendingAction)) {
                        actions.remove(pendingAction)
                    }
                }

                // A SUBMITTED ticket loses Follow Up and gains Reopen Ticket; every other status
                // gets Cancel Ticket. Later blocks never remove either one, so exactly one of them
                // is in the RM/PM result.
                if ("SUBMITTED".equals(ticket.status, ignoreCase = true)) {
                    if (actions.contains(followUpAction)) {
                        actions.remove(followUpAction)
                    }
                    actions.add(reopenAction)
                } else {
                    actions.add(cancelAction)
                }

                // For lightning claims, the four early claim codes in the list withdraw Take Over.
                // Code 21 adds Open Replacement Form and code 1 adds Update Claim Info. The list
                // match is case-sensitive, while the two later checks ignore case.
                if ("11-LIGHTNINGCLAIM" == ticket.subType) {
                    if (((listOf(
                            "0-NEW",
                            "1-WAITING_FMC_CLAIMINFO",
                            "2-CLAIMINFO_COMPLETED",
                            "3-WAITING_RTPO_APPROVAL"
                        )).contains(ticket.lightningClaimStatusCode))
                        && actions.contains(takeOverAction)
                    ) {
                        actions.remove(takeOverAction)
                    }

                    if ("21-UNDER_CLAIMSETTLEMENT_FMC".equals(
                            ticket.lightningClaimStatusCode,
                            ignoreCase = true
                        )
                    ) {
                        actions.add(
                            TicketAction(
                                DrawableResources.ic_ineom_glyph_tutorial,
                                "Open Replacement Form",
                                "OPEN REPLACEMENT FORM"
                            )
                        )
                    }

                    if ("1-WAITING_FMC_CLAIMINFO".equals(
                            ticket.lightningClaimStatusCode,
                            ignoreCase = true
                        )
                    ) {
                        actions.add(
                            TicketAction(
                                DrawableResources.ic_ineom_glyph_tutorial,
                                "Update Claim Info",
                                "UPDATE CLAIM INFO"
                            )
                        )
                    }
                }

                if ("7-TECHNICALSUPPORT" == ticket.subType) {
                    // Auto-closed technical support tickets lose Follow Up and Take Over whatever
                    // the time.
                    if (ticket.isTechnicalSupportAutoClosed) {
                        if (actions.contains(followUpAction)) {
                            actions.remove(followUpAction)
                        }
                        if (actions.contains(takeOverAction)) {
                            actions.remove(takeOverAction)
                        }

                        // Both fields are multiplied by 1000 before being compared with
                        // currentTimeMillis, so they are read as seconds. Example: autoCloseTime
                        // 1000 and maxOvertimeRequest 4600 give a window from 1,000,000 ms
                        // (exclusive) to 4,600,000 ms (inclusive), and Extend Ticket appears only
                        // inside it.
                        if (System.currentTimeMillis() > ticket.technicalSupportAutoCloseTime * 1000
                            && System.currentTimeMillis() <= ticket.technicalSupportMaxOvertimeRequest * 1000
                        ) {
                            actions.add(extendAction)
                        }
                    }
                }

                // With a required permit and no permit status yet, the assignee only gets Request
                // Permit in place of Open Form and Follow Up. Once a status exists, Permit Detail
                // is shown, plus Extend and Cancel Permit unless the ticket is SUBMITTED.
                if (ticket.isAssignedToMe && ticket.isWorkingPermitRequired) {
                    if (ticket.workingPermitStatus == null) {
                        if (actions.contains(openFormAction)) actions.remove(openFormAction)
                        if (actions.contains(followUpAction)) actions.remove(followUpAction)

                        actions.add(requestPermitAction)
                    } else {
                        actions.add(permitDetailAction)

                        if (!"SUBMITTED".equals(ticket.status, ignoreCase = true)) {
                            actions.add(extendPermitAction)
                            actions.add(cancelPermitAction)
                        }

                    }
                }

                // This block applies to PM only, not RM, and only for the assignee when
                // AlertUtils.isMaintenanceStructureV3 accepts the ticket. The chain ends in a Long
                // that is compared with 0. offline here is the value computed above, which needs
                // both stored copies.
                if (ticket.isAssignedToMe
                    && AlertUtils.isMaintenanceStructureV3(ticket)
                    && "PM" == ticket.type
                ) {

                    val allocationUsed =
                        realmHelper.realm.h1(BarcodeAllocation::class.java)
                            .w("ticketId", ticket.idAsInt)
                            .u("used", false)
                            .i()

                    // Request Offline is added only when both stored copies exist and the chain's
                    // value is 0L.
                    if (offline && allocationUsed == 0L) {
                        actions.add(requestOfflineAction)
                    }

                    if (offline && allocationUsed > 0) {
                        var ro: TicketAction? = null
                        for (action in actions) {
                            if (action.key == "REQUEST OFFLINE") {
                                ro = action
                                break
                            }
                        }
                        if (ro != null) actions.add(ro)
                    }
                }

                // These four entries are appended after all the rule blocks, so they sit at the
                // end unless an add(0, …) below moves something ahead of them.
                actions.add(copyAction)
                actions.add(ticketMapAction)
                actions.add(taskTimelineAction)
                actions.add(barcodePrinterAction)

                // Redispatch goes to the front. If Open Related is added next, it takes index 0
                // and pushes Redispatch to second place.
                if (ticket.ticketRedispatch) {
                    actions.add(0, redispatchAction)
                }

                // Multi-site tickets that are not view-only start with Open Related and lose
                // Follow Up and Take Over. remove on an entry that is absent just returns false
                // and leaves the list unchanged.
                if (ticket.isMultipleSite && !ticket.ticketViewOnly) {
                    actions.add(0, openRelated)
                    actions.remove(followUpAction)
                    actions.remove(takeOverAction)
                }

                // View-only tickets lose Follow Up, Task Timeline, Print Asset Barcode and Take
                // Over, and get Task History appended at the end.
                if (ticket.ticketViewOnly) {
                    actions.remove(openRelated)
                    actions.remove(followUpAction)
                    actions.remove(taskTimelineAction)
                    actions.remove(barcodePrinterAction)
                    actions.remove(takeOverAction)
                    actions.add(taskHistoryAction)
                }

            }

            "IM" -> {
                val addWorkInfoAction = TicketAction(
                    DrawableResources.ic_add_work_info,
                    "Add Work Info",
                    "ADD WORK INFO"
                )
                val redispatchAction =
                    TicketAction(DrawableResources.ic_redispatch, "Redispatch", "REDISPATCH")

                val changeStatusAction = TicketAction(
                    DrawableResources.ic_update_arrow,
                    "Change TT Status",
                    "CHANGE TT STATUS"
                )

                val escalateAction =
                    TicketAction(DrawableResources.ic_update_arrow, "Escalate", "ESCALATE")

                // For IM tickets a blocked activity hides the working entries: escalate, work
                // info, redispatch and status change for the assignee, or take over and work info
                // for others. Ticket Map, Task Timeline and Copy are added in every case.
                if (ticket.isAssignedToMe) {
                    if (!ticket.isBlockActivity) {
                        actions.add(escalateAction)
                        actions.add(addWorkInfoAction)
                        actions.add(redispatchAction)
                        actions.add(changeStatusAction)
                    }

                    actions.add(ticketMapAction)
                    actions.add(taskTimelineAction)
                    actions.add(copyAction)
                } else {
                    if (!ticket.isBlockActivity) {
                        actions.add(takeOverAction)
                        actions.add(addWorkInfoAction)
                    }

                    actions.add(ticketMapAction)
                    actions.add(taskTimelineAction)
                    actions.add(copyAction)
                }

                // TOTI is compared ignoring case. It appends Share Cover and drops Change TT
                // Status if that entry was added.
                if (ticket.subType.equals("TOTI", ignoreCase = true)) {
                    actions.add(
                        TicketAction(
                            DrawableResources.ic_menu_share,
                            "Share Cover",
                            "SHARE COVER"
                        )
                    )
                    if (actions.contains(changeStatusAction)) actions.remove(changeStatusAction)
                }
            }

            "AM" -> {
                val followUpAction =
                    TicketAction(DrawableResources.ic_follow_up, "Follow Up", "FOLLOW UP")
                val permitDetailAction = TicketAction(
                    DrawableResources.ic_ineom_glyph_lock,
                    "Permit Detail",
                    "action_detail_permit"
                )
                val requestPermitAction = TicketAction(
                    DrawableResources.ic_ineom_glyph_lock,
                    "Request Permit",
                    "REQUEST PERMIT"
                )
                val extendPermitAction = TicketAction(
                    DrawableResources.ic_ineom_glyph_lock,
                    "Extend Permit",
                    "EXTEND PERMIT"
                )
                val cancelPermitAction = TicketAction(
                    DrawableResources.ic_ineom_glyph_lock,
                    "Cancel Permit",
                    "CANCEL PERMIT"
                )
                val cancelFollowUpAction = TicketAction(
                    DrawableIds.ic_cancel_black,
                    "Cancel Follow Up",
                    "CANCEL FOLLOW UP"
                )
                val cancelAction =
                    TicketAction(DrawableIds.ic_cancel_black, "Cancel Ticket", "REQUEST CANCEL")
                val submitAction =
                    TicketAction(DrawableResources.ic_menu_send, "Submit Ticket", "SUBMIT TICKET")

                val redispatchAction =
                    TicketAction(DrawableResources.ic_redispatch, "Redispatch", "REDISPATCH")

                val addWorkInfoAction = TicketAction(
                    DrawableResources.ic_add_work_info,
                    "Add Work Info",
                    "ADD WORK INFO"
                )

                // AM subtypes outside this fixed list take the offline/repair flow below. The
                // listed subtypes take the permit and follow-up flow in the final else branch.
                if ("3-DISMANTLE" != ticket.subType
                    && "17-DISPOSAL" != ticket.subType
                    && "8-INSTALLATION" != ticket.subType
                    && "6-REPLACE" != ticket.subType
                    && "14-TROUBLESHOOT" != ticket.subType

                    && "19-ASSETTRADEIN" != ticket.subType
                    && "12-ASSETLOST" != ticket.subType
                    && "11-ASSETTAKE" != ticket.subType

                    && "15-DISMANTLETENANT" != ticket.subType

                    && "1-NEW" != ticket.subType
                    && "9-CONFIGCHANGE" != ticket.subType

                    && "4-PCHECK" != ticket.subType
                    && "18-ASSETVALIDATION" != ticket.subType
                    && "5-SURVEY" != ticket.subType
                    && "10-ASSETSTORE" != ticket.subType
                ) {

                    // A blocked activity reduces this flow to Task Timeline, Copy and Ticket Map.
                    if (!ticket.isBlockActivity) {
                        val offlineAction = TicketAction(
                            DrawableResources.ic_book_black,
                            "Request Offline",
                            "REQUEST OFFLINE"
                        )

                        val removeOfflineAction = TicketAction(
                            DrawableResources.ic_delete_white,
                            "Remove Offline",
                            "REMOVE OFFLINE"
                        )

                        val repairTicketData = TicketAction(
                            DrawableResources.ic_settings_black,
                            "Repair Ticket Data",
                            "FIX TICKET"
                        )

                        val ticketOfflineData =
                            realmHelper.realm.h1(TicketOfflineData::class.java)
                                .w("ticketId", ticket.id.toInt())
                                .D()
                        // Here offline is true when the lookup returns null, which selects Request
                        // Offline; a found record selects Remove Offline instead.
                        val offline = ticketOfflineData == null

                        if (ticket.isAssignedToMe) {
                            actions.add(openFormAction)
                            actions.add(addWorkInfoAction)
                            if ("4-PCHECK" != ticket.subType
                                && "18-ASSETVALIDATION" != ticket.subType
                            ) {
                                // When a permit is required, the OPEN FORM entry is found by key
                                // and removed, Permit Detail is put first, and then either Request
                                // Permit or Open Form is put ahead of it. Example: [Open Form, Add
                                // Work Info] becomes [Permit Detail, Add Work Info], then [Open
                                // Form, Permit Detail, Add Work Info] when a permit status exists.
                                if (ticket.isWorkingPermitRequired) {
                                    var oa: TicketAction? = null
                                    for (action in actions) {
                                        if (action.key == "OPEN FORM") {
                                            oa = action
                                            break
                                        }
                                    }
                                    if (oa != null) actions.remove(oa)
                                    actions.add(0, permitDetailAction)

                                    if (ticket.workingPermitStatus == null) {
                                        actions.add(0, requestPermitAction)
                                    } else {
                                        actions.add(0, openFormAction)
                                        if (!"SUBMITTED".equals(ticket.status, ignoreCase = true)) {
                                            actions.add(extendPermitAction)
                                            actions.add(cancelPermitAction)
                                        }

                                    }
                                }

                                actions.add(taskTimelineAction)
                                if ("1-NEW" != ticket.subType) {
                                    actions.add(redispatchAction)
                                }

                                if (offline) {
                                    actions.add(offlineAction)
                                } else {
                                    actions.add(removeOfflineAction)
                                }
                            } else {
                                if (offline) {
                                    actions.add(offlineAction)
                                } else {
                                    actions.add(removeOfflineAction)
                                }
                            }
                            // ticketConfig is parsed as a JSON object, and Submit Ticket is added
                            // only when isfromironman is present and true. Malformed JSON, or a
                            // value getBoolean cannot read, throws JSONException. The exception is
                            // printed and skipped, so the remaining entries are still added.
                            if (ticket.ticketConfig != null) {
                                try {
                                    val o = JSONObject(ticket.ticketConfig)
                                    if (o.has("isfromironman")) {
                                        val boolean = o.getBoolean("isfromironman")
                                        if (boolean) actions.add(submitAction)
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                            if ("4-PCHECK" != ticket.subType
                                && "18-ASSETVALIDATION" != ticket.subType
                            ) actions.add(copyAction)
                            actions.add(ticketMapAction)

                            // For TTC and STO sites the first entry keyed REQUEST OFFLINE is
                            // removed again. At most one such entry is added above, so these sites
                            // end up without Request Offline here.
                            if ("TTC" == ticket.siteTypeCode || "STO" == ticket.siteTypeCode) {
                                var oa: TicketAction? = null
                                for (action in actions) {
                                    if (action.key == "REQUEST OFFLINE") {
                                        oa = action
                                        break
                                    }
                                }
                                if (oa != null) actions.remove(oa)
                            }
                        } else {
                            // Non-assignees get Take Over and Add Work Info, followed by the
                            // read-only entries.
                            actions.add(takeOverAction)
                            actions.add(addWorkInfoAction)
                            if ("4-PCHECK" != ticket.subType
                                && "18-ASSETVALIDATION" != ticket.subType
                            ) {
                                actions.add(taskTimelineAction)
                                actions.add(copyAction)
                            }
                            actions.add(ticketMapAction)
                        }

                        // Repair Ticket Data is appended last for every non-blocked ticket in this
                        // flow, assigned or not.
                        actions.add(repairTicketData)

                    } else {
                        if ("4-PCHECK" != ticket.subType
                            && "18-ASSETVALIDATION" != ticket.subType
                        ) {
                            actions.add(taskTimelineAction)
                            actions.add(copyAction)
                        }

                        actions.add(ticketMapAction)
                    }
                } else {
                    // This is the same lookup as above: offline is true when no record is found.
                    val ticketOfflineData =
                        realmHelper.realm.h1(TicketOfflineData::class.java)
                            .w("ticketId", ticket.id.toInt())
                            .D()
                    val offline = ticketOfflineData == null

                    if (!ticket.isBlockActivity) {
                        if (ticket.isAssignedToMe) {
                            // actions is still empty when this branch starts. After add(0, Permit
                            // Detail) the list has at least one entry, so the later add(1, …) and
                            // add(2, …) never exceed its size. Example for a non-SUBMITTED ticket
                            // with a stored record: [Permit Detail, Extend Permit, Cancel Permit]
                            // becomes [Permit Detail, Open Form, Cancel Follow Up, Extend Permit,
                            // Cancel Permit, Submit Ticket].
                            if (ticket.isWorkingPermitRequired && ticket.workingPermitStatus != null) {
                                actions.add(0, permitDetailAction)
                                if (!"SUBMITTED".equals(ticket.status, ignoreCase = true)) {
                                    actions.add(extendPermitAction)
                                    actions.add(cancelPermitAction)
                                }

                                if (offline) {
                                    actions.add(1, followUpAction)
                                } else {
                                    actions.remove(followUpAction)
                                    actions.add(1, openFormAction)
                                    actions.add(2, cancelFollowUpAction)
                                    actions.add(submitAction)
                                }
                            } else if (ticket.isWorkingPermitRequired && ticket.workingPermitStatus == null) {
                                // A required permit without a status offers only Request Permit,
                                // placed before Add Work Info.
                                actions.add(0, requestPermitAction)
                            } else {
                                // Without a permit requirement, the assignee gets Follow Up when
                                // no record is stored. When one is stored, the assignee gets Open
                                // Form, Cancel Follow Up and Submit Ticket instead.
                                if (offline) {
                                    actions.add(followUpAction)
                                } else {
                                    actions.remove(followUpAction)
                                    actions.add(openFormAction)
                                    actions.add(cancelFollowUpAction)
                                    actions.add(submitAction)
                                }
                            }
                        } else {
                            // Non-assignees get Take Over, and Add Work Info follows for anyone
                            // not blocked.
                            actions.add(takeOverAction)
                        }
                        actions.add(addWorkInfoAction)
                    }

                    // Cancel Ticket depends only on isCancelable. Task Timeline and Ticket Map are
                    // added even for blocked activities.
                    if (ticket.isCancelable) {
                        actions.add(cancelAction)
                    }

                    actions.add(taskTimelineAction)
                    actions.add(ticketMapAction)
                }
            }

            else -> {
                actions.add(ticketMapAction)
                actions.add(copyAction)
            }
        }

        return actions
    }
}
