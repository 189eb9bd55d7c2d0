/*
 * Holds a validation dialog's root LinearLayout with a ListView and three text views. The
 * one-argument inflate delegates to the three-argument form, which creates the tree and passes its
 * root to bind. bind resolves the four children in order. The first missing child stops it with a
 * NullPointerException naming that ID; otherwise every field is set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SiteMaintenanceValidateFormDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A ListView rather than a RecyclerView, so it takes a ListAdapter.
   */
  public final ListView validateFormList;

  public final TextView validateFormGuide;

  public final TextView formGuide;

  public final TextView formTitle;

  private SiteMaintenanceValidateFormDialogBinding(LinearLayout rootView,
      ListView validateFormList, TextView validateFormGuide,
      TextView formGuide, TextView formTitle) {
    this.rootView = rootView;
    this.validateFormList = validateFormList;
    this.validateFormGuide = validateFormGuide;
    this.formGuide = formGuide;
    this.formTitle = formTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SiteMaintenanceValidateFormDialogBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so parent only supplies layout parameters; the one-argument form passes a
   * null parent and false, so nothing is attached.
   */
  public static SiteMaintenanceValidateFormDialogBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_site_maintenance_validate_form_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SiteMaintenanceValidateFormDialogBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks here carrying its id; success leaves through the return inside the
    // block.
    missingId: {
      id = ViewIds.acitivity_site_maintenance_validate_form_list;
      ListView validateFormList = ViewBindings.findChildViewById(rootView, id);
      if (validateFormList == null) {
        break missingId;
      }

      id = ViewIds.activity_site_maintenance_validate_form_guide;
      TextView validateFormGuide = ViewBindings.findChildViewById(rootView, id);
      if (validateFormGuide == null) {
        break missingId;
      }

      id = ViewIds.form_guide;
      TextView formGuide = ViewBindings.findChildViewById(rootView, id);
      if (formGuide == null) {
        break missingId;
      }

      id = ViewIds.form_title;
      TextView formTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTitle == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root must be a LinearLayout for the
      // cast to hold.
      return new SiteMaintenanceValidateFormDialogBinding((LinearLayout) rootView, validateFormList,
          validateFormGuide, formGuide, formTitle);
    }
    // Example: if the list is found but the guide text under
    // activity_site_maintenance_validate_form_guide is not, id holds that ID and form_guide and
    // form_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
