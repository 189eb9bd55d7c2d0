/*
 * Shows DocumentData items as file, folder or uploading rows, and picks the row kind for each item
 * from its isUploading flag. Both row kinds inflate the same FileListItemBinding.
 * onCreateViewHolder stores the parent's context, which file rows then use to load their icons.
 * The caller supplies the click and long-click callbacks. While selection mode is on, a plain tap
 * goes to the long-click callback instead of the click callback.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.RecyclerView
import app.common.formatDate
import app.discuss.getFileIconDrawable
import app.discuss.getLowerCaseExtension
import app.discuss.loadDrawable
import app.discuss.setGone
import app.discuss.setVisible
import app.discuss.toSpannedHtml
import app.model4.DocumentData
import app.ui.binding2.FileListItemBinding
import id.mit.ineom.m.android.DrawableResources
import java.util.Date

class FileListAdapter(private val itemList: ArrayList<DocumentData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read when a tap happens, not when a row is bound, so a change takes effect on the next tap
     * without rebinding.
     */
    private var selectionMode = false
    private var itemClickListener: ((item: DocumentData) -> Unit)? = null
    private var itemLongClickListener: ((item: DocumentData, position: Int) -> Unit)? = null

    fun setSelectionMode(state: Boolean) {
        this.selectionMode = state
    }

    fun setOnItemClickListener(listener: ((item: DocumentData) -> Unit)) {
        itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: ((item: DocumentData, position: Int) -> Unit)) {
        itemLongClickListener = listener
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = itemList[position]
        // Type 1 makes onCreateViewHolder build an UploadViewHolder; any other value gives a
        // FileViewHolder.
        return if (item.isUploading) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FileViewHolder -> holder.bindItem(itemList[position], position)
            is UploadViewHolder -> holder.bindUploading(itemList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Overwritten each time a holder is created; FileViewHolder reads it to load its icon
        // drawables.
        this.mContext = parent.context
        return if (viewType == 1) UploadViewHolder(
            FileListItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        else FileViewHolder(
            FileListItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    inner class FileViewHolder(private val binding: FileListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: DocumentData, position: Int) {
            val type = item.isFolder
            // An isFolder of 0 marks a file. Null or any other value takes the folder branch, and
            // a value of 2 also hides the chevron and blocks selection.
            val isFile = type != null && type == 0
            binding.iconContainer.setVisible()
            // A non-blank documentExt wins. Otherwise the extension comes from documentFile, and
            // if there is no file the extension stays null.
            val fileExt =
                if (item.documentExt != null && !item.documentExt!!.isBlank()) item.documentExt else
                    item.documentFile?.let { file ->
                        file.getLowerCaseExtension()
                    }
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt)
            val icon = if (isFile)
                getFileIconDrawable(mContext, mimeType)
            else
                mContext.loadDrawable(DrawableResources.ic_ineom_glyph_folder)
            binding.nameText.text = item.documentName
            // updateTime is treated as seconds and scaled to milliseconds for Date, so 60 becomes
            // 60000.
            val timestamp = item.updateTime?.toLong()?.let { it * 1000 }
            val dateFormat = timestamp?.let {
                Date(it).formatDate("dd-MM-yyyy HH:mm")
            }
            if (isFile) {
                binding.iconFolder.setGone()
                binding.iconFile.setVisible()
                binding.iconFile.setImageDrawable(icon)
                binding.chevron.setGone()
                val status = item.docStatus
                // A null status, or "Active" in any letter case, hides the tag; any other status
                // text is shown in the tag.
                if (status == null || status.equals("Active", ignoreCase = true)) {
                    binding.chipsTag.setGone()
                } else {
                    binding.chipsTag.setVisible()
                    binding.textTag.text = status
                }
                binding.captionText.text =
                    "${item.documentSize} \u2022 $dateFormat".toSpannedHtml()
            } else {
                binding.chevron.visibility = if (type != null && type == 2) View.GONE else
                    View.VISIBLE
                binding.iconFolder.setVisible()
                binding.iconFile.setGone()
                binding.iconFolder.setImageDrawable(icon)
                binding.chipsTag.setGone()
                binding.captionText.text = dateFormat
            }
            // The highlight follows the item's own isSelected flag, which this adapter never
            // changes, so callers must update the item and rebind.
            if (item.isSelected) {
                binding.selectedBackground.setVisible()
            } else {
                binding.selectedBackground.setGone()
            }
            // Returns true so the long press is consumed in every case, including type 2 items
            // where no callback runs.
            binding.root.setOnLongClickListener {
                if (item.isFolder != 2) {
                    itemLongClickListener?.invoke(item, position)
                }
                true
            }

            // In selection mode a tap acts like a long press, so tapping extends the selection;
            // type 2 items ignore the tap there.
            binding.root.setOnClickListener {
                if (selectionMode) {
                    if (item.isFolder != 2) itemLongClickListener?.invoke(item, position)
                } else {
                    itemClickListener?.invoke(item)
                }
            }
        }
    }

    inner class UploadViewHolder(private val binding: FileListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets only the progress bar, the hidden file icon, the name and a fixed caption. Other
         * views keep what the inflated layout defines, and no click listeners are attached.
         */
        fun bindUploading(item: DocumentData, position: Int) {
            binding.progressBar.setVisible()
            binding.iconFile.setGone()
            binding.nameText.text = item.documentName
            binding.captionText.text = "Uploading"
        }
    }

    /**
     * Assigned in onCreateViewHolder; reading it before any holder has been created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

}
