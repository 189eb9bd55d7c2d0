/*
 * Syncs the local notification list with the server. It either deletes the rows that the server
 * reports as removed, or sends the ids of rows waiting in state 1 (read) or state 2 (deleted).
 * doWork collects the pending ids and posts one request per state to the main looper, then returns
 * success without waiting for a reply. When the server succeeds, UpdateHandler opens its own
 * Realm: it deletes the state-2 rows that were sent and moves the state-1 rows to state 3.
 */
package id.mit.ineom.m.android.nice.worker

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.Header
import util.ExceptionUtils
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.NotificationDataList
import io.realm.RealmResults
import api.json.ApiClient
import api.json.SessionHolder

class SyncNotificationWorker(
    context: Context, params: WorkerParameters
) : Worker(context, params) {
    override fun doWork(): Result {
        Log.d("SYNC_NOTIFICATION", "start sync notification worker")
        val rh = RealmHelper(applicationContext)
        try {
            val isExternalDelete =
                inputData.getBoolean("SYNC_DELETED_FROM_SERVER", false)
            // The input flag selects the mode: remove rows by id, or push pending local changes to
            // the server.
            if (isExternalDelete) {
                val notificationIds = inputData.getIntArray("NOTIFICATION_IDS")
                    ?.toTypedArray()
                if (notificationIds != null) {
                    // Only the current user's rows with the given ids are deleted; if currentUser
                    // is null, the !! throws, and the catch below turns that into a failure.
                    val notifications = rh.realm.where(NotificationDataList::class.java)
                        .equalTo("userId", SessionHolder.currentUser!!.userIdMd5).and()
                        .`in`("notificationId", notificationIds).findAll()
                    rh.realm.executeTransaction {
                        notifications.deleteAllFromRealm()
                    }
                }
            } else {
                val toUpdateReadNotification = rh.realm.where(NotificationDataList::class.java)
                    .equalTo("state", 1).findAll()
                val toUpdateDeleteNotification = rh.realm.where(NotificationDataList::class.java)
                    .equalTo("state", 2).findAll()
                // Read and deleted rows go out as separate requests, each tagged with its own
                // state.
                if (!toUpdateReadNotification.isNullOrEmpty()) {
                    syncRead(toUpdateReadNotification)
                }
                if (!toUpdateDeleteNotification.isNullOrEmpty()) {
                    syncDeleted(toUpdateDeleteNotification)
                }
            }
        } catch (e: Exception) {
            Log.d("SYNC_NOTIFICATION", "error: ${ExceptionUtils.getMessage(e)}")
            return Result.failure()
        } finally {
            // Closing here is allowed because the ids were already copied into plain lists, and
            // UpdateHandler opens its own RealmHelper.
            rh.close()
        }
        return Result.success()
    }

    private fun syncRead(readNotificationList: RealmResults<NotificationDataList>) {
        // For example, rows with ids 5 and 9 are sent as key READ with notification_ids "[5,9]".
        val readIds = mutableListOf<Int>()
        readNotificationList.forEach { readIds.add(it.notificationId) }
        val params = ApiClient.createParams(applicationContext).apply {
            put("key", "READ")
            put("notification_ids", Gson().toJson(readIds))
        }
        postUpdate(params, readIds, 1)
    }

    private fun syncDeleted(deleteNotificationList: RealmResults<NotificationDataList>) {
        val deletedIds = mutableListOf<Int>()
        deleteNotificationList.forEach { deletedIds.add(it.notificationId) }
        val params = ApiClient.createParams(applicationContext).apply {
            put("key", "DELETE")
            put("notification_ids", Gson().toJson(deletedIds))
        }
        postUpdate(params, deletedIds, 2)
    }

    private fun postUpdate(params: RequestParams, ids: List<Int>, state: Int) {
        val handler = UpdateHandler(this).apply { sentIds = ids.toTypedArray(); sentState = state }
        // The request is started from the main looper, and doWork does not wait for its outcome.
        Handler(Looper.getMainLooper()).post {
            ApiClient.request("update_notification.json", params, handler)
        }
    }

    class UpdateHandler(
        private val worker: SyncNotificationWorker
    ) : LoadingResponseHandler(null) {
        /**
         * Both fields are set in postUpdate before the request is posted; if sentIds stays null,
         * the query below settles every row in state 1 or 2.
         */
        var sentIds: Array<Int>? = null
        var sentState = 0
        override fun onSuccess(statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?) {
            super.onSuccess(statusCode, headers, responseBody)
            val rh = RealmHelper(worker.applicationContext)
            try {
            // Only the rows whose ids were sent, still in the state that was sent, are settled.
            val query = rh.realm.where(NotificationDataList::class.java)
            // Only rows that still have the state that was sent are settled; for example, if ids
            // [5,9] were sent as read and row 9 has since moved to state 2, row 9 stays pending.
            val needUpdates = sentIds?.let {
                query.equalTo("state", sentState).and().`in`("notificationId", it).findAll()
            } ?: query.equalTo("state", 1).or()
                .equalTo("state", 2).findAll()
            Log.d("SYNC_NOTIFICATION", "synced notification size: ${needUpdates.size}")
            rh.realm.executeTransaction {
                needUpdates.forEach {
                    // State-2 rows were deleted on the server, so they are removed locally; read
                    // rows are marked 3 so they are not sent again.
                    if (it.state == 2) {
                        it.deleteFromRealm()
                    } else {
                        it.state = 3
                    }
                }
            }
            } finally {
                rh.close()
            }
        }
        /**
         * On failure the rows keep state 1 or 2, so a later run sends them again.
         */
        override fun onFailure(
            statusCode: Int, headers: Array<out Header?>?, responseBody: ByteArray?, error: Throwable?
        ) {
            super.onFailure(statusCode, headers, responseBody, error)
            Log.d("SYNC_NOTIFICATION", "error: ${ExceptionUtils.getMessage(error)}")
        }
    }
}
