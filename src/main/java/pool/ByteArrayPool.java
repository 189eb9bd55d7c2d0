package pool;

import com.otaliastudios.cameraview.engine.offset.Angles;
import com.otaliastudios.cameraview.frame.FrameManager;
import com.otaliastudios.cameraview.size.Size;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Pool of byte arrays of getBufferSize length. The mode is fixed at construction: a non-null
 * recycler receives every array, otherwise a queue holds them.
 */
public class ByteArrayPool extends FrameManager<byte[]> {
    private LinkedBlockingQueue<byte[]> bufferQueue;
    private Recycler recycler;
    // 0: buffers are handed to the recycler, 1: buffers are kept in the queue
    private final int recyclerMode;

    public interface Recycler {
        void recycle(byte[] obj);
    }

    public ByteArrayPool(int poolSize, Recycler recycler) {
        super(poolSize, byte[].class);
        if (recycler != null) {
            this.recycler = recycler;
            this.recyclerMode = 0;
            return;
        }
        // Capacity is poolSize. offer drops arrays without error once the queue is full.
        this.bufferQueue = new LinkedBlockingQueue(poolSize);
        this.recyclerMode = 1;
    }

    @Override
    public void release() {
        super.release();
        if (this.recyclerMode == 1) {
            this.bufferQueue.clear();
        }
    }

    @Override
    public void setUp(int mode, Size config, Angles poolListener) {
        super.setUp(mode, config, poolListener);
        int bufferSize = getFrameBytes();
        for (int i = 0; i < getPoolSize(); i++) {
            if (this.recyclerMode == 0) {
                this.recycler.recycle(new byte[bufferSize]);
            } else {
                this.bufferQueue.offer(new byte[bufferSize]);
            }
        }
    }

    /**
     * Takes a free array from the queue, or null when none is free or the pool hands its arrays to
     * a recycler.
     */
    public byte[] getBuffer() {
        return this.recyclerMode == 1 ? this.bufferQueue.poll() : null;
    }

    @Override
    protected void onFrameDataReleased(byte[] data, boolean reusable) {
        // Arrays that are not reusable, or have a different length, are not kept and are left for
        // garbage collection.
        if (reusable && data.length == getFrameBytes()) {
            if (this.recyclerMode == 0) {
                this.recycler.recycle(data);
            } else {
                this.bufferQueue.offer(data);
            }
        }
    }

    /**
     * A frame frozen for later use gets its own copy of the bytes, so the pooled array can go back
     * to the pool.
     */
    @Override
    protected byte[] onCloneFrameData(byte[] data) {
        return data.clone();
    }
}
