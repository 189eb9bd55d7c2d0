/*
 * Runs a camera viewfinder screen that joins a WiFi network, shows a live MJPEG stream from a
 * RemoteService, and on a button press runs a capture and opens the captured file in
 * Photo360Viewer. CaptureSettings.enabled picks the mode: TimerMode is ready at once and streams,
 * while BurstMode becomes ready only after CameraInitTask fetches credentials in the background.
 * The WiFi callback binds the process to the network and starts StreamLoadTask, whose stream
 * reaches onResult and the MJpegView. CaptureTask drives a capture session and reports back
 * through the InputCallback methods, which re-enable the button and launch the viewer.
 */
package id.mit.android.camera360;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks2.InputCallback;
import app.callbacks2.ReadyListener;
import app.callbacks2.ResultListener;
import app.camera.CameraLayoutIds;
import app.camera.CameraViewIds;
import app.camera.CaptureSettings;
import app.camera.EmbeddedJpegStream;
import app.camera4.BurstMode;
import app.camera4.CaptureListener;
import app.camera4.CaptureResult2;
import app.camera4.TimerMode;
import app.remote.RemoteService;

import id.mit.android.camera360.view.MJpegView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.json.JSONException;

public class Camera360Lv2 extends AppCompatActivity implements ResultListener, InputCallback,
		ReadyListener {
	private MJpegView mjpegView;
	private RemoteService camera;
	/**
	 * Non-null once a stream load has started; startStream uses null to start only once, and
	 * onResume restarts only a task that already exists.
	 */
	private AsyncTask<String, String, EmbeddedJpegStream> streamTask;
	private ImageView captureButton;
	/**
	 * Gates onCaptureClicked; it is true from creation in TimerMode and is otherwise set by
	 * onReady once the credentials have been fetched.
	 */
	private boolean ready;
	/**
	 * Written by the network callback and read by startStream, so a stream starts only while WiFi
	 * is available.
	 */
	private boolean wifiConnected;
	private ConnectivityManager.NetworkCallback networkCallback;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(CameraLayoutIds.activity_camera_viewfinder);
		mjpegView = findViewById(CameraViewIds.surface_view);
		captureButton = findViewById(CameraViewIds.image_capture);
		captureButton.setOnClickListener((view) -> onCaptureClicked(view));
		
		if (CaptureSettings.enabled) {
			camera = new TimerMode();
			ready = true;
		} else {
			camera = new BurstMode();
			new CameraInitTask(this, camera).execute();
		}
		
		// camera and ready are assigned before the callback is registered, so startStream's camera
		// check can pass when the network arrives.
		connectToWifi();
	}
	
	@Override
	protected void onDestroy() {
		if (CaptureSettings.enabled) {
			if (streamTask != null) {
				streamTask.cancel(true);
			}
		}
		ConnectivityManager connectivityManager =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Unregisters the same callback instance saved in connectToWifi and clears the process
		// binding, so later traffic no longer goes to the WiFi network.
		connectivityManager.unregisterNetworkCallback(networkCallback);
		connectivityManager.bindProcessToNetwork(null);
		
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if (CaptureSettings.enabled) {
			if (camera != null) {
				if (streamTask != null) {
					// Replaces the earlier load with a new one on the same camera, so returning to
					// the screen reconnects the stream; nothing happens if no stream had started.
					streamTask.cancel(true);
					
					streamTask = new StreamLoadTask(this, camera);
					streamTask.execute(CaptureSettings.defaultValue);
				}
			}
		}
	}
	
	private void connectToWifi() {
		ConnectivityManager connectivityManager =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkRequest.Builder builder = new NetworkRequest.Builder();
		builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
		NetworkRequest networkRequest = builder.build();
		
		Toast.makeText(this, "Connecting to WiFi", Toast.LENGTH_LONG).show();
		
		connectivityManager.registerNetworkCallback(networkRequest, networkCallback = new ConnectivityManager.NetworkCallback() {
			@Override
			public void onAvailable(Network network) {
				super.onAvailable(network);
				// Route the app's traffic through the WiFi network
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					connectivityManager.bindProcessToNetwork(network);
				} else {
					ConnectivityManager.setProcessDefaultNetwork(network);
				}
				
				wifiConnected = true;
				Toast.makeText(Camera360Lv2.this, "Connected to WiFi", Toast.LENGTH_SHORT).show();
				
				// wifiConnected is set just above, which lets startStream pass its first check.
				startStream();
			}
			
			@Override
			public void onLost(Network network) {
				super.onLost(network);
				
				wifiConnected = false;
				Toast.makeText(Camera360Lv2.this, "Connection lost", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	private void startStream() {
		if (wifiConnected) {
			if (CaptureSettings.enabled) {
				if (camera != null) {
					// The null check keeps repeated onAvailable calls from starting a second load.
					if (streamTask == null) {
						streamTask = new StreamLoadTask(this, camera);
						streamTask.execute(CaptureSettings.defaultValue);
					}
				}
			}
		}
	}
	
	private void onCaptureClicked(View view) {
		if (!ready) {
			return;
		}
		
		// Stays disabled until onClear or onText re-enables it, so a second capture cannot start
		// during a session.
		captureButton.setEnabled(false);
		Toast.makeText(this, "Capturing....", Toast.LENGTH_LONG).show();
		new CaptureTask(this, this, camera).execute(CaptureSettings.defaultValue);
	}
	
	@Override
	public void onResult(EmbeddedJpegStream stream) {
		mjpegView.setSource(stream);
	}
	
	@Override
	public void onReady() {
		ready = true;
		Toast.makeText(this, "Camera ready", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onRetry() {
	
	}
	
	@Override
	public void onCancel() {
		// Runs from CaptureTask.onPreExecute and clears the preview source before the capture
		// session starts.
		onResult(null);
	}
	
	@Override
	public void onClear() {
		captureButton.setEnabled(true);
	}
	
	@Override
	public void onText(String uri) {
		captureButton.setEnabled(true);
		// uri is the file id from onFileAdded, parsed into the intent data that Photo360Viewer
		// loads as its image.
		Intent launchIntent = new Intent(Camera360Lv2.this, Photo360Viewer.class);
		launchIntent.setData(Uri.parse(uri));
		startActivity(launchIntent);
	}
	
	@Override
	public void onDone() {
	
	}
	
	private static class StreamLoadTask extends AsyncTask<String, String,
			EmbeddedJpegStream> {
		private RemoteService camera;
		private ResultListener listener;
		
		public StreamLoadTask(ResultListener listener, RemoteService camera) {
			this.listener = listener;
			this.camera = camera;
		}
		
		@Override
		protected EmbeddedJpegStream doInBackground(String... params) {
			// Stays null when every attempt fails, and onPostExecute then skips the listener; the
			// worst case waits about 20 × 500 ms = 10 s.
			EmbeddedJpegStream jpegStream = null;
			
			// Up to 20 attempts, 500 ms apart; setting m to 20 ends the loop on success
			for (int m = 0; m < 20; m++) {
				try {
					InputStream inputStream = camera.readStream();
					jpegStream = new EmbeddedJpegStream(inputStream);
					
					m = 20;
				} catch (IOException e) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e1) {
						// An interrupted sleep is only logged, and the loop keeps retrying.
						e1.printStackTrace();
					}
				} catch (JSONException e) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
			}
			
			return jpegStream;
		}
		
		@Override
		protected void onPostExecute(EmbeddedJpegStream stream) {
			if (stream != null) {
				listener.onResult(stream);
			}
		}
	}
	
	private static class CameraInitTask extends AsyncTask<Void, Void, Void> {
		private RemoteService camera;
		private ReadyListener listener;
		
		public CameraInitTask(ReadyListener listener, RemoteService camera) {
			this.listener = listener;
			this.camera = camera;
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			// Runs off the main thread; onPostExecute then calls onReady on the main thread.
			camera.getCredentials();
			return null;
		}
		
		@Override
		protected void onPostExecute(Void aVoid) {
			listener.onReady();
		}
	}
	
	private static class CaptureTask extends AsyncTask<String, Void, CaptureResult2> {
		/**
		 * Used only to reach runOnUiThread; when it returns null, the capture callbacks skip their
		 * UI work.
		 */
		private WeakReference<Camera360Lv2> activityRef;
		private RemoteService camera;
		private InputCallback callback;
		
		public CaptureTask(Camera360Lv2 activity, InputCallback callback, RemoteService camera) {
			this.activityRef = new WeakReference<>(activity);
			this.callback = callback;
			this.camera = camera;
		}
		
		@Override
		protected CaptureResult2 doInBackground(String... param) {
			CaptureCallback clientCallback = new CaptureCallback();
			// The listener receives file and completion events during the session; the returned
			// CaptureResult2 is only logged in onPostExecute.
			return camera.createSession(null, clientCallback);
		}
		
		@Override
		protected void onPostExecute(CaptureResult2 result) {
			if (result == CaptureResult2.FAIL_CAMERA_DISCONNECTED) {
				Log.d("Camera360", "takePicture:FAIL_CAMERA_DISCONNECTED");
			} else if (result == CaptureResult2.FAIL_STORE_FULL) {
				Log.d("Camera360", "takePicture:FAIL_STORE_FULL");
			} else if (result == CaptureResult2.FAIL_DEVICE_BUSY) {
				Log.d("Camera360", "takePicture:FAIL_DEVICE_BUSY");
			} else if (result == CaptureResult2.SUCCESS) {
				Log.d("Camera360", "takePicture:SUCCESS");
			}
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			callback.onCancel();
		}
		
		private class CaptureCallback implements CaptureListener {
			/**
			 * Set by onFileAdded; onCaptureComplete opens the viewer only after a file id has
			 * arrived.
			 */
			private boolean hasFile;
			private String fileId;
			
			public CaptureCallback() {
				hasFile = false;
			}
			
			private void openViewer() {
				callback.onText(fileId);
			}
			
			@Override
			public void onError(String error) {
				Log.d("Camera360", "CaptureError " + error);
				
				// Called on the capture's worker thread; onClear touches the button.
				Camera360Lv2 activity = activityRef.get();
				if (activity != null) {
					activity.runOnUiThread(callback::onClear);
				}
			}
			
			@Override
			public void onCaptureCanceled() {
			
			}
			
			@Override
			public void onProgress(boolean inProgress) {
				if (inProgress) {
					Log.d("Camera360", "takePicture:FINISHED");
				} else {
					Log.d("Camera360", "takePicture:IN PROGRESS");
				}
			}
			
			@Override
			public void onFileAdded(String fileId) {
				hasFile = true;
				this.fileId = fileId;
				
				Log.d("Camera360", "ImageAdd:FileId " + fileId);
			}
			
			@Override
			public AsyncTask<?, ?, ?> getTask() {
				return null;
			}
			
			@Override
			public void onCaptureComplete() {
				Log.d("Camera360", "CaptureComplete");
				if (hasFile) {
					Camera360Lv2 activity = activityRef.get();
					if (activity != null) {
						// Posted to the UI thread because openViewer re-enables the button and
						// starts an activity.
						activity.runOnUiThread(this::openViewer);
					}
				}
			}
		}
	}
}
