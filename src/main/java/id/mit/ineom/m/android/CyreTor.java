package id.mit.ineom.m.android;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;
import app.callback.AssetFormView;
import app.callback.AssetListener;
import app.callbacks3.AssetCallbacks;
import app.callbacks3.TaskCallbacks;
import app.cyretor.CyreTorViewModel;
import app.ui4.AssetListAdapter;

import asset.ui.AssetPagerAdapter;
import asset.ui.DralaRioListener;

import id.mit.ineom.android.cymelio.NavigateDestinations;
import id.mit.ineom.m.android.cymelio.dialog.TicketSubmitDialog;
import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.AssetActivityType;
import id.mit.ineom.m.android.db.AssetOfflineData;
import id.mit.ineom.m.android.db.DralaRioGroup;
import id.mit.ineom.m.android.db.TicketOfflineData;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.m.android.model.Ticket;
import id.mit.ineom.mobile.android.util.AssetOfflineSync;
import id.mit.ineom.mobile.android.util.DeviceUtils;
import id.mit.ineom.mobile.android.util.EATPUtils;
import id.mit.ineom.mobile.android.util.NeGroupSelector;
import id.mit.ineom.mobile.android.util.OfflineTicket;
import id.mit.ineom.mobile.android.util.PhotoCaptureHelper;
import id.mit.ineom.mobile.android.util.StorageDirs;
import id.mit.ineom.mobile.android.util.UiUtils;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The asset check screen of a ticket: the assets (NEs and their equipment) of the ticket's site,
 * each flagged with the activity the ticket does on it. Started with the ticket's id and sub type
 * under the extras taskticketId and taskticketSubType.
 */
public class CyreTor extends BaseActivity implements AssetCallbacks, AssetListener {

