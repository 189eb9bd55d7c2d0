/*
 * Deserializes an asset-review response into an AssetReviewData by loading the whole JSON object
 * as a tree and handing each known top-level key to a Gson adapter fetched once when the adapter
 * is built. The ticket_data object is the exception: it is turned into a ReviewForm whose JSON
 * definition and value map are assembled by hand. While reading, each photo location found (site
 * photos, 360 thumbnails, photo-typed asset fields and the pictures picked by ApprovalDialogs) is
 * appended to a download list held by the adapter. The factory keeps the adapter it last created,
 * so callers fetch that list through getPhotoItems after Gson has read the data.
 */
package id.mit.ineom.m.android.adapter.gson;

import android.content.res.Resources;
import android.location.Location;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import id.mit.ineom.m.android.db.Site;
import id.mit.ineom.m.android.db.TicketPhoto;
import id.mit.ineom.m.android.db.WorkInfo;
import id.mit.ineom.m.android.model.ActivityReviewData;
import id.mit.ineom.m.android.model.ReviewForm;
import id.mit.ineom.m.android.model.assetreview.ApprovalCategory;
import id.mit.ineom.m.android.model.assetreview.ApprovalItem;
import id.mit.ineom.m.android.model.assetreview.AssetReviewItem;
import id.mit.ineom.m.android.model.assetreview.ReviewConfig;
import id.mit.ineom.m.android.model.form.AssetReviewData;
import id.mit.ineom.m.android.model.form.DralaRio;
import id.mit.ineom.m.android.model.form.CommonField;
import id.mit.ineom.m.android.model.form.VellaRioSummary;
import id.mit.ineom.m.android.model.form.ReviewAsset;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.mobile.android.util.PhotoDownloader;
import id.mit.ineom.mobile.android.util.TextUtils2;

import app.approval3.ApprovalDialogs;
import app.approval3.PhysicalFilterItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the Resources used for form labels and a reference to the last adapter it handed out, so
 * an instance belongs to the Gson it is registered with.
 */
public class AssetReviewDataTypeAdapterFactory implements TypeAdapterFactory {

    private Resources resources;
    private String ownerKey;

    /**
     * Null until create runs for a matching type, and replaced on every such call.
     */
    private AssetReviewDataTypeAdapter reviewAdapter;

    public AssetReviewDataTypeAdapterFactory(Resources resources, String ownerKey) {
        this.resources = resources;
        this.ownerKey = ownerKey;
    }

    /**
     * Valid only after Gson has asked this factory for an AssetReviewData adapter; before that
     * reviewAdapter is null and this throws NullPointerException. The list returned is the one the
     * adapter keeps appending to, so it holds items from every read that adapter has done.
     */
    public List<PhotoDownloader.DownloadItem> getPhotoItems() {
        return reviewAdapter.getPhotoItems();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, TypeToken<T> typeToken) {
        // Returning null tells Gson this factory does not handle the type, so Gson tries its other
        // factories.
        if (!AssetReviewData.class.isAssignableFrom(typeToken.getRawType())) {
            return null;
        }
        // A new adapter is made per call, and each call drops the previous adapter and its
        // collected photos from what getPhotoItems returns.
        reviewAdapter = new AssetReviewDataTypeAdapter(resources, gson, ownerKey);
        return (TypeAdapter<T>) reviewAdapter;
    }

    /**
     * Each known key's subtree is re-serialized to a string and parsed again with the matching
     * typed adapter, so nested types use whatever adapters the Gson instance has for them.
     */
    private static class AssetReviewDataTypeAdapter extends TypeAdapter<AssetReviewData> {

        private Resources resources;
        private String ownerKey;

        private TypeAdapter<JsonElement> rootAdapter;

        private TypeAdapter<List<TicketPhoto>> photoListAdapter;
        private TypeAdapter<List<DralaRio>> dralaRioListAdapter;
        private TypeAdapter<List<AssetReviewItem>> reviewItemListAdapter;
        private TypeAdapter<List<ApprovalItem>> approvalItemListAdapter;
        private TypeAdapter<PhysicalFilterItem> filterListAdapter;
        private TypeAdapter<ReviewConfig> pageConfigAdapter;
        private TypeAdapter<List<WorkInfo>> workInfoListAdapter;
        private TypeAdapter<List<Site>> siteListAdapter;
        private TypeAdapter<List<VellaRioSummary>> vellaRioListAdapter;
        private TypeAdapter<ActivityReviewData> activityDataAdapter;
        private TypeAdapter<ApprovalCategory> approvalCategoryAdapter;
        private TypeAdapter<List<String>> stringListAdapter;

