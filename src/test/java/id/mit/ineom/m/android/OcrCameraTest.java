package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;

import com.otaliastudios.cameraview.CameraView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.form6.FileUploadField;
import backend.Backend;
import id.mit.enggano.android.picker.camera.CameraActivity;
import id.mit.ineom.android.fragment.operationalsupport.OperationalSupportFragment;

/**
 * The OCR camera as the operational-support list opens it for a photo field: it asks for the permissions
 * the camera library needs, which the app declares, and opens the camera; without a camera it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class OcrCameraTest {
    @BeforeClass
    public static void start() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    private static ActivityController<CameraActivity> openFromOperationalSupport() throws Exception {
        Backend.signIn("tech1", "secret123");
        OperationalSupportV2 screen = Robolectric.buildActivity(OperationalSupportV2.class).setup().get();
        Backend.settle();
        ((OperationalSupportFragment) screen.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container))
                .onEvent((byte) 1, new FileUploadField(screen, "Attachment"));
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(1080, started.getIntExtra("MAX_LENGTH", 0));
        return Robolectric.buildActivity(CameraActivity.class, started).setup();
    }

    private static void assertAskedForDeclared(CameraActivity camera, String... permissions) throws Exception {
        assertEquals(Arrays.asList(permissions), Arrays.asList(shadowOf(camera).getLastRequestedPermission().requestedPermissions));
        List<String> declared = Arrays.asList(camera.getPackageManager()
                .getPackageInfo(camera.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue(declared.containsAll(Arrays.asList(permissions)));
    }

    @Test
    public void opensTheBackCameraOnceTheUserAllowsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_LOW, 2, 2, 12000000, 30, 1920, 1080, 3, 96000, 48000, 2));

        ActivityController<CameraActivity> screen = openFromOperationalSupport();
        CameraActivity camera = screen.get();
        assertAskedForDeclared(camera, Manifest.permission.CAMERA);

        // The permission prompt pauses the screen; it resumes once the user allows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.pause().resume();
        CameraView view = camera.findViewById(app.drawables.ViewIds.camera_view);
        Backend.await(view::isOpened);
        assertTrue(view.isOpened());
        assertTrue(!camera.isFinishing());
    }

    @Test
    public void withoutACameraItClosesAfterAskingForWhatTheLibraryNeeds() throws Exception {
        CameraActivity camera = openFromOperationalSupport().get();
        // The camera's settings (audio off among them) apply only when there is a camera, so the library
        // keeps its default audio and needs the recording permission too.
        assertAskedForDeclared(camera, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        assertEquals("This device has no available cameras", ShadowToast.getTextOfLatestToast());
        assertTrue(camera.isFinishing());
    }
}
