/*
 * Hosts an OCR camera view as a child fragment and hides the system bars while it is shown. Each
 * captured photo is optionally resized and saved as a JPEG, and then the original bitmap goes to
 * the CaptureListener. The target directory, file name, watermark texts and an optional warning
 * message come from arguments, and saved state carries them across recreation. onViewCreated
 * builds the camera configuration from preferences and the screen size, installs the result
 * callback and inserts the child; onResume and onPause then resume and pause it. closeCamera
 * pauses the camera and shows the bars again, undoing the hideBars call made in onCreate.
 */
package app.capture

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import api.json.PrefsHelper
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.size.Size
import app.extensions2.findAppCompatActivity
import app.ui.ImageCallback
import app.ui.binding2.PhotoWarningBinding
import id.mit.enggano.android.picker.camera.CameraConfig
import id.mit.enggano.android.picker.camera.OcrCameraFragment
import id.mit.ineom.m.android.ViewIds
import id.mit.ineom.mobile.android.util.FileUtils
import id.mit.ineom.mobile.android.util.FragmentTransactions
import id.mit.ineom.mobile.android.util.StorageDirs
import id.mit.ineom.mobile.android.util.WatermarkUtils2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * The listener gets every captured bitmap and also switches the system bars on and off.
 */
class CameraFragment (
    val cameraNotificationListener: CaptureListener,
): Fragment() {

    lateinit var binding: PhotoWarningBinding
    /**
     * Assigned in onViewCreated; stopCamera, onPause and onResume all go through it.
     */
    lateinit var cameraFragment2: OcrCameraFragment
    /**
     * Holds a directory; onImage appends fileName to it to build the path of the saved file.
     */
    var filePath: String? = null
        private set
    var fileName: String? = null
        private set
    /**
     * When non-null, the callbacks read indexes 0 and 1, so the list needs at least two entries.
     */
    var watermarkTexts: ArrayList<String>? = null
        private set
    /**
     * When non-null, onCreateView shows it in the warning banner.
     */
    private var notificationText: String? = null
    val saveEnabled: Boolean = true
    var resizeEnabled: Boolean = true
    /**
     * Fixed to false, so onImage never draws the watermark onto the saved photo.
     */
    val watermarkEnabled: Boolean = false

    /**
     * The same key names are used to read arguments and to write and read saved state.
     */
    companion object Keys {
        var watermarkKey: String = "watermark_info"
            private set
        var filePathKey: String = "file_path"
            private set
        var fileNameKey: String = "file_name"
            private set
        var notificationKey: String = "notification_key"
            private set
    }

    fun stopCamera(){
        cameraFragment2.pauseCamera()
    }

    /**
     * Pairs with the hideBars call in onCreate, so the bars come back once the camera is closed.
     */
    fun closeCamera(){
        this.stopCamera()
        cameraNotificationListener.showBars()
    }

    /**
     * Returns the window size in pixels: on Android R and later from the current window bounds,
     * and on older versions from the deprecated display metrics.
     */
    fun getScreenSize(): Size {
        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Size(
                wm.currentWindowMetrics.bounds.width(),
                wm.currentWindowMetrics.bounds.height()
            )
            else -> {
                val outMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getMetrics(outMetrics)
                Size(outMetrics.widthPixels, outMetrics.heightPixels)
            }
        }
    }

    /**
     * A missing key yields null, so each call overwrites all four fields.
     */
    private fun restoreState(bundle: Bundle) {
        this.filePath = bundle.getString(filePathKey)
        this.fileName = bundle.getString(fileNameKey)
        this.watermarkTexts = bundle.getStringArrayList(watermarkKey)
        this.notificationText = bundle.getString(notificationKey)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(filePathKey, filePath)
        outState.putString(fileNameKey, fileName)
        outState.putStringArrayList(watermarkKey, watermarkTexts)
        outState.putString(notificationKey, notificationText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bars are hidden as soon as the fragment is created, before any view exists.
        cameraNotificationListener.hideBars()
        arguments?.let { restoreState(it) }
        // Saved state is applied after arguments, so after recreation it wins; onSaveInstanceState
        // writes all four keys, so it replaces every field.
        savedInstanceState?.let { restoreState(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PhotoWarningBinding.inflate(layoutInflater)
        if (notificationText != null){
            binding.warningText.setText(notificationText)
            binding.warningContainer.visibility = View.VISIBLE
        }else{
            // INVISIBLE rather than GONE keeps the banner's space in the layout when there is no
            // message.
            binding.warningContainer.visibility = View.INVISIBLE
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        cameraFragment2.pauseCamera()
    }

    override fun onResume() {
        super.onResume()
        // cameraFragment2 is assigned in onViewCreated, which runs before onResume, so it is
        // initialised here. Calling stopCamera before onViewCreated throws
        // UninitializedPropertyAccessException.
        cameraFragment2.resumeCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The 1080 maximum length matches the limit that onImage uses when it resizes.
        val config = CameraConfig(requireActivity())
        config.maxLength = 1080
        config.setCropEnabled(false)
        // imageFilter receives the screen size in pixels.
        config.imageFilter = getScreenSize()
        // Preference defaults: sound on, snapshot mode off and the Camera2 engine; setting the
        // engine preference to false selects Camera1.
        config.setSoundEnabled(PrefsHelper.getBoolean(context, "basic.device.camera.sound", true))
        config.setSnapshotMode(PrefsHelper.getBoolean(context, "basic.device.camera.snapshotmode", false))
        config.cameraEngine = when(PrefsHelper.getBoolean(context, "basic.device.camera.camera2engine", true)){
            true -> Engine.CAMERA2
            else -> Engine.CAMERA1
        }

        config.aspectRatio = CameraConfig.AspectRatio.WIDESCREEN

        cameraFragment2 = OcrCameraFragment.newInstance(config)
        cameraFragment2.setResultListener(object: ImageCallback (){
            override fun onSize(width: Int, height: Int) {
                // Skips the measurement once the fragment is detached. Otherwise the control area
                // height is measured from the reported width and the first two watermark texts,
                // with empty strings when there are none.
                if (context != null){
                    cameraFragment2.setControlAreaHeight(WatermarkUtils2.measureWatermarkHeight(
                        context, width, watermarkTexts?.get(0) ?: "", watermarkTexts?.get(1) ?: ""))
                }
            }

            override fun onText(message: String) {
                // Any recognized text pauses the camera; the message itself is not used here.
                stopCamera()
            }

            override fun onImage(bmp: Bitmap) {
                var bitmap = bmp
                val directory: String? = filePath
                // With both parts set this gives directory/name; with fileName null the directory
                // path alone is the target, and with filePath null the path is null.
                val fullFileName = when (filePath != null && fileName != null){
                    true -> filePath + File.separator + fileName
                    false -> filePath
                }
                var output: OutputStream?
                try {
                    if (saveEnabled){
                        StorageDirs.ensureDir(directory)
                        // An existing file at the target is deleted first, so the new photo
                        // replaces it.
                        if (FileUtils.exists(fullFileName)) FileUtils.delete(fullFileName)
                        if (resizeEnabled){
                            val maxWidth = 1080
                            val maxHeight = 1080
                            val scaledWidth: Int
                            val scaledHeight: Int
                            // Only an image larger than 1080 on either side is scaled, by the
                            // longer side. For example, 2160x1620 gives a factor of 2.0 and
                            // becomes 1080x810, while 1620x2160 becomes 810x1080; a square goes
                            // through the height branch.
                            if(bmp.width > maxWidth || bmp.height > maxHeight){
                                if(bmp.width > bmp.height){
                                    var resizingFactor: Float = (bmp.width).toFloat()/(maxWidth).toFloat()
                                    scaledHeight = (bmp.height / resizingFactor).toInt()
                                    scaledWidth = maxWidth
                                }
                                else{
                                    var resizingFactor: Float = (bmp.height).toFloat()/(maxHeight).toFloat()
                                    scaledWidth = (bmp.width / resizingFactor).toInt()
                                    scaledHeight = maxHeight;
                                }
                            } else {
                                scaledWidth = bmp.width
                                scaledHeight = bmp.height
                            }
                            // A scaled copy is made even when the size is unchanged; bmp itself
                            // stays untouched.
                            bitmap = Bitmap.createScaledBitmap(bmp, scaledWidth, scaledHeight, true)
                        }

                        output = FileOutputStream(fullFileName)
                        try {
                            if (watermarkTexts != null && watermarkEnabled){
                                bitmap = WatermarkUtils2.addLogoFooterWatermark(resources, bitmap,
                                    watermarkTexts!![0], watermarkTexts!![1], fileName, requireContext())
                            }
                            // JPEG at quality 50; the stream is flushed before the finally block
                            // closes it.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, output)
                            output.flush()
                        } finally {
                            // Closes the file even when watermarking or compression throws.
                            output.close()
                        }
                    }
                }   catch (ex: IOException)   {
                    // An IOException is only printed; the photo may then be missing or incomplete
                    // on disk.
                    ex.printStackTrace()
                } finally {
                    // Runs whether saving succeeded, failed or was skipped, and passes the
                    // original unscaled bitmap rather than the saved one.
                    cameraNotificationListener.onImage(bmp)
                }
            }
        })
        // The child receives this fragment's saved state as its arguments, which is null on first
        // creation.
        cameraFragment2.arguments = savedInstanceState

        // Start Camera Fragment
        FragmentTransactions.replaceFragment(childFragmentManager, cameraFragment2, ViewIds.camera2_fragment, false, false)
    }

    /**
     * An open base class: onImage only delegates to ImageCallback, and subclasses override it to
     * take the captured bitmap.
     */
    open class CaptureListener(private val context: Context): ImageCallback(){

        override fun onImage(bitmap: Bitmap) {
            super.onImage(bitmap)
        }

        open fun hideBars(){
            // Nothing happens when the context does not resolve to an AppCompatActivity or the
            // window is null.
            val activity = context?.findAppCompatActivity()
            if (activity != null){
                val window = activity.window
                if (window != null){
                    // Edge-to-edge drawing is enabled before the bars are hidden, so content
                    // extends into their area.
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                    val rootView = context?.findAppCompatActivity()!!.findViewById<View>(android.R.id.content).rootView
                    WindowInsetsControllerCompat(window, rootView).hide(WindowInsetsCompat.Type.systemBars())
                }
            }
        }

        open fun showBars(){
            val activity = context?.findAppCompatActivity()
            if (activity != null){
                val window = activity.window
                if (window != null){
                    // Keeps edge-to-edge drawing when the bars return, so the layout does not jump
                    // when they reappear.
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                    val rootView = context?.findAppCompatActivity()!!.findViewById<View>(android.R.id.content).rootView
                    WindowInsetsControllerCompat(window, rootView).show(WindowInsetsCompat.Type.systemBars())
                }
            }
        }

    }
}
