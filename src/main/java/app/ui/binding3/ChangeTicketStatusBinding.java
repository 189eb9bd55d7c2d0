/*
 * Binds the change-ticket-status dialog layout, a LinearLayout root that holds a ticket number
 * field, a status picklist and a remark field. Callers either inflate the layout through inflate,
 * which hands the new root to bind, or pass an already inflated root straight to bind. bind finds
 * each required child in turn. It either returns a binding that holds every view or throws, naming
 * the first view it could not find.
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
import id.mit.cts.ui.view.EditTextFormView;

public final class ChangeTicketStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView, exposed under its layout name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditTextFormView remarkForm;

  @NonNull
  public final ActoPicklistSelectionFormView statusPicklist;

  @NonNull
  public final EditTextFormView ticketNumberForm;

  private ChangeTicketStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull EditTextFormView remarkForm,
      @NonNull ActoPicklistSelectionFormView statusPicklist,
      @NonNull EditTextFormView ticketNumberForm) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.remarkForm = remarkForm;
    this.statusPicklist = statusPicklist;
    this.ticketNumberForm = ticketNumberForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeTicketStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the layout's own root rather than the
    // parent. Attaching afterwards with addView keeps bind searching the right view.
    View root = inflater.inflate(LayoutIds.acto_fragment_dialog_change_ticket_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeTicketStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ResourceIds.form_remark;
      EditTextFormView remarkForm = ViewBindings.findChildViewById(rootView, id);
      if (remarkForm == null) {
        break missingId;
      }

      id = ResourceIds.form_status;
      ActoPicklistSelectionFormView statusPicklist = ViewBindings.findChildViewById(rootView, id);
      if (statusPicklist == null) {
        break missingId;
      }

      id = ResourceIds.form_ticketNumber;
      EditTextFormView ticketNumberForm = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberForm == null) {
        break missingId;
      }

      return new ChangeTicketStatusBinding((LinearLayout) rootView, rootLayout, remarkForm,
          statusPicklist, ticketNumberForm);
    }
    // id still holds the last id tried, so the message names the first missing view rather than
    // the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
