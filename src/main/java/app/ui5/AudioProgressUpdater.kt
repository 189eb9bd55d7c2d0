/*
 * Runnable that syncs one audio message's seek bar and elapsed-time label with playback every
 * second, reposting itself on the adapter's main handler. The message's sortOrder field holds its
 * saved playback position in milliseconds.
 */
package app.ui5

import android.util.Log
import android.widget.SeekBar
import android.widget.TextView
import app.discuss.formatDuration

class AudioProgressUpdater(
    private val seekBar: SeekBar,
    private val adapter: MessageAdapter,
    private val position: Int,
    private val durationText: TextView,
) : Runnable {

    override fun run() {
        Log.d("ATTACH_AUDIO", "pos: ${seekBar.tag}, ${adapter.messageData[seekBar.tag as Int].sortOrder}")
        // Live mode needs the message at position flagged hidden and this seek bar's tag equal to
        // the adapter's playing position; otherwise the saved sortOrder of the tagged row is
        // shown.
        if (adapter.messageData[position].isHidden &&
            seekBar.tag == adapter.playingPosition
        ) {
            adapter.messageData[position].sortOrder =
                adapter.mediaPlayer.currentPosition
            durationText.text = formatDuration(
                adapter.mediaPlayer.currentPosition
            )
            seekBar.progress = adapter.mediaPlayer.currentPosition
        } else {
            val index = seekBar.tag as Int
            seekBar.progress = adapter.messageData[index].sortOrder
            durationText.text = formatDuration(
               adapter.messageData[index].sortOrder
            )
        }
        // Reposting on every run means the loop stops only when a caller removes this runnable
        // from mainHandler.
        adapter.mainHandler.postDelayed(this, 1000)
    }
}
