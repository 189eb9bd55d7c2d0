package id.mit.ineom.mobile.android.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;
import base.BaseActivity;
import cz.msebera.android.httpclient.Header;
import databinding.ItemPhysicalBinding;
import form2.FormDialogFragment;
import app.form6.VerticalCollectionView;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.adapter.gson.CapitalizeRealmListStringTypeAdapter;
import id.mit.ineom.m.android.db.AssetConfigPhoto;
import id.mit.ineom.m.android.db.PhysicalItem;
import id.mit.ineom.m.android.db.PhysicalItemLocation;
import id.mit.ineom.m.android.db.TicketGlobalProperties;
import id.mit.ineom.android.form.FormBuilder;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.m.android.model.TicketStatus;
import id.mit.ineom.android.obj.CustomizedTypeAdapterFactory;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.PhysicalActionListener;
import id.mit.ineom.android.obj.Triple;

import io.realm.Realm;
import io.realm.RealmResults;

import j$.util.Objects;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import listeners.SiteSelectionListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tasks.Callback;
import tasks.Task;
import tasks.TaskCompletionSource;

import ui.PhysicalDetailAdapter;
import app.ui4.RelatedTicketSiteAdapter;

public class EATPUtils {

    /**
     * Returns a detached copy of the last matching item. RealmResults.last() throws when nothing
     * matches.
     */
    private static PhysicalItem findPhysicalItem(Realm realm, int surveyId, int ticketId) {
        RealmResults<PhysicalItem> realmResults = realm.where(PhysicalItem.class).equalTo("ticketId", ticketId).equalTo("surveyId", surveyId).findAll();
        return realm.copyFromRealm(realmResults.last());
    }

    /**
     * Returns the first location with this label, or null when none matches.
     */
    private static PhysicalItemLocation findLocationByLabel(Realm realm, String location, int ticketId) {
        return (PhysicalItemLocation) realm.where(PhysicalItemLocation.class).equalTo("surveyId", ticketId).equalTo("label", location).findFirst();
    }

    /**
     * Next id is one above the largest stored internalId, or 1 when there are no items: a max of
     * 41 gives 42. Realm throws if a transaction is already open on this instance, so it must not
     * be called inside one.
     */
    private static int nextInternalId(Realm realm) {
        realm.beginTransaction();
        Number max = realm.where(PhysicalItem.class).max("internalId");
        int nextId = max != null ? 1 + max.intValue() : 1;
        realm.commitTransaction();
        return nextId;
    }

    /**
     * A non-empty list means some forms are not synced, so the chain resolves false after the
     * dialog is shown. An empty list resolves true.
     */
    private static void checkUnsyncedForms(Context context, TaskCompletionSource<Boolean> source, ArrayList viewForms) {
        if (viewForms.size() > 0) {
            showInfoDialog(context, StringResourceIds.title_form_not_synced, StringResourceIds.message_form_not_synced, viewForms);
            source.setResult(false);
        } else {
            source.setResult(true);
        }
    }

    /**
     * Incomplete forms are checked before unsynced ones. The field-count load only starts when no
     * form is incomplete, and each path settles the source exactly once.
     */
    private static void checkIncompleteForms(Context context, TaskCompletionSource<Boolean> source, Realm realm, int ticketId, String mainFormType, ArrayList viewForms) {
        if (viewForms.size() > 0) {
            showInfoDialog(context, StringResourceIds.title_incomplete_form, StringResourceIds.message_incomplete_form, viewForms);
            source.setResult(false);
        } else {
            loadInputFieldCounts(realm, ticketId, mainFormType)
                    .addOnSuccessListener(viewFormList -> checkUnsyncedForms(context, source, viewFormList))
                    .addOnFailureListener(source::setException);
        }
    }

    /**
     * The property list is deleted first because a deleted Realm object can no longer be read, so
     * its list would be unreachable afterwards. Both deletions need an open write transaction.
     */
    private static void deletePhysicalItem(PhysicalItem pi, Realm realm) {
        pi.getProperties().deleteAllFromRealm();
        pi.deleteFromRealm();
    }

    /**
     * Matches the dialog click-listener shape. The dialog and index are not used, and the callback
     * gets null.
     */
    private static void invokeDialogCallback(Callback callback, DialogInterface d, int i) {
        if (callback != null) {
            callback.onResult(null);
        }
    }

