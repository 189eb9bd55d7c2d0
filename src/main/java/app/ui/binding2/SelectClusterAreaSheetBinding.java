/*
 * Gives typed access to the views of the fragment_bottom_sheet_select_cluster_area layout: an app
 * bar, a toolbar, a container, a label, a separator and a ChipGroup. An instance comes either from
 * one of the inflate overloads or from bind called directly on an existing tree. The inflate
 * overloads inflate that layout without attaching and then call bind. bind checks the six children
 * in a fixed order and throws a NullPointerException with the resource name of the first one not
 * found; otherwise the private constructor stores them in final fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class SelectClusterAreaSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  /**
   * Typed as plain View, so only View methods are available through it.
   */
  @NonNull
  public final View separator;

  /**
   * The binding adds no chips; the group holds whatever children the layout inflated or callers
   * add later.
   */
  @NonNull
  public final ChipGroup tempSelectedClusterChipGroup;

  @NonNull
  public final Toolbar toolbar;

  private SelectClusterAreaSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout container, @NonNull TextView label,
      @NonNull View separator, @NonNull ChipGroup tempSelectedClusterChipGroup,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.label = label;
    this.separator = separator;
    this.tempSelectedClusterChipGroup = tempSelectedClusterChipGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectClusterAreaSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = ViewIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.temp_selected_cluster_chip_group;
      ChipGroup tempSelectedClusterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tempSelectedClusterChipGroup == null) {
        break missingId;
      }

      // Toolbar here is the androidx.appcompat class, so a view with this id of the framework
      // Toolbar type would fail this assignment with ClassCastException.
      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SelectClusterAreaSheetBinding((ConstraintLayout) rootView, appBar, container,
          label, separator, tempSelectedClusterChipGroup, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectClusterAreaSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectClusterAreaSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind casts to
    // ConstraintLayout; a non-null parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.fragment_bottom_sheet_select_cluster_area, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }
}
