/*
 * Uploads at most 30 unsynchronized photo form values for PM tickets of the current user's role,
 * as a foreground coroutine worker. doWork opens Realm, then a chain of lazy queries runs:
 * ticketIds, then maintenanceForms and maintenanceOverviews, then formValues. batchRequest calls
 * uploadPhoto for each item to build a request, or to skip it with null, and passes each response
 * to onBatchResponse, which marks the item synchronized. Every lazy query reads the realm field,
 * so it must be assigned before any of them is touched. A single notification builder carries the
 * progress shown for each item.
 */
package id.mit.ineom.android.obj

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import cz.msebera.android.httpclient.Header
import com.google.common.io.Files
import id.mit.ineom.m.android.R
import id.mit.ineom.m.android.db.MaintenanceForm
import id.mit.ineom.m.android.db.MaintenanceFormValue
import id.mit.ineom.m.android.db.MaintenanceOverview
import id.mit.ineom.m.android.db.TicketOfflineData
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.PagedJsonRequest
import id.mit.ineom.m.android.util.AlertUtils
import id.mit.ineom.mobile.android.util.StorageDirs
import id.mit.ineom.mobile.android.util.batchRequest
import id.mit.ineom.mobile.android.util.toWorkResult
import io.realm.Realm
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import api.json.SessionHolder
import java.io.File
import java.io.IOException

class SiteMaintenancePhotoUploadWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {
	override suspend fun doWork(): Result = withContext(exceptionHandler + Dispatchers.IO) {
		try {
			// Starting as a foreground service can throw IllegalStateException; the error is only
			// logged and the upload goes on.
			setForeground(getForegroundInfo())
		} catch (e: IllegalStateException) {
			Log.e(TAG, "Cannot start foreground service")
		}
		// Must come before any lazy property is read, because each of them queries this instance.
		realm = Realm.getDefaultInstance()
		// use closes the instance when the block ends, including when it ends by an exception.
		realm.use { r ->
			closeRealm()

			// Reading formValues.size here runs the whole lazy query chain.
			Log.d(TAG, "Starting site maintenance photo upload worker with total item: ${formValues.size}")
			if (isStopped) {
				Result.failure()
			} else {
				// uploadPhoto supplies the request for each item and onBatchResponse handles each
				// reply, using the same Realm instance r.
				val response = batchRequest("post_maintenance_result_image.json", formValues, true, { batch, reqIdx ->
					uploadPhoto(batch, reqIdx)
				}) { batch, reqIdx, statusCode, headers, response ->
					onBatchResponse(r, batch, reqIdx, statusCode, headers, response)
				}
				response.toWorkResult()
			}
		} // Realm close
	}

	/**
	 * Uses the shared builder and NOTIFICATION_ID, so the progress updates replace this same
	 * notification.
	 */
	override suspend fun getForegroundInfo() = ForegroundInfo(NOTIFICATION_ID, notificationBuilder.build())

	/**
	 * lateinit: reading it before doWork assigns it throws UninitializedPropertyAccessException.
	 */
	private lateinit var realm: Realm

	private val exceptionHandler: CoroutineExceptionHandler = SiteMaintenancePhotoUploadWorkerExceptionHandler(CoroutineExceptionHandler.Key)

	/**
	 * fieldUI values that mark a form value as a photo.
	 */
	private val photoFieldNames = arrayOf("picture", "browsablepicture", "picture_v2")
	/**
	 * The !! throws if no user is in SessionHolder when this is first read.
	 */
	private val ticketIds: Array<Int> by lazy {
		realm
				.where(TicketOfflineData::class.java)
				.equalTo("ticketType", "PM")
				.equalTo("roleId", SessionHolder.currentUser!!.roleId)
				.findAll()
				.map { it.ticketId }
				.toTypedArray()
	}

	private val maintenanceForms by lazy {
		realm.where(MaintenanceForm::class.java)
				.findAll()
	}

	/**
	 * Only overviews that belong to the selected tickets and to existing forms.
	 */
	private val maintenanceOverviews by lazy {
		realm.where(MaintenanceOverview::class.java)
				.`in`("ticketId", ticketIds)
				.`in`("maintenanceformId", maintenanceForms.map { it.id }.toTypedArray())
				.findAll()
	}

