/*
 * Handles popup menu actions for survey items and, through the inner class, for surveyed sites
 * inside a survey form. Opening the form and validating both start activities for a result with
 * request code 1. Each passes the item's fields as siteoperatorsurvey_* extras: the target data
 * for the form, and the rfc data for validation. Upload, SITAC failure and discard are forwarded
 * to SiteSurvey.onTrigger with codes 3, 6 and 4. The inner listener forwards preview, edit and
 * delete to the form with codes 9, 100 and 101. Its map action builds a marker and circle for the
 * survey target and another for the surveyed site.
 */
package app.ticket3;

import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.gms.maps.model.LatLng;

import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.PhotoList;
import id.mit.ineom.m.android.SiteMap;
import id.mit.ineom.m.android.SiteSurvey;
import id.mit.ineom.m.android.SiteSurveyForm;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.SurveyItem;
import id.mit.ineom.m.android.db.SurveySiteItem;
import id.mit.ineom.android.obj.ItemSelection;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.ArrayList;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Listener class to deal with item action in {@link SiteSurveyAdapter}
 * This class implements OnMenuItemClickListener to handle menu button clicked
 *
 */
public class SiteSurveyMenuListener implements PopupMenu.OnMenuItemClickListener {

  private SiteSurvey siteSurvey;
  private SurveyItem surveyItem;

  /**
   * Leaves both fields null; any matched action below dereferences them.
   */
  public SiteSurveyMenuListener() { }

  public SiteSurveyMenuListener(SiteSurvey siteSurvey, SurveyItem surveyItem) {
    this.siteSurvey = siteSurvey;
    this.surveyItem = surveyItem;
  }

  /**
   * Handle menu button item clicked event
   * @param item MenuItem clicked
   * @return true after process the event
   */
  @Override
  public boolean onMenuItemClick(MenuItem item) {

    int currentId = item.getItemId();
    // The form gets the target's coordinates, maximum radius and distance, plus its descriptive
    // fields.
    if (currentId == ViewIds.action_open_form) {
      Intent intent = new Intent(siteSurvey, SiteSurveyForm.class);
      intent.putExtra("siteoperatorsurvey_id", this.surveyItem.getId());
      intent.putExtra("siteoperatorsurvey_type", this.surveyItem.getType());
      intent.putExtra("siteoperatorsurvey_code", this.surveyItem.getCode());
      intent.putExtra("siteoperatorsurvey_name", this.surveyItem.getName());
      intent.putExtra("siteoperatorsurvey_address", this.surveyItem.getAddress());
      intent.putExtra("siteoperatorsurvey_sow", this.surveyItem.getSow());
      intent.putExtra("siteoperatorsurvey_kombatch", this.surveyItem.getKombatch());
      intent.putExtra("siteoperatorsurvey_latitude", this.surveyItem.getLatitude());
      intent.putExtra("siteoperatorsurvey_longitude", this.surveyItem.getLongitude());
      intent.putExtra("siteoperatorsurvey_maxradius", this.surveyItem.getMaxRadius());
      intent.putExtra("siteoperatorsurvey_distance", this.surveyItem.getDistance());
      // Both result-starting branches use request code 1, so the survey activity sees the same
      // code for either.
      siteSurvey.startActivityForResult(intent, 1);
    } else if (currentId == ViewIds.action_validate_survey) {
      // Validation passes the rfc fields under sites_* and final* keys rather than the target's
      // own.
      Intent intent = new Intent(siteSurvey, PhotoList.class);
      intent.putExtra("siteoperatorsurvey_id", this.surveyItem.getId());
      intent.putExtra("subrole_id",
          this.surveyItem.getSubroleId());
      intent.putExtra("siteoperatorsurvey_type", this.surveyItem.getType());
      intent.putExtra("siteoperatorsurvey_sites_id", this.surveyItem.getRfcId());
      intent.putExtra("siteoperatorsurvey_sites_identifier", this.surveyItem.getRfcIdentifier());
      intent.putExtra("siteoperatorsurvey_sites_name", this.surveyItem.getRfcName());
      intent.putExtra("siteoperatorsurvey_sites_address", this.surveyItem.getRfcAddress());
      intent.putExtra("siteoperatorsurvey_sites_sow", this.surveyItem.getRfcSow());
      intent.putExtra("siteoperatorsurvey_finallatitude", this.surveyItem.getRfcLatitude());
      intent.putExtra("siteoperatorsurvey_finallongitude", this.surveyItem.getRfcLongitude());
      // Always false from this menu.
      intent.putExtra("siteoperatorsurvey_sites_uploaded", false);
      siteSurvey.startActivityForResult(intent, 1);
    } else if (currentId == ViewIds.action_show_on_map) {
      Intent intent = new Intent(siteSurvey, SiteMap.class);
      intent.putExtra("latitude", this.surveyItem.getLatitude());
      intent.putExtra("longitude", this.surveyItem.getLongitude());
      intent.putExtra("type", "siteInfo");
      intent.putExtra("snippet",
          this.surveyItem.getLatitude() + ", " + this.surveyItem.getLongitude());
      intent.putExtra(
          "radius", this.surveyItem.getMaxRadius());
      siteSurvey.startActivity(intent);
    } else if (currentId == ViewIds.action_upload) {
      // The codes are passed through unchanged with the item; the activity decides what each does.
      siteSurvey.onTrigger((byte) 3, this.surveyItem);
    } else if (currentId == ViewIds.action_sitac_failure) {
      this.siteSurvey.onTrigger((byte) 6, this.surveyItem);
    } else if (currentId == ViewIds.action_discard) {
      this.siteSurvey.onTrigger((byte) 4, this.surveyItem);
    }

    return true;
  }

