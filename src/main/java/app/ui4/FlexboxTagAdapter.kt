/*
 * Feeds a RecyclerView with photo entries and an optional add-photo cell after them. Each Data
 * entry carries a state code that picks which controls its row shows; Data.fromPhotoModel sets
 * that code from the stored photo's paths. Taps are passed to the public callback properties, not
 * handled here. State changes go through updateItem, which copies the list held in photos,
 * replaces one entry and calls submitList, so DiffCallback redraws only the changed row. The add
 * cell is not part of the submitted list: while showAddButton is true, getItemCount and
 * getItemViewType add it after the photos.
 */
package app.ui4

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AssetValidationAddPhotoBinding
import app.ui.binding2.AssetValidationAdditionalPhotoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import id.mit.ineom.m.android.DrawableResources
import id.mit.ineom.m.android.StringResourceIds
import id.mit.ineom.m.android.db.PhotoModel
import id.mit.ineom.mobile.android.util.FileUtils
import java.io.File

class FlexboxTagAdapter : ListAdapter<FlexboxTagAdapter.Data, FlexboxTagAdapter.PhotoViewHolder>(DiffCallback) {

    /**
     * Whether one extra cell follows the photos; change it only through setShowAddButton so the
     * RecyclerView is told when that cell is added or removed.
     */
    private var showAddButton = true
    /**
     * The last list passed to submitList, which updateItem edits a copy of; it is null until the
     * first submission, and until then updateItem does nothing.
     */
    private var photos: List<Data>? = null

    /**
     * Gets the row's raw state code when its state button is tapped, e.g. 1 for a photo still to
     * download, and leaves the action to the caller.
     */
    var onStateButtonClick: ((state: Int, data: Data) -> Unit)? = null
    var onDeletePhoto: ((data: Data) -> Unit)? = null
    var onAddPhotoClick: (() -> Unit)? = null
    /**
     * Fired by a tap on a row whose photo is unavailable.
     */
    var onTakePhotoClick: ((data: Data) -> Unit)? = null
    /**
     * Gets the entry together with the value getPhotoViewType() returns at the moment of the tap.
     */
    var onPhotoItemClick: ((data: Data,type: Int) -> Unit)? = null


    /**
     * Returns PHOTO_VIEW_TYPE_ADD while the add cell is hidden and PHOTO_VIEW_TYPE_ITEM while it
     * is shown; ItemPhotoViewHolder shows its delete button only for PHOTO_VIEW_TYPE_ITEM.
     */
    fun getPhotoViewType(): Int {
        return if(!showAddButton) PHOTO_VIEW_TYPE_ADD else PHOTO_VIEW_TYPE_ITEM
    }

    /**
     * Keeps the list even though ListAdapter diffs in the background, so a later updateItem starts
     * from the newest list before the screen has caught up.
     */
    override fun submitList(list: List< Data>?) {
        super.submitList(list)
        photos = list
    }

    /**
     * Marks the entry as needing a new download; the holder's Glide load-failure path calls this.
     */
    fun retryPhoto(itemId: String) {
        updateState(itemId, STATE_REDOWNLOAD)
    }

    /**
     * An unknown id is ignored, because updateItem acts only on a matching entry.
     */
    fun updateState(itemId: String, state: Int) {
        updateItem(itemId) { it.copy(state = state) }
    }

