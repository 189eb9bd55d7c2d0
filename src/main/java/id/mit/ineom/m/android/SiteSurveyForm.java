package id.mit.ineom.m.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import api.json.SessionHolder;
import app.base2.BaseActivity;
import app.ui4.SiteSurveyAdapter;
import id.mit.ineom.m.android.db.SurveySiteItem;
import id.mit.ineom.m.android.db.helper.RealmHelper;

/**
 * A survey's form, opened from the survey row's "open form" (SiteSurveyMenuListener, extras
 * siteoperatorsurvey_*), as SiteSurveyAdapter implies it: the candidate sites stored for the survey and the
 * user's role, a form to add one (identifier, name, address, coordinates), and the row menu's preview (9),
 * edit (100: its pictures in PhotoList) and delete (101).
 */
public class SiteSurveyForm extends BaseActivity {

    private RealmHelper realmHelper;
    private SiteSurveyAdapter adapter;
    private View messageLayout;
    private View addForm;
    private int surveyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_site_survey_form);
        setTitle(StringResourceIds.title_activity_site_survey_form);
        realmHelper = new RealmHelper(this);
        surveyId = getIntent().getIntExtra("siteoperatorsurvey_id", 0);
        ((TextView) findViewById(ViewIds.activity_site_survey_form_code)).setText(getIntent().getStringExtra("siteoperatorsurvey_code")
                + " " + getIntent().getStringExtra("siteoperatorsurvey_name"));
        messageLayout = findViewById(ViewIds.activity_site_survey_form_message_layout);
        addForm = findViewById(ViewIds.activity_site_survey_form_layout_item_container);
        adapter = new SiteSurveyAdapter(this, surveyId);
        ((ListView) findViewById(ViewIds.activity_site_survey_form_list)).setAdapter(adapter);
    }

    public RealmHelper getRealmHelper() {
        return realmHelper;
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Stores the candidate site typed in the add form. */
    private void saveSite() {
        final SurveySiteItem site = new SurveySiteItem();
        site.setInternalId(realmHelper.getNextId(SurveySiteItem.class, "internalId"));
        site.setSurveyId(surveyId);
        site.setRoleId(SessionHolder.getCurrentUser().roleId);
        site.setType(getIntent().getStringExtra("siteoperatorsurvey_type"));
        site.setSow(getIntent().getStringExtra("siteoperatorsurvey_sow"));
        site.setIdentifier(text(ViewIds.activity_site_survey_form_identifier_txt));
        site.setName(text(ViewIds.activity_site_survey_form_name_txt));
        site.setAddress(text(ViewIds.activity_site_survey_form_address_txt));
        site.setLatitude(number(text(ViewIds.activity_site_survey_form_latitude_txt)));
        site.setLongitude(number(text(ViewIds.activity_site_survey_form_longitude_txt)));
        realmHelper.getRealm().executeTransaction(realm -> realm.insert(site));
        addForm.setVisibility(View.GONE);
        adapter.loadSiteItems();
        setResult(RESULT_OK);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_site_survey_form, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.action_add) {
            addForm.setVisibility(View.VISIBLE);
            return true;
        } else if (item.getItemId() == ViewIds.action_save) {
            saveSite();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** 8: sites to show; 1: none. */
    @Override
    public void onTrigger(byte type) {
        messageLayout.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    /** 9: preview, 100: edit the pictures of, 101: delete, the site (a SurveySiteItem). */
    @Override
    public void onTrigger(byte type, Object data) {
        final SurveySiteItem site = (SurveySiteItem) data;
        if (type == 9 || type == 100) {
            Intent intent = new Intent(this, PhotoList.class);
            intent.putExtra("siteoperatorsurvey_id", surveyId);
            intent.putExtra("subrole_id", site.getRoleId());
            intent.putExtra("siteoperatorsurvey_type", site.getType());
            intent.putExtra("internal_id", site.getInternalId());
            intent.putExtra("read_only", type == 9);
            startActivityForResult(intent, 1);
        } else if (type == 101) {
            realmHelper.getRealm().executeTransaction(realm -> site.deleteFromRealm());
            adapter.loadSiteItems();
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        adapter.loadSiteItems();
    }
}
