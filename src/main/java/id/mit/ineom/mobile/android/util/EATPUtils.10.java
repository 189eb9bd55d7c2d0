package id.mit.ineom.mobile.android.util;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.util.Pair;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import api.json.ApiClient;
import api.json.NeGroupMapper;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import app.base2.BaseActivity;

import app.callbacks3.SearchableRow;
import app.callbacks3.TaskCallbacks;

import com.google.common.collect.Collections2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import form2.FormDialogFragment;

import files.FileUrlUtil;

import app.form6.BaseFormField;
import app.form6.RadioListField;
import app.form6.VerticalCollectionView;

import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.adapter.gson.NPropsListTypeAdapterFactory;
import id.mit.ineom.m.android.db.DynamicProps;
import id.mit.ineom.m.android.db.PhysicalItem;
import id.mit.ineom.m.android.db.PhysicalItemLocation;
import id.mit.ineom.m.android.db.RealmString;
import id.mit.ineom.m.android.db.TicketFindingItem;
import id.mit.ineom.m.android.db.TicketPhoto;
import id.mit.ineom.m.android.model.MaterialJobType;
import id.mit.ineom.m.android.model.NEPhysical;
import id.mit.ineom.m.android.model.PhotoPath;
import id.mit.ineom.m.android.model.Physical;
import id.mit.ineom.m.android.model.RelatedTicketSite;
import id.mit.ineom.m.android.model.TicketFindingData;
import id.mit.ineom.m.android.model.TicketSpherePhoto;
import id.mit.ineom.android.obj.BatchRequestBuilder;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.android.obj.TicketPhotoUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import j$.util.Objects;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.state.FormManager;

import tasks.Task;
import tasks.TaskCompletionSource;

@SuppressWarnings("unchecked")
public class EATPUtils {

    public static ArrayList<MaterialJobType> loadAcceptorSiteTypes(Context context, Gson gson, int ticketId) {
        // Stored per ticket. Returns null when nothing or an empty string was saved, never an
        // empty list.
        String json = PrefsHelper.getString(context, "EATP_ACCEPTOR_SITETYPE." + ticketId, null);
        if (json != null && !json.isEmpty()) {
            return gson.fromJson(json, new TypeToken<ArrayList<MaterialJobType>>() {
            }.getType());
        } else {
            return null;
        }
    }

    private static void showDialog(FormDialogFragment formDialogFragment) {
        if (formDialogFragment.getProgressDialog() != null) {
            formDialogFragment.getProgressDialog().show();
        }
    }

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

        // Every pre-value may be null. Comparing with the literal first keeps null values false
        // instead of throwing.
        boolean isNewLocation = "relocated".equals(jobCategory);
        // contains() matches both DECOMMISSION and DECOMMISSION_ONLY. A null ticketType throws
        // here.
        boolean isDecommission = ticketType.contains("DECOMMISSION");
        boolean isTRMRoute = isTrmCategory(activity.getIntent());

        // On a decommission relocation, the TRM route field site_route takes the place of
        // site_type.
        if (neSiteType != null) {
            neSiteType.setVisible(isNewLocation && isDecommission && !isTRMRoute);
        }
        if (relocationRouteField != null) {
            relocationRouteField.setVisible(isNewLocation && isDecommission && isTRMRoute);
        }

        if (acceptorDonorSiteTypeField != null) {
            // A form without a job_type field is treated like a relocation for visibility.
            acceptorDonorSiteTypeField.setVisible(isNewLocation || jobTypeField == null);
            if ("acceptor".equals(fType)) {
                if (isDecommission && isTRMRoute) {
                    acceptorDonorSiteTypeField.setLabel5("Relocation Route");
                } else {
                    acceptorDonorSiteTypeField.setLabel5("Acceptor Site Type");
                }
            } else {
                acceptorDonorSiteTypeField.setLabel5("Donor Site Type");
            }
        }


        if (existingField != null) {
            existingField.setVisible("PERMANENT".equals(acceptorDonorSiteType) || "TRANSITWAREHOUSE".equals(acceptorDonorSiteType));
        }

        if (whField != null) {
            whField.setVisible((isNewLocation || jobTypeField == null) && "WAREHOUSE".equals(acceptorDonorSiteType));
        }

