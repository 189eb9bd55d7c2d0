/*
 * Runs the closing report screen for an operational support ticket. It builds a form from an asset
 * JSON and adds three photo slots (before, progress, after), which are filled by an in-activity
 * camera fragment that watermarks and saves each shot. The submit button checks all three photos,
 * asks for confirmation, and launches a check-out screen; when that screen returns "submit" true,
 * the photos are uploaded. When the intent carries "details", the screen works in review mode:
 * existing photos are downloaded into the ticket's photo directory, the form is built read-only,
 * and approve or reject posts an approval. Ticket, details, parts and photos all come from intent
 * extras read in onCreate, and the rest of the class depends on them.
 */
package id.mit.ineom.m.android

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import api.json.ApiClient
import api.json.PrefsHelper
import api.json.ResponseParser
import app.base2.BaseActivity
import com.otaliastudios.cameraview.controls.Engine
import app.ui.ImageCallback
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import app.form6.BaseFormField
import app.form6.ButtonField
import app.form6.ComboField
import app.form6.BlockField
import app.form6.GroupField
import app.form6.PhotoListItemField
import app.form6.VerticalCollectionView
import app.form6.FileUploadField
import cz.msebera.android.httpclient.Header
import app.resources3.FormBuilder
import app.state.FormManager
import app.callbacks3.ViewContextCallbacks
import id.mit.enggano.android.picker.camera.CameraConfig
import id.mit.enggano.android.picker.camera.OcrCameraFragment
import id.mit.ineom.m.android.db.helper.RealmHelper
import id.mit.ineom.m.android.model.OperationalSupportDataTicket
import id.mit.ineom.android.obj.BatchRequestBuilder
import id.mit.ineom.android.obj.LoadingResponseHandler
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.FragmentTransactions
import id.mit.ineom.mobile.android.util.PhotoDownloader
import id.mit.ineom.mobile.android.util.StorageDirs
import id.mit.ineom.mobile.android.util.UiUtils
import id.mit.ineom.mobile.android.util.UploadProgressController
import id.mit.ineom.mobile.android.util.WatermarkUtils2
import app.imageviewer.ImageViewerLauncher
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Extends the operational-support request screen, overriding its form-building, field callbacks
 * and event routing for the closing report.
 */
class ETSAOSSClosingReport : OperationalSupportRequestV2() {

	companion object

	/**
	 * Ticket taken from the "ticket" extra and kept across recreation through the saved instance
	 * state; supplies the request id, ticket number, site code and the per-ticket photo directory.
	 */
	private var ticket: OperationalSupportDataTicket? = null
	/**
	 * Registered in onCreate; its result decides between starting the photo upload and finishing
	 * the screen.
	 */
	private var checkOutLauncher: ActivityResultLauncher<Intent>? = null
	/**
	 * Assigned at the end of onCreate, so getActivity2 returns null until then.
	 */
	private var activity2: BaseActivity? = null
	private var siteCode: String? = null
	/**
	 * Latitude and longitude are set only when the "ticket" extra is present, and default to 0.0
	 * if that extra lacks them.
	 */
	private var latitude: Double? = null
	private var longitude: Double? = null
	private var cgi: String? = null
	private var photoCancelled = false
	/**
	 * Spare parts passed in by the caller; when present, one read-only row per part is generated
	 * and the selection container is shown.
	 */
	private var parts: java.util.ArrayList<OperationalSupportItem>? = null
	private var realmHelper: RealmHelper? = null
	/**
	 * Photo slot the camera is currently capturing for; set when a capture event arrives and read
	 * back in onImage.
	 */
	private var photoField: BaseFormField? = null
	private lateinit var linearLayout: LinearLayout
	private lateinit var rejectButton: Button
	private lateinit var approveButton: Button
	private var photoProcessing = false
	lateinit var cameraFragment2: OcrCameraFragment
	/**
	 * Ticket details for review mode; a non-null value makes the form read-only, hides submit and
	 * blocks new captures.
	 */
	private var details: JsonObject? = null
	/**
	 * Existing photo records parsed from the "photo" extra; in review mode each one is downloaded
	 * before the form is built.
	 */
	private var photos: java.util.ArrayList<PhotoRecord>? = null
	lateinit var attachmentDownloader: PhotoDownloader
	/**
	 * Original launch extras, copied whole into the check-out bundle.
	 */
	private var extras: Bundle? = null
	/**
	 * Creates the camera lazily if onCreate has not already done it, then switches the window to
	 * fullscreen, hides the keyboard and resumes the preview before making the container visible.
	 */
	private fun showCamera2() {
		if (!::cameraFragment2.isInitialized) openCamera()
		if (::cameraFragment2.isInitialized) {
			if (cameraContainer != null) {
				if (window != null) {
					window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
					window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
				}
				UiUtils.hideKeyboardFromToken(this, toolbar.getApplicationWindowToken())
				cameraFragment2.resumeCamera()
				cameraContainer.visibility = View.VISIBLE
			}
		}
	}

	/**
	 * Collects the values of every formValues key containing "spare_part_<digits>" into a JSON
	 * array string. The order follows the map's key iteration, not the number in the key. For
	 * example, spare_part_0 = "A" and spare_part_1 = "B" yield both values, and no matching keys
	 * yield "[]".
	 */
	private fun collectSparePartsJson(): String {
		val result = JSONArray()
		val pattern = Pattern.compile("spare_part_(\\d+)")
		for (key in formValues.keys) {
			val matcher = pattern.matcher(key)
			if (matcher.find()) {
				matcher.group(1)
				val value = formValues[key]
				result.put(value)
			}
		}
		return result.toString()
	}

