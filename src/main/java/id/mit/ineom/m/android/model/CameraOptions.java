/*
 * Carries camera capture settings that are built once through the nested Builder and passed
 * between Android components as a Parcelable. createCameraConfig finally turns them into a
 * CameraConfig. The outer class has no public setters except for watermarks. Builder.build creates
 * an instance through the private constructor and fills it through the package-private static
 * apply helpers, which call the private setters. writeToParcel and the Parcel constructor must
 * keep the same field order, because the fields are read back by position.
 */
package id.mit.ineom.m.android.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import id.mit.enggano.android.picker.camera.CameraConfig;

import id.mit.ineom.android.obj.ParcelableStringArray;

import com.otaliastudios.cameraview.controls.Engine;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import api.json.PrefsHelper;

public final class CameraOptions implements Parcelable {

    public static final Creator<CameraOptions> CREATOR = new Creator<CameraOptions>() {
        @Override
        public CameraOptions createFromParcel(Parcel in) {
            return new CameraOptions(in);
        }

        @Override
        public CameraOptions[] newArray(int size) {
            return new CameraOptions[size];
        }
    };
    /**
     * Has the same value as the Builder's own DEFAULT_QUALITY, but the two constants are separate
     * and must be kept in step by hand.
     */
    private static final int DEFAULT_QUALITY = 50;
    private Integer pictureMaxLength;
    private String pictureFilePath;
    private int pictureQuality = DEFAULT_QUALITY;
    private boolean useSnapshot = false;
    private boolean useSound = true;
    /**
     * BACK and AUTO hold only until build runs. build always calls applyCameraFacing and
     * applyCameraFlash, so a Builder field that was never set replaces them with null.
     */
    private Facing cameraFacing = Facing.BACK;
    private Flash cameraFlash = Flash.AUTO;
    private ParcelableStringArray watermarks;

    /**
     * Static package-private bridges that let Builder reach the private setters; each one only
     * forwards its argument.
     */
    static void applyCameraFacing(CameraOptions target, Facing cameraFacing) {
        target.setCameraFacing(cameraFacing);
    }

    static void applyCameraFlash(CameraOptions target, Flash cameraFlash) {
        target.setCameraFlash(cameraFlash);
    }

    static void applyPictureFilePath(CameraOptions target, String pictureFilePath) {
        target.setPictureFilePath(pictureFilePath);
    }

    static void applyPictureMaxLength(CameraOptions target, Integer pictureMaxLength) {
        target.setPictureMaxLength(pictureMaxLength);
    }

    static void applyPictureQuality(CameraOptions target, int pictureQuality) {
        target.setPictureQuality(pictureQuality);
    }

    static void applyUseSnapshot(CameraOptions target, boolean useSnapshot) {
        target.setUseSnapshot(useSnapshot);
    }

    static void applyUseSound(CameraOptions target, boolean useSound) {
        target.setUseSound(useSound);
    }

    private CameraOptions() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A leading byte of 0 means
     * pictureMaxLength was null and no int follows.
     */
    private CameraOptions(Parcel in) {
        if (in.readByte() == 0) {
            pictureMaxLength = null;
        } else {
            pictureMaxLength = in.readInt();
        }
        pictureFilePath = in.readString();
        pictureQuality = in.readInt();
        useSnapshot = in.readByte() != 0;
        useSound = in.readByte() != 0;
        String strCameraFacing = in.readString();
        // A null name leaves the field default, so a null facing written by writeToParcel comes
        // back as BACK and a null flash as AUTO. An unknown name makes valueOf throw
        // IllegalArgumentException.
        if (strCameraFacing != null) {
            cameraFacing = Facing.valueOf(strCameraFacing);
        }
        String strCameraFlash = in.readString();
        if (strCameraFlash != null) {
            cameraFlash = Flash.valueOf(strCameraFlash);
        }
        // The ParcelableStringArray class loader is passed so the nested parcelable can be
        // recreated. The result is null when null was written.
        watermarks = in.readParcelable(ParcelableStringArray.class.getClassLoader());
    }

