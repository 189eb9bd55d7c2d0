/*
 * Binds rows of a history list where each item is a title plus a before value and an after value,
 * each either an image path or plain text. For an image path, bind asks FileUtils whether the file
 * is already on the device. If it is, Glide loads the file and a tap opens the preview. If it is
 * not, a placeholder is shown and a tap passes the path and row position to the matching download
 * callback. A row re-runs this check each time it is rebound, for example after setItems.
 */
package app.assethistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import id.mit.ineom.mobile.android.util.FileUtils
import app.res3.DrawableIds
import app.ui.binding2.AssetHistoryItemBinding

class PhotoListAdapter(
  private val onPhotoBeforeDownload: (url: String, position: Int) -> Unit,
  private val onPhotoAfterDownload: (url: String, position: Int) -> Unit,
  private val onPhotoPreview: (url: String) -> Unit
) : RecyclerView.Adapter<PhotoListAdapter.PhotoItemViewHolder>() {

  /**
   * Each entry is (title, (before, after)). setItems replaces the whole list and redraws every
   * row.
   */
  private var items: List<Pair<String, Pair<String, String>>> = emptyList()

  override fun onBindViewHolder(holder: PhotoItemViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoItemViewHolder {
    val binding =
      AssetHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return PhotoItemViewHolder(binding)
  }

  fun setItems(value: List<Pair<String, Pair<String, String>>>) {
    this.items = value
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return items.size
  }

  inner class PhotoItemViewHolder(
    private val binding: AssetHistoryItemBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    private fun isImageFile(name: String): Boolean {
      // Matches the extension ignoring case, so "photo.JPG" counts as an image. Any other value is
      // shown as text.
      return name.endsWith(".assim", true) ||
        name.endsWith(".png", true) ||
        name.endsWith(".jpeg", true) ||
        name.endsWith(".jpg", true)
    }

    fun bind(item: Pair<String, Pair<String, String>>) {
      binding.titleContent.text = item.first.uppercase()
      val imageBefore = item.second.first
      // Every visibility, image and click listener is set in both branches, because holders are
      // reused for other rows and would otherwise keep their old state.
      if (isImageFile(imageBefore)) {
        // Shows only the part after the last slash, so "/data/a/b.jpg" becomes "b.jpg".
        binding.photoNameBefore.text = imageBefore.substringAfterLast("/")
        binding.contentBefore.visibility = View.GONE
        binding.containerPhotoBefore.visibility = View.VISIBLE

        val isPhotoDownloaded = FileUtils.isDownloaded(imageBefore)
        if (isPhotoDownloaded) {
          binding.buttonDownloadBeforePhoto.visibility = View.GONE
          binding.progressBeforePhoto.visibility = View.GONE

          Glide.with(binding.root)
            .load(imageBefore)
            .into(binding.imageBefore)

          binding.containerPhotoBefore.setOnClickListener { onPhotoPreview(imageBefore) }
        } else {
          Glide.with(binding.root)
            .load(DrawableIds.flowui_ic_fill_no_image_1_grey)
            .into(binding.imageBefore)
          binding.containerPhotoBefore.setOnClickListener {
            // absoluteAdapterPosition is read at click time, so the callback gets the row's
            // current position even if items moved after binding.
            onPhotoBeforeDownload(imageBefore, absoluteAdapterPosition)
            // The spinner is shown only after the callback runs. It is hidden again when the row
            // is rebound.
            binding.progressBeforePhoto.visibility = View.VISIBLE
          }
          binding.buttonDownloadBeforePhoto.visibility = View.VISIBLE
          binding.progressBeforePhoto.visibility = View.GONE
        }
      } else {
        binding.containerPhotoBefore.visibility = View.GONE
        binding.contentBefore.visibility = View.VISIBLE
        binding.contentBefore.text = item.second.first
        binding.progressBeforePhoto.visibility = View.GONE
        binding.buttonDownloadBeforePhoto.visibility = View.GONE
      }

      val imageAfter = item.second.second
      // Unlike the before side, the after file name is set even when the value is not an image.
      binding.photoNameAfter.text = imageAfter.substringAfterLast("/")

      if (isImageFile(imageAfter)) {
        binding.contentAfter.visibility = View.GONE
        binding.containerPhotoAfter.visibility = View.VISIBLE

        val isPhotoDownloaded = FileUtils.isDownloaded(imageAfter)
        if (isPhotoDownloaded) {
          binding.buttonDownloadAfterPhoto.visibility = View.GONE
          binding.progressAfterPhoto.visibility = View.GONE

          Glide.with(binding.root)
            .load(imageAfter)
            .into(binding.imageAfter)

          binding.containerPhotoAfter.setOnClickListener { onPhotoPreview(imageAfter) }
        } else {
          Glide.with(binding.root)
            .load(DrawableIds.flowui_ic_fill_no_image_1_grey)
            .into(binding.imageAfter)

          binding.containerPhotoAfter.setOnClickListener {
            // Same flow as the before photo: the position is read at click time and the spinner
            // stays until the row is rebound.
            onPhotoAfterDownload(imageAfter, absoluteAdapterPosition)
            binding.progressAfterPhoto.visibility = View.VISIBLE
          }
          binding.buttonDownloadAfterPhoto.visibility = View.VISIBLE
          binding.progressAfterPhoto.visibility = View.GONE
        }
      } else {
        binding.containerPhotoAfter.visibility = View.GONE
        binding.contentAfter.text = item.second.second
        binding.contentAfter.visibility = View.VISIBLE
        binding.progressAfterPhoto.visibility = View.GONE
        binding.buttonDownloadAfterPhoto.visibility = View.GONE
      }
    }
  }
}
