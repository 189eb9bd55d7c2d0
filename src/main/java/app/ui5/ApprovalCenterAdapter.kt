/*
 * Shows approval entries in a RecyclerView of swipe rows with approve, reject, review and return
 * buttons, and narrows the list with a text search. approvalList holds every entry, while
 * displayedList is what rows are bound from; the filter replaces displayedList, runs the search
 * callback and redraws. A row click either opens an InfoFragment or, in the ActionListener's
 * selection mode, reports the item. The attachment icon opens a dialog whose buttons lead to map,
 * note, file-download and link dialogs; every button carries the row position in its tag, and each
 * follow-on method uses that position to look up its entry in displayedList.
 */
package app.ui5

import android.content.Context
import android.content.Intent
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import api.json.ApiClient

import app.model4.ApprovalAction
import app.res.ColorRes
import app.res3.ColorResources
import app.resources3.StringIds
import app.ui.binding2.ItemApprovalBinding
import app.ui.binding2.LoadingLayoutItemBinding
import app.viewmodel2.InfoFragment
import app.discuss.isValidUrl
import app.discuss.openCustomTab
import app.discuss.resolveColor
import app.discuss.setGone as gone
import app.discuss.setVisible as visible

import id.mit.ineom.m.android.LayoutIds
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.StyleIds
import id.mit.ineom.m.android.TicketMap
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.m.android.model.ApprovalCenterData
import id.mit.ineom.m.android.ui.common.ViewBinderHelper
import id.mit.ineom.mobile.android.util.UiUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.util.Locale

/**
 * context is cast to Activity when the attachment dialog is inflated and to FragmentActivity when
 * the detail is shown, so it must be both for those paths to work. onActionClick receives the
 * bound item plus the action of whichever swipe button was tapped.
 */
