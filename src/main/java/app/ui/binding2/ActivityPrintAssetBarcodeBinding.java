/*
 * Binds the activity_print_asset_barcode layout, a LinearLayout root holding an app bar, a toolbar
 * and a fragment container. Either inflate overload ends in bind, which checks that the three
 * children exist before the private constructor stores them.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class ActivityPrintAssetBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FragmentContainerView fragmentPrintBarcode;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPrintAssetBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FragmentContainerView fragmentPrintBarcode,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentPrintBarcode = fragmentPrintBarcode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintAssetBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintAssetBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView makes bind receive the layout's own root
    // rather than the parent.
    View root = inflater.inflate(LayoutIds.activity_print_asset_barcode, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up appbar, then fragment_printBarcode, then toolbar; the first one missing stops the
   * search and its resource name goes into the thrown NullPointerException.
   */
  @NonNull
  public static ActivityPrintAssetBarcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.fragment_printBarcode;
      FragmentContainerView fragmentPrintBarcode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPrintBarcode == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have passed.
      return new ActivityPrintAssetBarcodeBinding((LinearLayout) rootView, appBar,
          fragmentPrintBarcode, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