    private Ticket ticket;
    private RealmHelper realmHelper;
    private AssetPagerAdapter pages;
    private final List<DralaRioGroup> groups = new ArrayList<>();
    /** Photos taken so far for the asset in the camera: 0 while the near photo is taken, 1 for the far one. */
    protected int captureCount;
    /** The asset whose photos the camera takes, and the file it takes now. */
    private Asset photoAsset;
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_asset_selection);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        ticket = new Ticket(extras.getString("taskticketId", ""), extras.getString("taskticketSubType", ""));
        try {
            ticket.setSiteId(Integer.parseInt(extras.getString("siteId", "0")));
        } catch (NumberFormatException e) {
            // the check-in's "siteId" is the site's code; its id comes as "siteoperator_id"
            ticket.setSiteId(extras.getInt("siteoperator_id"));
        }
        ticket.setType(extras.getString("taskticketType"));
        ticket.setNumber(extras.getString("taskticketNumber", extras.getString("ttNumber")));
        ticket.setSiteOperator(extras.getString("siteId"));
        // The pages: one per tab group of the ticket's offline asset data (asset.ui.AssetPagerAdapter),
        // the TTC list pages when the caller marks the ticket TTC (extra "ticket_is_ttc").
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabs = new TabLayout(this);
        ViewPager2 pager = new ViewPager2(this);
        pager.setId(View.generateViewId());
        pages = new AssetPagerAdapter(this, this instanceof ETSACyreTor);
        pager.setAdapter(pages);
        column.addView(tabs);
        column.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        ((ViewGroup) findViewById(android.R.id.content)).addView(column);
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(groups.get(position).getGroupName())).attach();
        loadAssets();
    }

    /**
     * The ticket's assets are downloaded (asset_data_preparation) and kept for it, merged with what it
     * keeps already (AssetOfflineSync); the pages then show what is kept, also when the download fails.
     */
    private void loadAssets() {
        if (realmHelper == null) {
            realmHelper = new RealmHelper(this);
        }
        AssetOfflineSync.AssetDataListener listener = new AssetOfflineSync.AssetDataListener() {
            @Override
            public void onAssetsPrepared(List<Asset> assets, Map<String, Asset> barcodeMap) {
            }

            @Override
            public void onDataSaved(AssetOfflineData data) {
                showGroups();
            }

            @Override
            public void onError(String errorMessage) {
                showGroups();
                UiUtils.showInfoMessage(CyreTor.this, errorMessage);
            }
        };
        try {
            new AssetOfflineSync(this, ticket, realmHelper.getRealm()).prepareAssetData(listener);
        } catch (NumberFormatException e) {
            showGroups();
        }
    }

    private void showGroups() {
        groups.clear();
        AssetOfflineData offlineData = getAssetOfflineData();
        if (offlineData != null && offlineData.getDralaRioGroups() != null) {
            groups.addAll(offlineData.getDralaRioGroups());
        }
        pages.updateGroups(groups, ticket.getId(), ticket.getSubType(), getIntent().getBooleanExtra("ticket_is_ttc", false));
    }

    /** An asset ticket's check is followed by its check-out (EATPUtils.openCheckOut), from the toolbar. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if ("AM".equals(ticket.getType())) getMenuInflater().inflate(MenuRes.activity_asset_selection, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != ViewIds.action_check_out) return super.onOptionsItemSelected(item);
        EATPUtils.openCheckOut(this, ticket);
        return true;
    }

    /**
     * 106 (a confirmed tick, a page's camera) and 12 (a troubleshoot, replace or trade-in tick): the asset's near, then
     * far photo is taken with the camera app into the NearFarPhoto folder; each goes to the pages by its file name, as
     * the submit reads it (the pages' adapters keep it by getAssetCount/getCapturePhotoType; the far one flags the asset).
     */
    @Override
    public void onTrigger(byte type, Object data) {
        if (type != 106 && type != 12) return;
        photoAsset = (Asset) data;
        takePhoto();
    }

    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 106);
            return;
        }
        kotlin.Pair<Intent, String> capture = PhotoCaptureHelper.INSTANCE.createImageCaptureIntent(this, StorageDirs.getAssetDir(this, "/NearFarPhoto"), null);
        photoPath = capture.getSecond();
        new File(photoPath).getParentFile().mkdirs();
        startActivityForResult(capture.getFirst(), 106);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 106 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) takePhoto();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 15 && resultCode == RESULT_OK && data != null && data.getBooleanExtra("result_also_submit", false)) submitTicket();
        if (requestCode != 106) return;
        if (resultCode != RESULT_OK) {
            captureCount = 0;
            return;
        }
        if (photoPath == null || photoAsset == null) {
            captureCount = 0;
            return;
        }
        String name = new File(photoPath).getName();
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page.getView() == null) continue;
            if (page instanceof DralaRioListener) ((DralaRioListener) page).onPhotoCaptured(photoAsset, name);
            if (page instanceof AssetFormView) ((AssetFormView) page).onImageCaptured(photoAsset, name);
        }
        if (++captureCount < 2) takePhoto(); else captureCount = 0;
    }

    /**
     * After the check-out (EATPUtils.openCheckOut, request code 15) a ticket kept offline is submitted as the ticket
     * sheet's Submit does it: its sub type's task (OfflineTicket) posts the flagged assets and their photos; the
     * screen closes with RESULT_OK once the success is dismissed, and the before photos and check-in under it with it.
     * A ticket worked online posts its flagged assets by the same task, then is submitted with a note, as the hierarchy
     * does after its check-out (TicketSubmitDialog, which closes the screen with RESULT_OK the same way).
     */
    private void submitTicket() {
        int ticketId = Integer.parseInt(ticket.getId());
        boolean online = realmHelper.getRealm().where(TicketOfflineData.class).equalTo("ticketId", ticketId).findFirst() == null;
        TaskCallbacks callbacks = new TaskCallbacks() {
            @Override
            public void onStart() {
                if (online) {
                    TicketSubmitDialog sheet = new TicketSubmitDialog();
                    sheet.setArguments(NavigateDestinations.Companion.navigateToTicketSubmitFragment(ticketId).getArguments());
                    sheet.show(getSupportFragmentManager(), null);
                    return;
                }
                setResult(RESULT_OK);
                finish();
            }

            /** 11, 12 (no check-in, no check-out of its session): not after the check-out of this check-in. */
            @Override
            public void onProgress(int status) {
            }

            @Override
            public void onError(Exception e) {
                UiUtils.showInfoMessage(CyreTor.this, e.getMessage());
            }
        };
        try {
            OfflineTicket task = new OfflineTicket.Builder(this, ticketId).setType(ticket.getType()).setSubType(ticket.getSubType()).build();
            if (task != null) task.synchronize(callbacks);
        } catch (RuntimeException e) {
            callbacks.onError(e);
        }
    }

    public Ticket getTicket() {
        return ticket;
    }

    /** The view model the screen's pages and sheets share. */
    public CyreTorViewModel getViewModel() {
        return new ViewModelProvider(this).get(CyreTorViewModel.class);
    }

    /** The assets and activity types of this ticket kept for offline work, or null. */
    public AssetOfflineData getAssetOfflineData() {
        if (realmHelper == null) {
            realmHelper = new RealmHelper(this);
        }
        int ticketId;
        try {
            ticketId = Integer.parseInt(ticket.getId());
        } catch (NumberFormatException e) {
            return null;
        }
        return realmHelper.getRealm().where(AssetOfflineData.class).equalTo("ticketId", ticketId).findFirst();
    }

    /** The activities the ticket may do on an asset; null when the ticket has no offline data. */
    public List<AssetActivityType> getActivityTypeList(Asset asset) {
        AssetOfflineData offlineData = getAssetOfflineData();
        return offlineData == null ? null : offlineData.getAssetActivityType();
    }

    /** The flags (activity codes) an asset may be given; empty when the ticket has no activity types. */
    public List<String> getAssetFlagList(Asset asset) {
        List<String> flags = new ArrayList<>();
        List<AssetActivityType> types = getActivityTypeList(asset);
        if (types != null) {
            for (AssetActivityType type : types) {
                if (type.getCode() != null) {
                    flags.add(type.getCode());
                }
            }
        }
        return flags;
    }

    /** The first flag offered for the asset, else the flag of the ticket's sub type (NONE for other sub types). */
    public String getDefaultFlag(Asset asset) {
        List<String> flags = getAssetFlagList(asset);
        if (!flags.isEmpty()) {
            return flags.get(0);
        }
        return AssetListAdapter.defaultFlagOf(ticket.getSubType());
    }

    /** The photo the camera takes now: 1 near, 2 far. */
    public int getCapturePhotoType() {
        return captureCount + 1;
    }

    /** The same photo type, as the TTC list page (CyreTorListFragment) asks for it. */
    public int getPhotoType() {
        return getCapturePhotoType();
    }

    public void setCaptureCount(int count) {
        captureCount = count;
    }

    /** The site the NE catalog sheet (DaltaNexDialog) asks about: the ticket's, from the extra "siteId". */
    public Ticket getCurrentSite() {
        return ticket;
    }

    /** The ticket's status (extra "ticket_ticketstatus"). */
    public String getStatus() {
        return getIntent().getStringExtra("ticket_ticketstatus");
    }

    /** The flags changed; the counts shown in the toolbar follow. */
    public void refreshSummary() {
        invalidateOptionsMenu();
    }

    /** Equipment is added under the NE: its existing installation targets are loaded to pick from. */
    public void addEquipment(Asset asset) {
        CyreTorViewModel viewModel = getViewModel();
        viewModel.setAssetSource(asset);
        viewModel.getExistingNe(ticket.getId());
    }

    /** A new NE: its group is picked (or generated) and saved for the ticket. */
    public void addNe() {
        new NeGroupSelector(this, ticket).pickNeGroup(this);
    }

    /** The NE group picked in NeGroupSelector was saved for the ticket; the ticket's NEs are read again. */
    public void onNeGroupSaved(JSONObject result) {
        getViewModel().getExistingNe(ticket.getId());
    }

    /** The evaluator's global variables for the assets' dynamic props: the ticket config (extra "config"). */
    public String getEvaluatorVar() {
        String config = getIntent().getStringExtra("config");
        return config != null ? config : "{}";
    }

    /** Whether the ticket's offline data allows printing asset barcodes. */
    public boolean getConfigPrintBarcode() {
        AssetOfflineData assets = getAssetOfflineData();
        TicketOfflineData data = assets == null ? null : realmHelper.getRealm().where(TicketOfflineData.class)
                .equalTo("ticketId", assets.getTicketId()).findFirst();
        return data != null && data.isConfigPrintBarcode();
    }

    public int getIndicatorSize() {
        return DeviceUtils.indicatorSize();
    }

    /** A tab page registers itself; this screen shows no tabs of its own. */
    public void attachTabGroup(Fragment fragment, String groupName) {
    }

    public void updateTabCount(int size, int position) {
        refreshSummary();
    }

    public void setFlaggedCount(int flagged) {
        refreshSummary();
    }

    public void setTotalCount(int total) {
        refreshSummary();
    }

    /*
     * The TTC list page (app.asset.ui2.CyreTorListFragment) and its NE catalog sheet report to the
     * screen here; this screen shows no page bar of its own, so each only refreshes the summary.
     */
    public void setListFragment(Fragment fragment) {
    }

    public void addTabFragment(String groupCode, Fragment fragment) {
    }

    public void setPaginationVisible(boolean visible) {
    }

    public void updatePagination(int currentPage, int pageCount) {
    }

    public void selectNe(String neId) {
    }

    public void onListViewCreated() {
    }

    public void onListViewReady() {
        refreshSummary();
    }

    public void onAssetListLoaded() {
        refreshSummary();
    }

    public void onAssetListReloaded() {
        refreshSummary();
    }

    public void onNewNeDialogDismissed() {
    }

    /*
     * The list adapter of the pages (app.ui4.AssetListAdapter) reports here, as on AssetWarehouseTransit:
     * the ticket config gives the rows' SN_/PART_/OWNER_EDITABLE switches; a changed row refreshes the summary.
     */
    @Override
    public String getAssetName() {
        return getIntent().getStringExtra("config");
    }

    @Override
    public void onAssetRemoved() {
        refreshSummary();
    }

    /** The photo a tick starts from (0: the near one). */
    @Override
    public void onAssetIndex(int pos) {
        captureCount = pos;
    }

    @Override
    public void onAssetUpdated(Asset asset, Boolean flag, String flagValue, Boolean isArray) {
        refreshSummary();
    }

    @Override
    public void onAssetLoaded(Object res) {
    }

    /** The photo the camera's answer holds, as the list adapter stores it: 1 near, 2 far. */
    @Override
    public int getAssetCount() {
        return getCapturePhotoType();
    }

    @Override
    public void onAssetRefresh() {
        refreshSummary();
    }

    @Override
    public void onAssetSelected(Asset asset) {
        refreshSummary();
    }

    @Override
    public void onAssetDeleted(Asset asset) {
        refreshSummary();
    }
}
