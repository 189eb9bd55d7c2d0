/*
 * Binds a barcode search bar under a RelativeLayout root: a MaterialEditText, a LinearLayout found
 * by the container_barcode_icon id, and a helper text. The one-argument inflate forwards to the
 * three-argument one with no parent. That method inflates the layout resource and passes the root
 * to bind. bind resolves the three children in order and throws on the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.ViewIds;

/**
 * A view binding class for the item `layout_asset_search_scan_barcode.xml` layout file.
 * The view binder provides type-safe references to the subviews.
 */
public final class LayoutAssetSearchScanBarcodeBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up by the container_barcode_icon id; the field name does not match the id.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MaterialEditText editTextBarcode;

    @NonNull
    public final TextView textHelper;

    private LayoutAssetSearchScanBarcodeBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout container,
            @NonNull MaterialEditText editTextBarcode,
            @NonNull TextView textHelper) {
        this.rootView = rootView;
        this.container = container;
        this.editTextBarcode = editTextBarcode;
        this.textHelper = textHelper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAssetSearchScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to take layout parameters from, so the
        // root's own layout_ attributes are not applied. attachToParent false keeps addView from
        // being called on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAssetSearchScanBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns this layout's root rather than parent. The later addView
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.layout_asset_search_scan_barcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAssetSearchScanBarcodeBinding bind(@NonNull View rootView) {
        // Holds the id being searched, in the order container_barcode_icon, editText_barcode,
        // text_helper. The first one that returns null is the one named in the exception.
        int id;
        missingId:
        {
            id = ViewIds.container_barcode_icon;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ViewIds.editText_barcode;
            MaterialEditText editTextBarcode = ViewBindings.findChildViewById(rootView, id);
            if (editTextBarcode == null) {
                break missingId;
            }

            id = ViewIds.text_helper;
            TextView textHelper = ViewBindings.findChildViewById(rootView, id);
            if (textHelper == null) {
                break missingId;
            }


            // All three views exist. The cast requires a RelativeLayout root.
            return new LayoutAssetSearchScanBarcodeBinding((RelativeLayout) rootView, container, editTextBarcode, textHelper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
