/*
 * Runs a full-screen location search dialog that takes typed text, runs a debounced search and
 * shows the matches in a list the user can pick from. The "is_event" argument chooses one of two
 * sources: the fragment-scoped HeatmapViewModel, observed as LiveData, or the activity-scoped
 * EventPageViewModel, collected as a flow. Both sources write into the shared `results` list and
 * call `refreshAdapter`, which rebuilds the list. Picking an entry notifies the registered
 * listener, and in event mode also passes the title to the shared view model, before the dialog
 * closes.
 */
package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.discuss.dpToPx
import app.discuss.setGone
import app.discuss.setVisible
import app.discuss.showToast
import app.eventpage.sheet.EventPageViewModel
import app.model4.MapsProps
import app.model4.MarkerInfo
import app.model4.Resource
import app.ui.binding2.MapLocationSearchBinding
import app.ui5.MapListAdapter
import app.factory.AppViewModelFactory as ContextViewModelFactory
import app.viewmodel2.AppViewModelFactory
import app.viewmodel2.HeatmapViewModel
import api.json.ApiClient
import id.mit.ineom.m.android.StyleIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MapLocationSearchFragment : AppCompatDialogFragment() {

    private lateinit var binding: MapLocationSearchBinding
    private var adapter: MapListAdapter? = null
    /**
     * Lazy because `requireActivity()` only works once the fragment is attached, so the first read
     * must come after attachment.
     */
    private val appInfo by lazy {
        ApiClient.buildCommonParams(requireActivity())
    }
    private val realmHelper by lazy {
        RealmHelper(requireActivity())
    }
    private val locationViewModel by viewModels<HeatmapViewModel> {
        AppViewModelFactory(realmHelper, appInfo)
    }

    /**
     * Scoped to the host activity, so search state and selected titles are shared with whatever
     * else in that activity uses this view model.
     */
    private val searchViewModel by activityViewModels<EventPageViewModel> {
        ContextViewModelFactory(requireContext())
    }
    private var listener: OnLocationSelectedListener? = null

    private var appId: String? = null
    private var isEventPage = false

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun applySearchPadding() = binding.run {
        // The dp values 16/12/16/8 are turned into pixels for the current screen density before
        // they are applied.
        searchContainer.setViewMargins(
            left = 16.dpToPx(requireActivity()),
            top = 12.dpToPx(requireActivity()),
            right = 16.dpToPx(requireActivity()),
            bottom = 8.dpToPx(requireActivity())
        )
    }

    private fun View.setViewMargins(left: Int, top: Int, right: Int, bottom: Int) {
        // Does nothing when the parent layout gives no margin-capable params; `requestLayout` is
        // needed for the new margins to take effect.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
            requestLayout()
        }
    }

    private fun search(keyword: String) {
        if (!isEventPage) {
            // The cast requires the host to be a GeneralPurposeMapsActivity, and it throws
            // otherwise; the selected layer is read at the moment each search runs.
            locationViewModel.loadFilterData(ApiClient.buildCommonParams(requireActivity())!!, appId, "Agan", keyword, (requireActivity() as GeneralPurposeMapsActivity).getSelectedLayer())
        } else {
            searchViewModel.search(keyword)
        }
    }

    private val results = ArrayList<MapsProps>()

    private fun observeFilterData() {
        // Tied to the view lifecycle, so updates stop when the dialog's view is destroyed.
        locationViewModel.filterLiveData.observe(viewLifecycleOwner) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    binding.progressBar.setVisible()
                }
                Resource.Status.SUCCESS -> {
                    results.clear()

                    // When `data` is null the list is cleared but the adapter is not refreshed.
                    it.data?.let { result->
                        results.addAll(result)
                        refreshAdapter()
                    }
                    Log.d("FILTER_MAP", it.data.toString())
                }
                Resource.Status.ERROR -> {
                    binding.progressBar.setGone()
                    requireActivity().showToast("Error occurred")
                }
                Resource.Status.IDLE -> {}
            }
        }
    }
    private fun refreshAdapter() = binding.run {
        // A new adapter and layout manager are created on every refresh, over the same `results`
        // list.
        adapter = MapListAdapter(results).apply {
            searchResultRecycler.adapter = this
            searchResultRecycler.layoutManager = LinearLayoutManager(requireActivity())
            setListener {
                listener?.onSelected(it)
                if (isEventPage) {
                    // Only entries that have both marker info and a title reach the shared view
                    // model.
                    it.markerInfo?.title?.let { title -> searchViewModel.selectTitle(title) }
                }
                dialog?.dismiss()
            }
        }
        // An empty result hides the whole result section instead of showing an empty list.
        resultSection.visibility = if (results.isNotEmpty()) View.VISIBLE else View.GONE
        progressBar.setGone()
    }

    private fun collectFilterFlow() {
        Log.d("SEARCH_LOCATION", "Called in fragment")
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each return to STARTED, and
            // `collectLatest` drops an unfinished block when a newer value arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchViewModel.searchState().collectLatest {
                    Log.d("SEARCH_LOCATION", "result: $it")
                    // Each non-null emission replaces the list with a single entry. A null
                    // emission clears the list and refreshes the adapter.
                    results.clear()
                    it?.let { result ->
                        results.addAll(listOf(MapsProps(
                            result.lat,
                            result.lng,
                            null,
                            "",
                            MarkerInfo(
                                title = result.title,
                                subtitle = result.subtitle,
                                ArrayList()
                            )
                        )))
                    }
                    refreshAdapter()
                }
            }
        }
    }

    // ================= SETUP =================
    private fun setupSearchBox() {
        applySearchPadding()
        val handler = Handler()
        var pendingSearch: Runnable? = null

        binding.searchEditText.apply {
            requestFocus()
        }
        // Cancels a search that is still waiting to run
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // `onTextChanged` runs before `afterTextChanged` for the same edit, so the old
                // runnable is removed before the second watcher posts a new one.
                pendingSearch?.let { handler.removeCallbacks(it) }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Input shorter than 4 characters posts nothing, so deleting down to 3 characters
                // cancels the pending search and starts none.
                if (s.toString().isNotEmpty() && s.toString().length >= 4) {
                    pendingSearch = Runnable {
                        // `s` is the live Editable, so the text is read when the runnable fires.
                        // `isAdded` stops a search after the fragment has been detached.
                        if (isAdded) search(s.toString())
                    }
                    // For example, typing "Jaka" posts a search; typing "r" within 600 ms removes
                    // it and posts "Jakar", so only "Jakar" is searched.
                    handler.postDelayed(pendingSearch!!, 600) // debounce 600ms
                }
            }
        })

        binding.backSearchState.setOnClickListener {
            dismissDialog()
        }
    }

    fun interface OnLocationSelectedListener {
        fun onSelected(mapsProps: MapsProps)
    }

    /**
     * The listener is kept in a plain field, and it is invoked on each pick just before the dialog
     * is dismissed.
     */
    fun setOnLocationSelectedListener(listener: OnLocationSelectedListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys must match the ones written by `newInstance`. With no arguments, `appId` stays
        // null and the non-event path is used.
        arguments?.let { bundle ->
            appId = bundle.getString("app_id")
            isEventPage = bundle.getBoolean("is_event")
        }
        setStyle(STYLE_NORMAL, StyleIds.FullScreenDialogStyle)
    }

    override fun onStart() {
        super.onStart()

        // Done in `onStart` because the dialog window exists by then. It fills the screen and asks
        // for the keyboard to be shown.
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MapLocationSearchBinding.inflate(this.layoutInflater)
        setupSearchBox()
        // `isEventPage` is already set by `onCreate`, so exactly one data source is wired up for
        // this view.
        if (!isEventPage) {
            observeFilterData()
        } else {
            collectFilterFlow()
        }
        return binding.root
    }

    companion object {

        fun newInstance(appId: String?, isEventPage: Boolean = false): MapLocationSearchFragment {
            val fragment = MapLocationSearchFragment()
            val args = Bundle()
            args.putString("app_id", appId)
            args.putBoolean("is_event", isEventPage)
            fragment.arguments = args
            return fragment
        }
    }

}
