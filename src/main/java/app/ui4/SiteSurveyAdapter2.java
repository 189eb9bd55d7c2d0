/*
 * Shows survey items stored in Realm for the current user's subrole as an animated expandable
 * list, with one fixed child row per group. The constructor calls reloadItems and then
 * refreshList: reloadItems and searchItems fill allItems from Realm, and refreshList builds
 * filteredItems from it by applying the type filters, computing distances from lastLocation and
 * sorting by sortMode, then reports 1 (empty) or 2 (non-empty) to the activity through onTrigger
 * and redraws. mergeSurveys reconciles a JSON array into Realm: it first marks the subrole's items
 * inactive, then updates or inserts each entry inside its own transaction, so items absent from
 * the array stay inactive. setTypeFilters, setSortMode and setLastLocation only store state, which
 * takes effect at the next refreshList. getGroupView binds each row, and the row's more button
 * opens a popup whose entries depend on the item's type, active flag and validation.
 */
package app.ui4;

import android.graphics.PorterDuff;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.res.ColorRes;

import app.ticket3.SiteSurveyMenuListener;

import id.mit.ineom.m.android.AppLayoutResources;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.SiteSurvey;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.db.SurveyItem;
import id.mit.ineom.m.android.db.SurveySiteItem;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;
import id.mit.ineom.mobile.android.util.TextUtils2;
import id.mit.ineom.mobile.android.util.UiUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import api.json.SessionHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tooltiplib.OnTooltipClickListener;
import tooltiplib.Tooltip;

/**
 * The adapter is also the click listener for the more button of every row, so one instance serves
 * all rows and onClick dispatches by view id.
 */
public class SiteSurveyAdapter2 extends AnimatedExpandableListView.AnimatedAdapter implements View.OnClickListener {
    private final LayoutInflater inflater;
    private final SiteSurvey surveyActivity;
    private final int subroleId;
    private final RealmHelper realmHelper;
    /**
     * Captured once at construction, so the overdue check in getGroupView compares each due date
     * against the adapter's creation time, not against the moment the row is drawn.
     */
    private final Date today = Calendar.getInstance().getTime();
    /**
     * Null until setLastLocation is called; while it is null, updateDistances changes nothing and
     * items keep whatever distance they already carry.
     */
    private Location lastLocation;
    /**
     * Declared final, so this same list instance is cleared and refilled in place by reloadItems
     * and applyTypeFilter; the group methods read positions from it.
     */
    private final List<SurveyItem> filteredItems;
    /**
     * Holds either every item of the subrole or the latest search result; it is reassigned from
     * the O call on each reload or search.
     */
    private List<SurveyItem> allItems;
    /**
     * Type names matched case-insensitively against each item's type; null or an empty list means
     * no filtering.
     */
    private List<String> typeFilters;
    /**
     * 0 sorts by due date and 1 by distance; any other value leaves the order produced by
     * applyTypeFilter.
     */
    private int sortMode = 0;

    /**
     * The subrole is read from the session user once and kept in a final field, so every later
     * query and deactivateAll use it, and a change of session user is not picked up by this
     * instance.
     */
    public SiteSurveyAdapter2(SiteSurvey activity) {
        this.surveyActivity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.subroleId = SessionHolder.getCurrentUser().subroleId;
        this.filteredItems = new ArrayList<>();
        this.allItems = new ArrayList<>();
        this.typeFilters = new ArrayList<>();
        this.realmHelper = new RealmHelper(activity);

        // Loading has to come first because refreshList filters, sorts and notifies from allItems.
        this.reloadItems();
        this.refreshList();
    }

