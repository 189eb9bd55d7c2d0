package id.mit.ineom.m.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The approval center screen that the home menus open.
 */
public class ApprovalCenter extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Approval Center");
    }
}
