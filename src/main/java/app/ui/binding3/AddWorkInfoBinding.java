/*
 * Holds typed references to the remark and ticket-number EditTextFormView children of the
 * fragment_dialog_add_work_info layout, which has a LinearLayout root. inflate creates the layout
 * without attaching it, adds it to parent only when asked, and then hands it to bind. bind looks
 * each child up once and either returns a binding with both views or throws a NullPointerException
 * naming the first ID it could not find.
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
import id.mit.cts.ui.view.EditTextFormView;

public final class AddWorkInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextFormView formRemark;

  @NonNull
  public final EditTextFormView formTicketNumber;

  private AddWorkInfoBinding(@NonNull LinearLayout rootView, @NonNull EditTextFormView formRemark,
      @NonNull EditTextFormView formTicketNumber) {
    this.rootView = rootView;
    this.formRemark = formRemark;
    this.formTicketNumber = formTicketNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWorkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params, and bind
    // always receives the new root rather than parent; attachToParent true needs a non-null parent
    // because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.fragment_dialog_add_work_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWorkInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a failed lookup breaks out of the block it still
    // holds the ID that was missing, and the lookups after it never run.
    int id;
    missingId: {
      id = ResourceIds.form_remark;
      EditTextFormView formRemark = ViewBindings.findChildViewById(rootView, id);
      if (formRemark == null) {
        break missingId;
      }

      id = ResourceIds.form_ticketNumber;
      EditTextFormView formTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (formTicketNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new AddWorkInfoBinding((LinearLayout) rootView, formRemark, formTicketNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