    /**
     * The view's tag is the SurveyItem that getGroupView sets on the more button; the same item is
     * handed to the menu listener so the chosen action applies to that row.
     */
    private void showPopupMenu(View view) {
        final SurveyItem item;

        if (view.getTag() != null) {
            item = (SurveyItem) view.getTag();
        } else {
            item = null;
        }

        PopupMenu menu = new PopupMenu(surveyActivity, view);
        MenuInflater menuInflater = menu.getMenuInflater();

        // inject listener
        menu.setOnMenuItemClickListener(new SiteSurveyMenuListener(this.surveyActivity, item));
        // The listener is attached before inflation; the entries looked up below are then shown,
        // hidden or disabled according to the item.
        menuInflater.inflate(AppLayoutResources.activity_site_survey_popup, menu.getMenu());
        MenuItem menuUpload = menu.getMenu().findItem(ViewIds.action_upload);
        MenuItem menuValidate = menu.getMenu().findItem(ViewIds.action_validate_survey);
        MenuItem menuOpenForm = menu.getMenu().findItem(ViewIds.action_open_form);
        MenuItem menuShowOnMap = menu.getMenu().findItem(ViewIds.action_show_on_map);
        MenuItem menuSitacFailure = menu.getMenu().findItem(ViewIds.action_sitac_failure);

        // show & hide menu for specific item by its type
        if (item.getType().equals("survey")) {
            // Survey items offer open-form and upload, and hide validate and sitac-failure.
            menuValidate.setVisible(false);
            menuOpenForm.setVisible(true);
            menuUpload.setVisible(true);

            // enable upload only when the survey has sites
            if (this.surveyActivity != null) {
                // Sites are matched by this survey's id and by the item's subrole as roleId, the
                // same pairing used for the counts in getGroupView.
                final RealmResults<SurveySiteItem> sites = this.realmHelper.getRealm()
                        .where(SurveySiteItem.class)
                        .equalTo("surveyId", item.getId())
                        .equalTo("roleId", item.getSubroleId())
                        .findAll();

                // Upload stays visible but is enabled only when at least one matching site exists;
                // for example, zero sites gives a disabled upload entry.
                menuUpload.setEnabled(sites.size() >= 1 ? true : false);
            }

            menuSitacFailure.setVisible(false);
        } else if (item.getType().equals("rfc")) {
            // rfc items offer validate and sitac-failure, and hide open-form and upload.
            menuValidate.setVisible(true);
            menuOpenForm.setVisible(false);
            menuUpload.setVisible(false);
            menuSitacFailure.setVisible(true);
        } else if (item.getType().equals("rfi")) {
            // rfi items hide sitac-failure, open-form and upload, while validate and show-on-map
            // keep the state they had after inflation.
            menuSitacFailure.setVisible(false);
            menuOpenForm.setVisible(false);
            menuUpload.setVisible(false);
        }

        // These state checks run after the type checks and override them: an inactive item that
        // was never validated hides all five looked-up entries, whatever its type.
        if (!item.isActive() && !item.isRfcValidated()) {
            menuOpenForm.setVisible(false);
            menuShowOnMap.setVisible(false);
            menuUpload.setVisible(false);
            menuValidate.setVisible(false);
            menuSitacFailure.setVisible(false);
        } else if (item.isRfcValidated()) {
            // A validated item shows show-on-map and hides open-form, upload and validate;
            // sitac-failure keeps whatever the type branch set, for example visible for rfc.
            menuOpenForm.setVisible(false);
            menuShowOnMap.setVisible(true);
            menuUpload.setVisible(false);
            menuValidate.setVisible(false);
        }

        menu.show();
    }

    /**
     * Sort Items
     * 0 - Due Date, 1 - Distance
     */
    private void sortItems() {
        // Sorts filteredItems in place; Collections.sort is stable, so items with equal keys keep
        // the order the filter produced.
        if (sortMode == 0) {
            Collections.sort(filteredItems, new Comparator<SurveyItem>() {
                @Override
                public int compare(SurveyItem poi, SurveyItem poi1) {
                    // Dates built from the raw due-date values compare in the same order as the
                    // raw numbers, so earlier due dates come first.
                    Date date1 = new Date(poi.getDueDate());
                    Date date2 = new Date(poi1.getDueDate());

                    return date1.compareTo(date2);
                }
            });
        } else if (sortMode == 1) {
            Collections.sort(filteredItems, new Comparator<SurveyItem>() {
                @Override
                public int compare(SurveyItem poi, SurveyItem poi1) {
                    // Float.compare puts nearer items first and orders NaN after every number.
                    return Float.compare(poi.getDistance(), poi1.getDistance());
                }
            });
        }
    }

