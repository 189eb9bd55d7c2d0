package app.camera4;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Reads what a photo read from the camera says of itself (declared nowhere in the tree; written
 * from CameraController's call): its EXIF camera model as info, the time it was taken as details.
 * Both stay null when the data carries no EXIF.
 */
public class MediaInfoParser {
    private String info;
    private String details;

    public MediaInfoParser(byte[] data) {
        try {
            ExifInterface exif = new ExifInterface(new ByteArrayInputStream(data));
            info = exif.getAttribute(ExifInterface.TAG_MODEL);
            details = exif.getAttribute(ExifInterface.TAG_DATETIME);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getInfo() {
        return info;
    }

    public String getDetails() {
        return details;
    }
}
