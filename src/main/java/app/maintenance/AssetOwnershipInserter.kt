package app.maintenance

import android.content.Context
import api.json.ApiClient
import app.asset.data.RemoteFormDataSourceImpl
import com.loopj.android.http.RequestParams
import id.mit.ineom.m.android.db.MaintenanceFormField
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.db.helper.RealmHelper
import io.realm.Realm
import io.realm.RealmQuery

/**
 * Loads the server's values of a form for one asset (its autofill data) and keeps them as the
 * stored values of the form: the values the delete query selects are replaced by the loaded ones.
 */
object AssetOwnershipInserter {

    /** Gets (true, null) once the values are stored, (false, error) otherwise. */
    fun interface ResultCallback {
        operator fun invoke(success: Boolean?, error: Throwable?)
    }

    /**
     * Requests the form's values for queryId (the asset) and stores them under ticketId and
     * formId. paramsBuilder may add to the request; deleteQuery narrows the stored values that
     * are removed first (all of the ticket's form when null, none when keepExisting);
     * parsedValueFilter and parsedValueConfigurator go to the parsing of the reply.
     */
    fun loadFormValuesForAsset(
        context: Context,
        ticketId: Int,
        formId: Int,
        queryId: Int,
        workscope: String,
        alsoDownloadPic: Boolean,
        isPicFullRes: Boolean,
        isCollaboration: Boolean,
        keepExisting: Boolean,
        initCollectionId: Int?,
        paramsBuilder: ((RequestParams) -> RequestParams)?,
        deleteQuery: ((Realm, RealmQuery<MaintenanceFormValue>) -> RealmQuery<MaintenanceFormValue>)?,
        parsedValueFilter: ((MaintenanceFormField, MaintenanceFormValue) -> Boolean)?,
        parsedValueConfigurator: ((MaintenanceFormField, MaintenanceFormValue) -> Unit)?,
        callback: ResultCallback?
    ) {
        val realmHelper = RealmHelper(context)
        val params = ApiClient.buildCommonParams(context)
        params.put("is_collaboration", if (isCollaboration) 1 else 0)
        RemoteFormDataSourceImpl.getFormValues(
            context,
            realmHelper.realm,
            ticketId,
            formId,
            workscope,
            queryId,
            initCollectionId,
            alsoDownloadPic,
            isPicFullRes,
            paramsBuilder?.invoke(params) ?: params,
            parsedValueFilter,
            { field, value ->
                value.isCollaboration = isCollaboration
                (parsedValueConfigurator ?: ::defaultParsedValueConfigurator)(field, value)
            }
        ) { values, error ->
            if (values == null) {
                callback?.invoke(false, error)
                return@getFormValues
            }
            try {
                realmHelper.realm.executeTransaction { realm ->
                    if (!keepExisting) {
                        val stored = realm.where(MaintenanceFormValue::class.java)
                            .equalTo("ticketId", ticketId)
                            .equalTo("maintenanceformId", formId)
                        (deleteQuery?.invoke(realm, stored) ?: stored).findAll().deleteAllFromRealm()
                    }
                    realm.insert(values)
                }
                callback?.invoke(true, null)
            } catch (e: Exception) {
                callback?.invoke(false, e)
            }
        }
    }

    /** A value read from the server is synchronized and takes its field's group and order. */
    fun defaultParsedValueConfigurator(field: MaintenanceFormField, value: MaintenanceFormValue) {
        value.isFromServer = true
        value.isSynchronized = true
        value.formGroup = field.formGroup
        value.formOrder = field.formOrder
    }
}
