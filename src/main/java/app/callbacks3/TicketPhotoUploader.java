/*
 * Uploads a ticket photo, reporting through a PhotoDownloader listener, and supplies the upload
 * path.
 */
package app.callbacks3;

import id.mit.ineom.m.android.db.TicketPhoto;
import id.mit.ineom.mobile.android.util.PhotoDownloader;

public interface TicketPhotoUploader {
    void uploadPhoto(TicketPhoto item, PhotoDownloader.DownloadListener listener);
    String getUploadPath();
}
