/*
 * Renders a grid of configured asset photos, each with its label, note, a mandatory or
 * non-mandatory badge, and either a local thumbnail or a placeholder. A photo is looked up as a
 * file named by photoName under the default asset directory. When that file is absent and a server
 * path is known, the adapter only asks the PhotoDownloadListener to fetch it and leaves the
 * placeholder showing. Taps are reported by position through the PhotoActionListener. Both
 * listeners are optional, and with none set their events are dropped.
 */
package app.ui4

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemGridPhotoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import id.mit.ineom.m.android.db.AssetConfigPhoto
import id.mit.ineom.mobile.android.util.DeviceUtils
import id.mit.ineom.mobile.android.util.StorageDirs
import app.res.ColorRes
import java.io.File

class AssetPhotoAdapter(
    private val data: ArrayList<AssetConfigPhoto>,
    private val baseDir:String,
    private val mainInfo: String?
) : RecyclerView.Adapter<AssetPhotoAdapter.AssetPhotoViewHolder>() {

    /**
     * Set in onCreateViewHolder and used by loadImage and onBindViewHolder for colors, paths and
     * Glide.
     */
    private lateinit var context: Context
    private var downloadListener: PhotoDownloadListener? = null
    private var actionListener: PhotoActionListener? = null

    interface PhotoDownloadListener {
        fun onServerPhotoRequested(position: Int, fileName: String)
    }

    interface PhotoActionListener {
        fun onCapture(position: Int)
        fun onPreview(position: Int)
        fun onDelete(position: Int)
    }

    inner class AssetPhotoViewHolder(val binding: ItemGridPhotoBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Loads the file as a bitmap sized to a 56dp square in pixels, skipping Glide's disk cache
     * while still allowing its memory cache.
     */
    private fun loadImage(imageFile: File, target: ImageView) {
        val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(false)
            .override(
                DeviceUtils.dpToPx(
                    context,
                    56
                )
            )

        Glide.with(context).applyDefaultRequestOptions(requestOptions).asBitmap()
            .load(imageFile)
            .into(target)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetPhotoViewHolder {
        context = parent.context
        val binding = ItemGridPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AssetPhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AssetPhotoViewHolder, position: Int) {
        val photo = data[position]
        holder.binding.remark.text = photo?.photoNote
        // A null photo or a null isMandatory flag counts as non-mandatory. Mandatory photos get
        // the red color and a visible caption and hide the delete control; others get the green
        // color and the reverse visibility.
        val isMandatory = (photo?.isMandatory ?: false)
        holder.binding.photoGroup.text = if (isMandatory) "Mandatory" else "Non-Mandatory"
        holder.binding.deleteState.visibility = if (isMandatory) View.GONE else View.VISIBLE
        holder.binding.captionContainer.visibility = if (isMandatory) View.VISIBLE else View.GONE

        val cardColor = if (isMandatory) {
            ContextCompat.getColor(context, ColorRes.ineom_color_base_red4)
        } else {
            ContextCompat.getColor(context, ColorRes.ineom_color_base_green4)
        }
        holder.binding.captionContainer.setCardBackgroundColor(cardColor)
        holder.binding.mainInfo.text = photo?.photoLabel

        // Click targets: editState and rootCard both report onDelete, deleteState reports
        // onCapture, and the image reports onPreview, each with the bind-time position.
        holder.binding.editState.setOnClickListener {
            actionListener?.onDelete(position)
        }

        holder.binding.deleteState.setOnClickListener {
            actionListener?.onCapture(position)
        }
        holder.binding.imagePhoto.setOnClickListener {
            actionListener?.onPreview(position)
        }
        holder.binding.poweredBySection.visibility = View.GONE

        holder.binding.rootCard.setOnClickListener {
            actionListener?.onDelete(position)
        }

        val filePath = "${StorageDirs.getDefaultAssetDir(context)}/siteoperatorassetsurvey_picture_v2/${photo?.photoName}"
        val imageFile = File(filePath)
        Log.d("FILE_PATH_DOWNLOAD", StorageDirs.getDefaultAssetDir(context) + "/siteoperatorassetsurvey_picture_v2/" + photo?.photoName )
        // Cancels any earlier Glide load into this recycled view and resets to the placeholder
        // before deciding what to show.
        Glide.with(context).clear(holder.binding.imagePhoto)
        holder.binding.noImageContainer.visibility = View.VISIBLE
        holder.binding.imagePhoto.visibility = View.GONE
        if (imageFile.exists()) {
            loadImage(imageFile, holder.binding.imagePhoto)
            holder.binding.noImageContainer.visibility = View.GONE
            holder.binding.imagePhoto.visibility = View.VISIBLE
        } else if (!imageFile.exists() && !photo!!.isPhotoUnavailable!!) {

            // Reached only when no local file exists and the photo is not flagged unavailable. A
            // flagged photo, like one with no server path, keeps the placeholder.
            if (photo.photoServerPath!=null){
                // Only notifies the listener; nothing here reloads the row after the download.
                downloadListener?.onServerPhotoRequested(position, photo.photoServerPath!!)
            } else {
                holder.binding.noImageContainer.visibility = View.VISIBLE
                holder.binding.imagePhoto.visibility = View.GONE
            }

        }
    }

    override fun getItemCount(): Int = data.size

    fun setDownloadListener(listener: PhotoDownloadListener) {
        this.downloadListener = listener
    }


    fun setActionListener(listener: PhotoActionListener) {
        this.actionListener = listener
    }
}
