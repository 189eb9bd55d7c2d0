/*
 * Hosts a camera fragment that captures a photo, scales it and saves it as a JPEG, then returns
 * the file path to the caller. onCreate reads the capture options from the intent extras into
 * fields. Each onStart builds a CameraConfig from those fields and adds the fragment, but only the
 * first time; it then turns on fullscreen and resumes the fragment. onStop pauses the fragment and
 * leaves fullscreen. The fragment reports back through an ImageCallback. A saved image finishes
 * the activity with RESULT_OK and the path in the "RESULT" extra, a failed write finishes it with
 * RESULT_CANCELED, and delivered text is shown as a toast before finishing.
 */
package id.mit.enggano.android.picker.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.drawables.LayoutResources;
import app.drawables.ViewIds;
import app.model7.CameraStorage;
import app.ui.ImageCallback;
import com.otaliastudios.cameraview.controls.Engine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraActivity extends AppCompatActivity {

    /**
     * Created on the first onStart and null before that, so pauseCamera depends on onStart having
     * already run.
     */
    private OcrCameraFragment cameraFragment;
    private String outputPath;
    /**
     * JPEG quality from 0 to 100 passed to Bitmap.compress; it is 70 when the extras exist but
     * omit OUTPUT_QUALITY.
     */
    private int outputQuality;
    private boolean soundEnabled = false;
    private boolean useSnapshotMode;
    private boolean useCamera2Engine;
    private boolean useWidescreenRatio;
    /**
     * Longest allowed side in pixels of the saved image; 0 or less turns scaling off.
     */
    private int maxLength;

    /**
     * Reverses the window flags set in resumeCamera, so the system bars return while the camera is
     * stopped.
     */
    private void pauseCamera() {
        cameraFragment.pauseCamera();
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

    /**
     * Crop is always off here, and the config's own quality default is unused, because compression
     * below uses this activity's outputQuality.
     */
    private void startCamera() {
        CameraConfig config = new CameraConfig(this);
        config.setMaxLength(maxLength);
        config.setCropEnabled(false);
        config.setSoundEnabled(soundEnabled);
        config.setSnapshotMode(useSnapshotMode);
        config.setCameraEngine(useCamera2Engine ? Engine.CAMERA2 : Engine.CAMERA1);
        config.setAspectRatio(useWidescreenRatio ? CameraConfig.AspectRatio.WIDESCREEN :
                CameraConfig.AspectRatio.FULL_IMAGE);
        cameraFragment = OcrCameraFragment.newInstance(config);
        cameraFragment.setResultListener(new ImageCallback() {
            @Override
            public void onImage(Bitmap bitmap) {
                // The name has one-second resolution, so a second capture within the same second
                // replaces the earlier file through the delete below.
                String pattern = "yyyyMMdd_HHmmss";
                SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.getDefault());
                String timestamp = formatter.format(new Date());
                String fileName = timestamp + ".jpg";
                String output = outputPath + "/" + fileName;
                boolean saved = false;
                try {
                    int width;
                    int height;
                    File file = new File(output);
                    if (file.exists()) {
                        file.delete();
                    }
                    try {
                        file.createNewFile();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Scale down so that the longer side fits within maxLength
                    if (maxLength > 0 && (bitmap.getWidth() > maxLength || bitmap.getHeight() > maxLength)) {
                        // Example: a 4000x3000 bitmap with maxLength 1080 gives a ratio of about
                        // 3.704 and becomes 1080x810. A 3000x4000 bitmap takes the other branch
                        // and becomes 810x1080.
                        if(bitmap.getWidth() > bitmap.getHeight()) {
                            float ratio = (float) bitmap.getWidth() / (float) maxLength;
                            width = maxLength;
                            height = (int) ((float) bitmap.getHeight() / ratio);
                        }
                        else {
                            float ratio = (float) bitmap.getHeight() / (float) maxLength;
                            width = (int) ((float) bitmap.getWidth() / ratio);
                            height = maxLength;
                        }
                    }
                    else {
                        width = bitmap.getWidth();
                        height = bitmap.getHeight();
                    }
                    Bitmap resized = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    OutputStream stream = new FileOutputStream(output);
                    try {
                        resized.compress(Bitmap.CompressFormat.JPEG, outputQuality, stream);
                        stream.flush();
                    }
                    finally {
                        // Closing in finally releases the file handle even when compress or flush
                        // throws; saved then stays false.
                        stream.close();
                    }
                    saved = true;
                }
                catch (IOException e) {
                    e.printStackTrace();
                    // Shows the exception message; the finally block then sets RESULT_CANCELED and
                    // closes the screen.
                    Toast.makeText(CameraActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                finally {
                    // The finally block also runs after the catch's return; RESULT_OK and the
                    // path are set only when the image was written.
                    if (saved) {
                        final Intent intent = new Intent();
                        intent.putExtra("RESULT", output);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    else {
                        setResult(Activity.RESULT_CANCELED);
                    }
                    finish();
                }
            }

            @Override
            public void onSize(int width, int height) {

            }

            @Override
            public void onText(String text) {
                // Nothing calls setResult on this path before finish, so no file path is returned.
                Toast.makeText(CameraActivity.this, text, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Tagging with the simple class name lets the fragment manager find this fragment again by
        // tag.
        String TAG = cameraFragment.getClass().getSimpleName();
        // camera_container must exist in the layout that onCreate set, and onCreate always runs
        // before onStart calls this method.
        ft.add(ViewIds.camera_container, cameraFragment, TAG);
        ft.commit();
    }

    /**
     * Only the first call creates and adds the fragment. Later onStart calls reuse it, so it is
     * never added to the container twice.
     */
    private void resumeCamera() {
        if (cameraFragment == null) {
            startCamera();
        }
        if (cameraFragment != null) {
            if (getWindow() != null) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
            cameraFragment.resumeCamera();
        }
    }

    @Override
    public void onBackPressed() {
        // Marks the result as cancelled before the default back handling finishes the activity.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(LayoutResources.activity_picker_camera);
        // With no extras every other field keeps its Java default. A missing MAX_LENGTH reads as
        // 0 (no scaling), and a missing OUTPUT_PATH falls back to the photo directory.
        outputPath = CameraStorage.photoDirectory;
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            outputQuality = extras.getInt("OUTPUT_QUALITY", 70);
            soundEnabled = extras.getBoolean("SOUND_ENABLED");
            outputPath = extras.getString("OUTPUT_PATH", CameraStorage.photoDirectory);
            useSnapshotMode = extras.getBoolean("USE_SNAPSHOT_MODE");
            useCamera2Engine = extras.getBoolean("USE_CAMERA2_ENGINE");
            useWidescreenRatio = extras.getBoolean("USE_WIDESCREEN_RATIO");
            maxLength = extras.getInt("MAX_LENGTH");
        }
    }

    @Override
    protected void onDestroy() {
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate has read the extras, so the fields used to build the config are
        // already set.
        resumeCamera();
    }


    @Override
    protected void onStop() {
        pauseCamera();
        super.onStop();
    }
}
