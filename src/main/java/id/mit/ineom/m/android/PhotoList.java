package id.mit.ineom.m.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import app.base2.BaseActivity;
import app.ui4.PhotoListAdapter;
import id.mit.ineom.m.android.db.SurveySiteItem;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.SurveyPhoto;

/**
 * The pictures of a surveyed site, as PhotoListAdapter implies it: opened from the survey form's preview or
 * edit (extra internal_id, read_only) or from a survey row's "validate" (SiteSurveyMenuListener: the RFC
 * site's siteoperatorsurvey_sites_* extras, stored here as the site to picture when it is not yet). A slot's
 * "take photo" (code 1) takes a camera picture into that slot.
 */
public class PhotoList extends BaseActivity {

    private static final int TAKE_PHOTO = 2;

    private RealmHelper helper;
    private PhotoListAdapter adapter;
    private SurveyPhoto pending;
    private SurveySiteItem site;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_photo_list);
        setTitle(StringResourceIds.title_activity_photo_list);
        helper = new RealmHelper(this);
        Intent in = getIntent();
        int surveyId = in.getIntExtra("siteoperatorsurvey_id", 0);
        int roleId = in.getIntExtra("subrole_id", 0);
        String type = in.getStringExtra("siteoperatorsurvey_type");
        int internalId = in.getIntExtra("internal_id", 0);
        if (!in.hasExtra("internal_id")) {
            site = helper.getRealm().where(SurveySiteItem.class).equalTo("surveyId", surveyId).equalTo("roleId", roleId)
                    .equalTo("type", type).equalTo("id", in.getIntExtra("siteoperatorsurvey_sites_id", 0)).findFirst();
            if (site == null) {
                final SurveySiteItem rfc = new SurveySiteItem();
                rfc.setInternalId(helper.getNextId(SurveySiteItem.class, "internalId"));
                rfc.setId(in.getIntExtra("siteoperatorsurvey_sites_id", 0));
                rfc.setSurveyId(surveyId);
                rfc.setRoleId(roleId);
                rfc.setType(type);
                rfc.setIdentifier(in.getStringExtra("siteoperatorsurvey_sites_identifier"));
                rfc.setName(in.getStringExtra("siteoperatorsurvey_sites_name"));
                rfc.setAddress(in.getStringExtra("siteoperatorsurvey_sites_address"));
                rfc.setSow(in.getStringExtra("siteoperatorsurvey_sites_sow"));
                rfc.setLatitude(in.getDoubleExtra("siteoperatorsurvey_finallatitude", 0));
                rfc.setLongitude(in.getDoubleExtra("siteoperatorsurvey_finallongitude", 0));
                helper.getRealm().executeTransaction(realm -> realm.insert(rfc));
                internalId = rfc.getInternalId();
            } else {
                internalId = site.getInternalId();
            }
        }
        site = helper.getRealm().where(SurveySiteItem.class).equalTo("internalId", internalId).findFirst();
        ((TextView) findViewById(ViewIds.activity_photo_list_identifier)).setText(site.getIdentifier());
        ((TextView) findViewById(ViewIds.activity_photo_list_name)).setText(site.getName());
        ((TextView) findViewById(ViewIds.activity_photo_list_address)).setText(site.getAddress());
        adapter = new PhotoListAdapter(this, surveyId, roleId, type, internalId, in.getBooleanExtra("read_only", false));
        ((ListView) findViewById(ViewIds.activity_photo_list_image_list)).setAdapter(adapter);
    }

    public RealmHelper getHelper() {
        return helper;
    }

    /** 1: take the picture of the slot (a SurveyPhoto). */
    @Override
    public void onTrigger(byte type, Object data) {
        if (type == 1) {
            pending = (SurveyPhoto) data;
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TAKE_PHOTO || resultCode != RESULT_OK || data == null || pending == null) return;
        Bitmap picture = (Bitmap) data.getExtras().get("data");
        final File file = new File(getFilesDir(), "survey_" + site.getInternalId() + "_" + pending.getKey() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            Toast.makeText(this, "Unable to save the photo", Toast.LENGTH_LONG).show();
            return;
        }
        final String key = pending.getKey();
        helper.getRealm().executeTransaction(realm -> setPicture(site, key, file.getAbsolutePath()));
        adapter.loadPhotos();
        adapter.notifyDataSetChanged();
        setResult(RESULT_OK);
    }

    private static void setPicture(SurveySiteItem site, String key, String path) {
        switch (key) {
            case "pictureOverview": site.setPictureOverview(path); break;
            case "pictureTower": site.setPictureTower(path); break;
            case "pictureDeg0": site.setPictureDeg0(path); break;
            case "pictureDeg45": site.setPictureDeg45(path); break;
            case "pictureDeg90": site.setPictureDeg90(path); break;
            case "pictureDeg135": site.setPictureDeg135(path); break;
            case "pictureDeg180": site.setPictureDeg180(path); break;
            case "pictureDeg225": site.setPictureDeg225(path); break;
            case "pictureDeg270": site.setPictureDeg270(path); break;
            default: site.setPictureDeg315(path);
        }
    }
}
