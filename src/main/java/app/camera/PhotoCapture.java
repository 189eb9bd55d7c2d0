/*
 * Runs camera operations on background AsyncTask subclasses and reports back through the caller's
 * callbacks. create chooses the device implementation from a mode number, and every public method
 * wraps that one shared device in a new task and starts it immediately. takePicture also hands its
 * task and a done notifier to eventBus. Its task gives the device a CaptureListener, which relays
 * file, error and cancel events to the InputCallback and posts the captured file id on the
 * activity's UI thread.
 */
package app.camera;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import app.callbacks2.InputCallback;
import app.callbacks2.SimpleCallback;
import app.callbacks2.ValueCallback2;
import app.camera4.AbstractCamera;
import app.camera4.BurstMode;
import app.camera4.CameraController;
import app.camera4.CaptureResult;
import app.camera4.CaptureResult2;
import app.camera4.ProgressListener;
import app.camera4.TimerMode;
import app.media2.TaskTracker;
import app.remote.RemoteService;
import data.TextHolder;
import java.lang.ref.WeakReference;
import java.util.List;
import task.IdentifiedAsyncTask;

public class PhotoCapture {
	public static final String logTag = "";
	private RemoteService cameraDevice;
	private TaskTracker eventBus;
	private int cameraId;
	private PhotoCapture(RemoteService cameraDevice, int cameraId) {
		this.cameraDevice = cameraDevice;
		this.cameraId = cameraId;
		this.eventBus = new TaskTracker();
	}

	/**
	 * Mode 1 gives TimerMode, 2 gives BurstMode, and any other value gives CameraController; the
	 * mode number is also stored as cameraId.
	 */
	public static PhotoCapture create(int mode) {
		AbstractCamera cameraDevice;
		switch (mode) {
		case 1:
			cameraDevice = new TimerMode();
			break;
		case 2:
			cameraDevice = new BurstMode();
			break;
		default:
			cameraDevice = new CameraController();
		}
		return new PhotoCapture(cameraDevice, mode);
	}

	/**
	 * Does nothing when callback is null.
	 */
	private static void notifyDone(InputCallback callback) {
		if (callback != null)
			callback.onDone();
	}

	public IdentifiedAsyncTask<?, ?, ?> takePictureToFile(String fileId,
			ValueCallback2<CaptureResult> callback) {
		CaptureTask task = new CaptureTask(this.cameraDevice, fileId, callback);
		// AsyncTask.execute returns the task itself, so the cast hands back the same instance that
		// is now running.
		return (IdentifiedAsyncTask<?, ?, ?>) task.execute();
	}
	
	public IdentifiedAsyncTask<?, ?, ?> listFiles(int page, ValueCallback2<List<String>> callback) {
		ListFilesTask task = new ListFilesTask(this.cameraDevice, callback);
		return (IdentifiedAsyncTask<?, ?, ?>) task.execute(page);
	}

	public void release(SimpleCallback callback) {
		new ReleaseTask(cameraDevice, callback).execute();
	}

	public IdentifiedAsyncTask<?, ?, ?> takePicture(Activity activity,
			TextHolder listener2, InputCallback inputCallback) {
		// execute runs onPreExecute on the calling thread before it returns, so
		// inputCallback.onCancel fires inside this call, and inputCallback must not be null.
		TakePictureTask task = new TakePictureTask(activity, this.cameraDevice,
				inputCallback, listener2);
		task = (TakePictureTask) task.execute();
		// The done notifier is registered only after execute, so eventBus always receives a task
		// that has already started.
		eventBus.execute(task, () -> notifyDone(inputCallback));
		return (IdentifiedAsyncTask<?, ?, ?>) task;
	}

	private static class ReleaseTask extends AsyncTask<Void, Void, Void> {
		private RemoteService camera;

		@Override
		protected Void doInBackground(Void... voids) {
			// The device reset runs on the worker thread, and the pre- and post-execute hooks
			// below do nothing.
			camera.reset();
			return null;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected void onPostExecute(Void nothing) {

		}

		public ReleaseTask(RemoteService camera, SimpleCallback callback) {
			this.camera = camera;
		}

	}

	private static class TakePictureTask extends
			IdentifiedAsyncTask<Void, Void, CaptureResult2> {
		/**
		 * The activity is held weakly so that a pending capture does not keep it from being
		 * garbage-collected.
		 */
		private WeakReference<Activity> activityRef;
		private RemoteService camera;
		private InputCallback callback;
		private TextHolder listener3;

		public TakePictureTask(Activity activity, RemoteService camera,
				InputCallback inputCallback, TextHolder listener) {
			this.activityRef = new WeakReference<>(activity);
			this.camera = camera;
			this.callback = inputCallback;
			this.listener3 = listener;
		}

		@Override
		protected CaptureResult2 doInBackground(Void... voids) {
			// A task cancelled before its background work begins reports FAIL_DEVICE_BUSY and
			// opens no session.
			if (!this.isCancelled()) {
				// A fresh listener per run binds device events to this task and to the caller's
				// callback.
				CaptureListener listener = new CaptureListener(activityRef,
						this, callback);
				return this.camera.createSession(this.listener3, listener);
			}
			return CaptureResult2.FAIL_DEVICE_BUSY;

		}

		@Override
		protected void onResult(CaptureResult2 result) {
			// Only logs: the four known results each produce one line, and any other value
			// produces nothing.
			if (result == CaptureResult2.FAIL_CAMERA_DISCONNECTED)
				Log.d(logTag, "takePicture:FAIL_CAMERA_DISCONNECTED");
			else if (result == CaptureResult2.FAIL_STORE_FULL)
				Log.d(logTag, "takePicture:FAIL_STORE_FULL");
			else if (result == CaptureResult2.FAIL_DEVICE_BUSY)
				Log.d(logTag, "takePicture:FAIL_DEVICE_BUSY");
			else if (result == CaptureResult2.SUCCESS)
				Log.d(logTag, "takePicture:SUCCESS");
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			callback.onCancel();
		}
	}

