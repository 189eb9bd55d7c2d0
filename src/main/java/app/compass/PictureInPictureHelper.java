/*
 * Creates an empty PictureInPictureParams.Builder, which PictureInPictureActivity fills with a 3:4
 * ratio; callers must be on API 26 or later.
 */
package app.compass;

import android.app.PictureInPictureParams;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class PictureInPictureHelper {

	@NonNull
	@RequiresApi(Build.VERSION_CODES.O)
	public static PictureInPictureParams.Builder newBuilder() {
		return new PictureInPictureParams.Builder();
	}
}
