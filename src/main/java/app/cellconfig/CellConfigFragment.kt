/*
 * Shows an editor for how one site's cells are mapped to its physical assets, and uploads the
 * assets whose mapping changed. Site data arrives as a parcelled SiteProperties in the arguments,
 * and the host activity supplies the active rows and a data source. When the view is built, valid
 * physicals become AssetCells rows in one list. Cells of invalid physicals, together with the
 * source's cell configs, form a separate unmapped list. Moving or editing a cell marks the touched
 * asset valueChanged. Every exit path asks for confirmation, and a yes sends the changed assets
 * one request at a time in index order.
 */
package app.cellconfig

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import id.mit.ineom.android.obj.HorizontalSpacingItemDecoration
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.VellaRio
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.CellsConfig
import id.mit.ineom.m.android.db.DynamicProps
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.AssetCells
import id.mit.ineom.m.android.model.ChipsItem
import id.mit.ineom.m.android.model.Physical
import id.mit.ineom.m.android.model.SiteOperatorFlags
import id.mit.ineom.mobile.android.util.DeviceUtils
import io.realm.RealmList
import api.json.ApiClient
import api.json.ResponseParser
import app.bottomsheet.NotificationDialog
import app.callbacks3.BaseActivityCallback
import app.callbacks3.VellaRioListener
import app.callbacks3.SearchableRow
import app.ui.binding2.CellConfigBinding
import app.ui.binding2.DialogSingleValueInputBinding
import app.ui4.AssetCellsAdapter
import app.ui4.CellAdapter
import app.ui4.ChipsAdapter2
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.StandardCharsets

class CellConfigFragment : AppCompatDialogFragment() {

    /**
     * Carries the site header and its operator flags through the arguments bundle. CREATOR must
     * read the parcel back in exactly the order writeToParcel writes it, or every later field is
     * misread.
     */
    class SiteProperties(
        val siteId: String? = null,
        val siteName: String? = null,
        val siteOperatorFlags: ArrayList<SiteOperatorFlags>? = null,
        val ticketNumber: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout: siteId, siteName, then an int marker (0 for a null flag list, 1 otherwise),
         * then, when 1, the list size and each flag, then ticketNumber. A null list and an empty
         * list stay distinct: the empty one writes marker 1 followed by size 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(siteId)
            dest.writeString(siteName)
            if (siteOperatorFlags == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(siteOperatorFlags!!.size)
                for (flag in siteOperatorFlags!!) {
                    dest.writeParcelable(flag, flags)
                }
            }
            dest.writeString(ticketNumber)
        }

