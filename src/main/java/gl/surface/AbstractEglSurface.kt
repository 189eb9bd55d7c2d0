package gl.surface

import gl.core.EglCore
import gl.egl.EglSurface

/**
 * Adds nothing to EglSurfaceBase; subclasses pass in the already created EGL surface.
 */
abstract class AbstractEglSurface(
    eglCore: EglCore,
    eglSurface: EglSurface
) : EglSurfaceBase(
    eglCore,
    eglSurface
)