    private void setCameraFacing(Facing cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    private void setCameraFlash(Flash cameraFlash) {
        this.cameraFlash = cameraFlash;
    }

    private void setPictureFilePath(String pictureFilePath) {
        this.pictureFilePath = pictureFilePath;
    }

    private void setPictureMaxLength(Integer pictureMaxLength) {
        this.pictureMaxLength = pictureMaxLength;
    }

    private void setPictureQuality(int pictureQuality) {
        this.pictureQuality = pictureQuality;
    }

    private void setUseSnapshot(boolean useSnapshot) {
        this.useSnapshot = useSnapshot;
    }

    private void setUseSound(boolean useSound) {
        this.useSound = useSound;
    }

    /**
     * Copies every option except watermarks into a new CameraConfig, then lets device preferences
     * choose the engine and the aspect ratio. Each call returns a separate config.
     */
    public CameraConfig createCameraConfig(Context ctx) {
        CameraConfig cameraConfig = new CameraConfig(ctx);
        cameraConfig.setOutputPath(pictureFilePath);
        cameraConfig.setMaxLength(pictureMaxLength);
        cameraConfig.setQuality(pictureQuality);
        cameraConfig.setSnapshotMode(useSnapshot);
        cameraConfig.setSoundEnabled(useSound);
        cameraConfig.setFlash(cameraFlash);
        cameraConfig.setFacing(cameraFacing);

        // device preferences override the sound and snapshot options set above
        boolean isCameraSound = PrefsHelper.getBoolean(ctx, "basic.device.camera.sound", true);
        cameraConfig.setSoundEnabled(isCameraSound);

        boolean isCameraSnapshot = PrefsHelper.getBoolean(ctx, "basic.device.camera.snapshotmode", false);
        cameraConfig.setSnapshotMode(isCameraSnapshot);

        // Neither the engine nor the aspect ratio comes from this object. The engine defaults to
        // CAMERA2 when the preference is absent, and the aspect ratio defaults to FULL_IMAGE.
        boolean isCamera2 = PrefsHelper.getBoolean(ctx, "basic.device.camera.camera2engine", true);
        cameraConfig.setCameraEngine(isCamera2 ? Engine.CAMERA2 : Engine.CAMERA1);

        boolean isWidescreen = PrefsHelper.getBoolean(ctx, "basic.device.camera.widescreen", false);
        cameraConfig.setAspectRatio(isWidescreen ? CameraConfig.AspectRatio.WIDESCREEN : CameraConfig.AspectRatio.FULL_IMAGE);
        return cameraConfig;
    }

    public Facing getCameraFacing() {
        return cameraFacing;
    }

    public Flash getCameraFlash() {
        return cameraFlash;
    }

    public String getPictureFilePath() {
        return pictureFilePath;
    }

    public Integer getPictureMaxLength() {
        return pictureMaxLength;
    }

    public int getPictureQuality() {
        return pictureQuality;
    }

    public ParcelableStringArray getWatermarks() {
        return watermarks;
    }

    public void setWatermarks(ParcelableStringArray watermarks) {
        this.watermarks = watermarks;
    }

    public boolean isUseSnapshot() {
        return useSnapshot;
    }

    public boolean isUseSound() {
        return useSound;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a presence byte before the optional Integer. For example, null gives byte 0 only,
        // while 75 gives byte 1 followed by the int 75.
        if (pictureMaxLength == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pictureMaxLength);
        }
        dest.writeString(pictureFilePath);
        dest.writeInt(pictureQuality);
        // Each boolean goes out as one byte, 1 for true and 0 for false, which matches the != 0
        // test on read.
        dest.writeByte((byte) (useSnapshot ? 1 : 0));
        dest.writeByte((byte) (useSound ? 1 : 0));
        // Enums are written by name() and rebuilt with valueOf, so the written name must match a
        // constant of the same enum when it is read.
        dest.writeString(cameraFacing != null ? cameraFacing.name() : null);
        dest.writeString(cameraFlash != null ? cameraFlash.name() : null);
        dest.writeParcelable(watermarks, flags);
    }

    /**
     * Starts with the same defaults as the outer class, except facing and flash, which start null
     * here. build can be called more than once, and each call returns a new CameraOptions holding
     * the current values.
     */
    public static final class Builder {
        private static final int DEFAULT_QUALITY = 50;
        private Integer pictureMaxLength;
        private String pictureFilePath;
        private int pictureQuality = DEFAULT_QUALITY;
        private boolean useSnapshot = false;
        private boolean useSound = true;
        private Facing cameraFacing;
        private Flash cameraFlash;
        private ParcelableStringArray watermarks;

        public Builder setCameraFacing(Facing cameraFacing) {
            this.cameraFacing = cameraFacing;
            return this;
        }

        public Builder setCameraFlash(Flash cameraFlash) {
            this.cameraFlash = cameraFlash;
            return this;
        }

        public Builder setPictureFilePath(String pictureFilePath) {
            this.pictureFilePath = pictureFilePath;
            return this;
        }

        public Builder setPictureMaxLength(Integer pictureMaxLength) {
            this.pictureMaxLength = pictureMaxLength;
            return this;
        }

        public Builder setPictureQuality(int pictureQuality) {
            this.pictureQuality = pictureQuality;
            return this;
        }

        public Builder setUseSnapshot(boolean useSnapshot) {
            this.useSnapshot = useSnapshot;
            return this;
        }

        public Builder setUseSound(boolean useSound) {
            this.useSound = useSound;
            return this;
        }

        public Builder setWatermarks(ParcelableStringArray watermarks) {
            this.watermarks = watermarks;
            return this;
        }

        public CameraOptions build() {
            CameraOptions cameraOptions = new CameraOptions();
            CameraOptions.applyCameraFacing(cameraOptions, this.cameraFacing);
            CameraOptions.applyCameraFlash(cameraOptions, this.cameraFlash);
            CameraOptions.applyPictureFilePath(cameraOptions, this.pictureFilePath);
            CameraOptions.applyPictureMaxLength(cameraOptions, this.pictureMaxLength);
            CameraOptions.applyPictureQuality(cameraOptions, this.pictureQuality);
            CameraOptions.applyUseSnapshot(cameraOptions, this.useSnapshot);
            CameraOptions.applyUseSound(cameraOptions, this.useSound);
            // Watermarks go through the public setter, and the same array reference is handed over
            // without a copy.
            cameraOptions.setWatermarks(this.watermarks);
            return cameraOptions;
        }
    }
}
