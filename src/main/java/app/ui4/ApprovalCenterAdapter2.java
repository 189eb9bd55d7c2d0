/*
 * Shows approval requests as rows in a RecyclerView and handles taps on them. The constructor
 * sorts the list it is given, and each bind fills a recycled row from one ApprovalCenterData.
 * Tapping the attachment button opens a dialog with one action per attachment type (note, file
 * download or map), and tapping the row fetches the approval detail and opens the matching
 * approval form. The attachment dialog is kept in a field so the map and download actions can
 * close it before they continue.
 */
package app.ui4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import filename.AttachmentNames;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.wang.avi.AVLoadingIndicatorView;

import cz.msebera.android.httpclient.Header;

import app.res.ColorRes;

import id.mit.ineom.m.android.TicketMap;
import id.mit.ineom.m.android.DrawableResources;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.m.android.StringResourceIds;
import id.mit.ineom.mobile.android.util.FileUtils;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.FormLauncher;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.android.obj.LoadingResponseHandler;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import api.json.ApiClient;
import api.json.ResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.resources3.StringIds;

@SuppressLint("SimpleDateFormat")
public class ApprovalCenterAdapter2 extends RecyclerView.Adapter<ApprovalCenterAdapter2.ItemHolder> {

    /**
     * Shared with the caller and sorted in place by the constructor, so the caller's list changes
     * order too; positions used in binding refer to this sorted order.
     */
    private ArrayList<ApprovalCenterData> items;
    /**
     * Holds the most recently shown attachment dialog; openMapView and the download picker dismiss
     * it, and it stays null until showAttachmentDialog succeeds once.
     */
    private AlertDialog dialog;
    /**
     * Used as the Context for dialogs, resources, intents, requests and file paths, so it must
     * outlive any request started from this adapter.
     */
    private Activity activity;

    /**
     * Caches every child view of one row so binding does not repeat findViewById; ItemHolder is an
     * inner class and keeps a reference to the adapter.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * Key of the bound approval, updated on each bind because holders are reused across items.
         */
        private int key;
        private int position;
        private LinearLayout baseLayout;
        private TextView titleText;
        private TextView subtitleText;
        private LinearLayout approvableIcon;
        private TextView dueTimeText;
        private TextView timeText;
        private ImageView selectedIndicator;
        private LinearLayout rightTimeLayout;
        private LinearLayout rightAttachmentLayout;
        private LinearLayout rightAttachmentButton;
        private ImageView attachmentIcon;
        private TextView attachmentText;
        private View divider;

        /**
         * Optional detail rows filled from segments of the description; each is shown or hidden on
         * every bind.
         */
        private LinearLayout descriptionContainer;
        private LinearLayout fullnameContainer;
        private LinearLayout typeContainer;
        private LinearLayout accessContainer;

        private TextView descriptionTitle;
        private TextView fullnameTitle;
        private TextView fullnameField;
        private TextView typeTitle;
        private TextView typeField;
        private TextView accessTitle;
        private TextView accessField;
        private FrameLayout approvableIndicator;
        private AVLoadingIndicatorView approvableIndicatorView;

