/*
 * Shows one tab's assets in a list inside either a CyreTor or an AssetWarehouseTransit host,
 * reaching the host by casting its context. newInstance packs the tab's values into arguments,
 * which onCreate reads back before registering the fragment with the host's tab group.
 * onViewCreated builds the adapter, loads data through DralaRioViewModel and fills the list. The
 * listener callbacks route search, scan, part, serial-number, photo and selection events into the
 * adapter, while a Realm change listener on the view model's asset list keeps the host's flagged
 * and total counts current until onDestroyView removes it.
 */
package asset.ui

import app.ui4.AssetListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding2.FragmentAssetWarehouseTransitBinding
import id.mit.ineom.m.android.CyreTor
import id.mit.ineom.m.android.AssetWarehouseTransit
import id.mit.ineom.m.android.StringRes
import id.mit.ineom.m.android.db.Asset
import id.mit.ineom.m.android.db.DralaRioGroup
import id.mit.ineom.m.android.db.DynamicProps
import id.mit.ineom.m.android.db.Part
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.mobile.android.util.EvaluatorJsonFormatter
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.StorageDirs
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmList
import kotlinx.coroutines.launch
import app.result.Result

class CyreTorFragment : Fragment(), DralaRioListener, AssetDetailListener {

    private lateinit var binding: FragmentAssetWarehouseTransitBinding
    private lateinit var mAdapter: AssetListAdapter
    private var ticketId: String? = null
    private var subtype: String? = null
    /**
     * Tab index that refreshList passes to the host's updateTabCount with the asset count.
     */
    private var position = 0
    private var tabGroup: DralaRioGroup? = null
    /**
     * Stays false unless the arguments carry the key. When true, setupAdapter enables serial
     * lookup.
     */
    private var isEtsa = false

    /**
     * Assigned in setupAdapter, so onDestroyView checks isInitialized before removing it.
     */
    lateinit var assetChangeListener: OrderedRealmCollectionChangeListener<RealmList<Asset>>
    /**
     * One shared instance: refreshDynamicProps reloads its components for each asset in turn.
     */
    private var dynamicPropsHolder: EvaluatorJsonFormatter<DynamicProps>? = null

    /**
     * Lazy, because requireContext only works once the fragment is attached.
     */
    private val realmHelper by lazy { RealmHelper(requireContext()) }
    /**
     * The factory takes the same realmHelper the adapter gets, so both work through one helper.
     */
    private val viewModel: DralaRioViewModel by viewModels { DralaRioViewModel.createFactory(realmHelper) }

    // The hosting activity, either an asset selection or a warehouse transit screen
    private val selectionContext by lazy {
        // Any host that is not an CyreTor is cast to AssetWarehouseTransit, so any other
        // host makes the first access throw ClassCastException.
        if (context is CyreTor)
            context as CyreTor else
            context as AssetWarehouseTransit
    }

    /**
     * Unchecked cast. It is only read on branches where the context is not a CyreTor.
     */
    private val warehouseTransit by lazy {
        context as AssetWarehouseTransit
    }

