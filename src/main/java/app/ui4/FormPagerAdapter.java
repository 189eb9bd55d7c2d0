/*
 * Backs a ViewPager2 of FormCheckFragment pages for one maintenance ticket and form, in one of two
 * modes chosen by the collaboration flag. Outside collaboration, loadFragments builds one page per
 * stored MaintenanceOverview and watches those rows so changes reach OnDataChangeListener. In
 * collaboration, pages come from the MaintenanceFormValue rows under the selected field. The
 * setters store ids and re-run loadFormValues, while createCollection, addOverview, removeOverview
 * and removeCollection write or delete Realm rows, edit the fragments list and fire TriggerHost.
 * That list alone drives page count, page ids and createFragment.
 */
package app.ui4;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import id.mit.ineom.m.android.SiteMaintenanceCheckActivity;
import id.mit.ineom.m.android.db.MaintenanceConfig;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.CGISite;
import id.mit.ineom.m.android.util.AlertUtils;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;

import java.util.ArrayList;

import api.json.PrefsHelper;

import maintenance.check.FormCheckFragment;

import app.callbacks3.TriggerHost;

public class FormPagerAdapter extends FragmentStateAdapter {

    /**
     * The pages in order; createFragment, getItemCount, getItemId and containsItem all read it, so
     * any add or remove here changes the pager once the pager is notified.
     */
    private final ArrayList<FormCheckFragment> fragments = new ArrayList<>();
    private SiteMaintenanceCheckActivity activity;

    /**
     * These ints start at 0, and each setter re-runs loadFormValues, so a query made before every
     * setter has run uses 0 for the ids not yet set.
     */
    private int formId;
    private int maintenanceFormId;
    private int ticketId;
    private boolean collaboration;
    private String selectedFieldId;

    private RealmHelper realmHelper;
    /**
     * Assigned only by loadFragments outside collaboration mode; registerListener,
     * unregisterListener and getOverview read it and need that call to have happened first.
     */
    private RealmResults<MaintenanceOverview> overviews;
    /**
     * Assigned only in collaboration mode, by loadFormValues or loadFragments, and read by
     * position in getFormValue and getCollectionIdAt.
     */
    private RealmResults<MaintenanceFormValue> formValues;
    private OrderedRealmCollectionChangeListener<RealmResults<MaintenanceOverview>> overviewListener;

    private TriggerHost triggerListener;

    /**
     * May be null; onRealmChange checks it before calling.
     */
    private final FormPagerAdapter.OnDataChangeListener changeListener;

    public interface OnDataChangeListener {

        void onDataChanged();
    }

    public FormPagerAdapter(
            @NonNull FragmentManager fragmentManager,
            @NonNull Lifecycle lifecycle,
            SiteMaintenanceCheckActivity activity,
            TriggerHost triggerListener,
            RealmHelper realmManager,
            FormPagerAdapter.OnDataChangeListener changeListener
    ) {
        super(fragmentManager, lifecycle);
        this.activity = activity;
        this.triggerListener = triggerListener;
        this.realmHelper = realmManager;
        this.changeListener =
                changeListener ;
    }

    /**
     * Only modified or inserted overview rows raise onDataChanged; a change set made up only of
     * deletions does not.
     */
    private void onRealmChange (RealmResults<MaintenanceOverview> overviews, OrderedCollectionChangeSet change) {
        if (this.changeListener != null &&
                (change.getChanges().length > 0 || change.getInsertions().length > 0)) {
            this.changeListener.onDataChanged();
        }
    }

    /**
     * Does nothing in collaboration mode, where no overview listener is set up. Outside it,
     * loadFragments must have run so that overviews and overviewListener are assigned.
     */
    public void unregisterListener () {
        if (!this.getCollaboration()) {
            this.overviews.removeChangeListener(this.overviewListener);
        }
    }

    public void registerListener () {
        if (!this.getCollaboration()) {
            this.overviews.addChangeListener(this.overviewListener);
        }
    }

