package id.mit.ineom.m.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The alarm list screen that the home menus open.
 */
public class AlarmList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(StringResourceIds.title_activity_alarm_list);
    }
}
