/*
 * Binds three resolution category picklists found under a root of any View type. Only bind is
 * offered, so the root must be inflated elsewhere. Unlike the sibling bindings, the root is kept
 * as a plain View with no cast, so bind never fails on the root's class. All three picklists are
 * required, and bind returns a binding only when each is found.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ResourceIds;

import id.mit.cts.ui.view.ActoPicklistSelectionFormView;

public final class ResolutionCategoriesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ActoPicklistSelectionFormView resolutionCategory1;

  @NonNull
  public final ActoPicklistSelectionFormView resolutionCategory2;

  @NonNull
  public final ActoPicklistSelectionFormView resolutionCategory3;

  private ResolutionCategoriesBinding(@NonNull View rootView,
      @NonNull ActoPicklistSelectionFormView resolutionCategory1,
      @NonNull ActoPicklistSelectionFormView resolutionCategory2,
      @NonNull ActoPicklistSelectionFormView resolutionCategory3) {
    this.rootView = rootView;
    this.resolutionCategory1 = resolutionCategory1;
    this.resolutionCategory2 = resolutionCategory2;
    this.resolutionCategory3 = resolutionCategory3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResolutionCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Picklists are looked up in the order one, two, three. If category 2 is missing, id still
      // equals its id when the block breaks, so the error names category 2 even though category 1
      // was found.
      id = ResourceIds.form_resolutionCategory1;
      ActoPicklistSelectionFormView resolutionCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (resolutionCategory1 == null) {
        break missingId;
      }

      id = ResourceIds.form_resolutionCategory2;
      ActoPicklistSelectionFormView resolutionCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (resolutionCategory2 == null) {
        break missingId;
      }

      id = ResourceIds.form_resolutionCategory3;
      ActoPicklistSelectionFormView resolutionCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (resolutionCategory3 == null) {
        break missingId;
      }

      return new ResolutionCategoriesBinding(rootView, resolutionCategory1, resolutionCategory2,
          resolutionCategory3);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
