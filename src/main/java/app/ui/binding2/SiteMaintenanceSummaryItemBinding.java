/*
 * Binds a RelativeLayout-rooted summary list row holding a separator, a count text and a label
 * text. inflate creates the row and passes it to bind. bind resolves the three children by id and
 * returns the binding, or throws a NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class SiteMaintenanceSummaryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Plain View type, so any widget with the separator id passes the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView summaryCount;

  @NonNull
  public final TextView summaryItemLabel;

  private SiteMaintenanceSummaryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View separator, @NonNull TextView summaryCount,
      @NonNull TextView summaryItemLabel) {
    this.rootView = rootView;
    this.separator = separator;
    this.summaryCount = summaryCount;
    this.summaryItemLabel = summaryItemLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteMaintenanceSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params without adopting the row. The addView below attaches the row
    // only when asked, and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_site_maintenance_summary_list_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteMaintenanceSummaryItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = ViewIds.separator;
      // Resolved first, so a root that is not a ViewGroup, or that lacks every child, is reported
      // as separator.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.summary_count;
      TextView summaryCount = ViewBindings.findChildViewById(rootView, id);
      if (summaryCount == null) {
        break missingId;
      }

      id = ViewIds.summary_item_label;
      TextView summaryItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryItemLabel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException once all
      // three lookups succeed.
      return new SiteMaintenanceSummaryItemBinding((RelativeLayout) rootView, separator, summaryCount,
          summaryItemLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