	fun getActivity2(): BaseActivity? {
		return activity2
	}

	/**
	 * Reverses showCamera2: pauses the preview, restores the non-fullscreen flags and hides the
	 * container. Clearing cameraVisible lets the next capture event open the camera again. It
	 * needs cameraFragment2 to be initialized, or the lateinit access throws.
	 */
	private fun hideCameraView() {
		cameraFragment2.pauseCamera()
		if (window != null) {
			window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
			window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
		}
		cameraContainer.visibility = View.GONE
		cameraVisible = false
	}

	/**
	 * Returns two parallel multi-line strings: four labels and their four values, line by line.
	 * The time uses the default zone with its offset, and coordinates are cut to at most five
	 * decimals with trailing zeros dropped. For example, -6.2087634 becomes "-6.20876" and 106.8
	 * stays "106.8". Separators follow the default locale.
	 */
	private fun buildWatermarkLines(): Array<String> {
		val now = Calendar.getInstance(TimeZone.getDefault())
		val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZ", Locale.getDefault())
		val takenAt = formatter.format(now.time)
		val decimalFormat = NumberFormat.getNumberInstance(Locale.getDefault()) as DecimalFormat
		decimalFormat.applyPattern("#.#####")
		return arrayOf(
			"Site ID\nTT\nPic. Taken\nLat/Lon/CGI",
			siteCode + "\n" + ticket?.ticketNumber + "\n" + takenAt + "\n" + decimalFormat.format(latitude) + "/ " + decimalFormat.format(
				longitude
			) + "/ " + cgi
		)
	}

	/**
	 * Builds the camera fragment from device preferences (sound, snapshot mode, engine, aspect
	 * ratio), with output capped at 1080 and cropping off. It attaches the fragment to
	 * camera_container and hides the container until showCamera2. A missing pictures directory
	 * only shows a toast; setup goes on.
	 */
	private fun openCamera() {
		if (StorageDirs.getPicturesDir(this) == null) {
			Toast.makeText(this, "Failed create external picture directory", Toast.LENGTH_SHORT)
				.show()
		}
		cameraContainer = findViewById(R.id.camera_container)
		// Built once here and used only for measuring the footer height in onSize; onImage builds
		// fresh lines so each saved photo carries its own capture time.
		val watermarkLines = buildWatermarkLines()
		val config = CameraConfig(this)
		config.setMaxLength(1080)
		config.setCropEnabled(false)
		config.setSoundEnabled(
			PrefsHelper.getBoolean(
				this, "basic.device.camera.sound", true
			)
		)
		config.setSnapshotMode(
			PrefsHelper.getBoolean(
				this, "basic.device.camera.snapshotmode", false
			)
		)
		config.setCameraEngine(
			if (PrefsHelper.getBoolean(
					this,
					"basic.device.camera.camera2engine",
					true
				)
			) Engine.CAMERA2 else Engine.CAMERA1
		)
		config.setAspectRatio(
			if (PrefsHelper.getBoolean(
					this,
					"basic.device.camera.widescreen",
					false
				)
			) CameraConfig.AspectRatio.WIDESCREEN else CameraConfig.AspectRatio.FULL_IMAGE
		)
		cameraFragment2 = OcrCameraFragment.newInstance(config)
		cameraFragment2.setResultListener(object : ImageCallback() {
			override fun onText(text: String) {
				hideCameraView()
			}

			// Sets the fragment's control area to the height the two-line watermark footer will
			// take at this preview width.
			override fun onSize(width: Int, height: Int) {
				cameraFragment2.setControlAreaHeight(
					WatermarkUtils2.measureWatermarkHeight(
						getActivity2(),
						width,
						watermarkLines[0],
						watermarkLines[1]
					)
				)
			}

			// Saves one captured bitmap as the photo for photoField. The file path is the photo
			// directory plus the slot's folder name, used as a file name, so a new shot replaces
			// the previous one. Only the parent directory is created. The bitmap is scaled,
			// watermarked, and written as JPEG at quality 50.
			override fun onImage(bmp: Bitmap) {
				val photoPath = getPhotoDirectory(photoField?.getSubtitle())
				val temp = getPhotoDirectory(null)
				var saved = false
				try {
					StorageDirs.createDirectory(temp)
					if (FileUtils.isFileExists(photoPath)) FileUtils.deleteFile(photoPath)
					FileUtils.createFile(photoPath)
					var scaledWidth = bmp.width
					var scaledHeight = bmp.height
					val maxSize = 1080
					// Caps the longer side at 1080 and keeps the aspect ratio. For example,
					// 4000x3000 gives a ratio of 3.7037 and becomes 1080x810, while 3000x4000
					// becomes 810x1080. Images already within 1080 keep their size.
					if (scaledWidth > maxSize || scaledHeight > maxSize) {
						if (bmp.width > bmp.height) {
							val ratio = bmp.width.toFloat() / maxSize
							scaledWidth = maxSize
							scaledHeight = (bmp.height / ratio).toInt()
						} else {
							val ratio = bmp.height.toFloat() / maxSize
							scaledHeight = maxSize
							scaledWidth = (bmp.width / ratio).toInt()
						}
					} else {
						scaledHeight = bmp.height
						scaledWidth = bmp.width
					}
					var scaled = Bitmap.createScaledBitmap(bmp, scaledWidth, scaledHeight, true)
					val fOut: OutputStream = FileOutputStream(photoPath)
					val watermarkLines = buildWatermarkLines()
					// The footer description falls back to "Foto" when the slot has no default
					// value.
					var description = "Foto"
					if (photoField != null && photoField?.getDefaultValue() != null) description =
						photoField!!.getDefaultValue()
					scaled = WatermarkUtils2.addLogoFooterWatermark(
						resources,
						scaled,
						watermarkLines[0],
						watermarkLines[1],
						description,
						this@ETSAOSSClosingReport
					)
					scaled.compress(Bitmap.CompressFormat.JPEG, 50, fOut)
					fOut.flush()
					fOut.close()
					saved = true
				} catch (e: IOException) {
					e.printStackTrace()
					Snackbar.make(toolbar, e.toString(), Snackbar.LENGTH_LONG).show()
				} finally {
					// The slot is updated only after a successful write, and it is marked focused
					// because validatePhotos treats focused slots as done. The camera is hidden
					// and photoProcessing cleared even after an IOException; other exceptions
					// still propagate after this block.
					if (!isPhotoCancelled && saved) {
						photoField?.setValue(photoPath)
						photoField?.setTimestamp(Date().time)
						photoField?.isFocused = true
						when (photoField?.getTag()) {
							"technicalsupport_beforeactivityphoto" -> {}
							"technicalsupport_progressactivityphoto" -> {}
							"technicalsupport_afteractivityphoto" -> {}
						}
					}
					hideCameraView()
					photoProcessing = false
				}
			}
		})
		FragmentTransactions.showFragmentSafely(
			supportFragmentManager, cameraFragment2, R.id.camera_container, false, false
		)
		cameraContainer.visibility = View.GONE
	}