    /**
     * The progress dialog is dismissed on every outcome. A failure without an exception shows
     * nothing.
     */
    private static void onRelatedTicketCreated(ProgressDialog proDlg, BaseActivity activity, Callback callback, Task<Void> task) {
        proDlg.dismiss();
        if (task.isSuccessful()) {
            new AlertDialog.Builder(activity)
                    .setTitle(StringResourceIds.alert_title_information)
                    .setMessage(StringResourceIds.message_create_related_ticket_success)
                    .setPositiveButton(StringResourceIds.alert_button_ok, (d, i) -> invokeDialogCallback(callback, d, i))
                    .show();
        } else if (task.getException() != null) {
            UiUtils.showInfoMessage(activity, task.getException().getMessage());
        }
    }

    /**
     * Only a vertical collection and a picture input get extra layout config. Every other pair
     * returns null.
     */
    private static JSONObject getLayoutConfig(String type, String size) throws JSONException {
        JSONObject config = null;
        if ("collection".equalsIgnoreCase(type) && "vertical".equalsIgnoreCase(size)) {
            config = new JSONObject();
            config.put("autoinit", false);
        } else if ("input".equalsIgnoreCase(type) && "picture".equalsIgnoreCase(size)) {
            config = new JSONObject();
            config.put("layout", "TypePicture2");
        }
        return config;
    }

    // Maps a structure item type and size to a form field type, or null when the type is unknown.
    private static String getFieldType2(String type, String size) {
        String fieldType = null;
        // type is matched case-sensitively while size ignores case. A null type throws
        // NullPointerException from the switch. "options" maps the same way as "input".
        switch (type) {
            case "input":
                fieldType = "TypeTextInput";
                if ("picture".equalsIgnoreCase(size)) {
                    fieldType = "TypePicture3";
                }
                break;
            case "block":
                fieldType = "TypeBlock";
                break;
            case "collection":
                fieldType = "TypeCollection";
                if ("vertical".equalsIgnoreCase(size)) {
                    fieldType = "TypeVerticalCollection";
                }
                break;
            case "options":
                fieldType = "TypeTextInput";
                if ("picture".equalsIgnoreCase(size)) {
                    fieldType = "TypePicture3";
                }
                break;
        }
        return fieldType;
    }

    /**
     * The choice dialog is dismissed before the progress dialog appears. Only the ticket ids and
     * item id are sent; the other request fields are left empty.
     */
    private static void createRelatedTicket(BaseActivity activity, int ticketId, String relatedTicketNumber, int itemId, Callback callback, DialogInterface d, int i) {
        d.dismiss();
        ProgressDialog proDlg = UiUtils.createProgressDialogRes(activity, StringResourceIds.text_please_wait);
        createRelatedTicketsRequest(activity, ticketId, relatedTicketNumber, null, null, null, itemId, null, null, false)
                .addOnCompleteListener(task -> onRelatedTicketCreated(proDlg, activity, callback, task));
    }

    /**
     * Replaces the id stored under key with the text of the first entry whose id equals it. With
     * no match, or no value under key, the map is left unchanged.
     */
    private static void fillLabelFromArray(String key, JSONArray labelJson, HashMap<String, String> labelList) throws JSONException {
        String text = labelList.get(key);
        for (int i = 0; i < labelJson.length(); i++) {
            JSONObject obj = labelJson.getJSONObject(i);
            if (obj == null) {
                continue;
            }
            if (!obj.isNull("id") && !obj.isNull("text")  && Objects.equals(text, obj.getString("id"))) {
                labelList.put(key, obj.getString("text"));
                break;
            }
        }
    }

