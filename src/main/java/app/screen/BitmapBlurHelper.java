/*
 * Returns a blurred copy of a bitmap using the RenderScript blur intrinsic, leaving the source
 * bitmap untouched.
 */
package app.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlurHelper {

    @SuppressLint("NewApi")
    public static Bitmap blurBitmap(Context ctx, Bitmap src, int radius) {
        // Mutable copy
        Bitmap out = src.copy(src.getConfig(), true);

        RenderScript rs = RenderScript.create(ctx);
        Allocation in = Allocation.createFromBitmap(rs, src,
                Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation outAlloc = Allocation.createTyped(rs, in.getType());
        // U8_4 means four bytes per pixel, so the source needs a matching 32-bit config such as
        // ARGB_8888.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // The intrinsic accepts radii above 0 and up to 25; other values make setRadius throw.
        blur.setRadius(radius);
        blur.setInput(in);
        blur.forEach(outAlloc);
        // The result must be copied out before the allocations are destroyed.
        outAlloc.copyTo(out);
        in.destroy();
        outAlloc.destroy();
        blur.destroy();
        rs.destroy();

        return out;
    }
}