	/**
	 * Looks up the named block in the built form and adds its photo slot. The cast throws if the
	 * field is not a BlockField.
	 */
	fun addPhotoBlock(blockName: String) {
		val field = FormManager.getInstance().findField(this, blockName)
		val block = field as BlockField
		val blockView = block.getContainer() as LinearLayout
		bindPhotoBlock(blockView, blockName)
	}

	/**
	 * Creates the photo slot for one of the three photo block names. The subtitle is the label
	 * used by every later lookup (validation, upload, deletion, file path), and the placeholder
	 * "TypePicture4" routes the slot through onFieldAdded. The slot is registered under formView's
	 * id so findField(formView, label) resolves it.
	 */
	private fun bindPhotoBlock(container: LinearLayout, fieldName: String?) {
		val photoField: PhotoListItemField
		if (fieldName == null) return
		val blockField = FormManager.getInstance().findField(this, fieldName)
		val block = blockField as BlockField

		val groupName = fieldName + "_group"
		// Both mappings return null for any name other than the three photo blocks.
		val description = when (fieldName) {
			"technicalsupport_beforephoto" -> "Before Activity"
			"technicalsupport_activityphoto" -> "Progress Activity"
			"technicalsupport_afterphoto" -> "After Activity"
			else -> null
		}
		val label = when (fieldName) {
			"technicalsupport_beforephoto" -> "technicalsupport_beforeactivityphoto"
			"technicalsupport_activityphoto" -> "technicalsupport_progressactivityphoto"
			"technicalsupport_afterphoto" -> "technicalsupport_afteractivityphoto"
			else -> null
		}
		photoField = PhotoListItemField(context, description, "Ambil foto sesuai petunjuk.", false)
		photoField.setTag(formView.id.toString() + "." + label)
		photoField.setSubtitle(label)
		photoField.setPlaceholder("TypePicture4")
		photoField.setLabel(groupName)
		photoField.setFormat(formView.id.toString())
		photoField.setListener(this)
		// In review mode a blank capture button label is passed through the extra data.
		if (details != null) {
			val jsonObject = JSONObject()
			jsonObject.put("captureButtonLabel", " ")
			photoField.setExtraData(jsonObject.toString())
		}
		// Restores a photo already on disk, either from an earlier capture or from a review-mode
		// download, and marks it focused so validation passes without retaking it. A downloaded
		// photo is found here only if its record label matches the slot's folder name.
		if (label != null) {
			val filePath = getPhotoDirectory(label)
			if (FileUtils.isFileExists(filePath)) {
				photoField.setValue(filePath)
				photoField.isFocused = true
			}
		}
		FormManager.getInstance().putViewId(label, ViewCompat.generateViewId())
		FormManager.getInstance().addField(formView.id.toString(), photoField)
		val photoView = photoField.createView(block.getContainer())
		block.getContainer().addView(photoView)
		val finalPhotoField = photoField
		// Tapping the block opens a preview only when the slot already holds a path.
		block.getContainer().setOnClickListener { v: View? ->
			if (finalPhotoField.getValue() != null) {
				showPhotoPreview(finalPhotoField.getDefaultValue(), finalPhotoField.getValue())
			}
		}
		val groupField = FormManager.getInstance().findField(this, groupName)
		val group = groupField as GroupField
		// Revalidates the enclosing "<block>_group" field after the slot is added, so the cast
		// requires that group to exist in the form.
		group.revalidate()
	}

	/**
	 * Opens the image viewer with a single image, and only when the file exists.
	 */
	fun showPhotoPreview(title: String, path: String) {
		if (FileUtils.isFileExists(path)) {
			val builder = ImageViewerLauncher.Builder(context)
			val images = ArrayList<String>()
			images.add(path)
			builder.setImageList(images)
			builder.show()
		}
	}

