/*
 * Runs a list page whose app bar can swap places with a search bar, whose filter panel expands and
 * collapses, and whose list reloads on swipe, resume, the refresh menu item or a submitted search.
 * Subclasses supply the adapter, the view model and loadData, and the base reads the view model's
 * results to choose between the list and the empty view. Opening search slides the app bar up by
 * its own height while the search container slides in from 56 dp above. The animation listeners
 * then fix the final translations and visibility. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks3.FragmentSwitchListener
import app.callbacks3.Updatable
import app.res.ColorRes
import app.ui.binding2.ActionBarListBinding
import app.ui4.TicketAdapter
import id.mit.ineom.m.android.AppLayoutResources
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.UiUtils
import resourcecenter.ToolbarFragment

/**
 * Base fragment for a list page with a search bar, an expandable filter and pull-to-refresh.
 */
abstract class SearchListFragment<T> : ToolbarFragment(), Updatable {

    companion object {

    }

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws while this is null.
     */
    private var _binding: ActionBarListBinding? = null

    /**
     * Holds the last non-empty text submitted from the search field, and is reset to empty
     * whenever the search bar closes.
     */
    protected var searchQuery: String = ""
        private set
    /**
     * Lazy, so each listener object is built on its first use and reused for every later open or
     * close animation.
     */
    private val openSearchListener: Animation.AnimationListener by lazy { createOpenSearchListener(this) }

    private val closeSearchListener: Animation.AnimationListener by lazy { createCloseSearchListener(this) }

    /** Its JVM getter is named apart from a host's MenuHostCallbacks.getMenu, which returns it. */
    @get:JvmName("getOptionsMenu")
    protected var menu: Menu? = null
        private set

    /**
     * Read from the "extra_page" argument in onCreate and used as the title; a missing key throws
     * at the !!, and with null arguments it stays uninitialized and onCreateView throws.
     */
    protected lateinit var page: String

    /**
     * updateListState treats a null or empty results value as having no results.
     */
    abstract class ListViewModel<T> : ViewModel() {
        val results: MutableLiveData<List<T>> = MutableLiveData<List<T>>()

        private val message: MutableLiveData<String> = MutableLiveData<String>()


    }