        /**
         * Every lookup expects the row layout inflated in onCreateViewHolder; an id missing from
         * that layout leaves its field null.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            baseLayout = itemView.findViewById(ViewIds.activity_my_task_base_linear_layout);
            titleText = itemView.findViewById(ViewIds.activity_approval_center_title_txt);
            subtitleText = itemView.findViewById(ViewIds.activity_approval_center_subtitle_txt);
            approvableIcon = itemView.findViewById(ViewIds.approvable_icon);
            approvableIndicatorView = itemView.findViewById(ViewIds.approvable_indicator_view);
            approvableIndicator = itemView.findViewById(ViewIds.approvable_indicator);
            timeText = itemView.findViewById(ViewIds.activity_approval_center_time_txt);
            dueTimeText = itemView.findViewById(ViewIds.activity_approval_center_duetime_txt);
            rightTimeLayout = itemView.findViewById(ViewIds.activity_approval_center_right_time_layout);
            selectedIndicator = itemView.findViewById(ViewIds.activity_approval_center_image_selected_indicator);
            rightAttachmentLayout = itemView.findViewById(ViewIds.activity_approval_center_right_attachment);
            rightAttachmentButton = itemView.findViewById(ViewIds.activity_approval_center_right_attachment_btn);
            attachmentIcon = itemView.findViewById(ViewIds.activity_approval_center_attachment_icon);
            attachmentText = itemView.findViewById(ViewIds.activity_approval_center_attachment_txt);
            divider = itemView.findViewById(ViewIds.divider);

            descriptionContainer = itemView.findViewById(ViewIds.container_description);
            fullnameContainer = itemView.findViewById(ViewIds.container_description_fullname);
            typeContainer = itemView.findViewById(ViewIds.container_description_type);
            accessContainer = itemView.findViewById(ViewIds.container_description_access);

            descriptionTitle = itemView.findViewById(ViewIds.tv_title_desccription);
            fullnameTitle = itemView.findViewById(ViewIds.tv_title_fullname);
            fullnameField = itemView.findViewById(ViewIds.tv_field_fullname);
            typeTitle = itemView.findViewById(ViewIds.tv_title_type);
            typeField = itemView.findViewById(ViewIds.tv_field_type);
            accessTitle = itemView.findViewById(ViewIds.tv_title_access);
            accessField = itemView.findViewById(ViewIds.tv_field_access);
        }

        public void setPosition(int position) {
            this.position = position;
        }
        public void setKey(int key) {
            this.key = key;
        }
    }

    /**
     * Collections.sort reorders the caller's list in place using the comparator from
     * ApprovalCenterData, which fixes the display order before any row is bound.
     */
    public ApprovalCenterAdapter2(ArrayList<ApprovalCenterData> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        Collections.sort(this.items,new ApprovalCenterData.ItemsComparator());
    }

