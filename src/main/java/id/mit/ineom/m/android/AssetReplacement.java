package id.mit.ineom.m.android;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The asset replacement screen that the home and asset menus open.
 */
public class AssetReplacement extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(StringResourceIds.title_activity_asset_replacement);
    }
}
