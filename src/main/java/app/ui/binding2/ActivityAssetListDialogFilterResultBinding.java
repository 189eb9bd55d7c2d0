/*
 * Wraps an inflated LinearLayout-rooted filter layout and exposes its icon, MaterialEditText,
 * date-filter LinearLayout and label as typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up the four children by id in a fixed order and constructs the binding
 * only when all of them exist. Otherwise it throws, naming the first id it could not find, so a
 * caller gets either every field filled or no binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

/**
 * ViewBinding class for activity_asset_list_dialog_filter_result.xml
 */
public final class ActivityAssetListDialogFilterResultBinding implements ViewBinding {

  /**
   * Handed back by getRoot. bind casts the root to LinearLayout, so a root of another type fails
   * with ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final MaterialEditText filterText;

  @NonNull
  public final LinearLayout dateFilterButton;

  @NonNull
  public final TextView filterLabel;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ActivityAssetListDialogFilterResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionIcon, @NonNull MaterialEditText filterText,
      @NonNull LinearLayout dateFilterButton, @NonNull TextView filterLabel) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.filterText = filterText;
    this.dateFilterButton = dateFilterButton;
    this.filterLabel = filterLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetListDialogFilterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from parent without
    // adding the view. Adding it separately keeps the inflated root, not parent, as what bind
    // receives. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(LayoutIds.activity_asset_list_dialog_filter_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetListDialogFilterResultBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id.
    int id;
    // Lookups run in field order, so when several views are missing only the first in this order
    // is reported.
    missingId: {
      id = ViewIds.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = ViewIds.activity_asset_list_dialog_filter_txt;
      MaterialEditText filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = ViewIds.btn_date_filter;
      LinearLayout dateFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterButton == null) {
        break missingId;
      }

      id = ViewIds.textView4;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      return new ActivityAssetListDialogFilterResultBinding((LinearLayout) rootView, actionIcon,
          filterText, dateFilterButton, filterLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