        /**
         * Equal when all four fields match. The flag lists compare element by element through
         * ArrayList equality, so two null lists are equal, but a null list and an empty list are
         * not.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CellConfigFragment.SiteProperties) return false
            if (siteId != other.siteId) return false
            if (siteName != other.siteName) return false
            if (siteOperatorFlags != other.siteOperatorFlags) return false
            if (ticketNumber != other.ticketNumber) return false
            return true
        }

        /**
         * Combines the same four fields as equals with the usual 31 multiplier, counting null as
         * 0, so equal objects hash alike.
         */
        override fun hashCode(): Int {
            var result: Int = siteId?.hashCode() ?: 0
            result = 31 * result + (siteName?.hashCode() ?: 0)
            result = 31 * result + (siteOperatorFlags?.hashCode() ?: 0)
            result = 31 * result + (ticketNumber?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SiteProperties(siteId=" + siteId + ", siteName=" + siteName + ", siteOperatorFlags=" + siteOperatorFlags + ", ticketNumber=" + ticketNumber + ")"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CellConfigFragment.SiteProperties> =
                object : Parcelable.Creator<CellConfigFragment.SiteProperties> {
                    override fun createFromParcel(parcel: Parcel): CellConfigFragment.SiteProperties {
                        val siteInfo: CellConfigFragment.SiteProperties = CellConfigFragment.SiteProperties(
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null
                            else {
                                // The marker read just before chooses the branch. 0 restores a
                                // null list; otherwise the next int is the element count, so
                                // marker 1 followed by size 2 reads two flags.
                                val size: Int = parcel.readInt()
                                ArrayList<SiteOperatorFlags>(size).apply {

                                    repeat(size) {
                                        // Each flag must unparcel to non-null or the !! throws.
                                        // The class loader of SiteProperties is used to resolve
                                        // the flag class.
                                        add(parcel.readParcelable(SiteProperties::class.java.classLoader)!!)
                                    }

                                }
                            },
                            parcel.readString()
                        )
                        return siteInfo
                    }

                    override fun newArray(size: Int): Array<CellConfigFragment.SiteProperties?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Read from the arguments in onCreate; stays null when the siteinfo key is absent.
     */
    private var siteInfo: SiteProperties? = null
    private var baseCallback: BaseActivityCallback? = null
    /**
     * Set in onAttach, so any use before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var vellaRioCallback: VellaRioListener
    private lateinit var viewBinding: CellConfigBinding
    /**
     * Created in uploadChanges. Dismissed at the end of the chain, on a failed request, or when a
     * response has no result.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Gets onFinished when the screen ends with nothing to send or after the last upload succeeds.
     * It is not called when an upload stops early.
     */
    private var listener: CellConfigFragment.Listener? = null
    private lateinit var realmHelper: RealmHelper
    private lateinit var mContext: Context
    /**
     * Valid physicals in active-list order. Index i here matches assetCells[i], which
     * updateSectorNumber relies on.
     */
    private val physicals: ArrayList<Physical> = ArrayList<Physical>()
    /**
     * One row per entry of physicals, in the same order, shown in the antenna list. The
     * valueChanged flag of a row decides whether it is uploaded.
     */
    private val assetCells: ArrayList<AssetCells> = ArrayList<AssetCells>()
    /**
     * Cells not attached to any valid physical. It is seeded in onCreate from the data source and
     * extended in collectUnmappedCells. Positions in this list are what moveUnmappedCell receives
     * as fromIndex.
     */
    private var unmappedCells: RealmList<CellsConfig>? = RealmList<CellsConfig>()
    /**
     * Copy of the host's active list, refilled on each loadPhysicals.
     */
    private val activeItems: ArrayList<SearchableRow> = ArrayList<SearchableRow>()
    private var unmappedAdapter: CellAdapter? = null
    /**
     * Indexes into assetCells of changed rows. uploadChanges rebuilds it and uploadAssetCells
     * walks it in ascending order.
     */
    private val changedIndexes: ArrayList<Int> = ArrayList<Int>()

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Rejects any host that is not both a BaseActivityCallback and a VellaRioListener, then keeps
     * the same context under three fields for later casts.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context !is BaseActivityCallback || context !is VellaRioListener) {
            throw IllegalStateException("Activity must implements BaseActivityCallback and VellaRioListener")
        }
        baseCallback = context
        vellaRioCallback = context
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs mContext, so onAttach must have run first.
        realmHelper = RealmHelper(mContext)
        val args: Bundle? = A3()
        if (args != null) {
            // When the key is present its value must be non-null, because the !! throws otherwise.
            siteInfo = if (args.containsKey("bundle.extra.siteinfo")) args.getParcelable<SiteProperties>(
                "bundle.extra.siteinfo"
            )!! else null
        }
        // Clearing first stops a repeated onCreate from stacking a second copy of the source's
        // cell configs.
        unmappedCells?.clear()
        // The host must also implement VellaRio. That is not checked in onAttach, so a host
        // without it fails with ClassCastException here.
        unmappedCells?.addAll((mContext as VellaRio).getDataSource().cellsConfigs)
        O6(1, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        E6()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        E6()?.window?.statusBarColor = j4().getColor(ColorResources.colorPrimaryDark)
        viewBinding = CellConfigBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * setupViews and everything it calls write into viewBinding, so they can only run once
     * onCreateView has inflated it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Nullable parts still concatenate. Site ID S1 with name Alpha gives S1_Alpha, and a
        // missing siteInfo gives null_null.
        val title: String? = siteInfo?.siteId + "_" + siteInfo?.siteName
        viewBinding.checkTitle.text = title
        viewBinding.ticketNumber.text = siteInfo?.ticketNumber
        bindClickListeners()
        loadPhysicals()
    }

    override fun onResume() {
        super.onResume()
        val dialog: Dialog? = E6()
        // Only the release of the back key is consumed and routed to confirmExit. The press itself
        // and every other key return false and get default handling.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    confirmExit()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    override fun onStart() {
        super.onStart()
        E6()?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Builds a yes/no prompt whose positive answer starts uploadChanges. The listener is attached
     * to the same instance right after it is created.
     */
    private fun showExitConfirmation() {
        val dialogCallback = object : NotificationDialog.ActionListener {
            // Declining closes the screen without uploading.
            override fun onNegative(backToApps: Boolean) {
                E6()?.dismiss()
            }

            override fun onPositive(backToApps: Boolean) {
                uploadChanges()
            }
        }
        val notificationDialog = NotificationDialog.newInstance(
            "confirmation_notification",
            "Confirmation",
            "Do you want to save current progress before exit?"
        )
        notificationDialog.Q6(Z5().T4(), notificationDialog.v4())
        notificationDialog.setListener(dialogCallback)
    }

    /**
     * Single entry point for the back key and both buttons, so every way out passes through the
     * same prompt.
     */
    private fun confirmExit() {
        showExitConfirmation()
    }

    /**
     * Every active item must be a Physical or the cast throws, and only those whose valid value is
     * the string 1 become assets. The order of the three calls matters: the unmapped list must be
     * complete before buildAssetList reads it for visibility and binds its adapter.
     */
    private fun loadPhysicals() {
        val items: List<SearchableRow> = (mContext as VellaRio).activeList
        physicals.clear()
        activeItems.clear()
        activeItems.addAll(items)

        if (!items.isEmpty()) {
            for (item in items) {
                val physical: Physical = item as Physical
                if (physical.getValid() == "1") {
                    physicals.add(physical)
                }
            }
        }

        Log.d("TOTAL_PHYSICAL", "Physicals size: ${physicals.size}")
        collectUnmappedCells()
        buildAssetList()
        buildSiteFlagChips()
    }

    /**
     * Appends the cells of every data-source physical whose valid value is 0. Physicals with null
     * cell configs add nothing, and the source's physicals list itself must be non-null.
     */
    private fun collectUnmappedCells() {
        val deviceSetup: List<Physical> = (mContext as VellaRio).getDataSource().physicals!!
        for (physical in deviceSetup) {
            if (physical.getValid() == "0" && physical.getCellConfigs() != null) {
                for (cell in physical.getCellConfigs()!!) {
                    unmappedCells?.add(cell)
                }
            }
        }
        Log.d("UNMAPPED_CELL", "Size: ${unmappedCells?.size}")
    }

    /**
     * Builds one AssetCells per valid physical with a 1-based label, so the third physical named
     * Panel is labelled "3. Panel". The antenna list is then rebound and the unmapped list gets a
     * new adapter.
     */
    private fun buildAssetList() {
        assetCells.clear()
        if (physicals.isNotEmpty()) {
            var index: Int = 0
            for (physical in physicals) {
                val asset: AssetCells = AssetCells()
                asset.id = physical.getSurveyId()
                asset.barcode = physical.getSurveyBarcode()
                asset.partName = "${index + 1}. " + physical.getName()

                // The sector number is kept in the eighth dynamic property.
                val props: List<DynamicProps?>? = physical.getProperties()
                if (props != null) {
                    // Eight or more properties read the eighth one: a null value gives 0 and a
                    // non-numeric one throws NumberFormatException. Fewer than eight gives 0, and
                    // a null property list leaves the row's default sector untouched.
                    if (props.isNotEmpty() && props.size > 7) {
                        val value: String? = props[7]?.getValue()
                        if (value != null) {
                            asset.sectorNumber = value.toInt()
                        } else {
                            asset.sectorNumber = 0
                        }
                    } else {
                        asset.sectorNumber = 0
                    }
                }
                asset.cells = physical.getCellConfigs()
                assetCells.add(asset)
                index++
            }
        }
        // Both unmapped views hide when no unmapped cell is left.
        viewBinding.cellListRecycler.visibility = if (isUnmappedEmpty()) View.GONE else View.VISIBLE
        viewBinding.cellBlockTitle.visibility = if (isUnmappedEmpty()) View.GONE else View.VISIBLE
        refreshAssetList()

        unmappedAdapter = if (unmappedCells != null) {
            CellAdapter(unmappedCells!!, (mContext as VellaRio).getDataSource())
        } else {
            null
        }
        unmappedAdapter?.setShowAdditional(true)
        // Clicking an unmapped row opens the move dialog tagged UNMAPPED_CELL; long clicks do
        // nothing.
        unmappedAdapter?.setListener(object : CellAdapter.CellListener {
            override fun onCellLongClick(position: Int) {
            }

            override fun onCellClick(position: Int) {
                showMoveCellDialog(unmappedCells?.get(position), position, "UNMAPPED_CELL")
            }
        })
        viewBinding.cellListRecycler.layoutManager = LinearLayoutManager(mContext)
        viewBinding.cellListRecycler.adapter = unmappedAdapter
        Log.d("CELL_CONFIG", "Displayed data: ${assetCells}")
    }

    /**
     * Turns each operator flag into a text-only chip labelled by its name. A null or empty flag
     * list leaves the chip row unset.
     */
    private fun buildSiteFlagChips() {
        val flags: ArrayList<SiteOperatorFlags>? = siteInfo?.siteOperatorFlags
        if (flags != null && !flags.isEmpty()) {
            val chipItems: ArrayList<ChipsItem> = ArrayList<ChipsItem>()
            for (flag in flags) {
                val chip: ChipsItem = ChipsItem(flag.name)
                chip.useIcon = false
                chipItems.add(chip)
            }
            setupChips(chipItems)
        }
    }

    private fun isUnmappedEmpty(): Boolean {
        // Null and empty both count as empty.
        return unmappedCells == null || unmappedCells!!.isEmpty()
    }

    /**
     * Opens the target picker over assetCells for one cell, and a null cell opens nothing. For
     * type UNMAPPED_CELL the position is an unmapped-list position; for any other type it is an
     * asset index. The chosen move is routed by the same type.
     */
    private fun showMoveCellDialog(cell: CellsConfig?, position: Int, type: String) {
        val dialog: AssetCellsDialogFragment? =
            if (cell != null) AssetCellsDialogFragment.Factory.create(cell, position, assetCells) else null
        dialog?.setListener(object : AssetCellsDialogFragment.Listener {

            override fun onAssetCellSelected(cell: CellsConfig, fromIndex: Int, toIndex: Int) {
                if (type == "UNMAPPED_CELL") {
                    moveUnmappedCell(cell, fromIndex, toIndex)
                } else {
                    moveCellToAsset(cell, fromIndex, toIndex)
                }
            }
        })
        dialog?.Q6(C3(), "Move Cell Dialog")
    }

    /**
     * Finds the source copy by cell id, removes it, appends the given cell to the target and marks
     * both assets changed. For example, if asset 0 holds ids A, B and C, moving B to asset 2
     * removes index 1, leaving A and C, and appends B to asset 2.
     */
    private fun moveCellToAsset(cell: CellsConfig, fromIndex: Int, toIndex: Int) {
        val selectedCell: CellsConfig? = if (assetCells[fromIndex].cells != null) {
            assetCells[fromIndex]
                .cells!!
                .stream()
                .filter { item: CellsConfig ->
                    item.getCellId() == cell.getCellId()
                }
                .findFirst()
                .orElse(null)
        } else {
            null
        }
        // A null source list yields 0, but the removal below is then skipped by the safe call.
        val selectedIndex: Int =
            if (assetCells[fromIndex].cells == null) 0 else (if (selectedCell == null) -1 else assetCells[fromIndex].cells!!
                .indexOf(selectedCell))
        assetCells[fromIndex].valueChanged = true
        assetCells[fromIndex].cells?.removeAt(selectedIndex)
        Log.d(
            "MAPPING_HISTORY",
            assetCells[fromIndex].partName + " - Total Cell " + assetCells[fromIndex].cells?.size
        )
        assetCells[toIndex].cells?.add(cell)
        Log.d(
            "MAPPING_HISTORY",
            assetCells[toIndex].partName + " - Total Cell " + assetCells[toIndex].cells?.size
        )
        assetCells[toIndex].valueChanged = true
        refreshAssetList()
    }

    /**
     * Only the target asset is marked changed, since unmapped cells are never part of an upload.
     * Both unmapped views hide once the last cell has been moved out.
     */
    private fun moveUnmappedCell(cell: CellsConfig, fromIndex: Int, toIndex: Int) {
        unmappedCells?.removeAt(fromIndex)
        if (unmappedCells != null) {
            unmappedAdapter?.notifyItemRemoved(fromIndex)
        }
        unmappedAdapter?.notifyItemChanged(fromIndex)
        assetCells[toIndex].valueChanged = true
        assetCells[toIndex].cells?.add(cell)
        refreshAssetList()
        viewBinding.cellBlockTitle.visibility = if (isUnmappedEmpty()) View.GONE else View.VISIBLE
        viewBinding.cellListRecycler.visibility = if (isUnmappedEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Binds a fresh adapter over assetCells after every change. The listeners index assetCells
     * when clicked, so they see the current rows. A cell click opens the move dialog, a long click
     * opens the cell editor, and an asset click asks for a sector number.
     */
    private fun refreshAssetList() {
        val adapter: AssetCellsAdapter =
            AssetCellsAdapter(this.assetCells, (mContext as VellaRio).getDataSource())
        adapter.setListener(object : AssetCellsAdapter.AssetCellListener {
            override fun onCellClick(assetIndex: Int, cellIndex: Int) {
                val cell: CellsConfig? = if (assetCells[assetIndex].cells != null) {
                    assetCells[assetIndex].cells!![cellIndex]
                } else {
                    null
                }
                if (cell != null) {
                    showMoveCellDialog(cell, assetIndex, "ANTENNA")
                }
            }

            // Editing needs the cell plus a non-null barcode and partName for the asset; the !!
            // calls throw if either is missing.
            override fun onCellLongClick(assetIndex: Int, cellIndex: Int) {
                val cell: CellsConfig? = if (assetCells[assetIndex].cells != null) {
                    assetCells[assetIndex].cells!![cellIndex]
                } else {
                    null
                }
                val editDialog: CellConfigSheet? = if (assetCells[assetIndex].cells == null ||
                    cell == null
                ) {
                    null
                } else {
                    CellConfigSheet.newInstance(
                        cellIndex,
                        assetIndex,
                        cell,
                        assetCells[assetIndex].barcode!!,
                        assetCells[assetIndex].partName!!
                    )
                }
                editDialog?.setOnCellConfirmListener(object : CellConfigSheet.OnCellConfirmListener {
                    // Only a difference in RAT, LAC, CI or some prop value, compared index by index, sets
                    // valueChanged. RAT, LAC, CI and props are then copied onto the stored cell in
                    // every case.
                    override fun onConfirm(assetIndex: Int, cellIndex: Int, cellData: CellsConfig) {
                        val cellUpdated: CellsConfig? = if (assetCells[assetIndex].cells != null) {
                            assetCells[assetIndex].cells!![cellIndex]
                        } else {
                            null
                        }
                        if (cellUpdated != null) {
                            // For example, a stored LAC 100 and CI 5 confirmed as LAC 100 and CI 6
                            // marks the asset changed. Confirming unchanged data leaves the flag
                            // as it was.
                            if (cellUpdated.getCellRat() != cellData.getCellRat() ||
                                cellUpdated.getLac() != cellData.getLac() ||
                                cellUpdated.getCi() != cellData.getCi()
                            ) {
                                assetCells[assetIndex].valueChanged = true
                            }
                            if (cellUpdated.getCellProps() != null) {

                                cellUpdated.getCellProps()!!.forEachIndexed { index, commonValue ->
                                    if (commonValue!!.getValue() != cellData.getCellProps()?.get(index)?.getValue()) {
                                        assetCells[assetIndex].valueChanged = true
                                    }
                                }
                            }
                        }
                        cellUpdated?.setCellRat(cellData.getCellRat())
                        cellUpdated?.setLac(cellData.getLac())
                        cellUpdated?.setCi(cellData.getCi())
                        cellUpdated?.setCellProps(cellData.getCellProps())
                        // Refreshes just the row at assetIndex, because the antenna adapter holds
                        // one row per asset.
                        adapter.notifyItemChanged(assetIndex)
                    }
                })
                editDialog?.Q6(C3(), "Cell Config Edit Dialog")
            }

            override fun onAssetClick(position: Int) {
                showSectorNumberDialog(position)
            }
        })
        viewBinding.antennaListRecycler.layoutManager = LinearLayoutManager(mContext)
        viewBinding.antennaListRecycler.adapter = adapter
    }

    /**
     * Asks for a sector number in a single text field. The callback tied to alert_button_ok passes
     * the raw text to updateSectorNumber; the cancel callback only dismisses.
     */
    private fun showSectorNumberDialog(position: Int) {
        val inputLayout: DialogSingleValueInputBinding = DialogSingleValueInputBinding.inflate(
            P3()
        )

        val builder = AlertDialog.Builder(mContext).w("Sector Number")
            .x(inputLayout.root)
            .l(StringResourceIds.alert_button_cancel) { dialog: DialogInterface, which: Int ->
                dismissDialog(
                    dialog,
                    which
                )
            }
            .r(StringResourceIds.alert_button_ok) { dialog, which ->

                updateSectorNumber(position, inputLayout.inputValue.text.toString())
            }
            .a()

        builder.show()
    }

    /**
     * position indexes both assetCells and physicals. Empty or non-numeric input is ignored. The
     * new value is written back to the eighth property when it exists, and the updated physical is
     * handed to the host.
     */
    private fun updateSectorNumber(position: Int, value: String) {

        // The raw text, not the parsed number, goes into the property. Input 012 therefore stores
        // 12 on the asset but 012 in the property.
        val number: Int = value.toIntOrNull() ?: return
        assetCells[position].sectorNumber = number
        assetCells[position].valueChanged = true
        val result = physicals[position].getProperties()?.getOrNull(7)
        result?.setValue(value)
        refreshAssetList()
        vellaRioCallback.onPhysicalAction(109.toByte(), physicals[position])
    }

    /**
     * Adds six dp of spacing on both sides of each chip, converted to pixels for this device, in a
     * horizontal list. The decoration is inserted first in the decoration order.
     */
    private fun setupChips(chipsItems: ArrayList<ChipsItem>) {
        viewBinding.siteFlagsRecycler.apply {
            val horizontalDist: Int = DeviceUtils.dpToPx(mContext, 6)

            val adapter: ChipsAdapter2 = ChipsAdapter2(chipsItems)
            val layoutManager: LinearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

            this.layoutManager = layoutManager
            this.adapter = adapter

            this.addItemDecoration(
                HorizontalSpacingItemDecoration(horizontalDist, horizontalDist),
                0
            )
        }
    }

    private fun bindClickListeners() {
        // Both buttons lead to the same confirmation, so saving also goes through the prompt.
        viewBinding.backState.setOnClickListener { v: View -> confirmExit() }
        viewBinding.saveState.setOnClickListener { v: View -> confirmExit() }
    }

    /**
     * Collects the indexes of changed assets, starts the chain at index 0 and then shows a
     * progress dialog. With no assets or no changes it calls onFinished at once and sends no
     * request. For example, flags set on assets 0 and 2 give changedIndexes [0, 2] and a two-step
     * upload.
     */
    private fun uploadChanges(deviceId: String? = null) {
        if (assetCells.isNotEmpty()) {
            changedIndexes.clear()
            assetCells.forEachIndexed { index, asset ->
                if (asset.valueChanged) {
                    changedIndexes.add(index)
                }
            }
            if (changedIndexes.size > 0) {
                uploadAssetCells(0)
                progressDialog = ProgressDialog.show(
                    mContext,
                    "",
                    "Uploading 1 of ${changedIndexes.size}..",
                    true
                )
            } else {
                listener?.onFinished()
                E6()?.dismiss()
            }
        } else {
            listener?.onFinished()
            E6()?.dismiss()
        }
    }

    /**
     * Sends one asset per call and recurses from onSuccess, so uploads run strictly one after
     * another. With changedIndexes [0, 2], call 0 sends asset 0, call 1 sends asset 2, and call 2
     * takes the end branch. A failure or a response without result stops the chain, leaving later
     * assets unsent.
     */
    private fun uploadAssetCells(index: Int) {
        val totalChanges: Int = changedIndexes.size
        if (index < totalChanges) {
            // Each request carries the common parameters plus the asset's survey id, its sector
            // number and its cells as a JSON array string.
            val params: RequestParams = ApiClient.buildCommonParams(mContext)
            val cells: String = cellsToJson(assetCells[changedIndexes[index]].cells)

            params.put("siteoperatorassetsurvey_id", assetCells[changedIndexes[index]].id)
            params.put("sector_number", assetCells[changedIndexes[index]].sectorNumber)
            params.put("cells", cells)
            Log.d("CELL_CONFIG", "cells: $cells")
            ApiClient.getRequest("synchronize_antenna_cells.json", params, object : LoadingResponseHandler(
                null
            ) {
                override fun onStart() {
                    super.onStart()
                    val progressDialog: ProgressDialog? = this@CellConfigFragment.progressDialog

                    // index is 0-based, so the shown count adds 1: index 0 of 2 reads "Uploading 1
                    // of 2..".
                    progressDialog?.setMessage("Uploading " + (index + 1) + " of " + totalChanges + "..")

                }

                override fun onSuccess(
                    statusCode: Int,
                    headers: kotlin.Array<out Header>?,
                    responseBody: ByteArray?
                ) {
                    super.onSuccess(statusCode, headers, responseBody)
                    // A null body throws here, and parseResponse must return non-null.
                    val responseString: String =
                        responseBody!!.toString(StandardCharsets.UTF_8)
                    val response: JSONObject = ResponseParser.parseResponse(
                        mContext,
                        responseString
                    )!!
                    if (response.has("result")) {
                        uploadAssetCells(index + 1)
                    } else {
                        this@CellConfigFragment.progressDialog?.dismiss()
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    headers: kotlin.Array<out Header>?,
                    responseBody: ByteArray?,
                    error: Throwable?
                ) {
                    super.onFailure(statusCode, headers, responseBody, error)
                    this@CellConfigFragment.progressDialog?.dismiss()
                }
            })
        } else {
            // Every changed asset was accepted, so the progress dialog closes and the listener is
            // told before B6 runs.
            progressDialog?.dismiss()
            listener?.onFinished()
            B6()
        }
    }

    /**
     * Writes each cell as an object holding only its set fields. The id goes in when non-null; the
     * text fields and props go in only when non-null and non-empty. A cell with an id, RAT LTE and
     * an empty name gives an object with just id and cell_rat. A null or empty list gives an empty
     * array.
     */
    private fun cellsToJson(listCell: RealmList<CellsConfig>?): String {
        val cellsJArray: JSONArray = JSONArray()
        if (listCell != null && !listCell.isEmpty()) {
            for (cell in listCell) {
                val jObj: JSONObject = JSONObject()
                if (cell.getCellId() != null) {
                    jObj.put("id", cell.getCellId())
                }
                if (cell.getCellRat() != null && !cell.getCellRat()!!.isEmpty()) {
                    jObj.put("cell_rat", cell.getCellRat())
                }
                if (cell.getCellName() != null && !cell.getCellName()!!.isEmpty()) {
                    jObj.put("cell_name", cell.getCellName())
                }
                if (cell.getIdentifier() != null && !cell.getIdentifier()!!.isEmpty()) {
                    jObj.put("cell_identifier", cell.getIdentifier())
                }
                if (cell.getCi() != null && !cell.getCi()!!.isEmpty()) {
                    jObj.put("cell_ci", cell.getCi())
                }
                if (cell.getLac() != null && !cell.getLac()!!.isEmpty()) {
                    jObj.put("cell_lac", cell.getLac())
                }
                if (cell.getCellProps() != null && !cell.getCellProps()!!.isEmpty()) {
                    jObj.put("cell_props", Gson().s(cell.getCellProps()))
                }
                cellsJArray.put(jObj)
            }
        }
        return cellsJArray.toString()
    }

    /**
     * Called when a session ends with nothing to send, or after every changed asset has uploaded.
     */
    interface Listener {
        fun onFinished()
    }

    companion object {
        /**
         * Ignores which button was pressed.
         */
        @JvmStatic
        private fun dismissDialog(dialog: DialogInterface, i: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun newInstance(siteProps: CellConfigFragment.SiteProperties): CellConfigFragment {
            val fragment: CellConfigFragment = CellConfigFragment()
            val args: Bundle = Bundle()
            args.putParcelable("bundle.extra.siteinfo", siteProps)
            args.putParcelable("bundle.extra.siteinfo", siteProps)
            fragment.i6(args)
            return fragment
        }
    }

}
