/*
 * Feeds an animated expandable list of Physical records: one group row per record with name,
 * barcode, category and a check box, and one child row showing four photo slots, old and new, near
 * and far. The `filtered` flag, set by setFiltered apart from filter(query), decides whether rows
 * come from the full list or from the matches that filter built, so callers set both. Ticking a
 * box opens a confirmation whose yes path fires trigger code 106 with the record; updatePicture
 * later stores the new photo in the near or far field by the callback's asset count. Taps on photo
 * slots start PhotoGallery with a JSON list of photos.
 */
package app.ui4;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.callbacks3.AssetCallbacks;
import app.callbacks3.TriggerHost;

import id.mit.ineom.m.android.PhotoGallery;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView.AnimatedAdapter;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.StorageDirs;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.squareup.picasso.Picasso;

public class PhysicalListAdapter2 extends AnimatedAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener  {

    /**
     * Matches from the last filter call; cleared and refilled in place, and read only while
     * `filtered` is true.
     */
    private final ArrayList<Physical> filteredPhysicals = new ArrayList<>();

    private final Context context;
    private final AssetCallbacks callback;
    private final TriggerHost trigger;
    private final LayoutInflater inflater;
    /**
     * The last confirmation dialog built by a check box tap; each tap replaces it.
     */
    private AlertDialog dialog;
    /**
     * The full list of records; setPhysicals stores the caller's list itself, so updatePicture and
     * clearPicture change that same list.
     */
    private ArrayList<Physical> physicals = new ArrayList<>();
    /**
     * The last query given to filter; getGroupView uses it to highlight the match in name and
     * barcode.
     */
    private String filterText;
    /**
     * Chooses which list supplies the group count and the records bound to rows.
     */
    private boolean filtered;

