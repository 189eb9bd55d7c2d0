/*
 * Static helpers that forward straight to ImageSource's companion with no logic of their own. One
 * gets a Bitmap for an ImageSource using a Context, and the other sets an ImageSource on an
 * ImageView.
 */
package id.mit.ineom.m.android.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageSourceKt {
   public static final Bitmap getBitmap(ImageSource $this$getBitmap, Context context) {
      return ImageSource.Companion.getBitmap($this$getBitmap, context);
   }

   public static final void setImageSource(ImageView $this$setImageSource, ImageSource imageSource) {
      ImageSource.Companion.setImageSource($this$setImageSource, imageSource);
   }
}
