/*
 * Renders notification records in a RecyclerView and handles what their rows lead to: an
 * attachment dialog, downloads, map and note views, and multi-selection. The constructor list is
 * copied into displayList, which every position indexes. setPageView picks between the compact
 * newest layout and the full layout, and showLoading adds a placeholder row on the full layout.
 * onCreateViewHolder stores the parent context in mContext, so it must run before any attachment,
 * download or style code. An attachment click passes the row position through the view tag to
 * showAttachments, which builds Attachment items and sends their clicks to handleItemClick.
 */
package app.ui5

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import org.json.JSONArray
import org.json.JSONException

import api.json.ApiClient
import app.callbacks3.OnCountListener
import app.discuss.ColorUtils
import app.common.formatDate
import app.common.isDarkMode
import app.discuss.resolveColor
import app.common.timeAgoFromString
import app.discuss.toSpannedHtml
import app.model4.Attachment
import app.model4.Tag
import app.res.ColorRes
import app.res3.ColorResources
import app.resources3.StringIds
import app.ui.binding2.ItemNotification2Binding
import app.ui.binding2.LoadingLayoutItemBinding
import app.ui.binding2.NotificationItemBinding

import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.TicketMap
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.NotificationDataList
import id.mit.ineom.mobile.android.util.UiUtils

/**
 * notificationList is read only once, in init; after that the adapter shows displayList, which
 * setDisplayList can replace.
 */