    /**
     * The trigger's context must also implement AssetCallbacks, or the cast throws
     * ClassCastException here.
     */
    public PhysicalListAdapter2(TriggerHost trigger) {
        this.context = trigger.getContext();
        this.callback = (AssetCallbacks) trigger.getContext();
        this.trigger = trigger;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Highlights only the first case-insensitive occurrence of the search text with bold italic
     * black type on a yellow background. Example: text "Pump Station" and search "sta" give start
     * 5 and end 8, so "Sta" is marked. A null view or no match leaves the text unchanged.
     */
    private void highlightMatch(TextView view, String search) {
        if (view != null) {
            String text = view.getText().toString();
            int query_index_start = text.toLowerCase().indexOf(search.toLowerCase());
            if (query_index_start >= 0) {
                int query_index_end = query_index_start + search.length();
                // Keeps the span end from passing the text's length, so setSpan never receives an
                // end beyond the last character.
                if (query_index_end > text.length() - 1) {
                    query_index_end = text.length();
                }

                Spannable spannable = new SpannableString(text);

                // Color of text
                int[][] states = new int[][]{
                        new int[]{},
                };

                int[] colors = new int[]{
                        Color.BLACK,
                };

                ColorStateList myList = new ColorStateList(states, colors);
                // Null family keeps the view's typeface, and -1 keeps the current text size; only
                // style and color change.
                TextAppearanceSpan textSpan = new TextAppearanceSpan(null, Typeface.BOLD_ITALIC, -1, myList, null);
                BackgroundColorSpan backgroundSpan = new BackgroundColorSpan(Color.YELLOW);

                spannable.setSpan(textSpan, query_index_start, query_index_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(backgroundSpan, query_index_start, query_index_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                view.setText(spannable);

            }
        }
    }

    /**
     * Keeps records whose name, survey barcode or survey SN contains the query, ignoring case. A
     * null query leaves the match list empty; an empty query matches every record, since
     * contains("") is true. Example: query "ab" matches a barcode "XAB12". A null name, barcode or
     * SN on any record throws here.
     */
    public void filter(String query) {
        filterText = query;
        filteredPhysicals.clear();
        if (this.filterText != null) {
            for (int i = 0; i < this.physicals.size(); i++) {
                if (this.physicals.get(i).getName().toLowerCase().contains(query.toLowerCase()) ||
                        this.physicals.get(i).getSurveyBarcode().toLowerCase().contains(query.toLowerCase()) ||
                        this.physicals.get(i).getSurveySN().toLowerCase().contains(query.toLowerCase())
                ) {
                    filteredPhysicals.add(this.physicals.get(i));
                }
            }
        }

        // Refreshes rows so getGroupCount and getGroupView read the new matches.
        notifyDataSetChanged();
    }

    /**
     * filter is not re-run here, so the match list still holds records from the previous list
     * until filter is called again.
     */
    public void setPhysicals(ArrayList<Physical> physicals) {
        this.physicals = physicals;
        notifyDataSetChanged();
    }



    /**
     * Finds the record by indexOf, that is by equals, and stores the photo by the callback's asset
     * count: 1 sets the new near picture, 2 sets the new far picture and marks the record checked.
     * Any other count, or a record not in the full list, changes nothing, but rows are still
     * refreshed.
     */
    public void updatePicture(Physical physical, String photo) {
        if (physical != null) {
            int index = physicals.indexOf(physical);
            if ((index >= 0) && (physicals.size() > index)) {
                int assetCount = callback.getAssetCount();
                switch (assetCount) {
                    case 1:
                        // Requirement for Near Photo
                        physicals.get(index).setSurveyPictureNew(photo);
                        break;
                    case 2:
                        // Requirement for Far Photo
                        physicals.get(index).setSurveyPictureNewFar(photo);
                        physicals.get(index).setCydeLinChecked(true);
                        break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setFiltered(boolean filtered) {
        this.filtered = filtered;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children carry no data of their own; getRealChildView reads the record through the group
        // position instead.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // Must use the same list as getGroupView, or positions would point into the wrong list.
        return this.filtered ? filteredPhysicals.size() : physicals.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * Reuses the recycled row when given and rebinds every field, so nothing from the previous
     * record is left showing.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {

        if (view == null) {
            view = inflater.inflate(LayoutIds.activity_asset_movement_check_list_physical_item, parent, false);
        }

        // The same list choice as getGroupCount keeps positions in range.
        Physical physical = this.filtered ? filteredPhysicals.get(groupPosition) : physicals.get(groupPosition);

        TextView name = view.findViewById(ViewIds.activity_asset_list_name);
        TextView barcode = view.findViewById(ViewIds.activity_asset_list_barcode);
        TextView category = view.findViewById(ViewIds.activity_asset_list_category);
        FrameLayout showPhoto = view.findViewById(ViewIds.activity_asset_list_show_photo);
        LinearLayout indicatorLayout = view.findViewById(ViewIds.activity_physical_check_icon_indicator_layout);
        ImageView indicator = view.findViewById(ViewIds.activity_physical_check_indicator);
        AppCompatCheckBox checkBox = view.findViewById(ViewIds.activity_asset_list_checkbox);

        name.setText(physical.getName());
        barcode.setText(physical.getSurveyBarcode());
        // The category line is the first part name upper-cased; a null first part name throws
        // here.
        category.setText(physical.getPartName1().toUpperCase());

        // The tag holds the group position as an Integer; onClick sends it with trigger code 65.
        showPhoto.setTag(groupPosition);
        showPhoto.setOnClickListener(this);

        // The record is kept on the view so the click handler reads the record bound last, not one
        // captured from an earlier bind of a recycled row.
        checkBox.setTag(physical);
        checkBox.setChecked(physical.isCydeLinChecked());
        // Only a click listener is attached, so setChecked during binding opens no dialog; only a
        // user tap does.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null && view.getTag() instanceof Physical) {

                    Physical physical = (Physical) view.getTag();
                    // By the time the click arrives the box has already toggled, so checked means
                    // the user just ticked it; unticking clears the record's flag at once.
                    if (checkBox.isChecked()) {

                        // A record with the sync flag set already has a photo, so the prompt asks
                        // about replacing it instead of taking a first one.
                        String message = physical.isCydeLinSyncFlag() ?
                                "Photo is already exist for this item. Do you want to replace with new photo?" :
                                "This action need to take photo for validate. Are you sure want to take photo for this item?";

                        PhysicalListAdapter2.this.dialog = new AlertDialog.Builder(PhysicalListAdapter2.this.context)
                                .setTitle(StringResourceIds.alert_title_information)
                                .setMessage(message)
                                .setCancelable(false)
                                .setNegativeButton(StringResourceIds.alert_button_no, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Declining keeps a synced record checked; for any other
                                        // record the box and the record are both unticked so the
                                        // two agree.
                                        if (physical.isCydeLinSyncFlag()) {
                                            physical.setCydeLinChecked(true);
                                        } else {
                                            checkBox.setChecked(false);
                                            physical.setCydeLinChecked(false);
                                        }
                                        dialogInterface.dismiss();
                                    }
                                })
                                .setPositiveButton(StringResourceIds.alert_button_yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Reports index 0 to the callback and passes the record
                                        // with trigger code 106; the record's checked flag is not
                                        // set here but by updatePicture when the far photo is
                                        // stored.
                                        PhysicalListAdapter2.this.callback.onAssetIndex(0);
                                        PhysicalListAdapter2.this.trigger.onTrigger((byte) 106, physical);
                                        dialogInterface.dismiss();
                                    }
                                }).create();
                        PhysicalListAdapter2.this.dialog.show();
                        // Returning here skips the unticking below, which is meant only for a box
                        // the user just cleared.
                        return;
                    }
                    physical.setCydeLinChecked(false);
                }
            }
        });

        // Highlights only while filtering with a non-empty query. The setText calls above replace
        // any earlier spans, so a recycled row shows no stale highlight.
        if (this.filtered) {
            if (this.filterText != null) {
                if (!this.filterText.equals("")) {
                    if (physical.getName().toLowerCase().contains(this.filterText.toLowerCase())) {
                        highlightMatch(name, this.filterText);
                    }
                }
            }
        }

        // Same rule for the barcode: highlight only when the query occurs in it, ignoring case.
        if (this.filtered) {
            if (this.filterText != null) {
                if (!this.filterText.equals("")) {
                    if (physical.getSurveyBarcode().toLowerCase().contains(this.filterText.toLowerCase())) {
                        highlightMatch(barcode, this.filterText);
                    }
                }
            }
        }

        return view;
    }

