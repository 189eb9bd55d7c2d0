/*
 * Runs a full-screen search dialog over discussions and their messages. Text typed in the search
 * field is debounced and passed to the view model's searchAll, which feeds two LiveData streams.
 * Each successful result replaces the matching backing list and shows its container. The adapter
 * for each list is created on the first non-empty result and only notified after that. Tapping a
 * discussion or a message forwards its ids to the SearchResultListener set through setListener and
 * dismisses the dialog; with no listener set, a tap only dismisses.
 */
package id.mit.ineom.discuss.android.nice

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui5.DiscussResultAdapter
import app.ui5.MessageAdapter
import app.ui.binding2.SearchDiscussBinding
import app.discuss.setGone
import app.discuss.setVisible
import id.mit.ineom.m.android.StyleIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import com.loopj.android.http.RequestParams
import app.model4.DiscussData
import app.model4.Discussion
import app.model4.Resource
import app.res3.ColorResources
import api.json.ApiClient
import app.viewmodel2.AppViewModelFactory
import id.mit.ineom.m.android.nice.DiscussViewModel as DiscussionViewModel

class DiscussSearchFragment : AppCompatDialogFragment() {

    private lateinit var binding: SearchDiscussBinding
    private var discussAdapter: DiscussResultAdapter? = null
    private var messageAdapter: MessageAdapter? = null
    private var listener: SearchResultListener? = null
    private val discussResults = arrayListOf<Discussion>()
    private val messageResults = arrayListOf<DiscussData>()
    private var keyword: String? = null
    private lateinit var mContext: Context
    /**
     * Both lazy values call requireContext, so neither they nor the view model whose factory uses
     * them may be first touched before the fragment is attached.
     */
    private val currentUser: RequestParams by lazy { ApiClient.buildCommonParams(requireContext()) }
    private val realmHelper: RealmHelper by lazy { RealmHelper(requireContext()) }
    private val viewModel: DiscussionViewModel by viewModels {
        AppViewModelFactory(realmHelper, currentUser)
    }