	/**
	 * Gson mapping for each element of the "photo" extra. The label is used as the local file name
	 * under the photo directory and the path as the download source. Both are lateinit, so reading
	 * one that the JSON lacked throws.
	 */
	class PhotoRecord {

		@SerializedName("osrequest_photos_id")
		var photoId: String? = null

		@SerializedName("osrequest_photos_osrequest")
		var osrequestId: String? = null

		@SerializedName("osrequest_photos_block")
		var block: String? = null

		@SerializedName("osrequest_photos_label")
		lateinit var photoLabel: String

		@SerializedName("osrequest_photos_description")
		var description: String? = null

		@SerializedName("osrequest_photos_path")
		lateinit var photoPath: String
	}

	/**
	 * Posts the close note (empty string when missing), the ticket id and the spare parts JSON. On
	 * a parsed response it shows the server's "result" text, or a default message when that is
	 * null. Confirming deletes the three local photo files and finishes with RESULT_OK and the
	 * extras success=true and type="ETSA".
	 */
	fun submitCloseRequest() {
		val parameters = ApiClient.buildCommonParams(this)
		val partsJson = collectSparePartsJson()
		var note = formValues["technicalsupport_note"]
		if (note == null || note.length == 0) note = ""
		parameters.put("osrequest_id", ticket?.id)
		parameters.put("osrequest_closenote", note)
		parameters.put("osrequest_parts", partsJson)
		val requestType = "etsa_save_ossclose.json"
		// The same success and failure handling as submitApproval follows, except that this
		// handler is given null instead of the activity.
		ApiClient.getRequest(requestType, parameters, object : LoadingResponseHandler(null) {
			override fun onSuccess(statusCode: Int, headers: Array<Header>, response: ByteArray) {
				val responseText = String(response, Charsets.UTF_8)
				val responseData = ResponseParser.parseResponse(this@ETSAOSSClosingReport, responseText)
				if (responseData != null) {
					try {
						var dialogMessage = responseData.getString("result")
						val dialogTitle =
							resources.getString(R.string.alert_title_information)
						if (dialogMessage == null) dialogMessage =
							resources.getString(R.string.os_request_submit_success_alert)
						val positiveButtonText =
							resources.getString(R.string.alert_button_ok)
						val negativeButtonText = ""
						UiUtils.showStringDialog(
							getActivity2(),
							dialogTitle,
							dialogMessage,
							positiveButtonText,
							negativeButtonText,
							{ dialog: DialogInterface?, which: Int ->
								val photo1 = FormManager.getInstance()
									.findField(
										formView,
										"technicalsupport_beforeactivityphoto"
									) as PhotoListItemField
								val photo2 = FormManager.getInstance()
									.findField(
										formView,
										"technicalsupport_progressactivityphoto"
									) as PhotoListItemField
								val photo3 = FormManager.getInstance()
									.findField(
										formView,
										"technicalsupport_afteractivityphoto"
									) as PhotoListItemField
								FileUtils.deleteFile(photo1.getValue())
								FileUtils.deleteFile(photo2.getValue())
								FileUtils.deleteFile(photo3.getValue())
								val result = Intent()
								result.putExtra("success", true)
								result.putExtra("type", "ETSA")
								setResult(RESULT_OK, result)
								finish()
							},
							null,
							null
						)
					} catch (e: JSONException) {
						e.printStackTrace()
					}
				}
			}

			override fun onFailure(
				statusCode: Int,
				headers: Array<Header>?,
				errorResponse: ByteArray?,
				e: Throwable
			) {
				super.onFailure(statusCode, headers, errorResponse, e)
				UiUtils.showStringDialog(
					getActivity2(),
					this@ETSAOSSClosingReport.resources.getString(R.string.text_failed),
					this@ETSAOSSClosingReport.resources.getString(R.string.os_request_submit_fail_alert),
					this@ETSAOSSClosingReport.resources.getString(R.string.alert_button_yes),
					"",
					null,
					null,
					null
				)
			}
		})
	}

