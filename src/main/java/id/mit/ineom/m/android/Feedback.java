package id.mit.ineom.m.android;

import android.os.Bundle;

import app.base2.BaseActivity;

/**
 * The feedback screen the account tab's help row opens (app.ui4.AccountMenuAdapter, position 7).
 * Declared nowhere in the tree; written from that caller, which only starts it: its layout.
 */
public class Feedback extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_feedback);
    }
}
