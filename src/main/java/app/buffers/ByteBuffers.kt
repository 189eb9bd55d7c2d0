package app.buffers

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Allocates a direct byte buffer of the given number of bytes, in the
 * native byte order, with its limit set to its capacity.
 */
fun allocateByteBuffer(size: Int): ByteBuffer {
    val byteBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder())
    byteBuffer.limit(byteBuffer.capacity())
    return byteBuffer
}

/**
 * Size counts floats, not bytes; for example, 4 floats allocate 16 bytes.
 */
fun allocateFloatBuffer(size: Int): FloatBuffer = allocateByteBuffer(size * java.lang.Float.BYTES).asFloatBuffer()
