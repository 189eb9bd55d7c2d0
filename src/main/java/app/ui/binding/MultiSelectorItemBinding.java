/*
 * Binds a multi-selector list row: a checkbox, a text and an underline view under a LinearLayout
 * root. inflate builds the row without attaching it, adds it to the parent only on request, and
 * then calls bind. bind resolves the three ids in order and throws with the name of the first one
 * missing.
 */
package app.ui.binding;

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

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MultiSelectorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same ids as the filter selection row; each binding reads only the root it is given,
   * so the two layouts do not interfere.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView text;

  /**
   * Any view class is accepted for view_underline, since the field is a plain View.
   */
  @NonNull
  public final View viewUnderline;

  private MultiSelectorItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView text, @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.text = text;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run checkbox, then text, then view_underline; when several are missing, the first in
   * that order is named.
   */
  @NonNull
  public static MultiSelectorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.view_underline;
      View viewUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all three children are found.
      return new MultiSelectorItemBinding((LinearLayout) rootView, checkbox, text, viewUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A null parent is allowed only together with attachToParent false, since the true branch calls
   * addView on it.
   */
  @NonNull
  public static MultiSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false gives the row LayoutParams matching the parent without
    // adding it yet.
    View root = inflater.inflate(LayoutIds.flowui_layout_list_item_multi_selector_item, parent,
        false);
    if (attachToParent) {
      // The row is added here, so the view passed to bind below is always the row and never the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