	/**
	 * Built once. On API 26 and up the channel is registered before the notification is created.
	 * Progress starts indeterminate until the first reportProgress.
	 */
	private val notificationBuilder: NotificationCompat.Builder by lazy {
		val title = applicationContext.getString(R.string.site_maintenance_photo_upload_notification_title)
		val textContent = applicationContext.getString(R.string.site_maintenance_photo_upload_notification_preparing)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val channelTitle = applicationContext.getString(R.string.site_maintenance_photo_upload_notification_channel_name)
			val channelDesc = applicationContext.getString(R.string.site_maintenance_photo_upload_notification_channel_description)
			val channel = NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
					.setName(channelTitle)
					.setDescription(channelDesc)
					.build()
			NotificationManagerCompat.from(applicationContext).createNotificationChannel(channel)
		}
		return@lazy NotificationCompat.Builder(applicationContext, CHANNEL_ID)
				.setContentTitle(title)
				.setTicker(title)
				.setContentText(textContent)
				.setOngoing(true)
				.setOnlyAlertOnce(true)
				.setPriority(NotificationCompat.PRIORITY_LOW)
				.setSmallIcon(R.drawable.ic_apps_launcher)
				.setAutoCancel(false)
				.setProgress(100, 0, true)
	}

	private val notificationManager by lazy {
		NotificationManagerCompat.from(applicationContext)
	}

	/**
	 * Only refreshes the shared instance to the latest committed state; it does not close it.
	 */
	private fun closeRealm() {
		realm.refresh()
	}

	/**
	 * Only items still marked unsynchronized, sorted by value. With 45 matches, only the first 30
	 * are returned; the other 15 stay unsynchronized for a later run.
	 */
	private val formValues by lazy {
		// Get all photo fields
		val filteredFormIds = maintenanceOverviews.map { it.maintenanceformId }.toTypedArray()
		val results = realm.where(MaintenanceFormValue::class.java)
				.`in`("ticketId", ticketIds)
				.`in`("maintenanceformId", filteredFormIds)
				.`in`("fieldUI", this@SiteMaintenancePhotoUploadWorker.photoFieldNames)
				.sort("value")
				.equalTo("isSynchronized", false)
				.findAll()
		// At most 30 photos per run
		if (results.size > 30) results.subList(0, 30) else results
	}

	/**
	 * Throws on first read if the input data lacks the key; that read happens only when
	 * uploadPhoto builds a request.
	 */
	private val structureVersion: String by lazy {
		inputData.getString(SiteMaintenancePhotoUploadWorker.EXTRA_STRUCTURE_VERSION) ?: throw IllegalArgumentException("extra_structure_version not found")
	}

	private fun reportProgress(batchIndex: Int, photoItem: MaintenanceFormValue) {
		// Switches to determinate progress: with 30 items and batchIndex 4, the bar shows 5 of 30.
		notificationBuilder.setProgress(formValues.size, batchIndex + 1, false)
		notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
	}

	/**
	 * Returns the request for item reqIdx, or null to skip it; a skipped item stays
	 * unsynchronized.
	 */
	private fun uploadPhoto(batch: PagedJsonRequest<MaintenanceFormValue>, reqIdx: Int): BatchRequestBuilder? {
		closeRealm()
		val photoItem = batch.getItem(reqIdx) as MaintenanceFormValue
		Log.d(TAG, "Uploading photo ${photoItem.value} ${reqIdx + 1} of ${batch.count}")
		reportProgress(reqIdx, photoItem)
		// Once stopped, the rest of the batch is cancelled.
		return if (isStopped) {
			batch.cancel()
			null
		} else {
			// Read the image
			val file = File("${StorageDirs.getMaintenanceDir(applicationContext)}/${photoItem.value}").takeIf(File::exists) ?: File("${StorageDirs.defaultMaintenanceDir}/${photoItem.value}")
			val fileBytes = try {
				Files.toByteArray(file)
			} catch (e: IOException) {
				Log.w(TAG, "Cannot read photo ${photoItem.value}", e)
				// An unreadable file is logged and skipped.
				return null
			}
			// NO_WRAP gives a single-line string, which is both hashed and sent. It is decoded
			// back to bytes only to check that it is a bitmap; if decoding fails, the item is
			// skipped.
			val imageBytesStr = Base64.encodeToString(fileBytes, Base64.NO_WRAP)
			val imageBytes = Base64.decode(imageBytesStr, Base64.DEFAULT)
			val bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size) ?: return null
			// Check for its hash code match
			val currentHash = FileUtils.computeHash(imageBytesStr)
			// A missing stored hash counts as a match; a different hash skips the item.
			if (photoItem.hashCode == null || currentHash == photoItem.hashCode) {
				// Image hashcode no changed, upload it
				BatchRequestBuilder().apply {
					// Compressed only if a side exceeds 1080: 1920x1080 is compressed, 1080x1080
					// is sent as read.
					putParam("field_value", if (bmp.width > 1080 || bmp.height > 1080) AlertUtils.compressBitmapToBase64(applicationContext, bmp) else imageBytesStr)
					putParam("ticket_id", photoItem.ticketId.toString())
					putParam("maintenanceform_id", photoItem.maintenanceformId.toString())
					putParam("maintenanceform_hash", photoItem.formId.toString())
					putParam("collection_id", photoItem.collectionId.toString())
					putParam("collection_field_id", photoItem.fieldParent)
					putParam("field_id", photoItem.fieldId)
					putParam("structure_version", structureVersion)
				}
			} else {
				null
			}
		}
	}

	/**
	 * Only the presence of the "result" key decides success; statusCode and headers are not
	 * consulted.
	 */
	private fun onBatchResponse(realm: Realm, batch: PagedJsonRequest<MaintenanceFormValue>, reqIdx: Int, statusCode: Int, headers: Array<Header>?, response: JSONObject) {
		if (response.has("result")) {
			// Successful
			val photoItem = batch.getItem(reqIdx) as MaintenanceFormValue
			// Realm requires a transaction to change a managed object.
			realm.executeTransaction { r ->
				markSynchronized(photoItem, r)
			}
		} else {
			// The item stays unsynchronized, so a later run picks it up again.
			Log.w(TAG, "Batch request at $reqIdx is skipped due to failed request (Doesn't has desired response)")
		}
	}

	/**
	 * Changes a managed object, so it must run inside a write transaction, as onBatchResponse
	 * does.
	 */
	private fun markSynchronized(photoItem: MaintenanceFormValue, realm: Realm) {
		photoItem.isSynchronized = true
	}

	companion object {
		private const val TAG = "SiteMaintenancePhotoUploadSyncWorker"
		private const val CHANNEL_ID = "channel_site_maintenance_photo_upload"
		/**
		 * Shared by getForegroundInfo and reportProgress so both update one notification.
		 */
		private const val NOTIFICATION_ID = 201

		/**
		 * Input data key read by structureVersion.
		 */
		const val EXTRA_STRUCTURE_VERSION = "extra_structure_version"
	}
}
