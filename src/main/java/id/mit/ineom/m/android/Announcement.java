package id.mit.ineom.m.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened in place of the home screen when sign-in finds no Google Play services on the device.
 */
public class Announcement extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_announcement);
        setTitle(StringResourceIds.title_activity_announcement);
    }
}
