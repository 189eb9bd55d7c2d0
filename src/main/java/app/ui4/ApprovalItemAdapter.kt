/*
 * Shows approval detail rows in a RecyclerView, each either a text comparison or a pair of photos.
 * getItemViewType maps an item's type to a view type, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder passes the item to that holder's bind. Photo rows join the shared
 * directory with the item's before and after values to form file paths, load them with Glide, and
 * open PreviewPhotoActivity on tap. setDirectory must run before photo rows bind, because paths
 * are built during binding and again on each tap.
 */
package app.ui4

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DetailTextBinding
import app.ui.binding2.ItemDetailPhotoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import id.mit.ineom.m.android.PreviewPhotoActivity
import id.mit.ineom.m.android.model.PreviewPhotoContent
import id.mit.ineom.m.android.model.assetreview.ApprovalItemDetail
import id.mit.ineom.m.android.model.assetreview.AssetAttachment
import id.mit.ineom.m.android.model.assetreview.CommonKeyValue
import id.mit.ineom.mobile.android.util.Logger
import java.util.Locale

class ApprovalItemAdapter(data: List<ApprovalItemDetail>) : RecyclerView.Adapter<ApprovalItemAdapter.ApprovalViewHolder<*>>() {
    /**
     * Keeps the list passed in without copying it, and the adapter sends no change notifications
     * of its own.
     */
    private val items = data
    private var context : Context? = null
    /**
     * Folder prefix for photo paths, joined as "$directory/$name", and null until setDirectory
     * runs.
     */
    private var directory : String? = null

