package id.mit.ineom.m.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The asset management screen that the home menus list (its grid tile opens the asset dialog instead).
 */
public class AssetManagement extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(StringResourceIds.title_activity_asset_management);
    }
}
