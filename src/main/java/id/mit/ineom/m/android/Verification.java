package id.mit.ineom.m.android;

import android.os.Bundle;

import app.base2.BaseActivity;

/**
 * Verification of the user's phone number or email (extra "TYPE": PHONE or EMAIL, "VALUE": the
 * value to verify), started for a result. Its form is not in the first commit; the screen shows
 * activity_verification and returns RESULT_CANCELED, so callers keep the unverified state.
 */
public class Verification extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_verification);
        setResult(RESULT_CANCELED);
    }
}
