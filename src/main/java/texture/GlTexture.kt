/*
 * Wraps an OpenGL ES 2.0 texture name together with the texture unit and target it binds to. The
 * texture id is either passed in or generated. A generated texture is bound once through use to
 * get its filtering and wrap parameters, plus storage when a size and format are given. bind
 * selects the unit and binds the texture, and unbind clears the target and resets the active unit
 * to GL_TEXTURE0. deleteTexture frees the GL name.
 */
package texture

import android.opengl.GLES20
import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.core.GlBindable
import com.otaliastudios.opengl.core.use

/**
 * The public constructor passes null for width, height, format, internalFormat and type, so
 * through it the glTexImage2D call in init is skipped.
 */
class GlTexture private constructor(
    private val unit: Int,
    val target: Int,
    providedId: Int?,
    val width: Int?,
    val height: Int?,
    val format: Int?,
    internalFormat: Int?,
    val type: Int?
) : GlBindable {

    @JvmOverloads
    constructor(
        unit: Int = GLES20.GL_TEXTURE0,
        target: Int = GLES20.GL_TEXTURE_2D,
        id: Int? = null
    ) : this(unit, target, id, null, null, null, null, null)

    /**
     * GL writes a new name into glIds, and it ends up as textureId. A provided id is used as is,
     * without generating a new one.
     */
    val textureId: Int =
        providedId ?: run {
            // GL writes into a plain IntArray, the result is copied back into the unsigned ids
            val ids = UIntArray(1)
            val glIds = IntArray(ids.size) { ids[it].toInt() }
            GLES20.glGenTextures(1, glIds, 0)
            ids[0] = glIds[0].toUInt()
            Egloo.checkGlError("glGenTextures")
            ids[0].toInt()
        }

    init {
        if (providedId == null) {
            // Parameters are set only on textures created here, and a provided id is left
            // untouched. use binds the texture around the block and unbinds it afterwards.
            use {
                if (width != null && height != null && format != null && internalFormat != null && type != null) {
                    GLES20.glTexImage2D(
                        target, 0, internalFormat, width, height, 0,
                        format, type, null
                    )
                }
                // Minification uses nearest sampling and magnification uses linear. Both axes
                // clamp to the edge, so coordinates outside zero to one repeat the border texels.
                GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat())
                GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
                GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                Egloo.checkGlError("glTexParameter")
            }
        }
    }

    override fun bind() {
        GLES20.glActiveTexture(unit)
        GLES20.glBindTexture(target, textureId)
        Egloo.checkGlError("bind")
    }

    override fun unbind() {
        GLES20.glBindTexture(target, 0)
        // The active unit goes back to GL_TEXTURE0, not to whatever unit was active before bind.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        Egloo.checkGlError("unbind")
    }

    fun deleteTexture() {
        val ids = uintArrayOf(textureId.toUInt())
        val glIds = IntArray(ids.size) { ids[it].toInt() }
        // The GL name is freed, but textureId keeps its value afterwards.
        GLES20.glDeleteTextures(1, glIds, 0)
        ids[0] = glIds[0].toUInt()
    }
}
