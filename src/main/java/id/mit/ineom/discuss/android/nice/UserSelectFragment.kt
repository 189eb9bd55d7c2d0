/*
 * Lets the user pick discussion participants: it loads users through a view model shared with the
 * activity, lists them vertically, and keeps the chosen users in a horizontal strip above. Load
 * and search results both arrive through one LiveData, and each success rebuilds the result list.
 * Tapping a result adds or removes that user from selectedUsers, reports "ADD" or "REMOVE" to the
 * host callback, and fades the strip in or out. The host must be CreateDiscuss, which supplies the
 * view model factory, the preselected ids and the status messages. Every change to selectedUsers
 * is followed by the matching notification on the strip adapter.
 */
package id.mit.ineom.discuss.android.nice

import app.ui5.SelectedUserAdapter
import app.ui5.UserListAdapter
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model4.Resource
import id.mit.ineom.m.android.nice.DiscussViewModel as DiscussionViewModel
import crypto.Md5Hasher
import app.ui.binding2.GeneralListFragmentBinding
import app.discuss.showToast
import id.mit.ineom.m.android.AnimationResources
import id.mit.ineom.m.android.model.User
import app.dashboard.callbacks.UserFlagListener as DiscussionCreateCallback
import api.json.ApiClient
import api.json.SessionHolder

class UserSelectFragment : Fragment() {

    // Components
    private var adapter: SelectedUserAdapter? = null
    private lateinit var binding: GeneralListFragmentBinding
    private var callback: DiscussionCreateCallback? = null
    private var resultAdapter: UserListAdapter? = null

    // Context
    private lateinit var mContext: Context

    // Composition
    private var selectedUsers = ArrayList<User>()
    private var searchResults = ArrayList<User>()
    /**
     * The factory comes from the activity's discussRepository, so this property must not be read
     * before the fragment is attached to a CreateDiscuss.
     */
    private val viewModel by activityViewModels<DiscussionViewModel> { createViewModelFactory() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity does not implement the callback it stays null, and every ADD and REMOVE
        // notice is skipped through the safe calls.
        if (activity is DiscussionCreateCallback) callback = activity as DiscussionCreateCallback
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GeneralListFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume; addSelectedUsers filters out ids already present, so repeated
        // resumes add no duplicates.
        val selectedIds = (activity as CreateDiscuss).selectedUserIds
        if (!selectedIds.isNullOrEmpty()) addSelectedUsers((activity as CreateDiscuss).selectedUserIds)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("ON_BACK", "Fragment Called")
        fetchUsers()
        observeViewModel()
    }

    private fun fetchUsers() {
        viewModel.loadAllUsers()
    }

    /**
     * Entry point for the host; results come back through the same LiveData, so handleResult
     * replaces the current list with the matches.
     */
    fun search(keyword: String) {
        searchUsers(keyword)
    }

    private fun searchUsers(keyword: String) {
        val commonParams = ApiClient.buildCommonParams(mContext)
        viewModel.searchUsers(commonParams!!, keyword)
    }

    private fun observeViewModel() {
        viewModel.getUsersLiveData().observe(viewLifecycleOwner) { result -> handleResult(result) }
    }

    /**
     * Handle user list result
     */
    private fun handleResult(result: Resource<ArrayList<User>>) {
        when (result.status) {
            Resource.Status.LOADING -> (mContext as CreateDiscuss).showMessage("Please wait")
            Resource.Status.SUCCESS -> {
                (mContext as CreateDiscuss).showEmptyState()
                searchResults.clear()
                // A null data payload leaves the list empty rather than keeping the old results.
                result.data?.let { searchResults.addAll(it) }

                // Remove current user
                if (searchResults.isNotEmpty()) {
                    // The session stores only an MD5 hex of the user id, so each id is hashed as a
                    // string and compared; only the first match is removed.
                    val toRemove = searchResults.firstOrNull { Md5Hasher.md5Hex(it.id.toString()) == SessionHolder.getCurrentUser()!!.userIdMd5 }
                    if (toRemove != null) searchResults.remove(toRemove)
                }
                // A new result adapter is built on every success, while the strip adapter is
                // created once and then only refreshed.
                setupSearchList()
                setupSelectedList()
            }
            Resource.Status.ERROR -> {
                (mContext as CreateDiscuss).showEmptyState()
                showToast("Error occurred")
            }
            Resource.Status.IDLE -> {}
        }
    }

