/*
 * Computes the absolute path of an app folder inside the shared public Pictures directory, once,
 * when the class loads.
 */
package app.model7;

import android.os.Environment;

public class CameraStorage {
    public static final String photoDirectory;

    static {
        photoDirectory = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)).getAbsolutePath()
                + "/Enggano Camera";
    }
}
