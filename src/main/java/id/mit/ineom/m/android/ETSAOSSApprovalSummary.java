/*
 * Shows a read-only closing summary for one operational support ticket and its parts, and lets the
 * user approve or reject it. onCreate reads the ticket and part list from the launching intent and
 * wires both buttons to this activity. loadForm builds the form from a bundled JSON template and
 * fills it with indexed values, one set per part. onFieldAdded locks text inputs and, for the
 * collection field, adds one generated block per part through addGeneratedBlock. Either button
 * asks for confirmation and then calls submitApproval, which sends the decision and shows the
 * server's answer.
 */
package id.mit.ineom.m.android;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import app.base2.BaseActivity;
import app.callbacks3.ViewContextCallbacks;
import app.form6.BaseFormField;
import app.form6.FileUploadField;
import app.form6.VerticalCollectionView;
import app.resources3.FormBuilder;
import app.state.FormManager;

import api.json.ApiClient;
import api.json.ResponseParser;

import id.mit.ineom.m.android.model.OperationalSupportDataTicket;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.mobile.android.util.UiUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ETSAOSSApprovalSummary extends OperationalSupportRequestV2 implements View.OnClickListener {
    /**
     * Intent keys for the ticket and part list; onCreate reads the parts extra only when the
     * ticket extra is present.
     */
    public static String EXTRA_TICKET = "ticket";
    public static String EXTRA_PARTS = "parts";
    Button rejectButton;
    Button approveButton;

    /**
     * Both stay null unless the launching intent carries EXTRA_TICKET, yet loadForm and
     * onFieldAdded read them directly, so the intent must supply both extras.
     */
    OperationalSupportDataTicket ticket;
    ArrayList<OperationalSupportItem> parts;

    /**
     * Sends osrequest_id with APPROVE or REJECT to the approval endpoint. The context must
     * implement ViewContextCallbacks because the handler is built from that cast, and approve must
     * be non-null because it is unboxed.
     */
    public static void submitApproval(Context context, Boolean approve, OperationalSupportDataTicket ticket) {
        final Context fContext = context;
        RequestParams params = ApiClient.buildCommonParams(context);
        params.put("osrequest_id", ticket.getId());
        if (approve) {
            params.put("approval_value", "APPROVE");
        } else {
            params.put("approval_value", "REJECT");
        }

        ApiClient.getRequest("etsa_approval_close_oss.json", params,
                new LoadingResponseHandler((ViewContextCallbacks) fContext) {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // The base handler runs first, then a fixed failure dialog appears
                        // whatever the status code.
                        super.onFailure(statusCode, headers, responseBody, error);
                        UiUtils.showStringDialog(fContext, fContext.getResources().getString(StringResourceIds.text_failed),
                                fContext.getResources().getString(StringResourceIds.os_request_submit_fail_alert),
                                fContext.getResources().getString(StringResourceIds.alert_button_ok), "", null, null, null);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // The response bytes are decoded with the platform's default charset
                        // before parsing.
                        String body = new String(responseBody);
                        JSONObject response = ResponseParser.parseResponse(fContext, body);
                        // When the parser returns null, no dialog appears and the activity stays
                        // open.
                        if (response != null) {
                            try {
                                // When "result" is missing, msg stays null and the default
                                // success text is shown.
                                String msg = response.has("result") ? response.getString("result") : null;
                                UiUtils.showStringDialog(fContext, fContext.getResources().getString(StringResourceIds.alert_title_information),
                                        (msg==null)?fContext.getResources().getString(StringResourceIds.os_request_submit_success_alert):msg,
                                        fContext.getResources().getString(StringResourceIds.alert_button_ok), "", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Only when called from this summary screen does
                                                // confirming the dialog set RESULT_OK and close it;
                                                // from any other context the dialog just closes.
                                                if (fContext instanceof ETSAOSSApprovalSummary) {
                                                    ((BaseActivity) fContext).setResult(RESULT_OK);
                                                    ((BaseActivity) fContext).finish();
                                                } else if (fContext instanceof OperationalSupportV2) {
                                                    // do nothing
                                                }
                                            }
                                        }, null, null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );

    }

    @Override
    public void loadForm() {
        // The flag is set before any work, so it is already true even if asset reading or form
        // building throws.
        formLoaded = true;
        String jsonTxt = "operational_support/oss_closing_summary.json";
        jsonTxt = FormBuilder.readAssetText(this, jsonTxt);
        // Clears the shared FormManager singleton before the new form's fields are built.
        FormManager.getInstance().reset();
        LinearLayout layout = FormBuilder.createVerticalLayout(getActivity());
        FormBuilder builder = new FormBuilder(getActivity(), layout, "request_form", jsonTxt, this);
        formStrings.put("site_area", ticket.getSiteCode());
        formStrings.put("brand_name", ticket.getVendor());
        // Each part's values get a zero-based suffix: with two parts the keys run from
        // items_name_0 to quantity_1. These match the names addGeneratedBlock writes into the
        // blocks it creates in list order.
        Integer itemCount = 0;
        for (OperationalSupportItem item: parts) {
            formStrings.put("items_name_"+itemCount, item.getName());
            formStrings.put("items_code_"+itemCount, item.getCode());
            formStrings.put("items_info_"+itemCount, item.getInfo());
            formStrings.put("quantity_"+itemCount, item.getQuantity());
            itemCount++;
        }
        builder.setValues(formStrings);
        formView = builder.buildForm();
        // Old views are removed first, so calling loadForm again replaces the form rather than
        // stacking a second copy.
        fragmentContainer.removeAllViews();
        fragmentContainer.addView(formView);
    }

    @Override
    protected void addGeneratedBlock (Integer idx, VerticalCollectionView collection) {
        // A null collection is looked up by its field name in the current form, so formView must
        // already exist.
        if (collection == null) {
            collection = (VerticalCollectionView) FormManager.getInstance().findField(formView, "part_selection");
        }
        String content = "operational_support/oss_closing_summary_part.json";
        content = FormBuilder.readAssetText(this, content);

        // With no index given, the next block takes the container's current child count. For
        // example, two existing children give index 2.
        Integer genIdx = collection.getCollectionContainer().getChildCount();
        if (idx == null) {
            idx = genIdx;
        }
        // skip indices already used by existing blocks
        BaseFormField field = FormManager.getInstance().findField(formView, "generatedBlock_"+idx);
        // If a block with that name already exists, the index moves up one at a time until it
        // finds a free name. For example, if generatedBlock_2 is taken and generatedBlock_3 is
        // not, the index becomes 3.
        if (field != null) {
            while (field != null) {
                idx++;
                field = FormManager.getInstance().findField(formView, "generatedBlock_" + idx);
            }
        }
        // String.replace changes every occurrence of each token in the template, so each block's
        // field names all carry the same suffix.
        content = content.replace("generatedBlock", "generatedBlock_"+idx);
        content = content.replace("items_name", "items_name_"+idx);
        content = content.replace("items_code", "items_code_"+idx);
        content = content.replace("items_info", "items_info_"+idx);
        content = content.replace("quantity", "quantity_"+idx);
        try {
            JSONObject json = new JSONObject(content);
            collection.addItem(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Both buttons first show a yes/no confirmation. Only "yes" submits; "no" just closes the
        // dialog.
        if (id == ViewIds.reject_button) {
            UiUtils.showResourceDialog(getContext(),
                    StringResourceIds.alert_title_confirmation, StringResourceIds.os_request_report_reject_confirm,
                    StringResourceIds.alert_button_yes, StringResourceIds.alert_button_no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitApproval(getContext(), Boolean.FALSE, ticket);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }, null);
        } else if (id == ViewIds.approve_button) {
            UiUtils.showResourceDialog(getContext(),
                    StringResourceIds.alert_title_confirmation, StringResourceIds.os_request_report_approve_confirm,
                    StringResourceIds.alert_button_yes, StringResourceIds.alert_button_no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitApproval(getContext(), Boolean.TRUE, ticket);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_operational_support_oss_approval_v2);

        Intent data = getIntent();
        // The ticket and parts are unpacked here, but the form itself is built in loadForm, not in
        // onCreate.
        if (data != null && data.hasExtra(EXTRA_TICKET)) {
            ticket = (OperationalSupportDataTicket) data.getParcelableExtra(EXTRA_TICKET);
            parts = data.getParcelableArrayListExtra(EXTRA_PARTS);
        }

        // Listeners are set right after lookup, so the layout must contain both button ids or this
        // throws.
        rejectButton = findViewById(ViewIds.reject_button);
        approveButton = findViewById(ViewIds.approve_button);
        rejectButton.setOnClickListener(this);
        approveButton.setOnClickListener(this);

        this.toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        if (this.toolbar != null) {
            setSupportActionBar(this.toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
        }
        setTitle("OSS Closing Approval");

        // Later form loads use this container, so it must be set before loadForm runs.
        fragmentContainer = (FrameLayout) findViewById(ViewIds.fragment_container);
    }

    @Override
    public void onEvent(final byte type, Object payload) {
        switch (type) {
            // camera capture
            case 1: {
                // The flag stops a second capture from opening while the camera is showing. The
                // field's subtitle is kept in tempFieldName before launching.
                if (!cameraVisible) {
                    BaseFormField field = (BaseFormField) payload;
                    tempFieldName = field.getSubtitle();
                    cameraVisible = true;
                    UiUtils.hideKeyboardFromToken(this, rootView.getApplicationWindowToken());
                    imagePicker.setOutputPath(requestDirectory + File.separator + "ossClosingReport");
                    showCamera();
                }
                break;
            }
            // pick from gallery
            case 5: {
                BaseFormField field = (BaseFormField) payload;
                tempFieldName = field.getSubtitle();
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryIntent.setType("image/*");
                // Gallery picks use request code 2, while the file picker below uses request code
                // 1.
                startActivityForResult(galleryIntent, 2);
                break;
            }
            // browse for a file
            case 13: {
                // The payload is read as a BaseFormField for its subtitle and then as a
                // FileUploadField for its MIME types, so it must be a FileUploadField.
                tempFieldName = ((BaseFormField) payload).getSubtitle();
                FileUploadField field = (FileUploadField) payload;
                FormManager.startFilePicker(this, 1, field.getMimeTypes());
                break;
            }
        }
    }

    @Override
    public void onFieldFocused(BaseFormField field) {
        field.getSubtitle();
        field.getPlaceholder();
    }

    @Override
    public void onFieldAdded(BaseFormField field) {
        String field_name = field.getSubtitle();
        String field_type = field.getPlaceholder();
        // The subtitle is used as the field name and the placeholder as the field type. Fields
        // missing either one are left unchanged.
        if (field_type == null || field_name == null) return;

        switch (field_type) {
            case "TypeTextInput":
                // Every text input is made read-only, so the summary can only be viewed.
                field.setReadOnly(true);
                break;
            case "TypeVerticalCollection": {
                VerticalCollectionView coll = (VerticalCollectionView) field;
                // The collection is emptied and then gets one block per part. Each block's index
                // comes from the child count, so the suffixes follow list order and match the keys
                // loadForm stored.
                coll.clearItems();
                for (OperationalSupportItem p: parts) {
                    addGeneratedBlock(null, coll);
                }
                // The filled collection is disabled so parts can't be added or edited here.
                coll.setIsEnabled(Boolean.FALSE);
                break;
            }
        }
    }
}
