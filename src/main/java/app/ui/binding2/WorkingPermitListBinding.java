/*
 * Binds the two required views of the fragment_working_permit_expandable_list layout, whose root
 * is a RelativeLayout. inflate builds the tree and passes its root to bind. bind finds the views
 * in order and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import id.mit.ineom.m.android.ui.AnimatedExpandableListView;

public final class WorkingPermitListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AnimatedExpandableListView permitList;

  private WorkingPermitListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull AnimatedExpandableListView permitList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.permitList = permitList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets attach false so it returns the layout root itself. Attaching is then done by
   * hand, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static WorkingPermitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_working_permit_expandable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkingPermitListBinding bind(@NonNull View rootView) {
    int id;
    // If empty_layout is missing, id stays at that ID and permit_list is never searched.
    missingId: {
      id = ViewIds.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.permit_list;
      AnimatedExpandableListView permitList = ViewBindings.findChildViewById(rootView, id);
      if (permitList == null) {
        break missingId;
      }

      // Reached only when both views were found. The cast fails if the root is not a
      // RelativeLayout.
      return new WorkingPermitListBinding((RelativeLayout) rootView, emptyLayout, permitList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
