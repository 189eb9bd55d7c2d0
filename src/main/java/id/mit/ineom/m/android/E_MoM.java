package id.mit.ineom.m.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.mit.ineom.m.android.nice.ui.e_mom.EMomListFragment;

/**
 * The e-MoM (minutes of meeting) screen that the home menus open: it shows the e-MoM list.
 */
public class E_MoM extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("e-MoM");
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EMomListFragment()).commit();
    }
}
