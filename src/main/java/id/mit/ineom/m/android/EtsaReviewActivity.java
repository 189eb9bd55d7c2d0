package id.mit.ineom.m.android;

import android.content.Intent;
import android.os.Bundle;

import id.mit.ineom.m.android.model.ApprovalCenterData;

/**
 * The ETSA review screen: opened with its review forms ("form_datas") and the approval data ("approval_center_data")
 * by ApprovalActionHandler.openEtsaReview; shows them as the approval center's review does, a tab per form, with
 * its Approve and Reject.
 */
public class EtsaReviewActivity extends ApprovalCenterReview {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        showReviewExtras(getIntent());
        super.onCreate(savedInstanceState);
    }

    /** Hands a caller's "form_datas" and "approval_center_data" on under the names ApprovalCenterReview reads. */
    static void showReviewExtras(Intent intent) {
        ApprovalCenterData approvalData = intent.getParcelableExtra("approval_center_data");
        intent.putExtra("APPROVAL_REVIEW.APPROVAL_DATA", approvalData);
        intent.putExtra("APPROVAL_REVIEW.REVIEW_TITLE", approvalData.getTitle());
        intent.putParcelableArrayListExtra("APPROVAL_REVIEW.REVIEW_FORMS", intent.getParcelableArrayListExtra("form_datas"));
    }
}
