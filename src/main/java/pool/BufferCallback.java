package pool;

import com.otaliastudios.cameraview.frame.Frame;

/**
 * Single-method callback delivering one Frame, so a lambda can implement it.
 */
public interface BufferCallback {
    void onResult(Frame item);
}
