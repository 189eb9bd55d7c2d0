package id.mit.ineom.discuss.android.nice

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import api.json.ApiClient
import app.asset.picker.AttachmentPickerSheet
import app.base2.BaseActivity
import app.crypto.CipherUtils
import app.dashboard.callbacks.DiscussionActions
import app.dashboard.callbacks.DiscussionListener
import app.dashboard.callbacks.RefreshListener
import app.dashboard.callbacks.ResultCallback
import app.discuss.DiscussMessageValidator
import app.discuss.getVideoDurationMillis
import app.discuss.showToast
import app.model4.DiscussData
import app.model4.GeneralItemList
import app.model4.Resource
import app.ui.binding2.DiscussionBinding
import app.ui.binding2.DiscussionRoomBinding
import app.ui5.MessageAdapter
import app.viewmodel2.AppViewModelFactory
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.nice.DiscussViewModel
import id.mit.ineom.m.android.nice.worker.UploadAttachmentWorker
import java.io.File

/**
 * The discussion room the discussion screens open: "key.param.discuss_id" the room's id as text,
 * "key.param.discuss_action" what the server answered (attach_discuss_open_chat or
 * attach_discuss_open_list). Declared nowhere in the tree; written from its callers: the room's
 * messages, oldest first, from DiscussViewModel (stored ones, else fetched) in MessageAdapter on the
 * room layout, and a typed text checked by DiscussMessageValidator and sent with sendMessageData; an
 * attachment picked from the attachment icon is checked against the server's types (get_discuss_configs):
 * a video is queued and sent by UploadAttachmentWorker, anything else goes with sendMessageData; a file another
 * member sent is fetched (get_discuss_file_data) when its row is tapped. The
 * option icon opens DiscussTagDialog, a new tag of the room's members.
 * Started with no room id (the home's discussion icon) it is the host DiscussListFragment names:
 * the discussion list, with the callbacks the list registers and the actions it calls.
 */
class DiscussionActivity : BaseActivity(), DiscussionActions, DiscussSearchFragment.SearchResultListener {
    private val viewModel: DiscussViewModel by viewModels { AppViewModelFactory(RealmHelper(this)) }
    private lateinit var binding: DiscussionRoomBinding
    private val messages = ArrayList<DiscussData>()
    private val adapter = MessageAdapter(messages)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started with no room (the home's discussion icon): the discussion list.
        if (intent.getStringExtra("key.param.discuss_id") == null) return showList()
        // The message rows are emoji text views, which need an installed emoji provider.
        EmojiManager.install(GoogleEmojiProvider())
        binding = DiscussionRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.chatRecycler.layoutManager = LinearLayoutManager(this)
        binding.chatRecycler.adapter = adapter

        val discussId = intent.getStringExtra("key.param.discuss_id")?.toIntOrNull() ?: return
        val discussion = viewModel.findActiveDiscussion(discussId)
        binding.title.text = discussion?.title
        binding.title.setOnClickListener {
            startActivity(Intent(this, DiscussionDetailActivity::class.java).putExtra("key.param.discuss_id", discussId.toString()))
        }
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
        // A file another member sent comes as its path on the server: a tap on it fetches it into the room's row
        adapter.setItemClickListener(object : MessageAdapter.ItemClickListener {
            override fun onItemClick(position: Int, discussionContentId: String) {
                val path = messages.getOrNull(position)?.filePath ?: return
                viewModel.downloadFile(ApiClient.buildCommonParams(this@DiscussionActivity), position, path, 0)
            }
        })
        viewModel.getDownloadFileResult().observe(this) { resource ->
            val (position, content) = resource.data ?: return@observe
            val message = messages.getOrNull(position) ?: return@observe
            val name = message.attachmentName?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            val file = File(cacheDir, name ?: message.dataId)
            file.writeBytes(Base64.decode(content, Base64.DEFAULT))
            RealmHelper(this).realm.executeTransaction {
                message.content = Uri.fromFile(file).toString()
                it.copyToRealmOrUpdate(message)
            }
            adapter.notifyItemChanged(position)
        }
        viewModel.loadDiscussionContents(ApiClient.buildCommonParams(this), discussId, false)
        binding.sendState.setOnClickListener { sendText(discussId, discussion?.title ?: "") }
        viewModel.loadDiscussConfigs(ApiClient.buildCommonParams(this))
        // The members' device keys, which a sent message is encrypted for
        viewModel.loadMembersByDiscussIds(arrayListOf(discussId), ApiClient.buildCommonParams(this))
        binding.optionState.setOnClickListener {
            DiscussTagDialog.newInstance(discussId).show(supportFragmentManager, "DISCUSS_TAG")
        }
        binding.attachmentState.setOnClickListener {
            val items = arrayListOf(
                GeneralItemList("2", "open.gallery", "Galley", R.drawable.ic_menu_gallery),
                GeneralItemList("4", "open.record.video", "Record Video", R.drawable.ic_video_camera),
                GeneralItemList("5", "open.audio", "Audio", R.drawable.ic_audio)
            )
            AttachmentPickerSheet.newInstance(items).apply {
                setMediaListener { uri, path, type, _ -> uri?.let { sendAttachment(discussId, discussion?.title ?: "", it, path, type) } }
            }.show(supportFragmentManager, "ATTACHMENT_PICKER")
        }
    }

