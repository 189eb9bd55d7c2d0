package gl.surface

import gl.core.EglCore
import gl.egl.EglSurface

/**
 * Adds nothing to EglSurfaceHandle; subclasses pass in the already created EGL surface.
 */
abstract class AbstractEglSurface(
    eglCore: EglCore,
    eglSurface: EglSurface
) : EglSurfaceHandle(
    eglCore,
    eglSurface
)
