/*
 * Builds MaintenanceFormValue rows for maintenance form fields held in Realm, keyed by ticket,
 * maintenance form, form and collection id. createOverview stores a MaintenanceOverview and then
 * prepares one value per top-level field, reusing stored values and filling defaults;
 * copyFieldValues prepares values for one field's children and grandchildren under a collection
 * id. backfillMissingValues walks every offline ticket and adds default rows for collection fields
 * lacking one. With structure version "v2", parents are matched through form order and form group
 * rather than field id.
 */
package id.mit.ineom.mobile.android.util;

import android.content.Context;

import id.mit.ineom.m.android.SiteMaintenanceCheckActivity;
import id.mit.ineom.m.android.db.MaintenanceForm;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.db.SiteMaintenanceOfflineData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceFormHelper {

    /**
     * Receives each prepared value after its fields are set and before the transaction that passes
     * it to W, so a caller can change it in place.
     */
    public interface FormValueCallback {
        void onValuePrepared(MaintenanceFormValue value);
    }

    /**
     * Same as the full overload, with no callback.
     */
    public static void copyFieldValues(RealmHelper helper, int ticketId, MaintenanceFormField formToFind, String maintenanceStructureVersion, int colId, int maintenanceformId, int formId, boolean isCollaboration){
        copyFieldValues(helper, ticketId, formToFind, maintenanceStructureVersion, colId, maintenanceformId, formId, isCollaboration, null);
    }

    /**
     * Works in two levels: the children of formToFind, then each child's own children found by
     * that child's id. Every value gets colId as collection id and formId as form id, whatever the
     * field's own form.
     */
    public static void copyFieldValues(RealmHelper helper, int ticketId, MaintenanceFormField formToFind, String maintenanceStructureVersion, int colId, int maintenanceformId, int formId, boolean isCollaboration, FormValueCallback callback){
        RealmResults<MaintenanceFormField> fields;
        // Version "v2" selects children through formToFind's form order and form group; any other
        // version, including null, matches parent against formToFind's id. Both lists are sorted
        // ascending by SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD.
        if(maintenanceStructureVersion!=null && maintenanceStructureVersion.equals("v2")){
            fields = helper.getRealm()
                    .where(MaintenanceFormField.class)
                    .equalTo("ticketId", ticketId )
                    .equalTo("maintenanceformId", maintenanceformId )
                    .d("parent", formToFind.getFormOrder())
                    .equalTo("formGroup", formToFind.getFormGroup())
                    .findAll()
                    .sort( SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, Sort.ASCENDING);

        }else{
            fields = helper.getRealm()
                    .where(MaintenanceFormField.class)
                    .equalTo("ticketId", ticketId )
                    .equalTo("maintenanceformId", maintenanceformId )
                    .equalTo("parent", formToFind.getId())
                    .findAll()
                    .sort( SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, Sort.ASCENDING);
        }

        for(int i=0; i<fields.size();i++) {
            MaintenanceFormValue v = new MaintenanceFormValue();
            v.setCollaboration(isCollaboration);
            v.setTicketId( ticketId );
            v.setMaintenanceformId( fields.get(i).getMaintenanceformId() );
            v.setFormId( formId );
            v.setFieldId( fields.get(i).getId() );
            v.setFieldName( fields.get(i).getField() );
            v.setFieldType( fields.get(i).getType() );
            v.setFieldUI( fields.get(i).getUiType() );
            v.setCollectionId( colId );
            v.setFieldParent( fields.get(i).getParent() );
            // In v2 the value takes formToFind's form group and the child's physical group;
            // otherwise its fieldParent is replaced by formToFind's id.
            if(maintenanceStructureVersion!=null && maintenanceStructureVersion.equals("v2")){
                v.setFormGroup(formToFind.getFormGroup());
                v.setFieldParent(fields.get(i).getParent());
                v.setPhysicalGroup(fields.get(i).getPhysicalGroup());
            }else{
                v.setFieldParent( formToFind.getId() );
            }
            if (callback != null) callback.onValuePrepared(v);
            // Each value gets its own begin/commit pair, so it is committed before its sub-fields
            // are queried and prepared.
            helper.getRealm().beginTransaction();
            helper.getRealm().W(v);

            helper.getRealm().commitTransaction();


            // Second level: children of the current child by its id, in both versions, ordered by
            // id rather than the primary sort field.
            RealmResults<MaintenanceFormField> subFields = helper.getRealm()
                    .where(MaintenanceFormField.class)
                    .equalTo("ticketId", ticketId )
                    .equalTo("maintenanceformId", maintenanceformId )
                    .equalTo("parent", fields.get(i).getId() )
                    .findAll()
                    .sort("id", Sort.ASCENDING);
            for(int b=0; b<subFields.size(); b++){
                MaintenanceFormValue v2 = new MaintenanceFormValue();
                v2.setTicketId( ticketId );
                v2.setCollaboration(isCollaboration);
                v2.setMaintenanceformId( subFields.get(b).getMaintenanceformId() );
                v2.setFormId( formId );
                v2.setFieldId( subFields.get(b).getId() );
                v2.setFieldName( subFields.get(b).getField() );
                v2.setFieldType(subFields.get(b).getType());
                v2.setFieldUI(subFields.get(b).getUiType());
                v2.setFieldParent(subFields.get(b).getParent());
                v2.setCollectionId(colId);
                // The parent copied from the sub-field is overwritten here, so every second-level
                // row carries formToFind's id; physical group is copied in both versions.
                v2.setFieldParent(formToFind.getId());
                v2.setPhysicalGroup(subFields.get(b).getPhysicalGroup());
                if (callback != null) callback.onValuePrepared(v2);
                helper.getRealm().beginTransaction();
                helper.getRealm().W(v2);
                helper.getRealm().commitTransaction();
            }
        }
    }


    /**
     * Same as the full overload, with no callback.
     */
    public static void createOverview(RealmHelper helper, Integer ticketId, Integer maintenanceformId, Integer formId, String selectedGroup, String formCode, String formName, String siteCode, boolean isCollaboration){
        createOverview(helper, ticketId, maintenanceformId, formId, selectedGroup, formCode, formName, siteCode, isCollaboration, null);
    }

    /**
     * selectedGroup serves as the structure version: "v2" reads form groups from the
     * MaintenanceForm and skips members by form order; anything else, including null, skips by id.
     * The overview's id equals formId, and siteCode is stored as its form label while site code
     * and name stay empty.
     */
    public static void createOverview(RealmHelper helper, Integer ticketId, Integer maintenanceformId, Integer formId, String selectedGroup, String formCode, String formName, String siteCode, boolean isCollaboration, FormValueCallback callback){
        MaintenanceOverview o = new MaintenanceOverview();
        o.setId( formId );
        o.setTicketId( ticketId );
        o.setMaintenanceformId( maintenanceformId );
        o.setFormId( formId );
        o.setCollaboration( isCollaboration );
        o.setFormCode( formCode );
        o.setFormName( formName );
        o.setSiteCode( "" );
        o.setSiteName( "" );
        o.setFormLabel( siteCode );
        if(selectedGroup!=null && selectedGroup.equals("v2")){
            MaintenanceForm form = helper.getRealm().where(MaintenanceForm.class).equalTo("id", maintenanceformId).findFirst();
            if(form!=null){
                String formGroups = form.getFormGroups();
                if(formGroups!=null){
                    o.setSelectedFormGroup(formGroups);
                }
            }
        }
        // Hash of the current millisecond time as a decimal string, so overviews made within the
        // same millisecond get the same hashId.
        int hashId = (""+System.currentTimeMillis()).hashCode();
        o.setHashId(hashId);
        final MaintenanceOverview overview = o;

        // The overview is passed to W in its own transaction before any field value is prepared.
        helper.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                r.W( overview );
            }
        });

        // All fields of this ticket and maintenance form at every level, in primary sort order; a
        // member is skipped only if it comes after its collection in this order.
        RealmResults<MaintenanceFormField> fields = helper.getRealm()
                .where(MaintenanceFormField.class)
                .equalTo("ticketId", ticketId )
                .equalTo("maintenanceformId", maintenanceformId )
                .findAll()
                .sort(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, Sort.ASCENDING);
        // Holds the most recent collection seen and carries over between iterations; until the
        // first collection appears, nothing is skipped.
        String parentId = null;

        if(selectedGroup!=null && selectedGroup.equals("v2")){
            for (int i = 0; i < fields.size(); i++) {
                if (fields.get(i).getType().equals("collection")) {
                    parentId = fields.get(i).getFormOrder();
                }
                // A match on the collection's formOrder, or on it followed by a dot, skips nested
                // members too, for example parents "3" and "3.1" under collection "3". The
                // collection row itself is still written. Its members get no row here.
                if(parentId!=null && (fields.get(i).getParent().equals(parentId) || fields.get(i).getParent().startsWith(parentId + "."))){
                        continue;
                }

                final MaintenanceFormField field = fields.get(i);
                // Looks up a value already stored for this field and form; copyFromRealm returns a
                // detached copy, so the stored value and other fields are kept and passed to W
                // again.
                MaintenanceFormValue findmax = helper.getRealm().where(MaintenanceFormValue.class)
                        .equalTo("ticketId", ticketId)
                        .equalTo("maintenanceformId", field.getMaintenanceformId())
                        .equalTo("formId", formId)
                        .equalTo("fieldId", fields.get(i).getId())
                        .findFirst();

                MaintenanceFormValue v;
                if(findmax!=null){
                    v = helper.getRealm().copyFromRealm(findmax);
                }else{
                    v = new MaintenanceFormValue();
                    v.setTicketId( ticketId );
                    v.setCollaboration( isCollaboration );
                    v.setMaintenanceformId( fields.get(i).getMaintenanceformId() );
                    v.setFormId( formId );
                    v.setFieldId( fields.get(i).getId() );
                    v.setFieldName( fields.get(i).getField() );
                    v.setFieldType( fields.get(i).getType() );
                    v.setFieldUI( fields.get(i).getUiType() );
                    v.setFieldParent( fields.get(i).getParent() );
                    v.setFormGroup(fields.get(i).getFormGroup());
                    v.setPhysicalGroup(fields.get(i).getPhysicalGroup());
                }

                // The field default fills only a null value; a stored non-null value is kept.
                if(v.getValue()==null){
                    v.setValue(field.getDefaultValue());
                }

                if (callback != null) callback.onValuePrepared(v);
                helper.getRealm().beginTransaction();
                helper.getRealm().W(v);
                helper.getRealm().commitTransaction();
            }
        }else{
            // Here parentId is the collection's id and only an exact parent match is skipped, so
            // grandchildren of a collection still get rows. Before any collection, equals(null) is
            // false and nothing is skipped.
            for (int i = 0; i < fields.size(); i++) {
                if (fields.get(i).getType().equals("collection")) {
                    parentId = fields.get(i).getId();
                }
                if(fields.get(i).getParent().equals(parentId)){
                    continue;
                }

                final MaintenanceFormField field = fields.get(i);
                MaintenanceFormValue findmax = helper.getRealm().where(MaintenanceFormValue.class)
                        .equalTo("ticketId", ticketId)
                        .equalTo("maintenanceformId", field.getMaintenanceformId())
                        .equalTo("formId", formId)
                        .equalTo("fieldId", field.getId())
                        .findFirst();

                MaintenanceFormValue v;
                // New values on this path set no fieldParent, form group or physical group, unlike
                // the v2 branch.
                if(findmax==null){
                    v = new MaintenanceFormValue();
                    v.setTicketId( ticketId );
                    v.setCollaboration(isCollaboration);
                    v.setMaintenanceformId( fields.get(i).getMaintenanceformId() );
                    v.setFormId( formId );
                    v.setFieldId( fields.get(i).getId() );
                    v.setFieldName( fields.get(i).getField() );
                    v.setFieldType( fields.get(i).getType() );
                    v.setFieldUI( fields.get(i).getUiType() );
                }else{
                    v = helper.getRealm().copyFromRealm(findmax);
                }

                if(v.getValue()==null){
                    v.setValue(field.getDefaultValue());
                }

                if (callback != null) callback.onValuePrepared(v);
                helper.getRealm().beginTransaction();
                helper.getRealm().W(v);
                helper.getRealm().commitTransaction();
            }
        }
    }

    /**
     * For every offline ticket's MaintenanceOverview records, inserts a MaintenanceFormValue
     * holding the default value for each collection field that has no value row with
     * collectionId 0 yet.
     *
     * @param context Android context (used only to create a RealmHelper)
     * @return number of missing field rows that were inserted
     */
    public static int backfillMissingValues(Context context) {
        RealmHelper helper = new RealmHelper(context.getApplicationContext());
        int totalFixed = 0;

        RealmResults<TicketOfflineData> tickets = helper.getRealm()
                .where(TicketOfflineData.class)
                .findAll();

        // With no offline tickets the count is 0.
        if (tickets.size() <= 0) {
            return totalFixed;
        }

        for (TicketOfflineData offlineData : tickets) {
            int ticketId = offlineData.getTicketId();

            // Determine field structure version from stored JSON
            SiteMaintenanceOfflineData siteData = helper.getRealm()
                    .where(SiteMaintenanceOfflineData.class)
                    .equalTo("ticketId", ticketId)
                    .findFirst();

            // Stays "v1" when there is no site data, the JSON is null or empty, the config or
            // version key is missing, or parsing fails; e.g.
            // {"config":{"MAINTENANCE_STRUCTURE_VERSION":"v2"}} yields "v2".
            String version = "v1";
            if (siteData != null) {
                String json = siteData.getJsonCheckin();
                if (json != null && !json.isEmpty()) {
                    try {
                        JSONObject obj = new JSONObject(json);
                        if (obj.has("config")) {
                            JSONObject cfg = obj.getJSONObject("config");
                            if (cfg.has("MAINTENANCE_STRUCTURE_VERSION")) {
                                version = cfg.getString("MAINTENANCE_STRUCTURE_VERSION");
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure is only logged; the ticket is still processed, with the
                        // version still "v1".
                        e.printStackTrace();
                    }
                }
            }

            // For each MaintenanceOverview of this ticket, fix missing values
            RealmResults<MaintenanceOverview> overviews = helper.getRealm()
                    .where(MaintenanceOverview.class)
                    .equalTo("ticketId", ticketId)
                    .findAll();

            if (overviews.size() <= 0) {
                continue;
            }

            // Each overview of the ticket is checked on its own, so two overviews with different
            // formId values each get their own rows.
            for (MaintenanceOverview overview : overviews) {
                int maintenanceformId = overview.getMaintenanceformId();
                int formId = overview.getFormId();

                // Find all collection fields for this maintenance form
                RealmResults<MaintenanceFormField> collections = helper.getRealm()
                        .where(MaintenanceFormField.class)
                        .equalTo("ticketId", ticketId)
                        .equalTo("maintenanceformId", maintenanceformId)
                        .equalTo("type", "collection")
                        .findAll()
                        .sort(SiteMaintenanceCheckActivity.PRIMARY_SORT_FIELD, Sort.ASCENDING);

                if (collections.size() <= 0) {
                    continue;
                }

                for (MaintenanceFormField col : collections) {
                    // Check if a MaintenanceFormValue already exists for this collection
                    MaintenanceFormValue existing = helper.getRealm()
                            .where(MaintenanceFormValue.class)
                            .equalTo("ticketId", ticketId)
                            .equalTo("maintenanceformId", maintenanceformId)
                            .equalTo("formId", formId)
                            .equalTo("fieldId", col.getId())
                            .equalTo("collectionId", 0)
                            .findFirst();

                    if (existing != null) {
                        // Row already present — no fix needed for this field
                        continue;
                    }

                    // Create the missing MaintenanceFormValue row with default value
                    MaintenanceFormValue newVal = new MaintenanceFormValue();
                    newVal.setTicketId(ticketId);
                    // The collaboration flag comes from the ticket's offline record. No
                    // fieldParent or form group is set on backfilled rows.
                    newVal.setCollaboration(offlineData.isCollaboration());
                    newVal.setMaintenanceformId(maintenanceformId);
                    newVal.setFormId(formId);
                    newVal.setFieldId(col.getId());
                    newVal.setFieldName(col.getField());
                    newVal.setFieldType(col.getType());
                    newVal.setFieldUI(col.getUiType());
                    // Physical group is copied only for "v2" tickets.
                    if (version.equals("v2")) {
                        newVal.setPhysicalGroup(col.getPhysicalGroup());
                    }
                    if (newVal.getValue() == null) {
                        newVal.setValue(col.getDefaultValue());
                    }

                    helper.getRealm().beginTransaction();
                    helper.getRealm().W(newVal);
                    helper.getRealm().commitTransaction();

                    // Incremented after the commit, so the total counts rows passed to W.
                    totalFixed++;
                }
            }
        }

        return totalFixed;
    }
}
