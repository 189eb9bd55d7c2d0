package pool;

import android.media.Image;

public class ImagePool extends ObjectPool<Image> {
    public ImagePool(int poolSize) {
        super(poolSize, Image.class);
    }

    @Override
    protected void onItemReleased(Image image, boolean reusable) {
        // Released images are always closed and never reused. Errors from close are swallowed.
        try {
            image.close();
        } catch (Exception e) {
        }
    }
}
