/*
 * Feeds a ListView with the survey sites stored in Realm for one survey and the current user's
 * role, and reloads them on request. Each row shows the site's text fields, a count of filled
 * photo slots out of ten coloured by completeness, an upload marker and, once a location has been
 * set, the distance to the site. A row's more button carries its site as a tag, and clicking it
 * opens a popup menu whose actions go to a SurveySiteMenuListener bound to that site and the
 * survey's item. loadSiteItems also tells the host form whether any sites were found.
 */
package app.ui4;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import id.mit.ineom.m.android.SiteSurveyForm;
import id.mit.ineom.m.android.db.SurveyItem;
import id.mit.ineom.m.android.db.SurveySiteItem;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.mobile.android.util.UiUtils;

import io.realm.RealmResults;

import api.json.SessionHolder;

import app.ticket3.SiteSurveyMenuListener;

public class SiteSurveyAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Host screen; it supplies the inflater, the Realm and the trigger callback.
     */
    private final SiteSurveyForm form;
    private final LayoutInflater inflater;
    private final int surveyId;
    /**
     * Read from the session once at construction; a later role change is not picked up by this
     * adapter.
     */
    private final int roleId;
    private RealmResults<SurveySiteItem> siteItems;
    /**
     * Null until setLocation is called; while null, getView leaves the distance text unchanged.
     */
    private Location lastLocation;
    /**
     * Count of photo slots, matching the ten picture fields checked below.
     */
    private final int maxPhotos = 10;

    public SiteSurveyAdapter(SiteSurveyForm form, int surveyId) {
        this.form = form;
        this.inflater = LayoutInflater.from(form);
        this.surveyId = surveyId;
        this.roleId = SessionHolder.getCurrentUser().roleId;

        loadSiteItems();
    }

    /**
     * True only when all ten picture fields are set, that is exactly when countPictures returns
     * 10.
     */
    private boolean hasAllPictures(SurveySiteItem siteItem) {
        return
            siteItem.getPictureOverview() != null
            && siteItem.getPictureTower() != null
            && siteItem.getPictureDeg0() != null
            && siteItem.getPictureDeg45() != null
            && siteItem.getPictureDeg90() != null
            && siteItem.getPictureDeg135() != null
            && siteItem.getPictureDeg180() != null
            && siteItem.getPictureDeg225() != null
            && siteItem.getPictureDeg270() != null
            && siteItem.getPictureDeg315() != null;
    }

    /**
     * The site comes from the tag set in getView. The survey item is queried by surveyId and
     * roleId and may be null; in that case the menu is built but not shown.
     */
    private void showPopupMenu(View view) {
        SurveySiteItem siteItem = (SurveySiteItem) view.getTag();
        SurveySiteItem taggedItem = view.getTag() != null ? (SurveySiteItem) view.getTag() : siteItem;
        SurveyItem surveyItem = form.getRealmHelper().getRealm().where(SurveyItem.class)
            .w("id", surveyId)
            .w("subroleId", roleId)
            .D();

        PopupMenu popup = new PopupMenu(form, view);
        MenuInflater menuInflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(new SiteSurveyMenuListener().new SurveySiteMenuListener(form, taggedItem, surveyItem));
        menuInflater.inflate(AppLayoutResources.activity_site_survey_form_popup, popup.getMenu());
        if (surveyItem != null) {
            popup.show();
        }
    }

    /**
     * Adds one per non-null picture field, giving 0 to 10; e.g. overview, tower and the 0 and 90
     * degree shots give 4, shown as "(4/10)".
     */
    public int countPictures(SurveySiteItem siteItem) {
        int count = 0;
        if (siteItem.getPictureOverview() != null) {
            count += 1;
        }

        if (siteItem.getPictureTower() != null) {
            count += 1;
        }

        if (siteItem.getPictureDeg0() != null) {
            count += 1;
        }

        if (siteItem.getPictureDeg45() != null) {
            count += 1;
        }

        if (siteItem.getPictureDeg90() != null) {
            count += 1;
        }

        if (siteItem.getPictureDeg135() != null) {
            count += 1;
        }

        if (siteItem.getPictureDeg180() != null) {
            count += 1;
        }

        if (siteItem.getPictureDeg225() != null) {
            count += 1;
        }

        if (siteItem.getPictureDeg270() != null) {
            count += 1;
        }

        if (siteItem.getPictureDeg315() != null) {
            count += 1;
        }

        return count;
    }

    /**
     * Counts the null fields among the same ten, so for one item it equals 10 minus countPictures.
     */
    public int countMissingPictures(SurveySiteItem siteItem) {
        int missing = 0;
        if (siteItem.getPictureOverview() == null) {
            missing++;
        }

        if (siteItem.getPictureTower() == null) {
            missing++;
        }

        if (siteItem.getPictureDeg0() == null) {
            missing++;
        }

        if (siteItem.getPictureDeg45() == null) {
            missing++;
        }

        if (siteItem.getPictureDeg90() == null) {
            missing++;
        }

        if (siteItem.getPictureDeg135() == null) {
            missing++;
        }

        if (siteItem.getPictureDeg180() == null) {
            missing++;
        }

        if (siteItem.getPictureDeg225() == null) {
            missing++;
        }

        if (siteItem.getPictureDeg270() == null) {
            missing++;
        }

        if (siteItem.getPictureDeg315() == null) {
            missing++;
        }

        return missing;
    }

    @Override
    public SurveySiteItem getItem(int position) {
        if (siteItems != null) {
            return siteItems.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        SurveySiteItem siteItem = siteItems.get(position);

        if (v == null) {
            v = inflater.inflate(LayoutIds.activity_site_survey_form_list_item, parent, false);
        }

        TextView identifier = v.findViewById(ViewIds.activity_site_survey_form_identifier);
        TextView name = v.findViewById(ViewIds.activity_site_survey_form_name);
        TextView address = v.findViewById(ViewIds.activity_site_survey_form_address);
        TextView sow = v.findViewById(ViewIds.activity_site_survey_form_sow);
        TextView photoStatus = v.findViewById(ViewIds.activity_site_survey_form_photo_status);
        TextView distance = v.findViewById(ViewIds.activity_site_survey_form_item_distance);
        ImageView uploadIndicator = v.findViewById(ViewIds.activity_site_survey_form_image_indicator);

        LinearLayout photoStatusLayout = v.findViewById(ViewIds.activity_site_survey_form_photo_status_layout);
        LinearLayout moreBtnLayout = v.findViewById(ViewIds.activity_site_survey_form_more_btn);

        identifier.setText(siteItem.getIdentifier().toUpperCase());
        name.setText(siteItem.getName().toUpperCase());
        address.setText(siteItem.getAddress());
        sow.setText(siteItem.getSow());

        // Both branches show the same count; only the background differs, success when all ten are
        // present and danger otherwise, e.g. "(9/10)" on danger.
        if (hasAllPictures(siteItem)) {
            photoStatus.setText("(" + countPictures(siteItem) + "/" + maxPhotos + ")");
            photoStatusLayout.setBackgroundResource(DrawableResources.notification_service_success);
        } else {
            photoStatus.setText("(" + countPictures(siteItem) + "/" + maxPhotos + ")");
            photoStatusLayout.setBackgroundResource(DrawableResources.notification_service_danger);
        }

        if (siteItem.isUploaded()) {
            uploadIndicator.setVisibility(View.VISIBLE);
        } else {
            uploadIndicator.setVisibility(View.GONE);
        }

        // Builds a Location from the stored coordinates so distanceTo gives the distance in metres
        // to the last known position.
        Location location = new Location("gps");
        location.setLatitude(siteItem.getLatitude());
        location.setLongitude(siteItem.getLongitude());

        if (lastLocation != null) {
            UiUtils.setDistanceText(distance, location.distanceTo(lastLocation));
        }

        // The tag ties the clicked button back to this row's site for showPopupMenu.
        moreBtnLayout.setTag(siteItem);
        moreBtnLayout.setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View view) {
        // This adapter is the click listener for every row's more button, and only that id is
        // handled.
        int id = view.getId();

        if (id == ViewIds.activity_site_survey_form_more_btn) {
            showPopupMenu(view);
        }
    }

    /**
     * Queries the sites for this survey and role, sends the form trigger 8 when any exist and 1
     * when none do, then refreshes the list.
     */
    public void loadSiteItems() {
        this.siteItems = form
            .getRealmHelper()
            .getRealm()
            .where(SurveySiteItem.class)
            .w("surveyId", surveyId)
            .w("roleId", roleId)
            .B();

        if (siteItems.size() > 0) {
            form.onTrigger((byte) 8);
        } else {
            form.onTrigger((byte) 1);
        }

        notifyDataSetChanged();
    }

    /**
     * Stores the position only; rows show the new distance the next time they are bound.
     */
    public void setLocation(Location location) {
        this.lastLocation = location;
    }

    @Override
    public int getCount() {
        // Zero before any load, matching getItem returning null.
        return siteItems != null ? siteItems.size() : 0;
    }
}
