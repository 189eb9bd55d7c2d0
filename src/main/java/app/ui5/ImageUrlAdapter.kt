/*
 * Shows one image per URL string, each loaded by Glide into the item's image view when the holder
 * is bound.
 */
package app.ui5

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemSplashScreenHeaderBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImageUrlAdapter(private val context: Context, private val itemList: ArrayList<String>) :
    RecyclerView.Adapter<ImageUrlAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(private var binding: ItemSplashScreenHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun loadImage(item: String) {
            // Requires the image view's context to be an Activity, since any other context makes
            // this cast throw. DiskCacheStrategy.ALL keeps both the fetched data and the decoded
            // result on disk.
            Glide.with(binding.imageView.context as Activity)
                .load(item)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // Inflates with the context given to the constructor, not the parent's context.
        val binding = ItemSplashScreenHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.loadImage(itemList[position])
    }
}