        /**
         * Filled during read and never cleared here, so it grows across repeated reads on the same
         * adapter.
         */
        private List<PhotoDownloader.DownloadItem> photoItems;

        /**
         * Looks up each nested adapter once here so read does not query Gson per key.
         */
        private AssetReviewDataTypeAdapter(Resources resources, Gson gson, String ownerKey) {
            this.resources = resources;
            this.ownerKey = ownerKey;

            this.rootAdapter = gson.getAdapter(JsonElement.class);
            this.photoListAdapter = (TypeAdapter<List<TicketPhoto>>) gson.getAdapter(TypeToken.get(new TypeToken<List<TicketPhoto>>() {}.getType()));
            this.dralaRioListAdapter = (TypeAdapter<List<DralaRio>>) gson.getAdapter(TypeToken.get(new TypeToken<List<DralaRio>>() {}.getType()));
            this.reviewItemListAdapter = (TypeAdapter<List<AssetReviewItem>>) gson.getAdapter(TypeToken.get(new TypeToken<List<AssetReviewItem>>() {}.getType()));
            this.approvalItemListAdapter = (TypeAdapter<List<ApprovalItem>>) gson.getAdapter(TypeToken.get(new TypeToken<List<ApprovalItem>>() {}.getType()));
            this.filterListAdapter = (TypeAdapter<PhysicalFilterItem>) gson.getAdapter(TypeToken.get(new TypeToken<PhysicalFilterItem>() {}.getType()));
            this.pageConfigAdapter = (TypeAdapter<ReviewConfig>) gson.getAdapter(TypeToken.get(new TypeToken<ReviewConfig>() {}.getType()));
            this.workInfoListAdapter = (TypeAdapter<List<WorkInfo>>) gson.getAdapter(TypeToken.get(new TypeToken<List<WorkInfo>>() {}.getType()));
            this.siteListAdapter = (TypeAdapter<List<Site>>) gson.getAdapter(TypeToken.get(new TypeToken<List<Site>>() {}.getType()));
            this.vellaRioListAdapter = (TypeAdapter<List<VellaRioSummary>>) gson.getAdapter(TypeToken.get(new TypeToken<List<VellaRioSummary>>() {}.getType()));
            // The typed token lets getAdapter below return TypeAdapter<List<String>> without the
            // cast the other lines need.
            final TypeToken<List<String>> stringListTypeToken = (TypeToken<List<String>>) TypeToken.get(new TypeToken<List<String>>() {}.getType());
            this.activityDataAdapter = (TypeAdapter<ActivityReviewData>) gson.getAdapter(TypeToken.get(new TypeToken<ActivityReviewData>() {}.getType()));
            this.approvalCategoryAdapter = (TypeAdapter<ApprovalCategory>) gson.getAdapter(TypeToken.get(new TypeToken<ApprovalCategory>() {}.getType()));
            this.stringListAdapter = gson.getAdapter(stringListTypeToken);
            this.photoItems = new ArrayList<>();
        }

