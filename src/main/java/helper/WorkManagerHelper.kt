package helper

import android.content.Context
import androidx.work.WorkManager

/**
 * The ticket detail screens' handle on WorkManager, which runs their attachment uploads and
 * downloads (SingleUploadWorker, SingleDownloadWorker). setup is called once from onCreate,
 * before the screen's view model queues or observes any of that work.
 */
class WorkManagerHelper private constructor(private val context: Context) {

    /** Makes sure WorkManager is initialised for the application before its work is used. */
    fun setup(): WorkManager = WorkManager.getInstance(context.applicationContext)

    companion object {
        fun from(context: Context) = WorkManagerHelper(context)
    }
}
