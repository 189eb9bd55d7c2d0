/*
 * Shows a CameraView preview in one of two modes chosen by cameraConfig.isCropEnabled(): a plain
 * camera with capture, flash and front/back switch buttons, or an OCR mode that turns each preview
 * frame into a bitmap, crops it to the on-screen viewfinder and runs the on-device Firebase text
 * recognizer on it. In OCR mode the frame processor picks one candidate string per frame. Once the
 * same string has been seen often enough, it locks detection, detaches itself and shows the result
 * layout with Retry and Accept buttons. Results, sizes and error messages leave the fragment only
 * through the ImageCallback given to setResultListener. The fragment must be built with
 * newInstance so cameraConfig is set before onViewCreated; resumeCamera and pauseCamera record
 * whether onResume and onPause should open and close the camera.
 */
package id.mit.enggano.android.picker.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker;


import java.util.Objects;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.drawables.DrawableIds;
import app.drawables.LayoutResources;
import app.drawables.ViewIds;


import app.ui.DebouncedClickListener;
import app.ui.ImageCallback;

import app.dialog.DimensionUtils;


/**
 * Camera fragment that displays a live preview from the camera and can read
 * text inside the viewfinder with OCR.
 */
public class OcrCameraFragment extends Fragment {

    // ========== Constants ==========

    private static final String TAG = "CameraFragment2";
    /**
     * Request code passed to ActivityCompat.requestPermissions when the capture button finds the
     * storage or camera permission missing.
     */
    private static final int REQUEST_CAMERA = 1;

    // ========== Instance Variables ==========

    // Settings / State Flags
    private boolean cameraOpenRequested;

    /**
     * Starts true and is cleared in onCameraOpened when the opened camera does not support
     * Flash.ON; once false, toggleFlash and toggleTorch do nothing and enableViewfinder leaves the
     * flash alone.
     */
    private boolean flashSupported = true;

    /**
     * Candidate string from the most recent frame that produced one; a different string restarts
     * detectionCount at zero.
     */
    private String lastDetectedText = null;
    /**
     * Number of consecutive frames that produced lastDetectedText, compared against the per-type
     * threshold in the success listener.
     */
    private int detectionCount = 0;
    /**
     * Set when a detection passes the threshold so that recognizer results still in flight are
     * ignored; cleared by Retry, Accept, resetToViewfinder and enableViewfinder.
     */
    private boolean detectionLocked = false;
    /**
     * Becomes true the first time showViewfinder runs and is never cleared, so the viewfinder
     * layout is positioned only once and enableViewfinder does nothing before that first camera
     * open.
     */
    private boolean viewfinderReady = false;

    private Facing cameraFacing = Facing.BACK;

    // ========== Data Holders ==========

    private String recognizedText;
    /**
     * Set only through newInstance; onViewCreated, setupCamera and most handlers dereference it
     * without a null check.
     */
    private CameraConfig cameraConfig;
    /**
     * May stay null; every call into it is guarded, so results are silently dropped until a
     * listener is set.
     */
    private ImageCallback resultListener;

    /**
     * Full rotated frame behind the accepted detection; it is handed to onImageLabel by the Accept
     * button.
     */
    private Bitmap capturedBitmap;
    /**
     * Viewfinder-cropped part of the same frame; it is shown in ocrResultImage by showResult.
     */
    private Bitmap viewfinderBitmap;

    // ========== Views ==========

    // Views - Camera Preview Containers
    private CameraView cameraView;

    // Views - Buttons (navigation)
    private ImageView switchCameraButton;

    // Views - Buttons (capture)
    private ImageView captureButton, flashButton, torchButton;

    // Views - Layout Groups
    private LinearLayout controlArea;

    private LinearLayout ocrViewfinderLayout;
    private LinearLayout ocrResultLayout;
    /**
     * Shown only when cameraConfig.isShowPreview() is true, see updateControlVisibility.
     */
    private ImageView focusIndicator;
    // Views - Viewfinder
    private ImageView ocrViewfinder, ocrViewfinderDebug;
    // Views - Result
    private ImageView ocrResultImage;
    /**
     * Receives the recognized text twice on a successful detection, first from showResultText and
     * then from showResult.
     */
    private TextView ocrResultText;
    // Views - OCR Buttons
    private Button ocrRetryButton, ocrAcceptButton;

    // ========== Callbacks ==========

