/*
 * Shows a file-download field that fetches a fixed URL on tap, saves the response to storage and
 * lets the user open the saved file. All display changes pass through a MutableStateFlow of
 * AttachmentFieldState. The init block collects that flow while the lifecycle owner is started and
 * switches the progress bar, preview button, download row and text to match each state.
 * startDownload writes request results into the flow. setUri records the saved file's Uri, moves
 * the state to Attached or Idle and notifies the listener. Values can only be set through setUri,
 * because setRawValue always throws.
 */
package app.form

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import api.json.ApiUrls
import api.json.HttpRequestService
import com.google.android.material.snackbar.Snackbar
import com.loopj.android.http.RequestParams
import app.ui.binding2.FileDownloadBinding
import app.extensions2.getFilenameFromHeaders
import app.extensions2.writeToStorage
import id.mit.ineom.m.android.R
import id.mit.ineom.android.obj.AttachmentFieldState
import kotlinx.coroutines.flow.MutableStateFlow
import app.callbacks3.OnDataChangeListener
import androidx.core.net.toFile
import app.result.Result

class LinkField(
    private val context: Context,
    private val appService: HttpRequestService,
    private val url: String,
    lifecycleOwner: LifecycleOwner,
    private val callback: OnDataChangeListener,
) : FormComponent() {
    /**
     * Uri of the file most recently passed to setUri, or null; openFile reads it.
     */
    private var selectedUri: Uri? = null
    private val binding: FileDownloadBinding = inflateBinding()
    /**
     * Starts Idle, so the first collected state shows the download prompt.
     */
    private val state = MutableStateFlow<AttachmentFieldState>(AttachmentFieldState.Idle)

    init {
        view = binding.root
        // The collector runs only while the owner is at least started. The last state set is still
        // drawn once collection starts, because a StateFlow always holds a current value.
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            state.collect { value ->
                when (value) {
                    AttachmentFieldState.Idle -> {
                        binding.progressBar.visibility = View.GONE
                        binding.previewButton.visibility = View.GONE
                        binding.downloadLayout.visibility = View.VISIBLE
                        binding.editText.setText(context.getString(R.string.text_tap_button_to_download))
                    }
                    is AttachmentFieldState.Attached -> {
                        binding.progressBar.visibility = View.GONE
                        binding.previewButton.visibility = View.VISIBLE
                        binding.downloadLayout.visibility = View.VISIBLE
                        binding.editText.setText(value.getFilename(context))
                    }
                    is AttachmentFieldState.RequestResult -> {
                        val result = value.result
                        when (result) {
                            Result.Loading -> {
                                binding.progressBar.visibility = View.VISIBLE
                                binding.previewButton.visibility = View.GONE
                                binding.downloadLayout.visibility = View.INVISIBLE
                                binding.editText.setText(context.getString(R.string.text_downloading))
                            }
                            is Result.Failure -> {
                                binding.progressBar.visibility = View.GONE
                                binding.previewButton.visibility = View.GONE
                                binding.downloadLayout.visibility = View.VISIBLE
                                binding.editText.setText(context.getString(R.string.text_file_download_failed))
                            }
                            is Result.Success -> {
                                val filename = result.data
                                Snackbar.make(view, context.getString(R.string.text_success_downloading, filename), Snackbar.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            }
        }
        startDownloadSetup(lifecycleOwner)
    }

    private fun inflateBinding(): FileDownloadBinding {
        return FileDownloadBinding.inflate(LayoutInflater.from(context))
    }

    private fun startDownloadSetup(lifecycleOwner: LifecycleOwner) {
        binding.downloadLayout.setOnClickListener { startDownload(lifecycleOwner, it) }
        binding.previewButton.setOnClickListener { openFile(it) }
    }

    private fun startDownload(lifecycleOwner: LifecycleOwner, clickedView: View) {
        // Each tap launches a separate collection, so taps made while a download is running start
        // another request.
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            val params = RequestParams()
            appService.downloadFileFlow(context, ApiUrls.passThrough(url), params).collect { result ->
                if (this@LinkField.view == null) return@collect
                if (result is Result.Success) {
                    val response = result.data
                    // The saved file is named after the response headers when they carry a name
                    val filename = response.headers?.getFilenameFromHeaders() ?: "Downloaded attachment"
                    // The success state is set before the file is written. setUri then replaces it
                    // with Attached, or with Idle if writeToStorage yields null.
                    state.value = AttachmentFieldState.RequestResult(
                        Result.Success(filename)
                    )
                    setUri(response.responseBody.writeToStorage(context, filename))
                } else {
                    // Non-success results such as Loading or Failure are cast so they fit
                    // RequestResult, which expects a String payload.
                    @Suppress("UNCHECKED_CAST")
                    state.value = AttachmentFieldState.RequestResult(result as Result<String>)
                }
            }
        }
    }

    private fun openFile(clickedView: View) {
        selectedUri?.let { uri ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                callback.onDataEvent(27, uri)
            } else {
                val file = uri.toFile()
                callback.onDataEvent(28, file)
            }
        } ?: run {
            Toast.makeText(context, R.string.text_no_file_to_open, Toast.LENGTH_SHORT).show()
        }
    }

    override fun setCaption(label: String?) {
        super.setCaption(label)
        binding.titleText.text = label
    }

    override fun setRawValue(value: Any?) {
        error("Use setUri instead")
    }

    /**
     * A non-null Uri moves the state to Attached, while null returns it to Idle. The base class
     * stores the Uri's string form, or null, before the listener is notified. selectedUri is
     * assigned last, so the listener callback runs while openFile would still see the previous
     * Uri.
     */
    fun setUri(value: Uri?) {
        value?.apply {
            state.value = AttachmentFieldState.Attached(this)
        } ?: run {
            state.value = AttachmentFieldState.Idle
        }
        super.setRawValue(value?.toString())
        callback.onDataReceived(this)
        this@LinkField.selectedUri = value
    }
}
