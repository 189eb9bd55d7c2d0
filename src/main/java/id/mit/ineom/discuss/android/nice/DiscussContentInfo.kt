/*
 * Shows who has read and who has received one discussion item, with the item itself listed above
 * those two lists. onCreate looks up the DiscussData by the intent id, styles the toolbar and
 * window, and asks the view model for chat info. It then observes the view model's LiveData. A
 * successful result goes to bindData, which refills the two backing lists and refreshes their
 * adapters. bindData also shows the item in a one-row list and, once that row is measured, resizes
 * imageDiscussion to match it. Scrolling retints the up arrow.
 */
package id.mit.ineom.discuss.android.nice

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui5.MessageAdapter
import app.ui5.PersonListAdapter
import api.json.ApiClient
import api.json.SessionHolder
import app.base2.BaseActivity
import app.res.ColorRes
import app.discuss.DiscussParser
import common.ViewUtils
import app.discuss.dpToPx
import app.discuss.isDarkMode
import app.discuss.resolveColor
import app.discuss.showToast
import crypto.Md5Hasher
import app.ui.binding2.DiscussContentInfoBinding
import id.mit.ineom.m.android.DrawableIds
import id.mit.ineom.m.android.db.helper.RealmHelper
import com.loopj.android.http.RequestParams
import app.model4.DiscussData
import app.model4.Message2
import app.model4.Resource
import id.mit.ineom.m.android.nice.DiscussViewModel as DiscussionViewModel
import app.res3.ColorResources
import app.viewmodel2.AppViewModelFactory

class DiscussContentInfo : BaseActivity() {
    private lateinit var binding: DiscussContentInfoBinding

    /**
     * Both fields stay null when the intent lacks the id or the view model finds no match. In that
     * case markAsRead and setupDiscussionList do nothing.
     */
    private var discussContentId: String? = null
    private var discussContent: DiscussData? = null
    private var messageAdapter: PersonListAdapter? = null
    private var deliveredAdapter: PersonListAdapter? = null
    private var discussionAdapter: MessageAdapter? = null

    /**
     * These are the lists behind the two PersonListAdapters. bindData clears and refills them in
     * place, so adapters created on the first pass still see current data after
     * notifyDataSetChanged.
     */
    private var messages = arrayListOf<Message2>()
    private var deliveredList = arrayListOf<Message2>()

    private val requestParams: RequestParams by lazy {
        requestParams(this)
    }

    private val realmHelper: RealmHelper by lazy {
        realmHelper(this)
    }

    /**
     * The factory reads the lazy realmHelper and requestParams, and both need the activity as a
     * context. The view model is first used in loadDiscussion, which runs after super.onCreate.
     */
    private val viewModel: DiscussionViewModel by viewModels {
        viewModelFactory(this)
    }

    companion object {
        /**
         * Sets imageDiscussion's height to the measured recycler height plus 72 passed through
         * dpToPx. For example, if that gives 144, a 300 px recycler makes a 444 px image.
         * Assigning layoutParams back makes the view use the new height.
         */
        private fun updateMessageListHeight(discussContentInfo: DiscussContentInfo, height: Int) {
            Log.d("VIEW_HEIGHT", "Message recycler height: $height")
            val discussionImage = discussContentInfo.binding.imageDiscussion
            val padding = 72.dpToPx(discussContentInfo)
            val totalHeight = height + padding
            val lp = discussionImage.layoutParams.also {
                it.height = totalHeight
            }
            val imageDiscussion = discussContentInfo.binding.imageDiscussion
            imageDiscussion.apply {
                layoutParams = lp
            }
        }

        private fun realmHelper(discussContentInfo: DiscussContentInfo): RealmHelper {
            val me = discussContentInfo
            return RealmHelper(me)
        }

        private fun viewModelFactory(discussContentInfo: DiscussContentInfo): AppViewModelFactory {
            val me = discussContentInfo
            return AppViewModelFactory(me.realmHelper, me.requestParams)
        }

        private fun requestParams(discussContentInfo: DiscussContentInfo): RequestParams {
            val me = discussContentInfo
            return ApiClient.getDefaultRequestParams(me)
        }

        /**
         * LOADING and IDLE leave the screen unchanged, and a SUCCESS with null data is dropped.
         * Only non-null data reaches bindData. ERROR shows a toast.
         */
        private fun handleMessagesState(discussContentInfo: DiscussContentInfo, it: Resource<DiscussParser.MessageInfoParseResult>) {
            val status = it.status
            when (status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.SUCCESS -> {
                    it.data?.let {
                        discussContentInfo.bindData(it)
                    }
                }
                Resource.Status.ERROR -> {
                    discussContentInfo.showToast("Error occurred")
                }
                Resource.Status.IDLE -> {}
            }
        }

        /**
         * Runs on every scroll event. It loads the back arrow again, tints it white once scrollY
         * is above 0 or dark grey at scrollY 0, and sets it as the up indicator.
         */
        private fun onContentScrolled(discussContentInfo: DiscussContentInfo, nestedScrollView: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            Log.d("SCROLL", "value: $scrollY")

            val backArrowDrawable = ContextCompat.getDrawable(
                discussContentInfo,
                DrawableIds.ic_arrow_back_black
            )

            backArrowDrawable?.apply {
                val color = discussContentInfo.resolveColor(
                    if (scrollY > 0) ColorRes.white
                    else ColorRes.ineom_color_base_darkgrey4
                )

                val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    color,
                    BlendModeCompat.SRC_ATOP
                )

                this.colorFilter = colorFilter
            }

            discussContentInfo.supportActionBar?.setHomeAsUpIndicator(backArrowDrawable)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Log.d("BACK", "Back clicked")
    }