    /**
     * Turns "yyyy-MM" into a pair of the input unchanged and the full month name plus year.
     * Locale.ROOT keeps the month name the same on every device locale. Returns null for empty or
     * unparseable input. Parsing is lenient, so an out-of-range month rolls into the next year
     * rather than failing.
     */
    public static Pair<String, String> parseMonthYear(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.ROOT);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.ROOT);
        try {
            Date date = sdf.parse(str);
            if (date != null) {
                String monthStr = monthFormat.format(date);
                return new Pair<>(str, monthStr);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Task<Bundle> loadExistingFormValues(Context context, int ticketId, int formId, String structVersion) {
        TaskCompletionSource<Bundle> source = new TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("ticket_id", ticketId);
        params.put("form_id", formId);
        params.put("structure_version", structVersion);

        ApiClient.getRequest("eatp_form_existingvalue.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject result = ResponseParser.parseResponse(context, new String(response));
                if (result != null && !result.isNull("result")) {
                    try {
                        Bundle bundle = new Bundle();

                        // A result that is not an object, such as an array, resolves with an empty
                        // bundle.
                        if (result.get("result") instanceof JSONObject) {
                            Bundle formBundle = FormBuilder.jsonToBundle(result.getJSONObject("result"));
                            // The returned bundle is only completed after the attachment step
                            // finishes. The form is stored under key "0".
                            EATPUtils.uploadAttachments(context, formBundle).addOnCompleteListener(task -> sendResult(bundle, formBundle, source, task));
                        } else {
                            source.setResult(bundle);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        source.setException(e);
                    }
                } else {
                    source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }

            // Falls back to the unprocessed form bundle when the attachment step fails.
            private void sendResult(Bundle bundle, Bundle formBundle, TaskCompletionSource<Bundle> source, Task<Bundle> task) {
                if (task.isSuccessful()) {
                    bundle.putBundle("0", task.getResult());
                } else {
                    bundle.putBundle("0", formBundle);
                }
                source.setResult(bundle);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                source.setException(new Exception(error.getMessage()));
            }
        });

        return source.getTask();
    }

    public static Task<Triple<List<Physical>, Map<String, Physical>, String>> getPhysicalList(Context context, Realm realm, Gson gson, int ticketId, String ticketType) {
        TaskCompletionSource<Triple<List<Physical>, Map<String, Physical>, String>> source = new TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("ticket_id", ticketId);

        if (ticketType != null) {
            params.put("ticket_subtype", ticketType);
        }

        ApiClient.getRequest("asset_physical_get_list.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject result = ResponseParser.parseResponse(context, new String(response));
                if (result != null && !result.isNull("result")) {
                    try {
                        boolean hasPonumber = false;
                        boolean hasNedata = false;
                        boolean hasLocation = false;
                        // Each flag is set only when "extra" holds that exact string. Without
                        // "extra", all three stay false.
                        if (result.has("extra")) {
                            JSONArray extra = result.getJSONArray("extra");
                            for (int i = 0; i < extra.length(); i++) {
                                if (extra.get(i).toString().equals("ponumber")) {
                                    hasPonumber = true;
                                }
                                if (extra.get(i).toString().equals("nedata")) {
                                    hasNedata = true;
                                }
                                if (extra.get(i).toString().equals("location")) {
                                    hasLocation = true;
                                }
                            }
                        }
                        JSONArray phsList = result.getJSONArray("result");
                        String ticketSubtype = null;
                        // A missing or null "reference" leaves the subtype null in the result.
                        if (!result.isNull("reference")) {
                            ticketSubtype = result.getString("reference");
                        }
                        Pair<List<Physical>, Map<String, Physical>> mpair = EATPUtils.parsePhysicalList2(realm, gson, ticketId, phsList, hasPonumber, hasNedata, hasLocation);
                        source.setResult(new Triple<>(mpair.first, mpair.second, ticketSubtype));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        source.setException(e);
                    }
                } else {
                    source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                source.setException(new Exception(error.getMessage()));
            }
        });

        return source.getTask();
    }

    public static Task<Void> fetchAssetManagementConfig(Context context, Ticket ticket) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("ticket_id", ticket.getIdAsInt());

        ApiClient.getRequest("eatp_create_ticket_asset_management_form_config.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                JSONObject result = ResponseParser.parseJsonString(new String(response));
                if (result != null && !result.isNull("result")) {
                    try {
                        JSONObject config = result.getJSONObject("result");
                        if (!config.isNull("sitetype") && config.get("sitetype") instanceof JSONArray) {
                            JSONArray types = config.getJSONArray("sitetype");
                            // The site types are stored as a JSON string per ticket: ticket 57
                            // uses key "EATP_ACCEPTOR_SITETYPE.57". When the list is absent, the
                            // task still succeeds and any earlier stored value is kept.
                            PrefsHelper.putString2(context, "EATP_ACCEPTOR_SITETYPE." + ticket.getIdAsInt(), types.toString());
                        }
                        source.setResult(null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        source.setException(e);
                    }
                } else {
                    source.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                }
            }
        });

        return source.getTask();
    }

    private static void showDialogOnConfirm(FormDialogFragment f) {
        if (f.getDialog() != null) {
            f.getDialog().show();
        }
    }

    private static void showDialogOnClick(FormDialogFragment f) {
        if (f.getDialog() != null) {
            f.getDialog().show();
        }
    }

    private static void showDialogAfterDismiss(FormDialogFragment f) {
        if (f.getDialog() != null) {
            f.getDialog().show();
        }
    }

    /**
     * The form dialog is shown again in a posted message, so it runs after this dismissal has been
     * handled. new Handler() needs a Looper on the calling thread, which dialog callbacks run on.
     */
    private static void dismissAndShowDialog(View v, FormDialogFragment f, DialogInterface d, int i) {
        KeyboardWatcher.hideKeyboard(v);
        d.dismiss();
        new Handler().post(() -> showDialogAfterDismiss(f));
    }

    /**
     * A file is returned only for the three dismantle or decommission vendor codes, the WAREHOUSE
     * group and the acceptor field, and only when the path is non-empty and exists. In every other
     * case it is null. Codes are compared case-sensitively.
     */
    private static File resolveAcceptorFile(String vendorCode, String groupText, String fieldName, String m) {
        File mf = null;
        if (("DISMANTLE_ONLY".equals(vendorCode) || "DECOMMISSION".equals(vendorCode) || "DECOMMISSION_ONLY".equals(vendorCode))
                && "WAREHOUSE".equals(groupText) && "acceptor".equals(fieldName)) {
            if (!TextUtils.isEmpty(m) && FileUtils.exists(m)) {
                mf = new File(m);
            }
        }
        return mf;
    }

    /**
     * The selected site is added to the collection before the dialog closes, so the form shows it
     * when it reappears.
     */
    private static void applySiteAndShowDialog(RelatedTicketSiteAdapter adapter, VerticalCollectionView collectionView, View view, FormDialogFragment dialog, DialogInterface d, int i) {
        collectionView.addItem(siteToJson(adapter.getSelectedSite()));
        KeyboardWatcher.hideKeyboard(view);
        d.dismiss();
        new Handler().post(() -> showDialogOnClick(dialog));
    }

    private static void saveAndShowDialog(SiteSelectionListener listener, RelatedTicketSiteAdapter adapter, View view, FormDialogFragment dialog, DialogInterface d, int i) {
        listener.onSiteSelected(adapter.getSelectedSite());
        KeyboardWatcher.hideKeyboard(view);
        d.dismiss();
        new Handler().post(() -> showDialogOnConfirm(dialog));
    }

    private static void hideKeyboardAndShowDialog(View v, FormDialogFragment f, DialogInterface d, int i) {
        KeyboardWatcher.hideKeyboard(v);
        d.dismiss();
        new Handler().post(() -> showDialogOnDismiss(f));
    }

    private static void showDialogOnDismiss(FormDialogFragment f) {
        if (f.getDialog() != null) {
            f.getDialog().show();
        }
    }

    /**
     * Keys whose value is null are left out, and photo_data is only read when a photo name exists.
     * An exception ends the loop, but objects already added are still returned. An empty list
     * gives "[]".
     */
    private static String buildPhotoJsonArray(Context context, List<AssetConfigPhoto> photos) {
        JSONArray result = new JSONArray();
        try {
            for (AssetConfigPhoto photo : photos) {
                JSONObject obj = new JSONObject();
                if (photo.getPhotoName() != null) {
                    obj.put("photo_name", photo.getPhotoName());
                }

                if (photo.getPhotoLabel() != null) {
                    obj.put("photo_label", photo.getPhotoLabel());
                }

                if (photo.getPhotoNote() != null) {
                    obj.put("photo_note", photo.getPhotoNote());
                }

                if (photo.getPhotoName() != null) {
                    String assetDir = StorageDirs.getDefaultAssetDir(context);
                    String base64 = ImageEncoder.fileToBase64Stream(assetDir + "/" + photo.getPhotoName());
                    obj.put("photo_data", base64);
                }
                result.put(obj);
            }
        } catch (Exception e) {
        }
        return result.toString();
    }

    /**
     * Cached files are deleted only after the upload task succeeds. On failure they stay in place
     * and the exception is passed on.
     */
    private static void clearCachedFiles(ArrayList<String> cachedFiles, TaskCompletionSource<Boolean> source, Task<Bundle> task) {
        if (task.isSuccessful()) {
            for (String pathname : cachedFiles) {
                FileUtils.delete(pathname);
            }
            source.setResult(true);
        } else if (task.getException() != null) {
            source.setException(task.getException());
        }
    }

    /**
     * Returns null when the object has no "props" key or the JSON cannot be read. Otherwise all
     * stored properties of this ticket are replaced by the parsed list, so a stored property
     * missing from the new list is deleted.
     */
    private static List<TicketGlobalProperties> importGlobalProperties(Realm realm, JSONObject gds, int ticketId) {
        List<TicketGlobalProperties> list = null;
        try {
            if (gds.has("props")) {
                Gson gson = GsonProvider.createDefaultGson()
                        .registerTypeAdapter(GsonProvider.getRealmListStringType(), new CapitalizeRealmListStringTypeAdapter())
                        .registerTypeAdapterFactory(new CustomizedTypeAdapterFactory<TicketGlobalProperties>(TicketGlobalProperties.class) {
                            @Override
                            protected void afterRead(JsonElement el) {
                                final JsonObject obj = el.getAsJsonObject();
                                if (obj == null) {
                                    return;
                                }
                                obj.add("ticketId", new JsonPrimitive(ticketId));
                            }
                        }).create();

                List<TicketGlobalProperties> query = gson.fromJson(gds.getString("props"), new TypeToken<List<TicketGlobalProperties>>() {
                }.getType());
                list = new ArrayList<>();
                RealmResults<TicketGlobalProperties> realmResults = realm.where(TicketGlobalProperties.class).equalTo("ticketId", ticketId).findAll();
                // Keep the stored id and value of properties that already exist for this ticket.
                for (TicketGlobalProperties p : query) {
                    TicketGlobalProperties tgp = realmResults.where().equalTo("fieldName", p.getFieldName()).findFirst();
                    if (tgp == null) {
                        p.setId(UUID.randomUUID().toString());
                    } else {
                        p.setId(tgp.getId());
                        if (tgp.getValue() != null) {
                            p.setValue(tgp.getValue());
                        }
                    }
                    list.add(p);
                }

                realm.beginTransaction();
                realmResults.deleteAllFromRealm();
                realm.d1(list);
                realm.commitTransaction();

                // The ticket is queried again after the commit so the caller gets detached copies
                // of the rows as stored, not the parsed objects.
                realmResults = realm.where(TicketGlobalProperties.class).equalTo("ticketId", ticketId).findAll();
                list = realm.copyFromRealm(realmResults);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns the id of the first status whose name equals name, compared case-sensitively, or -1
     * when none matches. Every status must have a non-null name.
     */
    public static int getStatusIdByName(List<TicketStatus> ticketStatuses, String name) {
        for (int i = 0; i < ticketStatuses.size(); i++) {
            if (ticketStatuses.get(i).getName().equals(name)) {
                return ticketStatuses.get(i).getId();
            }
        }

        return -1;
    }

    /**
     * Pass a null view to inflate a new row. A non-null view must be the root of an item_physical
     * layout.
     */
    public static View buildPhysicalView(Context context, Gson gson, Physical physical, View view, ViewGroup group,
            PhysicalActionListener listener) {
        ItemPhysicalBinding binding;
        if (view == null) {
            binding = ItemPhysicalBinding.inflate(LayoutInflater.from(context), group, false);
        } else {
            binding = ItemPhysicalBinding.bind(view);
        }
        PhysicalViewUtils.bind(binding.physicalInfo, physical);
        // Reuse the existing adapter when the view is recycled.
        if (binding.recyclerView.getAdapter() == null) {
            PhysicalDetailAdapter adapter = new PhysicalDetailAdapter(context, gson, physical, listener);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else if (binding.recyclerView.getAdapter() instanceof PhysicalDetailAdapter) {
            ((PhysicalDetailAdapter) binding.recyclerView.getAdapter()).setPhysical(physical);
        }
        return binding.getRoot();
    }
}
