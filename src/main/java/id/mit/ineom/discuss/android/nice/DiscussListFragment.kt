/*
 * Shows the user's discussions in a RecyclerView, filled from a view model whose three LiveData
 * streams (the whole list, one newly selected discussion, and a downloaded icon) are observed from
 * onCreateView. Every handler edits the single discussList in place and then notifies the adapter,
 * which wraps that same list. onAttach registers the fragment with the host DiscussionActivity
 * under "DISCUSS_ROOM_LIST", so broadcast, selection and refresh callbacks reach it. isSyncing
 * decides whether a loaded list replaces the current one or is merged into it. Incoming message
 * notifications add or raise an item and may start an icon download, whose result is decoded,
 * saved and written back.
 */
package id.mit.ineom.discuss.android.nice

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.callbacks.DiscussionActions
import app.dashboard.callbacks.DiscussionListener
import app.dashboard.callbacks.RefreshListener
import app.dashboard.callbacks.ResultCallback
import app.discuss.saveBitmapAsJpeg
import utils.runIfAttached
import app.discuss.setGone
import app.discuss.setVisible
import app.discuss.showToast
import app.model4.Discussion
import app.model4.Resource
import app.ui.binding2.FragmentDiscussListBinding
import app.ui5.DiscussResultAdapter
import app.viewmodel2.AppViewModelFactory
import id.mit.ineom.m.android.nice.DiscussViewModel as DiscussionViewModel
import api.json.ApiClient
import app.crypto.CipherUtils
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.User

class DiscussListFragment : Fragment(), DiscussionListener, ResultCallback, RefreshListener {

    private lateinit var binding: FragmentDiscussListBinding
    /**
     * Built lazily with requireActivity(), so it must first be read after onAttach; the view-model
     * factory below is its first reader.
     */
    private val requestParams by lazy { ApiClient.buildCommonParams(requireActivity()) }
    private val realmHelper by lazy { RealmHelper(requireActivity()) }
    private var callback: DiscussionActions? = null

    /**
     * The factory takes realmHelper and requestParams, so the first read of viewModel (in
     * observeViewModel, from onCreateView) also creates both lazy values.
     */
    private val viewModel: DiscussionViewModel by viewModels {
        AppViewModelFactory(realmHelper, requestParams)
    }

    /**
     * The adapter keeps a reference to this exact list, so it must only be changed in place and
     * never replaced, or the adapter would stop seeing the changes.
     */
    private val discussList = ArrayList<Discussion>()
    /**
     * Reset to null in onCreateView so that a recreated view gets a fresh adapter bound to its new
     * RecyclerView.
     */
    private var adapter: DiscussResultAdapter? = null
    /**
     * Set to false by fetchDiscussList and to true by syncDiscussList; the list observer's SUCCESS
     * branch reads it to choose between replacing and merging.
     */
    private var isSyncing = false

    companion object {
        fun createInstance(): DiscussListFragment = DiscussListFragment()
    }


    /**
     * The index is taken before removal so notifyItemRemoved gets the item's old position, e.g.
     * deleting the third of five items notifies position 2. Codes other than the two handled here
     * change nothing.
     */
    private fun applyActionToItem(actionCode: String,selectedObject: Discussion){
        val listIndex = discussList.indexOf(selectedObject)
        if (actionCode == "key.read.discuss"){
            discussList[listIndex].isRead = true
            adapter?.notifyItemChanged(listIndex)
        }else if (actionCode == "key.delete.discuss"){
            discussList.remove(selectedObject)
            adapter?.notifyItemRemoved(listIndex)
        }
    }

    /**
     * The result does not come back here: it arrives through getDownloadImageResult and is handled
     * by updateDiscussIcon.
     */
    private fun requestDiscussImage(discussId: Int, discussImagePath: String) {
        viewModel.downloadImage(
           ApiClient.buildCommonParams(context)!!,
            discussId,
            discussImagePath,
            0
        )
    }

    /**
     * Clears isSyncing first so the resulting SUCCESS replaces the whole list instead of merging
     * into it.
     */
    private fun fetchDiscussList() {
        isSyncing = false
        viewModel.loadDiscussionData(ApiClient.buildCommonParams(this.requireActivity()))
    }

    private fun getDiscussById(discussId: Int) = viewModel.findActiveDiscussion(discussId)

