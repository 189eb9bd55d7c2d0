/*
 * Loads the check-in data for an asset-maintenance ticket, opens the screen that fits the ticket's
 * subtype, and fetches lookup data for the related-activity banner and the picklists. startCheckIn
 * runs loadCheckInResult, which reads a stored JSON snapshot when offline or calls the server when
 * online, and parses it into a CheckInResult. startTicketActivity then picks the target activity
 * from the ticket subtype and fills one Bundle with ticket, site, location and cell-signal values.
 * The related-ticket banner is built by buildRelatedTicketView and refreshed by
 * fetchRelatedTickets, which also stores the fetched info through Realm. Each asynchronous method
 * returns a Play services Task, completed from the HTTP handler's success or failure callback.
 */
package id.mit.ineom.mobile.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import id.mit.ineom.m.android.AssetBeforeAfterPhoto;
import id.mit.ineom.m.android.CydeLinCheck;
import id.mit.ineom.m.android.AssetWarehouseTransit;
import id.mit.ineom.m.android.MyTask;
import id.mit.ineom.m.android.VellaRioPhoto;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.m.android.db.AssetOfflineData;
import id.mit.ineom.m.android.db.PhysicalItemOfflineData;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.CheckInResult;
import id.mit.ineom.m.android.model.RelatedTicket;
import id.mit.ineom.m.android.model.RelatedTicketInfo;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.android.obj.DebouncedClickListener;
import id.mit.ineom.android.obj.GsonProvider;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import app.ui.binding2.LayoutAssetRelatedActivityInfoBinding;
import app.callbacks3.ViewContextCallbacks;

import api.json.ApiClient;
import api.json.PrefsHelper;
import api.json.ResponseParser;

import io.realm.Realm;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state: every member is static, so callers pass in the Context, RealmHelper and ticket
 * on each call.
 */
public class AssetCheckInHelper {

    /**
     * Entry point used by the online path of loadCheckInResult. The offline path calls
     * parseCheckInFields directly, so both paths parse the same way.
     */
    static CheckInResult parseCheckInResult(JSONObject jsonObject) throws JSONException{
        return parseCheckInFields(jsonObject);
    }

    /**
     * Copies each known key into a new CheckInResult only when the key is present and not JSON
     * null. A missing key leaves that setter uncalled, so the field keeps CheckInResult's own
     * default. A key holding the wrong type throws JSONException to the caller: "ticket_id": "abc"
     * fails in getInt, while "ticket_id": "12" is coerced to 12.
     */
    private static CheckInResult parseCheckInFields(JSONObject jsonObject) throws JSONException{
        CheckInResult checkInResult = new CheckInResult();
        // isNull is true both for an absent key and for an explicit JSON null, so one check covers
        // both.
        if(!jsonObject.isNull("ticket_number")) {
            checkInResult.setNumber(jsonObject.getString("ticket_number"));
        }

        if(!jsonObject.isNull("siteoperator_name")) {
            checkInResult.setSiteName(jsonObject.getString("siteoperator_name"));
        }

        if(!jsonObject.isNull("scope")) {
            checkInResult.setScope(jsonObject.getString("scope"));
        }

        if(!jsonObject.isNull("site_address")) {
            checkInResult.setAddress(jsonObject.getString("site_address"));
        }

        if(!jsonObject.isNull("siteoperator_code")) {
            checkInResult.setSiteCode(jsonObject.getString("siteoperator_code"));
        }

        // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case; any
        // other value throws.
        if(!jsonObject.isNull("create_new_asset")) {
            checkInResult.setEnableAddAsset(jsonObject.getBoolean("create_new_asset"));
        }

        if(!jsonObject.isNull("is_tenant")) {
            checkInResult.setTenant(jsonObject.getBoolean("is_tenant"));
        }

        // Site coordinates are kept as doubles; they are set only when the server sends them.
        if(!jsonObject.isNull("site_latitude")) {
            checkInResult.setLatitude(jsonObject.getDouble("site_latitude"));
        }

        if(!jsonObject.isNull("site_longitude")) {
            checkInResult.setLongitude(jsonObject.getDouble("site_longitude"));
        }

        if(!jsonObject.isNull("ticket_id")) {
            checkInResult.setTicketId(jsonObject.getInt("ticket_id"));
        }

        if(!jsonObject.isNull("config_print_barcode")) {
            checkInResult.setConfigPrintBarcode(jsonObject.getBoolean("config_print_barcode"));
        }

        // "config" is read only when it is a nested object, so a string or array under that key is
        // skipped instead of throwing from getJSONObject.
        if(!jsonObject.isNull("config") && jsonObject.get("config") instanceof JSONObject) {
            JSONObject object = jsonObject.getJSONObject("config");
            if(!object.isNull("MAINTENANCE_MAX_DISTANCE")) {
                // getInt truncates a fractional number, so 150.7 becomes 150.
                checkInResult.setMaxDistance(object.getInt("MAINTENANCE_MAX_DISTANCE"));
            }

            if(!object.isNull("MAINTENANCE_CHECKIN_TIMEOUT")) {
                checkInResult.setCheckInTimeOut(object.getLong("MAINTENANCE_CHECKIN_TIMEOUT"));
            }
        }

        return  checkInResult;
    }