	/**
	 * Posts APPROVE or REJECT for the ticket, based on the flag. It casts activity2, so it must
	 * run after onCreate; the buttons that call it are wired there. Success handling matches
	 * submitCloseRequest: dialog, delete local photos, then finish with RESULT_OK.
	 */
	fun submitApproval(approve: Boolean) {
		val context = activity2 as Activity
		val parameters = ApiClient.buildCommonParams(context)
		parameters.put("osrequest_id", ticket?.id)
		if (approve) {
			parameters.put("approval_value", "APPROVE")
		} else {
			parameters.put("approval_value", "REJECT")
		}
		ApiClient.getRequest(
			"etsa_approval_close_oss.json",
			parameters,
			object : LoadingResponseHandler(context as ViewContextCallbacks) {
				override fun onSuccess(statusCode: Int, headers: Array<Header>, response: ByteArray) {
					val responseText = String(response, Charsets.UTF_8)
					val responseData = ResponseParser.parseResponse(context, responseText)
					if (responseData != null) {
						try {
							var dialogMessage = responseData.getString("result")
							val dialogTitle =
								context.resources.getString(R.string.alert_title_information)
							if (dialogMessage == null) dialogMessage =
								context.resources.getString(R.string.os_request_submit_success_alert)
							UiUtils.showStringDialog(
								context,
								dialogTitle,
								dialogMessage,
								context.resources.getString(R.string.alert_button_ok),
								"",
								{ dialog: DialogInterface?, which: Int ->
									val photo1 = FormManager.getInstance()
										.findField(
											formView,
											"technicalsupport_beforeactivityphoto"
										) as PhotoListItemField
									val photo2 = FormManager.getInstance()
										.findField(
											formView,
											"technicalsupport_progressactivityphoto"
										) as PhotoListItemField
									val photo3 = FormManager.getInstance()
										.findField(
											formView,
											"technicalsupport_afteractivityphoto"
										) as PhotoListItemField
									FileUtils.deleteFile(photo1.getValue())
									FileUtils.deleteFile(photo2.getValue())
									FileUtils.deleteFile(photo3.getValue())
									val result = Intent()
									result.putExtra("success", true)
									result.putExtra("type", "ETSA")
									setResult(RESULT_OK, result)
									finish()
								},
								null,
								null
							)
						} catch (e: JSONException) {
							e.printStackTrace()
						}
					}
				}

				override fun onFailure(
					statusCode: Int,
					headers: Array<Header>?,
					errorResponse: ByteArray?,
					e: Throwable
				) {
					super.onFailure(statusCode, headers, errorResponse, e)
					UiUtils.showStringDialog(
						context,
						context.resources.getString(R.string.text_failed),
						context.resources.getString(R.string.os_request_submit_fail_alert),
						context.resources.getString(R.string.alert_button_ok),
						"",
						null,
						null,
						null
					)
				}
			})
	}

	/**
	 * Uploads the three photos through a progress controller set to three items. Its callback
	 * fills the request body for each index, and the user can cancel. It runs after the check-out
	 * screen returns with "submit" true.
	 */
	fun uploadPhotos() {
		val controller: UploadProgressController = PhotoUploadProgressController(
			"etsa_save_ossclose_photo.json",
			this@ETSAOSSClosingReport,
			3
		) { index: Int, bodyMap: BatchRequestBuilder? ->
			var block: String? = null
			val splitString = arrayOf(
				"technicalsupport_beforephoto",
				"technicalsupport_activityphoto",
				"technicalsupport_afterphoto"
			)
			// Maps index 0..2 to the slot field and to the block sent to the server. For example,
			// index 1 reads technicalsupport_progressactivityphoto and sends block
			// "<ticketNumber>_technicalsupport_activityphoto".
			when (index) {
				0 -> block = "technicalsupport_beforeactivityphoto"
				1 -> block = "technicalsupport_progressactivityphoto"
				2 -> block = "technicalsupport_afteractivityphoto"
			}
			if (block != null) {
				val field = FormManager.getInstance()
					.findField(formView, block) as PhotoListItemField
				val base64 = WatermarkUtils2.fileToBase64Stream(field.getValue())
				// When the file cannot be encoded, no parameters are put for that index.
				if (base64 != null) {
					val blockPart: String? = splitString[index]
					bodyMap?.putParam("osrequest_id", ticket?.id)
					bodyMap?.putParam("name", field.getDefaultValue())
					bodyMap?.putParam("note", "Ambil foto sesuai petunjuk.")
					bodyMap?.putParam("picture", base64)
					bodyMap?.putParam("block", ticket?.ticketNumber + "_" + blockPart)
				}
			}
		}
		controller.setShowCancelButton(true)
		controller.start()
	}

	/**
	 * Returns true only when all three slots are focused, which happens after a saved capture or a
	 * restored file. Each missing slot shows its own error, so every gap appears at once.
	 */
	fun validatePhotos(): Boolean {
		var valid = false
		val message = resources.getString(R.string.select_request)
		val photo1 = FormManager.getInstance()
			.findField(formView, "technicalsupport_beforeactivityphoto") as PhotoListItemField
		val photo2 = FormManager.getInstance()
			.findField(formView, "technicalsupport_progressactivityphoto") as PhotoListItemField
		val photo3 = FormManager.getInstance()
			.findField(formView, "technicalsupport_afteractivityphoto") as PhotoListItemField
		valid = photo1.isFocused
		if (!photo1.isFocused) photo1.showError(message + " " + photo1.getDefaultValue())
		if (!photo2.isFocused) {
			photo2.showError(message + " " + photo2.getDefaultValue())
			valid = false
		}
		if (!photo3.isFocused) {
			photo3.showError(message + " " + photo3.getDefaultValue())
			valid = false
		}
		return valid
	}

	/**
	 * Per-ticket root of all photo files: requestDirectory/ossClosingReport/<ticketId>.
	 */
	private val photoDirectory: String
		private get() {
			val ticketUuid: String? = ticket?.ticketId
			return requestDirectory + File.separator + "ossClosingReport" + File.separator + ticketUuid
		}

	/**
	 * With null, returns the ticket's photo root; this is the directory onImage creates and the
	 * downloader saves into. With one of the three slot labels, it returns root/"Before Activity",
	 * "Progress Activity" or "After Activity", which onImage uses directly as the photo's file
	 * path.
	 */
	fun getPhotoDirectory(blockName: String?): String {
		val parent = photoDirectory
		if (blockName == null) return parent
		var subdir: String? = null
		when (blockName) {
			"technicalsupport_progressactivityphoto" -> subdir = "Progress Activity"
			"technicalsupport_beforeactivityphoto" -> subdir = "Before Activity"
			"technicalsupport_afteractivityphoto" -> subdir = "After Activity"
		}
		return parent + File.separator + subdir
	}

