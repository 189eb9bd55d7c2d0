package id.mit.ineom.m.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The asset movement screen that the home and asset menus open. Callers pick movement or dismantle
 * with the "asset_movement_behavior" extra ("asset_movement_id" or "asset_dismantle_id"); without
 * it the screen is the movement one.
 */
public class CydeLin extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean dismantle = "asset_dismantle_id".equals(getIntent().getStringExtra("asset_movement_behavior"));
        setTitle(dismantle ? StringResourceIds.title_activity_asset_dismantle : StringResourceIds.title_activity_asset_movement);
    }
}