    /**
     * Update items record from JSON object
     *
     * @param status 1 new record, 2/3 same type without/with local sites, 4/5 changed type with/without local sites
     */
    private void updateItemFromJson(JSONObject item, SurveyItem surveyItem, int status) {
        try {
            // The cases fall through on purpose: 1, 4 and 5 clear the validated flag and continue
            // into case 2's full field copy, which continues into case 3's due-date and radius
            // update. Case 3 alone refreshes only those two fields. For example, status 4 resets
            // validation, copies every field, then sets due date and radius.
            switch (status) {
                // new record or changed type
                case 1:
                case 4:
                case 5:
                    surveyItem.setRfcValidated(false);

                // same type without local sites
                case 2:
                    // Each field falls back to 0, an empty string or "No Address" when isNull is
                    // true, which in org.json covers both a JSON null and an absent key.
                    surveyItem.setId(!item.isNull("siteoperatorsurvey_id") ? item.getInt("siteoperatorsurvey_id") : 0);
                    surveyItem.setCode(!item.isNull("siteoperatorsurvey_code") ? item.getString("siteoperatorsurvey_code") : "");
                    surveyItem.setName(!item.isNull("siteoperatorsurvey_name") ? item.getString("siteoperatorsurvey_name") : "");
                    surveyItem.setType(!item.isNull("siteoperatorsurvey_type") ? item.getString("siteoperatorsurvey_type") : "");
                    surveyItem.setSow(!item.isNull("siteoperatorsurvey_sow") ? item.getString("siteoperatorsurvey_sow") : "");
                    surveyItem.setKombatch(!item.isNull("siteoperatorsurvey_kombatch") ? item.getString("siteoperatorsurvey_kombatch") : "");
                    surveyItem.setAddress(!item.isNull("siteoperatorsurvey_address") ? item.getString("siteoperatorsurvey_address") : "No Address");
                    surveyItem.setLatitude(!item.isNull("siteoperatorsurvey_latitude") ? item.getDouble("siteoperatorsurvey_latitude") : 0);
                    surveyItem.setLongitude(!item.isNull("siteoperatorsurvey_longitude") ? item.getDouble("siteoperatorsurvey_longitude") : 0);
                    surveyItem.setAltitude(!item.isNull("siteoperatorsurvey_altitude") ? item.getDouble("siteoperatorsurvey_altitude") : 0);
                    surveyItem.setRoleId(!item.isNull("role_id") ? item.getInt("role_id") : 0);
                    surveyItem.setSubroleId(!item.isNull("subrole_id") ? item.getInt("subrole_id") : 0);
                    surveyItem.setStatusCode(!item.isNull("siteoperatorsurveystatus_code") ? item.getString("siteoperatorsurveystatus_code") : "");

                    // Unlike the fields above, the type is read with getString and no fallback, so
                    // a missing type key throws JSONException and sends control to the catch
                    // block, undoing this entry's changes.
                    final String type = item.getString("siteoperatorsurvey_type");

                    // its rfc/rfi
                    if (type.equals("rfc") || type.equals("rfi")) {
                        // Only rfc and rfi entries carry the site fields; for a survey entry these
                        // fields keep their previous values, or their defaults on a new record.
                        surveyItem.setRfcId(!item.isNull("siteoperatorsurvey_sites_id") ? item.getInt("siteoperatorsurvey_sites_id") : 0);
                        surveyItem.setRfcIdentifier(!item.isNull("siteoperatorsurvey_sites_identifier") ? item.getString("siteoperatorsurvey_sites_identifier") : "");
                        surveyItem.setRfcName(!item.isNull("siteoperatorsurvey_sites_name") ? item.getString("siteoperatorsurvey_sites_name") : "");
                        surveyItem.setRfcAddress(!item.isNull("siteoperatorsurvey_sites_address") ? item.getString("siteoperatorsurvey_sites_address") : "No Address");

                        // The plain site coordinate is preferred, then the final coordinate, then
                        // 0; for example, a null latitude with a finallatitude of 1.5 stores 1.5.
                        surveyItem.setRfcLatitude(
                                !item.isNull("siteoperatorsurvey_sites_latitude") ? item.getDouble("siteoperatorsurvey_sites_latitude")
                                        : (!item.isNull("siteoperatorsurvey_sites_finallatitude") ? item.getDouble("siteoperatorsurvey_sites_finallatitude") : 0)
                        );
                        surveyItem.setRfcLongitude(
                                !item.isNull("siteoperatorsurvey_sites_longitude") ? item.getDouble("siteoperatorsurvey_sites_longitude")
                                        : (!item.isNull("siteoperatorsurvey_sites_finallongitude") ? item.getDouble("siteoperatorsurvey_sites_finallongitude") : 0)
                        );

                        surveyItem.setRfcLocation(!item.isNull("siteoperatorsurvey_sites_location") ? item.getString("siteoperatorsurvey_sites_location") : "");
                        surveyItem.setRfcSow(!item.isNull("siteoperatorsurvey_sites_sow") ? item.getString("siteoperatorsurvey_sites_sow") : "");
                    }

                // same type with local sites: only due date & radius
                case 3:
                    // Statuses 1, 2, 4 and 5 reach this point through fall-through, and status 3
                    // enters directly, so every valid status refreshes the due date and the
                    // maximum radius.
                    surveyItem.setDueDate(!item.isNull("siteoperatorsurvey_duedate") ? item.getLong("siteoperatorsurvey_duedate") : 0);
                    surveyItem.setMaxRadius(!item.isNull("siteoperatorsurvey_maxradius") ? item.getInt("siteoperatorsurvey_maxradius") : 0);

                    break;

                // Any other status changes no field but still reaches the active flag below.
                default:
                    break;
            }

            // Reached only when the switch finished without a JSONException, which undoes the
            // inactive flag that mergeSurveys set beforehand; an entry that fails to parse stays
            // inactive.
            surveyItem.setActive(true);

            // Only status 1 builds a freshly constructed SurveyItem, and only that object is
            // passed to Y0; existing records came from a Realm query and are changed directly
            // inside the open transaction.
            if (status == 1) {
                this.realmHelper.getRealm().Y0(surveyItem);
            }
        } catch (JSONException e) {
            // Undo this entry's partial changes, leaving an empty transaction for the caller to commit.
            this.realmHelper.getRealm().cancelTransaction();
            this.realmHelper.getRealm().beginTransaction();
            e.printStackTrace();
        }
    }