    /**
     * loadDiscussion must run before markAsRead, because markAsRead needs discussContent.
     * Observing afterwards still gets the latest result, since LiveData gives a new active
     * observer its current value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiscussContentInfoBinding.inflate(layoutInflater)

        setContentView(binding.root)

        loadDiscussion()
        setupToolbar()
        markAsRead()
        configureWindow()

        observeMessages()
    }

    private fun loadDiscussion() {
        val key = "key.param.discuss_content_id"
        this.discussContentId = intent.getStringExtra(key)

        this.discussContentId?.also {
            discussContent = viewModel.findContentById(it)
        }
    }

    private fun markAsRead() {
        discussContent?.also {
            val dataId = it.dataId
            val dataKey = it.dataKey
            val requestParams = ApiClient.getDefaultRequestParams(this)

            viewModel.loadChatInfo(
                discussionContentId = dataId,
                discussContentKey = dataKey,
                params = requestParams
            )
        }
    }

    private fun observeMessages() {
        viewModel.getChatInfoLiveData().observe(this,  Observer {
            handleMessagesState(this, it)
        })
    }

    private fun bindData(data: DiscussParser.MessageInfoParseResult) {
        this.messages.clear()
        this.deliveredList.clear()

        data.readList?.let {
            Log.d("CHAT_INFO", "Size of readList: ${it.size}")

            this.messages.addAll(it)

            // The match is only logged. It compares the MD5 hex of each read entry's user id with
            // userIdMd5. The lambda runs only when readList has entries, and in that case
            // SessionHolder.currentUser!! throws if no user is set.
            val self = this.messages.find {
                Md5Hasher.md5Hex(it.user.id.toString()) == SessionHolder.currentUser!!.userIdMd5
            }

            Log.d("CHAT_INFO", "Self object: $self")
        }

        data.deliveredList?.let {
            Log.d("CHAT_INFO", "Size of deliveredList: ${it.size}")

            this.deliveredList.addAll(it)
        }

        refreshMessageAdapter()
        // Both refresh methods set readListContainer visibility. This one runs second, so the
        // container ends hidden only when both lists are empty.
        refreshDeliveredAdapter()
        setupDiscussionList()

        Log.d("VIEW_HEIGHT", "Before calculate height")

        // Resizing waits for the callback from ViewUtils.onHeightReady, which passes in the
        // recycler height.
        ViewUtils.onHeightReady(binding.messageInfoRecycler) {
            updateMessageListHeight(this, it)
        }

        Log.d("MESSAGE_INFO", "Show delivered list")
        for(q in deliveredList) {
            Log.d("MESSAGE_INFO", "Delivered to: ${q.user.fullName} time: ${q.timestamp}")
        }

        // Each recycler is hidden when its own list is empty. This is separate from the shared
        // container visibility that the refresh methods set.
        binding.readListRecycler.visibility = if(messages.size > 0) View.VISIBLE else View.GONE
        binding.deliveredRecycler.visibility = if(deliveredList.size > 0) View.VISIBLE else View.GONE
    }

    private fun refreshDeliveredAdapter() {
        // The first call builds the adapter and layout manager. Later calls only notify, because
        // the adapter already wraps deliveredList.
        deliveredAdapter?.notifyDataSetChanged() ?: run {
            val recyclerView = binding.deliveredRecycler

            deliveredAdapter = PersonListAdapter(deliveredList)
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = deliveredAdapter
        }

        binding.readListContainer.visibility = if(deliveredList.isEmpty() && messages.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun refreshMessageAdapter() {
        messageAdapter?.notifyDataSetChanged() ?: run {
            val recyclerView = binding.readListRecycler

            messageAdapter = PersonListAdapter(messages)
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = messageAdapter
        }

        // Worked example: 5 delivered and 3 read give 5 - 3 + 1 = 3, shown as "3 Remaining".
        val readTotal = deliveredList.size - messages.size + 1

        binding.readByRemainingLabel.text = "${readTotal} Remaining"
        binding.readListContainer.visibility = if(messages.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setupDiscussionList() {
        // Each bindData call builds a new one-row MessageAdapter that holds the discussion itself.
        // The list stays empty when discussContent is null.
        discussContent?.also { discuss ->
            discussionAdapter = MessageAdapter(arrayListOf(discuss))

            binding.messageInfoRecycler.also {
                it.layoutManager = LinearLayoutManager(this)
                it.adapter = discussionAdapter
            }
        }
    }

    private fun configureWindow() {
        // View.setOnScrollChangeListener exists only from API 23. On older devices the arrow keeps
        // the tint set in setupToolbar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollContainer.setOnScrollChangeListener(View.OnScrollChangeListener { nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
                onContentScrolled(this, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY)
            })
        }

        this.window?.also {
            it.statusBarColor = this.resolveColor(ColorResources.primaryStatusBar)
        }

        // The navigation bar color changes only in dark mode. Otherwise it keeps its existing
        // color.
        if(this.isDarkMode()) {
            window.navigationBarColor = this.resolveColor(ColorResources.surfaceBackground)
        }
    }


    /**
     * Tints the back arrow with basicIconTint at start, until onContentScrolled replaces it with a
     * tint that depends on scroll position. Toolbar navigation taps go through onBackPressed,
     * which runs the default back handling and then logs.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        val backArrowDrawable = ContextCompat.getDrawable(
            this,
            DrawableIds.ic_arrow_back_black
        )

        backArrowDrawable?.apply {
            val color = resolveColor(ColorResources.basicIconTint)
            val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color,
                BlendModeCompat.SRC_ATOP
            )

            this.colorFilter = colorFilter
        }

        supportActionBar?.apply {
            setHomeAsUpIndicator(backArrowDrawable)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

}