	val isPhotoCancelled: Boolean
		get() = photoCancelled

	/**
	 * These overrides give the base class the ticket's vendor, product and NE type; each is null
	 * when no ticket was passed.
	 */
	override val vendorId: String?
		get() = ticket?.vendorID
	override val productName: String?
		get() = ticket?.productID
	override val neValue: String?
		get() = ticket?.neTypeId
	/**
	 * Prefix set used by onFieldAdded's "(pattern)_(\d+)" match, so generated fields such as
	 * spare_part_3 get bound.
	 */
	override val blockFieldPattern: String
		get() {
			val patterns = ArrayList<String>()
			patterns.add("spare_part")
			return joinWithPipe(patterns)
		}

	override fun submitRequest() {
		super.submitRequest()
	}

	/**
	 * Builds the form from the closing report asset. In review mode, every listed key must be
	 * present and non-null in details, or the asString access throws. Each part is prefilled as
	 * spare_part_<index> = "[code] name", so code "P1" with name "Fan" gives "[P1] Fan".
	 * FormManager is reset before building so fields from an earlier build do not linger; this
	 * matters because review mode calls loadForm again once downloads finish.
	 */
	override fun loadForm() {
		formLoaded = true
		var content = FormBuilder.readAssetText(this, "operational_support/oss_closing_report.json")
		if (details != null) {
			formStrings["close_response"] = details!!.get("osrequest_closerespon").asString
			formStrings["close_time"] = details!!.get("osrequest_closetime").asString
			val siteCode = details!!.get("Siteoperator_code").asString
			val siteOperator = details!!.get("Siteoperator_name").asString
			formStrings["site_code_name"] = "$siteCode / $siteOperator"
			formStrings["ticket_number"] = details!!.get("ticket_number").asString
			formStrings["osrequest_closeuser"] = details!!.get("osrequest_closeuser").asString
			formStrings["technicalsupport_note"] = details!!.get("osrequest_closenote").asString
		}
		if (parts != null) {
			for (s in parts!!.indices) {
				val part = parts!![s]
				formStrings["spare_part_$s"] = "[" + part.getCode() + "] " + part.getName()
			}
		}
		FormManager.getInstance().reset()
		val rootLayout = FormBuilder.createVerticalLayout(this)
		val builder = FormBuilder(this, rootLayout, "request_form", content, this)
		builder.setValues(formStrings)
		formView = builder.buildForm()
		fragmentContainer.removeAllViews()
		fragmentContainer.addView(formView)
		// The photo blocks must already exist in the built form; addPhotoBlock casts the found
		// field to BlockField.
		addPhotoBlock("technicalsupport_beforephoto")
		addPhotoBlock("technicalsupport_activityphoto")
		addPhotoBlock("technicalsupport_afterphoto")
	}

	/**
	 * Adds an empty part row, letting addGeneratedBlock choose the next free number.
	 */
	override fun addBlock() {
		addGeneratedBlock(null, null)
	}

	/**
	 * Appends one part-selection row to the given collection, or to "asset_selection". It starts
	 * from the row's child count or the given number and moves forward past any generatedBlock_N
	 * already registered. For example, with 2 children and generatedBlock_2 taken, it tries 3. It
	 * then renames the template's fields to that number. With parts present, combos become text
	 * inputs so the prefilled "[code] name" strings show as text. A template that fails to parse
	 * is logged and no row is added.
	 */
	override fun addGeneratedBlock(rowNumber: Int?, row: VerticalCollectionView?) {
		var blockNumber = rowNumber
		val fragment = row ?: FormManager.getInstance().findField(formView, "asset_selection") as VerticalCollectionView
		var content =
			FormBuilder.readAssetText(this, "operational_support/oss_closing_part_selection.json")
		var freeBlockNumber = fragment.getCollectionContainer().childCount
		if (blockNumber != null) freeBlockNumber = blockNumber
		var blockField = FormManager.getInstance().findField(formView, "generatedBlock_$freeBlockNumber")
		if (blockField != null) {
			do {
				freeBlockNumber += 1
				blockField = FormManager.getInstance().findField(formView, "generatedBlock_$freeBlockNumber")
			} while (blockField != null)
		}
		content = content.replace("generatedBlock", "generatedBlock_$freeBlockNumber")
		content = content.replace("spare_part", "spare_part_$freeBlockNumber")
		if (parts != null) {
			content = content.replace("TypeCombo", "TypeTextInput")
		}
		try {
			val field = JSONObject(content)
			fragment.addItem(field)
		} catch (e: JSONException) {
			e.printStackTrace()
		}
	}

	override fun onImagePicked(path: String) {
		super.onImagePicked(path)
	}

	override fun onFieldChanged(
		eventName: String?,
		eventParam: String?,
		eventType: String?,
		field: BaseFormField?
	) {
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		Log.d("Result", "")
	}

