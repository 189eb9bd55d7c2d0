/*
 * Shows a searchable list of assets in expandable groups and passes selection, select-all and
 * deselect-all events to listeners set from outside. onCreate reads arguments, onCreateView
 * inflates the binding, and onViewCreated builds the adapter, wires its callbacks to the view
 * model and then starts collectData. collectData combines the filtered asset list with highlights
 * and pushes the groups into the adapter while the view is resumed, updating the progress bar, the
 * empty message and the title. The job manager belongs to one view: lifecycleScope creates it and
 * onDestroyView drops it, so lifecycleScope must only be read while a view exists.
 */
package cyretor

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.maintenance.JobManager
import app.maintenance.JobManagerImpl
import app.maintenance.JsonHelper.handleResult
import maintenance.ResMgmtUtil
import app.ui.binding2.LayoutCyreTorListBinding
import app.ui4.AssetGroupAdapter
import app.ui4.AssetGroupAdapter.ChildData
import app.ui4.AssetGroupAdapter.PicState
import app.ui4.AssetGroupAdapter.SelectionListener
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.model.AssetWithDetail
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager

open class AssetListPage : Fragment() {

    /**
     * Kept in the fragment so a listener set before the view exists still receives events from the
     * adapter built in onViewCreated.
     */
    private var selectionListener : SelectionListener? = null

    /**
     * Invoked when textCancel is clicked.
     */
    private var selectAllListener: (() -> Unit)? = null

    /**
     * Invoked when textOtherAction is clicked.
     */
    private var deselectAllListener: (() -> Unit)? = null

    /**
     * Set in onCreateView; users null-check it.
     */
    protected var binding : LayoutCyreTorListBinding? = null
        private set

    protected var assetAdapter : AssetGroupAdapter? = null
        private set

    /**
     * Subclasses may override this to supply another view model.
     */
    protected open val viewModel : AssetListPageViewModel by viewModels(
        factoryProducer = { AssetViewModelFactory.defaultFactory }
    )

    private var jobManager : JobManager? = null

    /**
     * Made on first use after each onCreateView, because viewLifecycleOwner exists only then and is
     * new with each view. The access must happen while the view is alive.
     */
    protected val lifecycleScope : JobManager
        get() = jobManager ?: JobManagerImpl(viewLifecycleOwner.lifecycleScope).also { jobManager = it }

    /**
     * For a size of 3, the label is followed by the separating space and then " (3)"; for null,
     * only the space is added.
     */
    protected open fun getTitle(assetListSize : Int? = null) =
        "${getString(StringResourceIds.text_asset_list)} ${if(assetListSize == null) "" else " ($assetListSize)"}"

