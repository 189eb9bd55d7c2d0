package id.mit.ineom.m.android;

import app.base2.BaseActivity;

/**
 * The transit-warehouse screen of an asset store/take ticket, opened from the check-in (AssetCheckInHelper).
 * The screen itself is not part of this source; callers only start it.
 */
public class AssetWarehouseTransit extends BaseActivity {
}