    /**
     * Runs text recognition on preview frames cropped to the viewfinder.
     */
    private FrameProcessor pictureListener = new FrameProcessor() {
        // Runs once per preview frame on CameraView's frame thread, and Tasks.await keeps that
        // thread blocked until recognition of the frame finishes, so frames are recognized one at
        // a time. The success listener is registered without an executor, so it runs on the main
        // thread, where the view and field updates inside it take place.
        @Override
        public void process(@NonNull Frame result) {
            try {
                // Width and height of the raw frame; the same values size both the YuvImage and
                // the compression rectangle.
                Size poolParams = result.getSize();

                // The frame data is cast to a byte array and read as NV21, so this processor
                // expects byte-array preview frames.
                byte[] inputBytes = (byte[]) result.getData();
                YuvImage yuvImage = new YuvImage(inputBytes, ImageFormat.NV21, poolParams.getWidth(), poolParams.getHeight(), null);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                // Compresses the whole frame at quality 100 and decodes it again, which gives an
                // ordinary Bitmap that can be rotated, cropped and passed to
                // FirebaseVisionImage.fromBitmap.
                yuvImage.compressToJpeg(new Rect(0, 0, poolParams.getWidth(), poolParams.getHeight()), 100, outputStream);
                byte[] jpegBytes = outputStream.toByteArray();
                Bitmap bitmapFull = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length);

                // Turns the frame upright for the user; this local shadows the field of the same
                // name, which is written only when a detection is accepted.
                final Bitmap capturedBitmap = rotateBitmap(result.getRotationToUser(), bitmapFull);

                // The viewfinder's position on screen becomes the top-left corner of the crop
                // inside the rotated bitmap.
                int[] location = new int[2];
                ocrViewfinder.getLocationOnScreen(location);

                // Despite their names, posX and posY hold the viewfinder's width and height in
                // pixels, used as the crop size.
                int posX = Math.round((ocrViewfinder.getWidth()));
                int posY = Math.round((ocrViewfinder.getHeight()));

                final Bitmap croppedBitmap;
                // Crops only when the rectangle lies fully inside the bitmap. For example, a
                // viewfinder at (40, 300) sized 1000x400 fits a 1080x1920 frame because 40+1000 ≤
                // 1080 and 300+400 ≤ 1920; otherwise createBitmap would throw, so the whole frame
                // is used.
                if (location[0] >= 0 && location[1] >= 0 && capturedBitmap.getWidth() >= location[0] + posX && capturedBitmap.getHeight() >= location[1] + posY) {
                    croppedBitmap = Bitmap.createBitmap(capturedBitmap, location[0], location[1], posX, posY);
                } else {
                    croppedBitmap = capturedBitmap;
                }

                // Final copy so the anonymous success listener can store the cropped image in the
                // field once a detection passes.
                final Bitmap viewfinderBitmap = croppedBitmap;

                // Only the cropped bitmap is recognized, so text outside the viewfinder is ignored
                // whenever the crop succeeded.
                FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(croppedBitmap);
                // Blocks the frame thread until recognition of this frame has finished
                Tasks.await(FirebaseVision.getInstance().getOnDeviceTextRecognizer().processImage(image).addOnSuccessListener(new OnSuccessListener<FirebaseVisionText>() {
                    @Override
                    public void onSuccess(FirebaseVisionText result2) {
                        // Several recognitions may finish after the lock is set, because the
                        // processor is removed only when a detection passes; this return keeps
                        // those late results from overwriting the accepted one.
                        if (detectionLocked) {
                            return;
                        }

                        // An empty block list switches the viewfinder icon back to idle in the
                        // else branch below.
                        List<FirebaseVisionText.TextBlock> blocks = result2.getTextBlocks();
                        if (blocks.size() > 0) {
                            // Marks the viewfinder as working as soon as any text is seen, even if
                            // no line passes the type filter.
                            setViewfinderWorking(true);

                            // Best candidate of this frame. Lines are compared by bounding box
                            // height, then width, except for type 4, where the last line with
                            // enough digits wins.
                            String targetDetection = null;
                            int targetHeight = 0;
                            int targetWidth = 0;

                            for (FirebaseVisionText.TextBlock block : blocks) {
                                List<FirebaseVisionText.Line> lines = block.getLines();
                                for (FirebaseVisionText.Line line : lines) {

                                    // OCR types: 1 any text, 2 digits, 3 decimal number, 4 alphanumeric ID number
                                    StringBuilder builder = new StringBuilder();
                                    List<FirebaseVisionText.Element> elements = line.getElements();
                                    for (FirebaseVisionText.Element element : elements) {
                                        String componentText = element.getText();
                                        // Keeps only the words of the line that match the
                                        // configured type. With type 2, the elements "No", "12"
                                        // and "34" give "1234", because the kept words are
                                        // appended with no separator.
                                        if ((cameraConfig.getOcrType() == 2 && componentText.matches("\\d+")) ||
                                                (cameraConfig.getOcrType() == 4 && componentText.matches("[A-Za-z0-9\\-]+")) ||
                                                (cameraConfig.getOcrType() == 3 && componentText.matches("[+-]?([0-9]+([.][0-9]*)?|[.][0-9]+)")) ||
                                                (cameraConfig.getOcrType() == 1)) {
                                            builder.append(componentText);
                                        }
                                    }
                                    // Words are joined without spaces for every type, so type 1
                                    // text such as "hello world" becomes "helloworld".
                                    String candidateDetection = builder.toString();

                                    // Skips lines where no word matched, so they never compete on
                                    // size.
                                    if (TextUtils.isEmpty(candidateDetection)) {
                                        continue;
                                    }

                                    // Type 4 does not compare bounding boxes; any line with at
                                    // least twelve digits replaces the previous candidate.
                                    if (cameraConfig.getOcrType() == 4) {

                                        // Counts only the digits. "AB-1234-5678-9012" keeps
                                        // "123456789012", which has twelve digits and qualifies.
                                        if (candidateDetection.replaceAll("[^0-9]", "").trim().length() >= 12) {
                                            // Removes the literal strings "NIK", "No. SIM" and ":"
                                            // and trims what is left. Because words were joined
                                            // without spaces, these strings are only removed where
                                            // they appear exactly in the joined text.
                                            targetDetection = candidateDetection.replace("NIK", "").replace("No. SIM", "").replace(":", "").trim();
                                        }

                                        // Skips the size comparison below, which applies only to
                                        // types 1, 2 and 3.
                                        continue;
                                    }

                                    // A missing bounding box counts as size 0 by 0, so such a line
                                    // can become the candidate only when no earlier line had a
                                    // box.
                                    Rect boundingBox = line.getBoundingBox();
                                    int height = 0, width = 0;
                                    if (boundingBox != null) {
                                        height = boundingBox.height();
                                        width = boundingBox.width();
                                    }

                                    boolean isBigger = height > targetHeight || (height == targetHeight && width > targetWidth);
                                    if (isBigger) {
                                        targetDetection = candidateDetection;
                                        targetHeight = height;
                                        targetWidth = width;
                                    }

                                }
                            }

                            // Frames whose lines all failed the filter change neither the count
                            // nor lastDetectedText.
                            if (targetDetection != null) {
                                // A new string restarts the run, so only consecutive frames with
                                // the same text add up.
                                if (!targetDetection.equals(lastDetectedText)) {
                                    detectionCount = 0;
                                    lastDetectedText = targetDetection;
                                }

                                // For a new string this makes the count 1, and the same string in
                                // the next frame makes it 2.
                                detectionCount++;
                                Log.d(TAG, "detection : " + lastDetectedText + " (" + detectionCount + ")");

                                // Type 4 is accepted on the first frame, and other types need two
                                // consecutive equal frames. Frames "12.5", "12.5" give counts 1
                                // then 2, so the second frame passes.
                                int threshold = cameraConfig.getOcrType() == 4 ? 1 : 2;
                                boolean isDetectionPassed = detectionCount >= threshold;
                                if (isDetectionPassed) {
                                    Log.d(TAG, "detection passed threshold: ");

                                    try {
                                        // Cleared first so that an unknown type leaves an empty
                                        // string rather than an older result.
                                        recognizedText = "";

                                        if (cameraConfig.getOcrType() == 1 || cameraConfig.getOcrType() == 4) {
                                            recognizedText = targetDetection;
                                        } else if (cameraConfig.getOcrType() == 3) {
                                            // Keeps digits, dots and signs before parsing, and
                                            // Float.toString normalises the result: "+12.50"
                                            // becomes "12.5".
                                            String number = targetDetection.replaceAll("[^0-9.+\\-]", "");
                                            // Text such as "1.2.3" or a lone "." makes parseFloat
                                            // throw, which lands in the catch below.
                                            float detectedNumber = Float.parseFloat(number);
                                            recognizedText = Float.toString(detectedNumber);
                                        } else if (cameraConfig.getOcrType() == 2) {
                                            // Keeps digits only, so "007" parses to 7 and is
                                            // reported as "7". A run longer than a long can hold
                                            // throws NumberFormatException.
                                            String number = targetDetection.replaceAll("[^0-9]", "").trim();
                                            long detectedNumber = Long.parseLong(number);
                                            recognizedText = Long.toString(detectedNumber);
                                        }
                                    } catch (NumberFormatException e) {
                                        // A parse failure returns before the lock is set, so the
                                        // processor keeps running and later frames get another
                                        // chance.
                                        e.printStackTrace();
                                        return;
                                    }

                                    // Resets the icon before the viewfinder layout is hidden by
                                    // showResult.
                                    setViewfinderWorking(false);

                                    showResultText(recognizedText);

                                    // Both bitmaps are stored before showResult, which reads
                                    // viewfinderBitmap from the field.
                                    OcrCameraFragment.this.capturedBitmap = capturedBitmap;
                                    OcrCameraFragment.this.viewfinderBitmap = viewfinderBitmap;

                                    // Set before the processor is detached so that recognitions
                                    // already queued are dropped by the check at the top of
                                    // onSuccess.
                                    detectionLocked = true;
                                    cameraView.clearFrameProcessors();
                                    cameraView.removeFrameProcessor(pictureListener);

                                    // The device vibrates for 100 ms and then the viewfinder gives
                                    // way to the result layout.
                                    vibrate();
                                    showResult();
                                }
                            }
                        } else {
                            // No text in this frame: the icon returns to idle, while
                            // detectionCount and lastDetectedText stay as they were.
                            setViewfinderWorking(false);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Recognizer errors are passed to the listener as plain text through the
                        // same onText channel used for other messages.
                        if (resultListener != null) {
                            resultListener.onText(e.getMessage());
                        }
                    }
                }));
            } catch (ExecutionException | InterruptedException e) {
                // The blocking wait can end with either exception; recognition failures already
                // reached onText through the failure listener, so only an interruption goes there.
                e.printStackTrace();

                if (resultListener != null && e instanceof InterruptedException) {
                    resultListener.onText(e.getMessage());
                }
            }
        }
    };