    @Override
    public boolean hasStableIds() {
        // False because every group and child id is 0.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(LayoutIds.activity_asset_movement_list_physical_item_child, parent, false);
        }

        Physical physical = this.filtered ? filteredPhysicals.get(groupPosition) : physicals.get(groupPosition);

        TextView category = view.findViewById(ViewIds.activity_asset_list_category);
        TextView sn = view.findViewById(ViewIds.activity_asset_list_sn);
        TextView notes = view.findViewById(ViewIds.activity_asset_list_notes);
        TextView date = view.findViewById(ViewIds.activity_asset_list_date_added);

        LinearLayout oldNearPhotoContainer = view.findViewById(ViewIds.activity_asset_child_old_near_photo_container);
        ImageView oldNearPhoto = view.findViewById(ViewIds.activity_asset_child_old_near_photo);
        LinearLayout oldNearPhotoMessageLayout = view.findViewById(ViewIds.activity_asset_child_old_near_photo_message_layout);
        LinearLayout oldNearPhotoMessageLayoutChild = view.findViewById(ViewIds.activity_asset_child_old_near_photo_message_layout_child);
        ImageView oldNearPhotoIcon = view.findViewById(ViewIds.activity_asset_child_old_near_photo_icon);
        TextView oldNearPhotoText = view.findViewById(ViewIds.activity_asset_child_old_near_photo_text);

        LinearLayout oldFarPhotoContainer = view.findViewById(ViewIds.activity_asset_child_old_far_photo_container);
        ImageView oldFarPhoto = view.findViewById(ViewIds.activity_asset_child_old_far_photo);
        LinearLayout oldFarPhotoMessageLayout = view.findViewById(ViewIds.activity_asset_child_old_far_photo_message_layout);
        LinearLayout oldFarPhotoMessageLayoutChild = view.findViewById(ViewIds.activity_asset_child_old_far_photo_message_layout_child);
        ImageView oldFarPhotoIcon = view.findViewById(ViewIds.activity_asset_child_old_far_photo_icon);
        TextView oldFarPhotoText = view.findViewById(ViewIds.activity_asset_child_old_far_photo_text);

