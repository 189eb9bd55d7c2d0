package filename;

/**
 * File-name helpers for attachments and photos.
 */
public final class AttachmentNames {
    private AttachmentNames() {
    }

    /**
     * The path without its last extension: "a/b_3.jpg" gives "a/b_3". A dot inside a folder name
     * or leading the file name is not an extension.
     */
    public static String removeExtension(String path) {
        int dot = path.lastIndexOf('.');
        int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return dot > slash + 1 ? path.substring(0, dot) : path;
    }

    /**
     * The local file name of a downloaded attachment: the key's last path segment, so
     * "approval/12/report.pdf" gives "report.pdf" and a key without a folder is kept as it is.
     */
    public static String toFileName(String key) {
        int slash = Math.max(key.lastIndexOf('/'), key.lastIndexOf('\\'));
        return key.substring(slash + 1);
    }

    /**
     * The last extension without its dot: "100GOPRO/GS010001.JPG" gives "JPG"; "" when there is
     * none.
     */
    public static String getExtension(String path) {
        return path.substring(removeExtension(path).length()).replaceFirst("^\\.", "");
    }
}
