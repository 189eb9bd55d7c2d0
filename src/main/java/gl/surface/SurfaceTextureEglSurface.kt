/*
 * Creates its EGL window surface from a SurfaceTexture through the core before the base
 * constructor runs. On release it frees that surface first, then frees a held Surface only when it
 * is owned.
 */
package gl.surface

import android.graphics.SurfaceTexture
import android.view.Surface
import gl.core.EglCore

open class SurfaceTextureEglSurface(
    eglCore: EglCore,
    surfaceTexture: SurfaceTexture
) : AbstractEglSurface(eglCore, eglCore.createWindowSurface(surfaceTexture)) {

    private var surface: Surface? = null
    private var ownsSurface = false

    override fun release() {
        super.release()
        if (ownsSurface) {
            surface?.release()
            surface = null
        }
    }
}