class NotificationAdapter(private val notificationList: ArrayList<NotificationDataList>) :
    RecyclerView.Adapter<NotificationAdapter.BaseViewHolder<*>>() {

    /**
     * Set from the parent context in onCreateViewHolder, so reading it before the first view
     * holder exists throws. Later code casts it to Activity for the dialog inflater and Glide, so
     * the RecyclerView must sit in an Activity context.
     */
    internal lateinit var mContext: Context
    private var selectionListener: OnCountListener? = null
    /**
     * lateinit, so tapping a newest-page row before setItemClickListener has been called throws.
     */
    private lateinit var itemClickListener: (itemPosition: Int, notificationId: Int) -> Unit
    /**
     * Derived only in setPageView; it caps getItemCount at five and forces view type 1 for every
     * position.
     */
    private var isNewestPage = false
    /**
     * True while the last displayList entry is the placeholder added by addLoadingItem; only the
     * full layout reads it in getItemViewType.
     */
    private var showLoading: Boolean = false
    private var pageView: String? = ""
    /**
     * Holds the attachment list dialog so that a download, a map launch or a note's OK button can
     * close it.
     */
    private var attachmentDialog: AlertDialog? = null
    /**
     * The list every adapter position refers to, including the loading placeholder when one is
     * present.
     */
    private var displayList: ArrayList<NotificationDataList> = ArrayList()


    init {
        // Copying keeps later loading-row changes out of the caller's list, until setDisplayList
        // swaps in a shared reference.
        displayList.addAll(notificationList)
    }
    /**
     * Both page names and any other value, null included, end up as 1 or 2. For example,
     * "newest_notification" gives 1 and anything else gives 2. onCreateViewHolder compares view
     * types against these results.
     */
    private fun getViewTypeForPage(page: String?): Int {
        return when (page) {
            "newest_notification" -> 1
            "all_notification" -> 2
            else -> 2
        }
    }

    /**
     * Closes the attachment list first, so only the progress dialog stays on screen during the
     * request. The attachment key serves as both the request parameter and the file name passed to
     * AttachmentDownloadHandler, which dismisses the progress dialog on success or failure.
     */
    private fun downloadFile(data: Attachment) {
        if(attachmentDialog != null && attachmentDialog!!.isShowing)
            attachmentDialog!!.dismiss()

        val key = data.key
        val progressDialog = UiUtils.createProgressDialogRes(mContext, StringResourceIds.text_downloading)
        val url = "download_attachment.json"

        val params = ApiClient.buildCommonParams(mContext)
        params.put("key", key)
        params.put("type", "appnotification")

        // A null key becomes an empty name for the handler through orEmpty.
        ApiClient.getRequest(url, params, AttachmentDownloadHandler(progressDialog, this, key.orEmpty()))
    }

    /**
     * The view's tag holds the row position stored by AllNotificationViewHolder.bind. A
     * JSONException or NullPointerException is printed and swallowed, so a bad attachment string
     * shows no dialog at all.
     */
    private fun showAttachments(v: View) {
        if (v.tag !=null) {
            try {
                // The position comes from bind time, so it indexes whatever displayList holds when
                // the click happens.
                displayList[v.tag as Int].apply {
                    val attachmentData = JSONArray(attachment)
                    val container =
                        (mContext as Activity).layoutInflater.inflate(LayoutIds.dialog_notification_attachment, null)
                    val rvAttachments = container.findViewById<RecyclerView>(ViewIds.attachment_recyclerView)
                    // An empty array opens no dialog.
                    if (attachmentData.length() > 0) {
                        val fileArray = ArrayList<Attachment>()
                        for (i in 0 until attachmentData.length()) {
                            val jsonObject = attachmentData.getJSONObject(i)
                            // getString throws if "type" is missing, and that drops the whole
                            // dialog through the catch below.
                            val type = jsonObject.getString("type")

                            // The name falls back to the note, then to an empty string. For
                            // example, {"type":"text","note":"hi"} becomes name "hi", key "" and
                            // note "hi".
                            val name =
                                when {
                                    jsonObject.has("name") -> jsonObject.getString("name")
                                    jsonObject.has("note") -> jsonObject.getString("note")
                                    else -> ""
                                }
                            val key =
                                when {
                                    jsonObject.has("key") -> jsonObject.getString("key")
                                    else -> ""
                                }
                            val note =
                                when {
                                    jsonObject.has("note") -> jsonObject.getString("note")
                                    else -> ""
                                }
                            // A geo entry keeps its whole JSON object as content, which
                            // openLocation later passes to the map screen; other types carry only
                            // the note.
                            if (type == "geo") {
                                fileArray.add(Attachment(type, name, key, jsonObject.toString()))
                            } else {
                                fileArray.add(Attachment(type, name, key, note))
                            }
                        }
                        // Each loop pass either adds one item or throws, so after a non-empty
                        // array this list always has as many entries as the array.
                        if (fileArray.isNotEmpty()) {
                            rvAttachments.layoutManager = LinearLayoutManager(mContext)
                            rvAttachments.adapter =
                                AttachmentAdapter3(
                                    context = mContext,
                                    attachmentList = fileArray
                                ) { item, position -> handleItemClick(item, position) }
                        }
                        // Kept in attachmentAttachment so that the item handlers can dismiss it.
                        attachmentDialog = AlertDialog.Builder(mContext)
                            .setTitle("Attachments")
                            .setView(container)
                            .create()
                        attachmentDialog?.show()
                    }
                }
            } catch(je : JSONException) {
                je.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Dispatches on the attachment type; types other than geo, file and text do nothing.
     */
    private fun handleItemClick(item: Attachment, position: Int) {
        when (item.type) {
            "geo" -> openLocation(item)
            "file" -> downloadFile(item)
            "text" -> showTextNote(item)
        }
    }

    /**
     * Passes the geo JSON text as an extra to TicketMap, then closes the attachment list.
     */
    private fun openLocation(item: Attachment) {
        val intent = Intent(mContext, TicketMap::class.java)
        intent.putExtra("attachment.location.approval", item.content)
        mContext.startActivity(intent)
        attachmentDialog?.dismiss()
    }

    /**
     * The note opens on top of the list, and its OK button closes the attachment list as well.
     */
    private fun showTextNote(item: Attachment) {
        AlertDialog.Builder(mContext)
            .setTitle(StringResourceIds.text_title_note)
            .setMessage(item.content)
            .setPositiveButton(StringIds.text_ok) { _, _ -> attachmentDialog?.dismiss() }
            .show()
    }

    /**
     * Appends an empty record as the placeholder. On the full layout, getItemViewType then returns
     * 3 for the last position. Pair each call with removeLoadingItem.
     */
    fun addLoadingItem() {
        showLoading = true
        displayList.add(NotificationDataList()) // Add a dummy item for loading
        notifyItemInserted(displayList.size - 1)
    }

    /**
     * Removes the last entry without checking what it is. Calling it without a matching
     * addLoadingItem drops a real row, and on an empty list removeAt(-1) throws.
     */
    fun removeLoadingItem() {
        showLoading = false
        val lastPosition = displayList.size - 1
        displayList.removeAt(lastPosition)
        notifyItemRemoved(lastPosition)
    }
    /**
     * Swaps the reference without notifying RecyclerView, so the caller must call a notify method
     * afterwards. Later changes the caller makes to data show up in the adapter.
     */
    fun setDisplayList(data: ArrayList<NotificationDataList>){
        displayList = data
    }
    /**
     * While this is null, full-layout rows get no selection colouring and no content click
     * handlers.
     */
    fun setSelectionListener(listener: OnCountListener) {
        selectionListener = listener
    }

    fun setItemClickListener(listener: (itemPosition: Int, notificationId: Int) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Changes only the flag; displayList is not touched, so the caller must keep the last entry
     * consistent with it.
     */
    fun setLoading(state: Boolean) {
        showLoading = state
    }

    /**
     * Both fields are set together; isNewestPage is true only for the exact string
     * "newest_notification".
     */
    fun setPageView(pageView: String) {
        this.pageView = pageView
        this.isNewestPage = pageView == "newest_notification"
    }

    /**
     * On the newest page, at most five rows are shown once displayList has more than five
     * entries. Otherwise every displayList entry is counted, including a loading row.
     */
    override fun getItemCount(): Int {
        // Example: 8 records give 5 rows on the newest page, while on the full page 8 records plus
        // a loading placeholder give 9.
        return if (isNewestPage && displayList.size > 5) {
            5
        } else {
            displayList.size
        }
    }

    /**
     * The newest page returns 1 even for a placeholder row. Example on the full page: showLoading
     * true and 11 entries give type 3 at position 10 and type 2 elsewhere.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isNewestPage) {
            1
        } else {
            if (showLoading && position == displayList.size - 1) {
                3 // Loading item view type
            } else {
                2 // All notifications view type
            }
        }
    }

    /**
     * The item is read by position for every holder, though the loading holder does not use it.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = displayList[position]
        when (holder) {
            is NewestNotificationViewHolder -> holder.bind(item, position)
            is AllNotificationViewHolder -> holder.bind(item, position)
            is LoadingViewHolder -> holder.bind(item, position)
        }
    }


    /**
     * Records the context on every call, so mContext follows the latest parent. Types 1 and 2 come
     * from getViewTypeForPage, 3 is the loading row, and any other value falls back to the full
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        mContext = parent.context
        return when (viewType) {
            getViewTypeForPage("newest_notification") -> {
                val binding = NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewestNotificationViewHolder(binding)
            }
            getViewTypeForPage("all_notification") -> {
                val binding = ItemNotification2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                AllNotificationViewHolder(binding)
            }
            3 -> {
                val binding = LoadingLayoutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoadingViewHolder(binding)
            }
            else -> {
                val binding = ItemNotification2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                AllNotificationViewHolder(binding)
            }
        }
    }

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class NewestNotificationViewHolder(private val binding: NotificationItemBinding) :
        BaseViewHolder<NotificationDataList>(binding.root) {
        /**
         * Binds the compact row; the category style is only a fallback when the record has no
         * colour or icon URL of its own.
         */
        fun bind(item: NotificationDataList, itemPosition: Int) {
            val category = getStyle(item.notificationCategoryCode, mContext)

            binding.titleView.text = item.title.toSpannedHtml()
            // A non-blank shortContent wins over the full message; both are rendered as HTML.
            if (item.shortContent!=null && !item.shortContent.isBlank())
                binding.messageView.text = item.shortContent.toSpannedHtml()
            else
                binding.messageView.text = item.message.toSpannedHtml()
            if (item.date!=null) {
                // The date text is first normalised to the given pattern, then turned into
                // relative text by timeAgoFromString.
                val date = item.date.formatDate("yyyy-MM-dd HH:mm:ss")
                binding.dateView.text = date.timeAgoFromString()
            }
            if (item.notificationColor!=null && !item.notificationColor.isBlank())
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
                // notificationColor must be a colour string such as "#RRGGBB".
                binding.containerIcon.setCardBackgroundColor(Color.parseColor(item.notificationColor))
            else
                binding.containerIcon.setCardBackgroundColor(
                    mContext.resolveColor(category.color!!)
                )

            if (item.iconUrl!=null && !item.iconUrl.isBlank()) {
                // The signature is the URL itself, so a cached image is reused for the same URL,
                // and DiskCacheStrategy.RESOURCE stores the decoded result on disk.
                val requestOptions = com.bumptech.glide.request.RequestOptions().skipMemoryCache(false).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).signature(com.bumptech.glide.signature.ObjectKey(item.iconUrl))
                com.bumptech.glide.Glide.with(mContext as Activity).applyDefaultRequestOptions(requestOptions).load(item.iconUrl)
                    .into(binding.imageIcon)
            } else
                binding.imageIcon.setImageDrawable(category.icon)
            // The white tint covers both remote and category icons.
            binding.imageIcon.imageTintList = ColorStateList.valueOf(mContext.resolveColor(ColorRes.white))
            // The listener gets the bind-time position and the notification id.
            binding.containerLayout.setOnClickListener {
               itemClickListener(itemPosition, item.notificationId)
            }

        }
    }

    /**
     * Binds the full row with group count, attachments, tags, selection state and divider on top
     * of the fields the compact row shows.
     */
    inner class AllNotificationViewHolder(private val binding: ItemNotification2Binding) :
        BaseViewHolder<NotificationDataList>(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: NotificationDataList, itemPosition: Int) {
            //setup category view
            val category = getStyle(item.notificationCategoryCode, mContext)

            //setup title view
            binding.tvTitle.text = item.title.toSpannedHtml()

            //setup short content if available or full message
            if (item.shortContent!=null && !item.shortContent.isBlank())
                binding.tvMessage.text = item.shortContent.toSpannedHtml()
            else
                binding.tvMessage.text = item.message.toSpannedHtml()

            if (item.date!=null) {
                val date = item.date.formatDate("yyyy-MM-dd HH:mm:ss")
                binding.tvDate.text = date.timeAgoFromString()
            }

            //setup category color
            if (item.notificationColor!=null && !item.notificationColor.isBlank())
                binding.containerIcon.setCardBackgroundColor(Color.parseColor(item.notificationColor))
            else
                binding.containerIcon.setCardBackgroundColor(
                    mContext.resolveColor(category.color!!)
                )

            if (item.iconUrl!=null && !item.iconUrl.isBlank()) {
                val requestOptions = com.bumptech.glide.request.RequestOptions().skipMemoryCache(false).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).signature(com.bumptech.glide.signature.ObjectKey(item.iconUrl))
                com.bumptech.glide.Glide.with(mContext as Activity).applyDefaultRequestOptions(requestOptions).load(item.iconUrl)
                    .into(binding.imageIcon)
            } else
                binding.imageIcon.setImageDrawable(category.icon)
            binding.imageIcon.imageTintList = ColorStateList.valueOf(mContext.resolveColor(ColorRes.white))

            // The badge appears only for grouped notifications, with total of 2 or more; otherwise
            // it is removed from layout.
            if (item.total > 1) {
                binding.tvGroupCount.visibility = View.VISIBLE
                binding.tvGroupCount.text = item.total.toString()
            } else {
                binding.tvGroupCount.visibility = View.GONE
            }
            // attachment must be a JSON array string, because the JSONArray constructor throws on
            // anything else. A non-empty array makes the paperclip clickable and stores the
            // position in its tag for showAttachments.
            if (item.attachment!=null) {
                val data = JSONArray(item.attachment!!)
                if (data.length() > 0) {
                    binding.containerAttachment.apply {
                        visibility = View.VISIBLE
                        tag = itemPosition
                        setOnClickListener { onAttachmentClickListener(it) }
                    }
                } else
                    binding.containerAttachment.visibility = View.GONE
            } else
                binding.containerAttachment.visibility = View.GONE

            // Each tag object is turned into a Tag with Gson. A null or empty tag array gives one
            // tag built from notificationCreator instead.
            val tags = ArrayList<Tag>()
            if (item.notificationTags!=null){
                val data = JSONArray(item.notificationTags!!)
                if (data.length() > 0) {
                    for (i in 0 until data.length()) {
                        val obj = data.getJSONObject(i)
                        tags.add(Gson().fromJson(obj.toString(), Tag::class.java).also {
                            Log.d("MULTI_SERIALIZED",it.toString())
                        })
                    }
                } else{
                    tags.add(Tag("", item.notificationCreator,"#2965CC"))
                }
            } else{
                tags.add(Tag("", item.notificationCreator,"#2965CC"))
            }
            // subList is a view of tags, so adding the marker writes into tags, which is why the
            // result is copied. Example: five tags give the first three plus Tag("-1", "+2", ""),
            // and the count is taken before the add.
            if (tags.size>3){
                val truncatedTags = tags.subList(0, 3)
                truncatedTags.add(Tag("-1",    "+${tags.size-3}",""))
                setupTags( ArrayList(truncatedTags))
            } else{
                setupTags(tags)
            }

            // Without a listener, the background keeps whatever the recycled view had and no click
            // handlers are set.
            selectionListener?.let { countListener ->
                if (countListener.isSelectionEnabled() && item.isSelected) {
                    // Selected rows get the highlight only while selection mode is on.
                    binding.contentLayout.setBackgroundColor(Color.parseColor("#33738694"))

                } else {
                    // Unread rows get a lightness-adjusted base colour that depends on dark mode,
                    // and read rows get the main container background.
                    val isDarkMode = mContext.isDarkMode
                    binding.contentLayout.setBackgroundColor(
                        if (!item.isNotificationRead) {
                            val baseColor = if (isDarkMode) {
                                Color.parseColor("#010101")
                            } else {
                                mContext.resolveColor(ColorRes.ineom_color_base_red3)
                            }
                            ColorUtils.adjustLightness(
                                baseColor,
                                if (isDarkMode) 0.15f else 0.435f
                            )
                        } else {
                            mContext.resolveColor(ColorResources.mainContainerBackground)
                        }
                    )
                }
                // A tap outside selection mode reports through onCountChanged; inside selection
                // mode it toggles the label through onLabelChanged.
                binding.contentLayout.setOnClickListener {
                    onSelectClick(
                        countListener,
                        itemPosition,
                        item,
                        binding.contentLayout
                    )
                }
                // A long press turns selection mode on if needed and then labels the item;
                // returning true consumes the event, so no tap follows.
                binding.contentLayout.setOnLongClickListener {
                    onSelectLongClick(
                        countListener,
                        itemPosition,
                        item,
                        binding.contentLayout
                    )
                }
            }
            // Compared with displayList.size, so while a loading placeholder is present the last
            // real row still shows its divider.
            binding.lineDivider.visibility = if (itemPosition == displayList.size - 1) View.GONE else View.VISIBLE
        }
        /**
         * A new TagAdapter and a horizontal layout manager are created on every bind.
         */
        private fun setupTags(options: ArrayList<Tag>) {
            binding.notificationTagRecycler.apply {
                adapter = TagAdapter(options)
                layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            }
        }

        /**
         * The outcome depends on whether selection mode is on, which is read from the listener at
         * click time.
         */
        private fun onSelectClick(
            countListener: OnCountListener,
            itemPosition: Int,
            item: NotificationDataList,
            itemView: View
        ) {
            if (!countListener.isSelectionEnabled()) {
                countListener.onCountChanged(itemPosition, item.notificationId.toString())
            } else {
                countListener.onLabelChanged(itemPosition, item.notificationId.toString())
            }
        }

        private fun onSelectLongClick(
            countListener: OnCountListener,
            itemPosition: Int,
            item: NotificationDataList,
            itemView: View
        ): Boolean {
            if (!countListener.isSelectionEnabled()) {
                countListener.onSelectionToggled(true)
                countListener.onLabelChanged(itemPosition, item.notificationId.toString())
            } else if (countListener.isSelectionEnabled()) {
                countListener.onLabelChanged(itemPosition, item.notificationId.toString())
            }
            return true
        }

        private fun onAttachmentClickListener(view : View) {
            showAttachments(view)
        }
    }

    /**
     * Placeholder row: the progress bar is shown and the refresh button is hidden.
     */
    inner class LoadingViewHolder(private val binding: LoadingLayoutItemBinding) : BaseViewHolder<NotificationDataList>(binding.root) {
       fun bind(item: NotificationDataList, itemPosition: Int) {
           binding.refreshButton.visibility = View.GONE
           binding.progressBar.visibility = View.VISIBLE
        }
    }

    companion object{
        data class NotificationProperties(
            var color: Int? = null,
            var icon: Drawable? = null
        )
        /**
         * Maps a category code to a colour resource id, which callers resolve with resolveColor,
         * and to an icon drawable. Null and unknown codes share the REMINDER and ALERT style, and
         * every branch sets both fields.
         */
        fun getStyle(categoryCode: String?, mContext: Context): NotificationProperties {
            val properties = NotificationProperties()
            when (categoryCode){
                "ACTIVE_APPROVED" -> {
                    properties.color = ColorRes.ineom_color_base_blue5
                    properties.icon = ContextCompat.getDrawable(mContext, DrawableResources.ic_ineom_outline_approval_activity)
                }
                "PERMIT" -> {
                    properties.color = ColorRes.ineom_color_base_turqoise4
                    properties.icon = ContextCompat.getDrawable(mContext, DrawableResources.ic_ineom_outline_permit_document)
                }
                "DUE_DATE" -> {
                    properties.color = ColorRes.ineom_color_base_orange3
                    properties.icon = ContextCompat.getDrawable(mContext, DrawableResources.ic_ineom_outline_time)
                }
                "APP_UPDATE" -> {
                    properties.color = ColorRes.ineom_color_base_red3
                    properties.icon = ContextCompat.getDrawable(mContext, DrawableResources.ic_ineom_outline_app_update)
                }
                "CREDENTIAL" -> {
                    properties.color = ColorRes.ineom_color_base_vermillion5
                    properties.icon = ContextCompat.getDrawable(mContext, DrawableResources.ic_ineom_outline_user)
                }
                "TICKET_WORKINFO" -> {
                    properties.color = ColorRes.ineom_color_base_indigo3
                    properties.icon = ContextCompat.getDrawable(mContext, DrawableResources.ic_ineom_outline_ticket_status_change)
                }
                "REQUEST_APPROVAL" -> {
                    properties.color = ColorRes.ineom_color_base_blue5
                    properties.icon = ContextCompat.getDrawable(mContext, DrawableResources.ic_ineom_outline_approval_activity)
                }
                "ACHIEVEMENT" -> {
                    properties.color = ColorRes.ineom_color_base_gold4
                    properties.icon = ContextCompat.getDrawable(mContext, DrawableResources.ic_ineom_outline_achievement)
                }
                "SUMMARY" -> {
                    properties.color = ColorRes.ineom_color_base_viole4
                    properties.icon = ContextCompat.getDrawable(mContext, DrawableResources.ic_ineom_outline_document)
                }
                "FORM_UPDATE" -> {
                    properties.color = ColorRes.ineom_color_base_green4
                    properties.icon = ContextCompat.getDrawable(mContext, DrawableResources.ic_ineom_outline_document)
                }
                "REMINDER" -> {
                    properties.color = ColorRes.ineom_color_base_orange4
                    properties.icon = ContextCompat.getDrawable(mContext, DrawableResources.ic_ineom_outline_reminder)
                }
                "ALERT" -> {
                    properties.color = ColorRes.ineom_color_base_orange4
                    properties.icon = ContextCompat.getDrawable(mContext, DrawableResources.ic_ineom_outline_reminder)
                }
                "site_issue" -> {
                    properties.color = ColorRes.ineom_color_base_red4
                    properties.icon = ContextCompat.getDrawable(mContext, DrawableResources.ic_ineom_outline_issue)
                }
                else ->{
                    properties.color = ColorRes.ineom_color_base_orange4
                    properties.icon = ContextCompat.getDrawable(mContext, DrawableResources.ic_ineom_outline_reminder)
                }
            }
            return properties
        }
    }
}
