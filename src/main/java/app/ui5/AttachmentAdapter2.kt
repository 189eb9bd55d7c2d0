/*
 * Shows a list of media attachments as picture thumbnails, audio rows with inline playback, or
 * file rows with a type icon. getItemViewType turns each item's type string into a code, and
 * onCreateViewHolder picks a holder from that code. All audio rows share one MediaPlayer, and two
 * adapter fields track which row's clip is loaded and where a paused clip should resume. Taps on
 * any row pass the item and its bound position to itemClickListener. Holders read mContext, which
 * onCreateViewHolder assigns, so it is always set before any bind runs.
 */
package app.ui5

import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.discuss.formatFileSize
import app.discuss.getMimeType
import app.discuss.dpToPx
import app.discuss.loadDrawable
import app.discuss.resolveColor
import app.discuss.setGone
import app.discuss.setVisible
import app.model4.MediaItem
import app.res.ColorRes
import app.ui.binding2.FileListItemBinding
import app.ui.binding2.ItemMediaAudioBinding
import app.ui.binding2.MediaPictureBinding
import com.bumptech.glide.Glide
import id.mit.ineom.m.android.DrawableResources
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat

class AttachmentAdapter2(
    val itemList: ArrayList<MediaItem>,
    val itemClickListener: (MediaItem, position:Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned from the parent on every onCreateViewHolder call; the inner holders use it for
     * Glide, colours, drawables and the media data source.
     */
    private lateinit var mContext: Context
    /**
     * A single player for every audio row, so at most one clip plays at a time and starting a new
     * row stops the old one.
     */
    private val mediaPlayer = MediaPlayer()
    /**
     * Millisecond offset saved on pause and used when the same row resumes. It is -1 until the
     * first clip starts, and 0 when no offset is saved.
     */
    private var playbackPosition = -1
    /**
     * Index of the row whose clip has finished preparing. It is -1 before any clip loads and while
     * startPlayback is still preparing.
     */
    private var playingPosition = -1

    override fun getItemCount(): Int {
       return itemList.size
    }

    /**
     * Unknown type strings fall back to 1, so they render as pictures; for example "VIDEO" gives 3
     * and "DOC" gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (itemList[position].type) {
            "IMAGE" -> 1
            "AUDIO" -> 2
            "VIDEO" -> 3
            "FILE" -> 4
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Marks every bound holder non-recyclable, so RecyclerView keeps it out of the reuse pool
        // while this flag is off.
        holder.setIsRecyclable(false)
        when (holder) {
            is ImageViewHolder -> {
                holder.bind(itemList[position], position)
            }
            is AudioViewHolder -> {
                holder.bind(itemList[position], position)
            }
            is FileViewHolder -> {
                holder.bind(itemList[position], position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        // Code 3 has no branch of its own, so VIDEO items fall to the else branch and get a
        // picture row, like unknown codes.
        return when (viewType) {
            1 -> {
                ImageViewHolder(
                    MediaPictureBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            2 -> {
                AudioViewHolder(
                    ItemMediaAudioBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            4 -> {
                FileViewHolder(
                    FileListItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                ImageViewHolder(
                    MediaPictureBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    inner class ImageViewHolder(private val binding: MediaPictureBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MediaItem, position:Int) {
            // Center-crops the item's uri into the thumbnail; a tap reports the position captured
            // at bind time.
            Glide.with(mContext).load(item.uri)
                .apply(
                    RequestOptions()
                        .centerCrop())
                .into(binding.folderPic)
            binding.folderPic.setOnClickListener { view ->
                itemClickListener.invoke(item, position)
            }
        }
    }

    inner class AudioViewHolder(private val binding: ItemMediaAudioBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MediaItem, position:Int) {
            with(binding){
                tvName.text = item.name
                // The caption shows only when the artist is non-blank; otherwise it is hidden and
                // its text is set to the null or blank value.
                if(!item.artist.isNullOrBlank()){
                    tvCaption.setVisible()
                }else{
                    tvCaption.setGone()
                }
                tvCaption.text = item.artist
                // Each branch undoes what the other one sets (tint and padding), so a row rebound
                // through notifyItemChanged shows the correct look either way. Album art is drawn
                // untinted with no padding, while the fallback icon is tinted white with 8dp
                // padding.
                if(item.albumArt != null){
                    ImageViewCompat.setImageTintList(binding.albumImage, null)
                    binding.albumImage.setPadding(0, 0, 0, 0)
                    Glide.with(mContext).load(item.albumArt).thumbnail(0.2f)
                        .into(binding.albumImage)
                }else{
                    ImageViewCompat.setImageTintList(
                        albumImage,
                        ColorStateList.valueOf(mContext.resolveColor(ColorRes.white))
                    )
                    val padding = dpToPx(8, mContext)
                    albumImage.setPadding(padding, padding, padding, padding)
                    albumImage.setImageDrawable(mContext.loadDrawable(DrawableResources.ic_audio))
                }
                if (item.isSelected) {
                    selectedIndicator.setVisible()
                } else {
                    selectedIndicator.setGone()
                }

                // Converts milliseconds to m:ss: 125000 ms gives second 125, minute 2 and
                // moduleSec 5, shown as "2:05". A null duration leaves tvAdditionalInfo untouched.
                val second = item.duration?.div(1000)
                val minute = second?.div(60)
                val moduleSec = second?.rem(60)

                if (moduleSec != null) {
                    val duration = if(moduleSec < 10) "$minute:0$moduleSec" else "$minute:$moduleSec"
                    // Initialize DecimalFormat with a pattern to round `size` up to 2 decimal places
                    val decimalFormat = DecimalFormat("#.##")
                    // CEILING rounds any fraction up: 1572865 bytes is about 1.5000009 MB and
                    // shows as "1.51 MB". A null size formats as "0 MB".
                    decimalFormat.roundingMode = RoundingMode.CEILING
                    val size = decimalFormat.format(item.size?.div(1024f * 1024f) ?: 0f) + " MB"
                    binding.tvAdditionalInfo.text = "$duration, $size"
                }

                // showPlayButton shows the pause icon for a playing row, and showPauseButton shows
                // the play icon.
                if(item.isPlayed){
                    showPlayButton()
                }else{
                    showPauseButton()
                }


                // Four cases. When idle, a different row starts fresh and the loaded row resumes
                // from its saved offset. While playing, another row stops the current one,
                // refreshes its icon and starts anew, and the same row saves its offset and
                // pauses.
                containerPlay.setOnClickListener { view ->
                    if(!mediaPlayer.isPlaying){
                        showPlayButton()
                        if(playingPosition != position){
                            startPlayback(item, position)
                        }else{
                            item.isPlayed = true
                            mediaPlayer.start()
                            // The saved offset is used once and then cleared to 0, so a later
                            // resume without a new pause starts from the beginning.
                            mediaPlayer.seekTo(playbackPosition)
                            playbackPosition = 0
                        }
                    }else{
                        if(playingPosition != position){
                            showPlayButton()
                            // playingPosition is valid here because the player is playing, which
                            // happens only after the prepared listener has set it. The Unit
                            // payload rebinds that row so it shows the play icon again.
                            itemList[playingPosition].isPlayed = false
                            notifyItemChanged(playingPosition, Unit)
                            mediaPlayer.stop()
                            startPlayback(item, position)
                        }else{
                            showPauseButton()
                            // Milliseconds into the clip, read before pausing so the next resume
                            // can seek back to it.
                            playbackPosition = mediaPlayer.currentPosition
                            item.isPlayed = false
                            mediaPlayer.pause()
                        }
                    }
                }
                // Flips selection, tells the listener, then rebinds this row so selectedIndicator
                // matches the new state.
                root.setOnClickListener { view ->
                    item.isSelected = !item.isSelected
                    itemClickListener.invoke(item, position)
                    notifyItemChanged(position, Unit)
                }
            }
        }

        /**
         * Clearing playingPosition first means the row is not treated as loaded until preparation
         * finishes. reset returns the player to its idle state, which setDataSource needs. If the
         * source fails with an IOException, the played flag is undone and the play icon is shown
         * again.
         */
        private fun startPlayback(item: MediaItem,position: Int) {
            itemList[position].isPlayed = true
            playingPosition = -1
            playbackPosition = 0
            mediaPlayer.reset()
            try {
                mediaPlayer.setDataSource(mContext, item.uri)
            } catch (e: IOException) {
                itemList[position].isPlayed = false
                showPauseButton()
                return
            }
            // Prepares without blocking the calling thread and starts once the source is ready. The
            // row counts as loaded only then, so a tap while preparing loads it again.
            mediaPlayer.setOnPreparedListener { playingPosition = position; it.start() }
            mediaPlayer.prepareAsync()
        }

        /**
         * Shows icPause and hides icPlay; showPauseButton does the reverse.
         */
        private fun showPlayButton(){
            with(binding){
                icPause.setVisible()
                icPlay.setGone()
            }
        }

        private fun showPauseButton(){
            with(binding){
                icPause.setGone()
                icPlay.setVisible()
            }
        }
    }

    inner class FileViewHolder(
        private val binding: FileListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Legacy and OOXML MIME types for Word, PowerPoint and Excel map to the same icon. Any
         * other MIME type, including an unresolved one, gets the generic file icon.
         */
        fun bind(item: MediaItem, position:Int) {

            // Get the MIME type of the file and set the corresponding icon
            val mime = item.uri.getMimeType(mContext)
            val icon = when (mime) {
                "application/pdf" -> mContext.loadDrawable(DrawableResources.pdf)
                "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> mContext.loadDrawable(DrawableResources.doc)
                "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> mContext.loadDrawable(DrawableResources.ppt)
                "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> mContext.loadDrawable(DrawableResources.xls)
                else -> mContext.loadDrawable(DrawableResources.file_undefined)
            }

            binding.iconFile.setImageDrawable(icon)

            // Set the file name as the title
            binding.nameText.text = item.name

            // Set the file size as the caption
            val size = item.size?:0
            // A null size was replaced with 0 just above, so a row with no size shows the
            // formatted zero value.
            val fileSize = formatFileSize(size)
            binding.captionText.text = fileSize

            // Selection state is shown here but only toggled elsewhere; a tap just forwards the
            // item and position.
            if (item.isSelected) {
                binding.selectedIndicator.setVisible()
            } else {
                binding.selectedIndicator.setGone()
            }

            // Handle item click
            binding.root.setOnClickListener(){ view ->
                itemClickListener.invoke(item, position)
            }
        }
    }
}
