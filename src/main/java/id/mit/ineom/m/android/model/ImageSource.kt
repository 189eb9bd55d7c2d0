/*
 * Represents an image as either a drawable resource id or a content Uri, and offers two extension
 * helpers that turn either one into a Bitmap or put it into an ImageView. Because the interface is
 * sealed, both when expressions cover every case without an else branch.
 */
package id.mit.ineom.m.android.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.ImageView
import app.discuss.getBitmapFromUri

sealed interface ImageSource {
    data class FromRes(val imgSrc: Int) : ImageSource
    data class FromUri(val uri: Uri) : ImageSource

    companion object {
        fun ImageSource.getBitmap(context: Context): Bitmap {
            return when (this) {
                is FromRes -> BitmapFactory.decodeResource(context.resources, imgSrc)
                is FromUri -> {
                    // Below API 28 the MediaStore helper decodes the Uri; from API 28 on, the
                    // shared Uri extension does.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)!!
                    } else {
                        // A null result throws IllegalArgumentException rather than returning
                        // null.
                        requireNotNull(uri.getBitmapFromUri(context))
                    }
                }
            }
        }

        /**
         * The view loads the image itself, so no Bitmap is built here.
         */
        fun ImageView.setImageSource(imgSrc: ImageSource) {
            when (imgSrc) {
                is ImageSource.FromRes -> setImageResource(imgSrc.imgSrc)
                is ImageSource.FromUri -> setImageURI(imgSrc.uri)
            }
        }
    }
}
