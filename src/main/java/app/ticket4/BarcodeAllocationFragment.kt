/*
 * Shows a bottom-sheet form for requesting barcode allocations per scope and, on submit, saves the
 * returned allocations and the ticket's offline form data to Realm. Control runs in one chain:
 * onSubmitClicked sends the adapter's current allocation JSON to fetchBarcodeAllocations, whose
 * result array goes to fetchTicketDetail, which then calls saveBarcodeAllocations with or without
 * parsed ticket details. saveOfflineTicketData runs inside that last step's Realm transaction. The
 * form's JSON strings and the ticket arrive as arguments, are copied into fields in onViewCreated,
 * and are read again only when the offline records are built.
 */
package app.ticket4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base2.BaseActivity as LegacyBaseActivity
import app.extensions2.registerDynamicPropsAdapter
import app.ui.binding2.BarcodeAllocationBinding
import app.ui.sheet.BaseFormBottomSheet
import app.ui5.BarcodeAllocationAdapter
import api.json.ApiClient
import api.json.ResponseParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.GsonProvider
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.adapter.gson.AssetOwnershipSelectionTypeAdapterFactory
import id.mit.ineom.m.android.adapter.gson.TicketDetailListTypeAdapterFactory
import id.mit.ineom.m.android.db.AssetOwnershipSelection
import id.mit.ineom.m.android.db.AssetPosition
import id.mit.ineom.m.android.db.BarcodeAllocation
import id.mit.ineom.m.android.db.PhysicalItemOfflineData
import id.mit.ineom.m.android.db.TicketDetail
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.Company
import id.mit.ineom.m.android.model.Ticket
import io.realm.Realm
import io.realm.RealmList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.dialog.showErrorActivityBuilder

/**
 * The json* fields hold the raw JSON strings passed to newInstance, unparsed until
 * saveOfflineTicketData, except the vendor, installation position and ownership lists, which Gson
 * turns into Realm lists there.
 */
class BarcodeAllocationFragment : BaseFormBottomSheet<BarcodeAllocationBinding>() {
    private var ticket: Ticket? = null
    private var jsonCheckIn: String? = null
    private var jsonSiteLocation: String? = null
    private var jsonBtsType: String? = null
    private var jsonFindingCategory: String? = null
    private var jsonAssetList: String? = null
    private var jsonVendorList: String? = null
    private var jsonInstallationPositionList: String? = null
    private var jsonOwnershipSelectionList: String? = null
    private var jsonTicketPhotoCategory: String? = null

    private lateinit var barcodeAllocationAdapter: BarcodeAllocationAdapter
    /**
     * The cast runs on first access and is then cached, so a host whose context is not a
     * LegacyBaseActivity throws ClassCastException at the first network call or error message.
     */
    private val activityLazy by lazy { requireContext() as LegacyBaseActivity }
    /**
     * One RealmHelper per fragment, so every allocation write and the offline ticket transaction
     * use the same realm instance.
     */
    private val realmHelperLazy by lazy { RealmHelper(requireContext()) }

