/*
 * Shows asset detail rows in a RecyclerView, either as a label/value text row or as a label over a
 * three-column grid of attachment photos. For photo rows, a nested PhotoStripAdapter checks
 * whether each attachment already exists as a file under baseDir. If it does, Glide decodes it
 * from disk. If not, the strip asks its owning view holder to fetch the bytes from get_image.json.
 * The holder writes the bytes to the same baseDir-relative path and calls notifyItemChanged, so
 * the rebind finds the file and loads it. Tapping a loaded photo opens PreviewPhotoActivity with
 * the attachment's type and properties.
 */
package app.ui4

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.json.ApiClient
import app.res.ColorRes
import app.ui.binding2.GridPhotoSmallBinding
import app.ui.binding2.ItemReviewAttachmentImageBinding
import app.ui.binding2.ReviewItemDetailBinding
import cz.msebera.android.httpclient.Header
import id.mit.ineom.m.android.ColorResources
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.PreviewPhotoActivity
import id.mit.ineom.m.android.model.PreviewPhotoContent
import id.mit.ineom.m.android.model.assetreview.AssetAttachment
import id.mit.ineom.m.android.model.assetreview.AssetDetail
import id.mit.ineom.m.android.model.assetreview.CommonKeyValue
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.FileUtils
import java.io.File
import java.io.IOException

/**
 * Items and baseDir stay fixed for the adapter's lifetime. baseDir is the root both for checking
 * photos that are already downloaded and for writing new ones, and it is handed to every
 * PhotoStripAdapter.
 */