    /**
     * Calculate distance if last location available
     */
    private void updateDistances() {
        // Distances come from Location.distanceTo in meters and are computed only for items in
        // filteredItems, so filtered-out items keep their earlier values.
        if (lastLocation != null) {
            for (int i = 0; i < this.filteredItems.size(); i++) {
                // The provider string passed to the Location is only a label; only latitude and
                // longitude take part in distanceTo.
                Location siteLocation = new Location("Site location");
                siteLocation.setLatitude(this.filteredItems.get(i).getLatitude());
                siteLocation.setLongitude(this.filteredItems.get(i).getLongitude());

                this.filteredItems.get(i).setDistance(lastLocation.distanceTo(siteLocation));
            }
        }
    }

    /**
     * Filter with types
     */
    private void applyTypeFilter() {
        // An item is added once for each filter entry that matches its type, so a duplicate entry
        // such as "rfc" listed twice puts each rfc item in the list twice.
        this.filteredItems.clear();

        if (this.typeFilters != null && this.typeFilters.size() >= 1) {
            for (SurveyItem item : this.allItems) {
                for (String type : this.typeFilters) {
                    if (item.getType().equalsIgnoreCase(type)) {
                        this.filteredItems.add(item);
                    }
                }
            }
        } else {
            // With no filters, every loaded item is shown.
            this.filteredItems.addAll(this.allItems);
        }
    }

    /**
     * A blank key, for example "   ", restores the full subrole list. Any other key keeps items of
     * the subrole whose code or name contains the key, ignoring case, and the result replaces
     * allItems until the next reload.
     */
    public void searchItems(String key) {
        // search key empty, just refresh list
        if (key.trim().length() == 0) {
            this.reloadItems();
            this.refreshList();

            return;
        }

        // beginGroup and endGroup keep the or inside the subrole condition, giving subroleId AND
        // (code LIKE key OR name LIKE key).
        final RealmQuery<SurveyItem> baseQuery = this.realmHelper.getRealm().where(SurveyItem.class)
                .equalTo("subroleId", this.subroleId)
                .beginGroup();

        // The key is wrapped in * wildcards to make a contains match; a * or ? typed inside the
        // key also acts as a Realm wildcard.
        final RealmQuery<SurveyItem> queryItem = baseQuery
                .like("code", "*" + key + "*", Case.INSENSITIVE)
                .or()
                .like("name", "*" + key + "*", Case.INSENSITIVE)
                .endGroup();

        final RealmResults<SurveyItem> rfcsDb = queryItem.findAll();

        this.allItems = this.realmHelper.getRealm().O(rfcsDb);

        this.refreshList();

        // refreshList has already sent onTrigger; the same 1-or-2 rule is sent again based on the
        // filtered search result.
        byte triggerStatus = 1;

        if (this.filteredItems.size() > 0) {
            triggerStatus = 2;
        }

        this.surveyActivity.onTrigger(triggerStatus);
    }

    public void setLastLocation(Location lastLocation) {
        // Stored only; distances are recomputed at the next refreshList.
        this.lastLocation = lastLocation;
    }