    /**
     * Each setter like this one stores its value and reloads form values at once, so the order of
     * setter calls decides which intermediate queries run.
     */
    public void setTicketId(int ticketId) {
        this.ticketId = ticketId;
        this.loadFormValues();
    }

    public void setMaintenanceFormId(int maintenanceFormId) {
        this.maintenanceFormId = maintenanceFormId;
        this.loadFormValues();
    }

    public void setFormId(int formId) {
        this.formId = formId;
        this.loadFormValues();
    }

    public void setSelectedFieldId(String selectedFieldId) {
        this.selectedFieldId = selectedFieldId;
        this.loadFormValues();
    }

    public void loadFormValues () {
        // Only collaboration mode with a non-empty selected field id loads anything; otherwise
        // formValues keeps whatever it held.
        if (this.getCollaboration()) {

            if (this.selectedFieldId != null &&
                    !this.selectedFieldId.equals("")
            ) {
                // The field is looked up with the activity's ticket id, while the value queries
                // below use this adapter's ticketId.
                MaintenanceFormField field = this.realmHelper.getRealm()
                        .h1(MaintenanceFormField.class)
                        .w("ticketId", this.activity.getTicketId())
                        .y("id", this.selectedFieldId)
                        .D();

                // A missing field shows a short toast naming the id and returns before formValues
                // is touched, so the previous results stay in place.
                if (field == null) {
                    Toast.makeText(this.activity,
                            "Collection field not found. " +
                                    this.selectedFieldId,
                            Toast.LENGTH_SHORT)
                    .show();

                    return;
                }

                // In v2, values are matched to their parent by the field's formOrder; for any
                // other structure version, null included, they are matched by the selected field
                // id itself.
                if ("v2".equals(this.activity.getStructureVersion())) {
                    this.formValues = this.realmHelper.getRealm()
                            .h1(MaintenanceFormValue.class)
                            .w("ticketId", this.ticketId)
                            .w("maintenanceformId", this.maintenanceFormId)
                            .w("formId", this.formId)
                            .y("fieldParent", field.getFormOrder())
                            .o("collectionId")
                            .g0("collectionId", Sort.ASCENDING)
                            .B();
                }
                else {
                    this.formValues = this.realmHelper.getRealm()
                            .h1(MaintenanceFormValue.class)
                            .w("ticketId", this.ticketId)
                            .w("maintenanceformId", this.maintenanceFormId)
                            .w("formId", this.formId)
                            .y("fieldParent", this.selectedFieldId)
                            .o("collectionId")
                            .g0("collectionId", Sort.ASCENDING)
                            .B();
                }
            }
        }
    }

    /**
     * Switching mode re-runs loadFormValues but rebuilds no pages or listeners; loadFragments
     * reads the flag only when it runs.
     */
    public void setCollaboration (boolean collaboration) {
        this.collaboration = collaboration;
        this.loadFormValues();
    }

    public void addFragment (FormCheckFragment fragment) {
        this.fragments.add(fragment);
    }

