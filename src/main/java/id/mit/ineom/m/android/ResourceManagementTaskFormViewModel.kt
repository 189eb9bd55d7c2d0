package id.mit.ineom.m.android

import android.content.Context
import app.callbacks3.ObserverCallbacks
import app.component.FormPagerItemData
import app.events.Result
import app.events.Val
import app.form.convert.FormDataSourceHolder
import app.form3.TicketForm
import app.welvolix.base.ResourceManagementFormActivityV2BaseViewModel
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.FormOverview
import id.mit.ineom.m.android.obj.ListValue
import kotlinx.coroutines.flow.Flow

/**
 * The task form's pages (ResourceManagementTaskForm): one for each maintenance form of the ticket, as
 * ListValue loads them (check_maintenance_form_version.json), their structure kept as the ticket's
 * MaintenanceFormField rows that the pages read. A page shows its form outside collection mode (the
 * values' collection 0).
 */
class ResourceManagementTaskFormViewModel(
    getMaintenanceFormCollectionIdList: FormDataSourceHolder,
    headerSelector: ((TicketForm) -> String)? = null
) : ResourceManagementFormActivityV2BaseViewModel(getMaintenanceFormCollectionIdList, headerSelector) {

    /** A page: the form's name and its query. */
    data class FormPage(override val header: String, override val formQueryData: TicketForm) : FormPagerItemData

    override fun loadFormCollectionIdList(): Flow<Result<List<FormPagerItemData>>> = formCollectionIdListFlow

    /** Loads the ticket's forms and their structure from the server, then publishes a page for each. */
    override fun loadFormCollectionIdList(context: Context) {
        val ticketForm = formTicketData.value ?: return
        val pages = mutableListOf<FormPagerItemData>()
        ListValue(context, RealmHelper(context)).apply {
            setTicketId(ticketForm.ticketId.data)
            setWorkscope(ticketForm.ticketWorkscope.dataOrNull)
            setCallback(object : ObserverCallbacks {
                override fun onSubscribe() {}
                override fun onRetry() {}
                override fun onValue(value: Any) {
                    val form = value as FormOverview
                    pages.add(FormPage(form.maintenanceFormName, ticketForm.copyQueryData {
                        maintenanceFormId = Val.of(form.maintenanceFormId)
                        collectionId = Val.of(0)
                    }))
                }
                override fun onError(errorValue: Any?) {}
                override fun onComplete() {
                    formCollectionIdListFlow.value = Result.success(pages.toList())
                }
                override fun onNext(`object`: Any?) {
                    formCollectionIdListFlow.value = Result.failure(message = `object`.toString())
                }
            })
            requestFormVersionCheck(true)
        }
    }
}
