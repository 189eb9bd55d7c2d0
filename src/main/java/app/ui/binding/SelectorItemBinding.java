/*
 * Binds a plain selector list row with a text and an underline view under a LinearLayout root.
 * inflate builds the row detached, attaches it if asked and then calls bind. bind resolves both
 * ids and throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class SelectorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * Declared as a plain View, so the underline can be any view class with that id.
   */
  @NonNull
  public final View viewUnderline;

  private SelectorItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.text = text;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * text is looked up before view_underline, so a row missing both reports text.
   */
  @NonNull
  public static SelectorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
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

      // The cast happens only once both children are found.
      return new SelectorItemBinding((LinearLayout) rootView, text, viewUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static SelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the row's LayoutParams, but the row is not attached by the inflater.
    View root = inflater.inflate(LayoutIds.flowui_layout_list_item_selector_item, parent,
        false);
    // Adding the row here keeps the bound view the row itself rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
