package id.mit.ineom.m.android;

import app.base2.BaseActivity;

/**
 * The photo step of a physical-check ticket, opened from the check-in (AssetCheckInHelper).
 * The screen itself is not part of this source; callers only start it.
 */
public class VellaRioPhoto extends BaseActivity {
}
