/*
 * Binds the dynamic input selection layout, a LinearLayout root that contains one Spinner, and
 * exposes the root both through getRoot and as the layout field. inflate creates the views and
 * passes them to bind, which requires the spinner to exist.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import id.mit.ineom.m.android.LayoutIds;
import id.mit.ineom.m.android.ViewIds;

public final class DynamicInputSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Spinner spinner;

  private DynamicInputSelectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.layout = layout;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicInputSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_dynamic_input_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicInputSelectionBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
    // before the spinner is searched.
    LinearLayout layout = (LinearLayout) rootView;

    int id = ViewIds.spinner_selection;
    Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
    if (spinner == null) {
      // Names the missing resource, here the spinner_selection entry, so the message shows which
      // view a layout lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new DynamicInputSelectionBinding((LinearLayout) rootView, layout, spinner);
  }
}
