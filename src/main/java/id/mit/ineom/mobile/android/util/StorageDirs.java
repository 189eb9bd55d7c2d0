package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files. The context-based directories are app-private folders of external
 * storage (falling back to internal storage); the static ones are the older shared folders that
 * earlier versions wrote to and that are still read as a fallback.
 */
public class StorageDirs {

    /** Root of the older shared folders. */
    public static final String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/FieldApp";
    public static final String defaultDir = baseDir;
    public static final String maintenanceDir = baseDir + "/Maintenance";
    public static final String legacyMaintenanceDir = maintenanceDir;
    public static final String defaultMaintenanceDir = maintenanceDir;
    public static final String assetDir = baseDir + "/Asset";
    public static final String PHOTO_DIR = baseDir + "/Photo";
    public static final String surveyDir = baseDir + "/Survey";
    public static final String imageDir = baseDir + "/Images";
    public static final String faneliaDir = baseDir + "/Fanelia";
    public static final String FANELIA_DIR = faneliaDir;
    public static final String profilePictureDir = baseDir + "/Profile";

    /** Creates the shared folders that are written without a context. */
    public void createDirectories() {
        for (String dir : new String[]{maintenanceDir, assetDir, PHOTO_DIR, surveyDir, imageDir, faneliaDir, profilePictureDir}) {
            ensureDir(dir);
        }
    }

    /** Creates the directory and its parents when missing; true when it exists afterwards. */
    public static boolean ensureDir(String path) {
        if (path == null) return false;
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean createDirectory(String path) { return ensureDir(path); }

    private static String dir(Context context, String type, String sub) {
        File root = context.getExternalFilesDir(type);
        if (root == null) root = new File(context.getFilesDir(), type != null ? type : "files");
        String path = sub == null || sub.isEmpty() ? root.getAbsolutePath()
                : root.getAbsolutePath() + (sub.startsWith("/") ? sub : "/" + sub);
        ensureDir(path);
        return path;
    }

    private static String pictures(Context context, String sub) {
        return dir(context, Environment.DIRECTORY_PICTURES, sub);
    }

    public static String getStorageDir(Context context) { return dir(context, null, null); }

    public static String getPicturesDir(Context context) { return pictures(context, null); }

    public static String getPicturesSubDir(Context context, String sub) { return pictures(context, sub); }

    public static String getAssetDir(Context context, String sub) { return pictures(context, "/Asset" + sub); }

    public static String getDefaultAssetDir(Context context) { return pictures(context, "/Asset"); }

    public static String getMaintenanceDir(Context context) { return pictures(context, "/Maintenance"); }

    public static String getPrivatePictureMaintenanceDir(Context context) { return getMaintenanceDir(context); }

    public static String getFormPicturesDir(Context context) { return pictures(context, "/Form"); }

    public static String getAttachmentDir(Context context) { return pictures(context, "/Attachment"); }

    public static String getImageDirectory(Context context) { return pictures(context, "/Warehouse"); }

    public static String getWarehouseDir(Context context, String sub) { return pictures(context, "/Warehouse/" + sub); }

    public static String getWorkingPermitPicDir(Context context, String sub) { return pictures(context, "/WorkingPermit" + sub); }

    public static String getScreenshotDir(Context context, String sub) { return pictures(context, "/Screenshot" + sub); }

    public static String getSiteDetailDir(Context context, String sub) { return pictures(context, "/SiteDetail" + sub); }

    public static String getApprovalDir(Context context, String sub) { return pictures(context, "/Approval" + sub); }

    public static String getQrDir(Context context) { return pictures(context, "/QR"); }

    public static String getFormDocumentsDir(Context context) {
        return dir(context, Environment.DIRECTORY_DOCUMENTS, "/Form");
    }

    public static String getWorkingPermitDocDir(Context context, String sub) {
        return dir(context, Environment.DIRECTORY_DOCUMENTS, "/WorkingPermit" + sub);
    }

    public static String getDiscussDir(Context context, String sub) {
        return dir(context, Environment.DIRECTORY_DOCUMENTS, "/Discuss" + sub);
    }

    public static String getDefaultCsvDir(Context context) {
        return dir(context, Environment.DIRECTORY_DOCUMENTS, "/CSV");
    }

    public static String getDownloadDir(Context context) { return dir(context, Environment.DIRECTORY_DOWNLOADS, null); }

    public static String getDownloadsDir(Context context) { return getDownloadDir(context); }

    public static String getApplicationsDir(Context context) {
        return dir(context, Environment.DIRECTORY_DOWNLOADS, "/Applications");
    }

    public static String getExternalCacheDir(Context context) {
        File cache = context.getExternalCacheDir();
        return (cache != null ? cache : context.getCacheDir()).getAbsolutePath();
    }
}