    /**
     * The session key is set before any observer is added; every observer is tied to
     * viewLifecycleOwner, so it is removed when the view is destroyed.
     */
    private fun observeViewModel() {
        viewModel.setSessionKey(CipherUtils.buildDeviceKey(requireActivity()))
        viewModel.getDiscussionsLiveData().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> setLoading(true)

                Resource.Status.SUCCESS -> {
                    resource.data?.let { list ->
                        if (!isSyncing) {
                            // Not syncing: replace the previous data with the fresh results
                            discussList.clear()
                            discussList.addAll(list)
                        } else {
                            // Merge example: local [A,B,C], sync returns [C,D]. C is found, gets
                            // the new lastTime and owner, is marked unread and moved up, giving
                            // [C,A,B]; D is unknown and is put in front, giving [D,C,A,B].
                            if (list.isNotEmpty()) {
                                list.forEach { updatedDiscuss ->
                                    val localItem =
                                        discussList.firstOrNull { it.id == updatedDiscuss.id }
                                    if (localItem != null) {
                                        val index = discussList.indexOf(localItem)
                                        discussList[index].lastTime = updatedDiscuss.lastTime
                                        discussList[index].owner = updatedDiscuss.owner
                                        discussList[index].isRead = false
                                        // localItem is the same object as discussList[index], so
                                        // the lastTime passed here is already the updated one.
                                        moveDiscussToTop(localItem.id, localItem.lastTime)
                                    } else {
                                        discussList.add(0, updatedDiscuss)
                                    }
                                }
                            }
                        }
                        Log.d("ROOM_LIST", "$discussList")
                        binding.label.text = "List of discussion (${discussList.size})"
                        // Either creates the adapter or refreshes it fully, and in both cases
                        // hides the shimmer that LOADING showed.
                        setupAdapter()
                    }
                }

                Resource.Status.ERROR -> {
                    setLoading(false)
                    showToast(requireActivity(),"Error occurred")
                }
                Resource.Status.IDLE -> {}
            }
        }

        viewModel.getSelectedDiscussion().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> showToast(requireActivity(),"Get new data...")
                Resource.Status.SUCCESS -> {
                    // A discussion whose id is already listed is ignored; a new one is marked
                    // unread, put at the top, and handed to createDiscussion.
                    resource.data?.let { newDiscuss ->
                        val isDiscussExist = discussList.firstOrNull { it.id == newDiscuss.id } != null
                        if (!isDiscussExist){
                            newDiscuss.isRead = false
                            discussList.add(0, newDiscuss)
                            adapter?.notifyItemInserted(0)
                            viewModel.createDiscussion(newDiscuss)
                            Log.d("Messaging","Success add new discuss data")
                        }
                    }
                }

                Resource.Status.ERROR -> showToast(requireActivity(),"Error occurred")
                Resource.Status.IDLE -> {}
            }
        }

        // Observe the live update
        viewModel.getDownloadImageResult().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // Only SUCCESS is handled; loading and error states of the download are ignored.
                Resource.Status.SUCCESS -> updateDiscussIcon(resource.data)
                else -> {}
            }
        }
    }

    /**
     * The pair holds a discussion id and Base64 text. The text is decoded with NO_WRAP, turned
     * into a bitmap and saved as JPEG under a name built from the id (id 42 gives
     * discuss_icon_42.jpg). The saved URI string is then written to both the stored record and the
     * list item, and isFlagged is cleared, so onDiscussMessage does not request the icon again for
     * that discussion.
     */
    private fun updateDiscussIcon(result: Pair<Int,String>?){
        result?.let {
            val (discussId, contents) = result
            val discuss = discussList.firstOrNull { it.id == discussId }
            val filename = "discuss_icon_$discussId.jpg"
            val decodedBytes = Base64.decode(contents, Base64.NO_WRAP)
            val bmp = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes?.size ?: 0)
            val savedUri = context?.let {
                it.saveBitmapAsJpeg(
                    bmp,
                    filename
                )
            }
            discuss?.let { localDiscuss ->
                // Update the data in local database
                val realmDiscuss = viewModel.findActiveDiscussion(discussId)
                val index = discussList.indexOf(localDiscuss)
                realmHelper.realm.v0 {
                    realmDiscuss?.iconUrl = savedUri.toString()
                    realmDiscuss?.isFlagged = false

                    localDiscuss.iconUrl = savedUri.toString()
                    localDiscuss.isFlagged = false
                }
                // Update the main list
                discussList[index] = localDiscuss
                // Notify the adapter of the changed item
                adapter?.notifyItemChanged(index, Unit)
            }
        }
    }

    private fun initViews() {

    }

    /**
     * Public entry point for a refresh. isSyncing is set first so the SUCCESS that follows is
     * merged; the second argument is the latest content time known to the view model. isSyncing
     * stays true until fetchDiscussList runs again.
     */
    fun syncDiscussList() {
        isSyncing = true
        showToast(requireActivity(),"Syncing...")
        viewModel.loadDiscussionData(
            ApiClient.buildCommonParams(requireActivity()),
            viewModel.findLatestContentTime()
        )
    }

    /**
     * The first call builds the adapter and layout manager; later calls only refresh all rows,
     * because the adapter already wraps discussList.
     */
    private fun setupAdapter() {
        if (adapter != null) {
            adapter?.notifyDataSetChanged()
            setLoading(false)
            return
        }
        binding.discussListRecycler.apply {
            // Qualified with this@DiscussListFragment because inside apply a plain adapter means
            // RecyclerView.adapter; the assignment below then hands the fragment's adapter to the
            // RecyclerView.
            this@DiscussListFragment.adapter = DiscussResultAdapter(discussList).apply {
                // A click marks the row at the reported position as read, then asks the host to
                // open the discussion, passing its id as a string.
                setOnItemClickListener { targetId, updatedPosition ->
                    markItemAsRead(updatedPosition)
                    callback?.openDiscussion(targetId.toString())
                }
                // A long click only hands the id to the host's markDiscussionRead.
                setOnItemLongClickListener { id ->
                    callback?.markDiscussionRead(id)
                }
            }
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@DiscussListFragment.adapter
        }
        setLoading(false)
        if (discussList.isEmpty()) {
            showEmptyState()
        }
    }

    /**
     * true shows the shimmer and hides the label and list; false does the reverse. The empty-state
     * container is not touched here.
     */
    private fun setLoading(isShimmer: Boolean) {
        binding.label.visibility = if (isShimmer) View.GONE else View.VISIBLE
        binding.shimmerNotification.root.visibility = if (isShimmer) View.VISIBLE else View.GONE
        binding.discussListRecycler.visibility = if (isShimmer) View.GONE else View.VISIBLE
    }

    private fun showEmptyState() {
        binding.errorVisualizationContainer.root.setVisible()
        binding.discussListRecycler.setGone()
    }

    /**
     * Sets the flag, redraws that row, then passes the item to createDiscussion, the same call
     * used when a new discussion is inserted.
     */
    private fun markItemAsRead(updatedPosition: Int) {
            realmHelper.realm.v0 {
                discussList[updatedPosition].isRead = true
            }
            adapter?.notifyItemChanged(updatedPosition)
            viewModel.createDiscussion(discussList[updatedPosition])
    }

    /**
     * Refreshes the item's read state, time and title (title taken from the stored record), then
     * removes it and puts it back at index 0, e.g. moving C in [A,B,C] gives [C,A,B], followed by
     * a full adapter refresh.
     */
    private fun moveDiscussToTop(discussId: Int, lastUpdateTime: Long) {
        try {
            val itemToMove = discussList.firstOrNull { it.id == discussId }
            val movedItemPosition = discussList.indexOf(itemToMove)
            realmHelper.realm.v0 {
                itemToMove?.isRead = false
                itemToMove?.lastTime = lastUpdateTime
                itemToMove?.title = getDiscussById(discussId)?.title
            }
            discussList.removeAt(movedItemPosition)
            itemToMove?.let {
                discussList.add(0, it)
            }
            adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    /**
     * Applies the action to every row at once: a delete empties the list and shows the empty
     * state, a read marks all rows read. Other codes are ignored.
     */
    override fun onRefresh(actionCode: String) {
        if (actionCode == "key.delete.discuss"){
            discussList.clear()
            adapter?.notifyDataSetChanged()
            showEmptyState()
        }else if (actionCode == "key.read.discuss"){
            discussList.forEach { discuss ->
                discuss.isRead = true
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only callbacks registered under "DISCUSS_ROOM_LIST" in onAttach are handled; the matching
     * row's selection flag is set to match.
     */
    override fun onResult(id: Int, match: Boolean, callbackId: String) {
        if (callbackId == "DISCUSS_ROOM_LIST") {
            val selectedDiscuss = discussList.firstOrNull { it.id == id }
            val discussIndex = discussList.indexOf(selectedDiscuss)
            discussList[discussIndex].isSelected = match
            adapter?.notifyItemChanged(discussIndex)
        }
    }

    /**
     * Ids that are not in the list are skipped; each one found goes through applyActionToItem with
     * the same action code.
     */
    override fun onRefreshIds(refreshedId: ArrayList<Int>, actionCode: String) {
       refreshedId.forEach { id ->
           val targetDiscuss = discussList.firstOrNull { it.id == id }
           targetDiscuss?.let { applyActionToItem(actionCode,it)  }
       }
    }

    override fun onRefreshCodes(refreshedId: ArrayList<String>, actionCode: String) {

    }

    override fun onDiscussFlag(discussId: Int, userId: Int, flag: Boolean) {
        // Only logs; neither the list nor the adapter changes.
        val user = realmHelper.realm.h1(User::class.java).w("id", userId).D() as User?
        Log.d("TYPING_NOTIFICATION","From fragment DiscussList -> DiscussId: $discussId, User typing: ${user?.getFullName()}, Flag: $flag")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // callback stays null unless the activity implements DiscussionActions, and every use goes
        // through ?. so a missing host interface is tolerated.
        if (activity is DiscussionActions) {
            callback = activity as DiscussionActions
        }
        hostContext = context
        (context as DiscussionActivity).apply {
            registerBroadcastCallback("DISCUSS_ROOM_LIST",this@DiscussListFragment)
            registerSelectionCallback("DISCUSS_ROOM_LIST",this@DiscussListFragment)
            registerRefreshCallback("DISCUSS_ROOM_LIST",this@DiscussListFragment)
        }
    }

    private var hostContext: Context? = null

    override fun onDiscussMessage(
        discussId: Int,
        discussContentId: String,
        lastUpdate: Long,
        key: String,
        isHaveNewDiscuss: Boolean,
        notificationType: String
    ) {
        // Work runs only while the fragment is added and its activity is neither finishing nor
        // destroyed; the body then runs on a new thread inside runIfAttached.
        if (isAdded) {
            Log.d("Messaging", "Incoming Message")
            // Handle the incoming message on a separate thread
            if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                object : Thread() {
                    override fun run() {
                        try {
                            synchronized(this) {
                                this@DiscussListFragment.runIfAttached {
                                    // Process data and show a Toast
                                    when (notificationType) {
                                        "new_chat", "new_discuss", "update_discuss" -> {
                                            // For these three types, the stored discussion is
                                            // fetched, and its icon is downloaded when it is
                                            // flagged.
                                            val discuss = getDiscussById(discussId)
                                            if (discuss != null && discuss.isFlagged){
                                                requestDiscussImage(discussId,discuss.profilePicture)
                                            }
                                            val index =
                                                discussList.firstOrNull { it.id == discussId }
                                            // Trace for an id not yet listed: it is marked unread
                                            // with lastUpdate and put at index 0, then
                                            // markItemAsRead(0) sets isRead to true.
                                            // moveDiscussToTop then sets it back to false and
                                            // keeps it at the top, so the item ends up unread and
                                            // first.
                                            if (index == null) {
                                                realmHelper.realm.v0 {
                                                    discuss?.isRead = false
                                                    discuss?.lastTime = lastUpdate
                                                }
                                                discuss?.let {
                                                    discussList.add(0, it)
                                                    markItemAsRead(0)
                                                }
                                                Log.d("Messaging", "Success add new discuss data")
                                            }
                                            moveDiscussToTop(discussId, lastUpdate)
                                            showToast(requireActivity(),"You got new message")
                                        }
                                        else -> {}
                                    }
                                    // Show the empty state if the list is empty
                                    binding.errorVisualizationContainer.root.visibility =
                                        if (discussList.size > 0) View.GONE else View.VISIBLE
                                }
                            }
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                }.start()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("FRAGMENT_CYCLE", "On CreateView called")
            // Cleared so setupAdapter builds a new adapter for the newly inflated binding instead
            // of refreshing one tied to an old view.
            adapter = null
        // The binding must exist before observeViewModel, because the observers write to it, and
        // the observers are added before fetchDiscussList starts the load.
        binding = FragmentDiscussListBinding.inflate(layoutInflater)
        // Observe ui state
        observeViewModel()
        // Fetch discuss data first
        fetchDiscussList()
        // Initialize ui components
        initViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The count is refreshed here because several paths, such as incoming messages and newly
        // selected discussions, change the list without updating the label.
        binding.label.text = "List of discussion (${discussList.size})"
    }
}
