/*
 * Bottom sheet with a single record button that toggles between a recording and an idle state.
 * Each toggle swaps the icon between a stop glyph and a microphone. Starting resets the second
 * counter and starts a one-second timer that writes the elapsed time into the caption. Stopping
 * cancels the timer, releases and clears the recorder, restores the caption and deletes the output
 * file when nothing usable was captured. The timer is also cancelled when the view is destroyed,
 * because its ticks write into the binding.
 */
package app.asset.picker

import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.discuss.formatDuration
import app.discuss.sizeInKb
import app.res3.StyleResources
import app.ui.binding2.RecordAudioDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.mit.ineom.m.android.DrawableResources
import java.io.File

class RecordSheet : BottomSheetDialogFragment() {

    private lateinit var binding: RecordAudioDialogBinding

    private var isRecording = false
    private var recorder: MediaRecorder? = null
    private var outputFile: File? = null
    private var onResult: ((Uri, String) -> Unit)? = null

    /**
     * Starts at -1 because CountDownTimer calls onTick as soon as it starts, so the first tick
     * raises this to 0 and the caption opens at zero; after three ticks it is 2 and the caption
     * shows formatDuration(2000).
     */
    private var elapsedSeconds = -1

    /**
     * A duration of Long.MAX_VALUE means the countdown never realistically ends, so it acts as an
     * open-ended one-second ticker and onFinish does nothing.
     */
    private val timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
        override fun onTick(mls: Long) {
            elapsedSeconds++
            val formattedTime = formatDuration(elapsedSeconds * 1000)
            binding.dialogCaption.text = formattedTime
        }
        override fun onFinish() {}
    }

    companion object {
        fun create(): RecordSheet {
            return RecordSheet()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleResources.BottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecordAudioDialogBinding.inflate(inflater)
        return binding.root
    }

    fun setOnResultListener(listener: (Uri, String) -> Unit) {
        this.onResult = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recordState.setOnClickListener {
            onRecordClick(it)
        }
    }

    override fun onDestroyView() {
        timer.cancel()
        super.onDestroyView()
    }

    private fun onRecordClick(v: View) {
        // The flag flips before the icon and branch are chosen, so a true value here means this
        // tap starts a recording.
        isRecording = !isRecording
        binding.icRecord.setImageResource(if (isRecording) DrawableResources.ic_ineom_glyph_stop else DrawableResources.ic_microphone_outline)

        if (isRecording) {
            startRecording()
        } else {
            stopRecording()
        }
    }

    private fun startRecording() {
        elapsedSeconds = -1
        timer.start()
    }

    private fun stopRecording() {
        timer.cancel()
        recorder?.release()
        binding.dialogCaption.text = "Press to Record"
        recorder = null
        // A value of 0 or less means the timer was stopped before its second tick, about a second
        // in; the safe call makes the delete a no-op when there is no file.
        if (outputFile == null || outputFile?.sizeInKb == 0.0 || elapsedSeconds <= 0) {
            outputFile?.delete() // delete recording if nothing was recorded
        }
    }

}
