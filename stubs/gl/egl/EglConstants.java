// Stand-in for egloo's EGL constants (com.otaliastudios.opengl.internal's egl.kt, egloo 0.6.1 is in the pom, where
// they are Kotlin-internal): the ones the tree's gl.surface copies read, from android.opengl.EGL14.
package gl.egl;

import android.opengl.EGL14;

public final class EglConstants {
    private EglConstants() {
    }

    public static int widthAttribute() {
        return EGL14.EGL_WIDTH;
    }

    public static int heightAttribute() {
        return EGL14.EGL_HEIGHT;
    }

    public static EglSurface noSurface() {
        return new EglSurface(EGL14.EGL_NO_SURFACE);
    }
}
