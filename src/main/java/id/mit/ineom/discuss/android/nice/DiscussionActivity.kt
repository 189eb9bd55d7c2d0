package id.mit.ineom.discuss.android.nice

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import api.json.ApiClient
import app.base2.BaseActivity
import app.crypto.CipherUtils
import app.discuss.DiscussMessageValidator
import app.model4.DiscussData
import app.model4.Resource
import app.ui.binding2.DiscussionRoomBinding
import app.ui5.MessageAdapter
import app.viewmodel2.AppViewModelFactory
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.nice.DiscussViewModel

/**
 * The discussion room the discussion screens open: "key.param.discuss_id" the room's id as text,
 * "key.param.discuss_action" what the server answered (attach_discuss_open_chat or
 * attach_discuss_open_list). Declared nowhere in the tree; written from its callers: the room's
 * messages, oldest first, from DiscussViewModel (stored ones, else fetched) in MessageAdapter on the
 * room layout, and a typed text checked by DiscussMessageValidator and sent with sendMessageData.
 */
class DiscussionActivity : BaseActivity() {
    private val viewModel: DiscussViewModel by viewModels { AppViewModelFactory(RealmHelper(this)) }
    private lateinit var binding: DiscussionRoomBinding
    private val messages = ArrayList<DiscussData>()
    private val adapter = MessageAdapter(messages)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The message rows are emoji text views, which need an installed emoji provider.
        EmojiManager.install(GoogleEmojiProvider())
        binding = DiscussionRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.chatRecycler.layoutManager = LinearLayoutManager(this)
        binding.chatRecycler.adapter = adapter

        val discussId = intent.getStringExtra("key.param.discuss_id")?.toIntOrNull() ?: return
        val discussion = viewModel.findActiveDiscussion(discussId)
        binding.title.text = discussion?.title
        viewModel.getContentsLiveData().observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> showMessage("Loading…")
                Resource.Status.SUCCESS -> {
                    showEmptyState()
                    messages.clear()
                    resource.data?.let { messages.addAll(it) }
                    adapter.notifyDataSetChanged()
                }
                else -> showEmptyState()
            }
        }
        viewModel.loadDiscussionContents(ApiClient.buildCommonParams(this), discussId, false)
        binding.sendState.setOnClickListener { sendText(discussId, discussion?.title ?: "") }
    }

    private fun sendText(discussId: Int, title: String) {
        val text = binding.messageEditText.text?.toString().orEmpty()
        if (text.isBlank()) return
        val validator = DiscussMessageValidator(this, discussId)
        val message = validator.validateMessage("TEXT", text).messageObject ?: return
        val members = viewModel.findActiveDiscussion(discussId)?.owner?.members ?: emptyList()
        val cipherBlocks = validator.buildOutgoingMessages(text, "TEXT", members)
        viewModel.sendMessageData(
            ApiClient.buildCommonParams(this), message, title, cipherBlocks,
            CipherUtils.buildDeviceKey(this), Pair(0, "")
        )
        messages.add(message)
        adapter.notifyItemInserted(messages.size - 1)
        binding.messageEditText.text = null
    }

    override fun onDestroy() {
        adapter.release()
        super.onDestroy()
    }
}
