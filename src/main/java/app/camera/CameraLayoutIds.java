/*
 * Holds three compile-time int constants under layout names; readers copy the values in when they
 * are compiled.
 */
package app.camera;

public final class CameraLayoutIds {
    public static final int activity_camera360 = 2131558513;
    public static final int activity_camera_viewfinder = 2131558514;
    public static final int activity_photo360_viewer = 2131558718;
}
