package id.mit.ineom.m.android;

import app.base2.BaseActivity;

/**
 * The asset review screen of an approval: opened with the approval data and the asset review data (ApprovalActionHandler).
 * The screen itself is not part of this source; callers only start it.
 */
public class AssetReview extends BaseActivity {
}
