package id.mit.ineom.m.android;

import app.base2.BaseActivity;

/**
 * The review screen of an approval-center item: opened with its title, approval data and review forms (ApprovalCenterUtils.startReviewActivity).
 * The screen itself is not part of this source; callers only start it.
 */
public class ApprovalCenterReview extends BaseActivity {
}
