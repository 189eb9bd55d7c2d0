package id.mit.ineom.m.android;

import app.base2.BaseActivity;

/**
 * The review screen of an asset-activity approval (cm/ts asset activity): opened with the approval data (ApprovalActionHandler).
 * The screen itself is not part of this source; callers only start it.
 */
public class ActivityReviewApproval extends BaseActivity {
}