    // ========== Lifecycle Methods ==========

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Layout inflation only; all view lookup and camera setup happen in onViewCreated.
        return inflater.inflate(LayoutResources.fragment_camera2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Every view is looked up before setupCamera, updateControlVisibility and
        // setupClickListeners run, since all three use these fields.
        cameraView = view.findViewById(ViewIds.camera_view);
        switchCameraButton = view.findViewById(ViewIds.button_switch_camera);
        captureButton = view.findViewById(ViewIds.button_capture);
        flashButton = view.findViewById(ViewIds.button_flash);
        torchButton = view.findViewById(ViewIds.button_torch);
        controlArea = view.findViewById(ViewIds.control_area);
        ocrViewfinderLayout = view.findViewById(ViewIds.ocr_viewfinder_layout);
        ocrResultLayout = view.findViewById(ViewIds.ocr_result_layout);
        ocrViewfinder = view.findViewById(ViewIds.ocr_viewfinder);
        ocrViewfinderDebug = view.findViewById(ViewIds.ocr_viewfinder_debug);
        ocrResultImage = view.findViewById(ViewIds.ocr_result_image);
        ocrResultText = view.findViewById(ViewIds.ocr_result);
        ocrRetryButton = view.findViewById(ViewIds.ocr_btn_retry);
        ocrAcceptButton = view.findViewById(ViewIds.ocr_btn_accept);
        focusIndicator = view.findViewById(ViewIds.focus_indicator);

        // setupCamera returns early when the device has no cameras, but the controls and listeners
        // are still set up afterwards.
        setupCamera();
        updateControlVisibility();
        setupClickListeners();
    }