	/**
	 * Copies a field's current value into the form state, keyed by its subtitle. For combos,
	 * formStrings receives the displayed text while formValues always receives the raw value;
	 * collectSparePartsJson reads the raw values. Fields of other formats still update formValues.
	 */
	override fun onFieldFocused(field: BaseFormField) {
		val fieldName = field.getSubtitle()
		val format = field.getPlaceholder()
		if (fieldName == null || format == null) return
		when (format) {
			"TypeCombo" -> {
				val comboField = field as ComboField
				formStrings[fieldName] = comboField.getSelectedText()
			}
			"TypeTextInput" -> formStrings[fieldName] = field.getValue()
			"TypeDate" -> formStrings[fieldName] = field.getValue()
			"TypeInteger" -> formStrings[fieldName] = field.getValue()
			"TypeTextArea" -> formStrings[fieldName] = field.getValue()
			"TypeVerticalCollection" -> formStrings[fieldName] = field.getValue()
		}
		formValues[fieldName] = field.getValue()
	}

	/**
	 * Adjusts each field as the form builder adds it, based on its placeholder type and subtitle.
	 */
	override fun onFieldAdded(field: BaseFormField) {
		val fieldName = field.getSubtitle()
		val format = field.getPlaceholder()
		if (fieldName == null || format == null) return
		when (format) {
			"TypeVerticalCollection" -> {
				val row = field as VerticalCollectionView
				// Without parts, the collection stays editable and its add button creates empty
				// rows.
				if (parts == null) {
					row.setAddListener(object : VerticalCollectionView.OnAddListener {
						override fun onAdd() {
							addBlock()
						}
					})
					row.setIsEnabled(true)
					return
				}
				// With parts, one row per part is generated only while the collection is empty, so
				// rebuilding the form does not duplicate rows. The collection is then locked.
				if (parts!!.size > 0) {
					if (row.getCollectionContainer().childCount == 0) {
						row.clearItems()
						row.getCollectionContainer().removeAllViews()
						row.getCollectionContainer().removeAllViews()
						print("Child Count: " + row.getCollectionContainer().childCount)
						for (s in parts!!.indices) {
							addGeneratedBlock(null, row)
						}
					}
				}
				row.setIsEnabled(false)
			}
			"TypeGroupField" -> {
				val group = field as GroupField
				when (fieldName) {
					"technicalsupport_activityphoto_group", "technicalsupport_afterphoto_group", "technicalsupport_beforephoto_group" -> {
						// In review mode, the photo groups stay visible only when photo records
						// were passed.
						if (details != null) {
							if (photos != null && photos!!.size > 0) {
								return
							}
							group.setVisible(false)
						}
					}
				}
			}
			"TypeTextInput" -> {
				// Every text input is read-only; the review-only summary fields are made visible
				// only when details exist.
				field.setReadOnly(true)
				when (fieldName) {
					"osrequest_closeuser", "close_time", "close_response", "site_code_name", "ticket_number" -> {
						if (details != null) {
							field.setVisible(true)
						}
					}
					else -> {}
				}
			}
			"TypeButton" -> {
				val button = field as ButtonField
				if (fieldName == "submit_button") {
					if (details != null) button.setVisible(false)
				}
			}
			"TypeTextArea" -> {
				if (details != null) {
					field.setReadOnly(true)
				}
			}
			"TypePicture4" -> {
				if (details != null) {
					val photo = field as PhotoListItemField
				}
			}
			else -> if (Pattern.compile("(" + blockFieldPattern + ")_(\\d+)")
					.matcher(fieldName).find()
			) bindField(field, 11)
		}
	}