    @SuppressLint("RepeatOnLifecycleWrongUsage")
    protected open fun collectData(context : Context) {
        viewModel.collectData(context)

        lifecycleScope.getJob("collectData") {
            // repeatOnLifecycle starts the block on each resume and cancels it on pause, so the
            // list is only updated while the view is resumed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                // collect asset list
                viewModel.let { vm ->
                    launch {
                        // Emits with the latest value of both flows whenever either one changes,
                        // so new highlights restyle the list without a reload.
                        combine(
                            vm.filteredAssetList,
                            vm.highlights
                        ) { assets, highlights ->
                            binding?.also { binding ->
                                binding.listProgress.visibility =
                                    if (assets.isLoading) VISIBLE else GONE

                                // The adapter and the visibility of the list and its message are
                                // only updated inside this block, which receives the loaded list.
                                assets.handleResult(this@AssetListPage.requireContext()) { list ->
                                    // Apply part data to list
                                    ResMgmtUtil.AssetPartUpdater.applyPartToAssets(list.map { it.asset })

                                    // The groups are rebuilt from the whole list on each emission,
                                    // and then the highlights are applied as child text overrides.
                                    assetAdapter?.let { adapter ->
                                        adapter.setGroups(AssetGroupAdapter.GroupFactory.buildGroups(list))
                                        adapter.setChildTextOverrides(highlights)
                                        // A non-blank keyword expands all groups and a blank or
                                        // null one collapses them, so typing a search shows the
                                        // matching children.
                                        adapter.expandOrCollapseAll(!vm.keyword.value.isNullOrBlank())
                                    }

                                    // An empty list shows the message and hides the RecyclerView;
                                    // any other list does the opposite.
                                    binding.itemListMessage.visibility = if (list.isEmpty()) VISIBLE else GONE
                                    binding.itemList.visibility = if (list.isEmpty()) GONE else VISIBLE
                                }

                                // Runs outside the result block, so the title changes on every
                                // emission; a result with no list gives the title without a count.
                                binding.title.text = getTitle(assets.orNull?.size)
                            }
                        }.collect()
                    }
                }
            }
        }
    }

    /**
     * Hook for subclasses; onCreate calls it only when the fragment has arguments.
     */
    protected open fun readArguments(bundle: Bundle) {}

    /**
     * Does nothing until onViewCreated has created the adapter.
     */
    fun selectAsset(assetId: Int, selected: Boolean, notifySelectEvent: Boolean) {
        assetAdapter?.selectAssetById(assetId, selected, notifySelectEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments?.let {
            readArguments(it)
        }
    }

    fun setSelectionListener(listener: SelectionListener?) {
        selectionListener = listener
        // This also replaces the forwarding listener that onViewCreated gave the adapter, so
        // events reach the new listener directly.
        assetAdapter?.setSelectionListener(listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = LayoutCyreTorListBinding.inflate(inflater, container,false)
        this.binding = binding
        return binding.root
    }

    fun setSelectAllListener(listener: (() -> Unit)?) {
        selectAllListener = listener
    }

    fun setDeselectAllListener(listener: (() -> Unit)?) {
        deselectAllListener = listener
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The view's scope is cancelled now; the next view gets a new manager.
        jobManager = null
    }

    override fun onViewCreated(view : View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no binding was inflated, nothing is wired and collectData is never started.
        val binding = binding ?: return

        binding.let { binding ->
            with(binding) {
                title.text = getTitle()

                autoSearchProgress.visibility = GONE

                val lm = LinearLayoutManager(itemList.context)
                itemList.layoutManager = lm

                // A null saved state is passed, so the expanded or collapsed state of the groups
                // is not restored.
                val manager = RecyclerViewExpandableItemManager(null)
                val adapter = AssetGroupAdapter(manager)
                assetAdapter = adapter

                adapter.setSelectionListener(
                    object : SelectionListener {
                        override fun onAssetSelected(asset: AssetWithDetail) {
                            selectionListener?.onAssetSelected(asset)
                        }
                })

                // The job is keyed by asset id. It waits for the clicked asset to appear in the
                // filtered list, builds its ChildData from the matching thumbnails and reports it
                // to the listener.
                adapter.setGroupClickListener { physicalGroup, assetId, listener ->
                    lifecycleScope.getJob("setAssetLoader_$assetId"){
                        combine(viewModel.filteredAssetList,
                            viewModel.thumbnailFlow
                        ) { assets, photos ->
                            assets.handleResult(this@AssetListPage.requireContext()) { list ->
                                list.firstOrNull{it.asset.assetId == assetId}?.let { newAsset ->
                                    val photo = photos[newAsset.asset.assetId]

                                    // A missing photo entry, or a missing near or far path, gives
                                    // NotLoadedState for that side.
                                    val nearPicState = photo?.near?.let { PicState.LoadedState(it)} ?: PicState.NotLoadedState
                                    val farPicState = photo?.far?.let { PicState.LoadedState(it) }  ?: PicState.NotLoadedState
                                    listener.onChildDataUpdated(
                                        ChildData(
                                            child = newAsset,
                                            nearPicState = nearPicState,
                                            farPicState = farPicState))

                                    // Cancels the enclosing coroutine scope after the first
                                    // delivery, so later emissions send nothing more for this
                                    // asset.
                                    cancel()
                                }
                            }
                        }.collect()
                    }
                }

                // Loading of the preview photos is left to the view model, which reports to the
                // adapter's listener.
                adapter.setPreviewListener { asset, listener ->
                    viewModel.loadPhotosDelayed(
                        requireContext(), asset,
                        listener
                    )
                }

                adapter.setPreviewClickListener(requireContext()){asset, photoType ->
                    viewModel.getOrDownloadAssetImg(
                        requireContext(),
                        asset.asset,
                        true
                    ) { assetPhoto ->
                        val uri = assetPhoto?.let {
                            // A photoType of 1 selects the near image; any other value selects the
                            // far image.
                            if (photoType == 1)
                                it.near
                            else
                                it.far
                        }

                        // A null photo or a null path for the chosen side shows a short
                        // "unavailable" toast instead of opening the viewer.
                        if (uri == null) {
                            Toast.makeText(requireContext(),
                                StringResourceIds.text_image_is_unavailable,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            ResMgmtUtil.showImageViewerForPaths(
                                requireContext(),
                                childFragmentManager, listOf(uri)
                            )
                        }
                    }
                }

                // Wrap the adapter so its groups can be expanded and collapsed
                itemList.adapter = manager.createWrappedAdapter(adapter)
                // Attached after the wrapped adapter is set, so the manager handles group
                // expansion for this list.
                manager.attachRecyclerView(itemList)

                itemList.addItemDecoration(
                    DividerItemDecoration(
                        itemList.context,
                        lm.orientation
                    )
                )

                textCancel.setOnClickListener {
                    selectAllListener?.invoke()
                }

                textOtherAction.setOnClickListener {
                    deselectAllListener?.invoke()
                }

                btnClearSearch.let { clrBtn ->
                    clrBtn.visibility = GONE
                    // Clearing the text fires afterTextChanged, which hides this button and
                    // filters again with an empty string.
                    clrBtn.setOnClickListener { binding.searchText.setText(null) }
                    searchText.addTextChangedListener(
                        object : TextWatcher {
                            override fun beforeTextChanged(
                                text: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {}

                            override fun onTextChanged(
                                text: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {}

                            override fun afterTextChanged(s: Editable?) {
                                // A null Editable gives a null string: the button is hidden and
                                // the filter is called with null.
                                s?.toString().let{
                                    clrBtn.visibility = if(it?.isNotEmpty() == true) VISIBLE else GONE
                                    viewModel.filterAssetByBarcodeOrSerialNumber(requireContext(), it)
                                }
                            }
                        })
                }
            }

            // Started last, so the adapter already exists when the first list arrives.
            collectData(binding.root.context)
        }
    }

}
