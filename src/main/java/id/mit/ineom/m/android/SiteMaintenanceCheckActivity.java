package id.mit.ineom.m.android;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen of one site maintenance form. Its v2 form fields are ordered by formOrder first.
 */
public class SiteMaintenanceCheckActivity extends AppCompatActivity {
    public static final String PRIMARY_SORT_FIELD = "formOrder";
}
