/*
 * Turns a list of discussion entries into RecyclerView rows, choosing a layout per row from the
 * entry's event code, its content type, and whether the MD5 of its user id matches the current
 * session user's hash. getItemViewType reduces each DiscussData to an integer code.
 * onCreateViewHolder inflates the binding and holder for that code, and onBindViewHolder hands the
 * entry to the holder's bind, which fills in text, status icons, attachment previews and click
 * handlers. All holders share adapter state: mContext (set when holders are created), the listener
 * fields, and one MediaPlayer. That player is driven by togglePlayback, startPlayback and a
 * main-thread polling Runnable. Audio rows write their playback offset, a playing flag and a
 * cached duration back into messageData, so rebinding a recycled row restores them, and release
 * frees the player.
 */
package app.ui5

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import app.crypto.CipherUtils
import app.discuss.canOpenUri
import app.discuss.formatDuration
import app.discuss.formatFileSize
import app.discuss.getFileIconDrawable
import app.discuss.getLowerCaseExtension
import app.discuss.getMimeType
import app.discuss.getVideoDurationMillis
import app.discuss.queryNameAndSize
import app.discuss.dpToPx
import app.discuss.linkifyText
import app.discuss.openUrl
import app.discuss.setGone
import app.discuss.setVisible
import app.discuss.shareByEmail
import app.discuss.toSpannedHtml
import app.discuss.formatRelativeDay
import app.discuss.isDarkMode
import app.ui.binding2.AudioAttachmentReceivedBinding
import app.ui.binding2.AudioAttachmentSentBinding
import app.ui.binding2.FileAttachmentReceivedBinding
import app.ui.binding2.FileAttachmentSentBinding
import app.ui.binding2.ImageReceivedItemBinding
import app.ui.binding2.ItemImageSentBinding
import app.ui.binding2.MessageAlertBinding
import app.ui.binding2.MessageListItemBinding
import app.ui.binding2.MessageReceivedBinding
import app.ui.binding2.SentMessageItemBinding
import app.ui.binding2.VideoAttachmentReceivedBinding
import app.ui.binding2.VideoAttachmentSentBinding
import app.viewmodel2.VideoPreviewDialog
import api.json.SessionHolder
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.db.helper.RealmHelper
import app.base2.BaseActivity
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.StorageDirs
import app.model4.DiscussData
import app.model4.Discussion

import java.io.File
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Date

/**
 * The list is used by reference and entries are changed in place by the video and audio holders
 * and the playback methods, so the caller's DiscussData objects carry duration, sortOrder and
 * isHidden changes back out.
 */
class MessageAdapter(internal val messageData: ArrayList<DiscussData>) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder<*>>() {

    /**
     * Reassigned from the parent on every onCreateViewHolder call. The bind code, getStatusIcon,
     * queryDiscussion, startPlayback and showAttachmentDialog all read it, so none of them may run
     * before the first holder is created, or the lateinit access throws.
     */
    private lateinit var mContext: Context
    private var searchQuery: String = ""
    private var itemClickListener: ItemClickListener? = null
    private var actionListener: ActionListener? = null
    private var longClickListener: LongClickListener? = null
    private var tagListener: TagClickListener? = null
    /**
     * True by default, which gives the normal chat layouts; setSearching(false) makes
     * getItemViewType return the search-result type for every row.
     */
    private var searching: Boolean = true
    /**
     * Tied to the main looper so that the polling Runnable posted by togglePlayback updates seek
     * bars and labels on the UI thread.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One player shared by every audio row; startPlayback resets it and loads a new source
     * whenever a different row starts playing.
     */
    internal val mediaPlayer = MediaPlayer()
    private var savedPosition = -1
    /**
     * Adapter position of the audio row last loaded into mediaPlayer, or -1 when none has been
     * loaded. startPlayback sets it, and only a failed load puts it back to -1.
     */
    internal var playingPosition = -1
    /**
     * The current progress poller. togglePlayback removes the old one before creating a new one,
     * and completion and release remove it, so at most one is scheduled on mainHandler.
     */
    private var playbackRunnable: Runnable? = null


    companion object

    /**
     * Dark-mode long posts replace every exact occurrence of grayFontTag with this tag before HTML
     * parsing; a font tag with other quoting, spacing or colour text is left unchanged.
     */
    private fun whiteFontTag(): String = "<font color='#ADFFFFFF'>"

    private fun grayFontTag(): String = "<font color='#5C7080'>"

    /**
     * Opens a RealmHelper on each call and returns the first Discussion whose discussionId equals
     * the argument, or null when none matches.
     */
    private fun queryDiscussion(discussId: Int): Discussion? {
        return RealmHelper(mContext).realm
            .where(Discussion::class.java)
            .equalTo("discussionId", discussId)
            .findFirst()
    }

    /**
     * Single mapping between layout codes and integer view types; getItemViewType and
     * onCreateViewHolder both go through it, so the numbers only need to stay distinct from each
     * other. An unknown code falls back to 2, the sent-text type.
     */
    private fun getViewTypeForCode(code: String): Int {
        return when (code) {
            "view.small.alert"                 -> 1
            "view.sent_message"                -> 2
            "view.reply_message"               -> 3
            "view.date.group"                  -> 4
            "view.long_post"                   -> 5
            "view.search_result"               -> 6
            "view.sender_long_post"            -> 7
            "view.sent_image_attachment"       -> 8
            "view.received_image_attachment"   -> 9
            "view.sent_video_attachment"       -> 10
            "view.received_video_attachment"   -> 11
            "view.sent_file_attachment"        -> 12
            "view.received_file_attachment"    -> 13
            "view.sent_audio_attachment"       -> 14
            "view.received_audio_attachment"   -> 15
            else -> 2
        }
    }

