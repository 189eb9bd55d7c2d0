/*
 * Builds the screen where a new discussion is set up: it lists the chosen participants, offers an
 * emoji popup on the message field, and passes the typed text to the host activity. newInstance
 * puts the user IDs into the arguments. onAttach keeps the context and the listener. onCreateView
 * installs an emoji provider, inflates the binding and reads the IDs back. onViewCreated then
 * builds the participant list, the caption, the popup and the text watchers. The toggle click
 * needs the popup, so setupViews must run before setupEmojiToggle. The two text watchers share one
 * handler and one pending runnable, which delays each title report.
 */
package id.mit.ineom.discuss.android.nice

import app.ui5.SelectedUserAdapter
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.EmojiPopup
import com.vanniktech.emoji.googlecompat.GoogleCompatEmojiProvider
import app.ui.binding2.DiscussPropertiesBinding
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import app.discuss.loadDrawable
import app.discuss.resolveColorForFragment
import id.mit.ineom.m.android.nice.DiscussViewModel as DiscussionViewModel
import com.vanniktech.emoji.google.GoogleEmojiProvider
import androidx.core.provider.FontRequest
import id.mit.ineom.m.android.ArrayResources
import id.mit.ineom.m.android.DrawableResources
import app.dashboard.callbacks.UserFlagListener as DiscussionCreateCallback
import theme.ColorResources

class DiscussionCreateFragment : Fragment() {
    companion object {
        /**
         * The key "USER_IDS" must match the one read back in onCreateView.
         */
        fun newInstance(selectedIds: ArrayList<Int>): DiscussionCreateFragment = DiscussionCreateFragment().apply {
            arguments = Bundle().apply { putIntegerArrayList("USER_IDS", selectedIds) }
        }
        /**
         * Flips the flag before updateEmojiIcon uses it, so the keyboard icon shows while the
         * popup is open.
         */
        private fun onEmojiToggleClick(f: DiscussionCreateFragment, property: View?) {
            f.showingKeyboard = !f.showingKeyboard
            f.updateEmojiIcon()
        }
        /**
         * The host activity must be a CreateDiscuss, or this cast throws; its discussRepository
         * serves as the view model factory.
         */
        private fun getViewModelFactory(fragment: DiscussionCreateFragment): ViewModelProvider.Factory {
            return (fragment.requireActivity() as CreateDiscuss).discussRepository
        }
        /**
         * Runs when the popup is dismissed. It resets the flag and icon so the next toggle click
         * opens the popup again.
         */
        private fun showEmojiIcon(f: DiscussionCreateFragment) {
            f.showingKeyboard = false
            f.binding.emojiIcon.setImageDrawable(f.mContext.loadDrawable(DrawableResources.ic_ineom_outline_emoji))
        }
    }

    private lateinit var binding: DiscussPropertiesBinding
    private lateinit var mContext: Context
    /**
     * Scoped to the activity, so this fragment and its host share one view model instance.
     */
    private val viewModel by activityViewModels<DiscussionViewModel> { getViewModelFactory(this) }
    private var emojiPopup: EmojiPopup? = null
    private var showingKeyboard: Boolean = false
    private var adapter: SelectedUserAdapter? = null
    private var selectedIds: ArrayList<Int>? = null
    private var listener: DiscussionCreateCallback? = null

    private fun getUsers(ids: ArrayList<Int>) = viewModel.queryUsersByIds(ids)

    private fun setupEmojiToggle() {
        binding.emojiState.setOnClickListener { view ->
            onEmojiToggleClick(f = this, property = view)
        }
    }

    /**
     * On API 26 and above, emoji come from a downloadable font whose certificate is the first
     * entry of the certs array. Older versions use the bundled Google provider.
     */
    private fun initEmojiCompat() {
        val mCertStrings = resources.getStringArray(ArrayResources.certs)
        val chunks = mCertStrings[0].toByteArray()
        val api = mutableListOf(chunks)
        val i: MutableList<List<ByteArray>> = mutableListOf(api)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val builder = FontRequest("com.example.fontprovider", "com.example", "emoji compat Font Query", i)
            val b = FontRequestEmojiCompatConfig(requireActivity(), builder)
            EmojiManager.install(GoogleCompatEmojiProvider(EmojiCompat.init(b)))
        } else {
            EmojiManager.install(GoogleEmojiProvider())
        }
    }

    // Shows the selected participants in a horizontal list
    private fun setupRecyclerView() {
        val participantView = binding.selectedParticipantRecycler
        selectedIds?.also {
            val selectedUsers = getUsers(it)
            adapter = SelectedUserAdapter(selectedUsers)
            participantView.adapter = adapter
            participantView.layoutManager = LinearLayoutManager(
                mContext, LinearLayoutManager.HORIZONTAL, false
            )
        }
    }

    private fun setupViews() {
        setupRecyclerView()
        // The count is the number of IDs passed in, not the number of users the query returned.
        val participantCaption = "Participant(s): " + selectedIds?.size
        binding.caption.setText(participantCaption)
        val builder = EmojiPopup.Builder.fromRootView(binding.root)
            .setIconColor(resolveColorForFragment(this, ColorResources.ineom_color_base_grey3))
            .setBackgroundColor(resolveColorForFragment(this, ColorResources.ineom_color_base_lightgrey2))
            .setOnEmojiPopupDismissListener { showEmojiIcon(this@DiscussionCreateFragment) }
        // The popup is tied to the message field, so chosen emoji are inserted there.
        emojiPopup = builder.build(binding.messageEditText)
        val handler = Handler(Looper.getMainLooper())
        var pendingSearch: Runnable? = null
        // Cancel the pending callback when a new character is typed
        binding.messageEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                pendingSearch?.let { handler.removeCallbacks(it) }
            }
        })
        // Android calls onTextChanged before afterTextChanged, so the old runnable is cancelled
        // before a new one is posted. Typing "abc" posts a report. If "d" follows within 100 ms,
        // the "abc" report is cancelled and only "abcd" reaches the listener. Texts of one or two
        // characters post nothing.
        binding.messageEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                if (length > 0 && length >= 3) { // if the text is not empty and has at least 3 characters
                    pendingSearch = Runnable {
                        listener?.onTitle(title = s.toString()) // callback to the activity
                    }
                    handler.postDelayed(pendingSearch!!, 100)
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun updateEmojiIcon() {
        // swap between emoji icon and keyboard icon
        val iconResId = if (showingKeyboard) {
            DrawableResources.ic_ineom_glyph_keyboard
        } else {
            DrawableResources.ic_ineom_outline_emoji
        }
        // The icon is set first, then the popup is toggled, so the icon matches the flag and not
        // the popup's actual state.
        binding.emojiIcon.setImageDrawable(mContext.loadDrawable(iconResId))
        emojiPopup!!.apply {
            toggle()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        // If the activity does not implement the callback, listener stays null and title reports
        // are silently dropped.
        if (activity is DiscussionCreateCallback) { // if the activity implements the callback
            listener = activity as DiscussionCreateCallback
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before inflation, so the provider is installed by the time the layout's views are
        // created.
        initEmojiCompat()
        binding = DiscussPropertiesBinding.inflate(inflater)
        arguments?.also {
            // If no list is stored under the key, this cast fails when arguments exist.
            selectedIds = arguments?.getIntegerArrayList("USER_IDS") as ArrayList<Int>
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupEmojiToggle()
    }
}