    /**
     * Hands back the fragment instance already stored at index i instead of building a new one.
     * Each page's fragment is therefore the one added through addFragment, addOverview,
     * createCollection or loadFragments.
     */
    @NonNull
    @Override
    public Fragment createFragment(int i) {
        return this.fragments.get(i);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    /**
     * A page's id is its fragment's, so removing a page drops that page and not the last one.
     */
    @Override
    public long getItemId(int position) {
        return this.fragments.get(position).hashCode();
    }

    /**
     * Must agree with getItemId. ViewPager2 asks whether an id it holds a fragment for is still
     * present, and this linear scan answers by comparing each stored fragment's hashCode with that
     * id.
     */
    @Override
    public boolean containsItem(long itemId) {
        for (FormCheckFragment fragment : this.fragments) {
            if (fragment.hashCode() == itemId) return true;
        }
        return false;
    }

    public MaintenanceFormValue getFormValue (int position) {
        return this.formValues.get(position);
    }

    public int getFormId () {
        return this.formId;
    }

    public int getTicketId () { return this.ticketId; }

    public int getMaintenanceFormId () { return this.maintenanceFormId; }

    public Fragment getFragment (int position) {
        return this.fragments.get(position);
    }

    /**
     * Returns null rather than throwing when position lies past the end of the overview results.
     */
    public MaintenanceOverview getOverview (int position) {
        try {
            return this.overviews.get(position);
        } catch (IndexOutOfBoundsException ignored) {}

        return null;
    }

    /**
     * Appends a page for an overview passed in by the caller; no notify call is made here, and the
     * reload affects only collaboration mode.
     */
    public void addOverview (MaintenanceOverview overview) {
        FormCheckFragment fragment = FormCheckFragment.newOverviewInstance(
                overview,
                this.activity.getLatitude(),
                this.activity.getLongitude(),
                this.activity.getCgi(),
                false
        );

        this.fragments.add(fragment);
        this.loadFormValues();
    }

    private static void deleteByFormId (
            RealmResults<MaintenanceFormValue> formValues,
            Realm realm
    ) {
        formValues.e();
    }

    private static void deleteOverview (
            RealmResults<MaintenanceOverview> overviews,
            Realm realm
    ) {
        overviews.e();
    }

    /**
     * Deletes stored data before touching the page list: first the form values for the current
     * ticket whose formId is the overview id, then that overview row. position and overviewId must
     * name the same page, since nothing here checks that they match. notifyDataSetChanged lets
     * ViewPager2 drop the removed fragment by its id, and TriggerHost receives 3.
     */
    public void removeOverview (int position, int overviewId) {
        RealmResults<MaintenanceFormValue> formValues = this.realmHelper.getRealm()
                .h1(MaintenanceFormValue.class)
                .w("ticketId", this.ticketId)
                .w("formId", overviewId)
                .B();

        this.realmHelper.getRealm().v0(realm -> deleteByFormId(formValues, realm));

        RealmResults<MaintenanceOverview> overviews = this.realmHelper
                .getRealm()
                .h1(MaintenanceOverview.class)
                .w("ticketId", this.ticketId)
                .w("id", overviewId)
                .B()
                .x("id", Sort.ASCENDING);

        this.realmHelper.getRealm().v0(realm -> deleteOverview(overviews, realm));

        this.fragments.remove(position);
        this.loadFormValues();
        this.notifyDataSetChanged();

        this.triggerListener.onTrigger((byte) 3);
    }

    private static void deleteByCollectionId (
            RealmResults<MaintenanceFormValue> detailValues,
            Realm realm
    ) {
        detailValues.e();
    }

    /**
     * Follows the same order as removeOverview. AlertUtils.clearDuplicateCollectionValues runs
     * first with this ticket, form, collection and selected field, then every value of the
     * collection on this ticket is deleted. The page goes last, followed by a reload, a notify
     * call and trigger 3.
     */
    public void removeCollection (int position, int collectionId) {
        AlertUtils.clearDuplicateCollectionValues(
                this.realmHelper,
                this.getTicketId(),
                this.getMaintenanceFormId(),
                this.getFormId(),
                collectionId,
                this.getSelectedFieldId()
        );

        RealmResults<MaintenanceFormValue> detailValues = this.realmHelper.getRealm()
                    .h1(MaintenanceFormValue.class)
                    .w("ticketId", this.ticketId)
                    .w("collectionId", collectionId)
                    .B();

        this.realmHelper.getRealm().v0(realm -> deleteByCollectionId(detailValues, realm));

        this.fragments.remove(position);
        this.loadFormValues();
        this.notifyDataSetChanged();

        this.triggerListener.onTrigger((byte) 3);
    }

    /**
     * Pushes the coordinates to every held page, not only the one on screen.
     */
    public void updateLocation (double lat, double lon) {
        if (this.fragments.size() > 0) {
            for (int i = 0; i < this.fragments.size(); i++) {
               this.fragments.get(i).setLatitude(lat);
                this.fragments.get(i).setLongitude(lon);
            }
        }
    }

    /**
     * Gives every page the new cgi and then the site through onCgiSelected, in that order for each
     * fragment.
     */
    public void updateSite (String cgi, CGISite site) {
        if (this.fragments.size() > 0) {
            for (int i = 0; i < this.fragments.size(); i++) {
                this.fragments.get(i).setCgi(cgi);
                this.fragments.get(i).onCgiSelected(site);
            }
        }
    }

    /**
     * Builds one new collection under field. It picks a collection id, then writes one
     * MaintenanceFormValue for each child field and for each of that child's own children. It then
     * adds a single page for the collection and fires TriggerHost with 1. The collaboration
     * argument, not the adapter's flag, decides how the id is made and is stored on every value.
     */
    public void createCollection (
            int formId,
            MaintenanceFormField field,
            boolean collaboration
    ) {
        this.realmHelper.getRealm().beginTransaction();

        final int newCollectionId;
        // A collaboration id joins the ticket's followup_id config value and a counter kept in
        // preferences as text. For example, followupId "12" and counter 3 give "123", parsed to
        // 123, and the counter is stored back as 4. A followup id that is not digits, or a joined
        // number past Integer.MAX_VALUE, makes parseInt throw NumberFormatException.
        if (collaboration) {
            String followupId = MaintenanceConfig.getValue(
                    this.realmHelper, "followup_id", this.ticketId
            );
            int existingCollaborationCounter = PrefsHelper.getInt(
                    this.activity,
                    "maintenance.collaboration.last.collection.id",
                    0
            );
            newCollectionId = Integer.parseInt(followupId + existingCollaborationCounter);

            PrefsHelper.putInt2(
                    this.activity,
                    "maintenance.collaboration.last.collection.id",
                    existingCollaborationCounter + 1
            );
        }
        else {
            Number number = this.realmHelper.getRealm()
                    .h1(MaintenanceFormValue.class)
                    .u("isCollaboration", false)
                    .Y("collectionId");

            // Outside collaboration the next id is one more than the number the
            // isCollaboration-false query yields, so 7 gives 8; when that query yields null, the
            // first id is 1.
            newCollectionId = number == null ? 1 : (number.intValue() + 1);
        }

        this.realmHelper.getRealm().l();

        // When a collaboration value for this field and form already exists on the ticket, only
        // its synchronized flag is cleared, and that row is kept.
        if (collaboration) {
            MaintenanceFormValue existing = this.realmHelper.getRealm()
                    .h1(MaintenanceFormValue.class)
                    .w("ticketId", this.ticketId)
                    .w("formId", formId)
                    .y("fieldId", field.getId())
                    .D();

            if (existing != null) {
                this.realmHelper.getRealm().v0(realm -> markUnsynchronized(existing, realm));
            }
        }

        RealmResults<MaintenanceFormField> formFields;
        // v2 picks children by the field's formOrder and formGroup; otherwise their parent is the
        // field id. Both sort by SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, so index 0 is the first
        // child in that order.
        if (
            this.activity.getStructureVersion() != null &&
            this.activity.getStructureVersion().equals("v2")
        ) {
            formFields = this.realmHelper.getRealm()
                    .h1(MaintenanceFormField.class)
                    .w("ticketId", field.getTicketId())
                    .w("maintenanceformId", this.maintenanceFormId)
                    .d("parent", field.getFormOrder())
                    .y("formGroup", field.getFormGroup())
                    .B()
                    .x(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, Sort.ASCENDING);
        }
        else {
            formFields = this.realmHelper.getRealm()
                    .h1(MaintenanceFormField.class)
                    .w("ticketId", field.getTicketId())
                    .w("maintenanceformId", this.maintenanceFormId)
                    .y("parent", field.getId())
                    .B()
                    .x(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, Sort.ASCENDING);
        }


        // Runs once per child field; with no child fields, no values are written and no page is
        // added.
        for (int i = 0; i < formFields.size(); i++) {

            // Create values for the children
            MaintenanceFormValue value = new MaintenanceFormValue();
            value.setCollaboration(collaboration);
            value.setTicketId(this.ticketId);
            value.setMaintenanceformId(formFields.get(i).getMaintenanceformId());
            value.setFormId(formId);
            value.setFieldId(formFields.get(i).getId());
            value.setFieldName(formFields.get(i).getField());
            value.setFieldType(formFields.get(i).getType());
            value.setFieldUI(formFields.get(i).getUiType());
            value.setCollectionId(newCollectionId);
            value.setPhysicalGroup(formFields.get(i).getPhysicalGroup());
            value.setSynchronized(false);

            // A child's default value is copied only when it has one; the grandchild values below
            // are given none.
            if (formFields.get(i).getDefaultValue() != null) {
                value.setValue(formFields.get(i).getDefaultValue());
            }

            // v2 values also carry the collection field's formGroup and keep the child's own
            // parent; otherwise the parent is the collection field's id.
            if (
                    this.activity.getStructureVersion() != null &&
                    this.activity.getStructureVersion().equals("v2")
            ) {
                value.setFormGroup(field.getFormGroup());
                value.setFieldParent(formFields.get(i).getParent());
            }
            else {
                value.setFieldParent(field.getId());
            }


            // Every value, child or grandchild, gets its own beginTransaction here rather than one
            // shared for the whole collection.
            this.realmHelper.getRealm().beginTransaction();
            this.realmHelper.getRealm().Y0(value);
            this.realmHelper.getRealm().l();

            // Create values for the grand children
            RealmResults<MaintenanceFormField> grandFormFields = this.realmHelper.getRealm()
                    .h1(MaintenanceFormField.class)
                    .w("ticketId", this.activity.getTicketId())
                    .w("maintenanceformId", this.maintenanceFormId)
                    .y("parent", formFields.get(i).getId())
                    .B()
                    .x("id", Sort.ASCENDING);

            // Grandchildren come from a lookup keyed on the activity's ticket id, with the child's
            // id as parent, in both structure versions.
            for (int j = 0; j < grandFormFields.size(); j++) {
                MaintenanceFormValue leafValue = new MaintenanceFormValue();
                leafValue.setCollaboration(collaboration);
                leafValue.setTicketId(this.ticketId);
                leafValue.setMaintenanceformId(grandFormFields.get(j).getMaintenanceformId());
                leafValue.setFormId(formId);
                leafValue.setFieldId(grandFormFields.get(j).getId());
                leafValue.setFieldName(grandFormFields.get(j).getField());
                leafValue.setFieldType(grandFormFields.get(j).getType());
                leafValue.setFieldUI(grandFormFields.get(j).getUiType());
                leafValue.setFieldParent(grandFormFields.get(j).getParent());
                leafValue.setCollectionId(newCollectionId);
                leafValue.setFieldParent(field.getId());
                leafValue.setPhysicalGroup(grandFormFields.get(j).getPhysicalGroup());
                leafValue.setSynchronized(false);

                this.realmHelper.getRealm().beginTransaction();
                this.realmHelper.getRealm().Y0(leafValue);
                this.realmHelper.getRealm().l();
            }

            // Only the first child's value is handed to a new page, so one collection adds exactly
            // one page.
            if (i == 0) {
                FormCheckFragment fragment = FormCheckFragment.newCollectionInstance(
                       value,
                        this.activity.getLatitude(),
                        this.activity.getLongitude(),
                        this.activity.getCgi(),
                        true
                );

                this.fragments.add(fragment);

            }
        }

        // The page list has grown but no notify call is made here; the reload only refreshes
        // formValues in collaboration mode.
        this.loadFormValues();

        this.triggerListener.onTrigger((byte) 1);
    }

    private static void markUnsynchronized (MaintenanceFormValue value, Realm realm) {
        value.setSynchronized(false);
    }

    /**
     * Appends pages without clearing fragments, so each call adds another full set. Outside
     * collaboration it also stores the overview results and attaches the listener that
     * registerListener and unregisterListener later manage.
     */
    public void loadFragments() {

        if (!this.getCollaboration()) {
            this.overviews = this.realmHelper.getRealm()
                    .h1(MaintenanceOverview.class)
                    .w("ticketId", this.ticketId)
                    .w("maintenanceformId", this.maintenanceFormId)
                    .B();

            this.overviewListener = (results, changes) -> this.onRealmChange(results, changes);
            this.overviews.addChangeListener(this.overviewListener);

            for (int i = 0; i < this.overviews.size(); i++) {
                FormCheckFragment fragment = FormCheckFragment.newOverviewInstance(
                        this.realmHelper.getRealm().L(this.overviews.get(i)),
                        this.activity.getLatitude(),
                        this.activity.getLongitude(),
                        this.activity.getCgi(),
                        false
                );

                this.fragments.add(fragment);
            }
        }
        else {
            // When the structure version is v2, the selected field must exist, because its
            // formOrder is read with no null check.
            if (this.selectedFieldId != null &&
                    !this.selectedFieldId.equals("")
            ) {
                MaintenanceFormField field = this.realmHelper.getRealm()
                        .h1(MaintenanceFormField.class)
                        .w("ticketId", this.ticketId)
                        .y("id", this.selectedFieldId)
                        .D();

                if ("v2".equals(this.activity.getStructureVersion())) {
                    this.formValues = this.realmHelper.getRealm()
                            .h1(MaintenanceFormValue.class)
                            .w("ticketId", this.ticketId)
                            .w("maintenanceformId", this.maintenanceFormId)
                            .w("formId", this.formId)
                            .y("fieldParent", field.getFormOrder())
                            .o("collectionId")
                            .g0("collectionId", Sort.ASCENDING)
                            .B();
                }
                else {
                    // Unlike the matching query in loadFormValues, this one passes isFromServer
                    // with Sort.DESCENDING instead of collectionId with Sort.ASCENDING.
                    this.formValues = this.realmHelper.getRealm()
                            .h1(MaintenanceFormValue.class)
                            .w("ticketId", this.ticketId)
                            .w("maintenanceformId", this.maintenanceFormId)
                            .w("formId", this.formId)
                            .y("fieldParent", this.selectedFieldId)
                            .o("collectionId")
                            .g0("isFromServer", Sort.DESCENDING)
                            .B();
                }

                // One page per value in formValues, each built as a collection page.
                for (int i = 0; i < this.formValues.size(); i++) {
                    FormCheckFragment fragment = FormCheckFragment.newCollectionInstance(
                            this.realmHelper.getRealm().L(this.formValues.get(i)),
                            this.activity.getLatitude(),
                            this.activity.getLongitude(),
                            this.activity.getCgi(),
                            true
                    );

                    this.fragments.add(fragment);
                }
            }
        }
    }

    public int getFragmentCount() {
        return this.getItemCount();
    }

    /**
     * Prefers the collection id of the value the page itself holds. Only when the page has none
     * does it fall back to formValues at the same position, which needs collaboration mode so that
     * formValues is set.
     */
    public int getCollectionIdAt (int position) {
        FormCheckFragment fragment = this.fragments.get(position);
        MaintenanceFormValue value = fragment.getFormValue();

        if (value != null) {
            return value.getCollectionId();
        }

        return this.formValues.get(position).getCollectionId();
    }

    public String getSelectedFieldId () { return this.selectedFieldId; }

    public boolean getCollaboration () {
        return this.collaboration;
    }
}