        LinearLayout newNearPhotoContainer = view.findViewById(ViewIds.activity_asset_child_new_near_photo_container);
        ImageView newNearPhoto = view.findViewById(ViewIds.activity_asset_child_new_near_photo);
        LinearLayout newNearPhotoMessageLayout = view.findViewById(ViewIds.activity_asset_child_new_near_photo_message_layout);
        LinearLayout newNearPhotoMessageLayoutChild = view.findViewById(ViewIds.activity_asset_child_new_near_photo_message_layout_child);
        ImageView newNearPhotoIcon = view.findViewById(ViewIds.activity_asset_child_new_near_photo_icon);
        TextView newNearPhotoText = view.findViewById(ViewIds.activity_asset_child_new_near_photo_text);

        LinearLayout newFarPhotoContainer = view.findViewById(ViewIds.activity_asset_child_new_far_photo_container);
        ImageView newFarPhoto = view.findViewById(ViewIds.activity_asset_child_new_far_photo);
        LinearLayout newFarPhotoMessageLayout = view.findViewById(ViewIds.activity_asset_child_new_far_photo_message_layout);
        LinearLayout newFarPhotoMessageLayoutChild = view.findViewById(ViewIds.activity_asset_child_new_far_photo_message_layout_child);
        ImageView newFarPhotoIcon = view.findViewById(ViewIds.activity_asset_child_new_far_photo_icon);
        TextView newFarPhotoText = view.findViewById(ViewIds.activity_asset_child_new_far_photo_text);

        // Joins the four part names with " > "; a null part shows as "null".
        category.setText(physical.getPartName1() + " > " + physical.getPartName2() + " > " + physical.getPartName3() + " > " + physical.getPartName4());
        sn.setText(physical.getSurveySN());
        notes.setText(physical.getSurveyNote());
        date.setText(physical.getAssetDateAdded());

        // Old Near Photo
        if (physical.getSurveyPicture() != null)
        {
            // Photos live under the asset directory for "/NearFarPhoto", joined with the stored
            // file name. The directory is created on every bind so that it exists before any
            // download into it.
            File file = new File(StorageDirs.getAssetDir(this.context, "/NearFarPhoto") + "/" + physical.getSurveyPicture());
            new File(StorageDirs.getAssetDir(this.context, "/NearFarPhoto")).mkdirs();

            // A file on disk shows as a thumbnail 56dp wide; a height of 0 lets Picasso keep the
            // aspect ratio. A name with no file shows the green tap-to-download prompt instead.
            if (file.exists())
            {
                oldNearPhotoMessageLayout.setVisibility(View.GONE);
                oldNearPhotoContainer.setVisibility(View.VISIBLE);

                Picasso.with(context)
                        .load(file)
                        .resize(DeviceUtils.dpToPx(context, 56), 0)
                        .into(oldNearPhoto);
            }
            else
            {
                oldNearPhotoContainer.setVisibility(View.GONE);
                oldNearPhotoMessageLayout.setVisibility(View.VISIBLE);
                oldNearPhotoMessageLayout.setBackgroundResource(DrawableResources.notification_item_circle_green_base);
                oldNearPhotoMessageLayoutChild.setBackgroundResource(DrawableResources.notification_item_circle_green_child);
                oldNearPhotoIcon.setImageResource(DrawableResources.ic_done_black);
                oldNearPhotoText.setText(this.context.getString(StringResourceIds.activity_physical_check_tap_to_download));
            }

            // In both cases the message layout carries the record and opens the old near gallery
            // when tapped.
            oldNearPhotoMessageLayout.setTag(physical);
            oldNearPhotoMessageLayout.setOnClickListener(this);

        }
        else
        {
            // No picture name gives a red notice; the tag and listener are cleared so a recycled
            // row cannot open the gallery for another record.
            oldNearPhotoContainer.setVisibility(View.GONE);
            oldNearPhotoMessageLayout.setVisibility(View.VISIBLE);
            oldNearPhotoMessageLayout.setBackgroundResource(DrawableResources.notification_item_circle_red_base);
            oldNearPhotoMessageLayoutChild.setBackgroundResource(DrawableResources.notification_item_circle_red_child);
            oldNearPhotoIcon.setImageResource(DrawableResources.ic_clear_black);
            oldNearPhotoText.setText(this.context.getString(StringResourceIds.activity_physical_check_has_no_near_photo));
            oldNearPhotoMessageLayout.setTag(null);
            oldNearPhotoMessageLayout.setOnClickListener(null);
        }

