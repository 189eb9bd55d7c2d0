/*
 * Binds the dashboard filter combo item to typed fields. inflate inflates the layout, optionally
 * adds it to a parent, and hands the root to bind. bind checks each required child in a fixed
 * order, keeping the ID under test in id, and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming that ID's resource. The root must be a
 * ConstraintLayout, which bind casts when constructing the binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DashboardFilterComboBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final LinearLayout progressBar;

  public final RelativeLayout regionHelperContainer;

  public final ImageView regionHelperIcon;

  public final TextView regionHelperText;

  public final LinearLayout resetFilterContainer;

  public final LinearLayout spinnerFilterContainer;

  public final TextView spinnerFilterLabel;

  /**
   * Typed as MaterialAutoCompleteTextView from the materialedittext library. The lookup result is
   * cast to this class, so the layout must use it under spinner_filter_text or bind throws
   * ClassCastException.
   */
  public final MaterialAutoCompleteTextView spinnerFilterText;

  private DashboardFilterComboBinding(ConstraintLayout rootLayout, LinearLayout progressBar,
      RelativeLayout regionHelperContainer, ImageView regionHelperIcon, TextView regionHelperText,
      LinearLayout resetFilterContainer, LinearLayout spinnerFilterContainer,
      TextView spinnerFilterLabel, MaterialAutoCompleteTextView spinnerFilterText) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.regionHelperContainer = regionHelperContainer;
    this.regionHelperIcon = regionHelperIcon;
    this.regionHelperText = regionHelperText;
    this.resetFilterContainer = resetFilterContainer;
    this.spinnerFilterContainer = spinnerFilterContainer;
    this.spinnerFilterLabel = spinnerFilterLabel;
    this.spinnerFilterText = spinnerFilterText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Always inflates without attaching, so the returned view is the layout root that bind expects.
   * parent may be null only when attachToParent is false. When it is true, the root is added
   * before binding, so it stays in parent even if bind then throws.
   */
  public static DashboardFilterComboBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_dashboard_filter_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call returns a new binding over the given tree. Lookups stop at the first missing ID, so
   * the reported name is the earliest absent view in the order below, not all of them.
   */
  public static DashboardFilterComboBinding bind(View rootView) {
    // Every child view is required; the first one not found is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the error path, with
    // id set to the ID of the view that failed.
    missingId: {
      id = ViewIds.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.region_helper_container;
      RelativeLayout regionHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (regionHelperContainer == null) {
        break missingId;
      }

      id = ViewIds.region_helper_icon;
      ImageView regionHelperIcon = ViewBindings.findChildViewById(rootView, id);
      if (regionHelperIcon == null) {
        break missingId;
      }

      id = ViewIds.region_helper_text;
      TextView regionHelperText = ViewBindings.findChildViewById(rootView, id);
      if (regionHelperText == null) {
        break missingId;
      }

      id = ViewIds.reset_filter_container;
      LinearLayout resetFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterContainer == null) {
        break missingId;
      }

      id = ViewIds.spinner_filter_container;
      LinearLayout spinnerFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterContainer == null) {
        break missingId;
      }

      id = ViewIds.spinner_filter_label;
      TextView spinnerFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterLabel == null) {
        break missingId;
      }

      id = ViewIds.spinner_filter_text;
      MaterialAutoCompleteTextView spinnerFilterText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilterText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument is null.
      return new DashboardFilterComboBinding((ConstraintLayout) rootView, progressBar,
          regionHelperContainer, regionHelperIcon, regionHelperText, resetFilterContainer,
          spinnerFilterContainer, spinnerFilterLabel, spinnerFilterText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
