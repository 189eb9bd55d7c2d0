/*
 * Shows a list of attachments as cards, each with a name, a thumbnail or type icon, and a delete
 * button. The adapter keeps the list passed in and reads it by position, but never adds or removes
 * items itself. The context is captured in onCreateViewHolder and reused by the view holders, the
 * icon lookup and the preview dialog, so all of these need a holder to exist first. Tapping a card
 * opens images and videos in a preview dialog and other files in an external viewer. Tapping
 * delete calls the listener set through setOnItemClickListener.
 */
package app.ui5

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.base2.BaseActivity as LegacyBaseActivity
import app.discuss.loadDrawable
import app.discuss.openFileWithViewer
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.Attachment
import app.ui.binding2.AttachmentItemBinding
import app.viewmodel2.VideoPreviewDialog
import id.mit.ineom.m.android.DrawableResources
import java.io.File

class AttachmentAdapter(private val itemList : ArrayList<Attachment>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    /**
     * Set on each onCreateViewHolder from the parent's context; because it is lateinit, reading it
     * before any holder is created throws.
     */
    private lateinit var mContext: Context

    /**
     * Called with the item and its bound position when the delete button is tapped; while it is
     * null, taps do nothing.
     */
    private var listener: ((Attachment, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Attachment, Int) -> Unit) {
        this.listener = listener
    }


    /**
     * Picks the mp3 drawable only for type "AUDIO". Every other type gets the generic file
     * drawable, including the empty string that bind passes for a null type.
     */
    private fun getIconDrawable(type: String) : Drawable? {
        return if(type == "AUDIO"){
            mContext.loadDrawable(
                DrawableResources.mp3
            )
        } else {
            mContext.loadDrawable(
                DrawableResources.file_undefined
            )
        }
    }

    /**
     * The context must be a LegacyBaseActivity, because the cast used to reach the fragment
     * manager throws otherwise.
     */
    private fun showPreviewDialog(uri: Uri, type: String) {
        val newFragment = VideoPreviewDialog.newInstance(uri, type)
        val fragmentManager = (mContext as LegacyBaseActivity).supportFragmentManager

        // showNow runs the fragment transaction at once, so the dialog already exists when its
        // window flags are cleared below.
        newFragment.showNow(fragmentManager, newFragment.tag)


        // Let the dialog window take focus and input
        newFragment.dialog?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(holder is AttachmentViewHolder)
            holder.bind(itemList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        mContext = parent.context
        return AttachmentViewHolder(AttachmentItemBinding.inflate(LayoutInflater.from(mContext),parent,false))
    }

    override fun getItemCount(): Int {

        return itemList.size

    }

    inner class AttachmentViewHolder(private val binding: AttachmentItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

            fun bind(item : Attachment, position: Int){

                binding.apply {
                    this.title.text = item.name
                    this.caption.setGone()

                    cardView.setOnClickListener {
                        // A null filePath makes the tap do nothing; otherwise the path is turned
                        // into a file URI.
                        item.filePath?.let { path ->
                            val file = File(path)
                            val uri = Uri.fromFile(file)
                            if(item.type == "IMAGE" || item.type == "VIDEO"){
                                this@AttachmentAdapter.showPreviewDialog(uri, item.type ?: "")
                            } else {
                                openFileWithViewer(mContext, file)
                            }
                        }
                    }

                    // Both icon views have their visibility set on every bind, because a recycled
                    // holder may still show the other branch's state.
                    if(item.type == "IMAGE" || item.type == "VIDEO"){
                        iconImage.setVisible()
                        iconFile.setGone()
                        // With no path, the Glide clear removes any image left in this recycled
                        // view from an earlier binding.
                        item.filePath?.let { path ->
                            val file = File(path)
                            val uri = Uri.fromFile(file)
                            Glide.with(mContext).load(uri)
                                .apply(RequestOptions().centerCrop())
                                .into(iconImage)
                        } ?: Glide.with(mContext).clear(iconImage)
                    } else {
                        iconImage.setGone()
                        iconFile
                            .apply {
                                this.setVisible()
                                this.setImageDrawable(
                                    getIconDrawable(item.type ?: "")
                                )
                            }
                    }


                    btnDelete.setOnClickListener {
                        // Passes the position captured when this row was bound, not one looked up
                        // at tap time.
                        listener?.invoke(item, position)
                    }
                }
            }
    }

}
