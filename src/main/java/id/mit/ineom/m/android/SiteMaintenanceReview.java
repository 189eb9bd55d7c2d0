package id.mit.ineom.m.android;

import app.base2.BaseActivity;

/**
 * The site-maintenance review screen: opened with its form values, review forms and the approval data (ApprovalActionHandler).
 * The screen itself is not part of this source; callers only start it.
 */
public class SiteMaintenanceReview extends BaseActivity {
}