	/**
	 * Reads all extras before anything that depends on them. The ticket must be known before
	 * openCamera and the downloader, because the watermark and the photo directory use it.
	 */
	protected override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val intent = intent
		if (intent != null) {
			extras = intent.extras
			if (intent.hasExtra("ticket")) {
				this.ticket = intent.getParcelableExtra("ticket")
				latitude = intent.getDoubleExtra("latitude", 0.0)
				longitude = intent.getDoubleExtra("longitude", 0.0)
				cgi = intent.getStringExtra("cgi")
			}
			if (intent.hasExtra("parts")) {
				parts = intent.getParcelableArrayListExtra("parts")
			}
			if (intent.hasExtra("details")) {
				val works = intent.getStringExtra("details")
				// Both "details" and "photo" are JSON strings; a malformed value throws here
				// during onCreate.
				details = JsonParser().parse(works).asJsonObject
			}
			if (intent.hasExtra("photo")) {
				val x = intent.getStringExtra("photo")
				val array = JsonParser().parse(x).asJsonArray
				photos = java.util.ArrayList()
				for (e in array) {
					val pr = e.asJsonObject.toString()
					photos!!.add(Gson().fromJson(pr, PhotoRecord::class.java))
				}
			}
		}
		title = "OSS Closing Report"
		// Registered during onCreate, as the Activity Result API requires before the activity
		// starts. Only an OK result with "submit" true leads to the upload; every other outcome
		// finishes the screen.
		checkOutLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == Activity.RESULT_OK) {
				val intent = result.data
				if (intent != null) {
					if (intent.getBooleanExtra("submit", false)) {
						uploadPhotos()
					} else {
						finish()
					}
				} else finish()
			} else {
				finish()
			}
		}
		linearLayout = findViewById(R.id.selection_container)
		if (parts != null) {
			linearLayout.visibility = View.VISIBLE
		}
		rejectButton = findViewById(R.id.reject_button)
		approveButton = findViewById(R.id.approve_button)
		// Reject and approve both ask for confirmation before posting the approval.
		rejectButton.setOnClickListener({ view: View? ->
			UiUtils.showResourceDialog(
				context,
				R.string.alert_title_confirmation,
				R.string.os_request_report_reject_confirm,
				R.string.alert_button_yes,
				R.string.alert_button_no,
				{ dialog: DialogInterface?, which: Int ->
					submitApproval(
						false
					)
				},
				{ dialog: DialogInterface?, which: Int -> },
				null
			)
		})
		approveButton.setOnClickListener { view: View? ->
			UiUtils.showResourceDialog(
				context,
				R.string.alert_title_confirmation,
				R.string.os_request_report_approve_confirm,
				R.string.alert_button_yes,
				R.string.alert_button_no,
				{ dialog: DialogInterface?, which: Int ->
					submitApproval(
						true
					)
				},
				{ dialog: DialogInterface?, which: Int -> },
				null
			)
		}
		activity2 = this
		realmHelper = RealmHelper(this)
		// Set before openCamera because the watermark lines built there read siteCode.
		siteCode = ticket?.siteCode
		openCamera()
		attachmentDownloader = PhotoDownloader(this)
		attachmentDownloader.setAttachmentMode(true)
		attachmentDownloader.setRequestType("osrequest")
		attachmentDownloader.setStorageDirectory(getPhotoDirectory(null))
		// In review mode, any stale local copy of each photo is deleted and the photo is queued
		// for download into the photo root. When all downloads complete the form is built, so the
		// slots can pick up the downloaded files. On error only the empty state is shown.
		if (photos != null && photos!!.isNotEmpty()) {
			if (details != null) {
				val path = getPhotoDirectory(null)
				for (photo in photos!!) {
					val filePath = path + File.separator + photo.photoLabel
					if (FileUtils.isFileExists(filePath)) FileUtils.deleteFile(filePath)
					attachmentDownloader.getPendingItems().add(
						PhotoDownloader.DownloadItem(
							photo.photoPath, photo.photoLabel
						)
					)
				}
				attachmentDownloader.setListener(object : PhotoDownloader.DownloadListener {
					override fun onStart(totalCount: Int) {
						showMessage("Image 1 out of " + attachmentDownloader.getPendingItems().size)
					}

					override fun onItemSaved(index: Int, item: PhotoDownloader.DownloadItem) {
						if (index < attachmentDownloader.getPendingItems().size) {
							showEmptyState()
							showMessage(
								"Image " + (index + 1) + " out of " + attachmentDownloader.getPendingItems().size
							)
						}
					}

					override fun onComplete() {
						println("Photo Download Success")
						showEmptyState()
						loadForm()
					}

					override fun onError(message: String) {
						println("Photo Download Failed")
						showEmptyState()
					}
				})
				if (!attachmentDownloader.getPendingItems().isEmpty()) {
					attachmentDownloader.start2()
				}
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		if (realmHelper != null) {
			realmHelper!!.close()
		}
	}

	/**
	 * The ticket is restored before the base class restores its own state.
	 */
	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		ticket = savedInstanceState.getParcelable("ticket")
		super.onRestoreInstanceState(savedInstanceState)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		outState.putParcelable("ticket", ticket)
		super.onSaveInstanceState(outState)
	}

	/**
	 * Routes form events by action code. Code 13 starts the file picker for an upload field. Code
	 * 1 opens the camera for a photo slot, but not when the camera is already showing or in review
	 * mode. Code 5 opens the gallery picker with request code 2. Code 10 handles buttons.
	 */
	override fun onEvent(action: Byte, value: Any) {
		if (action == 13.toByte()) {
			tempFieldName = (value as BaseFormField).getSubtitle()
			FormManager.startFilePicker(this, 1, (value as FileUploadField).getMimeTypes())
		} else if (action == 1.toByte()) {
			if (cameraVisible) {
				return
			}

			if (details != null) return
			photoField = value as BaseFormField
			tempFieldName = photoField!!.getSubtitle()
			cameraVisible = true
			UiUtils.hideKeyboardFromToken(this, rootView.getApplicationWindowToken())
			imagePicker.setOutputPath(requestDirectory + File.separator + "ossClosingReport")
			showCamera2()
		} else if (action == 5.toByte()) {
			tempFieldName = (value as BaseFormField).getSubtitle()
			val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
			pickPhoto.setType("image/*")
			startActivityForResult(pickPhoto, 2)
		} else if (action == 10.toByte()) {
			val button = value as ButtonField
			when (button.getSubtitle()) {
				"submit_button" ->
					if (validatePhotos()) UiUtils.showResourceDialog(
						this,
						R.string.alert_title_confirmation,
						R.string.os_request_submit_confirmation,
						R.string.alert_button_yes,
						R.string.alert_button_no,
						{ dialog: DialogInterface?, which: Int ->
							val intent = Intent(
								this@ETSAOSSClosingReport,
								CheckOutActivity::class.java
							)
							val bundle = Bundle()
							bundle.putString("taskticketId", ticket?.ticketId)
							bundle.putString("taskticketType", "ETSA")
							bundle.putString("taskticketSubType", ticket?.requestTypeCode)
							bundle.putString("taskticketNumber", ticket?.ticketNumber)
							bundle.putBoolean("is_from_eatp", false)
							bundle.putBoolean("extra_is_online_mode", true)
							bundle.putString("workingpermit_id", ticket?.workingPermitId)
							bundle.putBoolean("extra_is_check_out_photo_required", false)
							// Added last, so any launch extra with the same key overrides the
							// values put above.
							bundle.putAll(extras)
							intent.putExtras(bundle)
							checkOutLauncher!!.launch(intent)
						},
						{ dialog: DialogInterface?, which: Int -> },
						null
					)
				else -> {}
			}
		}
	}
}