    companion object {
        /**
         * The bundle keys here must match the ones onCreate reads.
         */
        fun newInstance(
            ticketId: String,
            subtype: String,
            position: Int,
            tab: DralaRioGroup,
            isEtsa: Boolean
        ): CyreTorFragment {
            val fragment = CyreTorFragment()
            val bundle = Bundle()
            bundle.run {
                putString("extra_id", ticketId)
                putString("extra_subtype", subtype)
                putInt("extra_position", position)
                putParcelable("extra_tab_group", tab)
                putBoolean("extra_is_etsa", isEtsa)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field keeps its default and the fragment is not registered with
        // any tab group.
        arguments?.let { args ->
            ticketId = args.getString("extra_id")
            subtype = args.getString("extra_subtype")
            position = args.getInt("extra_position")
            tabGroup = args.getParcelable("extra_tab_group")
            if (args.containsKey("extra_is_etsa")) {
                isEtsa = args.getBoolean("extra_is_etsa")
            }

            // With a host of neither type, the else cast throws ClassCastException. It is printed
            // and swallowed, so the fragment carries on unregistered.
            try {
                if (context is CyreTor) {
                    (context as CyreTor).attachTabGroup(this, tabGroup?.groupName)
                } else {
                    (context as AssetWarehouseTransit).attachTabGroup(this, tabGroup?.groupName)
                }
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAssetWarehouseTransitBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only an CyreTor host supplies an evaluator, so for warehouse transit the holder
        // stays null and dynamic props are never evaluated.
        if (selectionContext is CyreTor) {
            val evaluatorVar = (selectionContext as CyreTor).evaluatorVar
            dynamicPropsHolder = EvaluatorJsonFormatter(evaluatorVar)
        }
        // Must run after dynamicPropsHolder is set, because setupAdapter calls refreshList, which
        // evaluates dynamic props.
        setupAdapter()
    }

    override fun onAssetClicked(asset: Asset, isNear: Boolean, code: String, downloadForNE: Boolean?) {
        // The trailing slash lets the success branch append the sanitized file name directly.
        val assetDir = StorageDirs.getAssetDir(requireContext(), "/NearFarPhoto") + "/"

        // Code "ACTIVITY" picks the activity photo, and any other code picks the existing photo.
        // isNear then chooses between the near and far variant.
        val assetPath = if (code == "ACTIVITY") {
            val asset = asset.assetPhoto
            val item = if (isNear) asset.activityNear else asset.activityFar
            item.toString()
        } else {
            val asset = asset.assetPhoto
            if (isNear) asset.existingNear.toString() else asset.existingFar.toString()
        }
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = viewModel.fetchImage(assetDir, assetPath)
            result.collect { res ->
                when (res) {
                    is Result.Failure -> showToast(res.throwable.toString())
                    Result.Loading -> showToast(requireContext().getString(StringRes.text_loading))
                    is Result.Success -> {
                        // Reads the file at assetDir plus the sanitized path, encodes it as Base64
                        // and hands it to the adapter for this asset, side and code.
                        val base64Str = FileUtils.encodeToBase64(assetDir + FileUtils.sanitizeName(assetPath))
                        mAdapter.saveAssetPhoto(base64Str, asset, isNear, code)
                    }
                }
            }
        }
    }

    override fun onScanRequested() {
        // Turns filtering on and re-applies the adapter's current filter without changing its
        // text.
        mAdapter.setFilterActive(true)
        mAdapter.refreshFilteredList()
    }

    override fun onPartSelected(selectedAsset: Asset, selectedPart: Part) {
        mAdapter.updatePartForAsset(selectedAsset, null, null, selectedPart, null)
    }

    override fun onSerialNumberEntered(selectedAsset: Asset, serialNumber:String) {
        mAdapter.updateSerialNumber(selectedAsset, serialNumber, false)
    }

    override fun onPhotoCaptured(asset: Asset, imagePath: String) {
        mAdapter.updatePhoto(asset, imagePath)
        // A full redraw, since the adapter is not told which row changed.
        mAdapter.notifyDataSetChanged()
    }

    override fun onAssetSelected(asset: Asset) {
        mAdapter.resetAssetSync(asset)
        mAdapter.notifyDataSetChanged()
    }

    override fun onQueryChanged(query: String) {
        // A non-empty query filters the list in place. An empty one turns the filter off and
        // reloads from Realm, which also re-evaluates props and counts.
        if (query.isNotEmpty()) {
            mAdapter.setFilterActive(true)
            mAdapter.setFilterText(query)
            return
        }
        mAdapter.setFilterActive(false)
        refreshList()
    }

    override fun onRefresh() {
        // onRefresh and onClose swap the same two views, showing the list or the search layout.
        binding.searchItemLayout.visibility = View.GONE
        binding.itemList.visibility = View.VISIBLE
    }

    override fun onClose() {
        binding.searchItemLayout.visibility = View.VISIBLE
        binding.itemList.visibility = View.GONE
    }

    override fun onClearQuery() {
        mAdapter.setFilterActive(false)
        refreshList()
    }

    /**
     * Does nothing while tabGroup is null. For example, 3 assets show the list, hide the search
     * layout and report updateTabCount(3, position). A null or empty result shows the search
     * layout instead and reports 0.
     */
    private fun refreshList() {
        tabGroup?.let { val assets = viewModel.queryAssetsByTabGroup(it)
            if (assets != null)
                // Dynamic-prop evaluation runs inside a write transaction on realmHelper's Realm.
                // It is skipped when the query returns null.
                realmHelper.realm.executeTransaction {
                    refreshDynamicProps(assets)
                }
            mAdapter.setAssets(assets)
            val size = assets?.size ?: 0
            binding.searchItemLayout.visibility = if (size == 0) View.VISIBLE else View.GONE
            binding.itemList.visibility = if (size == 0) View.GONE else View.VISIBLE
            if (context is CyreTor)
                (selectionContext as CyreTor).updateTabCount(size, position)
            else
                warehouseTransit.updateTabCount(size, position)
        }
    }

    private fun refreshDynamicProps(assets: List<Asset>) {
        // When dynamicPropsHolder is null (warehouse transit), the loop touches nothing.
        assets.forEach { asset ->
            dynamicPropsHolder?.setComponents(asset.dynamicProps)
            dynamicPropsHolder?.evaluateAll()
        }
    }

    private fun setupAdapter() {
        // A CyreTor host supplies its evaluator, ticket and barcode-print setting. Otherwise the
        // adapter gets no evaluator, this fragment's ticketId and subtype, and false.
        mAdapter = if (context is CyreTor)
            AssetListAdapter(context as CyreTor, realmHelper, (selectionContext as CyreTor).evaluatorVar, (selectionContext as CyreTor).ticket, (selectionContext as CyreTor).configPrintBarcode, this)
        else
            AssetListAdapter(context as AssetWarehouseTransit, realmHelper, null, ticketId, subtype, false, this)

        if (isEtsa) {
            mAdapter.setSerialLookupEnabled()
        }
        binding.itemList.run {
            setAdapter(mAdapter)
            // Starts the list at its first row.
            setSelection(0)
        }

        if (binding.itemList.context is CyreTor)
            // Both bounds are twice the host's indicatorSize. For example, an indicatorSize of 24
            // gives bounds (48, 48).
            binding.itemList.setIndicatorBounds(((selectionContext as CyreTor).indicatorSize * 2),
                ((selectionContext as CyreTor).indicatorSize * 2))
        else
            binding.itemList.setIndicatorBounds((warehouseTransit.indicatorSize * 2),
                (warehouseTransit.indicatorSize * 2))

        // A null ticketId loads with 0. This runs before refreshList and before getAssetList is
        // read.
        viewModel.loadOfflineData(ticketId?.toInt()?:0)
        refreshList()
        assetChangeListener =
            OrderedRealmCollectionChangeListener<RealmList<Asset>> { list, _ ->
                mAdapter.notifyDataSetChanged()
                if (list.isLoaded)
                    updateCounts(list)
            }

        // A null list gets no listener, and the host's counts are left as they were. Otherwise the
        // counts are set right away rather than waiting for the first change.
        viewModel.getAssetList()?.let {
            it.addChangeListener(assetChangeListener)
            updateCounts(it)
        }
    }

    /** The page's list goes with its view: the ticket's kept assets stop reporting to it (a submit deletes them). */
    override fun onDestroyView() {
        if (::assetChangeListener.isInitialized) viewModel.getAssetList()?.removeChangeListener(assetChangeListener)
        super.onDestroyView()
    }

    private fun updateCounts(realmList: RealmList<Asset>) {
        // Flagged means any flag other than "NONE". For example, flags NONE, A, B give flagged 2
        // and total 3.
        val flagged = realmList.count { it.flag != "NONE" }
        val total = realmList.size

        // A host of any other type gets neither count.
        when (val ctx = context) {
            is CyreTor -> {
                ctx.setFlaggedCount(flagged)
                ctx.setTotalCount(total)
            }
            is AssetWarehouseTransit -> {
                ctx.setFlaggedCount(flagged)
                ctx.setTotalCount(total)
            }
        }
    }

    private fun showToast(msg: String) {
        // requireContext throws if the fragment has been detached by the time a result arrives.
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