    private fun addSelectedUsers(selectedIds: ArrayList<Int>) {
        val selectedUsers = viewModel.queryUsersByIds(selectedIds)
        // Filters by id against the current list; for example, with id 5 already chosen and the
        // query returning 5 and 7, only 7 is added.
        this.selectedUsers.addAll(selectedUsers.filter { user -> this.selectedUsers.none { it.id == user.id } })
        // Before the first success the adapter is still null, and the users added here appear when
        // setupSelectedList creates it over this same list.
        adapter?.notifyDataSetChanged()
    }

    private fun setupSelectedList() {
        // Reuse the existing adapter
        if (adapter != null) {
            adapter?.notifyDataSetChanged()
            return
        }
        val recyclerView = binding.recyclerView2
        // The adapter wraps the selectedUsers list itself, so later add and remove calls show once
        // the adapter is notified.
        adapter = SelectedUserAdapter(selectedUsers)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        adapter?.setOnItemClickListener { position, userId -> onSelectedRemoved(position, userId) }
    }

    private fun onSelectedRemoved(position: Int, userId: Int) {
        // The list item is removed before notifying, so the adapter already sees the shorter list
        // when it redraws.
        selectedUsers.removeAt(position)
        adapter?.notifyItemRemoved(position)
        callback?.onUserFlag(userId, "REMOVE")
        // Only collapse selected user recyclerview for last remove
        animateListVisibility(selectedUsers.isNotEmpty())
    }

    private fun setupSearchList() {
        resultAdapter = UserListAdapter(
            searchResults,
            null,
            { },
            { user, userId -> onUserToggled(user, userId) }
        )
        resultAdapter?.setDiscussion(0, true)
        resultAdapter?.makeReadOnly()
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = resultAdapter
    }

    private fun onUserToggled(user: User, userId: Int) {
        // Matched by id rather than by object, so a user found again in a new search still toggles
        // off.
        val toRemove = selectedUsers.firstOrNull { it.id == user.id }
        if (toRemove != null) {
            // The index is taken before removal because notifyItemRemoved needs the old position.
            val index = selectedUsers.indexOf(toRemove)
            selectedUsers.remove(toRemove)
            callback?.onUserFlag(toRemove.id, "REMOVE")
            adapter?.notifyItemRemoved(index)
        } else {
            selectedUsers.add(user)
            callback?.onUserFlag(user.id, "ADD")
            // New users are appended, so their position is the last index.
            adapter?.notifyItemInserted(selectedUsers.size - 1)
        }
        // Only expand selected user recyclerview for first add or last remove
        animateListVisibility(selectedUsers.isNotEmpty())
    }

    /**
     * Visibility changes only on transitions: the strip is shown only when it is GONE and hidden
     * only when it is VISIBLE, so repeated calls in the same state do nothing.
     */
    private fun animateListVisibility(isShown: Boolean) {
        val fadeInAnim = AnimationUtils.loadAnimation(mContext, AnimationResources.fade_in)
        val fadeOutAnim = AnimationUtils.loadAnimation(mContext, AnimationResources.fade_out)
        if (isShown && binding.recyclerView2.visibility == View.GONE) {
            binding.recyclerView2.visibility = View.VISIBLE
            binding.recyclerView2.animation = fadeInAnim
        }
        if (!isShown) {
            if (binding.recyclerView2.visibility == View.VISIBLE) {
                binding.recyclerView2.visibility = View.GONE
                binding.recyclerView2.animation = fadeOutAnim
            }
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return (requireActivity() as CreateDiscuss).discussRepository
    }

    companion object {
        fun create(): UserSelectFragment {
            return UserSelectFragment()
        }
    }
}
