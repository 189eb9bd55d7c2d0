package id.mit.ineom.mobile.android.util

import api.json.ResponseParser
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.VellaRio
import id.mit.ineom.m.android.model.NEPhysical
import id.mit.ineom.m.android.model.Physical
import org.json.JSONArray
import org.json.JSONObject
import ui.VellaRioAdapter

/**
 * The answers of PhysicalTicketActions' requests: each reads the parsed response (null when the server
 * refused it; the parser has shown its message then).
 */
abstract class PhysicalResponseHandler(protected val activity: VellaRio) : LoadingResponseHandler(activity) {

    abstract fun onResponse(json: JSONObject?)

    override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
        super.onSuccess(statusCode, headers, responseBody)
        onResponse(responseBody?.let { ResponseParser.parseResponseWithHandler(activity, String(it, Charsets.UTF_8)) })
    }
}

/** The asset was deleted on the server: it leaves the list. */
class DeleteItemCallback(activity: VellaRio, private val physical: Physical) : PhysicalResponseHandler(activity) {
    override fun onResponse(json: JSONObject?) {
        if (json != null) activity.dataSource.removePhysical(physical)
    }
}

/**
 * The server's stored data of the asset replaces the current item, then onSuccess runs; with no
 * usable answer onCancel runs.
 */
class RestoreAssetCallback(
    activity: VellaRio,
    private val current: Physical,
    private val onSuccess: () -> Unit,
    actions: PhysicalTicketActions,
    private val onCancel: () -> Unit
) : PhysicalResponseHandler(activity) {
    override fun onResponse(json: JSONObject?) {
        val items = json?.optJSONArray("result")
        if (items == null || items.length() == 0) {
            onCancel()
            return
        }
        activity.dataSource.updatePhysicalFromJson(current, items)
        onSuccess()
    }
}

/** The NE of origin was returned: the callback gets no value. */
class ReturnNeCallback(
    activity: VellaRio,
    private val callback: VellaRioAdapter.ValueCallback<Void>,
    origin: NEPhysical
) : PhysicalResponseHandler(activity) {
    override fun onResponse(json: JSONObject?) {
        if (json != null) callback.onSuccess(null) else callback.onEmpty()
    }
}

/** An existing NE was added to the ticket: the callback gets the "result" array. */
class AddExistingNeCallback(
    activity: VellaRio,
    private val callback: VellaRioAdapter.ValueCallback<JSONArray>
) : PhysicalResponseHandler(activity) {
    override fun onResponse(json: JSONObject?) {
        val result = json?.optJSONArray("result")
        if (result != null) callback.onSuccess(result) else callback.onEmpty()
    }
}

/** The NE was saved: the callback gets the "result" object. */
class SaveNeIdCallback(
    activity: VellaRio,
    private val callback: VellaRioAdapter.ValueCallback<JSONObject>
) : PhysicalResponseHandler(activity) {
    override fun onResponse(json: JSONObject?) {
        val result = json?.optJSONObject("result")
        if (result != null) callback.onSuccess(result) else callback.onEmpty()
    }
}