        // Old Far Photo
        if (physical.getSurveyPictureFar() != null)
        {
            File file = new File(StorageDirs.getAssetDir(this.context, "/NearFarPhoto") + "/" + physical.getSurveyPictureFar());
            new File(StorageDirs.getAssetDir(this.context, "/NearFarPhoto")).mkdirs();

            if (file.exists())
            {
                oldFarPhotoMessageLayout.setVisibility(View.GONE);
                oldFarPhotoContainer.setVisibility(View.VISIBLE);

                Picasso.with(this.context)
                        .load(file)
                        .resize(DeviceUtils.dpToPx(this.context, 56), 0)
                        .into(oldFarPhoto);
            }
            else
            {
                oldFarPhotoContainer.setVisibility(View.GONE);
                oldFarPhotoMessageLayout.setVisibility(View.VISIBLE);
                oldFarPhotoMessageLayout.setBackgroundResource(DrawableResources.notification_item_circle_green_base);
                oldFarPhotoMessageLayoutChild.setBackgroundResource(DrawableResources.notification_item_circle_green_child);
                oldFarPhotoIcon.setImageResource(DrawableResources.ic_done_black);
                oldFarPhotoText.setText(this.context.getString(StringResourceIds.activity_physical_check_tap_to_download));
            }

            // Same as the near slot: the message layout carries the record and opens the old far
            // gallery when tapped.
            oldFarPhotoMessageLayout.setTag(physical);
            oldFarPhotoMessageLayout.setOnClickListener(this);

        }
        else
        {
            // No far picture name: red notice, and tag and listener cleared for the same reason as
            // the near slot.
            oldFarPhotoContainer.setVisibility(View.GONE);
            oldFarPhotoMessageLayout.setVisibility(View.VISIBLE);
            oldFarPhotoMessageLayout.setBackgroundResource(DrawableResources.notification_item_circle_red_base);
            oldFarPhotoMessageLayoutChild.setBackgroundResource(DrawableResources.notification_item_circle_red_child);
            oldFarPhotoIcon.setImageResource(DrawableResources.ic_clear_black);
            oldFarPhotoText.setText(this.context.getString(StringResourceIds.activity_physical_check_has_no_far_photo));
            oldFarPhotoMessageLayout.setTag(null);
            oldFarPhotoMessageLayout.setOnClickListener(null);
        }

        // New Near Photo
        if (physical.getSurveyPictureNew() != null)
        {
            File file = new File(StorageDirs.getAssetDir(context, "/NearFarPhoto") + "/" + physical.getSurveyPictureNew());
            new File(StorageDirs.getAssetDir(this.context, "/NearFarPhoto")).mkdirs();

            if (file.exists())
            {
                newNearPhotoMessageLayout.setVisibility(View.GONE);
                newNearPhotoContainer.setVisibility(View.VISIBLE);

                Picasso.with(this.context)
                        .load(file)
                        .resize(DeviceUtils.dpToPx(this.context, 56), 0)
                        .into(newNearPhoto);
            }
            else
            {
                newNearPhotoContainer.setVisibility(View.GONE);
                newNearPhotoMessageLayout.setVisibility(View.VISIBLE);
                newNearPhotoMessageLayout.setBackgroundResource(DrawableResources.notification_item_circle_green_base);
                newNearPhotoMessageLayoutChild.setBackgroundResource(DrawableResources.notification_item_circle_green_child);
                newNearPhotoIcon.setImageResource(DrawableResources.ic_done_black);
                newNearPhotoText.setText(this.context.getString(StringResourceIds.activity_physical_check_tap_to_download));
            }


            // For new photos the tap target is the thumbnail, not the message layout, so it can be
            // tapped only while its container is visible.
            newNearPhoto.setTag(physical);
            newNearPhoto.setOnClickListener(this);

        }
        else
        {
            newNearPhotoContainer.setVisibility(View.GONE);
            newNearPhotoMessageLayout.setVisibility(View.VISIBLE);
            newNearPhotoMessageLayout.setBackgroundResource(DrawableResources.notification_item_circle_red_base);
            newNearPhotoMessageLayoutChild.setBackgroundResource(DrawableResources.notification_item_circle_red_child);
            newNearPhotoIcon.setImageResource(DrawableResources.ic_clear_black);
            newNearPhotoText.setText(this.context.getString(StringResourceIds.activity_physical_check_has_no_near_photo));
        }

