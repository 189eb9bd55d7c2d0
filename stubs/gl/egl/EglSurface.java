// Stand-in for egloo's EglSurface (com.otaliastudios.opengl.internal, egloo 0.6.1 is in the pom, where the class
// is Kotlin-internal): an EGL surface handle, as the tree's gl.surface copies pass it around.
package gl.egl;

import android.opengl.EGLSurface;

public final class EglSurface {
    public final EGLSurface nativeSurface;

    public EglSurface(EGLSurface nativeSurface) {
        this.nativeSurface = nativeSurface;
    }
}