    companion object Factory {
        /**
         * All values travel through the arguments Bundle so they survive fragment re-creation;
         * onViewCreated reads them back under the same keys.
         */
        fun newInstance(
            scope: JSONArray?,
            ticket: Ticket?,
            jsonCheckIn: String?,
            jsonSiteLocation: String?,
            jsonBtsType: String?,
            jsonFindingCategory: String?,
            jsonAssetList: String?,
            jsonVendorList: String?,
            jsonInstallationPositionList: String?,
            jsonOwnershipSelectionList: String?,
            jsonTicketPhotoCategory: String?
        ): BarcodeAllocationFragment {
            val fragment = BarcodeAllocationFragment()
            val args = Bundle()
            // A null scope is stored as the text "null", which fails to parse in onViewCreated,
            // leaving the adapter unset so submit does nothing.
            args.putString("scope", scope.toString())
            args.putParcelable("ticket", ticket)
            args.putString("jsonCheckIn", jsonCheckIn)
            args.putString("jsonSiteLocation", jsonSiteLocation)
            args.putString("jsonBtsType", jsonBtsType)
            args.putString("jsonFindingCategory", jsonFindingCategory)
            args.putString("jsonAssetList", jsonAssetList)
            args.putString("jsonVendorList", jsonVendorList)
            args.putString("jsonInstallationPositionList", jsonInstallationPositionList)
            args.putString("jsonOwnershipSelectionList", jsonOwnershipSelectionList)
            args.putString("jsonTicketPhotoCategory", jsonTicketPhotoCategory)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Builds the adapter from the scope array and attaches it to the list;
     * barcodeAllocationAdapter becomes initialized here, which is what enables onSubmitClicked.
     */
    private fun setupBarcodeAdapter(scopeArr: JSONArray) {
        barcodeAllocationAdapter = BarcodeAllocationAdapter(requireContext()).apply {
            loadScopes(scopeArr)
        }
        bindingNonNull.allocationList.adapter = barcodeAllocationAdapter
        barcodeAllocationAdapter.notifyDataSetChanged()
    }

    /**
     * Fetches the ticket's detail list and always ends in saveBarcodeAllocations with the same
     * allocation array. A failed request or an unparseable response passes null details, so
     * allocations are still saved.
     */
    private fun fetchTicketDetail(alloc: JSONArray) {
        val params = ApiClient.buildCommonParams(requireContext())
        // Unlike fetchBarcodeAllocations, this request needs a ticket, so a missing one throws
        // instead of sending null task parameters.
        val currentTicket = ticket ?: throw IllegalStateException("Ticket data is null, thus can't call API to get ticket detail")
        params.add("taskType", currentTicket.type)
        params.add("taskKey", currentTicket.id)

        ApiClient.getRequest("get_my_task_detail.json", params, object : LoadingResponseHandler(activityLazy) {
            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                saveBarcodeAllocations(alloc, null)
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray) {
                val input = responseBody.toString(Charsets.UTF_8)
                val response = ResponseParser.instance.parseResponseBody(requireContext(), input)

                if (response != null) {
                    // The adapter factory is given the current ticket, so each parsed TicketDetail
                    // is built in the context of that ticket.
                    val gson: Gson = GsonProvider.createDefaultGson()
                        .registerTypeAdapterFactory(TicketDetailListTypeAdapterFactory(currentTicket))
                        .create()

                    val ticketDetailList: RealmList<TicketDetail> =
                        gson.fromJson(
                            response.toString(),
                            TicketDetailListType().type
                        )

                    saveBarcodeAllocations(alloc, ticketDetailList)
                    return
                }

                saveBarcodeAllocations(alloc, null)
            }

        })
    }

    /**
     * For each allocation item, an existing BarcodeAllocation with the same number is updated in
     * place unless it is already used, and an unknown number is inserted as new. Each item gets
     * its own transaction, so a bad item does not undo earlier ones. Afterwards the ticket's
     * offline data is saved, and the refresh result and dismiss happen on both branches.
     */
    private fun saveBarcodeAllocations(allocations: JSONArray?, ticketDetailList: RealmList<TicketDetail>?) {
        if (allocations != null) {
            for (i in 0 until allocations.length()) {
                try {
                    val item: JSONObject = allocations.getJSONObject(i)
                    val barcodeNumber = item.getString("barcode_number")
                    val isExist = realmHelperLazy.realm.where(BarcodeAllocation::class.java)
                        .equalTo("number", barcodeNumber)
                        .findFirst()

                    // A used allocation is skipped entirely, keeping its user, ticket and dates
                    // unchanged even if the server sends new values.
                    if (isExist == null || isExist.isUsed == false) {
                        realmHelperLazy.realm.beginTransaction()
                        val barcodeAllocation = isExist ?: BarcodeAllocation()
                        // The number is only written on a new object; an existing one already
                        // matches it through the query.
                        if (isExist == null) barcodeAllocation.number = item.getString("barcode_number")
                        // JSONObject.isNull is true both for a missing key and for JSON null, so
                        // either gives 0; for example "barcode_scope": 7 yields category1Id 7,
                        // while a null or absent scope yields 0.
                        barcodeAllocation.userId = if (!item.isNull("barcode_user")) item.getInt("barcode_user") else 0
                        barcodeAllocation.ticketId = if (!item.isNull("barcode_ticket")) item.getInt("barcode_ticket") else 0
                        barcodeAllocation.category1Id =
                            if (!item.isNull("barcode_scope")) item.getInt("barcode_scope") else 0
                        barcodeAllocation.expiredDate =
                            if (!item.isNull("barcode_expireddate")) item.getLong("barcode_expireddate") else 0
                        // The request date is the local device time of this save, not a value from
                        // the server.
                        barcodeAllocation.requestDate = System.currentTimeMillis()
                        barcodeAllocation.isActive = true

                        // Only a new, unmanaged object needs copyToRealm; an object returned by
                        // findFirst is managed, and its field changes are written by the commit.
                        if (isExist == null) realmHelperLazy.realm.copyToRealm(barcodeAllocation)
                        realmHelperLazy.realm.commitTransaction()
                    }

                } catch (e: JSONException) {
                    // A JSONException can be thrown after beginTransaction, such as from getLong
                    // on a bad expiry date, so the open transaction is cancelled before moving to
                    // the next item.
                    if(realmHelperLazy.realm.isInTransaction) { realmHelperLazy.realm.cancelTransaction() }
                    e.printStackTrace()
                }
            }

            // The ticket detail and form records are written in one transaction, so either both
            // records are saved or neither is.
            ticket?.apply {
                realmHelperLazy.realm.executeTransaction {
                    saveOfflineTicketData(this, ticketDetailList, it)
                }

                // The flag is set on the in-memory ticket after the transaction commits.
                isTicketOffline = true
            }
        } else {
            // Tell the user that the barcode allocation couldn't be retrieved
            val errorStr = getString(StringResourceIds.activity_physical_check_no_barcode_allocation)
            showErrorMessage(errorStr)
        }

        // Tell the result listener to refresh the data
        setFragmentResult("refresh_data", bundleOf("" to true))
        dismiss()
    }

    /**
     * Must run inside an open transaction on realm, as supplied by executeTransaction, because it
     * calls copyToRealm twice without beginning one.
     */
    private fun saveOfflineTicketData(activeTicket: Ticket, ticketDetailList: RealmList<TicketDetail>?, realm: Realm) {
        // Save the ticket as ticket offline data
        val ticketOfflineData = TicketOfflineData()
        ticketOfflineData.ticketId = activeTicket.id.toInt()
        ticketOfflineData.ticketType = activeTicket.type
        ticketOfflineData.jsonTicket = activeTicket.jsonTicket
        ticketOfflineData.roleId = activeTicket.ticketRole
        // Null when the detail request failed or returned nothing, so the offline ticket may be
        // saved without details.
        ticketOfflineData.ticketDetails = ticketDetailList
        realm.copyToRealm(ticketOfflineData)

        // Save the form data as physical item offline data
        val physicalItemOfflineData = PhysicalItemOfflineData()
        // One Gson instance carries the dynamic-property adapter and both factories for all three
        // list conversions below.
        val gson = GsonProvider.createDefaultGson().registerDynamicPropsAdapter()
            .registerTypeAdapterFactory(AssetOwnershipSelectionTypeAdapterFactory())
            .registerTypeAdapterFactory(AssetPosition.deserializer)
            .create()

        physicalItemOfflineData.ticketId = activeTicket.id
        physicalItemOfflineData.jsonSiteLocation = jsonSiteLocation
        physicalItemOfflineData.jsonBtsType = jsonBtsType
        physicalItemOfflineData.jsonAsset = jsonAssetList
        physicalItemOfflineData.jsonCheckin = jsonCheckIn
        physicalItemOfflineData.jsonFindingCategory = jsonFindingCategory
        physicalItemOfflineData.jsonTicketPhotoCategory = jsonTicketPhotoCategory
        // Gson.fromJson returns null for a null JSON string, so a missing vendor, position or
        // ownership argument leaves that list null.
        physicalItemOfflineData.companyList =
            gson.fromJson(
                jsonVendorList,
                CompanyListType().type
            )
        physicalItemOfflineData.assetPositionList =
            gson.fromJson(
                jsonInstallationPositionList,
                AssetPositionListType().type
            )
        physicalItemOfflineData.assetOwnershipSelections =
            gson.fromJson(
                jsonOwnershipSelectionList,
                AssetOwnershipListType().type
            )

        physicalItemOfflineData.siteLocation = -1
        physicalItemOfflineData.btsType = -1
        realm.copyToRealm(physicalItemOfflineData)
    }

    /**
     * Sends the adapter's current allocation JSON with the ticket id; only a response with a
     * "result" array moves on to fetchTicketDetail, and every other outcome shows an error and
     * closes the sheet.
     */
    private fun fetchBarcodeAllocations(allocArr: JSONArray?) {
        val params = ApiClient.buildCommonParams(requireContext())
        params.put("ticket_id", ticket?.id)
        params.put("current_allocation", allocArr.toString())

        ApiClient.getRequest("get_barcode_allocation_taxo.json", params, object : LoadingResponseHandler(activityLazy) {
            override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
                super.onFailure(statusCode, headers, responseBody, error)
                showErrorMessage(getString(StringResourceIds.text_failed_getting_data_try_again))
                dismiss()
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray) {
                val input = responseBody.toString(Charsets.UTF_8)
                val response = ResponseParser.instance.parseResponseBody(requireContext(), input)

                if (response != null && response.has("result")) {
                    try {
                        val resultArr: JSONArray = response.getJSONArray("result")
                        // Moves on to fetch the ticket detail; the sheet stays open until
                        // saveBarcodeAllocations dismisses it.
                        fetchTicketDetail(resultArr)

                    } catch (e: JSONException) {
                        showErrorMessage(getString(StringResourceIds.text_failed_getting_data_try_again))
                        dismiss()
                    }
                    return
                }

                showErrorMessage(getString(StringResourceIds.text_failed_getting_data_try_again))
                dismiss()
            }
        })
    }

