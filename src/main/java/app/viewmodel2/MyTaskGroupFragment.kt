package app.viewmodel2

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks3.CodeCallback
import app.callbacks3.OnDialogDismissListener
import app.callbacks3.ScrollListener
import app.model4.MyTaskGroup
import app.model4.Resource
import app.ticket4.MyTaskViewModel
import app.ui.binding2.FragmentMyTaskGroupBinding
import app.ui5.TodoAdapter
import api.json.ApiClient
import api.json.PrefsHelper
import id.mit.ineom.m.android.R
import id.mit.ineom.discuss.android.nice.MainActivity
import id.mit.ineom.discuss.android.nice.TodoFragment
import id.mit.ineom.m.android.db.helper.RealmHelper
import java.util.ArrayList
import java.util.HashSet

class MyTaskGroupFragment : Fragment(), OnDialogDismissListener, CodeCallback,
    SwipeRefreshLayout.OnRefreshListener {
    private var listener: ScrollListener? = null
    private lateinit var adapter: TodoAdapter
    /**
     * Rebuilt on every bind: index 0 is the favorites group, followed by the fetched groups in
     * order.
     */
    private val groups = ArrayList<MyTaskGroup>()

    /**
     * Set by expandAll and cleared by resetExpansion or by a SUCCESS carrying data; reported
     * through isExpandedAll.
     */
    private var expandAll = false
    private var isShown = false

    private lateinit var viewBinding: FragmentMyTaskGroupBinding

    /**
     * The lazies chain the RealmHelper, then the factory, then the activity-scoped view model. The
     * first read of groupViewModel therefore builds a RealmHelper from the fragment's context,
     * which is null before attach.
     */
    private val realmHelperLazy by lazy { createRealmHelper() }

    private val nestedViewModelLazy = lazy { createNestedViewModel() }

    private val groupViewModelLazy = activityViewModels<MyTaskViewModel> { viewModelFactory }


    /**
     * Takes the primary navigation fragment and swaps it for the last fragment in its parent
     * manager. The result is null when there is no primary navigation fragment or that list is
     * empty.
     */
    private fun findTopFragment(fragmentManager: FragmentManager?): Fragment? {
        var top = fragmentManager?.primaryNavigationFragment
        top?.let {
            it.parentFragmentManager?.fragments.let {
                top = it?.lastOrNull()
            }
        }
        return top
    }

    private val groupViewModel: MyTaskViewModel by groupViewModelLazy
    private val nestedViewModel: AppViewModelFactory by nestedViewModelLazy

    private fun showContent() {
        viewBinding.myTaskExpandableList.visibility = VISIBLE
        viewBinding.shimmerApprovalGroup.root.visibility = GONE
    }

    private fun observeData() {
        // Tied to viewLifecycleOwner, so the observer goes away with the view and is added again
        // in onViewCreated.
        groupViewModel.taskGroups.observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
    }

    private fun handleResult(result: Resource<ArrayList<MyTaskGroup>>) {
        when (result.status) {
            Resource.Status.LOADING -> {
                viewBinding.containerMessage.visibility = GONE
                updateParentBar(false)
                showLoading()
            }

            Resource.Status.SUCCESS -> {
                showContent()
                // A SUCCESS with null data only shows the list, leaving the banner and expandAll
                // unchanged.
                result.data?.let { data ->
                    if (data.size > 0) {
                        viewBinding.containerMessage.visibility = GONE
                        val text = getString(R.string.text_edit_favorite)
                        updateParentBar(true, text)
                        bindGroups(data)
                    } else {
                        updateParentBar(false)
                        showEmpty()
                    }
                    expandAll = false
                }
            }

            Resource.Status.ERROR -> {
                showContent()
                updateParentBar(false)
                showEmpty()
            }

            Resource.Status.IDLE -> {}
        }
    }

    private fun reloadGroups() {
        onDone()
    }

    private fun createRealmHelper(): RealmHelper = RealmHelper(context)

    private fun bindGroups(list: List<MyTaskGroup>) {
        groups.clear()
        // Saved IDs are matched as strings against item.id.toString(); IDs with no fetched task
        // are ignored.
        val savedFaves = PrefsHelper.getStringSet(context, "favorite.todo.mytask.group", HashSet()).orEmpty()
        var favoriteSize = 0

        val favorite = getString(R.string.text_favorite)
        val favoriteGroup = MyTaskGroup(favoriteSize, favorite, "", null, ArrayList())

        groups.add(favoriteGroup)
        groups.addAll(list)

        Log.d("MY_TASK_GROUP", "favorite size: " + savedFaves.size)

        // jika favorite berisi dari task di group-group lainnya
        groups.map { group ->
            group.taskChild.map { item ->
                if (savedFaves.contains(item.id.toString())) {
                    // The item object itself is shared, so it stays in its own group and also
                    // appears under favorites. An ID present in two groups yields two entries.
                    // Example: saved {"7"} with task 7 in group B gives favorites [7] and leaves B
                    // unchanged.
                    item.isFavorite = true
                    groups[0].taskChild.add(item)
                }
            }
        }
        // A new adapter is built on every bind.
        adapter = TodoAdapter(requireContext(), groups)
        viewBinding.myTaskExpandableList.setAdapter(adapter)

        // expand group pertama yang berisi task, group sebelumnya di-collapse
        var expandNext = true
        // Collapses each group before the first one with tasks, expands that one and stops,
        // leaving later groups untouched. Example: with favorites and group 1 empty and tasks in
        // group 2, this collapses 0 and 1 and expands 2.
        val adapterGroupSize = adapter.groups.size
        for (i in 0 until adapterGroupSize) {
            val taskChild = adapter.groups[i].taskChild
            if (taskChild.isNotEmpty() && expandNext) {
                viewBinding.myTaskExpandableList.expandGroup(i)
                expandNext = false
                break
            } else {
                viewBinding.myTaskExpandableList.collapseGroup(i)
            }
        }
    }

    private fun showEmpty() {
        viewBinding.myTaskExpandableList.visibility = GONE
        viewBinding.containerMessage.visibility = VISIBLE
    }

    private fun updateParentBar(isShown: Boolean, text: String = "") {
        this.isShown = isShown
        val top = findTopFragment(activity?.supportFragmentManager)
        if (top is TodoFragment) {
            top.showBanner(isShown, text)
        }
    }

    private fun showLoading() {
        viewBinding.containerMessage.visibility = GONE
        viewBinding.myTaskExpandableList.visibility = GONE
        viewBinding.shimmerApprovalGroup.root.visibility = VISIBLE
    }

    private val viewModelFactory: ViewModelProvider.Factory
        get() = nestedViewModel

    private fun createNestedViewModel() = AppViewModelFactory(realmHelper)

    private val realmHelper: RealmHelper
        get() = realmHelperLazy


    /**
     * Throws if called before any bind has initialized the lateinit adapter. Clears expandAll and
     * repeats the first-non-empty expansion used in bindGroups.
     */
    fun resetExpansion() {
        expandAll = false
        adapter.addFavoritesGroup()
        var expandNext = true
        val adapterGroupSize = adapter.groups.size
        for (i in 0..<adapterGroupSize) {
            if (!adapter.groups[i].taskChild.isEmpty() && expandNext) {
                viewBinding.myTaskExpandableList.expandGroup(i)
                expandNext = false
                break
            } else {
                viewBinding.myTaskExpandableList.collapseGroup(i)
            }
        }
    }

    override fun onDismiss() {
    }

    fun isShown(): Boolean {
        return isShown
    }

    fun isExpandedAll(): Boolean {
        return expandAll
    }

    override fun onCode(code: String) {
    }

    override fun onDone() {
        // Skips the fetch when the fragment is detached; a null result from buildCommonParams
        // throws at the non-null assertion.
        context?.let {
            val commonParams = ApiClient.buildCommonParams(requireContext())
            groupViewModel.fetchTaskGroups(requireContext(), commonParams!!)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ScrollListener and be a MainActivity, or these casts throw
        // ClassCastException.
        listener = context as ScrollListener
        (context as MainActivity).run {
            registerFragmentListener(TAG, this@MyTaskGroupFragment)
            registerEventCallback(TAG, this@MyTaskGroupFragment)
        }
    }

    /**
     * Needs a bound adapter. Turns on edit mode, then expands every group with tasks and collapses
     * the empty ones.
     */
    fun expandAll() {
        expandAll = true
        adapter.enableEditMode()
        val adapterGroupSize = adapter.groups.size
        for (i in 0..<adapterGroupSize) {
            if (!adapter.groups[i].taskChild.isEmpty()) {
                viewBinding.myTaskExpandableList.expandGroup(i)
            } else {
                viewBinding.myTaskExpandableList.collapseGroup(i)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentMyTaskGroupBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onRefresh() {
        // The reload runs 200 ms later on the main thread, while the refresh indicator is stopped
        // at once.
        Handler(Looper.getMainLooper()).postDelayed({ this.reloadGroups() }, 200)
        viewBinding!!.swipeRefreshContainer.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val commonParams = ApiClient.buildCommonParams(context)
        // The view model outlives the view, so a recreated view reuses a cached SUCCESS or IDLE
        // result. It fetches only when no value exists yet or the last one is LOADING or ERROR.
        if (groupViewModel.taskGroups.value == null) {
            groupViewModel.fetchTaskGroups(requireContext(), commonParams!!)
        } else {
            groupViewModel.taskGroups.value?.let {
                if (it.status == Resource.Status.LOADING || it.status == Resource.Status.ERROR) {
                    groupViewModel.fetchTaskGroups(requireContext(), commonParams!!)
                }
            }
        }
        viewBinding.myTaskExpandableList.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Sends 150 whenever the first visible row is past the top and 0 at the top, on
                // every scroll callback.
                if (firstVisibleItem >= 1) {
                    listener?.onScroll(150)
                }
                if (firstVisibleItem == 0) {
                    listener?.onScroll(0)
                }
            }
        })
        viewBinding.swipeRefreshContainer.setOnRefreshListener(this)
        // Registered after the fetch call, yet LiveData still delivers its latest value to the new
        // observer.
        observeData()
    }

    companion object {
        private const val TAG = "MyTaskGroupFragment"
    }
}
