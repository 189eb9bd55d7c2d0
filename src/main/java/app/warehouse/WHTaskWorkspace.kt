/*
 * Hosts the warehouse task screen as two child-fragment panels: a delivery order list on the left,
 * and on the right a delivery order or goods fragment picked by a numeric mode. The host activity
 * must implement DeliveryOrderView and holds the realm, the ticket and the current selection,
 * while child fragments reach this class through WarehouseFragment. Uploading runs as a chain:
 * confirmation, verified delivery orders, unsynced photos, removal of deleted photos, then
 * submitTicket, which gathers completed goods not yet submitted and passes them to GoodsSubmitTask
 * after a check dialog.
 */
package app.warehouse

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import api.json.ApiClient
import api.json.ResponseParser
import api.json.SessionHolder
import app.base2.runTransaction
import app.callbacks3.DeliveryOrderView
import app.callbacks3.ItemFilterListener
import app.callbacks3.PredicateListener
import app.callbacks3.ViewContextCallbacks
import app.dialog.showConfirmationMessage
import app.dialog.showErrorActivityMessage
import app.dialog.showErrorMessage
import app.dialog.showSuccessMessage
import app.extensions2.handleResult
import app.maintenance.JsonHelper
import app.maintenance.lazyActivity
import id.mit.ineom.m.android.R as ResourcesR
import app.result.Result
import app.result.isSuccess
import app.viewmodel.WhTaskWorkspaceVm
import com.google.gson.Gson
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.WHTask
import id.mit.ineom.m.android.db.DeliveryOrder
import id.mit.ineom.m.android.db.Goods
import id.mit.ineom.m.android.db.PhotoModel
import id.mit.ineom.m.android.model.DOSLA
import id.mit.ineom.m.android.model.WarehouseSiteInfo
import id.mit.ineom.android.obj.BatchRequestBuilder
import id.mit.ineom.android.obj.GsonProvider
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.FragmentTransactions
import id.mit.ineom.mobile.android.util.ProgressUploadTask
import id.mit.ineom.mobile.android.util.StorageDirs
import id.mit.ineom.mobile.android.util.WatermarkUtils2
import io.realm.OrderedRealmCollection
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmRecyclerViewAdapter
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.launch
import org.apache.commons.io.IOUtils
import org.json.JSONException
import org.json.JSONObject

class WHTaskWorkspace : Fragment(), WHTask.WarehouseFragment {
    /**
     * Assigned in onAttach from the host context. It supplies the realm, ticket, task id, site
     * info and the selected delivery order and goods, so this fragment keeps no selection state of
     * its own.
     */
    lateinit var activityCallback: DeliveryOrderView
    private var rightPanel: FrameLayout? = null
    private var guideline: Guideline? = null
    /**
     * getViewModel reads this value, and every caller in this class skips its work when the result
     * is null.
     */
    private val viewModelLazy = lazyActivity {
        viewModels<WhTaskWorkspaceVm> { WhTaskWorkspaceVm.DefaultFactory(this) }.value
    }

    /**
     * Uploads (delivery order, photo) pairs through PhotoSyncTask. When skipSynced is true, pairs
     * whose photo is already synced are dropped, so three pairs with one synced send two requests.
     * Each photo the server accepts is saved locally as synced through markPhotoSynced. The task's
     * onFinished result, which is false on an item failure and true on completion, is what reaches
     * onOverallResult.
     */
    private fun syncDeliveryOrderPhotos(
        skipSynced: Boolean,
        onOverallResult: ((Boolean) -> Unit)?,
        photoPairList: List<Pair<DeliveryOrder, PhotoModel>>
    ) {
        // Already synced photos are left out unless a full resync is requested
        val list =
            if (skipSynced) photoPairList.filter { !it.second.isSynced() }
            else photoPairList

        val task = PhotoSyncTask(
            requireContext(),
            "warehouse_deliveryorder_photo.json",
            list
        )

        task.setShowProgressBar(true)
        task.setListener(object : PhotoSyncTask.PhotoSyncCallback {

            override fun onFinished(isSuccess: Boolean) {
                onOverallResult?.invoke(isSuccess)
            }

            // A success persists the synced flag for that single photo. A false item result
            // reports failure to the caller straight away.
            override fun onItemSynced(data: Pair<DeliveryOrder, PhotoModel>, isSuccess: Boolean) {
                if (isSuccess) {
                    markPhotoSynced(data)
                } else {
                    onOverallResult?.invoke(false)
                }
            }
        })

        task.start()
    }

