package id.mit.android.camera360;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.camera.CameraLayoutIds;
import app.camera.CameraViewIds;

import com.bumptech.glide.Glide;

import app.media2.ExifWriter;
import app.media2.FileUtils;

import com.asha.vrlib.MDVRLibrary;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.CustomViewTarget;

import com.asha.vrlib.texture.MD360BitmapTexture;

import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import android.view.View;

public class Photo360Viewer extends AppCompatActivity {
	/**
	 * onPause and onResume forward the activity lifecycle to it, and the texture size is updated
	 * through it when a bitmap arrives.
	 */
	private MDVRLibrary imageRequest;
	private GLSurfaceView panoramaView;
	private Uri imageUri;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content is added, so this call comes first.
		enableFullscreen();
		super.onCreate(savedInstanceState);
		setContentView(CameraLayoutIds.activity_photo360_viewer);
		
		panoramaView = findViewById(CameraViewIds.container_panorama);
		imageUri = getIntent().getData();
		imageRequest = MDVRLibrary.with(this)
				.displayMode(MDVRLibrary.DISPLAY_MODE_NORMAL)
				.interactiveMode(MDVRLibrary.INTERACTIVE_MODE_TOUCH)
				.asBitmap(this::loadPanorama)
				.pinchEnabled(true)
				.build(panoramaView);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		imageRequest.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		imageRequest.onResume(this);
	}
	
	private void enableFullscreen() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	}
	
	private void loadPanorama(MD360BitmapTexture.Callback listener) {
		// override with a single value sets a square bound, and centerInside fits the bitmap
		// within it while keeping the aspect ratio; memory and disk caches are both skipped.
		RequestOptions options = new RequestOptions().centerInside()
				.override(listener.getMaxTextureSize())
				.skipMemoryCache(true)
				.diskCacheStrategy(DiskCacheStrategy.NONE);

		// thumbnail(0.1f) can deliver a tenth-size image first, so onResourceReady may run more
		// than once for one load.
		Glide.with(this).applyDefaultRequestOptions(options).asBitmap()
				.thumbnail(0.1f)
				.load(imageUri)
				.into(new CustomViewTarget<GLSurfaceView, Bitmap>(panoramaView) {
					private Date saveDate;
					
					@Override
					protected void onResourceCleared(Drawable drawable) {
					
					}
					
					@Override
					public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
						imageRequest.onTextureResize(bitmap.getWidth(), bitmap.getHeight());
						listener.texture(bitmap);
						
						// Images loaded over HTTP are also saved locally
						if (imageUri.toString().contains("http://")) {
							String path = FileUtils.getAssetDirectory(Photo360Viewer.this, "360");
							// The date is fixed on the first save, so a later call writes to the
							// same AM_yyyyMMdd_HHmmss.jpg name and replaces the earlier file.
							if (saveDate == null) {
								saveDate = new Date();
							}
							Date date = saveDate;
							String photoFile = "AM_" +
									new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(date) + ".jpg";
							String photoPath = path + File.separator + photoFile;

							Bitmap bmp = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);

							try {
								OutputStream out = new FileOutputStream(photoPath);
								try {
									// Quality 100 is the JPEG maximum; close runs in finally even
									// if compress or flush throws.
									bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);

									out.flush();
								} finally {
									out.close();
								}
							} catch (IOException e) {
								e.printStackTrace();
							}

							// The EXIF date is written only when the file exists, so a save that
							// failed and was only logged skips this step.
							if (new File(photoPath).exists()) {
								ExifWriter.writeExifDate(photoPath, null, date);
							}
						}
					}

					@Override
					public void onLoadFailed(Drawable placeholder) {
					
					}
				});
	}
}