    fun setListener(listener: SearchResultListener) {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is built, for it to take
        // effect.
        setStyle(STYLE_NORMAL, StyleIds.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.also { window ->
            window.statusBarColor = ContextCompat.getColor(requireActivity(), ColorResources.primaryToolbar)
        }
        binding = SearchDiscussBinding.inflate(layoutInflater).apply {
            // Both result containers start hidden and only become visible once a search returns
            // data.
            etSearch.requestFocus()
            discussRoomSearchResultContainer.setGone()
            messageSearchResultContainer.setGone()
        }
        setupClickListeners()
        setupSearchWatchers()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Back is acted on only at key release, and that event is consumed so the dismissal
        // happens once.
        dialog?.setOnKeyListener { _, keyCode: Int, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismissDialog()
                true
            } else {
                false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the dialog fills the screen and keeps the keyboard open for
        // the focused search field.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyword = ""
        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again with the next view, and LiveData then redelivers its
        // latest value.
        observeViewModel()
        Log.d("DISCUSS_KEYWORD", "Fragment called")
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun setupClickListeners() {
        binding.backSearchState.setOnClickListener(::onCancelClick)
    }

    private fun onCancelClick(view: View) {
        dismissDialog()
    }

    // Debounced search: every edit cancels the pending search, which is rescheduled 600 ms after input of at least 3 characters.
    private fun setupSearchWatchers() {
        // The runnable is shared by the two watchers. TextView calls every watcher's onTextChanged
        // before any afterTextChanged, so the pending search is removed before the next one is
        // posted. Typing "abc" posts a search for "abc"; a fourth letter within 600 ms cancels it
        // and posts "abcd" instead; deleting back to "ab" cancels without posting.
        var searchRunnable: Runnable? = null
        val handler = Handler()
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { /*No-op*/ }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { searchRunnable?.let(handler::removeCallbacks) }

            override fun afterTextChanged(s: Editable?) { /*No-op*/ }
        })
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { /*No-op*/ }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { /*No-op*/ }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty() && s.toString().length >= 3) {
                    searchRunnable = Runnable { performSearch(s.toString()) }
                    handler.postDelayed(searchRunnable!!, 600)
                }
            }
        })
    }

    private fun performSearch(keyword: String) {
        viewModel.searchAll(keyword)
    }

    private fun observeViewModel() {
        viewModel.getDiscussionsLiveData().observe(viewLifecycleOwner, ::handleDiscussResult)
        viewModel.getContentsLiveData().observe(viewLifecycleOwner, ::handleMessageResult)
    }

    private fun handleDiscussResult(result: Resource<ArrayList<Discussion>>) {
        // Only SUCCESS is handled; any other status leaves the list and its container as they
        // were.
        when (result.status) {
            Resource.Status.SUCCESS -> {
                val data: List<Discussion>? = result.data
                // Cleared even on an empty result, so an earlier search's hits disappear once a
                // search returns nothing.
                discussResults.clear()
                if (!data.isNullOrEmpty()) {
                    discussResults.addAll(data)
                }
                // Only a non-empty result shows the container; an empty result only refreshes an
                // existing list.
                if (!data.isNullOrEmpty()) {
                    binding.discussRoomSearchResultContainer.setVisible()
                    updateDiscussResults()
                } else {
                    discussAdapter?.notifyDataSetChanged()
                }
            }

            else -> Unit
        }
    }

    private fun handleMessageResult(result: Resource<ArrayList<DiscussData>>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                val data: List<DiscussData>? = result.data
                messageResults.clear()
                if (!data.isNullOrEmpty()) {
                    messageResults.addAll(data)
                }
                if (!data.isNullOrEmpty()) {
                    binding.messageSearchResultContainer.setVisible()
                    updateMessageResults()
                } else {
                    messageAdapter?.notifyDataSetChanged()
                }
            }

            else -> Unit
        }
    }

    private fun updateDiscussResults() {
        // The adapter is built once, on the first non-empty result, with the results list; later
        // calls only notify it that the contents changed.
        if (discussAdapter != null) {
            discussAdapter!!.notifyDataSetChanged()
        } else {
            val target = binding.discussRoomRecycler
            discussAdapter = DiscussResultAdapter(discussResults).apply {
                setOnItemClickListener(::onDiscussItemClick)
            }
            target.layoutManager = LinearLayoutManager(mContext)
            target.adapter = discussAdapter
        }
    }

    private fun onDiscussItemClick(discussId: Int, position: Int) {
        // A discussion hit has no message to jump to, so the content id is empty and scrolling is
        // off.
        listener?.onResultSelected(discussId, "", false)
        dismiss()
    }

    private fun updateMessageResults() {
        // On reuse the adapter is notified and then given the current field text as its search
        // query; the creation branch does not set a query.
        if (messageAdapter != null) {
            messageAdapter!!.notifyDataSetChanged()
            messageAdapter?.setSearchQuery(binding.etSearch.text.toString())
        } else {
            val target = binding.messagesRecycler
            messageAdapter = MessageAdapter(messageResults).apply {
                setActionListener(object : MessageAdapter.ActionListener {
                    override fun onItemAction(discussionContentId: String, discussionId: Int) {
                        // A message hit passes its content id and asks the listener to scroll to
                        // that message.
                        this@DiscussSearchFragment.listener?.onResultSelected(discussionId, discussionContentId, true)
                        dismiss()
                    }

                    override fun isEnabled(): Boolean { return false}
                })
                setSearching(false)
            }
            target.adapter = messageAdapter
            target.layoutManager = LinearLayoutManager(mContext)
        }
    }

    companion object {
        /**
         * Creates the dialog with no arguments; the caller must call setListener for selections to
         * reach it.
         */
        fun create() = DiscussSearchFragment()
    }

    interface SearchResultListener {
        /**
         * For a discussion hit, discussContentId is empty and needToScrollToMessagePosition is
         * false; a message hit gives its content id and true.
         */
        fun onResultSelected(discussId: Int, discussContentId: String, needToScrollToMessagePosition: Boolean)
    }
}