    /**
     * Sets the synced flag on the PhotoModel in place, then saves it through the delivery order
     * repository under the order's id, passing true as the third argument. PhotoSyncTask stores
     * the server id on this same object before calling back, so the saved photo carries that id.
     * Loading emissions are ignored, and any other result that is not a success shows an error on
     * the activity.
     */
    private fun markPhotoSynced(
        data: Pair<DeliveryOrder, PhotoModel>
    ) {
        val vm = getViewModel() ?: return
        val repo = vm.deliveryOrderVm

        val photo = data.second.apply {
            this.setSynced(true)
        }

        repo.addPhoto(
            photo,
            data.first.id,
            true
        ) { result ->
            if (
                !result.isSuccess() &&
                result !is Result.Loading
            ) {
                activity?.let {
                    it.showErrorActivityMessage(
                        it.getString(
                            R.string.text_error_occurs_when_marking_delivery_photo_as_synced
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs three stages in order. First the verified delivery orders are uploaded, then the photos
     * that are not yet synced (syncPhotos defaults skipSynced to true), and then photos marked as
     * deleted are removed. A failure in either upload stage reports false and the later stages do
     * not run. Only the last stage can report true.
     */
    private fun syncAllDeliveryOrders(
        onOverallResult: ((Boolean) -> Unit)?
    ) {
        syncDeliveryOrders { success ->
            if (success) {
                syncPhotos { photoSuccess ->
                    if (photoSuccess) {
                        handlePhotoSyncResult(onOverallResult)
                    } else {
                        onOverallResult?.invoke(false)
                    }
                }
            } else {
                onOverallResult?.invoke(false)
            }
        }
    }

    /**
     * Removes the photos marked as deleted, locally, through the repository. A success reports
     * true to onOverallResult. A final failure shows an error message instead of calling
     * onOverallResult, and Loading emissions are skipped.
     */
    private fun handlePhotoSyncResult(
        onOverallResult: ((Boolean) -> Unit)?
    ) {
        getViewModel()?.deliveryOrderVm?.removeAllPhotoMarkedAsDeleted { isSuccess ->
            if (isSuccess.isSuccess()) {
                onOverallResult?.invoke(isSuccess.isSuccess())
            } else if (isSuccess !is Result.Loading) {
                activity?.showErrorActivityMessage(
                    getString(R.string.text_error_occurs_when_syncing_delivery_photo)
                )
            }
        }
    }

    /**
     * Loads the delivery orders from the view model and uploads only those marked verified. The
     * per-item callback does nothing, so only the task's onFinished outcome is reported. If there
     * is no view model, the method returns without calling onOverallResult.
     */
    private fun syncDeliveryOrders(
        onOverallResult: ((Boolean) -> Unit)?
    ) {
        val vm = getViewModel() ?: return

        vm.loadDeliveryOrders { doListRes ->
            doListRes.handleResult(requireActivity()) { doList ->

                val validDoList = doList.filter { it.isVerified }

                val task = DeliveryOrderSyncTask(
                    requireContext(),
                    "wh_do_verification.json",
                    validDoList
                )

                task.setShowProgressBar(true)
                task.setListener(object : DeliveryOrderSyncTask.DeliveryOrderSyncCallback {

                    override fun onFinished(isSuccess: Boolean) {
                        onOverallResult?.invoke(isSuccess)
                    }

                    override fun onItemSynced(data: DeliveryOrder, isSuccess: Boolean) {}
                })

                task.start()
            }
        }
    }


    /**
     * Posts one delivery order, with its scanned photo, to wh_do_verification.json. The order is
     * saved into the activity's realm only after the server answers with a boolean result of true.
     */
    private fun uploadDeliveryOrder(deliveryOrder: DeliveryOrder) {

        val params = ApiClient.getDefaultRequestParams(activity)
        params.put("whtaskdelivery_id", deliveryOrder.id)
        params.put("sender", deliveryOrder.sender)
        params.put("recipient", deliveryOrder.recipient)
        // Date.time is epoch milliseconds, so the arrival date is sent as a number.
        params.put("arrival_date", deliveryOrder.arrivalDate.time)

        // Example: a scanPhoto of a.jpg resolves to the storage directory followed by "/DO
        // Verification/a.jpg".
        val photoPath =
            StorageDirs.getStorageDir(context) +
                    "/DO Verification/" +
                    deliveryOrder.scanPhoto

        val base64Photo =
            WatermarkUtils2.fileToBase64(photoPath)

        params.put(
            "do_scan_photo",
            base64Photo
        )

        // If the photo cannot be turned into Base64, no request is made and the failure dialog is
        // shown.
        if (base64Photo == null) {
            showUploadFailedDialog()

        } else {

            ApiClient.post(
                "wh_do_verification.json",
                params,
                object : LoadingResponseHandler(
                    activity as ViewContextCallbacks?
                ) {
                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<Header>,
                        responseBody: ByteArray
                    ) {
                        val json =
                            ResponseParser.parseResponse(
                                this@WHTaskWorkspace.activity,
                                String(responseBody, Charsets.UTF_8)
                            )

                        // A response that cannot be parsed, or that has no result key, counts as a
                        // failed upload.
                        if (json == null || !json.has("result")) {

                            showUploadFailedDialog()

                        } else {
                            try {
                                // getBoolean throws JSONException when result is not a boolean.
                                // The catch below treats that the same as a false result.
                                if (json.getBoolean("result")) {
                                    // The order is written locally only after the server accepts
                                    // it, so a failed upload leaves the stored copy unchanged.
                                    activityCallback.realm.runTransaction {
                                        it.insertOrUpdate(deliveryOrder)
                                    }
                                } else {
                                    showUploadFailedDialog()
                                }

                            } catch (e: JSONException) {
                                e.printStackTrace()
                                showUploadFailedDialog()
                            }
                        }
                    }
                })
        }
    }

    private fun bindTicketNumber(bundle: Bundle?) {
        getViewModel()?.ticketNumber =
            activityCallback.ticket.getNumber()
    }

    /**
     * Delivery order and goods selection live on the host activity. These four accessors only
     * forward to it.
     */
    private fun getSelectedDeliveryOrder(): DeliveryOrder? =
        activityCallback.currentOrder

    private fun setSelectedDeliveryOrder(value: DeliveryOrder) {
        activityCallback.setDeliveryOrder(value)
    }

    private fun getSelectedGoods(): Goods =
        activityCallback.goods2

    private fun setSelectedGoods(value: Goods) {
        activityCallback.setGoods(value)
    }

    private fun getViewModel(): WhTaskWorkspaceVm? = viewModelLazy.value

    /**
     * Adds DoListFragment to the left container only when that container is empty. A view
     * recreated after a state restore therefore keeps the restored child instead of stacking a
     * second one. Both boolean flags are passed as they stand to showFragmentSafely.
     */
    private fun setupLeftPanel(bundle: Bundle?) {
        if (!FragmentTransactions.hasFragment(
                childFragmentManager,
                R.id.container_fragment_left_panel
            )
        ) {

            FragmentTransactions.showFragmentSafely(
                childFragmentManager,
                DoListFragment(
                    activityCallback,
                    this
                ),
                R.id.container_fragment_left_panel,
                true,
                false
            )
        }
    }

    /**
     * Forwards to showRightPanel without an order or goods. Mode 3 removes the right panel's
     * fragment.
     */
    private fun setRightPanelState(state: Int) {
        showRightPanel(state)
    }

    /**
     * The cast requires the host activity to be a WHTask. Confirming the dialog starts
     * launchStatusChange, and dismissing it does nothing.
     */
    private fun showChangeStatusConfirmation() {
        val callback = activity as WHTask

        showConfirmationMessage(
            {
                title = (getString(R.string.text_title_change_ticket_status))
                message = (getString(R.string.text_message_confirmation_change_status))
            },
            {
                launchStatusChange(callback)
            }
        )
    }

    /**
     * Collection runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
     * If approveItem returns null, no feedback is shown. Otherwise every emission goes to
     * ChangeStatusCollector.
     */
    private fun launchStatusChange(callback: WHTask) {
        viewLifecycleOwner.lifecycleScope.launch {
            val vm = getViewModel() ?: return@launch

            val approveResult = vm.approveItem(
                activityCallback.taskId
            )

            if (approveResult != null) {
                approveResult.collect(
                    ChangeStatusCollector(
                        callback,
                        this@WHTaskWorkspace
                    )
                )
            }
        }
    }


    /**
     * Builds a list of delivery orders that hold only goods that are completed but not yet
     * submitted. If that list is non-empty and the left panel has items, it opens
     * GoodsCheckSubmitDialog for them. Otherwise it starts a new upload round when every delivery
     * order of the ticket is finished and verified, or warns that there is nothing to submit. The
     * stocktaking subtype takes its orders from the left panel, and other subtypes take them from
     * the realm.
     */
    private fun submitTicket() {
        val deliveryOrderList: MutableList<DeliveryOrder> = ArrayList()
        // Conditions on the goods list match an order when any of its goods matches, and the two
        // conditions may be met by different goods. The per-goods filter below is still needed for
        // that reason.
        val realmResult =
            activityCallback.realm
                .where(DeliveryOrder::class.java)
                .equalTo("ticketNumber",
                activityCallback.ticket.getNumber())
                .equalTo("goods.submitted",
                false)
                .equalTo("goods.completed",
                true)
                .findAll()

        // copyFromRealm gives unmanaged copies, so setGoods further down can replace their goods
        // lists without a transaction and without changing stored data.
        val goodsList = activityCallback.realm.copyFromRealm(realmResult)

        // The left panel fragment must implement DeliveryOrderPagedCallback. If it does not, the
        // method returns silently.
        val paginatedInterface: WHTask.DeliveryOrderPagedCallback? = FragmentTransactions.findFragmentAs(
                childFragmentManager,
                R.id.container_fragment_left_panel,
                WHTask.DeliveryOrderPagedCallback::class.java
            )

        paginatedInterface ?: return

        if (activityCallback.ticket.getSubType() == "5-STOCKTAKING") {
            val deliveryOrders = paginatedInterface.getItem()

            // Collects the goods ids of every delivery order visited so far
            val goodsListId: MutableList<Int> = ArrayList()

            // goodsListId keeps growing across iterations, so each query covers the goods of all
            // earlier orders too. goodsFinal is built only from the current order's own goods.
            // Example: with order A holding goods 1 and 2 and order B holding goods 3, the pass
            // for B queries ids 1, 2 and 3, but only goods 3 can enter B's temporary order.
            for (i in deliveryOrders.indices) {

                val orderGoods = deliveryOrders[i].getGoods()
                for (x in orderGoods.indices) {
                    goodsListId.add(
                        orderGoods[x]!!.id
                    )
                }

                val finalI: Int = i

                val finalDeliveryOrders = deliveryOrders

                val finalDeliveryOrderList = deliveryOrderList

                activityCallback.realm.runTransaction { r ->
                    val goods = RealmList<Goods>()
                    val goodsArray: Array<Int> =
                        goodsListId.toTypedArray()

                    goods.addAll(
                        r
                            .where(Goods::class.java)
                            .`in`("id",
                                goodsArray)
                            .equalTo("completed",
                                true)
                            .equalTo("submitted",
                                false)
                            .findAll()
                    )

                    // The temporary order is only built when at least one queried goods is
                    // completed and not yet submitted.
                    if (goods.size != 0) {
                        val goodsRslt = r
                            .where(Goods::class.java)
                            .`in`("id",
                                goodsArray)
                            .findAll()

                        val goodsFinal: RealmList<Goods?> =
                            RealmList()

                        // A new order that carries only the ticket number and the filtered goods.
                        // It is what reaches the submit dialog and submitGoods in place of the
                        // left panel's order.
                        val tempDO = DeliveryOrder()
                        val sourceDO = finalDeliveryOrders[finalI]
                        tempDO.setTicketNumber(
                            sourceDO.ticketNumber
                        )

                        val size = sourceDO.getGoods().size
                        for (y in 0 until size) {
                            val tempGoods =
                                sourceDO.getGoods()[y]!!
                            val tempGoodsID =
                                tempGoods.id

                            // The left panel's goods object is given the stored row with the same
                            // id before its completed and submitted flags are read.
                            tempGoods.loadFromRealm(
                                goodsRslt
                                    .where()
                                    .equalTo("id", tempGoodsID)
                                    .findFirst()
                            )

                            if (tempGoods.isCompleted &&
                                !tempGoods.isSubmitted
                            ) {
                                // The stored row from goodsRslt is added, not the left panel's
                                // object.
                                goodsFinal.add(
                                    goodsRslt
                                        .where()
                                        .equalTo("id", tempGoodsID)
                                        .findFirst()
                                )
                            }
                        }

                        tempDO.setGoods(goodsFinal)

                        if (tempDO.getGoods().size > 0) {
                            finalDeliveryOrderList.add(tempDO)
                        }
                    }
                }
            }
        } else {
            for (d in goodsList) {

                val orderGoods = d.getGoods()

                val tempGoods: RealmList<Goods> =
                    RealmList()

                // Keeps only completed and unsubmitted goods. Example: an order with goods
                // (completed, unsubmitted) and (completed, submitted) keeps one, and an order left
                // with none is skipped.
                for (g in orderGoods) {
                    if (g.isCompleted &&
                        !g.isSubmitted
                    ) {
                        tempGoods.add(g)
                    }
                }

                if (tempGoods.size > 0) {
                    d.setGoods(tempGoods)
                    deliveryOrderList.add(d)
                }
            }
        }

        // An empty left panel, or nothing pending to submit, leads to the check on the whole
        // ticket instead of the submit dialog.
        if (paginatedInterface.getItem().isNullOrEmpty() ||
            deliveryOrderList.size <= 0
        ) {

            val ticketDeliveryOrders =
                activityCallback.realm
                    .where(DeliveryOrder::class.java)
                    .equalTo(
                    "ticketNumber",
                    activityCallback.ticket.getNumber()
                ).findAll()

            // Starts true, so a ticket with no delivery orders counts as valid. A single order
            // that is unfinished or unverified makes it false.
            var isValid = true

            for (s in ticketDeliveryOrders) {

                isValid =
                    isValid &&
                            s.isFinished() &&
                            s.isVerified()
            }

            if (isValid) {
                // submitAll opens the upload confirmation. After a successful upload, that
                // confirmation reloads the list and calls submitTicket again.
                submitAll()

            } else {
                AlertDialog.Builder(activity)
                    .setTitle(R.string.alert_title_warning)
                    .setMessage(R.string.goods_list_no_goods_to_submit)
                    .setCancelable(true)
                    .setPositiveButton(
                        R.string.alert_button_ok
                    ) { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
            }

        } else {
            // The dialog receives a copy of the list. Cancelling it does nothing, and confirming
            // it submits every goods item of these orders.
            val dialog = GoodsCheckSubmitDialog
                .newInstance(ArrayList(deliveryOrderList))

            dialog.setListener(object : WinonaDialogFragment.ResultListener<Void?> {

                override fun onCancelled() {}

                override fun onResult(
                    result: Void?,
                    extraData: HashMap<String, String>?
                ) {
                    submitGoods(deliveryOrderList)
                }
            })

            dialog.show(childFragmentManager, null)
        }
    }

    private fun showUploadFailedDialog() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.text_failed)
            .setMessage(R.string.text_upload_fail)
            .setNeutralButton(R.string.alert_button_ok) { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Confirming runs the full three-stage sync. On success, dismissing the success message
     * reloads the delivery order list and then calls submitTicket. On failure, an error with only
     * a title is shown.
     */
    private fun showUploadConfirmation() {
        showConfirmationMessage(
            {
                title = (getString(R.string.text_delivery_order_data_upload))
                message = (getString(R.string.text_are_you_sure_want_to_upload_delivery_order_data))
            },
            {
                syncAllDeliveryOrders { success ->
                    if (success) {
                        showSuccessMessage({
                            title = (getString(R.string.text_success))
                            message = (getString(R.string.text_delivery_order_data_upload_succeeded))
                        }) {
                            getViewModel()?.deliveryOrderVm?.reload()
                            submitTicket()
                        }
                    } else {
                        showErrorMessage({
                            title = (getString(R.string.text_error))
                        })
                    }
                }
            }
        )
    }

    /**
     * Flattens the goods of all given orders into one list. Each goods item becomes one
     * GoodsSubmitTask request to submit_whgoods.json, and the Gson instance is used to serialize
     * its storage allocations.
     */
    private fun submitGoods(deliveryOrders: List<DeliveryOrder>) {
        val gson = GsonProvider.createDefaultGson().create()

        val goods = ArrayList<Goods>()

        for (order in deliveryOrders) {
            goods.addAll(order.getGoods())
        }

        GoodsSubmitTask(
            requireActivity(),
            "submit_whgoods.json",
            activityCallback,
            this,
            goods,
            gson
        ).start()
    }

    /**
     * Mode 1 is the delivery order fragment, modes 2 and 5 are the goods fragment, and mode 3
     * clears the panel. It returns true only when a new fragment was put in the right container.
     * When the matching fragment is already added it returns false, and callers pass the new
     * selection to the existing fragment instead. Example: showGoods with a goods fragment already
     * shown gets false and calls onGoodsSelected.
     */
    private fun showRightPanel(
        mode: Int,
        deliveryOrder: DeliveryOrder? = null,
        good: Goods? = null
    ): Boolean {

        val fragment = when (mode) {

            1 -> {
                // The selection is stored on the host before the fragment check, so an existing
                // fragment can read it too.
                deliveryOrder?.let {
                    setSelectedDeliveryOrder(it)
                }
                if (!FragmentTransactions.isFragmentAddedByClass(
                        childFragmentManager,
                        DeliveryOrderFragment::class.java
                    )
                ) {
                    deliveryOrder?.let {
                        DeliveryOrderFragment.newInstanceWithOrder(it)
                    } ?: DeliveryOrderFragment.newInstance()
                } else null
            }

            2 -> {
                good?.let {
                    setSelectedGoods(it)
                }
                if (!FragmentTransactions.isFragmentAddedByClass(
                        childFragmentManager,
                        GoodsSectionFragment::class.java
                    )
                ) {
                    good?.let {
                        GoodsSectionFragment.newInstance(it)
                    } ?: GoodsSectionFragment.newInstance(null)
                } else null
            }

            3 -> {
                // Mode 3 only removes the fragment and yields null, so the method returns false.
                FragmentTransactions.removeFragment(
                    childFragmentManager,
                    R.id.container_fragment_right_panel
                )
                null
            }

            5 -> {
                // ✅ only show if not already active
                if (!FragmentTransactions.isFragmentAddedByClass(
                        childFragmentManager,
                        GoodsSelectionFragment::class.java
                    )
                ) {
                    good?.let {
                        GoodsSectionFragment.newInstance(it)
                    } ?: GoodsSectionFragment.newInstance(null)
                } else null
            }

            else -> null
        }

        fragment?.let {
            FragmentTransactions.showFragmentSafely(
                childFragmentManager,
                it,
                R.id.container_fragment_right_panel,
                true,
                false
            )
            return true
        }

        return false
    }

    /**
     * Loads every (delivery order, photo) pair from the view model and passes them to
     * syncDeliveryOrderPhotos. When there is no view model, the method returns without calling
     * onOverallResult.
     */
    private fun syncPhotos(
        skipSynced: Boolean = true,
        onOverallResult: ((Boolean) -> Unit)? = null
    ) {
        val vm = getViewModel() ?: return

        vm.loadDeliveryOrdersWithPhotos { photoMapRes ->
            photoMapRes.handleResult(requireActivity()) { photoPairList ->
                syncDeliveryOrderPhotos(
                    skipSynced,
                    onOverallResult,
                    photoPairList
                )
            }
        }
    }

    // ─────────────────────────────────────────────
    // WarehouseFragment
    // ─────────────────────────────────────────────
    override fun refreshList(refresh: Boolean) {
        // The left container must already hold a fragment. The !! throws if it does not.
        val fragment: WHTask.PagedListCallback<*> = FragmentTransactions.findFragment(
            childFragmentManager,
            R.id.container_fragment_left_panel
        )!!
        fragment.setRefreshing(refresh)
    }

    override fun reloadView() {
        val fragment: DoListFragment = FragmentTransactions.findFragmentAs(
            childFragmentManager,
            R.id.container_fragment_left_panel,
            DoListFragment::class.java
        )!!
        fragment.reloadView()
    }

    /**
     * If the goods fragment was newly shown, it was created with these goods. Otherwise the
     * selection is stored on the host and the existing right fragment, which must implement
     * GoodsActionCallback, is told about it.
     */
    override fun showGoods(goods: Goods) {
        val rightPanelShown = showRightPanel(
            2,
            good = goods
        )
        if (!rightPanelShown) {
            setSelectedGoods(goods)

            val fragment: WHTask.GoodsActionCallback = FragmentTransactions.findFragmentAs(
                    childFragmentManager,
                    R.id.container_fragment_right_panel,
                    WHTask.GoodsActionCallback::class.java
                )!!

            fragment.onGoodsSelected(goods)
        }
    }

    override fun getSlaInfoItem(): DOSLA? {
        return activityCallback.dosla
    }

    /**
     * Returns an empty list when the left panel fragment has no items.
     */
    override fun getDeliveryOrderList(): List<DeliveryOrder> {
        val fragment: DoListFragment = FragmentTransactions.findFragmentAs(
                childFragmentManager,
                R.id.container_fragment_left_panel,
                DoListFragment::class.java
            )!!

        val deliveryOrders = fragment.getItem()

        return deliveryOrders ?: ArrayList()
    }

    override fun getCurrentDo(): DeliveryOrder? = getSelectedDeliveryOrder()

    override fun changeTicketStatus() {
        showChangeStatusConfirmation()
    }

    override fun refreshView() {
        refreshList(true)
    }

    /**
     * Attaching to a host that does not implement DeliveryOrderView fails with
     * IllegalStateException. This is the point where activityCallback becomes set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DeliveryOrderView) {
            activityCallback = context
        } else {
            throw IllegalStateException(
                "Activity must implement " +
                        DeliveryOrderView::class.java.getSimpleName()
            )
        }
    }

    /**
     * Child fragments that implement CallbackProvider receive this fragment. A
     * DoVerificationFragment result is uploaded through uploadDeliveryOrder, while a null result
     * or a cancel is ignored.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        if (childFragment is WHTask.CallbackProvider) {
            childFragment.attachFragment(this)
        }

        if (childFragment is DoVerificationFragment) {
            childFragment.setListener(
                object :
                    WinonaDialogFragment.ResultListener<DeliveryOrder?> {

                    override fun onCancelled() {}

                    override fun onResult(
                        result: DeliveryOrder?,
                        extraData: HashMap<String, String>?
                    ) {
                        if (result != null) {
                            uploadDeliveryOrder(result)
                        }
                    }
                }
            )
        }
    }

    override fun getSelectedGoodsItem(): Goods? {
        return getSelectedGoods()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (activityCallback == null) {
            activityCallback = activity as DeliveryOrderView
        }

        // Copies the host ticket's number into the view model. The bundle argument is not read.
        bindTicketNumber(arguments)
    }

    /**
     * Shows the delivery order panel, or, if it is already shown, passes the order to the existing
     * right fragment. That fragment must implement DeliveryOrderActionCallback.
     */
    override fun onSelectedDeliveryOrder(deliveryOrder: DeliveryOrder?) {
        val rightPanelShown = showRightPanel(
            mode = 1,
            deliveryOrder = deliveryOrder
        )

        if (!rightPanelShown) {
            val fragment: WHTask.DeliveryOrderActionCallback = FragmentTransactions.findFragmentAs(
                childFragmentManager,
                R.id.container_fragment_right_panel,
                WHTask.DeliveryOrderActionCallback::class.java
            )!!
            fragment.onDeliveryOrderChanged(deliveryOrder)
        }

        if (activityCallback.ticket.getSubType() == "5-STOCKTAKING") {
            val list = ArrayList<Goods?>()
            if (deliveryOrder != null) {
                val size = deliveryOrder.getGoods().size
                for (i in 0 until size) {
                    list.add(deliveryOrder.getGoods()[i])
                }
            }
        }
    }

    /**
     * Only an explicit false from handleBackPressed blocks navigation. A missing left fragment
     * allows it.
     */
    override fun canNavigateAway(): Boolean {
        return (childFragmentManager.findFragmentById(
                R.id.container_fragment_left_panel
            ) as DoListFragment?)?.handleBackPressed() != false
    }

    override fun refreshSelection() {
        setRightPanelState(3)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(
            R.layout.fragment_whtask,
            container,
            false
        )

        rightPanel =
            view.findViewById(R.id.container_fragment_right_panel)

        guideline =
            view.findViewById(R.id.guideline)

        setupLeftPanel(savedInstanceState)

        return view
    }

    /**
     * The left fragment must be a DoListFragment, and the !! throws when the container is empty.
     */
    override fun showMenu() {

        val fragment: DoListFragment = FragmentTransactions.findFragmentAs(
                childFragmentManager,
                R.id.container_fragment_left_panel,
                DoListFragment::class.java
            )!!
        fragment.showMenu()
    }

    override fun onDestroy() {
        super.onDestroy()

        Log.d(
            "CrashCheck",
            "WHTaskWorkspace Destroyed"
        )
    }

    /**
     * Clears the right panel before switching the left list's search mode.
     */
    override fun openSearch() {
        setRightPanelState(3)

        (childFragmentManager.findFragmentById(
            R.id.container_fragment_left_panel
        ) as DoListFragment?)?.toggleSearch()
    }

    /**
     * Returns the host's task id. GoodsSubmitTask sends this value as whtask_id.
     */
    override fun getTotalCount(): Int? {
        return activityCallback.taskId
    }

    override fun openScanner() {

        (childFragmentManager.findFragmentById(
            R.id.container_fragment_left_panel
        ) as DoListFragment?)?.showQrScanner()
    }

    override fun getDestinationSiteInfo(): WarehouseSiteInfo? {
        return activityCallback.warehouse
    }

    /**
     * Clears the goods selection in the left list, then passes the host's current goods again to
     * the right fragment. Both panels must be present, or a !! throws.
     */
    override fun refreshTotals() {
        val leftFragment: DoListFragment = FragmentTransactions.findFragmentAs(
            childFragmentManager,
            R.id.container_fragment_left_panel,
            DoListFragment::class.java
        )!!

        leftFragment.clearGoodsSelection()
        val rightFragment: WHTask.GoodsActionCallback = FragmentTransactions.findFragmentAs(
            childFragmentManager,
            R.id.container_fragment_right_panel,
            WHTask.GoodsActionCallback::class.java
        )!!
        rightFragment.onGoodsSelected(getSelectedGoods())
    }

    override fun getSourceSiteInfo(): WarehouseSiteInfo? {
        return activityCallback.siteInfo
    }

    /**
     * Reloads the left list before asking the host for the permit.
     */
    override fun requestPermitFor(deliveryOrderId: Int) {
        reloadView()
        activityCallback.requestPermitFor(deliveryOrderId)
    }

    override fun submitAll() {
        showUploadConfirmation()
    }

    override fun updateDo(deliveryOrder: DeliveryOrder) {

        (childFragmentManager.findFragmentById(
            R.id.container_fragment_left_panel
        ) as DoListFragment?)?.scrollToDeliveryOrder(deliveryOrder)
    }

    companion object

    /**
     * Sends one request per goods item. Each success marks the stored Goods row as submitted.
     * After the last item, the last response chooses the message: a close_ticket key gives the
     * update-complete message, whose OK button tells the host to show loading and clear the
     * selection. Any other result gives the progress-saved message.
     */
    internal class GoodsSubmitTask(
        context: Activity,
        url: String,
        private val callback: DeliveryOrderView?,
        private val workspaceCallback: WHTask.WarehouseFragment,
        goods: ArrayList<Goods>,
        private val gson: Gson
    ) : ProgressUploadTask<Goods>(
        context,
        url,
        goods
    ) {

        /**
         * Holds only the most recent item's response and is read once in onComplete.
         */
        private var responseJson: JSONObject? = null

        override fun getItemData(batch: Int): BatchRequestBuilder {

            val goods: Goods = getItem(batch)

            // Blocks the calling thread for one second before building each item's request.
            Thread.sleep(1000L)

            val requestBuilder = BatchRequestBuilder()

            requestBuilder.putParam(
                "whgoods_id",
                goods.getGoodsId().toString()
            )
            requestBuilder.putParam(
                "whgoods_note",
                if (goods.getNote() == null) "" else goods.getNote()
            )
            requestBuilder.putParam(
                "whtaskdelivery_whtask_goods_id",
                goods.getId().toString()
            )
            requestBuilder.putParam(
                "whtask_id",
                workspaceCallback.getTotalCount().toString()
            )
            requestBuilder.putParam(
                "whtask_goods_id",
                goods.getGoodsTaskId().toString()
            )
            requestBuilder.putParam(
                "total_qty",
                goods.finalQuantity.toString()
            )
            requestBuilder.putParam(
                "whgoods_volume",
                goods.volume.toString()
            )
            // The type token gives Gson the element type of the allocation list when building the
            // data parameter.
            requestBuilder.putParam("data", gson.toJson(goods.getStorageAllocations(), StorageAllocationListType().getType()))

            // The photo is read where the check stored it (its file name under the image directory). If
            // the file cannot be read, the request is still sent without a picture.
            if (goods.getPhoto() != null) {
                try {
                    val imageBytes = FileInputStream(
                        StorageDirs.getImageDirectory(
                            getContext()
                        ) + File.separator + goods.getPhoto()
                    ).use { IOUtils.toByteArray(it) }

                    requestBuilder.putParam(
                        "whgoods_picture",
                        Base64.encodeToString(
                            imageBytes,
                            Base64.NO_WRAP
                        )
                    )

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            return requestBuilder
        }

        override fun onItemSuccess(
            batch: Int,
            statusCode: Int,
            headers: Array<Header>?,
            jsonResult: JSONObject
        ) {
            super.onItemSuccess(
                batch,
                statusCode,
                headers,
                jsonResult
            )

            responseJson = jsonResult

            // With no host callback or realm, the server result is not written locally.
            val realm = callback?.realm

            if (null != realm) {
                realm.runTransaction { transaction ->

                    val item: Goods =
                        getItem(batch)

                    // The row is looked up by the item's id inside the transaction. A missing row
                    // is skipped.
                    val goodsFromRealm =
                        transaction
                            .where(Goods::class.java)
                            .equalTo("id",
                                item.getId()
                            )
                            .findFirst()

                    if (null != goodsFromRealm) {
                        goodsFromRealm
                            .setSubmitted(true)
                    }
                }
            }
        }

        override fun onComplete() {
            dismissProgressDialog()
            // When no item succeeded, there is no stored response and no message is shown.
            responseJson?.let { json ->
                if (json.has("result")) {
                    try {
                        // result must be a JSON object here. Any other value throws JSONException,
                        // which is only logged, so no message is shown.
                        val submitResponse = json.getJSONObject("result")
                        if (submitResponse.has("close_ticket")) {
                            AlertDialog.Builder(getContext())
                                .setPositiveButton(ResourcesR.string.text_ok) { dialog, val1 ->
                                    dialog.dismiss()
                                    callback?.showLoading()
                                    callback?.clearSelection()
                                }.setTitle(R.string.alert_title_success)
                                .setMessage(R.string.goods_list_goods_update_complete)
                                .show()
                        } else {
                            AlertDialog.Builder(getContext()).setPositiveButton(
                                ResourcesR.string.text_ok
                            ) { dialog, which ->
                                dialog.dismiss()
                            }.setTitle(R.string.alert_title_success)
                                .setMessage(R.string.goods_list_progress_update_success)
                                .show()
                        }
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Sends one request per (delivery order, photo) pair, either as a deletion or as an upload
     * with the image. A server-given photo id is copied onto the PhotoModel before the listener
     * hears of each success.
     */
    internal class PhotoSyncTask(
        context: Context,
        url: String,
        photoList: List<Pair<DeliveryOrder, PhotoModel>>
    ) : ProgressUploadTask<Pair<DeliveryOrder, PhotoModel>>(
        context, url, photoList
    ) {
        private var listener: PhotoSyncCallback? = null

        init {
            setProgressMessageRes(R.string.text_syncing_delivery_photos)
        }

        fun setListener(listener: PhotoSyncCallback?) {
            this.listener = listener
        }

        override fun getItemData(batch: Int): BatchRequestBuilder {
            val (deliveryOrder, photoModel) = getItem(batch)

            val builder = BatchRequestBuilder()
            // A photo marked deleted sends only its server id with delete set to true, and the
            // base task's delay is set to 0. Other photos set the delay to 1000 and send the order
            // id, label and note.
            if (photoModel.isDeleted()) {
                setDelayMillis(0L)
                builder.putParam("whtaskdelivery_photos_id", photoModel.getServerId().toString())
                builder.putParam("delete", "true")
            } else {
                setDelayMillis(1000L)
                builder.putParam("whtaskdelivery_id", deliveryOrder.getId().toString())
                builder.putParam("whtaskdelivery_photos_remark", photoModel.getLabel())
                builder.putParam("whtaskdelivery_photos_description", photoModel.getNote())

                val remotePath: String? = photoModel.getRemotePath()

                // remotePath is read as a local file. If it is blank or cannot be read, the
                // request goes out without the image.
                if (remotePath != null && !remotePath.isBlank()) {
                    try {
                        val imageBytes: ByteArray = FileInputStream(remotePath)
                            .use { IOUtils.toByteArray(it) }
                        builder.putParam(
                            "whtaskdelivery_photos",
                            Base64.encodeToString(
                                imageBytes,
                                Base64.NO_WRAP
                            )
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return builder
        }

        override fun onItemSuccess(
            batch: Int,
            statusCode: Int,
            headers: Array<Header?>?,
            jsonResult: JSONObject
        ) {
            super.onItemSuccess(batch, statusCode, headers, jsonResult)

            val item = getItem(batch)

            // The response's whtaskdelivery_photos_id, when JsonHelper yields one, replaces the
            // photo's server id. markPhotoSynced later saves this id.
            val remoteId: String? = JsonHelper
                .whenHasAndNotNull(jsonResult, "whtaskdelivery_photos_id") { key ->
                    getJsonString(this, key)
                }
            if (remoteId != null) {
                item.second.setServerId(remoteId)
            }
            this.listener?.onItemSynced(item, true)
        }

        private fun getJsonString(obj: JSONObject, key: String): String {
            return obj.getString(key)
        }

        /**
         * The listener hears of the failure before the base class handles it.
         */
        override fun onItemFailure(throwable: Throwable) {
            this.listener?.onFinished(false)
            super.onItemFailure(throwable)
        }

        /**
         * Completion reports true to the listener.
         */
        override fun onComplete() {
            dismissProgressDialog()
            this.listener?.onFinished(true)
        }

        interface PhotoSyncCallback {
            fun onFinished(isSuccess: Boolean)
            fun onItemSynced(data: Pair<DeliveryOrder, PhotoModel>, isSuccess: Boolean)
        }
    }

    /**
     * Sends one update request per delivery order. Most fields come from the order, but recipient
     * is the logged-in user's username, and every request is flagged with whtaskdelivery_updated
     * set to 1.
     */
    internal class DeliveryOrderSyncTask(
        context: Context,
        url: String,
        photoList: List<DeliveryOrder>
    ) : ProgressUploadTask<DeliveryOrder>(
        context, url, photoList
    ) {
        private var listener: DeliveryOrderSyncCallback? = null

        init {
            setProgressMessageRes(R.string.text_uploading_delivery_details)
        }

        fun setListener(listener: DeliveryOrderSyncCallback?) {
            this.listener = listener
        }

        override fun getItemData(batch: Int): BatchRequestBuilder {
            val deliveryOrder: DeliveryOrder = getItem(batch)

            val builder = BatchRequestBuilder()
            builder.putParam("whtaskdelivery_id", deliveryOrder.getId().toString())

            val sender: String? = deliveryOrder.sender
            // A sender of "-" is sent as null. The same rule applies to user_sender below.
            builder.putParam(
                "sender",
                if (sender == "-") null else sender
            )

            // Only the first sender validation is used, and a missing list or empty list gives
            // null.
            val userSender: String? = deliveryOrder.getSenderValidations()
                ?.firstOrNull()
                ?.sender

            builder.putParam(
                "user_sender",
                if (userSender == "-") null else userSender
            )

            builder.putParam(
                "user_subtitute",
                deliveryOrder.getSenderValidations()
                    ?.firstOrNull()
                    ?.substituteSender
            )
            builder.putParam(
                "recipient",
                SessionHolder.getCurrentUser()?.username
            )
            val arrivalDate = deliveryOrder.getArrivalDate()
            // The arrival date is sent as epoch milliseconds in text, or as null when absent.
            builder.putParam(
                "arrival_date",
                if (arrivalDate != null) arrivalDate.time.toString()
                else null
            )
            builder.putParam(
                "delivery_note",
                deliveryOrder.getDeliveryNote()
            )
            builder.putParam(
                "whtaskdelivery_updated",
                "1"
            )

            return builder
        }

        override fun onItemSuccess(
            batch: Int,
            statusCode: Int,
            headers: Array<Header?>?,
            jsonResult: JSONObject
        ) {
            super.onItemSuccess(batch, statusCode, headers, jsonResult)

            val deliveryOrder: DeliveryOrder = getItem(batch)

            if (this.listener != null) {
                this.listener!!.onItemSynced(deliveryOrder, true)
            }
        }

        /**
         * The listener hears false before the base class handles the failure.
         */
        override fun onItemFailure(throwable: Throwable) {
            if (this.listener != null) {
                this.listener!!.onFinished(false)
            }
            super.onItemFailure(throwable)
        }

        override fun onComplete() {
            dismissProgressDialog()

            if (this.listener != null) {
                this.listener!!.onFinished(true)
            }
        }

        interface DeliveryOrderSyncCallback {
            fun onFinished(isSuccess: Boolean)
            fun onItemSynced(data: DeliveryOrder, isSuccess: Boolean)
        }
    }

    /**
     * A RealmRecyclerViewAdapter with auto-update turned on and stable ids, which tracks one
     * selected position (-1 means none) and a flag for whether selection is enabled.
     * getSelectionCount and onSelectionChanged are left to subclasses, as are the layout ids and
     * the view holder creation.
     */
    abstract class SelectableRealmAdapter<T : RealmModel, VH : SelectableRealmAdapter.SelectableViewHolder>(
        data: OrderedRealmCollection<T>?, isListEnabled: Boolean, clickListener: ItemFilterListener<T>
    ) : RealmRecyclerViewAdapter<T, VH>(data, true), AdapterSelectionHost<T> {
        private var selectionCallback: PredicateListener<T>? = null
        private var selectedPosition = -1
        private var selectable: Boolean = true

        private var clickListener: ItemFilterListener<T>

        init {
            setHasStableIds(true)
            this.clickListener = clickListener
            // selectable starts as true, so passing true returns early. Passing false stores it
            // and rebinds every row.
            setSelectionEnabled(isListEnabled)
        }

        fun getClickListener(): ItemFilterListener<T> {
            return this.clickListener
        }

        fun getSelectionCallback(): PredicateListener<T>? {
            return this.selectionCallback
        }

        fun getSelectedIndex(): Int {
            return this.selectedPosition
        }

        open fun isSelectionEnabled(): Boolean {
            return selectable
        }

        abstract fun createViewHolder(itemView: View, viewType: Int): VH

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val context: Context = parent.getContext()

            // View type 0 takes its layout from getLayoutIdForType, and every other type takes it
            // from getItemLayoutId.
            val layoutRes =
                if (viewType == 0) getLayoutIdForType(viewType) else getItemLayoutId(viewType)

            val itemView: View = LayoutInflater.from(context).inflate(layoutRes, parent, false)
            return createViewHolder(itemView, viewType)
        }

        abstract fun getItemLayoutId(viewType: Int): Int

        abstract fun getLayoutIdForType(viewType: Int): Int

        fun setSelectionCallback(callback: PredicateListener<T>?) {
            this.selectionCallback = callback
        }

        /**
         * Rebinds both the old row and the new row so the highlight moves. Positions past the last
         * item are not notified. Example: with 5 items, a change from 7 to 2 notifies only row 2.
         */
        fun setSelectedIndex(selectedPosition: Int) {
            val previousPosition = this.selectedPosition
            this.selectedPosition = selectedPosition
            if (previousPosition <= itemCount - 1) {
                notifyItemChanged(previousPosition)
            }
            if (selectedPosition <= itemCount - 1) {
                notifyItemChanged(selectedPosition)
            }
        }

        /**
         * Does nothing when the value is unchanged. Otherwise every row is rebound so items can
         * reflect the new state.
         */
        override fun setSelectionEnabled(enabled: Boolean) {
            if (isSelectionEnabled() == enabled) return

            this.selectable = enabled
            notifyDataSetChanged()
        }

        /**
         * Lets AdapterSelectionHost users reach this adapter as a plain RecyclerView adapter.
         */
        override val recyclerAdapter: RecyclerView.Adapter<*>
            get() = this


        /**
         * Sets -1, which rebinds the previously selected row so its highlight is cleared.
         */
        override fun clearSelection() {
            setSelectedIndex(-1)
        }

        open class SelectableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        companion object
    }

    /**
     * The selection contract that the workspace's list adapters expose. SelectableRealmAdapter
     * implements the adapter, clear and enable members, and leaves the count and change callback
     * to subclasses.
     */
    interface AdapterSelectionHost<T : RealmModel> {
        fun getSelectionCount(): Int
        val recyclerAdapter: RecyclerView.Adapter<*>

        fun clearSelection()

        fun setSelectionEnabled(enabled: Boolean)

        fun onSelectionChanged()
    }
}
