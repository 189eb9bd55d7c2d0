/*
 * Runs an asset lookup for one ticket as a chain of dialogs: a search page, then a list of found
 * or available assets, then an information or confirmation message. Search-page and list callbacks
 * pick the message; in simple-message mode, confirming it opens the available-asset list,
 * otherwise confirming an intro dialog reports true through resultCallback. currentStep records
 * the furthest screen opened and blocks reopening lists, and each wrapped list page restores the
 * previous step when dismissed. dialogsByTag keeps one dialog per tag so reset can dismiss them
 * all. registerNavigationListener must be called before found assets can arrive as fragment
 * results.
 */
package cyretor

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.bottomsheet.FullPageDialogFragment
import app.dialog.showConfirmationMessage
import app.events.AssetActivitySimpleValue
import app.evbenia.BeldeTraListener
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.model.AssetWithDetail
import id.mit.ineom.m.android.model.FoundBeldeTraAsset
import id.mit.ineom.m.android.util.amola.AssetBeldeTraHelper
import id.mit.ineom.m.android.util.amola.BeldeTraCallback
import java.io.Serializable
import app.res3.StringIds
import app.ui4.AssetGroupAdapter

/**
 * Open so subclasses can override onReset, bindFragment and showCyreTor; the public callback
 * properties can be replaced at any point in the flow.
 */