  /**
   * A non-static inner class, so it can only be created from an existing SiteSurveyMenuListener
   * instance.
   */
  public class SurveySiteMenuListener implements PopupMenu.OnMenuItemClickListener {

    private SiteSurveyForm surveyForm;
    private SurveySiteItem surveySite;
    /**
     * The survey item gives the target position and radius; surveySite gives the surveyed site's
     * own position.
     */
    private SurveyItem surveyItemData;

    public SurveySiteMenuListener(SiteSurveyForm siteSurveyForm,
        SurveySiteItem originSurveySite, SurveyItem item) {
      surveyForm = siteSurveyForm;
      surveySite = originSurveySite;
      surveyItemData = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

      int currentId = item.getItemId();
      if (currentId == ViewIds.action_preview) {
        surveyForm.onTrigger((byte) 9, surveySite);
      } else if (currentId == ViewIds.action_edit) {
        surveyForm.onTrigger((byte) 100, surveySite);
      } else if (currentId == ViewIds.action_delete) {
        surveyForm.onTrigger((byte) 101, surveySite);
      } else if (currentId == ViewIds.action_show_on_map) {
        // The map receives a list of marker and circle pairs under object_collections.
        Intent intent = new Intent(surveyForm, SiteMap.class);

        ArrayList<ItemSelection> markers =
            new ArrayList<ItemSelection>();
        ItemSelection s =
            new ItemSelection();
        // Anchor 0.5, 0.5 centres the icon on the target point rather than placing its bottom edge
        // there.
        MarkerOptions marker = new MarkerOptions()
            .anchor(0.5f, 0.5f)  // point to this position
                .position(
                    new LatLng(surveyItemData.getLatitude(), surveyItemData.getLongitude()))
                .icon( BitmapDescriptorFactory.fromResource(DrawableResources.ic_site_nearby) )
                .title(surveyItemData.getLatitude() + ", " + surveyItemData.getLongitude());

        // The fill uses the stroke's colour with alpha 0x33, about 20% opacity, so the map stays
        // visible inside the radius.
        CircleOptions circleOptions = new CircleOptions()
            .fillColor(Color.parseColor("#33e48af8"))// Color encoded as ARGB
                .strokeColor(Color.parseColor("#e48af8"))
                .radius(surveyItemData.getMaxRadius())  //nearby range in meter
                .strokeWidth(2.0f)
                .center(new LatLng(surveyItemData.getLatitude(), surveyItemData.getLongitude()));

        // Each entry pairs a marker (first) with its circle (second).
        s.setType(1)
            .setFirst(marker)
            .setSecond(circleOptions);

        markers.add(s);

        ItemSelection m2 =
            new ItemSelection();
        // The site icon is built from a drawable through a bitmap conversion with arguments 50,
        // 50; unlike the first marker it has no title.
        MarkerOptions marker2 = new MarkerOptions()
            .anchor(0.5f, 0.5f)
            .position(new LatLng(surveySite.getLatitude(), surveySite.getLongitude()))
            .icon( BitmapDescriptorFactory.fromBitmap( DeviceUtils.getBitmapFromDrawable(surveyForm,
                DrawableResources.ic_area_survey, 50, 50)) );

        // The site's circle has a fixed 70 m radius whatever the item's maximum radius, with fill
        // alpha 0x95, about 58% opacity.
        CircleOptions circleOptions2 = new CircleOptions()
            .fillColor(Color.parseColor("#95F9A825"))// Color encoded as ARGB
                .strokeColor(Color.parseColor("#f9a825"))
                //nearby range in meter
                .radius(70.0)
                .strokeWidth(2.0f)
                .center(
                    new LatLng(surveySite.getLatitude(), surveySite.getLongitude() ));

        m2.setType(1)
            .setFirst(marker2)
            .setSecond(circleOptions2);

        // List order is the target first, then the site.
        markers.add(m2);

        intent.putParcelableArrayListExtra("object_collections" , markers);
        intent.putExtra("type", "siteInfo");
        intent.putExtra("snippet",
            surveySite.getIdentifier() + " " + surveySite.getName());
        surveyForm.startActivityForResult(intent, 1);
      }

      return true;
    }

  }

}
