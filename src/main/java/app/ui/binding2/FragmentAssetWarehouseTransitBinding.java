/*
 * Binds the asset-warehouse-transit fragment layout, a LinearLayout root holding an
 * AnimatedExpandableListView and a search-item message area made of a LinearLayout with a
 * TextView. inflate passes the inflated root to bind. bind finds the three children in order and
 * either returns the binding or throws, naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

public final class FragmentAssetWarehouseTransitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under this id must be an AnimatedExpandableListView or a subclass; any other type
   * makes the assignment from findChildViewById fail with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final AnimatedExpandableListView itemList;

  @NonNull
  public final TextView searchItemDesc;

  @NonNull
  public final LinearLayout searchItemLayout;

  private FragmentAssetWarehouseTransitBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatedExpandableListView itemList, @NonNull TextView searchItemDesc,
      @NonNull LinearLayout searchItemLayout) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.searchItemDesc = searchItemDesc;
    this.searchItemLayout = searchItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetWarehouseTransitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left unattached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetWarehouseTransitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; with false passed here it is used only for
    // layout parameters.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.fragment_asset_warehouse_transit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetWarehouseTransitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The list is found under ViewIds.activity_asset_movement_list_item, not under an id
      // matching the field name itemList.
      id = ViewIds.activity_asset_movement_list_item;
      AnimatedExpandableListView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIds.message_search_item_desc;
      TextView searchItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (searchItemDesc == null) {
        break missingId;
      }

      id = ViewIds.message_search_item_layout;
      LinearLayout searchItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchItemLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentAssetWarehouseTransitBinding((LinearLayout) rootView, itemList,
          searchItemDesc, searchItemLayout);
    }
    // Reached only after a break, with id naming the child that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