        /**
         * Builds a form as a JSON array of block descriptors (fieldName, fieldLabel, fieldType,
         * child) plus a value map keyed by fieldName, from the flat ticket_data object. Primitive
         * keys from a fixed set become text-input rows, the site_info array becomes rows named
         * after its labels, the coordinates feed a map view, and ticket_recommendations_value gets
         * its own block.
         */
        private ReviewForm buildTicketForm(JsonObject ticketObject) {
            ReviewForm form = new ReviewForm();
            form.setFormLabel(resources.getString(StringResourceIds.asset_review_ticket_information));
            form.setFormCode("1_ticket");
            JsonArray topArray = new JsonArray();
            HashMap<String, String> formValueMap = new HashMap<>();
            // Latitude and longitude start at 0.0, so a missing coordinate key leaves zero in the
            // marker; the argument is only the provider name.
            Location location = new Location("site_location");

            // Stays null unless ticket_recommendations_value is a primitive, in which case its
            // block goes first in the form.
            JsonObject recommendation = null;
            JsonObject generalInfo = new JsonObject();
            generalInfo.addProperty("fieldName", "general_information");
            generalInfo.addProperty("fieldLabel", resources.getString(StringResourceIds.asset_review_general_information));
            generalInfo.addProperty("fieldType", "TypeBlock");
            JsonArray generalInfoArray = new JsonArray();

            JsonObject siteInfo = new JsonObject();
            siteInfo.addProperty("fieldName", "site_info");
            siteInfo.addProperty("fieldLabel", "Site Info");
            siteInfo.addProperty("fieldType", "TypeBlock");
            JsonArray siteInfoArray = new JsonArray();

            JsonObject siteLocation = new JsonObject();
            siteLocation.addProperty("fieldName", "site_location");
            siteLocation.addProperty("fieldLabel", resources.getString(StringResourceIds.text_site_location));
            siteLocation.addProperty("fieldType", "TypeMapView");

            // JsonObject keeps insertion order, so rows appear in the order the server sent the
            // keys.
            for (Map.Entry<String, JsonElement> entry : ticketObject.entrySet()) {
                String key = entry.getKey();
                JsonElement value = entry.getValue();
                String labelField = null;
                // JSON null is not a primitive, so null fields get neither a row nor a value; the
                // coordinates must be numbers or numeric strings for getAsDouble.
                if (value.isJsonPrimitive()) {
                    switch (key) {
                        case "site_latitude":
                            location.setLatitude(value.getAsDouble());
                            break;

                        case "site_longitude":
                            location.setLongitude(value.getAsDouble());
                            break;
                        case "ticket_number":
                            labelField="Ticket Number";
                            break;
                        case "ticket_assignee":
                            labelField="Assignee";
                            break;
                        case "ticket_assigned_group":
                            labelField="Assigned Group";
                            break;
                        case "ticketstatus_name":
                            labelField="Ticket Status";
                            break;
                        case "siteoperator_code":
                            labelField="Site Operator";
                            break;
                        case "ticket_ticketsubtype_name":
                            labelField="Ticket Subtype";
                            break;
                        case "ticket_approved_date":
                            labelField="Approve Date";
                            break;
                        case "ticket_created":
                            labelField="Ticket Date";
                            break;
                        case "submitted_date":
                            labelField="Submitted Date";
                            break;
                        case "approved_date":
                            labelField="Approved Date";
                            break;
                        // The recommendation text is stored under its own key and shown in a text
                        // area whose enable parameter is false, inside a block of its own; the row
                        // label comes from the photo-quality string resource.
                        case "ticket_recommendations_value":
                            recommendation = new JsonObject();
                            recommendation.addProperty("fieldName", "recommendation");
                            recommendation.addProperty("fieldLabel", resources.getString(StringResourceIds.text_recommendation));
                            recommendation.addProperty("fieldType", "TypeBlock");
                            JsonArray recommendationArray = new JsonArray();

                            JsonObject recoInfo = new JsonObject();
                            recoInfo.addProperty("fieldName", key);
                            recoInfo.addProperty("fieldLabel", resources.getString(StringResourceIds.text_photo_quality));
                            recoInfo.addProperty("fieldType", "TypeTextArea");
                            JsonObject fieldParams = new JsonObject();
                            fieldParams.addProperty("enable", false);
                            recoInfo.add("fieldParams", fieldParams);
                            formValueMap.put(key, value.getAsString());
                            recommendationArray.add(recoInfo);
                            recommendation.add("child",recommendationArray);
                            break;
                    }
                    // Only keys given a label in the switch get a row; any other primitive key is
                    // dropped. For example ticket_number T-1 adds a TypeTextInput row labelled
                    // Ticket Number and maps ticket_number to T-1.
                    if (labelField != null) {
                        JsonObject ticketInfo = new JsonObject();
                        ticketInfo.addProperty("fieldName", key);
                        ticketInfo.addProperty("fieldLabel", labelField);
                        ticketInfo.addProperty("fieldType", "TypeTextInput");
                        formValueMap.put(key, value.getAsString());
                        siteInfoArray.add(ticketInfo);
                    }
                } else if (value.isJsonArray()) {
                    // Each site_info element must be an object with non-null label and value. The
                    // field name is the snake-cased label, so two labels that snake-case to the
                    // same name keep two rows but share one value entry, the later value winning.
                    if (key.equalsIgnoreCase("site_info")){
                        for (JsonElement siteItem : value.getAsJsonArray()) {
                            JsonObject ticketInfo = new JsonObject();
                            JsonObject siteInfoValue = siteItem.getAsJsonObject();
                            String labelSite = siteInfoValue.get("label").getAsString();
                            String valueSite = siteInfoValue.get("value").getAsString();
                            ticketInfo.addProperty("fieldName", TextUtils2.toSnakeCase(labelSite));
                            ticketInfo.addProperty("fieldLabel", labelSite);
                            ticketInfo.addProperty("fieldType", "TypeTextInput");
                            formValueMap.put(TextUtils2.toSnakeCase(labelSite),valueSite);
                            generalInfoArray.add(ticketInfo);
                        }
                    }
                }
            }

            // The marker is built even when no coordinates were sent, but the map block is added
            // to the form only when both coordinate keys exist.
            JsonObject sitePoint = new JsonObject();
            sitePoint.addProperty("latitude", location.getLatitude());
            sitePoint.addProperty("longitude", location.getLongitude());
            sitePoint.addProperty("color", "primary");
            sitePoint.addProperty("icon","radio_tower");
            // Marker operator text: empty when the key is absent, the literal NULL when it is JSON
            // null, otherwise its string value.
            String opName=ticketObject.get("siteoperator_code")!=null?  !ticketObject.get("siteoperator_code").isJsonNull()?ticketObject.get("siteoperator_code").getAsString():"NULL":"";
            // For example operator OP1 at -6.2, 106.8 gives OP1, then Lat : -6.2 and Lon : 106.8
            // on separate lines.
            sitePoint.addProperty("label", opName + "\nLat : " + location.getLatitude() + "\nLon : " + location.getLongitude() );

            JsonArray siteArray = new JsonArray();
            siteArray.add(sitePoint);
            JsonObject sitePoint2 = new JsonObject();
            sitePoint2.addProperty("type", "smallPulse");
            sitePoint2.addProperty("color", "primary");
            // The pulse animation uses the same marker object as its location, so both entries
            // carry identical coordinates.
            sitePoint2.add("location", sitePoint);
            JsonArray sitePoint2Array = new JsonArray();
            sitePoint2Array.add(sitePoint2);

            JsonObject site = new JsonObject();
            site.add("markers", siteArray);
            site.add("animations", sitePoint2Array);

            // The map view finds its markers and animations in this JSON string, stored under the
            // same name as the map block's fieldName.
            formValueMap.put("site_location", site.toString());

            // The general information block receives the ticket rows built in the switch, while
            // the Site Info block receives the rows from the site_info array.
            siteInfo.add("child", generalInfoArray);
            generalInfo.add("child",siteInfoArray);
            // Form order is recommendation, general information, Site Info, then the map; general
            // information is added even when it has no rows.
            if (recommendation != null)
                if(!recommendation.entrySet().isEmpty())
                    topArray.add(recommendation);
            topArray.add(generalInfo);
            // This checks only that the key exists, so a site_info that is not an array still adds
            // an empty Site Info block.
            if (ticketObject.has("site_info"))
                topArray.add(siteInfo);
            if (ticketObject.has("site_latitude") && ticketObject.has("site_longitude"))
                topArray.add(siteLocation);

            form.setFormValue(formValueMap);
            form.setFormDefinition(topArray.toString());

            return form;
        }

