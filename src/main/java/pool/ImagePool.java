package pool;

import android.media.Image;

import com.otaliastudios.cameraview.frame.FrameManager;

public class ImagePool extends FrameManager<Image> {
    public ImagePool(int poolSize) {
        super(poolSize, Image.class);
    }

    @Override
    protected void onFrameDataReleased(Image image, boolean reusable) {
        // Released images are always closed and never reused. Errors from close are swallowed.
        try {
            image.close();
        } catch (Exception e) {
        }
    }

    /**
     * Camera images belong to their reader and can't be copied here, so they can't outlive the
     * frame.
     */
    @Override
    protected Image onCloneFrameData(Image image) {
        throw new UnsupportedOperationException("An Image frame can't be frozen");
    }
}