class AssetDetailAdapter(private val items: List<AssetDetail>, val baseDir: String?) :
    RecyclerView.Adapter<AssetDetailAdapter.AssetViewHolder<*>>() {

    companion object {}

    /**
     * Dispatches on the concrete holder class made by onCreateViewHolder; both branches bind the
     * same AssetDetail and differ only in layout.
     */
    override fun onBindViewHolder(holder: AssetViewHolder<*>, position: Int) {
        if (holder is AssetTextViewHolder)
            holder.bind(items[position], position)
        else if (holder is AssetDetailViewHolder)
            holder.bind(items[position], position)
    }

    @SuppressLint("LongLogTag")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetViewHolder<*> {
        // View type 1 gets the text layout and every other value gets the photo grid;
        // getItemViewType only ever produces 1 or 2.
        return when (viewType) {
            1 -> {
                AssetTextViewHolder(
                    ReviewItemDetailBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ),
                    parent.context
                )
            }
            else -> {
                AssetDetailViewHolder(
                    ItemReviewAttachmentImageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    parent.context
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun getItemViewType(position: Int): Int {
        // Unknown or null type strings fall back to 1, so such rows render as plain label/value
        // text. Example: "picture_near_far" gives 2 and becomes an AssetDetailViewHolder.
        return when (items[position].type) {
            "text" -> 1
            "picture_near_far" -> 2
            else -> 1
        }
    }

    /**
     * Shows only the label and value strings; the item's type and attachments are not used here.
     */
    inner class AssetTextViewHolder(private val binding: ReviewItemDetailBinding, context: Context) :
        AssetViewHolder<AssetDetail>(binding.root) {
        override fun bind(item: AssetDetail, itemPosition: Int) {
            binding.label.text = item.label
            binding.value.text = item.value
        }
    }

    /**
     * Owns the download and preview behaviour for one photo row. The PhotoStripAdapter it creates
     * only reports requests and clicks back through listeners.
     */
    inner class AssetDetailViewHolder(private val binding: ItemReviewAttachmentImageBinding, private val context: Context) :
        AssetViewHolder<AssetDetail>(binding.root) {

        private fun openPreviewActivity(attachment: AssetAttachment, path: String) {
            val content = PreviewPhotoContent()
            val list = ArrayList<CommonKeyValue>()

            // The header title is the attachment type with underscores turned into spaces and then
            // uppercased, e.g. "near_photo" becomes "NEAR PHOTO"; the raw type goes in as the
            // second header field.
            val expected = attachment.type?.replace("_", " ")
            content.header = PreviewPhotoContent.Header(
                expected!!.uppercase(), attachment.type
            )
            content.uri = path

            // Each property becomes a row whose value is the value and unit joined with no
            // separator, e.g. value 12 and unit "cm" give "12cm". With no props the list stays
            // empty.
            attachment.props?.let {
                for (prop in it) {
                    list.add(CommonKeyValue(prop.label, "${prop.value}${prop.unit}"))
                }
            }

            content.content = list

            val intent = Intent(context, PreviewPhotoActivity::class.java)
            // The content object travels as an Intent extra, so PreviewPhotoContent has to be a
            // type putExtra accepts.
            intent.putExtra("extra_ticket_photo", content)

            context.startActivity(intent)
        }

        /**
         * Resolves both paths canonically, which removes .. segments and follows symlinks, then
         * walks up the file's ancestors looking for baseDir. Example with baseDir /data/app:
         * "img/a.jpg" has the ancestor /data/app and passes. "../a.jpg" resolves to /data/a.jpg,
         * whose ancestors are /data and /, so it fails. An IOException while resolving counts as
         * outside.
         */
        private fun isInsideBaseDir(file: File): Boolean {
            return try {
                val base = File(baseDir + '/').canonicalFile
                var parent = file.canonicalFile.parentFile
                while (parent != null) {
                    if (parent == base) return true
                    parent = parent.parentFile
                }
                false
            } catch (e: IOException) {
                false
            }
        }

        /**
         * position is the cell index in the given strip adapter and is refreshed once the file is
         * written. assetUrl is both the id sent to the server and the relative path under baseDir
         * where the bytes are stored.
         */
        private fun downloadPhoto(
            adapter: PhotoStripAdapter, position: Int, assetUrl: String
        ) {
            val params = ApiClient.buildCommonParams(context)
            params.put("id", assetUrl)
            ApiClient.getRequest(
                    "get_image.json", params,
                    object : LoadingResponseHandler(null) {
                        override fun onFailure(
                            statusCode: Int,
                            headers: Array<Header>?,
                            responseBody: ByteArray?,
                            error: Throwable?
                        ) {
                            super.onFailure(statusCode, headers, responseBody, error)
                        }

                        override fun onStart() {
                            super.onStart()
                            Log.d("DOWNLOAD_PHOTO", "Request download for $assetUrl...")
                        }

                        override fun onSuccess(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?) {
                            super.onSuccess(statusCode, headers, responseBody)

                            // An empty body, or a body under three bytes that reads as "{}", is
                            // treated as no image: nothing is written and no notifyItemChanged is
                            // issued.
                            if (responseBody!!.isNotEmpty()) {
                                if (!(responseBody.size < 3 && String(responseBody) == "{}")) {
                                    // Must match the fullPath formula in
                                    // PhotoStripAdapter.onBindViewHolder, otherwise the rebind
                                    // after the write would not find the file and would request it
                                    // again.
                                    val imgPath = baseDir + '/' + assetUrl
                                    Log.d("SITE_DETAIL", "New result path: $imgPath")
                                    val file = File(imgPath)
                                    // A path whose canonical form lies outside baseDir is dropped
                                    // before any directory or file is created.
                                    if (!isInsideBaseDir(file)) {
                                        Log.d("DOWNLOAD_PHOTO", "Image path outside base directory")
                                        return
                                    }
                                    try {
                                        // Missing parent folders are created first so
                                        // createNewFile can succeed; an IOException returns
                                        // without writing or refreshing the cell.
                                        if (!file.parentFile.exists()) {
                                            file.parentFile.mkdirs()
                                        }
                                        file.createNewFile()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                        return
                                    }
                                    if (file.exists())
                                        FileUtils.writeBytes(responseBody, file)

                                    // Rebinding just this cell makes PhotoStripAdapter find the
                                    // written file and load it through Glide.
                                    adapter.notifyItemChanged(position)
                                } else {
                                    Log.d("DOWNLOAD_PHOTO", "Empty image data")
                                }
                            } else {
                                Log.d("DOWNLOAD_PHOTO", "Empty image data")
                            }
                        }
                    }
            )
        }

        /**
         * Runs on every bind, including when a recycled holder takes a new item, so the strip
         * adapter and its listeners are rebuilt each time.
         */
        override fun bind(item: AssetDetail, itemPosition: Int) {
            Log.d("LOAD_PICTURE", "View holder loaded")

            binding.label.text = item.label

            // Attachments without a url_path are dropped and get no cell. A null attachment list
            // yields no adapter, and setting that null adapter below clears the grid.
            val nonEmptyAttachment = item.attachment?.filter { !it.url_path.isNullOrEmpty() }

            // Adapter for recycler
            val adapter = if (nonEmptyAttachment != null)
                PhotoStripAdapter(nonEmptyAttachment, context, baseDir, item.type) else null

            // Set click listeners
            adapter?.setPhotoRequestListener(object : PhotoStripAdapter.OnPhotoRequestListener {
                override fun onPhotoRequested(position: Int, assetUrl: String) {
                    downloadPhoto(adapter, position, assetUrl)
                }
            })

            adapter?.setPhotoClickListener(object : PhotoStripAdapter.OnAttachmentClickListener {
                @SuppressLint("DefaultLocale")
                override fun onAttachmentClicked(attachment: AssetAttachment, photoUrl: String) {
                    openPreviewActivity(attachment, photoUrl)
                }
            })

            // Decorator
            val itemDecoration = GridSpacingItemDecoration(3, DeviceUtils.dpToPx(context, 16), true)

            with(binding.attachmentRecycler) {
                this.adapter = adapter
                layoutManager = GridLayoutManager(this@AssetDetailViewHolder.context, 3)
                // The recycler is reused across binds, so the spacing decoration is added only
                // once; adding it on each bind would stack the offsets.
                if (itemDecorationCount == 0) addItemDecoration(itemDecoration)
            }
        }
    }

    /**
     * Computes pixel offsets with integer division so every gap between columns equals spacing.
     * With includeEdge, spanCount 3 and spacing 48, columns 0, 1 and 2 get left/right of 48/16,
     * 32/32 and 16/48, so the outer edges are 48 and the inner gaps are 16+32=48. Without
     * includeEdge they get 0/32, 16/16 and 32/0, which leaves the outer edges at 0.
     */
    class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view) // item position
            val column = position % spanCount // item column
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount // (column + 1) * ((1f / spanCount) * spacing)
                // Only the first row gets a top offset; later rows are spaced by the bottom offset
                // of the row above.
                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                outRect.left = column * spacing / spanCount // column * ((1f / spanCount) * spacing)
                outRect.right =
                    spacing - (column + 1) * spacing / spanCount // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Without edges, every row after the first is spaced by a top offset, and no
                // bottom offset is set.
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        }
    }

    /**
     * Binds one cell per attachment and leaves network work and navigation to the listeners its
     * owner installs. With no listener set, a missing photo is not requested and a click does
     * nothing.
     */
    class PhotoStripAdapter(
        private val attachments: List<AssetAttachment>,
        private val context: Context,
        private val baseDir: String?,
        private val photoTitle: String?
    ) : RecyclerView.Adapter<PhotoStripAdapter.PhotoViewHolder>() {

        // Listener
        private var photoRequestListener: OnPhotoRequestListener? = null
        private var photoClickListener: OnAttachmentClickListener? = null

        interface OnPhotoRequestListener {
            fun onPhotoRequested(itemPosition: Int, photoUrl: String)
        }

        interface OnAttachmentClickListener {
            fun onAttachmentClicked(attachment: AssetAttachment, photoUrl: String)
        }

        fun setPhotoRequestListener(listener: OnPhotoRequestListener) {
            photoRequestListener = listener
        }

        fun setPhotoClickListener(listener: OnAttachmentClickListener) {
            photoClickListener = listener
        }

        inner class PhotoViewHolder(val binding: GridPhotoSmallBinding) :
            RecyclerView.ViewHolder(binding.root)

        @SuppressLint("DefaultLocale")
        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            val photo = attachments[position]

            // If the file exists, means the file already downloaded
            val fullPath = baseDir + '/' + photo.url_path
            /**
             * Reset on each bind because holders are recycled; otherwise a cell could keep the
             * badge or click listener of the attachment it showed before.
             */
            holder.binding.anomalyInfo.visibility = View.GONE
            holder.binding.image.setOnClickListener(null)

            /**
             * The existence of the file is the only record of a finished download; there is no
             * separate flag.
             */
            if (File(fullPath).exists()) {
                loadImage(holder, fullPath)

                // Show "anomaly" badge
                if (!photo.props.isNullOrEmpty()) {
                    holder.binding.anomalyInfo.visibility = View.VISIBLE
                    holder.binding.anomalyInfo.backgroundTintList =
                        ColorStateList.valueOf(
                            context.resources.getColor(
                                ColorResources.colorPrimary
                            )
                        )
                    holder.binding.icon.setImageDrawable(context.resources.getDrawable(DrawableResources.ic_ineom_glyph_warning))
                    holder.binding.icon.imageTintList = ColorStateList.valueOf(context.resources.getColor(ColorRes.white))
                }

                // Set click listener to image view
                holder.binding.image.setOnClickListener {
                    photoClickListener?.onAttachmentClicked(photo, fullPath)
                }
            } else {
                // Take the URL and trigger download function in adapter
                if (photo.url_path.isNullOrEmpty()) {
                    Log.d("LOAD_PHOTO", "No photo url")
                } else {
                    // In AssetDetailViewHolder this listener downloads the file and then calls
                    // notifyItemChanged with this position, which re-enters this method and takes
                    // the branch above.
                    photoRequestListener?.onPhotoRequested(position, photo.url_path!!)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            val binding = GridPhotoSmallBinding.inflate(
                LayoutInflater.from(context), parent, false
            )

            return PhotoViewHolder(
                binding
            )
        }

        /**
         * Memory and disk caching are both turned off, so each load decodes the file currently at
         * fullPath rather than a cached copy.
         */
        private fun loadImage(holder: PhotoViewHolder, fullPath: String) {
            com.bumptech.glide.Glide.with(context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .asBitmap()
                .load(fullPath)
                .into(
                    PhotoLoadTarget(
                        holder,
                        holder.binding.image
                    )
                )
        }

        /**
         * Glide target bound to the holder's image view. It puts the decoded bitmap straight into
         * the image, and on clear restores the placeholder Glide passes in. A failed load only
         * logs, leaving the view as it was.
         */
        class PhotoLoadTarget // Constructor
            (private val holder: PhotoViewHolder, view: ImageView) : CustomViewTarget<ImageView, Bitmap>(view) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                Log.d("LOAD_PICTURE", "FAILED")
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                holder.binding.image.setImageDrawable(placeholder)
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                Log.d("LOAD_PICTURE", "SUCCESS")
                holder.binding.image.setImageBitmap(resource)
            }
        }

        override fun getItemCount(): Int {
            return attachments.count()
        }
    }

    /**
     * Common base so the outer adapter can hold both row kinds; T fixes the item type that each
     * holder binds.
     */
    abstract class AssetViewHolder<T: Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T, itemPosition: Int)
    }
}
