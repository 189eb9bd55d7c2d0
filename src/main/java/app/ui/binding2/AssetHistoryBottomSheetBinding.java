/*
 * Wraps the views of the asset history bottom sheet in typed fields so callers reach them without
 * repeated lookups. inflate builds the view tree from the layout resource and passes it to bind,
 * which finds each required child by ID and returns one holder whose fields never change. The
 * header and error-state children are stored as their own bindings rather than as raw views. If a
 * child is missing, bind throws a NullPointerException naming that ID, so a layout edit that drops
 * or renames a view fails as soon as the sheet is built.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import app.ui.binding.ErrorStateBinding;
import app.ui.binding.HeaderBinding;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class AssetHistoryBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout containerAssetHistory;

  public final HeaderBinding header;

  public final ErrorStateBinding requestFailed;

  public final ShimmerFrameLayout shimmer;

  public final TabLayout tabs;

  public final ViewPager2 viewPager;

  private AssetHistoryBottomSheetBinding(ConstraintLayout rootView,
      LinearLayout containerAssetHistory, HeaderBinding header, ErrorStateBinding requestFailed,
      ShimmerFrameLayout shimmer, TabLayout tabs, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.containerAssetHistory = containerAssetHistory;
    this.header = header;
    this.requestFailed = requestFailed;
    this.shimmer = shimmer;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always called with attachToParent false, so the parent only supplies layout
   * parameters; the root is then added by hand when asked. With attachToParent true, parent must
   * not be null, because addView is called on it.
   */
  public static AssetHistoryBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.bottom_sheet_asset_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AssetHistoryBottomSheetBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block straight to the throw. Because id
    // always holds the last ID tried, the message names the first view found missing, checked in
    // the order written here.
    missingId: {
      id = ViewIds.containerAssetHistory;
      LinearLayout containerAssetHistory = ViewBindings.findChildViewById(rootView, id);
      if (containerAssetHistory == null) {
        break missingId;
      }

      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The found view is passed to HeaderBinding.bind, and the field keeps that binding, not the
      // raw view; requestFailed below is handled the same way.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = ViewIds.requestFailed;
      View requestFailed = ViewBindings.findChildViewById(rootView, id);
      if (requestFailed == null) {
        break missingId;
      }
      ErrorStateBinding binding_requestFailed = ErrorStateBinding.bind(requestFailed);

      id = ViewIds.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-ID error.
      return new AssetHistoryBottomSheetBinding((ConstraintLayout) rootView, containerAssetHistory,
          binding_header, binding_requestFailed, shimmer, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