        if (fpbgField != null) {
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
        // An acceptor on a PERMANENT site needs no site list, so the selection field is hidden
        // below.
        boolean isDecommissionAdd = false;
        switch (ticketType) {
            case "DECOMMISSION_ONLY":
            case "DECOMMISSION":
                if ("acceptor".equals(fType) && "PERMANENT".equals(acceptorDonorSiteType)) {
                    isDecommissionAdd = true;
                }
                break;
        }


        if (acceptorDonorSiteField != null) {
            // On a TRM decommission the site list is always hidden, whatever the other flags say.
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

    private static int resolveSiteId(String ticketType, String relocationType, String fType,
                                     RelatedTicketSite site, int ticketSiteId) {
        // "scrapped" always yields 0, whatever the ticket type. "replacement" keeps the ticket's
        // own site.
        if (!"scrapped".equalsIgnoreCase(relocationType)) {
            if ("replacement".equalsIgnoreCase(relocationType)) {
                return ticketSiteId;
            } else {
                switch (ticketType) {
                    case "DECOMMISSION_ONLY":
                    case "DECOMMISSION":
                        // For decommission, only the acceptor side takes the picked site, or 0 if
                        // none was picked. The donor keeps ticketSiteId.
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
                    // Ticket types not listed here resolve to 0. The NEW_ADDITION and DISMANTLE
                    // types keep ticketSiteId.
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

        // The Handler binds to the calling thread's looper, so the progress dialog is shown on a
        // later pass of that loop, not inline.
        Handler handler = new Handler();
        handler.post(() -> showDialog(currentFragment));

        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                RelatedTicketSite site = task.getResult();

                boolean shouldAddItem = true;

                // A site already in the list is skipped, so repeated lookups do not add
                // duplicates.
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

    private static void saveItemLocation(Realm realm, int siteId, String category, PhysicalItem item,
                                         Physical.Location location) {
        // A null location clears only the pointer for that level of the item. A category outside
        // the five listed changes nothing.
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
        // Upsert keyed by surveyId and label. createObject needs an open Realm write transaction,
        // which the caller must hold.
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
            // Items that NeGroupMapper reports as incomplete, or whose neId is the literal string
            // "null", are never grouped.
            if (!NeGroupMapper.isComplete(item) || Objects.equals(item.getNeId(), "null")) {
                childItems.add(item);
                continue;
            }

            // A child joins a group only if its representing object was met earlier. The sort
            // decides the order, and any child seen before its group becomes a top-level row. A
            // second representing object with the same neId replaces the group, along with any
            // children it had collected.
            NEPhysical neItem = neCacheMap.get(item.getNeId());
            if (item.isRepresentingObject()) {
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

        // The result lists the network element groups first, in key order, followed by the
        // ungrouped items.
        HashMap<String, NEPhysical> neGroupMap = PhysicalListManager.sortNeByKey(neCacheMap);
        rows.clear();
        rows.addAll(neGroupMap.values());
        rows.addAll(childItems);

        return rows;
    }

    private static void showProgressDialog(FormDialogFragment currentFragment) {
        if (currentFragment.getProgressDialog() != null) {
            currentFragment.getProgressDialog().show();
        }
    }

    public static Task<Boolean> uploadSitePhotos(Context context, int ticketId, String photoUrl,
                                                 float travelledDistance, String description,
                                                 Location currentLocation, boolean showWarning
    ) {

        TaskCompletionSource<Boolean> completionSource = new TaskCompletionSource<>();

        ArrayList<String> photos = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            String filePath = getPhotoPath(context, ticketId, i);
            // The loop stops at the first missing slot, so later slots are never checked. With
            // showWarning the caller gets false and nothing is sent. Without it, the checkout is
            // saved and the photos found so far are handed to clearCachedFiles.
            if (filePath != null && new File(filePath).exists()) {
                photos.add(filePath);
            } else {
                if (showWarning) {
                    UiUtils.showMessage(context, StringResourceIds.text_complete_site_photo);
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

        // The count of 4 matches photos.size() only because the loop above returns unless all four
        // slots exist. Item i is read from photos by that index.
        UploadProgressController uploadProgressController =
                new UploadProgressController("asset_save_site_update.json",
                        context, 4) {

                    @Override
                    public void addItemParams(int i, BatchRequestBuilder requestBuilder) {
                        String photoUrl = photos.get(i);

                        requestBuilder.putParam("picture_name", FileUrlUtil.getFileName(photoUrl));
                        requestBuilder.putParam("picture_data", WatermarkUtils2.fileToBase64Stream(photoUrl));
                        requestBuilder.putParam("ticket_id", String.valueOf(ticketId));

                    }

                    @Override
                    public void onAllFinished() {
                        saveLocation(context, ticketId, photoUrl, travelledDistance,
                                description, currentLocation).addOnCompleteListener(task -> {
                            // The task completes only on success or on a failure that carries an
                            // exception. Cached photo files are deleted only after the location is
                            // saved, so a failed save leaves them on disk for another try.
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
        // Failed items are retried rather than ending the batch.
        uploadProgressController.setRetryOnFailure(true);
        uploadProgressController.start();

        return completionSource.getTask();
    }

    private static String getPhotoPath(Context context, int ticketId, int index) {
        PhotoPath photoPath = PhotoPathHelper.buildPhotoPath(context, ticketId, "AM");
        // Indexes 0 to 3 are front, back, left and right. Any other index gives null. The path set
        // is rebuilt on every call.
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

    private static void showRelatedSiteInDialog(EatpUtilsDialog dialog, BaseActivity activity, Task<RelatedTicketSite> task) {
        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                RelatedTicketSite site = task.getResult();
                JSONObject property = siteToJson(site);

                // Unlike onRelatedSiteResult, no duplicate check is made here. The dialog receives
                // every site that resolves.
                dialog.onSiteJsonReceived(property);
            }
        } else {
            if (task.getException() != null) {
                Toast.makeText(activity, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static void uploadTicketFindings(Context context, Realm realm, int finding, int ticketId,
                                             TicketFindingData[] ticketFindingData, TaskCallbacks callbacks) {
        // Findings are uploaded one at a time. Each success calls the next index, and passing the
        // last index moves on to the ticket photos. A missing photo file, or a response that
        // parseResponse rejects, ends the chain, so the photos and callbacks are not reached.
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

                ApiClient.postRequest("post_ticket_findings.json", params, new LoadingResponseHandler(null) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        if (ResponseParser.parseResponse(context, new String(responseBody)) != null) {
                            ticketFindingData[finding].setUploaded(true);
                            realm.beginTransaction();
                            // The stored finding is matched by timeFinding, so two findings with
                            // the same time would both resolve to the first match.
                            TicketFindingItem item = realm.where(TicketFindingItem.class)
                                    .equalTo("timeFinding", ticketFindingData[finding].getTimeFinding())
                                    .findFirst();
                            if (item != null) {
                                item.setUploaded(true);
                            }
                            realm.commitTransaction();

                            EATPUtils.uploadFindings(context, realm, finding + 1, ticketId, ticketFindingData, callbacks);
                        }
                    }
                });
            }
        } else {
            uploadTicketPhotos(context, realm, ticketId, callbacks);
        }
    }

    private static JSONArray extractBlocks(String fType, JSONObject field, HashMap<String, String> formPreValues) throws JSONException {

        // block and collection blocks come back sorted against the pre-values, while options
        // blocks keep their stored order. Other types, and absent or JSON-null blocks, give null.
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

    private static void updateScanned(Physical item, Realm realm) {
        // Matched by surveyId alone. The setter writes to a managed object, so the caller must be
        // inside a write transaction.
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
        final List<TicketPhoto> ticketPhotos = new ArrayList<>();
        // Rows are detached with copyFromRealm so they can be read in the upload callbacks and
        // written back with copyToRealmOrUpdate. A single photo without a remark stops the whole
        // batch before anything is sent, because the remark's name and props are required request
        // fields.
        for (TicketPhoto result : realmResults) {
            TicketPhoto photo = realm.copyFromRealm(result);
            if (photo.getRemark() == null) {
                UiUtils.showMessage(context, StringResourceIds.activity_physical_check_2807_ticket_photo_error);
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
            public void addItemParams(int i, BatchRequestBuilder requestBuilder) {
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
                EATPUtils.syncTicketFindings(context, realm, gson, ticketId, callbacks);
            }

            @Override
            public void onItemResult(int i, int statusCode, Header[] headers, byte[] responseBody) {
                // Each photo is marked uploaded as soon as its own request succeeds. A later run
                // then queries only the ones still pending.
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

    public static Pair<String, String> getDateRange() {
        String pattern = "yyyy-MM";

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ROOT);
        Calendar cal = Calendar.getInstance();

        String endDate = sdf.format(cal.getTime());
        // Only the month is reset, to January of the same year. The pattern drops the day. For
        // example, in month five the pair is yyyy-01 and yyyy-05 of the current year. Locale.ROOT
        // keeps the digits ASCII whatever the device locale is.
        cal.set(Calendar.MONTH, 0);
        String startDate = sdf.format(cal.getTime());

        return new Pair<>(startDate, endDate);
    }

    private static int compareFieldOrder(JSONObject first, JSONObject second) {
        try {
            // A missing or non-integer fieldOrder counts as equal, so such fields keep no defined
            // place.
            return Integer.valueOf(first.getInt("fieldOrder")).compareTo(Integer.valueOf(second.getInt("fieldOrder")));
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