    /**
     * The camera is reopened only if resumeCamera was called more recently than pauseCamera;
     * cameraOpenRequested is set only by those two calls.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (cameraOpenRequested) {
            startCamera(false);
        }
    }

    /**
     * Closes the camera only when the caller had asked for it to be open, which mirrors onResume.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (cameraOpenRequested) {
            stopCamera(false);
        }
    }

    /**
     * Releases the CameraView's resources; cameraView must already have been found in
     * onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        cameraView.destroy();
    }

    // ========== Camera Setup & Configuration ==========

    /**
     * Setup click listeners for all camera buttons.
     */
    private void setupClickListeners() {
        // Only the buttons of the active mode get handlers: Retry, Accept and torch in OCR mode,
        // and capture, flash and switch otherwise.
        if (cameraConfig.isCropEnabled()) {
            // Retry clears the lock, shows the viewfinder again and reattaches the frame processor
            // so detection restarts.
            ocrRetryButton.setOnClickListener(new DebouncedClickListener() {

                @Override
                public void onDebouncedClick(View v) {
                    detectionLocked = false;

                    // In OCR mode this hides the result layout and shows the viewfinder and torch.
                    updateControlVisibility();

                    ocrViewfinderLayout.setVisibility(View.VISIBLE);

                    cameraView.addFrameProcessor(pictureListener);
                }
            });

            // Accept passes the full frame and the recognized text to the listener and clears the
            // lock; it does not reattach the frame processor or change the layout.
            ocrAcceptButton.setOnClickListener(new DebouncedClickListener() {

                @Override
                public void onDebouncedClick(View v) {
                    detectionLocked = false;

                    if (resultListener != null) {
                        resultListener.onImageLabel(capturedBitmap, recognizedText);
                    }
                }
            });

            torchButton.setOnClickListener(new DebouncedClickListener() {

                @Override
                public void onDebouncedClick(View v) {
                    toggleTorch();
                }
            });
        } else {
            // Takes a picture only when both the storage and camera permissions are granted;
            // otherwise it asks for both, and the user has to tap again after granting them.
            captureButton.setOnClickListener(new DebouncedClickListener() {

                @Override
                public void onDebouncedClick(View v) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(cameraConfig.getContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED &&
                            androidx.core.content.ContextCompat.checkSelfPermission(cameraConfig.getContext(),
                                    Manifest.permission.CAMERA)
                                    == PackageManager.PERMISSION_GRANTED) {

                        // Snapshot mode grabs a frame from the preview, while takePicture uses the
                        // full capture path; both finish in onPictureTaken.
                        if (cameraConfig.isSnapshotMode()) {
                            cameraView.takePictureSnapshot();
                        } else {
                            cameraView.takePicture();
                        }

                    } else {
                        // getActivity must be non-null here; requireNonNull throws if the fragment
                        // is detached.
                        ActivityCompat.requestPermissions(
                                Objects.requireNonNull(getActivity()),
                                new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA
                                },
                                REQUEST_CAMERA);
                    }
                }
            });

