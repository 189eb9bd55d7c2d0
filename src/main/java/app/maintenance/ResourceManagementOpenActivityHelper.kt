package app.maintenance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.events.ActivityFieldSet
import app.events.AssetActivitySimpleValue
import app.form3.TicketForm
import id.mit.ineom.m.android.model.Ticket
import id.mit.ineom.mobile.android.features.corrective_maintenance.arch.ui.pages.detail.ResourceManagementAssetActivityDetailActivity
import kotlinx.coroutines.CoroutineScope
import java.io.Serializable

/**
 * Opens the detail page of a related asset activity of the ticket form (request code 1, whose
 * result the form page reads back). The page gets the ticket form as the extras the form pages
 * read (ResourceManagementFormBaseActivityV2.readIntentExtras) with the activity's form, the
 * location state under the keys LocationProvider.restoreState reads, the ticket and the caller's
 * extras.
 */
class ResourceManagementOpenActivityHelper {
    var formQueryData: TicketForm? = null
    var actFieldData: ActivityFieldSet? = null
    var locationProvider: LocationProvider? = null
    var ticket: Ticket? = null
    var coroutineScope: CoroutineScope? = null
    var context: Context? = null
    var isOnline: Boolean = true

    fun openActivity(activity: Activity, fragment: Fragment, actData: AssetActivitySimpleValue, definition: ActivityFieldSet, extras: Bundle) {
        val intent = Intent(context ?: activity, ResourceManagementAssetActivityDetailActivity::class.java)
        formQueryData?.let { form ->
            form.siteCode.dataOrNull?.let { intent.putExtra("site_code", it) }
            form.siteArea.dataOrNull?.let { intent.putExtra("site_area", it) }
            form.siteTypeCode.dataOrNull?.let { intent.putExtra("site_type_code", it) }
            intent.putExtra("ticket_id", actData.ticketId ?: form.ticketId.dataOrNull ?: 0)
            form.parentTicketId.dataOrNull?.let { intent.putExtra("parent_ticket_id", it) }
            form.formId.dataOrNull?.let { intent.putExtra("parent_form_id", it) }
            form.ticketNumber.dataOrNull?.let { intent.putExtra("taskticketNumber", it) }
            form.ticketWorkscope.dataOrNull?.let { intent.putExtra("ticket_workscope", it) }
            form.ticketScope.dataOrNull?.let { intent.putExtra("ticket_scope", it) }
            form.parentTicketWorkscope.dataOrNull?.let { intent.putExtra("parent_ticket_workscope", it) }
            form.ticketType.dataOrNull?.let { intent.putExtra("taskticketType", it) }
            form.ticketSubtype.dataOrNull?.let { intent.putExtra("taskticketSubType", it) }
            form.parentTicketSubtype.dataOrNull?.let { intent.putExtra("mainTaskTicketSubType", it) }
            form.structureVersion?.let { intent.putExtra("structure_version", it) }
            form.tsTicketTypeCode.dataOrNull?.let { intent.putExtra("ts_type_code", it) }
        }
        intent.putExtra("form_id", actData.formId)
        intent.putExtra("activity_name", actData.activityName)
        intent.putExtra("related_activity", actData)
        intent.putExtra("isTicketOnline", isOnline)
        ticket?.let { intent.putExtra("EXTRA_TICKET_DATA", it) }
        locationProvider?.let { p ->
            p.cgiString.value?.let { intent.putExtra("cgi", it) }
            p.location.value?.let { intent.putExtra("location", it) }
            (p.cgiSite.value as? Serializable)?.let { intent.putExtra("cgi_site", it) }
            p.siteConfig.value?.let { intent.putExtra("site_config", it) }
            p.inSiteTrackingEnabled.value?.let { intent.putExtra("is_in_site_tracking_enabled", it) }
            p.simulated.value?.let { intent.putExtra("isSimulated", it) }
        }
        intent.putExtras(extras)
        fragment.startActivityForResult(intent, 1)
    }
}
