// Stand-in for egloo's EglCore (com.otaliastudios.opengl.core, egloo 0.6.1 is in the pom): the members the
// tree's gl.surface copies call (querySurface, isCurrent, makeCurrent(surface), releaseSurface,
// createWindowSurface) are Kotlin-internal there. Works on the current EGL display and context through EGL14.
package gl.core;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

import gl.egl.EglSurface;

public class EglCore {
    private final EGLDisplay display = EGL14.eglGetCurrentDisplay();
    private final EGLContext context = EGL14.eglGetCurrentContext();

    public int querySurface(EglSurface surface, int what) {
        int[] value = new int[1];
        EGL14.eglQuerySurface(display, surface.nativeSurface, what, value, 0);
        return value[0];
    }

    public boolean isCurrent(EglSurface surface) {
        return surface.nativeSurface.equals(EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW));
    }

    public void makeCurrent(EglSurface surface) {
        EGL14.eglMakeCurrent(display, surface.nativeSurface, surface.nativeSurface, context);
    }

    public void releaseSurface(EglSurface surface) {
        EGL14.eglDestroySurface(display, surface.nativeSurface);
    }

    public EglSurface createWindowSurface(Object surface) {
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, new int[1], 0);
        return new EglSurface(EGL14.eglCreateWindowSurface(display, configs[0], surface, new int[]{EGL14.EGL_NONE}, 0));
    }
}