        // New Far Photo
        if (physical.getSurveyPictureNewFar() != null)
        {
            File file = new File(StorageDirs.getAssetDir(this.context, "/NearFarPhoto") + "/" + physical.getSurveyPictureNewFar());
            new File(StorageDirs.getAssetDir(this.context, "/NearFarPhoto")).mkdirs();

            if (file.exists())
            {
                newFarPhotoMessageLayout.setVisibility(View.GONE);
                newFarPhotoContainer.setVisibility(View.VISIBLE);

                Picasso.with(this.context)
                        .load(file)
                        .resize(DeviceUtils.dpToPx(this.context, 56), 0)
                        .into(newFarPhoto);
            }
            else
            {
                newFarPhotoContainer.setVisibility(View.GONE);
                newFarPhotoMessageLayout.setVisibility(View.VISIBLE);
                newFarPhotoMessageLayout.setBackgroundResource(DrawableResources.notification_item_circle_green_base);
                newFarPhotoMessageLayoutChild.setBackgroundResource(DrawableResources.notification_item_circle_green_child);
                newFarPhotoIcon.setImageResource(DrawableResources.ic_done_black);
                newFarPhotoText.setText("Tap to download far photo");
            }

            // The far thumbnail carries the record so onClick can list both new pictures and
            // select the far one.
            newFarPhoto.setTag(physical);
            newFarPhoto.setOnClickListener(this);

        }
        else
        {
            newFarPhotoContainer.setVisibility(View.GONE);
            newFarPhotoMessageLayout.setVisibility(View.VISIBLE);
            newFarPhotoMessageLayout.setBackgroundResource(DrawableResources.notification_item_circle_red_base);
            newFarPhotoMessageLayoutChild.setBackgroundResource(DrawableResources.notification_item_circle_red_child);
            newFarPhotoIcon.setImageResource(DrawableResources.ic_clear_black);
            newFarPhotoText.setText("This asset has no far photo");
        }

