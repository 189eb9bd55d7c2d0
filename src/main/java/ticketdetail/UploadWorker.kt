/*
 * Mirrors the state of a uniquely named WorkManager job onto an attachment form view. A coroutine
 * launched in the receiver scope watches the work infos for that name. Conflated updates mean only
 * the newest list is handled. Each state is mapped to an upload state, a file URI and a progress
 * value on the view.
 */
package ticketdetail

import android.net.Uri
import androidx.work.WorkInfo
import id.mit.cts.ui.view.AttachmentFormView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.conflate
import app.common.logMessage

/**
 * Collect upload worker status whether its progress, failed or succeed
 */
internal fun CoroutineScope.streamUploadWorker(viewModel: SharedTicketDetailViewModel, formView: AttachmentFormView, workUniqueId: String) {
    // The job is not kept, so it stops only when the receiver scope is cancelled.
    launch {
        viewModel.getWorkInfos(formView.context, workUniqueId).conflate().collectLatest { workInfos ->
            val workInfo = workInfos.firstOrNull()
            if (workInfo != null) {
                with(workInfo) {
                    when (state) {
                        WorkInfo.State.ENQUEUED -> formView.uiState = AttachmentFormView.AttachmentState.UPLOADING
                        WorkInfo.State.RUNNING -> {
                            // While running, the view takes the URI and percentage from the
                            // progress data, and a missing progress value counts as 0.
                            val dataUri = progress.getString("data_uri")
                            formView.setStateAndValue(AttachmentFormView.AttachmentState.UPLOADING, dataUri?.let { Uri.parse(it) })
                            val currentProgress = progress.getInt("data_progress", 0)
                            logMessage("EditForm", "Uploading ${workInfo.id}: $currentProgress")
                            formView.progress = currentProgress
                        }
                        WorkInfo.State.SUCCEEDED -> {
                            // A missing result URI still marks the file as attached, with a null
                            // value.
                            val result = outputData.getString("data_result_uri")
                            formView.setStateAndValue(AttachmentFormView.AttachmentState.FILE_ATTACHED, result?.let { Uri.parse(it) })
                        }
                        // On cancellation the view's own validation runs instead of a state being
                        // set directly.
                        WorkInfo.State.CANCELLED -> formView.validate()
                        WorkInfo.State.FAILED -> formView.uiState = AttachmentFormView.AttachmentState.RETRY
                        // A blocked job leaves the view in whatever state it last had.
                        WorkInfo.State.BLOCKED -> {}
                    }
                }
            }
        }
    }
}