    /**
     * SUCCESS gets the plain check, DELIVERED and READED share the read glyph, and every other
     * value, WAITING included, gets the time_add glyph.
     */
    private fun getStatusIcon(status: String): Drawable? {
        return when (status) {
            "SUCCESS" -> mContext.getDrawable(DrawableResources.ic_check_no_circle)
            "DELIVERED", "READED" -> mContext.getDrawable(DrawableResources.ic_ineom_glyph_read)
            else -> mContext.getDrawable(DrawableResources.ic_ineom_glyph_time_add)
        }
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes of the input, used to compare a row's
     * userId with the session's userIdMd5.
     */
    private fun md5Hex(input: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(input.toByteArray(Charsets.UTF_8))
        // BigInteger(1, …) reads the 16 bytes as a positive number, and toString(16) drops leading
        // zeros. A digest whose first byte is 0x0a would print as 31 characters starting with a,
        // so padStart puts the zero back to reach 32.
        return BigInteger(1, digest).toString(16).padStart(32, '0')
    }

    /**
     * While searching is true, DISCUSS_POST rows go through getViewTypeForMessage with a sender
     * check. Floating and long posts choose the sent or received long-post type, and join,
     * date-group and leave events become the small alert. Any other event code, or a null one,
     * leaves viewType at 0, which the else branch of onCreateViewHolder turns into an
     * AlertViewHolder. The !! on getCurrentUser() throws NullPointerException for the first two
     * kinds when there is no current user.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = 0
        if (searching) {
            messageData[position].eventTypeCode?.let { event ->
                when (event) {
                    "DISCUSS_POST" -> {
                        Log.d("USER_ID", messageData[position].userId)
                        Log.d("USER_ID", SessionHolder.getCurrentUser()!!.userIdMd5)
                        // dataTypeCode selects the content layout (TEXT, IMAGE, AUDIO/VN, VIDEO,
                        // FILE) and the hash comparison decides whether it is the sent or the
                        // received variant.
                        val contentType = messageData[position].dataTypeCode
                        // The sender is the current user when the MD5 of the message's user id matches
                        viewType = getViewTypeForMessage(
                            contentType,
                            md5Hex(messageData[position].userId) == SessionHolder.getCurrentUser()!!.userIdMd5
                        )
                        Log.d("VIEW", viewType.toString())
                        return viewType
                    }
                    "DISCUSS_FLOATING", "DISCUSS_LONGPOST" -> {
                        // Same sender test as for posts: a matching hash gives
                        // view.sender_long_post (7), otherwise view.long_post (5).
                        viewType = if (md5Hex(messageData[position].userId) == SessionHolder.getCurrentUser()!!.userIdMd5) getViewTypeForCode("view.sender_long_post") else getViewTypeForCode("view.long_post")
                        Log.d("VIEW", viewType.toString())
                        return viewType
                    }
                    "DISCUSS_JOIN", "DISCUSS_DATE_GROUP", "DISCUSS_LEAVE" -> viewType = getViewTypeForCode("view.small.alert")
                }
            }
        } else {
            // In this mode the event code is not consulted, so every row becomes a search result
            // (6).
            viewType = getViewTypeForCode("view.search_result")
        }
        Log.d("VIEW", viewType.toString())
        return viewType
    }

    /**
     * Changes only how later getItemViewType calls classify rows; RecyclerView caches view types,
     * so visible rows switch layout only after the caller notifies the adapter of a change.
     */
    fun setSearching(searching: Boolean) {
        this.searching = searching
    }

    /**
     * Pairs each content type with a sent or a received type; AUDIO and VN share the audio
     * layouts. Unknown types return 1, so they render as a small alert. For example, ("IMAGE",
     * false) yields 9, the received image.
     */
    private fun getViewTypeForMessage(eventType: String, isMine: Boolean): Int {
        return when (eventType) {
            "TEXT" -> {
                if (isMine) getViewTypeForCode("view.sent_message") else getViewTypeForCode("view.reply_message")
            }
            "IMAGE" -> {
                if (isMine) getViewTypeForCode("view.sent_image_attachment") else getViewTypeForCode("view.received_image_attachment")
            }
            "AUDIO", "VN" -> {
                if (isMine) getViewTypeForCode("view.sent_audio_attachment") else getViewTypeForCode("view.received_audio_attachment")
            }
            "VIDEO" -> {
                if (isMine) getViewTypeForCode("view.sent_video_attachment") else getViewTypeForCode("view.received_video_attachment")
            }
            "FILE" -> {
                if (isMine) getViewTypeForCode("view.sent_file_attachment") else getViewTypeForCode("view.received_file_attachment")
            }
            else -> 1
        }
    }

    /**
     * Dispatches on the holder's runtime class rather than on the view type. onCreateViewHolder
     * only builds the fifteen classes listed here, so every holder lands in one branch.
     */
    override fun onBindViewHolder(holder: MessageViewHolder<*>, position: Int) {
        val binding = messageData[position]
        when (holder) {
            is AlertViewHolder -> holder.bind(binding, position)
            is SentMessageViewHolder -> holder.bind(binding, position)
            is ReplyMessageViewHolder -> holder.bind(binding, position)
            is DateGroupViewHolder -> holder.bind(binding, position)
            is LongPostViewHolder -> holder.bind(binding, position)
            is SenderLongPostViewHolder -> holder.bind(binding, position)
            is SearchResultViewHolder -> holder.bind(binding, position)
            is SentImageViewHolder -> holder.bind(binding, position)
            is ReceivedImageViewHolder -> holder.bind(binding, position)
            is SentVideoViewHolder -> holder.bind(binding, position)
            is ReceivedVideoViewHolder -> holder.bind(binding, position)
            is SentFileViewHolder -> holder.bind(binding, position)
            is ReceivedFileViewHolder -> holder.bind(binding, position)
            is SentAudioViewHolder -> holder.bind(binding, position)
            is ReceivedAudioViewHolder -> holder.bind(binding, position)
        }
    }

    /**
     * Refreshes mContext before inflating. The when branches compare viewType with
     * getViewTypeForCode results, so changing a number there updates both sides. Several layouts
     * are shared: MessageAlertBinding backs the alert and date-group holders,
     * MessageReceivedBinding backs reply and long post, and SentMessageItemBinding backs sent text
     * and sender long post.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder<*> {
        mContext = parent.context
        return when (viewType) {
            getViewTypeForCode("view.small.alert") -> {
                val binding = MessageAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AlertViewHolder(binding, parent.context)
            }
            getViewTypeForCode("view.sent_message") -> {
                val binding = SentMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SentMessageViewHolder(binding, parent.context)
            }
            getViewTypeForCode("view.reply_message") -> {
                val binding = MessageReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ReplyMessageViewHolder(binding, parent.context)
            }
            getViewTypeForCode("view.date.group") -> {
                val binding = MessageAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DateGroupViewHolder(binding, parent.context)
            }
            getViewTypeForCode("view.long_post") -> {
                val binding = MessageReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LongPostViewHolder(binding, parent.context)
            }
            getViewTypeForCode("view.sender_long_post") -> {
                val binding = SentMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SenderLongPostViewHolder(binding, parent.context)
            }
            getViewTypeForCode("view.search_result") -> {
                val binding = MessageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SearchResultViewHolder(binding, parent.context)
            }
            getViewTypeForCode("view.sent_image_attachment") -> {
                val binding = ItemImageSentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SentImageViewHolder(binding, parent.context)
            }
            getViewTypeForCode("view.received_image_attachment") -> {
                val binding = ImageReceivedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ReceivedImageViewHolder(binding, parent.context)
            }

            getViewTypeForCode("view.sent_file_attachment") -> {
                val binding = FileAttachmentSentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SentFileViewHolder(binding, parent.context)
            }
            getViewTypeForCode("view.received_file_attachment") -> {
                val binding = FileAttachmentReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ReceivedFileViewHolder(binding, parent.context)
            }
            getViewTypeForCode("view.sent_video_attachment") -> {
                val binding = VideoAttachmentSentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SentVideoViewHolder(binding, parent.context)
            }
            getViewTypeForCode("view.received_video_attachment") -> {
                val binding = VideoAttachmentReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ReceivedVideoViewHolder(binding, parent.context)
            }
            getViewTypeForCode("view.sent_audio_attachment") -> {
                val binding = AudioAttachmentSentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SentAudioViewHolder(binding, parent.context)
            }
            getViewTypeForCode("view.received_audio_attachment") -> {
                val binding = AudioAttachmentReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ReceivedAudioViewHolder(binding, parent.context)
            }
            else -> {
                // Reached by view type 0, which getItemViewType returns when no event branch
                // matched, and by any other number with no branch here.
                val binding = MessageAlertBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AlertViewHolder(binding, parent.context)
            }
        }
    }

    override fun getItemCount(): Int = messageData.size

    /**
     * Common supertype, so onCreateViewHolder can return any row holder and onBindViewHolder can
     * branch on the concrete class.
     */
    abstract class MessageViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setSearchQuery(input: String) {
        this.searchQuery = input
    }


    inner class SearchResultViewHolder(private val binding: MessageListItemBinding, private val context: Context) :
        MessageViewHolder<DiscussData>(binding.root) {

        /**
         * Hides the indicator and avatar, and shows the discussion title looked up in Realm as the
         * sender line, which is blank when no discussion matches. The text is fullName, a colon
         * and dataValue, parsed as HTML. A tap reports the ids to actionListener without the
         * isEnabled check that chat rows use.
         */
        fun bind(item: DiscussData, position: Int) {
            with (binding) {
                messageIndicator.setGone()
                messageSenderAvatar.setGone()

                // Date takes milliseconds, so dataTime is divided by 1000 first; a stored
                // 5_000_000 becomes 5_000 ms, and integer division drops any remainder.
                messageDate.text = formatRelativeDay(Date(item.dataTime/1000))
                val discussion = queryDiscussion(item.discussId)

                messageSender.text = discussion?.title
                messageText.text = toSpannedHtml("${item.fullName}: ${item.dataValue}")
                contentLayout.setOnClickListener {
                    actionListener?.onItemAction(item.dataId, item.discussId)
                }
            }
        }
    }

    /**
     * Renders a text message sent by the current user: time, delivery status, selection overlay,
     * links and tag.
     */
    inner class SentMessageViewHolder(private val binding: SentMessageItemBinding, private val context: Context) : MessageViewHolder<DiscussData>(binding.root) {

        fun bind(item: DiscussData, position: Int) {
            binding.apply {
                messageSendTime.text = DeviceUtils.formatTime(Date(item.dataTime/1000), "HH:mm")
                // A null dataStatus gets the same check icon that SUCCESS maps to.
                messageStatus.setImageDrawable(
                    if (item.dataStatus != null) getStatusIcon(item.dataStatus)
                    else mContext.getDrawable(DrawableResources.ic_check_no_circle)
                )
                // textOperation marks the row as selected; it is shown only while item.isSelected
                // is true and is hidden again when a recycled holder is bound to an unselected
                // row.
                textOperation.visibility = when {
                    item.isSelected -> View.VISIBLE
                    else -> View.GONE
                }
                // Taps act only when actionListener returns exactly true from isEnabled(); a
                // missing listener, or a null or false result, makes the tap do nothing.
                bubbleMessage.setOnClickListener {
                    if (actionListener?.isEnabled() == true) {
                        actionListener?.onItemAction(item.dataId, item.discussId)
                    }
                }
                // Returning true consumes the long press, so the click listener on the same view
                // does not also fire when the finger lifts.
                bubbleMessage.setOnLongClickListener {
                    longClickListener?.onItemLongClick(item.dataId)
                    true
                }
                // The surrounding clickableArea gets the same pair of handlers, so taps beside the
                // bubble behave the same as taps on it.
                clickableArea.setOnClickListener {
                    if (actionListener?.isEnabled() == true) {
                        actionListener?.onItemAction(item.dataId, item.discussId)
                    }
                }
                clickableArea.setOnLongClickListener {
                    longClickListener?.onItemLongClick(item.dataId)
                    true
                }
                // There are three ways to get the text. BASE64 rows are decoded to UTF-8. Rows
                // with a non-empty displayedValue and encryptionType DH-AES are passed, with
                // dataValue, to CipherUtils.decrypt. Anything else shows dataValue unchanged. This
                // holder is the only one that also requires DH-AES before decrypting.
                val decryptedValue = if (item.encryptionType == "BASE64") String(Base64.decode(item.dataValue, Base64.DEFAULT), Charset.forName("UTF-8")) else {
                    if (!item.displayedValue.isNullOrEmpty() && item.encryptionType == "DH-AES") {
                        CipherUtils.decrypt(item.displayedValue, item.dataValue)
                    } else {
                        item.dataValue
                    }
                }
                // linkifyText reports each tapped link with an action string: the browser action
                // opens the url, the email action starts shareByEmail, and any other action is
                // ignored.
                message.linkifyText(mContext, decryptedValue.toString()) { url, action ->
                    when (action) {
                        "chat.action.open.browser" -> mContext.openUrl(url)
                        "chat.action.open.email" -> mContext.shareByEmail()
                    }
                }
                // Shows or hides the private indicator and the tag label; see applyMessageTag for
                // the id and name rules.
                applyMessageTag(item.tagId, item.tagName, privateIndicator, messageTag)
            }
        }
    }

    /**
     * Received counterpart of the sent text row: it adds the sender's name, and delivery status is
     * not shown.
     */
    inner class ReplyMessageViewHolder(private val binding: MessageReceivedBinding, private val context: Context) : MessageViewHolder<DiscussData>(binding.root) {

        fun bind(item: DiscussData, position: Int ) {
            binding.apply {
                binding.tvMessageSender.text = item.fullName
                binding.messageSendTime.text = DeviceUtils.formatTime(Date(item.dataTime/1000), "HH:mm")
                // selectedBackground plays the role that textOperation has in the sent layout; it
                // is visible only for selected rows.
                binding.selectedBackground.visibility = when {
                    item.isSelected -> View.VISIBLE
                    else -> View.GONE
                }
                binding.bubbleMessage.setOnClickListener {
                    if (actionListener?.isEnabled() == true) {
                        actionListener?.onItemAction(item.dataId, item.discussId)
                    }
                }
                binding.bubbleMessage.setOnLongClickListener {
                    longClickListener?.onItemLongClick(item.dataId)
                    true
                }

                binding.clickableArea.setOnClickListener {
                    if (actionListener?.isEnabled() == true) {
                        actionListener?.onItemAction(item.dataId, item.discussId)
                    }
                }
                binding.clickableArea.setOnLongClickListener {
                    longClickListener?.onItemLongClick(item.dataId)
                    true
                }
                // Once BASE64 is ruled out, this decrypts whenever displayedValue is non-empty,
                // whatever encryptionType holds.
                val decryptedValue = if (item.encryptionType == "BASE64") String(Base64.decode(item.dataValue, Base64.DEFAULT), Charset.forName("UTF-8")) else {
                    if (!item.displayedValue.isNullOrEmpty()) {
                        CipherUtils.decrypt(item.displayedValue, item.dataValue)
                    } else {
                        item.dataValue
                    }
                }
                binding.tvMessage.linkifyText(mContext, decryptedValue.toString()) { url, action ->
                    when (action) {
                        "chat.action.open.browser" -> mContext.openUrl(url)
                        "chat.action.open.email" -> mContext.shareByEmail()
                    }
                }
                applyMessageTag(item.tagId, item.tagName, binding.privateIndicator, binding.tvMessageTag)
            }

        }
    }

    inner class AlertViewHolder(private val binding: MessageAlertBinding, private val context: Context) : MessageViewHolder<DiscussData>(binding.root) {

        /**
         * Decodes BASE64 values to UTF-8, leaves other values unchanged, and renders the result as
         * HTML; the text is not set when dataValue is null.
         */
        fun bind(item: DiscussData, position: Int ) {
            binding.apply {
                item.dataValue?.let {
                    messageText.text = toSpannedHtml(when (item.encryptionType) {
                        "BASE64" -> String(Base64.decode(it, Base64.DEFAULT), Charset.forName("UTF-8"))
                        else -> it
                    })
                }
            }

        }
    }

    inner class DateGroupViewHolder(private val binding: MessageAlertBinding, private val context: Context) : MessageViewHolder<DiscussData>(binding.root) {
        /**
         * Binding sets nothing, so the row keeps whatever the alert layout shows as inflated.
         */
        fun bind(item: DiscussData, position: Int ) {

        }
    }

    /**
     * Long post from the current user: a collapsed preview capped at five lines plus a full copy,
     * switched by a read-more link.
     */
    inner class SenderLongPostViewHolder(private val binding: SentMessageItemBinding, private val context: Context) : MessageViewHolder<DiscussData>(binding.root) {

        fun bind(item: DiscussData, position: Int ) {
            with (binding) {
                // clickCount is local to this bind and is captured by the read-more listener, so
                // every rebind of a recycled holder starts again at 1 in the collapsed state.
                var clickCount = 1
                // These resets undo any expanded state a recycled holder carried from the row it
                // showed before.
                tvReadMore.text = "Read more"
                binding.fullMessage.visibility = View.GONE
                message.visibility = View.VISIBLE
                messageSendTime.text = DeviceUtils.formatTime(Date(item.dataTime/1000), "HH:mm")
                messageStatus.setImageDrawable(
                    if (item.dataStatus != null) getStatusIcon(item.dataStatus)
                    else mContext.getDrawable(DrawableResources.ic_check_no_circle)
                )
                binding.textOperation.visibility = if (item.isSelected) View.VISIBLE else View.GONE
                binding.bubbleMessage.setOnClickListener {
                    if (actionListener?.isEnabled() == true) {
                        actionListener?.onItemAction(item.dataId, item.discussId)
                    }
                }
                binding.bubbleMessage.setOnLongClickListener {
                    longClickListener?.onItemLongClick(item.dataId)
                    true
                }

                binding.clickableArea.setOnClickListener {
                    if (actionListener?.isEnabled() == true) {
                        actionListener?.onItemAction(item.dataId, item.discussId)
                    }
                }
                binding.clickableArea.setOnLongClickListener {
                    longClickListener?.onItemLongClick(item.dataId)
                    true
                }
                // post defers the check until the text has been laid out, because lineCount is 0
                // before layout. The link appears when 5 or more lines are counted, so a text of
                // exactly five lines also gets it, and maxLines caps the preview at five.
                message.post {
                    val lineCount = message.lineCount
                    message.maxLines = 5
                    if (lineCount >= 5) {
                        binding.tvReadMore.visibility = View.VISIBLE
                    } else {
                        binding.tvReadMore.visibility = View.GONE
                    }
                }
                tvReadMore.setOnClickListener {
                    Log.d("LONG_POST", "Clicked")
                    // Odd counts expand and even counts collapse. First tap: clickCount 1 gives
                    // Read less, full text visible, preview hidden, then the count becomes 2.
                    // Second tap: count 2 gives Read more, full text hidden, preview visible, then
                    // the count becomes 3.
                    tvReadMore.text = if (clickCount % 2 != 0) "Read less" else "Read more"
                    binding.fullMessage.visibility = if (clickCount % 2 == 0) View.GONE else View.VISIBLE
                    message.visibility = if (clickCount % 2 != 0) View.GONE else View.VISIBLE
                    clickCount++
                }
                // Same decoding as the received rows: after BASE64 is ruled out, a non-empty
                // displayedValue triggers CipherUtils.decrypt.
                val decryptedValue = if (item.encryptionType == "BASE64") String(Base64.decode(item.dataValue, Base64.DEFAULT), Charset.forName("UTF-8")) else {
                    if (!item.displayedValue.isNullOrEmpty()) {
                        CipherUtils.decrypt(item.displayedValue, item.dataValue)
                    } else {
                        item.dataValue
                    }
                }
                // Both views receive the same HTML. message is the capped preview and fullMessage
                // the uncapped copy shown when expanded. In dark mode the gray font tag is swapped
                // for the white one first, and a null value leaves both texts null.
                message.text = if (context.isDarkMode()) decryptedValue?.replace(grayFontTag(), whiteFontTag())?.let { toSpannedHtml(it) } else decryptedValue?.let { toSpannedHtml(it) }
                binding.fullMessage.text = if (context.isDarkMode()) decryptedValue?.replace(grayFontTag(), whiteFontTag())?.let { toSpannedHtml(it) } else decryptedValue?.let { toSpannedHtml(it) }
                applyMessageTag(item.tagId, item.tagName, binding.privateIndicator, binding.messageTag)

            }
        }
    }

    /**
     * Received long post. It has the same collapse logic as the sender version, shows the sender's
     * name instead of delivery status, and uses tvMessage and tvFullMessage as the preview and
     * full views.
     */
    inner class LongPostViewHolder(private val binding: MessageReceivedBinding, private val context: Context) : MessageViewHolder<DiscussData>(binding.root) {

        fun bind(item: DiscussData, position: Int ) {
            with (binding) {
                // Starts at 1 on each bind, so the tv views below are reset to the collapsed state
                // before any tap.
                var clickCount = 1
                binding.tvReadMore.text = "Read more"
                binding.tvFullMessage.visibility = View.GONE
                binding.tvMessage.visibility = View.VISIBLE
                binding.tvMessageSender.text = item.fullName
                val decryptedValue = if (item.encryptionType == "BASE64") String(Base64.decode(item.dataValue, Base64.DEFAULT), Charset.forName("UTF-8")) else {
                    if (!item.displayedValue.isNullOrEmpty()) {
                        CipherUtils.decrypt(item.displayedValue, item.dataValue)
                    } else {
                        item.dataValue
                    }
                }
                // The HTML is built twice from the same decoded value, once for the preview and
                // once for the full view, with the dark-mode swap applied to each.
                binding.tvMessage.text = if (context.isDarkMode()) decryptedValue?.replace(grayFontTag(), whiteFontTag())?.let { toSpannedHtml(it) } else decryptedValue?.let { toSpannedHtml(it) }
                binding.tvFullMessage.text = if (context.isDarkMode()) decryptedValue?.replace(grayFontTag(), whiteFontTag())?.let { toSpannedHtml(it) } else decryptedValue?.let { toSpannedHtml(it) }
                binding.messageSendTime.text = DeviceUtils.formatTime(Date(item.dataTime/1000), "HH:mm")

                // Measured after layout; five or more lines reveal tvReadMore, fewer hide it, and
                // the preview is then capped at five lines.
                binding.tvMessage.post {
                    val lineCount = binding.tvMessage.lineCount
                    binding.tvMessage.maxLines = 5
                    if (lineCount >= 5) {
                        binding.tvReadMore.visibility = View.VISIBLE
                    } else {
                        binding.tvReadMore.visibility = View.GONE
                    }
                }
                // The same odd/even toggle as the sender long post: the first tap expands, the
                // second collapses, and so on.
                binding.tvReadMore.setOnClickListener {
                    Log.d("LONG_POST", "Clicked")
                    binding.tvReadMore.text = if (clickCount % 2 != 0) "Read less" else "Read more"
                    binding.tvFullMessage.visibility = if (clickCount % 2 == 0) View.GONE else View.VISIBLE
                    binding.tvMessage.visibility = if (clickCount % 2 != 0) View.GONE else View.VISIBLE
                    clickCount++
                }
                binding.selectedBackground.visibility = when {
                    item.isSelected -> View.VISIBLE
                    else -> View.GONE
                }
                binding.bubbleMessage.setOnClickListener {
                    if (actionListener?.isEnabled() == true) {
                        actionListener?.onItemAction(item.dataId, item.discussId)
                    }
                }
                binding.bubbleMessage.setOnLongClickListener {
                    longClickListener?.onItemLongClick(item.dataId)
                    true
                }

                binding.clickableArea.setOnClickListener {
                    if (actionListener?.isEnabled() == true) {
                        actionListener?.onItemAction(item.dataId, item.discussId)
                    }
                }
                binding.clickableArea.setOnLongClickListener {
                    longClickListener?.onItemLongClick(item.dataId)
                    true
                }

                applyMessageTag(item.tagId, item.tagName, binding.privateIndicator, binding.tvMessageTag)

            }
        }
    }

    /**
     * Image sent by the current user. It shows a sized thumbnail when the stored uri can be
     * opened, otherwise a placeholder whose tap goes to itemClickListener.
     */
    inner class SentImageViewHolder(
        private val binding: ItemImageSentBinding,
        private val context: Context
    ) : MessageViewHolder<DiscussData>(binding.root) {

        fun bind(item: DiscussData, position: Int ) {


            Log.d("FILE_URI", "Pos: $position -> From image sent view holder: ${item.content}")

            with (binding) {
                binding.messageSendTime.text = DeviceUtils.formatTime(Date(item.dataTime/1000), "HH:mm")
                binding.messageStatus.setImageDrawable(
                    if (item.dataStatus != null) getStatusIcon(item.dataStatus)
                    else mContext.getDrawable(DrawableResources.ic_check_no_circle)
                )
                // Progress shows while the status is WAITING or the item is flagged isSent; either
                // condition alone is enough.
                if (item.dataStatus == "WAITING" || item.isSent) {
                    binding.progressBar.setVisible()
                } else {
                    binding.progressBar.setGone()
                }
                // The download button appears only when content is null or empty, that is when no
                // uri string is stored for the image.
                binding.btnDownload.visibility = if (item.content.isNullOrEmpty()) View.VISIBLE else View.GONE

                val uri = item.content?.toUri()


                // canOpenUri decides the branch. A readable uri gets a thumbnail, and a tap opens
                // the preview dialog in IMAGE mode. Otherwise a placeholder is drawn, and a tap
                // passes the adapter position and dataId to itemClickListener.
                if (uri != null && uri.canOpenUri(context)) {
                    loadImageThumbnail(binding.imageView, uri, context)

                    binding.imageView.setOnClickListener {
                        showAttachmentDialog(uri, "IMAGE")
                    }

                } else {
                    showPlaceholderImage(binding.imageView, context)
                    binding.imageView.setOnClickListener {
                        itemClickListener?.onItemClick(position, item.dataId)
                    }

                }
                binding.selectedBackground.visibility = when {
                    item.isSelected -> View.VISIBLE
                    else -> View.GONE
                }
                binding.clickableArea.setOnClickListener {
                    if (actionListener?.isEnabled() == true) {
                        actionListener?.onItemAction(item.dataId, item.discussId)
                    }
                }
                binding.clickableArea.setOnLongClickListener {
                    longClickListener?.onItemLongClick(item.dataId)
                    true
                }
                // A caption shows only when dataValue has non-blank text. It is decoded the same
                // way as a received text message and linkified.
                if (!item.dataValue.isNullOrBlank()) {
                    binding.tvMessage.setVisible()
                    val decryptedValue = if (item.encryptionType == "BASE64") String(Base64.decode(item.dataValue, Base64.DEFAULT), Charset.forName("UTF-8")) else {
                        if (!item.displayedValue.isNullOrEmpty()) {
                            CipherUtils.decrypt(item.displayedValue, item.dataValue)
                        } else {
                            item.dataValue
                        }
                    }
                    binding.tvMessage.linkifyText(mContext, decryptedValue.toString()) { url, action ->
                        when (action) {
                            "chat.action.open.browser" -> mContext.openUrl(url)
                            "chat.action.open.email" -> mContext.shareByEmail()
                        }
                    }
                } else {
                    // Both caption views are hidden, so a recycled holder does not keep a caption
                    // from its previous row.
                    binding.tvMessage.setGone()
                    binding.tvFullMessage.setGone()
                }
                applyMessageTag(item.tagId, item.tagName, binding.privateIndicator, binding.tvMessageTag)
            }
        }
    }

    /**
     * Received image. It matches the sent image except for the sender name and status handling,
     * and it uses messageText and fullMessageText for the caption.
     */
    inner class ReceivedImageViewHolder(
        private val binding: ImageReceivedItemBinding,
        private val context: Context
    ) : MessageViewHolder<DiscussData>(binding.root) {

        fun bind(item: DiscussData, position: Int ) {

            with (binding) {
                Log.d("FILE_URI", "Pos: $position -> From image sent view holder: ${item.content}")
                messageSender.text = item.fullName
                messageSendTime.text = DeviceUtils.formatTime(Date(item.dataTime/1000), "HH:mm")
                messageStatus.setImageDrawable(
                    if (item.dataStatus != null) getStatusIcon(item.dataStatus)
                    else mContext.getDrawable(DrawableResources.ic_check_no_circle)
                )
                // Only isSent controls progress here; a WAITING status alone does not show the
                // bar.
                binding.progressBar.visibility = when {
                    item.isSent -> View.VISIBLE
                    else -> View.GONE
                }
                // The download button is visible whenever content is null or empty, even if the
                // other branch below draws a placeholder.
                binding.downloadButton.visibility = if (item.content.isNullOrEmpty()) View.VISIBLE else View.GONE

                val uri = item.content?.toUri()


                if (uri != null && uri.canOpenUri(context)) {
                    loadImageThumbnail(binding.imageView, uri, context)

                    binding.imageView.setOnClickListener {
                        showAttachmentDialog(uri, "IMAGE")
                    }

                } else {
                    showPlaceholderImage(binding.imageView, context)
                    binding.imageView.setOnClickListener {
                        itemClickListener?.onItemClick(position, item.dataId)
                    }

                }
                binding.selectedBackground.visibility = when {
                    item.isSelected -> View.VISIBLE
                    else -> View.GONE
                }
                binding.clickableArea.setOnClickListener {
                    if (actionListener?.isEnabled() == true) {
                        actionListener?.onItemAction(item.dataId, item.discussId)
                    }
                }
                binding.clickableArea.setOnLongClickListener {
                    longClickListener?.onItemLongClick(item.dataId)
                    true
                }
                if (!item.dataValue.isNullOrBlank()) {
                    binding.messageText.setVisible()
                    val decryptedValue = if (item.encryptionType == "BASE64") String(Base64.decode(item.dataValue, Base64.DEFAULT), Charset.forName("UTF-8")) else {
                        if (!item.displayedValue.isNullOrEmpty()) {
                            CipherUtils.decrypt(item.displayedValue, item.dataValue)
                        } else {
                            item.dataValue
                        }
                    }
                    binding.messageText.linkifyText(mContext, decryptedValue.toString()) { url, action ->
                        when (action) {
                            "chat.action.open.browser" -> mContext.openUrl(url)
                            "chat.action.open.email" -> mContext.shareByEmail()
                        }
                    }
                } else {
                    binding.messageText.setGone()
                    binding.fullMessageText.setGone()
                }
                applyMessageTag(item.tagId, item.tagName, binding.privateIndicator, binding.messageTag)
            }
        }
    }

    /**
     * File sent by the current user. With a stored uri it shows name, size and extension and opens
     * the file in another app; when anything fails it falls back to a re-download row.
     */
    inner class SentFileViewHolder(
        private val binding: FileAttachmentSentBinding,
        private val context: Context
    ) : MessageViewHolder<DiscussData>(binding.root) {

        fun bind(item: DiscussData, position: Int ) {
            with (binding) {
                binding.messageSendTime.text = DeviceUtils.formatTime(Date(item.dataTime/1000), "HH:mm")
                binding.messageStatus.setImageDrawable(
                    if (item.dataStatus != null) getStatusIcon(item.dataStatus)
                    else mContext.getDrawable(DrawableResources.ic_check_no_circle)
                )

                binding.progress.visibility = when {
                    item.isSent -> View.VISIBLE
                    else -> View.GONE
                }

                // content is the stored uri string; a null value skips to the run block, which
                // shows only the name and a type icon.
                item.content?.let { content ->
                    binding.tvCaption.setVisible()
                    val uri = content.toUri()
                    // getFilePath may return null. In that case a File is built from the discuss
                    // Documents directory and the file name that FileUtils reads from the uri.
                    val path: String? = FileUtils.getFilePath(context, uri)

                    // Any exception inside this try, from path resolution through the name, size
                    // and MIME queries, switches the row to the re-download fallback in the catch.
                    try {
                        val file = if (path != null) {
                            File(path)
                        } else {
                            File(StorageDirs.getDiscussDir(context, "/Documents") + "/" + FileUtils.getFileName(context, uri))
                        }
                        Log.d("FILE_ATTACHMENT", "file path: $path")
                        val pair = uri.queryNameAndSize(context)
                        // The text after the last dot, uppercased: report.pdf gives PDF. A name
                        // with no dot is returned whole, so README stays README.
                        val name = pair?.first?.substringAfterLast(".")?.uppercase()
                        binding.tvFileName.text = item.attachmentName
                        // With a name, the caption is the formatted size, a bullet and the
                        // extension, for example formatFileSize(2048) followed by • PDF. Without a
                        // name it shows the raw size value through toString.
                        binding.tvCaption.text = if (!pair?.first.isNullOrBlank()) "${formatFileSize(pair?.second ?: 0)} • $name" else pair?.second.toString()
                        binding.iconFile.setImageDrawable(getFileIconDrawable(context, uri.getMimeType(context)))
                        binding.bubbleMessage.setOnClickListener {
                            val fileLocalUri = uri
                            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read a content
                            // uri that only this app has been granted.
                            val openIntent = Intent(Intent.ACTION_VIEW).apply {
                                setDataAndType(fileLocalUri, uri.getMimeType(context))
                                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            }
                            // With no app able to handle the MIME type, startActivity throws
                            // ActivityNotFoundException; here it is logged and the tap does
                            // nothing more.
                            try {
                                context.startActivity(openIntent)
                            } catch (e: ActivityNotFoundException) {
                                Log.w("FILE_ATTACHMENT", "No app can open this file", e)
                            }
                        }
                    } catch (ex : Exception) {
                        // The MIME type is guessed from the attachment name's extension.
                        // MimeTypeMap returns null for unknown extensions, and the elvis below
                        // turns both that and the null-name case into an empty string for
                        // getFileIconDrawable.
                        val mimeTypeFromExtension = if (item.attachmentName != null) {
                            MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension(item.attachmentName.getLowerCaseExtension())
                        } else {
                            ""
                        }
                        binding.iconFile.setImageDrawable(getFileIconDrawable(context, mimeTypeFromExtension ?: ""))
                        binding.tvFileName.text = item.attachmentName
                        // The fallback tap goes to itemClickListener with position and dataId
                        // instead of opening a file.
                        binding.tvCaption.text = "Click to re-download"
                        binding.bubbleMessage.setOnClickListener {
                            itemClickListener?.onItemClick(position, item.dataId)
                        }
                    }

                } ?: run {
                    // Without a uri no size can be read, so the caption is hidden and only the
                    // name and extension-based icon remain.
                    binding.tvCaption.setGone()
                    val mimeTypeFromExtension = if (item.attachmentName != null) {
                        MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(item.attachmentName.getLowerCaseExtension())
                    } else {
                        ""
                    }
                    binding.iconFile.setImageDrawable(getFileIconDrawable(context, mimeTypeFromExtension ?: ""))
                    binding.tvFileName.text = item.attachmentName
                    binding.bubbleMessage.setOnClickListener {
                        itemClickListener?.onItemClick(position, item.dataId)
                    }
                }

                binding.selectedBackground.visibility = when {
                    item.isSelected -> View.VISIBLE
                    else -> View.GONE
                }
                binding.clickableArea.setOnClickListener {
                    if (actionListener?.isEnabled() == true) {
                        actionListener?.onItemAction(item.dataId, item.discussId)
                    }
                }
                binding.clickableArea.setOnLongClickListener {
                    longClickListener?.onItemLongClick(item.dataId)
                    true
                }
                if (!item.dataValue.isNullOrBlank()) {
                    binding.tvMessage.setVisible()
                    val decryptedValue = if (item.encryptionType == "BASE64") String(Base64.decode(item.dataValue, Base64.DEFAULT), Charset.forName("UTF-8")) else {
                        if (!item.displayedValue.isNullOrEmpty()) {
                            CipherUtils.decrypt(item.displayedValue, item.dataValue)
                        } else {
                            item.dataValue
                        }
                    }
                    binding.tvMessage.linkifyText(mContext, decryptedValue.toString()) { url, action ->
                        when (action) {
                            "chat.action.open.browser" -> mContext.openUrl(url)
                            "chat.action.open.email" -> mContext.shareByEmail()
                        }
                    }
                } else {
                    binding.tvMessage.setGone()
                    binding.tvFullMessage.setGone()
                }
                applyMessageTag(item.tagId, item.tagName, binding.privateIndicator, binding.tvMessageTag)
            }
        }
    }

    /**
     * Received file row. It follows SentFileViewHolder's branches and adds a download icon that is
     * shown whenever the file could not be resolved.
     */
    inner class ReceivedFileViewHolder(
        private val binding: FileAttachmentReceivedBinding,
        private val context: Context
    ) : MessageViewHolder<DiscussData>(binding.root) {

        fun bind(item: DiscussData, position: Int ) {
            binding.apply {

                tvMessageSender.text = item.fullName
                messageSendTime.text = DeviceUtils.formatTime(Date(item.dataTime/1000), "HH:mm")

                binding.progress.visibility = when {
                    item.isSent -> View.VISIBLE
                    else -> View.GONE
                }

                // The file name is set before branching, so every branch below shows
                // attachmentName.
                binding.tvFileName.text = item.attachmentName

                item.content?.let { content ->
                    binding.tvCaption.setVisible()
                    val uri = content.toUri()
                    val path: String? = FileUtils.getFilePath(context, uri)

                    try {
                        val file = if (path != null) {
                            File(path)
                        } else {
                            File(StorageDirs.getDiscussDir(context, "/Documents") + "/" + FileUtils.getFileName(context, uri))
                        }
                        // The download icon is hidden only after path resolution succeeds; an
                        // exception before this point leaves it to the catch, which shows it.
                        binding.iconDownload.setGone()
                        Log.d("FILE_ATTACHMENT", "file path: $path")
                        val pair = uri.queryNameAndSize(context)
                        val name = pair?.first?.substringAfterLast(".")?.uppercase()
                        // Same caption rule as the sent file: size, bullet and uppercased
                        // extension when the queried name is non-blank, otherwise the raw size
                        // value.
                        binding.tvCaption.text = if (!pair?.first.isNullOrBlank()) "${formatFileSize(pair?.second ?: 0)} • $name" else pair?.second.toString()
                        binding.iconFile.setImageDrawable(getFileIconDrawable(context, uri.getMimeType(context)))
                        // Opens the file with ACTION_VIEW, passing its MIME type and a read grant;
                        // this version calls startActivity without a catch around it.
                        binding.bubbleMessage.setOnClickListener {
                            val fileLocalUri = uri
                            val openIntent = Intent(Intent.ACTION_VIEW).apply {
                                setDataAndType(fileLocalUri, uri.getMimeType(context))
                                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            }
                            context.startActivity(openIntent)
                        }
                    } catch (ex : Exception) {
                        // The fallback shows the download icon and a re-download caption, and
                        // routes taps to itemClickListener.
                        binding.iconDownload.setVisible()
                        val mimeTypeFromExtension = if (item.attachmentName != null) {
                            MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension(item.attachmentName.getLowerCaseExtension())
                        } else {
                            ""
                        }
                        binding.iconFile.setImageDrawable(getFileIconDrawable(context, mimeTypeFromExtension ?: ""))
                        binding.tvCaption.text = "Click to re-download"
                        binding.bubbleMessage.setOnClickListener {
                            itemClickListener?.onItemClick(position, item.dataId)
                        }
                    }

                } ?: run {
                    // No stored uri: the download icon shows and the caption is hidden.
                    binding.iconDownload.setVisible()
                    binding.tvCaption.setGone()
                    val mimeTypeFromExtension = if (item.attachmentName != null) {
                        MimeTypeMap.getSingleton()
                            .getMimeTypeFromExtension(item.attachmentName.getLowerCaseExtension())
                    } else {
                        ""
                    }
                    binding.iconFile.setImageDrawable(getFileIconDrawable(context, mimeTypeFromExtension ?: ""))
                    binding.bubbleMessage.setOnClickListener {
                        itemClickListener?.onItemClick(position, item.dataId)
                    }
                }

                binding.selectedBackground.visibility = when {
                    item.isSelected -> View.VISIBLE
                    else -> View.GONE
                }
                binding.clickableArea.setOnClickListener {
                    if (actionListener?.isEnabled() == true) {
                        actionListener?.onItemAction(item.dataId, item.discussId)
                    }
                }
                binding.clickableArea.setOnLongClickListener {
                    longClickListener?.onItemLongClick(item.dataId)
                    true
                }
                if (!item.dataValue.isNullOrBlank()) {
                    binding.tvMessage.setVisible()
                    val decryptedValue = if (item.encryptionType == "BASE64") String(Base64.decode(item.dataValue, Base64.DEFAULT), Charset.forName("UTF-8")) else {
                        if (!item.displayedValue.isNullOrEmpty()) {
                            CipherUtils.decrypt(item.displayedValue, item.dataValue)
                        } else {
                            item.dataValue
                        }
                    }
                    binding.tvMessage.linkifyText(mContext, decryptedValue.toString()) { url, action ->
                        when (action) {
                            "chat.action.open.browser" -> mContext.openUrl(url)
                            "chat.action.open.email" -> mContext.shareByEmail()
                        }
                    }
                } else {
                    binding.tvMessage.setGone()
                    binding.tvFullMessage.setGone()
                }
                applyMessageTag(item.tagId, item.tagName, binding.privateIndicator, binding.tvMessageTag)
            }
        }
    }

    /**
     * Video sent by the current user. A readable uri gets a Glide frame, the duration and a
     * tap-to-preview handler; otherwise the download button and a placeholder show.
     */
    inner class SentVideoViewHolder(
        private val binding: VideoAttachmentSentBinding,
        private val context: Context
    ) : MessageViewHolder<DiscussData>(binding.root) {

        fun bind(item: DiscussData, position: Int) {
            with (binding) {
                binding.messageSendTime.text = DeviceUtils.formatTime(Date(item.dataTime/1000), "HH:mm")
                binding.messageStatus.setImageDrawable(
                    if (item.dataStatus != null) getStatusIcon(item.dataStatus)
                    else mContext.getDrawable(DrawableResources.ic_check_no_circle)
                )
                // Progress shows while WAITING or isSent, as for sent images.
                if (item.dataStatus == "WAITING" || item.isSent) {
                    binding.progressBar.setVisible()
                } else {
                    binding.progressBar.setGone()
                }

                // The square thumbnail is half the screen width; on a 1080-pixel-wide screen both
                // sides are 540.
                val screenWidth = (DeviceUtils.getScreenWidth() * 0.5).toInt()

                item.content?.let { content ->
                    val uri = content.toUri()

                    if (uri.canOpenUri(context)) {
                        binding.btnDownload.setGone()
                        binding.containerPlay.setVisible()
                        // A stored positive duration is reused; otherwise it is read from the
                        // media through getVideoDurationMillis.
                        val videoDuration = if (item.duration > 0) item.duration else uri.getVideoDurationMillis(context)
                        // The value is written back into the list entry, so the next bind of this
                        // position takes the cached branch above.
                        messageData[position].duration = videoDuration

                        binding.tvCaption.text = formatDuration(videoDuration.toInt())

                        // thumbnail(0.25f) shows a quarter-size load first. The full request is
                        // resized to the half-width square, center-cropped and cached on disk, and
                        // a load error shows bg_placeholder.
                        Glide.with(context)
                            .load(uri)
                            .thumbnail(0.25f)
                            .error(DrawableResources.bg_placeholder)
                            .apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .override(screenWidth, screenWidth)
                                    .centerCrop()
                            )
                            .into(binding.imageView)

                        binding.imageView.setOnClickListener {
                            // The preview dialog is withheld while the upload status is WAITING.
                            if (item.dataStatus != "WAITING") {
                                showAttachmentDialog(uri, "VIDEO")
                            }
                        }

                    } else {
                        binding.btnDownload.setVisible()
                        binding.containerPlay.setGone()
                        showPlaceholderImage(binding.imageView, context)
                        // In this branch only icPlay receives the handler, and taps are ignored
                        // while isSent is true.
                        binding.icPlay.setOnClickListener {
                            if (!item.isSent) {
                                itemClickListener?.onItemClick(position, item.dataId)
                            }
                        }

                    }

                } ?: run {
                    // Same as the unreadable-uri branch, reached when content is null.
                    binding.btnDownload.setVisible()
                    binding.containerPlay.setGone()
                    showPlaceholderImage(binding.imageView, context)
                    binding.icPlay.setOnClickListener {
                        if (!item.isSent) {
                            itemClickListener?.onItemClick(position, item.dataId)
                        }
                    }
                }
                binding.selectedBackground.visibility = when {
                    item.isSelected -> View.VISIBLE
                    else -> View.GONE
                }
                binding.clickableArea.setOnClickListener {
                    if (actionListener?.isEnabled() == true) {
                        actionListener?.onItemAction(item.dataId, item.discussId)
                    }
                }
                binding.clickableArea.setOnLongClickListener {
                    longClickListener?.onItemLongClick(item.dataId)
                    true
                }
                if (!item.dataValue.isNullOrBlank()) {
                    binding.tvMessage.setVisible()
                    val decryptedValue = if (item.encryptionType == "BASE64") String(Base64.decode(item.dataValue, Base64.DEFAULT), Charset.forName("UTF-8")) else {
                        if (!item.displayedValue.isNullOrEmpty()) {
                            CipherUtils.decrypt(item.displayedValue, item.dataValue)
                        } else {
                            item.dataValue
                        }
                    }
                    binding.tvMessage.linkifyText(mContext, decryptedValue.toString()) { url, action ->
                        when (action) {
                            "chat.action.open.browser" -> mContext.openUrl(url)
                            "chat.action.open.email" -> mContext.shareByEmail()
                        }
                    }
                } else {
                    binding.tvMessage.setGone()
                    binding.tvFullMessage.setGone()
                }
                applyMessageTag(item.tagId, item.tagName, binding.privateIndicator, binding.tvMessageTag)
            }
        }

    }

