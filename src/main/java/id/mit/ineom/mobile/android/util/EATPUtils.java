package id.mit.ineom.mobile.android.util;

import app.input.KeyboardUtil;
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
import java.util.Objects;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import ui.PhysicalDetailAdapter;
import app.ui4.RelatedTicketSiteAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import com.google.common.collect.Lists;
import id.mit.ineom.discuss.android.nice.MyTaskActivity;
import id.mit.ineom.m.android.db.PhysicalItemOfflineData;
import id.mit.ineom.m.android.db.SelectedAssetItem;
import id.mit.ineom.m.android.db.TicketFindingItem;
import id.mit.ineom.m.android.model.RelatedTicket;
import id.mit.ineom.m.android.model.RelatedTicketSite;
import id.mit.ineom.m.android.model.TicketFindingData;
import io.realm.RealmModel;
import java.util.Collections;
import app.base2.BaseActivity;
import app.callbacks3.TaskCallbacks;
import kotlin.jvm.functions.Function1;
import id.mit.ineom.m.android.db.AssetExistenceStatus;
import id.mit.ineom.m.android.db.AssetOwnership;
import id.mit.ineom.m.android.db.AssetPosition;
import id.mit.ineom.m.android.db.CellsConfig;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.PhysicalGroup;
import id.mit.ineom.m.android.model.AssetAdditionalPhotoConfig;
import id.mit.ineom.m.android.model.Company;
import io.realm.RealmList;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import static id.mit.ineom.m.android.model.Physical.*;
import android.app.Activity;
import android.location.Location;
import android.widget.Toast;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.WorkInfo;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.PhotoPath;
import id.mit.ineom.m.android.model.SiteAndBtsData;
import io.realm.RealmObject;
import app.callbacks3.ViewContextCallbacks;
import app.form6.BaseFormField;
import app.form4.Form;
import app.state.FormManager;
import com.google.zxing.integration.android.IntentIntegrator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import id.mit.ineom.m.android.CheckOutActivity;
import id.mit.ineom.m.android.ErrorRecord;
import id.mit.ineom.m.android.LayoutRes;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.m.android.model.ReviewForm;
import id.mit.ineom.m.android.StringRes;
import java.util.Iterator;
import app.form4.FieldRecord;
import app.form4.Ticket2;
import app.form6.RadioListField;
import app.ui4.ValidateErrorAdapter;
import app.ui.binding2.MyTaskChangeStatusBinding;
import app.ui.binding2.PhysicalErrorBinding;
import androidx.recyclerview.widget.RecyclerView;
import errors.ApiErrors;
import app.extensions2.FileInformation;
import app.extensions2.StorageKtKt;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.model.MaterialJobType;
import java.io.FileNotFoundException;
import java.io.InputStream;
import app.ui4.RelatedTicketSiteAdapter2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Tasks;
import kotlin.Unit;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.snackbar.Snackbar;
import id.mit.ineom.m.android.VellaRio;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.NEPhysical;
import app.callbacks3.SearchableRow;
import resources.StringIds;
import theme.ColorIds;
import androidx.exifinterface.media.ExifInterface;
import id.mit.ineom.m.android.adapter.gson.NPropsListTypeAdapterFactory;
import id.mit.ineom.m.android.db.RealmString;
import java.io.IOException;
import api.json.NeGroupMapperKt;
import com.google.common.collect.Collections2;
import id.mit.ineom.m.android.util.ImageEncoder;
import id.mit.ineom.m.android.db.TicketPhoto;
import id.mit.ineom.m.android.model.TicketSpherePhoto;
import id.mit.ineom.android.obj.BatchRequestBuilder;
import id.mit.ineom.android.obj.TicketPhotoUtils;
import java.util.Calendar;
import java.util.Collection;
import id.mit.ineom.m.android.form.db.FormField;
import io.realm.Sort;
import id.mit.ineom.m.android.db.FormInitialValue;
import formdata.PreviewItem;











/**
 * Unchecked warnings come from the raw ArrayList, List, Task and TaskCompletionSource types used
 * by the batch ticket requests, the picklist loader and the attachment download.
 */
@SuppressWarnings("unchecked")
public class EATPUtils {

    /**
     * Takes the last PhysicalItem stored for the ticket and survey id and returns an unmanaged
     * copy, so the caller can read it outside a transaction. Note the argument order is survey id
     * before ticket id. At least one row must match, because last() on empty Realm results throws;
     * parsePhysicalList2 only calls this after hasPhysicalItems has returned true.
     */
    private static PhysicalItem findPhysicalItem(Realm realm, int surveyId, int ticketId) {
        RealmResults<PhysicalItem> realmResults = realm.where(PhysicalItem.class).equalTo("ticketId", ticketId).equalTo("surveyId", surveyId).findAll();
        return realm.copyFromRealm(realmResults.last());
    }

    /**
     * Despite the parameter name, the value is matched against the surveyId column;
     * parsePhysicalList2 passes a survey id. Labels are the five level names Building, Floor,
     * Room, Corridor and Rack written by saveItemLocation. Returns the managed row or null when no
     * row exists for that pair.
     */
    private static PhysicalItemLocation findLocationByLabel(Realm realm, String location, int ticketId) {
        return realm.where(PhysicalItemLocation.class).equalTo("surveyId", ticketId).equalTo("label", location).findFirst();
    }

    /**
     * Opens and commits its own transaction, so it must be called while no write transaction is
     * open; savePhysicalItem calls it before its own beginTransaction for that reason. Worked
     * numbers: a highest internalId of 41 gives 42, and an empty table, where max returns null,
     * gives 1.
     */
    private static int nextInternalId(Realm realm) {
        realm.beginTransaction();
        Number max = realm.where(PhysicalItem.class).max("internalId");
        int nextId = max != null ? 1 + max.intValue() : 1;
        realm.commitTransaction();
        return nextId;
    }

    /**
     * Last gate of checkSiteMaintenanceWithRealm. viewForms is the list from loadInputFieldCounts;
     * any entry means some form holds filled input not yet synchronized, so the list is shown and
     * the result is false. An empty list resolves the task with true, which lets
     * onEatpCheckFinished continue the sync.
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
     * Second gate: viewForms is the error list from collectValidationErrors. Any entry, including
     * the level 0 warnings for fields without a definition, shows the dialog and resolves false.
     * Only an empty list moves on to counting unsynchronized input through loadInputFieldCounts,
     * whose failure is passed to the same source.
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
     * Realm deletes do not cascade, so the DynamicProps rows in the properties list are removed
     * first; deleting only the item would leave them behind. Must run inside a write transaction,
     * which removePhysicalItem supplies through executeTransaction.
     */
    private static void deletePhysicalItem(PhysicalItem pi, Realm realm) {
        pi.getProperties().deleteAllFromRealm();
        pi.deleteFromRealm();
    }

    /**
     * Adapter with the DialogInterface.OnClickListener shape; the dialog and button index are
     * ignored and a null callback is allowed.
     */
    private static void invokeDialogCallback(OnSuccessListener<Void> callback, DialogInterface d, int i) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * The progress dialog is dismissed first on every outcome. Success shows the confirmation
     * whose OK button runs the callback; a failure with an exception shows its message; a task
     * that ends without success and without an exception shows nothing.
     */
    private static void onRelatedTicketCreated(ProgressDialog proDlg, BaseActivity activity, OnSuccessListener<Void> callback, Task<Void> task) {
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
     * Extra fieldParams for two field kinds. Worked examples: type collection with size vertical
     * gives {"autoinit":false}; type input with size picture gives {"layout":"TypePicture2"}.
     * Every other pair returns null, and buildFieldJson then leaves fieldParams out. Both
     * comparisons ignore case.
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
        // Worked examples: ("input","text") gives TypeTextInput, ("options","picture") gives
        // TypePicture3, ("collection","vertical") gives TypeVerticalCollection. Unlike
        // getLayoutConfig, the switch on type is case sensitive and throws NullPointerException
        // for a null type. An unknown type such as "label" gives null, and putting null into the
        // Android JSONObject removes the fieldType key.
        String fieldType = null;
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
     * Arguments are forwarded by position: the second is used as the material item id, the third
     * as the job type and the fourth as the site id, with no job type code, site type or site
     * list. Traced for a NEW_ADDITION job: resolveSiteId keeps the fourth argument as
     * acceptor_site, resolveSiteId2 falls to its default and returns 0 so donor_site is left out,
     * and both document files resolve to null.
     */
    private static void createRelatedTicket(BaseActivity activity, int ticketId, String relatedTicketNumber, int itemId, OnSuccessListener<Void> callback, DialogInterface d, int i) {
        // The confirmation dialog is closed before the progress dialog appears, so the two are
        // never shown together.
        d.dismiss();
        ProgressDialog proDlg = UiUtils.createProgressDialogRes(activity, StringResourceIds.text_please_wait);
        createRelatedTicketsRequest(activity, ticketId, relatedTicketNumber, null, null, null, itemId, null, null, false)
                .addOnCompleteListener(task -> onRelatedTicketCreated(proDlg, activity, callback, task));
    }

    /**
     * Replaces a stored option id with its display text. Worked example: labelList holds "color"
     * -> "2" and labelJson is [{"id":"1","text":"Red"},{"id":"2","text":"Blue"}]; the second entry
     * matches and "color" becomes "Blue". The first match wins, entries with a null id or text are
     * skipped, and with no match, or no stored value, the map is left as it was.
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
     * Returns the input paired with its formatted month name and year, or null for null, empty or
     * unparseable input. SimpleDateFormat parsing is lenient by default and reads only a leading
     * match, so an out-of-range month rolls into the next year and trailing text is ignored rather
     * than failing.
     */
    public static Pair<String, String> parseMonthYear(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Both formats are built per call because SimpleDateFormat is not thread-safe; Locale.ROOT
        // keeps the output independent of the device language.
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

    /**
     * Fetches the saved answers of one EATP form. The task resolves with a Bundle whose key "0"
     * holds the form values when the server result is an object, or with an empty Bundle when the
     * result is some other non-null value. A null response, a null result or a request failure
     * fails the task. processNextForm reads the result, and bundleToJson expects the same key "0"
     * layout.
     */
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

                        if (result.get("result") instanceof JSONObject) {
                            Bundle formBundle = FormBuilder.bundleFromJson(result.getJSONObject("result"));
                            // uploadAttachments rewrites eatplist image paths in the values to
                            // local files and fetches them before the bundle is handed on;
                            // sendResult uses the rewritten copy on success and the raw values
                            // otherwise, so the task never fails because of images.
                            EATPUtils.uploadAttachments(context, formBundle).addOnCompleteListener(task -> sendResult(bundle, formBundle, source, task));
                        } else {
                            // A result that is not a JSON object, such as an array, counts as "no
                            // saved values" and still succeeds with an empty bundle.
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
                // Only the throwable's message is kept; status code and body are dropped.
                source.setException(new Exception(error.getMessage()));
            }
        });

