/*
 * Gives typed access to the two EditTextFormView fields of fragment_dialog_reopen_ticket, remark
 * and ticket number, under a LinearLayout root. inflate builds the layout without attaching it,
 * adds it to parent if asked, and passes the root to bind. bind finds remark first, then ticket
 * number, and throws, naming the first id it cannot find.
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

import id.mit.cts.ui.view.EditTextFormView;
import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * Kontrak akses view untuk {@code res/layout/fragment_dialog_reopen_ticket.xml}.
 *
 * <p>Field berikut dipetakan ke identitas view:
 * <ul>
 *     <li>{@link #remarkField} menunjuk ke <code>@+id/form_remark</code> (<code>id.mit.cts.ui.view.EditTextFormView</code>).</li>
 *     <li>{@link #ticketNumberField} menunjuk ke <code>@+id/form_ticketNumber</code> (<code>id.mit.cts.ui.view.EditTextFormView</code>).</li>
 * </ul>
 */
public final class ReopenTicketDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextFormView remarkField;

  @NonNull
  public final EditTextFormView ticketNumberField;

  private ReopenTicketDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextFormView remarkField, @NonNull EditTextFormView ticketNumberField) {
    this.rootView = rootView;
    this.remarkField = remarkField;
    this.ticketNumberField = ticketNumberField;
  }

  /**
   * Mengembalikan root layout tempat binding ini menjaga referensi view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReopenTicketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so the returned view is the layout root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_dialog_reopen_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReopenTicketDialogBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup so the exception below can name the one that failed.
    missingId: {
      id = ResourceIds.form_remark;
      EditTextFormView remarkField = ViewBindings.findChildViewById(rootView, id);
      if (remarkField == null) {
        break missingId;
      }

      id = ResourceIds.form_ticketNumber;
      EditTextFormView ticketNumberField = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberField == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout.
      return new ReopenTicketDialogBinding((LinearLayout) rootView, remarkField, ticketNumberField);
    }
    // For example, if only form_ticketNumber is missing, remark is found, the break happens at the
    // second check, and the message names form_ticketNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
