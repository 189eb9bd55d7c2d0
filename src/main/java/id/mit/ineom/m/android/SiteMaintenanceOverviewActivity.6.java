package id.mit.ineom.m.android;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.BaseActivity;
import app.callbacks3.TriggerHost;
import app.callbacks3.ValueHolder;
import app.ui4.SiteMaintenanceOverviewAdapter2;
import id.mit.ineom.m.android.db.MaintenanceFormField;
import id.mit.ineom.m.android.db.MaintenanceFormValue;
import id.mit.ineom.m.android.db.MaintenanceOverview;
import id.mit.ineom.m.android.model.FormOverview;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that builds the site maintenance report from the form groups shown by the adapter, and
 * queues the pictures and files that have to be uploaded.
 */
public class SiteMaintenanceOverviewActivity extends BaseActivity
        implements TriggerHost, View.OnClickListener {

    private int currentGroupPosition;
    private int ticketId;
    private SiteMaintenanceOverviewAdapter2 adapter;

    @Nullable
    private String structureVersion;
    private boolean collaboration;

    /**
     * buildFormsJson only appends to these two lists and never clears them, so a second build on
     * the same activity adds to whatever the first one queued.
     */
    private final ArrayList<FileUpload> fileUploads = new ArrayList<>();
    private final ArrayList<PictureUpload> pictureUploads = new ArrayList<>();

    /**
     * Describes one picture field to upload. buildFormsJson sets group to the 1-based form
     * position, which is the same number sent as maintenanceform_hash. It sets column to the form
     * row id, and sets fieldParent only for pictures inside a collection, where nested is true.
     */
    public static class AbstractPictureUpload {
        public int maintenanceFormId;
        public int column;
        public int group;
        public int collectionId;
        @Nullable
        public String fieldParent;
        @Nullable
        public String fieldId;
        @Nullable
        public String fieldName;
        @Nullable
        public String fieldValue;
        @Nullable
        public String hashCode;
        /** Field/Item label */
        @Nullable
        public String checksum;
        public boolean nested;
    }

    /**
     * Keeps the Realm value the picture belongs to. The one-argument constructor requires a
     * managed object; passing managed = false skips that check, and buildFormsJson always builds
     * its entries that way.
     */
    public static class PictureUpload extends AbstractPictureUpload {

        @NonNull
        public MaintenanceFormValue getValue2() {
            return value;
        }

        private boolean managed;
        @NonNull
        private final MaintenanceFormValue value;

        public PictureUpload(@NonNull MaintenanceFormValue value) {
            this(value, true);
        }

        public PictureUpload(@NonNull MaintenanceFormValue value, boolean managed) {
            this.managed = managed;
            // Only checked when managed is requested. An unmanaged object with managed = true
            // fails here with IllegalArgumentException before the value is stored.
            if (managed && !RealmObject.isManaged(value)) throw new IllegalArgumentException(
                    "RealmObject for this AbstractPictureUpload must be a managed object");
            this.value = value;
        }
    }

    /**
     * Describes one file field to upload. buildFormsJson sets formId to the value's
     * maintenanceformId, formId2 to the form row id and formHash to the 1-based form position k +
     * 1. It sets code to the parent field (null at top level), fileName to the stored value and
     * cgiCode to the value's hash code; nested marks files inside a collection.
     */
    public static class FileUpload {
        public int formId;
        public int formId2;
        public int formHash;
        public int collectionId;
        @Nullable
        public String code;
        @Nullable
        public String fieldId;
        @Nullable
        public String fieldName;
        @Nullable
        public String fileName;
        @Nullable
        public String cgiCode;
        public boolean nested;
    }

    /**
     * Builds the report payload of every form group and queues the pictures and files
     * that still have to be uploaded.
     */
    @NonNull
    private JSONArray buildFormsJson(@NonNull Realm realm,
                                     boolean checkImageStatus,
                                     @Nullable ValueHolder<Integer> countValueHolder,
                                     @Nullable ValueHolder<Boolean> hasDataValueHolder) {
        // One entry per adapter group, stored at index i. A null group still gets an empty object,
        // so positions stay aligned with the adapter.
        JSONArray formData = new JSONArray();
        int count = 0;
        boolean hasData = false;

        // Each try level confines a JSONException to its own scope: a failing field drops only
        // that field, a failing form drops that form entry, and a failing group drops the whole
        // group entry.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            try {
                JSONObject reportObject = new JSONObject();
                FormOverview group = (FormOverview) adapter.getGroup(i);
                if(group != null) {
                    RealmResults<MaintenanceOverview> value = realm.h1(MaintenanceOverview.class)
                            .w("ticketId", ticketId)
                            .w("maintenanceformId", group.getMaintenanceFormId())
                            .B()
                            .x("id",
                                    Sort.ASCENDING);
                    JSONArray formData1 = new JSONArray();
                    // k + 1 is the 1-based position of the row in these results.
                    // maintenanceform_hash, PictureUpload.group and FileUpload.formHash all use
                    // it, so reordering these results renumbers all three together.
                    for (int k = 0; k < value.size(); k++) {
                        RealmQuery<MaintenanceFormValue> query = realm
                                .h1(MaintenanceFormValue.class)
                                .w("ticketId",
                                        ticketId)
                                .w("maintenanceformId", value.get(k).getMaintenanceformId())
                                .w("formId", value.get(k).getId());
                        // This query passes collectionId 0. Values that belong to a collection are
                        // picked up later through their collection field.
                        RealmResults<MaintenanceFormValue> getColl = query.w("collectionId", 0).B().x("fieldId",
                                Sort.ASCENDING);
                        JSONArray a = new JSONArray();
                        // Each field's slot in a is its index j. Picture and file fields skip
                        // a.put, and JSONArray.put(index, value) pads gaps with null, so those
                        // slots are sent as null, or left off when they come last.
                        for (int j = 0; j < getColl.size(); j++) {
                            JSONObject fieldreportObject = new JSONObject();
                            try {

                                // look up the form field definition
                                MaintenanceFormField field = realm.h1(MaintenanceFormField.class)
                                        .w("ticketId", value.get(k).getTicketId())
                                        .w("maintenanceformId", value.get(k).getMaintenanceformId())
                                        .y("id", getColl.get(j).getFieldId()).D();

                                if (getColl.get(j).getFieldUI() != null) {

                                    // check if UI type is picture, browsablepicture or picture_v2
                                    if (getColl.get(j).getFieldUI().equals("picture") || getColl.get(j).getFieldUI().equals("browsablepicture") || getColl.get(j).getFieldUI().equals("picture_v2")) {
                                        if (getColl.get(j).getValue() != null && !getColl.get(j).getValue().equals("")) {

                                            // check if image has not been uploaded before
                                            if (!checkImageStatus || !getColl.get(j).isSynchronized()) {

                                                // add to picture upload list
                                                MaintenanceFormValue value1 = realm.L(getColl.get(j));
                                                PictureUpload f = new PictureUpload(value1, false);
                                                f.maintenanceFormId = getColl.get(j).getMaintenanceformId();
                                                f.column = value.get(k).getId();
                                                f.group = k + 1;
                                                f.collectionId = getColl.get(j).getCollectionId();
                                                f.fieldParent = null;
                                                f.fieldId = getColl.get(j).getFieldId();
                                                f.nested = false;
                                                f.fieldName = getColl.get(j).getFieldName();
                                                if(field != null) {
                                                    f.checksum = field.getLabel();
                                                } else {
                                                    f.checksum = getColl.get(j).getFieldName();
                                                }
                                                f.fieldValue = getColl.get(j).getValue();
                                                f.hashCode = getColl.get(j).getHashCode();

                                                if(pictureUploads.contains(f)) {
                                                    continue;
                                                }

                                                pictureUploads.add(f);
                                            }
                                            // Counted for every non-empty picture, including ones
                                            // skipped as already synchronized. So count is the
                                            // number of pictures that have a value, not the number
                                            // queued.
                                            count++;
                                        }
                                        // Picture fields never enter the JSON payload; they travel
                                        // only through pictureUploads.
                                        continue;
                                    }
                                }

                                if ((getColl.get(j).getFieldUI() != null)) {
                                    if (getColl.get(j).getFieldUI().equals("fileupload")
                                            || getColl.get(j).getFieldUI().equals("file")) {
                                        // An empty file value is neither queued nor sent.
                                        if (getColl.get(j).getValue() != null && !getColl.get(j).getValue().equals("")) {
                                            FileUpload fileUpload = new FileUpload();
                                            fileUpload.formId = getColl.get(j).getMaintenanceformId();
                                            fileUpload.formId2 = value.get(k).getId();
                                            fileUpload.formHash = k + 1;
                                            fileUpload.collectionId = getColl.get(j).getCollectionId();
                                            fileUpload.code = null;
                                            fileUpload.fieldId = getColl.get(j).getFieldId();
                                            fileUpload.nested = false;
                                            fileUpload.fieldName = getColl.get(j).getFieldName();
                                            fileUpload.fileName = getColl.get(j).getValue();
                                            fileUpload.cgiCode = getColl.get(j).getHashCode();

                                            // Every build appends a new entry for each non-empty
                                            // file field.
                                            fileUploads.add(fileUpload);
                                        }
                                        continue;
                                    }
                                }

                                if (getColl.get(j).getFieldType() != null) {
                                    if (getColl.get(j).getFieldType().equals("collection")) {
                                        RealmResults<MaintenanceFormValue> t;

                                        // With a v2 structure and a known field definition, the
                                        // child lookup uses the definition's form order as the
                                        // fieldParent key; otherwise it uses this value's own
                                        // fieldId.
                                        if (field != null && structureVersion != null && structureVersion.equalsIgnoreCase("v2")) {
                                            t = realm.h1(MaintenanceFormValue.class)
                                                    .w("ticketId", ticketId)
                                                    .w("maintenanceformId", value.get(k).getMaintenanceformId())
                                                    .w("formId", value.get(k).getId())
                                                    .d("fieldParent", field.getFormOrder())
                                                    .o("collectionId")
                                                    .g0("collectionId",
                                                            Sort.ASCENDING).B();
                                        } else {
                                            t = realm.h1(MaintenanceFormValue.class)
                                                    .w("ticketId", ticketId)
                                                    .w("maintenanceformId", value.get(k).getMaintenanceformId())
                                                    .w("formId", value.get(k).getId())
                                                    .y("fieldParent", getColl.get(j).getFieldId())
                                                    .o("collectionId")
                                                    .g0("collectionId",
                                                            Sort.ASCENDING).B();
                                        }

                                        JSONArray collectionArray = new JSONArray();
                                        // Each entry of t produces one object holding collectionid
                                        // and value, stored at index l of collectionArray.
                                        for (int l = 0; l < t.size(); l++) {
                                            JSONObject collectionObject = new JSONObject();
                                            JSONArray collectionDetailArray = new JSONArray();

                                            RealmResults<MaintenanceFormValue> temporaryList;

                                            if (field != null && structureVersion != null && structureVersion.equals("v2")){
                                                temporaryList = realm.h1(MaintenanceFormValue.class)
                                                        .w("ticketId", ticketId)
                                                        .w("maintenanceformId", value.get(k).getMaintenanceformId())
                                                        .w("formId", t.get(l).getFormId())
                                                        .d("fieldParent", field.getFormOrder())
                                                        .w("collectionId" , t.get(l).getCollectionId())
                                                        .B()
                                                        .x("collectionId", Sort.ASCENDING);

                                            } else {
                                                temporaryList = realm.h1(MaintenanceFormValue.class)
                                                        .w("ticketId", ticketId)
                                                        .w("maintenanceformId", value.get(k).getMaintenanceformId())
                                                        .w("formId", t.get(l).getFormId())
                                                        .d("fieldParent", t.get(l).getFieldParent())
                                                        .w("collectionId" , t.get(l).getCollectionId())
                                                        .B()
                                                        .x("collectionId", Sort.ASCENDING);
                                            }

                                            if(temporaryList != null) {
                                                for (int m = 0; m < temporaryList.size(); m++) {
                                                    JSONObject collectionDetailObject = new JSONObject();

                                                    // Member slots follow the same rule as top-level
                                                    // fields: picture and file members leave null gaps
                                                    // at their index m in collectionDetailArray.
                                                    if (temporaryList.get(m).getFieldUI() != null)
                                                        if (temporaryList.get(m).getFieldUI().equals("picture") || temporaryList.get(m).getFieldUI().equals("browsablepicture") || temporaryList.get(m).getFieldUI().equals("picture_v2")) {
                                                            if (temporaryList.get(m).getValue() != null) {
                                                                if (!temporaryList.get(m).getValue().equals("")) {
                                                                    // Already synchronized nested pictures are counted
                                                                    // but not queued, matching the top-level rule.
                                                                    if (checkImageStatus && temporaryList.get(m).isSynchronized()) {
                                                                        count++;
                                                                        continue;
                                                                    }

                                                                    MaintenanceFormValue value1 = realm.L(temporaryList.get(m));
                                                                    PictureUpload f = new PictureUpload(value1, false);
                                                                    f.maintenanceFormId = temporaryList.get(m).getMaintenanceformId();
                                                                    f.column = t.get(l).getFormId();
                                                                    f.group = k + 1;
                                                                    f.collectionId = temporaryList.get(m).getCollectionId();
                                                                    f.fieldParent = temporaryList.get(m).getFieldParent();
                                                                    f.fieldId = temporaryList.get(m).getFieldId();
                                                                    f.fieldName = temporaryList.get(m).getFieldName();
                                                                    f.fieldValue = temporaryList.get(m).getValue();
                                                                    f.hashCode = temporaryList.get(m).getHashCode();
                                                                    // A nested picture is labelled with its parent
                                                                    // collection field's label, or with the collection
                                                                    // value's field name, never with its own field name.
                                                                    if (field != null)
                                                                        f.checksum = field.getLabel();
                                                                    else
                                                                        f.checksum = getColl.get(j).getFieldName();
                                                                    f.nested = true;

                                                                    // Only a newly added nested picture is counted here.
                                                                    if(!pictureUploads.contains(f)) {
                                                                        pictureUploads.add(f);
                                                                        count++;
                                                                    }
                                                                }
                                                            }

                                                            continue;
                                                        }

                                                    if (temporaryList.get(m).getFieldUI() != null)
                                                        if (temporaryList.get(m).getFieldUI().equals("fileupload") || temporaryList.get(m).getFieldUI().equals("file")) {
                                                            if (temporaryList.get(m).getValue() != null && !temporaryList.get(m).getValue().equals("")) {
                                                                FileUpload fileUpload = new FileUpload();
                                                                fileUpload.formId = temporaryList.get(m).getMaintenanceformId();
                                                                fileUpload.formId2 = t.get(l).getFormId();
                                                                fileUpload.formHash = k + 1;
                                                                fileUpload.collectionId = temporaryList.get(m).getCollectionId();
                                                                fileUpload.code = temporaryList.get(m).getFieldParent();
                                                                fileUpload.fieldId = temporaryList.get(m).getFieldId();
                                                                fileUpload.fieldName = temporaryList.get(m).getFieldName();
                                                                fileUpload.fileName = temporaryList.get(m).getValue();
                                                                fileUpload.cgiCode = temporaryList.get(m).getHashCode();
                                                                fileUpload.nested = true;

                                                                fileUploads.add(fileUpload);
                                                            }

                                                            continue;
                                                        }

                                                    // Autocomplete values are stored as JSON text and
                                                    // only their id is sent, so
                                                    // {"id":"17","name":"Pump"} becomes "17". Without an
                                                    // id member the raw text is sent. Text that is not a
                                                    // JSON object throws JSONException, which drops the
                                                    // whole collection field, not just this member.
                                                    String autocompleteValue = temporaryList.get(m).getValue();
                                                    if (temporaryList.get(m).getFieldUI() != null && temporaryList.get(m).getFieldUI().equals("autocomplete"))
                                                        if (!TextUtils.isEmpty(autocompleteValue)) {
                                                            JSONObject auto = new JSONObject(autocompleteValue);
                                                            if (auto.has("id")) {
                                                                autocompleteValue = auto.getString("id");
                                                            }
                                                        }

                                                    collectionDetailObject.put("field", temporaryList.get(m).getFieldId());
                                                    collectionDetailObject.put("value", autocompleteValue);
                                                    collectionDetailArray.put(m, collectionDetailObject);
                                                }
                                            }
                                            collectionObject.put("collectionid", t.get(l).getCollectionId());
                                            collectionObject.put("value", collectionDetailArray);
                                            collectionArray.put(l, collectionObject);
                                        }
                                        // A collection with no rows still takes slot j, as an
                                        // empty object with neither field nor value.
                                        if (collectionArray.length() > 0) {
                                            fieldreportObject.put("field", getColl.get(j).getFieldId());
                                            fieldreportObject.put("value", collectionArray);
                                        }
                                        a.put(j, fieldreportObject);
                                        continue;
                                    }
                                }

                                // A field with a null or empty value leaves fieldreportObject
                                // empty, but that empty object is still stored at index j.
                                if(getColl.get(j).getValue() != null && getColl.get(j).getValue().length() > 0) {
                                    String autocompleteValue = getColl.get(j).getValue();
                                    // Same id extraction as for collection members. Here a parse
                                    // failure drops only this top-level field.
                                    if (getColl.get(j).getFieldUI() != null && getColl.get(j).getFieldUI().equals("autocomplete"))
                                        if (!TextUtils.isEmpty(autocompleteValue)) {
                                            JSONObject auto = new JSONObject(autocompleteValue);
                                            if (auto.has("id")) {
                                                autocompleteValue = auto.getString("id");
                                            }
                                        }

                                    fieldreportObject.put("field", getColl.get(j).getFieldId());
                                    fieldreportObject.put("value", autocompleteValue);
                                }

                                a.put(j, fieldreportObject);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }

                        try {
                            JSONObject reportObject1 = new JSONObject();
                            reportObject1.put("maintenanceform_label", value.get(k).getFormLabel());
                            reportObject1.put("maintenanceform_hash", k+1);
                            reportObject1.put("maintenanceform_data", a);
                            // The form's own id is sent only in collaboration mode.
                            if (collaboration) {
                                reportObject1.put("maintenanceform_formid", value.get(k).getFormId());
                            }
                            formData1.put(k, reportObject1);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                    reportObject.put("maintenanceform_id", group.getMaintenanceFormId());
                    reportObject.put("maintenanceform_data", formData1);

                    // hasData becomes true once any group has at least one form row, even if every
                    // field in that row is empty.
                    if(formData1.length() > 0) {
                        hasData = true;
                    }
                }
                formData.put(i, reportObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Both holders are optional; when one is null, its count or flag is computed and then
        // discarded.
        if (countValueHolder != null) {
            countValueHolder.setValue(count);
        }
        if (hasDataValueHolder != null) {
            hasDataValueHolder.setValue(hasData);
        }

        return formData;
    }

}
