/*
 * Shows a grid of PhotoModel thumbnails capped at maxItemCount cells, whose last cell is either an
 * add placeholder or a more button. submitList keeps a copy of the full list for counting and
 * gives ListAdapter a trimmed list ending in a null slot. View types come from the position and
 * that count through getViewTypeAt. Cell clicks go to the three adapter callbacks with the
 * position captured at bind time.
 */
package app.photo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.WhPhotoBinding2
import com.bumptech.glide.Glide
import id.mit.ineom.android.obj.PhotoModelDiffCallback
import id.mit.ineom.m.android.db.PhotoModel

internal class PhotoGridAdapter(
    private val maxItemCount: Int
) : ListAdapter<PhotoModel, PhotoGridAdapter.PhotoGridViewHolder>(PhotoModelDiffCallback) {

    /**
     * Full, untrimmed list from the last submitList; photoCount counts it, not the displayed
     * cells.
     */
    private var photos: List<PhotoModel>? = null

    var onPhotoClick: ((PhotoModel, Int) -> Unit)? = null

    var onPlaceholderClick: ((Int) -> Unit)? = null

    var onAddClick: ((Int) -> Unit)? = null

    /**
     * Only the last cell reads this flag, so only that cell is rebound.
     */
    var addEnabled: Boolean = true
        set(value) {
            field = value
            if (itemCount > 0) {
                notifyItemChanged(itemCount - 1)
            }
        }

    private val photoCount: Int
        get() = photos?.size ?: 0

    // The trailing null entry is the add/more slot
    private fun withAddSlot(originList: List<PhotoModel>): List<PhotoModel?> {
        return ArrayList<PhotoModel?>().apply {
            // At most maxItemCount - 1 photos are kept, so the null slot fits within the cap: with
            // a max of 4 and 6 photos the items are p0, p1, p2, null. With maxItemCount of 1 or
            // less, only the null slot remains.
            for (i in 0 until originList.size.coerceAtMost(maxItemCount - 1)) {
                add(originList[i])
            }
            add(null)
        }
    }

    override fun submitList(list: List<PhotoModel>?) {
        photos = list?.toList()
        // photoCount has already changed, so the current last cell is rebound to recompute add or
        // more. The diff may treat the null slot as unchanged.
        notifyItemChanged(itemCount - 1)
        super.submitList(list?.let { withAddSlot(it) })
    }

    fun getViewTypeAt(position: Int) = when {
        // The last cell is ADD while photoCount is below maxItemCount, otherwise MORE. With a max
        // of 4, 3 photos give p0, p1, p2, null and ADD; 4 photos give the same cells and MORE.
        position == itemCount - 1 -> if (photoCount < maxItemCount) {
            PHOTO_TYPE_ADD
        } else {
            PHOTO_TYPE_MORE
        }
        position <= -1 -> PHOTO_TYPE_EMPTY
        else -> PHOTO_TYPE_NORMAL
    }

    /**
     * True when there are photos, or when an add cell could be shown.
     */
    fun hasVisibleItems() = photoCount > 0
        || (addEnabled && maxItemCount > 0)

    override fun onBindViewHolder(holder: PhotoGridViewHolder, position: Int) {
        val viewType = getViewTypeAt(position)
        // Only NORMAL cells within the photo count receive a model; add and more cells bind with
        // null.
        val photo = if (viewType == PHOTO_TYPE_NORMAL
            && position < photoCount
        ) {
            getItem(position)
        } else {
            null
        }
        // The callbacks capture the bind-time position. The placeholder triggers
        // onPlaceholderClick, and the more button triggers onAddClick.
        holder.onPhotoClick = {
            onPhotoClick?.invoke(it, position)
        }
        holder.onAddClick = {
            onPlaceholderClick?.invoke(position)
        }
        holder.onRemoveClick = {
            onAddClick?.invoke(position)
        }
        holder.enabled = addEnabled
        holder.bind(photo, viewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoGridViewHolder {
        val binding = WhPhotoBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PhotoGridViewHolder(binding)
    }

    internal class PhotoGridViewHolder(
        private val binding: WhPhotoBinding2
    ) : RecyclerView.ViewHolder(binding.cardContainer) {

        var onPhotoClick: ((PhotoModel) -> Unit)? = null

        var onAddClick: (() -> Unit)? = null

        var onRemoveClick: (() -> Unit)? = null

        var enabled: Boolean = true

        fun bind(data: PhotoModel?, viewType: Int) = with(binding) {
            cardContainer.visibility = View.VISIBLE
            when (viewType) {
                PHOTO_TYPE_NORMAL -> {
                    if (data != null) {
                        // A blank remote path shows the placeholder container instead of the image
                        // container.
                        val dummy = data.getRemotePath().isNullOrBlank()
                        val thumbUrl = data.getRemotePath()
                        if (!thumbUrl.isNullOrBlank()) {
                            Glide.with(image).load(thumbUrl).into(image)
                        }
                        containerPlaceholderImage.visibility = if (dummy) View.VISIBLE else View.GONE
                        containerImage.visibility = if (!dummy) View.VISIBLE else View.GONE
                        moreButton.visibility = View.GONE
                    }
                }
                PHOTO_TYPE_ADD -> {
                    if (enabled) {
                        containerPlaceholderImage.visibility = View.VISIBLE
                        containerImage.visibility = View.GONE
                        moreButton.visibility = View.GONE
                    } else {
                        // With adding disabled, the add cell is hidden entirely.
                        cardContainer.visibility = View.GONE
                    }
                }
                PHOTO_TYPE_MORE -> {
                    containerPlaceholderImage.visibility = View.GONE
                    containerImage.visibility = View.GONE
                    moreButton.visibility = View.VISIBLE
                }
            }
            containerImage.setOnClickListener {
                if (data != null) {
                    onPhotoClick?.invoke(data)
                }
            }
            containerPlaceholderImage.setOnClickListener {
                onAddClick?.invoke()
            }
            moreButton.setOnClickListener {
                onRemoveClick?.invoke()
            }
        }
    }

    companion object {

        private const val PHOTO_TYPE_EMPTY = 0
        private const val PHOTO_TYPE_NORMAL = 1
        private const val PHOTO_TYPE_ADD = 2
        private const val PHOTO_TYPE_MORE = 3
    }
}
