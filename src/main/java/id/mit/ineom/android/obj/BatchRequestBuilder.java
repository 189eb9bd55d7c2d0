/*
 * Collects named string parameters and photo objects for one batch request in two maps, read back
 * through the getters. A file becomes two string entries: its name and the Base64 text of its
 * bytes. clear empties both maps so the builder can be reused.
 */
package id.mit.ineom.android.obj;

import android.util.Base64;

import id.mit.ineom.mobile.android.util.FileUtils;
import org.apache.commons.io.IOUtils;

import id.mit.ineom.m.android.model.BatchRequestPhoto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BatchRequestBuilder {

    private final Map<String, String> params = new HashMap<>();
    private final Map<String, BatchRequestPhoto> photos = new HashMap<>();

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    /**
     * Reads the whole file into memory and encodes it with no line breaks, storing the file name
     * under key and the encoded bytes under param. A missing file, or a read error that is printed
     * rather than thrown, leaves both maps unchanged.
     */
    public void putFile(String key, String param, String filePath) {
        final File file = new File(filePath);
        if (file.exists()) {
            try (FileInputStream inputStream = new FileInputStream(file)) {
                final byte[] fileBytes = IOUtils.toByteArray(inputStream);
                String base64String = Base64.encodeToString(fileBytes, Base64.NO_WRAP);
                params.put(key, FileUtils.getFileName(filePath));
                params.put(param, base64String);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void putPhoto(String key, BatchRequestPhoto photo) {
        photos.put(key, photo);
    }

    public void clear() {
        params.clear();
        photos.clear();
    }

    /**
     * Returns the builder's own map, so later puts and clear show through to callers.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, BatchRequestPhoto> getPhotos() {
        return photos;
    }
}
