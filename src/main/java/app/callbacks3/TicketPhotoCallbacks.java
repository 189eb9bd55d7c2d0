/*
 * Host contract for a ticket's photo list. Photos can be selected, removed or shared either by
 * position or by TicketPhoto, and sphere photos can be opened or updated. The host also supplies
 * the photo count, ticket id, editability, camera title and its Realm instance.
 */
package app.callbacks3;

import id.mit.ineom.m.android.db.TicketPhoto;
import id.mit.ineom.m.android.model.TicketSpherePhoto;

import java.io.File;
import java.util.List;

public interface TicketPhotoCallbacks {
    void onPhotoPositionChanged(int position);
    void refreshPhotos();
    androidx.appcompat.view.ActionMode startActionMode();
    void clearSelection();
    void removePhotoAt(int pos);
    void selectPhoto(int pos);
    void removePhoto(TicketPhoto photo);
    void sharePhoto(TicketPhoto photo);
    boolean isEditable();
    String getCameraTitle();
    void onFilesSelected(List<File> paths);
    int getPhotoCount();
    String getTicketId();
    void openSpherePhoto(TicketSpherePhoto photo);
    void updateSpherePhoto(TicketSpherePhoto photo, boolean result);
    io.realm.Realm getRealm();
}