        return view;
    }

    @Override
    public int getRealChildrenCount(int i) {
        // Every group has exactly one child, the detail row.
        return 1;
    }

    public ArrayList<Physical> getPhysicals()
    {
        return physicals;
    }

    /**
     * Only clears the checked flag of the matching record; the stored picture names are kept.
     */
    public void clearPicture(Physical physical) {
        if (physical != null) {
            int index = physicals.indexOf(physical);
            if ((index >= 0) && (physicals.size() > index)) {
                physicals.get(index).setCydeLinChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == ViewIds.activity_asset_list_checkbox) {
            Physical physicalResult = (Physical) buttonView.getTag();
            if (physicalResult != null) {
                physicalResult.setCydeLinChecked(isChecked);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view's id; each branch reads the tag set in getGroupView or
        // getRealChildView.
        int id = view.getId();

        if (id == ViewIds.activity_asset_list_show_photo) {
            // The tag here is the group position Integer, not a record.
            this.trigger.onTrigger((byte) 65, view.getTag());

        } else if (id == ViewIds.activity_asset_child_old_near_photo_message_layout) {
            // The old-photo list holds the same JSONObject twice, with the asset id under
            // "photos", so it serializes as two identical entries; position 0 selects the near
            // one.
            Physical physicalOldNear = (Physical) view.getTag();

            Intent galleryIntentOldNear = new Intent(context, PhotoGallery.class);
            JSONArray listOldNear = new JSONArray();
            try {
                // Bind to Near & Far photo
                JSONObject photoObject = new JSONObject();
                photoObject.put("photos", physicalOldNear.getAssetId());
                listOldNear.put(photoObject);
                photoObject.put("photos", physicalOldNear.getAssetId());
                listOldNear.put(photoObject);
            } catch (JSONException e) {
                // A JSON error is only printed, and the gallery still opens with whatever entries
                // were added.
                e.printStackTrace();
            }
            // Populate Photo
            galleryIntentOldNear.putExtra("id", "NearFarPhoto");
            galleryIntentOldNear.putExtra("type", "NearFarPhoto");
            galleryIntentOldNear.putExtra("position", 0);
            galleryIntentOldNear.putExtra("list", listOldNear.toString());
            context.startActivity(galleryIntentOldNear);

        } else if (id == ViewIds.activity_asset_child_old_far_photo_message_layout) {
            // Built the same way as the old near list; position 1 selects the second, far entry.
            Physical physicalOldFar = (Physical) view.getTag();

            Intent galleryIntentOldFar = new Intent(context, PhotoGallery.class);
            JSONArray listOldFar = new JSONArray();
            try {
                // Bind to Near & Far photo
                JSONObject photoObject = new JSONObject();
                photoObject.put("photos", physicalOldFar.getAssetId());
                listOldFar.put(photoObject);
                photoObject.put("photos", physicalOldFar.getAssetId());
                listOldFar.put(photoObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Populate Photo
            galleryIntentOldFar.putExtra("id", "NearFarPhoto");
            galleryIntentOldFar.putExtra("type", "NearFarPhoto");
            galleryIntentOldFar.putExtra("position", 1);
            galleryIntentOldFar.putExtra("list", listOldFar.toString());
            context.startActivity(galleryIntentOldFar);

        } else if (id == ViewIds.activity_asset_child_new_near_photo) {
            Physical physicalNewNear2 = (Physical) view.getTag();

            Intent galleryIntentNewNear2 = new Intent(context, PhotoGallery.class);
            JSONArray listNewNear2 = new JSONArray();
            try {
                // Lists full paths of whichever new pictures are set, near first. Example: both
                // set gives [near, far]; only far set gives [far].
                if (physicalNewNear2.getSurveyPictureNew() != null) {
                    JSONObject photoObject = new JSONObject();
                    photoObject.put("photos",
                            StorageDirs.getAssetDir(context, "/NearFarPhoto") + "/" +
                                    physicalNewNear2.getSurveyPictureNew());
                    listNewNear2.put(photoObject);
                }
                if (physicalNewNear2.getSurveyPictureNewFar() != null) {
                    JSONObject photoObject = new JSONObject();
                    photoObject.put("photos",
                            StorageDirs.getAssetDir(context, "/NearFarPhoto") + "/" +
                                    physicalNewNear2.getSurveyPictureNewFar());
                    listNewNear2.put(photoObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Populate Photo
            galleryIntentNewNear2.putExtra("id", "SitePhoto");
            galleryIntentNewNear2.putExtra("type", "SitePhoto");
            // Position 0 is sent for the near slot and the last entry for the far slot, against the
            // list built above.
            galleryIntentNewNear2.putExtra("position", 0);
            galleryIntentNewNear2.putExtra("list", listNewNear2.toString());
            context.startActivity(galleryIntentNewNear2);

        } else if (id == ViewIds.activity_asset_child_new_far_photo) {
            Physical physicalNewFar = (Physical) view.getTag();

            Intent galleryIntentNewFar = new Intent(context, PhotoGallery.class);
            JSONArray listNewFar = new JSONArray();
            try {
                // Builds the same near-then-far list as the new near branch, so both slots show
                // the same gallery.
                if (physicalNewFar.getSurveyPictureNew() != null) {
                    JSONObject photoObject = new JSONObject();
                    photoObject.put("photos",
                            StorageDirs.getAssetDir(context, "/NearFarPhoto") + "/" +
                                    physicalNewFar.getSurveyPictureNew());
                    listNewFar.put(photoObject);
                }
                if (physicalNewFar.getSurveyPictureNewFar() != null) {
                    JSONObject photoObject = new JSONObject();
                    photoObject.put("photos",
                            StorageDirs.getAssetDir(context, "/NearFarPhoto") + "/" +
                                    physicalNewFar.getSurveyPictureNewFar());
                    listNewFar.put(photoObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Populate Photo
            galleryIntentNewFar.putExtra("id", "SitePhoto");
            galleryIntentNewFar.putExtra("type", "SitePhoto");
            // Points at the last entry, which is the far picture when its name is set. Example:
            // both set gives position 1, only far set gives position 0.
            galleryIntentNewFar.putExtra("position", listNewFar.length() - 1);
            galleryIntentNewFar.putExtra("list", listNewFar.toString());
            context.startActivity(galleryIntentNewFar);
        }
    }
}
