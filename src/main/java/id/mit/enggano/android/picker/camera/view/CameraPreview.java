/*
 * Shows a live camera preview on a SurfaceView and drives the camera through the surface
 * lifecycle. surfaceCreated applies parameters, queues frame buffers, starts the preview and
 * reports the orientation; surfaceChanged stops, re-orients and restarts; surfaceDestroyed
 * releases the camera and stops orientation tracking. Every method reaches the camera through
 * cameraHolder.openCamera(cameraFacing). Values given to setCameraFacing, setRatio, setFlashMode
 * and setInitialZoomLevel are read when configureCamera runs from surfaceCreated. Frames,
 * orientation changes, the measured size and start/stop events go out through PreviewListener,
 * while focus, zoom and capture requests come in through public methods.
 */
package id.mit.enggano.android.picker.camera.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.ui.CameraHolder;
import app.model7.Point2;

import java.util.ArrayList;
import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	private CameraHolder cameraHolder;
	private int cameraFacing;
	private SurfaceHolder holder;
	/**
	 * Set only by setMaxPreviewSize; when true, configureCamera picks the largest-area preview
	 * size and onMeasure skips aspect-ratio fitting.
	 */
	private boolean useLargestSize = false;
	private boolean largestSizeApplied = false;
	/**
	 * Set through setRatio and used as divisors in findBestSize and onMeasure, so they need values
	 * before the view is measured or the surface is created.
	 */
	private float ratioWidth, ratioHeight;
	/**
	 * Holds "PORTRAIT" or "LANDSCAPE"; it stays null until updateDisplayOrientation first runs,
	 * and the sensor listener reports nothing while it is null.
	 */
	private String cameraOrientation;
	private PreviewListener previewListener;
	private OrientationEventListener orientationListener;
	private String flashMode;
	/**
	 * Applied in configureCamera, where it is clamped to the camera's maximum zoom, and also used
	 * as the floor that adjustZoom will not zoom out below.
	 */
	private int initialZoom = 0;

	public interface PreviewListener {
		public void onPreviewStarted(Camera camera);

		public void onOrientationChange(String orientation, int degrees);

		public void onMeasured(int w, int h);

		public void onFrame(byte[] data, Camera camera);

		public void onPreviewStopped();
	}

	public CameraPreview(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Maps a touch point in view pixels to the camera focus-area space, which spans -1000..1000 on
	 * both axes, using a 200-pixel box centred on the touch. On a 1000-pixel-wide view, x=500
	 * gives left (400*2000/1000)-1000 = -200 and right 200, while x=50 gives left -1100, which is
	 * then clamped to -1000.
	 */
	private Rect touchToFocusRect(int x, int y) {
		Rect newRect = new Rect(x - 100, y - 100, x + 100, y + 100);
		int left = newRect.left * 2000 / CameraPreview.this.getWidth() - 1000;
		int top = newRect.top * 2000 / CameraPreview.this.getHeight() - 1000;
		int right = newRect.right * 2000 / CameraPreview.this.getWidth() - 1000;
		int bottom = newRect.bottom * 2000 / CameraPreview.this.getHeight() - 1000;

		// Each edge is clamped only on the side where the box can overhang the view: left and top
		// at the low end, right and bottom at the high end.
		if (left < -1000) {
			left = -1000;
		}
		if (top < -1000) {
			top = -1000;
		}
		if (right > 1000) {
			right = 1000;
		}
		if (bottom > 1000) {
			bottom = 1000;
		}

		return new Rect(left, top, right, bottom);
	}

	/**
	 * Returns the size with the greatest width*height; on a tie the earlier entry wins because the
	 * comparison is strict. The list must be non-empty, since sizes.get(0) is read first.
	 */
	private Camera.Size findLargestSize(List<Camera.Size> sizes) {
		Camera.Size largestSize = sizes.get(0);
		for (Camera.Size size : sizes) {
			if (size.width * size.height > largestSize.width * largestSize.height) {
				largestSize = size;
			}
		}
		return largestSize;
	}

	/**
	 * Returns the widest size whose width/height proportion exactly equals ratioWidth/ratioHeight
	 * and whose width is at most max, or the first listed size when none matches. For a 4:3 ratio
	 * with 1920x1080, 1600x1200 and 640x480 supported, 1920/4=480 against 1080/3=360 fails, while
	 * 1600x1200 gives 400 == 400 and beats 640x480 on width.
	 */
	private Camera.Size findBestSize(List<Camera.Size> sizes, int max) {
		Camera.Size bestSize = null;

		boolean ratioVerif, greater, lesser_or_equal;

		for (Camera.Size size : sizes) {
			ratioVerif = size.width / ratioWidth == size.height / ratioHeight;
			greater = bestSize == null || size.width > bestSize.width;
			lesser_or_equal = size.width <= max;
			if (ratioVerif && lesser_or_equal && greater) {
				bestSize = size;
			}
		}

		if (bestSize == null) {
			bestSize = sizes.get(0);
			Log.e("ENGGANO_CAMERA", "determineBestSize(): can't find a good size. Setting to the very first...");
		}
		Log.i("ENGGANO_CAMERA", "determineBestSize(): bestSize is " + bestSize.width + "x" + bestSize.height);
		return bestSize;
	}

	/**
	 * Registers this view for the surface callbacks, keeps the screen on while the surface is
	 * shown, and creates the sensor listener that reports orientation changes.
	 */
	private void init() {
		cameraHolder = new CameraHolder();
		holder = getHolder();
		holder.setKeepScreenOn(true);
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		// Tracks device rotation, including 180 degree turns
		orientationListener = new android.view.OrientationEventListener(getContext(),
				SensorManager.SENSOR_DELAY_NORMAL) {
			@Override public void onOrientationChanged(int orientation) {
				String currentOrientation = null;

				if (previewListener != null) {

					/* Nothing to do when the orientation is unknown */
					if (orientation == ORIENTATION_UNKNOWN)
						return;

					// Rounds the sensor angle to the nearest multiple of 90: 44 becomes 0, 46
					// becomes 90, and 350 becomes 360, which % 360 wraps to 0. Both 0 and 180
					// count as PORTRAIT, and both 90 and 270 count as LANDSCAPE.
					int roundedOrientation = ((orientation + 45) / 90 * 90) % 360;
					switch (roundedOrientation) {
						case 0:
							currentOrientation = "PORTRAIT";
							break;
						case 90:
							currentOrientation = "LANDSCAPE";
							break;
						case 180:
							currentOrientation = "PORTRAIT";
							break;
						case 270:
							currentOrientation = "LANDSCAPE";
							break;
					}

					// A change is reported only after updateDisplayOrientation has set
					// cameraOrientation, and only when the portrait/landscape class differs, so
					// turning from 0 to 180 degrees sends no event.
					if (cameraOrientation != null && !currentOrientation.equals(cameraOrientation)
							&& previewListener != null) {
						cameraOrientation = currentOrientation;
						previewListener.onOrientationChange(currentOrientation, roundedOrientation);
					}
				}
			}
		};
		// The listener is enabled only where the device can report orientation; surfaceCreated
		// enables it again and surfaceDestroyed disables it.
		if (orientationListener.canDetectOrientation()) {
			orientationListener.enable();
		} else {
			orientationListener.disable();
		}
	}

	/**
	 * Attaches the surface, registers the frame callback and starts the preview, logging any
	 * failure instead of throwing it. The with-buffer callback delivers frames only into buffers
	 * queued by addPreviewBuffers, so that call has to come first, as it does in surfaceCreated.
	 * This method is synchronized with stopCameraPreview2 and releaseCamera, so those three never
	 * run at the same time on this view.
	 */
	synchronized private void startPreview(SurfaceHolder holder) {
		Camera camera = cameraHolder.openCamera(cameraFacing);
		try {
			camera.setPreviewDisplay(holder);
			// With the with-buffer callback, each data array is a queued buffer that the camera
			// does not fill again until it is passed back through addCallbackBuffer.
			camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
				@Override public void onPreviewFrame(byte[] data, Camera camera) {
					if (previewListener != null) {
						previewListener.onFrame(data, camera);
					}
				}
			});
			camera.startPreview();
		} catch (Exception e) {
			Log.e("ENGGANO_CAMERA", "startCameraPreview(): error starting camera preview", e);
		}
	}

	/**
	 * Returns the widest width in the list, which must be non-empty. configureCamera passes this
	 * value as the cap to findBestSize, so the cap never excludes a size from that same list.
	 */
	private int findMaxWidth(List<Camera.Size> sizes) {
		int max = sizes.get(0).width;
		for (Camera.Size size : sizes) {
			if (size.width > max) max = size.width;
		}
		return max;
	}

	/**
	 * Builds one Parameters object and applies it with a single setParameters call. It sets the
	 * preview and picture size, NV21 preview and JPEG picture formats, the stored flash mode, a
	 * fixed 90-degree JPEG rotation, the clamped starting zoom and the best supported focus mode.
	 * A failure in setParameters is logged and not rethrown.
	 */
	private void configureCamera() {
		Camera camera = cameraHolder.openCamera(cameraFacing);
		if (camera == null) {
			Log.e("ENGGANO_CAMERA", "setupCamera(): warning, camera is null");
			return;
		}

		Camera.Parameters cameraParams = camera.getParameters();

		// With useLargestSize, only the preview size is changed and the picture size is left as it
		// is. Otherwise, the preview and picture sizes are each chosen to match the proportion
		// from setRatio.
		if (useLargestSize) {
			final Camera.Size largestSize = findLargestSize(cameraParams.getSupportedPreviewSizes());
			cameraParams.setPreviewSize(largestSize.width, largestSize.height);
			largestSizeApplied = true;
		} else {
			final int max_preview_width = findMaxWidth(cameraParams.getSupportedPreviewSizes());
			final int max_picture_width = findMaxWidth(cameraParams.getSupportedPictureSizes());
			final Camera.Size bestPreviewSize = findBestSize(cameraParams.getSupportedPreviewSizes(), max_preview_width);
			final Camera.Size bestPictureSize = findBestSize(cameraParams.getSupportedPictureSizes(), max_picture_width);

			cameraParams.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
			cameraParams.setPictureSize(bestPictureSize.width, bestPictureSize.height);
		}

		cameraParams.setPreviewFormat(ImageFormat.NV21);
		cameraParams.setPictureFormat(ImageFormat.JPEG);
		cameraParams.setFlashMode(flashMode);
		cameraParams.setRotation(90);

		// Clamping writes back to initialZoom, so a requested level of 50 on a camera whose
		// maximum is 30 becomes 30, both here and as adjustZoom's lower bound.
		final int maxZoom = cameraParams.getMaxZoom();
		if (initialZoom > maxZoom) {
			initialZoom = maxZoom;
		}

		cameraParams.setZoom(initialZoom);


		//Focus Mode
		List<String> supportedFocusModes = cameraParams.getSupportedFocusModes();
		// Continuous-picture focus is preferred, then auto focus; if neither is supported, the
		// focus mode is not set.
		if (supportedFocusModes.contains( Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		} else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		}
		Log.d("ENGGANO_CAMERA", "setupCamera: Camera Focus set to "+cameraParams.getFocusMode());
		try {
			camera.setParameters(cameraParams);
		}catch(Exception e){
			Log.e("ENGGANO_CAMERA", "error setup Camera: " + e.getMessage() );
		}

		Log.d("ENGGANO_CAMERA", "setupCamera(): settings applied:" +
				"\n\tpreview size: " + camera.getParameters().getPreviewSize().width + "x" + camera
				.getParameters().getPreviewSize().height +
				"\n\tpicture size: " + camera.getParameters().getPictureSize().width + "x" + camera
				.getParameters().getPictureSize().height);
	}

	/**
	 * Any exception is treated as meaning no preview was running and is only logged, so
	 * surfaceChanged can call this method unconditionally.
	 */
	synchronized private void stopCameraPreview2() {
		Camera camera = cameraHolder.openCamera(cameraFacing);
		try {
			camera.stopPreview();
		} catch (Exception e) {
			Log.i("ENGGANO_CAMERA", "stopCameraPreview(): tried to stop a non-running preview, this is not an error");
		}
	}

	/**
	 * Sets the preview's display rotation from the camera's mounting angle and the current screen
	 * rotation, stores PORTRAIT or LANDSCAPE in cameraOrientation, and reports that together with
	 * the screen degrees. The cast requires the view's context to be an Activity.
	 */
	private void updateDisplayOrientation() {
		Camera camera = cameraHolder.openCamera(cameraFacing);
		int cameraId = cameraHolder.getCameraId();
		if (camera == null) {
			Log.e("ENGGANO_CAMERA", "updateCameraDisplayOrientation(): warning, camera is null");
			return;
		}

		android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
		android.hardware.Camera.getCameraInfo(cameraId, info);
		int degrees = 0;
		int rotation = ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation();
		switch (rotation) {
			case Surface.ROTATION_0:
				cameraOrientation = "PORTRAIT";
				degrees = 0;
				break;
			case Surface.ROTATION_90:
				cameraOrientation = "LANDSCAPE";
				degrees = 90;
				break;
			case Surface.ROTATION_180:
				cameraOrientation = "PORTRAIT";
				degrees = 180;
				break;
			case Surface.ROTATION_270:
				cameraOrientation = "LANDSCAPE";
				degrees = 270;
				break;
		}
		Log.d("ENGGANO_CAMERA", "updateCameraDisplayOrientation: " + degrees);
		int result;
		// Front camera: a sensor mounted at 270 with the screen at 90 gives (270+90)%360 = 0, and
		// then (360-0)%360 = 0. Back camera: a sensor mounted at 90 with the screen at 0 gives
		// (90-0+360)%360 = 90; the +360 keeps the result non-negative when degrees exceeds the
		// mounting angle.
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			result = (info.orientation + degrees) % 360;
			result = (360 - result) % 360; // compensate the mirror
		} else { // back-facing
			result = (info.orientation - degrees + 360) % 360;
		}
		camera.setDisplayOrientation(result);
		if (previewListener != null) {
			Log.d("ENGGANO_CAMERA", "updateCameraDisplayOrientation: " + cameraOrientation);
			previewListener.onOrientationChange(cameraOrientation, degrees);
		}
	}

	public String getCameraOrientation() {
		return cameraOrientation;
	}

	public Point2 getCameraPicSize() {
		Camera camera = cameraHolder.openCamera(cameraFacing);
		Camera.Size size = camera.getParameters().getPictureSize();
		return new Point2(size.width, size.height);
	}

	/**
	 * Falls back to FLASH_MODE_AUTO when the holder reports no flash mode.
	 */
	public String getFlashMode() {
		String currentFocusMode = cameraHolder.getFlashMode2();
		return currentFocusMode != null ? currentFocusMode : Camera.Parameters.FLASH_MODE_AUTO;
	}

	/**
	 * Queues three buffers for the with-buffer frame callback, sized from the current preview
	 * size, so this has to run after configureCamera and before startPreview. Integer division
	 * turns NV21's 12 bits per pixel into 1 byte, so a 640x480 preview gives 640*480*1*2 = 614400
	 * bytes per buffer.
	 */
	public void addPreviewBuffers() {
		Camera camera = cameraHolder.openCamera(cameraFacing);

		final int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
		final int bufferSize = camera.getParameters().getPreviewSize().width *
				camera.getParameters().getPreviewSize().height * (bitsPerPixel / 8) * 2;

		camera.addCallbackBuffer(new byte[bufferSize]);
		camera.addCallbackBuffer(new byte[bufferSize]);
		camera.addCallbackBuffer(new byte[bufferSize]);
	}

	/**
	 * Sets the flag used by later configureCamera and onMeasure calls, and applies the largest
	 * preview size at once if a camera is returned now.
	 */
	public void setMaxPreviewSize() {
		useLargestSize = true;

		Camera camera = cameraHolder.openCamera(cameraFacing);

		if (camera != null) {
			Camera.Parameters cameraParams = camera.getParameters();
			final Camera.Size largestSize = findLargestSize(cameraParams.getSupportedPreviewSizes());

			final int w = largestSize.width;
			final int h = largestSize.height;

			// always pass the longer side as the width
			if (w < h) {
				cameraParams.setPreviewSize(h, w);
			} else {
				cameraParams.setPreviewSize(w, h);
			}
			camera.setParameters(cameraParams);
		}
	}

	/**
	 * Turns a tap into a single focus area with the full weight of 1000 and starts one autofocus
	 * pass that reports to callback. Auto focus mode is forced only when the camera id equals
	 * CAMERA_FACING_BACK, and the area is set only if the camera supports focus areas. If
	 * setParameters fails, the error is logged and autoFocus still runs.
	 */
	public void focusOnTouch(MotionEvent event, Camera.AutoFocusCallback callback) {
		Camera camera = cameraHolder.openCamera(cameraFacing);
		if (camera != null) {
			Rect focusRect = touchToFocusRect((int) event.getX(), (int) event.getY());
			Camera.Parameters parameters = camera.getParameters();
			if (cameraHolder.getCameraId() == android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}
			if (parameters.getMaxNumFocusAreas() > 0) {
				List<Camera.Area> focusList = new ArrayList<>();
				focusList.add(new Camera.Area(focusRect, 1000));
				parameters.setFocusAreas(focusList);
			}
			try {
				camera.setParameters(parameters);
			} catch (Exception e) {
				Log.e("ENGGANO_CAMERA", "onHandleFocus: " + e.getMessage());
			}
			camera.autoFocus(callback);
		}
	}

	/**
	 * With setRatio(4, 3), smallestSide is 0.75; a 1080x1920 spec fails 1080 > 1920*0.75 = 1440,
	 * so height becomes 1080/0.75 = 1440 and the view measures 1080x1440. With useLargestSize, the
	 * full spec size is kept. The listener receives the final size before it is applied.
	 */
	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);

		// fit the view to the configured aspect ratio
		if (!useLargestSize) {
			final float smallestSide = ratioHeight / ratioWidth;
			if (width > height * smallestSide) {
				width = (int) (height / smallestSide);
			} else {
				height = (int) (width / smallestSide);
			}
		}
		if(previewListener != null) {
			previewListener.onMeasured(width, height);
		}
		setMeasuredDimension(width, height);
	}

	/**
	 * Moves the zoom by one step per call, depending on whether the pinch spread grew or shrank.
	 * It stops at the camera's maximum on the way up and at initialZoom on the way down, and equal
	 * distances leave the zoom unchanged. Any running autofocus is cancelled first, and nothing
	 * changes if zoom is unsupported.
	 */
	public void adjustZoom(float oldDist, float newDist) {
		Camera camera = cameraHolder.openCamera(cameraFacing);
		Camera.Parameters parameters = camera.getParameters();
		if (!parameters.isZoomSupported()) return;
		camera.cancelAutoFocus();

		int maxZoom = parameters.getMaxZoom();
		int zoom = parameters.getZoom();

		if (newDist > oldDist) {
			if (zoom < maxZoom)
				zoom++;
		} else if (newDist < oldDist) {
			if (zoom > initialZoom)
				zoom--;
		}
		parameters.setZoom(zoom);
		camera.setParameters(parameters);
	}

	/**
	 * Synchronized with startPreview and stopCameraPreview2, so a release cannot run in the middle
	 * of either of them on this view.
	 */
	synchronized public void releaseCamera() {
		if(this.cameraHolder != null ){
			this.cameraHolder.releaseCamera();
		}
	}

	/**
	 * Restarts the preview without reapplying parameters or queuing buffers.
	 */
	public void restartPreview() {
		final Camera camera = cameraHolder.openCamera(cameraFacing);
		camera.stopPreview();
		camera.startPreview();
	}

	/**
	 * Replays surfaceCreated on the current holder, so the camera is reconfigured and restarted
	 * without waiting for a surface callback.
	 */
	public void recreateSurface(){
		if(holder == null){
			holder = getHolder();
		}
		surfaceCreated(holder);
	}

	public void setCameraFacing(int facing) {
		cameraFacing = facing;
	}

	/**
	 * The mode is stored for the next configureCamera run and is also pushed to the holder at once
	 * when a camera is returned.
	 */
	public void setFlashMode(String mode) {
		flashMode = mode;
		if (cameraHolder.openCamera(cameraFacing) != null) {
			cameraHolder.setFlashMode(mode);
		}
	}

	/**
	 * Works like focusOnTouch, but the rect must already be in camera area coordinates. Its weight
	 * is the rect height clamped to 1..1000, so a height of 50 gives 50, 0 gives 1 and 2000 gives
	 * 1000. Autofocus runs with no callback.
	 */
	public void setFocusOnSpecificArea(Rect focusRect) {
		Camera camera = cameraHolder.openCamera(cameraFacing);
		if (camera != null) {
			Camera.Parameters parameters = camera.getParameters();
			if (cameraHolder.getCameraId() ==
					android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}
			if (parameters.getMaxNumFocusAreas() > 0) {
				List<Camera.Area> focusList = new ArrayList<>();
				focusList.add(new Camera.Area(focusRect, Math.max(1, Math.min(1000, focusRect.height()))));
				parameters.setFocusAreas(focusList);
			}
			try {
				camera.setParameters(parameters);
			} catch (Exception e) {
				e.printStackTrace();
			}
			camera.autoFocus(null);
		}
	}

	public void setInitialZoomLevel(int level) {
		initialZoom = level;
	}

	public void setPreviewInterface(PreviewListener listener) {
		previewListener = listener;
	}

	/**
	 * On every format or size change the preview is stopped first, then the display rotation is
	 * recomputed, then the preview is started with the new holder.
	 */
	@Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (this.holder.getSurface() == null) {
			Log.e("ENGGANO_CAMERA", "surfaceChanged(): surfaceHolder is null, nothing to do.");
			return;
		}
		stopCameraPreview2();
		updateDisplayOrientation();
		startPreview(holder);
	}

	/**
	 * The order matters here. Parameters come before buffers because buffer size depends on the
	 * preview size, and buffers come before startPreview so frames can arrive. Orientation comes
	 * last, which sets cameraOrientation so the sensor listener can start reporting changes.
	 * Nothing happens if no camera is returned.
	 */
	@Override public void surfaceCreated(SurfaceHolder holder) {
		Camera camera = cameraHolder.openCamera(cameraFacing);

		if(camera == null){
			return;
		}

		if (orientationListener != null && orientationListener.canDetectOrientation()) {
			orientationListener.enable();
		}

		configureCamera();
		addPreviewBuffers();
		startPreview(holder);
		if (previewListener != null) {
			previewListener.onPreviewStarted(camera);
		}
		updateDisplayOrientation();
	}

	/**
	 * The orientation listener is disabled here and enabled again when the surface is created.
	 */
	@Override public void surfaceDestroyed(SurfaceHolder holder) {
		if(cameraHolder != null) {
			cameraHolder.releaseCamera();
			if (orientationListener != null) {
				orientationListener.disable();
			}

			// The listener is told the preview stopped only after the camera has been released.
			if(previewListener !=null ){
				previewListener.onPreviewStopped();
			}
		}
	}

	/**
	 * The two values form the width:height proportion used by findBestSize and onMeasure, for
	 * example 4 and 3 for 4:3.
	 */
	public void setRatio(float width, float height) {
		this.ratioWidth = width;
		this.ratioHeight = height;
	}

	/**
	 * Releases the camera and runs surfaceCreated again, so a new camera, for example after
	 * setCameraFacing, is opened, configured and started.
	 */
	public void reopenCamera() {
		cameraHolder.releaseCamera();
		surfaceCreated(holder);
	}

	/**
	 * In continuous-picture focus mode, this switches to auto focus when supported, runs one focus
	 * pass, and shoots only if focus reports success; in any other mode it shoots at once.
	 * Exceptions are printed and not rethrown.
	 */
	public void takePicture(final Camera.PictureCallback jpegHandler,
			final Camera.PictureCallback rawHandler, final Camera.ShutterCallback shutterCallback) {
		final Camera camera = cameraHolder.openCamera(cameraFacing);

		Camera.AutoFocusCallback focusCallback = new Camera.AutoFocusCallback() {
			@Override public void onAutoFocus(boolean b, Camera focusedCamera) {
				if (b) {
					camera.takePicture(shutterCallback, rawHandler, jpegHandler);
					Log.d("ENGGANO_CAMERA", "onAutoFocus: Taking picture after focus");
				}
			}
		};
		try {
			Camera.Parameters parameters = camera.getParameters();
			String focusMode = parameters.getFocusMode();
			if(focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)){
				camera.cancelAutoFocus();
				List<String> supportedFocusModes = parameters.getSupportedFocusModes();
				if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
					parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
					camera.setParameters(parameters);
				}
				camera.autoFocus(focusCallback);
			}else {
				camera.takePicture(shutterCallback, rawHandler, jpegHandler);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
