package id.mit.ineom.m.android;

import android.os.Bundle;

import app.base2.BaseActivity;

/**
 * The site maintenance upload screen (activity_site_maintenance_upload) that the site maintenance
 * dashboards open for a result (request code 6); TicketUploadAdapter lists its tickets.
 */
public class SiteMaintenanceUpload extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_site_maintenance_upload);
    }
}
