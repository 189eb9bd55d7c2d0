package id.mit.ineom.m.android;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import app.base2.BaseActivity;
import app.maintenance.ActivityLocationProvider;
import app.maintenance.LocationProvider;
import app.ui.binding2.ActivityCheckOutBinding;
import id.mit.ineom.android.obj.TelephonyStateListener;
import id.mit.ineom.m.android.db.CheckOutHistory;
import id.mit.ineom.m.android.db.CheckinHistory;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.PhotoPath;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.mobile.android.util.EATPUtils;
import id.mit.ineom.mobile.android.util.PhotoPathHelper;
import io.realm.Realm;

/**
 * The ticket check-out screen, opened by class (EATP tickets, asset hierarchy) with the ticket's
 * extras ("taskticketId", "siteId", "taskticketType", ...) for a result. As CheckIn, it follows
 * the device's location, cell and signal; a check-out needs a location fix (and, when the ticket's
 * kept offline data restricts the check-out distance, one near the site). An asset ticket posts
 * its four after photos (AssetBeforeAfterPhoto in "after" mode; required with
 * "extra_is_site_photo_required", none on the hierarchy), note, CGI, RSSI and position through
 * EATPUtils.uploadSitePhotos. Then the ticket's CheckOutHistory row is written under the session
 * of its check-in, and the caller is answered RESULT_OK with "result_also_submit" and "submit":
 * the submit checkbox ("extra_show_submit_checkbox") when it is offered, else true.
 */
public class CheckOutActivity extends BaseActivity {
    private ActivityCheckOutBinding binding;
    private ActivityLocationProvider locationProvider;
    private TelephonyStateListener signalListener;
    private Realm realm;
    private int ticketId;
    private boolean afterPhotos;
    /** The last signal strength in dBm, -99 until the phone reports one. */
    private float rssi = -99f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckOutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(StringResourceIds.text_check_out);
        realm = new RealmHelper(this).getRealm();
        Bundle extras = getIntent().getExtras();
        ticketId = Integer.parseInt(String.valueOf(extras.get("taskticketId")));
        afterPhotos = "AM".equals(extras.getString("taskticketType")) && !extras.getBoolean("extra_is_asset_hierarchy");
        binding.textTicketNumber.setText(extras.getString("taskticketNumber"));
        // The kept offline copy of the ticket gives its site where the caller names none.
        TicketOfflineData offline = realm.where(TicketOfflineData.class).equalTo("ticketId", ticketId).findFirst();
        Ticket ticket = new Ticket(String.valueOf(ticketId), extras.getString("taskticketSubType"));
        if (offline != null) {
            ticket.setJsonTicket(offline.getJsonTicket());
            ticket.buildTicketFromJson();
        }
        binding.textSite.setText(extras.get("siteId") != null ? String.valueOf(extras.get("siteId")) : ticket.getSiteOperator());
        binding.textScope.setText(extras.getString("taskticketSubType"));
        binding.containerAfterPhoto.setVisibility(afterPhotos ? View.VISIBLE : View.GONE);
        binding.btnGoToAfterPhoto.setOnClickListener(v -> startActivityForResult(new Intent(this, AssetBeforeAfterPhoto.class)
                .putExtras(getIntent()).putExtra("taskticketId", String.valueOf(ticketId)).putExtra("asset_page_mode", "after"), 4));
        showAfterPhotos();
        binding.containerCheckboxSubmit.setVisibility(extras.getBoolean("extra_show_submit_checkbox") ? View.VISIBLE : View.GONE);
        if (extras.getString("extra_submit_checkbox_text") != null) {
            binding.checkboxSubmit.setText(extras.getString("extra_submit_checkbox_text"));
        }

