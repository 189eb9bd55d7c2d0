/*
 * Lists attachments with an icon, a title and a caption chosen from the attachment's type string.
 * Taps are reported through the constructor callback with the item and its position.
 * onCreateViewHolder inflates one binding per holder, and onBindViewHolder passes the attachment
 * at that position to AttachmentViewHolder.bind. The list is fixed at construction.
 */
package app.ui5

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model4.Attachment
import app.ui.binding2.ItemNotificationAttachmentBinding
import id.mit.ineom.m.android.DrawableResources

class AttachmentAdapter3(
    val context: Context,
    private val attachmentList: List<Attachment>,
    val itemClickListener: (Attachment, Int) -> Unit // Callback for item click
) : RecyclerView.Adapter<AttachmentAdapter3.AttachmentViewHolder>() {

    inner class AttachmentViewHolder(private var binding: ItemNotificationAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Attachment, position: Int) {
            // Set data to views
            when (item.type) {
                "file" -> {
                    binding.fileImage.setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.ic_insert_drive_file_black))
                    // Only the "file" branch shows the attachment's own name; "geo" and "text" use
                    // fixed titles.
                    binding.tvTitle.text = item.name
                    binding.tvCaption.text = "Tap to download"
                }
                "geo" -> {
                    binding.fileImage.setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.ic_layers_black))
                    binding.tvTitle.text = "Geolocation Information"
                    binding.tvCaption.text = "Tap to show ticket map"

                }
                "text" -> {
                    binding.fileImage.setImageDrawable(ContextCompat.getDrawable(context, DrawableResources.ic_text_fields_black))
                    binding.tvTitle.text = "Text"
                    binding.tvCaption.text = "Tap to show text detail"

                }
                else -> {}
            }

            // Handle item click
            binding.container.setOnClickListener{
                // position is the value given at bind time, captured by this lambda.
                itemClickListener(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = ItemNotificationAttachmentBinding.inflate(LayoutInflater.from(context), parent, false)
        return AttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val recommendation = attachmentList[position]
        holder.bind(recommendation, position)
    }

    override fun getItemCount(): Int = attachmentList.size
}
