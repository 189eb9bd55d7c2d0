/*
 * Two file helpers: one builds a per-asset folder path under the app's external Pictures directory
 * and creates it if needed, and the other reads a UTF-8 stream into one string.
 */
package app.media2;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FileUtils {
    public static String getAssetDirectory(Context context, String assetDir)
    {
        // The path is the external Pictures directory, then Asset, then assetDir; mkdirs creates
        // any missing parents, and its result is not checked.
        String dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)+File.separator+"Asset"+File.separator+assetDir;
        File f = new File(dir);
        if(!f.exists()){
            f.mkdirs();
        }
        return dir;
    }

    public static String readAll(InputStream input) throws IOException {
        BufferedReader reader = new BufferedReader (new InputStreamReader(input, StandardCharsets.UTF_8));
        StringBuilder out = new StringBuilder();
        String newLine;
        // readLine strips line breaks and they are not added back, so the input "a\nb" yields
        // "ab".
        while ((newLine = reader.readLine()) != null) {
            out.append(newLine);
        }
        // Closing the reader also closes the stream the caller passed in.
        reader.close();

        return out.toString();
    }
}
