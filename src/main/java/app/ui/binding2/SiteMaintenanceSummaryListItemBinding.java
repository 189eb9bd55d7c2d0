/*
 * Binds the RelativeLayout-rooted dialog_site_maintenance_summary_list_item layout, exposing its
 * separator, form-name text, icon and list container as final fields. inflate inflates without
 * attaching, adds the root to parent when asked, then calls bind. bind collects the four children
 * in order and throws a NullPointerException naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class SiteMaintenanceSummaryListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView summaryItemFormName;

  @NonNull
  public final ImageView summaryItemIcon;

  /**
   * A LinearLayout, so entries are added to it as child views; this binding adds none.
   */
  @NonNull
  public final LinearLayout summaryItemListContainer;

  private SiteMaintenanceSummaryListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View separator, @NonNull TextView summaryItemFormName,
      @NonNull ImageView summaryItemIcon, @NonNull LinearLayout summaryItemListContainer) {
    this.rootView = rootView;
    this.separator = separator;
    this.summaryItemFormName = summaryItemFormName;
    this.summaryItemIcon = summaryItemIcon;
    this.summaryItemListContainer = summaryItemListContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteMaintenanceSummaryListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // SelectClusterAreaSheetBinding looks up the same ViewIds.separator constant; each binding
      // searches only below its own root, so the two never mix.
      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.summary_item_form_name;
      TextView summaryItemFormName = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemFormName == null) {
        break missingId;
      }

      id = ViewIds.summary_item_icon;
      ImageView summaryItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemIcon == null) {
        break missingId;
      }

      id = ViewIds.summary_item_list_container;
      LinearLayout summaryItemListContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemListContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException after every
      // child was found.
      return new SiteMaintenanceSummaryListItemBinding((RelativeLayout) rootView, separator,
          summaryItemFormName, summaryItemIcon, summaryItemListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SiteMaintenanceSummaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than parent, which bind
    // requires; parent, if given, still supplies layout params.
    View root = inflater.inflate(LayoutIds.dialog_site_maintenance_summary_list_item, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
}
