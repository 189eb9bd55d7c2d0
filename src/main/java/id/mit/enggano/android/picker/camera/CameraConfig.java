/*
 * Holds the capture options that CameraActivity fills in and passes to
 * OcrCameraFragment.newInstance. The constructor sets defaults: picture mode, max length 1080,
 * quality 50, sound on, the Camera2 engine and the full-image ratio. It also opens a private
 * SharedPreferences file. Facing and flash are the only options kept in that file: they are read
 * lazily on the first get and written back by their setters, so they carry over between config
 * objects. Every other option lasts only as long as its own instance.
 */
package id.mit.enggano.android.picker.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import app.image2.DisplayHelper;

import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;

public class CameraConfig {

    private Context context;

    private Mode captureMode;
    /**
     * Boxed, but the constructor always assigns it and setMaxLength takes an int, so it is never
     * null here.
     */
    private Integer maxLength;
    private int quality;
    private boolean snapshotMode;
    private boolean soundEnabled;
    private boolean cropEnabled;
    private int cameraId;
    private byte rotation;
    private String outputPath;

    private Facing facing;
    private Flash flash;

    private Engine cameraEngine;
    private AspectRatio aspectRatio;

    private Size imageFilter;

    private boolean showPreview;

    /**
     * What OcrCameraFragment reads: 1 any text, 2 digits, 3 decimal number, 4 alphanumeric ID number.
     */
    private int ocrType = 1;

    /**
     * The file name is fixed, so every CameraConfig in the app sees the same saved facing and
     * flash.
     */
    private SharedPreferences preferences;

    public CameraConfig(Context context) {
        this.context = context;
        captureMode = Mode.PICTURE;
        maxLength = 1080;
        quality = 50;
        snapshotMode = false;
        soundEnabled = true;
        cropEnabled = false;
        rotation = 1;
        cameraEngine = Engine.CAMERA2;
        aspectRatio = AspectRatio.FULL_IMAGE;
        preferences = context.getSharedPreferences("camera_config_preferences", Context.MODE_PRIVATE);
        cameraId = DisplayHelper.getNavigationBarHeight(context);
    }

    public void setImageFilter(Size imageFilter) {
        this.imageFilter = imageFilter;
    }

    public void setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
    }

    public void setSnapshotMode(boolean snapshotMode) {
        this.snapshotMode = snapshotMode;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    /**
     * The value is cached after the first read. Enum valueOf throws IllegalArgumentException if
     * the stored name is not a Facing constant.
     */
    Facing getFacing() {
        if (facing == null) {
            facing = Facing.valueOf(preferences.getString("facing", Facing.BACK.name()));
        }
        return facing;
    }

    /**
     * Same lazy read and cache as getFacing, defaulting to OFF when nothing is stored.
     */
    Flash getFlash() {
        if (flash == null) {
            flash = Flash.valueOf(preferences.getString("flash",
                    Flash.OFF.name()));
        }
        return flash;
    }

    Mode getCaptureMode() {
        return captureMode;
    }

    // Three quarters of the max length
    Integer getPreviewSize() {
        // Divides before multiplying, in integers: 1080 / 4 = 270, and 270 * 3 = 810.
        return (maxLength / 4 * 3);
    }

    int getOcrType() {
        return ocrType;
    }

    public void setOcrType(int ocrType) {
        this.ocrType = ocrType;
    }

    boolean isSnapshotMode() {
        return snapshotMode;
    }

    boolean isSoundEnabled() {
        return soundEnabled;
    }

    public Engine getCameraEngine() {
        return cameraEngine;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public Context getContext() {
        return context;
    }

    public int getCameraId() {
        return cameraId;
    }

    public byte getRotation() {
        return rotation;
    }

    // Falls back to a new timestamped file in external storage when no path is set
    public String getOutputPath() {
        // When no path is set, each call reads the clock again, so two calls can return different
        // millisecond-stamped names; callers should read it once and keep it.
        String path = outputPath;
        if (path == null) {
            long ts = System.currentTimeMillis();
            path = Environment.getExternalStorageDirectory() + "/" + ts + ".jpg";
        }
        return path;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public int getQuality() {
        return quality;
    }

    public Size getImageFilter() {
        return imageFilter;
    }

    public boolean isCropEnabled() {
        return cropEnabled;
    }

    public boolean isShowPreview() {
        return showPreview;
    }

    public void setCameraEngine(Engine cameraEngine) {
        this.cameraEngine = cameraEngine;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a failed write is not reported to this caller.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("facing", facing.name());
        editor.apply();
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("flash", flash.name());
        editor.apply();
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    public void setRotation(byte rotation) {
        this.rotation = rotation;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    /**
     * CameraActivity passes 0 when MAX_LENGTH is absent, and getPreviewSize then returns 0.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * CameraActivity picks WIDESCREEN when the USE_WIDESCREEN_RATIO extra is true and FULL_IMAGE
     * otherwise.
     */
    public enum AspectRatio {
        WIDESCREEN, FULL_IMAGE
    }

}
