/*
 * Gives typed access to the six form fields of fragment_dialog_resolution, whose root is a
 * ScrollView. Resolution action, root cause and ticket number are EditTextFormView, and the three
 * categories are ActoPicklistSelectionFormView. inflate inflates the layout without attaching it,
 * adds it to the parent if asked, and passes the root to bind. bind finds the fields in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so every returned
 * instance has all six fields set.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.mit.cts.ui.view.ActoPicklistSelectionFormView;
import id.mit.cts.ui.view.EditTextFormView;
import app.res2.LayoutIds;
import app.res2.ResourceIds;

/**
 * Kontrak akses view untuk {@code res/layout/fragment_dialog_resolution.xml}.
 *
 * <p>Field berikut dipetakan ke identitas view:
 * <ul>
 *     <li>{@link #resolutionActionField} menunjuk ke <code>@+id/form_resolutionAction</code> (<code>id.mit.cts.ui.view.EditTextFormView</code>).</li>
 *     <li>{@link #category1Field} menunjuk ke <code>@+id/form_resolutionCategory1</code> (<code>id.mit.cts.ui.view.ActoPicklistSelectionFormView</code>).</li>
 *     <li>{@link #category2Field} menunjuk ke <code>@+id/form_resolutionCategory2</code> (<code>id.mit.cts.ui.view.ActoPicklistSelectionFormView</code>).</li>
 *     <li>{@link #category3Field} menunjuk ke <code>@+id/form_resolutionCategory3</code> (<code>id.mit.cts.ui.view.ActoPicklistSelectionFormView</code>).</li>
 *     <li>{@link #rootCauseField} menunjuk ke <code>@+id/form_rootCause</code> (<code>id.mit.cts.ui.view.EditTextFormView</code>).</li>
 *     <li>{@link #ticketNumberField} menunjuk ke <code>@+id/form_ticketNumber</code> (<code>id.mit.cts.ui.view.EditTextFormView</code>).</li>
 * </ul>
 */
public final class ResolutionDialogBinding implements ViewBinding {
  /**
   * bind casts its argument to ScrollView, so a different root type throws ClassCastException
   * after the lookups succeed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditTextFormView resolutionActionField;

  /**
   * The three category fields come from three separate ids, form_resolutionCategory1 to
   * form_resolutionCategory3, and are searched in that numeric order.
   */
  @NonNull
  public final ActoPicklistSelectionFormView category1Field;

  @NonNull
  public final ActoPicklistSelectionFormView category2Field;

  @NonNull
  public final ActoPicklistSelectionFormView category3Field;

  @NonNull
  public final EditTextFormView rootCauseField;

  @NonNull
  public final EditTextFormView ticketNumberField;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private ResolutionDialogBinding(@NonNull ScrollView rootView,
      @NonNull EditTextFormView resolutionActionField,
      @NonNull ActoPicklistSelectionFormView category1Field,
      @NonNull ActoPicklistSelectionFormView category2Field,
      @NonNull ActoPicklistSelectionFormView category3Field,
      @NonNull EditTextFormView rootCauseField, @NonNull EditTextFormView ticketNumberField) {
    this.rootView = rootView;
    this.resolutionActionField = resolutionActionField;
    this.category1Field = category1Field;
    this.category2Field = category2Field;
    this.category3Field = category3Field;
    this.rootCauseField = rootCauseField;
    this.ticketNumberField = ticketNumberField;
  }

  /**
   * Mengembalikan root layout tempat binding ini menjaga referensi view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResolutionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so the inflater returns the ScrollView root itself rather
    // than the parent.
    View root = inflater.inflate(LayoutIds.fragment_dialog_resolution, parent, false);
    // Adding by hand means a true attachToParent with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResolutionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order action, categories 1 to 3, root cause, ticket number. Each writes
      // its id first, so a break leaves id on the first gap in that order.
      id = ResourceIds.form_resolutionAction;
      EditTextFormView resolutionActionField = ViewBindings.findChildViewById(rootView, id);
      if (resolutionActionField == null) {
        break missingId;
      }

      id = ResourceIds.form_resolutionCategory1;
      ActoPicklistSelectionFormView category1Field = ViewBindings.findChildViewById(rootView, id);
      if (category1Field == null) {
        break missingId;
      }

      id = ResourceIds.form_resolutionCategory2;
      ActoPicklistSelectionFormView category2Field = ViewBindings.findChildViewById(rootView, id);
      if (category2Field == null) {
        break missingId;
      }

      id = ResourceIds.form_resolutionCategory3;
      ActoPicklistSelectionFormView category3Field = ViewBindings.findChildViewById(rootView, id);
      if (category3Field == null) {
        break missingId;
      }

      id = ResourceIds.form_rootCause;
      EditTextFormView rootCauseField = ViewBindings.findChildViewById(rootView, id);
      if (rootCauseField == null) {
        break missingId;
      }

      id = ResourceIds.form_ticketNumber;
      EditTextFormView ticketNumberField = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberField == null) {
        break missingId;
      }

      // Reached only when all six fields were found.
      return new ResolutionDialogBinding((ScrollView) rootView, resolutionActionField,
          category1Field, category2Field, category3Field, rootCauseField, ticketNumberField);
    }
    // Only one id is ever reported. If both form_rootCause and form_ticketNumber are missing, the
    // break happens at form_rootCause, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
