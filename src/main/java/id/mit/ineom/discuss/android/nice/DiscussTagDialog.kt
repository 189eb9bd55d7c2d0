/*
 * A full-screen dialog that creates or edits a discussion tag by taking a name and a set of
 * participants drawn from the active discussion's owner members. The arguments carry the
 * discussion id and an optional existing tag. onViewCreated loads the discussion and splits its
 * members into the signed-in user and a selectable list, which is preselected from the tag when
 * editing. It then wires the list adapter, a debounced search and a name-length counter. On save
 * the input is validated, and an edit that changed nothing closes without a request. Otherwise the
 * view model saves the tag, and its tag event LiveData shows progress, notifies the listener and
 * dismisses, or shows an error.
 */
package id.mit.ineom.discuss.android.nice

import app.ui5.UserListAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import api.json.ApiClient
import api.json.SessionHolder
import app.base2.BaseActivity as LegacyBaseActivity
import crypto.Md5Hasher
import app.ui.binding2.CreateDiscussTagFragmentBinding
import app.discuss.setGone as gone
import app.discuss.showToast
import app.discuss.setVisible as visible
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.StyleIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.User
import com.loopj.android.http.RequestParams
import id.mit.ineom.mobile.android.util.UiUtils
import app.model4.DiscussTag
import app.model4.Discussion
import app.model4.Resource
import app.res3.ColorResources
import app.viewmodel2.AppViewModelFactory
import id.mit.ineom.m.android.nice.DiscussViewModel

class DiscussTagDialog : AppCompatDialogFragment() {
    /**
     * Stays 0 if the "discuss_id" argument is missing, because Bundle.getInt defaults to 0.
     */
    private var discussId = 0
    /**
     * Null means create mode; a non-null tag switches to edit mode, which retitles the toolbar,
     * prefills the name and preselects the tag's users.
     */
    private var tag: DiscussTag? = null
    private var adapter: UserListAdapter? = null
    private var listener: TagListener? = null
    /**
     * The member whose id, hashed with MD5, equals SessionHolder.currentUserId; it is kept out of
     * the visible list but appended to every saved participant set.
     */
    private var currentUser: User? = null
    private var discussion: Discussion? = null
    /**
     * The same list instance is handed to the adapter, so selection flags written here and in
     * updateSelection are what saveClicked later filters.
     */
    private val participants: MutableList<User> = ArrayList<User>()
    private lateinit var binding: CreateDiscussTagFragmentBinding
    /**
     * Lazy because requireActivity() only works once the fragment is attached; it is read when the
     * view model factory first runs.
     */
    private val session: RequestParams by lazy {
        ApiClient.buildCommonParams(requireActivity())
    }
    private val realmHelper: RealmHelper by lazy {
        RealmHelper(requireActivity())
    }
    private val viewModel: DiscussViewModel by viewModels {
        AppViewModelFactory(realmHelper, session)
    }

    companion object {
        fun newInstance(discussId: Int, tag: DiscussTag? = null): DiscussTagDialog {
            val fragment = DiscussTagDialog()
            val bundle = Bundle()
            bundle.putInt("discuss_id", discussId)
            bundle.putParcelable("discuss_tag", tag)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            discussId = it.getInt("discuss_id")
            // Null when newInstance was called without a tag, which leaves the dialog in create
            // mode.
            tag = it.getParcelable("discuss_tag")
        }
        // Must run in onCreate so the style applies before the dialog object is built.
        setStyle(STYLE_NORMAL, StyleIds.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            CreateDiscussTagFragmentBinding.inflate(requireActivity().layoutInflater, container, false)
        return binding.root
    }

    fun setListener(listener: TagListener) {
        this.listener = listener
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; this stretches it to fill the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), ColorResources.primaryToolbar)
        tag?.let {
            binding.toolbarTitle.text = "Edit Tag"
            binding.etTagName.setText(it.tagName)
        }

        // If no discussion is found or it has no owner members, participants stays empty and the
        // list shows nothing.
        discussion = viewModel.findActiveDiscussion(discussId)
        discussion?.owner?.members?.run {
            participants.clear()
            for (user in this) {
                if (Md5Hasher.md5Hex(user.id.toString()) == SessionHolder.currentUserId) {
                    currentUser = user
                } else {
                    // Preselection relies on User equality as List.contains defines it, so a
                    // member counts as tagged only if it equals an entry in tag.users.
                    user.isSelected = if (tag != null) {
                        tag?.users?.contains(user) ?: false
                    } else {
                        false
                    }
                    participants.add(user)
                }
            }
        }

        // Observing here ties the LiveData to viewLifecycleOwner, which exists only once the view
        // is created.
        observeCreateResult()
        setupRecycler()

