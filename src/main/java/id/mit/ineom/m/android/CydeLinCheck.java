package id.mit.ineom.m.android;

import app.base2.BaseActivity;

/**
 * The check screen of a 2-PMOV ticket, opened from the check-in (AssetCheckInHelper).
 * The screen itself is not part of this source; callers only start it.
 */
public class CydeLinCheck extends BaseActivity {
}
