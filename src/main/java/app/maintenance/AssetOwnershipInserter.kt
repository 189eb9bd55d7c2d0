package app.maintenance

import android.content.Context
import api.json.ApiClient
import api.json.ResponseParser
import app.asset.data.RealmRmAssetDataSource
import app.asset.data.RemoteFormDataSourceImpl
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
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
    /**
     * Requests the donor site's assets open to the form's activity (form_get_picklist.json with fn
     * getAvailableAssetList: a guess, no reader names it) and keeps them in the form's asset list
     * under siteId and acceptorSiteId, where AssetRepository.getAssetsByForm reads them.
     */
    fun downloadAssets(
        context: Context, ticketId: Int, donorSiteId: String, formId: Int?, relatedActivityId: Int?,
        siteId: String, acceptorSiteId: String?, callback: ResultCallback
    ) {
        val params = ApiClient.buildCommonParams(context)
        params.put("fn", "getAvailableAssetList")
        params.put("module", "custom")
        params.put("ticket_id", ticketId)
        params.put("siteoperator_code", donorSiteId)
        params.put("form_id", formId ?: 0)
        params.put("relatedactivity_id", relatedActivityId ?: 0)
        ApiClient.getRequest("form_get_picklist.json", params, object : LoadingResponseHandler(null) {
            override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                try {
                    val array = responseBody?.let { ResponseParser.parseResponse(context, String(it)) }?.optJSONArray("result")
                        ?: throw IllegalStateException("No asset list in the reply")
                    val assets = MaintenanceJsonParser.parseAssetItemsOrDefault(array)?.first.orEmpty().map { it.asset }
                    Realm.getDefaultInstance().use { realm ->
                        val store = RealmRmAssetDataSource(realm)
                        assets.forEach { store.addAsset(ticketId, formId ?: 0, siteId, acceptorSiteId, it) }
                    }
                    callback(true, null)
                } catch (e: Exception) {
                    callback(false, e)
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable?) {
                callback(false, error)
            }
        })
    }

    fun defaultParsedValueConfigurator(field: MaintenanceFormField, value: MaintenanceFormValue) {
        value.isFromServer = true
        value.isSynchronized = true
        value.formGroup = field.formGroup
        value.formOrder = field.formOrder
    }
}