        /**
         * Same list instance that read appends to.
         */
        public List<PhotoDownloader.DownloadItem> getPhotoItems() {
            return photoItems;
        }

        @Override
        public void write(JsonWriter writer, AssetReviewData value) {
            // do nothing
        }

        /**
         * The input must be a JSON object or getAsJsonObject throws. Keys not listed in the switch
         * are ignored, and absent keys leave the matching fields as AssetReviewData's constructor
         * set them.
         */
        @Override
        public AssetReviewData read(JsonReader in) throws IOException {
            JsonObject root = rootAdapter.read(in).getAsJsonObject();

            AssetReviewData data = new AssetReviewData();
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                String key = entry.getKey();
                JsonElement value = entry.getValue();

                if (value == null) {
                    continue;
                }

                // Catches only the IOException the per-key fromJson calls declare, so that key is
                // logged and skipped while the remaining keys still load; runtime exceptions still
                // abort the whole read.
                try {
                    switch (key) {
                        case "activity_data":
                            data.setActivityReviewData(activityDataAdapter.fromJson(value.toString()));
                            break;
                        case "ticket_data":
                            data.setGeneralInfo(buildTicketForm(value.getAsJsonObject()));
                            break;
                        // Site photos are queued by full path, whereas photos_360 below queues
                        // only thumbnail paths; both pass the same string as both DownloadItem
                        // arguments.
                        case "photos_site":
                            List<TicketPhoto> generalSitePhotos = photoListAdapter.fromJson(value.toString());

                            for (TicketPhoto photo : generalSitePhotos) {
                                photoItems.add(new PhotoDownloader.DownloadItem(photo.getPath(), photo.getPath()));
                            }
                            data.setGeneralSitePhoto(generalSitePhotos);
                            break;
                        case "photos_360":
                            List<TicketPhoto> photoList = photoListAdapter.fromJson(value.toString());

                            for (TicketPhoto photo : photoList) {
                                photoItems.add(new PhotoDownloader.DownloadItem(photo.getThumbnailPath(), photo.getThumbnailPath()));
                            }

                            data.setTicketPhotoList(photoList);
                            break;
                        case "data":
                            List<DralaRio> dralaRioList = dralaRioListAdapter.fromJson(value.toString());
                            // A null or empty list leaves the data's list unset. Only fields whose
                            // type is photo in any letter case and whose value is non-null are
                            // queued, and getAssetList and getAssetFieldList must not return null
                            // here.
                            if (dralaRioList != null && dralaRioList.size() > 0) {
                                for (DralaRio dralaRio : dralaRioList) {
                                    for (ReviewAsset reviewAsset : dralaRio.getAssetList()) {
                                        for (CommonField field : reviewAsset.getAssetFieldList()) {
                                            if (field.getType().equalsIgnoreCase("photo") && field.getValue() != null)
                                                photoItems.add(new PhotoDownloader.DownloadItem(field.getValue(), field.getValue()));
                                        }
                                    }
                                }
                                data.setDralaRioList(dralaRioList);
                            }
                            break;
                        case "vellario_summary":
                            List<VellaRioSummary> vellaRioSummaryList = vellaRioListAdapter.fromJson(value.toString());
                            data.setVellaRioSummaryList(vellaRioSummaryList);
                            break;
                        case "asset_review":
                            List<ApprovalItem> assetApprovalItems = approvalItemListAdapter.fromJson(value.toString());
                            // ApprovalDialogs decides which pictures of these items to queue; its
                            // results are appended after any photos added by keys read earlier.
                            photoItems.addAll(ApprovalDialogs.collectPictureItems(assetApprovalItems));
                            data.setAssetApprovalItems(assetApprovalItems);
                            Log.d("APPROVAL_ASSET", "Data: " + assetApprovalItems);

                            break;
                        case "review_asset_data":
                            List<AssetReviewItem> assetReviewItems = reviewItemListAdapter.fromJson(value.toString());
                            photoItems.addAll(ApprovalDialogs.collectNearFarPictures(assetReviewItems));
                            data.setAssetReviewItems(assetReviewItems);
                            break;

                        case "filter_list":
                            PhysicalFilterItem filters = filterListAdapter.fromJson(value.toString());
                            data.setFilters(filters);
                            break;
                        case "page_props":
                            ReviewConfig pageConfig = pageConfigAdapter.fromJson(value.toString());
                            data.setPageConfig(pageConfig);
                            break;
                        case "workinfo":
                            List<WorkInfo> workInfos = workInfoListAdapter.fromJson(value.toString());
                            data.setWorkInfo(workInfos);
                            break;
                        case "rejectable":
                            // getAsBoolean takes a JSON boolean, or a string that counts as true
                            // only when it reads true in any letter case.
                            data.setRejectAble(value.getAsBoolean());
                            break;
                        case "ticket_subtype":
                            // A JSON null subtype becomes an empty label instead of throwing.
                            data.setLabel(!value.isJsonNull() ? value.getAsString() : "");
                            break;
                        case "approval_categories":
                            ApprovalCategory approvalCategory = approvalCategoryAdapter.fromJson(value.toString());
                            data.setApprovalCategory(approvalCategory);
                            break;
                        case "rejection_categories":
                            List<String> rejectionCategories = stringListAdapter.fromJson(value.toString());
                            data.setRejectionCategories(rejectionCategories);
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return data;
        }
    }
}
