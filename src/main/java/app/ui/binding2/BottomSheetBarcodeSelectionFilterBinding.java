/*
 * Binds the bottom_sheet_barcode_selection_filter layout, exposing its ConstraintLayout root and
 * one RecyclerView. inflate builds the tree and bind checks that the single child exists before
 * wrapping it. There is no one-argument inflate, so callers pass a parent or null explicitly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * A view binder for the {@code bottom_sheet_barcode_selection_filter.xml} layout file.
 *
 * @see BottomSheetBarcodeSelectionFilterBinding#inflate(LayoutInflater, ViewGroup, boolean)
 * @see BottomSheetBarcodeSelectionFilterBinding#bind(View)
 */
@SuppressWarnings("unused")
public final class BottomSheetBarcodeSelectionFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * This field is filled from the id rv_barcode_selection.
     */
    @NonNull
    public final RecyclerView barcodeList;

    private BottomSheetBarcodeSelectionFilterBinding(@NonNull final ConstraintLayout root,
                                                     @NonNull final RecyclerView barcodeList) {
        this.root = root;
        this.barcodeList = barcodeList;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static BottomSheetBarcodeSelectionFilterBinding bind(@NonNull final View source) {
        int id;
        id = ViewIds.rv_barcode_selection;
        final RecyclerView barcodeList = ViewBindings.findChildViewById(source, id);
        // With only one child there is no nested chain: a missing rv_barcode_selection throws at
        // once, naming that id.
        if (barcodeList == null) {
            final String name = source.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The cast requires source to be a ConstraintLayout; any other type raises
        // ClassCastException.
        return new BottomSheetBarcodeSelectionFilterBinding((ConstraintLayout) source, barcodeList);
    }

    @NonNull
    public static BottomSheetBarcodeSelectionFilterBinding inflate(@NonNull final LayoutInflater inflater,
                                                                   @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot false keeps the returned view as the ConstraintLayout root; parent, when
        // given, supplies only layout parameters.
        final View view = inflater.inflate(LayoutIds.bottom_sheet_barcode_selection_filter, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
