package id.mit.ineom.m.android;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.base2.BaseActivity;
import app.resources3.FormBuilder;

import java.util.HashMap;

/**
 * Shows a record as a read-only form: the form config (FORM_CONFIG) filled with the record's
 * values (FORM_VALUES), under the form id FORM_ID. SHOW_MENU adds the screen's menu.
 */
public class UserAccessDetail extends BaseActivity {

    private boolean showMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_user_access_detail);
        setTitle(StringResourceIds.title_activity_user_access_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        int formId = getIntent().getIntExtra("FORM_ID", 0);
        String formConfig = getIntent().getStringExtra("FORM_CONFIG");
        HashMap<String, String> formValues = (HashMap<String, String>) getIntent().getSerializableExtra("FORM_VALUES");
        showMenu = getIntent().getBooleanExtra("SHOW_MENU", false);

        // A config that could not be built (null) leaves the screen empty.
        if (formConfig != null) {
            LinearLayout container = FormBuilder.createVerticalLayout(this);
            FormBuilder formBuilder = new FormBuilder(this, container, String.valueOf(formId), formConfig, null);
            formBuilder.setReadOnly(true);
            if (formValues != null) {
                formBuilder.setValues(formValues);
            }
            ScrollView scrollView = new ScrollView(this);
            scrollView.addView(formBuilder.buildForm());
            ((ViewGroup) findViewById(android.R.id.content)).addView(scrollView);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (showMenu) {
            getMenuInflater().inflate(MenuRes.activity_user_access_detail, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
