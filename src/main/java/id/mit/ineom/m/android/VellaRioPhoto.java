package id.mit.ineom.m.android;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import api.json.DesignMode;
import app.base2.BaseActivity;
import app.ui4.SitePhotoAdapter;
import id.mit.ineom.m.android.model.PhotoPath;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.PhotoPathHelper;

/**
 * The photo step of a physical-check ticket, opened from the check-in (AssetCheckInHelper) with the ticket's
 * extras: the site's front, back, left and right photos (SitePhotoAdapter) taken with the camera into the
 * ticket's AM photo files, which the asset submit posts as its ticket photos. Once all four are taken, the
 * button goes on to the physical check (VellaRio) with the same extras.
 */
public class VellaRioPhoto extends BaseActivity {

    private SitePhotoAdapter adapter;
    private View next;
    private int slot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_physical_check_photo);
        setTitle(StringResourceIds.title_activity_physical_check_photo);
        next = findViewById(ViewIds.activity_physical_check_photo_btn_label);
        next.setEnabled(false);
        next.setOnClickListener(v -> startActivity(new Intent(this, VellaRio.class).putExtras(getIntent())));
        RecyclerView photos = findViewById(ViewIds.recyclerview_photo);
        photos.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SitePhotoAdapter(this, getIntent().getStringExtra("taskticketId"), DesignMode.DESIGN_DEFAULT);
        photos.setAdapter(adapter);
    }

    /** 5: all four photos taken. */
    @Override
    public void onTrigger(byte type) {
        if (type == 5) next.setEnabled(true);
    }

    /** 4: a slot's photo (its index) to take. */
    @Override
    public void onTrigger(byte type, Object data) {
        if (type != 4) return;
        slot = (int) data;
        PhotoPath path = PhotoPathHelper.getPhotoPath(this, Integer.parseInt(getIntent().getStringExtra("taskticketId")), "AM");
        File file = new File(new String[]{path.FRONT_PHOTO, path.BACK_PHOTO, path.LEFT_PHOTO, path.RIGHT_PHOTO}[slot]);
        file.getParentFile().mkdirs();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, DeviceUtils.getFileUri(this, file)), 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == RESULT_OK) adapter.notifyItemChanged(slot);
    }
}
