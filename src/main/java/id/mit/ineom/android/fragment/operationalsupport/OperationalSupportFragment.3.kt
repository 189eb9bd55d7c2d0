package id.mit.ineom.android.fragment.operationalsupport

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.R
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.android.obj.MaintenanceFormSync
import id.mit.ineom.m.android.db.ETSAOfflineTicket
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.OperationalSupportDataTicket
import id.mit.ineom.m.android.model.OperationalSupportDataTicket.ParseKey
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.TextUtils2
import id.mit.ineom.mobile.android.util.UiUtils
import id.mit.ineom.mobile.android.util.WatermarkUtils2
import org.json.JSONArray
import org.json.JSONException
import callbacks.ObserverCallback
import app.callbacks3.TicketActionCallbacks
import form.FormAdapter.FormListener
import app.ui4.CategoryFilterAdapter
import api.json.ApiClient
import api.json.PrefsHelper
import api.json.ResponseParser

// Fragment that lists operational support tickets, sends delivery and
// maintenance requests, and keeps offline copies of tickets in Realm.
class OperationalSupportFragment : Fragment(), FormListener, TicketActionCallbacks, View.OnClickListener, CategoryFilterAdapter.OnCategoryToggleListener {
    private var requestType: String? = null
    private var contentLayout: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    private var addButton: FloatingActionButton? = null
    private var emptyLayout: LinearLayout? = null
    private var filterDate: String? = null
    private var realmHelper: RealmHelper? = null
    private var categoryNames = ArrayList<String?>()
    private val statusLabels = HashMap<String?, String?>()
    private val statusCounts = HashMap<String?, Int?>()
    private var dialogParams: HashMap<String, String>? = HashMap()
    private var tempForm: String? = ""
    private var isOnline = true
    private var isFirstLoad = true