    /**
     * Inflates the banner with no parent view, styles it with a two-colour gradient, and wires the
     * button to open the related-ticket list. The caption is filled right away from info. When
     * info is null, showRelatedTicketNumbers changes nothing, so the caption keeps the layout's
     * own text. The caller attaches binding.getRoot() itself.
     */
    public static LayoutAssetRelatedActivityInfoBinding buildRelatedTicketView(Context context, RelatedTicketInfo info){
        LayoutAssetRelatedActivityInfoBinding binding = LayoutAssetRelatedActivityInfoBinding.inflate(LayoutInflater.from(context));
        // colors[0] is the gradient start and the button background; colors[1] is the gradient end
        // and the icon tint.
        int[] colors = new int[]{Color.parseColor("#FC7452"), Color.parseColor("#B51C13")};
        GradientDrawable gradientDrawable = UiUtils.createGradientDrawableWithOrientation(colors,0,0, GradientDrawable.Orientation.LEFT_RIGHT);
        // The radius is given in dp and converted to pixels, so the rounding looks the same at
        // every screen density.
        gradientDrawable.setCornerRadius(DeviceUtils.dpToPx(context, 8));
        binding.bannerMainContainer.setBackground(gradientDrawable);
        binding.mainButton.setCardBackgroundColor(colors[0]);
        androidx.core.widget.ImageViewCompat.setImageTintList(binding.bannerIconBg, ColorStateList.valueOf(colors[1]));
        binding.mainButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // info is the value captured when the view was built. fetchRelatedTickets later
                // updates only the caption, so this button keeps using the parent ticket id from
                // this call. With a null info the tap does nothing.
                if(info == null) return;
                // Opens MyTask as an "AM" list with the filter panel hidden, limited to tickets
                // that reference the parent ticket id.
                Intent intent = new Intent(context, MyTask.class);
                intent.putExtra("actionbar_title", context.getResources().getString(StringResourceIds.title_asset_related_activity));
                intent.putExtra("ticket_type", "AM");
                intent.putExtra("hide_filter_panel", true);
                intent.putExtra("initdata_ref_ticket", info.getParentTicketId());
                intent.putExtra("is_related_ticket", true);
                context.startActivity(intent);
            }
        });
        showRelatedTicketNumbers(binding, info);
        return binding;
    }

    /**
     * Shows only the exception's message text in an info dialog or message, with no stack trace.
     */
    private static void showError(Context context, Exception exception){
        UiUtils.showInfoMessage(context, exception.getMessage());
    }

    /**
     * Launches the work screen for the checked-in ticket. context must be an Activity, because it
     * is cast for startActivityForResult at the end. Extras are built in two layers:
     * subtype-specific values go into intent or bundle inside the switch, then common values are
     * added to bundle after it.
     */
    private static void startTicketActivity(Context context,
                                            RealmHelper realmHelper,
                                            CheckInResult checkInResult,
                                            Ticket ticket,
                                            Location location,
                                            boolean isOnline,
                                            String cellInfo,
                                            Float rssi,
                                            String mainTaskSubType,
                                            boolean isPrintBarcodeActive
                                            ){
        Intent intent = null;
        Bundle bundle = new Bundle();
        // Defaults to editable. It turns false only when the ticket config parses and has
        // PROPS_EDITABLE with a value other than "1", for example "0".
        boolean isPhysicalConfigEditable = true;

        try{
            // A null or malformed config is caught and only printed, so the check-in goes on with
            // the default flag.
            JSONObject props = new JSONObject(ticket.getTicketConfig());
            if(props.has("PROPS_EDITABLE")){
                isPhysicalConfigEditable = props.getString("PROPS_EDITABLE").equalsIgnoreCase("1");
            }
        }catch (Exception exception){
            exception.printStackTrace();
        }

        // Trimming and upper-casing lets " 2-pmov " match "2-PMOV". A subtype that matches no case
        // leaves intent null, which ends in the error message at the bottom.
        String ticketSubType = ticket.getSubType().trim().toUpperCase();
        switch(ticketSubType){
            case "2-PMOV":
                intent = new Intent(context, CydeLinCheck.class);
                break;
            case "11-ASSETTAKE":
            case "10-ASSETSTORE":
                //go to Transit Warehouse
                intent = new Intent(context, AssetWarehouseTransit.class);
                intent.putExtra("taskticketId", ticket.getId());
                intent.putExtra("taskticketSubType", ticket.getSubType());
                intent.putExtra("taskticketType", "AM");
                intent.putExtra("taskticketNumber", ticket.getNumber());
                intent.putExtra("siteId", ticket.getSiteOperator());
                intent.putExtra("ticket_is_ttc", ticket.isTTC());
                break;
            case "17-DISPOSAL":
            case "14-TROUBLESHOOT":
            case "12-ASSETLOST":
            case "3-DISMANTLE":
            case "15-DISMANTLETENANT":
            case "6-REPLACE":
            case "19-ASSETTRADEIN":
            case "8-INSTALLATION":
                // A ticket whose site type code is TRANSITWAREHOUSE goes to the warehouse screen
                // instead of the before/after photo screen, even for these subtypes.
                if(!ticket.getSiteTypeCode().equals("TRANSITWAREHOUSE")) {
                    intent = new Intent(context, AssetBeforeAfterPhoto.class);

                    // "before" opens the photo screen in the stage taken before the work is done.
                    intent.putExtra("asset_page_mode", "before");
                    intent.putExtra("ticket_is_ttc", ticket.isTTC());
                    intent.putExtra("mainTaskTicketSubType", mainTaskSubType);
                    bundle.putInt("siteoperator_id", ticket.getSiteId());
                    intent.putExtra("ticket_props_is_editable", isPhysicalConfigEditable);
                    // The stored asset record is looked up by the integer ticket id.
                    // USING_HIERARCHY is added only when a record exists, so otherwise the
                    // receiving screen finds no such extra.
                    AssetOfflineData assetOfflineData = realmHelper.getRealm().h1(AssetOfflineData.class).w("ticketId", ticket.getIdAsInt()).D();
                    if(assetOfflineData!=null){
                        intent.putExtra("USING_HIERARCHY", assetOfflineData.isUseHierarchyStructure());
                    }
                }else{
                    intent = new Intent(context, AssetWarehouseTransit.class);
                    intent.putExtra("taskticketId", ticket.getId());
                    intent.putExtra("taskticketSubType", ticket.getSubType());
                    intent.putExtra("taskticketType", "AM");
                    intent.putExtra("taskticketNumber", ticket.getNumber());
                    intent.putExtra("siteId", ticket.getSiteOperator());
                    intent.putExtra("ticket_is_ttc", ticket.isTTC());
                    bundle.putInt("siteoperator_id", ticket.getSiteId());
                    intent.putExtra("ticket_props_is_editable", isPhysicalConfigEditable);
                }
                break;
            case "4-PCHECK":
            case "13-PCHECKTENANT":
            case "9-CONFIGCHANGE":
            case "1-NEW":
            case "7-VALIDATION":
            case "16-NEWTENANT":
            case "5-SURVEY":
                // The photo screen gets the online flag and the add-asset and tenant flags from
                // the check-in result, which lets it decide what it allows.
                intent = new Intent(context, VellaRioPhoto.class);
                bundle.putBoolean("isTicketOnline", isOnline);
                bundle.putBoolean("extra_enable_add_asset", checkInResult.isEnableAddAsset());
                bundle.putBoolean("extra_is_tenant", checkInResult.isTenant());
                bundle.putInt("siteoperator_id", ticket.getSiteId());
                bundle.putString("company", ticket.getVendorName());

                AssetOfflineData assetOfflineData = realmHelper.getRealm().h1(AssetOfflineData.class).w("ticketId", ticket.getIdAsInt()).D();
                if(assetOfflineData!=null){
                    intent.putExtra("USING_HIERARCHY", assetOfflineData.isUseHierarchyStructure());
                }

                // Only offline check-ins keep the latest cell id and signal on the ticket's stored
                // record, because no server call records them. rssi+"" turns -85.0f into "-85.0"
                // and a null Float into "null".
                if(!isOnline){
                    //store cell info & rssi
                    realmHelper.getRealm().beginTransaction();
                    TicketOfflineData ticketData = realmHelper.getRealm().h1(TicketOfflineData.class).w("ticketId", ticket.getIdAsInt()).D();
                    if(ticketData!=null){
                        ticketData.setLastCGI(cellInfo);
                        ticketData.setLastRssi(rssi+"");
                        realmHelper.getRealm().X(ticketData);
                    }
                    realmHelper.getRealm().l();
                }
                break;
        }
        // Added after the switch so that every chosen activity receives the same ticket, site,
        // location and signal extras.
        bundle.putString("taskticketId", ticket.getId());
        bundle.putString("taskticketNumber", ticket.getNumber());
        bundle.putString("taskticketScope", checkInResult.getScope());
        bundle.putString("taskticketType", "AM");
        bundle.putString("taskticketSubType", ticket.getSubType());
        bundle.putString("siteId", checkInResult.getSiteCode());
        bundle.putString("siteName", checkInResult.getSiteName());
        bundle.putString("siteAddress", checkInResult.getAddress());
        bundle.putString("ttNumber", checkInResult.getNumber());
        bundle.putString("cgi", cellInfo);
        // location must be non-null here, or this throws NullPointerException.
        bundle.putDouble("latitude", location.getLatitude());
        bundle.putDouble("longitude", location.getLongitude());
        bundle.putString("rssi", rssi+"");
        bundle.putString("sitetype_code", ticket.getSiteTypeCode());
        // The cast throws ClassCastException unless getSiteOperatorFlags returns an ArrayList
        // whose items are Parcelable.
        bundle.putParcelableArrayList("siteoperator_flags", (ArrayList<? extends Parcelable>) ticket.getSiteOperatorFlags());
        bundle.putBoolean("configPrintBarcode", checkInResult.isConfigPrintBarcode());
        bundle.putBoolean("skip_checkio_photo", ticket.isSkipCheckIOPhoto());
        bundle.putInt("parent_ticket_id", ticket.getParentTicketId());
        bundle.putString("config", ticket.getTicketConfig());

        // An offline check-in is also logged through WorkInfoLogger on the same Realm, with cell
        // id, signal and coordinates. This happens before the next screen opens.
        if(!isOnline){
            {
                WorkInfoLogger workInfoLogger = new WorkInfoLogger.Builder(context)
                        .setRealm(realmHelper.getRealm())
                        .setTicketId(ticket.getIdAsInt())
                        .build();
                workInfoLogger.checkIn(cellInfo, rssi, location.getLatitude(), location.getLongitude());
            }
        }
        if(intent!=null) {
            // putExtras copies bundle over the intent's existing extras, replacing any key that
            // both share. Request code 5 is the value the calling Activity sees in
            // onActivityResult.
            intent.putExtras(bundle);
            ((Activity) context).startActivityForResult(intent, 5);
        }else{
            // Reached only for a subtype listed in no case above.
            UiUtils.showInfoMessage(context, "Your ticket cannot be processed, unable subtype ticket.");
        }
    }

    /**
     * Fetches the asset-activity picklist for one work scope. The "result" value is stored under
     * the preference key "asset_related_activity". The task fails when the body cannot be parsed,
     * when "result" is missing or null, or when the request fails.
     */
    public static Task<Void> fetchAssetActivityPicklist(Context context, String workScope){
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        RequestParams commonParams = ApiClient.buildCommonParams(context);
        commonParams.put("workscope", workScope);
        ApiClient.getRequest("get_assetactivity_picklist.json",
                commonParams, new LoadingResponseHandler(null){
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
                        taskCompletionSource.setException(new Exception(throwable.getMessage()));
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String json = new String(responseBody);
                        JSONObject jsonObject = ResponseParser.parseResponse(context, json);
                        if(jsonObject!=null) {
                            try {
                                // The task succeeds only after the value has been written to
                                // preferences, so callers can read the key once it completes.
                                if(!jsonObject.isNull("result")) {
                                    PrefsHelper.putString2(context, "asset_related_activity", jsonObject.getString("result"));
                                    taskCompletionSource.setResult(null);
                                }else{
                                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                                }
                            } catch (JSONException e) {
                                taskCompletionSource.setException(e);
                            }
                        }else{
                            taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                        }
                    }
                });
        return taskCompletionSource.getTask();
    }

    /**
     * Returns the check-in data as a Task. The offline branch runs synchronously, so the Task is
     * already complete when returned; listeners added afterwards still fire. The online branch
     * completes the Task from the HTTP callbacks.
     */
    private static Task<CheckInResult> loadCheckInResult(Context context, RealmHelper realmHelper, Ticket ticket, boolean isOnline){
        TaskCompletionSource<CheckInResult> taskCompletionSource = new TaskCompletionSource<>();
        if(!isOnline){
            String checkInResultJson = null;
            boolean isError = false;
            // The raw subtype is matched here, without the trim and upper-casing used in
            // startTicketActivity. "17-DISPOSAL" is not in this group, so its snapshot is read
            // from PhysicalItemOfflineData.
            switch (ticket.getSubType()){
                case "14-TROUBLESHOOT":
                case "6-REPLACE":
                case "3-DISMANTLE":
                case "12-ASSETLOST":
                case "15-DISMANTLETENANT":
                case "8-INSTALLATION":
                case "19-ASSETTRADEIN":
                    // Asset-type tickets keep their snapshot in AssetOfflineData, looked up by
                    // integer ticket id. Other tickets use PhysicalItemOfflineData, looked up by
                    // the string id.
                    AssetOfflineData assetData = realmHelper.getRealm().h1(AssetOfflineData.class).w("ticketId", ticket.getIdAsInt()).D();
                    if(assetData!=null) {
                        checkInResultJson = assetData.getJsonCheckin();
                    }else{
                        isError=true;
                    }
                    break;
                default:
                    PhysicalItemOfflineData offlineData = realmHelper.getRealm().h1(PhysicalItemOfflineData.class).y("ticketId", ticket.getId()).D();
                    if(offlineData!=null) {
                        checkInResultJson = offlineData.getJsonCheckin();
                    }else{
                        isError=true;
                    }
                    break;
            }

            // The snapshot JSON has already been copied into a plain String, so parsing below does
            // not touch Realm objects.
            realmHelper.close();

            // isError is set only when no record exists. A record with unparsable JSON fails with
            // the separate parsing message.
            if(!isError){
                try {
                    JSONObject jsonObject = new JSONObject(checkInResultJson);
                    CheckInResult result = AssetCheckInHelper.parseCheckInFields(jsonObject);
                    taskCompletionSource.setResult(result);
                } catch (JSONException e) {
                    taskCompletionSource.setException(new Exception("Sorry, data parsing error!"));
                }
            }else{
                taskCompletionSource.setException(new Exception("Error when get checkin data"));
            }
        }else {
            // Sends the integer ticket id. The context is cast to ViewContextCallbacks for the
            // loading handler, which throws ClassCastException when the context does not implement
            // it.
            RequestParams commonParams = ApiClient.buildCommonParams(context);
            commonParams.put("ticket_id", ticket.getIdAsInt());
            ApiClient.getRequest("asset_get_checkin_info.json",
                    commonParams, new LoadingResponseHandler((ViewContextCallbacks) context) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] byteResponse) {
                    String response = new String(byteResponse);
                    JSONObject jsonObject = ResponseParser.parseResponse(context, response);
                    if(jsonObject!=null){
                        try {
                            CheckInResult result = parseCheckInResult(jsonObject);
                            taskCompletionSource.setResult(result);
                        } catch (JSONException e) {
                            taskCompletionSource.setException(new Exception("Sorry, data parsing error!"));
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
                    // The fixed text and the cause's message are joined on two lines for display
                    // by showError.
                    taskCompletionSource.setException(new Exception("Error when get checkin data\n"+throwable.getMessage()));
                }
            });
        }

        return taskCompletionSource.getTask();
    }

    /**
     * Forwards to startTicketActivity with the parsed result moved to its third argument; the
     * primitive rssi is boxed to Float.
     */
    private static void proceedWithCheckIn(Context context, RealmHelper realmHelper, Ticket ticket, Location currentLocation, boolean isOnline,
                                           String currentCgiId, float currentRssi, String mainTaskTicketSubType, boolean isPrintBarcodeActive, CheckInResult result){
        startTicketActivity(context, realmHelper, result, ticket, currentLocation, isOnline,
                currentCgiId, currentRssi, mainTaskTicketSubType, isPrintBarcodeActive);
    }

    /**
     * Public entry point. Listeners are added without an executor, so Play services runs them on
     * the main thread. A failure shows its message; a success opens the work screen.
     */
    public static void startCheckIn(Context context, RealmHelper realmHelper, Ticket ticket, Location currentLocation, boolean isOnline, String currentCgiId, float currentRssi, String mainTaskTicketSubType, boolean isPrintBarcodeActive){
        Task<CheckInResult> task = loadCheckInResult(context, realmHelper, ticket, isOnline);
        task.addOnFailureListener(taskError -> AssetCheckInHelper.showError(context, taskError))
                .addOnSuccessListener(result -> AssetCheckInHelper.proceedWithCheckIn(context, realmHelper, ticket, currentLocation, isOnline,
                        currentCgiId, currentRssi, mainTaskTicketSubType, isPrintBarcodeActive, result));
    }



    /**
     * Receives the Realm handed to the transaction callback in handleRelatedTicketResult, not the
     * helper's own instance.
     */
    private static void saveRelatedTicketInfo(RelatedTicketInfo info, Realm db){
        db.a1(info);
    }

    /**
     * Always completes the outer task successfully, even when the fetch failed. A failure only
     * shows a toast, so callers of fetchRelatedTickets never get an error from the Task.
     */
    private static void handleRelatedTicketResult(int ticketId, LayoutAssetRelatedActivityInfoBinding bannerView, RealmHelper realmHelper, Context context,
                                                  TaskCompletionSource<Void> taskCompletionSource, Task<RelatedTicketInfo> task){
        if (task.isSuccessful()) {
            RelatedTicketInfo relatedTicketInfo = task.getResult();
            if(relatedTicketInfo!=null){
                // The parent id is stamped from the requesting ticket before display and storage,
                // so the saved record is tied to that ticket whatever the payload held.
                relatedTicketInfo.setParentTicketId(ticketId);
                showRelatedTicketNumbers(bannerView, relatedTicketInfo);
                realmHelper.getRealm().w0(realm -> saveRelatedTicketInfo(relatedTicketInfo, realm));
            }
        } else {
            if(task.getException()!=null) {
                Toast.makeText(context, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        taskCompletionSource.setResult(null);
    }

    /**
     * The returned Task completes after the banner caption and the stored record have been
     * updated, or after the error toast has been shown.
     */
    public static Task<Void> fetchRelatedTickets(Context context, RealmHelper realmHelper, int ticketId, LayoutAssetRelatedActivityInfoBinding bannerRef){
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();

        Task<RelatedTicketInfo> relatedTicketInfoTask = fetchRelatedTicketInfo(context, ticketId);
        relatedTicketInfoTask.addOnCompleteListener(task -> AssetCheckInHelper.handleRelatedTicketResult(ticketId,
                bannerRef, realmHelper, context, taskCompletionSource, task));

        return taskCompletionSource.getTask();
    }

    /**
     * Calls the related-ticket endpoint for one ticket and maps the whole parsed response object
     * onto RelatedTicketInfo with the shared Gson setup. An unparsable body or a null mapping
     * fails the task with the empty-result message.
     */
    private static Task<RelatedTicketInfo> fetchRelatedTicketInfo(Context context, int ticketId) {
        TaskCompletionSource<RelatedTicketInfo> taskCompletionSource = new TaskCompletionSource<>();
        RequestParams commonParams = ApiClient.buildCommonParams(context);
        commonParams.put("ticket_id", ticketId);
        ApiClient.getRequest("get_relatedticket_info.json",
                commonParams, new LoadingResponseHandler(null){
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
                        taskCompletionSource.setException(new Exception(throwable.getMessage()));
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String json = new String(responseBody);
                        JSONObject jsonObject = ResponseParser.parseResponse(context, json);
                        if(jsonObject!=null) {
                            // The parsed JSONObject is turned back into text so Gson can bind it
                            // field by field through the TypeToken's type.
                            RelatedTicketInfo relatedTicketInfo = GsonProvider.createDefaultGson().create().fromJson(jsonObject.toString(), new TypeToken<RelatedTicketInfo>(){}.getType());
                            if(relatedTicketInfo!=null) {
                                taskCompletionSource.setResult(relatedTicketInfo);
                            }else{
                                taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                            }
                        }else{
                            taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                        }
                    }
                });
        return taskCompletionSource.getTask();
    }

    /**
     * Writes one caption line per related ticket as "number [status]", dropping the bracket when
     * the status is empty, with no trailing newline. For example, "A-1" with status OPEN and "A-2"
     * with no status give "A-1 [OPEN]\nA-2". A null list shows the hint text; an empty list sets
     * an empty caption.
     */
    private static void showRelatedTicketNumbers(LayoutAssetRelatedActivityInfoBinding bannerRef, RelatedTicketInfo relatedTicketInfo){
        if(relatedTicketInfo!=null && bannerRef!=null){
            if(relatedTicketInfo.getRelatedTicketList()!=null){
                StringBuilder caption = new StringBuilder();
                for(int i = 0; i < relatedTicketInfo.getRelatedTicketList().size(); i++){
                    RelatedTicket item = relatedTicketInfo.getRelatedTicketList().get(i);
                    caption.append(item.getTicketNumber());
                    if(!TextUtils.isEmpty(item.getTicketStatus())){
                        caption.append(" [").append(item.getTicketStatus()).append("]");
                    }
                    // The newline is added only between items, so the last line has none.
                    if( i < relatedTicketInfo.getRelatedTicketList().size() - 1){
                        caption.append("\n");
                    }
                }
                bannerRef.bannerCaption.setText(caption.toString());
            }else{
                bannerRef.bannerCaption.setText(TextUtils2.getStringResource(bannerRef.getRoot().getContext(), StringResourceIds.hint_asset_related_activity));
            }
        }
    }

    /**
     * Fetches resolution categories and stores each pair of the "result" object as a separate
     * preference. For example, {"result": {"HW": "Hardware"}} writes "Hardware" under "RC-HW". A
     * "result" that is not an object still completes successfully but stores nothing.
     */
    public static Task<Void> fetchResolutionCategories(Context context){
        TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
        RequestParams commonParams = ApiClient.buildCommonParams(context);
        commonParams.put("module", "custom");
        commonParams.put("fn", "getResolutionCategoryData");
        ApiClient.getRequest("form_get_picklist.json",
                commonParams, new LoadingResponseHandler(null){

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String json = new String(responseBody);
                        JSONObject jsonObject = ResponseParser.parseResponse(context, json);
                        if(jsonObject!=null) {
                            try {
                                if(!jsonObject.isNull("result")) {
                                    Object resultField = jsonObject.get("result");
                                    if(resultField instanceof JSONObject){
                                        JSONObject offsetObject = ((JSONObject) resultField);
                                        Iterator<String> iterator = offsetObject.keys();
                                        while (iterator.hasNext()) {
                                            String category = iterator.next();
                                            String categoryName = offsetObject.getString(category);
                                            // The "RC-" prefix keeps these keys apart from other
                                            // preferences written through PrefsHelper.
                                            PrefsHelper.putString2(context, ("RC-"+category), categoryName);
                                        }
                                    }
                                    taskCompletionSource.setResult(null);
                                }else{
                                    taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                taskCompletionSource.setException(e);
                            }
                        }else{
                            taskCompletionSource.setException(new Exception(TextUtils2.getStringResource(context, StringResourceIds.text_empty_result)));
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable throwable) {
                        // The whole throwable is wrapped as the cause, unlike the other fetches,
                        // which keep only its message.
                        taskCompletionSource.setException(new Exception(throwable));
                    }
                });
        return taskCompletionSource.getTask();
    }

}
