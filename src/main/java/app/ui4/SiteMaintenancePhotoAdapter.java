/*
 * Adapter for a fixed grid of four site photo slots, where position 0 to 3 map to front, back,
 * left and right. photoPaths holds one entry per slot, and null means no photo yet. On each bind,
 * a slot with no path adopts a file already stored under the expected name, and if every slot is
 * filled and the activity reports a site type, the OK button is enabled. Tapping an empty slot
 * asks the activity to take a photo. Tapping a filled one opens a dialog to preview the photos in
 * a gallery or retake that slot. The activity hands the new path back through setPhotoPath.
 * setPhotoType must be called before any bind or click, because photoType is dereferenced in both.
 */
package app.ui4;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import id.mit.ineom.m.android.ArrayResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.PhotoGallery;
import id.mit.ineom.m.android.SiteMaintenanceBeforeAfter;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vellario.ui.SitePhotoHolder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class SiteMaintenancePhotoAdapter extends RecyclerView.Adapter<SitePhotoHolder> implements View.OnClickListener {
    /**
     * Overwritten on every bind of an empty slot with the file expected for that slot.
     */
    File currentPhotoFile;
    /**
     * Built on the first showPhotoDialog call and reused after that, so both dialog options keep
     * this adapter as their click listener.
     */
    AlertDialog photoDialog;
    /**
     * Index equals slot position; a null entry means that slot has no photo.
     */
    private final ArrayList<String> photoPaths = new ArrayList<>();
    String photoFileName;
    private String photoType;
    private SitePhotoHolder lastHolder;
    SiteMaintenanceBeforeAfter activity;
    /**
     * Slot labels from an array resource, indexed by position, so the array needs at least four
     * entries.
     */
    private final String[] siteTypes;
    String siteId;
    String photoDir;
    /**
     * Slot most recently tapped; setPhotoPath, preview and retake all act on this index.
     */
    private int selectedIndex;

    public SiteMaintenancePhotoAdapter(SiteMaintenanceBeforeAfter activity, String siteId) {
        this.activity = activity;
        siteTypes = activity.getResources().getStringArray(ArrayResources.site_type);
        this.siteId = siteId;
        photoDir = StorageDirs.maintenanceDir;
        // Pre-filling four nulls makes getItemCount return 4 and lets set(index, …) work on every
        // slot.
        for (int i = 0; i < 4; i++) {
            photoPaths.add(i, null);
        }
    }

    private void showPhotoDialog(int position) {
        // The dialog view is inflated once and its two options route to onClick, where they are
        // told apart by view id.
        if (photoDialog == null) {
            View view = LayoutInflater.from(activity).inflate(LayoutIds.activity_site_maintenance_photo_dialog, null);
            LinearLayout preview = view.findViewById(ViewIds.site_photo_preview);
            LinearLayout new_photo = view.findViewById(ViewIds.site_photo_new);
            preview.setOnClickListener(this);
            new_photo.setOnClickListener(this);
            photoDialog = new AlertDialog.Builder(activity).setView(view).create();
        }

        photoDialog.show();
    }

    /**
     * Returns false at the first empty slot and true only when all are filled, e.g. [a, b, null,
     * d] gives false.
     */
    public boolean allPhotosTaken() {
        boolean result = false;

        for (int i = 0; i < photoPaths.size(); i++) {
            if (photoPaths.get(i) == null) {
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull SitePhotoHolder holder, int position) {
        CardView card = holder.rootView.findViewById(ViewIds.photo_core);
        // The expanded flag limits this to one listener per holder. The listener stays registered,
        // but its sized flag turns every later layout pass into a no-op.
        if (!holder.expanded) {
            // Make the card square once it has been measured.
            card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private boolean sized = false;

                @Override
                public void onGlobalLayout() {
                    // Waits for a real measurement, then forces the height to equal the width,
                    // e.g. a 300×250 card becomes 300×300.
                    if (card.getMeasuredHeight() > 0) {
                        if (!sized) {
                            ViewGroup.LayoutParams params = card.getLayoutParams();
                            if (card.getWidth() != card.getHeight()) {
                                params.height = card.getWidth();
                                params.width = card.getWidth();
                                card.setLayoutParams(params);
                            }
                            sized = true;
                        }
                    }
                }
            });
            holder.expanded = true;
        }
        LinearLayout positionExisting = holder.rootView.findViewById(ViewIds.site_position_exist);
        ImageView photo = holder.rootView.findViewById(ViewIds.site_photo);
        ImageView photoFull = holder.rootView.findViewById(ViewIds.site_photo_full);

        if (photo != null) {
            if (photoPaths.get(position) != null) {
                photo.setVisibility(View.GONE);
                photoFull.setVisibility(View.VISIBLE);
                holder.getPositionView().setVisibility(View.GONE);
                positionExisting.setVisibility(View.VISIBLE);

                // The width is a scaled 100-unit size and the height is 0, and
                // DiskCacheStrategy.NONE keeps Glide from writing the file to its disk cache.
                Glide.with(activity).load(new File(photoPaths.get(position))).override(DeviceUtils.getScaledSize(activity, 100), 0).diskCacheStrategy(DiskCacheStrategy.NONE).into(photoFull);
            } else {
                photoFull.setVisibility(View.GONE);
                photo.setVisibility(View.VISIBLE);
                positionExisting.setVisibility(View.GONE);
                holder.getPositionView().setVisibility(View.VISIBLE);
                // The name is built without a separator before the side, e.g. site "S12", type
                // "before", position 1 gives "PM_S12_bback.jpg"; any other type adds no suffix,
                // e.g. "PM_S12back.jpg".
                photoFileName = "PM_" + siteId;
                if (photoType.equalsIgnoreCase("before")) {
                    photoFileName += "_b";
                } else if (photoType.equalsIgnoreCase("after")) {
                    photoFileName += "_a";
                }

                switch (position) {
                    case 0:
                        photoFileName += "front.jpg";
                        break;
                    case 1:
                        photoFileName += "back.jpg";
                        break;
                    case 2:
                        photoFileName += "left.jpg";
                        break;
                    case 3:
                        photoFileName += "right.jpg";
                        break;
                }

                currentPhotoFile = new File(photoDir + "/" + photoFileName);
                // A file already on disk under that name is adopted into the slot, so it shows as
                // taken and counts for allPhotosTaken without a new capture.
                if (currentPhotoFile.exists()) {
                    photoPaths.set(position, photoDir + "/" + photoFileName);
                    photo.setVisibility(View.GONE);
                    photoFull.setVisibility(View.VISIBLE);
                    holder.getPositionView().setVisibility(View.GONE);
                    positionExisting.setVisibility(View.VISIBLE);
                    photoFull.setPadding(0, 0, 0, 0);
                    Glide.with(activity).load(new File(photoPaths.get(position))).override(DeviceUtils.getScaledSize(activity, 100), 0).diskCacheStrategy(DiskCacheStrategy.NONE).into(photoFull);
                }
            }
        }

        // Both known types run the same check; any other photoType never enables the OK button
        // from here.
        if (photoType.equalsIgnoreCase("before")) {
            if (allPhotosTaken() && activity.isSiteTypeSelected()) {
                activity.enableOkButton();
            }
        } else if (photoType.equalsIgnoreCase("after")) {
            if (allPhotosTaken() && activity.isSiteTypeSelected()) {
                activity.enableOkButton();
            }
        }

        // The position tag is what onClick reads to find the tapped slot.
        holder.rootView.setTag(Integer.valueOf(position));
        holder.getPositionView().setText(siteTypes[position]);
    }

    @NonNull
    @Override
    public SitePhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every slot's root view sends its clicks to this adapter's onClick.
        final View view = LayoutInflater.from(activity).inflate(LayoutIds.component_maintenance_before, parent, false);
        view.setOnClickListener(this);
        SitePhotoHolder holder = new SitePhotoHolder(view);
        lastHolder = holder;
        lastHolder.rootView = view;
        return holder;
    }

    /**
     * Stores the path at the last tapped slot, so it must follow the tap that set selectedIndex;
     * notifyDataSetChanged rebinds every slot, which reruns the OK-button check.
     */
    public void setPhotoPath(String photoPath) {
        photoPaths.set(selectedIndex, photoPath);
        notifyDataSetChanged();
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    @Override
    public void onClick(View v) {
        // Only slot roots are tagged in onBindViewHolder; the dialog options carry no tag here and
        // are handled by the id checks below.
        if (v.getTag() != null) {
            int position = (int) v.getTag();
            selectedIndex = position;
            if (photoType.equalsIgnoreCase("before")) {
                if (photoPaths.get(position) != null) {
                    showPhotoDialog(position);
                } else {
                    activity.takePhoto(position);
                }
            } else if (photoType.equalsIgnoreCase("after")) {
                if (photoPaths.get(position) != null) {
                    showPhotoDialog(position);
                } else {
                    activity.takePhoto(position);
                }
            }
        }

        int viewId = v.getId();
        if (viewId == ViewIds.site_photo_preview) {
            photoDialog.dismiss();
            JSONArray previewables = new JSONArray();
            // Counts filled slots before the tapped one, giving its index in the filtered list,
            // e.g. slots [a, null, c, d] with slot 3 tapped give list [a, c, d] and position 2.
            int galleryPosition = 0;
            for (int i = 0; i < photoPaths.size(); i++) {
                try {
                    if (photoPaths.get(i) != null) {
                        JSONObject item = new JSONObject();
                        item.put("photos", photoPaths.get(i));
                        previewables.put(item);
                        if (i < selectedIndex) {
                            galleryPosition++;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Intent i = new Intent(activity, PhotoGallery.class);

            Bundle b = new Bundle();
            // The gallery receives the JSON list as a string under "list", together with the
            // tapped photo's index in that list.
            b.putString("id", "SitePhoto");
            b.putString("type", "SitePhoto");
            b.putInt("position", galleryPosition);
            b.putString("list", previewables.toString());

            i.putExtras(b);
            activity.startActivity(i);
        } else if (viewId == ViewIds.site_photo_new) {
            photoDialog.dismiss();
            activity.takePhoto(selectedIndex);
        }
    }
}