    /**
     * Received video. It mirrors the sent version but has no status icon, and the preview opens
     * whatever the upload status.
     */
    inner class ReceivedVideoViewHolder(
        private val binding: VideoAttachmentReceivedBinding,
        private val context: Context
    ) : MessageViewHolder<DiscussData>(binding.root) {

        fun bind(item: DiscussData, position: Int ) {
            with (binding) {
                tvMessageSender.text = item.fullName

                messageSendTime.text = DeviceUtils.formatTime(Date(item.dataTime/1000), "HH:mm")
                // Progress shows for WAITING or isSent, the same rule as the sent video.
                if (item.dataStatus == "WAITING" || item.isSent) {
                    binding.progressBar.setVisible()
                } else {
                    binding.progressBar.setGone()
                }

                val screenWidth = (DeviceUtils.getScreenWidth() * 0.5).toInt()

                item.content?.let { content ->
                    val uri = content.toUri()

                    if (uri.canOpenUri(context)) {
                        binding.btnDownload.setGone()
                        binding.containerPlay.setVisible()
                        // Same cache-or-probe duration logic as the sent video, storing the result
                        // back into messageData.
                        val videoDuration = if (item.duration > 0) item.duration else uri.getVideoDurationMillis(context)
                        messageData[position].duration = videoDuration

                        binding.tvCaption.text = formatDuration(videoDuration.toInt())

                        Glide.with(context)
                            .load(uri)
                            .thumbnail(0.25f)
                            .error(DrawableResources.bg_placeholder)
                            .apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .override(screenWidth, screenWidth)
                                    .centerCrop()
                            )
                            .into(binding.imageView)

                        binding.imageView.setOnClickListener {
                            showAttachmentDialog(uri, "VIDEO")
                        }
                    } else {
                        binding.btnDownload.setVisible()
                        binding.containerPlay.setGone()
                        showPlaceholderImage(binding.imageView, context)
                        // In the unavailable branches the item-click handler is set on icPrivate,
                        // while the sent video uses icPlay.
                        binding.icPrivate.setOnClickListener {
                            if (!item.isSent) {
                                itemClickListener?.onItemClick(position, item.dataId)
                            }
                        }

                    }
                } ?: run {
                    binding.btnDownload.setVisible()
                    binding.containerPlay.setGone()
                    showPlaceholderImage(binding.imageView, context)
                    binding.icPrivate.setOnClickListener {
                        if (!item.isSent) {
                            itemClickListener?.onItemClick(position, item.dataId)
                        }
                    }
                }
                binding.selectedBackground.visibility = when {
                    item.isSelected -> View.VISIBLE
                    else -> View.GONE
                }
                binding.clickableArea.setOnClickListener {
                    if (actionListener?.isEnabled() == true) {
                        actionListener?.onItemAction(item.dataId, item.discussId)
                    }
                }
                binding.clickableArea.setOnLongClickListener {
                    longClickListener?.onItemLongClick(item.dataId)
                    true
                }
                if (!item.dataValue.isNullOrBlank()) {
                    binding.tvMessage.setVisible()
                    val decryptedValue = if (item.encryptionType == "BASE64") String(Base64.decode(item.dataValue, Base64.DEFAULT), Charset.forName("UTF-8")) else {
                        if (!item.displayedValue.isNullOrEmpty()) {
                            CipherUtils.decrypt(item.displayedValue, item.dataValue)
                        } else {
                            item.dataValue
                        }
                    }
                    binding.tvMessage.linkifyText(mContext, decryptedValue.toString()) { url, action ->
                        when (action) {
                            "chat.action.open.browser" -> mContext.openUrl(url)
                            "chat.action.open.email" -> mContext.shareByEmail()
                        }
                    }
                } else {
                    binding.tvMessage.setGone()
                    binding.tvFullMessage.setGone()
                }
                applyMessageTag(item.tagId, item.tagName, binding.privateIndicator, binding.tvMessageTag)
            }
        }

    }

    /**
     * Audio or voice-note row from the current user. It shows duration, current offset, a seek bar
     * and a play/pause icon driven by the adapter's shared MediaPlayer.
     */
    inner class SentAudioViewHolder(
        val binding: AudioAttachmentSentBinding,
        private val context: Context
    ) : MessageViewHolder<DiscussData>(binding.root) {

        fun bind(item: DiscussData, position: Int) {
            binding.messageSendTime.text = DeviceUtils.formatTime(Date(item.dataTime/1000), "HH:mm")
            binding.messageStatus.setImageDrawable(
                if (item.dataStatus != null) getStatusIcon(item.dataStatus)
                else mContext.getDrawable(DrawableResources.ic_check_no_circle)
            )
            // Progress shows for WAITING or isSent, as in the other sent attachment rows.
            if (item.dataStatus == "WAITING" || item.isSent) {
                binding.progressBar.setVisible()
            } else {
                binding.progressBar.setGone()
            }

            // Only AUDIO rows show the file name; VN and any other type hide it.
            if (item.dataTypeCode == "AUDIO") {
                binding.tvFileName.setVisible()
            } else {
                binding.tvFileName.setGone()
            }

            // The tag records the row this seek bar was bound for. The change listener moves the
            // player only when its captured position is the playing row.
            binding.seekBar.tag = position
            // sortOrder holds this row's playback offset in milliseconds, written by the seek
            // listener, togglePlayback and its polling Runnable, so a rebound row resumes its bar
            // where it was.
            binding.seekBar.progress = item.sortOrder

            item.content?.let { content ->
                val uri = content.toUri()
                if (uri.canOpenUri(context)) {
                    binding.icPlay.setVisible()
                    binding.icDownload.setGone()
                    binding.tvCurrentPlayed.setVisible()
                    binding.tvDuration.setVisible()

                    binding.tvFileName.text = item.attachmentName
                    // Reuses a stored positive duration, otherwise probes the uri, and caches the
                    // result in messageData.
                    val duration = if (item.duration > 0) item.duration else uri.getVideoDurationMillis(context)
                    messageData[position].duration = duration
                    val durationInt = duration.toInt()
                    binding.tvDuration.text = formatDuration(durationInt)
                    binding.tvCurrentPlayed.text = formatDuration(item.sortOrder)
                    // The seek bar runs from 0 to the duration in milliseconds, so progress and
                    // sortOrder share one unit.
                    binding.seekBar.max = durationInt
                    binding.seekBar.progress = item.sortOrder

                    when {
                        // isHidden serves as the playing flag: startPlayback and resume set it to
                        // true, and pause, completion and a switch to another row clear it.
                        item.isHidden -> binding.icPlay.setImageResource(DrawableResources.ic_ineom_glyph_pause)
                        else -> binding.icPlay.setImageResource(DrawableResources.ic_ineom_glyph_play)
                    }

                    // Seek listener
                    binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        // Only user drags are handled; the polling Runnable's own progress updates
                        // arrive with fromUser false and are ignored here.
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            if (fromUser) {
                                item.sortOrder = progress
                                binding.tvCurrentPlayed.text = formatDuration(item.sortOrder)
                                // position was captured at bind time. The player is moved only
                                // when this row owns it; otherwise only the stored offset changes
                                // and is applied at the next start.
                                if (position == playingPosition) {
                                    seekPlayerTo(progress)
                                }
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                    })

                    binding.containerPlay.setOnClickListener {
                        // togglePlayback gets this holder's views so its poller can update the bar
                        // and label while the row plays.
                        togglePlayback(uri, position, binding.icPlay, binding.seekBar, binding.tvCurrentPlayed)
                    }
                } else {
                    binding.icPlay.setGone()
                    binding.icDownload.setVisible()
                    binding.tvCurrentPlayed.setGone()
                    binding.tvDuration.setGone()
                    binding.tvFileName.text = item.attachmentName
                    // Without a readable file the play area becomes a download trigger, ignored
                    // while isSent is true.
                    binding.containerPlay.setOnClickListener {
                        if (!item.isSent) {
                            itemClickListener?.onItemClick(position, item.dataId)
                        }
                    }
                }
            } ?: run {
                binding.icPlay.setGone()
                binding.icDownload.setVisible()
                binding.tvCurrentPlayed.setGone()
                binding.tvDuration.setGone()
                binding.tvFileName.text = item.attachmentName
                binding.containerPlay.setOnClickListener {
                    if (!item.isSent) {
                        itemClickListener?.onItemClick(position, item.dataId)
                    }
                }
            }

            binding.selectedBackground.visibility = when {
                item.isSelected -> View.VISIBLE
                else -> View.GONE
            }
            // In this layout the select and long-press handlers are on dateGroupContainer instead
            // of clickableArea.
            binding.dateGroupContainer.setOnClickListener {
                if (actionListener?.isEnabled() == true) {
                    actionListener?.onItemAction(item.dataId, item.discussId)
                }
            }
            binding.dateGroupContainer.setOnLongClickListener {
                longClickListener?.onItemLongClick(item.dataId)
                true
            }
            // The caption follows the same decode-and-linkify rule as the other attachment rows.
            if (!item.dataValue.isNullOrBlank()) {
                binding.tvMessage.setVisible()
                val decryptedValue = if (item.encryptionType == "BASE64") String(Base64.decode(item.dataValue, Base64.DEFAULT), Charset.forName("UTF-8")) else {
                    if (!item.displayedValue.isNullOrEmpty()) {
                        CipherUtils.decrypt(item.displayedValue, item.dataValue)
                    } else {
                        item.dataValue
                    }
                }
                binding.tvMessage.linkifyText(mContext, decryptedValue.toString()) { url, action ->
                    when (action) {
                        "chat.action.open.browser" -> mContext.openUrl(url)
                        "chat.action.open.email" -> mContext.shareByEmail()
                    }
                }
            } else {
                binding.tvMessage.setGone()
                binding.tvFullMessage.setGone()
            }
            applyMessageTag(item.tagId, item.tagName, binding.privateIndicator, binding.tvMessageTag)
        }



    }

    /**
     * Received audio or voice-note row. It matches SentAudioViewHolder except for the sender name,
     * the absence of a status icon, and how the duration is obtained.
     */
    inner class ReceivedAudioViewHolder(
        val binding: AudioAttachmentReceivedBinding,
        private val context: Context
    ) : MessageViewHolder<DiscussData>(binding.root) {

        fun bind(item: DiscussData, position: Int) {

            binding.tvMessageSender.text = item.fullName
            binding.messageSendTime.text = DeviceUtils.formatTime(Date(item.dataTime/1000), "HH:mm")
            // Progress shows for WAITING or isSent.
            if (item.dataStatus == "WAITING" || item.isSent) {
                binding.progressBar.setVisible()
            } else {
                binding.progressBar.setGone()
            }

            if (item.dataTypeCode == "AUDIO") {
                binding.tvFileName.setVisible()
            } else {
                binding.tvFileName.setGone()
            }

            // The tag and progress are set before branching, so even an unplayable row shows the
            // saved offset on its bar.
            binding.seekBar.tag = position
            binding.seekBar.progress = item.sortOrder

            item.content?.let { content ->
                val uri = content.toUri()
                if (uri.canOpenUri(context)) {
                    binding.icPlay.setVisible()
                    binding.icDownload.setGone()
                    binding.tvCurrentPlayed.setVisible()
                    binding.tvDuration.setVisible()

                    binding.tvFileName.text = item.attachmentName
                    // The duration is probed from the uri on every bind and is not cached in
                    // messageData.
                    val durationInt = uri.getVideoDurationMillis(context).toInt()
                    binding.tvDuration.text = formatDuration(durationInt)
                    binding.tvCurrentPlayed.text = formatDuration(item.sortOrder)
                    binding.seekBar.max = durationInt
                    binding.seekBar.progress = item.sortOrder

                    when {
                       item.isHidden -> binding.icPlay.setImageResource(DrawableResources.ic_ineom_glyph_pause)
                        else -> binding.icPlay.setImageResource(DrawableResources.ic_ineom_glyph_play)
                    }

                    // Seek listener
                    binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            if (fromUser) {
                                item.sortOrder = progress
                                binding.tvCurrentPlayed.text = formatDuration(item.sortOrder)
                                // As in the sent row, only the row that owns the player seeks it;
                                // other rows just store the offset.
                                if (position == playingPosition) {
                                    seekPlayerTo(progress)
                                }
                            }
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                    })

                    binding.containerPlay.setOnClickListener {
                        // Play/pause goes through togglePlayback, which also pauses or switches
                        // away from any other playing row.
                        togglePlayback(uri, position, binding.icPlay, binding.seekBar, binding.tvCurrentPlayed)
                    }
                } else {
                    binding.icPlay.setGone()
                    binding.icDownload.setVisible()
                    binding.tvCurrentPlayed.setGone()
                    binding.tvDuration.setGone()
                    binding.tvFileName.text = item.attachmentName
                    binding.containerPlay.setOnClickListener {
                        if (!item.isSent) {
                            itemClickListener?.onItemClick(position, item.dataId)
                        }
                    }
                }
            } ?: run {
                binding.icPlay.setGone()
                binding.icDownload.setVisible()
                binding.tvCurrentPlayed.setGone()
                binding.tvDuration.setGone()
                binding.tvFileName.text = item.attachmentName
                // Taps trigger itemClickListener only while isSent is false.
                binding.containerPlay.setOnClickListener {
                    if (!item.isSent) {
                        itemClickListener?.onItemClick(position, item.dataId)
                    }
                }
            }

            binding.selectedBackground.visibility = when {
                item.isSelected -> View.VISIBLE
                else -> View.GONE
            }
            // Unlike the sent audio row, this layout uses clickableArea for selection and long
            // press.
            binding.clickableArea.setOnClickListener {
                if (actionListener?.isEnabled() == true) {
                    actionListener?.onItemAction(item.dataId, item.discussId)
                }
            }
            binding.clickableArea.setOnLongClickListener {
                longClickListener?.onItemLongClick(item.dataId)
                true
            }
            if (!item.dataValue.isNullOrBlank()) {
                binding.tvMessage.setVisible()
                val decryptedValue = if (item.encryptionType == "BASE64") String(Base64.decode(item.dataValue, Base64.DEFAULT), Charset.forName("UTF-8")) else {
                    if (!item.displayedValue.isNullOrEmpty()) {
                        CipherUtils.decrypt(item.displayedValue, item.dataValue)
                    } else {
                        item.dataValue
                    }
                }
                binding.tvMessage.linkifyText(mContext, decryptedValue.toString()) { url, action ->
                    when (action) {
                        "chat.action.open.browser" -> mContext.openUrl(url)
                        "chat.action.open.email" -> mContext.shareByEmail()
                    }
                }
            } else {
                binding.tvMessage.setGone()
                binding.tvFullMessage.setGone()
            }
            applyMessageTag(item.tagId, item.tagName, binding.privateIndicator, binding.tvMessageTag)
        }
    }

    /**
     * Sizes an image thumbnail to half the screen width, keeps the source aspect ratio, and caps
     * the height at 400dp, then loads it with Glide.
     */
    private fun loadImageThumbnail(imageView: ImageView, uri: Uri, context: Context) {
        val options = BitmapFactory.Options().apply {
            // inJustDecodeBounds makes decodeStream fill outWidth and outHeight without allocating
            // the bitmap, so measuring costs no pixel memory.
            inJustDecodeBounds = true
        }

        // Decode bounds only to get original size
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            BitmapFactory.decodeStream(inputStream, null, options)
        }

        val originalWidth = options.outWidth
        val originalHeight = options.outHeight
        val screenWidth = (DeviceUtils.getScreenWidth() * 0.5).toInt()
        // Multiplying before dividing keeps integer precision. A 1080x1920 source on a 1080-pixel
        // screen gives width 540 and height 1920*540/1080 = 960.
        val scaledHeight = originalHeight * screenWidth / originalWidth
        val maxHeight = 400.dpToPx(context)
        // The height is capped at 400dp converted to pixels; at density 2.0 the cap is 800, so the
        // 960 above becomes 800 while the width stays 540.
        val finalHeight = if (scaledHeight > maxHeight) maxHeight else scaledHeight

        // The quarter-size thumbnail shows first, bg_placeholder shows while loading and
        // bg_image_placeholder on error. dontAnimate stops a fade when rows are rebound.
        Glide.with(context)
            .load(uri)
            .thumbnail(0.25f)
            .placeholder(DrawableResources.bg_placeholder)
            .error(DrawableResources.bg_image_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(
                RequestOptions()
                    .override(screenWidth, finalHeight) // force resize
                    .centerCrop()
                    .dontAnimate()
            )
            .into(imageView)
    }

    /**
     * Draws the bg_placeholder drawable into a 180dp square, center-cropped, for attachments that
     * cannot be opened.
     */
    private fun showPlaceholderImage(imageView: ImageView, context: Context) {
        Glide.with(context)
            .load(DrawableResources.bg_placeholder)
            .thumbnail(0.25f)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(180.dpToPx(context), 180.dpToPx(context)) // force resize
                    .centerCrop()
            )
            .into(imageView)
    }

    /**
     * Each setter replaces the previous listener. Holders read the field at tap time, so a
     * listener set after binding still receives later taps.
     */
    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    fun setActionListener(listener: ActionListener) {
        actionListener = listener
    }

    fun setLongClickListener(listener: LongClickListener) {
        longClickListener = listener
    }

    fun setTagListener(listener: TagClickListener) {
        tagListener = listener
    }

    /**
     * Called with the adapter position and dataId when an attachment row has no openable uri, or
     * after a file fails to resolve.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int, discussionContentId: String)
    }

    /**
     * Receives the message and discussion ids. isEnabled may return null, which holders treat like
     * false because they compare with true.
     */
    interface ActionListener {
        fun onItemAction(discussionContentId: String, discussionId: Int)
        fun isEnabled(): Boolean?
    }

    /**
     * Receives the dataId of a long-pressed message; the handlers that call it always consume the
     * press.
     */
    interface LongClickListener {
        fun onItemLongClick(discussContentId: String)
    }

    /**
     * Receives the tagId that applyMessageTag bound to the tag label.
     */
    interface TagClickListener {
        fun onTagClick(tagId: Int)
    }

    /**
     * mContext must be a BaseActivity; any other context throws ClassCastException on this
     * cast.
     */
    private fun showAttachmentDialog(uri: Uri, type: String) {
        val imageViewerDialog = VideoPreviewDialog.newInstance(uri, type)
        // showNow runs the fragment transaction immediately, so dialog already exists when its
        // window flags are cleared below.
        imageViewerDialog.showNow((mContext as BaseActivity).supportFragmentManager, imageViewerDialog.tag)
        // Make the dialog window focusable so it can receive input
        imageViewerDialog.dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
    }

    /**
     * Loads the uri into the shared player and starts it synchronously on the calling thread. It
     * is only called from togglePlayback, which has already chosen this row.
     */
    private fun startPlayback(uri: Uri, position: Int) {
        // The playing flag and owner are set before loading, so a failure has to roll both back,
        // as the catch does.
        messageData[position].isHidden = true
        playingPosition = position
        mediaPlayer.apply {
            // reset returns the player to its idle state, the only state in which setDataSource is
            // accepted, whatever it was playing before.
            reset()
            try {
                setDataSource(mContext, uri)
                // prepare blocks until the source is ready; a bad or unreadable uri throws here
                // and lands in the catch.
                prepare()
            } catch (e: Exception) {
                Log.e("AUDIO", "Cannot play audio", e)
                messageData[position].isHidden = false
                playingPosition = -1
                reset()
                // The Unit payload asks RecyclerView to rebind this row in place, which redraws
                // its play icon without the change cross-fade.
                notifyItemChanged(position, Unit)
                return
            }
            start()
            // A saved offset from an earlier pause or drag is applied right after start; zero
            // means play from the beginning.
            if (messageData[position].sortOrder > 0) {
                seekTo(messageData[position].sortOrder)
            }
            // On completion the flag and offset are cleared and polling stops. playingPosition
            // keeps this row, so the next tap takes togglePlayback's resume branch, restarting
            // from 0.
            setOnCompletionListener {
                messageData[position].isHidden = false
                messageData[position].sortOrder = 0
                playbackRunnable?.let { mainHandler.removeCallbacks(it) }
                notifyItemChanged(position, Unit)
            }
        }
    }

    /**
     * The argument is an offset in milliseconds, not an adapter position. API 26 and above use the
     * long overload with SEEK_CLOSEST_SYNC, and older versions fall back to seekTo(int).
     */
    internal fun seekPlayerTo(position: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(position.toLong(), MediaPlayer.SEEK_CLOSEST_SYNC)
        } else {
            mediaPlayer.seekTo(position)
        }
    }

    /**
     * Shows a tag label and private indicator for valid tags and routes label taps to tagListener.
     */
    private fun applyMessageTag(
        tagId: Int,
        tagName: String?,
        privateIndicator: CardView,
        tvMessageTag: TextView
    ) {
        // Hides both views when tagName is null, or when tagId is zero or negative, except -1. So
        // -1 with a name shows, 0 hides, and 7 shows.
        if (tagId <= 0 && tagId != -1 || tagName == null) {
            privateIndicator.setGone()
            tvMessageTag.setGone()
        } else {
            privateIndicator.setVisible()
            tvMessageTag.setVisible()
            // Adds a leading hash only when missing: news becomes #news and #news stays as it is.
            tvMessageTag.text = if (tagName.startsWith("#")) tagName else "#$tagName"
            tvMessageTag.setOnClickListener {
                tagListener?.onTagClick(tagId)
            }
        }
    }

    /**
     * Handles a play-area tap with three cases: nothing playing, another row playing, or this row
     * playing. It always replaces the progress poller with one bound to this row's views.
     */
    private fun togglePlayback(uri: Uri, position: Int, icPlay: ImageView, audioSeekBar: SeekBar, audioCurrentPlayedText: TextView) {
        // Remove previous callback
        playbackRunnable?.let { mainHandler.removeCallbacks(it) }
        // Every 500 ms while the player runs, the poller copies the current position into the seek
        // bar, the label and the row's sortOrder. It stops rescheduling itself once playback stops
        // or no row owns the player.
        playbackRunnable = object : Runnable {
            override fun run() {
                if (mediaPlayer.isPlaying && playingPosition >= 0) {
                    val currentPosition = mediaPlayer.currentPosition
                    audioSeekBar.progress = currentPosition
                    audioCurrentPlayedText.text = formatDuration(currentPosition)
                    messageData[position].sortOrder = currentPosition
                    mainHandler.postDelayed(this, 500)
                }
            }
        }

        // Start audio
        if (!mediaPlayer.isPlaying) {
            icPlay.setImageResource(DrawableResources.ic_ineom_glyph_pause)
            // A different or first row loads the source afresh. The same row, paused or completed,
            // is restarted and moved to its saved offset.
            if (playingPosition != position) {
                startPlayback(uri, position)
            } else {
                messageData[position].isHidden = true
                mediaPlayer.start()
                seekPlayerTo(messageData[position].sortOrder)
            }
            // Polling begins right away, so the bar starts moving on the first frame of playback.
            playbackRunnable?.let { mainHandler.post(it) }
        } else if (playingPosition != position) {
            icPlay.setImageResource(DrawableResources.ic_ineom_glyph_pause)
            messageData[playingPosition].isHidden = false
            notifyItemChanged(playingPosition, Unit)
            mediaPlayer.stop()
            startPlayback(uri, position)
            playbackRunnable?.let { mainHandler.post(it) }
        } else {
            // The same row is playing: pause it, keep the exact offset in sortOrder for resuming,
            // and show the play icon. The poller created above is never posted, so polling stops.
            messageData[position].isHidden = false
            icPlay.setImageResource(DrawableResources.ic_ineom_glyph_play)
            messageData[position].sortOrder = mediaPlayer.currentPosition
            mediaPlayer.pause()
        }

    }

    /**
     * Stops and frees the shared player and removes the pending poller. After release the
     * MediaPlayer cannot be used again, so no row can play from this adapter afterwards.
     */
    fun release() {
        mediaPlayer.stop()
        mediaPlayer.release()
        playbackRunnable?.let { mainHandler.removeCallbacks(it) }
    }

}
