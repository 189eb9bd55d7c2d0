package id.mit.ineom.m.android;

import app.base2.BaseActivity;

/**
 * The before/after photo screen of an asset-movement ticket, opened from the check-in (AssetCheckInHelper).
 * The screen itself is not part of this source; callers only start it.
 */
public class AssetBeforeAfterPhoto extends BaseActivity {
}
