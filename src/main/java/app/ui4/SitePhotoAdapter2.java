/*
 * Manages four site photo slots for one maintenance ticket (front, back, left and right) in a
 * RecyclerView. photoPaths holds one path or null per slot. Binding fills an empty slot from a
 * file already on disk when one exists, shows a thumbnail for filled slots, and enables the
 * activity's OK button once all four are filled. Tapping a slot stores its index in selectedIndex
 * and either asks the activity for a photo or opens a reusable preview/retake dialog; setPhotoPath
 * later writes the result into that index. setPhotoType must be called before any bind or click.
 */
package app.ui4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import vellario.ui.SitePhotoHolder;
import app.imageviewer.ImageViewerLauncher;

import id.mit.ineom.m.android.SiteMaintenanceBeforeAfter;
import id.mit.ineom.m.android.db.MaintenanceBeforeAfter;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.ArrayResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.StorageDirs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class SitePhotoAdapter2 extends RecyclerView.Adapter<SitePhotoHolder> implements View.OnClickListener {
    private final String[] siteTypes;
    /**
     * Exactly four entries, seeded with null in the constructor; positions 0 to 3 map to front,
     * back, left and right in the file names built during binding.
     */
    private final ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Index of the last tapped slot; setPhotoPath and both dialog options act on it.
     */
    private int selectedIndex;
    private String photoType;
    private SitePhotoHolder lastViewHolder;
    AlertDialog dialog;
    private RealmHelper realmHelper;

    File photoFile;
    private boolean processing = false;
    private boolean showSynced = false;

    String photoDir, fileName;
    SiteMaintenanceBeforeAfter activity;
    String ticketId;

    public SitePhotoAdapter2(SiteMaintenanceBeforeAfter activity, String ticketId){
        this.activity = activity;
        this.siteTypes = activity.getResources().getStringArray(ArrayResources.site_type);
        this.ticketId = ticketId;
        photoDir = StorageDirs.getMaintenanceDir(activity);

        for (int i = 0; i < 4; i++){
            photoPaths.add(i, null);
        }
    }

    private void showPhotoDialog(int position) {
        // Built once and reused; both options route back to onClick, which tells them apart by
        // view id.
        if (dialog == null) {
            final LayoutInflater inflater = LayoutInflater.from(this.activity);
            final View dialogView = inflater.inflate(LayoutIds.activity_site_maintenance_photo_dialog, null);
            LinearLayout photoPreview = dialogView.findViewById(ViewIds.site_photo_preview);
            LinearLayout photoNew = dialogView.findViewById(ViewIds.site_photo_new);
            photoPreview.setOnClickListener(this);
            photoNew.setOnClickListener(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity).setView(dialogView);
            dialog = builder.create();
        }
        dialog.show();
    }

    public String getSiteType(int id) {
        // Returns an empty string when the labels are missing or id is past the last index.
        return siteTypes != null && siteTypes.length - 1 >= id ? siteTypes[id] : "";
    }

    public boolean hasAllPhotos() {
        // True only when every slot holds a path, so an untouched adapter with its four seeded
        // nulls reports false.
        for (int i = 0; i < photoPaths.size(); i++) {
            if (photoPaths.get(i) == null)
                return false;
        }

        return true;
    }

    @Override
    public void onBindViewHolder(final SitePhotoHolder holder, final int position) {
        ImageView photo;
        ImageView photoFull;
        final CardView card = holder.rootView.findViewById(ViewIds.photo_core);
        // expanded marks holders that already carry the listener, so a recycled holder is not
        // given a second one.
        if (!holder.expanded) {
            // Makes the card square once it has been measured.
            card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                private boolean laidOut = false;

                @Override
                public void onGlobalLayout() {

                    // Waits for a real measurement, then forces height to equal width once;
                    // laidOut stops later layout passes from repeating it, although the listener
                    // stays attached.
                    if (card.getMeasuredHeight() > 0 && !this.laidOut) {
                        ViewGroup.LayoutParams params = card.getLayoutParams();
                            if (card.getWidth() != card.getHeight()) {
                                params.height = card.getWidth();
                                params.width = card.getWidth();
                                card.setLayoutParams(params);
                            }
                            laidOut = true;
                    }
                }
            });

            holder.expanded = true;
        }
        LinearLayout layoutFile = holder.rootView.findViewById(ViewIds.site_position_exist);
        LinearLayout layoutExist = holder.rootView.findViewById(ViewIds.photo_synced);
        photo = holder.rootView.findViewById(ViewIds.site_photo);
        photoFull = holder.rootView.findViewById(ViewIds.site_photo_full);

        if (photo != null) {
            if (photoPaths.get(position) != null) {
                photo.setVisibility(View.GONE);
                photoFull.setVisibility(View.VISIBLE);
                holder.getPositionView().setVisibility(View.GONE);
                layoutFile.setVisibility(View.VISIBLE);
                // Width is 100 dp converted to pixels, and a height of 0 keeps the aspect ratio;
                // NO_CACHE makes a file rewritten at the same path be read again instead of served
                // from memory.
                Picasso.with(activity)
                        .load(new File(photoPaths.get(position)))
                        .resize(DeviceUtils.toPixelSize(activity, 100), 0)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(photoFull);
            } else {
                photoFull.setVisibility(View.GONE);
                photo.setVisibility(View.VISIBLE);
                layoutFile.setVisibility(View.GONE);
                holder.getPositionView().setVisibility(View.VISIBLE);
                // Builds the expected name: for ticket 123, type before and position 2 this gives
                // PM_123_bleft.assim; any type other than before gets _a.
                fileName = "PM_" + ticketId;
                if (photoType.equalsIgnoreCase("before")) {
                    fileName += "_b";
                } else fileName += "_a";

                switch (position) {
                    case 0:
                        fileName += "front.assim";
                        break;
                    case 1:
                        fileName += "back.assim";
                        break;
                    case 2:
                        fileName += "left.assim";
                        break;
                    case 3:
                        fileName += "right.assim";
                        break;
                }

                photoFile = new File(photoDir + "/" + fileName);
                // A file missing from the maintenance directory is copied in from the same name
                // under the base directory; a failed copy is only logged, and the exists check
                // below decides the outcome.
                if (!photoFile.exists()) {
                    File source = new File(StorageDirs.baseDir + "/" + fileName);
                    if (source.exists()) {
                        try {
                            FileUtils.copyFile(source, photoFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (photoFile.exists()) {
                    // Recording the found path marks the slot as filled, which feeds the
                    // hasAllPhotos check just below.
                    photoPaths.set(position, photoDir + "/" + fileName);

                    photo.setVisibility(View.GONE);
                    photoFull.setVisibility(View.VISIBLE);
                    holder.getPositionView().setVisibility(View.GONE);
                    layoutFile.setVisibility(View.VISIBLE);
                    photoFull.setPadding(0, 0, 0, 0);
                    Picasso.with(activity)
                            .load(new File(photoPaths.get(position)))
                            .resize(DeviceUtils.toPixelSize(activity, 100), 0)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(photoFull);
                }
            }
        }
        // Only ever enables the button; nothing in this method turns it off when a slot is empty.
        if (hasAllPhotos()) {
            this.activity.enableOkButton();
        }

        // onClick casts this tag back to an int slot index; siteTypes must hold at least four
        // labels for the next line.
        holder.rootView.setTag(position);
        holder.getPositionView().setText(siteTypes[position]);

        // With showSynced on, a filled slot shows a status circle. It is green when the query
        // built from the ticket id and this slot's path returns a record that reports
        // synchronized, and red when it returns null or an unsynchronized record.
        if (showSynced && photoPaths.get(position) != null) {
            layoutExist.setVisibility(View.VISIBLE);
            // Created lazily on the first such bind and then reused.
            if (realmHelper == null)
                realmHelper = new RealmHelper(activity);

            // ticketId must parse as an int here, or Integer.valueOf throws NumberFormatException.
            MaintenanceBeforeAfter maintenanceBeforeAfter = realmHelper.getRealm().h1(MaintenanceBeforeAfter.class)
                    .w("ticketId", Integer.valueOf(ticketId))
                    .y("filePath", photoPaths.get(position))
                    .D();

            if (maintenanceBeforeAfter != null && maintenanceBeforeAfter.isSynchronized()) {
                layoutExist.setBackgroundResource(DrawableResources.notification_item_circle_green);
            } else {
                layoutExist.setBackgroundResource(DrawableResources.notification_item_circle_red_child);
            }
        }
    }

    @Override
    public SitePhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity)
                .inflate(LayoutIds.component_maintenance_photo, parent, false);
        // The whole item view is clickable; its tag, set during binding, identifies the slot.
        view.setOnClickListener(this);
        lastViewHolder = new SitePhotoHolder(view);
        lastViewHolder.rootView = view;
        return lastViewHolder;
    }

    public void setShowSynced(boolean b) {
        this.showSynced = b;
    }

    /**
     * Writes to the last tapped slot, then rebinds every row so thumbnails and the OK-button check
     * refresh.
     */
    public void setPhotoPath(String str) {
        photoPaths.set(selectedIndex, str);
        notifyDataSetChanged();
    }

    public void setPhotoType(String type) {
        this.photoType = type;

    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    @Override
    public void onClick(View v) {
        // While processing is set, every tap is refused with a snackbar.
        if (this.processing) {
            this.activity.showSnackbar(this.activity.toolbar, "Please wait until photo processing is finished.");
            return;
        }
        // A tagged view is a slot. For either photo type, a filled slot opens the dialog and an
        // empty one asks the activity for a photo.
        if (v.getTag() != null) {
            selectedIndex = (int) v.getTag();
            if (photoType.equalsIgnoreCase("before")) {
                if (photoPaths.get(selectedIndex) != null) {
                    showPhotoDialog(selectedIndex);
                }else{
                    this.activity.takePhoto(selectedIndex);
                }
            } else {
                if (photoPaths.get(selectedIndex) != null) {
                    showPhotoDialog(selectedIndex);
                }else{
                    this.activity.takePhoto(selectedIndex);
                }
            }
        }
        int id = v.getId();
        if ( id == ViewIds.site_photo_preview) {
            dialog.dismiss();
            ArrayList<String> selectedPaths = new ArrayList<>();
            int viewerPosition = 0;
            // Passes only filled slots to the viewer and converts selectedIndex to its place among
            // them: slots [a, null, c, d] with index 2 give the list [a, c, d] and position 1.
            for (int i = 0; i < photoPaths.size(); i++) {
                if (photoPaths.get(i) != null) {
                    if (i == selectedIndex) viewerPosition = selectedPaths.size();
                    selectedPaths.add(photoPaths.get(i));
                }
            }
            ImageViewerLauncher.Builder builder = new ImageViewerLauncher.Builder(this.activity);
            builder.setImageList(selectedPaths);
            builder.setPosition(viewerPosition);
            builder.show();
        }else if ( id == ViewIds.site_photo_new) {
            dialog.dismiss();
            this.activity.takePhoto(selectedIndex);
        }
    }
}