        // Search is debounced: each text change cancels the pending search and schedules a new one
        val handler = Handler(Looper.getMainLooper())
        // Shared by both search watchers: the first cancels the pending search on each keystroke
        // and the second posts a new one. For example, typing "a" then "b" within 200 ms removes
        // the "a" search, so only one search runs, 200 ms after "b".
        var runnable: Runnable? = null
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                runnable?.let { handler.removeCallbacks(it) }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    runnable = Runnable {
                        filterParticipants(editable)
                    }
                    runnable?.let { handler.postDelayed(it, 200) }
                }
            }
        })

        binding.etTagName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    if (editable.isNotEmpty()) {
                        binding.tvTextLength.visible()
                        // Shows how many of 25 characters remain, e.g. "Design" (6 characters)
                        // shows 19; clearing the field hides the counter.
                        binding.tvTextLength.text = (25 - editable.length).toString()
                    } else binding.tvTextLength.gone()
                }
            }
        })

        binding.backIconContainer.setOnClickListener { cancelClicked(it) }
        binding.saveIconContainer.setOnClickListener { saveClicked(it) }
    }

    private fun filterParticipants(
        sequence: CharSequence
    ) {
        // The callback runs once the adapter finishes filtering, so the visibility switch reflects
        // the filtered item count.
        adapter?.search(sequence) {
            // callback if searching is complete
            updateSearchResults(sequence)
        }
    }

    private fun updateSearchResults(sequence: CharSequence) {
        // adapter is assigned in setupRecycler, which runs before the search watchers are
        // attached. An empty result hides the list and puts the query into the not-found text.
        if (adapter?.itemCount!! > 0) {
            binding.recyclerView.visible()
            binding.textNotFound.gone()
        } else {
            binding.recyclerView.gone()
            binding.textNotFound.visible()
            binding.textNotFound.text = getString(StringResourceIds.no_results_found, sequence)
        }
    }

    private fun observeCreateResult() {
        viewModel.getTagEventLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                // Every status branch casts context to LegacyBaseActivity, so the dialog has to be
                // hosted by that activity type.
                Resource.Status.LOADING -> (context as LegacyBaseActivity).showMessage(getString(StringResourceIds.text_please_wait))
                Resource.Status.SUCCESS -> {
                    (context as LegacyBaseActivity).showEmptyState()
                    listener?.onTagCreated()
                    dialog?.dismiss()
                }
                Resource.Status.IDLE -> Unit
                Resource.Status.ERROR -> {
                    (context as LegacyBaseActivity).showEmptyState()
                    if (it.data != null) {
                        // For errors the payload is treated as a Pair, and its second value is
                        // compared with the server text "Duplicate Tag Name" to choose the
                        // message.
                        val response = it.data as Pair<*, *>
                        if (response.second == "Duplicate Tag Name") {
                            showError("Tag name already exists, please use another name")
                        } else {
                            showError("Error create tag")
                        }
                    } else {
                        showError("Error create tag")
                    }
                }
            }
        }
    }

    private fun cancelClicked(view: View) {
        dialog?.dismiss()
    }

    private fun saveClicked(view: View) {
        // The saved set is the checked participants followed by the current user, so that user is
        // always last.
        val tempParticipants = mutableListOf<User>()
        val selectedParticipants = participants.filter { it.isSelected }
        tempParticipants.addAll(selectedParticipants)
        currentUser?.let { tempParticipants.add(it) }

        val tagName: String = binding.etTagName.text.toString().trim()

        when {
            // Checked in order: both missing, name missing, then no participants. Because
            // currentUser is added whenever it was found, the participant checks only fire when no
            // member matched the session id.
            tagName.isBlank() && tempParticipants.isEmpty() -> {
                context?.let { showToast(it, getString(StringResourceIds.error_empty_tag_name_and_participant)) }
            }
            tagName.isBlank() -> {
                context?.let { showToast(it, getString(StringResourceIds.error_empty_tag_name)) }
            }
            tempParticipants.isEmpty() -> {
                context?.let {
                    showToast(it, getString(StringResourceIds.error_no_participant_selected))
                }
            }
            else -> {
                // check tag is updated or not
                tag?.let {
                    // The unchanged check compares id lists in order. For example, tag users [5,
                    // 9] against the new list [9, 5] counts as a change and triggers a save.
                    if (tagName == it.tagName) {
                        val participantId = tempParticipants.map { user -> user.id }
                        // If the tag has no users list this is null, never equals participantId,
                        // and the tag is saved.
                        val tagParticipantId = it.users?.map { user -> user.id }
                        if (participantId == tagParticipantId) {
                            // nothing changed
                            listener?.onTagCreated()
                            dialog?.dismiss()
                            return
                        }
                    }
                }
                createTag(tempParticipants, tagName)
            }
        }
    }

    private fun createTag(selectedParticipants: List<User>, tagName: String) {
        val params = ApiClient.buildCommonParams(context)
        // Passes the existing tag id in edit mode and null in create mode; the result arrives
        // through the LiveData observed in observeCreateResult.
        viewModel.saveDiscussionTag(params!!, discussId, tagName, selectedParticipants, tag?.id)
    }

    private fun setupRecycler() {
        // The first callback is ignored; the second copies each selection change into
        // participants.
        adapter = UserListAdapter(
            participants, discussion?.owner?.creator,
            { selected -> onSelectionIgnored(selected) },
            { user, position -> updateSelection(user, position) }
        ).apply {
            isSelectable = true
        }
        adapter?.makeReadOnly()

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
    }

    private fun onSelectionIgnored(selected: Boolean) {
        // do nothing
    }

    private fun updateSelection(user: User, position: Int) {
        // Writes the flag by position into participants, the list the adapter was built on.
        participants[position].isSelected = user.isSelected
    }

    /**
     * Called after a successful save, and also when an edit is closed without changes.
     */
    interface TagListener {
        fun onTagCreated()
    }

    private fun showError(message: String) {
        // Every error message above goes out as a notification under the "error_notification" tag
        // with the shared error title.
        UiUtils.showNotification(
            context,
            getString(StringResourceIds.alert_title_error),
            "error_notification",
            message
        )
    }
}
