/*
 * Runs a camera capture screen on the legacy android.hardware.Camera API. It first checks the
 * camera and storage permissions, then binds the preview, touch, OCR and watermark views and wires
 * their buttons to the preview. Flash mode and camera facing persist in default shared
 * preferences, while the other settings survive recreation through the saved-instance bundle. A
 * shot goes from the capture button through takePicture into a picture callback, which hands the
 * raw bytes to the listener and starts PictureSaveTask. That task decodes, processes and
 * compresses the image off the main thread, writes it with EXIF fields under the output path, and
 * reports the final path back on the main thread.
 */
package app.camera9;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.media.MediaActionSound;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.drawables.AnimIds;
import app.drawables.DrawableIds;
import app.drawables.LayoutResources;
import app.drawables.StringResources;
import app.drawables.ViewIds;
import app.image2.BitmapUtils;
import app.image2.ExifReader;
import app.model7.CameraStorage;
import app.model7.FormRecord;
import app.model7.GeoLocation;
import app.model7.Point2;
import app.ui.DebouncedClickListener;

import id.mit.enggano.android.picker.camera.view.CameraPreview;
import id.mit.enggano.android.picker.camera.view.CameraTouchView;
import id.mit.enggano.android.picker.camera.view.CustomPreview;
import id.mit.enggano.android.picker.camera.view.OcrLayer;
import id.mit.enggano.android.picker.camera.view.WatermarkView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraFragment extends Fragment implements CameraTouchView.TouchListener, CameraPreview.PreviewListener {
    /**
     * Keys shared by three stores: the saved-instance bundle, the default shared preferences
     * (FLASH_MODE and CAMERA_FACING) and the options bundle built in startSaveTask.
     * PictureSaveTask reads that bundle back with the same constants, so both sides must use
     * matching keys.
     */
    private static final String FLASH_MODE = "FLASH_MODE";
    private static final String SOUND_ENABLED = "SOUND_ENABLED";
    private static final String ASPECT_RATIO_W = "ASPECT_RATIO_W";
    private static final String ASPECT_RATIO_H = "ASPECT_RATIO_H";
    private static final String OUTPUT_QUALITY = "OUTPUT_QUALITY";
    private static final String OUTPUT_PATH = "OUTPUT_PATH";
    private static final String OUTPUT_DESIRED_SIZE = "OUTPUT_DESIRED_SIZE";
    private static final String OUTPUT_GEOLOCATION = "OUTPUT_GEOLOCATION";
    private static final String LOCKED_ORIENTATION = "LOCKED_ORIENTATION";
    private static final String IS_OCR_LAYOUT_ENABLED = "IS_OCR_LAYOUT_ENABLED";
    private static final String IS_WATERMARK_LAYOUT_ENABLED = "IS_WATERMARK_LAYOUT_ENABLED";
    private static final String WATERMARK_TITLE = "WATERMARK_TITLE";
    private static final String WATERMARK_CONTENT = "WATERMARK_CONTENT";
    private static final String CAMERA_FACING = "CAMERA_FACING";
    /**
     * Request code used both by this fragment and by PermissionRationaleDialog;
     * onRequestPermissionsResult only handles results carrying it.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final String FRAGMENT_DIALOG = "FRAGMENT_DIALOG";
    private static final String CAMERA_ORIENTATION = "CAMERA_ORIENTATION";
    private static final String CROPPED_WIDTH_RATIO = "CROPPED_WIDTH_RATIO";
    private static final String CROPPED_HEIGHT_RATIO = "CROPPED_HEIGHT_RATIO";
    private static final String SHOULD_DRAW_WATERMARK = "SHOULD_DRAW_WATERMARK";
    private static final String DEVICE_ROTATION_DEGREES = "DEVICE_ROTATION_DEGREES";
    private static final String CURRENT_SURFACE_ROTATION = "CURRENT_SURFACE_ROTATION";
    private static final String IS_HIDDEN_OUTPUT = "IS_HIDDEN_OUTPUT";
    private CameraPreview cameraPreview;
    private CameraTouchView focusView;
    private CustomPreview customPreview;
    private OcrLayer ocrLayer;
    private Animation blinkAnimation;
    /**
     * Filled in by onMeasured; updatePreviewSize treats it as the on-screen area that the crop
     * hole is fitted into.
     */
    private Point2 surfaceSize = new Point2(0, 0);
    private WatermarkView watermarkView;
    private TextView warningText;
    private TextView ocrHintText;
    private TextView ocrResultText;
    private ImageView captureButton;
    private ImageView flashButton;
    private ImageView torchButton;
    private Button retryButton;
    private Button acceptButton;
    private MediaActionSound soundPlayer;
    private String flashMode;
    /**
     * Boxed floats defaulting to 4:3; initViews passes them to the preview, and
     * onSaveInstanceState stores them as plain floats.
     */
    private Float aspectRatioW = 4f;
    private Float aspectRatioH = 3f;
    private boolean soundEnabled = false;
    /**
     * When null, startSaveTask falls back to the camera's picture size as the output size.
     */
    private Point2 desiredSize = null;
    /**
     * JPEG quality handed to Bitmap.compress in the save task, so it is meant to lie in 0..100.
     */
    private int outputQuality = 70;
    private String outputPath = CameraStorage.photoDirectory;
    private PictureCallbackListener listener;
    private GeoLocation geolocation = null;
    private boolean shouldDrawWatermark = false;
    /**
     * Set by onPreviewStarted and cleared by onPreviewStopped; setAspectRatio only pushes a new
     * ratio to the preview while this is true.
     */
    private boolean cameraAvailable = false;
    /**
     * Gates setDesiredSize: when false, the crop is computed later by onMeasured instead.
     */
    private boolean surfaceReady = false;
    /**
     * Stay -1 until updatePreviewSize computes a crop hole, then hold the kept fraction of surface
     * width and height; both go into every save task's options.
     */
    private float croppedWidthRatio = -1;
    private float croppedHeightRatio = -1;
    /**
     * Compared as strings in checkOrientationLock, where "LANDSCAPE" and "PORTRAIT" select the
     * warning text.
     */
    private String lockedOrientation = null;
    private String currentOrientation = null;
    /**
     * -1 until the first orientation callback; saved into the options bundle, although the save
     * task may override it from EXIF.
     */
    private int deviceRotation = -1;
    private boolean ocrLayoutEnabled = false;
    private Rect focusArea;
    private ImageView switchCameraButton;
    private boolean torchOn = false;
    /**
     * When true, initViews asks the preview for its maximum preview size before setting the ratio.
     */
    private boolean restartPreviewOnStart = false;
    private View rootView;
    /**
     * Chooses what happens after a default capture: restart the preview, or hide the capture,
     * flash and switch buttons.
     */
    private boolean keepPreview = true;
    private boolean watermarkEnabled = false;
    private String watermarkTitle;
    private String watermarkContent;
    private LinearLayout centerFocusNote;
    /**
     * A Camera.CameraInfo facing constant; it can be -1 when restored from a bundle without the
     * key.
     */
    private int cameraFacing;
    private int surfaceRotation = Surface.ROTATION_0;
    /**
     * Any value above 0 makes the capture button take a second, unzoomed shot after the zoomed
     * one.
     */
    private int zoomLevel = 0;

    public CameraFragment() {

    }

    /**
     * Stores the listener directly; onAttach may replace it with the host context and onDetach
     * clears it.
     */
    public static CameraFragment newInstance(PictureCallbackListener pl) {
        CameraFragment cameraFragment = new CameraFragment();
        cameraFragment.listener = pl;
        return cameraFragment;
    }

    /**
     * Passed to focusOnTouch; the focus sound plays only when sound is enabled and the focus
     * succeeded.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (soundEnabled) {
                if (success)
                    soundPlayer.play(MediaActionSound.FOCUS_COMPLETE);
            }
        }
    };
    /**
     * Default capture callback; the capture button replaces this field when zoomLevel is above 0.
     * Bytes are handed on and saved only while a listener is attached, so with none the shot is
     * dropped.
     */
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(final byte[] bytes, Camera camera) {
            if (listener != null) {
                listener.onPictureTaken(bytes, camera);
                savePicture(bytes);
            }
            if (keepPreview)
                cameraPreview.restartPreview();
            else {
                captureButton.setVisibility(View.GONE);
                flashButton.setVisibility(View.GONE);
                switchCameraButton.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Only handed to takePicture when sound is enabled, so the shutter sound follows that flag.
     */
    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            soundPlayer.play(MediaActionSound.SHUTTER_CLICK);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance takes its settings from the bundle written in onSaveInstanceState,
        // with CAMERA_FACING falling back to -1. A fresh instance reads flash mode (default auto)
        // and facing (default back) from shared preferences.
        if (savedInstanceState != null) {
            flashMode = savedInstanceState.getString(FLASH_MODE);
            soundEnabled = savedInstanceState.getBoolean(SOUND_ENABLED);
            aspectRatioW = savedInstanceState.getFloat(ASPECT_RATIO_W);
            aspectRatioH = savedInstanceState.getFloat(ASPECT_RATIO_H);
            desiredSize = (Point2) savedInstanceState.getSerializable(OUTPUT_DESIRED_SIZE);
            outputQuality = savedInstanceState.getInt(OUTPUT_QUALITY);
            outputPath = savedInstanceState.getString(OUTPUT_PATH);
            geolocation = (GeoLocation) savedInstanceState.getSerializable(OUTPUT_GEOLOCATION);
            lockedOrientation = savedInstanceState.getString(LOCKED_ORIENTATION);
            ocrLayoutEnabled = savedInstanceState.getBoolean(IS_OCR_LAYOUT_ENABLED);
            watermarkEnabled = savedInstanceState.getBoolean(IS_WATERMARK_LAYOUT_ENABLED);
            watermarkTitle = savedInstanceState.getString(WATERMARK_TITLE);
            watermarkContent = savedInstanceState.getString(WATERMARK_CONTENT);
            cameraFacing = savedInstanceState.getInt(CAMERA_FACING, -1);
        } else {
            flashMode = loadFlashMode();
            cameraFacing = loadCameraFacing();
        }
        // Both sounds are loaded up front so the callbacks can play them straight away; the player
        // is released in onDestroy.
        soundPlayer = new MediaActionSound();
        soundPlayer.load(MediaActionSound.SHUTTER_CLICK);
        soundPlayer.load(MediaActionSound.FOCUS_COMPLETE);
        blinkAnimation = AnimationUtils.loadAnimation(getActivity(), AnimIds.blink);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept because initViews may run later, from the permission result, and looks
        // its views up from here.
        rootView = inflater.inflate(LayoutResources.fragment_camera_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here only when both permissions are already held; otherwise binding
        // waits for onRequestPermissionsResult.
        checkPermissions();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(FLASH_MODE, flashMode);
        outState.putInt(CAMERA_FACING, cameraFacing);
        outState.putBoolean(SOUND_ENABLED, soundEnabled);
        outState.putFloat(ASPECT_RATIO_W, aspectRatioW);
        outState.putFloat(ASPECT_RATIO_H, aspectRatioH);
        outState.putSerializable(OUTPUT_DESIRED_SIZE, desiredSize);
        outState.putInt(OUTPUT_QUALITY, outputQuality);
        outState.putString(OUTPUT_PATH, outputPath);
        outState.putSerializable(OUTPUT_GEOLOCATION, geolocation);
        outState.putString(LOCKED_ORIENTATION, lockedOrientation);
        outState.putBoolean(IS_OCR_LAYOUT_ENABLED, ocrLayoutEnabled);
        outState.putBoolean(IS_WATERMARK_LAYOUT_ENABLED, watermarkEnabled);
        outState.putString(WATERMARK_TITLE, watermarkTitle);
        outState.putString(WATERMARK_CONTENT, watermarkContent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host context implements PictureCallbackListener;
        // otherwise it keeps any listener passed to newInstance.
        if (context instanceof PictureCallbackListener)
            this.listener = (PictureCallbackListener) context;
    }

    @Override
    public void onDetach() {
        // With the listener gone, the default picture callback neither forwards nor saves shots
        // taken after detach.
        super.onDetach();
        listener = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Only the first entry is checked, which is the camera permission given the order of
            // the request array; an empty result array, as when the request is interrupted, counts
            // as a denial.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), StringResources.permission_not_granted, Toast.LENGTH_SHORT).show();
            } else {
                initViews();
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onMeasured(int measuredWidth, int measuredHeight) {
        focusView.setLayoutSize(measuredWidth, measuredHeight);
        customPreview.resizeLayout(measuredWidth, measuredHeight);
        watermarkView.setSize(measuredWidth, measuredHeight);
        surfaceSize.setX(measuredWidth);
        surfaceSize.setY(measuredHeight);
        if (desiredSize != null)
            updatePreviewSize(desiredSize.getX(), desiredSize.getY());
    }

    @Override
    public void onTapFocus(MotionEvent event) {
        // Focusing is delegated to the preview, with the sound callback attached.
        cameraPreview.focusOnTouch(event, autoFocusCallback);
    }

    @Override
    public void onPinch(float dist, float maxDist) {
        // The preview derives the zoom step from the pinch distance relative to its maximum.
        cameraPreview.adjustZoom(dist, maxDist);
    }

    @Override
    public void onPreviewStarted(Camera camera) {
        // The surface counts as ready even when no camera came with the callback; only a non-null
        // camera marks it available.
        surfaceReady = true;
        if (camera != null) cameraAvailable = true;
    }

    @Override
    public void onPreviewStopped() {
        cameraAvailable = false;
        surfaceReady = false;
    }

    @Override
    public void onOrientationChange(String orientation, int degree) {
        currentOrientation = orientation;
        deviceRotation = degree;
        int rotation = 0;

        if (getActivity() != null) {
            surfaceRotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
            if (surfaceRotation == Surface.ROTATION_90) {
                deviceRotation = 270;
            } else if (surfaceRotation == Surface.ROTATION_270) {
                deviceRotation = 90;
            } else {
                if (degree == 270) {
                    rotation = 90;
                } else if (degree == 90) {
                    rotation = -90;
                } else {
                    rotation = 0;
                }
                flashButton.animate().rotation(rotation).start();
            }
        }

        // The OCR layout hides the capture button itself, so the lock check that would show it
        // again is skipped there.
        if (!ocrLayoutEnabled) {
            checkOrientationLock();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraPreview != null) {
            // cameraPreview is null until initViews has run; the surface is recreated here to pair
            // with the camera release in onPause.
            cameraPreview.recreateSurface();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraPreview != null)
            cameraPreview.releaseCamera();
    }

    @Override
    public void onDestroyView() {
        if (cameraPreview != null) {
            // The preview surface is torn down explicitly before the superclass destroys the view.
            cameraPreview.surfaceDestroyed(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (soundPlayer != null)
            soundPlayer.release();
    }

    /**
     * The ratio is always stored, so initViews applies it later; it reaches a running preview only
     * while a camera is available.
     */
    public void setAspectRatio(float w, float h) {
        aspectRatioW = w;
        aspectRatioH = h;
        if (cameraAvailable)
            cameraPreview.setRatio(aspectRatioW, aspectRatioH);
    }

    /**
     * If the surface is not ready yet, onMeasured applies the stored size once the preview is
     * measured.
     */
    public void setDesiredSize(Point2 desiredSize) {
        this.desiredSize = desiredSize;
        Log.d("ENGGANO_CAMERA", "desired output set: ");
        if (surfaceReady) {
            Log.d("ENGGANO_CAMERA", "srface ready, calculate desired preview: ");
            updatePreviewSize(desiredSize.getX(), desiredSize.getY());
        }
    }

    public void setOutputQuality(int outputQuality) {
        this.outputQuality = outputQuality;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        Log.d("ENGGANO_CAMERA", "setSoundEnabled: " + soundEnabled);
        this.soundEnabled = soundEnabled;
    }

    /**
     * Only copied into the save task's options; nothing in this fragment draws with it.
     */
    public void setShouldDrawWatermark(boolean shouldDrawWatermark) {
        this.shouldDrawWatermark = shouldDrawWatermark;
    }

    private void checkPermissions() {
        // Both the camera and the external-storage write permission must already be held before
        // views are bound.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            initViews();
        } else {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // If the system asks for a rationale for either permission, the dialog explains first and
        // issues the request itself on OK.
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new PermissionRationaleDialog().show(getChildFragmentManager(), FRAGMENT_DIALOG);
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * Every view field is null until this runs, and it runs only after the camera permission is
     * granted. Callbacks that touch views depend on this.
     */
    private void initViews() {
        captureButton = rootView.findViewById(ViewIds.button_capture);
        flashButton = rootView.findViewById(ViewIds.button_flash);
        torchButton = rootView.findViewById(ViewIds.button_torch);
        focusView = rootView.findViewById(ViewIds.camera_focusView);
        cameraPreview = rootView.findViewById(ViewIds.camera_surfaceView);
        customPreview = rootView.findViewById(ViewIds.camera_customPreview);
        ocrLayer = rootView.findViewById(ViewIds.ocr_preview);
        warningText = rootView.findViewById(ViewIds.warning_text);
        ocrHintText = rootView.findViewById(ViewIds.ocr_hint);
        retryButton = rootView.findViewById(ViewIds.btn_retry);
        acceptButton = rootView.findViewById(ViewIds.btn_accept);
        ocrResultText = rootView.findViewById(ViewIds.ocr_result);
        watermarkView = rootView.findViewById(ViewIds.watermark_view);
        centerFocusNote = rootView.findViewById(ViewIds.center_focus_note);

        switchCameraButton = rootView.findViewById(ViewIds.button_switch_camera);

        focusView.setTouchListener(this);
        // Facing and the preview listener are set before ratio and flash so that the preview
        // applies those settings to the right camera.
        cameraPreview.setCameraFacing(cameraFacing);
        cameraPreview.setPreviewInterface(this);

        if (zoomLevel > 0)
            cameraPreview.setInitialZoomLevel(zoomLevel);

        if (restartPreviewOnStart)
            cameraPreview.setMaxPreviewSize();
        cameraPreview.setRatio(aspectRatioW, aspectRatioH);
        cameraPreview.setFlashMode(flashMode);
        updateFlashIcon(flashMode);

        // Each new OCR rectangle is both kept in focusArea and sent to the preview as its focus
        // area.
        ocrLayer.setOcrLayerCallback(new OcrLayer.BoundsListener() {
            @Override
            public void onBoundsChanged(Rect rect) {
                if (cameraPreview != null) {
                    cameraPreview.setFocusOnSpecificArea(rect);
                }
                focusArea = rect;
            }
        });


        captureButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Once this is null, takePicture gets no shutter callback and no click sound
                // plays.
                Camera.ShutterCallback shutter = soundEnabled ? shutterCallback : null;
                if (zoomLevel > 0) {
                    // with a zoom level set, a second unzoomed shot is taken and saved as hidden output
                    pictureCallback = new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(byte[] data, Camera camera) {
                            savePicture(data);
                            // Camera stops the preview after a capture, so it is restarted before
                            // the parameter change and the second takePicture.
                            camera.startPreview();
                            Camera.Parameters params = camera.getParameters();
                            params.setZoom(0);
                            camera.setParameters(params);
                            cameraPreview.takePicture(new Camera.PictureCallback() {
                                @Override
                                public void onPictureTaken(byte[] data, Camera camera) {
                                    Camera.Parameters params = camera.getParameters();
                                    int maxZoom = params.getMaxZoom();
                                    if (zoomLevel > maxZoom) zoomLevel = maxZoom;
                                    params.setZoom(zoomLevel);
                                    camera.setParameters(params);
                                    camera.startPreview();

                                    if (listener != null) {
                                        listener.onPictureTaken(data, camera);
                                        startSaveTask(data, true);
                                    }
                                }
                            }, null, null);
                        }
                    };
                }

                cameraPreview.takePicture(pictureCallback, null, shutter);
            }
        });

        flashButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Cycles auto to on, on to off and off to auto; any other mode leaves flashMode
                // unchanged but is still pushed to the preview and saved.
                switch (flashMode) {
                    case Camera.Parameters.FLASH_MODE_ON:
                        flashMode = Camera.Parameters.FLASH_MODE_OFF;
                        break;
                    case Camera.Parameters.FLASH_MODE_AUTO:
                        flashMode = Camera.Parameters.FLASH_MODE_ON;
                        break;
                    case Camera.Parameters.FLASH_MODE_OFF:
                        flashMode = Camera.Parameters.FLASH_MODE_AUTO;
                        break;
                }
                cameraPreview.setFlashMode(flashMode);
                updateFlashIcon(flashMode);
                saveFlashMode();
            }
        });

        switchCameraButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Toggles between back and front; any other value, such as a restored -1, is left
                // as is but is still persisted and the camera is still reopened.
                if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                } else if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                }

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
                editor.putInt(CAMERA_FACING, cameraFacing);
                editor.apply();

                cameraPreview.setCameraFacing(cameraFacing);
                cameraPreview.reopenCamera();
            }
        });

        torchButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Torch state goes straight to the preview's flash mode; flashMode, the flash icon
                // and the stored preference keep their previous values.
                torchOn = !torchOn;
                if (torchOn) {
                    torchButton.setBackgroundResource(DrawableIds.ic_flashlight_on);
                    cameraPreview.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else {
                    torchButton.setBackgroundResource(DrawableIds.ic_flashlight_off);
                    cameraPreview.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
            }
        });

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Overlays are shown only after every listener is wired; the watermark texts stored by
        // setWatermarkText are applied here.
        if (ocrLayoutEnabled)
            showOcrLayout();
        if (watermarkEnabled) {
            showWatermark();
            watermarkView.setTexts(watermarkTitle, watermarkContent);
        }
    }

    /**
     * Static with an implicit no-arg constructor so the fragment manager can recreate it. Shown
     * through the child fragment manager, it reaches this fragment via getParentFragment and
     * requests from there, so the result arrives in this fragment's onRequestPermissionsResult.
     */
    public static class PermissionRationaleDialog extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Fragment parent = getParentFragment();
            return new AlertDialog.Builder(getActivity()).setMessage(StringResources.request_permission).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (parent != null) {
                        parent.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
                    }
                }
            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(getActivity(), StringResources.permission_not_granted, Toast.LENGTH_SHORT).show();
                }
            }).create();
        }
    }

    /**
     * Does nothing until both a locked and a current orientation are known. On a mismatch it shows
     * a blinking warning and hides capture and flash, rotating the landscape warning by
     * deviceRotation; on a match it reverses all of that.
     */
    private void checkOrientationLock() {
        Log.d("ENGGANO_CAMERA", "checkOrientationLock: " + "lockorientation" + lockedOrientation + " current: " + currentOrientation);
        if (lockedOrientation != null && currentOrientation != null) {
            if (!(currentOrientation.equals(lockedOrientation))) {
                warningText.setVisibility(View.VISIBLE);
                warningText.clearAnimation();
                warningText.startAnimation(blinkAnimation);
                captureButton.setVisibility(View.INVISIBLE);
                flashButton.setVisibility(View.INVISIBLE);
                if (lockedOrientation.equals("LANDSCAPE")) {
                    warningText.setText(StringResources.orientation_landscape_only);
                    warningText.animate().rotation(deviceRotation);
                } else if (lockedOrientation.equals("PORTRAIT"))
                    warningText.setText(StringResources.orientation_portrait_only);
            } else {
                warningText.setVisibility(View.GONE);
                warningText.clearAnimation();
                captureButton.setVisibility(View.VISIBLE);
                flashButton.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Fits a hole of the desired aspect ratio into the measured surface. With a desired size of
     * 1600x1200, ratioW is 1.333 and ratioH 0.75. On a 1080x1920 surface the current ratio is
     * 1.777, which is larger, so on this portrait surface the height becomes
     * (int)(1080*1.333)=1440 and the width stays 1080. That gives crop ratios 1.0 and 0.75.
     */
    private void updatePreviewSize(int realSurfaceWidth, int realSurfaceHeight) {
        int width = surfaceSize.getX();
        int height = surfaceSize.getY();
        float ratioW = realSurfaceWidth > realSurfaceHeight ? (float) realSurfaceWidth / realSurfaceHeight : (float) realSurfaceHeight / realSurfaceWidth;
        float ratioH = realSurfaceWidth < realSurfaceHeight ? (float) realSurfaceWidth / realSurfaceHeight : (float) realSurfaceHeight / realSurfaceWidth;
        int calculatedW;
        int calculatedH;
        Log.d("ENGGANO_CAMERA", "desiredRATIO: " + ratioW);
        float currentRatio = width > height ? (float) width / height : (float) height / width;
        Log.d("ENGGANO_CAMERA", "currentRATIO: " + currentRatio);
        // Exact float equality skips the update, leaving the hole and crop ratios as they were,
        // still -1 if never computed.
        if (ratioW != currentRatio) {
            Log.d("ENGGANO_CAMERA", "surface size: " + width + "." + height);
            if (ratioW < currentRatio) {
                if (width > height) {
                    calculatedW = (int) (height * ratioW);
                    calculatedH = height;
                } else {
                    calculatedH = (int) (width * ratioW);
                    calculatedW = width;
                }
            } else {
                //check orientation di surface vs orientation desired
                if (width > height) {
                    calculatedW = width;
                    calculatedH = (int) (width * ratioH);
                } else {
                    calculatedW = (int) (height * ratioH);
                    calculatedH = height;
                }
            }
            customPreview.setHoleSize(calculatedW, calculatedH);
            customPreview.setVisibility(View.VISIBLE);
            croppedWidthRatio = (float) calculatedW / (float) width;
            croppedHeightRatio = (float) calculatedH / (float) height;
        }
    }

    /**
     * Modes other than on, auto and off leave the current icon in place.
     */
    private void updateFlashIcon(String flashMode) {
        switch (flashMode) {
            case Camera.Parameters.FLASH_MODE_ON:
                flashButton.setImageResource(DrawableIds.ic_flash_on);
                break;
            case Camera.Parameters.FLASH_MODE_AUTO:
                flashButton.setImageResource(DrawableIds.ic_flash_auto);
                break;
            case Camera.Parameters.FLASH_MODE_OFF:
                flashButton.setImageResource(DrawableIds.ic_flash_off);
                break;
        }
    }

    /**
     * Stores the mode the preview reports rather than the field; nothing is written before the
     * preview is bound.
     */
    private void saveFlashMode() {
        if (cameraPreview != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
            editor.putString(FLASH_MODE, cameraPreview.getFlashMode());
            editor.apply();
            Log.d("ENGGANO_CAMERA", "saveFlashMode successfull");
        }
    }

    private String loadFlashMode() {
        return PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(FLASH_MODE, Camera.Parameters.FLASH_MODE_AUTO);
    }

    private int loadCameraFacing() {
        return PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt(CAMERA_FACING, Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    private void savePicture(byte[] data) {
        startSaveTask(data, false);
    }

    /**
     * Settings are copied into a bundle at capture time, so setter calls made while a save runs do
     * not affect it. The cast on null picks the listener-less constructor, since a bare null would
     * match both overloads.
     */
    private void startSaveTask(byte[] data, boolean isHidden) {
        Bundle output = new Bundle();
        output.putInt(OUTPUT_QUALITY, outputQuality);
        output.putSerializable(OUTPUT_DESIRED_SIZE, desiredSize != null ? desiredSize : cameraPreview.getCameraPicSize());
        output.putString(OUTPUT_PATH, outputPath);
        output.putSerializable(OUTPUT_GEOLOCATION, geolocation);
        output.putString(CAMERA_ORIENTATION, cameraPreview.getCameraOrientation());
        output.putFloat(CROPPED_WIDTH_RATIO, croppedWidthRatio);
        output.putFloat(CROPPED_HEIGHT_RATIO, croppedHeightRatio);
        output.putBoolean(SHOULD_DRAW_WATERMARK, shouldDrawWatermark);
        output.putInt(DEVICE_ROTATION_DEGREES, deviceRotation);
        output.putInt(CURRENT_SURFACE_ROTATION, surfaceRotation);
        output.putBoolean(IS_HIDDEN_OUTPUT, isHidden);
        output.putInt(CAMERA_FACING, cameraFacing);
        PictureSaveTask saveTask;
        if (isHidden)
            saveTask = new PictureSaveTask(getContext(), (NoopListener) null, output);
        else
            saveTask = new PictureSaveTask(getContext(), listener, output);
        saveTask.execute(data);
    }

    /**
     * Static and holding the context only weakly, so a running save keeps no reference to the
     * fragment. doInBackground runs on a worker thread, and onPostExecute on the main thread.
     */
    public static class PictureSaveTask extends AsyncTask<byte[], Void, Void> {

        private WeakReference<Context> contextRef;
        private Bundle options;
        private PictureCallbackListener listener;
        /**
         * Written in doInBackground and read in onPostExecute; it stays null if the work fails
         * before the name is built.
         */
        private String outputFilePath;

        PictureSaveTask(Context context, PictureCallbackListener listener, Bundle options) {
            this.listener = listener;
            this.contextRef = new WeakReference<>(context);
            this.options = options;
        }

        // creates a task that reports to no listener
        PictureSaveTask(Context context, NoopListener noopListener, Bundle options) {
            this.contextRef = new WeakReference<>(context);
            this.options = options;
        }

        @Override
        protected Void doInBackground(byte[]... bytes) {
            // Only the first array element is processed.
            byte[] data = bytes[0];
            Bitmap bmp;
            File photo = null;
            Context c = contextRef.get();
            // Names resolve to the second; a save that lands in the same second and the same
            // directory gets a numbered suffix instead.
            String filename = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
            FormRecord savedExifMetadata = new FormRecord();
            try {
                {
                    photo = File.createTempFile("temp_", filename, c.getCacheDir());
                    FileOutputStream fos = new FileOutputStream(photo.getPath());
                    try {
                        fos.write(data);
                    } finally {
                        fos.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (photo != null) {
                    // If the temp file was never created, the metadata stays the empty record
                    // built above and the rotation block is skipped.
                    savedExifMetadata = ExifReader.readExif(photo);
                }
            }

            // getZone is parsed as an EXIF orientation code, and the result replaces
            // DEVICE_ROTATION_DEGREES in the options. Back camera: ROTATE_90, 180 and 270 map to
            // 90, 180 and 270. Front camera: UNDEFINED maps to 180, while NORMAL or ROTATE_90 map
            // to -90. Every other code or facing gives 0.
            if (savedExifMetadata.getZone() != null) {
                short savedOrientation = Short.parseShort(savedExifMetadata.getZone());
                int feedbackRotation = 0;
                int cameraFacing = options.getInt(CAMERA_FACING);
                if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    switch (savedOrientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            feedbackRotation = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            feedbackRotation = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            feedbackRotation = 270;
                            break;
                    }
                } else if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    switch (savedOrientation) {
                        case ExifInterface.ORIENTATION_UNDEFINED:
                            feedbackRotation = 180;
                            break;
                        case ExifInterface.ORIENTATION_NORMAL:
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            feedbackRotation = -90;
                            break;
                    }
                }
                options.putInt(DEVICE_ROTATION_DEGREES, feedbackRotation);
            }
            try {
                // The processor receives the whole options bundle, including quality, size, crop
                // ratios, rotation and the hidden flag.
                bmp = BitmapUtils.processCapturedImage(c, data, options);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, options.getInt(OUTPUT_QUALITY), baos);
                byte[] dataProcessed = baos.toByteArray();
                String outPath = options.getString(OUTPUT_PATH);

                File dir = new File(outPath);
                if (!dir.exists())
                    dir.mkdirs();
                // The date pattern yields digits, an underscore and a single trailing ".jpg", so
                // replace only touches the extension; the loop tries _1, _2 and so on until a free
                // name is found.
                outputFilePath = outPath + "/" + filename;
                File photoFile = new File(outputFilePath);
                for (int i = 1; photoFile.exists(); i++) {
                    outputFilePath = outPath + "/" + filename.replace(".jpg", "_" + i + ".jpg");
                    photoFile = new File(outputFilePath);
                }
                if (photoFile.exists())
                    photoFile.delete();
                else
                    photoFile.createNewFile();

                FileOutputStream fos = new FileOutputStream(outputFilePath);
                try {
                    fos.write(dataProcessed);
                } finally {
                    fos.close();
                }
                // Latitude and longitude go in as EXIF rationals; the sign picks N/S and E/W, and
                // exactly 0 counts as S and W.
                GeoLocation savedGeolocation = (GeoLocation) options.getSerializable(OUTPUT_GEOLOCATION);
                if (savedGeolocation != null) {
                    savedExifMetadata.setType(BitmapUtils.toExifRational(savedGeolocation.getLatitude()));
                    savedExifMetadata.setPriority(BitmapUtils.toExifRational(savedGeolocation.getLongitude()));

                    if (savedGeolocation.getLatitude() > 0) {
                        savedExifMetadata.setMode("N");
                    } else {
                        savedExifMetadata.setMode("S");
                    }
                    if (savedGeolocation.getLongitude() > 0) {
                        savedExifMetadata.setUrl("E");
                    } else {
                        savedExifMetadata.setUrl("W");
                    }
                }

                // The processed bitmap's dimensions are stored as decimal strings.
                savedExifMetadata.setHint(Integer.toString(bmp.getWidth()));
                savedExifMetadata.setAltText(Integer.toString(bmp.getHeight()));

                // EXIF is written after the compressed bytes are on disk, because Bitmap.compress
                // produced them without the fields read from the temp file.
                ExifReader.writeExif(savedExifMetadata, outputFilePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The temp file is removed whether or not processing succeeded.
                if (photo != null && photo.exists())
                    photo.delete();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // Hidden outputs are never reported, and hidden tasks carry no listener anyway.
            if (!options.getBoolean(IS_HIDDEN_OUTPUT) && listener != null) {
                listener.onPhotoSaved(outputFilePath);
            }
        }
    }

    @Override
    public void onFrame(byte[] bytes, Camera camera) {
    }

    /**
     * For a default shot, onPictureTaken receives the raw bytes right after capture, and
     * onPhotoSaved follows later on the main thread with the final file path.
     */
    public interface PictureCallbackListener {
        public void onPictureTaken(byte[] data, Camera camera);

        public void onPhotoSaved(String outputFilePath);
    }

    public interface CaptureCallback {

    }

    /**
     * Swaps the focus and crop overlays for the OCR layer, hint and torch, and hides capture and
     * flash. The null checks let it run before views are bound.
     */
    private void showOcrLayout() {
        if (focusView != null)
            focusView.setVisibility(View.GONE);
        if (customPreview != null)
            customPreview.setVisibility(View.GONE);
        if (ocrLayer != null)
            ocrLayer.setVisibility(View.VISIBLE);
        if (ocrHintText != null)
            ocrHintText.setVisibility(View.VISIBLE);
        if (captureButton != null)
            captureButton.setVisibility(View.GONE);
        if (torchButton != null)
            torchButton.setVisibility(View.VISIBLE);
        if (flashButton != null)
            flashButton.setVisibility(View.GONE);
    }

    private void showWatermark() {
        if (watermarkView != null)
            watermarkView.setVisibility(View.VISIBLE);
        if (centerFocusNote != null)
            centerFocusNote.setVisibility(View.VISIBLE);
    }

    /**
     * Texts are always stored; they reach the view now only if the watermark is enabled and bound,
     * and otherwise initViews applies them.
     */
    public void setWatermarkText(String title, String content) {
        this.watermarkTitle = title;
        this.watermarkContent = content;
        if (watermarkEnabled && watermarkView != null)
            watermarkView.setTexts(title, content);
    }

    /**
     * Enabling shows the watermark views if they are bound; disabling leaves views that are
     * already shown visible.
     */
    public void setWatermarkEnabled(boolean watermarkEnabled) {
        this.watermarkEnabled = watermarkEnabled;
        if (watermarkEnabled)
            showWatermark();
    }

    /**
     * Marker type whose only use is choosing the listener-less PictureSaveTask constructor.
     */
    public interface NoopListener {
    }

}
