package app.compass;

import android.app.PictureInPictureParams;
import android.os.Build;
import android.util.Rational;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class PictureInPictureActivity extends AppCompatActivity {
	/**
	 * Displays the given fragment in this activity and, on API 26 and above,
	 * enters picture-in-picture mode.
	 *
	 * @param fragment the fragment to display.
	 */
	protected void showFragment(@NonNull Fragment fragment) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(IdRes.container_fragment, fragment);
		transaction.commit();
		// Below API 26 the fragment is shown without picture-in-picture. Removing this check would
		// call an API 26 method on older devices.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			enterPictureInPicture();
	}

	/**
	 * Send this activity into picture-in-picture mode with a 3:4 aspect ratio.
	 */
	@RequiresApi(Build.VERSION_CODES.O)
	protected void enterPictureInPicture() {
		PictureInPictureParams.Builder builder = PictureInPictureHelper.newBuilder();
		// The ratio is width over height, so 3:4 (0.75) gives a window taller than it is wide.
		Rational rational = new Rational(3, 4);
		builder.setAspectRatio(rational);
		enterPictureInPictureMode(builder.build());
	}
}