        locationProvider = new ActivityLocationProvider(this, LifecycleOwnerKt.getLifecycleScope(this), null, realm);
        locationProvider.applyConfig(new LocationProvider.Config(new LocationProvider.Argument(ticketId), 7000, 1000, true, true, false));
        for (kotlinx.coroutines.flow.Flow<?> flow : Arrays.asList(locationProvider.getCurrentLocation(), locationProvider.getLocation(),
                locationProvider.getDistance(), locationProvider.getCgiString())) {
            FlowLiveDataConversions.asLiveData(flow).observe(this, value -> showLocation());
        }
        signalListener = new TelephonyStateListener(this, getSystemService(TelephonyManager.class), getSystemService(ConnectivityManager.class)) {
            @Override
            public void onSignalStrength(float signaldbm) {
                rssi = signaldbm;
                binding.textRssi.setText(rssi + " dBm");
            }

            @Override
            public void onCellInfo(String ispName, String mcc, String mnc, int rnc, int lac, int cellId, int psc) {
                binding.textOperatorName.setText(ispName);
            }

            @Override
            public void onServiceState(String serviceState, String networkTypeName) {
                binding.textServiceStatus.setText(serviceState);
            }

            @Override
            public void onCallState(int state) {}

            @Override
            public void onDataConnectionState(String state) {}

            @Override
            public void onCellInfos(List<CellInfo> cellInfos) {}

            @Override
            public void onDataActivityName(String activityName) {}
        };
        signalListener.startListening();
        binding.containerBottomActionButtonOutter.actionButton.setOnClickListener(v -> checkOut());
    }

    @Override
    protected void onDestroy() {
        signalListener.stopListening();
        super.onDestroy();
        realm.close();
    }

    private void showLocation() {
        Location current = locationProvider.getCurrentLocation().getValue();
        Location site = locationProvider.getLocation().getValue();
        Double maxDistance = locationProvider.getDistance().getValue();
        binding.bannerTitle.setText(current == null ? StringResourceIds.message_gps_status_waiting : StringResourceIds.message_gps_status_all_set);
        binding.bannerProgress.setVisibility(current == null ? View.VISIBLE : View.GONE);
        binding.textCurrentLocation.setText(current == null ? null : current.getLatitude() + ", " + current.getLongitude());
        binding.textDistance.setText(current != null && site != null ? (int) current.distanceTo(site) + " m" : null);
        binding.textMaxDistance.setText(maxDistance == null ? null : maxDistance.intValue() + " m");
        binding.textCgi.setText(locationProvider.getCgiString().getValue());
    }

    /** The after photos taken so far, of the ticket's four. */
    private void showAfterPhotos() {
        PhotoPath path = PhotoPathHelper.getPhotoPath(this, ticketId, "AM");
        int taken = 0;
        for (String photo : new String[]{path.FRONT_PHOTO, path.BACK_PHOTO, path.LEFT_PHOTO, path.RIGHT_PHOTO}) {
            if (new File(photo).exists()) taken++;
        }
        binding.textAfterPhotoStatus.setText(taken + "/4");
        binding.containerAfterPhotoValid.setVisibility(taken == 4 ? View.VISIBLE : View.GONE);
        binding.containerAfterPhotoInvalid.setVisibility(taken == 4 ? View.GONE : View.VISIBLE);
    }

    /** Checks out once there is a fix, and where the ticket restricts the distance only inside the site's. */
    private void checkOut() {
        Location location = locationProvider.getCurrentLocation().getValue();
        TextView message = binding.containerBottomActionButtonOutter.infoText;
        if (location == null) {
            message.setText(StringResourceIds.activity_check_out_please_wait_for_location);
            return;
        }
        TicketOfflineData offline = realm.where(TicketOfflineData.class).equalTo("ticketId", ticketId).findFirst();
        if (offline != null && offline.isRestrictCheckOutDistance() && !locationProvider.isLocationValid()) {
            Location site = locationProvider.getLocation().getValue();
            Double maxDistance = locationProvider.getDistance().getValue();
            message.setText(getString(StringResourceIds.message_gps_location_too_far,
                    site == null ? "-" : (int) location.distanceTo(site) + " m", maxDistance == null ? "-" : maxDistance.intValue() + " m"));
            return;
        }
        message.setText(null);
        if (!"AM".equals(getIntent().getStringExtra("taskticketType"))) {
            finishCheckOut(location);
            return;
        }
        String note = binding.edittetxtNote.getText() == null ? "" : binding.edittetxtNote.getText().toString();
        EATPUtils.uploadSitePhotos(this, ticketId, locationProvider.getCgiString().getValue(), rssi, note, location,
                        afterPhotos && getIntent().getBooleanExtra("extra_is_site_photo_required", true))
                .addOnSuccessListener(sent -> {
                    if (sent) finishCheckOut(location);
                })
                .addOnFailureListener(e -> message.setText(getString(StringResourceIds.activity_check_out_failed_message) + ": " + e.getMessage()));
    }

    /** Writes the ticket's one CheckOutHistory row, under its check-in's session, and answers the caller. */
    private void finishCheckOut(Location location) {
        Bundle extras = getIntent().getExtras();
        CheckinHistory checkIn = realm.where(CheckinHistory.class).equalTo("ticketId", String.valueOf(ticketId)).findFirst();
        realm.executeTransaction(r -> {
            r.where(CheckOutHistory.class).equalTo("ticketId", ticketId).findAll().deleteAllFromRealm();
            CheckOutHistory row = new CheckOutHistory();
            row.setSession(checkIn != null ? checkIn.getSession() : UUID.randomUUID().toString());
            row.setDate(new Date());
            row.setTicketId(ticketId);
            row.setTicketNumber(extras.getString("taskticketNumber"));
            row.setTicketType(extras.getString("taskticketType"));
            row.setTicketSubType(extras.getString("taskticketSubType"));
            row.setLatitude(location.getLatitude());
            row.setLongitude(location.getLongitude());
            row.setLocationServiceStatus(getSystemService(LocationManager.class).isLocationEnabled() ? 1 : 0);
            r.insert(row);
        });
        boolean submit = !extras.getBoolean("extra_show_submit_checkbox") || binding.checkboxSubmit.isChecked();
        setResult(RESULT_OK, new Intent().putExtra("result_also_submit", submit).putExtra("submit", submit));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4) showAfterPhotos();
    }
}
