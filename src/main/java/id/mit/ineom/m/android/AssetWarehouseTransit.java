package id.mit.ineom.m.android;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.base2.BaseActivity;
import app.callbacks3.AssetCallbacks;

import asset.ui.AssetPagerAdapter;

import id.mit.ineom.m.android.db.Asset;
import id.mit.ineom.m.android.db.AssetActivityType;
import id.mit.ineom.m.android.db.AssetOfflineData;
import id.mit.ineom.m.android.db.DralaRioGroup;
import id.mit.ineom.m.android.db.helper.RealmHelper;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The transit-warehouse screen of an asset store/take ticket, opened from the check-in (AssetCheckInHelper)
 * and the ticket menu's "open form" (OfflineModeUtils), with the ticket's id and sub type under taskticketId
 * and taskticketSubType. The screen itself is not part of this source: written from what its pages
 * (asset.ui.CyreTorFragment through asset.ui.AssetPagerAdapter, one per tab group of the ticket's offline asset data) and their list adapter
 * (app.ui4.AssetListAdapter) call on it: tab counts, flagged/total counts, the ticket config (extra "config")
 * as the rows' visibility switches.
 */
public class AssetWarehouseTransit extends BaseActivity implements AssetCallbacks {

    private final Map<String, Fragment> tabFragments = new HashMap<>();
    private final List<DralaRioGroup> groups = new ArrayList<>();
    private TabLayout tabs;
    private TextView summary;
    private int flaggedCount, totalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String ticketId = getIntent().getStringExtra("taskticketId");
        AssetOfflineData offlineData = getAssetOfflineData();
        if (offlineData != null && offlineData.getDralaRioGroups() != null) {
            groups.addAll(offlineData.getDralaRioGroups());
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        summary = new TextView(this);
        tabs = new TabLayout(this);
        ViewPager2 pager = new ViewPager2(this);
        pager.setId(View.generateViewId());
        AssetPagerAdapter pages = new AssetPagerAdapter(this);
        pager.setAdapter(pages);
        pages.updateGroups(groups, ticketId != null ? ticketId : "", getSubType(), false);
        root.addView(summary);
        root.addView(tabs);
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(groups.get(position).getGroupName())).attach();
    }

    public String getSubType() {
        String subType = getIntent().getStringExtra("taskticketSubType");
        return subType != null ? subType : "";
    }

    private AssetOfflineData getAssetOfflineData() {
        int ticketId;
        try {
            ticketId = Integer.parseInt(getIntent().getStringExtra("taskticketId"));
        } catch (NumberFormatException e) {
            return null;
        }
        return new RealmHelper(this).getRealm()
                .where(AssetOfflineData.class).equalTo("ticketId", ticketId).findFirst();
    }

    /** The activities the ticket may do on its assets, kept with its offline data; null without it. */
    public List<AssetActivityType> getActivityTypes() {
        AssetOfflineData offlineData = getAssetOfflineData();
        return offlineData == null ? null : offlineData.getAssetActivityType();
    }

    public void attachTabGroup(Fragment fragment, String groupName) {
        tabFragments.put(groupName, fragment);
    }

    public int getIndicatorSize() {
        return DeviceUtils.indicatorSize();
    }

    /** A page's asset count, shown on its tab. */
    public void updateTabCount(int size, int position) {
        TabLayout.Tab tab = tabs.getTabAt(position);
        if (tab != null) {
            tab.setText(groups.get(position).getGroupName() + " (" + size + ")");
        }
    }

    public void setFlaggedCount(int flagged) {
        flaggedCount = flagged;
        summary.setText(flaggedCount + " / " + totalCount);
    }

    public void setTotalCount(int total) {
        totalCount = total;
        summary.setText(flaggedCount + " / " + totalCount);
    }

    /** The ticket's config: the rows' SN_EDITABLE, PART_EDITABLE, OWNER_EDITABLE switches. */
    @Override
    public String getAssetName() {
        return getIntent().getStringExtra("config");
    }

    @Override
    public void onAssetRemoved() {
    }

    @Override
    public void onAssetIndex(int pos) {
    }

    @Override
    public void onAssetUpdated(Asset asset, Boolean flag, String flagValue, Boolean isArray) {
    }

    @Override
    public void onAssetLoaded(Object res) {
    }

    @Override
    public int getAssetCount() {
        return totalCount;
    }

    @Override
    public void onAssetRefresh() {
    }
}