    /**
     * Merge surveys
     */
    public void mergeSurveys(JSONArray surveys) {
        // A null array leaves Realm and the list unchanged.
        if (surveys != null && this.realmHelper != null) {
            // Every item of the subrole is marked inactive before the loop, so a survey missing
            // from the array, or whose entry fails, stays inactive and shows the invalid
            // indicator.
            this.deactivateAll();

            for (int i = 0; i < surveys.length(); i++) {
                try {
                    // Lookup is by id and subroleId; getInt throws for a missing key before any
                    // transaction is opened, so such an entry is skipped.
                    final JSONObject item = surveys.getJSONObject(i);

                    SurveyItem surveyItem = this.realmHelper.getRealm().where(SurveyItem.class)
                            .equalTo("id", item.getInt("siteoperatorsurvey_id"))
                            .equalTo("subroleId", item.getInt("subrole_id"))
                            .findFirst();

                    // Each entry gets its own transaction, and l is called on it after the update,
                    // so one failing entry does not affect the others.
                    this.realmHelper.getRealm().beginTransaction();

                    // new record
                    if (surveyItem == null) {
                        // No stored match means a new record, built from a fresh SurveyItem with
                        // status 1.
                        this.updateItemFromJson(item, new SurveyItem(), 1);
                    } else { // existing record
                        // get sites count with current subrole id from current survey
                        final RealmResults<SurveySiteItem> sitesCount = this.realmHelper.getRealm().where(SurveySiteItem.class)
                                .equalTo("surveyId", surveyItem.getId())
                                .equalTo("roleId", item.getInt("subrole_id"))
                                .findAll();

                        // Same type, updated
                        if (item.getString("siteoperatorsurvey_type").equals(surveyItem.getType())) {
                            // local db still has sites of this survey
                            if (sitesCount.size() > 0) {
                                // Status follows type and local sites: same type with sites is 3,
                                // same type without is 2, changed type with sites is 4, changed
                                // type without is 5; for example, a survey that became rfc and has
                                // two local sites gets 4.
                                this.updateItemFromJson(item, surveyItem, 3);
                            } else {
                                this.updateItemFromJson(item, surveyItem, 2);
                            }
                        } else {
                            // type changed, local db still has sites of this survey
                            if (sitesCount.size() > 0) {
                                // A changed type with local sites still gets the full field copy
                                // and a cleared validated flag, like status 5.
                                this.updateItemFromJson(item, surveyItem, 4);
                            } else {
                                this.updateItemFromJson(item, surveyItem, 5);
                            }
                        }
                    }

                    // Also reached when updateItemFromJson caught a JSONException, because that
                    // handler leaves a fresh, empty transaction open for this call.
                    this.realmHelper.getRealm().l();
                } catch (JSONException e) {
                    // An exception raised before beginTransaction arrives with no transaction
                    // open, so the cancel is guarded by isInTransaction.
                    if (this.realmHelper.getRealm().isInTransaction()) {
                        this.realmHelper.getRealm().cancelTransaction();
                    }
                    e.printStackTrace();
                }
            }

            // Reloading from Realm shows the merged state and drops any active search result.
            this.reloadItems();
            this.refreshList();
        }
    }

    public void setTypeFilters(List<String> ids) {
        // The caller's list is kept by reference, so later changes to it by the caller also apply
        // at the next refreshList.
        this.typeFilters = ids;
    }

    public void setSortMode(int sortMode) {
        // Takes effect at the next refreshList.
        this.sortMode = sortMode;
    }

