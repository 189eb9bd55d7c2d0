// Stand-in for MD360Player4Android's MDVRLibrary (com.asha.vrlib, a GL sphere panorama player served only by
// JitPack): the builder and calls Photo360Viewer and PanoramaViewController make. It shows the panorama flat, as the GL view's
// background, once the bitmap provider hands it the image.
package com.asha.vrlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;

import com.asha.vrlib.model.MDRay;
import com.asha.vrlib.plugins.hotspot.IMDHotspot;
import com.asha.vrlib.texture.MD360BitmapTexture;

import java.util.ArrayList;
import java.util.List;

public class MDVRLibrary {
    public static final int INTERACTIVE_MODE_TOUCH = 2;
    public static final int DISPLAY_MODE_NORMAL = 101;

    public interface IBitmapProvider {
        void onProvideBitmap(MD360BitmapTexture.Callback callback);
    }

    public interface IImageLoadProvider {
        void onProvideBitmap(Uri uri, MD360BitmapTexture.Callback callback);
    }

    public interface ITouchPickListener {
        void onHotspotHit(IMDHotspot hitHotspot, MDRay ray);
    }

    /** Adjusts the viewing direction; the flat stand-in has none to adjust. */
    public abstract static class DirectorFilterAdatper {
        public float onFilterYaw(float input) {
            return input;
        }

        public float onFilterPitch(float input) {
            return input;
        }
    }

    private final GLSurfaceView view;
    private final List<IMDHotspot> plugins = new ArrayList<>();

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

    /** Hotspots are kept; the flat view draws none. */
    public void addPlugin(IMDHotspot plugin) {
        plugins.add(plugin);
    }

    public void removePlugins() {
        plugins.clear();
    }

    public void resetTouch() {
    }

    public static class Builder {
        private IBitmapProvider provider;

        public Builder displayMode(int mode) {
            return this;
        }

        public Builder interactiveMode(int mode) {
            return this;
        }

        public Builder projectionMode(int mode) {
            return this;
        }

        public Builder directorFilter(DirectorFilterAdatper filter) {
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
