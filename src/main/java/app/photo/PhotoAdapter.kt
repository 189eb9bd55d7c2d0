/*
 * Binds PhotoModel items from a diffed ListAdapter into rows that show a label, a note, an
 * optional remote image and a delete button. The adapter points each holder's click lambdas at its
 * own nullable callbacks. The editable flag controls whether the delete button is shown, and
 * changing it rebinds every row.
 */
package app.photo

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.WhPhotoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import id.mit.ineom.android.obj.PhotoModelDiffCallback
import id.mit.ineom.m.android.db.PhotoModel

internal class PhotoAdapter(
    private val adapterListener: PhotoAdapterListener?
) : ListAdapter<PhotoModel, PhotoAdapter.PhotoViewHolder>(PhotoModelDiffCallback) {

    interface PhotoAdapterListener

    var onPhotoClick: ((PhotoModel, Int) -> Unit)? = null
    var onPhotoLongClick: ((PhotoModel, Int) -> Unit)? = null
    var onPhotoRemove: ((PhotoModel, Int) -> Unit)? = null

    /**
     * Changing this rebinds every row, so each holder's delete button follows the new value.
     */
    var editable: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The callbacks report the position at click time. enabled is assigned before bind because bind
     * reads it.
     */
    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photo = this.getItem(position) ?: return
        // bindingAdapterPosition is NO_POSITION once the row has been removed or is waiting for an
        // update, and such clicks are dropped. Edit maps to onPhotoClick, replace to
        // onPhotoLongClick and delete to onPhotoRemove.
        holder.onEditClick = {
            holder.bindingAdapterPosition.takeIf { p -> p != RecyclerView.NO_POSITION }?.let { p -> onPhotoClick?.invoke(it, p) }
        }
        holder.onReplaceClick = {
            holder.bindingAdapterPosition.takeIf { p -> p != RecyclerView.NO_POSITION }?.let { p -> onPhotoLongClick?.invoke(it, p) }
        }
        holder.onDeleteClick = {
            holder.bindingAdapterPosition.takeIf { p -> p != RecyclerView.NO_POSITION }?.let { p -> onPhotoRemove?.invoke(it, p) }
        }
        holder.enabled = editable
        holder.bind(photo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = WhPhotoBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return PhotoViewHolder(binding)
    }

    internal class PhotoViewHolder(
        private val binding: WhPhotoBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        var onEditClick: ((PhotoModel) -> Unit)? = null

        var onReplaceClick: ((PhotoModel) -> Unit)? = null

        var onDeleteClick: ((PhotoModel) -> Unit)? = null

        var enabled: Boolean = true

        /**
         * Listeners call the holder's lambdas at click time, so lambdas reassigned on a later bind
         * take effect.
         */
        fun bind(data: PhotoModel) = with(binding) {
            containerImage.setOnClickListener {
                onEditClick?.invoke(data)
            }

            // Delete is offered only while the holder is enabled; the edit button stays hidden in
            // every state.
            btnDelete.visibility = if (enabled) View.VISIBLE else View.GONE
            btnDelete.setOnClickListener {
                onDeleteClick?.invoke(data)
            }
            textLabel.text = data.getLabel()
            textNote.text = data.getNote()
            btnEdit.visibility = View.GONE
            btnEdit.setOnClickListener {
                onReplaceClick?.invoke(data)
            }

            // The image view shows only for a non-blank remote path; a blank path hides it and
            // starts no load.
            val dummy = !data.getRemotePath().isNullOrBlank()
            imgPhoto.visibility = if (dummy) View.VISIBLE else View.GONE

            if (dummy) {
                Glide.with(imgPhoto)
                    .load(data.getRemotePath())
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?,
                            target: Target<Drawable>, isFirstResource: Boolean
                        ): Boolean {
                            // Returning true tells Glide the failure is handled, so the target's
                            // own failure handling is skipped and the view is just hidden.
                            imgPhoto.visibility = View.GONE
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // false lets Glide set the loaded drawable into imgPhoto as usual.
                            return false
                        }
                    })
                    .into(imgPhoto)
            }
        }
    }
}
