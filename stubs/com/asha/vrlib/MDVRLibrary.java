// Stand-in for MD360Player4Android's MDVRLibrary (com.asha.vrlib, a GL sphere panorama player served only by
// JitPack): the builder and calls Photo360Viewer makes. It shows the panorama flat, as the GL view's
// background, once the bitmap provider hands it the image.
package com.asha.vrlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.opengl.GLSurfaceView;

import com.asha.vrlib.texture.MD360BitmapTexture;

public class MDVRLibrary {
    public static final int INTERACTIVE_MODE_TOUCH = 2;
    public static final int DISPLAY_MODE_NORMAL = 101;

    public interface IBitmapProvider {
        void onProvideBitmap(MD360BitmapTexture.Callback callback);
    }

    private final GLSurfaceView view;

    private MDVRLibrary(GLSurfaceView view) {
        this.view = view;
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onTextureResize(float width, float height) {
    }

    public static class Builder {
        private IBitmapProvider provider;

        public Builder displayMode(int mode) {
            return this;
        }

        public Builder interactiveMode(int mode) {
            return this;
        }

        public Builder pinchEnabled(boolean enabled) {
            return this;
        }

        public Builder asBitmap(IBitmapProvider provider) {
            this.provider = provider;
            return this;
        }

        public MDVRLibrary build(GLSurfaceView view) {
            MDVRLibrary library = new MDVRLibrary(view);
            if (provider != null) provider.onProvideBitmap(new MD360BitmapTexture.Callback() {
                @Override
                public void texture(Bitmap bitmap) {
                    view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
                }

                @Override
                public int getMaxTextureSize() {
                    return 4096;
                }
            });
            return library;
        }
    }
}