            // The icon is refreshed from cameraView after the new mode has been set.
            flashButton.setOnClickListener(new DebouncedClickListener() {

                @Override
                public void onDebouncedClick(View v) {
                    toggleFlash();
                    updateFlashIcon();
                }
            });

            // The facing is toggled first so that updateSwitchIcon reads the new facing.
            switchCameraButton.setOnClickListener(new DebouncedClickListener() {

                @Override
                public void onDebouncedClick(View v) {
                    switchCamera();
                    updateSwitchIcon();
                }
            });
        }

        // The listener stays registered, so onSize is reported after every layout pass and not
        // only once.
        cameraView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (resultListener != null) {
                    resultListener.onSize(cameraView.getMeasuredWidth(), cameraView.getMeasuredHeight());
                }
            }
        });
    }

    // ========== Settings Management ==========

    /**
     * Sets the camera configuration.
     *
     * @param config Configuration for camera
     */
    private void setConfig(CameraConfig config) {
        // Only newInstance calls this, which is how the configuration reaches the fragment.
        this.cameraConfig = config;
    }

    /**
     * Shows the recognized text.
     */
    private void showResultText(String text) {
        // The null check lets this run before onViewCreated has found the view.
        if (ocrResultText != null) {
            ocrResultText.setText(text);
        }
    }

    /**
     * Swaps the viewfinder image between its working and idle drawables; it does nothing before
     * the view exists.
     */
    private void setViewfinderWorking(boolean working) {
        int drawable = working ? DrawableIds.ic_ocr_viewfinder_working : DrawableIds.ic_ocr_viewfinder_idle;
        if (ocrViewfinder != null) {
            ocrViewfinder.setImageResource(drawable);
        }
    }

    /**
     * Rotates about the origin with filtering, and createBitmap sizes the output to the rotated
     * bounds: a 640x480 frame rotated by 90 becomes 480x640.
     */
    private static Bitmap rotateBitmap(int rotation, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The focus indicator's visibility is set the same way in both modes.
     */
    private void updateControlVisibility() {
        // In OCR mode the normal controls are hidden and the result layout starts hidden until a
        // detection passes.
        if (cameraConfig.isCropEnabled()) {
            controlArea.setVisibility(View.GONE);
            ocrViewfinderLayout.setVisibility(View.VISIBLE);
            ocrResultLayout.setVisibility(View.GONE);
            torchButton.setVisibility(View.VISIBLE);
        } else {
            controlArea.setVisibility(View.VISIBLE);
            ocrViewfinderLayout.setVisibility(View.GONE);
            ocrResultLayout.setVisibility(View.GONE);
            torchButton.setVisibility(View.GONE);

            // In camera mode the icons are synced with cameraView's current facing and flash.
            updateSwitchIcon();
            updateFlashIcon();
        }

        focusIndicator.setVisibility(cameraConfig.isShowPreview() ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the camera.
     */
    private void startCamera(boolean explicit) {
        // Only explicit calls from resumeCamera change the stored intent; calls from onResume
        // leave it as it is.
        if (explicit) {
            cameraOpenRequested = true;
        }

        // Returns early when the view is missing or the camera is already open, so repeated calls
        // do not reopen it.
        if (cameraView == null || cameraView.isOpened()) return;

        try {
            cameraView.open();

            // On the first open enableViewfinder returns at once because viewfinderReady is still
            // false; the viewfinder is first set up from onCameraOpened instead.
            if (cameraConfig.isCropEnabled()) {
                enableViewfinder();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showViewfinder() {
        // Uses the configured size if present, otherwise the current CameraView size.
        Size viewfinderParameters = cameraConfig.getImageFilter() != null ?
                cameraConfig.getImageFilter() : new Size(cameraView.getWidth(), cameraView.getHeight());

        // The top margin is 10% of the longer side: for 1080x1920 it is round(1920 × 0.1) = 192
        // px.
        int margin = (int) Math.round((viewfinderParameters.getWidth() > viewfinderParameters.getHeight() ?
                viewfinderParameters.getWidth() : viewfinderParameters.getHeight()) * 0.1);

        ViewGroup.MarginLayoutParams marginLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(0, margin, 0, 0);

        ocrViewfinderLayout.setLayoutParams(marginLayoutParams);
        ocrViewfinderLayout.setVisibility(View.VISIBLE);

        // Marks setup as done so onCameraOpened skips this method on later opens and
        // enableViewfinder may proceed.
        viewfinderReady = true;

        // Starting autofocus here leads to onAutoFocusEnd, which attaches the frame processor, so
        // OCR begins after the first focus pass.
        updateFocusArea();
    }

    /**
     * Closes the camera.
     */
    private void stopCamera(boolean explicit) {
        // Only pauseCamera clears the intent; onPause keeps it so that onResume can reopen the
        // camera.
        if (explicit) {
            cameraOpenRequested = false;
        }

        // Returns early when there is nothing open to close.
        if (cameraView == null || !cameraView.isOpened()) {
            return;
        }

        try {
            cameraView.close();

            if (cameraConfig.isCropEnabled()) {
                // Detaches the frame processor and switches to the normal controls. startCamera
                // brings the viewfinder back on reopen because viewfinderReady stays true.
                resetToViewfinder();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialize the camera with all configured settings.
     * Applies aspect ratio, crop mode, picture size, sound, flash, camera facing,
     * and capture mode. Shows error if no cameras available.
     */
    private void setupCamera() {
        // Without cameras, no view settings or listeners are applied and the listener gets a text
        // message.
        if (!CameraUtils.hasCameras(cameraConfig.getContext())) {
            if (resultListener != null) {
                resultListener.onText("This device has no available cameras");
            }
            return;
        }

        cameraView.setEngine(cameraConfig.getCameraEngine());

        FrameLayout.LayoutParams params;
        // Widescreen fills the parent, and any other aspect ratio lets the view wrap its content.
        if (cameraConfig.getAspectRatio() == CameraConfig.AspectRatio.WIDESCREEN) {
            params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
        } else {
            params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
        }

        cameraView.setLayoutParams(params);

        Integer previewResolution = cameraConfig.getPreviewSize();
        Integer maxLength = cameraConfig.getMaxLength();

        // The picture size is constrained only when maxLength is set. SizeSelectors.or uses the
        // first selector that yields sizes: with previewResolution 720 and maxLength 1920, it
        // looks first for sizes with both sides from 720 to 1920, then for exact 3:4 sizes with
        // both sides at least 1920, then for the biggest size.
        if (maxLength != null) {
            SizeSelector size = SizeSelectors.or(
                    SizeSelectors.and(SizeSelectors.minWidth(previewResolution), SizeSelectors.minHeight(previewResolution),
                            SizeSelectors.maxWidth(maxLength), SizeSelectors.maxHeight(maxLength)),
                    SizeSelectors.and(SizeSelectors.aspectRatio(AspectRatio.of(3, 4), 0.0f),
                            SizeSelectors.minWidth(maxLength), SizeSelectors.minHeight(maxLength)),
                    SizeSelectors.biggest());

            cameraView.setPictureSize(size);
        }

        // OCR mode always wraps content, replacing the widescreen choice above.
        if (cameraConfig.isCropEnabled()) {
            params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );

            cameraView.setLayoutParams(params);
        }

        cameraView.setPlaySounds(cameraConfig.isSoundEnabled());
        cameraView.setFlash(cameraConfig.getFlash());
        cameraView.setFacing(cameraConfig.getFacing());
        cameraView.setMode(cameraConfig.getCaptureMode());
        // Lets the camera follow device rotation; this is what drives onOrientationChanged and the
        // rotation reported by preview frames.
        cameraView.setUseDeviceOrientation(true);
        cameraView.setAudio(Audio.OFF);

        // Overrides the configured facing when there is no back camera; this does not update
        // cameraConfig.
        if (!CameraUtils.hasCameraFacing(this.cameraConfig.getContext(), Facing.BACK)) {
            cameraView.setFacing(Facing.FRONT);
        }

        cameraView.addCameraListener(new CameraListener() {

            @Override
            public void onCameraError(@NonNull CameraException e) {
                // Recoverable errors close the camera and reopen it one second later, and
                // unrecoverable ones are passed to the listener as text.
                boolean fatal = e.isUnrecoverable();

                if (!fatal) {
                    try {
                        cameraView.close();

                        // The Handler is built on the thread that runs this callback, so that
                        // thread must have a Looper.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                cameraView.open();
                            }
                        }, 1000);
                    } catch (Exception error) {
                        error.printStackTrace();
                    }

                } else if (resultListener != null) {
                    resultListener.onText(e.getMessage());
                }
            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions cameraOptions) {
                // Without Flash.ON support the flash is forced off in both the view and the
                // config, and flashSupported blocks later toggling.
                if (!cameraOptions.supports(Flash.ON)) {
                    flashSupported = false;
                    cameraView.setFlash(Flash.OFF);
                    cameraConfig.setFlash(Flash.OFF);
                }

                if (cameraOptions.isZoomSupported()) {
                    cameraView.mapGesture(Gesture.PINCH, GestureAction.ZOOM);
                }

                // The viewfinder is laid out once, on the first open in OCR mode.
                if (cameraConfig.isCropEnabled() && !viewfinderReady) {
                    showViewfinder();
                }

                // Tap-to-focus also triggers onAutoFocusEnd, so in OCR mode each tap reattaches
                // the frame processor.
                if (cameraOptions.isAutoFocusSupported()) {
                    cameraView.setAutoFocusMarker(new DefaultAutoFocusMarker());
                    cameraView.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
                }

                if (cameraOptions.getSupportedHdr().contains(Hdr.ON)) {
                    cameraView.setHdr(Hdr.ON);
                }

                if (cameraOptions.getSupportedWhiteBalance().contains(WhiteBalance.AUTO)) {
                    cameraView.setWhiteBalance(WhiteBalance.AUTO);
                }
            }

            @Override
            public void onOrientationChanged(int value) {
                // Turns the icons against the device rotation: 90 gives -90 and 270 gives 90. Any
                // value not listed leaves 0.
                int rotate = 0;
                switch (value) {
                    case 90:
                        rotate = -90;
                        break;
                    case 180:
                        rotate = 180;
                        break;
                    case 270:
                        rotate = 90;
                        break;
                    case 0:
                        rotate = 0;
                        break;
                }

                flashButton.animate().rotation(rotate).start();
                switchCameraButton.animate().rotation(rotate).start();
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // Outside snapshot mode the camera is closed once a full picture is taken; it is
                // not reopened here.
                if (!cameraConfig.isSnapshotMode()) {
                    cameraView.close();
                }

                // Decoding is asynchronous, and the bitmap may be null, which is passed to onImage
                // as it is.
                result.toBitmap(new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap bitmap) {
                        if (resultListener != null) {
                            resultListener.onImage(bitmap);
                        }
                    }
                });
            }

            @Override
            public void onAutoFocusEnd(boolean success, @NonNull PointF point) {
                // Removing before adding keeps a single registration of the processor, however
                // many focus passes end while detection is unlocked.
                if (cameraConfig.isCropEnabled() && !detectionLocked) {
                    cameraView.removeFrameProcessor(pictureListener);
                    cameraView.addFrameProcessor(pictureListener);
                }
            }
        });
    }

    // ========== UI/View Management ==========

    /**
     * Show the result layout with the recognized text.
     */
    private void showResult() {
        // Hides the viewfinder, controls and torch and shows only the result layout. It reads
        // viewfinderBitmap and recognizedText, so both must be set first.
        ocrViewfinderLayout.setVisibility(View.GONE);
        controlArea.setVisibility(View.GONE);
        ocrResultLayout.setVisibility(View.VISIBLE);
        torchButton.setVisibility(View.GONE);

        ocrResultImage.setImageBitmap(viewfinderBitmap);
        ocrResultText.setText(recognizedText);
    }

    /**
     * Asks the camera to focus on the rectangle that the viewfinder layout reports through
     * getFocusedRect. Any exception, for example when the camera is not open, is only printed.
     */
    private void updateFocusArea() {
        try {
            Rect focusedRect = new Rect();
            ocrViewfinderLayout.getFocusedRect(focusedRect);
            cameraView.startAutoFocus(new RectF(focusedRect));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switch camera (FRONT <-> BACK)
     */
    private void switchCamera() {
        // cameraConfig is updated from the view after toggling, so the two stay in agreement.
        cameraView.toggleFacing();
        cameraConfig.setFacing(cameraView.getFacing());
    }

    // ========== Button Handlers & User Input ==========

    /**
     * Cycle flash: [auto] -> [on] -> [torch] -> [off] -> [auto]
     */
    private void toggleFlash() {
        // if flash not supported, skip toggling
        if (!flashSupported)
            return;

        // Reads the current mode from the view, not the config, and then writes the new mode to
        // both.
        Flash flashMode = cameraView.getFlash();
        switch (flashMode) {
            case AUTO:
                flashMode = Flash.ON;
                break;
            case ON:
                flashMode = Flash.TORCH;
                break;
            case OFF:
                flashMode = Flash.AUTO;
                break;
            case TORCH:
                flashMode = Flash.OFF;
                break;
        }

        cameraView.setFlash(flashMode);
        cameraConfig.setFlash(flashMode);
    }

    /**
     * Switches between torch and off; AUTO and ON both go to TORCH through the default branch.
     */
    private void toggleTorch() {
        // if flash not supported, skip toggling
        if (!flashSupported)
            return;

        // The config is updated along with the view so that later reads of cameraConfig's flash
        // match.
        Flash flashMode = cameraView.getFlash();
        switch (flashMode) {
            case OFF:
                flashMode = Flash.TORCH;
                break;
            case TORCH:
                flashMode = Flash.OFF;
                break;
            default:
                flashMode = Flash.TORCH;
                break;
        }

        cameraView.setFlash(flashMode);
        cameraConfig.setFlash(flashMode);
    }

    // ========== Icon Update Methods ==========

    /**
     * Update camera switch icon based on current facing.
     */
    private void updateSwitchIcon() {
        // The icon shows the facing a tap would switch to: back shows the front-camera icon.
        Facing facing = cameraView.getFacing();
        switch (facing) {
            case BACK:
                switchCameraButton.setImageResource(DrawableIds.ic_camera_front);
                break;
            case FRONT:
                switchCameraButton.setImageResource(DrawableIds.ic_camera_rear);
                break;
        }
    }

    /**
     * Update flash icon based on current flash mode.
     */
    private void updateFlashIcon() {
        // Shows the mode currently active on the view, so toggleFlash must run before this.
        Flash flash = cameraView.getFlash();
        switch (flash) {
            case ON:
                flashButton.setImageResource(DrawableIds.ic_flash_on);
                break;
            case AUTO:
                flashButton.setImageResource(DrawableIds.ic_flash_auto);
                break;
            case OFF:
                flashButton.setImageResource(DrawableIds.ic_flash_off);
                break;
            case TORCH:
                flashButton.setImageResource(DrawableIds.ic_flash_torch);
                break;
        }
    }

    /**
     * Vibrate.
     */
    private void vibrate() {
        // Vibrates for 100 ms, using VibrationEffect on API 26 and above and the older call below
        // that. getActivity must be non-null.
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }

    // ========== Public API - Factory & Lifecycle ==========

    /**
     * Creates a new instance of {@link OcrCameraFragment}.
     *
     * @return A new OcrCameraFragment
     */
    public static OcrCameraFragment newInstance(CameraConfig config) {
        // Setting the config here means it is available before onViewCreated runs.
        OcrCameraFragment fragment = new OcrCameraFragment();
        fragment.setConfig(config);
        return fragment;
    }

    /**
     * Stops OCR detection, hides the viewfinder and shows the regular camera controls.
     */
    public void resetToViewfinder() {
        // Does nothing before the views exist.
        if (cameraView == null || ocrViewfinderLayout == null) {
            return;
        }

        // Unlocks and detaches the processor so no further frames are recognized, then shows only
        // the normal controls.
        detectionLocked = false;
        cameraView.clearFrameProcessors();
        cameraView.removeFrameProcessor(pictureListener);
        setViewfinderWorking(false);
        ocrViewfinderLayout.setVisibility(View.GONE);
        ocrResultLayout.setVisibility(View.GONE);
        controlArea.setVisibility(View.VISIBLE);
        torchButton.setVisibility(View.GONE);
    }

    // ========== Public API - Callbacks & Configuration ==========

    /**
     * Sets the camera facing.
     */
    public void setFacing(Facing facing) {
        // The config is updated even before the view exists; setupCamera then applies it when the
        // view is created.
        cameraConfig.setFacing(facing);
        if (cameraView != null) {
            cameraView.setFacing(cameraConfig.getFacing());
        }
    }

    /**
     * Sets the listener that receives the camera and OCR results.
     */
    public void setResultListener(ImageCallback listener) {
        // Can be called at any time; callbacks check for null at the moment they fire.
        this.resultListener = listener;
    }

    /**
     * Control area height in dp.
     */
    public void setControlAreaHeight(int height) {
        // Converts height from dp to pixels and anchors the area to the bottom; the bottom margin
        // comes from cameraConfig.getCameraId().
        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimensionUtils.dpToPx(cameraConfig.getContext(), height), Gravity.BOTTOM);
        params.setMargins(0, 0, 0, cameraConfig.getCameraId());

        // Before onViewCreated the params are built but not applied or kept, so an early call has
        // no effect.
        if (controlArea != null) {
            controlArea.setLayoutParams(params);
            controlArea.invalidate();
        }
    }

    // ========== Public API - Camera Lifecycle Control ==========

    /**
     * Opens the camera.
     */
    public void resumeCamera() {
        // Records that the camera should stay open, so onResume reopens it after a pause.
        startCamera(true);
    }

    /**
     * Closes the camera.
     */
    public void pauseCamera() {
        // Clears the open intent so onResume no longer reopens the camera.
        stopCamera(true);
    }

    // ========== OCR Interface ==========

    /**
     * Switch to viewfinder.
     */
    public void enableViewfinder() {
        // Before the first camera open has set viewfinderReady, this returns at once.
        if (cameraView == null || ocrViewfinderLayout == null || !viewfinderReady) {
            return;
        }

        // Unlocks detection and attaches the processor, then restores the viewfinder layout with
        // the torch button visible.
        detectionLocked = false;
        cameraView.addFrameProcessor(pictureListener);
        setViewfinderWorking(false);
        ocrViewfinderLayout.setVisibility(View.VISIBLE);
        ocrResultLayout.setVisibility(View.GONE);
        controlArea.setVisibility(View.GONE);
        torchButton.setVisibility(View.VISIBLE);

        // Each time the viewfinder is entered, the flash is turned off if the camera supports it.
        if (flashSupported) {
            cameraView.setFlash(Flash.OFF);
            cameraConfig.setFlash(Flash.OFF);
        }

        // The focus pass that ends in onAutoFocusEnd removes and re-adds the processor, so it is
        // still registered only once.
        updateFocusArea();
    }

}