    private fun createCloseSearchListener(fragment: SearchListFragment<T>): Animation.AnimationListener {
        return object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            /**
             * The app bar must be visible again before it slides back into view.
             */
            override fun onAnimationStart(animation: Animation?) {
                fragment.binding.appbar.visibility = View.VISIBLE
            }

            /**
             * Replaces the fill-after state with real translations: the app bar returns to 0 and
             * the search container is parked 56 dp above, which matches the start offset of the
             * open slide.
             */
            override fun onAnimationEnd(animation: Animation?) {
                fragment.binding.appbar.translationY = 0f
                fragment.binding.containerSearch.translationY = -DeviceUtils.dpToPx(fragment.requireActivity(), 56).toFloat()
                fragment.binding.containerSearch.visibility = View.GONE
                fragment.binding.appbar.clearAnimation()
                fragment.binding.containerSearch.clearAnimation()
            }
        }

    }

    private fun createOpenSearchListener(fragment: SearchListFragment<T>): Animation.AnimationListener {
        return object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            /**
             * Shows the container before it slides in from its hidden offset.
             */
            override fun onAnimationStart(animation: Animation?) {
                fragment.binding.containerSearch.visibility = View.VISIBLE
            }

            /**
             * Pins the app bar at minus its height and hides it, then focuses the field and shows
             * the keyboard. Clearing the animations last leaves each view where its translationY
             * puts it.
             */
            override fun onAnimationEnd(animation: Animation?) {
                fragment.binding.appbar.translationY = -fragment.binding.appbar.height.toFloat()
                fragment.binding.containerSearch.translationY = 0f
                fragment.binding.appbar.visibility = View.INVISIBLE

                fragment.binding.edittextSearch.requestFocus()
                UiUtils.showKeyboard(fragment.requireActivity(), fragment.binding.edittextSearch)

                fragment.binding.appbar.clearAnimation()
                fragment.binding.containerSearch.clearAnimation()

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            page = it.getString("extra_page")!!
        }

    }


    /**
     * Throws when used before onCreateView or after onDestroyView.
     */
    protected val binding get() = _binding!!
    /**
     * Null when the activity does not implement FragmentSwitchListener, and then the last branch
     * of update does nothing.
     */
    protected val pageHost get() = (activity as? FragmentSwitchListener)

    protected fun showLoading() {
        // context is null once the fragment is detached, so late callbacks skip the view changes.
        if (context != null) {
            binding.swipeRefresh.isRefreshing = true
        }
    }

    protected fun showEmptyView() {
        if (context != null) {
            binding.containerEmptyView.visibility = View.VISIBLE
            binding.listActivity.visibility = View.GONE
        }
        createAdapter().setEndOfList(true)

    }

    protected abstract fun createAdapter(): TicketAdapter

    /**
     * Subclass items are added after the shared menu is inflated, and the menu is then kept.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(AppLayoutResources.menu_activity_list_general_view_only, menu)
        addMenuItems(menu)
        this.menu = menu
    }

    protected fun showListView() {
        if (context != null) {
            binding.containerEmptyView.visibility = View.GONE
            binding.listActivity.visibility = View.VISIBLE
        }
    }

    /**
     * Each call removes one layer. An expanded filter collapses first. If it is not expanded, an
     * open search bar closes and the list reloads. Only when neither applies does the host go
     * back.
     */
    override fun update() {
        if (isSearchOpen) {
            setSearchActive(false)
        } else if (isSearchBarVisible()) {
            // setSearchOpen(false) resets searchQuery to empty before loadData runs.
            setSearchOpen(false)
            loadData()
        } else {
            pageHost?.onBack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ActionBarListBinding.inflate(inflater, container, false)
        setTitleText(page)

        return binding.root
    }

    protected fun showRequestFailedMessage() {
        if (context != null) {
            UiUtils.showInfoMessageRes(activity, StringResourceIds.text_request_failed_1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * This checks the filter panel, not the search container; isSearchBarVisible checks the
     * container.
     */
    protected val isSearchOpen: Boolean
        get() = binding.expandableFilter.isExpanded

    protected fun isSearchBarVisible(): Boolean {
        return binding.containerSearch.visibility == View.VISIBLE
    }

    protected fun updateListState() {
        if (context != null) {
            // For example, a null value or an empty list shows the empty view, and a three-item
            // list shows the list; both loading indicators stop in either case.
            val results = getViewModel().results.value

            if (results != null && results.isNotEmpty()) {
                binding.containerEmptyView.visibility = View.GONE
                binding.listActivity.visibility = View.VISIBLE
            } else {

                binding.containerEmptyView.visibility = View.VISIBLE
                binding.listActivity.visibility = View.GONE
            }
            binding.swipeRefresh.isRefreshing = false
            binding.expandableFilter.setLoading(false)
        }
    }

    protected abstract fun getViewModel(): ListViewModel<T>

    open fun addMenuItems(menu: Menu) {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val itemId = item.itemId
        if (itemId == ViewIds.action_search) {

            setSearchOpen(true)

        } else if (itemId == ViewIds.action_refresh) {
            loadData()
        }
        // Returns the superclass result even for the search and refresh items.
        return super.onOptionsItemSelected(item)
    }

    abstract fun loadData()

    /**
     * Expands or collapses both the filter panel and its indicator with animation, and switches
     * the guide text between tap-to-hide and tap-to-view.
     */
    protected fun setSearchActive(value: Boolean) {
        binding.textFilterGuide.setText(if (value) StringResourceIds.text_tap_to_hide else StringResourceIds.text_tap_to_view)
        val expandableLayout = binding.expandableFilter
        expandableLayout.setExpanded(value, true)
        val imageFilterIndicator = binding.imageFilterIndicator
        imageFilterIndicator.setExpanded(value, true)
    }


    /**
     * Example: with a 168 px app bar, opening slides the bar from 0 to -168 while the container
     * slides from -56 dp to 0. Closing then moves the bar by +168 from where it sits at -168, back
     * to 0.
     */
    protected fun setSearchOpen(value: Boolean) {

        if (value) {
            //app bar
            animateSearchBar(this, 0, -binding.appbar.height, binding.appbar, openSearchListener)

            //searchbar
            translateView(
                this, -DeviceUtils.dpToPx(requireActivity(), 56), 0,
                binding.containerSearch, null
            )
        } else {

            animateSearchBar(this, 0, binding.appbar.height, binding.appbar, closeSearchListener)
            translateView(
                this, 0, -DeviceUtils.dpToPx(requireActivity(), 56), binding.containerSearch, null
            );

            // Closing always discards both the stored query and the typed text.
            searchQuery = ""
            binding.edittextSearch.text.clear()

        }


        // The window must draw system bar backgrounds for statusBarColor to apply. The bar is grey
        // while search is open and the primary color after it closes.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        requireActivity().window.statusBarColor =
            if (value) requireActivity().let { ContextCompat.getColor(it, ColorRes.grey_600) }
            else requireActivity().let { ContextCompat.getColor(it, ColorResources.colorPrimary) };


    }


    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment resumes, including the first time it is shown.
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listActivity.setAdapter(createAdapter())

        binding.recyclerTicketStatusFilter.layoutManager = LinearLayoutManager(binding.recyclerTicketStatusFilter.context)

        // Toggles the filter panel from its current expanded state.
        binding.containerFilter.setOnClickListener {

            setSearchActive(!binding.expandableFilter.isExpanded)

        }

        binding.containerCloseFilter.setOnClickListener {
            setSearchActive(false)
        }

        binding.swipeRefresh.setOnRefreshListener {
            loadData()
        }


        binding.imageBack.setOnClickListener {

            UiUtils.hideKeyboard(requireActivity())
            // Runs the same layered back handling as update.
            update()
        }

        binding.imageSearch.setOnClickListener {


            val string = binding.edittextSearch.text.toString()
            submitSearch(string)


        }

        binding.edittextSearch.setOnEditorActionListener { view, actionId, event ->
            var result = false
            // Only the search action is consumed; other actions return false and keep their
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val string = binding.edittextSearch.text.toString()
                submitSearch(string)
                result = true
            }
            result
        }

        // Shows the list or the empty view from any results the view model already holds, before a
        // new load finishes.
        updateListState()
    }

    /**
     * Empty input is ignored, so the previous query stays and nothing reloads. Otherwise the query
     * is stored and the keyboard is hidden before loadData runs.
     */
    private fun submitSearch(string: String) {
        if (string.isNotEmpty()) {
            searchQuery = string
            UiUtils.hideKeyboard(requireActivity())
            loadData()
        }

    }


}