    private fun sendAttachment(discussId: Int, title: String, uri: android.net.Uri, path: String?, type: String) {
        val validator = DiscussMessageValidator(this, discussId)
        val result = validator.validateMessage(type, Triple(uri, "", path))
        val message = result.messageObject ?: return showToast(result.parseMessage)
        val members = viewModel.findActiveDiscussion(discussId)?.owner?.members ?: emptyList()
        val cipherBlocks = validator.buildOutgoingMessages(message.dataValue ?: "", type, members)
        if (type == "VIDEO") {
            val output = File(cacheDir, "${message.dataId}.mp4").path
            viewModel.queueOutgoingMessage(title, message, cipherBlocks, CipherUtils.buildDeviceKey(this), Pair(0, ""),
                output, 0, uri.getVideoDurationMillis(this).toInt())
            WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.Builder(UploadAttachmentWorker::class.java)
                .setInputData(workDataOf("discuss_data_id" to message.dataId)).build())
        } else {
            viewModel.sendMessageData(ApiClient.buildCommonParams(this), message, title, cipherBlocks,
                CipherUtils.buildDeviceKey(this), Pair(0, ""))
        }
        RealmHelper(this).realm.executeTransaction { it.copyToRealmOrUpdate(message) } // the reopened room lists it
        messages.add(message)
        adapter.notifyItemInserted(messages.size - 1)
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
        RealmHelper(this).realm.executeTransaction { it.copyToRealmOrUpdate(message) } // the reopened room lists it
        messages.add(message)
        adapter.notifyItemInserted(messages.size - 1)
        binding.messageEditText.text = null
    }

    /**
     * The list mode (activity_discussion): DiscussListFragment in its frame, the search icon opens
     * DiscussSearchFragment, the add button CreateDiscuss, whose result is the room to open.
     */
    private fun showList() {
        val listBinding = DiscussionBinding.inflate(layoutInflater)
        setContentView(listBinding.root)
        if (supportFragmentManager.findFragmentById(listBinding.fragment.id) == null) {
            supportFragmentManager.beginTransaction()
                .replace(listBinding.fragment.id, DiscussListFragment.createInstance()).commit()
        }
        listBinding.searchIconContainer.setOnClickListener {
            DiscussSearchFragment.create().apply { setListener(this@DiscussionActivity) }
                .show(supportFragmentManager, "DISCUSS_SEARCH")
        }
        listBinding.fabAdd.setOnClickListener { createLauncher.launch(Intent(this, CreateDiscuss::class.java)) }
    }

    private val createLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) result.data?.let { startActivity(it) }
    }

    // The list's listeners, by the key they register under ("DISCUSS_ROOM_LIST").
    private val broadcastCallbacks = HashMap<String, DiscussionListener>()
    private val selectionCallbacks = HashMap<String, ResultCallback>()
    private val refreshCallbacks = HashMap<String, RefreshListener>()

    fun registerBroadcastCallback(key: String, listener: DiscussionListener) { broadcastCallbacks[key] = listener }
    fun registerSelectionCallback(key: String, callback: ResultCallback) { selectionCallbacks[key] = callback }
    fun registerRefreshCallback(key: String, listener: RefreshListener) { refreshCallbacks[key] = listener }

    override val isDiscussionOpen: Boolean get() = intent.getStringExtra("key.param.discuss_id") != null

    /** Opens the room of the discussion (its id as text), as the other discussion screens do. */
    override fun openDiscussion(discussContentId: String) {
        startActivity(Intent(this, DiscussionActivity::class.java)
            .putExtra("key.param.discuss_id", discussContentId)
            .putExtra("key.param.discuss_action", "attach_discuss_open_chat"))
    }

    override fun replyDiscussion(discussContentId: String) = openDiscussion(discussContentId)

    override fun deleteDiscussion(discussId: Int) {
        viewModel.deleteDiscussions(ApiClient.buildCommonParams(this), arrayListOf(discussId))
    }

    override fun markDiscussionRead(discussId: Int) {
        viewModel.markDiscussionsRead(ApiClient.buildCommonParams(this), arrayListOf(discussId))
        refreshCallbacks.values.forEach { it.onRefreshIds(arrayListOf(discussId), "key.read.discuss") }
    }

    override fun onResultSelected(discussId: Int, discussContentId: String, needToScrollToMessagePosition: Boolean) =
        openDiscussion(discussId.toString())

    override fun onDestroy() {
        adapter.release()
        super.onDestroy()
    }
}