	private static class CaptureTask extends
			IdentifiedAsyncTask<Void, Void, CaptureResult> {
		private RemoteService camera;
		private String fileName;
		private ValueCallback2<CaptureResult> callback;

		public CaptureTask(RemoteService camera, String fileId,
				ValueCallback2<CaptureResult> callback) {
			this.camera = camera;
			this.fileName = fileId;
			this.callback = callback;
		}

		@Override
		protected CaptureResult doInBackground(Void... voids) {
			// A cancelled task returns null here, and onCancelled then passes that null to
			// callback.onValue.
			if (this.isCancelled())
				return null;
			// This listener ignores every progress report from openRequest.
			ProgressListener listener = new ProgressListener() {
				@Override
				public void onCurrentCount(int currentCount) {

				}

				@Override
				public void onTotalCount(long totalCount) {

				}
			};
			return this.camera.openRequest(fileName, listener);
		}

		@Override
		protected void onCancelled(CaptureResult result) {
			this.callback.onValue(result);
		}

		@Override
		protected void onResult(CaptureResult output) {
			this.callback.onUpdate(output);
		}

		@Override
		protected void onPreExecute() {
			// A task that is already cancelled when it starts skips the onCancel notice.
			if (this.isCancelled()) {
				return;
			}
			this.callback.onCancel();
		}
	}
	private static class ListFilesTask extends
	IdentifiedAsyncTask<Integer, Void, List<String>> {
private RemoteService camera;
private ValueCallback2<List<String>> callback;

public ListFilesTask(RemoteService camera,
		ValueCallback2<List<String>> callback) {
	this.camera = camera;
	this.callback = callback;
}

@Override
protected List<String> doInBackground(Integer... vals) {
	if (this.isCancelled())
		return null;
	// vals[0] is the page number that listFiles passed to execute, autoboxed to an Integer.
	return this.camera.listPages(vals[0]);
}

@Override
protected void onResult(List<String> output) {
	this.callback.onUpdate(output);
}

@Override
protected void onPreExecute() {
	if (this.isCancelled()) {
		return;
	}
	this.callback.onCancel();
}
}

	private static class CaptureListener implements
			app.camera4.CaptureListener {
		private AsyncTask<?, ?, ?> task;
		private InputCallback callback;
		/**
		 * Set by onFileAdded; onCaptureComplete delivers nothing unless a non-null file id arrived
		 * first.
		 */
		private boolean hasFile = false;
		private String fileId;
		private WeakReference<Activity> activityRef;

		public CaptureListener(WeakReference<Activity> activityRef,
				AsyncTask<?, ?, ?> task, InputCallback callback) {
			this.callback = callback;
			this.task = task;
			this.activityRef = activityRef;
		}

		@Override
		public AsyncTask<?, ?, ?> getTask() {
			return this.task;
		}

		private void finishCapture() {
			callback.onText(fileId);
		}

		@Override
		public void onCaptureComplete() {
			Log.d(logTag, "CaptureComplete");
			if (hasFile) {
				// The file id reaches the callback only while the activity is still reachable, and
				// it is always posted to that activity's UI thread.
				Activity activity = activityRef.get();
				if (activity != null)
					activity.runOnUiThread(() -> {
						finishCapture();
					});
			}
		}

		@Override
		public void onFileAdded(String fileId) {
			// Each call overwrites the previous id, and a null id clears hasFile, so only the last
			// file reported counts.
			this.hasFile = fileId != null;
			this.fileId = fileId;
			Log.d(logTag, "ImageAdd:FileId " + this.fileId);
		}

		@Override
		public void onProgress(boolean finished) {
			if (finished)
				Log.d(logTag, "takePicture:FINISHED");
			else
				Log.d(logTag, "takePicture:IN PROGRESS");
		}

		@Override
		public void onError(String error) {
			Log.d(logTag, "CaptureError " + error);
			// Errors become onClear and cancellations become onRetry; both are called directly on
			// the device's calling thread, not posted to the UI thread.
			callback.onClear();
		}

		@Override
		public void onCaptureCanceled() {
			Log.d(logTag, "CaptureCanceled");
			callback.onRetry();
		}
	}
}
