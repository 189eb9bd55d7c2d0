/*
 * Applies the end of a drag on a sent audio message's seek bar: if the message is flagged hidden
 * the adapter's player seeks there, and in every case the progress is saved as sortOrder and shown
 * as elapsed time.
 */
package app.ui5

import android.widget.SeekBar
import app.discuss.formatDuration
import app.model4.DiscussData

class ClipSeekListener2(

    private val discussData: DiscussData,
    private val adapter: MessageAdapter,
    private val holder: MessageAdapter.SentAudioViewHolder,
    private val position: Int,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    /**
     * Start and change callbacks are empty, so only the released position takes effect.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (discussData.isHidden) {
            adapter.seekPlayerTo(holder.binding.seekBar.progress)
        }
        adapter.messageData[position].sortOrder = holder.binding.seekBar.progress
        holder.binding.tvCurrentPlayed.setText(
            formatDuration(
                holder.binding.seekBar.progress
            )
        )

    }
}
