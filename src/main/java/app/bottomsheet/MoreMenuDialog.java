/*
 * Shows the app menu as a collapsed bottom sheet, laid out as a grid whose column count depends on
 * the screen. onCreate creates the MenuAdapter. onCreateDialog inflates the sheet, sizes the grid,
 * attaches the adapter and asks it to load its items. onStart collapses the sheet each time the
 * fragment starts, and swiping the sheet hidden dismisses the fragment.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import id.mit.ineom.android.obj.MenuAdapter;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.StyleIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.mobile.android.util.DeviceUtils;

public class MoreMenuDialog extends BottomSheetDialogFragment {

    private RecyclerView menuList;
    private GridSpacingDecoration spacingDecoration;
    private MenuAdapter menuAdapter;
    BottomSheetBehavior sheetBehavior;

    private void setupGrid() {
        // The column count from DeviceUtils also serves as the decoration's first-row threshold,
        // so the top gap covers exactly the first row.
        int nCols = DeviceUtils.calculateColumnCount(getActivity(), 80);
        // The old decoration is removed before the new one is added, so repeated calls do not
        // stack offsets.
        menuList.removeItemDecoration(spacingDecoration);
        spacingDecoration = new GridSpacingDecoration(10, nCols);
        menuList.setLayoutManager(new GridLayoutManager(getActivity(), nCols));
        menuList.addItemDecoration(spacingDecoration);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View contentView = getActivity().getLayoutInflater().inflate(LayoutIds.bottom_more_menu, null);
        menuList = contentView.findViewById(ViewIds.recyclerview_more_menu);
        dialog.setContentView(contentView);

        sheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        sheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(View view, float v) {

            }

            @Override
            public void onStateChanged(View view, int i) {
                if (BottomSheetBehavior.STATE_HIDDEN == i)
                    dismiss();
            }
        });

        setupGrid();
        if (menuAdapter != null) {
            menuList.setAdapter(menuAdapter);
            // The adapter is attached before loadMenu, so the items it loads appear in this list.
            menuAdapter.loadMenu();
        }

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onCreate runs before onCreateDialog, which attaches it to the list.
        menuAdapter = new MenuAdapter(getActivity());

        setStyle(STYLE_NORMAL, StyleIds.AppBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no dialog, onCreateDialog has not set sheetBehavior, so both steps are skipped.
        if (getDialog() == null) {
            return;
        }

        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        getDialog().getWindow().setWindowAnimations(StyleIds.dialog_animation_fade);

    }

    /**
     * Sets pixel offsets around grid cells. With spacing 10 each cell gets 10 on the left and
     * right, so neighbours sit 20 apart. Each cell also gets a bottom offset of -20, which pulls
     * the next row up. With 4 columns, positions 0 to 3 get a top offset of 40 and later positions
     * get 0.
     */
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        private final int spacing;
        private final int firstRowThreshold;

        public GridSpacingDecoration(int spacing, int firstRowThreshold) {
            this.spacing = spacing;
            this.firstRowThreshold = firstRowThreshold;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int ix = parent.getChildAdapterPosition(view);
            outRect.bottom = spacing * -2;
            // Items of the first row get extra space above them
            outRect.top = ix < firstRowThreshold ? spacing * 4 : 0;
            outRect.left = spacing;
            outRect.right = spacing;
        }

    }

}
