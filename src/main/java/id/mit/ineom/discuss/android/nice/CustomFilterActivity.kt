/*
 * Shows a server-supplied checklist for one filter id, lets the user tick entries, can narrow the
 * list with a debounced search, and returns the chosen values to the caller. onCreate reads the
 * title and id extras, requests the list through the view model and wires the listeners. The view
 * model's list LiveData feeds handleListState, which builds a new adapter for each non-empty
 * result. Ticks flow from the adapter's checked listener into selectedValues, and loadFilters
 * merges the adapter's checked items into that map before each searched load. Saving sends the
 * selected keys; once the save succeeds, the screen returns the id, the count and a comma-joined
 * label string through setResult.
 */
package id.mit.ineom.discuss.android.nice

import app.ui5.FilterAdapter2
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseActivity
import app.ui.binding2.CustomFilterBinding
import app.discuss.setGone
import app.discuss.setVisible
import id.mit.ineom.m.android.R
import id.mit.ineom.mobile.android.util.UiUtils
import app.model4.Resource
import api.json.ApiClient
import org.json.JSONArray
import app.viewmodel2.CustomFilterViewModel

/**
 * Activity that displays a searchable, multi-select nested checklist.
 */
class CustomFilterActivity : BaseActivity() {

    private val viewModel: CustomFilterViewModel by viewModels()
    private lateinit var binding: CustomFilterBinding

    private lateinit var adapter: FilterAdapter2

    /**
     * Holds the last successful list and stays null until the first SUCCESS. The save button and
     * the menu check it before relying on the adapter.
     */
    private var filterItems: JSONArray? = null
    /**
     * Stays 0 when the intent has no extra. It is sent as filter_id with every load and save and
     * is echoed back in the result.
     */
    private var filterId: Int? = 0
    private var filterTitle: String? = ""
    private var multiSelect: Boolean = false
    private var searchMode: Boolean = false
    /**
     * A non-blank value adds a "query" parameter to the next load. Reload and refresh reset it to
     * "".
     */
    private var searchQuery: String? = ""
    /**
     * Maps item key to label. The keys become checklist_ids on save, and the labels form the
     * returned string. Ticking the same key again overwrites its entry rather than adding a second
     * one.
     */
    private var selectedValues = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Receive intent extras
        intent.takeIf { it.hasExtra("filter_title") }?.let {
            filterTitle = it.getStringExtra("filter_title")
            filterTitle?.let { binding.actionBarTitle.text = it }
        }
        intent.takeIf { it.hasExtra("filter_id") }?.let {
            filterId = it.getIntExtra("filter_id", 0)
        }

        // Load filters
        loadFilters()

        observeViewModel()
        setupClickListeners()

        /* ──────────────────────────────────
         * Search bar with debounce logic
         * ────────────────────────────────── */
        var searchRunnable: Runnable? = null
        val searchHandler = Handler()

