/*
 * Stamps an image file's EXIF DateTime tag: writeExifDate opens the file's metadata, sets the tag
 * when a date is given, and saves it back in place, logging I/O failures instead of throwing them.
 */
package app.media2;

import android.media.ExifInterface;
import android.util.Log;

import app.camera.CaptureHelper;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ExifWriter
    {
    public static void writeExifDate(String filePath, CaptureHelper helper, Date date)
        {

        try
            {
            ExifInterface exif;
            exif = new ExifInterface(filePath);
            if (date != null)
                {
                // EXIF uses colon-separated date parts, and Locale.US keeps the digits ASCII
                // whatever the device locale.
                DateFormat df = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
                exif.setAttribute(ExifInterface.TAG_DATETIME, df.format(date));
                }
            // Runs even when the date is null, so the file is still rewritten with its existing
            // attributes.
            exif.saveAttributes();
            }
        catch (IOException e)
            {
            // Exception occurred while writing exif
            Log.e("ContentValues", "IO Exception: " + e.getMessage());
            }
        }

    }