    /**
     * Shared base type, so one adapter can hold both row kinds; onBindViewHolder picks the bind
     * call by the holder's runtime class.
     */
    abstract class ApprovalViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class TextViewHolder(
        private val binding: DetailTextBinding,
        private val context: Context,
        ) : ApprovalViewHolder<ApprovalItemDetail>(binding.root) {

            fun bind(item: ApprovalItemDetail, itemPosition: Int) {
                // Order matters: singleValue falls back to the after value only when the before
                // value is null or empty.
                val values = listOf(item.beforeValueString, item.afterValueString)

                binding.listAdditionalInfoContainer.visibility = if (!item.status.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.listAdditionalInfoText.text = item.status

                binding.title.text = item.label
                binding.beforeValue.text = item.beforeValueString
                binding.afterValue.text = item.afterValueString
                // Shows the first non-empty value, or "-" when both are null or empty.
                binding.singleValue.text = values.firstOrNull { !it.isNullOrEmpty() } ?: "-"

                // The before/after pair shows only when both values are present; e.g. before "A"
                // with after "" hides the pair, and singleValue shows "A".
                binding.beforeAfterValue.visibility = if (!item.afterValueString.isNullOrEmpty() &&
                    !item.beforeValueString.isNullOrEmpty()) View.VISIBLE else View.GONE
                // The single value is hidden exactly when beforeAfterValue is shown.
                binding.singleValue.visibility = if (!item.afterValueString.isNullOrEmpty() &&
                    !item.beforeValueString.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

    /**
     * Binds a photo row with a before image and an after image, each loaded from the directory and
     * tappable for a full preview.
     */
    inner class AttachmentViewHolder(
        private val binding: ItemDetailPhotoBinding,
        private val context: Context,
        ) : ApprovalViewHolder<ApprovalItemDetail>(binding.root) {

        /**
         * A null attachment.type gives an empty header title. The header title replaces
         * underscores with spaces and uppercases the result, e.g. "before_photo" becomes "BEFORE
         * PHOTO".
         */
        private fun openPreview(attachment: AssetAttachment, path: String) {

            val content =  PreviewPhotoContent()

            val previewContent = mutableListOf<CommonKeyValue>()

            content.header = PreviewPhotoContent.Header(
                attachment.type?.replace("_", " ")?.uppercase().orEmpty(),
                attachment.type
            )
            content.uri = path

            // Each prop becomes one label/value row, with value and unit joined without a space,
            // e.g. value 12 with unit "kg" gives "12kg"; null props leave the list empty.
            attachment.props?.forEach {
                previewContent.add(CommonKeyValue(it.label, "${it.value}${it.unit}"))
            }

            content.content = previewContent

            val intent = Intent(context, PreviewPhotoActivity::class.java).apply {
                putExtra("extra_ticket_photo", content)
            }
            context.startActivity(intent)
        }

        /**
         * Loads one image from "$directory/$path" as a bitmap, with memory and disk caching turned
         * off, so every bind reads the file again.
         */
        private fun loadImage(path: String, target: ImageView, emptyPlaceholder: View) {
            val requestOptions = RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)

            Glide
                .with(context)
                .applyDefaultRequestOptions(requestOptions)
                .asBitmap()
                .load("$directory/$path")
                .into(object : CustomViewTarget<ImageView, Bitmap>(target) {

                    override fun onResourceCleared(placeholder: Drawable?) {
                        // Clearing restores the placeholder drawable Glide supplies, so a recycled
                        // view does not keep the old bitmap.
                        target.setImageDrawable(placeholder)
                    }

                    // Both images share the placeholder: one failed load shows it, and a later
                    // success of the other image does not hide it again.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        target.visibility = View.GONE
                        emptyPlaceholder.visibility = View.VISIBLE
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        target.visibility = View.VISIBLE
                        target.setImageBitmap(resource)
                    }
                })
        }

        fun bind(item: ApprovalItemDetail, itemPosition: Int) {


            // A null label becomes the text "null" here, so only labels containing "evidance" in
            // any letter case log both full paths.
            if ("evidance" in item.label?.lowercase(Locale.ROOT).toString()) {
                Logger.info("PICTURE", "${directory}/${item.beforeValueString}")
                Logger.info("PICTURE", "${directory}/${item.afterValueString}")
            }

            binding.label.text = item.label
            binding.listAdditionalInfoContainer.visibility =
                if (!item.status.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.listAdditionalInfoText.text = item.status
            binding.imageBefore.visibility = if (!item.beforeValueString.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.imageAfter.visibility = if (!item.afterValueString.isNullOrEmpty()) View.VISIBLE else View.GONE
            // The arrow between the images appears only when both the before and after values are
            // non-empty.
            binding.arrow.visibility = if (
                !item.beforeValueString.isNullOrEmpty() &&
                !item.afterValueString.isNullOrEmpty()
            ) View.VISIBLE else View.GONE

            // Paths are rebuilt at tap time, so they use the directory current then; a null value
            // makes the tap do nothing.
            binding.imageBefore.setOnClickListener {
                val assetAttachment = AssetAttachment(type = item.label)
                val imagePath = "$directory/${item.beforeValueString}"
                if (item.beforeValueString != null) {
                    openPreview(assetAttachment, imagePath)
                }
            }

            binding.imageAfter.setOnClickListener {
                val assetAttachment = AssetAttachment(type = item.label)
                val imagePath = "$directory/${item.afterValueString}"
                if (item.afterValueString != null) {
                    openPreview(assetAttachment, imagePath)
                }
            }

            // Reset first because holders are reused, and a failure from an earlier bind would
            // otherwise leave the placeholder showing.
            binding.emptyPlaceHolder.visibility = View.GONE
            // A null name skips loading, so that image keeps the visibility set above.
            item.beforeValueString?.let {
                loadImage(it, binding.imageBefore, binding.emptyPlaceHolder)
            }
            item.afterValueString?.let {
                loadImage(it, binding.imageAfter, binding.emptyPlaceHolder)
            }
        }
    }

    /**
     * PICTURE_TYPE is public and is the item type string that selects photo rows.
     */
    companion object ApprovalAdapterCompanion {
        const val PICTURE_TYPE = "picture"

        private const val TYPE_TEXT = 1
        private const val TYPE_PICTURE = 2
    }

    override fun onBindViewHolder(holder: ApprovalViewHolder<*>, position: Int) {
        when(holder) {
            is TextViewHolder -> {
                holder.bind(items[position], position)
            }
            is AttachmentViewHolder -> {
                holder.bind(items[position], position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApprovalViewHolder<*> {
        context = parent.context

        // Any view type other than TYPE_PICTURE, including unknown ones, gets a text holder.
        return when(viewType) {
            TYPE_TEXT -> {
                val binding = DetailTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextViewHolder(binding, parent.context)
            }
            TYPE_PICTURE -> {
                val binding = ItemDetailPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AttachmentViewHolder(binding, parent.context)
            }
            else -> {
                val binding = DetailTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextViewHolder(binding, parent.context)
            }
        }
    }

    /**
     * Does not refresh rows: loaded images keep their old paths until rebound, while taps read the
     * new value.
     */
    fun setDirectory(directory: String) {
        this.directory = directory
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Only "picture" selects a photo row; "text", null and any other type show as text.
        return when(items[position].type) {
            "text" -> TYPE_TEXT
            PICTURE_TYPE -> TYPE_PICTURE
            else -> TYPE_TEXT
        }
    }

}
