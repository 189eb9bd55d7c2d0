/*
 * Shows the detail groups of one batch item passed in through the fragment arguments. onCreate
 * reads the app id, key and parcelled batch. onViewCreated then starts observing the shared
 * ListViewModel's batchData, asks it to load the batch with request params built from those
 * values, and renders any items the ViewModel already holds. Each SUCCESS result with data
 * replaces the items and rebuilds the adapter, while LOADING and ERROR only toggle the progress
 * bar.
 */
package app.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import api.json.ApiClient
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.GeneralDetailListGroup
import app.model4.GeneralExpandableListData
import app.model4.Resource
import app.ui.binding2.LolitaDetailBinding
import app.ui5.DetailAdapter2
import com.google.gson.Gson

/**
 * Detail fragment that loads and lists the detail groups of a single batch item.
 */
class BatchListFragment : Fragment() {

    private var batchData: GeneralExpandableListData? = null
    private lateinit var viewBinding: LolitaDetailBinding
    private var appId: String? = null
    private var key: String? = null
    /**
     * activityViewModels() scopes this ViewModel to the host activity, so the instance and its
     * batchData are shared with the activity and outlive this fragment's view.
     */
    private val viewModel: ListViewModel by activityViewModels()
    private lateinit var mAdapter: DetailAdapter2
    /**
     * Backing list handed to DetailAdapter2; it is cleared and refilled in place rather than
     * replaced.
     */
    private val items = ArrayList<GeneralDetailListGroup>()

    companion object {
        fun newInstance(appId: String?, key: String, data: GeneralExpandableListData) =
            BatchListFragment().apply {
                // These argument keys must match the ones read back in onCreate.
                arguments = Bundle().apply { putString("app_id", appId); putString("key", key); putParcelable("data", data) }
            }
    }

    private fun observeData() {
        viewModel.batchData.observe(viewLifecycleOwner) { handleResult(it) }
    }

    private fun handleResult(resource: Resource<ArrayList<GeneralDetailListGroup>>) {
        when (resource.status) {
            Resource.Status.LOADING -> viewBinding.progressBar.setVisible()
            Resource.Status.SUCCESS -> {
                viewBinding.progressBar.setGone()
                // A SUCCESS with null data hides the progress bar but leaves the shown list
                // unchanged.
                resource.data?.let {
                    items.clear()
                    items.addAll(it)
                    renderList()
                }
            }
            Resource.Status.ERROR -> viewBinding.progressBar.setGone()
            Resource.Status.IDLE -> Unit
        }
    }

    private fun renderList() {
        // When the fragment has no context, nothing is rendered.
        context?.let {
            // A new adapter is built on every render instead of notifying the old one.
            mAdapter = DetailAdapter2(it, items)
            viewBinding.detailRecycler.run {
                layoutManager = LinearLayoutManager(context)
                this.adapter = mAdapter
            }
        }
    }

    private fun loadBatchData() {
        val params = ApiClient.buildCommonParams(context)
        params.put("key", key)
        params.put("application_id", appId)
        // The batch id is sent as an Int, and the whole batch object is also serialised to JSON
        // with Gson as additional_data.
        params.put("recurring_batch_id", batchData?.id?.toInt())
        params.put("additional_data", Gson().toJson(batchData))
        viewModel.loadBatch(params!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            appId = getString("app_id")
            key = getString("key")
            batchData = getParcelable("data")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = LolitaDetailBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it is dropped with the view and
        // registered again when the view is recreated.
        observeData()
        loadBatchData()

        // Items cached in the shared ViewModel from an earlier load are shown at once while the
        // new request runs; a later SUCCESS replaces them.
        if (viewModel.getBatchItems().isNotEmpty()) {
            items.clear()
            items.addAll(viewModel.getBatchItems())
            renderList()
        }
    }
}
