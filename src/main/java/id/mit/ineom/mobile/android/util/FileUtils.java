package id.mit.ineom.mobile.android.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Static helpers for local files: existence, copy, delete, write, names, extensions, MIME types,
 * hashes, and files behind content Uris.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    // ----- existence -----

    public static boolean exists(String path) { return path != null && new File(path).exists(); }

    public static boolean fileExists(String path) { return path != null && new File(path).isFile(); }

    public static boolean isFileExists(String path) { return fileExists(path); }

    /** A local copy of a remote path is there when the file of its local name exists. */
    public static boolean isDownloaded(String path) {
        if (path == null) return false;
        if (path.startsWith("http://") || path.startsWith("https://")) return new File(getLocalPath(path)).exists();
        return new File(path).exists();
    }

    /** True when the directory exists or can be made. */
    public static boolean isValidPath(String path) {
        if (path == null || path.isEmpty()) return false;
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean isPathWritable(String path) { return isValidPath(path) && new File(path).canWrite(); }

    /** A value is upload data when it names an existing, non-empty file. */
    public static boolean isBase64Data(String value) {
        return value != null && !value.isEmpty() && new File(value).isFile() && new File(value).length() > 0;
    }

    // ----- create, delete -----

    /** Makes the parent directories and an empty file when missing; false on failure. */
    public static boolean createFile(String path) {
        try {
            File file = new File(path);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            Log.e(TAG, "create " + path, e);
            return false;
        }
    }

    /** Makes the parent directories and removes an older file, so the path can be written anew. */
    public static void prepareFile(String path) {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        if (file.exists()) file.delete();
    }

    /** Deletes a file or a whole directory. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        return file.delete();
    }

    public static boolean delete(String path) { return path != null && delete(new File(path)); }

    public static boolean deleteFile(File file) { return delete(file); }

    public static boolean deleteFile(String path) { return delete(path); }

    // ----- copy, write -----

    public static void copy(File source, File destination) throws IOException {
        if (destination.getParentFile() != null) destination.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            copy(in, out);
        }
    }

    public static void copyFile(File source, File destination) throws IOException { copy(source, destination); }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
    }

    public static void writeBytesToFile(byte[] bytes, File file) throws IOException {
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /** Writes the bytes to the file; a failure is logged and returns false. */
    public static boolean writeBytes(byte[] bytes, File file) {
        try {
            writeBytesToFile(bytes, file);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "write " + file, e);
            return false;
        }
    }

    public static boolean writeBytesTo(byte[] bytes, File file) { return writeBytes(bytes, file); }

    public static byte[] readBytes(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        }
    }

    /** The file's content in Base64 (no line breaks); null when it cannot be read. */
    public static String encodeToBase64(String path) {
        try {
            return Base64.encodeToString(readBytes(new File(path)), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "base64 " + path, e);
            return null;
        }
    }

    /** Size of the file in kilobytes. */
    public static double getSize(File file) { return file == null ? 0 : file.length() / 1024.0; }

    // ----- names -----

    public static String getFileName(String path) {
        if (path == null) return null;
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    /** The display name of a content Uri, or the last path segment. */
    public static String getFileName(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0 && cursor.getString(index) != null) return cursor.getString(index);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "name of " + uri, e);
            }
        }
        return getFileName(uri.getPath());
    }

    /**
     * Extension in lower case with its dot (".pdf"); "" when there is none. Callers append it to a
     * new file name or compare it with ".pdf".
     */
    public static String getExtension(String path) {
        if (path == null) return "";
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot).toLowerCase(Locale.ROOT) : "";
    }

    public static String getFileExtension(String path) { return getExtension(path); }

    public static String getMimeType(String fileName) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(fileName).replaceFirst("^\\.", ""));
        return type != null ? type : "application/octet-stream";
    }

    public static String getMimeFromFileName(String fileName) { return getMimeType(fileName); }

    /** Replaces characters not allowed in file names with "_". */
    public static String sanitizeName(String name) {
        return name == null ? null : name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }

    public static String toSafeFileName(String name) { return sanitizeName(name); }

    /** Local name of a remote file: the MD5 of its path plus its extension. */
    public static String toHashedName(String remotePath) {
        String extension = getExtension(remotePath);
        return md5(remotePath) + extension;
    }

    public static String getLocalFileName(String remotePath) { return toHashedName(remotePath); }

    public static String getLocalPath(String remotePath) { return toHashedName(remotePath); }

    // ----- hashes -----

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String computeHash(String text) { return md5(text); }

    // ----- Uris -----

    /** A path for the Uri: a file Uri's own path, else a copy of its content in the cache. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File copy = createTempFileFromUri(context, uri);
        return copy != null ? copy.getAbsolutePath() : null;
    }

    public static String getPathFromUri(Context context, Uri uri) { return getPath(context, uri); }

    public static String getFilePath(Context context, Uri uri) { return getPath(context, uri); }

    /** The file of a file Uri; null for any other Uri. */
    public static File getFile(Uri uri) {
        return uri != null && "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
    }

    public static File getFileFromUri(Context context, Uri uri) {
        String path = getPath(context, uri);
        return path != null ? new File(path) : null;
    }

    public static File fromUri(Context context, Uri uri) { return getFileFromUri(context, uri); }

    /** Copies the Uri's content to a file of the same name in the cache directory. */
    public static File createTempFileFromUri(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), sanitizeName(getFileName(context, uri)));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            copy(in, out);
            return file;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "copy of " + uri, e);
            return null;
        }
    }

    // ----- open, scan -----

    /** Opens the file in an app that views its type. */
    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(DeviceUtils.getUriForFile(context, file), getMimeType(file.getName()))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, file.getName(), Toast.LENGTH_SHORT).show();
        }
    }

    public static void open(Context context, File file) { openFile(context, file); }

    public static void scanFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
