/*
 * Binds a list row layout with a checkbox, a text and an underline view under a LinearLayout root.
 * inflate creates the row without attaching it, adds it to the parent if asked, and then passes
 * the row to bind. bind resolves the three ids in order and throws with the name of the first one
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

public final class FilterTextSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView text;

  /**
   * Typed as a plain View, so any view class carrying the view_underline id satisfies bind.
   */
  @NonNull
  public final View viewUnderline;

  private FilterTextSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView text, @NonNull View viewUnderline) {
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
   * Lookups run in the order checkbox, text, view_underline; a row missing several of them reports
   * the earliest.
   */
  @NonNull
  public static FilterTextSelectionItemBinding bind(@NonNull View rootView) {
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

      // The root is cast only after all three children are found.
      return new FilterTextSelectionItemBinding((LinearLayout) rootView, checkbox, text,
          viewUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static FilterTextSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the row's LayoutParams from the parent
    // type without attaching it; attaching is done separately below.
    View root = inflater.inflate(LayoutIds.flowui_layout_list_item_filter_text_selection, parent,
        false);
    if (attachToParent) {
      // Adding the row by hand keeps root pointing at the row itself rather than the parent, which
      // is the view bind needs.
      parent.addView(root);
    }
    return bind(root);
  }
}
