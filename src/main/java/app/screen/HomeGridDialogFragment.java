package app.screen;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard2.HomeFragment2;

import id.mit.ineom.m.android.DimenIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StyleIds;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import app.ui4.SurveyMenuAdapter;
import app.ui4.AssetGridAdapter;
import app.ui4.MainMenuAdapter;
import app.ui4.ResourceCenterAdministrationItem;
import app.ui4.OfflineDatabaseMenuItem;
import app.ui4.ResourceCenterMenuItem;
import app.ui4.AssetMenuAdapter;

/**
 * Shows a centred dialog holding a grid of menu items, with the adapter chosen by a type string.
 * newInstance puts the type into the arguments; onCreate reads it back (from saved state after
 * recreation) and picks the adapter, onCreateView builds the grid and attaches that adapter, and
 * onResume sizes the window. The column count and item decoration are rebuilt on each
 * configuration change, and the type is saved so a recreated dialog shows the same menu.
 */
public class HomeGridDialogFragment extends androidx.fragment.app.DialogFragment {
    public static HomeGridDialogFragment newInstance(String type){
        Bundle args = new Bundle();
        args.putString("type",type);
        HomeGridDialogFragment f = new HomeGridDialogFragment();
        f.setArguments(args);
        return f;
    }

    private AssetGridAdapter adapter;

    private RecyclerView recyclerView;

    /**
     * Shared tag under which show() finds and removes an earlier copy before adding a new one.
     */
    private final String TAG = "dialog_tag";
    private HomeFragment2.FirstRowSpacingDecoration itemDecoration;
    private final HomeFragment2.FirstRowSpacingDecoration defaultItemDecoration = new HomeFragment2.FirstRowSpacingDecoration(2,3);

    private String type;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), StyleIds.RoundedDialogTheme);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestFeature must run before any content is set, which the DialogFragment does only
        // after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setCancelable(true);

        return dialog;
    }

    public void show(FragmentManager fragmentManager) {
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Removing an earlier dialog under the same tag keeps repeated calls from stacking copies;
        // the removal is committed allowing state loss, so it does not throw if state was already
        // saved.
        if (prev != null) ft.remove(prev);
        ft.commitAllowingStateLoss();
        show(fragmentManager, TAG);
    }

    private void updateGrid(){
        int dpWidth = 100;
        // Starts from a width-based column count with 100 as the per-column dp width; the three
        // short menu types are fixed at three columns instead.
        int spanCount = DeviceUtils.calculateColumnCount(getActivity(),dpWidth);
        if(this.type.equals("dashboard_utilities")
                || this.type.equals("resource_center_more")
                || this.type.equals("resource_center_administration")) {
            spanCount = 3;
        }
        // The previous decoration is removed before the new one is added, so insets do not pile up
        // when this runs again after a rotation; on the first call the field is still null.
        recyclerView.removeItemDecoration(this.itemDecoration);
        this.itemDecoration = new HomeFragment2.FirstRowSpacingDecoration(2,spanCount);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),spanCount));
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over arguments, so a recreated dialog keeps the type it was
        // first shown with.
        if(savedInstanceState != null) {
            this.type = savedInstanceState.getString("type");
        }else{
            if(getArguments()!=null){
                this.type = getArguments().getString("type");
            }
        }

        if(this.type != null && !this.type.isEmpty()){
            // A type that matches no case leaves adapter null, and onCreateView then skips
            // setAdapter and shows an empty grid.
            switch (type){
                case "dashboard_utilities":{
                    this.adapter = new MainMenuAdapter(getActivity());
                    break;
                }
                case "resource_center_administration":{
                    this.adapter = new ResourceCenterAdministrationItem(getActivity(),this);
                    break;
                }
                case "resource_center_more":{
                    this.adapter = new ResourceCenterMenuItem(getActivity(),this);
                    break;
                }
                case "asset":{
                    this.adapter = new AssetMenuAdapter(getActivity());
                    break;
                }
                case "survey":{
                    this.adapter = new SurveyMenuAdapter(getActivity());
                    break;
                }
                case "offlinedb":{
                    this.adapter = new OfflineDatabaseMenuItem(getActivity());
                    break;
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_dialog_home_grid_modern,container,false);
        this.recyclerView = view.findViewById(ViewIds.recyclerview_home_grid_modern);

        // updateGrid needs recyclerView, so it can run only after the lookup above.
        this.updateGrid();
        if(this.adapter != null){
            this.recyclerView.setAdapter(this.adapter);
        }

        return view;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the columns for the new screen width without recreating the dialog.
        this.updateGrid();
    }

    @Override
    public void onResume() {
        super.onResume();
        final int width;
        int height;
        // Returns early when the fragment is hosted without a dialog.
        if (getDialog()==null) return;
        // Width is 85% of the screen in both orientations; landscape height is 70% of the screen,
        // while portrait height starts from a dimension resource.
        width = (int) DeviceUtils.percentOfScreenWidth(this.getActivity(),85f);
        int orientation = getResources()
                .getConfiguration().orientation;
        if(orientation == Configuration.ORIENTATION_LANDSCAPE)
            height = (int) DeviceUtils.percentOfScreenHeight(this.getActivity(),70f);
        else {
            height = getResources().getDimensionPixelSize(DimenIds.dialog_height);

            // shrink the dialog for short menus
            if(this.type.equals("dashboard_utilities")
                    || this.type.equals("resource_center_more")
                    || this.type.equals("resource_center_administration")){
                // For the three-column menus, up to three items (one row) get 40% of that height
                // and four to six (two rows) get 72%; for example 500px becomes 200 or 360, and
                // longer menus keep the full 500.
                if(this.adapter.getItemCount() <= 3)
                    height = (int) Math.round(height * 0.4);
                else if(this.adapter.getItemCount() <= 6)
                    height = (int) Math.round(height * 0.72);
            }
        }


        if (getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored under the same key that onCreate reads back.
        outState.putString("type",this.type);
        super.onSaveInstanceState(outState);
    }

}
