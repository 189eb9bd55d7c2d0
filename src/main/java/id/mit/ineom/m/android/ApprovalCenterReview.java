package id.mit.ineom.m.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Collections;

import api.json.ApiClient;
import api.json.ResponseParser;
import app.approval2.FormFragment;
import app.base2.BaseActivity;
import app.callbacks3.DialogActionListener;
import app.callbacks3.OnSyncStateListener;
import app.form6.BaseFormField;
import app.resources3.FormBuilder;
import app.ui.binding2.ActivityApprovalCenterReviewBinding;
import cz.msebera.android.httpclient.Header;
import id.mit.ineom.android.obj.LoadingResponseHandler;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.m.android.model.ReviewForm;
import id.mit.ineom.mobile.android.util.ApprovalCenterUtils;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.UiUtils;
import id.mit.ineom.mobile.android.util.UpdateDialogs;

/**
 * The review screen of an approval-center item: opened with its title, approval data and review forms
 * (ApprovalCenterUtils.startReviewActivity). Each form is a read-only approval2.FormFragment (a tab per form when
 * there are several) whose Approve posts the item to approve_item.json (ApprovalCenterUtils.submitApprovals) and
 * whose Reject posts it to reject_item.json, with a note where the item requires one.
 */
public class ApprovalCenterReview extends BaseActivity implements FormBuilder.FormListener, OnSyncStateListener {

    private ApprovalCenterData approvalData;
    private ArrayList<ReviewForm> forms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityApprovalCenterReviewBinding binding = ActivityApprovalCenterReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setTitle(getIntent().getStringExtra("APPROVAL_REVIEW.REVIEW_TITLE"));
        approvalData = getIntent().getParcelableExtra("APPROVAL_REVIEW.APPROVAL_DATA");
        forms = getIntent().getParcelableArrayListExtra("APPROVAL_REVIEW.REVIEW_FORMS");
        binding.viewPager.setVisibility(View.GONE);
        for (ReviewForm form : forms) binding.tabLayout.addTab(binding.tabLayout.newTab().setText(form.getFormLabel()));
        binding.tabLayout.setVisibility(forms.size() > 1 ? View.VISIBLE : View.GONE);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showForm(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (savedInstanceState == null && !forms.isEmpty()) showForm(0);
    }

    private void showForm(int position) {
        ReviewForm form = forms.get(position);
        getSupportFragmentManager().beginTransaction().replace(ViewIds.single_fragment_container,
                FormFragment.newInstance(form.getFormId(), form.getFormDefinition(), form.getFormValue())).commit();
    }

    /** The form's Reject: a note first when the item requires one. */
    @Override
    public void onSyncStarted() {
        if (!approvalData.isRejectNoteRequired()) {
            reject(null);
            return;
        }
        UpdateDialogs.showRejectionNote(this, new DialogActionListener() {
            @Override
            public void onDialogConfirm() {
            }

            @Override
            public void onDialogShown(AlertDialog dialog, String note) {
                reject(note);
                if (dialog != null) dialog.dismiss();
            }
        });
    }

    /** The form's Approve. */
    @Override
    public void onSyncFinished() {
        ApprovalCenterUtils.submitApprovals(this, Collections.singletonList(approvalData))
                .addOnSuccessListener(result -> onDecided())
                .addOnFailureListener(e -> UiUtils.showInfoMessage(this, e.getMessage()));
    }

    private void reject(String note) {
        RequestParams params = ApiClient.buildCommonParams(this);
        if (!TextUtils.isEmpty(note)) params.put("note", note);
        params.put("type", approvalData.getType());
        params.put("key", String.valueOf(approvalData.getKey()));
        ApiClient.getRequest("reject_item.json", params, new LoadingResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (ResponseParser.parseResponse(ApprovalCenterReview.this, new String(responseBody)) != null) onDecided();
            }
        });
    }

    private void onDecided() {
        DeviceUtils.onApprovalProcessed(this);
        finish();
    }

    @Override
    public void onFieldChanged(String key, String type, String value, BaseFormField field) {
    }

    @Override
    public void onFieldAdded(BaseFormField field) {
    }

    @Override
    public void onFieldFocused(BaseFormField field) {
    }

    @Override
    public void onEvent(byte type, Object data) {
    }
}
