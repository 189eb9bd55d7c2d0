/*
 * Wraps one EGL surface and routes size queries, current-context checks and release through the
 * EglCore that created it.
 */
package gl.surface

import gl.core.EglCore
import gl.egl.EglConstants
import gl.egl.EglSurface

open class EglSurfaceHandle(
    private var eglCore: EglCore,
    private var eglSurface: EglSurface
) {

    private var width: Int = -1
    private var height: Int = -1

    fun getWidth(): Int =
        if (height < 0)
            eglCore.querySurface(eglSurface, EglConstants.widthAttribute())
        else height

    fun getHeight(): Int =
        if (width < 0)
            eglCore.querySurface(eglSurface, EglConstants.heightAttribute())
        else width

    fun isCurrent(): Boolean = eglCore.isCurrent(eglSurface)

    fun makeCurrent() {
        eglCore.makeCurrent(eglSurface)
    }

    /**
     * Frees the surface through the core first, then resets the cached sizes to -1 and swaps in
     * the no-surface handle, so later calls refer to that handle rather than the freed one.
     */
    open fun release() {
        eglCore.releaseSurface(eglSurface)
        width = -1
        height = width
        eglSurface = EglConstants.noSurface()
    }

}
