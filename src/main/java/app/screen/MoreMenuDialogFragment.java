package app.screen;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StyleIds;
import id.mit.ineom.mobile.android.util.DeviceUtils;

import java.util.Objects;

import app.ui4.AllMenuAdapter;

/**
 * Shows a menu as a bottom sheet holding a grid of entries from an AllMenuAdapter built for one
 * menu id. newInstance stores the id in the arguments; onCreate restores it (preferring saved
 * state), maps a few known ids to a caption and description, and builds the adapter, all before
 * onCreateDialog inflates the sheet and fills its header, grid and behaviour. onStart collapses
 * the sheet each time it starts, and a configuration change only recomputes the grid columns.
 */
public class MoreMenuDialogFragment extends BottomSheetDialogFragment {


    public static MoreMenuDialogFragment newInstance(String menu){
        Bundle args = new Bundle();
        args.putString("menu_id",menu);
        MoreMenuDialogFragment f = new MoreMenuDialogFragment();
        f.setArguments(args);
        return f;
    }

    protected AllMenuAdapter adapter;

    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView subtitleView;

    private BottomSheetBehavior bottomSheetBehavior;
    private final String TAG = "dialog_tag";
    private SpacingItemDecoration itemDecoration;
    private final SpacingItemDecoration defaultItemDecoration = new SpacingItemDecoration(2,3);

    /**
     * These stay empty unless the id matches a known menu; an empty description hides the subtitle
     * line.
     */
    private String menuCode = "";
    private String menuDescription = "";

    private String menuId;

    public String getTagName() {
        return TAG;
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base method supplies a bottom sheet dialog, which this cast relies on.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View view = layoutInflater.inflate(LayoutIds.bottom_more_menu, null);
        recyclerView = view.findViewById(ViewIds.recyclerview_more_menu);

        titleView = view.findViewById(ViewIds.menu_caption);
        subtitleView = view.findViewById(ViewIds.menu_caption2);
        // menuCode and menuDescription were set in onCreate, which the fragment lifecycle runs
        // before onCreateDialog.
        titleView.setText(menuCode);
        subtitleView.setText(menuDescription);
        subtitleView.setVisibility(menuDescription.equals("") ? View.GONE : View.VISIBLE);

        dialog.setContentView(view);

        // The sheet container becomes the view's parent only after setContentView, so this lookup
        // must come after it.
        bottomSheetBehavior = BottomSheetBehavior.from((View)view.getParent());
        // Lets the library pick the collapsed height instead of using a fixed value.
        bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Dragging the sheet fully down hides it; dismissing at that point also removes
                // the fragment instead of leaving an invisible dialog behind.
                if(BottomSheetBehavior.STATE_HIDDEN==newState){
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        setupRecyclerView();
        if(adapter != null){
            recyclerView.setAdapter(adapter);
        }


        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,StyleIds.AppBottomSheetDialogTheme);

        // Saved state takes priority over arguments, so a recreated sheet shows the same menu.
        if(savedInstanceState != null) {
            menuId = savedInstanceState.getString("menu_id");
        }else{
            if(getArguments()!=null){
                menuId = getArguments().getString("menu_id");
            }
        }

        if(menuId != null && !menuId.isEmpty()){
            // An unlisted id keeps the empty caption and description but still gets an adapter
            // below.
            switch (menuId){
                case "WINONA":
                    menuCode = "WINONA";
                    menuDescription = "Warehouse Inventory Management";
                    break;
                case "ETSA":
                    menuCode = "ETSA";
                    menuDescription = "ELECTRONIC NORTHWIND SERVICE AGREEMENT";
                    break;
                case "MONALISA":
                    menuCode = "MONALISA";
                    menuDescription = "Monitoring And Analysis";
                    break;
                case "CYMELIO":
                    menuCode = "CYMELIO";
                    menuDescription = "Asset Management System INFO";
                    break;
            }
        }

        // Built for any menuId, including null or an unlisted id.
        adapter = new AllMenuAdapter(getActivity(),menuId);
    }

    private void setupRecyclerView(){
        int dpWidth = 80;
        // Uses 80 as the per-column dp width and 10 as the spacing passed to
        // SpacingItemDecoration.
        int spanCount = DeviceUtils.calculateColumnCount(getActivity(),dpWidth);
        // The old decoration is removed first so repeated calls after rotation do not stack
        // insets.
        recyclerView.removeItemDecoration(this.itemDecoration);
        this.itemDecoration = new SpacingItemDecoration(10,spanCount);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),spanCount));
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupRecyclerView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("menu_id",menuId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog()==null) return;
        // Each start resets the sheet to collapsed; bottomSheetBehavior was set in onCreateDialog,
        // which runs before onStart.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // requireNonNull fails fast if the dialog has no window.
        Objects.requireNonNull(getDialog().getWindow()).setWindowAnimations(StyleIds.dialog_animation_fade);
    }

}