    /**
     * Only photo rows read getItem(position); the add cell has no Data and always takes the last
     * index, so lower positions map to photos.
     */
    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        when(holder) {
            is PhotoViewHolder.ItemPhotoViewHolder -> getItem(position)?.let {
                holder.bind(it,getPhotoViewType())
            }
            is PhotoViewHolder.AddPhotoViewHolder -> holder.bind()
        }
    }

    /**
     * The holder lambdas read the adapter's callback properties when tapped, so callbacks assigned
     * after the views are created still take effect.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return if(viewType == PHOTO_VIEW_TYPE_ADD) {
            PhotoViewHolder.AddPhotoViewHolder(AssetValidationAddPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
                onAddPhotoClick?.invoke()
            }
        }
        else {
            // A failed image load is handled inside the adapter: retryPhoto switches the entry to
            // the redownload state and resubmits the list.
            PhotoViewHolder.ItemPhotoViewHolder(
                AssetValidationAdditionalPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onStateBtnClick = { state, data ->
                    onStateButtonClick?.invoke(state, data)
                },
                onDeletePhoto = {
                    onDeletePhoto?.invoke(it)
                },
                onPhotoLoadFail = {
                    retryPhoto(it)
                },
                onPhotoItemClick = {
                    onPhotoItemClick?.invoke(it,getPhotoViewType())
                },
                onTakePhoto = {
                    onTakePhotoClick?.invoke(it)
                })
        }
    }

    fun setShowAddButton(show: Boolean) {
        // The add button sits right after the last photo
        if(!showAddButton && show) {
            // super.getItemCount() is the photo count, which is also the add cell's position; with
            // 4 photos the cell sits at index 4.
            notifyItemInserted(super.getItemCount())
        }
        else if(showAddButton && !show) {
            notifyItemRemoved(super.getItemCount())
        }
        // The flag is set after notifying because both notify calls use the photo count, which
        // does not depend on it.
        showAddButton = show
    }

    override fun getItemCount(): Int {
        // For example, 3 photos with a visible add cell give 4 positions.
        return super.getItemCount() + if(showAddButton) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // itemCount is this class's override, so with 3 photos the add cell is position 3; when
        // the cell is hidden, every position is a photo.
        return if(showAddButton && position == itemCount - 1) PHOTO_VIEW_TYPE_ADD else PHOTO_VIEW_TYPE_ITEM
    }

    /**
     * If localPath is null or blank, bind shows the row as unavailable even though the state is
     * downloaded.
     */
    fun updateLocalPath(itemId: String, localPath: String?) {
        updateItem(itemId) {
            it.copy(
                localPath = localPath,
                state = STATE_DOWNLOADED
            )
        }
    }

    // Replaces the item with the given id by the result of submission and resubmits the list
    fun updateItem(itemId: String, submission: (item: Data) -> Data) {
        // Works on the adapter's last submitted list, which may be newer than the one ListAdapter
        // is showing.
        val copied = photos ?: return

        val index = copied.indexOfFirst { it.id == itemId }
        if(index > -1) {
            // submission gets the current entry and returns its replacement; copy() keeps the id,
            // so DiffCallback treats it as the same item with changed contents.
            val updatedList = submission(copied[index])

            // A new list instance is needed because ListAdapter ignores a submission of the list
            // it already holds.
            val mutablePhotos = ArrayList(copied)
            mutablePhotos[index] = updatedList
            submitList(mutablePhotos)
        }
    }

    companion object {
        const val PHOTO_VIEW_TYPE_ITEM = 1
        const val PHOTO_VIEW_TYPE_ADD = 2

        /**
         * State codes stored in Data.state; ItemPhotoViewHolder.bind picks the row layout from
         * them.
         */
        private const val STATE_PHOTO_UNAVAILABLE = 0
        private const val STATE_DOWNLOAD = 1
        private const val STATE_DOWNLOADING = 2
        private const val STATE_DOWNLOADED = 3
        private const val STATE_REDOWNLOAD = 4
    }

    /**
     * Immutable row model; updates replace it through copy so DiffCallback can compare the old and
     * new instances.
     */
    data class Data(
        val id: String,
        val label: String,
        val remotePath: String,
        val localPath: String?,
        val isRequired: Boolean,
        val state: Int) {

        companion object Factory {
            /**
             * State order: a non-blank local path to a file that exists gives DOWNLOADED;
             * otherwise a non-blank remote path gives DOWNLOAD; otherwise UNAVAILABLE. For
             * example, a local path whose file was deleted plus a remote path gives DOWNLOAD. A
             * null label or remote path becomes an empty string.
             */
            fun fromPhotoModel(model: PhotoModel): Data {
                return Data(
                    id = model.getLocalId(),
                    label = model.getLabel() ?: "",
                    remotePath = model.getRemotePath() ?: "",
                    localPath = model.getLocalPath(),
                    isRequired = model.isRequired(),
                    state = model.getLocalPath()
                        ?.takeUnless { it.isBlank() }
                        ?.takeIf { FileUtils.exists(it) }
                        ?.let { STATE_DOWNLOADED }
                        ?: model.getRemotePath()?.takeUnless { it.isBlank() }
                            ?.let { STATE_DOWNLOAD }
                        ?: STATE_PHOTO_UNAVAILABLE
                )
            }
        }

    }

    /**
     * Sealed, so the when in onBindViewHolder covers both holder kinds without an else branch.
     */
    sealed class PhotoViewHolder(view: View): RecyclerView.ViewHolder(view) {

        class AddPhotoViewHolder(
            private val binding: AssetValidationAddPhotoBinding,
            private val onAddPhoto: () -> Unit): PhotoViewHolder(binding.root) {

            fun bind() {
                // The listener is set again on every bind because holders are recycled.
                binding.root.setOnClickListener {
                    onAddPhoto()
                }
            }


        }

        class ItemPhotoViewHolder(
            private val binding: AssetValidationAdditionalPhotoBinding,
            private val onStateBtnClick: ((state: Int, data: Data) -> Unit)?,
            private val onDeletePhoto: ((data: Data) -> Unit)?,
            private val onPhotoLoadFail: ((id: String) -> Unit)?,
            private val onPhotoItemClick: ((data: Data) -> Unit)?,
            private val onTakePhoto: ((data: Data) -> Unit)?) : PhotoViewHolder(binding.root) {

            /**
             * Sets every listener and visibility on each call, because a recycled holder keeps the
             * views of the row it showed before.
             */
            fun bind(data: Data, adapterState: Int) {

                binding.containerStateBtn.setOnClickListener {
                    onStateBtnClick?.invoke(data.state, data)
                }

                // Delete is shown only for photos that are not required, and only while
                // adapterState is PHOTO_VIEW_TYPE_ITEM.
                binding.btnDelete.isVisible = adapterState == FlexboxTagAdapter.PHOTO_VIEW_TYPE_ITEM && !data.isRequired
                binding.btnDelete.setOnClickListener {
                    onDeletePhoto?.invoke(data)
                }
                binding.txtAdditionalPhotoLabel.apply {
                    if(!data.isRequired) {
                        text = data.label
                    }
                    else {
                        // The span starts at the label's length, so the suffix " (*)" turns red,
                        // leading space included; the label "Front" (5 chars) colours indices 5 to
                        // 9.
                        val appendedText = "${data.label} (*)"
                        val asteriskColor = SpannableString(appendedText).apply {
                            setSpan(
                                ForegroundColorSpan(Color.RED),
                                data.label.length,
                                appendedText.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        text = asteriskColor
                    }
                }

                // A downloaded entry without a usable local path is drawn as unavailable, so the
                // STATE_DOWNLOADED branch gets only non-blank paths.
                val state = if(data.state == STATE_DOWNLOADED
                    && (data.localPath == null || data.localPath.isBlank()))
                    STATE_PHOTO_UNAVAILABLE
                else
                    data.state

                // Only the unavailable and downloaded states give the row a tap of its own.
                binding.root.setOnClickListener(null)
                when(state) {
                    // There is no file and nothing to download, so tapping the row asks the caller
                    // to take a photo.
                    STATE_PHOTO_UNAVAILABLE -> {
                        binding.containerStateBtn.isVisible = false
                        binding.containerStateLoading.isVisible = false
                        binding.containerAdditionalPhotoStateAvailable.isVisible = true
                        binding.root.setOnClickListener {
                            onTakePhoto?.invoke(data)
                        }
                        binding.imgAdditionalPhoto.setImageResource(DrawableResources.ic_add_photo)
                    }
                    // Green download prompt; the tap goes through containerStateBtn and passes
                    // state 1 to onStateBtnClick.
                    STATE_DOWNLOAD -> {
                        binding.containerStateBtn.isVisible = true
                        binding.containerStateLoading.isVisible = false
                        binding.containerAdditionalPhotoStateAvailable.isVisible = false
                        binding.imgStateBtn.setImageResource(DrawableResources.ic_download)
                        binding.txtState.text = binding.root.context.getString(StringResourceIds.text_click_to_download_photo_with_label, data.label)
                        binding.containerStateIcon.setBackgroundResource(DrawableResources.notification_item_circle_green_child)
                        binding.containerStateBtn.setBackgroundResource(DrawableResources.notification_item_circle_green_base)
                    }
                    // Only the progress text is shown; the state button is hidden and the row has
                    // no tap handler.
                    STATE_DOWNLOADING -> {
                        binding.containerStateBtn.isVisible = false
                        binding.containerStateLoading.isVisible = true
                        binding.containerAdditionalPhotoStateAvailable.isVisible = false
                        binding.txtLoading.text = binding.root.context.getString(StringResourceIds.text_downloading_photo_with_label, data.label)
                    }
                    STATE_DOWNLOADED -> {
                        binding.containerStateBtn.isVisible = false
                        binding.containerStateLoading.isVisible = false
                        binding.containerAdditionalPhotoStateAvailable.isVisible = true
                        binding.root.setOnClickListener {
                            onPhotoItemClick?.invoke(data)
                        }

                        // Load failures are sent to onPhotoLoadFail, which the adapter turns into
                        // the redownload state.
                        data.localPath?.takeUnless { it.isBlank() }?.let { localPath ->
                            Glide.with(binding.root.context).load(File(localPath)).listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    onPhotoLoadFail?.invoke(data.id)
                                    // Returning true tells Glide the failure was handled, so it
                                    // does not apply its own error handling to the target; with no
                                    // callback it returns false and Glide goes on as usual.
                                    return onPhotoLoadFail != null
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide put the drawable into
                                    // imgAdditionalPhoto.
                                    return false
                                }

                            }).into(binding.imgAdditionalPhoto)
                        } ?: throw IllegalStateException("Image local path is null or blank. Current local path is \"${data.localPath}\"")
                    }
                    // Red retry prompt shown after a failed local load; its button passes state 4
                    // to onStateBtnClick.
                    STATE_REDOWNLOAD -> {
                        binding.containerStateBtn.isVisible = true
                        binding.containerStateLoading.isVisible = false
                        binding.containerAdditionalPhotoStateAvailable.isVisible = false
                        binding.imgStateBtn.setImageResource(DrawableResources.ic_refresh)
                        binding.txtState.text = binding.root.context.getString(StringResourceIds.text_click_to_redownload_photo_with_label, data.label)
                        binding.containerStateIcon.setBackgroundResource(DrawableResources.notification_item_circle_red_child)
                        binding.containerStateBtn.setBackgroundResource(DrawableResources.notification_item_circle_red_base)
                    }
                }

            }

        }

    }

    object DiffCallback: DiffUtil.ItemCallback<Data>() {
        /**
         * Identity is the id alone, so an entry whose other fields change is kept as the same row
         * and bound again.
         */
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
            // Data class equality compares every field, so a changed state or path triggers a
            // rebind.
            return oldItem == newItem
        }
    }
}
