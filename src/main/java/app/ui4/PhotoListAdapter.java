/*
 * Lists the photos of one SurveySiteItem in an AdapterView. Each cell shows a thumbnail or a
 * placeholder, a label and a hint, and the angle shots also get an obstacle checkbox. loadPhotos
 * builds one SurveyPhoto per picture key from the stored item, and getView renders them. Ticking a
 * checkbox writes the obstacle flag back to the item inside a Realm transaction. When not
 * read-only, tapping a cell's take-photo area passes its SurveyPhoto to the PhotoList activity
 * through onTrigger with code 1. To show another item, call setInternalId and then loadPhotos,
 * since only loadPhotos rebuilds the list.
 */
package app.ui4;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.res.ColorRes;
import app.screen.BitmapBlurHelper;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.PhotoList;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.SurveySiteItem;
import id.mit.ineom.m.android.model.SurveyPhoto;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class PhotoListAdapter extends BaseAdapter implements View.OnClickListener {
    private final LayoutInflater inflater;
    /**
     * Rebuilt by loadPhotos. Its indexes are the positions that checkbox tags and
     * SurveyPhoto.setPosition refer to.
     */
    private final ArrayList<SurveyPhoto> photos = new ArrayList<>();
    private final int surveyId;
    private final int roleId;
    private final String itemType;
    /**
     * Per-position flags set by setPhotoChecked; a true entry shows that row's progress bar. A
     * position with no entry counts as false.
     */
    private final Map<Integer, Boolean> checkedStates;
    /**
     * Not final, because setInternalId changes which item loadPhotos and the checkbox handler work
     * on.
     */
    private int internalId;
    private final PhotoList activity;
    private final boolean readOnly;
    /**
     * Three parallel arrays chosen by item type. Index i of each describes the same photo.
     */
    private String[] pictureKeys;
    private String[] pictureLabels;
    private String[] pictureHints;
    /**
     * Overwritten on each bind of a row with a stored path, and read only within that getView
     * call.
     */
    private File photoFile;

    public PhotoListAdapter(PhotoList activity, int surveyId, int roleId, String itemType, int internalId, boolean readOnly) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.surveyId = surveyId;
        this.roleId = roleId;
        this.itemType = itemType;
        this.internalId = internalId;
        this.readOnly = readOnly;
        this.checkedStates = new LinkedHashMap<>();
        // Fills the list already in the constructor, so the activity's helper must be usable by
        // the time the adapter is created.
        loadPhotos();
    }

    public int getInternalId() {
        return this.internalId;
    }

    /**
     * Counts which of the two pictures every item type has are unset. Both null gives 2, and only
     * a tower picture present gives 1. Angle pictures are not counted.
     */
    public int countMissingPictures(SurveySiteItem item) {
        int missing = 0;
        if (item.getPictureOverview() == null) missing++;
        if (item.getPictureTower() == null) missing++;
        return missing;
    }

    @Override
    public int getCount() {
        return this.photos.size();
    }

    @Override
    public Object getItem(int position) {
        return this.photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SurveyPhoto photo = this.photos.get(position);
        // Each call inflates a fresh row and ignores convertView, so no visibility, tag or
        // listener state carries over between rows.
        View view = this.inflater.inflate(LayoutIds.activity_photo_list_image_item, parent, false);
        ImageView imageView = view.findViewById(ViewIds.activity_photo_list_image_item);
        ImageView iconView = view.findViewById(ViewIds.activity_photo_list_image_icon);
        View borderView = view.findViewById(ViewIds.activity_photo_list_image_bg_item);
        LinearLayout takePhotoLayout = view.findViewById(ViewIds.activity_photo_list_survey_take_photo_layout);
        TextView labelText = view.findViewById(ViewIds.activity_photo_list_survey_label);
        TextView hintText = view.findViewById(ViewIds.activity_photo_list_survey_hint);
        TextView takePhotoText = view.findViewById(ViewIds.activity_photo_list_survey_take_photo);
        CheckBox checkBox = view.findViewById(ViewIds.activity_photo_list_survey_obs_checkbox);
        ProgressBar progressBar = view.findViewById(ViewIds.activity_photo_list_progress_bar);

        // The null check guards the unboxing for positions never passed to setPhotoChecked.
        if (this.checkedStates.get(position) != null && this.checkedStates.get(position)) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        // A non-null value is treated as a file path: the thumbnail view is shown and the
        // placeholder icon and border are hidden. If the file does not exist, nothing is loaded
        // and the image view stays visible but empty.
        if (photo.getValue() != null) {
            imageView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            borderView.setVisibility(View.GONE);
            this.photoFile = new File(photo.getValue());

            if (this.photoFile.exists()) {
                // Blur transformation; built but not applied to the request
                new Transformation() {
                    @Override
                    public String key() {
                        return "blur()";
                    }

                    @Override
                    public Bitmap transform(Bitmap source) {
                        Bitmap bitmap = BitmapBlurHelper.blurBitmap(PhotoListAdapter.this.activity, source, 10);
                        source.recycle();
                        return bitmap;
                    }
                };
                // Resizes to 50dp wide with a target height of 0, which lets Picasso keep the
                // aspect ratio. dpToPx converts the width to pixels for this device.
                Picasso.with(this.activity)
                        .load(this.photoFile)
                        .resize(DeviceUtils.dpToPx(this.activity, 50), 0)
                        .into(imageView);
            }
        } else {
            imageView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
            borderView.setVisibility(View.VISIBLE);
        }

        labelText.setText(photo.getLabel());
        hintText.setText(photo.getHint());

        // Only angle photos have useObstacle set, so overview and tower rows never show the
        // checkbox.
        if (photo.isUseObstacle()) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // This runs before the listener below is attached. On a freshly inflated row there is no
        // earlier listener, so restoring the stored flag writes nothing back.
        checkBox.setChecked(photo.isObstacle());

        // Read-only rows grey the take-photo text, disable the checkbox and get no click listener,
        // so onClick never sees them. Editable rows stamp the photo with its position and store it
        // as the tag that onClick forwards.
        if (this.readOnly) {
            takePhotoText.setTextColor(this.activity.getResources().getColor(ColorRes.grey_400));
            checkBox.setEnabled(false);
        } else {
            photo.setPosition(position);
            takePhotoLayout.setTag(photo);
            takePhotoLayout.setOnClickListener(this);
        }

        // The listener takes its index into photos from this tag rather than from the captured
        // position.
        checkBox.setTag(position);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Updates the in-memory photo first, then the stored item, so the row matches
                // without a reload.
                int index = (Integer) buttonView.getTag();
                PhotoListAdapter.this.photos.get(index).setObstacle(isChecked);

                // Called with the same arguments as in loadPhotos, using the current surveyId,
                // roleId, itemType and internalId.
                SurveySiteItem item = PhotoListAdapter.this.activity.getHelper().getRealm()
                        .h1(SurveySiteItem.class)
                        .w("surveyId", PhotoListAdapter.this.surveyId)
                        .w("roleId", PhotoListAdapter.this.roleId)
                        .y("type", PhotoListAdapter.this.itemType)
                        .w("internalId", PhotoListAdapter.this.internalId)
                        .D();

                // The transaction opens whether or not an item was found.
                PhotoListAdapter.this.activity.getHelper().getRealm().beginTransaction();

                if (item != null) {
                    String value = PhotoListAdapter.this.photos.get(index).getKey();
                    // Only the eight angle keys map to a stored flag. Any other key leaves the
                    // item unchanged.
                    switch (value) {
                        case "pictureDeg0":
                            item.setPictureObs0(isChecked);
                            break;
                        case "pictureDeg45":
                            item.setPictureObs45(isChecked);
                            break;
                        case "pictureDeg90":
                            item.setPictureObs90(isChecked);
                            break;
                        case "pictureDeg135":
                            item.setPictureObs135(isChecked);
                            break;
                        case "pictureDeg180":
                            item.setPictureObs180(isChecked);
                            break;
                        case "pictureDeg225":
                            item.setPictureObs225(isChecked);
                            break;
                        case "pictureDeg270":
                            item.setPictureObs270(isChecked);
                            break;
                        case "pictureDeg315":
                            item.setPictureObs315(isChecked);
                    }
                }

                PhotoListAdapter.this.activity.getHelper().getRealm().l();
            }
        });

        return view;
    }

    /**
     * Rebuilds photos from scratch. The type "survey" gives ten entries: overview, tower and eight
     * angles 45° apart from 0° to 315°. Any other type gives the two overview and tower entries.
     * itemType must be non-null, since equals is called on it.
     */
    public void loadPhotos() {
        if (this.itemType.equals("survey")) {
            this.pictureKeys = new String[]{"pictureOverview", "pictureTower", "pictureDeg0", "pictureDeg45", "pictureDeg90", "pictureDeg135", "pictureDeg180", "pictureDeg225", "pictureDeg270", "pictureDeg315"};
            this.pictureLabels = new String[]{"Picture Overview", "Picture Tower", "Picture 0°", "Picture 45°", "Picture 90°", "Picture 135°", "Picture 180°", "Picture 225°", "Picture 270°", "Picture 315°"};
            this.pictureHints = new String[]{
                    "Ambil foto keseluruhan wilayah yang disurvey.",
                    "Jika tower sudah ada silakan mengambil foto tower.",
                    "Ambil gambar dengan sudut 0° dari arah utara.",
                    "Ambil gambar dengan sudut 45° dari arah utara.",
                    "Ambil gambar dengan sudut 90° dari arah utara.",
                    "Ambil gambar dengan sudut 135° dari arah utara.",
                    "Ambil gambar dengan sudut 180° dari arah utara.",
                    "Ambil gambar dengan sudut 225° dari arah utara.",
                    "Ambil gambar dengan sudut 270° dari arah utara.",
                    "Ambil gambar dengan sudut 315° dari arah utara."
            };
        } else {
            this.pictureKeys = new String[]{"pictureOverview", "pictureTower"};
            this.pictureLabels = new String[]{"Picture Overview", "Picture Tower"};
            this.pictureHints = new String[]{
                    "Ambil foto keseluruhan wilayah yang disurvey.",
                    "Jika tower sudah ada silakan mengambil foto tower."
            };
        }

        // Clearing first lets this run again, for example after setInternalId, without duplicating
        // rows.
        this.photos.clear();

        for (int i = 0; i < this.pictureKeys.length; i++) {
            // The arguments do not depend on i, so each pass reads the same item. If none is
            // found, no photo is added and the list stays empty.
            SurveySiteItem item = this.activity.getHelper().getRealm()
                    .h1(SurveySiteItem.class)
                    .w("surveyId", this.surveyId)
                    .w("roleId", this.roleId)
                    .y("type", this.itemType)
                    .w("internalId", getInternalId())
                    .D();

            if (item != null) {
                SurveyPhoto photo = new SurveyPhoto();
                photo.setKey(this.pictureKeys[i]);
                photo.setLabel(this.pictureLabels[i]);
                photo.setHint(this.pictureHints[i]);
                photo.setInternalId(item.getInternalId());
                String key = this.pictureKeys[i];

                // Overview and tower take only their path and have no obstacle checkbox. Each
                // angle key takes its own path and obstacle flag, for example pictureDeg90 with
                // getPictureDeg90 and isPictureObs90.
                switch (key) {
                    case "pictureOverview":
                        photo.setValue(item.getPictureOverview());
                        photo.setUseObstacle(false);
                        break;
                    case "pictureTower":
                        photo.setValue(item.getPictureTower());
                        photo.setUseObstacle(false);
                        break;
                    case "pictureDeg0":
                        photo.setValue(item.getPictureDeg0());
                        photo.setObstacle(item.isPictureObs0());
                        photo.setUseObstacle(true);
                        break;
                    case "pictureDeg45":
                        photo.setValue(item.getPictureDeg45());
                        photo.setObstacle(item.isPictureObs45());
                        photo.setUseObstacle(true);
                        break;
                    case "pictureDeg90":
                        photo.setValue(item.getPictureDeg90());
                        photo.setObstacle(item.isPictureObs90());
                        photo.setUseObstacle(true);
                        break;
                    case "pictureDeg135":
                        photo.setValue(item.getPictureDeg135());
                        photo.setObstacle(item.isPictureObs135());
                        photo.setUseObstacle(true);
                        break;
                    case "pictureDeg180":
                        photo.setValue(item.getPictureDeg180());
                        photo.setObstacle(item.isPictureObs180());
                        photo.setUseObstacle(true);
                        break;
                    case "pictureDeg225":
                        photo.setValue(item.getPictureDeg225());
                        photo.setObstacle(item.isPictureObs225());
                        photo.setUseObstacle(true);
                        break;
                    case "pictureDeg270":
                        photo.setValue(item.getPictureDeg270());
                        photo.setObstacle(item.isPictureObs270());
                        photo.setUseObstacle(true);
                        break;
                    case "pictureDeg315":
                        photo.setValue(item.getPictureDeg315());
                        photo.setObstacle(item.isPictureObs315());
                        photo.setUseObstacle(true);
                }

                this.photos.add(photo);
            }
        }

        // Makes the attached view rebind against the rebuilt list.
        notifyDataSetChanged();
    }

    public void setInternalId(int internalId) {
        this.internalId = internalId;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.activity_photo_list_survey_take_photo_layout) {
            // Sends trigger code 1 with the SurveyPhoto that getView stored in the tag, which also
            // carries the position set there.
            this.activity.onTrigger((byte) 1, view.getTag());
        }
    }

    /**
     * Only records the flag. getView reads it during binding, so the progress bar changes after
     * the next notifyDataSetChanged.
     */
    public void setPhotoChecked(int position, boolean checked) {
        this.checkedStates.put(position, checked);
    }
}
