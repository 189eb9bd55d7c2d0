package id.mit.ineom.mobile.android.util;

import android.content.Context;

import id.mit.ineom.m.android.model.PhotoPath;

import java.io.File;

/**
 * The four side photos (front, back, left, right) of one ticket or site, kept in the asset folder.
 */
public class PhotoPathHelper {

    /**
     * Type "AM" and id 12 give ".../Asset/AM_12_front.jpg" and the like; the files may not exist yet.
     */
    public static PhotoPath getPhotoPath(Context context, int id, String type) {
        String prefix = StorageDirs.getDefaultAssetDir(context) + File.separator + type + "_" + id + "_";
        PhotoPath photoPath = new PhotoPath();
        photoPath.FRONT_PHOTO = prefix + "front.jpg";
        photoPath.BACK_PHOTO = prefix + "back.jpg";
        photoPath.LEFT_PHOTO = prefix + "left.jpg";
        photoPath.RIGHT_PHOTO = prefix + "right.jpg";
        return photoPath;
    }
}