        // The runnable declared above is shared by both watchers. On every edit, the second
        // watcher's onTextChanged runs first and removes the pending runnable, and then this
        // afterTextChanged posts a new one. Typing "shoe" quickly therefore loads only once, 600
        // ms after the last key. Text of zero or one character schedules nothing, so emptying the
        // field does not reload.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.length > 1) {
                    searchRunnable = Runnable {
                        searchQuery = editable.toString().trim()
                        loadFilters()
                    }
                    searchRunnable?.let { searchHandler.postDelayed(it, 600) }
                }
            }
        })

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchRunnable?.let { searchHandler.removeCallbacks(it) }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Done or Enter leaves search mode, which clears the field and hides the keyboard.
        // Returning true consumes the event.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.action == KeyEvent.ACTION_DOWN &&
                    event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                setSearchMode(false)
                postKeyboardToggle(false)
                true
            } else false
        }
    }

    /* ──────────────────────────────────
     * Data loading
     * ────────────────────────────────── */

    private fun loadFilters() {
        val params = ApiClient.buildCommonParams(this)
        // On a searched load, the current adapter's checked items are first merged into
        // selectedValues. Ticks made in the earlier list are kept even when the new result no
        // longer shows those items.
        if (!searchQuery.isNullOrBlank()) {
            // Keep current selections before search
            if (this::adapter.isInitialized) {
                adapter.collectCheckedItems().forEach { (key, value) ->
                    selectedValues[key] = value
                }
            }
            params.put("query", searchQuery)
        }
        // filter_id is always sent. When the query is blank, the request carries no "query" key
        // and asks for the full list.
        params.put("filter_id", filterId)
        viewModel.loadFilters(params)
    }

    /* ──────────────────────────────────
     * LiveData observer
     * ────────────────────────────────── */

    private fun observeViewModel() {
        viewModel.getFiltersLiveData().observe(this) { handleListState(it) }
        viewModel.getSaveLiveData().observe(this) { handleSubmitState(it) }
    }

    /**
     * LOADING hides the message and shows the shimmer. ERROR only hides the shimmer, so the
     * previous list stays on screen. SUCCESS with null data shows the list area and changes
     * nothing else.
     */
    private fun handleListState(q: Resource<JSONArray>) {
        when (q.status) {
            Resource.Status.LOADING -> {
                binding.containerMessage.setGone()
                showShimmer()
            }
            Resource.Status.SUCCESS -> {
                showContent()
                filterItems = q.data
                // This is read before setupAdapter because the adapter receives the flag only at
                // construction.
                multiSelect = viewModel.isNestedCheck
                filterItems?.let { data ->
                    if (data.length() > 0) {
                        setupAdapter()
                    } else {
                        showEmptyState2()
                    }
                }
            }
            Resource.Status.ERROR -> {
                showContent()
            }
            Resource.Status.IDLE -> {}
        }
    }

    private fun handleSubmitState(q: Resource<Any>) {
        when (q.status) {
            Resource.Status.LOADING -> progressDialog = UiUtils.createProgressDialog(this, getString(R.string.text_please_wait))
            Resource.Status.SUCCESS -> {
                // Joins the labels with ", " and then drops the trailing separator. For example,
                // "Red" and "Blue" give "Red, Blue, " and then "Red, Blue". An empty map leaves
                // the builder empty, so the delete is skipped. The order follows HashMap
                // iteration, not the order of ticking.
                val sb = StringBuilder()
                selectedValues.values.forEach { value -> sb.append("$value, ") }
                if (sb.length > 1) sb.delete(sb.length - 2, sb.length)

                progressDialog?.dismiss()
                val data = Intent()
                data.putExtra("filter_id", filterId)
                data.putExtra("filter_count", selectedValues.size)
                data.putExtra("filter_values", sb.toString())
                setResult(RESULT_OK, data)
                finish()
            }
            Resource.Status.ERROR -> {
                progressDialog?.dismiss()
                showErrorMessage(q.message.toString())
            }
            Resource.Status.IDLE -> {}
        }
    }

    /* ──────────────────────────────────
     * RecyclerView adapter setup
     * ────────────────────────────────── */

    private fun setupAdapter() {
        // Each call replaces the adapter, so earlier checked state survives only through
        // selectedValues. The listener keeps that map in step with the ticks: checking puts key to
        // label, and unchecking removes the key.
        filterItems?.let { data ->
            adapter = FilterAdapter2(data, multiSelect)
            adapter.setCheckedListener { item ->
                if (item.isChecked()) {
                    selectedValues[item.getKey()] = item.getLabel()
                } else {
                    selectedValues.remove(item.getKey())
                }
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = adapter
        }
    }

    /* ──────────────────────────────────
     * UI helpers
     * ────────────────────────────────── */

    private fun showContent() {
        binding.shimmerLayout.root.setGone()
        binding.recyclerView.setVisible()
    }

    private fun showShimmer() {
        binding.shimmerLayout.root.setVisible()
        binding.recyclerView.setGone()
    }

    /**
     * In the SUCCESS path, showContent has already hidden the shimmer before this runs, so only
     * the list needs hiding here.
     */
    private fun showEmptyState2() {
        binding.containerMessage.setVisible()
        binding.recyclerView.setGone()
    }

    private fun showErrorMessage(msg: String) {
        UiUtils.showNotification(this, getString(R.string.alert_title_error), "error_notification", msg)
    }

    /**
     * The show or hide runs 100 ms later on a new Handler rather than immediately.
     */
    private fun postKeyboardToggle(show: Boolean) {
        Handler().postDelayed({
            if (show) UiUtils.showKeyboard(this, binding.etSearch) else UiUtils.hideKeyboardFromView(this, binding.etSearch)
        }, 100)
    }

    private fun setupClickListeners() {
        binding.backIconContainer.setOnClickListener { onBackPressed() }
        binding.backSearchState.setOnClickListener { onBackPressed() }
        // Reload and the refresh button both drop the query and every selection, then load the
        // full list again.
        binding.reloadIconContainer.setOnClickListener {
            searchQuery = ""
            selectedValues.clear()
            loadFilters()
        }
        binding.saveIconContainer.setOnClickListener {
            // A non-empty filterItems means setupAdapter ran for that list, so the adapter exists
            // when submitSelection uses it.
            filterItems?.let { if (it.length() > 0) submitSelection() }
        }
        binding.moreOptionContainer.setOnClickListener { showOverflowMenu(it) }
        binding.btnRefresh.setOnClickListener {
            searchQuery = ""
            selectedValues.clear()
            loadFilters()
        }
        binding.backSearchState.setOnClickListener { onBackPressed() }
    }

    /**
     * Swaps the normal toolbar for the search toolbar with fade animations. Leaving search mode
     * also clears the search text.
     */
    private fun setSearchMode(enabled: Boolean) {
        searchMode = enabled
        val animIn: Animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        val animOut: Animation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        if (enabled) {
            binding.toolbar.setGone()
            binding.toolbarSearchMode.setVisible()
            binding.toolbarSearchMode.animation = animIn
            postKeyboardToggle(true)
        } else {
            binding.etSearch.setText("")
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.animation = animIn
            binding.toolbarSearchMode.setGone()
            binding.toolbarSearchMode.animation = animOut
            postKeyboardToggle(false)
        }
    }

    override fun onBackPressed() {
        // Back first exits search mode and finishes the activity only when search mode is already
        // off.
        if (searchMode) setSearchMode(false) else super.onBackPressed()
    }

    private fun showOverflowMenu(view: View) {
        // Items 100 to 103 are matched by id in the click listener below. Reset is enabled only
        // for a non-empty list with a built adapter. If filterItems is null, Reset keeps its
        // default enabled state.
        val popupMenu = PopupMenu(this, view, Gravity.BOTTOM, androidx.appcompat.R.attr.actionOverflowMenuStyle, 0)
        popupMenu.menu.add(0, 100, 1, "Reset").apply {
            filterItems?.let {
                isEnabled = it.length() > 0 && this@CustomFilterActivity::adapter.isInitialized
            }
        }
        if (viewModel.isSearchEnabled) {
            popupMenu.menu.add(0, 101, 2, "Search")
        }
        // Expand and Collapse are added only when the adapter exists and has nested items. The 102
        // and 103 branches can therefore call the adapter without a check.
        if (::adapter.isInitialized && adapter.hasNestedItems()) {
            val expand = popupMenu.menu.add(0, 102, 1, "Expand All")
            val collapse = popupMenu.menu.add(0, 103, 1, "Collapse All")
            filterItems?.let {
                if (it.length() > 0) {
                    expand.isEnabled = true
                    collapse.isEnabled = true
                } else {
                    expand.isEnabled = false
                    collapse.isEnabled = false
                }
            }
        }
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                100 -> if (::adapter.isInitialized) adapter.checkAll(false)
                101 -> setSearchMode(true)
                102 -> adapter.setAllExpanded(true)
                103 -> adapter.setAllExpanded(false)
            }
            true
        }
        popupMenu.show()
    }

    /**
     * Submits all checked items.
     */
    private fun submitSelection() {
        // The adapter is handed the same map before its keys are read, so the sent keys are
        // whatever the map holds after this call. Only keys go to the server; the labels are used
        // just for the returned string.
        adapter.fillCheckedMap(selectedValues)
        val list = ArrayList<String>()
        selectedValues.forEach { list.add(it.key) }

        val params = ApiClient.buildCommonParams(this)
        params.put("filter_id", filterId)
        params.put("checklist_ids", list)
        viewModel.saveFilters(params)
    }

    companion object
}
