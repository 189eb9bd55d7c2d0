package id.mit.ineom.m.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.json.SessionHolder;
import app.base2.BaseActivity;
import app.ui4.AssetListAdapter3;
import app.ui4.AssetMenuAdapter2;
import backend.Backend;
import id.mit.ineom.m.android.db.PhotoModel;
import id.mit.ineom.m.android.model.Physical;

/** The asset menu's list entry opens AssetList: the server's active assets, a row's photo and label printing, then the inactive tab. */
@RunWith(RobolectricTestRunner.class)
public class AssetListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop();
    }

    @org.junit.After
    public void signOut() {
        SessionHolder.logout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsTheTabsAssetsAndOpensARowsPhoto() throws Exception {
        Backend.signIn("tech1", "secret123");
        BaseActivity menuHost = Robolectric.buildActivity(BaseActivity.class).setup().get();
        View entry = new View(menuHost);
        entry.setTag("m.assetlist");
        new AssetMenuAdapter2(menuHost, menuHost).onClick(entry);
        Intent intent = shadowOf(menuHost).getNextStartedActivity();
        assertEquals(AssetList.class.getName(), intent.getComponent().getClassName());

        AssetList screen = Robolectric.buildActivity(AssetList.class, intent).setup().get();
        Backend.settle();
        ExpandableListView list = screen.findViewById(ViewIds.activity_asset_list_list);
        AssetListAdapter3 adapter = (AssetListAdapter3) list.getExpandableListAdapter();
        assertEquals(3, adapter.getGroupCount());
        View row = adapter.getGroupView(1, false, null, list);
        assertEquals("Battery 100Ah", ((TextView) row.findViewById(ViewIds.activity_asset_list_name)).getText().toString());
        adapter.getChildView(1, 0, true, null, list);

        row.findViewById(ViewIds.activity_asset_list_show_photo).performClick();
        Intent photo = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoGallery.class.getName(), photo.getComponent().getClassName());
        assertTrue(photo.getStringExtra("list").contains("602.jpg"));
        row.findViewById(ViewIds.activity_asset_list_print_asset).performClick();
        TextView label = Backend.next(screen).findViewById(R.id.printer_test_label);
        assertTrue(label.getText().toString().startsWith("Battery\nBC-0602\n"));

        TabLayout tabs = screen.findViewById(ViewIds.tab_layout);
        tabs.getTabAt(1).select();
        Backend.settle();
        list = screen.findViewById(ViewIds.activity_asset_list_list);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void theInactiveTabFiltersByCategory() throws Exception {
        Backend.signIn("tech1", "secret123");
        BaseActivity menuHost = Robolectric.buildActivity(BaseActivity.class).setup().get();
        View entry = new View(menuHost);
        entry.setTag("m.assetlist");
        new AssetMenuAdapter2(menuHost, menuHost).onClick(entry);
        AssetList screen = (AssetList) Backend.next(menuHost);
        Backend.settle();
        ((TabLayout) screen.findViewById(ViewIds.tab_layout)).getTabAt(1).select();
        Backend.settle();
        View page = null;
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.asset.ui.InactiveAssetListFragment) page = f.requireView();
        }
        page.findViewById(ViewIds.activity_asset_list_filter_btn).performClick();
        Backend.settle();
        FilterDialog dialog = (FilterDialog) screen.getSupportFragmentManager().findFragmentByTag("filterDialog");
        java.lang.reflect.Field categories = FilterDialog.class.getDeclaredField("categories");
        categories.setAccessible(true);
        for (Object c : (java.util.List<?>) categories.get(dialog)) {
            for (id.mit.ineom.m.android.model.FilterKeyword k : ((FilterDialog.FilterDialogListener) c).getKeywords()) {
                if (k.getKeyword().equals("Cooling")) k.setChecked(false);
            }
        }
        ((android.app.AlertDialog) dialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.settle();
        ExpandableListView list = page.findViewById(ViewIds.activity_asset_list_list);
        assertEquals("the Power genset left", 1, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void theInactiveFilterOpensCheckedAfterAFilterFromAnEarlierSession() throws Exception {
        Backend.signIn("tech1", "secret123");
        api.json.PrefsHelper.putString2(RuntimeEnvironment.getApplication(), "last_filter_asset_inactive", "1");
        BaseActivity menuHost = Robolectric.buildActivity(BaseActivity.class).setup().get();
        View entry = new View(menuHost);
        entry.setTag("m.assetlist");
        new AssetMenuAdapter2(menuHost, menuHost).onClick(entry);
        AssetList screen = (AssetList) Backend.next(menuHost);
        Backend.settle();
        ((TabLayout) screen.findViewById(ViewIds.tab_layout)).getTabAt(1).select();
        Backend.settle();
        View page = null;
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.asset.ui.InactiveAssetListFragment) page = f.requireView();
        }
        page.findViewById(ViewIds.activity_asset_list_filter_btn).performClick();
        Backend.settle();
        FilterDialog dialog = (FilterDialog) screen.getSupportFragmentManager().findFragmentByTag("filterDialog");
        java.lang.reflect.Field categories = FilterDialog.class.getDeclaredField("categories");
        categories.setAccessible(true);
        int checked = 0;
        for (Object c : (java.util.List<?>) categories.get(dialog)) {
            for (id.mit.ineom.m.android.model.FilterKeyword k : ((FilterDialog.FilterDialogListener) c).getKeywords()) {
                assertTrue(k.getKeyword() + " starts checked", k.isChecked());
                checked++;
            }
        }
        assertTrue(checked > 2);
    }

    @Test
    public void theFilterKeepsAnAssetWithNoOwnerOrStatus() throws Exception {
        Backend.signIn("tech1", "secret123");
        BaseActivity menuHost = Robolectric.buildActivity(BaseActivity.class).setup().get();
        View entry = new View(menuHost);
        entry.setTag("m.assetlist");
        new AssetMenuAdapter2(menuHost, menuHost).onClick(entry);
        AssetList screen = (AssetList) Backend.next(menuHost);
        Backend.settle();
        ExpandableListView list = screen.findViewById(ViewIds.activity_asset_list_list);
        AssetListAdapter3 adapter = (AssetListAdapter3) list.getExpandableListAdapter();
        boolean[] parts = new boolean[adapter.getPartNames().size()];
        java.util.Arrays.fill(parts, true);
        adapter.filterAssets(parts, new boolean[]{true, true}, null, null);
        id.mit.ineom.m.android.model.Physical asset = adapter.getAssets().get(0);
        asset.setAssetOwner(null);
        asset.setStatus(null);

        adapter.filterAssets(parts, new boolean[]{true, true}, null, null);
        assertTrue(adapter.getAssets().contains(asset));
    }

    /** An asset with an additional photo comes back from a Parcel with its photo and the fields after it. */
    @Test
    public void anAssetWithAnAdditionalPhotoSurvivesParcelling() {
        Physical physical = new Physical("BC-1");
        PhotoModel photo = new PhotoModel();
        photo.setLabel("Front");
        physical.getAdditionalPhotos().add(photo);
        physical.setIsAdditionalPhotoVisibleByLogicScript(true);
        Parcel parcel = Parcel.obtain();
        physical.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Physical copy = Physical.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(1, copy.getAdditionalPhotos().size());
        assertEquals("Front", copy.getAdditionalPhotos().get(0).getLabel());
        assertTrue(copy.isAdditionalPhotoVisibleByLogicScript());
    }
}
