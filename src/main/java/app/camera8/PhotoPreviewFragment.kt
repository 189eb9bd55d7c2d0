/*
 * Shows a captured photo full-screen so the user can accept or reject it. createInstance packs the
 * camera request, launcher type, result code and image URI into arguments, and onCreateView reads
 * them back. onViewCreated reads the EXIF rotation, decodes and rotates the bitmap, and builds an
 * orientation listener that turns the image and buttons with the device. Confirming passes through
 * the presenter and returns the URI as the activity result; cancelling deletes the image file and
 * dismisses. onResume and onPause use the listener created in onViewCreated, so they rely on that
 * having run first.
 */
package app.camera8

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.DialogFragment
import app.camera.binding.PreviewActionsBinding
import app.camera5.CameraRequest
import launcher.LauncherPresenter
import id.mit.ineom.mobile.android.util.FileUtils
import kotlin.math.abs

class PhotoPreviewFragment : DialogFragment() {
    companion object {
        /**
         * The Bundle keys here must match the ones read back in onCreateView, createPresenter and
         * resultRequestCode.
         */
        fun createInstance(
            mkamera: CameraRequest?,
            launcherType: String,
            resultRequestCode: Int,
            imageUri: Uri,
        ): PhotoPreviewFragment {
            val fragment = PhotoPreviewFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("mkamera", mkamera)
                putInt("key_extra_intent_result_request_code", resultRequestCode)
                putString("launcher_type", launcherType)
                putParcelable("image_uri", imageUri)
            }
            return fragment
        }
    }

    /**
     * Built on first access from the launcher_type argument, so arguments must already be set by
     * then.
     */
    private val presenterLazy by lazy { createPresenter() }
    private var binding: PreviewActionsBinding? = null
    private var imageUri: Uri? = null
    private lateinit var orientationListener: OrientationEventListener

    // derajat rotasi dasar dari EXIF (0/90/180/270)
    private var imageRotation: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PreviewActionsBinding.inflate(inflater, container, false)
        arguments?.let {
            // API 33 and above use the typed getParcelable; older versions use the untyped
            // overload. A missing request leaves the presenter without one.
            val cameraRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("mkamera", CameraRequest::class.java)
            } else {
                it.getParcelable<CameraRequest>("mkamera")
            }
            if (cameraRequest != null) {
                presenter.setCameraRequest(cameraRequest)
            }
        }

        imageUri = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("image_uri", Uri::class.java)
            } else {
                it.getParcelable("image_uri")
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        // After this, requireBinding throws until a new view is created.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Stops sensor callbacks while the fragment is not in the foreground.
        orientationListener.disable()
        super.onPause()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        try {
            // The captured file is deleted whenever the user backs out or taps cancel; a failure
            // is only printed, and dismiss still runs.
            imageUri?.let { uri -> FileUtils.getFile(uri)?.delete() }
        }catch (ex: Exception){
            ex.printStackTrace()
        }

        dismiss()
    }

    override fun onResume() {
        // Enabled only when the device can report orientation.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // baca EXIF dari imageUri SEBELUM bitmap diset
        imageUri?.let {
            // Any failure reading EXIF falls back to 0, so the image is shown exactly as decoded.
            imageRotation = try { readExifRotation(it) } catch (ex: Exception) { 0 }
        }

        orientationListener = object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(orientation: Int) {
                // Views turn only when the sensor angle differs from the EXIF rotation by at least
                // 20 degrees; with imageRotation 90, an angle of 100 is skipped, while 180 turns
                // the views by 180.
                if (abs(orientation - imageRotation) >= 20 && orientation != ORIENTATION_UNKNOWN) {
                    requireBinding.previewBtnOk.setViewRotation(orientation)
                    requireBinding.previewBtnCancel.setViewRotation(orientation)
                    requireBinding.previewImg.setViewRotation(orientation)
                    requireBinding.previewBtnRotate.setViewRotation(orientation)
                }
            }
        }

        imageUri?.let {
            // A failed decode leaves finalbmp null, which clears the image view.
            val bitmap = loadBitmap(imageUri)
            val finalbmp = bitmap?.let{
                rotateBitmap(bitmap, imageRotation.toFloat())
            }
            requireBinding.previewImg.setImageBitmap(finalbmp)
        }


        requireBinding.previewBtnOk.setOnClickListener { onConfirmClick(it) }
        requireBinding.previewBtnCancel.setOnClickListener { onCancelClick(it) }
    }

    private fun View.setViewRotation(orientation: Int) {
        rotation = rotationForOrientation(orientation)
    }

    /**
     * Each case is a window of about 20 degrees around 90, 180 or 270: 265 gives 90f, 95 gives
     * -90f, and angles in the gaps, such as 120, give 0f.
     */
    private fun rotationForOrientation(orientation: Int): Float = when (orientation) {
        in 251..289 -> 90f          // landscape scorrected kanan
        in 71..109 -> -90f          // landscape scorrected kiri
        in 161..199 -> 180f         // portrait terbalik
        else -> 0f
    }

    private fun createPresenter(): LauncherPresenter {
        return LauncherPresenter(
            arguments?.getString("launcher_type"),
        )
    }

    private val requireBinding: PreviewActionsBinding
        get() = binding!!

    private val presenter: LauncherPresenter get() = presenterLazy

    private fun loadBitmap(fileUri: Uri?): Bitmap? {
        return try {
            // A null URI or unresolved file gives a null path, and decodeFile returns null when it
            // cannot decode.
            val path = fileUri?.let { FileUtils.getFile(it)?.toString() }
            BitmapFactory.decodeFile(path)
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Falls back to 200 when there are no arguments or the key is absent.
     */
    private val resultRequestCode: Int
        get() = arguments?.getInt(
            "key_extra_intent_result_request_code",
            200,
        ) ?: 200

    private fun readExifRotation(image: Uri): Int {
        val file = FileUtils.getFile(image)
        val exifReader = ExifInterface(file)
        // A missing tag yields ORIENTATION_UNDEFINED. That value, and the flip and transpose
        // values, all map to 0.
        val orientation = exifReader.getAttributeDouble(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED.toDouble(),
        ).toInt()
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    /**
     * Writes the URI into the activity's own launching intent, passes resultRequestCode to
     * setResult as the result code, then finishes the activity; a null image does nothing.
     */
    private fun returnImageResult(image: Uri?) {
        if (image == null) return
        val activity = activity
        val returnIntent = activity?.intent
        returnIntent?.setData(image)
        activity?.setResult(resultRequestCode, returnIntent)
        activity?.finish()
    }

    private fun onConfirmClick(v: View) {
        // The presenter decides whether and when confirmImage runs.
        presenter.confirm { this.confirmImage() }
    }

    private fun confirmImage() {
        returnImageResult(imageUri ?: throw IllegalStateException("Image is not a uri"))
    }

    private fun onCancelClick(v: View) {
        // Routing through onCancel means the cancel button also deletes the file; without a dialog
        // nothing happens.
        dialog?.let { this.onCancel(it) }
    }

    /**
     * With a 90 or 270 degree angle, the returned bitmap has width and height swapped; filtering
     * smooths the resampled pixels.
     */
    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap{
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height,
            matrix, true)
    }
}