class ApprovalCenterAdapter(
    val context: Context,
    val approvalList: ArrayList<ApprovalCenterData>,
    private val onActionClick: (ApprovalCenterData, ApprovalAction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * onBindViewHolder queries isSelectionMode inside each click handler, so a mode change affects
     * rows that are already bound without rebinding them.
     */
    interface ActionListener {
        fun onItemSelected(position: Int, approvalId: Int)
        fun isSelectionMode(): Boolean
        fun setSelectionMode(enabled: Boolean)
    }

    /**
     * While this is null, onBindViewHolder sets neither the row background nor any click or
     * long-click handler on the row container.
     */
    private var listener: ActionListener? = null

    /**
     * Starts as a copy of approvalList; getItemCount and binding read only this list, and
     * publishResults is the only place that replaces it.
     */
    private var displayedList: ArrayList<ApprovalCenterData> = ArrayList(approvalList)
    /**
     * Invoked after every published filter result, whether or not the result is empty.
     */
    private var emptySearchCallback: (() -> Unit)? = null

    /**
     * The callback is stored before filtering starts because the filter publishes its result
     * asynchronously and reads the field at that point.
     */
    fun search(s: CharSequence, onEmptySearchResult: () -> Unit) {
        emptySearchCallback = onEmptySearchResult
        filter.filter(s)
    }

    /**
     * Rows are bound under the string form of item.key, and closeItemRow must pass that same
     * string to close a row.
     */
    private val viewBinderHelper: ViewBinderHelper = ViewBinderHelper()

    /**
     * Holds the most recent attachment dialog, so that the note, file, link and map handlers can
     * dismiss it.
     */
    private var attachmentDialog: AlertDialog? = null

    /**
     * getItemViewType returns the loading type only while this is true.
     */
    private var showFooter = false

    fun setActionListener(listener: ActionListener) {
        this.listener = listener
    }

    /**
     * Any view type other than the loading one also gets an item holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_LOADING -> {
                val binding: LoadingLayoutItemBinding =
                    LoadingLayoutItemBinding.inflate(LayoutInflater.from(context), parent, false)
                LoadingViewHolder(binding)
            }

            VIEW_TYPE_ITEM -> {
                val binding1: ItemApprovalBinding =
                    ItemApprovalBinding.inflate(LayoutInflater.from(context), parent, false)
                ItemViewHolder(binding1)
            }

            else -> {
                val binding1: ItemApprovalBinding =
                    ItemApprovalBinding.inflate(LayoutInflater.from(context), parent, false)
                ItemViewHolder(binding1)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val item = displayedList[position]
            val swipeLayout = holder.binding.swipeLayout

            // Binding by key lets the helper keep each row's open or closed swipe state across
            // view recycling.
            viewBinderHelper.bind(swipeLayout, "${item.key}")
            // For example, "Leave - Annual" gives the title "Leave" and the caption "Annual"; a
            // title without " - " gives a single part and takes the else branch.
            val titleNHolder = item.title.split(" - ")
            if (titleNHolder.size > 1) {
                holder.binding.approvalTitle.text = titleNHolder[0]
                holder.binding.approvalCaption.visible()
                // For check-in requests, the caption is the second title part followed by the
                // second space-separated word of the subtitle, e.g. "Request" and "Shift A" give
                // "Request A".
                if (item.type == "requestcheckin") {
                    val req_date: List<String> = item.subtitle.split(" ")
                    holder.binding.approvalCaption.text = "${titleNHolder[1]} ${req_date[1]}"
                } else if (titleNHolder[1].isBlank()) {
                    holder.binding.approvalCaption.text = item.subtitle
                } else {
                    holder.binding.approvalCaption.text = titleNHolder[1]
                }
            } else {
                holder.binding.approvalTitle.text = item.title
                if (item.subtitle.isBlank()) {
                    // The caption is hidden only when there is no separator and the subtitle is
                    // blank; the other branches call visible() because a recycled row may still
                    // carry GONE.
                    holder.binding.approvalCaption.visibility = View.GONE
                } else {
                    holder.binding.approvalCaption.visible()
                    holder.binding.approvalCaption.text = item.subtitle
                }
            }
            holder.binding.initialText.text = initialOf(item.title)
            // Only the first letter is upper-cased, e.g. "please check" becomes "Please check"; a
            // note of one character or less is left as is.
            val note =
                if (item.note.length > 1) item.note.substring(0, 1).uppercase(Locale.ROOT) + item.note.substring(1) else item.note

            // Each <br> is replaced by a space before HTML parsing, so the note shows as a single
            // run of text in the row.
            holder.binding.approvalDescription.text =
                HtmlCompat.fromHtml(note.replace("<br>", " "), HtmlCompat.FROM_HTML_MODE_LEGACY)
            holder.binding.dateText.text = item.time.split(" ")[0]

            holder.binding.dateText.visibility = View.GONE

            // The icon card always uses the same base red, whatever the item type.
            holder.binding.containerIcon.setCardBackgroundColor(
                ContextCompat.getColor(
                    context, ColorRes.ineom_color_base_red3
                )
            )
            // Approve and reject are shown or hidden together, depending only on isApprovable.
            if (item.isApprovable) {
                holder.binding.approveButton.visible()
                holder.binding.rejectButton.visible()
            } else {
                holder.binding.approveButton.gone()
                holder.binding.rejectButton.gone()
            }
            // Listeners are reset on every bind and capture the current item, so a recycled holder
            // reports the item it now shows.
            holder.binding.approveButton.setOnClickListener { v: View? ->
                onActionClick(item, ApprovalAction.APPROVE)
            }
            holder.binding.rejectButton.setOnClickListener { v: View? ->
                onActionClick(item, ApprovalAction.REJECT)
            }


            if (item.isReviewable) {
                holder.binding.reviewButton.visible()
            } else {
                holder.binding.reviewButton.gone()
            }
            holder.binding.reviewButton.setOnClickListener { v: View? ->
                onActionClick(
                    item, ApprovalAction.REVIEW
                )
            }

            // The return button is always hidden here, although its listener is still attached.
            holder.binding.returnButton.gone()
            holder.binding.returnButton.setOnClickListener { v: View? ->
                onActionClick(
                    item, ApprovalAction.RETURN
                )
            }

            // The icon shows only for a non-null attachment array with at least one element.
            if (item.attachment != null) {
                if (item.attachment.length() > 0) {
                    holder.binding.attachmentIcon.visible()
                } else {
                    holder.binding.attachmentIcon.gone()
                }
            } else {
                holder.binding.attachmentIcon.gone()
            }
            // The tag is the index into displayedList that showAttachmentDialog and the follow-on
            // dialogs read back; it is refreshed on every bind.
            holder.binding.attachmentIcon.tag = position
            holder.binding.attachmentIcon.setOnClickListener { v: View? ->
                showAttachmentDialog(v)
            }
            // Copying the listener into a local value lets the lambdas below use it as non-null.
            val l = listener

            if (l != null) {
                // Only selected items in selection mode are highlighted; every other row is reset
                // to the surface colour, which clears a highlight left on a recycled view.
                if (l.isSelectionMode() && item.isSelected) {
                    holder.binding.containerItem.setBackgroundColor(Color.parseColor("#33738694"))
                } else {
                    holder.binding.containerItem.setBackgroundColor(resolveColor(context, ColorResources.surfaceBackground))
                }
                // Outside selection mode a click opens the detail view; inside it, the click
                // reports the position and key to the listener.
                holder.binding.containerItem.setOnClickListener { v: View? ->
                    if (!l.isSelectionMode()) {
                        showApprovalDetail(
                            titleNHolder,
                            item.subtitle,
                            item.note,
                            item.description
                        )
                    } else {
                        l.onItemSelected(position, item.key)
                    }
                }
                // A long click acts only when swipeLayout.isOpened: it enters selection mode and
                // selects the item, or just selects it if the mode is already on. It always
                // returns true, so the event is consumed.
                holder.binding.containerItem.setOnLongClickListener { view: View? ->
                    if (!l.isSelectionMode() && holder.binding.swipeLayout.isOpened) {
                        l.setSelectionMode((true))
                        l.onItemSelected(position, item.key)
                    } else if (l.isSelectionMode() && holder.binding.swipeLayout.isOpened) {
                        l.onItemSelected(position, item.key)
                    }
                    true
                }
            }
        } else if (holder is LoadingViewHolder) {
            // The loading row shows its progress bar and hides the refresh button.
            holder.binding.progressBar.visible()
            holder.binding.refreshButton.gone()
        }
    }

    override fun getItemCount(): Int {
        return displayedList.size
    }

    /**
     * The footer check compares against the last index of approvalList, not of displayedList.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showFooter && position == approvalList.size - 1) VIEW_TYPE_LOADING
        else VIEW_TYPE_ITEM
    }

    class ItemViewHolder(val binding: ItemApprovalBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(val binding: LoadingLayoutItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Splits on the literal text "\s+", not on a whitespace pattern
    private fun initialOf(title: String): String {
        /**
         * Without the literal text, split returns the whole title as one part, so the result is
         * the first character of the title; an empty title makes substring throw.
         */
        val parts = title.split("\\s+")
        return parts[0].substring(0, 1)
    }

    fun closeItemRow(approvalId: String) {
        viewBinderHelper.close(approvalId)
    }

    /**
     * Each call builds a new Filter, so every search call through the filter property filters with
     * a fresh instance.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs off the main thread. An empty query returns approvalList itself; any other
             * query keeps entries whose title, subtitle, description or note contains it
             * case-insensitively, e.g. "LEAVE" matches "Annual leave".
             */
            protected override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint.toString()
                val filtered =
                    if (query.isEmpty()) approvalList
                    else approvalList
                        .filter {
                            it.title.lowercase(Locale.ROOT)
                                .contains(query.lowercase(Locale.ROOT)) || it.subtitle.lowercase(
                                Locale.ROOT
                            ).contains(query.lowercase(Locale.ROOT)) || it.description.lowercase(
                                Locale.ROOT
                            ).contains(
                                query.lowercase(Locale.ROOT)
                            ) || it.note.lowercase(Locale.ROOT)
                                .contains(query.lowercase(Locale.ROOT))
                        }
                        .let { ArrayList(it) }

                return FilterResults().apply { values = filtered }
            }

            protected override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                // After an empty query, displayedList becomes the same object as approvalList
                // rather than a copy.
                displayedList = results?.values as ArrayList<ApprovalCenterData>
                emptySearchCallback?.invoke()
                // The whole list is redrawn because the filtered set can differ at any position.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The tag set during binding is required; without it, nothing happens. JSON or null-pointer
     * errors are logged, and the dialog is then not shown.
     */
    private fun showAttachmentDialog(v: View?) {
        if (v?.tag != null) {
            try {
                val data = displayedList[v.tag as Int]
                val inflater = (context as Activity).layoutInflater
                val convertView = inflater.inflate(
                    LayoutIds.activity_approval_center_dialog_attachment, null
                )

                if (data.attachment != null) {

                    val attachments = ArrayList<String>()

                    // Collects the "type" of every attachment; an element without "type" throws
                    // and ends the method.
                    for (j in 0 until data.attachment.length()) {
                        val obj: JSONObject = data.attachment.getJSONObject(j)
                        attachments.add(obj.getString("type"))
                    }

                    val geoBtn =
                        convertView.findViewById<LinearLayout>(ViewIds.activity_approval_center_geo_btn)
                    // Every button gets the row's tag, so each follow-on handler resolves the same
                    // entry.
                    geoBtn.tag = v.tag
                    geoBtn.setOnClickListener { view -> openLocationMap(view) }

                    val fileBtn =
                        convertView.findViewById<LinearLayout>(ViewIds.activity_approval_center_file_btn)
                    fileBtn.tag = v.tag
                    fileBtn.setOnClickListener { view -> showFileDownloadDialog(view) }

                    val textBtn =
                        convertView.findViewById<LinearLayout>(ViewIds.activity_approval_center_text_btn)
                    textBtn.tag = v.tag
                    textBtn.setOnClickListener { view -> showNoteDialog(view) }

                    val webBtn =
                        convertView.findViewById<LinearLayout>(ViewIds.activity_approval_center_web_btn)
                    webBtn.tag = v.tag
                    webBtn.setOnClickListener { view -> showWebAccessDialog(view) }

                    // Buttons whose exact type string is absent are hidden, e.g. an array holding
                    // only "file" and "link" leaves just the file and web buttons.
                    if (!attachments.contains("geo")) geoBtn.gone()
                    if (!attachments.contains("file")) fileBtn.gone()
                    if (!attachments.contains("text")) textBtn.gone()
                    if (!attachments.contains("link")) webBtn.gone()
                }

                attachmentDialog = AlertDialog.Builder(context).setView(convertView).create()
                // A transparent window background lets the inflated layout's own shape show.
                attachmentDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attachmentDialog?.show()
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the first object whose "type" equals the argument, or null when none matches or
     * reading fails.
     */
    private fun findAttachmentByType(attachmentArray: JSONArray, type: String): JSONObject? {
        try {
            for (i in 0 until attachmentArray.length()) {
                val obj = attachmentArray.getJSONObject(i)
                if (obj.has("type") && obj.getString("type") == type) {
                    return obj
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    private fun showApprovalDetail(
        titleArray: List<String>, subtitle: String, note: String, description: String
    ) {
        // The second argument is the text after " - " when present, otherwise the subtitle, the
        // same fallback the row caption uses.
        val fragment: InfoFragment = InfoFragment.newInstance(
            titleArray[0],
            if (titleArray.size > 1) titleArray[1] else subtitle,
            note,
            description
        )
        fragment.show((context as FragmentActivity).supportFragmentManager, fragment.tag)
    }

    /**
     * Returns silently when there is no "text" attachment; OK closes both this dialog and the
     * attachment dialog.
     */
    private fun showNoteDialog(v: View?) {
        val data = displayedList[v?.tag as Int]
        if (data.attachment != null) {
            val textAttachment = findAttachmentByType(data.attachment, "text") ?: return
            try {
                val noteText = textAttachment.getString("note")
                AlertDialog.Builder(context).setTitle(StringResourceIds.text_title_note)
                    .setMessage(noteText).setPositiveButton(
                        StringIds.text_ok
                    ) { di, x -> attachmentDialog?.dismiss() }.show()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The "file" attachment's "items" array supplies a name and key for each file; the two arrays
     * stay parallel by index, so the chosen list position selects the key.
     */
    private fun showFileDownloadDialog(v: View?) {
        val data = displayedList[v?.tag as Int]
        if (data.attachment != null && data.attachment.length() > 0) {
            try {
                val fileAttachment = findAttachmentByType(data.attachment, "file") ?: return
                Log.d("APPROVAL_CENTER", "attachment: $fileAttachment")
                val fileItemList: JSONArray = fileAttachment.getJSONArray("items")

                if (fileItemList.length() > 0) {
                    val fileNameList = Array<CharSequence>(fileItemList.length()) { "" }
                    val fileKeyList = Array(fileItemList.length()) { "" }

                    for (i in 0 until fileItemList.length()) {
                        val obj: JSONObject = fileItemList.getJSONObject(i)
                        val fileName = obj.getString("name")
                        val fileKey = obj.getString("key")
                        fileNameList[i] = fileName
                        fileKeyList[i] = fileKey
                    }

                    if (fileNameList.isNotEmpty()) {
                        val fileDownloadDialog =
                            MaterialAlertDialogBuilder(context, StyleIds.MaterialAlertDialogRounded)
                                .setTitle(StringResourceIds.text_file_download)
                                .setItems(fileNameList) { dialog, which ->
                                    attachmentDialog?.let {
                                        if (it.isShowing) it.dismiss()
                                    }

                                    // Picking a file closes the attachment dialog and requests
                                    // download_attachment.json with the common parameters plus the
                                    // file key and the entry's type; the callback dismisses the
                                    // progress dialog.
                                    val progressDialog = UiUtils.createProgressDialogRes(
                                        context, StringResourceIds.text_downloading
                                    )

                                    val key = fileKeyList[which]
                                    val params = ApiClient.buildCommonParams(context)
                                    params.put("key", key)
                                    params.put("type", data.type)
                                    ApiClient.getRequest(
                                        "download_attachment.json",
                                        params,
                                        AttachmentDownloadCallback(
                                            progressDialog,
                                            this@ApprovalCenterAdapter,
                                            key
                                        )
                                    )
                                }.setNegativeButton(
                                    StringResourceIds.alert_button_close
                                ) { dialog, id -> dialog.dismiss() }.create()

                        fileDownloadDialog.show()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens TicketMap with the first "geo" object as a JSON string and the entry key as ticket_id.
     * Nothing starts when the entry has no attachment array.
     */
    private fun openLocationMap(v: View?) {
        try {
            val data = displayedList[v?.tag as Int]
            val done = Intent(context, TicketMap::class.java)

            if (data.attachment != null) {
                var geoAttachment: JSONObject? = null
                for (i in 0 until data.attachment.length()) {
                    val obj = data.attachment.getJSONObject(i)
                    if (obj.has("type") && obj.getString("type") == "geo") {
                        geoAttachment = obj
                        break
                    }
                }

                if (geoAttachment != null) {
                    done.putExtra("attachment.location.approval", geoAttachment.toString())
                }

                done.putExtra("ticket_id", "${data.key}")
                done.putExtra("ticket_number", "")
                context.startActivity(done)

                attachmentDialog?.dismiss()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Lists the "link" items by name; the tapped value opens in a custom tab only if isValidUrl
     * accepts it, though the attachment dialog is dismissed either way.
     */
    private fun showWebAccessDialog(v: View?) {
        val data = displayedList[v?.tag as Int]
        try {
            if (data.attachment != null) {
                val linkAttachment = findAttachmentByType(data.attachment, "link") ?: return
                val linkItemList = linkAttachment.getJSONArray("items")

                if (linkItemList.length() > 0) {
                    val linkNameList = Array<CharSequence>(linkItemList.length()) { "" }
                    val linkValueList = Array(linkItemList.length()) { "" }

                    for (i in 0 until linkItemList.length()) {
                        val obj = linkItemList.getJSONObject(i)
                        val linkName = obj.getString("name")
                        val linkValue = obj.getString("value")
                        linkNameList[i] = linkName
                        linkValueList[i] = linkValue
                    }

                    if (linkNameList.isNotEmpty()) {
                        val webAccessDialog =
                            MaterialAlertDialogBuilder(context, StyleIds.MaterialAlertDialogRounded)
                                .setTitle("Web Access").setItems(linkNameList) { dialog, which ->
                                    attachmentDialog?.let {
                                        if (it.isShowing) it.dismiss()
                                    }

                                    val url = linkValueList[which]
                                    if (url.isValidUrl()) {
                                        context.openCustomTab(url)
                                    }
                                }.setNegativeButton(
                                    StringResourceIds.alert_button_close
                                ) { dialog, id -> dialog.dismiss() }.create()

                        webAccessDialog.show()
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The values only need to differ from each other; onCreateViewHolder and getItemViewType
         * compare against them.
         */
        private const val VIEW_TYPE_LOADING = 2
        private const val VIEW_TYPE_ITEM = 1
    }


}
