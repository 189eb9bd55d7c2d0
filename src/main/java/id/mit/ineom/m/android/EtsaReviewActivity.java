package id.mit.ineom.m.android;

import app.base2.BaseActivity;

/**
 * The ETSA review screen: opened with its review forms and the approval data (ApprovalActionHandler.openEtsaReview).
 * The screen itself is not part of this source; callers only start it.
 */
public class EtsaReviewActivity extends BaseActivity {
}
