package pool;

import static org.junit.Assert.assertEquals;

import android.graphics.ImageFormat;

import com.otaliastudios.cameraview.engine.offset.Angles;
import com.otaliastudios.cameraview.size.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pool built without a recycler hands out the arrays it keeps in its queue. */
@RunWith(RobolectricTestRunner.class)
public class ByteArrayPoolTest {
    @Test
    public void queuePoolHandsOutItsArrays() {
        ByteArrayPool pool = new ByteArrayPool(2, null);
        pool.setUp(ImageFormat.NV21, new Size(4, 4), new Angles());
        assertEquals(pool.getFrameBytes(), pool.getBuffer().length);
    }
}