    @Override
    public SurveyItem getGroup(int groupPosition) {
        // Positions index filteredItems, so a position is valid only until the next refresh
        // rebuilds that list.
        return this.filteredItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.filteredItems != null ? this.filteredItems.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    /**
     * A recycled convertView brings its ViewHolder in the tag. Each state-dependent view is set in
     * both branches of its check, so a recycled row does not keep another item's colours or
     * visibility.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final SurveyItem item = this.getGroup(groupPosition);

        // Create a view holder if convertView is null, otherwise reuse it
        if (convertView == null) {
            holder = new ViewHolder();
            // Each view is looked up once, when the row is inflated, and kept in the holder for
            // later binds.
            convertView = LayoutInflater.from(surveyActivity).inflate(LayoutIds.activity_site_survey_list_item, parent, false);

            // reference each view on adapter holder
            holder.setNameView((TextView) convertView.findViewById(ViewIds.activity_site_survey_name));
            holder.setCodeView((TextView) convertView.findViewById(ViewIds.activity_site_survey_code));
            holder.setAddressView((TextView) convertView.findViewById(ViewIds.activity_site_survey_address));
            holder.setProgressCountView((TextView) convertView.findViewById(ViewIds.activity_site_survey_progress_count));
            holder.setDueDateView((TextView) convertView.findViewById(ViewIds.activity_site_survey_duedate));
            holder.setDistanceView((TextView) convertView.findViewById(ViewIds.activity_site_survey_distance));
            holder.setTypeView((TextView) convertView.findViewById(ViewIds.activity_site_survey_type));
            holder.setOriginStatusView((TextView) convertView.findViewById(ViewIds.activity_site_survey_origin_status));
            holder.setLatLongView((TextView) convertView.findViewById(ViewIds.activity_site_survey_latlong));
            holder.setValidatedIcon((ImageView) convertView.findViewById(ViewIds.activity_site_survey_validated_indicator));
            holder.setDueDateIcon((ImageView) convertView.findViewById(ViewIds.activity_site_survey_duedate_icon));
            holder.setMoreButton((LinearLayout) convertView.findViewById(ViewIds.activity_site_survey_more_btn));
            holder.setTypeLayout((LinearLayout) convertView.findViewById(ViewIds.activity_site_survey_type_layout));
            holder.setOriginStatusLayout((LinearLayout) convertView.findViewById(ViewIds.activity_site_survey_origin_status_layout));
            holder.setDueDateLayout((LinearLayout) convertView.findViewById(ViewIds.activity_site_survey_duedate_layout));
            holder.setLatLongLayout((LinearLayout) convertView.findViewById(ViewIds.activity_site_survey_latlong_layout));
            holder.setProgressCountLayout((LinearLayout) convertView.findViewById(ViewIds.activity_site_survey_progress_count_layout));
            holder.setSurveyContainer((LinearLayout) convertView.findViewById(ViewIds.activity_site_survey_survey_container));
            holder.setInvalidIndicator((LinearLayout) convertView.findViewById(ViewIds.activity_site_survey_invalid_indicator));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // update view value
        // -- due date
        holder.getDueDateView().setText(TextUtils2.formatTimestamp(item.getDueDate(), null));
        // -- origin status
        holder.getOriginStatusView().setText(item.getStatusCode());
        // -- pending sites size
        final RealmResults<SurveySiteItem> pendingSites = this.realmHelper.getRealm().where(SurveySiteItem.class)
                .equalTo("surveyId", item.getId())
                .equalTo("roleId", item.getSubroleId())
                .equalTo("uploaded", false)
                .findAll();
        // -- sites size
        final RealmResults<SurveySiteItem> sites = this.realmHelper.getRealm().where(SurveySiteItem.class)
                .equalTo("surveyId", item.getId())
                .equalTo("roleId", item.getSubroleId())
                .findAll();

        // is rfc type ?
        if (item.getType().equals("rfc") || item.getType().equals("rfi")) {
            // rfc and rfi rows hide the site count and origin status and show short coordinates
            // instead.
            holder.getProgressCountLayout().setVisibility(LinearLayout.GONE);
            holder.getOriginStatusLayout().setVisibility(LinearLayout.GONE);
            holder.getLatLongLayout().setVisibility(LinearLayout.VISIBLE);
            final String latitude = Double.toString(item.getRfcLatitude());
            final String longitude = Double.toString(item.getRfcLongitude());
            // Latitude keeps its first 5 characters and longitude its first 6, each followed by
            // ".."; for example, -6.2088 and 106.8456 show as "-6.20.. , 106.84..". Math.min
            // guards short values such as "0.0".
            holder.getLatLongView().setText(latitude.substring(0, Math.min(5, latitude.length())) + ".. , " + longitude.substring(0, Math.min(6, longitude.length())) + "..");

            // A new tooltip holding the full coordinates is built on every bind; tapping it
            // dismisses it and sends trigger 5 with this item to the activity.
            final Tooltip popover = new Tooltip.Builder(holder.getLatLongLayout())
                    .setCancelable(true)
                    .setTextColor(ContextCompat.getColor(this.surveyActivity, ColorRes.white))
                    .setCornerRadius(25)
                    .setText(item.getRfcLatitude() + ", " + item.getRfcLongitude())
                    .setOnClickListener(new OnTooltipClickListener() {
                        @Override
                        public void onClick(Tooltip popover) {
                            popover.dismiss();

                            surveyActivity.onTrigger((byte) 5, item);
                        }
                    })
                    .build();

            // Setting the listener on each bind replaces the one left on a recycled layout, so the
            // tooltip shown belongs to the current item.
            holder.getLatLongLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popover.show();
                }
            });
        } else { // Others type, eg Survey
            holder.getProgressCountLayout().setVisibility(LinearLayout.VISIBLE);
            // Survey rows show the number of local sites for this survey and role, whether
            // uploaded or not.
            holder.getProgressCountView().setText(String.valueOf(sites.size()));
            holder.getOriginStatusLayout().setVisibility(LinearLayout.VISIBLE);
            holder.getLatLongLayout().setVisibility(LinearLayout.GONE);
        }

        // -- Type
        switch (item.getType()) {
            case "rfc":
                holder.getTypeView().setText("rfc".toUpperCase());
                holder.getTypeLayout().setBackgroundResource(DrawableResources.notification_service_green_dark);
                break;

            case "rfi":
                holder.getTypeView().setText("rfi".toUpperCase());
                holder.getTypeLayout().setBackgroundResource(DrawableResources.notification_service_aqua);
                break;

            default:
                // Any type other than rfc and rfi, including an empty string, gets the SURVEY
                // label and the purple background.
                holder.getTypeView().setText("survey".toUpperCase());
                holder.getTypeLayout().setBackgroundResource(DrawableResources.notification_service_purple);
        }

        // if site validated
        holder.getValidatedIcon().setVisibility(item.isRfcValidated() ? ImageView.VISIBLE : ImageView.GONE);
        // -- distance
        UiUtils.setDistanceText(holder.getDistanceView(), item.getDistance());
        // -- due date
        if (new Date(item.getDueDate() * 1000L).compareTo(this.today) < 0) {
            // An item is overdue when its due date, read as seconds, falls before the adapter's
            // creation time; for example, a due date of 0, the fallback for a null JSON value, is
            // always shown in red.
            holder.getDueDateView().setTextColor(ContextCompat.getColor(this.surveyActivity, ColorRes.red_500));
            holder.getDueDateIcon().setColorFilter(ContextCompat.getColor(this.surveyActivity, ColorRes.red_500),
                    PorterDuff.Mode.SRC_ATOP);
            holder.getDueDateLayout().setBackgroundResource(DrawableResources.layout_border_red_rounded);
        } else {
            holder.getDueDateView().setTextColor(ContextCompat.getColor(this.surveyActivity, ColorRes.grey_850));
            holder.getDueDateIcon().setColorFilter(ContextCompat.getColor(this.surveyActivity, ColorRes.default_icon_color),
                    PorterDuff.Mode.SRC_ATOP);
            holder.getDueDateLayout().setBackgroundResource(DrawableResources.layout_border_grey_soft_rounded);
        }

        // show invalid indicator if item not active and not rfc validated
        if (!item.isActive() && !item.isRfcValidated()) {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not
            // shift between the two states.
            holder.getInvalidIndicator().setVisibility(LinearLayout.VISIBLE);
        } else {
            holder.getInvalidIndicator().setVisibility(LinearLayout.INVISIBLE);
        }

        // -- main body
        holder.getNameView().setText(item.getName());
        holder.getCodeView().setText(item.getCode());
        holder.getAddressView().setText(item.getAddress());
        // -- more button
        holder.getMoreButton().setTag(item);
        holder.getMoreButton().setOnClickListener(this);

        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Positions are used as ids and change whenever the list is rebuilt.
        return false;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Each group's single child comes from a fixed layout with no item data bound to it; a new
        // view is inflated on each call without reusing convertView.
        return LayoutInflater.from(surveyActivity).inflate(LayoutIds.activity_site_survey_list_child_item, parent, false);
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Every group reports exactly one child, so each group can expand.
        return 1;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child row carries no item content, so there is no child data object.
        return null;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Loads every item of the subrole from Realm into allItems. It does not notify the list, so
     * callers follow it with refreshList.
     */
    public void reloadItems() {
        final RealmResults<SurveyItem> items = this.realmHelper.getRealm().where(SurveyItem.class)
                .equalTo("subroleId", this.subroleId)
                .findAll();

        // Clearing empties the previous list object before the O call's result replaces it.
        this.allItems.clear();
        this.filteredItems.clear();

        this.allItems = this.realmHelper.getRealm().O(items);

        // filteredItems is seeded with every item; refreshList rebuilds it from allItems anyway.
        this.filteredItems.addAll(this.allItems);
    }

    public void refreshList() {
        // Order matters: filtering rebuilds filteredItems, distances are then computed on that
        // list, and the distance sort depends on them.
        this.applyTypeFilter();
        this.updateDistances();
        this.sortItems();

        // 1 tells the activity the list is empty, 2 that it has items.
        byte triggerStatus = 1;

        if (this.filteredItems.size() > 0) {
            triggerStatus = 2;
        }
        this.surveyActivity.onTrigger(triggerStatus);

        this.notifyDataSetChanged();
    }

    /**
     * Sets the active flag to false on every SurveyItem of the subrole inside the
     * Realm.Transaction passed to v0; mergeSurveys relies on this running before its per-entry
     * updates.
     */
    public void deactivateAll() {
        this.realmHelper.getRealm().v0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final RealmResults<SurveyItem> surveys = realm.where(SurveyItem.class)
                        .equalTo("subroleId", subroleId)
                        .findAll();

                for (SurveyItem survey : surveys) {
                    survey.setActive(false);
                }
            }
        });
    }

    // other action onclick listener
    @Override
    public void onClick(View view) {
        // Only the more button is handled; other views that reach this listener are ignored.
        if (view.getId() == ViewIds.activity_site_survey_more_btn) {
            showPopupMenu(view);
        }
    }


    /**
     * Caches a row's child views, found once at inflation, so a recycled row is rebound without
     * repeated findViewById calls.
     */
    private static class ViewHolder {
        private TextView nameView,
                codeView,
                addressView,
                progressCountView,
                dueDateView,
                distanceView,
                typeView,
                originStatusView,
                latLongView;

        private ImageView validatedIcon,
                dueDateIcon;

        private LinearLayout moreButton,
                typeLayout,
                originStatusLayout,
                dueDateLayout,
                latLongLayout,
                progressCountLayout,
                surveyContainer,
                invalidIndicator;

        void setLatLongLayout(LinearLayout latLongLayout) {
            this.latLongLayout = latLongLayout;
        }

        void setMoreButton(LinearLayout moreButton) {
            this.moreButton = moreButton;
        }

        void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        void setOriginStatusView(TextView originStatusView) {
            this.originStatusView = originStatusView;
        }

        void setOriginStatusLayout(LinearLayout originStatusLayout) {
            this.originStatusLayout = originStatusLayout;
        }

        void setProgressCountView(TextView progressCountView) {
            this.progressCountView = progressCountView;
        }

        void setProgressCountLayout(LinearLayout progressCountLayout) {
            this.progressCountLayout = progressCountLayout;
        }

        void setSurveyContainer(LinearLayout surveyContainer) {
            this.surveyContainer = surveyContainer;
        }

        void setTypeView(TextView typeView) {
            this.typeView = typeView;
        }

        void setTypeLayout(LinearLayout typeLayout) {
            this.typeLayout = typeLayout;
        }

        void setValidatedIcon(ImageView validatedIcon) {
            this.validatedIcon = validatedIcon;
        }

        void setAddressView(TextView addressView) {
            this.addressView = addressView;
        }

        void setCodeView(TextView codeView) {
            this.codeView = codeView;
        }

        void setDistanceView(TextView distanceView) {
            this.distanceView = distanceView;
        }

        void setDueDateView(TextView dueDateView) {
            this.dueDateView = dueDateView;
        }

        void setDueDateIcon(ImageView dueDateIcon) {
            this.dueDateIcon = dueDateIcon;
        }

        void setDueDateLayout(LinearLayout dueDateLayout) {
            this.dueDateLayout = dueDateLayout;
        }

        void setInvalidIndicator(LinearLayout invalidIndicator) {
            this.invalidIndicator = invalidIndicator;
        }

        void setLatLongView(TextView latLongView) {
            this.latLongView = latLongView;
        }

        LinearLayout getTypeLayout() {
            return typeLayout;
        }

        TextView getTypeView() {
            return typeView;
        }

        LinearLayout getLatLongLayout() {
            return latLongLayout;
        }

        TextView getLatLongView() {
            return latLongView;
        }

        LinearLayout getDueDateLayout() {
            return dueDateLayout;
        }

        TextView getDueDateView() {
            return dueDateView;
        }

        ImageView getValidatedIcon() {
            return validatedIcon;
        }

        TextView getCodeView() {
            return codeView;
        }

        TextView getAddressView() {
            return addressView;
        }

        ImageView getDueDateIcon() {
            return dueDateIcon;
        }

        TextView getDistanceView() {
            return distanceView;
        }

        TextView getNameView() {
            return nameView;
        }

        LinearLayout getProgressCountLayout() {
            return progressCountLayout;
        }

        TextView getProgressCountView() {
            return progressCountView;
        }

        LinearLayout getOriginStatusLayout() {
            return originStatusLayout;
        }

        TextView getOriginStatusView() {
            return originStatusView;
        }

        LinearLayout getInvalidIndicator() {
            return invalidIndicator;
        }

        LinearLayout getMoreButton() {
            return moreButton;
        }
    }
}
