package app.viewmodel2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks3.CodeCallback
import app.callbacks3.OnDialogDismissListener
import app.callbacks3.ScrollListener
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.ApprovalGroup
import app.model4.Resource
import app.ui.binding2.TodoApprovalGroupBinding
import app.ui5.GroupAdapter2
import api.json.ApiClient
import api.json.PrefsHelper
import id.mit.ineom.discuss.android.nice.MainActivity
import id.mit.ineom.discuss.android.nice.TodoFragment
import id.mit.ineom.m.android.StringResourceIds

class ApprovalGroupFragment : Fragment() ,OnDialogDismissListener, SwipeRefreshLayout.OnRefreshListener, CodeCallback {

    private lateinit var viewBinding: TodoApprovalGroupBinding
    private val viewModel: ApprovalViewModel by activityViewModels()
    private val groups = ArrayList<ApprovalGroup>()
    private lateinit var adapter: GroupAdapter2
    private var listener : ScrollListener? = null

    /**
     * Set by startRefreshing and cleared by stopRefreshing or by a successful load. adapter is
     * only assigned in setupAdapter, after a non-empty successful load, so calling either method
     * before that throws UninitializedPropertyAccessException.
     */
    private var refreshing = false
    fun stopRefreshing() {
        refreshing = false
        adapter.rebuildFavorites()
    }

    private var editFavoriteShown = false
    fun isEditFavoriteShown(): Boolean = editFavoriteShown
    fun isRefreshing() : Boolean {
        return refreshing
    }

    fun startRefreshing() {
        refreshing = true
        adapter.collapseAll()
    }
    private fun showList() {
        viewBinding.approvalRecyclerView.setVisible()
        viewBinding.shimmerApprovalGroup.root.setGone()
    }
    private fun observeData() {
        viewModel.groups.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    private fun handleState(resource: Resource<ArrayList<ApprovalGroup>>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                viewBinding.containerMessage.root.visibility = View.GONE
                updateEditFavorite(false)
                showLoading()
            }
            Resource.Status.SUCCESS -> {
                showList()
                // When data is null the list is shown, but the banner, the message container and
                // refreshing are left unchanged.
                resource.data?.let { data ->
                    if (data.size > 0) {
                        viewBinding.containerMessage.root.visibility = View.GONE
                        updateEditFavorite(true, getString(StringResourceIds.text_edit_favorite))
                        bindGroups(data)
                    } else {
                        updateEditFavorite(false)
                        showEmptyState()
                    }
                    refreshing = false
                }
            }
            Resource.Status.ERROR -> {
                updateEditFavorite(false)
                showList()
                showEmptyState()
            }
            Resource.Status.IDLE -> {}
        }
    }

    private fun showLoading() {
        viewBinding.approvalRecyclerView.setGone()
        viewBinding.shimmerApprovalGroup.root.setVisible()
    }

    private fun bindGroups(data: ArrayList<ApprovalGroup>) {
        groups.clear()
        // If the preference has no value, the empty default set applies and no child is marked as
        // a favourite.
        val favIds = PrefsHelper.getStringSet(context, "favorite.todo.approval.group", HashSet()).orEmpty()
        var defaultExpand = 0

        // The favourite group has id 0 and starts empty; it always sits at index 0, ahead of the
        // fetched groups.
        val favoriteGroup = ApprovalGroup(
            0,
            getString(StringResourceIds.text_favorite),
            "",
            null,
            ArrayList()
        )

        groups.add(favoriteGroup)
        groups.addAll(data)

        // The favourite group is visited first while it is still empty, so only fetched children
        // get copied. The same child object then appears both in its own group and in the
        // favourites, with isFavorite set on the shared object.
        for (group in groups) {
            group.approvalChild.forEach { child ->
                if (favIds.contains(child.id.toString())) {
                    child.isFavorite = true
                    groups[0].approvalChild.add(child)
                }
            }
        }

        // Expands only the first group that has children. For example, if no favourites match,
        // data[0] is empty and data[1] has children, then index 2 is expanded.
        for (i in 0 until groups.size) {
            if (groups[i].approvalChild.isNotEmpty()) {
                defaultExpand = i
                groups[defaultExpand].isExpanded = true
                break
            }
        }
        setupAdapter()
    }

    /**
     * A new adapter over the shared groups list replaces any earlier adapter on each successful
     * load.
     */
    private fun setupAdapter() {
        viewBinding.approvalRecyclerView.apply {
            this@ApprovalGroupFragment.adapter = GroupAdapter2(requireContext(), groups)
            adapter = this@ApprovalGroupFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun showEmptyState() {
        viewBinding.approvalRecyclerView.setGone()
        viewBinding.containerMessage.root.setVisible()
    }

    private fun updateEditFavorite(isShown: Boolean, text: String = "") {
        Log.d("APPROVAL_GROUP", "show edit favorite")
        this.editFavoriteShown = isShown
        val fragment = activity
            ?.supportFragmentManager
            ?.findCurrentNavigationFragment()
        if (fragment is TodoFragment) fragment.showBanner(isShown, text)
    }

    private fun FragmentManager.findCurrentNavigationFragment(): Fragment? =
        primaryNavigationFragment?.parentFragmentManager?.fragments?.last()

    /**
     * Re-fetches with fresh common params; nothing happens while the fragment is detached and
     * context is null.
     */
    override fun onDone() {
        context?.let {
            val commonParams = ApiClient.buildCommonParams(it)
            viewModel.fetchApprovalGroups(commonParams!!)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ScrollListener and be a MainActivity, or these casts throw
        // ClassCastException. The fragment registers itself under the key "ApprovalGroupFragment"
        // for both listeners.
        listener = context as ScrollListener
        (context as MainActivity).registerFragmentListener("ApprovalGroupFragment", this)
        context.registerEventCallback("ApprovalGroupFragment", this)
    }
    override fun onDismiss() {
        // opsional
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = TodoApprovalGroupBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * The spinner is hidden at once. The fetch is posted to the main thread 200 ms later, and the
     * shimmer shown during LOADING replaces it.
     */
    override fun onRefresh() {
        Handler(Looper.getMainLooper()).postDelayed({
            onDone()
        },200)
        viewBinding.swipeRefreshContainer.isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val commonParams = ApiClient.buildCommonParams(context)
        val currentStatus = viewModel.groups.value
        // A SUCCESS state is not fetched again; the LiveData observer registered below delivers
        // the current value and rebuilds the list.
        if (currentStatus == null) {
            viewModel.fetchApprovalGroups(commonParams!!)
        }else {
            if (currentStatus.status === Resource.Status.LOADING ||
                currentStatus.status === Resource.Status.ERROR
            ) {
                viewModel.fetchApprovalGroups(commonParams!!)
            }
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewBinding.approvalRecyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    Log.d("ON_SCROLL","scroll: $dy")
                    // Scrolling down reports 150; scrolling up or a zero dy reports 0.
                    if (dy > 0) {
                        listener?.onScroll(150)
                    } else {
                        listener?.onScroll(0)
                    }
                }
            })
        }
        viewBinding.swipeRefreshContainer.setOnRefreshListener(this)
        val btnRefresh = viewBinding.containerMessage.btnRefresh
        // The retry button inside the message container is always hidden, so the empty state can
        // only be left by swiping to refresh.
        btnRefresh.setGone()
        observeData()
    }

    override fun onCode(code: String) {

    }

    companion object {

    }
}
