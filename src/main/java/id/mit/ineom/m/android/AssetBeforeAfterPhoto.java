package id.mit.ineom.m.android;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;

import api.json.DesignMode;
import app.base2.BaseActivity;
import app.ui.binding2.ActivityAssetBeforePhotoBinding;
import app.ui4.SitePhotoAdapter;
import id.mit.ineom.m.android.db.AssetOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.PhotoPath;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.mobile.android.util.PhotoCaptureHelper;
import id.mit.ineom.mobile.android.util.PhotoPathHelper;
import id.mit.ineom.mobile.android.util.TicketGlobalPropsHelper;
import io.realm.Realm;

/**
 * The before/after photo screen of an asset ticket, opened from the check-in (AssetCheckInHelper) with
 * "asset_page_mode" and the ticket's taskticket extras. The four ticket photos (SitePhotoAdapter's slots, taken
 * with the camera app into PhotoPathHelper's AM_<ticket>_<side>.jpg, which the submit and the check-out post) and
 * the ticket's global properties (TicketGlobalPropsHelper); once all four are taken, the before mode goes on to the
 * asset check (CyreTor) with the same extras and the properties, the after mode returns to its caller.
 * With "skip_checkio_photo" the before mode goes on at once, the asset check answering its caller in its place.
 * The asset check answers RESULT_OK once its ticket is submitted: this screen then closes with it, answering so.
 */
public class AssetBeforeAfterPhoto extends BaseActivity {

    private ActivityAssetBeforePhotoBinding binding;
    private SitePhotoAdapter photoAdapter;
    private TicketGlobalPropsHelper propsHelper;
    private boolean afterPhoto;
    private int ticketId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAssetBeforePhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        afterPhoto = "after".equals(getIntent().getStringExtra("asset_page_mode"));
        getSupportActionBar().setTitle(afterPhoto ? StringResourceIds.title_activity_asset_photo_after : StringResourceIds.title_activity_asset_photo_before);
        binding.textButtonLabel.setText(afterPhoto ? StringResourceIds.activity_asset_before_photo_button_label_after : StringResourceIds.activity_asset_before_photo_button_label_before);
        ticketId = Integer.parseInt(getIntent().getStringExtra("taskticketId"));

        Ticket ticket = new Ticket(String.valueOf(ticketId), getIntent().getStringExtra("taskticketSubType"));
        ticket.setType("AM");
        Realm realm = new RealmHelper(this).getRealm();
        if (realm.where(AssetOfflineData.class).equalTo("ticketId", ticketId).findFirst() != null) {
            propsHelper = new TicketGlobalPropsHelper(this, realm, ticket);
            propsHelper.renderInto(binding.containerProps);
        }
        binding.containerButton.setEnabled(false);
        binding.containerButton.setOnClickListener(v -> goOn());
        if (!afterPhoto && getIntent().getBooleanExtra("skip_checkio_photo", false)) {
            finish();
            goOn();
            return;
        }
        photoAdapter = new SitePhotoAdapter(this, String.valueOf(ticketId), DesignMode.DESIGN_DEFAULT);
        binding.recyclerviewPhoto.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerviewPhoto.setAdapter(photoAdapter);
    }

    private void goOn() {
        if (afterPhoto) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        Intent intent = new Intent(this, CyreTor.class).putExtras(getIntent());
        if (propsHelper != null) {
            intent.putParcelableArrayListExtra("extra_global_props", propsHelper.getVisibleProperties());
        }
        if (isFinishing()) startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        else startActivityForResult(intent, 5);
    }

    /** 4: an empty slot (the value: its position) was tapped, its photo is taken; 5: all four photos are there. */
    @Override
    public void onTrigger(byte type, Object data) {
        if (type != 4) return;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 4);
            return;
        }
        PhotoPath paths = PhotoPathHelper.getPhotoPath(this, ticketId, "AM");
        File photo = new File(new String[]{paths.FRONT_PHOTO, paths.BACK_PHOTO, paths.LEFT_PHOTO, paths.RIGHT_PHOTO}[(int) data]);
        photo.getParentFile().mkdirs();
        startActivityForResult(PhotoCaptureHelper.INSTANCE.createImageCaptureIntent(this, photo.getParent(), photo.getName()).getFirst(), 4);
    }

    @Override
    public void onTrigger(byte type) {
        if (type == 5) binding.containerButton.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == RESULT_OK) photoAdapter.notifyDataSetChanged();
        if (requestCode == 5 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