    private fun showErrorMessage(msg: String) {
        activityLazy.showErrorActivityBuilder({
            message = msg
        })
    }

    override fun inflateContent(
        root: ViewGroup,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): BarcodeAllocationBinding {
        return BarcodeAllocationBinding.inflate(inflater, parent, false)
    }

    /**
     * Does nothing when the scope argument failed to parse, because the adapter was never set up.
     */
    override fun onSubmitClicked() {
        if (::barcodeAllocationAdapter.isInitialized) {
            fetchBarcodeAllocations(barcodeAllocationAdapter.toJson())
        }
    }

    /**
     * Copies every argument into its field before building the adapter, since the save path later
     * reads these fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var scopeAllocationArrStr: String? = null
        arguments?.let {
            scopeAllocationArrStr = it.getString("scope", null)
            ticket = it.getParcelable("ticket")
            jsonCheckIn = it.getString("jsonCheckIn", null)
            jsonSiteLocation = it.getString("jsonSiteLocation", null)
            jsonBtsType = it.getString("jsonBtsType", null)
            jsonFindingCategory = it.getString("jsonFindingCategory", null)
            jsonAssetList = it.getString("jsonAssetList", null)
            jsonVendorList = it.getString("jsonVendorList", null)
            jsonInstallationPositionList = it.getString("jsonInstallationPositionList", null)
            jsonOwnershipSelectionList = it.getString("jsonOwnershipSelectionList", null)
            jsonTicketPhotoCategory = it.getString("jsonTicketPhotoCategory", null)
        }

        scopeAllocationArrStr?.let {
            try {
                val scopeAllocationJsonArr = JSONArray(it)
                setupBarcodeAdapter(scopeAllocationJsonArr)

            } catch (e: JSONException) {
                // A parse failure is only logged; the sheet still shows, but the list is empty and
                // submit does nothing.
                e.printStackTrace()
            }
        }

        setSubmitText(getString(StringResourceIds.alert_button_ok))
    }

    /**
     * Subclassing TypeToken keeps the full generic RealmList type at runtime, which Gson needs to
     * build the right element type.
     */
    class TicketDetailListType: TypeToken<RealmList<TicketDetail>>()
    class CompanyListType: TypeToken<RealmList<Company>>()
    class AssetPositionListType: TypeToken<RealmList<AssetPosition>>()
    class AssetOwnershipListType: TypeToken<RealmList<AssetOwnershipSelection>>()
}