    private fun parseTickets(resultArray: JSONArray?): MutableList<OperationalSupportDataTicket?> {
        val list = ArrayList<OperationalSupportDataTicket?>()
        // Each call rebuilds the status categories from scratch, so they always describe only the
        // array being parsed. A null or empty array returns an empty list with these collections
        // left empty.
        categoryNames.clear()
        statusLabels.clear()
        statusCounts.clear()
        if (resultArray != null && resultArray.length() > 0) {
            for (e in 0..<resultArray.length()) {
                try {
                    val obj = resultArray.getJSONObject(e)
                    val t = OperationalSupportDataTicket()

                    // Where the id comes from depends on the request type. In the fallback branch
                    // REQUEST_ID wins. A row with only MAINTENANCE_ID is treated as preventive
                    // maintenance: its id is taken from TICKET_ID and the maintenance id is kept
                    // as the ticket type id. A row with neither key keeps no id.
                    when (this.requestType) {
                        "SOFTWARE_UPDATE" -> t.setId(DeviceUtils.getJsonString(obj, ParseKey.SOFTWARE_UPDATE_ID))

                        "SRSM" -> t.setId(DeviceUtils.getJsonString(obj, "srsm_id"))

                        else -> if (obj.has(ParseKey.REQUEST_ID)) {
                            t.setId(DeviceUtils.getJsonString(obj, ParseKey.REQUEST_ID))
                        } else if (obj.has(ParseKey.MAINTENANCE_ID)) {
                            t.setId(DeviceUtils.getJsonString(obj, ParseKey.TICKET_ID))
                            t.setTicketTypeID(DeviceUtils.getJsonString(obj, ParseKey.MAINTENANCE_ID))
                            t.setRequestTypeGroup("PREVENTIVE MAINTENANCE")
                            t.setRequestTypeName("Preventive Maintenance")
                            t.setRequestTypeCode("PM_ETSA")
                        }
                    }
                    t.setTicketId(DeviceUtils.getJsonString(obj, ParseKey.TICKET_ID))
                    // This runs after the branch above for every row, so the name set there for
                    // maintenance rows is replaced by whatever REQUEST_TYPE_NAME yields.
                    t.setRequestTypeName(DeviceUtils.getJsonString(obj, ParseKey.REQUEST_TYPE_NAME))
                    t.setSiteId(if (obj.has(ParseKey.SITE_ID)) obj.getString(ParseKey.SITE_ID) else "")
                    t.setSiteCode(if (obj.has("siteoperator_code")) obj.getString("siteoperator_code") else "")
                    t.setNeId(if (obj.has("siteoperator_name")) obj.getString("siteoperator_name") else "")
                    t.setTicketNumber(if (obj.has(ParseKey.TICKET_NUMBER)) obj.getString(ParseKey.TICKET_NUMBER) else "")
                    t.setPartId(if (obj.has(ParseKey.PART_ID)) obj.getString(ParseKey.PART_ID) else "")
                    // The code and group are read from JSON only when the branch above left them
                    // unset. This keeps PM_ETSA and its group on maintenance rows.
                    if (t.getRequestTypeCode() == null) {
                        t.setRequestTypeCode(DeviceUtils.getJsonString(obj, ParseKey.REQUEST_TYPE_CODE))
                        t.setRequestTypeGroup(DeviceUtils.getJsonString(obj, ParseKey.REQUEST_TYPE_GROUP))
                    }

                    t.setPartName(if (obj.has(ParseKey.PART_NAME)) obj.getString(ParseKey.PART_NAME) else "")
                    t.setPartCode(if (obj.has(ParseKey.PART_CODE)) obj.getString(ParseKey.PART_CODE) else "")
                    t.setPartDetail(if (obj.has(ParseKey.PART_DETAIL)) obj.getString(ParseKey.PART_DETAIL) else "")
                    t.setVendor(if (obj.has(ParseKey.BRAND_NAME)) obj.getString(ParseKey.BRAND_NAME) else "")
                    t.setVendorID(if (obj.has(ParseKey.BRAND_ID)) obj.getString(ParseKey.BRAND_ID) else "")
                    t.setNeType(if (obj.has(ParseKey.NE_TYPE)) obj.getString(ParseKey.NE_TYPE) else "")
                    t.setNeTypeId(if (obj.has(ParseKey.NE_TYPE_ID)) obj.getString(ParseKey.NE_TYPE_ID) else "")
                    t.setProductName(if (obj.has(ParseKey.PRODUCT_NAME)) obj.getString(ParseKey.PRODUCT_NAME) else "")
                    t.setProductID(if (obj.has(ParseKey.PRODUCT_NAME_ID)) obj.getString(ParseKey.PRODUCT_NAME_ID) else "")

                    // The request time is read from a different key for each request type. In the
                    // fallback branch it becomes "" when the key is absent.
                    when (this.requestType) {
                        "SOFTWARE_UPDATE" -> t.setRequestTime(DeviceUtils.getJsonString(obj, "softwareupdate_requesttime"))

                        "SRSM" -> t.setRequestTime(DeviceUtils.getJsonString(obj, "srsm_requesttime"))

                        "PM_ETSA" -> t.setRequestTime(DeviceUtils.getJsonString(obj, "siteoperatorassetmaintenance_createtime"))

                        else -> t.setRequestTime(if (obj.has(ParseKey.REQUEST_TIME)) obj.getString(ParseKey.REQUEST_TIME) else "")
                    }

                    t.setRequestor(if (obj.has("user_name")) obj.getString("user_name") else "")
                    val statusName = if (obj.has("ticketstatus_name")) obj.getString("ticketstatus_name") else ""
                    t.setStatusName(statusName)
                    val code = if (obj.has("ticketstatus_code")) obj.getString("ticketstatus_code") else ""
                    t.setStatusCode(code)
                    t.setVendorDeliveryTime(if (obj.has(ParseKey.VENDOR_DELIVERY_TIME)) obj.getString(ParseKey.VENDOR_DELIVERY_TIME) else "")
                    t.setOsEventName(DeviceUtils.getJsonString(obj, ParseKey.OSEVENT_NAME))
                    t.setOsEventCode(DeviceUtils.getJsonString(obj, ParseKey.OSEVENT_CODE))
                    // Only the string "1" counts as true. A missing flag defaults to "0", so it is
                    // false.
                    t.setTakenOver(DeviceUtils.getJsonStringOrDefault(obj, ParseKey.IS_TAKEN, "0") == "1")

                    t.setFollowed(DeviceUtils.getJsonStringOrDefault(obj, ParseKey.IS_FOLLOWED, "0") == "1")
                    t.setTicketRole(DeviceUtils.getJsonString(obj, "ticket_role"))

                    // Categories keep the order in which each status code first appears, and the
                    // label is taken from that first ticket. Tickets without a status code are
                    // grouped under "". For example, codes A, B, A give categories [A, B] with
                    // counts A=2 and B=1.
                    if (!this.categoryNames.contains(code)) {
                        this.categoryNames.add(code)
                        this.statusLabels.put(code, statusName)
                    }
                    val count = this.statusCounts.get(code)
                    if (count != null) {
                        this.statusCounts.put(code, count + 1)
                    } else {
                        this.statusCounts.put(code, 1)
                    }
                    t.setWorkscopeId(DeviceUtils.getJsonString(obj, ParseKey.WORKSCOPE_ID))
                    t.setWorkscopeCode(DeviceUtils.getJsonString(obj, ParseKey.WORKSCOPE_CODE))
                    t.setWorkingPermitId(DeviceUtils.getJsonString(obj, ParseKey.WORKINGPERMIT_ID))
                    t.setNeedWorkingPermit(DeviceUtils.getJsonString(obj, ParseKey.NEED_WORKINGPERMIT) == "1")
                    t.setMeasurementUnitCode(DeviceUtils.getJsonString(obj, ParseKey.MEASUREMENTUNIT_CODE))
                    t.setMeasurementUnitName(DeviceUtils.getJsonString(obj, ParseKey.MEASUREMENTUNIT_NAME))
                    t.setOsRequestQuantity(DeviceUtils.getJsonString(obj, ParseKey.OSREQUEST_QUANTITY))
                    list.add(t)
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }
        }
        return list
    }

    private fun submitDelivery(data: Bundle) {
        val p = ApiClient.buildCommonParams(this.requireContext())
        p.put("osrequest_id", data.getString("osrequest_id"))
        p.put("osrequest_deliverytime", data.getString("osrequest_deliverytime"))
        // The attachment value is treated as a file path, and its contents are sent as Base64.
        p.put("osrequest_deliveryattachment", WatermarkUtils2.fileToBase64Stream(data.getString("osrequest_deliveryattachment")))
        p.put("osrequest_justification", data.getString("osrequest_justification"))
        p.put("osrequest_deliveryexpeditionurl", data.getString("osrequest_deliveryexpeditionurl"))
        p.put("osrequest_number", data.getString("osrequest_number"))
        p.put("note", data.getString(" note"))
        p.put("osrequest_quantity", data.getString("osrequest_quantity"))

        ApiClient.getRequest("etsa_delivery_item.json", p, object : LoadingResponseHandler(this.createProgressHandler()) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
                // The body is decoded as UTF-8. A null parse result shows nothing to the user.
                val result = ResponseParser.parseResponse(this@OperationalSupportFragment.requireContext(), String(responseBody, Charsets.UTF_8))
                if (result != null) {
                    try {
                        val message = result.getString("result")
                        AlertDialog.Builder(this@OperationalSupportFragment.requireContext()).setTitle(this@OperationalSupportFragment.getString(R.string.text_information))
                            .setMessage(message)
                            .setPositiveButton(R.string.alert_button_ok) { dialog, which -> refreshData() }
                            .show()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray, error: Throwable) {
                UiUtils.showInfoMessage(this@OperationalSupportFragment.requireContext(), error.message)
            }
        })
    }

    private fun fetchMaintenanceInterval() {
        val p = ApiClient.buildCommonParams(this.requireContext())
        ApiClient.getRequest("get_maintenanceinterval.json", p, object : LoadingResponseHandler(this.createProgressHandler()) {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray) {
                val result = ResponseParser.parseResponse(this@OperationalSupportFragment.requireContext(), String(responseBody, Charsets.UTF_8))
                if (result != null) {
                    try {
                        val resultArray = result.getJSONArray("result")
                        // The intervals are stored before the list is loaded. A failed or
                        // unparsable response leaves the list unloaded from this path.
                        PrefsHelper.putString2(this@OperationalSupportFragment.requireContext(), "maintenance_interval", resultArray.toString())
                        this@OperationalSupportFragment.loadDataByType(this@OperationalSupportFragment.getTicketType())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(statusCode: Int, headers: Array<out Header>, responseBody: ByteArray, error: Throwable) {
                super.onFailure(statusCode, headers, responseBody, error)
            }

            override fun onFinish() {
                super.onFinish()
            }
        })
    }

    private fun syncMaintenanceData(t: OperationalSupportDataTicket, type: String?) {
        val rq = MaintenanceFormSync(this.createProgressHandler(), this.realmHelper)
        // The ticket id must be a numeric string, or toInt() throws.
        rq.setTicketId(t.getId().toInt())
        rq.setWorkscope("ETSAMAINTENANCE")
        rq.setCallback(object : ObserverCallback() {
            override fun onNext(result: Any) {
                reloadData(this@OperationalSupportFragment)
            }

            override fun onStart() {
            }

            override fun onCancel() {
            }

            override fun onValue(res: Any) {
            }

            // A non-empty JSONArray error leads to loading forms for this ticket. Any other error
            // result only reloads the data.
            override fun onError(result: Any) {
                if (result is JSONArray) {
                    if (result.length() > 0) {
                        loadFormsForTicket(this@OperationalSupportFragment, t, type, result)
                    } else {
                        reloadData(this@OperationalSupportFragment)
                    }
                } else {
                    reloadData(this@OperationalSupportFragment)
                }
            }

            override fun onComplete() {
            }
        })
        rq.retry()
    }

    private fun saveOfflineTicket(t: OperationalSupportDataTicket, json: String?, frm: JSONArray?) {
        this.realmHelper!!.realm.beginTransaction()

        val ot = TicketOfflineData()
        // The ticket id and role must be numeric strings, or toInt() throws after the transaction
        // has begun.
        ot.setTicketId(t.getId().toInt())
        ot.setTicketType("ETSA")
        ot.setRoleId(t.getTicketRole().toInt())
        ot.setCollaboration(false)

        this.realmHelper!!.realm.X(ot)

        val otm = SiteMaintenanceOfflineData()
        otm.setTicketId(t.getId().toInt())
        otm.setJsonCheckin(json)
        if (frm != null) {
            otm.setJsonForm(frm.toString())
        }

        // The flag is set before getOfflineTicket() is called, so that call sees the ticket as
        // followed.
        t.setFollowed(true)
        this.realmHelper!!.realm.X(otm)
        this.realmHelper!!.realm.X(t.getOfflineTicket())
        this.realmHelper!!.realm.l()
        // realmHelper is closed here, so later Realm work in this fragment cannot go through this
        // instance without reopening it.
        this.realmHelper!!.close()
        UiUtils.showStringDialog(this.requireContext(), TextUtils2.getStringResource(this.requireContext(), R.string.alert_title_confirmation), TextUtils2.getFormattedString(this.requireContext(), R.string.ticket_saved_notification, t.getTicketNumber()), TextUtils2.getStringResource(this.requireContext(), R.string.alert_button_ok), null,
            {  di: DialogInterface, i: Int ->
                di.dismiss()
                // Only the confirming button refreshes the list. The other button just dismisses
                // the dialog.
                refreshData() },
            {  di: DialogInterface, i: Int ->
                di.dismiss() }, null)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // If the key is absent, dialogParams becomes null rather than an empty map.
            this.dialogParams = savedInstanceState.getSerializable("formValue") as HashMap<String, String>?
            this.tempForm = savedInstanceState.getString("tempForm")
            this.filterDate = savedInstanceState.getString("filterDate")
            // Without a saved value the fragment assumes it is online.
            this.isOnline = savedInstanceState.getBoolean("isOnline", true)
        }
    }

    /**
     * This only ever makes the button visible and never hides it. Online, it is shown for
     * SOFTWARE_UPDATE, SRSM and PM_ETSA. Offline, it is shown for the other listed types.
     * Otherwise its visibility is left unchanged.
     */
    private fun updateFabVisibility() {
            if (this.hasConnection()) {
                if (this.requestType == "SOFTWARE_UPDATE" || this.requestType == "SRSM" || this.requestType == "PM_ETSA"
                ) {
                    this.addButton!!.visibility = View.VISIBLE
                }
            } else if (this.requestType != null) {
                when (this.requestType) {
                    "RECOVERY", "OSS", "CONSUMABLE", "MATERIAL_SUPPORT", "RETURNABLE" -> {
                        this.addButton!!.visibility = View.VISIBLE
                    }
                }
            }
        }

    /**
     * Records with this ticket id are removed from all three offline tables in one transaction. A
     * table with no matching record is skipped.
     */
    private fun deleteOfflineTicket(t: OperationalSupportDataTicket) {
        realmHelper!!.getRealm().beginTransaction()
        val q = realmHelper!!.getRealm().where(TicketOfflineData::class.java)
        val rt = q.w("ticketId", t.getId().toInt()).D() as TicketOfflineData?
        if (rt != null) {
            rt.deleteFromRealm()
        }
        val q1 = realmHelper!!.getRealm().where(SiteMaintenanceOfflineData::class.java)
        val rm = q1.w("ticketId", t.getId().toInt()).D() as SiteMaintenanceOfflineData?
        if (rm != null) {
            rm.deleteFromRealm()
        }

        val q2 = realmHelper!!.getRealm().where(ETSAOfflineTicket::class.java)
        // Integer.valueOf throws on a non-numeric id just as toInt() does above.
        val ot = q2.w("ticketId", Integer.valueOf(t.getId())).D() as ETSAOfflineTicket?
        if (ot != null) {
            ot.deleteFromRealm()
        }
        realmHelper!!.getRealm().l()
        realmHelper!!.close()
        // The list is refreshed after the helper is closed.
        this.refreshData()
    }

    companion object {
        private var statusFilterKey = "status_filter_key"
    }
}