    /**
     * Builds a new formatter on each call, so the text uses the device's default time zone and
     * locale at the moment of binding; input is epoch milliseconds.
     */
    private String formatTime(long time){
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(date);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        // Every view below is set in both branches of each condition, because a recycled holder
        // still shows whatever the previous item left in it.
        final ApprovalCenterData approval = items.get(position);
        holder.baseLayout.setClickable(true);
        holder.baseLayout.setFocusable(true);

        holder.baseLayout.setBackgroundResource(DrawableResources.ripple_layout_transparent);
        // Only the last row hides its divider; INVISIBLE keeps its space so all rows stay the same
        // height.
        holder.divider.setVisibility(position == items.size()-1 ? View.INVISIBLE : View.VISIBLE);
        holder.titleText.setText(approval.getTitle());

        holder.subtitleText.setVisibility(View.GONE);

        holder.subtitleText.setText(Html.fromHtml(approval.getDescription()));

        //desc
        String textAll = approval.getDescription();
        // The description is treated as lines joined by "<br/>": segment 0 is the heading, and
        // segments 1, 2 and 3 are the fullname, type and access lines in that order.
        String[] split = textAll.split("<br/>");
        // Shows the heading only when the raw text contains "information"; the heading is segment
        // 0 as raw text, including any tags it holds.
        if (textAll.contains("information")) {
            String desc = split[0];
            holder.descriptionTitle.setText(desc);
            holder.descriptionContainer.setVisibility(View.VISIBLE);
        } else {
            holder.descriptionContainer.setVisibility(View.GONE);
        }

        // The length checks keep split[1] and the second piece of its "</b>" split in range.
        // Example: segment "<b>Fullname:</b> X" splits into "<b>Fullname:</b" and "&nbsp;X" , so "
        // X" with its leading space is shown; text after a second "</b>" is dropped.
        if (textAll.contains("Fullname") && split.length > 1 && split[1].split("</b>").length > 1) {
            String fullname = split[1];
            String[] split1 = fullname.split("</b>");
            holder.fullnameField.setText(split1[1]);
            holder.fullnameContainer.setVisibility(View.VISIBLE);
        } else {
            holder.fullnameContainer.setVisibility(View.GONE);
        }

        // Same rule as the fullname line but for segment 2; the keyword test runs on the whole
        // description, not on the segment itself.
        if (textAll.contains("Type") && split.length > 2 && split[2].split("</b>").length > 1) {
            String type = split[2];
            String[] split1 = type.split("</b>");
            holder.typeField.setText(split1[1]);
            holder.typeContainer.setVisibility(View.VISIBLE);
        } else {
            holder.typeContainer.setVisibility(View.GONE);
        }

        // Segment 3 supplies the access value; descriptions with fewer than four segments hide
        // this row.
        if (textAll.contains("Access") && split.length > 3 && split[3].split("</b>").length > 1) {
            String access = split[3];
            String[] split1 = access.split("</b>");
            holder.accessField.setText(split1[1]);
            holder.accessContainer.setVisibility(View.VISIBLE);
        } else {
            holder.accessContainer.setVisibility(View.GONE);
        }



        holder.setPosition(position);
        holder.setKey(approval.getKey());
        holder.timeText.setText(approval.getTime());
        // The count shown is the number of entries in the attachment array, one per attachment
        // type entry, not the number of files inside a file entry.
        if (approval.getAttachment() != null && approval.getAttachment().length() > 0) {
            holder.rightAttachmentLayout.setBackgroundResource(DrawableResources.layout_border_green_filled_rounded);
            holder.attachmentIcon.setColorFilter(activity.getResources().getColor(ColorRes.grey_1000w), PorterDuff.Mode.SRC_ATOP);
            holder.attachmentText.setTextColor(activity.getResources().getColor(ColorRes.grey_1000w));
            holder.attachmentText.setText(approval.getAttachment().length() + " ATTACHMENT");
        } else {
            holder.rightAttachmentLayout.setBackgroundResource(DrawableResources.layout_border_green_rounded);
            holder.attachmentIcon.setColorFilter(activity.getResources().getColor(ColorRes.grey_500),PorterDuff.Mode.SRC_ATOP);
            holder.attachmentText.setTextColor(activity.getResources().getColor(ColorRes.grey_500));
            holder.rightAttachmentButton.setClickable(false);
            holder.attachmentText.setText("0 ATTACHMENT");
        }
        // The icon and the indicator frame switch together, so both follow the approvable flag.
        if(approval.isApprovable()){
            holder.approvableIcon.setVisibility(View.VISIBLE);

            holder.approvableIndicator.setVisibility(View.VISIBLE);


        }else{
            holder.approvableIcon.setVisibility(View.GONE);

            holder.approvableIndicator.setVisibility(View.GONE);

        }
        // A due time of 0 means none and hides the right-hand time block; otherwise the value is
        // multiplied by 1000 before formatting, so it is handled as seconds. Example: 60 becomes
        // 60000 ms.
        if(approval.getDueTime()!=0){
            holder.dueTimeText.setText(""+formatTime(approval.getDueTime()*1000));
            holder.rightTimeLayout.setVisibility(View.VISIBLE);
        }else{
            holder.rightTimeLayout.setVisibility(View.GONE);
        }
        // Re-checks the attachments at tap time, so a tap on a row with an empty or null array
        // opens nothing.
        holder.rightAttachmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(approval.getAttachment()!=null&&approval.getAttachment().length()>0) {
                    showAttachmentDialog(approval);
                }

            }
        });

        // The whole row starts the detail request with this item's key and type; the item itself
        // is passed on so the form it opens can receive it.
        holder.baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadApprovalDetail(approval.getKey(),approval.getType(),approval);
            }
        });
    }

    /**
     * Inflates a dialog layout that already holds rows for the text, file and geo types, and
     * attaches a click action only to the rows whose type appears in the attachment array. Entries
     * with another type, or with no type, are skipped. A JSON or null error stops the method
     * before the dialog is created, so nothing is shown.
     */
    private void showAttachmentDialog(final ApprovalCenterData approval) {
        if (approval!=null) {
            try {
                View view = activity.getLayoutInflater().inflate(LayoutIds.activity_approval_center_dialog_attachment, null);
                if(approval.getAttachment()!=null){
                    for(int i=0; i<approval.getAttachment().length(); i++){
                        JSONObject json = approval.getAttachment().getJSONObject(i);
                        String type = json.optString("type", "");
                        // Each case only restyles and wires a view already in the layout; two
                        // entries of the same type rewire the same row, and the actions later use
                        // only the first entry of that type.
                        switch (type){
                            case "text":
                                LinearLayout linearLayout = view.findViewById(ViewIds.activity_approval_center_text_btn);
                                ImageView textImage = view.findViewById(ViewIds.text_image);
                                TextView textTitle = view.findViewById(ViewIds.text_title_txt);
                                TextView textContent = view.findViewById(ViewIds.text_txt);
                                textImage.setColorFilter(activity.getResources().getColor(ColorRes.grey_600), PorterDuff.Mode.SRC_ATOP);
                                textTitle.setTextColor(activity.getResources().getColor(ColorRes.grey_800));
                                textContent.setTextColor(activity.getResources().getColor(ColorRes.grey_700));
                                linearLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showNote(approval);
                                    }
                                });
                                break;
                            case "file":
                                LinearLayout fileLinearLayout = view.findViewById(ViewIds.activity_approval_center_file_btn);
                                ImageView fileImage = view.findViewById(ViewIds.file_image);
                                TextView fileTitle = view.findViewById(ViewIds.file_title_txt);
                                TextView fileContent = view.findViewById(ViewIds.file_txt);
                                fileImage.setColorFilter(activity.getResources().getColor(ColorRes.grey_600), PorterDuff.Mode.SRC_ATOP);
                                fileTitle.setTextColor(activity.getResources().getColor(ColorRes.grey_800));
                                fileContent.setTextColor(activity.getResources().getColor(ColorRes.grey_700));
                                fileLinearLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        downloadFile(approval);
                                    }
                                });
                                break;
                            case "geo":
                                LinearLayout geoLinearLayout = view.findViewById(ViewIds.activity_approval_center_geo_btn);
                                ImageView geoImage = view.findViewById(ViewIds.geo_image);
                                TextView geoTitle = view.findViewById(ViewIds.geo_title_txt);
                                TextView geoContent = view.findViewById(ViewIds.geo_txt);
                                geoImage.setColorFilter(activity.getResources().getColor(ColorRes.grey_600), PorterDuff.Mode.SRC_ATOP);
                                geoTitle.setTextColor(activity.getResources().getColor(ColorRes.grey_800));
                                geoContent.setTextColor(activity.getResources().getColor(ColorRes.grey_700));
                                geoLinearLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openMapView(approval);
                                    }
                                });
                                break;
                        }
                    }


                }

                // The dialog is stored in the field before it is shown so that the map and
                // download actions can dismiss it afterwards.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(view);
                dialog = builder.create();
                dialog.show();
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the first entry whose "type" equals the requested type; returns null when none
     * matches, or when reading an entry throws JSONException, even if a later entry would have
     * matched.
     */
    private JSONObject findAttachment(JSONArray attachment, String type) {

        try {
            for (int i=0; i < attachment.length(); i++) {
                JSONObject jsonObject = attachment.getJSONObject(i);
                if (jsonObject.has("type")&&jsonObject.getString("type").equals(type)) {
                    return jsonObject;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Opens a dialog with the "note" string of the first text entry; if that entry has no "note",
     * the JSONException is caught and no dialog appears.
     */
    private void showNote(ApprovalCenterData approval) {
        JSONObject jsonObject = findAttachment(approval.getAttachment(),"text");
        if (jsonObject==null) return;

        try {
            String text = jsonObject.getString("note");
            // The button passes ignoreClick; an AlertDialog button closes its dialog after the
            // click, so the note still goes away.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(StringResourceIds.text_title_note)
                    .setMessage(text)
                    .setPositiveButton(StringIds.text_ok,
                        (dialog, id) -> ignoreClick(dialog, id)
                    );
            builder.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks for the first geo entry itself instead of calling findAttachment, passes it to the map
     * screen as a JSON string, then closes the attachment dialog after the map activity has been
     * started.
     */
    private void openMapView(ApprovalCenterData approval) {
        try {
            Intent intent = new Intent(activity, TicketMap.class);
            JSONObject jsonObject = null;
            for (int i=0; i < approval.getAttachment().length(); i++) {
                JSONObject attachmentItem = approval.getAttachment().getJSONObject(i);
                if (attachmentItem.has("type")
                        &&attachmentItem.getString("type").equals("geo")) {
                    jsonObject = attachmentItem;
                    break;
                }
            }

            // When no geo entry exists the map screen is still opened, only without the location
            // extra.
            if (jsonObject!=null) {
                intent.putExtra("attachment.location.approval",
                        jsonObject.toString());
            }

            // The approval key is sent as a string under "ticket_id", together with an empty
            // ticket number.
            intent.putExtra("ticket_id", String.valueOf(approval.getKey()));
            intent.putExtra("ticket_number", "");
            activity.startActivity(intent);
            dialog.dismiss();
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the items of the first file entry in a picker; choosing one downloads it by its key,
     * saves it to the download directory and opens it. Each item must have both "name" and "key";
     * one missing field throws JSONException, which is caught, so the whole picker is skipped.
     */
    private void downloadFile(final ApprovalCenterData approval) {
        JSONArray attachment = approval.getAttachment();
        if (attachment.length() > 0) {
            try {
                JSONObject jsonObject = findAttachment(attachment,"file");

                if (jsonObject==null) return;

                JSONArray items = jsonObject.getJSONArray("items");
                if (items.length()>0) {
                    int itemCount = items.length();
                    String[] labels = new String[itemCount];
                    // labels and keys are filled in parallel, so the picker's index "which"
                    // selects the matching key.
                    final String[] keys = new String[items.length()];
                    for (int x=0; x < items.length(); x++) {
                        JSONObject item = items.getJSONObject(x);
                        String label = item.getString("name");
                        String key = item.getString("key");
                        labels[x] = label;
                        keys[x] = key;
                    }

                    if (itemCount > 0) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(
                                activity)
                            .setTitle(StringResourceIds.text_file_download)
                            .setItems(labels, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The attachment dialog is closed first so that only the
                                    // progress dialog stays on screen during the download.
                                    if (ApprovalCenterAdapter2.this.dialog!=null&&ApprovalCenterAdapter2.this.dialog.isShowing())
                                        ApprovalCenterAdapter2.this.dialog.dismiss();
                                    final ProgressDialog progressDialog = UiUtils
                                        .createProgressDialogRes(activity,StringResourceIds.text_downloading);
                                    final String key = keys[which];
                                    // The request carries the common parameters plus the item key
                                    // and the approval type, so the server can find the file for
                                    // this approval kind.
                                    RequestParams params = ApiClient.buildCommonParams(activity);
                                    params.put("key", key);
                                    params.put("type", approval.getType());
                                    ApiClient.getRequest("download_attachment.json",
                                            params,
                                            new LoadingResponseHandler(null) {
                                                @Override
                                                public void onFailure(int statusCode,
                                                                      Header[] headers,
                                                                      byte[] responseBody,
                                                                      Throwable error) {
                                                    // The base handler runs first, then the progress
                                                    // dialog is closed, so a failed download leaves no
                                                    // spinner on screen.
                                                    super.onFailure(statusCode,
                                                            headers, responseBody, error);
                                                    progressDialog.dismiss();
                                                    error.printStackTrace();
                                                }

                                                @Override
                                                public void onSuccess(int statusCode,
                                                                      Header[] headers,
                                                                      byte[] responseBody) {
                                                    progressDialog.dismiss();
                                                    int responseLength = responseBody.length;
                                                    if (responseLength > 0) {
                                                        // The file name comes from the item key, so
                                                        // downloading the same key again targets the same
                                                        // path.
                                                        File dir = new File(StorageDirs.getDownloadDir(activity));
                                                        String filename = AttachmentNames.toFileName(key);
                                                        File file = new File(dir,filename);
                                                        try {
                                                            // createNewFile returns false when the file already
                                                            // exists, and the exists check below then passes, so
                                                            // an earlier download is overwritten; an IOException
                                                            // is printed and the file may then not exist, which
                                                            // skips writing.
                                                            file.createNewFile();
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }

                                                        if (file.exists()) {
                                                            FileUtils.writeBytes(responseBody, file);
                                                            FileUtils.openFile(activity,
                                                                    file);
                                                            Toast.makeText(activity,
                                                                    activity.getString(StringResourceIds.text_file_successfully_downloaded_on,
                                                                            file.getPath()),
                                                                    Toast.LENGTH_SHORT)
                                                                    .show();
                                                        }
                                                    } else {
                                                        // An empty body creates no file; only the
                                                        // empty-result toast appears.
                                                        Toast.makeText(activity,
                                                                StringResourceIds.text_empty_result,
                                                                Toast.LENGTH_SHORT)
                                                            .show();
                                                    }
                                                }
                                            }
                                    );
                                }
                        });

                        // Close dismisses the picker; the attachment dialog stays open until an
                        // item is chosen.
                        builder.setNegativeButton(StringResourceIds.alert_button_close,
                                (dialog, id) -> {
                                    dismissDialog(dialog,id);
                                });
                        builder.create().show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Intentionally empty: the dialog's own button handling already closes it.
     */
    private static void ignoreClick(DialogInterface dialog, int id) {
    }

    /**
     * Used by the Close button of the file picker.
     */
    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Fetches the detail for one approval and opens the form that matches its type string. The
     * progress dialog is closed in onSuccess and onFailure alike, before any parsing. A response
     * without a "result" object, or a type string not listed below, shows nothing further.
     */
    private void loadApprovalDetail(final int key, final String type, final ApprovalCenterData approval) {

        RequestParams params = ApiClient.buildCommonParams(activity);
        params.put("key",String.valueOf(key));
        params.put("type", type);
        final ProgressDialog progressDialog = UiUtils.createProgressDialogRes(activity,StringResourceIds.text_please_wait);
        ApiClient.getRequest("get_approval_detail.json", params, new LoadingResponseHandler(null){
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                progressDialog.dismiss();
                // Decodes the body with the platform default charset before handing it to the
                // shared response parser, which returns null when it rejects the response.
                String response = new String(responseBody);
                JSONObject jsonObject = ResponseParser.parseResponse(activity, response);
                if (jsonObject!=null&&jsonObject.has("result")) {
                    try {
                        JSONObject json = jsonObject.getJSONObject("result");
                        // -1 marks an unrecognised type; no case in the second switch matches it,
                        // so no form opens.
                        int typeCode = -1;
                        switch (type) {
                            case "reviewsurvey":
                                typeCode = 0;
                                break;
                            case "usercreationrequest":
                                typeCode = 1;
                                break;
                            case "userupdaterequest":
                                typeCode = 2;
                                break;
                            case "userdeletionrequest":
                                typeCode = 3;
                                break;
                        }

                        // "reviewsurvey" and "usercreationrequest" share the creation form, while
                        // update and deletion each have their own form path.
                        switch (typeCode) {
                            case 3:
                                handleUserAccess("user_access/user_deactivation.json",json,approval);
                                break;
                            case 2:
                                handleUserAccess("user_access/user_renewal.json",json,approval);
                                break;
                            case 0:
                            case 1:
                                handleUserAccess("user_access/user_creation.json",json,approval);
                                break;
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Posts the form launch to a Handler bound to the calling thread's Looper, so it runs on a
     * later turn of that thread's message loop, after the current callback returns. The form title
     * is the localized text for the form path; the detail JSON becomes form values; the record id
     * is taken from "useraccessrequest_id" and is 0 when that key is absent.
     */
    private void handleUserAccess(final String url, final JSONObject json, final ApprovalCenterData approval) {

        new Handler().post(() -> {
            FormLauncher.getInstance();
            FormLauncher.getInstance();
            final String title = FormLauncher.getLocalizedText(activity, url);
            HashMap<String,String> data = FormLauncher.toFormValues(json);
            int id = 0;
            if (data.containsKey("useraccessrequest_id")) {
                // Integer.valueOf needs a plain decimal integer string here; other text throws
                // NumberFormatException inside the posted task.
                id = Integer.valueOf(data.get("useraccessrequest_id"));
            }

            // The true flag and the approval item are passed through as they are; this adapter
            // gets no result back from the form.
            FormLauncher.openApprovalForm(
                    activity,
                    title,
                    id,
                    data,
                    true,
                    approval
            );
        });
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params of the row's root are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_todo_group_item, parent, false);
        return new ItemHolder(v);
    }


    @Override
    public int getItemCount() {
        // Reads the shared list directly, so changes to it by the caller only show after the
        // RecyclerView is notified.
        return this.items.size();
    }

}
