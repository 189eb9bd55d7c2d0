/*
 * Builds storage paths for ticket photos and turns files or TicketPhoto records into
 * TicketSpherePhoto objects. fromFile also reads each photo's EXIF capture time, using one shared
 * parser for all calls.
 */
package id.mit.ineom.android.obj;

import android.content.Context;

import androidx.exifinterface.media.ExifInterface;

import filename.AttachmentNames;
import id.mit.ineom.m.android.TicketPhotoManager;
import id.mit.ineom.m.android.db.TicketPhoto;
import id.mit.ineom.m.android.model.TicketSpherePhoto;
import id.mit.ineom.mobile.android.util.StorageDirs;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TicketPhotoUtils {
    /**
     * EXIF stores DateTime as "yyyy:MM:dd HH:mm:ss" with colons in the date part.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault());

    public static String buildPhotoPath(Context context, int areaNumber, String deviceId) {
        final String imgTimestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        // The timestamp is to the second, so two calls in the same second with the same area and
        // device produce the same name, such as AM_360_<timestamp>_3_D1.jpg.
        final String imgFileName = "AM_360_" + imgTimestamp + "_" + areaNumber + "_" + deviceId + ".jpg";
        return StorageDirs.getAssetDir(context, TicketPhotoManager.photoDirectoryName) + "/" + imgFileName;
    }

    public static String buildPhotoPathInDir(String dir, int areaNumber, String deviceId) {
        final String imgTimestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        final String imgFileName = "AM_360_" + imgTimestamp + "_" + areaNumber + "_" + deviceId + ".jpg";
        return dir + File.separator + imgFileName;
    }

    /**
     * Returns the last run of digits in the name, or "" if there is none. A name ending
     * "_3_D12.jpg" gives "12", because the device id's digits come after the area number.
     */
    public static String extractLastNumber(String path) {
        String filenameWithoutExtension = AttachmentNames.removeExtension(path);
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(filenameWithoutExtension);

        String lastNumber = "";
        while (matcher.find()) {
            // Update the last match to the current matched number
            lastNumber = matcher.group();
        }

        return lastNumber;
    }

    public static TicketSpherePhoto fromTicketPhoto(Context context, TicketPhoto photo) {
        String dir = StorageDirs.getAssetDir(context, TicketPhotoManager.photoDirectoryName);
        return fromDirAndPhoto(dir, photo);
    }

    /**
     * Returns null for a directory. If EXIF cannot be read or parsed, the photo is still returned,
     * just without a date.
     */
    public static TicketSpherePhoto fromFile(File file) {
        if (file.isDirectory()) {
            return null;
        }
        String path = file.getAbsolutePath();
        TicketSpherePhoto photo = new TicketSpherePhoto(path);
        try {
            ExifInterface exifInterface = new ExifInterface(file);
            if (exifInterface.hasAttribute(ExifInterface.TAG_DATETIME)) {
                String dateTime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                Date date = dateFormat.parse(dateTime);
                photo.setDate(date);
            }
        } catch (IOException | ParseException e) {
            e.printStackTrace();
        }
        return photo;
    }

    public static TicketSpherePhoto fromPath(String path) {
        return fromFile(new File(path));
    }

    /**
     * Only joins the directory and the stored relative path; unlike fromFile, it reads no EXIF
     * date.
     */
    private static TicketSpherePhoto fromDirAndPhoto(String dir, TicketPhoto photo) {
        String path = dir + File.separator + photo.getPath();
        return new TicketSpherePhoto(path);
    }
}