open class CyreTorController(
    protected val activity: AppCompatActivity,
    private val parentTicketId: Int,
    private val data: CyreTorData
) : BeldeTraListener<AssetWithDetail> {
    /**
     * Defaults to reset through init, so select-all and jump clear every dialog; replacing it, or
     * setting null, drops that behaviour.
     */
    private var onReadyCallback: (() -> Unit)? = null
    private var onResetCallback: (() -> Unit)? = null

    /**
     * Gets false when enabled is off, and true when the intro is skipped, empty or confirmed; in
     * this class only the confirm action of showConfirmation invokes it from a dialog.
     */
    var resultCallback: ((Boolean) -> Unit)? = null
    private var onFinishCallback: (() -> Unit)? = null
    /**
     * Receives a FragmentItemAction for the picked asset together with the item, from both list
     * pages.
     */
    var itemSelectedCallback: ((AssetDetailAction, AssetWithDetail) -> Unit)? =
        null

    /**
     * Holds one of the ordered STEP_* values; the >= checks rely on that order, e.g. at
     * STEP_ASSET_LIST (3) both onAssetFound and showFoundAssets return at once.
     */
    private var currentStep = STEP_NONE

    private val dialogsByTag = mutableMapOf<String, DialogFragment>()

    /**
     * When true, search and found-list results go to showIntroMessage, whose confirm opens the
     * available list; when false they go to showIntroDialog. The value is also passed to
     * AssetSearchPage.getInstance.
     */
    var isSimpleMessageMode = true
    var ticketSubtype = "ticket_subtype"
    /**
     * Checked only by showIntroDialog, which then reports false and shows nothing.
     */
    var enabled = true
    var isIntroVisible = true

    init {
        setReadyCallback { reset() }
    }

    fun setReadyCallback(callback: (() -> Unit)?) {
        this.onReadyCallback = callback
    }

    fun setResetCallback(callback: (() -> Unit)?) {
        this.onResetCallback = callback
    }

    fun reset() {
        // dismiss is called on every tracked dialog before the map is cleared. Then the onReset hook
        // runs, followed by the reset callback.
        for ((_, value) in dialogsByTag) {
            value.dismiss()
        }
        // Cleared after the loop rather than removing entries inside it, since removing from a
        // mutable map while iterating it throws ConcurrentModificationException.
        dialogsByTag.clear()
        onReset()
        onResetCallback?.invoke()
    }

    /**
     * Empty hook that runs after the dialogs are dismissed and before onResetCallback.
     */
    protected open fun onReset() {
    }

    /**
     * Either reports straight through resultCallback or shows a confirmation whose confirm reports
     * true; skipIntro forces the direct path.
     */
    protected fun showIntroDialog(
        headerIntroMessage: String?,
        bodyIntroMessage: String?,
        skipIntro: Boolean = false,
    ) {
        if (!enabled) {
            resultCallback?.invoke(false)
            return
        }
        // Read before the dialog is shown and invoked once showConfirmation returns, without
        // waiting for the user's answer; the disabled path returns before this.
        val closeable = onFinishCallback
        // Blank parts become empty lines; header "A" and body "B" give "A\n\nB", and two blank
        // parts give a blank string, which takes the skip path.
        val initMessage = """
            |${headerIntroMessage?.takeIf { !it.isBlank() } ?: ""}
            |
            |${bodyIntroMessage?.takeIf { !it.isBlank() } ?: ""}
        """.trimMargin()
        if (skipIntro || initMessage.isBlank()) {
            resultCallback?.invoke(true)
        } else {
            showConfirmation(
                initMessage
            )
        }
        closeable?.invoke()
    }

    override fun onItemSelected(selectedItem: AssetWithDetail?, bundle: Bundle) {
        TODO("onItemSelected is not supposed to be used")
    }

    /**
     * Scoped to the activity's lifecycle; only destination 1 is handled, any other destination is
     * ignored.
     */
    fun registerNavigationListener() {
        activity.supportFragmentManager.setFragmentResultListener("key_navigation", activity) { _: String, bundle: Bundle ->
            val destination = bundle.getInt("key_navigation_destination")
            when (destination) {
                1 -> {
                    // A missing asset list under destination 1 throws instead of opening an empty
                    // list.
                    val data = bundle.getParcelableArrayList<FoundBeldeTraAsset>("key_found_asset")
                        ?: throw IllegalStateException("Assets cannot be null")
                    showCyreTorDialog(activity.supportFragmentManager, parentTicketId, data)
                }
            }
        }
    }

    /**
     * Wires the search page's callbacks; it runs before showAssetSearchPage sets STEP_SEARCH, so
     * the step captured below is the one before the search page.
     */
    protected open fun bindFragment(fragment: AssetSearchPage) {
        fragment.onAssetFound = onAssetFound@{ scannedBarcode ->
            if (currentStep >= STEP_ASSET_LIST) return@onAssetFound
            try {
                if (isSimpleMessageMode) {
                    // The text goes in as the header, so the body falls back to the default
                    // asset-list intro message.
                    showIntroMessage(
                        when {
                            scannedBarcode.isNullOrBlank() -> activity.getString(StringResourceIds.text_asset_does_not_have_any_barcode_nor_serial_number)
                            else -> activity.getString(StringResourceIds.text_asset_is_not_found)
                        }
                    )
                } else {
                    showIntroDialog(
                        when {
                            scannedBarcode.isNullOrBlank() -> activity.getString(StringResourceIds.text_asset_does_not_have_any_barcode_nor_serial_number)
                            else -> activity.getString(StringResourceIds.text_asset_is_not_found)
                        },
                        activity.getString(StringResourceIds.message_you_can_request_new_asset_addition)
                    )

                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            onFinishCallback?.invoke()
        }

        fragment.onNoSNClick = {
            if (isSimpleMessageMode) {
                showIntroMessage(
                    activity.getString(StringResourceIds.text_asset_does_not_have_any_barcode_nor_serial_number)
                )
            } else {
                showIntroDialog(
                    activity.getString(StringResourceIds.text_asset_does_not_have_any_barcode_nor_serial_number),
                    activity.getString(StringResourceIds.message_you_can_request_new_asset_addition)
                )
            }
        }

        // Captured at bind time; after jump runs the ready callback (reset by default), the step
        // is set back to this earlier value.
        val currentStep = currentStep
        fragment.onJumpClick = {
            onReadyCallback?.invoke()
            this.currentStep = currentStep
        }
    }

    /**
     * The step is set after showing, so bindFragment's captured step stays the earlier one.
     */
    protected fun showAssetSearchPage(page: AssetSearchPage) {
        showChildDialog(page, "CyreTorWitch_asset_search_fragment")
        currentStep = STEP_SEARCH
    }

    // Shows the fragment as a dialog and dismisses the one previously shown under the same tag
    private fun showChildDialog(
        fragment: Fragment,
        tag: String,
        fm: FragmentManager = activity.supportFragmentManager,
        isFullScreen: Boolean = false
    ): DialogFragment {
        // A DialogFragment is shown directly; any other fragment is wrapped by
        // FullPageDialogFragment.create, called in its companion's scope.
        return if (fragment is DialogFragment) {
            fragment.also {
                it.show(fm, tag)
                // show runs on the new dialog before dismiss is called on the one held under the same
                // tag. The map holds at most one dialog per tag.
                dialogsByTag[tag]?.dismiss()
                dialogsByTag[tag] = it
            }
        } else {
            with(FullPageDialogFragment) { fragment.create(fm, tag, isFullScreen) }.also { dialog ->
                dialogsByTag[tag]?.dismiss()
                dialogsByTag[tag] = dialog
            }
        }
    }

    /**
     * Only the confirm action reports true; the cancel action is given no handler here.
     */
    private fun showConfirmation(initMessage: String) {
        activity.showConfirmationMessage(
            {
                title = activity.getString(StringResourceIds.text_information)
                message = initMessage
                confirmButtonText = activity.getString(StringResourceIds.text_request)
                cancelButtonText = activity.getString(StringIds.text_cancel)
            },
            { resultCallback?.invoke(true) },
        )
    }

    /**
     * Confirming always opens the available-asset list, whatever the message.
     */
    protected fun showIntroMessage(
        headerMsg: String? = null,
        message: String? = null
    ) {
        activity.showConfirmationMessage(
            {
                title = activity.getString(StringResourceIds.text_information)
                confirmButtonText = activity.getString(StringResourceIds.action_succeess)
                cancelButtonText = activity.getString(StringIds.text_cancel)
                this.message = (message ?: activity.getString(StringResourceIds.message_asset_list_intro_info_dialog)).let {
                    // The leading '|' serves as the margin for the third line of the raw string
                    // below, so header "H" and message "M" trim to "H\n\nM".
                    if (!it.startsWith('|')) {
                        "|$it"
                    } else {
                        it
                    }
                }.run dto@{
                    val startMsg = headerMsg
                    if (startMsg.isNullOrBlank()) {
                        this
                    } else {
                        """
                            |$startMsg
                            |
                            ${this@dto}
                        """.trimMargin()
                    }
                }
            },
            {
                openCyreTorList()
            }
        )
    }

    /**
     * Shows the ticket's available assets and sets STEP_ASSET_LIST; the step in force before
     * opening comes back when the wrapper is dismissed.
     */
    private fun openCyreTorList() {
        AvailableAssetListPage.newInstance(parentTicketId, data).let { fragment ->
            fragment.setSelectAllListener { onReadyCallback?.invoke() }
            // Set by the retry action so that a later deselect-all skips the intro and reports
            // true directly.
            var isEmpty = false
            fragment.setRetryAction {
                isEmpty = true
                showIntroDialog(
                    activity.getString(StringResourceIds.message_no_available_assets_in_asset_list),
                    activity.getString(StringResourceIds.message_you_can_request_new_asset_addition)
                )
            }
            fragment.setSelectionListener(
                object : AssetGroupAdapter.SelectionListener {
                    override fun onAssetSelected(item: AssetWithDetail) {
                        createDetailAction(fragment, item.asset.assetId).also {
                            itemSelectedCallback?.invoke(it, item)
                        }
                    }
                }
            )

            fragment.setDeselectAllListener {
                showIntroDialog(
                    activity.getString(StringResourceIds.message_asset_is_still_not_found_in_asset_list),
                    activity.getString(StringResourceIds.message_you_can_request_new_asset_addition),
                    skipIntro = isEmpty
                )
            }
            // Captured before showing so the dismiss listener can restore it; only a
            // FullPageDialogFragment wrapper gets that listener.
            val currentStep = currentStep
            showChildDialog(fragment, "CyreTorWitch_available_asset_list_fragment").also { fragment ->
                (fragment as? FullPageDialogFragment)?.setDismissListener {
                    this@CyreTorController.currentStep = currentStep
                }
            }
            this.currentStep = STEP_ASSET_LIST
        }
    }

    /**
     * Both list pages pass themselves here, so each action acts on the page that raised the
     * selection.
     */
    private fun createDetailAction(fragment: AssetListPage, assetId: Int): AssetDetailAction =
        FragmentItemAction(fragment, assetId)

    /**
     * Ignored once a found or available list has been opened; the not-found message waits until
     * the page has loaded.
     */
    fun showFoundAssets(assets: List<FoundBeldeTraAsset>) {
        if (currentStep >= STEP_FOUND) return

        AvailableAssetListFragment.newInstance(
            parentTicketId,
            data,
            assets
        ).let { fragment ->
            fragment.setSelectAllListener { onReadyCallback?.invoke() }
            fragment.setSelectionListener(
                object : AssetGroupAdapter.SelectionListener {
                    override fun onAssetSelected(item: AssetWithDetail) {
                        createDetailAction(fragment, item.asset.assetId).also {
                            itemSelectedCallback?.invoke(it, item)
                        }
                    }
                }
            )

            fragment.runAfterLoad {
                if (isSimpleMessageMode) {
                    showIntroMessage(
                        fragment.getString(StringResourceIds.text_asset_is_not_found_by_scan)
                    )
                } else {
                    showIntroDialog(
                        fragment.getString(StringResourceIds.text_asset_is_not_found_by_scan),
                        fragment.getString(StringResourceIds.message_you_can_request_new_asset_addition)
                    )
                }
                // Runs after the message is handed off, in either mode.
                onFinishCallback?.invoke()
            }
            // Same restore-on-dismiss scheme as openCyreTorList, with STEP_FOUND set afterwards.
            val currentStep = currentStep
            showChildDialog(fragment, "CyreTorWitch_found_searched_asset_list_fragment").also { fragment ->
                (fragment as? FullPageDialogFragment)?.setDismissListener {
                    this@CyreTorController.currentStep = currentStep
                }
            }
            this.currentStep = STEP_FOUND
        }
    }

    override fun showCyreTorDialog(
        fragmentManager: FragmentManager,
        ticketId: Int,
        listAsset: List<FoundBeldeTraAsset>
    ) {
        // The fragment manager and ticket id are not used; the found list always uses this
        // controller's parentTicketId and activity.
        showFoundAssets(listAsset)
    }

    override fun onDismissed() {
        TODO("Not yet implemented")
    }

    override fun showAssetDialog(
        fragmentManager: FragmentManager,
        asset: AssetBeldeTraHelper.SelectedAssetBeldeTra
    ) {
        TODO("showFieldSelection is not supposed to be used")
    }

    override fun onConfirmed() {
        TODO("showLocalSearch is not supposed to be used")
    }

    override fun showTicketSubtypeDialog(
        fragmentManager: FragmentManager,
        ticketId: Int,
        ticketSubtype: String?,
        callback: BeldeTraCallback<in AssetWithDetail>
    ) {
        // Only the ticket id is used; the subtype, fragment manager and callback are not read.
        showCyreTor(ticketId)
    }

    /**
     * Binding precedes showing so the jump handler captures the step from before the search page.
     */
    open fun showCyreTor(ticketId: Int) {
        AssetSearchPage.getInstance(ticketId, isSimpleMessageMode)
            .also(::bindFragment)
            .also(::showAssetSearchPage)
    }

    override fun showMaintenanceFormDialog(
        fragmentManager: FragmentManager,
        maintenanceFormValue: MaintenanceFormValue,
        callback: BeldeTraCallback<in AssetWithDetail>
    ) {
        TODO("startMoveGroup is not supposed to be used")
    }

    /**
     * Holds the list page and asset id so the action can be run after the selection callback
     * returns.
     */
    class FragmentItemAction(
        private val fragment: AssetListPage,
        private val assetId: Int
    ) : AssetDetailAction {
        override fun showAssetDetail() {
            // The asset's row is cleared, without a selection event.
            fragment.selectAsset(assetId = assetId, selected = false, false)
        }
    }

    /**
     * Handed to itemSelectedCallback so the receiver can act on the selected row later.
     */
    interface AssetDetailAction {
        fun showAssetDetail()
    }

    /**
     * Steps in increasing order; their numeric order is what the >= guards compare.
     */
    companion object {
        private const val STEP_NONE = 0
        private const val STEP_SEARCH = 1
        private const val STEP_FOUND = 2
        private const val STEP_ASSET_LIST = 3
    }

    /**
     * Serializable so it can travel with the list pages created from it.
     */
    data class CyreTorData(
        val donorSiteId: String,
        val acceptorSiteId: String?,
        val formId: Int?,
        val relatedAssetActivityId: Int?
    ) : Serializable {
        companion object {
            /**
             * JvmStatic exposes fromActivityData as a static method to Java callers; it copies the
             * four same-named fields.
             */
            @JvmStatic
            fun fromActivityData(activitydata: AssetActivitySimpleValue): CyreTorData {
                return activitydata.run {
                    CyreTorData(
                        donorSiteId = donorSiteId,
                        acceptorSiteId = acceptorSiteId,
                        formId = formId,
                        relatedAssetActivityId = relatedAssetActivityId
                    )
                }
            }
        }
    }
}
