package id.mit.ineom.m.android;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import app.base2.BaseActivity;
import app.callbacks3.ApprovalActionListener;
import app.callbacks3.ApprovalListView;
import app.callbacks3.TicketPhotoUploader;
import app.cellconfig.ApprovalReviewItemFragment2;
import app.cellconfig.AssetReviewFragment;
import approval.data.AssetReviewViewModel;
import approval.data.EditAssetApprovalViewModel;
import id.mit.ineom.m.android.db.TicketPhoto;
import id.mit.ineom.m.android.model.ApprovalCenterData;
import id.mit.ineom.m.android.model.assetreview.ApprovalAssetList;
import id.mit.ineom.m.android.model.assetreview.ApprovalItem;
import id.mit.ineom.m.android.model.form.AssetReviewData;
import id.mit.ineom.mobile.android.util.PhotoDownloader;
import id.mit.ineom.mobile.android.util.StorageDirs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The asset review screen of an approval, started by ApprovalActionHandler with the approval
 * ("extra_approval_center_data") and its review detail ("extra_asset_review_data", or a list). Written from the
 * fragments it hosts: a tab per asset group of the review, each group's list an
 * ApprovalReviewItemFragment (through ApprovalReviewItemFragment2) sharing the screen's AssetReviewViewModel (keyed by the approval's key)
 * and EditAssetApprovalViewModel (the review's approval categories). A detail with review_asset_data shows
 * its paged review list instead (cellconfig.AssetReviewFragment).
 */
public class AssetReview extends BaseActivity implements TicketPhotoUploader, ApprovalActionListener {

    private ApprovalCenterData approvalData;
    private AssetReviewViewModel viewModel;
    private final Map<String, ApprovalListView> groupFragments = new HashMap<>();
    private ApprovalReviewItemFragment2 groupFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_asset_review);
        approvalData = getIntent().getParcelableExtra("extra_approval_center_data");
        AssetReviewData data = getIntent().getParcelableExtra("extra_asset_review_data");
        // An asset installation's review comes as a list ("extra_asset_review_data_lists"); its first is reviewed.
        ArrayList<AssetReviewData> dataList = getIntent().getParcelableArrayListExtra("extra_asset_review_data_lists");
        if (data == null && dataList != null && !dataList.isEmpty()) data = dataList.get(0);
        setTitle(approvalData.getTitle());
        viewModel = new ViewModelProvider(this, AssetReviewViewModel.createFactory(approvalData.getKey())).get(AssetReviewViewModel.class);
        EditAssetApprovalViewModel editViewModel = new ViewModelProvider(this, EditAssetApprovalViewModel.provideFactory()).get(EditAssetApprovalViewModel.class);
        if (data != null && data.getAssetReviewItems() != null) {
            // A review_asset_data detail is the approval's paged review list (cellconfig.AssetReviewFragment).
            findViewById(ViewIds.tabs).setVisibility(View.GONE);
            if (savedInstanceState == null) getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.main_fragment, AssetReviewFragment.create(data.getAssetReviewItems(), data.getPageConfig(),
                            data.getFilters(), approvalData.getKey()))
                    .commit();
            return;
        }
        if (data == null || data.getAssetApprovalItems() == null) return;
        editViewModel.setCategory(data.getApprovalCategory());
        editViewModel.setRejectionCategories(data.getRejectionCategories());

        TabLayout tabs = findViewById(ViewIds.tabs);
        for (ApprovalItem group : data.getAssetApprovalItems()) {
            viewModel.putGroupItems(group.getGroup(), group.getData());
            tabs.addTab(tabs.newTab().setText(group.getGroup()));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showGroup(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (savedInstanceState == null && tabs.getTabCount() > 0) showGroup(tabs.getTabAt(0).getText().toString());
        else if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof ApprovalReviewItemFragment2) groupFragment = (ApprovalReviewItemFragment2) f;
            }
        }
    }

    /** A group is shown by its ApprovalReviewItemFragment2 (no view of its own here), which puts the group's list
     *  in main_fragment and swaps in an asset's NEApprovalItemFragment when the list opens one. */
    private void showGroup(String group) {
        viewModel.setSelectedGroup(group);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (groupFragment != null) transaction.remove(groupFragment);
        groupFragment = ApprovalReviewItemFragment2.newInstance(group, approvalData.getType(),
                viewModel.getGroupedItems().get(group), getUploadPath(), true);
        transaction.add(groupFragment, group).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.activity_asset_review, menu);
        return true;
    }

    /** Select turns the shown group's multiple selection (with its rows' approval actions) on or off. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ApprovalListView list = groupFragments.get(viewModel.getSelectedGroup().getValue());
        if (item.getItemId() == ViewIds.action_multiple_select && list != null) {
            list.setMultiSelect(!viewModel.getSelectionMode());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Each group's list registers itself as it attaches. */
    public void attachGroupFragment(String group, ApprovalListView fragment) {
        groupFragments.put(group, fragment);
    }

    /** A review photo is downloaded into the approval's folder. */
    @Override
    public void uploadPhoto(TicketPhoto item, PhotoDownloader.DownloadListener listener) {
        PhotoDownloader downloader = new PhotoDownloader(this);
        downloader.setStorageDirectory(getUploadPath());
        downloader.setListener(listener);
        downloader.addItem(new PhotoDownloader.DownloadItem(item.getPath(), item.getPath()));
        downloader.start2();
    }

    /** The folder AssetReviewDownloader saved the review's photos to. */
    @Override
    public String getUploadPath() {
        return StorageDirs.getApprovalDir(this, "/" + approvalData.getKey());
    }

    @Override
    public void onApprovalSelected(String type, String selectedCode, ApprovalAssetList approvalAssetList) {
        if (groupFragment != null) groupFragment.handleSelection(type, approvalAssetList);
    }

    @Override
    public void onApprovalCancel() {
    }
}