        return source.getTask();
    }

    /**
     * Loads the physical items of the ticket and resolves with a Triple: the list for the UI, the
     * map from reference id to the server state, and the server "reference" value or null.
     * ticket_subtype is sent only when non-null. Parsing also writes to Realm through
     * parsePhysicalList2, so the Realm instance must still be open when the response arrives.
     */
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
                        // The "extra" array switches optional column groups on. Worked example:
                        // ["nedata","location"] sets hasNedata and hasLocation and leaves
                        // hasPonumber false, so PO numbers are neither parsed nor stored for any
                        // item. Without "extra" all three stay false.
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
                        // The reference value becomes the third Triple element;
                        // handleOfflineDataResult passes it on as the site type code and upload
                        // tag.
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

    /**
     * Stores the acceptor site types configured for the ticket so later dialogs can offer them
     * without another request. The sitetype array is written as JSON text under the key
     * "EATP_ACCEPTOR_SITETYPE." followed by the ticket id, for example
     * "EATP_ACCEPTOR_SITETYPE.57"; loadAcceptorSiteTypes and hasSiteType read the same key.
     */
    public static Task<Void> fetchAssetManagementConfig(Context context, Ticket ticket) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("ticket_id", ticket.getIdAsInt());

        ApiClient.getRequest("eatp_create_ticket_asset_management_form_config.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // parseJsonString is used here instead of the parseResponse call the other
                // requests use.
                JSONObject result = ResponseParser.parseJsonString(new String(response));
                if (result != null && !result.isNull("result")) {
                    try {
                        JSONObject config = result.getJSONObject("result");
                        // A sitetype that is absent, null or not an array stores nothing, but the
                        // task still succeeds.
                        if (!config.isNull("sitetype") && config.get("sitetype") instanceof JSONArray) {
                            JSONArray types = config.getJSONArray("sitetype");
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

    /**
     * Re-shows the form dialog after a site pick is confirmed. getDialog() is null before the
     * fragment builds its dialog and after it is destroyed; then nothing happens.
     */
    private static void showDialogOnConfirm(FormDialogFragment f) {
        if (f.getDialog() != null) {
            f.getDialog().show();
        }
    }

    /**
     * Re-shows the form dialog after a site is added to the collection; does nothing when the
     * fragment has no dialog.
     */
    private static void showDialogOnClick(FormDialogFragment f) {
        if (f.getDialog() != null) {
            f.getDialog().show();
        }
    }

    /**
     * Re-shows the form dialog after the search dialog was cancelled; does nothing when the
     * fragment has no dialog.
     */
    private static void showDialogAfterDismiss(FormDialogFragment f) {
        if (f.getDialog() != null) {
            f.getDialog().show();
        }
    }

    /**
     * Cancel path of the site search opened by showRelatedTicketSiteSearchDialog. The keyboard is
     * hidden while the search view still exists, then the search dialog is dismissed. The form
     * dialog is shown again through a posted Runnable so it runs on a later pass of the main
     * looper, after the dismissal has been handled; new Handler() binds to the current thread's
     * Looper, so this must run on the main thread.
     */
    private static void dismissAndShowDialog(View v, FormDialogFragment f, DialogInterface d, int i) {
        KeyboardUtil.hideKeyboard(v.getContext(), v);
        d.dismiss();
        new Handler().post(() -> showDialogAfterDismiss(f));
    }

    /**
     * Returns the FPBG document as a File only for a warehouse-bound acceptor in dismantle-only or
     * decommission work. Callers pass job type, job type code, site role and the stored path.
     * Worked examples: ("DECOMMISSION","WAREHOUSE","acceptor", an existing path) gives a File; the
     * same call with "donor", with "PERMANENT", or with a path that does not exist gives null. The
     * result becomes assetlist_docfile in postCreateTicketRequest.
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
     * Select path of showRelatedTicketSiteDialog: the adapter's chosen site is turned into the
     * JSON row format of siteToJson and appended to the collection field. With nothing selected
     * siteToJson gives null. The keyboard is hidden before dismissing, and the form dialog is
     * re-shown on the next looper pass.
     */
    private static void applySiteAndShowDialog(RelatedTicketSiteAdapter adapter, VerticalCollectionView collectionView, View view, FormDialogFragment dialog, DialogInterface d, int i) {
        collectionView.addItem(siteToJson(adapter.getSelectedSite()));
        KeyboardUtil.hideKeyboard(view.getContext(), view);
        d.dismiss();
        new Handler().post(() -> showDialogOnClick(dialog));
    }

    /**
     * Select path of showRelatedTicketSiteSearchDialog: instead of writing to a collection view,
     * the chosen site, possibly null, goes to the caller's listener. The same hide, dismiss and
     * post order as the cancel path is kept.
     */
    private static void saveAndShowDialog(Function1<RelatedTicketSite, Unit> listener, RelatedTicketSiteAdapter adapter, View view, FormDialogFragment dialog, DialogInterface d, int i) {
        listener.invoke(adapter.getSelectedSite());
        KeyboardUtil.hideKeyboard(view.getContext(), view);
        d.dismiss();
        new Handler().post(() -> showDialogOnConfirm(dialog));
    }

    /**
     * Cancel path of showRelatedTicketSiteDialog, matching dismissAndShowDialog: keyboard hidden,
     * search dialog dismissed, form dialog re-shown on a later looper pass.
     */
    private static void hideKeyboardAndShowDialog(View v, FormDialogFragment f, DialogInterface d, int i) {
        KeyboardUtil.hideKeyboard(v.getContext(), v);
        d.dismiss();
        new Handler().post(() -> showDialogOnDismiss(f));
    }

    /**
     * Re-shows the form dialog after a cancelled site search; does nothing when the fragment has
     * no dialog.
     */
    private static void showDialogOnDismiss(FormDialogFragment f) {
        if (f.getDialog() != null) {
            f.getDialog().show();
        }
    }

    /**
     * Builds the JSON text sent as "photos" for one physical. Each AssetConfigPhoto becomes an
     * object with photo_name, photo_label and photo_note when set, plus photo_data, the base64 of
     * the file with that name in the default asset directory. The catch wraps the whole loop, so
     * any exception stops at that photo and returns only the earlier ones; a null list throws in
     * the for-each and yields "[]".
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
     * Completion step of uploadSitePhotos when a photo is absent. On success every path in
     * cachedFiles is deleted and the task resolves true; on failure the exception is passed on. A
     * task that ends without success and without an exception sets nothing.
     */
    private static void clearCachedFiles(ArrayList<String> cachedFiles, TaskCompletionSource<Boolean> source, Task<Void> task) {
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
     * Imports the ticket's global properties from the "props" value of the BTS JSON and returns
     * detached copies of the stored rows, or null when there is no "props" key or the JSON is bad.
     * The Gson instance capitalizes RealmList string values and adds the ticket id to each object
     * in its afterRead hook, so every parsed property carries ticketId.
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

                // The TypeToken subclass keeps the generic List element type at runtime so Gson
                // builds TicketGlobalProperties objects and not maps.
                List<TicketGlobalProperties> query = gson.fromJson(gds.getString("props"), new TypeToken<List<TicketGlobalProperties>>() {
                }.getType());
                list = new ArrayList<>();
                RealmResults<TicketGlobalProperties> realmResults = realm.where(TicketGlobalProperties.class).equalTo("ticketId", ticketId).findAll();
                // Keep the stored id and value of properties that already exist for this ticket.
                for (TicketGlobalProperties p : query) {
                    // Lookups against the old rows happen here, before they are deleted further
                    // down; a deleted managed object is no longer valid, so the id and value must
                    // be copied first. Worked example: stored row fieldName "tower" with id "a1"
                    // and value "Yes" -> the new "tower" entry keeps id "a1" and value "Yes"; a
                    // new fieldName gets a random UUID and keeps its server value.
                    TicketGlobalProperties tgp = realmResults.where().equalTo("fieldName", p.getFieldName()).findFirst();
                    if (tgp == null) {
                        p.setId(UUID.randomUUID().toString());
                    } else {
                        p.setId(tgp.getId());
                        // A null stored value does not override the server's value, so a field the
                        // user never set takes the new default.
                        if (tgp.getValue() != null) {
                            p.setValue(tgp.getValue());
                        }
                    }
                    list.add(p);
                }

                // Old rows are deleted and the new list written inside one transaction, so readers
                // never see the ticket without properties.
                realm.beginTransaction();
                realmResults.deleteAllFromRealm();
                realm.d1(list);
                realm.commitTransaction();

                // The query is run again after the commit and the rows copied out of Realm, so the
                // returned list stays usable after the Realm closes and reflects exactly what was
                // stored.
                realmResults = realm.where(TicketGlobalProperties.class).equalTo("ticketId", ticketId).findAll();
                list = realm.copyFromRealm(realmResults);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Linear search returning the id of the first status with exactly this name, or -1 when none
     * matches. Worked example: [(3,"Open"),(7,"Resolved")] with "Resolved" gives 7, with "Closed"
     * gives -1. A status with a null name throws. updateTicketStatus uses it to turn the spinner
     * text back into an id, so -1 is sent as "-1" when nothing matches.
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
     * List-adapter style view builder: inflates a new ItemPhysicalBinding when no view is given,
     * otherwise binds to the recycled one. The header always gets the new Physical; the detail
     * RecyclerView gets its adapter and layout manager only on first use.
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


    /**
     * Searches sites that related tickets can be created for. search is sent only when non-empty;
     * jobType and siteType are lowercased, so both must be non-null. The dialog helpers pass their
     * two string arguments here in this order, and their boolean as has_prev_ticket.
     */
    public static Task<List<RelatedTicketSite>> getRelatedTicketSites(final Context context, Gson gson, String search, String jobType,
                                                                      String siteType, boolean hasPrevTicket) {
        TaskCompletionSource<List<RelatedTicketSite>> completionSource = new TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(context);
        if(!TextUtils.isEmpty(search)){
            params.put("search", search);
        }
        params.put("jobtype", jobType.toLowerCase());
        params.put("sitetype", siteType.toLowerCase());
        params.put("has_prev_ticket", hasPrevTicket);
        ApiClient.getRequest("eatp_get_relatedticket_site.json"
                , params
                , new LoadingResponseHandler(null) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if(responseBody != null){
                            JSONObject parentResponse = ResponseParser.parseResponse(context, new String(responseBody));
                            if(parentResponse != null && !parentResponse.isNull("result")){
                                try {
                                    // Gson reads the "result" array text into RelatedTicketSite
                                    // objects; with an empty array the task resolves with an empty
                                    // list.
                                    List<RelatedTicketSite> list = gson.fromJson(parentResponse.getString("result")
                                            , new TypeToken<List<RelatedTicketSite>>(){}.getType());
                                    if(list != null){
                                        completionSource.setResult(list);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    completionSource.setException(e);
                                }
                            } else {
                                // A parsed response without "result" and a null body both fail
                                // with the generic empty-result message.
                                completionSource.setException( new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)) );
                            }
                        } else {
                            completionSource.setException( new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)) );
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        completionSource.setException( new Exception(error.getMessage()) );
                    }
                }
        );

        return completionSource.getTask();

    }

    /**
     * Opens MyTaskActivity as the asset related list for one material site: AM ticket type, filter
     * panel hidden and the add button hidden. The ticket id and site_po are the only variable
     * extras.
     */
    public static void openAssetRelatedActivity(Context context, int ticket_id, int site_po){
        Intent intent =  new Intent(context, MyTaskActivity.class);
        intent.putExtra("actionbar_title",
                context.getResources().getString(StringResourceIds.title_asset_related_activity));
        intent.putExtra("is_from_eatp", true);
        intent.putExtra("ticket_type", "AM");
        intent.putExtra("hide_filter_panel", true);
        intent.putExtra("eatp_show_fab", false);
        intent.putExtra("eatp_site_po", site_po);
        intent.putExtra("eatp_ticket_id", ticket_id);
        context.startActivity(intent);
    }
    /**
     * Despite the name, nothing is uploaded here; it is the last step of the sync chain, reached
     * after the ticket photos, and opens the status change dialog.
     */
    static void syncTicketFindings(Context context, Realm realm, Gson gson, int ticketId, TaskCallbacks taskCallbacks) {
        showChangeStatusDialog(context, realm, gson, ticketId, taskCallbacks);
    }

    /**
     * Fetches the assets already selected for a related ticket. Worked cases: result [] with
     * is_need_reopen 1 resolves with an empty list; result [] with is_need_reopen 0 fails with the
     * empty-result message; a non-empty list resolves with the parsed items.
     */
    public static Task<ArrayList<SelectedAssetItem>> getSelectedAssets(final Context context, final Gson gson, RelatedTicket ticket){
        TaskCompletionSource<ArrayList<SelectedAssetItem>> completionSource = new TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("ticket_id", ticket.getTicketId());
        params.put("ticketsubtype", ticket.getTicketSubType());
        params.put("ticketstatus", ticket.getTicketStatus());
        ApiClient.getRequest("eatp_asset_selected.json"
                , params
                , new LoadingResponseHandler(null) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if(responseBody != null){
                            JSONObject parentResponse = ResponseParser.parseResponse(context, new String(responseBody));
                            if(parentResponse != null && !parentResponse.isNull("result")){
                                try {
                                    boolean isEmpty = parentResponse.getJSONArray("result").length() == 0;
                                    // is_need_reopen is read before the list is parsed, so a
                                    // response without that key fails the task with a
                                    // JSONException even when the list has items.
                                    boolean isNeedReopen = parentResponse.getInt("is_need_reopen") == 1;
                                    // An empty selection on a ticket that must be reopened is a valid result
                                    if(isEmpty && isNeedReopen){
                                        completionSource.setResult(Lists.newArrayList());
                                        return;
                                    }
                                    ArrayList<SelectedAssetItem> list = gson.fromJson(parentResponse.getString("result")
                                            , new TypeToken<ArrayList<SelectedAssetItem>>(){}.getType());
                                    if(list != null && !list.isEmpty()){
                                        completionSource.setResult(list);
                                    } else {
                                        completionSource.setException( new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)) );
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    completionSource.setException(e);
                                }
                            } else {
                                completionSource.setException( new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)) );
                            }
                        } else {
                            completionSource.setException( new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)) );
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        completionSource.setException( new Exception(error.getMessage()) );
                    }
                }
        );
        return completionSource.getTask();
    }
    /**
     * Like openAssetRelatedActivity but with site name and code, material id and job type, ticket
     * subtype and a caller-chosen button state.
     */
    public static void startEatpTask(BaseActivity activity, int ticketId, int materialId, String materialJobType
            , int site_po, String siteName, String siteCode, boolean showFab, String ticketSubType){
        Intent intent =  new Intent(activity, MyTaskActivity.class);
        intent.putExtra("actionbar_title",
                activity.getResources().getString(StringResourceIds.title_asset_related_activity));
        intent.putExtra("is_from_eatp", true);
        intent.putExtra("ticket_type", "AM");
        intent.putExtra("hide_filter_panel", true);
        intent.putExtra("eatp_show_fab", showFab);
        intent.putExtra("eatp_site_po", site_po);
        intent.putExtra("eatp_site_name", siteName);
        intent.putExtra("eatp_site_code", siteCode);
        intent.putExtra(Physical.MATERIAL_ID, materialId);
        intent.putExtra(Physical.MATERIAL_JOB_TYPE, materialJobType);
        intent.putExtra("eatp_ticket_id", ticketId);
        intent.putExtra("ticket_subtype", ticketSubType);
        // getStringExtra returns null when the extra is absent, so the calling activity's intent
        // must carry extra_category_code; the category is copied forward only when it is TRM.
        if (activity.getIntent().getStringExtra("extra_category_code").equals("TRM")){
            intent.putExtra("extra_category_code", activity.getIntent().getStringExtra("extra_category_code"));
        }
        activity.startActivity(intent);
    }

    /**
     * Arguments are forwarded by position: siteCode becomes the jobtype search parameter, siteName
     * the sitetype parameter, hasPrevTicket the has_prev_ticket flag, and selectedRow the string
     * resource used as the dialog title.
     */
    static void openRelatedSiteDialog(Context context, Gson gson, VerticalCollectionView verticalView,
                                      FormDialogFragment dialog, String siteCode, String siteName, List<RelatedTicketSite> defaultList,
                                      boolean hasPrevTicket, int selectedRow) {
        showRelatedTicketSiteDialog(context, gson, verticalView, dialog, siteCode, siteName, defaultList, hasPrevTicket, selectedRow);
    }

    /**
     * Resolves the BTS type label sent as bts_type. The four built-in labels are overwritten slot
     * by slot by the "result" array, so the array may hold at most four entries; a fifth throws
     * ArrayIndexOutOfBoundsException, which the JSONException catch does not handle. Returns null
     * when there is no "selected" key or the JSON is bad.
     */
    private static String getBtsTypeLabel(JSONObject jsonObjectField, PhysicalItemOfflineData offlineData) {
        try {
            String[] labels = new String[]{"Indoor", "Outdoor", "Indoor - Outdoor", "Repeater"};
            JSONArray jsonArray = jsonObjectField.getJSONArray("result");
            for (int q = 0; q < jsonArray.length(); q++) {
                labels[q] = jsonArray.getString(q);
            }
            if (jsonObjectField.has("selected")) {
                String selectedItem = jsonObjectField.getString("selected");
                int selectedIndex = 0;
                // Worked example: result ["Indoor","Outdoor"] and selected "outdoor" give index 1
                // by a case-insensitive match, so "Outdoor". A selected value that matches nothing
                // keeps index 0.
                for (int r = 0; r < labels.length; r++) {
                    if (labels[r].equalsIgnoreCase(selectedItem)) {
                        selectedIndex = r;
                        break;
                    }
                }
                // A stored offline choice other than -1 wins over the server's selection. Worked
                // example: offline btsType 3 with a two-entry result gives labels[3], the
                // untouched default "Repeater".
                if (offlineData.getBtsType() != -1) {
                    selectedIndex = offlineData.getBtsType();
                }
                if (selectedIndex == -1) {
                    selectedIndex = 0;
                }
                return labels[selectedIndex];
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Walks the bundle tree and rewrites server image references to local paths. A string that
     * starts with "eatplist" and ends with ".jpg" gets the path from FileUtils.getLocalPath in
     * destination and a DownloadItem pairing remote and local path. destination starts as a copy
     * of source, so other strings stay as they were.
     */
    private static void convertEatpImagePaths(Bundle source, Bundle destination, ArrayList<PhotoDownloader.DownloadItem> downloadItems) {
        for (String key : source.keySet()) {
            if (source.get(key) instanceof String) {
                String path = source.getString(key);
                if (path != null && path.startsWith("eatplist") && path.endsWith(".jpg")) {
                    String newPath = FileUtils.getLocalPath(path);
                    downloadItems.add(new PhotoDownloader.DownloadItem(path, newPath));
                    destination.putString(key, newPath);
                }
                continue;
            }
            // A nested bundle is copied, the copy is put into destination, and the recursion
            // rewrites the copy; the source tree is left unchanged at every level.
            if (source.get(key) instanceof Bundle) {
                Bundle b = source.getBundle(key);
                if (b != null) {
                    Bundle destinationChild = new Bundle(b);
                    destination.putBundle(key, destinationChild);
                    convertEatpImagePaths(b, destinationChild, downloadItems);
                }
            }
        }
    }

    /**
     * Arguments are forwarded by position as in openRelatedSiteDialog; function1 receives the
     * chosen site instead of a collection view.
     */
    static void loadRelatedSitesWithCallback(Context context, Gson gson, FormDialogFragment dialog, String siteCode, String siteName,
                                             List<RelatedTicketSite> defaultList, boolean hasPreviousTicket, int selectedRow, Function1 function1) {
        showRelatedTicketSiteSearchDialog(context, gson, dialog, siteCode, siteName, defaultList, hasPreviousTicket, selectedRow, function1);
    }

    /**
     * Resolves the site place id sent as siteplace_id. Worked example: list ids [10,20,30] with
     * "selected" 2 and no offline choice (-1) gives index 1, so 20; "selected" 0 gives -1, which
     * is clamped to 0, so 10; an offline choice of 2 gives 30. Without "selected" the result is
     * -1. An index beyond the list throws ArrayIndexOutOfBoundsException, which is not caught
     * here.
     */
    private static int getSiteLocationId(JSONObject jsonObjectField, PhysicalItemOfflineData offlineData) {
        try {
            JSONArray jsonArray = jsonObjectField.getJSONArray("list");
            int[] ids = new int[jsonArray.length()];
            for (int q = 0; q < jsonArray.length(); q++) {
                JSONObject object = jsonArray.getJSONObject(q);
                ids[q] = object.getInt("id");
            }
            if (jsonObjectField.has("selected")) {
                int selectedItem = 0;
                if (offlineData.getSiteLocation() != -1) {
                    selectedItem = offlineData.getSiteLocation();
                } else {
                    // The server's "selected" is 1-based, hence the minus one; the stored offline
                    // value is used as a 0-based index directly.
                    selectedItem = jsonObjectField.getInt("selected") - 1;
                }
                if (selectedItem == -1) {
                    selectedItem = 0;
                }
                return ids[selectedItem];
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Converts every raw structure field through buildFieldJson, which recurses into child blocks,
     * then orders the converted fields by fieldOrder ascending. Collections.sort is stable, so
     * fields with equal order keep the server's order. Converting also rewrites blockValues for
     * vertical collections and option labels.
     */
    private static JSONArray sortFieldArray(JSONArray fieldArray, HashMap<String, String> blockValues) throws JSONException {
        JSONArray sortedFieldArray = new JSONArray();
        ArrayList<JSONObject> fieldObjectList = new ArrayList<>();
        for (int k = 0; k < fieldArray.length(); k++) {
            JSONObject jsonObjectField = fieldArray.getJSONObject(k);
            fieldObjectList.add(buildFieldJson(jsonObjectField, blockValues));
        }
        Collections.sort(fieldObjectList, (jsonObject, other) -> compareFieldOrder(jsonObject, other));
        for (JSONObject object: fieldObjectList) {
            sortedFieldArray.put(object);
        }
        return sortedFieldArray;
    }

    /**
     * Forwarding step used for the recursion in uploadPhysicalItems; formResponse is the next
     * index in arrFromForm to upload.
     */
    static void submitTicketPhysicals(Context context, Gson gson, Realm realm, ProgressDialog progressDialog, Ticket ticket,
                                      String action, List<Physical> physicalList, Map<String, Physical> referenceToDbMaterialMap,
                                      HashMap arrFromForm, boolean enablePoNumber, boolean enableNeId, boolean enableLocation,
                                      PhysicalTicketActions callback, int formResponse) {
        uploadPhysicalItems(context, gson, realm, progressDialog, ticket, action, physicalList, referenceToDbMaterialMap,
                arrFromForm, enablePoNumber, enableNeId, enableLocation, callback, formResponse);
    }


    /**
     * Scrapped and replacement are selection types with no activity type, so they map to null and
     * postCreateTicketRequest then sends no activitytype_code. Both checks ignore case; null
     * passes through as null and every other value is returned unchanged.
     */
    private static String ignoreScrappedType(String type) {
        if ("scrapped".equalsIgnoreCase(type) || "replacement".equalsIgnoreCase(type)) {
            return null;
        }
        return type;
    }

    /**
     * Maps one server structure field to the form builder's field JSON. Worked example:
     * {"id":"gen","label":"Generator","order":2,"type":"collection","uitype":"vertical","blocks":[...]}
     * becomes fieldOrder 2, fieldName "gen", fieldLabel "Generator", fieldType
     * TypeVerticalCollection, fieldParams {"autoinit":false} and the sorted converted blocks as
     * child. id, label, order, type and uitype must be present or JSONException is thrown.
     */
    private static JSONObject buildFieldJson(JSONObject jsonObjectField, HashMap<String, String> blockValues) throws JSONException {
        JSONObject fieldObject = new JSONObject();
        String fieldName = jsonObjectField.getString("id");
        String fieldLabel = jsonObjectField.getString("label");
        int order = jsonObjectField.getInt("order");
        String unit = null;
        if (!jsonObjectField.isNull("unit")) {
            unit = jsonObjectField.getString("unit");
        }
        String type = jsonObjectField.getString("type");
        String uiType = jsonObjectField.getString("uitype");
        String fieldType = getFieldType2(type, uiType);
        JSONObject layoutConfig = getLayoutConfig(type, uiType);
        JSONArray childArray = extractBlocks(type, jsonObjectField, blockValues);
        fieldObject.put("fieldOrder", order);
        fieldObject.put("fieldName", fieldName);
        fieldObject.put("fieldLabel", fieldLabel);
        fieldObject.put("fieldType", fieldType);
        if (unit != null) {
            fieldObject.put("fieldUnit", unit);
        }
        if (layoutConfig != null) {
            fieldObject.put("fieldParams", layoutConfig);
        }
        if (childArray != null) {
            fieldObject.put("child", childArray);
        }
        // A vertical collection's values are turned into one block per saved instance by
        // expandBlockFields; the field object itself keeps the unsuffixed child template.
        if ("TypeVerticalCollection".equals(fieldType)) {
            expandBlockFields(fieldName, fieldLabel, childArray, blockValues);
        } else {
            // For options the child array holds the raw id and text pairs, so the saved option id
            // in blockValues is swapped for its text before display.
            if ("options".equals(type)) {
                if (childArray != null) {
                    fillLabelFromArray(fieldName, childArray, blockValues);
                }
            }
        }
        return fieldObject;
    }

    /**
     * Forwarding step; enableArr is the "result" array of the synchronize response.
     */
    static void applyPhysicalChanges(Realm realm, Gson gson, Ticket ticket, List<Physical> physicalList,
                                     Map<String, Physical> referenceToDbMaterialMap, Physical physical,
                                     JSONArray enableArr, boolean enablePonumber, boolean enableNE, boolean enableLocation) {
        updatePhysicalsFromJson(realm, gson, ticket, physicalList, referenceToDbMaterialMap, physical, enableArr,
                enablePonumber, enableNE, enableLocation);
    }

    /**
     * Keeps the text before the first underscore. Worked examples: "AB12_X_Y" gives "AB12", "_X"
     * gives "" because split keeps the leading empty piece, and "___" keeps "___" because split
     * drops all trailing empty pieces and returns an empty array, which the length check guards.
     */
    private static String trimUnderscoreSuffix(String fieldName) {
        if (!TextUtils.isEmpty(fieldName) && fieldName.contains("_")) {
            String[] split = fieldName.split("_");
            if (split.length > 0) {
                fieldName = split[0];
            }
        }
        return fieldName;
    }

    /**
     * Returns null for a null row without calling Realm; otherwise the mutable flag picks one of
     * two Realm calls. copyToRealm below is the caller that passes true; the ownership status in
     * savePhysicalItem and updatePhysicalItem passes false.
     */
    public static <T extends RealmModel> T copyFromRealm(Realm realm, T row, boolean mutable) {
        if (row != null) {
            if (mutable) {
                return realm.X(row);
            } else {
                return realm.W(row);
            }
        }
        return null;
    }

    /**
     * fieldName is used as the ticket type by configureSiteFields, and fieldMap must hold string
     * values under job_type, site_type and site_selection_type.
     */
    static void fillLocalFieldMap(BaseActivity context, String fieldName, HashMap fieldMap) {
        configureSiteFields(context, fieldName, fieldMap);
    }

    private static void loadUnuploadedFindings(Context context, Realm realm, int ticketId, TaskCallbacks callback) {
        RealmResults<TicketFindingItem> findings = realm.h1(TicketFindingItem.class)
                .y("taskTicketId", String.valueOf(ticketId))
                .u("isUploaded", false)
                .B();
        // Without pending findings the chain moves straight to the ticket photos.
        if (findings.size() == 0) {
            uploadTicketPhotos(context, realm, ticketId, callback);
        } else {
            // Each finding is copied into a plain TicketFindingData, and the upload chain walks
            // this array by index. categoryId is stored as text and parsed here, so a non-numeric
            // id throws NumberFormatException.
            TicketFindingData[] findingsData = new TicketFindingData[findings.size()];
            for (int i = 0; i < findings.size(); i ++) {
                findingsData[i] = new TicketFindingData();
                findingsData[i].setId(findings.get(i).getId());
                findingsData[i].setDescriptionFinding(findings.get(i).getDescriptionFinding());
                findingsData[i].setImageFinding(findings.get(i).getImageFinding());
                findingsData[i].setTimeFinding(findings.get(i).getTimeFinding());
                findingsData[i].setUploaded(findings.get(i).isUploaded());
                findingsData[i].setCategory(findings.get(i).getCategory());
                findingsData[i].setCategoryId(Integer.parseInt(findings.get(i).getCategoryId()));
            }
            // Index 0 starts the chain; each success moves on to the next index.
            uploadTicketFindings(context, realm, 0, ticketId, findingsData, callback);
        }
    }

    /** Collects the changed physicals from the form and the deleted ones from Realm,
     * then starts the upload.
     */
    @SuppressLint("WrongConstant")
    public static void collectAndSubmitPhysicals(Context context,
                                                 Gson gson,
                                                 Realm realm,
                                                 Ticket ticket,
                                                 String category,
                                                 List<Physical> physicalListUI,
                                                 Map<String, Physical> referenceToDbMaterialMap,
                                                 PhysicalTicketActions callback) {

        // Checked before anything is collected, so going offline leaves the Realm rows untouched.
        if (!DeviceUtils.isNetworkAvailable(context)) {
            UiUtils.showInfoMessageRes(context, StringResourceIds.text_no_internet);
            return;
        }

        // Keys run 0, 1, 2 ... in the order items are added, because uploadPhysicalItems walks the
        // map by index until the size is reached.
        HashMap<Integer, Physical> arrFromForm = new HashMap<>();
        if (physicalListUI.size() > 0) {

            // The enable flags come from the first item and are applied to all, including the
            // deleted rows rebuilt below.
            boolean enablePoNumber = physicalListUI.get(0).isEnablePONumber();
            boolean enableNE = physicalListUI.get(0).isEnableNE();
            boolean enableLocation = physicalListUI.get(0).isEnableLocation();

            int formResponse = 0;
            for (int i = 0; i < physicalListUI.size(); i++) {
                Physical physical = physicalListUI.get(i);
                Physical dbPhysical = referenceToDbMaterialMap.get(physical.getReferenceId());

                // For the 9-CONFIGCHANGE subtype every item whose valid flag is "1" is uploaded
                // whether or not it changed; getValid must be non-null.
                if (ticket.getSubType().equals("9-CONFIGCHANGE")) {
                    if (!physical.getValid().equals("1")) {
                        continue;
                    }
                    arrFromForm.put(formResponse, physical);
                } else {
                    // For other subtypes an item is skipped when its survey id is non-negative and
                    // it is either unknown to the server map or equal to the server copy. Worked
                    // cases: survey id -3 is always kept as a new local item; survey id 15 with a
                    // changed field is kept; survey id 15 without a map entry is skipped.
                    if ((dbPhysical == null || physical.isEqual(ticket.getSubType(), dbPhysical))
                            && physical.getSurveyId() >= 0) {
                        continue;
                    }
                    arrFromForm.put(formResponse, physical);
                }
                formResponse++;
            }

            // Rows flagged deleted for the ticket are appended after the edited items so the
            // server learns of removals; these are rebuilt from the Realm rows because they no
            // longer appear in the UI list.
            RealmResults<PhysicalItem> deletedItems = realm.h1(PhysicalItem.class)
                    .w("ticketId", ticket.getIdAsInt())
                    .u("deleted", true)
                    .B();
            for (PhysicalItem item : realm.O(deletedItems)) {
                Physical p = new Physical(item.getReferenceId());
                p.setPartId(item.getId());
                p.setCode(item.getCode());
                p.setName(item.getName());
                p.setDetail(item.getDetail());
                p.setPartName1(item.getPartName1());
                p.setPartName2(item.getPartName2());
                p.setPartName3(item.getPartName3());
                p.setPartName4(item.getPartName4());
                p.setPartShortName(item.getPartShortName());
                p.setPartGroup(item.getPartGroup());
                p.setBrandName(item.getBrandName());
                p.setSurveyId(item.getSurveyId());
                p.setSurveyNote(item.getSurveyNote());
                p.setSurveySN(item.getSurveySN());
                p.setSurveyPicture(item.getSurveyPicture());
                p.setSurveyBarcode(item.getSurveyBarcode());
                p.setValid(item.getValid());
                p.setScanned(item.getScanned());
                p.setAssetId(item.getAssetId());
                p.setInternalLocalId(item.getInternalId());
                p.setDeleted(item.isDeleted());
                p.setNeStatus(item.getNeStatus());
                p.setSurveyPictureFar(item.getSurveyPictureFar());
                p.setCompanyOwner(item.getCompanyOwner());
                p.setProperties(item.getProperties());
                p.setHqCameraEnabled(item.isHqCameraEnabled());

                p.setEnablePONumber(enablePoNumber);
                // Optional groups are copied only when their flag is on, matching what
                // uploadPhysicalItems sends.
                if (enablePoNumber) p.setPoNumber(item.getPoNumber());

                p.setEnableNE(enableNE);
                if (enableNE) {
                    p.setNeId(item.getNeId());
                    p.setNeName(item.getNeName());
                }

                p.setEnableLocation(enableLocation);
                if (enableLocation) {
                    p.setLocation1FromDB(item.getLocation1());
                    p.setLocation2FromDB(item.getLocation2());
                    p.setLocation3FromDB(item.getLocation3());
                    p.setLocation4FromDB(item.getLocation4());
                    p.setLocation5FromDB(item.getLocation5());
                }

                p.setPartCategory4Group(item.getPartCategory4Group());
                p.setNeCatalogGroup(item.getNeCatalogGroup());
                p.setNeCatalogGroupName(item.getNeCatalogGroupName());
                p.setNeCatalog(item.getNeCatalog());
                p.setPhysicalGroupName(item.getPhysicalGroupName());
                p.setNeLevel(item.isNeLevel());
                p.setExistenceStatus(item.getExistenceStatus());
                p.setInstallationPosition(item.getInstallationPosition());
                p.setOwnershipStatus(item.getOwnershipStatus());
                p.setPhysicalGroup2(item.getPhysicalGroup2());
                p.setFlag(item.getFlag());

                // Hidden fields are stored as JSON array text on the row; text that does not parse
                // is printed and the item keeps no hidden fields.
                if (item.getHiddenFields() != null) {
                    try {
                        JSONArray hiddenArray = new JSONArray(item.getHiddenFields());
                        List<String> hiddenFields = new ArrayList<>();
                        for (int k = 0; k < hiddenArray.length(); k++) {
                            hiddenFields.add(hiddenArray.getString(k));
                        }
                        p.setHiddenFields(hiddenFields);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                arrFromForm.put(formResponse, p);
                formResponse++;
            }

            // The upload starts at index 0 only when something was queued. With an empty UI list
            // the whole method does nothing, deleted rows included.
            if(formResponse > 0) {
                uploadPhysicalItems(context, gson, realm,
                        UiUtils.createProgressDialogRes(context, StringResourceIds.text_please_wait),
                        ticket, category, physicalListUI,
                        referenceToDbMaterialMap, arrFromForm,
                        enablePoNumber, enableNE, enableLocation,
                        callback, 0);
            }
        }
    }

    /**
     * Forwarded by position: the third argument becomes the index of the next finding to upload
     * and the fourth the ticket id, which is how uploadTicketFindings calls it with finding + 1.
     */
    static void uploadFindings(Context context, Realm realm, int ticketId, int materialId, TicketFindingData[] data, TaskCallbacks taskCallbacks) {
        uploadTicketFindings(context, realm, ticketId, materialId, data, taskCallbacks);
    }

    /**
     * Expands a vertical collection into one TypeBlock per saved instance and stores the result,
     * as JSON text, back under the collection's key. blockValues must already hold the instance id
     * array there, which putJsonObjectKeys writes. Worked example: "gen" -> "[4,9]" with label
     * "Generator" and child [{"fieldName":"fuel"}] becomes blocks "gen_4" labelled "Generator 1"
     * with child "fuel_4", and "gen_9" labelled "Generator 2" with child "fuel_9".
     */
    private static void expandBlockFields(String fieldName, String fieldLabel, JSONArray childArray, HashMap<String, String> blockValues) throws JSONException {
        String objectString = blockValues.get(fieldName);
        if (objectString != null) {
            JSONArray objectArray = new JSONArray(objectString);
            JSONArray newArray = new JSONArray();
            for (int m = 0; m < objectArray.length(); m++) {
                // getInt also accepts numeric strings, so the ids "4" and "9" written by
                // putJsonObjectKeys read as 4 and 9.
                int id = objectArray.getInt(m);
                JSONObject jsonObjectBlock = new JSONObject();
                jsonObjectBlock.put("fieldName", fieldName + "_" + id);
                jsonObjectBlock.put("fieldLabel", fieldLabel + " " + (m + 1));
                jsonObjectBlock.put("fieldType", "TypeBlock");
                // The template is cloned through its JSON text for every instance; renaming the
                // shared childArray in place would stack suffixes such as "fuel_4_9". Only the
                // direct children are renamed; deeper levels keep their names.
                JSONArray newChildArray = new JSONArray(childArray.toString());
                for (int q = 0; q < newChildArray.length(); q++) {
                    JSONObject childObject = newChildArray.getJSONObject(q);
                    childObject.put("fieldName", childObject.getString("fieldName") + "_" + id);
                    newChildArray.put(q, childObject);
                }
                jsonObjectBlock.put("child", newChildArray);
                newArray.put(jsonObjectBlock);
            }
            blockValues.put(fieldName, newArray.toString());
        }
    }


    /**
     * Turns the server list into Physical objects and mirrors each one into Realm. For every row
     * it builds p from the JSON, stores it if no local row exists, and puts p into the map as the
     * server baseline used by collectAndSubmitPhysicals. The returned list holds a Physical
     * rebuilt from the local row when one exists, so edits made on the device survive a reload, or
     * otherwise a clone of p.
     */
    private static Pair<List<Physical>, Map<String, Physical>> parsePhysicalList2(Realm realm, Gson gs, int ticketid, JSONArray data, boolean enablePoNumber, boolean enableNe, boolean enableLocation) throws JSONException {
        List<Physical> physicals = new ArrayList<>();
        // always save reference even when deleted
        Map<String, Physical> mapRef = new LinkedHashMap<>();
        if (null != data) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObj = data.getJSONObject(i);
                // The reference id is the barcode reference when present, else the barcode; either
                // way it also becomes the survey barcode and the map key.
                String referenceId = jsonObj.isNull(SURVEY_BARCODEREFF) ? jsonObj.getString(SURVEY_BARCODE) : jsonObj.getString(SURVEY_BARCODEREFF);
                Physical p = new Physical(referenceId);
                p.setPartId(jsonObj.getInt(PART_ID));
                p.setCode(jsonObj.getString(PART_CODE));
                p.setName(jsonObj.getString(PART_NAME));
                p.setDetail(jsonObj.isNull(PART_DETAIL) ? null : jsonObj.getString(PART_DETAIL));
                p.setPartName1(jsonObj.getString(PART_NAME1));
                p.setPartName2(jsonObj.getString(PART_NAME2));
                p.setPartName3(jsonObj.getString(PART_NAME3));
                p.setPartName4(jsonObj.getString(PART_NAME4));
                p.setPartShortName(jsonObj.getString(PART_SHORTNAME));
                p.setPartGroup(jsonObj.getString(PART_GROUP));
                p.setBrandName(jsonObj.getString(PART_BRAND));
                p.setSurveyId(jsonObj.getInt(SURVEY_ID));
                p.setSurveyNote(jsonObj.isNull(SURVEY_NOTE) ? null : jsonObj.getString(SURVEY_NOTE));
                p.setSurveySN(jsonObj.isNull(SURVEY_SN) ? null : jsonObj.getString(SURVEY_SN));
                p.setSurveyPicture(jsonObj.isNull(SURVEY_PICTURE) ? null : jsonObj.getString(SURVEY_PICTURE));
                p.setSurveyBarcode(referenceId);
                p.setValid(jsonObj.isNull(SURVEY_ISVALID) ? "0" : jsonObj.getString(SURVEY_ISVALID));
                p.setScanned(jsonObj.isNull(SURVEY_SCANNED) ? null : jsonObj.getString(SURVEY_SCANNED));
                p.setAssetId(jsonObj.isNull(ASSET_ID) ? null : jsonObj.getString(ASSET_ID));
                p.setNeStatus(jsonObj.isNull(ASSET_NE_STATUS) ? null : jsonObj.getString(ASSET_NE_STATUS));
                p.setAssetCategoryCode1(jsonObj.isNull(ASSET_CATEGORY_CODE_1) ? null : jsonObj.getString(ASSET_CATEGORY_CODE_1));
                p.setAssetCategoryCode2(jsonObj.isNull(ASSET_CATEGORY_CODE_2) ? null : jsonObj.getString(ASSET_CATEGORY_CODE_2));
                p.setAssetCategoryCode3(jsonObj.isNull(ASSET_CATEGORY_CODE_3) ? null : jsonObj.getString(ASSET_CATEGORY_CODE_3));
                p.setAssetCategoryCode4(jsonObj.isNull(ASSET_CATEGORY_CODE_4) ? null : jsonObj.getString(ASSET_CATEGORY_CODE_4));
                p.setAssetCategoryCode5(jsonObj.isNull(ASSET_CATEGORY_CODE_5) ? null : jsonObj.getString(ASSET_CATEGORY_CODE_5));
                p.setAssetCategory5Numbering(jsonObj.isNull(ASSET_CATEGORY_5_NUMBERING) ? null : jsonObj.getString(ASSET_CATEGORY_5_NUMBERING));
                p.setAssetPhysicalgroupCode(jsonObj.isNull(ASSET_PHYSICALGROUP_CODE) ? null : jsonObj.getString(ASSET_PHYSICALGROUP_CODE));
                p.setSurveyPictureFar(jsonObj.isNull(SURVEY_PICTUREFAR) ? null : jsonObj.getString(SURVEY_PICTUREFAR));

                // The additional photo block is parsed whole into its config object, and its
                // "photos" array separately into a RealmList of AssetConfigPhoto; "photos" must be
                // present or the whole parse fails with JSONException.
                if (!jsonObj.isNull("addition_photos")) {
                    JSONObject addPhotoCfg = jsonObj.getJSONObject("addition_photos");
                    AssetAdditionalPhotoConfig additionalPhotoConfig = gs.fromJson(addPhotoCfg.toString(), AssetAdditionalPhotoConfig.class);
                    p.setAdditionalPhotoConfig(additionalPhotoConfig);

                    JSONArray photos = addPhotoCfg.getJSONArray("photos");
                    if (photos.length() != 0) {
                        Type listType = new TypeToken<RealmList<AssetConfigPhoto>>() {
                        }.getType();
                        RealmList<AssetConfigPhoto> configPhotos = gs.fromJson(photos.toString(), listType);
                        p.setConfigPhotos(configPhotos);
                    }
                }

                if (!jsonObj.isNull("cells_config")) {
                    JSONArray cells = jsonObj.getJSONArray("cells_config");
                    if (cells.length() != 0) {
                        Type listType = new TypeToken<RealmList<CellsConfig>>() {}.getType();
                        RealmList<CellsConfig> cellConfigList = gs.fromJson(cells.toString(), listType);
                        p.setCellConfigs(cellConfigList);
                    }
                }

                // Owner resolution: ownedbyoperator "1" gives the default company, otherwise a
                // named owner gives a Company with that name, otherwise no owner.
                // uploadPhysicalItems sends the name back only for items not owned by the
                // operator.
                if (!jsonObj.isNull(SURVEY_OWNEDBYOPERATOR) && jsonObj.getString(SURVEY_OWNEDBYOPERATOR).equals("1")) {
                    Company owner = Company.getDefaultCompany();
                    p.setCompanyOwner(owner);
                } else if (!jsonObj.isNull(SURVEY_OWNER)) {
                    Company owner = new Company();
                    owner.setName(jsonObj.getString(SURVEY_OWNER));
                    p.setCompanyOwner(owner);
                } else {
                    p.setCompanyOwner(null);
                }
                // PO number related
                p.setEnablePONumber(enablePoNumber);
                if (enablePoNumber) {
                    p.setPoNumber(jsonObj.isNull(ASSET_SURVEY_PO_NUMBER) ? null : jsonObj.getString(ASSET_SURVEY_PO_NUMBER));
                }
                // Network Element related
                p.setEnableNE(enableNe);
                if (enableNe) {
                    p.setNeId(jsonObj.isNull(ASSET_SURVEY_NE_ID) ? null : jsonObj.getString(ASSET_SURVEY_NE_ID));
                    p.setNeName(jsonObj.isNull(ASSET_SURVEY_NE_NAME) ? null : jsonObj.getString(ASSET_SURVEY_NE_NAME));
                }
                // Location related
                p.setEnableLocation(enableLocation);
                // Each of the five levels takes the survey value, the id and the short name. The
                // level names Building, Floor, Room, Corridor and Rack are also the labels
                // saveItemLocation and findLocationByLabel use for the stored location rows.
                if (enableLocation) {
                    String surveyL1 = jsonObj.isNull(ASSET_SURVEY_PART_LOC_1) ? null : jsonObj.getString(ASSET_SURVEY_PART_LOC_1);
                    String l1Id = jsonObj.isNull(ASSET_PART_LOC_1) ? null : jsonObj.getString(ASSET_PART_LOC_1);
                    String l1ShortName = jsonObj.isNull(ASSET_PART_LOC_SHORTNAME_1) ? null : jsonObj.getString(ASSET_PART_LOC_SHORTNAME_1);

                    String surveyL2 = jsonObj.isNull(ASSET_SURVEY_PART_LOC_2) ? null : jsonObj.getString(ASSET_SURVEY_PART_LOC_2);
                    String l2Id = jsonObj.isNull(ASSET_PART_LOC_2) ? null : jsonObj.getString(ASSET_PART_LOC_2);
                    String l2ShortName = jsonObj.isNull(ASSET_PART_LOC_SHORTNAME_2) ? null : jsonObj.getString(ASSET_PART_LOC_SHORTNAME_2);

                    String surveyL3 = jsonObj.isNull(ASSET_SURVEY_PART_LOC_3) ? null : jsonObj.getString(ASSET_SURVEY_PART_LOC_3);
                    String l3Id = jsonObj.isNull(ASSET_PART_LOC_3) ? null : jsonObj.getString(ASSET_PART_LOC_3);
                    String l3ShortName = jsonObj.isNull(ASSET_PART_LOC_SHORTNAME_3) ? null : jsonObj.getString(ASSET_PART_LOC_SHORTNAME_3);

                    String surveyL4 = jsonObj.isNull(ASSET_SURVEY_PART_LOC_4) ? null : jsonObj.getString(ASSET_SURVEY_PART_LOC_4);
                    String l4Id = jsonObj.isNull(ASSET_PART_LOC_4) ? null : jsonObj.getString(ASSET_PART_LOC_4);
                    String l4ShortName = jsonObj.isNull(ASSET_PART_LOC_SHORTNAME_4) ? null : jsonObj.getString(ASSET_PART_LOC_SHORTNAME_4);

                    String surveyL5 = jsonObj.isNull(ASSET_SURVEY_PART_LOC_5) ? null : jsonObj.getString(ASSET_SURVEY_PART_LOC_5);
                    String l5Id = jsonObj.isNull(ASSET_PART_LOC_5) ? null : jsonObj.getString(ASSET_PART_LOC_5);
                    String l5ShortName = jsonObj.isNull(ASSET_PART_LOC_SHORTNAME_5) ? null : jsonObj.getString(ASSET_PART_LOC_SHORTNAME_5);

                    Physical.Location loc1 = new Physical.Location("Building", surveyL1, l1Id, l1ShortName);
                    Physical.Location loc2 = new Physical.Location("Floor", surveyL2, l2Id, l2ShortName);
                    Physical.Location loc3 = new Physical.Location("Room", surveyL3, l3Id, l3ShortName);
                    Physical.Location loc4 = new Physical.Location("Corridor", surveyL4, l4Id, l4ShortName);
                    Physical.Location loc5 = new Physical.Location("Rack", surveyL5, l5Id, l5ShortName);
                    p.setLocation1(loc1);
                    p.setLocation2(loc2);
                    p.setLocation3(loc3);
                    p.setLocation4(loc4);
                    p.setLocation5(loc5);
                }

                p.setRepresentingObject(jsonObj.has(ASSET_IS_REPRESENTING_OBJECT) && jsonObj.getInt(ASSET_IS_REPRESENTING_OBJECT) == 1);
                p.setPartCategory4Group(jsonObj.isNull(PART_CAT_4_GROUP) ? null : jsonObj.getString(PART_CAT_4_GROUP));
                p.setNeCatalogGroup(jsonObj.isNull(NE_CATALOG_GROUP) ? null : jsonObj.getString(NE_CATALOG_GROUP));
                p.setNeCatalogGroupName(jsonObj.isNull(NE_CATALOG_GROUP_NAME) ? null : jsonObj.getString(NE_CATALOG_GROUP_NAME));
                p.setNeCatalog(jsonObj.isNull(ASSET_SURVEY_NE_CATALOG) ? null : jsonObj.getString(ASSET_SURVEY_NE_CATALOG));

                p.setPhysicalGroupName(jsonObj.isNull(ASSET_PHYSICALGROUP_NAME) ? null : jsonObj.getString(ASSET_PHYSICALGROUP_NAME));

                p.setNeLevel(!jsonObj.isNull(IS_NE_LEVEL) && jsonObj.getBoolean(IS_NE_LEVEL));

                int existenceStatusId = jsonObj.isNull(ASSET_STATUS_ID) ? -1 : jsonObj.getInt(ASSET_STATUS_ID);

                String existenceStatusCode = jsonObj.isNull(ASSET_STATUS_CODE) ? null : jsonObj.getString(ASSET_STATUS_CODE);
                String existenceStatusName = jsonObj.isNull(ASSET_STATUS_NAME) ? null : jsonObj.getString(ASSET_STATUS_NAME);
                // An existence status is kept only when id, code and name are all present; a
                // partial status becomes null.
                if (existenceStatusId != -1 && existenceStatusCode != null && existenceStatusName != null) {
                    AssetExistenceStatus status = new AssetExistenceStatus(existenceStatusId, existenceStatusCode, existenceStatusName);
                    p.setExistenceStatus(status);
                } else {
                    p.setExistenceStatus(null);
                }

                if (!jsonObj.isNull(ASSET_POSITION)) {
                    JSONObject assetPositionObj = jsonObj.getJSONObject(ASSET_POSITION);
                    AssetPosition assetPosition = gs.fromJson(assetPositionObj.toString(), AssetPosition.class);
                    p.setInstallationPosition(assetPosition);
                }

                if (!jsonObj.isNull(ASSET_OWNERSHIP)) {
                    JSONObject ownershipObj = jsonObj.getJSONObject(ASSET_OWNERSHIP);
                    AssetOwnership assetOwnership = gs.fromJson(ownershipObj.toString(), AssetOwnership.class);
                    p.setOwnershipStatus(assetOwnership);
                }

                if (!jsonObj.isNull(ASSET_PHYSICAL_GROUP_2)) {
                    JSONObject physicalGroup2Obj = jsonObj.getJSONObject(ASSET_PHYSICAL_GROUP_2);
                    PhysicalGroup physicalGroup = gs.fromJson(physicalGroup2Obj.toString(), PhysicalGroup.class);
                    p.setPhysicalGroup2(physicalGroup);
                }

                if (jsonObj.has(HIDDEN_FIELDS)) {
                    JSONArray hiddens = jsonObj.getJSONArray(HIDDEN_FIELDS);
                    ArrayList<String> hiddenFields = new ArrayList<>();
                    for (int j = 0; j < hiddens.length(); j++) {
                        hiddenFields.add(hiddens.getString(j));
                    }
                    p.setHiddenFields(hiddenFields);
                }

                if (jsonObj.has(PROPERTIES)) {
                    JSONArray prop = jsonObj.getJSONArray(PROPERTIES);
                    Type listType = new TypeToken<RealmList<DynamicProps>>() {
                    }.getType();
                    RealmList<DynamicProps> properties = gs.fromJson(prop.toString(), listType);
                    p.setProperties(properties);
                }

                p.setTangible(!jsonObj.isNull(IS_TANGIBLE) && jsonObj.getBoolean(IS_TANGIBLE));
                p.setMaterialNote(jsonObj.isNull(MATERIAL_NOTE) ? null : jsonObj.getString(MATERIAL_NOTE));
                p.setMaterialQuantity(jsonObj.isNull(MATERIAL_QUANTITY) ? 0 : jsonObj.getInt(MATERIAL_QUANTITY));
                p.setMaterialGroup(jsonObj.isNull(MATERIAL_GROUP) ? null : jsonObj.getString(MATERIAL_GROUP));
                p.setMaterialMinimumChild(jsonObj.isNull(MATERIAL_MINIMUM_CHILD) ? 0 : jsonObj.getInt(MATERIAL_MINIMUM_CHILD));
                // An empty job type string is treated like an absent one and stored as null.
                p.setMaterialJobType(jsonObj.isNull(MATERIAL_JOB_TYPE) || TextUtils.isEmpty(jsonObj.getString(MATERIAL_JOB_TYPE)) ? null : jsonObj.getString(MATERIAL_JOB_TYPE));
                p.setMaterialIsExcluded(!jsonObj.isNull(MATERIAL_IS_EXCLUDED) && jsonObj.getBoolean(MATERIAL_IS_EXCLUDED));
                p.setMaterialRelatedTicketIsClear(!jsonObj.isNull(MATERIAL_IS_CLEAR) && jsonObj.getBoolean(MATERIAL_IS_CLEAR));
                // valid ends up mirroring the related-ticket clear flag, replacing the survey
                // valid value set earlier; validateAndSubmitPhysicals and the upload then see "1"
                // only for cleared items.
                p.setValid(!jsonObj.isNull(MATERIAL_IS_CLEAR) && jsonObj.getBoolean(MATERIAL_IS_CLEAR) ? "1" : "0");
                p.setMaterialCreateRelatedTicketAllowed(!jsonObj.isNull(MATERIAL_CREATE_RELATED_TICKET_ALLOWED) && jsonObj.getBoolean(MATERIAL_CREATE_RELATED_TICKET_ALLOWED));
                p.setMaterialId(jsonObj.isNull(MATERIAL_ID) ? 0 : jsonObj.getInt(MATERIAL_ID));

                if (jsonObj.has(MATERIAL_RELATED_TICKET)) {
                    Type listType = new TypeToken<ArrayList<RelatedTicket>>() {}.getType();
                    ArrayList<RelatedTicket> relatedTickets = gs.fromJson(jsonObj.getString(MATERIAL_RELATED_TICKET), listType);
                    p.setMaterialRelatedTicket(relatedTickets);
                }

                // savePhysicalItem skips rows that already exist, so server data never overwrites
                // edits already stored on the device.
                savePhysicalItem(realm, ticketid, p, enablePoNumber, enableNe, enableLocation);

                // check tandain boolean delete
                long deletedCount = realm.where(PhysicalItem.class)
                        .equalTo("ticketId", ticketid)
                        .equalTo("surveyId", p.getSurveyId())
                        .equalTo("deleted", true)
                        .count();
                // A deleted flag on a local row with this survey id carries over to the server
                // copy, so the map reflects the local deletion too.
                if (deletedCount != 0L) {
                    p.setDeleted(true);
                }

                // LinkedHashMap keeps the server order; a repeated reference id replaces the
                // earlier entry.
                mapRef.put(p.getReferenceId(), p);

                // hasPhysicalItems also writes the scanned flag to Realm when p is scanned "Yes",
                // before the local row is read back.
                if (hasPhysicalItems(realm, p)) {
                    PhysicalItem physicalItem = findPhysicalItem(realm, p.getSurveyId(), ticketid);
                    // Most values come from the local row; the photo and cell configs and the
                    // related-ticket fields come from the fresh server copy p, so server-side
                    // configuration stays current while survey answers stay local.
                    Physical physical = new Physical(physicalItem.getReferenceId());
                    physical.setPartId(physicalItem.getId());
                    physical.setCode(physicalItem.getCode());
                    physical.setName(physicalItem.getName());
                    physical.setDetail(physicalItem.getDetail());
                    physical.setPartName1(physicalItem.getPartName1());
                    physical.setPartName2(physicalItem.getPartName2());
                    physical.setPartName3(physicalItem.getPartName3());
                    physical.setPartName4(physicalItem.getPartName4());
                    physical.setPartShortName(physicalItem.getPartShortName());
                    physical.setPartGroup(physicalItem.getPartGroup());
                    physical.setBrandName(physicalItem.getBrandName());
                    physical.setSurveyId(physicalItem.getSurveyId());
                    physical.setSurveyNote(physicalItem.getSurveyNote());
                    physical.setSurveySN(physicalItem.getSurveySN());
                    physical.setSurveyPicture(physicalItem.getSurveyPicture());
                    physical.setSurveyBarcode(physicalItem.getSurveyBarcode());
                    physical.setValid(physicalItem.getValid());
                    physical.setScanned(physicalItem.getScanned());
                    physical.setNeStatus(physicalItem.getNeStatus());
                    physical.setAssetId(physicalItem.getAssetId());
                    physical.setInternalLocalId(physicalItem.getInternalId());
                    physical.setDeleted(physicalItem.isDeleted());
                    physical.setAssetCategoryCode1(physicalItem.getAssetCategoryCode1());
                    physical.setAssetCategoryCode2(physicalItem.getAssetCategoryCode2());
                    physical.setAssetCategoryCode3(physicalItem.getAssetCategoryCode3());
                    physical.setAssetCategoryCode4(physicalItem.getAssetCategoryCode4());
                    physical.setAssetCategoryCode5(physicalItem.getAssetCategoryCode5());
                    physical.setAssetCategory5Numbering(physicalItem.getAssetCategory5Numbering());
                    physical.setAssetPhysicalgroupCode(physicalItem.getAssetPhysicalGroupCode());
                    physical.setSurveyPictureFar(physicalItem.getSurveyPictureFar());
                    physical.setCompanyOwner(physicalItem.getCompanyOwner());
                    physical.setCellConfigs(p.getCellConfigs());
                    physical.setAdditionalPhotoConfig(p.getAdditionalPhotoConfig());
                    physical.setConfigPhotos(p.getConfigPhotos());

                    physical.setEnablePONumber(enablePoNumber);
                    physical.setHqCameraEnabled(physical.isHqCameraEnabled());
                    if (enablePoNumber) {
                        physical.setPoNumber(physicalItem.getPoNumber());
                    }
                    physical.setEnableNE(enableNe);
                    if (enableNe) {
                        physical.setNeId(physicalItem.getNeId());
                        physical.setNeName(physicalItem.getNeName());
                    }
                    physical.setEnableLocation(enableLocation);
                    // Locations are read from their own rows by survey id and level label, not
                    // from the server row, so locations edited on the device are kept.
                    if (enableLocation) {
                        // need to get value from db
                        PhysicalItemLocation l1 = findLocationByLabel(realm, "Building", p.getSurveyId());
                        PhysicalItemLocation l2 = findLocationByLabel(realm, "Floor", p.getSurveyId());
                        PhysicalItemLocation l3 = findLocationByLabel(realm, "Room", p.getSurveyId());
                        PhysicalItemLocation l4 = findLocationByLabel(realm, "Corridor", p.getSurveyId());
                        PhysicalItemLocation l5 = findLocationByLabel(realm, "Rack", p.getSurveyId());
                        physical.setLocation1FromDB(l1);
                        physical.setLocation2FromDB(l2);
                        physical.setLocation3FromDB(l3);
                        physical.setLocation4FromDB(l4);
                        physical.setLocation5FromDB(l5);
                    }
                    // Properties come from the local row only when the server row has a properties
                    // key; otherwise the rebuilt item has none.
                    if (jsonObj.has(PROPERTIES)) {
                        physical.setProperties(physicalItem.getProperties());
                    }
                    physical.setRepresentingObject(physicalItem.isRepresentingObject());
                    physical.setPartCategory4Group(physicalItem.getPartCategory4Group());
                    physical.setNeCatalogGroup(physicalItem.getNeCatalogGroup());
                    physical.setNeCatalogGroupName(physicalItem.getNeCatalogGroupName());
                    physical.setNeCatalog(physicalItem.getNeCatalog());

                    physical.setPhysicalGroupName(physicalItem.getPhysicalGroupName());

                    physical.setNeLevel(physicalItem.isNeLevel());
                    physical.setExistenceStatus(physicalItem.getExistenceStatus());
                    physical.setInstallationPosition(physicalItem.getInstallationPosition());
                    physical.setOwnershipStatus(physicalItem.getOwnershipStatus());
                    physical.setPhysicalGroup2(physicalItem.getPhysicalGroup2());
                    physical.setFlag(physicalItem.getFlag());

                    physical.setTangible(physicalItem.isTangible());
                    physical.setMaterialNote(physicalItem.getMaterialNote());
                    physical.setMaterialQuantity(physicalItem.getMaterialQuantity());
                    physical.setMaterialGroup(physicalItem.getMaterialGroup());
                    physical.setMaterialMinimumChild(physicalItem.getMaterialMinimumChild());
                    physical.setMaterialJobType(physicalItem.getMaterialJobType());
                    physical.setMaterialId(physicalItem.getMaterialId());
                    physical.setMaterialIsExcluded(physicalItem.isMaterialIsExcluded());
                    physical.setMaterialRelatedTicketIsClear(p.isMaterialRelatedTicketIsClear());
                    physical.setMaterialCreateRelatedTicketAllowed(p.isMaterialCreateRelatedTicketAllowed());
                    physical.setMaterialRelatedTicket(p.getMaterialRelatedTicket());
                    // As in the server copy, valid follows the related-ticket clear flag, here
                    // taken from p.
                    physical.setValid(p.isMaterialRelatedTicketIsClear() ? "1" : "0");
                    try {
                        if (physicalItem.getHiddenFields() != null) {
                            JSONArray hiddens = new JSONArray(physicalItem.getHiddenFields());
                            List<String> hiddenFields = new ArrayList<>();
                            for (int j = 0; j < hiddens.length(); j++) {
                                hiddenFields.add(hiddens.getString(j));
                            }
                            physical.setHiddenFields(hiddenFields);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    physicals.add(physical);
                } else {
                    // The UI gets a separate top-level object from the one kept in mapRef, so
                    // later edits to list items leave the map entry as the baseline for isEqual.
                    physicals.add(p.clone());
                }
            }
        }
        return new Pair<>(physicals, mapRef);
    }


    /**
    * Static helpers for EATP ticket handling: physical items, site updates,
    * exit eligibility and asset checkout.
    */

    /**
     * Save one Physical item to Realm with optional field filtering.
     *
     * Creates PhysicalItem + all sub-objects for this surveyId.
     * Skips if already exists for (ticketId, surveyId).
     * Uses nextInternalId(realm) for PK.
     *
     * @param realm         active Realm instance
     * @param ticketId      ticket this physical belongs to
     * @param physical      server Physical model
     * @param includePoNumber persist PoNumber field
     * @param includeNe       persist NeId / NeName fields
     * @param includeLocation persist location1–5 fields
     */
    private static void savePhysicalItem(Realm realm, int ticketId, Physical physical,
                                  boolean includePoNumber,
                                  boolean includeNe,
                                  boolean includeLocation) {
        // A null Realm or item is ignored without error.
        if (realm == null || physical == null) return;

        // Check if already exists — don't overwrite
        long exists = realm.where(PhysicalItem.class)
                .equalTo("ticketId", ticketId)
                .equalTo("surveyId", physical.getSurveyId())
                .count();
        if (exists > 0) return;

        // nextInternalId commits its own transaction, so it has to run before beginTransaction
        // below; calling it inside would nest write transactions.
        int nextId = nextInternalId(realm);
        realm.beginTransaction();
        PhysicalItem item = realm.createObject(PhysicalItem.class, nextId);

        // Identity
        item.setTicketId(ticketId);
        // An item that has no server survey id (-1) takes its new internal id as survey id. Worked
        // example: with the highest internalId at 41, the row gets internalId 42 and surveyId 42.
        item.setSurveyId(physical.getSurveyId() != -1 ? physical.getSurveyId() : nextId);
        item.setId(physical.getPartId());
        item.setCode(physical.getCode());
        item.setName(physical.getName());
        item.setDetail(physical.getDetail());
        item.setPartName1(physical.getPartName1());
        item.setPartName2(physical.getPartName2());
        item.setPartName3(physical.getPartName3());
        item.setPartName4(physical.getPartName4());
        item.setPartShortName(physical.getPartShortName());
        item.setPartGroup(physical.getPartGroup());
        item.setBrandName(physical.getBrandName());

        // Survey
        item.setSurveyNote(physical.getSurveyNote());
        item.setSurveySN(physical.getSurveySN());
        item.setSurveyPicture(physical.getSurveyPicture());
        item.setSurveyBarcode(physical.getSurveyBarcode());
        item.setReferenceId(physical.getReferenceId());
        item.setValid(physical.getValid());
        item.setScanned(physical.getScanned());
        item.setAssetId(physical.getAssetId());
        item.setDeleted(physical.isDeleted());

        // Category
        item.setAssetCategoryCode1(physical.getAssetCategoryCode1());
        item.setAssetCategoryCode2(physical.getAssetCategoryCode2());
        item.setAssetCategoryCode3(physical.getAssetCategoryCode3());
        item.setAssetCategoryCode4(physical.getAssetCategoryCode4());
        item.setAssetCategoryCode5(physical.getAssetCategoryCode5());
        item.setAssetCategory5Numbering(physical.getAssetCategory5Numbering());
        item.setAssetPhysicalGroupCode(physical.getAssetPhysicalgroupCode());

        // NE status
        item.setNeStatus(physical.getNeStatus());
        item.setSurveyPictureFar(physical.getSurveyPictureFar());

        // Nested objects
        item.setCompanyOwner(copyToRealm(realm, physical.getCompanyOwner()));
        // replaceRealmList does nothing when either list is null, so an absent server config
        // leaves the new row's list empty.
        replaceRealmList(realm, item.getConfigPhotos(), physical.getConfigPhotos());
        replaceRealmList(realm, item.getCellsConfigs(), physical.getCellConfigs());

        // Optional fields — conditionally saved
        if (includePoNumber) item.setPoNumber(physical.getPoNumber());
        if (includeNe) {
            item.setNeId(physical.getNeId());
            item.setNeName(physical.getNeName());
        }

        item.setCreatedOffline(false);
        item.setRepresentingObject(physical.isRepresentingObject());
        item.setPartCategory4Group(physical.getPartCategory4Group());
        item.setNeCatalogGroup(physical.getNeCatalogGroup());
        item.setNeCatalogGroupName(physical.getNeCatalogGroupName());
        item.setNeCatalog(physical.getNeCatalog());
        item.setPhysicalGroupName(physical.getPhysicalGroupName());
        item.setNeLevel(physical.isNeLevel());

        item.setExistenceStatus(copyToRealm(realm, physical.getExistenceStatus()));
        item.setInstallationPosition(copyToRealm(realm, physical.getInstallationPosition()));
        item.setTangible(physical.isTangible());
        item.setMaterialQuantity(physical.getMaterialQuantity());
        item.setMaterialNote(physical.getMaterialNote());
        item.setMaterialGroup(physical.getMaterialGroup());
        item.setMaterialMinimumChild(physical.getMaterialMinimumChild());
        item.setMaterialJobType(physical.getMaterialJobType());
        item.setMaterialId(physical.getMaterialId());
        item.setMaterialIsExcluded(physical.isMaterialIsExcluded());

        // HQ camera flag
        physical.setHqCameraEnabled(physical.isHqCameraEnabled());

        // Replace any previous ownership status
        if (item.getOwnershipStatus() != null) {
            RealmObject.deleteFromRealm(item.getOwnershipStatus());
        }
        // Ownership is the one nested object that goes through copyFromRealm with the mutable flag
        // false.
        item.setOwnershipStatus(copyFromRealm(realm, physical.getOwnershipStatus(), false));

        item.setPhysicalGroup2(copyToRealm(realm, physical.getPhysicalGroup2()));
        item.setFlag(physical.getFlag());

        replaceRealmList(realm, item.getProperties(), physical.getProperties());

        // hidden_fields as JSON string
        if (physical.getHiddenFields() != null) {
            JSONArray ja = new JSONArray();
            for (String hf : physical.getHiddenFields()) ja.put(hf);
            item.setHiddenFields(ja.toString());
        }

        // Location 1–5 — conditionally saved
        if (includeLocation) {
            // Locations are written within the same transaction, keyed by survey id and level
            // label.
            saveItemLocation(realm, physical.getSurveyId(), "Building",
                    item, physical.getLocation1());
            saveItemLocation(realm, physical.getSurveyId(), "Floor",
                    item, physical.getLocation2());
            saveItemLocation(realm, physical.getSurveyId(), "Room",
                    item, physical.getLocation3());
            saveItemLocation(realm, physical.getSurveyId(), "Corridor",
                    item, physical.getLocation4());
            saveItemLocation(realm, physical.getSurveyId(), "Rack",
                    item, physical.getLocation5());
        }

        // One commit covers the row, its nested objects and its locations.
        realm.commitTransaction();
    }

    /** Returns the file at path for warehouse dismantle, installation or decommission work when it exists, else null. */
    private static File getValidWarehouseFile(String workType, String installationType, String path) {
        // Worked examples: ("INSTALLATION","WAREHOUSE", an existing path) gives a File;
        // ("DISMANTLE","WAREHOUSE", ...) gives null because DISMANTLE is not in the list; a null
        // or empty path, or one that does not exist, gives null. The File is sent as
        // whtask_docfile.
        if (("DISMANTLE_ONLY".equals(workType) || "INSTALLATION".equals(workType)
                || "INSTALLATION_ONLY".equals(workType) || "DECOMMISSION".equals(workType)
                || "DECOMMISSION_ONLY".equals(workType))
                && "WAREHOUSE".equals(installationType)
                && !TextUtils.isEmpty(path) && FileUtils.exists(path)) {
            return new File(path);
        }
        return null;
    }

    /** Load next form in sequence. */
    private static void loadNextForm(Context context, RealmHelper realmHelper, Ticket ticket,
                              int counter, RealmResults<Form> forms,
                              ProgressDialog progressDialog, TaskCallbacks callbacks) {
        // Forms are fetched one at a time with structure version "v2"; processNextForm calls back
        // here with counter + 1, so each form's values are stored before the next request starts.
        if (counter < forms.size()) {
            Form form = forms.get(counter);
            loadExistingFormValues(context, ticket.getIdAsInt(), form.getFormId(), "v2")
                    .addOnCompleteListener(bundle -> processNextForm(realmHelper, ticket, form,
                            progressDialog, context, counter, forms, callbacks, bundle));
        } else {
            // After the last form the ticket subtype is used as the form code for the site
            // maintenance checks, whose boolean decides in onEatpCheckFinished whether the sync
            // goes on.
            checkSiteMaintenanceWithRealm(context, realmHelper.getRealm(),
                    ticket.getSubType(), ticket.getIdAsInt())
                    .addOnCompleteListener(needsSiteSelection ->
                            onEatpCheckFinished(progressDialog, context, realmHelper,
                                    ticket, callbacks, needsSiteSelection));
        }
    }

    /**
     * Runs the conflict check on the physical list, saving each updated physical
     * and submitting the physicals once resolution is finished.
     */
    public static void startPhysicalEditor(Context context, Gson gson, Realm realm, Ticket ticket,
                                           String siteTypeCode,
                                           List<Physical> physicalList,
                                           java.util.Map<String, Physical> selectedState,
                                           PhysicalTicketActions physicalTicketActions,
                                           ConflictResolver.ConflictListener conflictListener) {
        // Both helpers start from the JSON of an empty property list.
        EvaluatorJsonFormatter evaluatorJsonFormatter = new EvaluatorJsonFormatter<>(TicketGlobalPropsHelper.toJson(new java.util.ArrayList<>()));
        AdditionalDataJsonSerializer additionalDataJsonSerializer = new AdditionalDataJsonSerializer(TicketGlobalPropsHelper.toJson(new java.util.ArrayList<>()));
        ConflictResolver conflictResolver = new ConflictResolver(context, ticket.getSiteTypeCode(), ticket, physicalTicketActions, evaluatorJsonFormatter, new ConflictResolver.PhysicalUpdateListener() {
            @Override
            public void onPhysicalUpdated(Physical updatedPhysical) {
                // Every physical the resolver updates is written to Realm at once, with its own
                // survey id as both current and previous id.
                EATPUtils.updatePhysicalItem(realm, updatedPhysical, ticket.getIdAsInt(), updatedPhysical.getSurveyId(), updatedPhysical.isEnablePONumber(), updatedPhysical.isEnableNE(), updatedPhysical.isEnableLocation());
            }

            @Override
            public void onResolutionFinished() {
                // When all conflicts are settled, the changed items are collected and uploaded.
                EATPUtils.collectAndSubmitPhysicals(context, gson, realm, ticket, siteTypeCode, physicalList, selectedState, physicalTicketActions);
            }
        }, additionalDataJsonSerializer);
        conflictResolver.setListener(conflictListener);
        // The UI list and the server baseline map are the inputs to the conflict check.
        conflictResolver.checkConflicts(physicalList, selectedState);
    }

    /**
     * Read work info list from TicketOfflineData (offline mode).
     */
    public static List<WorkInfo> getWorkInfoList(Realm realm, int ticketId) {
        // Reads the offline data row by its integer ticket id; unlike PhysicalItemOfflineData,
        // TicketOfflineData is matched on an int.
        TicketOfflineData data = realm.where(TicketOfflineData.class)
                .equalTo("ticketId", ticketId)
                .findFirst();
        // The work info list is copied out of Realm so updateTicketStatus can serialize it with
        // Gson outside a transaction; no offline row gives null and no work_info is sent.
        if (data != null) return realm.copyFromRealm(data.getWorkInfo());
        return null;
    }

    /**
     * Delete physical item from Realm by survey ID.
     */
    public static void removePhysicalItem(Realm realm, Ticket ticket, Physical physical) {
        // Deletes the first PhysicalItem of the ticket with the item's survey id, properties
        // included; a null physical or no matching row does nothing. uploadPhysicalItems calls
        // this when the server answers deleted true.
        if (physical != null) {
            PhysicalItem item = realm.where(PhysicalItem.class)
                    .equalTo("ticketId", ticket.getIdAsInt())
                    .equalTo("surveyId", physical.getSurveyId())
                    .findFirst();
            if (item != null) {
                realm.executeTransaction(r -> deletePhysicalItem(item, r));
            }
        }
    }

    /**
     * Asks the server whether the ticket is exit eligible. When it is, the ticket is synced;
     * otherwise a dialog offers a check-in or check-out, or shows the failure message.
     */
    public static void checkExitEligibility(Context context, RealmHelper realmHelper,
                                             Gson gson, Ticket ticket, TaskCallbacks callbacks) {
        final RequestParams params = ApiClient.buildCommonParams(context);
        params.put("ticket_id", ticket.getIdAsInt());

        ApiClient.getRequest("eatp_is_exit_eligible.json", params,
                new LoadingResponseHandler((ViewContextCallbacks) context) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        UiUtils.showInfoMessage(context, error.getMessage());
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        JSONObject response = ResponseParser.parseResponse(context, new String(responseBody));
                        // A response without a "success" key, or one that fails to parse, shows
                        // nothing and ends the flow.
                        if (response != null && !response.isNull("success")) {
                            try {
                                if (response.getBoolean("success")) {
                                    // Eligible → sync the ticket
                                    loadGlobalProperties(context, realmHelper, gson, ticket, callbacks);

                                } else {
                                    // Not eligible → show Check-In or Check-Out option
                                    boolean canCheckIn = false;
                                    boolean canCheckOut = false;

                                    if (!response.isNull("result")) {
                                        JSONObject result = response.getJSONObject("result");
                                        // A false flag marks the missing step. Worked example:
                                        // result {"checkin":false,"checkout":true} sets canCheckIn
                                        // and not canCheckOut, so the check-in dialog is shown;
                                        // when both are false, check-in wins.
                                        canCheckIn  = !result.isNull("checkin")  && !result.getBoolean("checkin");
                                        canCheckOut = !result.isNull("checkout") && !result.getBoolean("checkout");
                                    }

                                    // The server message takes priority; without one the text
                                    // follows the case: check-in missing, check-out missing, or
                                    // the generic failure text.
                                    String message = !response.isNull("message")
                                            ? response.getString("message")
                                            : canCheckIn  ? TextUtils2.getStringResource(context, StringResourceIds.activity_asset_check_in_not_found_message)
                                            : canCheckOut ? TextUtils2.getStringResource(context, StringResourceIds.activity_asset_relocation_checkout_not_found_message)
                                            : TextUtils2.getStringResource(context, StringResourceIds.text_failed);

                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    // Not cancelable, so the user has to press one of the buttons.
                                    builder.setCancelable(false);

                                    if (canCheckIn) {
                                        builder.setTitle(StringResourceIds.activity_asset_check_in_not_found_title);
                                        builder.setNegativeButton(StringResourceIds.alert_button_cancel, null);
                                        builder.setPositiveButton(StringResourceIds.text_check_in,
                                                (di, i) -> onCheckInConfirmed(callbacks, di, i));
                                    } else if (canCheckOut) {
                                        builder.setTitle(StringResourceIds.activity_asset_relocation_checkout_not_found_title);
                                        builder.setNegativeButton(StringResourceIds.alert_button_cancel, null);
                                        builder.setPositiveButton(StringResourceIds.text_check_out,
                                                (di, i) -> onCheckOutConfirmed(callbacks, di, i));
                                    } else {
                                        builder.setTitle(StringResourceIds.alert_title_information);
                                        builder.setPositiveButton(StringResourceIds.alert_button_ok, null);
                                    }

                                    builder.setMessage(message);
                                    builder.show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // The caller tells the two choices apart by the progress value: 11 after
                    // check-in is chosen, 12 after check-out.
                    private void onCheckInConfirmed(TaskCallbacks callbacks, DialogInterface dialogInterface, int i) {
                        callbacks.onProgress(11);
                    }

                    private void onCheckOutConfirmed(TaskCallbacks callbacks, DialogInterface dialogInterface, int i) {
                        callbacks.onProgress(12);
                    }
                });
    }

    /**
     * Shows or hides the site selection field for the work type, installation mode and site state.
     *
     * <p>The field is hidden for permanent dismantling, for permanent decommissioning by the acceptor,
     * and when the intent marks a TRM category.</p>
     *
     * @param baseActivity activity currently displaying the form.
     * @param workType current work type/category string.
     * @param installationMode current installation mode string.
     * @param siteState current site state string.
     */
    static void updateSiteSelectionState(BaseActivity baseActivity, String workType, String installationMode, String siteState) {
        // Looks up the form's site_selection field; the form builder returns null when the form
        // has none.
        BaseFormField findField = FormManager.getInstance().findField(baseActivity, "site_selection");
        boolean permanentSite;
        // A null workType throws here. Worked examples: ("DISMANTLE_ONLY", any, "PERMANENT") hides
        // the field; ("DECOMMISSION","acceptor","PERMANENT") hides it;
        // ("DECOMMISSION","donor","PERMANENT") and ("INSTALLATION", any, any) leave it visible
        // unless the intent marks TRM.
        switch (workType) {
            case "DISMANTLE_ONLY":
                permanentSite = Objects.equals(siteState, "PERMANENT");
                break;
            case "DECOMMISSION":
            case "DECOMMISSION_ONLY":
                permanentSite = "acceptor".equals(installationMode) && Objects.equals(siteState, "PERMANENT");
                break;
            default:
                permanentSite = false;
                break;
        }
        if (findField != null) {
            findField.setVisible(!(permanentSite || isTrmCategory(baseActivity.getIntent())));
        }
    }

    /**
     * Sends the site place, BTS type and global properties stored in the ticket's
     * offline data to asset_save_site_update.json.
     *
     * @param context host context.
     * @param realm active Realm instance.
     * @param ticketId current ticket id.
     * @return Task that completes with no result, or fails when offline data is missing or invalid or the request fails.
     */
    public static Task<Void> saveOfflineSiteUpdate(Context context, Realm realm, int ticketId) {
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        SiteAndBtsData siteAndBtsData = new SiteAndBtsData();

        // PhysicalItemOfflineData stores the ticket id as text, hence String.valueOf.
        PhysicalItemOfflineData offlineData = realm.where(PhysicalItemOfflineData.class).equalTo("ticketId", String.valueOf(ticketId)).findFirst();
        if (offlineData != null) {
            try {
                // The site location and BTS type are stored as JSON text; each is parsed and
                // resolved against the offline choices by getSiteLocationId and getBtsTypeLabel.
                int jSiteLocationId = getSiteLocationId(new JSONObject(offlineData.getJsonSiteLocation()), offlineData);
                JSONObject jsonObject = new JSONObject(offlineData.getJsonBtsType());
                String btsTypeLabel = getBtsTypeLabel(jsonObject, offlineData);

                // The global properties are imported from the "props" key of the same BTS JSON,
                // replacing the ticket's stored properties.
                List<TicketGlobalProperties> fillPropertyFromJson = importGlobalProperties(realm, jsonObject, ticketId);
                siteAndBtsData.setSelectedSiteTypeId(jSiteLocationId);
                siteAndBtsData.setSelectedBtsTypeId(btsTypeLabel);
                siteAndBtsData.setPropertiesList(fillPropertyFromJson);
                RequestParams commonParams = ApiClient.buildCommonParams(context);
                commonParams.put("siteplace_id", siteAndBtsData.getSelectedSiteTypeId());
                commonParams.put("bts_type", siteAndBtsData.getSelectedBtsTypeId());
                // Each property is sent with field_name, name and its value as "selected".
                JSONArray jSONArray = new JSONArray();
                try {
                    List<TicketGlobalProperties> propertiesList = siteAndBtsData.getPropertiesList();
                    for (TicketGlobalProperties fillProperty2 : propertiesList) {
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("field_name", fillProperty2.getFieldName());
                        jSONObject2.put("name", fillProperty2.getName());
                        jSONObject2.put("selected", fillProperty2.getValue());
                        jSONArray.put(jSONObject2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonParams.put("props", jSONArray);
                commonParams.put("ticket_id", ticketId);
                // Same endpoint and payload as submitSiteUpdate, but the outcome is reported
                // through the returned Task instead of continuing to the finding upload.
                ApiClient.getRequest("asset_save_site_update.json", commonParams, new LoadingResponseHandler((ViewContextCallbacks) context) {

                    @Override
                    public void onSuccess(int i, Header[] headerArr, byte[] responseBody) {
                        JSONObject asyncParseResponse = ResponseParser.parseResponse(context, new String(responseBody));
                        if (asyncParseResponse != null) {
                            // Any response that parses counts as success; its content is not
                            // inspected.
                            taskCompletionSource.setResult(null);
                        } else {
                            taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headerArr, byte[] responseBody, Throwable th) {
                        taskCompletionSource.setException(new Exception(th.getMessage()));
                    }
                });
            } catch (JSONException e2) {
                e2.printStackTrace();
                taskCompletionSource.setException(e2);
            }
        } else {
            // No offline row for the ticket fails at once, before any request is sent.
            taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.activity_physical_check_offline_data_not_found)));
        }

        return taskCompletionSource.getTask();
    }

    /**
     * Submit asset checkout data for the current ticket.
     *
     * <p>Sends the CGI, RSSI, position, note and the four "AM" photos to save_asset_checkout_data.json.</p>
     *
     * @param context context used to build the request and resolve strings.
     * @param ticketId current ticket id.
     * @param fieldName CGI value.
     * @param rssi current RSSI value.
     * @param radioFieldValue note text.
     * @param location current location sample.
     * @return Task that completes with no result or fails when request building or submission fails.
     */
    private static Task<Void> saveAssetCheckout(Context context, int ticketId, String fieldName, float rssi, String radioFieldValue, Location location) {
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        RequestParams commonParams = ApiClient.buildCommonParams(context);
        commonParams.put("ticket_id", ticketId);
        commonParams.put("cgi", fieldName);
        commonParams.put("rssi", rssi);
        commonParams.put("latitude", location.getLatitude());
        commonParams.put("longitude", location.getLongitude());
        commonParams.put("note", radioFieldValue);
        JSONArray jSONArray = new JSONArray();
        try {
            // The four AM photos are read from fixed paths and sent in the order front, back,
            // left, right, each with its remark label.
            PhotoPath photoPath = PhotoPathHelper.getPhotoPath(context, ticketId, "AM");
            JSONObject jSuccessResponse = new JSONObject();
            jSuccessResponse.put("ticket_photos_picture", WatermarkUtils2.fileToBase64Stream(photoPath.FRONT_PHOTO));
            jSuccessResponse.put("ticket_photos_remark", "FRONT PHOTOS");
            JSONObject jSuccessResponse2 = new JSONObject();
            jSuccessResponse2.put("ticket_photos_picture", WatermarkUtils2.fileToBase64Stream(photoPath.BACK_PHOTO));
            jSuccessResponse2.put("ticket_photos_remark", "BACK PHOTOS");
            JSONObject jSuccessResponse3 = new JSONObject();
            jSuccessResponse3.put("ticket_photos_picture", WatermarkUtils2.fileToBase64Stream(photoPath.LEFT_PHOTO));
            jSuccessResponse3.put("ticket_photos_remark", "LEFT PHOTOS");
            JSONObject jSuccessResponse4 = new JSONObject();
            jSuccessResponse4.put("ticket_photos_picture", WatermarkUtils2.fileToBase64Stream(photoPath.RIGHT_PHOTO));
            jSuccessResponse4.put("ticket_photos_remark", "RIGHT PHOTOS");
            jSONArray.put(jSuccessResponse);
            jSONArray.put(jSuccessResponse2);
            jSONArray.put(jSuccessResponse3);
            jSONArray.put(jSuccessResponse4);
        } catch (JSONException e) {
            e.printStackTrace();
            taskCompletionSource.setException(e);
        }
        // The photo array goes as JSON text under checkout_photos.
        commonParams.put("checkout_photos", jSONArray.toString());
        ApiClient.getRequest("save_asset_checkout_data.json", commonParams, new LoadingResponseHandler((ViewContextCallbacks) context) {

            @Override
            public void onSuccess(int i, Header[] headerArr, byte[] responseBody) {
                JSONObject asyncParseResponse = ResponseParser.parseResponse(context, new String(responseBody));
                if (asyncParseResponse != null) {
                    try {
                        // Only a "result" key holding true resolves the task.
                        if (asyncParseResponse.has("result") && asyncParseResponse.getBoolean("result")) {
                            taskCompletionSource.setResult(null);
                            return;
                        }
                        return;
                    } catch (JSONException e) {
                        taskCompletionSource.setException(e);
                        return;
                    }
                }
                taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
            }

            @Override
            public void onFailure(int i, Header[] headerArr, byte[] responseBody, Throwable th) {
                taskCompletionSource.setException(new Exception(th.getMessage()));
            }
        });

        return taskCompletionSource.getTask();
    }

    public static void handleScanResult(BaseActivity baseActivity, Gson gson, String siteTypeCode, int requestCode, EatpUtilsDialog eatpUtilsDialog, Intent data) {
        if (requestCode == Activity.RESULT_OK && eatpUtilsDialog != null) {
            // IntentIntegrator reads the scanned contents from the result intent; the barcode is
            // shown in a toast and searched with has_prev_ticket false, and the first site found
            // goes to the dialog through showRelatedSiteInDialog.
            String barcode = IntentIntegrator.parseActivityResult(requestCode, data).getContents();
            Toast.makeText(baseActivity, barcode, Toast.LENGTH_SHORT).show();
            searchSiteByBarcode(baseActivity, gson, barcode, siteTypeCode, false)
                    .addOnCompleteListener(relatedTicketSite -> showRelatedSiteInDialog(eatpUtilsDialog, baseActivity, relatedTicketSite));
        }
    }

    /**
     * Sends the resolved site place, BTS type and global properties, then continues the sync chain
     * with the finding uploads.
     */
    public static void submitSiteUpdate(Context context, Realm realm, int ticketId, SiteAndBtsData siteAndBtsData, TaskCallbacks callbacks) {
        RequestParams commonParams = ApiClient.buildCommonParams(context);
        commonParams.put("siteplace_id", siteAndBtsData.getSelectedSiteTypeId());
        commonParams.put("bts_type", siteAndBtsData.getSelectedBtsTypeId());
        JSONArray jsonArray = new JSONArray();
        try {
            List<TicketGlobalProperties> propertiesList = siteAndBtsData.getPropertiesList();
            // propertiesList must be non-null; each property becomes an object with field_name,
            // name and the value as "selected".
            for (TicketGlobalProperties properties : propertiesList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("field_name", properties.getFieldName());
                jsonObject.put("name", properties.getName());
                jsonObject.put("selected", properties.getValue());
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commonParams.put("props", jsonArray);
        commonParams.put("ticket_id", ticketId);
        ApiClient.getRequest("asset_save_site_update.json", commonParams, new LoadingResponseHandler((ViewContextCallbacks) context) {
            @Override
            public void onSuccess(int i, Header[] headerArr, byte[] responseBody) {
                JSONObject response = ResponseParser.parseResponse(context, new String(responseBody));
                // A response that does not parse ends the chain without calling the callbacks.
                if (response != null) {
                    loadUnuploadedFindings(context, realm, ticketId, callbacks);
                }
            }

            @Override
            public void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
                callbacks.onError(new Exception(th.getMessage()));
            }
        });
    }

    /**
     * Loads the ticket's physical list behind a progress dialog and hands the result on,
     * or dismisses the dialog and reports the error.
     */
    @SuppressLint("WrongConstant")
    private static void loadGlobalProperties(Context context, final RealmHelper realmHelper, Gson gson, final Ticket ticket, final TaskCallbacks callbacks) {
        // The progress dialog stays up through the physical editor and the validation and is
        // dismissed at whichever step stops the chain.
        final ProgressDialog progressDialog = UiUtils.createProgressDialogRes(context, StringResourceIds.text_please_wait);
        // The ticket subtype is sent as ticket_subtype; the result Triple goes to
        // handleOfflineDataResult and any failure dismisses the dialog and reports through
        // onError.
        getPhysicalList(context, realmHelper.getRealm(), gson, ticket.getIdAsInt(), ticket.getSubType())
                .addOnFailureListener(e -> dismissWithError(progressDialog, callbacks, e))
                .addOnSuccessListener(physicalResult -> handleOfflineDataResult(ticket, progressDialog, callbacks, context, gson, realmHelper, physicalResult));
    }


    /**
     * Handles the return from the barcode scanner opened from a form dialog. On RESULT_OK the
     * dialog is hidden while the search runs and shown again by onRelatedSiteResult; on
     * RESULT_CANCELED it is shown again at once. A null dialog is ignored.
     */
    public static void handleSiteScanResult(BaseActivity act, Gson GSON, String jobType, int resultCode, FormDialogFragment loading, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (loading != null) {
                String keyword = IntentIntegrator.parseActivityResult(resultCode, data).getContents();

                VerticalCollectionView field_site_selection = (VerticalCollectionView) FormManager.getInstance().findField(act, "site_selection");
                RadioListField has_prev_ticket_Field = (RadioListField) FormManager.getInstance().findField(act, "has_previous_ticket");
                // has_previous_ticket is a radio field; only the value "yes" sets the flag sent
                // with the barcode search.
                boolean has_prev_ticket = false;
                if (has_prev_ticket_Field != null) {
                    has_prev_ticket = "yes".equals(has_prev_ticket_Field.getValue());
                }

                // hide keeps the dialog instance, which onRelatedSiteResult shows again later.
                new Handler().post(() -> {
                    hideLoadingDialog(loading);
                });
                searchSiteByBarcode(act, GSON, keyword, jobType, has_prev_ticket).addOnCompleteListener(task -> {
                    onRelatedSiteResult(loading, field_site_selection, act, task);
                });
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (loading != null) {
                new Handler().post(() -> {
                    showProgressDialog(loading);
                });
            }
        }
    }

    private static void updateTicketStatus(Context mContext, Realm mRealm, Gson GSON, int taskId, List<TicketStatus> ticketStatuses, MyTaskChangeStatusBinding bindSpinner, TaskCallbacks callback) {
        RequestParams params = ApiClient.buildCommonParams(mContext);
        params.add("taskType", "EATP");
        params.add("taskKey", String.valueOf(taskId));
        // The spinner shows status names, so the id is looked up by name; see getStatusIdByName
        // for the -1 case.
        params.add("ticketstatus_id", getStatusIdByName(ticketStatuses, bindSpinner.statusChange.getSelectedItem().toString()) + "");

        // The offline work info list goes along as a JSON array when the ticket has offline data.
        List<WorkInfo> listWI = getWorkInfoList(mRealm, taskId);
        if (listWI != null) {
            try {
                JSONArray jsonArray = new JSONArray(GSON.toJson(listWI, new TypeToken<List<WorkInfo>>() {
                }.getType()));
                params.add("work_info", jsonArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject paramObj = new JSONObject();
        // A note is sent only for statuses other than "Resolved", matching the spinner listener,
        // which hides the note field for "Resolved".
        if (!bindSpinner.statusChange.getSelectedItem().toString().trim().equals("Resolved")) {
            try {
                paramObj.put("note", bindSpinner.noteChange.getText());
                params.put("params", paramObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ApiClient.getRequest("update_tt_status.json", params, new LoadingResponseHandler((ViewContextCallbacks) mContext) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject responseJson = ResponseParser.parseResponse(mContext, new String(responseBody));
                if (responseJson != null && responseJson.has("result")) {
                    try {
                        // On result true the stored properties of the ticket's physical items are
                        // cleared, a success message shown and onStart called; result false shows
                        // the failure text.
                        if (responseJson.getBoolean("result")) {
                            executeRealmTransaction(mRealm, taskId);
                            UiUtils.showInfoMessageRes(mContext, StringRes.activity_physical_check_ticket_close_success);
                            if (callback != null)
                                callback.onStart();
                        } else {
                            showMessage(mContext, null, StringRes.text_request_failed_1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {

                    showMessage(mContext, null, StringRes.text_request_failed_1);
                }
            }
        });
    }

    // Counts the filled, not yet synchronized input fields of each EATP form of the ticket.
    private static Task<ArrayList<ErrorRecord>> loadInputFieldCounts(Realm realm, int taskId, String categoryCode) {
        TaskCompletionSource<ArrayList<ErrorRecord>> source = new TaskCompletionSource<>();
        ArrayList<ErrorRecord> errorRecords = new ArrayList<>();
        try {
            RealmResults<Ticket2> results = realm.h1(Ticket2.class).w("ticketId", taskId).y("form.formWorkscope", "EATP").r("form.formCode", categoryCode).B();
            // Forms are counted one by one; each form with a positive count adds an ErrorRecord.
            for (Ticket2 forms : results) {
                int count = 0;
                RealmResults<FieldRecord> inputFields = realm.h1(FieldRecord.class).y("formNumber", forms.getTicketTitle()).w("formId", forms.getForm().getFormId()).B();
                for (FieldRecord inputField : inputFields) {
                    // Only filled, not yet synchronized fields of type "input" are counted.
                    if (!TextUtils.isEmpty(inputField.getValue()) && !inputField.isSynchronized() && "input".equals(inputField.getFieldType())) {
                        count++;
                    }
                }

                if (count > 0) {
                    ErrorRecord err = new ErrorRecord();
                    // Worked example: 3 such fields give "3 fields", 1 gives "1 field". The count
                    // text goes into the form label slot and the form name into the field label
                    // slot of the record shown by showInfoDialog.
                    err.setFormLabel(count + " " + (count > 1 ? "fields" : "field"));
                    err.setFieldLabel(forms.getForm().getFormName());
                    errorRecords.add(err);
                }
            }
            // The task is already complete when it is returned, so listeners run as soon as they
            // are added.
            source.setResult(errorRecords);
        } catch (Exception e) {
            e.printStackTrace();
            source.setException(e);
        }
        return source.getTask();

    }

    /**
     * The collection's value is a JSON array of rows in siteToJson format; a site counts as
     * present when a row's siteoperator_id equals its site id. An empty or unparseable value gives
     * false.
     */
    private static boolean isSiteInList(RelatedTicketSite site, VerticalCollectionView field_site_selection) {
        String relatedTicketList = field_site_selection.getValue();
        if (!TextUtils.isEmpty(relatedTicketList)) {
            try {
                JSONArray jsonArray = new JSONArray(relatedTicketList);
                for (int x = 0; x < jsonArray.length(); x++) {
                    JSONObject relatedTicketItem = jsonArray.getJSONObject(x);
                    if (site.getSiteId() == relatedTicketItem.getInt("siteoperator_id")) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Looks up sites by scanned barcode and resolves with the first one only; an empty list, a
     * null result or a null body fail with the empty-result message.
     */
    public static Task<RelatedTicketSite> searchSiteByBarcode(Context mContext, Gson GSON, String keyword, String jobType, boolean hasPrevTicket) {
        TaskCompletionSource<RelatedTicketSite> task = new TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(mContext);
        // jobType is lowercased and so must be non-null.
        params.put("jobtype", jobType.toLowerCase());
        params.put("barcode", keyword);
        params.put("has_prev_ticket", hasPrevTicket);
        ApiClient.getRequest("eatp_search_site_by_barcode.json", params, new LoadingResponseHandler((ViewContextCallbacks) mContext) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                task.setException(new Exception(error.getMessage()));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (responseBody != null) {
                    JSONObject result = ResponseParser.parseResponse(mContext, new String(responseBody));
                    if (result != null && !result.isNull("result")) {
                        try {
                            ArrayList<RelatedTicketSite> relatedTicketSites = GSON.fromJson(result.getString("result"), new TypeToken<ArrayList<RelatedTicketSite>>() {
                            }.getType());
                            if (relatedTicketSites != null && !relatedTicketSites.isEmpty()) {
                                task.setResult(relatedTicketSites.get(0));
                            } else {
                                task.setException(new Exception(TextUtils2.getStringResource(mContext, StringRes.text_empty_result)));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            task.setException(e);
                        }
                    } else {
                        task.setException(new Exception(TextUtils2.getStringResource(mContext, StringRes.text_empty_result)));
                    }
                } else {
                    task.setException(new Exception(TextUtils2.getStringResource(mContext, StringRes.text_empty_result)));
                }
            }
        });

        return task.getTask();
    }

    /**
     * Flattens the form values under key "0" into a JSON object of strings. Bundle.getString
     * returns null for values that are not strings, and putting null into the Android JSONObject
     * removes the key, so such values are dropped. Without a "0" bundle the result is "{}".
     */
    public static String bundleToJson(Bundle bundle) {
        Bundle mBundle = bundle.getBundle("0");
        JSONObject buj = new JSONObject();
        if (mBundle != null) {
            try {
                for (String key : mBundle.keySet()) {
                    buj.put(key, mBundle.getString(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return buj.toString();
    }

    /**
     * Returns false for a null Realm without touching the item. Before the count, an item scanned
     * "Yes" has its scanned value written to the stored row by updateScanned. getScanned must be
     * non-null.
     */
    private static boolean hasPhysicalItems(Realm mRealm, final Physical physical) {
        if (mRealm != null) {
            if (physical.getScanned().equals("Yes"))
                mRealm.v0(bgRealm -> {
                    updateScanned(physical, bgRealm);
                });
            long result = mRealm.h1(PhysicalItem.class).w("surveyId", physical.getSurveyId()).i();
            return result > 0L;
        } else {
            return false;
        }
    }


    /**
     * Fetches the next statuses of the AM task, fills the spinner and opens the update dialog;
     * pressing Update runs updateTicketStatus. A response with an empty statuses array shows the
     * failure message and no dialog; a response without statuses shows nothing.
     */
    private static void showChangeStatusDialog(final Context mContext, final Realm mRealm, final Gson GSON, final int taskId, final TaskCallbacks callback) {
        final MyTaskChangeStatusBinding bindSpinner = MyTaskChangeStatusBinding.inflate(LayoutInflater.from(mContext));
        final ArrayList<String> statuses = new ArrayList<>();
        final List<TicketStatus> ticketStatuses = new ArrayList<>();

        RequestParams params = ApiClient.buildCommonParams(mContext);
        params.add("taskType", "AM");
        params.add("taskKey", String.valueOf(taskId));

        ApiClient.getRequest("get_my_task_next_status.json", params, new LoadingResponseHandler((ViewContextCallbacks) mContext) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject responseJson = ResponseParser.parseResponse(mContext, new String(responseBody));
                if (responseJson != null && !responseJson.isNull("statuses")) {
                    try {
                        JSONArray jsonArray = responseJson.getJSONArray("statuses");
                        if (jsonArray.length() > 0) {
                            for (int x = 0; x < jsonArray.length(); x++) {
                                TicketStatus status = new TicketStatus();
                                JSONObject item = jsonArray.getJSONObject(x);
                                status.setId(item.getInt("ticketstatus_id"));
                                status.setName(item.getString("ticketstatus_name"));
                                statuses.add(item.getString("ticketstatus_name"));
                                ticketStatuses.add(status);
                            }

                            // Only the names are sorted; ticketStatuses keeps server order, which
                            // is harmless because updateTicketStatus looks ids up by name.
                            Collections.sort(statuses);
                            bindSpinner.statusChange.setAdapter(new ArrayAdapter<>(mContext, LayoutRes.spinner_layout_remark, statuses));
                            bindSpinner.statusChange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Choosing "Resolved" hides the note field; every choice hides
                                    // the resolved layout.
                                    if (bindSpinner.statusChange.getSelectedItem().toString().equals("Resolved")) {
                                        bindSpinner.noteLayout.setVisibility(View.GONE);
                                    } else {
                                        bindSpinner.noteLayout.setVisibility(View.VISIBLE);
                                    }
                                    bindSpinner.resolvedLayout.setVisibility(View.GONE);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else {
                            showMessage(mContext, null, StringRes.activity_physical_check_change_tt_status_failed);
                            return;
                        }
                    } catch (JSONException e) {
                        // A JSON error part way through still shows the dialog with the statuses
                        // read so far.
                        e.printStackTrace();
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(StringRes.activity_physical_check_change_tt_status_title)
                            .setView(bindSpinner.getRoot())
                            .setPositiveButton(StringRes.alert_button_update, (dialog, which) -> {
                                updateTicketStatus(mContext, mRealm, GSON, taskId, ticketStatuses, bindSpinner, callback);
                                dialog.dismiss();
                            })
                            .setNegativeButton(StringRes.alert_button_cancel, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .create();
                    builder.show();
                }
            }
        });
    }

    /**
     * Row format of the site_selection collection; isSiteInList matches rows by siteoperator_id. A
     * null site gives null.
     */
    public static JSONObject siteToJson(RelatedTicketSite site) {
        if (site != null) {
            JSONObject jobj = new JSONObject();
            try {
                jobj.put("siteoperator_id", site.getSiteId());
                jobj.put("siteoperator_code", site.getSiteCode());
                jobj.put("siteoperator_name", site.getSiteName());
                jobj.put("eatplist_sow", site.getSow());
                jobj.put("ticket_number", site.getTicketNumber());
                jobj.put("ticketsubtype_name", site.getTicketSubTypeName());
                jobj.put("ticket_id", site.getTicketId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jobj;
        }
        return null;
    }

    /**
     * The key suffix is the ticket id used when fetchAssetManagementConfig stored the site types,
     * so callers must pass a ticket id for a match.
     */
    public static boolean hasSiteType(Context mContext, int siteTypeId) {
        return PrefsHelper.getString(mContext, "EATP_ACCEPTOR_SITETYPE." + siteTypeId, null) != null;
    }

    public static void openCheckOut(Activity mActivity, Ticket ticket) {
        Intent intent = new Intent(mActivity, CheckOutActivity.class);
        intent.putExtra("taskticketId", ticket.getId());
        // The site operator value is cut at its first underscore before being sent as siteId.
        intent.putExtra("siteId", trimUnderscoreSuffix(ticket.getSiteOperator()));
        intent.putExtra("taskticketType", ticket.getType());
        intent.putExtra("taskticketSubType", ticket.getSubType());
        intent.putExtra("taskticketNumber", ticket.getNumber());
        intent.putExtra("extra_is_online_mode", true);
        intent.putExtra("extra_show_submit_checkbox", false);
        intent.putExtra("extra_is_site_photo_required", false);
        intent.putExtra("is_from_eatp", true);
        intent.putExtra("workingpermit_isrequired", ticket.isWorkingPermitRequired());
        if (ticket.isWorkingPermitRequired()) {
            // The permit id is added only when a working permit is required.
            intent.putExtra("workingpermit_id", ticket.getWorkingPermitId());
        }
        // The result comes back to the activity under request code 15.
        mActivity.startActivityForResult(intent, 15);
    }

    /**
     * Realm copy with the mutable flag true; null input gives null.
     */
    private static <T extends RealmModel> T copyToRealm(Realm mRealm, T data) {
        return copyFromRealm(mRealm, data, true);
    }


    /**
     * Reads ASSET_PAGINATION_REQUIRED from the ticket's JSON config. Worked examples:
     * {"ASSET_PAGINATION_REQUIRED":1} gives true; 0, an absent key, no config or bad JSON give
     * false. When true, every upload also sends whether the item is complete.
     */
    private static boolean requiresAssetPagination(Ticket ticket) {
        try {
            if (ticket.getTicketConfig() != null) {
                JSONObject ticketConfig = new JSONObject(ticket.getTicketConfig());
                if (ticketConfig.has("ASSET_PAGINATION_REQUIRED")) {
                    return ticketConfig.getInt("ASSET_PAGINATION_REQUIRED") == 1;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void showReviewForms(Context context, JSONObject formData, ApprovalCenterData data) {
        // The progress dialog starts indeterminate and is switched to a counted bar by
        // downloadReviewFormImages once the download total is known.
        final ProgressDialog progress = new ProgressDialog(context);
        progress.setCancelable(false);
        progress.setMessage(context.getResources().getString(StringRes.text_please_wait));
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setIndeterminate(true);
        progress.show();

        ArrayList<ReviewForm> forms = new ArrayList<>();
        ArrayList<ReviewForm> taskForms = new ArrayList<>();
        ReviewForm site = null;

        // Site information and certificate are merged into one form; task forms are picked by key prefix.
        Iterator<String> keys = formData.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Android's JSONObject keeps insertion order, so the merged site form lists its blocks
            // in server order. Worked examples: key "IA_01" becomes a task form, "material_item"
            // is skipped, and any other key is ignored.
            switch (key) {
                case "site_information":
                    site = appendBlockField(site, formData, key, "Site Information");
                    break;
                case "eatp_certificate":
                    site = appendBlockField(site, formData, key, "EATP Certificate");
                    break;
                case "material_item":
                    break;
                default:
                    if (key.startsWith("IA") || key.startsWith("GI") || key.startsWith("ACT") || key.startsWith("INS")) {
                        parseReviewForm(taskForms, formData, key);
                    }
                    break;
            }
        }
        // The merged site form comes first, followed by the task forms in key order.
        if (site != null) {
            forms.add(site);
        }
        if (!taskForms.isEmpty()) {
            forms.addAll(taskForms);
        }
        downloadReviewFormImages(context, progress, forms, data);
    }

    /**
     * Clears dest and fills it with Realm copies of src; nothing happens when either is null. Must
     * run inside a write transaction, and the element class needs a primary key for
     * copyToRealmOrUpdate.
     */
    private static <T extends RealmModel> void replaceRealmList(Realm mRealm, RealmList<T> dest, Iterable<T> src) {
        if (dest != null && src != null) {
            dest.clear();
            dest.addAll(mRealm.copyToRealmOrUpdate(src));
        }
    }

    /**
     * True only when the intent's extra_category_code equals "TRM"; an absent extra gives false.
     */
    static boolean isTrmCategory(Intent data) {
        return data.getStringExtra("extra_category_code") != null ? Objects.equals(data.getStringExtra("extra_category_code"), "TRM") : false;
    }

    /**
     * title and description are string resource ids; errs fills the list. The dialog has only an
     * OK button that closes it.
     */
    private static void showInfoDialog(Context mContext, int title, int description, ArrayList<ErrorRecord> errs) {
        PhysicalErrorBinding binding = PhysicalErrorBinding.inflate(LayoutInflater.from(mContext));
        ValidateErrorAdapter adapter = new ValidateErrorAdapter(mContext);
        adapter.setItems(errs);
        binding.errorList.setAdapter(adapter);
        binding.titleText.setText(title);
        binding.descriptionText.setText(description);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(binding.getRoot());
        builder.setPositiveButton(StringRes.alert_button_ok, null);
        builder.show();
    }



    public static Task<Void> postCreateTicketRequest(Context context, int materialItemId, int refTicketId,
                                                    String jobType, int acceptorSiteId, int donorSiteId,
                                                    File documentFile, int fpbgId, File fpbgDocumentFile,
                                                    List<CreateTicketRelationAdditionalFileHelper.TicketRelationAttachment> ticketRelationAttachments,
                                                    String acceptorSiteType, boolean hasPreviousTicket, String activityTicketType) {
        // Builds one create-ticket request for a material item and resolves when the server
        // reports success. Zero ids are left out, optional files are sent only when present, and
        // server failures become task failures with the server message or a formatted default.
        final TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        RequestParams requestParams = ApiClient.buildCommonParams(context);
        requestParams.put("materialitem_id", materialItemId);
        requestParams.put("jobtype", jobType);
        requestParams.put("acceptor_sitetype_code", acceptorSiteType);
        requestParams.put("has_prev_ticket", hasPreviousTicket);
        if (activityTicketType != null) {
            requestParams.put("activitytype_code", RelatedTicketUtils.keepOrigin(activityTicketType));
        }

        // Worked example: refTicketId 0, acceptorSiteId 12 and donorSiteId 0 send acceptor_site 12
        // and neither ticket_ref_id nor donor_site.
        if (refTicketId != 0) {
            requestParams.put("ticket_ref_id", refTicketId);
        }
        if (acceptorSiteId != 0) {
            requestParams.put("acceptor_site", acceptorSiteId);
        }
        if (donorSiteId != 0) {
            requestParams.put("donor_site", donorSiteId);
        }

        // The warehouse document is attached only when the file exists.
        if (documentFile != null && documentFile.exists()) {

            try {

                requestParams.put("whtask_docfile", documentFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();


                taskCompletionSource.setException(e);

            }
        }


        // An FPBG id and an FPBG file are mutually exclusive; passing both throws synchronously
        // before any request. The callers shown pass -1 for the id, so only the file path is used.
        if (fpbgId != -1 && fpbgDocumentFile != null) {
            throw new IllegalArgumentException("Cannot post both FPBG and eFPGB document at the same time");
        }

        if (fpbgId != -1) {
            requestParams.put("fpbg_id", fpbgId);
        }

        if (fpbgDocumentFile != null) {
            try {


                requestParams.put("assetlist_docfile", fpbgDocumentFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();


                taskCompletionSource.setException(e);

            }
        }

        // Each attachment goes as a stream under "doc_" plus its category id. Category and path
        // must be non-null, and an unopenable file throws RuntimeException to the caller instead
        // of failing the task.
        if (ticketRelationAttachments != null) {
            Iterator attachmentIterator = ticketRelationAttachments.iterator();

            while (attachmentIterator.hasNext()) {
                CreateTicketRelationAdditionalFileHelper.TicketRelationAttachment attachment = (CreateTicketRelationAdditionalFileHelper.TicketRelationAttachment) attachmentIterator.next();
                Objects.requireNonNull(attachment.getDocumentCategory());
                Objects.requireNonNull(attachment.getDocumentPath());
                try {
                    FileInformation finfo = StorageKtKt.queryFileInformation(attachment.getDocumentPath(), context);
                    InputStream fileInputStream = context.getContentResolver().openInputStream(attachment.getDocumentPath());
                    Objects.requireNonNull(finfo);
                    // The final true lets RequestParams close the stream once it has been sent.
                    requestParams.put("doc_" + attachment.getDocumentCategory().getId(), fileInputStream, finfo.getFilename(), finfo.getMimeType(), true);
                } catch (FileNotFoundException e) {

                    throw new RuntimeException("Cannot find file: " + attachment.getDocumentPath(), e);
                }

            }
        }


        ApiClient.getRequest("eatp_create_ticket_asset_management.json", requestParams, new LoadingResponseHandler(null) {
            // Error handler for parseResponseWithHandler: turns the server message into the task's
            // exception through ApiErrors; code and title are not used. Returns Unit because the
            // handler is a Kotlin function type.
            private static Unit failWithMessage(TaskCompletionSource taskCompletionSource, Integer code, String title, String message) {
                taskCompletionSource.setException(ApiErrors.toException(message));
                return Unit.INSTANCE;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {


                taskCompletionSource.setException(new Exception(error.getMessage()));

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                if (responseBody == null) {


                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));


                } else {
                    JSONObject json = ResponseParser.parseResponseWithHandler(context, new String(responseBody), (code, title, message) -> failWithMessage(taskCompletionSource, code, title, message));

                    // A null result means the error handler has already failed the task.
                    if (json == null) {
                        return;
                    }


                    // A response without "success" fails with the empty-result message.
                    if (json.isNull("success")) {


                        taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));


                    } else {
                        try {
                            if (json.getBoolean("success")) {


                                taskCompletionSource.setResult(null);


                            } else {


                                if (!json.isNull("message")) {
                                    String message = json.getString("message");

                                    taskCompletionSource.setException(new Exception(message));

                                } else {

                                    // Without a server message the failure text is the
                                    // create-ticket template filled with the "related" string.
                                    String Related = TextUtils2.getStringResource(context, StringResourceIds.text_related);


                                    taskCompletionSource.setException(new Exception(TextUtils2.getFormattedString(context, StringResourceIds.message_create_ticket_fail, Related)));


                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                            taskCompletionSource.setException(e);

                        }
                    }
                }
            }
        });


        return taskCompletionSource.getTask();
    }


    /**
     * Dismisses the progress dialog and reports the error through onError.
     */
    private static void dismissWithError(ProgressDialog progressDialog, TaskCallbacks taskCompletionSource2, Exception it) {
        progressDialog.dismiss();

        taskCompletionSource2.onError(it);
    }

    /**
     * Shows the exclude-item form and hands the entered note to the callback after validation.
     */
    public static void showNonDeliveredMaterialDialog(BaseActivity activity, OnSuccessListener<String> callback) {
        String formJson = app.resources3.FormBuilder.readAssetText(activity, "eatp/non_delivered_material.json");

        // formValues is filled only by onFieldFocused below, keyed by each field's subtitle; the
        // positive button reads the "note" entry from it.
        HashMap formValues = new HashMap();


        FormDialogFragment dialogFragment = FormDialogFragment.newInstance(TextUtils2.getStringResource(activity, StringResourceIds.text_exclude_item), formJson, formValues, false);


        dialogFragment.setPositiveLabel(TextUtils2.getStringResource(activity, StringResourceIds.alert_button_update));


        dialogFragment.setNegativeLabel(TextUtils2.getStringResource(activity, StringResourceIds.alert_button_cancel));


        dialogFragment.setFormListener(new FormDialogFragment.FormListener() {


            @Override
            public void onDismiss2(DialogInterface dialog) {

            }

            @Override
            public void onNeutralClick(DialogInterface dialog, View view) {

            }

            @Override
            public void onShow2(DialogInterface dialog) {

            }


            @Override
            public void onPositiveClick(DialogInterface dialog, View view) {
                FormManager fm = FormManager.getInstance();


                // The dialog closes only after validation passes; a failed validation leaves it
                // open.
                if (fm.validate(activity, dialogFragment.getFormId())) {

                    if (callback != null) {
                        callback.onSuccess((String) formValues.get("note"));

                    }

                    dialogFragment.dismiss();

                }
            }

            @Override
            public void onNegativeClick(DialogInterface dialog, View view) {

                dialogFragment.dismiss();
            }


        });


        dialogFragment.setFormCallback(new app.resources3.FormBuilder.FormListener() {
            @Override
            public void onFieldChanged(String id, String type, String tag, BaseFormField field) {
            }


            @Override
            public void onEvent(byte type, Object data) {
            }

            @Override
            public void onFieldAdded(BaseFormField field) {

            }

            @Override
            public void onFieldFocused(BaseFormField field) {

                // Fields without a subtitle are not recorded; the value is taken at the moment the
                // field gains focus.
                if (field.getSubtitle() == null) {
                    return;
                }


                formValues.put(field.getSubtitle(), field.getValue());

            }
        });
        dialogFragment.show(activity.getSupportFragmentManager(), dialogFragment.getTag());
    }

    /**
     * Creates one ticket per selected site, or a single ticket with no reference ticket when the
     * list is null or empty, and resolves when all requests finish. Worked trace: job type
     * "DISMANTLE_ONLY", code "permanent", site type "acceptor", a site with id 88 and siteId 12
     * give acceptor_site 88 and donor_site 12, no warehouse file because the code is not
     * WAREHOUSE, and activitytype_code derived from "permanent".
     */
    public static Task<Void> createRelatedTicketsRequest(Context context, int materialItemId, String jobType, String jobTypeCode, String siteType,
                                                        List<RelatedTicketSite> relatedTicketSites, int siteId, String whDocument, String fpbgDocument, boolean hasOtherTicket) {

        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        ArrayList createTicketRequest = new ArrayList();


        if (relatedTicketSites != null && !relatedTicketSites.isEmpty()) {

            for (RelatedTicketSite relatedTicketSite : relatedTicketSites) {

                // Each site's own ticket id is the reference ticket of its request.
                createTicketRequest.add(postCreateTicketRequest(context, materialItemId, relatedTicketSite.getTicketId(), jobType,
                        resolveSiteId(jobType, jobTypeCode, siteType, relatedTicketSite, siteId), resolveSiteId2(jobType, jobTypeCode, siteType, relatedTicketSite, siteId), getValidWarehouseFile(jobType, jobTypeCode, whDocument), -1, resolveAcceptorFile(jobType, jobTypeCode, siteType, fpbgDocument), null, ignoreScrappedType(jobTypeCode), hasOtherTicket, null));


            }
        } else {
            createTicketRequest.add(postCreateTicketRequest(context, materialItemId, 0, jobType,
                    resolveSiteId(jobType, jobTypeCode, siteType, null, siteId), resolveSiteId2(jobType, jobTypeCode, siteType, null, siteId), getValidWarehouseFile(jobType, jobTypeCode, whDocument), -1, resolveAcceptorFile(jobType, jobTypeCode, siteType, fpbgDocument), null, ignoreScrappedType(jobTypeCode), hasOtherTicket, null));

        }


        // whenAllComplete waits for every request; completeFromResultList then fails with the
        // first failure in list order or succeeds.
        Tasks.whenAllComplete(createTicketRequest).addOnCompleteListener(task -> completeFromResultList(taskCompletionSource, task));

        return taskCompletionSource.getTask();
    }


    /**
     * Closes the dialog; the button index is ignored.
     */
    private static void dismissDialog(DialogInterface dialogInterface, int a) {

        dialogInterface.dismiss();
    }

    /**
     * Opens the create related ticket flow for one material. NEW_ADDITION and NEW_ADDITION_ONLY
     * ask for confirmation only and return null; the other job types open a form dialog loaded
     * from a bundled asset and return it. Unknown job types get a null title and form JSON.
     */
    public static FormDialogFragment showRelatedTicketDialog(BaseActivity activity, Gson gson, int materialItemId, String jobType, int ticketRefId, ArrayList<MaterialJobType> materialJobTypeList, OnSuccessListener<Void> callback) {


        if ("NEW_ADDITION".equals(jobType) || "NEW_ADDITION_ONLY".equals(jobType)) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

            dialog.setTitle(StringResourceIds.title_new_addition_confirmation);
            dialog.setMessage(StringResourceIds.message_new_addition_confirmation);

            dialog.setNegativeButton(StringResourceIds.alert_button_no, null);

            dialog.setPositiveButton(StringResourceIds.alert_button_yes, (dialogInterface, i) -> {
                // Arguments to createRelatedTicket are positional: material item id, then job
                // type, then reference ticket id used as site id.
                createRelatedTicket(activity, materialItemId, jobType, ticketRefId, callback, dialogInterface, i);
            });
            dialog.show();


            return null;
        } else {
            String formJson;


            RelatedTicketSiteAdapter2 siteTicketAdapter;
            // The form manager is reset so fields from an earlier dialog don't clash with this
            // form's lookups.
            FormManager.getInstance().reset();

            String title;

            switch (jobType) {
                case "DECOMMISSION":
                case "DECOMMISSION_ONLY":
                    formJson = app.resources3.FormBuilder.readAssetText(activity, "eatp/decommission_dialog.json");

                    title = TextUtils2.getStringResource(activity, StringResourceIds.title_decommission_detail);
                    break;
                case "DISMANTLE":
                    formJson = app.resources3.FormBuilder.readAssetText(activity, "eatp/dismantle_dialog.json");

                    title = TextUtils2.getStringResource(activity, StringResourceIds.title_dismantle_detail);
                    break;
                case "DISMANTLE_ONLY":
                    formJson = app.resources3.FormBuilder.readAssetText(activity, "eatp/dismantle_only_dialog.json");

                    title = TextUtils2.getStringResource(activity, StringResourceIds.title_dismantle_detail);
                    break;
                case "INSTALLATION":
                case "INSTALLATION_ONLY":
                    formJson = app.resources3.FormBuilder.readAssetText(activity, "eatp/installation_dialog.json");

                    title = TextUtils2.getStringResource(activity, StringResourceIds.title_installation_detail);
                    break;
                default:

                    title = null;

                    formJson = null;
            }


            HashMap<String, String> formValues = new HashMap<>();

            FormDialogFragment formDialogFragment = FormDialogFragment.newInstance(title, formJson, formValues, true);

            formDialogFragment.setPositiveLabel(TextUtils2.getFormattedString(activity, StringResourceIds.title_create_ticket, "Related"));

            formDialogFragment.setNegativeLabel(TextUtils2.getStringResource(activity, StringResourceIds.alert_button_cancel));


            siteTicketAdapter = new RelatedTicketSiteAdapter2();

            if (formDialogFragment.getPositiveButton() != null) {
                // In TRM the create button starts disabled; onShow2 and the data observer decide
                // when it is enabled.
                formDialogFragment.getPositiveButton().setEnabled(!isTrmCategory(activity.getIntent()));
            }


            RecyclerView.AdapterDataObserver dataObserver;


            dataObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    // Adding or removing sites enables the button only while the adapter holds at
                    // least one.
                    formDialogFragment.getPositiveButton().setEnabled(siteTicketAdapter.getItemCount() > 0);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    formDialogFragment.getPositiveButton().setEnabled(siteTicketAdapter.getItemCount() > 0);
                }
            };


            formDialogFragment.setFormListener(new FormDialogFragment.FormListener() {
                // Runs the callback with null after the success dialog's OK is pressed; a null
                // callback is allowed.
                private static void notifyNullResult(OnSuccessListener callback, DialogInterface dialogInterface, int i) {

                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }


                // Dismisses the progress dialog; a failed task shows its message and stops,
                // otherwise the success dialog is shown.
                private static void showCreateResultDialog(ProgressDialog progressDialog, BaseActivity activity, OnSuccessListener callback, Task task) {

                    progressDialog.dismiss();

                    if (task.getException() != null) {


                        UiUtils.showInfoMessage(activity, task.getException().getMessage());

                        return;
                    }

                    AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

                    dialog.setTitle(StringResourceIds.alert_title_information);

                    dialog.setMessage(StringResourceIds.message_create_related_ticket_success);

                    dialog.setPositiveButton(StringResourceIds.alert_button_ok, (dialogInterface, i) -> {
                        notifyNullResult(callback, dialogInterface, i);
                    });

                    dialog.show();
                }

                @Override
                public void onNeutralClick(DialogInterface dialogInterface, View view) {

                }

                @Override
                public void onShow2(DialogInterface dialogInterface) {
                    // The observer is registered each time the dialog shows, and onDismiss2
                    // unregisters it.
                    siteTicketAdapter.registerAdapterDataObserver(dataObserver);
                    if (isTrmCategory(activity.getIntent()) == true) {
                        // With no site picked yet, permanent and warehouse selections keep the button disabled
                        formDialogFragment.getPositiveButton().setEnabled(!(siteTicketAdapter.getItemCount() < 1 && (formValues.get("site_selection_type").equalsIgnoreCase("permanent") || formValues.get("site_selection_type").equalsIgnoreCase("transitwarehouse") || formValues.get("site_selection_type").equalsIgnoreCase("wareHouse"))));
                    } else {
                        // Outside TRM the button is always enabled when shown.
                        formDialogFragment.getPositiveButton().setEnabled(true);
                    }
                }


                @Override
                public void onPositiveClick(DialogInterface dialogInterface, View view) {
                    FormManager formManager = FormManager.getInstance();
                    if (formManager.validate(activity, formDialogFragment.getFormId())) {
                        formDialogFragment.dismiss();

                        String siteType = formValues.get("site_type");
                        String siteSelectionType;
                        // Job type scrapped or replacement overrides the chosen selection type;
                        // otherwise site_selection_type is used as is, and it must be set for TRM
                        // because the next step compares it.
                        if ("scrapped".equalsIgnoreCase(formValues.get("job_type"))) {
                            siteSelectionType = "scrapped";


                        } else if ("replacement".equalsIgnoreCase(formValues.get("job_type"))) {

                            siteSelectionType = "replacement";

                        } else {
                            siteSelectionType = formValues.get("site_selection_type");

                        }

                        String age = formValues.get("wh_attachment");
                        String fpbg = formValues.get("fpbg_attachment");

                        // TRM work other than replacement needs at least one donor and one
                        // acceptor and creates one ticket per site through
                        // createDonorAcceptorRequests; otherwise a toast asks for both.
                        if (isTrmCategory(activity.getIntent())) {
                            if (!siteSelectionType.equalsIgnoreCase("replacement")) {
                                RelatedTicketSiteAdapter2 siteList = (RelatedTicketSiteAdapter2) ((RecyclerView) formDialogFragment.getDialog().findViewById(ViewIds.rv_list)).getAdapter();


                                if (!siteList.getDonorSites().isEmpty() && !siteList.getAcceptorSites().isEmpty()) {


                                    formDialogFragment.dismiss();

                                    ProgressDialog progressDialog = UiUtils.createProgressDialogRes(activity, StringResourceIds.text_please_wait);
                                    createDonorAcceptorRequests(activity, materialItemId, jobType, siteSelectionType, siteList.getDonorSites(),
                                            siteList.getAcceptorSites(), ticketRefId, age, fpbg, "yes".equals(formValues.get("has_previous_ticket"))).addOnCompleteListener(task ->
                                            showCreateResultDialog(progressDialog, activity, callback, task));
                                } else {
                                    Toast.makeText(activity, "add donor/acceptor first to continue", Toast.LENGTH_SHORT).show();
                                }


                            } else {
                                // The site_selection value is the JSON array of siteToJson rows,
                                // read back into RelatedTicketSite objects with Gson.
                                List<RelatedTicketSite> relatedTicketSites = gson.fromJson(formValues.get("site_selection"), (new TypeToken<ArrayList<RelatedTicketSite>>() {
                                }).getType());

                                formDialogFragment.dismiss();

                                ProgressDialog progressDialog = UiUtils.createProgressDialogRes(activity, StringResourceIds.text_please_wait);
                                createRelatedTicketsRequest(activity, materialItemId, jobType, siteSelectionType, siteType, relatedTicketSites, ticketRefId, age, fpbg, "yes".equals(formValues.get("has_previous_ticket"))).addOnCompleteListener(task -> {
                                    showCreateResultDialog(progressDialog, activity, callback, task);
                                });
                            }
                        } else {
                            List<RelatedTicketSite> relatedTicketSites = gson.fromJson(formValues.get("site_selection"), (new TypeToken<ArrayList<RelatedTicketSite>>() {
                            }).getType());

                            formDialogFragment.dismiss();

                            ProgressDialog progressDialog = UiUtils.createProgressDialogRes(activity, StringResourceIds.text_please_wait);
                            createRelatedTicketsRequest(activity, materialItemId, jobType, siteSelectionType, siteType, relatedTicketSites, ticketRefId, age, fpbg, "yes".equals(formValues.get("has_previous_ticket"))).addOnCompleteListener(task -> {
                                showCreateResultDialog(progressDialog, activity, callback, task);
                            });
                        }

                    }
                }

                @Override
                public void onDismiss2(DialogInterface dialogInterface) {
                    // The observer registered in onShow2 is removed from the list's adapter, so
                    // adapter changes after the dialog closes no longer reach its button.
                    RecyclerView recyclerView = formDialogFragment.getDialog().findViewById(ViewIds.rv_list);
                    ((RelatedTicketSiteAdapter2) recyclerView.getAdapter()).unregisterAdapterDataObserver(dataObserver);
                }


                @Override
                public void onNegativeClick(DialogInterface dialogInterface, View view) {

                    formDialogFragment.dismiss();
                }


            });

            formDialogFragment.setFormCallback(new SiteFormListener(activity, formValues, jobType, formDialogFragment, siteTicketAdapter, materialJobTypeList, gson));

            formDialogFragment.show(activity.getSupportFragmentManager(), formDialogFragment.getTag());

            return formDialogFragment;
        }
    }


    /**
     * Creates donor tickets and then acceptor tickets for a material, one per site. When both
     * lists are null or empty, exactly two requests go out without a reference ticket, one for the
     * donor role and one for the acceptor role. Note the parameter naming: jobTypeCode is the job
     * type, and jobType is the selection type passed on as relocation type.
     */
    public static Task<Void> createDonorAcceptorRequests(Context context, int materialItemId, String jobTypeCode, String jobType, List<RelatedTicketSite> donorRelatedTicketSites,
                                                        List<RelatedTicketSite> acceptorRelatedTicketSites, int siteId, String whDocument, String fpbgDocument,
                                                        boolean hasPreviousTicket) {

        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        List<Task> createTicketRequest = new ArrayList<>();


        if ((donorRelatedTicketSites != null && !donorRelatedTicketSites.isEmpty()) || (acceptorRelatedTicketSites != null && !acceptorRelatedTicketSites.isEmpty())) {

            if (donorRelatedTicketSites != null) {
                for (RelatedTicketSite relatedTicketSite : donorRelatedTicketSites) {

                    // The role string "donor" or "acceptor" steers resolveSiteId, resolveSiteId2
                    // and resolveAcceptorFile, so the same site list yields different acceptor and
                    // donor ids per role.
                    createTicketRequest.add(postCreateTicketRequest(context, materialItemId, relatedTicketSite.getTicketId(), jobTypeCode,
                            resolveSiteId(jobTypeCode, jobType, "donor", relatedTicketSite, siteId),
                            resolveSiteId2(jobTypeCode, jobType, "donor", relatedTicketSite, siteId),
                            getValidWarehouseFile(jobTypeCode, jobType, whDocument), -1, resolveAcceptorFile(jobTypeCode, jobType, "donor", fpbgDocument), null, ignoreScrappedType(jobType), hasPreviousTicket, null));
                }
            }

            if (acceptorRelatedTicketSites != null) {
                for (RelatedTicketSite relatedTicketSite : acceptorRelatedTicketSites) {
                    createTicketRequest.add(postCreateTicketRequest(context, materialItemId, relatedTicketSite.getTicketId(), jobTypeCode,
                            resolveSiteId(jobTypeCode, jobType, "acceptor", relatedTicketSite, siteId),
                            resolveSiteId2(jobTypeCode, jobType, "acceptor", relatedTicketSite, siteId),
                            getValidWarehouseFile(jobTypeCode, jobType, whDocument), -1, resolveAcceptorFile(jobTypeCode, jobType, "acceptor", fpbgDocument), null, ignoreScrappedType(jobType), hasPreviousTicket, null));
                }
            }


        } else {
            createTicketRequest.add(postCreateTicketRequest(context, materialItemId, 0, jobTypeCode,
                    resolveSiteId(jobTypeCode, jobType, "donor", null, siteId), resolveSiteId2(jobTypeCode, jobType, "donor", null, siteId),
                    getValidWarehouseFile(jobTypeCode, jobType, whDocument), -1, resolveAcceptorFile(jobTypeCode, jobType, "donor", fpbgDocument), null, ignoreScrappedType(jobType), hasPreviousTicket,null));
            createTicketRequest.add(postCreateTicketRequest(context, materialItemId, 0, jobTypeCode,
                    resolveSiteId(jobTypeCode, jobType, "acceptor", null, siteId), resolveSiteId2(jobTypeCode, jobType, "acceptor", null, siteId),
                    getValidWarehouseFile(jobTypeCode, jobType, whDocument), -1, resolveAcceptorFile(jobTypeCode, jobType, "acceptor", fpbgDocument), null,  ignoreScrappedType(jobType), hasPreviousTicket,null));
        }


        // The first failed request fails the whole task; the others are ignored.
        Tasks.whenAllComplete((List) createTicketRequest).addOnCompleteListener(task -> completeFromResultListOrFail(taskCompletionSource, task));

        return taskCompletionSource.getTask();
    }


    /**
     * Click handler of the "synchronize" choice: restarts the upload with the helper's Realm.
     * Dialog and button index are not used.
     */
    private static void postTicketWithRealm(Context context, Gson gson, RealmHelper realmHelper, Ticket ticket, String jobType, List physicalList,
                                            Map physicalMap, PhysicalTicketActions physicalTicketActions, DialogInterface dialogInterface, int i) {

        Realm realm = realmHelper.getRealm();


        collectAndSubmitPhysicals(context, gson, realm, ticket, jobType, physicalList, physicalMap, physicalTicketActions);
    }


    /**
     * Creates the dialog helper and shows the view that matches the item type. For other types the
     * generic related ticket dialog opens instead and the returned helper has shown nothing. A
     * null itemType throws in the switch.
     */
    public static EatpUtilsDialog showEatpDialog(BaseActivity activity, Gson gson, int materialItemId,
                                                 String itemType, int refTicketId, String jobTypeCode,
                                                 String activityTicketType, ArrayList<MaterialJobType> materialJobTypeList,
                                                 CreateTicketRelationFilesManager createTicketRelationFileManager,
                                                 OnSuccessListener<Void> callback, boolean hasPreviousTicket) {
        EatpUtilsDialog eatpUtilsDialog = new EatpUtilsDialog(activity, gson, materialItemId, itemType, refTicketId, jobTypeCode, activityTicketType, materialJobTypeList, createTicketRelationFileManager, callback, hasPreviousTicket);



        switch (itemType) {
            case "DECOMMISSION":
            case "DECOMMISSION_ONLY":

                eatpUtilsDialog.showDecommissionDetail();
                break;

            case "NEW_ADDITION_ONLY":
            case "NEW_ADDITION":

                eatpUtilsDialog.showNewAddition();
                break;

            case "SWAP":


                eatpUtilsDialog.showSwapDetail();
                break;
            case "INSTALLATION":
            case "INSTALLATION_ONLY":


                eatpUtilsDialog.showInstallationDetail();
                break;

            default:

                showRelatedTicketDialog(activity, gson, materialItemId, itemType, refTicketId, materialJobTypeList, callback);
                break;

        }


        return eatpUtilsDialog;
    }


    /**
     * Called after a successful status update; clearPhysicalItemProperties receives the Realm
     * instance that v0 supplies.
     */
    public static void executeRealmTransaction(Realm realm, int ticketId) {

        realm.v0(realm1 -> clearPhysicalItemProperties(ticketId, realm1));
    }



    private static void validateAndSubmitPhysicals(final ProgressDialog progressDialog, final List<Physical> physicals,
                                                   final Map<String, Physical> existingPhysicalMap, final Ticket ticket,
                                                   final Context context, final RealmHelper realmHelper,
                                                   final TaskCallbacks taskCallbacks, final Gson gson,
                                                   final String analyticsTag, final PhysicalTicketActions physicalTicketActions,
                                                   final boolean hasUncommittedConflict) {
        // A conflict the user left unresolved only closes the progress dialog; the chain stops.
        if (hasUncommittedConflict) {
            progressDialog.dismiss();
        } else {
            //Items that have not been synchronized yet have a negative survey id
            boolean hasEdit = false;
            for (Physical p : physicals) {
                Physical ep = existingPhysicalMap.get(p.getReferenceId());
                // Both branches of the condition also require a negative survey id, so only items
                // not yet known to the server set hasEdit.
                if (((ep != null && !p.isEqual(ticket.getSubType(), ep)) || p.getSurveyId() < 0)
                        && p.getSurveyId() < 0) {
                    hasEdit = true;
                }
            }
            // With nothing local to upload first, the items are checked for incomplete data;
            // otherwise the user is asked to synchronize them.
            if (!hasEdit) {
                View dialogView = LayoutInflater.from(context)
                        .inflate(LayoutIds.activity_physical_check_custom_physical_error,
                                null);
                ImageView baseIcon = dialogView.findViewById(ViewIds.physical_error_base_icon);
                TextView baseTitle = dialogView.findViewById(ViewIds.physical_error_base_title);
                TextView baseDescription = dialogView.findViewById(ViewIds.physical_error_base_description);
                ListView listView = dialogView.findViewById(ViewIds.physical_error_base_list);
                baseIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(ColorIds.message_danger)));
                VellaRio.ErrorListAdapter errorListAdapter = new VellaRio.ErrorListAdapter(context);
                errorListAdapter.setSelectedPosition(2);
                listView.setAdapter(errorListAdapter);
                for (int i = 0, x = physicals.size(); i < x; i++) {
                    Physical p = physicals.get(i);
                    VellaRio.ErrorItem erroritem = new VellaRio.ErrorItem();
                    String description;
                    if (p.isRepresentingObject()) {
                        description = p.getNeName();
                    } else {
                        description = p.getName();
                    }
                    // Only valid items or items without an asset id are checked. A completed item
                    // is listed once for its first visible property with an empty value; an
                    // incomplete item is listed outright.
                    if (p.getValid().equals("1") || p.getAssetId() == null) {
                        if (p.isCompleted(ticket.getSiteTypeCode(), ticket.getSubType())) {
                            if (p.getProperties().size() > 0) {
                                for (int j = 0; j < p.getProperties().size(); j++) {
                                    if (p.getProperties().get(j).isVisible() &&
                                            (p.getProperties().get(j).getValue() == null ||
                                                    p.getProperties().get(j).getValue().length() == 0)) {
                                        erroritem.setDescription(description);
                                        erroritem.setBarcode(p.getSurveyBarcode());
                                        errorListAdapter.addItem(erroritem);
                                        break;
                                    }
                                }
                            }
                        } else {
                            erroritem.setDescription(description);
                            erroritem.setBarcode(p.getSurveyBarcode());
                            errorListAdapter.addItem(erroritem);
                        }
                    }
                }
                //Report related tickets that are not closed yet
                List<SearchableRow> checkedSearchableRows = groupByNetworkElement(physicals);
                for (SearchableRow searchableRow : checkedSearchableRows) {
                    if (searchableRow instanceof NEPhysical) {
                        NEPhysical nePhysical = (NEPhysical) searchableRow;
                        if (!nePhysical.getPhysical().isMaterialRelatedTicketIsClear()) {
                            VellaRio.ErrorItem erroritem = new VellaRio.ErrorItem();
                            erroritem.setDescription(nePhysical.getNeName());
                            erroritem.setBarcode(TextUtils2.getStringResource(context, StringResourceIds.message_unclosed_related_ticket));
                            errorListAdapter.addItem(erroritem);
                        }
                    }
                }

                // Any listed problem stops the flow at a dialog; an empty list moves on to loading
                // the EATP forms from index 0.
                if (errorListAdapter.getCount() > 0) {
                    progressDialog.dismiss();
                    baseTitle.setText(StringResourceIds.activity_physical_check_incomplete_properties);
                    baseDescription.setText(StringResourceIds.activity_physical_check_incomplete_item_properties_message);
                    new AlertDialog.Builder(context)
                            .setView(dialogView)
                            .setPositiveButton(StringResourceIds.alert_button_ok, (dialogInterface, which) -> {
                                dismissDialog(dialogInterface, which);
                            }).create().show();
                } else {
                    final RealmResults<Form> forms = realmHelper.getRealm().h1(Form.class)
                            .y("formWorkscope", "EATP")
                            .r("formCode", ticket.getSubType())
                            .B();
                    loadNextForm(context, realmHelper, ticket, 0, forms, progressDialog,
                            taskCallbacks);
                }
            } else {
                progressDialog.dismiss();
                new AlertDialog.Builder(context)
                        .setTitle(StringResourceIds.alert_title_information)
                        .setMessage(StringResourceIds.message_unsynchronized_items_confirmation)
                        .setPositiveButton(StringResourceIds.text_synchronize, (dialogInterface, which) -> {
                            postTicketWithRealm(context, gson, realmHelper, ticket, analyticsTag,
                                    physicals, existingPhysicalMap, physicalTicketActions, dialogInterface, which);
                        }).setNegativeButton(StringResourceIds.alert_button_cancel, null).show();
            }
        }
    }

    private static void showRelatedTicketSiteDialog(Context context, final Gson gson, final VerticalCollectionView collectionView,
                                                    final FormDialogFragment formDialogFragment, String relatedTicketPrefix, String relatedTicketPostfix,
                                                    List<RelatedTicketSite> relatedTicketSites, final boolean isUsingOffline, int labelRes) {
        // One Handler carries the debounce for the search box below.
        final Handler handler = new Handler();
        final View searchDialog = LayoutInflater.from(context).inflate(LayoutIds.layout_simple_searchable_item_list_dialog, null);
        final RelatedTicketSiteAdapter hc = new RelatedTicketSiteAdapter(context, relatedTicketSites);
        final RecyclerView recyclerView = searchDialog.findViewById(ViewIds.list);
        final EditText searchBox = searchDialog.findViewById(ViewIds.search);
        final ProgressBar progressBar = searchDialog.findViewById(ViewIds.progress_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(hc);
        final String finalRelatedTicketPrefix = relatedTicketPrefix;
        final String finalRelatedTicketPostfix = relatedTicketPostfix;
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending search and schedules a new one 200 ms later.
                // Worked example: typing "a" then "b" within 200 ms sends one request, for "ab";
                // clearing the box restores the initial list without a request.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    String query = s.toString();
                    if (TextUtils.isEmpty(query)) {
                        hc.resetSites();
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        Task<List<RelatedTicketSite>> getResults = getRelatedTicketSites(context, gson, query, finalRelatedTicketPrefix, finalRelatedTicketPostfix, isUsingOffline);
                        getResults.addOnCompleteListener((task) -> {
                            progressBar.setVisibility(View.GONE);
                            if (task.isSuccessful()) {
                                hc.replaceSites(task.getResult());
                            } else if (task.getException() != null) {
                                Toast.makeText(context, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }, 200);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Not cancelable, so the dialog closes only through its buttons, both of which re-show the
        // form dialog.
        new AlertDialog.Builder(context).setTitle(labelRes)
                .setView(searchDialog)
                .setCancelable(false)
                .setPositiveButton(StringIds.text_select, (dialogInterface, i) -> {
                    applySiteAndShowDialog(hc, collectionView, searchDialog, formDialogFragment, dialogInterface, i);
                }).setNegativeButton(common.StringIds.text_cancel, (dialogInterface, i) -> {
                    hideKeyboardAndShowDialog(searchDialog, formDialogFragment, dialogInterface, i);
                }).show();
    }

    /**
     * Downloads the agent app when the server offers a newer version than the last one downloaded.
     * Worked example: stored version 0 (the default) and app_version 7 with a download source
     * start the download, and 7 with its file name is stored when it completes; the next call with
     * 7 resolves at once.
     */
    public static Task<Void> downloadAppUpdate(final Context appContext) {
        TaskCompletionSource<Void> completionSource = new TaskCompletionSource<Void>();
        ApiClient.getRequest("eatp_download_ineomagent.json", ApiClient.buildCommonParams(appContext), new LoadingResponseHandler((ViewContextCallbacks) appContext) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                completionSource.setException(new Exception(error.getMessage()));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject jsonObject = ResponseParser.parseResponse(appContext, new String(responseBody));
                if (jsonObject != null && !jsonObject.isNull("result")) {
                    try {
                        JSONObject result = jsonObject.getJSONObject("result");
                        int latestLocalAppVersion = PrefsHelper.getInt(appContext, "LATEST_DOWNLOADED_APP_VERSION", 0);
                        int latestOnlineAppVersion = 0;
                        if (!result.isNull("app_version")) {
                            latestOnlineAppVersion = result.getInt("app_version");
                        }
                        //The downloaded version is stored only after the file has been saved
                        if (latestOnlineAppVersion > latestLocalAppVersion && !result.isNull("app_download_source")) {
                            String downloadSource = result.getString("app_download_source");
                            String applicationsDir = StorageDirs.getApplicationsDir(appContext);
                            String filename = FileUtils.getFileName(downloadSource);
                            PhotoDownloader photoDownloader = new PhotoDownloader(appContext);
                            photoDownloader.setRequestType("eatp_ineomagent");
                            photoDownloader.setAttachmentMode(true);
                            photoDownloader.setStorageDirectory(applicationsDir);
                            final int finalLatestOnlineAppVersion = latestOnlineAppVersion;
                            photoDownloader.setListener(new PhotoDownloader.DownloadListener() {
                                @Override
                                public void onStart(int total) {

                                }

                                @Override
                                public void onItemSaved(int indexOfFile, PhotoDownloader.DownloadItem downloadItem) {

                                }

                                @Override
                                public void onComplete() {
                                    PrefsHelper.putInt(appContext, "LATEST_DOWNLOADED_APP_VERSION", finalLatestOnlineAppVersion);
                                    PrefsHelper.putString(appContext, "LATEST_DOWNLOADED_APP_FILENAME", filename);
                                    completionSource.setResult(null);
                                }

                                @Override
                                public void onError(String message) {
                                    UiUtils.showInfoMessage(appContext, message);
                                }
                            });
                            PhotoDownloader.DownloadItem downloadItem = new PhotoDownloader.DownloadItem(downloadSource, filename);
                            photoDownloader.addItem(downloadItem);
                            photoDownloader.start2();
                        } else {
                            completionSource.setResult(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        completionSource.setException(e);
                    }
                } else {
                    completionSource.setException(new Exception(TextUtils2.getStringResource(appContext, StringResourceIds.text_empty_result)));
                }
            }
        });
        return completionSource.getTask();
    }

    private static void handleOfflineDataResult(Ticket ticket, ProgressDialog progressDialog, final TaskCallbacks taskCallbacks,
                                               final Context context, final Gson gson, final RealmHelper realmHelper, Triple<List<Physical>, Map<String, Physical>, String> result) {

        // A null result or an empty item list dismisses the progress dialog and reports an error.
        if (result != null) {
            final List<Physical> physicals = result.first;
            final Map<String, Physical> existingPhysicalMap = result.second;
            // The server's reference value becomes the site type code and upload tag;
            // uploadPhysicalItems adds photos and flag only when it is non-null.
            final String analyticsTag = result.third;
            final PhysicalTicketActions physicalTicketActions = new PhysicalTicketActions(ticket);
            if (physicals.isEmpty()) {
                progressDialog.dismiss();
                taskCallbacks.onError(new Exception(TextUtils2.getStringResource(context, StringResourceIds.activity_physical_check_offline_data_not_found)));
            } else {
                startPhysicalEditor(context, gson, realmHelper.getRealm(), ticket, analyticsTag, physicals,
                        existingPhysicalMap, physicalTicketActions, hasUnsavedConflict -> {
                            validateAndSubmitPhysicals(progressDialog, physicals, existingPhysicalMap,
                                    ticket, context, realmHelper, taskCallbacks, gson, analyticsTag,
                                    physicalTicketActions, hasUnsavedConflict);
                        });
            }
        } else {
            progressDialog.dismiss();
            taskCallbacks.onError(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
        }
    }

    /**
     * Same debounced search dialog as showRelatedTicketSiteDialog, but the chosen site goes to
     * onSelected instead of into a collection view.
     */
    private static void showRelatedTicketSiteSearchDialog(Context context, final Gson gson,
                                                          final FormDialogFragment formDialogFragment,
                                                          String relatedTicketPrefix,
                                                          String relatedTicketPostfix, List<RelatedTicketSite> relatedTicketSites, final boolean isUsingOffline,
                                                          int labelRes, Function1<RelatedTicketSite, Unit> onSelected) {
        final Handler handler = new Handler();
        final View searchDialog = LayoutInflater.from(context).inflate(LayoutIds.layout_simple_searchable_item_list_dialog, null);
        final RelatedTicketSiteAdapter hc = new RelatedTicketSiteAdapter(context, relatedTicketSites);
        final RecyclerView recyclerView = searchDialog.findViewById(ViewIds.list);
        final EditText searchBox = searchDialog.findViewById(ViewIds.search);
        final ProgressBar progressBar = searchDialog.findViewById(ViewIds.progress_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(hc);
        final String finalRelatedTicketPrefix = relatedTicketPrefix;
        final String finalRelatedTicketPostfix = relatedTicketPostfix;
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending search and schedules a new one 200 ms later;
                // an empty box restores the initial list.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    String query = s.toString();
                    if (TextUtils.isEmpty(query)) {
                        hc.resetSites();
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        Task<List<RelatedTicketSite>> getResults = getRelatedTicketSites(context, gson, query, finalRelatedTicketPrefix, finalRelatedTicketPostfix, isUsingOffline);
                        getResults.addOnCompleteListener((task) -> {
                            progressBar.setVisibility(View.GONE);
                            if (task.isSuccessful()) {
                                hc.replaceSites(task.getResult());
                            } else if (task.getException() != null) {
                                Toast.makeText(context, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }, 200);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        new AlertDialog.Builder(context).setTitle(labelRes)
                .setView(searchDialog)
                .setCancelable(false)
                .setPositiveButton(StringIds.text_select, (dialogInterface, i) -> {
                    saveAndShowDialog(onSelected, hc, searchDialog, formDialogFragment, dialogInterface, i);
                }).setNegativeButton(common.StringIds.text_cancel, (dialogInterface, i) -> {
                    dismissAndShowDialog(searchDialog, formDialogFragment, dialogInterface, i);
                }).show();
    }

    private static void downloadReviewFormImages(Context context, ProgressDialog progressDialog,
                                                 ArrayList<ReviewForm> reviewForms,
                                                 ApprovalCenterData approvalCenterData) {
        // Values that start with "eatplist" and end with "jpg" are rewritten to the file name in
        // the external cache directory and queued for download. The form values already point at
        // the local files before the downloads finish.
        ArrayList<PhotoDownloader.DownloadItem> downloadItems = new ArrayList<>();
        for (ReviewForm form : reviewForms) {
            if (form.getFormValue() != null && !form.getFormValue().isEmpty()) {
                for (String key : form.getFormValue().keySet()) {
                    String value = form.getFormValue().get(key);
                    if (value != null && value.startsWith("eatplist") && value.endsWith("jpg")) {
                        String filename = FileUtils.getFileName(value);
                        downloadItems.add(new PhotoDownloader.DownloadItem(value, filename));
                        String localfileurl = StorageDirs.getExternalCacheDir(context) + File.separator + filename;
                        form.getFormValue().put(key, localfileurl);
                    }
                }
            }
        }
        if (!downloadItems.isEmpty()) {
            PhotoDownloader downloader = new PhotoDownloader(context);
            downloader.setStorageDirectory(StorageDirs.getExternalCacheDir(context));
            downloader.setAttachmentMode(true);
            downloader.setRequestType("eatp");
            downloader.setListener(new PhotoDownloader.DownloadListener() {
                @Override
                public void onStart(int total) {
                    // The bar switches from indeterminate to counted once the total is known.
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMax(total);
                    progressDialog.setProgress(0);
                }

                @Override
                public void onItemSaved(int indexOfFile, PhotoDownloader.DownloadItem downloadItem) {
                    // Each saved file advances the bar by 2 against a maximum of total.
                    progressDialog.setProgress(progressDialog.getProgress() + 2);
                }

                @Override
                public void onComplete() {
                    // The form viewer starts only after every file is saved.
                    progressDialog.dismiss();
                    String browserTitle = TextUtils2.getStringResource(context, StringResourceIds.text_eatp_review);
                    ApprovalCenterUtils.startReviewActivity(context, browserTitle, approvalCenterData, reviewForms);
                }

                @Override
                public void onError(String message) {
                    progressDialog.dismiss();
                }
            });
            downloader.addItems(downloadItems);
            downloader.start2();
        }
    }

    private static void completeFromResultList(TaskCompletionSource<Void> completionSource, Task<List<Task>> task) {
        // whenAllComplete always succeeds; a failed request shows only in its own task.
        for (Task t : task.getResult()) {
            // Failures are checked in list order; the first one is reported and the rest are
            // ignored. Worked example: three requests where the second fails give the second one's
            // exception.
            if (t.getException() != null) {
                completionSource.setException(t.getException());
                return;
            }
        }
        completionSource.setResult(null);
    }

    /**
     * A Snackbar is used when a parent view is given, otherwise a long Toast.
     */
    public static void showMessage(Context context, View parentView, int message) {
        if (parentView != null) {
            Snackbar.make(parentView, message, Snackbar.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds one task form from the key's existing values and form structure. existing_value is
     * flattened into a string map by collectJsonStrings. The structure's blocks are converted and
     * sorted by sortFieldArray, which also expands vertical collection values in the same map.
     */
    private static void parseReviewForm(ArrayList<ReviewForm> reviewForms, JSONObject subject, String eatpFormName) {
        try {
            JSONObject eatpSubject = subject.getJSONObject(eatpFormName);
            HashMap<String, String> formValueHashMap = new HashMap<>();
            if (!eatpSubject.isNull("existing_value")) {
                JSONObject json = eatpSubject.getJSONObject("existing_value");
                collectJsonStrings(json, formValueHashMap, null);
            }
            JSONArray formDefinition = null;
            if (!eatpSubject.isNull("form_structure")) {
                JSONObject structure = eatpSubject.getJSONObject("form_structure");
                if (!structure.isNull("structure")) {
                    formDefinition = structure.getJSONObject("structure").getJSONArray("blocks");
                    formDefinition = sortFieldArray(formDefinition, formValueHashMap);
                }
            }
            //Only a form with a definition is put into the array
            if (formDefinition != null) {
                ReviewForm reviewForm = new ReviewForm();
                reviewForm.setFormLabel(eatpFormName);
                reviewForm.setUseReviewForm(false);
                reviewForm.setFormDefinition(formDefinition.toString());
                reviewForm.setFormValue(formValueHashMap);
                reviewForms.add(reviewForm);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void completeFromResultListOrFail(TaskCompletionSource<?> initTaskCompletion, Task<List<Task>> task) {
        // whenAllComplete always succeeds; a failed request shows only in its own task.
        for (Task t : task.getResult()) {
            // Same rule as completeFromResultList, for a completion source of any type.
            if (t.getException() != null) {
                initTaskCompletion.setException(t.getException());
                return;
            }
        }
        initTaskCompletion.setResult(null);
    }

    /**
     * Resolves the offline site place, BTS type and global properties of the ticket and passes
     * them to submitSiteUpdate. No offline row, or unparseable JSON, reports through onError.
     */
    public static void loadOfflinePhysicalData(final Context context, final Realm realm, int ticketId, final TaskCallbacks callback) {
        final SiteAndBtsData siteAndBtsData = new SiteAndBtsData();
        PhysicalItemOfflineData offlineData = realm.h1(PhysicalItemOfflineData.class)
                .y("ticketId", String.valueOf(ticketId)).D();
        if (offlineData != null) {
            try {
                JSONObject siteLocation = new JSONObject(offlineData.getJsonSiteLocation());
                int siteTypeId = getSiteLocationId(siteLocation, offlineData);

                JSONObject btsType = new JSONObject(offlineData.getJsonBtsType());
                String btsTypeId = getBtsTypeLabel(btsType, offlineData);

                // Global properties come from the "props" key of the BTS JSON and replace the
                // stored ones.
                List<TicketGlobalProperties> ticketGlobalProperties = importGlobalProperties(realm, btsType, ticketId);

                siteAndBtsData.setSelectedSiteTypeId(siteTypeId);
                siteAndBtsData.setSelectedBtsTypeId(btsTypeId);
                siteAndBtsData.setPropertiesList(ticketGlobalProperties);
                submitSiteUpdate(context, realm, ticketId, siteAndBtsData, callback);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onError(e);
            }
        } else {
            callback.onError(new Exception(TextUtils2.getStringResource(context, StringResourceIds.activity_physical_check_offline_data_not_found)));
        }
    }

    /**
     * Stores the instance keys of a nested collection under its own key and flattens each instance
     * with the instance key as suffix. Worked example: "gen" -> {"4":{"fuel":"full"}} stores
     * fuel_4 = "full" and gen = "[\"4\"]", which expandBlockFields later turns into blocks. Every
     * value must be an object; anything else throws, skips the rest and stores no key array.
     */
    private static void putJsonObjectKeys(String key, JSONObject eatpSubject, HashMap<String, String> formValueHashMap) {
        Iterator iterator;
        try {
            iterator = eatpSubject.keys();
            JSONArray keyArray = new JSONArray();
            while (iterator.hasNext()) {
                String keyValue = (String) iterator.next();
                keyArray.put(keyValue);
                JSONObject keyElement = eatpSubject.getJSONObject(keyValue);
                collectJsonStrings(keyElement, formValueHashMap, keyValue);
            }
            formValueHashMap.put(key, keyArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void clearPhysicalItemProperties(int ticketId, Realm realm) {
        // Properties are deleted item by item first because Realm deletes don't cascade.
        RealmResults<PhysicalItem> results = realm.h1(PhysicalItem.class).w("ticketId", ticketId).B();
        if (results != null) {
            for (PhysicalItem pi : results) {
                if (pi.getProperties() != null) {
                    pi.getProperties().deleteAllFromRealm();
                }
            }
            results.e();
        }
    }


    @SuppressLint("WrongConstant")
    private static void uploadPhysicalItems(final Context context, final Gson gson, final Realm realm, final ProgressDialog progressDialog, final Ticket ticket, final String siteOperatorCode, final List<Physical> physicals, final Map<String, Physical> physicalMap, final HashMap<Integer, Physical> completedPhysicals, final boolean useNengService, final boolean includeNe, final boolean includeLocations, final PhysicalTicketActions physicalTicketActions, final int i) {
        // Recursive upload of the queued items by index; each success starts the next index and
        // the end shows the success message. Any failure dismisses the dialog and stops the chain.
        if (i < completedPhysicals.size()) {
            RequestParams params = ApiClient.buildCommonParams(context);
            final Physical physical = completedPhysicals.get(i);
            // Worked example: index 1 of 5 shows "Uploading 2 of 5..".
            progressDialog.setMessage("Uploading " + (i + 1) + " of " + completedPhysicals.size() + "..");
            params.put("siteoperatorassetsurvey_id", physical.getSurveyId());
            // A negative survey id marks a new local item, so ticket and part ids go along for the
            // server to create it. Worked cases: survey id -4 sends ticket_id and part_id; survey
            // id 120 sends only the survey id.
            if (physical.getSurveyId() < 0) {
                params.put("ticket_id", ticket.getId());
                params.put("part_id", physical.getPartId());
            }
            params.put("barcode_number", physical.getSurveyBarcode());
            // deleted is sent only when true, always as 1.
            if (physical.isDeleted()) {
                params.put("deleted", physical.isDeleted() ? 1 : 0);
            }
            if (physical.getSurveySN() != null) {
                params.put("serial_number", physical.getSurveySN());
            }
            if (physical.getValid() != null) {
                params.put("siteoperatorassetsurvey_isvalid", physical.getValid());
            }
            if (!(physical.getScanned() == null || physical.getScanned().isEmpty())) {
                params.put("siteoperatorassetsurvey_scanned", physical.getScanned());
            }
            if (physical.getSurveyNote() != null) {
                params.put("note", physical.getSurveyNote());
            }
            if (physical.getInstallationPosition() != null) {
                params.put("position", physical.getInstallationPosition().getId());
            }
            if (physical.getOwnershipStatus() != null) {
                params.put("ownership_status", physical.getOwnershipStatus().getId());
            } else {
                // -1 is sent when the item has no ownership status.
                params.put("ownership_status", -1);
            }
            // Properties are chosen by PhysicalTicketActions for the item's subtype and serialized
            // with a Gson that handles RealmString and property lists.
            List<DynamicProps> physicalProps = physicalTicketActions.getSubtypeProps(physical);
            if (physicalProps != null && physicalProps.size() > 0) {
                params.put("props", GsonProvider.createDefaultGson().registerTypeAdapter(RealmString.class, GsonProvider.getRealmListStringAdapter()).registerTypeAdapterFactory(new NPropsListTypeAdapterFactory(false)).create().toJson(physicalProps, new TypeToken<List<DynamicProps>>() {
                }.getType()));
            }
            // Pictures are sent as file name plus base64 content only when the file exists in the
            // default asset directory.
            if (physical.getSurveyPicture() != null) {
                String assetPath = StorageDirs.getDefaultAssetDir(context) + "/" + physical.getSurveyPicture();
                if (FileUtils.exists(assetPath)) {
                    params.put("picture_name", physical.getSurveyPicture());
                    params.put("picture_data", WatermarkUtils2.fileToBase64Stream(assetPath));
                }
            }
            if (physical.getSurveyPictureFar() != null) {
                String assetPath = StorageDirs.getDefaultAssetDir(context) + "/" + physical.getSurveyPictureFar();
                if (FileUtils.exists(assetPath)) {
                    params.put("picturefar_name", physical.getSurveyPictureFar());
                    params.put("picturefar_data", WatermarkUtils2.fileToBase64Stream(assetPath));
                }
            }
            // The location is read from the GPS tags of the near picture, or of the far one
            String latLong = physical.getSurveyPicture() != null ? physical.getSurveyPicture() : physical.getSurveyPictureFar();
            if (latLong != null) {
                File imageFile = new File(StorageDirs.getDefaultAssetDir(context) + "/" + latLong);
                try {
                    // A file that cannot be read makes the ExifInterface constructor throw
                    // IOException, which is printed and skips the coordinates.
                    ExifInterface exifInterface = new ExifInterface(imageFile);
                    String latitude = exifInterface.getAttribute("GPSLatitude");
                    String longitude = exifInterface.getAttribute("GPSLongitude");
                    String latitudeRef = exifInterface.getAttribute("GPSLatitudeRef");
                    String longitudeRef = exifInterface.getAttribute("GPSLongitudeRef");
                    // Coordinates are converted with their N/S or E/W reference; each one is sent
                    // only when the tag exists.
                    String latitude2 = latitude != null ? String.valueOf(DeviceUtils.toDecimalDegrees(latitude, latitudeRef)) : null;
                    String longitude2 = longitude != null ? String.valueOf(DeviceUtils.toDecimalDegrees(longitude, longitudeRef)) : null;
                    if (latitude2 != null) {
                        params.put("latitude", latitude2);
                    }
                    if (longitude2 != null) {
                        params.put("longitude", longitude2);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The owner name goes only with items not owned by the operator.
            params.put("siteoperatorasset_ownedbyoperator", physical.isOwned() ? "1" : "0");
            if (!physical.isOwned() && physical.getCompanyOwner() != null) {
                params.put("siteoperatorasset_owner", physical.getCompanyOwner().getName());
            }
            // useNengService is the PO number flag the callers pass; the NE fields depend on
            // includeNe.
            if (useNengService && physical.getPoNumber() != null) {
                params.put("siteoperatorasset_ponumber", physical.getPoNumber());
            }
            if (includeNe && physical.getNeId() != null) {
                params.put("siteoperatorasset_neid", physical.getNeId());
            }
            if (includeNe && physical.getNeName() != null) {
                params.put("siteoperatorasset_nename", physical.getNeName());
            }
            if (includeNe && physical.getNeCatalog() != null) {
                params.put("siteoperatorassetsurvey_necatalog", physical.getNeCatalog());
            }
            if (includeNe && physical.getNeCatalogGroup() != null) {
                params.put("necataloggroup_id", physical.getNeCatalogGroup());
            }
            if (includeNe && physical.getNeStatus() != null) {
                params.put("siteoperatorassetsurvey_nestatus", physical.getNeStatus());
            }
            // The completeness flag is sent only for tickets that require asset pagination.
            if (requiresAssetPagination(ticket)) {
                params.put("siteoperatorassetsurvey_assetcomplete", physical.isCompleted(ticket.getSiteTypeCode(), ticket.getSubType()));
            }
            if (includeLocations) {
                if (physical.getLocation1() != null) {
                    params.put("siteoperatorassetsurvey_partlocation1", physical.getLocation1().getId());
                }
                if (physical.getLocation2() != null) {
                    params.put("siteoperatorassetsurvey_partlocation2", physical.getLocation2().getId());
                }
                if (physical.getLocation3() != null) {
                    params.put("siteoperatorassetsurvey_partlocation3", physical.getLocation3().getId());
                }
                if (physical.getLocation4() != null) {
                    params.put("siteoperatorassetsurvey_partlocation4", physical.getLocation4().getId());
                }
                if (physical.getLocation5() != null) {
                    params.put("siteoperatorassetsurvey_partlocation5", physical.getLocation5().getId());
                }
            }
            // Sent on every upload even when the NE catalog group or NE id is null.
            params.put("eatplist_id", physical.getNeCatalogGroup());
            params.put("eatplistitem_id", physical.getNeId());
            // Quantity is sent only for intangible items.
            if (!physical.isTangible()) {
                params.put(Physical.MATERIAL_QUANTITY, physical.getMaterialQuantity());
            }
            if (!TextUtils.isEmpty(physical.getMaterialNote())) {
                params.put(Physical.MATERIAL_NOTE, physical.getMaterialNote());
            }
            params.put(Physical.MATERIAL_IS_EXCLUDED, Boolean.valueOf(physical.isMaterialIsExcluded()));
            // A non-null site operator code adds the photo array and sends the valid value as the
            // flag.
            if (siteOperatorCode != null) {
                params.put("photos", buildPhotoJsonArray(context, physical.getConfigPhotos()));
                params.put("siteoperatorassetsurvey_flag", physical.getValid());
            }
            // Non-editable items of new tickets also start the upload of the next item
            if (!physical.isEditable() && ticket.getSubType().equalsIgnoreCase("1-NEW")) {
                try {
                    uploadPhysicalItems(context, gson, realm, progressDialog, ticket, siteOperatorCode, physicals, physicalMap, completedPhysicals, useNengService, includeNe, includeLocations, physicalTicketActions, i + 1);
                } catch (IndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                }
            }
            final Physical finalTangible = physical;
            ApiClient.getRequest("asset_synchronize_items.json", params, new LoadingResponseHandler(null) {
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    UiUtils.showInfoMessageRes(context, StringResourceIds.activity_physical_check_sync_failed);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    JSONObject parseResponse = ResponseParser.parseResponse(context, new String(responseBody));
                    if (parseResponse == null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        UiUtils.showInfoMessageRes(context, StringResourceIds.text_upload_fail_1);
                    } else if (parseResponse.has("result")) {
                        try {
                            if (parseResponse.has("deleted") && parseResponse.getBoolean("deleted")) {
                                removePhysicalItem(realm, ticket, finalTangible);
                            } else {
                                applyPhysicalChanges(realm, gson, ticket, physicals, physicalMap, finalTangible, parseResponse.getJSONArray("result"), useNengService, includeNe, includeLocations);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        submitTicketPhysicals(context, gson, realm, progressDialog, ticket, siteOperatorCode, physicals, physicalMap, completedPhysicals, useNengService, includeNe, includeLocations, physicalTicketActions, i + 1);
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        UiUtils.showInfoMessageRes(context, StringResourceIds.activity_physical_check_sync_failed);
                    }
                }
            });
            return;
        }
        // Reached when the index passes the last queued item.
        progressDialog.dismiss();
        UiUtils.showInfoMessageRes(context, StringResourceIds.activity_physical_check_sync_success);
    }

    /**
     * Flattens string values into map, appending "_" and the suffix when one is given. Worked
     * example: {"a":"x","n":5,"b":{"4":{...}}} with suffix "4" stores a_4 = "x", skips the number,
     * and hands "b" to putJsonObjectKeys. Null values, numbers, booleans and arrays are skipped.
     */
    private static void collectJsonStrings(JSONObject object, HashMap<String, String> map, String suffix) {
        try {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!object.isNull(key)) {
                    Object value = object.get(key);
                    if (value instanceof JSONObject) {
                        putJsonObjectKeys(key, (JSONObject) value, map);
                    } else if (value instanceof String) {
                        if (suffix != null) {
                            map.put(key + "_" + suffix, (String) value);
                        } else {
                            map.put(key, (String) value);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Predicate for the Guava filter in groupByNetworkElement.
     */
    private static boolean isNotRepresentingObject(Physical physical) {
        return !physical.isRepresentingObject();
    }

    /**
     * Downloads the picklists for a ticket subtype and stores each result entry in PrefsHelper
     * under its own key. Android's getString turns any value into text, so an array value is
     * stored as its JSON text.
     */
    public static Task<Void> loadFormPicklist(final Context context, String ticketSubType) {
        final TaskCompletionSource completionSource = new TaskCompletionSource<>();
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("ticketsubtype", ticketSubType);
        ApiClient.getRequest("eatp_form_picklist.json", params, new LoadingResponseHandler(null) {
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                completionSource.setException(new Exception(error.getMessage()));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                JSONObject parseResponse = ResponseParser.parseResponse(context, new String(responseBody));
                if (parseResponse == null || parseResponse.isNull("result")) {
                    completionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                    return;
                }
                try {
                    JSONObject result = parseResponse.getJSONObject("result");
                    Iterator<String> keys = result.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = result.getString(key);
                        PrefsHelper.putString2(context, key, value);
                    }
                    completionSource.setResult(null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    completionSource.setException(e);
                }
            }
        });
        return completionSource.getTask();
    }

    /**
     * Adds one block to the merged site form, creating it first as "General" with an empty
     * definition. Worked example: entries [{"field":"site_name","label":"Site Name","value":"X"}]
     * add a TypeBlock whose child is a TypeTextInput "site_name" and store "X" under site_name.
     * Entries without field or label, or without a value key, are skipped; a null value adds the
     * field without a value.
     */
    private static ReviewForm appendBlockField(ReviewForm formModel, JSONObject source, String blockName, String blockLabel) {
        try {
            if (formModel == null) {
                formModel = new ReviewForm();
                formModel.setFormLabel("General");
                formModel.setFormDefinition(new JSONArray().toString());
                formModel.setFormValue(new HashMap());
                formModel.setUseReviewForm(true);
            }
            JSONArray entries = source.getJSONArray(blockName);
            JSONObject block = new JSONObject();
            block.put("fieldName", blockName);
            block.put("fieldLabel", blockLabel);
            block.put("fieldType", "TypeBlock");
            JSONArray children = new JSONArray();
            for (int index = 0; index < entries.length(); index++) {
                JSONObject entry = entries.getJSONObject(index);
                if (!entry.isNull("field") && !entry.isNull("label") && entry.has("value")) {
                    String field = entry.getString("field");
                    String label = entry.getString("label");
                    JSONObject child = new JSONObject();
                    child.put("fieldName", field);
                    child.put("fieldLabel", label);
                    child.put("fieldType", "TypeTextInput");
                    children.put(child);
                    if (!entry.isNull("value")) {
                        formModel.getFormValue().put(field, entry.getString("value"));
                    }
                }
            }
            block.put("child", children);
            // The definition is kept as JSON text, so it is parsed, appended to and written back
            // for each block.
            JSONArray definition = new JSONArray(formModel.getFormDefinition());
            definition.put(block);
            formModel.setFormDefinition(definition.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return formModel;
    }

    /**
     * Orders representing items before the rest. Worked examples: representing vs non-representing
     * gives -1, the reverse gives 1, two of the same kind give 0, and the stable sort keeps their
     * order.
     */
    private static int compareRepresentingObject(Physical physical, Physical physical2) {
        if (physical.isRepresentingObject() && !physical2.isRepresentingObject()) {
            return -1;
        }
        if (physical.isRepresentingObject() || !physical2.isRepresentingObject()) {
            return 0;
        }
        return 1;
    }

    /**
     * Overwrites the stored row with the Physical's values in one transaction. previousSurveyId
     * lets a row whose survey id has just changed be found. A null Realm does nothing.
     */
    public static void updatePhysicalItem(Realm realm, Physical physical, int ticketId, int previousSurveyId, boolean includePoNumber, boolean includeNe, boolean includeLocations) {
        if (realm != null) {
            PhysicalItem physicalItem = realm.h1(PhysicalItem.class).w("ticketId", ticketId).w("surveyId", physical.getSurveyId()).e0().w("surveyId", previousSurveyId).B().last();
            if (physicalItem != null) {
                realm.beginTransaction();
                physicalItem.setId(physical.getPartId());
                physicalItem.setSurveyId(physical.getSurveyId());
                physicalItem.setCode(physical.getCode());
                physicalItem.setName(physical.getName());
                physicalItem.setDetail(physical.getDetail());
                physicalItem.setPartName1(physical.getPartName1());
                physicalItem.setPartName2(physical.getPartName2());
                physicalItem.setPartName3(physical.getPartName3());
                physicalItem.setPartName4(physical.getPartName4());
                physicalItem.setPartShortName(physical.getPartShortName());
                physicalItem.setPartGroup(physical.getPartGroup());
                physicalItem.setBrandName(physical.getBrandName());
                physicalItem.setSurveyNote(physical.getSurveyNote());
                physicalItem.setSurveySN(physical.getSurveySN());
                physicalItem.setSurveyPicture(physical.getSurveyPicture());
                physicalItem.setSurveyBarcode(physical.getSurveyBarcode());
                physicalItem.setReferenceId(physical.getReferenceId());
                physicalItem.setValid(physical.getValid());
                physicalItem.setScanned(physical.getScanned());
                physicalItem.setAssetId(physical.getAssetId());
                physicalItem.setNeStatus(physical.getNeStatus());
                physicalItem.setSurveyPictureFar(physical.getSurveyPictureFar());
                physicalItem.setHqCameraEnabled(physical.isHqCameraEnabled());
                physicalItem.setCompanyOwner(copyToRealm(realm, physical.getCompanyOwner()));
                replaceRealmList(realm, physicalItem.getConfigPhotos(), physical.getConfigPhotos());
                replaceRealmList(realm, physicalItem.getCellsConfigs(), physical.getCellConfigs());
                if (includePoNumber) {
                    physicalItem.setPoNumber(physical.getPoNumber());
                }
                if (includeNe) {
                    physicalItem.setNeId(physical.getNeId());
                    physicalItem.setNeName(physical.getNeName());
                }
                physicalItem.setRepresentingObject(physical.isRepresentingObject());
                physicalItem.setPartCategory4Group(physical.getPartCategory4Group());
                physicalItem.setNeCatalogGroup(physical.getNeCatalogGroup());
                physicalItem.setNeCatalogGroupName(physical.getNeCatalogGroupName());
                physicalItem.setNeCatalog(physical.getNeCatalog());
                physicalItem.setPhysicalGroupName(physical.getPhysicalGroupName());
                physicalItem.setNeLevel(physical.isNeLevel());
                physicalItem.setExistenceStatus(copyToRealm(realm, physical.getExistenceStatus()));
                physicalItem.setInstallationPosition(copyToRealm(realm, physical.getInstallationPosition()));
                if (physicalItem.getOwnershipStatus() != null) {
                    RealmObject.deleteFromRealm(physicalItem.getOwnershipStatus());
                }
                physicalItem.setOwnershipStatus(copyFromRealm(realm, physical.getOwnershipStatus(), false));
                physicalItem.setPhysicalGroup2(copyToRealm(realm, physical.getPhysicalGroup2()));
                // The flag is set to 1 on every update, while savePhysicalItem copies the
                // Physical's own flag.
                physicalItem.setFlag(1);
                if (physical.getHiddenFields() != null) {
                    JSONArray hiddenFields = new JSONArray();
                    for (String hiddenField : physical.getHiddenFields()) {
                        hiddenFields.put(hiddenField);
                    }
                    physicalItem.setHiddenFields(hiddenFields.toString());
                }
                physicalItem.setTangible(physical.isTangible());
                physicalItem.setMaterialQuantity(physical.getMaterialQuantity());
                physicalItem.setMaterialNote(physical.getMaterialNote());
                physicalItem.setMaterialGroup(physical.getMaterialGroup());
                physicalItem.setMaterialMinimumChild(physical.getMaterialMinimumChild());
                physicalItem.setGroupId(physical.getGroupId());
                physicalItem.setMaterialJobType(physical.getMaterialJobType());
                physicalItem.setMaterialId(physical.getMaterialId());
                physicalItem.setMaterialIsExcluded(physical.isMaterialIsExcluded());
                physicalItem.setHqCameraEnabled(physical.isHqCameraEnabled());
                replaceRealmList(realm, physicalItem.getProperties(), physical.getProperties());
                // Locations are written under the new survey id.
                if (includeLocations) {
                    saveItemLocation(realm, physical.getSurveyId(), "Building", physicalItem, physical.getLocation1());
                    saveItemLocation(realm, physical.getSurveyId(), "Floor", physicalItem, physical.getLocation2());
                    saveItemLocation(realm, physical.getSurveyId(), "Room", physicalItem, physical.getLocation3());
                    saveItemLocation(realm, physical.getSurveyId(), "Corridor", physicalItem, physical.getLocation4());
                    saveItemLocation(realm, physical.getSurveyId(), "Rack", physicalItem, physical.getLocation5());
                }
                realm.l();
            }
        }
    }

    /**
     * Resolves with a copy of the bundle whose eatplist image paths point at local files. With
     * nothing to fetch it resolves at once; otherwise it resolves when PhotoDownloader finishes
     * and fails on its first error message.
     */
    private static Task<Bundle> uploadAttachments(Context context, Bundle bundle) {
        final TaskCompletionSource completionSource = new TaskCompletionSource<>();
        ArrayList<PhotoDownloader.DownloadItem> items = new ArrayList<>();
        final Bundle copy = new Bundle(bundle);
        convertEatpImagePaths(bundle, copy, items);
        if (items.isEmpty()) {
            completionSource.setResult(copy);
        } else {
            PhotoDownloader photoDownloader = new PhotoDownloader(context);
            photoDownloader.setStorageDirectory(StorageDirs.getFormPicturesDir(context));
            photoDownloader.setAttachmentMode(true);
            photoDownloader.setRequestType("eatp");
            photoDownloader.setListener(new PhotoDownloader.DownloadListener() {
                @Override
                public void onComplete() {
                    completionSource.setResult(copy);
                }

                @Override
                public void onStart(int count) {
                }

                @Override
                public void onError(String message) {
                    completionSource.setException(new Exception(message));
                }

                @Override
                public void onItemSaved(int position, PhotoDownloader.DownloadItem downloadItem) {
                }
            });
            photoDownloader.addItems(items);
            photoDownloader.start2();
        }
        return completionSource.getTask();
    }

    /**
     * hide keeps the dialog, unlike dismiss, so the showDialog helpers can bring it back after the
     * scan search.
     */
    private static void hideLoadingDialog(FormDialogFragment fragment) {
        if (fragment.getDialog() != null) {
            fragment.getDialog().hide();
        }
    }


    /**
     * Applies the synchronize response to the UI list, the map and Realm. The item is found in the
     * list by survey barcode; if it is absent or the array is null nothing happens. Every object
     * in the array overwrites the same list slot, so the last one wins.
     */
    private static void updatePhysicalsFromJson(Realm realm, Gson gson, Ticket ticket, List<Physical> physicals, Map<String, Physical> physMap, Physical physical, JSONArray array, boolean enablePoNumber, boolean enableNE, boolean enableLocation) {
        int index = -1;
        for (int i = 0; i < physicals.size(); i++) {
            if (physicals.get(i).getSurveyBarcode().equals(physical.getSurveyBarcode())) {
                index = i;
                break;
            }
        }
        if (index != -1 && array != null) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject object = array.getJSONObject(i);
                    // The reference id is the barcode reference when present, else the barcode, as
                    // in parsePhysicalList2.
                    String scannedBarcode = !object.isNull(Physical.SURVEY_BARCODEREFF) ? object.getString(Physical.SURVEY_BARCODEREFF) : object.getString(Physical.SURVEY_BARCODE);
                    Physical newPhy = new Physical(scannedBarcode);

                    newPhy.setPartId(object.getInt(Physical.PART_ID));
                    newPhy.setCode(object.getString(Physical.PART_CODE));
                    newPhy.setName(object.getString(Physical.PART_NAME));
                    newPhy.setDetail(!object.isNull(Physical.PART_DETAIL) ? object.getString(Physical.PART_DETAIL) : null);

                    newPhy.setPartName1(object.getString(Physical.PART_NAME1));
                    newPhy.setPartName2(object.getString(Physical.PART_NAME2));
                    newPhy.setPartName3(object.getString(Physical.PART_NAME3));
                    newPhy.setPartName4(object.getString(Physical.PART_NAME4));

                    newPhy.setPartShortName(object.getString(Physical.PART_SHORTNAME));
                    newPhy.setPartGroup(object.getString(Physical.PART_GROUP));
                    newPhy.setBrandName(object.getString(Physical.PART_BRAND));
                    newPhy.setSurveyId(object.getInt(Physical.SURVEY_ID));
                    newPhy.setSurveyNote(!object.isNull(Physical.SURVEY_NOTE) ? object.getString(Physical.SURVEY_NOTE) : null);
                    newPhy.setSurveySN(!object.isNull(Physical.SURVEY_SN) ? object.getString(Physical.SURVEY_SN) : null);
                    newPhy.setSurveyPicture(!object.isNull(Physical.SURVEY_PICTURE) ? object.getString(Physical.SURVEY_PICTURE) : null);
                    newPhy.setSurveyBarcode(scannedBarcode);
                    // Unlike parsePhysicalList2, the valid and scanned values must be present here
                    // or the object is skipped.
                    newPhy.setValid(object.getString(Physical.SURVEY_ISVALID));
                    newPhy.setScanned(object.getString(Physical.SURVEY_SCANNED));
                    newPhy.setAssetId(!object.isNull(Physical.ASSET_ID) ? object.getString(Physical.ASSET_ID) : null);
                    newPhy.setNeStatus(!object.isNull(Physical.ASSET_NE_STATUS) ? object.getString(Physical.ASSET_NE_STATUS) : null);

                    newPhy.setAssetCategoryCode1(!object.isNull(Physical.ASSET_CATEGORY_CODE_1) ? object.getString(Physical.ASSET_CATEGORY_CODE_1) : null);
                    newPhy.setAssetCategoryCode2(!object.isNull(Physical.ASSET_CATEGORY_CODE_2) ? object.getString(Physical.ASSET_CATEGORY_CODE_2) : null);
                    newPhy.setAssetCategoryCode3(!object.isNull(Physical.ASSET_CATEGORY_CODE_3) ? object.getString(Physical.ASSET_CATEGORY_CODE_3) : null);
                    newPhy.setAssetCategoryCode4(!object.isNull(Physical.ASSET_CATEGORY_CODE_4) ? object.getString(Physical.ASSET_CATEGORY_CODE_4) : null);
                    newPhy.setAssetCategoryCode5(!object.isNull(Physical.ASSET_CATEGORY_CODE_5) ? object.getString(Physical.ASSET_CATEGORY_CODE_5) : null);
                    newPhy.setAssetCategory5Numbering(!object.isNull(Physical.ASSET_CATEGORY_5_NUMBERING) ? object.getString(Physical.ASSET_CATEGORY_5_NUMBERING) : null);
                    newPhy.setAssetPhysicalgroupCode(!object.isNull(Physical.ASSET_PHYSICALGROUP_CODE) ? object.getString(Physical.ASSET_PHYSICALGROUP_CODE) : null);
                    // An absent or null editable flag counts as editable; uploadPhysicalItems
                    // checks this for 1-NEW tickets.
                    if(!object.isNull(Physical.IS_EDITABLE)) {
                        newPhy.setEditable(object.has(Physical.IS_EDITABLE) && object.getInt(Physical.IS_EDITABLE) == 1);
                    } else {
                        newPhy.setEditable(true);
                    }

                    // Photo Config
                    if (!object.isNull("addition_photos")) {
                        JSONObject photo = object.getJSONObject("addition_photos");
                        newPhy.setAdditionalPhotoConfig(gson.fromJson(photo.toString(), AssetAdditionalPhotoConfig.class));
                        JSONArray list = photo.getJSONArray("photos");
                        if (list.length() != 0) {
                            TypeToken<RealmList<AssetConfigPhoto>> token = new TypeToken<RealmList<AssetConfigPhoto>>() {};
                            newPhy.setConfigPhotos(gson.fromJson(list.toString(), token.getType()));
                        }
                    }

                    if (!object.isNull("cells_config")) {
                        JSONArray list = object.getJSONArray("cells_config");
                        if (list.length() != 0) {
                            TypeToken<RealmList<CellsConfig>> token = new TypeToken<RealmList<CellsConfig>>() {};
                            newPhy.setCellConfigs(gson.fromJson(list.toString(), token.getType()));
                        }
                    }

                    newPhy.setSurveyPictureFar(!object.isNull(Physical.SURVEY_PICTUREFAR) ? object.getString(Physical.SURVEY_PICTUREFAR) : null);
                    if (!object.isNull(Physical.SURVEY_OWNEDBYOPERATOR) && object.getString(Physical.SURVEY_OWNEDBYOPERATOR).equals("1")) {
                        newPhy.setCompanyOwner(Company.getDefaultCompany());
                    } else {
                        if (!object.isNull(Physical.SURVEY_OWNER)) {
                            Company company = new Company();
                            company.setName(object.getString(Physical.SURVEY_OWNER));
                            newPhy.setCompanyOwner(company);
                        } else {
                            newPhy.setCompanyOwner(null);
                        }
                    }

                    newPhy.setEnablePONumber(enablePoNumber);
                    if (enablePoNumber) {
                        newPhy.setPoNumber(!object.isNull(Physical.ASSET_SURVEY_PO_NUMBER) ? object.getString(Physical.ASSET_SURVEY_PO_NUMBER) : null);
                    }

                    newPhy.setEnableNE(enableNE);
                    if (enableNE) {
                        newPhy.setNeId(!object.isNull(Physical.ASSET_SURVEY_NE_ID) ? object.getString(Physical.ASSET_SURVEY_NE_ID) : null);
                        newPhy.setNeName(!object.isNull(Physical.ASSET_SURVEY_NE_NAME) ? object.getString(Physical.ASSET_SURVEY_NE_NAME) : null);
                    }

                    newPhy.setEnableLocation(enableLocation);
                    if (enableLocation) {
                        String surveyBuilding = !object.isNull(Physical.ASSET_SURVEY_PART_LOC_1) ? object.getString(Physical.ASSET_SURVEY_PART_LOC_1) : null;
                        String building = !object.isNull(Physical.ASSET_PART_LOC_1) ? object.getString(Physical.ASSET_PART_LOC_1) : null;
                        String buildingShortName = !object.isNull(Physical.ASSET_PART_LOC_SHORTNAME_1) ? object.getString(Physical.ASSET_PART_LOC_SHORTNAME_1) : null;

                        String surveyFloor = !object.isNull(Physical.ASSET_SURVEY_PART_LOC_2) ? object.getString(Physical.ASSET_SURVEY_PART_LOC_2) : null;
                        String floor = !object.isNull(Physical.ASSET_PART_LOC_2) ? object.getString(Physical.ASSET_PART_LOC_2) : null;
                        String floorShortName = !object.isNull(Physical.ASSET_PART_LOC_SHORTNAME_2) ? object.getString(Physical.ASSET_PART_LOC_SHORTNAME_2) : null;

                        String surveyRoom = !object.isNull(Physical.ASSET_SURVEY_PART_LOC_3) ? object.getString(Physical.ASSET_SURVEY_PART_LOC_3) : null;
                        String room = !object.isNull(Physical.ASSET_PART_LOC_3) ? object.getString(Physical.ASSET_PART_LOC_3) : null;
                        String roomShortName = !object.isNull(Physical.ASSET_PART_LOC_SHORTNAME_3) ? object.getString(Physical.ASSET_PART_LOC_SHORTNAME_3) : null;

                        String surveyCorridor = !object.isNull(Physical.ASSET_SURVEY_PART_LOC_4) ? object.getString(Physical.ASSET_SURVEY_PART_LOC_4) : null;
                        String corridor = !object.isNull(Physical.ASSET_PART_LOC_4) ? object.getString(Physical.ASSET_PART_LOC_4) : null;
                        String corridorShortName = !object.isNull(Physical.ASSET_PART_LOC_SHORTNAME_4) ? object.getString(Physical.ASSET_PART_LOC_SHORTNAME_4) : null;

                        String surveyRack = !object.isNull(Physical.ASSET_SURVEY_PART_LOC_5) ? object.getString(Physical.ASSET_SURVEY_PART_LOC_5) : null;
                        String rack = !object.isNull(Physical.ASSET_PART_LOC_5) ? object.getString(Physical.ASSET_PART_LOC_5) : null;
                        String rackShortName = !object.isNull(Physical.ASSET_PART_LOC_SHORTNAME_5) ? object.getString(Physical.ASSET_PART_LOC_SHORTNAME_5) : null;

                        newPhy.setLocation1(new Physical.Location("Building", surveyBuilding, building, buildingShortName));
                        newPhy.setLocation2(new Physical.Location("Floor", surveyFloor, floor, floorShortName));
                        newPhy.setLocation3(new Physical.Location("Room", surveyRoom, room, roomShortName));
                        newPhy.setLocation4(new Physical.Location("Corridor", surveyCorridor, corridor, corridorShortName));
                        newPhy.setLocation5(new Physical.Location("Rack", surveyRack, rack, rackShortName));
                    }

                    if (object.has(Physical.PROPERTIES)) {
                        TypeToken<RealmList<DynamicProps>> typeToken = new TypeToken<RealmList<DynamicProps>>() {};
                        newPhy.setProperties(gson.fromJson(object.getJSONArray(Physical.PROPERTIES).toString(), typeToken.getType()));
                    }
                    newPhy.setRepresentingObject(object.has(Physical.ASSET_IS_REPRESENTING_OBJECT) && object.getInt(Physical.ASSET_IS_REPRESENTING_OBJECT) == 1);
                    newPhy.setPartCategory4Group(!object.isNull(Physical.PART_CAT_4_GROUP) ? object.getString(Physical.PART_CAT_4_GROUP) : null);

                    newPhy.setNeCatalogGroup(!object.isNull(Physical.NE_CATALOG_GROUP) ? object.getString(Physical.NE_CATALOG_GROUP) : null);
                    newPhy.setNeCatalogGroupName(!object.isNull(Physical.NE_CATALOG_GROUP_NAME) ? object.getString(Physical.NE_CATALOG_GROUP_NAME) : null);
                    newPhy.setNeCatalog(!object.isNull(Physical.ASSET_SURVEY_NE_CATALOG) ? object.getString(Physical.ASSET_SURVEY_NE_CATALOG) : null);

                    newPhy.setPhysicalGroupName(!object.isNull(Physical.ASSET_PHYSICALGROUP_NAME) ? object.getString(Physical.ASSET_PHYSICALGROUP_NAME) : null);

                    newPhy.setNeLevel(!object.isNull(Physical.IS_NE_LEVEL) && object.getBoolean(Physical.IS_NE_LEVEL));
                    // The local flag is carried over from the item that was uploaded.
                    newPhy.setFlag(physical.getFlag());

                    int id = !object.isNull(Physical.ASSET_STATUS_ID) ? object.getInt(Physical.ASSET_STATUS_ID) : -1;
                    String code = !object.isNull(Physical.ASSET_STATUS_CODE) ? object.getString(Physical.ASSET_STATUS_CODE) : null;
                    String name = !object.isNull(Physical.ASSET_STATUS_NAME) ? object.getString(Physical.ASSET_STATUS_NAME) : null;
                    if (id != -1 && code != null && name != null) {
                        AssetExistenceStatus status = new AssetExistenceStatus(id, code, name);
                        newPhy.setExistenceStatus(status);
                    } else {
                        newPhy.setExistenceStatus(null);
                    }

                    if (!object.isNull(Physical.ASSET_POSITION)) newPhy.setInstallationPosition(gson.fromJson(object.getJSONObject(Physical.ASSET_POSITION).toString(), AssetPosition.class));
                    if (!object.isNull(Physical.ASSET_OWNERSHIP)) newPhy.setOwnershipStatus(gson.fromJson(object.getJSONObject(Physical.ASSET_OWNERSHIP).toString(), AssetOwnership.class));
                    if (!object.isNull(Physical.ASSET_PHYSICAL_GROUP_2)) newPhy.setPhysicalGroup2(gson.fromJson(object.getJSONObject(Physical.ASSET_PHYSICAL_GROUP_2).toString(), PhysicalGroup.class));

                    if(object.has(Physical.HIDDEN_FIELDS)) {
                        JSONArray hiddenArray = object.getJSONArray(Physical.HIDDEN_FIELDS);
                        List<String> hiddenFields = new ArrayList<>();
                        for (int j = 0; j < hiddenArray.length(); j++) {
                            hiddenFields.add(hiddenArray.getString(j));
                        }
                        newPhy.setHiddenFields(hiddenFields);
                    }

                    // Material
                    newPhy.setTangible(!object.isNull(Physical.IS_TANGIBLE) && object.getBoolean(Physical.IS_TANGIBLE));
                    newPhy.setMaterialNote(!object.isNull(Physical.MATERIAL_NOTE) ? object.getString(Physical.MATERIAL_NOTE) : null);
                    newPhy.setMaterialQuantity(!object.isNull(Physical.MATERIAL_QUANTITY) ? object.getInt(Physical.MATERIAL_QUANTITY) : 0);
                    newPhy.setMaterialGroup(!object.isNull(Physical.MATERIAL_GROUP) ? object.getString(Physical.MATERIAL_GROUP) : null);
                    newPhy.setMaterialMinimumChild(!object.isNull(Physical.MATERIAL_MINIMUM_CHILD) ? object.getInt(Physical.MATERIAL_MINIMUM_CHILD) : 0);
                    newPhy.setMaterialJobType(!object.isNull(Physical.MATERIAL_JOB_TYPE) ? object.getString(Physical.MATERIAL_JOB_TYPE) : null);
                    newPhy.setMaterialId(!object.isNull(Physical.MATERIAL_ID) ? object.getInt(Physical.MATERIAL_ID) : 0);
                    newPhy.setMaterialIsExcluded(!object.isNull(Physical.MATERIAL_IS_EXCLUDED) && object.getBoolean(Physical.MATERIAL_IS_EXCLUDED));

                    newPhy.setMaterialRelatedTicketIsClear(!object.isNull(Physical.MATERIAL_IS_CLEAR) && object.getBoolean(Physical.MATERIAL_IS_CLEAR));
                    // As in parsePhysicalList2, valid follows the related-ticket clear flag.
                    newPhy.setValid(!object.isNull(Physical.MATERIAL_IS_CLEAR) && object.getBoolean(Physical.MATERIAL_IS_CLEAR) ? "1" : "0");
                    newPhy.setMaterialCreateRelatedTicketAllowed(!object.isNull(Physical.MATERIAL_CREATE_RELATED_TICKET_ALLOWED) && object.getBoolean(Physical.MATERIAL_CREATE_RELATED_TICKET_ALLOWED));
                    if (object.has(Physical.MATERIAL_RELATED_TICKET)) {
                        String data = object.getString(Physical.MATERIAL_RELATED_TICKET);
                        TypeToken<ArrayList<RelatedTicket>> type = new TypeToken<ArrayList<RelatedTicket>>() {};
                        ArrayList<RelatedTicket> tickets = gson.fromJson(data, type.getType());
                        newPhy.setMaterialRelatedTicket(tickets);
                    }

                    // The map now holds the server state as the new baseline, while the list gets
                    // a separate clone.
                    physMap.put(newPhy.getReferenceId(), newPhy);

                    Physical cloned = newPhy.clone();
                    physicals.set(index, cloned);

                    // The server's survey id serves as both current and previous id when the Realm
                    // row is updated.
                    updatePhysicalItem(realm, newPhy, ticket.getIdAsInt(), newPhy.getSurveyId(), enablePoNumber, enableNE, enableLocation);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    public static ArrayList<MaterialJobType> loadAcceptorSiteTypes(Context context, Gson gson, int ticketId) {
        // Reads the site types stored by fetchAssetManagementConfig under the ticket id. An absent
        // or empty value gives null.
        String json = PrefsHelper.getString(context, "EATP_ACCEPTOR_SITETYPE." + ticketId, null);
        if (json != null && !json.isEmpty()) {
            return gson.fromJson(json, new TypeToken<ArrayList<MaterialJobType>>() {
            }.getType());
        } else {
            return null;
        }
    }

    private static void showDialog(FormDialogFragment formDialogFragment) {
        if (formDialogFragment.getDialog() != null) {
            formDialogFragment.getDialog().show();
        }
    }

    /**
     * Sets which site fields of the related ticket form are visible and how they are labelled,
     * from the current job_type, site_type and site_selection_type values. ticketType must be
     * non-null. Every field lookup may return null and is guarded.
     */
    private static void configureSiteFields(BaseActivity activity, String ticketType, HashMap<String, String> formPreValues) {
        String jobCategory = formPreValues.get("job_type");
        String fType = formPreValues.get("site_type");
        String acceptorDonorSiteType = formPreValues.get("site_selection_type");

        final BaseFormField jobTypeField = FormManager.getInstance().findField(activity, "job_type");
        final BaseFormField neSiteType = FormManager.getInstance().findField(activity, "site_type");
        final RadioListField acceptorDonorSiteTypeField = (RadioListField) FormManager.getInstance().findField(activity, "site_selection_type");
        final VerticalCollectionView acceptorDonorSiteField = (VerticalCollectionView) FormManager.getInstance().findField(activity, "site_selection");
        final BaseFormField whField = FormManager.getInstance().findField(activity, "wh_attachment");
        final BaseFormField fpbgField = FormManager.getInstance().findField(activity, "fpbg_attachment");
        final BaseFormField existingField = FormManager.getInstance().findField(activity, "has_previous_ticket");

        final BaseFormField relocationRouteField = FormManager.getInstance().findField(activity, "site_route");

        // Worked example: job_type "relocated" on a DECOMMISSION ticket outside TRM shows
        // site_type and hides site_route; inside TRM it is the other way round.
        boolean isNewLocation = "relocated".equals(jobCategory);
        boolean isDecommission = ticketType.contains("DECOMMISSION");
        boolean isTRMRoute = isTrmCategory(activity.getIntent());

        if (neSiteType != null) {
            neSiteType.setVisible(isNewLocation && isDecommission && !isTRMRoute);
        }
        if (relocationRouteField != null) {
            relocationRouteField.setVisible(isNewLocation && isDecommission && isTRMRoute);
        }

        if (acceptorDonorSiteTypeField != null) {
            // A form without a job_type field is treated as a relocation for the selection type,
            // warehouse document and site list.
            acceptorDonorSiteTypeField.setVisible(isNewLocation || jobTypeField == null);
            // An acceptor shows "Relocation Route" for TRM decommission, else "Acceptor Site
            // Type"; every other site type shows "Donor Site Type".
            if ("acceptor".equals(fType)) {
                if (isDecommission && isTRMRoute) {
                    acceptorDonorSiteTypeField.setLabelText("Relocation Route");
                } else {
                    acceptorDonorSiteTypeField.setLabelText("Acceptor Site Type");
                }
            } else {
                acceptorDonorSiteTypeField.setLabelText("Donor Site Type");
            }
        }


        if (existingField != null) {
            // The previous ticket question appears only for PERMANENT or TRANSITWAREHOUSE
            // selection.
            existingField.setVisible("PERMANENT".equals(acceptorDonorSiteType) || "TRANSITWAREHOUSE".equals(acceptorDonorSiteType));
        }

        if (whField != null) {
            whField.setVisible((isNewLocation || jobTypeField == null) && "WAREHOUSE".equals(acceptorDonorSiteType));
        }

        if (fpbgField != null) {
            // The FPBG document is asked for only on relocations to a warehouse, and only for
            // acceptors or forms without a site_type field.
            fpbgField.setVisible(isNewLocation && "WAREHOUSE".equals(acceptorDonorSiteType) &&
                    ("acceptor".equals(fType) || neSiteType == null));
        }

        boolean isDecommissionDismantle;
        switch (ticketType) {
            case "DISMANTLE_ONLY":
                isDecommissionDismantle = "PERMANENT".equals(acceptorDonorSiteType);
                break;
            default:
                isDecommissionDismantle = false;
                break;
        }
        boolean isDecommissionAdd = false;
        switch (ticketType) {
            case "DECOMMISSION_ONLY":
            case "DECOMMISSION":
                if ("acceptor".equals(fType) && "PERMANENT".equals(acceptorDonorSiteType)) {
                    isDecommissionAdd = true;
                }
                break;
        }


        // TRM decommission always hides the site list; otherwise it hides for permanent
        // dismantle-only or permanent acceptor decommission work, and shows for relocations or
        // forms without a job_type field.
        if (acceptorDonorSiteField != null) {
            if (isDecommission && isTRMRoute) {
                acceptorDonorSiteField.setVisible(false);
            } else {
                acceptorDonorSiteField.setVisible(!isDecommissionDismantle && !isDecommissionAdd &&
                        (isNewLocation || jobTypeField == null));
            }
            if ("acceptor".equals(fType)) {
                acceptorDonorSiteField.setTitle("Acceptor(s)");
            } else {
                acceptorDonorSiteField.setTitle("Donor(s)");
            }
        }

    }

    /**
     * Picks the value sent as acceptor_site; 0 means none. Worked examples: relocation type
     * "scrapped" gives 0; "replacement" keeps ticketSiteId; DECOMMISSION with "acceptor" gives the
     * chosen site's id, or 0 without a site, and with "donor" keeps ticketSiteId; DISMANTLE_ONLY
     * gives the site's id or 0; NEW_ADDITION, NEW_ADDITION_ONLY and DISMANTLE keep ticketSiteId;
     * other job types give 0.
     */
    private static int resolveSiteId(String ticketType, String relocationType, String fType,
                                     RelatedTicketSite site, int ticketSiteId) {
        if (!"scrapped".equalsIgnoreCase(relocationType)) {
            if ("replacement".equalsIgnoreCase(relocationType)) {
                return ticketSiteId;
            } else {
                switch (ticketType) {
                    case "DECOMMISSION_ONLY":
                    case "DECOMMISSION":
                        if ("acceptor".equals(fType)) {
                            if (site != null) {
                                ticketSiteId = site.getSiteId();
                            } else {
                                ticketSiteId = 0;
                            }
                        }
                        break;
                    case "DISMANTLE_ONLY":
                        if (site != null) {
                            ticketSiteId = site.getSiteId();
                        } else {
                            ticketSiteId = 0;
                        }
                        break;
                    case "NEW_ADDITION_ONLY":
                    case "DISMANTLE":
                    case "NEW_ADDITION":
                        break;
                    default:
                        ticketSiteId = 0;
                        break;
                }
            }
        } else {
            ticketSiteId = 0;
        }
        return ticketSiteId;
    }

    private static void onRelatedSiteResult(final FormDialogFragment currentFragment, final VerticalCollectionView acceptorDonorSiteField, final BaseActivity activity, Task<RelatedTicketSite> task) {

        Handler handler = new Handler();
        // The form dialog is shown again on every outcome, on a later looper pass.
        handler.post(() -> showDialog(currentFragment));

        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                RelatedTicketSite site = task.getResult();

                boolean shouldAddItem = true;

                // A site already in the collection, matched by siteoperator_id, is not added a
                // second time.
                if (isSiteInList(site, acceptorDonorSiteField)) {
                    shouldAddItem = false;
                }
                if (shouldAddItem) {
                    acceptorDonorSiteField.addItem(siteToJson(site));
                }
            }
        } else {
            if (task.getException() != null) {
                Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stores one location level of a survey item. A null location clears the matching link on the
     * item and stores nothing; an unknown category does nothing. Must run inside a write
     * transaction, as both callers do.
     */
    private static void saveItemLocation(Realm realm, int siteId, String category, PhysicalItem item,
                                         Physical.Location location) {
        if (location == null) {
            switch (category) {
                case "Building":
                    item.setLocation1(null);
                    break;
                case "Floor":
                    item.setLocation2(null);
                    break;
                case "Room":
                    item.setLocation3(null);
                    break;
                case "Corridor":
                    item.setLocation4(null);
                    break;
                case "Rack":
                    item.setLocation5(null);
                    break;
            }
            return;
        }
        // The location lives in its own row keyed by survey id and level label, updated or
        // created; in this branch the item itself is not touched, and findLocationByLabel reads
        // the row back by the same pair.
        PhysicalItemLocation pil = realm.where(PhysicalItemLocation.class)
                .equalTo("surveyId", siteId)
                .equalTo("label", category)
                .findFirst();

        if (pil == null) {
            pil = realm.createObject(PhysicalItemLocation.class);
        }
        pil.setSurveyId(siteId);
        pil.setLabel(category);
        pil.setId(location.getId());
        pil.setName(location.getName());
        pil.setShortName(location.getShortName());
    }

    /**
     * Groups items under their network element for the list. Worked example: [A non-representing
     * with NE 5, B representing with NE 5, C incomplete] is sorted to [B, A, C]; B opens group 5,
     * A becomes its child, and C is loose, giving [group 5, C].
     */
    public static List<SearchableRow> groupByNetworkElement(List<Physical> items) {
        // filter the representing object items
        Collection itemsWithoutRo = Collections2.filter(items, EATPUtils::isNotRepresentingObject);
        List<SearchableRow> rows = new ArrayList<>(itemsWithoutRo);

        // network element cache data
        Map<String, NEPhysical> neCacheMap = new HashMap<>();
        List<SearchableRow> childItems = new ArrayList<>();
        List<Physical> sortedItems = new ArrayList<>(items);

        // sort by representing object
        Collections.sort(sortedItems, EATPUtils::compareRepresentingObject);

        // iterate the items and putting them into network elements or set them as childs
        for (final Physical item : sortedItems) {
            // Incomplete items and items whose NE id is the text "null" stay loose.
            if (!NeGroupMapperKt.isComplete(item) || Objects.equals(item.getNeId(), "null")) {
                childItems.add(item);
                continue;
            }

            NEPhysical neItem = neCacheMap.get(item.getNeId());
            if (item.isRepresentingObject()) {
                // A second representing item with the same NE id replaces the earlier group, and
                // children already added to it are lost.
                neItem = new NEPhysical(item);
                neCacheMap.put(item.getNeId(), neItem);
            } else {
                if (neItem != null) {
                    neItem.getChild()
                            .add(item);
                } else {
                    childItems.add(item);
                }
            }
        }

        // Groups are ordered by PhysicalListManager.sortNeByKey and listed before the loose items.
        HashMap<String, NEPhysical> neGroupMap = PhysicalListManager.sortNeByKey(neCacheMap);
        rows.clear();
        rows.addAll(neGroupMap.values());
        rows.addAll(childItems);

        return rows;
    }

    private static void showProgressDialog(FormDialogFragment currentFragment) {
        if (currentFragment.getDialog() != null) {
            currentFragment.getDialog().show();
        }
    }

    /**
     * Uploads the four AM site photos and then saves the checkout data. Arguments map by position
     * onto saveAssetCheckout: photoUrl is sent as cgi, travelledDistance as rssi and description
     * as note. currentLocation must be non-null.
     */
    public static Task<Boolean> uploadSitePhotos(Context context, int ticketId, String photoUrl,
                                                 float travelledDistance, String description,
                                                 Location currentLocation, boolean showWarning
    ) {

        TaskCompletionSource<Boolean> completionSource = new TaskCompletionSource<>();

        ArrayList<String> photos = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            String filePath = getPhotoPath(context, ticketId, i);
            // Worked example: front and back present, left absent. With showWarning a toast asks
            // for all photos and the task resolves false; without it the photo upload is skipped,
            // the checkout is saved directly, and on success the front and back files are deleted.
            if (filePath != null && new File(filePath).exists()) {
                photos.add(filePath);
            } else {
                if (showWarning) {
                    UiUtils.showToastRes(context, StringResourceIds.text_complete_site_photo);
                    completionSource.setResult(false);
                    return completionSource.getTask();
                } else {
                    saveAssetCheckout(context, ticketId, photoUrl, travelledDistance,
                            description, currentLocation)
                            .addOnCompleteListener(task -> clearCachedFiles(photos, completionSource, task));
                    return completionSource.getTask();
                }
            }
        }

        UploadProgressController uploadProgressController =
                new UploadProgressController("asset_save_site_update.json",
                        context, 4) {

                    @Override
                    public void onPrepareBatch(int i, BatchRequestBuilder requestBuilder) {
                        // This photoUrl is the i-th local file path and shadows the method's
                        // parameter.
                        String photoUrl = photos.get(i);

                        requestBuilder.putParam("picture_name", FileUtils.getFileName(photoUrl));
                        requestBuilder.putParam("picture_data", WatermarkUtils2.fileToBase64Stream(photoUrl));
                        requestBuilder.putParam("ticket_id", String.valueOf(ticketId));

                    }

                    @Override
                    public void onAllFinished() {
                        // Cached photos are deleted only after the checkout succeeds.
                        saveAssetCheckout(context, ticketId, photoUrl, travelledDistance,
                                description, currentLocation).addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                // clear all cached files
                                for (String path : photos) {
                                    FileUtils.delete(path);
                                }
                                completionSource.setResult(true);
                            } else if (task.getException() != null) {
                                completionSource.setException(task.getException());
                            }
                        });
                    }


                };
        uploadProgressController.setRetryOnFailure(true);
        uploadProgressController.start();

        return completionSource.getTask();
    }

    /**
     * Index 0 to 3 maps to front, back, left and right; any other index gives null.
     */
    private static String getPhotoPath(Context context, int ticketId, int index) {
        PhotoPath photoPath = PhotoPathHelper.getPhotoPath(context, ticketId, "AM");
        switch (index) {
            case 0:
                return photoPath.FRONT_PHOTO;
            case 1:
                return photoPath.BACK_PHOTO;
            case 2:
                return photoPath.LEFT_PHOTO;
            case 3:
                return photoPath.RIGHT_PHOTO;
        }

        return null;
    }

    /**
     * Hands the found site to the dialog as a siteToJson row, or toasts the failure message.
     */
    private static void showRelatedSiteInDialog(EatpUtilsDialog dialog, BaseActivity activity, Task<RelatedTicketSite> task) {
        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                RelatedTicketSite site = task.getResult();
                JSONObject property = siteToJson(site);

                dialog.onSiteJsonReceived(property);
            }
        } else {
            if (task.getException() != null) {
                Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uploads the findings one by one by index and then moves on to the ticket photos. A finding
     * whose photo file is absent stops the chain at an alert.
     */
    private static void uploadTicketFindings(Context context, Realm realm, int finding, int ticketId,
                                             TicketFindingData[] ticketFindingData, TaskCallbacks callbacks) {
        if (finding < ticketFindingData.length) {
            if (!ticketFindingData[finding].isUploaded()) {
                String photoFilePath = StorageDirs.getDefaultAssetDir(context) + "/" + ticketFindingData[finding].getImageFinding();
                if (!FileUtils.exists(photoFilePath)) {
                    new AlertDialog.Builder(context)
                            .setTitle(StringResourceIds.alert_title_attention)
                            .setMessage(StringResourceIds.activity_physical_asset_ticket_finding_photo_missing)
                            .setCancelable(true)
                            .setPositiveButton(StringResourceIds.alert_button_ok, null)
                            .show();
                    return;
                }

                String base64 = WatermarkUtils2.fileToBase64Stream(photoFilePath);
                RequestParams params = ApiClient.buildCommonParams(context);
                params.put("ticket_id", ticketId);
                params.put("ticketfindingcategory_id", ticketFindingData[finding].getCategoryId());
                params.put("time", ticketFindingData[finding].getTimeFinding());
                params.put("picture_data", base64);
                params.put("description", ticketFindingData[finding].getDescriptionFinding());

                ApiClient.postRequest(context, "post_ticket_findings.json", params, new LoadingResponseHandler(null) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (ResponseParser.parseResponse(context, new String(responseBody)) != null) {
                            // The finding is marked uploaded in the array and in Realm. The Realm
                            // row is matched by its timeFinding value, so two findings with the
                            // same time mark the first row twice.
                            ticketFindingData[finding].setUploaded(true);
                            realm.beginTransaction();
                            TicketFindingItem item = realm.where(TicketFindingItem.class)
                                    .equalTo("timeFinding", ticketFindingData[finding].getTimeFinding())
                                    .findFirst();
                            if (item != null) {
                                item.setUploaded(true);
                            }
                            realm.commitTransaction();

                            // Positional call: finding + 1 is the next index and ticketId the
                            // ticket.
                            EATPUtils.uploadFindings(context, realm, finding + 1, ticketId, ticketFindingData, callbacks);
                        }
                    }
                });
            }
        } else {
            uploadTicketPhotos(context, realm, ticketId, callbacks);
        }
    }

    /**
     * Children for a field: block and collection blocks are converted and sorted, which recurses
     * through buildFieldJson; options blocks stay raw id and text pairs for fillLabelFromArray.
     * Other types, or a null blocks value, give null.
     */
    private static JSONArray extractBlocks(String fType, JSONObject field, HashMap<String, String> formPreValues) throws JSONException {

        switch (fType) {
            case "block":
            case "collection":
                if (!field.isNull("blocks")) {
                    return sortFieldArray(field.getJSONArray("blocks"), formPreValues);
                }
                break;
            case "options":
                if (!field.isNull("blocks")) {
                    return field.getJSONArray("blocks");
                }
                break;
        }

        return null;
    }

    /**
     * Copies the scanned value to the first row with the item's survey id; runs within the
     * transaction handed in by hasPhysicalItems.
     */
    private static void updateScanned(Physical item, Realm realm) {
        PhysicalItem physicalItem = realm
                .where(PhysicalItem.class)
                .equalTo("surveyId", item.getSurveyId())
                .findFirst();
        if (physicalItem != null) {
            physicalItem.setScanned(item.getScanned());
        }
    }

    private static void uploadTicketPhotos(final Context context, Realm realm, final int ticketId, final TaskCallbacks callbacks) {
        RealmResults<TicketPhoto> realmResults = realm.where(TicketPhoto.class)
                .equalTo("ticketId", ticketId)
                .equalTo("isUploaded", Boolean.FALSE)
                .findAll();
        // Photos are copied out of Realm; any photo without a remark shows a toast and stops
        // before anything is uploaded.
        final List<TicketPhoto> ticketPhotos = new ArrayList<>();
        for (TicketPhoto result : realmResults) {
            TicketPhoto photo = realm.copyFromRealm(result);
            if (photo.getRemark() == null) {
                UiUtils.showToastRes(context, StringResourceIds.activity_physical_check_2807_ticket_photo_error);
                return;
            }

            ticketPhotos.add(photo);
        }

        final Gson gson = GsonProvider.createDefaultGson()
                .registerTypeAdapter(RealmString.class, GsonProvider.getRealmListStringAdapter())
                .registerTypeAdapterFactory(new NPropsListTypeAdapterFactory(false))
                .create();

        UploadProgressController uploadController = new UploadProgressController("asset_upload_360.json", context, ticketPhotos.size()) {

            @Override
            public void showTerminatedDialog() {

            }

            @Override
            public void onPrepareBatch(int i, BatchRequestBuilder requestBuilder) {
                TicketPhoto photo = ticketPhotos.get(i);
                TicketSpherePhoto spherePhoto = TicketPhotoUtils.fromTicketPhoto(context, photo);
                String props = gson.toJson(photo.getRemark().getProps(), new TypeToken<List<DynamicProps>>() {
                }.getType());

                requestBuilder.putParam("ticket_id", String.valueOf(photo.getTicketId()));
                requestBuilder.putParam("picture_name", photo.getPath());
                requestBuilder.putParam("description", photo.getDescription());
                requestBuilder.putParam("remark", photo.getRemark().getName());
                requestBuilder.putPhoto("picture_data", spherePhoto);
                requestBuilder.putParam("props", props);
            }

            @Override
            public void onAllFinished() {
                // When every photo is done, the chain moves on to the status change dialog.
                EATPUtils.syncTicketFindings(context, realm, gson, ticketId, callbacks);
            }

            @Override
            public void onItemResult(int i, int statusCode, Header[] headers, byte[] responseBody) {
                // Each uploaded photo's copy is marked uploaded and written back, so a later sync
                // skips it.
                realm.executeTransaction(realm1 -> {
                    TicketPhoto photo = ticketPhotos.get(i);
                    photo.setUploaded(true);
                    realm1.copyToRealmOrUpdate(photo);
                });
            }

            @Override
            public void showFailDialog() {
                new AlertDialog.Builder(context)
                        .setTitle(StringResourceIds.alert_title_warning)
                        .setMessage(StringResourceIds.activity_physical_upload_ticket_photo_failed)
                        .setPositiveButton(StringResourceIds.alert_button_ok,
                                (dialogInterface, which) -> dialogInterface.dismiss())
                        .show();
            }
        };
        uploadController.setShowCancelButton(true);
        uploadController.start();
    }

    /**
     * Returns January of the current year and the current month, both as yyyy-MM. Worked example:
     * in month 08 of year Y the pair is ("Y-01","Y-08"). Setting the month to January never rolls
     * over, because January has 31 days.
     */
    public static Pair<String, String> getDateRange() {
        String pattern = "yyyy-MM";

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ROOT);
        Calendar cal = Calendar.getInstance();

        String endDate = sdf.format(cal.getTime());
        cal.set(Calendar.MONTH, 0);
        String startDate = sdf.format(cal.getTime());

        return new Pair<>(startDate, endDate);
    }

    /**
     * Orders by fieldOrder ascending; when either value is absent the pair counts as equal.
     */
    private static int compareFieldOrder(JSONObject first, JSONObject second) {
        try {
            return Integer.valueOf(first.getInt("fieldOrder")).compareTo(Integer.valueOf(second.getInt("fieldOrder")));
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }


	// Collect the validation results of the ticket's EATP forms (blank forms, missing required
	// values, fields without a definition) into ErrorRecord entries for the overview screen.
	// Empty values that have a default value get that default written on the way.
	private static Task<ArrayList<ErrorRecord>> collectValidationErrors(Context context, Realm realm, String formCode, int ticketId) {

		// The check runs synchronously: the task is complete before it is returned, and the
		// progress dialog is dismissed in finally on every path.
		TaskCompletionSource<ArrayList<ErrorRecord>> taskCompletionSource = new TaskCompletionSource<>();
		ArrayList<String> fieldIds = new ArrayList<>();
		ArrayList<ErrorRecord> errors = new ArrayList<>();
		ProgressDialog progressDialog = ProgressDialog.show(context, "", TextUtils2.getStringResource(context, StringResourceIds.message_validating_input), true);
		try {
			RealmResults<Ticket2> realmResults = realm.h1(Ticket2.class).w("ticketId", ticketId).y("form.formWorkscope", "EATP").r("form.formCode", formCode).B();
			Ticket2 insertTicket = realm.h1(Ticket2.class).w("ticketId", ticketId).y("form.formWorkscope", "EATP").r("form.formCode", formCode).d("form.formCode", "INS").D();

			// When the ticket has no instance of a form that the final filter matches but such a
			// form exists, a level 1 "form can't be blank" error is recorded.
			if (insertTicket == null) {
				Form form = realm.h1(Form.class).y("formWorkscope", "EATP").r("formCode", formCode).d("formCode", "INS").D();
				if (form != null) {
					ErrorRecord isFormBlank = new ErrorRecord();
					isFormBlank.setMaintenanceformId(form.getFormId());
					isFormBlank.setFieldLabel(form.getFormName());
					isFormBlank.setFormLabel(form.getFormName());
					isFormBlank.setMessage(TextUtils2.getStringResource(context, StringResourceIds.message_form_cant_blank));
					isFormBlank.setErrorLevel(1);
					errors.add(isFormBlank);
				}
			}

			for (Ticket2 ticket : realmResults) {
				String structureVersion = ticket.getForm().getStructureVersion();
				RealmResults<FieldRecord> allFields = realm.h1(FieldRecord.class).y("formNumber", ticket.getTicketTitle()).w("formId", ticket.getForm().getFormId()).w("collectionId", 0).B().x("fieldId", Sort.ASCENDING);
				if (allFields != null) {
					for (int i = 0; i < allFields.size(); i++) {
						try {
							FormField formField = ticket.getForm().getFields().P().y("id", allFields.get(i).getFieldId()).D();
							RealmResults<FieldRecord> collections;

							// A collection field is checked through its instance records. In v2
							// structures instances point at the field's formOrder as parent, in
							// others at its field id.
							if (allFields.get(i).getFieldType().equals("collection")) {
								if (structureVersion != null && structureVersion.equals("v2")) {
									collections = realm.h1(FieldRecord.class).y("formNumber", ticket.getTicketTitle()).w("formId", ticket.getForm().getFormId()).y("fieldParent", formField.getFormOrder()).o("collectionId").g0("collectionId", Sort.ASCENDING).B();
								} else {
									collections = realm.h1(FieldRecord.class).y("formNumber", ticket.getTicketTitle()).w("formId", ticket.getForm().getFormId()).y("fieldParent", allFields.get(i).getFieldId()).o("collectionId").g0("collectionId", Sort.ASCENDING).B();
								}
							} else {
								// Each top-level field id is checked once. An empty value with a
								// default gets the default written to Realm and is not checked as
								// required. A required field that is empty or holds the text
								// "null" gives a level 1 error tagged with its physical group, or
								// its parent's. A record without a field definition gives a level
								// 0 warning.
								if (!fieldIds.contains(allFields.get(i).getFieldId())) {
									if (formField != null) {
										if (formField.getDefaultValue() != null && allFields.get(i).getValue() == null) {
											realm.beginTransaction();
											allFields.get(i).setValue(formField.getDefaultValue());
											realm.l();
										} else if (formField.getRequired() == 1 && (TextUtils.isEmpty(allFields.get(i).getValue()) || allFields.get(i).getValue().equals("null"))) {
											ErrorRecord optionalCheckboxGroup = new ErrorRecord();
											optionalCheckboxGroup.setMaintenanceformId(ticket.getForm().getFormId());
											optionalCheckboxGroup.setCollectionId(0);
											optionalCheckboxGroup.setFieldId(allFields.get(i).getFieldId());
											optionalCheckboxGroup.setFieldParent(allFields.get(i).getFieldParent());
											optionalCheckboxGroup.setFieldLabel(formField.getLabel());
											String errorMessage = formField.getPhysicalGroup();
											if (errorMessage == null) {
												FormField parentField = ticket.getForm().getFields().P().y("formOrder", formField.getParent()).D();
												if (parentField != null)
													errorMessage = parentField.getPhysicalGroup();
											}

											optionalCheckboxGroup.setPhysicalGroup(errorMessage);
											optionalCheckboxGroup.setFormLabel(ticket.getForm().getFormName());
											optionalCheckboxGroup.setMessage(TextUtils2.getStringResource(context, StringResourceIds.text_input_required));
											optionalCheckboxGroup.setErrorLevel(1);
											errors.add(optionalCheckboxGroup);
										}
									} else {
										ErrorRecord optionalCheckboxGroup = new ErrorRecord();
										optionalCheckboxGroup.setMaintenanceformId(ticket.getForm().getFormId());
										optionalCheckboxGroup.setCollectionId(0);
										optionalCheckboxGroup.setFieldId(allFields.get(i).getFieldId());
										optionalCheckboxGroup.setFieldParent(allFields.get(i).getFieldParent());
										optionalCheckboxGroup.setFieldLabel(TextUtils2.getStringResource(context, StringResourceIds.alert_title_warning));
										optionalCheckboxGroup.setFormLabel(ticket.getForm().getFormName());
										optionalCheckboxGroup.setMessage(context.getResources().getString(StringResourceIds.text_can_be_tolerated));
										optionalCheckboxGroup.setErrorLevel(0);
										errors.add(optionalCheckboxGroup);
									}

									fieldIds.add(allFields.get(i).getFieldId());
								}
								continue;
							}

							// A collection without any instance only counts when the collection itself is required
							if (collections.size() == 0) {
								if (formField != null && formField.getRequired() == 1) {
									ErrorRecord optionalCheckboxGroup = new ErrorRecord();
									optionalCheckboxGroup.setMaintenanceformId(ticket.getForm().getFormId());
									optionalCheckboxGroup.setCollectionId(allFields.get(i).getCollectionId());
									optionalCheckboxGroup.setFieldId(allFields.get(i).getFieldId());
									optionalCheckboxGroup.setFieldParent(allFields.get(i).getFieldParent());
									optionalCheckboxGroup.setFieldLabel(formField.getLabel());
									optionalCheckboxGroup.setFormLabel(ticket.getForm().getFormName());
									optionalCheckboxGroup.setMessage(TextUtils2.getStringResource(context, StringResourceIds.text_input_required));
									optionalCheckboxGroup.setErrorLevel(1);
									errors.add(optionalCheckboxGroup);
								}

								fieldIds.add(allFields.get(i).getFieldId());
								continue;
							}

							int j = 0;
							while (j < collections.size()) {
								// Each field of each instance is checked with the same rules, and
								// its id is recorded so a later top-level record with the same id
								// is not checked again.
								RealmResults<FieldRecord> fields = realm.h1(FieldRecord.class).y("formNumber", ticket.getTicketTitle()).w("formId", ticket.getForm().getFormId()).y("fieldParent", collections.get(j).getFieldParent()).w("collectionId", collections.get(j).getCollectionId()).B().x("collectionId", Sort.ASCENDING);
								if (fields != null) {
									for (int k = 0; k < fields.size(); k++) {
										fieldIds.add(fields.get(k).getFieldId());
										FormField formField2 = ticket.getForm().getFields().P().y("id", fields.get(k).getFieldId()).D();
										if (formField2 != null) {
											if (formField2.getDefaultValue() != null && fields.get(k).getValue() == null) {
												realm.beginTransaction();
												fields.get(k).setValue(formField2.getDefaultValue());
												realm.l();
											} else if (formField2.getRequired() == 1 && (TextUtils.isEmpty(fields.get(k).getValue()) || fields.get(k).getValue().equals("null"))) {
												ErrorRecord optionalCheckboxGroup = new ErrorRecord();
												optionalCheckboxGroup.setMaintenanceformId(ticket.getForm().getFormId());
												optionalCheckboxGroup.setCollectionId(collections.get(j).getCollectionId());
												optionalCheckboxGroup.setFieldId(fields.get(k).getFieldId());
												optionalCheckboxGroup.setFieldParent(collections.get(j).getFieldParent());
												optionalCheckboxGroup.setFieldLabel(formField2.getLabel());
												String errorMessage = formField2.getPhysicalGroup();
												if (errorMessage == null) {
													FormField parentField = ticket.getForm().getFields().P().y("formOrder", formField2.getParent()).D();
													if (parentField != null)
														errorMessage = parentField.getPhysicalGroup();
												}

												optionalCheckboxGroup.setPhysicalGroup(errorMessage);
												optionalCheckboxGroup.setFormLabel(ticket.getForm().getFormName());
												optionalCheckboxGroup.setMessage(TextUtils2.getStringResource(context, StringResourceIds.text_input_required));
												optionalCheckboxGroup.setErrorLevel(1);
												errors.add(optionalCheckboxGroup);
											}
										} else {
											ErrorRecord optionalCheckboxGroup = new ErrorRecord();
											optionalCheckboxGroup.setMaintenanceformId(ticket.getForm().getFormId());
											optionalCheckboxGroup.setCollectionId(collections.get(j).getCollectionId());
											optionalCheckboxGroup.setFieldId(fields.get(k).getFieldId());
											optionalCheckboxGroup.setFieldParent(collections.get(j).getFieldParent());
											optionalCheckboxGroup.setFieldLabel(TextUtils2.getStringResource(context, StringResourceIds.alert_title_warning));
											optionalCheckboxGroup.setFormLabel(ticket.getForm().getFormName());
											optionalCheckboxGroup.setMessage(context.getResources().getString(StringResourceIds.text_can_be_tolerated));
											optionalCheckboxGroup.setErrorLevel(0);
											errors.add(optionalCheckboxGroup);
										}
									}
								}

								j++;
							}
						} catch (Exception ignored) {
							ignored.printStackTrace();
						}
					}
				}

				// A required v2 collection group with at least one filled instance clears the errors of its group
				if (structureVersion != null && structureVersion.equalsIgnoreCase("v2")) {
					// Required v2 collections are grouped by physical group; once a group passes
					// the check below for one of its collections, every error tagged with that
					// group is removed and the group's other collections are skipped.
					RealmResults<FormField> fields = ticket.getForm().getFields().P().w("required", 1).y("type", "collection").o("physicalGroup").B();
					for (int l = 0; l < fields.size(); l++) {
						String idInGroup = fields.get(l).getPhysicalGroup();
						if (idInGroup != null) {
							RealmResults<FormField> collectionFields = ticket.getForm().getFields().P().w("required", 1).y("type", "collection").y("physicalGroup", idInGroup).o("formGroup").B();
							for (int m = 0; m < collectionFields.size(); m++) {
								String formOrder = collectionFields.get(m).getFormOrder();
								if (realm.h1(FieldRecord.class).y("formNumber", ticket.getTicketTitle()).w("formId", ticket.getForm().getFormId()).y("fieldParent", formOrder).i() > 0 && realm.h1(FieldRecord.class).y("formNumber", ticket.getTicketTitle()).w("formId", ticket.getForm().getFormId()).y("fieldParent", formOrder).Q("value").i() == 0) {

									for (Iterator<ErrorRecord> iterator = errors.iterator(); iterator.hasNext(); ) {
										ErrorRecord errorRecord = iterator.next();
										if (idInGroup.equals(errorRecord.getPhysicalGroup())) {
											iterator.remove();
										}
									}
									break;
								}
							}
						}
					}
				}
			}

			// The list holds both level 1 errors and level 0 warnings, and checkIncompleteForms
			// treats any entry as blocking.
			taskCompletionSource.setResult(errors);
		} catch (Exception e) {
			e.printStackTrace();
			taskCompletionSource.setException(e);
		} finally {
			progressDialog.dismiss();
		}

		return taskCompletionSource.getTask();
	}



    public static Task<Boolean> checkSiteMaintenanceWithRealm(Context context, Realm realm, String siteRole, int ticketId) {
        TaskCompletionSource<Boolean> tcs = new TaskCompletionSource<>();

        // siteRole is used as the form code. Validation errors come first, then unsynchronized
        // input, and the task resolves true only when both lists are empty.
        collectValidationErrors(context, realm, siteRole, ticketId)
                .addOnSuccessListener(errors -> checkIncompleteForms(context, tcs, realm, ticketId, siteRole, errors))
                .addOnFailureListener(tcs::setException);

        return tcs.getTask();
    }

    // Picks the site id for the given role; scrapped items keep the given id, replacements and unknown roles get 0.
    private static int resolveSiteId2(String taskRole, String taskType, String userRole, RelatedTicketSite site, int siteId) {
        // Picks the value sent as donor_site. Worked examples: "scrapped" keeps siteId;
        // "replacement" gives 0; DECOMMISSION for the acceptor role keeps siteId and for the donor
        // role gives the chosen site's id; DISMANTLE and the INSTALLATION types give the chosen
        // site's id; DISMANTLE_ONLY keeps siteId. A missing site in those branches, and any other
        // job type, give 0.
        if ("scrapped".equalsIgnoreCase(taskType)) {
            return siteId;
        }
        if ("replacement".equalsIgnoreCase(taskType)) {
            return 0;
        }

        switch (taskRole) {
            case "DECOMMISSION":
            case "DECOMMISSION_ONLY":
                if (!"donor".equals(userRole)) {
                    return siteId;
                }
                if (site != null) {
                    return site.getSiteId();
                }
                break;
            case "DISMANTLE":
            case "INSTALLATION":
            case "INSTALLATION_ONLY":
                if (site != null) {
                    return site.getSiteId();
                }
                break;
            case "DISMANTLE_ONLY":
                return siteId;
            default:
                break;
        }
        return 0;
    }

    // Stores the loaded values into the ticket's form, or shows the conflicts with the existing one before going on.
    private static void processNextForm(RealmHelper realmHelper, Ticket ticket, Form form,
                                        ProgressDialog progressDialog, Context context, int index,
                                        RealmResults<Form> forms, TaskCallbacks callbacks,
                                        Task<Bundle> t) {
        // A failed load skips to the next form without storing anything.
        if (t.isSuccessful()) {
            Ticket2 form2 = FormBuilder.findSingleInstanceForm(realmHelper, ticket.getIdAsInt(), form.getFormCode(), form.getFormLabel());
            boolean newForm2 = false;
            if (form2 == null) {
                newForm2 = true;
                form2 = FormBuilder.createTicketForm(realmHelper, form.getFormId(), ticket.getIdAsInt(), true);
            }

            // A new form instance takes the loaded values directly. An existing one is compared
            // with them; differences stop the chain at the conflict dialog with the progress
            // dismissed, and no differences leave the stored values as they are.
            if (newForm2) {
                FormBuilder.restoreFormValues(realmHelper, form2, t.getResult(), false);
            } else {
                Bundle oldValue = new Bundle();
                oldValue.putString("form_code", form2.getForm().getFormCode());
                List<PreviewItem> previewItems = FormBuilder.collectFormChanges(realmHelper, ticket.getIdAsInt(),
                        "EATP", t.getResult(), oldValue);

                if (!previewItems.isEmpty()) {
                    progressDialog.dismiss();
                    FormBuilder.showConflictDialog(context, realmHelper, previewItems,
                            new ConflictResolver.PhysicalUpdateListener() {
                                @Override
                                public void onPhysicalUpdated(Physical physical) {
                                }

                                @Override
                                public void onResolutionFinished() {
                                }
                            });
                    return;
                }
            }
        }
        // Reached after storing or when nothing differs; moves to the next form index.
        loadNextForm(context, realmHelper, ticket, index + 1, forms, progressDialog, callbacks);
    }

    public static Task<Boolean> checkSiteMaintenance(Context context, RealmHelper realmHelper, String siteRole, int ticketId) {
        return checkSiteMaintenanceWithRealm(context, realmHelper.getRealm(), siteRole, ticketId);
    }

    /**
     * Reads the initial values saved for a ticket and form and resolves with the same key "0"
     * layout as loadExistingFormValues. No saved row resolves with null; unparseable JSON fails
     * the task.
     */
    public static Task<Bundle> loadSavedFormBundle(RealmHelper realmHelper, int ticketId, int formId) {
        TaskCompletionSource<Bundle> form = new TaskCompletionSource<>();
        FormInitialValue formInitialValue = realmHelper.getRealm().h1(FormInitialValue.class)
                .w("ticketId", ticketId)
                .w("formId", formId)
                .D();

        if (formInitialValue != null) {
            String json = formInitialValue.getValue();
            try {
                Bundle savedData = FormBuilder.bundleFromJson(new JSONObject(json));
                Bundle out = new Bundle();
                out.putBundle("0", savedData);
                form.setResult(out);
            } catch (JSONException e) {
                e.printStackTrace();
                form.setException(e);
            }
        } else {
            form.setResult(null);
        }
        return form.getTask();
    }

    private static void onEatpCheckFinished(ProgressDialog progressDialog, Context context,
                                            RealmHelper realmHelper, Ticket ticket,
                                            TaskCallbacks callbacks, Task<Boolean> t) {
        // The progress dialog is closed on every outcome. A true result continues with the offline
        // site data and the uploads; false stops quietly because the checks have already shown
        // their dialog; a failure reaches onError when callbacks are given.
        progressDialog.dismiss();
        if (t.isSuccessful()) {
            if (t.getResult()) {
                loadOfflinePhysicalData(context, realmHelper.getRealm(), ticket.getIdAsInt(), callbacks);
            }
        } else if (callbacks != null) {
            callbacks.onError(t.getException());
        }
    }
}
