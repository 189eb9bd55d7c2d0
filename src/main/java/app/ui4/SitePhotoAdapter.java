/*
 * Shows four site photo slots and records, per slot, the file path of a photo once one exists on
 * disk at that slot's expected location. Binding checks each empty slot's expected file, tells the
 * host when all four are filled, and draws the slot in the chosen design mode. Tapping a filled
 * slot opens a dialog to preview or retake the photo; tapping an empty slot asks the host to take
 * one. Preview opens a gallery of the filled slots. The context must implement TriggerHost,
 * because these requests all go through its onTrigger.
 */
package app.ui4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import vellario.ui.PhysicalPhotoViewHolder;

import id.mit.ineom.m.android.ArrayResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.PhotoGallery;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.PhotoPath;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.PhotoPathHelper;

import java.io.File;
import java.util.ArrayList;

import api.json.DesignMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks3.TriggerHost;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class SitePhotoAdapter extends RecyclerView.Adapter<PhysicalPhotoViewHolder> implements View.OnClickListener {
    private final DesignMode uiMode;
    private final Context context;
    private final String[] siteTypes;
    private final String siteId;
    /**
     * One entry per slot, null until a photo file is found; its size of four is the item count.
     */
    private final ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Scratch values reused during binding and overwritten for each slot checked.
     */
    private String currentPhotoPath;
    private File photoFile;
    private AlertDialog photoDialog;
    /**
     * The slot most recently tapped; the dialog buttons act on it.
     */
    private int selectedPosition;
    private PhysicalPhotoViewHolder viewHolder;

    public SitePhotoAdapter(Context ctx, String siteId, DesignMode mode) {
        this.uiMode = mode;
        // Checked here so the later casts to TriggerHost cannot fail.
        if (ctx instanceof TriggerHost) {
            this.context = ctx;
        } else {
            throw new IllegalArgumentException("Context must implements " + TriggerHost.class.getCanonicalName());
        }
        this.siteId = siteId;
        // Labels are indexed by slot position during binding, so this array needs at least four
        // entries for the non-1.1 design.
        siteTypes = ctx.getResources().getStringArray(ArrayResources.site_type);

        // Fill all positions with null string
        for (int i = 0; i < 4; i++) {
            // The four null entries create the four slots that getItemCount reports and that are
            // filled in as photos are found.
            photoPaths.add(i, null);
        }
    }

    private String getPhotoPath(int position) {
        String path = null;

        // siteId must be a decimal integer, or Integer.parseInt throws NumberFormatException.
        PhotoPath photoPath = PhotoPathHelper.getPhotoPath(context, Integer.parseInt(siteId), "AM");

        // Slots 0 to 3 map to front, back, left and right; any other position yields null.
        switch (position) {
            case 0:
                path = photoPath.FRONT_PHOTO;
                break;
            case 1:
                path = photoPath.BACK_PHOTO;
                break;
            case 2:
                path = photoPath.LEFT_PHOTO;
                break;
            case 3:
                path = photoPath.RIGHT_PHOTO;
                break;
        }

        return path;
    }

    /**
     * Used as the click callback of the 1.1 holders, so their taps go through the same onClick as
     * the other layout, with the position as the tag.
     */
    private void tagAndClick(View view, int position) {
        view.setTag(position);
        onClick(view);
    }

    private void showPhotoDialog(int position) {

        // The dialog is built once and reused. Its two buttons route back to onClick, which reads
        // the selectedPosition set before the dialog was shown.
        if (photoDialog == null) {
            View photoDialogLayout = LayoutInflater.from(context).inflate(LayoutIds.activity_physical_check_photo_dialog, null);

            LinearLayout previewBtn = photoDialogLayout.findViewById(ViewIds.physical_photo_preview);
            LinearLayout newPhotoBtn = photoDialogLayout.findViewById(ViewIds.physical_photo_new);

            previewBtn.setOnClickListener(this);
            newPhotoBtn.setOnClickListener(this);

            photoDialog = new AlertDialog.Builder(context)
                    .setView(photoDialogLayout)
                    .create();

        }
        photoDialog.show();
    }

    public boolean allPhotosTaken() {
        // Returns false at the first empty slot, and true only when all four slots hold a path.
        boolean isAllPhotoTaken = false;
        for (int i = 0; i < photoPaths.size(); i++) {
            if (photoPaths.get(i) == null) {
                return isAllPhotoTaken;
            }
        }
        isAllPhotoTaken = true;
        return (isAllPhotoTaken);
    }

    @Override
    public void onBindViewHolder(PhysicalPhotoViewHolder holder, int position) {
        // Only empty slots are checked on disk; a found path is kept for later binds.
        if (photoPaths.get(position) == null) {
            currentPhotoPath = getPhotoPath(position);
            photoFile = new File(currentPhotoPath);
            if (photoFile.exists()) {
                photoPaths.set(position, currentPhotoPath);
            }
        }

        // This check runs on every bind, so the host may be told several times once every slot is
        // filled.
        if (allPhotosTaken()) {
            ((TriggerHost) context).onTrigger((byte) 5);
        }

        if (uiMode == DesignMode.DESIGN_FLOW_UI_1_1) {
            ((PhysicalPhotoViewHolder.PhotoSlotViewHolder) holder).bind(photoPaths.get(position), position);
        } else {

            PhysicalPhotoViewHolder.VellaRioPhotoHolder actualHolder = (PhysicalPhotoViewHolder.VellaRioPhotoHolder) holder;
            // checked ensures each holder registers its layout listener only once, even when it is
            // rebound.
            if (!actualHolder.checked) {
                CardView cardView = actualHolder.itemView.findViewById(ViewIds.photo_core);
                // The card width is only known after layout, so the height is
                // set to the measured width once the layout pass is done.
                ViewTreeObserver vto = cardView.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    private boolean laidOut = false;

                    @Override
                    public void onGlobalLayout() {
                        // Waits until the card has a measured size, then sets both height and
                        // width to the width so the card is square; laidOut stops the listener
                        // after the first resize.
                        if (cardView.getMeasuredHeight() > 0) {
                            if (!laidOut) {
                                ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
                                if (cardView.getWidth() != cardView.getHeight()) {
                                    layoutParams.height = cardView.getWidth();
                                    layoutParams.width = cardView.getWidth();
                                    cardView.setLayoutParams(layoutParams);
                                }
                                laidOut = true;
                            }
                        }
                    }
                });
                actualHolder.checked = true;
            }
            LinearLayout physicalPositionExist = actualHolder.itemView.findViewById(ViewIds.physical_position_exist);

            ImageView photoImage = actualHolder.itemView.findViewById(ViewIds.physical_photo);
            ImageView photoImageFull = actualHolder.itemView.findViewById(ViewIds.physical_photo_full);

            if (photoImage != null) {
                if (photoPaths.get(position) != null) {
                    photoImage.setVisibility(View.GONE);
                    photoImageFull.setVisibility(View.VISIBLE);

                    actualHolder.getPositionText().setVisibility(View.GONE);
                    physicalPositionExist.setVisibility(View.VISIBLE);

                    // The width is 100 dp, and a height of 0 lets Picasso keep the aspect ratio.
                    // NO_CACHE skips the memory cache, so a photo retaken at the same path is read
                    // from disk again.
                    Picasso.with(context)
                            .load(new File(photoPaths.get(position)))
                            .resize(DeviceUtils.dpToPx(context, 100), 0)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(photoImageFull);
                } else {
                    photoImageFull.setVisibility(View.GONE);
                    photoImage.setVisibility(View.VISIBLE);

                    physicalPositionExist.setVisibility(View.GONE);
                    actualHolder.getPositionText().setVisibility(View.VISIBLE);

                    currentPhotoPath = getPhotoPath(position);
                    photoFile = new File(currentPhotoPath);
                    // Check again whether the photo file exists by now
                    if (photoFile.exists()) {
                        photoPaths.set(position, currentPhotoPath);

                        photoImage.setVisibility(View.GONE);
                        photoImageFull.setVisibility(View.VISIBLE);

                        actualHolder.getPositionText().setVisibility(View.GONE);
                        physicalPositionExist.setVisibility(View.VISIBLE);

                        // Padding is cleared only on this path, where the photo was first found
                        // during this bind.
                        photoImageFull.setPadding(0, 0, 0, 0);

                        Picasso.with(context)
                                .load(new File(photoPaths.get(position)))
                                .resize(DeviceUtils.dpToPx(context, 100), 0)
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .into(photoImageFull);
                    }
                }
            }

            actualHolder.itemView.setTag(position);
            actualHolder.itemView.setTag(position);
            // The slot label is taken from siteTypes by position.
            actualHolder.getPositionText().setText(siteTypes[position]);

        }
    }

    @Override
    public PhysicalPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhysicalPhotoViewHolder holder = null;
        switch (uiMode) {
            case DESIGN_FLOW_UI_1_1: {
                holder = PhysicalPhotoViewHolder.PhotoSlotViewHolder.create(parent, this::tagAndClick);
            }
            break;
            default: {
                holder = PhysicalPhotoViewHolder.VellaRioPhotoHolder.create(parent, this);
            }
            break;
        }
        // Only the most recently created holder is kept.
        viewHolder = holder;
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }


    @Override
    public void onClick(View v) {
        Intent i;
        // Slot views carry their position as a tag, while the dialog buttons have none, so only
        // slot taps pass this check.
        if (v.getTag() != null) {
            selectedPosition = (int) v.getTag();
            // A filled slot offers preview or retake; an empty slot asks the host straight away to
            // take a photo for that position.
            if (photoPaths.get(selectedPosition) != null) {
                showPhotoDialog(selectedPosition);
            } else {
                ((TriggerHost) context).onTrigger((byte) 4, selectedPosition);
            }
        }

        int id = v.getId();
        // The list holds only the found paths, in slot order; position is the selected photo's index in that list.
        if (id == ViewIds.physical_photo_preview) {
            photoDialog.dismiss();
            JSONArray photoJsonArray = new JSONArray();
            // Example: slots [A, null, C, D] with slot 2 selected give the list [A, C, D] and
            // position 1, because only slot 0 lies before the selected slot and is filled.
            int galleryPosition = 0;
            for (int index = 0; index < photoPaths.size(); index++) {
                try {
                    if (photoPaths.get(index) != null) {
                        if (index < selectedPosition) {
                            galleryPosition++;
                        }
                        JSONObject jo = new JSONObject();
                        jo.put("photos", photoPaths.get(index));
                        photoJsonArray.put(jo);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            i = new Intent(context, PhotoGallery.class);
            Bundle extra = new Bundle();

            // The gallery receives the list as a JSON string of objects, each holding one path
            // under "photos".
            extra.putString("id", "SitePhoto");
            extra.putString("type", "SitePhoto");
            extra.putInt("position", galleryPosition);
            extra.putString("list", photoJsonArray.toString());
            i.putExtras(extra);
            context.startActivity(i);
        } else if (id == ViewIds.physical_photo_new) {
            // Retake sends the same request as tapping an empty slot.
            photoDialog.dismiss();
            ((TriggerHost) context).onTrigger((byte) 4, selectedPosition);
        }

    }
}
