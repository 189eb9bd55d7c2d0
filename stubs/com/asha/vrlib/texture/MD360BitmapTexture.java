// Stand-in for MD360Player4Android's bitmap texture (com.asha.vrlib, served only by JitPack): the callback a
// bitmap provider hands the loaded panorama to.
package com.asha.vrlib.texture;

import android.graphics.Bitmap;

public class MD360BitmapTexture {
    public interface Callback {
        void texture(Bitmap bitmap);

        int getMaxTextureSize();
    }
}
