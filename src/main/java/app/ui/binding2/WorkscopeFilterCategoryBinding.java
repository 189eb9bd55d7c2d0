/*
 * Binds a workscope filter category row. inflate builds it from item_workscope_filter_category.
 * bind finds a CheckBox and a category TextView below a LinearLayout root. The root is stored
 * twice, as rootView and as container, which are one object. A missing checkbox_filter or
 * workscope_category ends binding with a NullPointerException naming the id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkscopeFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxFilter;

  /**
   * An alias of the root, not a found child, so changes made through it apply to the whole row.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView workscopeCategory;

  private WorkscopeFilterCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxFilter, @NonNull LinearLayout container,
      @NonNull TextView workscopeCategory) {
    this.rootView = rootView;
    this.checkboxFilter = checkboxFilter;
    this.container = container;
    this.workscopeCategory = workscopeCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkscopeFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkscopeFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. With attachToParent true it must be non-null for addView.
    View root = inflater.inflate(id.mit.ineom.m.android.LayoutIds.item_workscope_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkscopeFilterCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int viewId;
    missingId: {
      viewId = id.mit.ineom.m.android.ViewIds.checkbox_filter;
      CheckBox checkboxFilter = (CheckBox) ViewBindings.findChildViewById(rootView, viewId);
      if (checkboxFilter == null) {
        break missingId;
      }

      // The root cast sits between the two lookups, so a root that is not a LinearLayout fails
      // with ClassCastException before workscope_category is searched.
      LinearLayout container = (LinearLayout) rootView;

      viewId = id.mit.ineom.m.android.ViewIds.workscope_category;
      TextView workscopeCategory = (TextView) ViewBindings.findChildViewById(rootView, viewId);
      if (workscopeCategory == null) {
        break missingId;
      }

      return new WorkscopeFilterCategoryBinding((LinearLayout) rootView, checkboxFilter, container,
          workscopeCategory);
    }
    // Example: with checkbox_filter present but workscope_category absent, viewId was last set to
    // workscope_category, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
