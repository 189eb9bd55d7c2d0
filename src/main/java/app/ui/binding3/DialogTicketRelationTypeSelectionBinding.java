/*
 * Binds a dialog layout with a single required picklist form view under a LinearLayout root. It
 * can be reached through inflate, which inflates and optionally attaches before delegating, or
 * through bind on an existing root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ResourceIds;

import id.mit.cts.ui.view.ActoPicklistSelectionFormView;

public final class DialogTicketRelationTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActoPicklistSelectionFormView relationType;

  private DialogTicketRelationTypeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ActoPicklistSelectionFormView relationType) {
    this.rootView = rootView;
    this.relationType = relationType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketRelationTypeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketRelationTypeSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached below when asked, so parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_ticket_relation_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTicketRelationTypeSelectionBinding bind(@NonNull View rootView) {
    // With only one required view, the labeled-block pattern used elsewhere is unnecessary. The
    // missing-view exception is thrown inline and names form_relation_type by its resource name.
    int id = ResourceIds.form_relation_type;
    ActoPicklistSelectionFormView relationType = ViewBindings.findChildViewById(rootView, id);
    if (relationType == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to LinearLayout happens after the lookup succeeds. A root of another type fails
    // with ClassCastException.
    return new DialogTicketRelationTypeSelectionBinding((LinearLayout) rootView, relationType);
  }
}
