/*
 * Shows a part-processing progress message whose two format arguments are progress and the
 * question array's length, for example 3 and 10 for a ten-entry array.
 */
package app.offline

import id.mit.ineom.m.android.StringResourceIds
import org.json.JSONArray

internal suspend fun showProcessingProgressCoroutine(confirmationDialog: OfflineModeUtils, progress: Int, mObjectQuestionArray: JSONArray) {
    val processingProgress = confirmationDialog.context.getString(StringResourceIds.msg_processing_part_data_with_progress_arg, progress, mObjectQuestionArray.length())
    confirmationDialog.showProgressMessage(processingProgress)
}
