package id.mit.ineom.m.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

/**
 * The e-MoM (minutes of meeting) screen that the home menus open: it hosts the e-MoM graph (the list, then
 * the create screen and its task, agreement and attendee pages).
 */
public class E_MoM extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("e-MoM");
        if (savedInstanceState == null) {
            NavHostFragment host = NavHostFragment.create(NavGraphResources.collaboration_center_nav);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commit();
        }
    }
}
